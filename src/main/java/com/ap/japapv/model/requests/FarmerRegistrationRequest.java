/*
 * Builds the body of a registration request for one person: location ids, identity and contact
 * details, bank details, a passbook image string, and livestock and milk figures. Gson's
 * @SerializedName fixes each JSON key, and values enter only through the setters. No validation,
 * defaulting or conversion happens here, so every value, numeric and yes/no ones included, goes
 * out as the exact string the caller set.
 */
package com.ap.japapv.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FarmerRegistrationRequest {

    /**
     * Fields that are never set stay null. A default Gson instance leaves null fields out of its
     * output, so the key is missing entirely rather than sent empty, unless serializeNulls is
     * enabled.
     */
    @SerializedName("rbkId")
    @Expose
    private String rbkId;
    @SerializedName("villageId")
    @Expose
    private String villageId;
    /**
     * The Java name pmentor_id and its getPmentor_id/setPmentor_id accessors differ from the JSON
     * key mentorId. Only the annotation decides the key, so renaming the field leaves the wire
     * format unchanged, while editing the annotation value changes the key the receiver gets.
     */
    @SerializedName("mentorId")
    @Expose
    private String pmentor_id;
    @SerializedName("clusterId")
    @Expose
    private String clusterId;

    @SerializedName("citizenName")
    @Expose
    private String citizenName;
    /**
     * previousMilkVendorId, isMigrated and noOfLitres are independent strings that nothing here
     * ties together. If one should only be set when another is, the caller has to enforce that.
     */
    @SerializedName("previousMilkVendorId")
    @Expose
    private String previousMilkVendorId;

    @SerializedName("isMigrated")
    @Expose
    private String isMigrated;

    /**
     * noOfLitres is text, so a value such as "12.5" is sent as a JSON string rather than a number.
     */
    @SerializedName("noOfLitres")
    @Expose
    private String noOfLitres;

    @SerializedName("mobileNum")
    @Expose
    private String mobileNum;
    /**
     * ifscCode, bankName, branchName and micrNo are stored separately and never derived from one
     * another here. Setting the IFSC code does not fill in the bank or branch names.
     */
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    /**
     * accountNo is a string, so leading zeros that a numeric type would drop are kept; "004512"
     * stays six characters.
     */
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("micrNo")
    @Expose
    private String micrNo;
    @SerializedName("uidNum")
    @Expose
    private String uidNum;

    /**
     * panNo and bankPinCode are passed through with no format or length check.
     */
    @SerializedName("panNo")
    @Expose
    private String panNo;
    @SerializedName("bankPinCode")
    @Expose
    private String bankPinCode;
    /**
     * insertedBy and source are plain text set by the caller; nothing fills them in automatically.
     */
    @SerializedName("insertedBy")
    @Expose
    private String insertedBy;
    @SerializedName("source")
    @Expose
    private String source;
    /**
     * districtId and mandalId sit alongside rbkId, villageId and clusterId as separate location
     * ids. None is checked against the others here, so a combination that does not match is sent
     * exactly as given.
     */
    @SerializedName("districtId")
    @Expose
    private String districtId;
    @SerializedName("mandalId")
    @Expose
    private String mandalId;
    /**
     * passBookImg is a single string value. Whatever form the caller puts the image in, it is
     * embedded in the JSON body as is.
     */
    @SerializedName("passBookImg")
    @Expose
    private String passBookImg;
    /**
     * isAnimalsAvailable is a string rather than a boolean, so whatever text the caller sets is
     * sent with no mapping to true or false.
     */
    @SerializedName("isAnimalsAvailable")
    @Expose
    private String isAnimalsAvailable;
    /**
     * The milk-potential and milch-animal fields come in cow and buffalo pairs, and the four
     * animal counts split buffalo and white cattle by sex. All eight are strings that are neither
     * summed nor cross-checked, so noOfMilchAnimalsBuffalo "3" alongside noOfBuffaloFemale "2" is
     * sent as given.
     */
    @SerializedName("milkPotentialCow")
    @Expose
    private String milkPotentialCow;
    @SerializedName("milkPotentialBuffalo")
    @Expose
    private String milkPotentialBuffalo;
    @SerializedName("noOfMilchAnimalsCow")
    @Expose
    private String noOfMilchAnimalsCow;
    @SerializedName("noOfMilchAnimalsBuffalo")
    @Expose
    private String noOfMilchAnimalsBuffalo;
    @SerializedName("noOfBuffaloMale")
    @Expose
    private String noOfBuffaloMale;
    @SerializedName("noOfBuffaloFemale")
    @Expose
    private String noOfBuffaloFemale;
    @SerializedName("noOfWhiteCattleMale")
    @Expose
    private String noOfWhiteCattleMale;
    @SerializedName("noOfWhiteCattleFemale")
    @Expose
    private String noOfWhiteCattleFemale;

    public String getNoOfLitres() {
        return noOfLitres;
    }

    public void setNoOfLitres(String noOfLitres) {
        this.noOfLitres = noOfLitres;
    }

    public String getPreviousMilkVendorId() {
        return previousMilkVendorId;
    }

    public void setPreviousMilkVendorId(String previousMilkVendorId) {
        this.previousMilkVendorId = previousMilkVendorId;
    }

    public String getIsMigrated() {
        return isMigrated;
    }

    public void setIsMigrated(String isMigrated) {
        this.isMigrated = isMigrated;
    }

    public String getPmentor_id() {
        return pmentor_id;
    }

    public void setPmentor_id(String pmentor_id) {
        this.pmentor_id = pmentor_id;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public String getNoOfBuffaloMale() {
        return noOfBuffaloMale;
    }

    public void setNoOfBuffaloMale(String noOfBuffaloMale) {
        this.noOfBuffaloMale = noOfBuffaloMale;
    }

    public String getNoOfBuffaloFemale() {
        return noOfBuffaloFemale;
    }

    public void setNoOfBuffaloFemale(String noOfBuffaloFemale) {
        this.noOfBuffaloFemale = noOfBuffaloFemale;
    }

    public String getNoOfWhiteCattleMale() {
        return noOfWhiteCattleMale;
    }

    public void setNoOfWhiteCattleMale(String noOfWhiteCattleMale) {
        this.noOfWhiteCattleMale = noOfWhiteCattleMale;
    }

    public String getNoOfWhiteCattleFemale() {
        return noOfWhiteCattleFemale;
    }

    public void setNoOfWhiteCattleFemale(String noOfWhiteCattleFemale) {
        this.noOfWhiteCattleFemale = noOfWhiteCattleFemale;
    }

    public String getNoOfMilchAnimalsCow() {
        return noOfMilchAnimalsCow;
    }

    public void setNoOfMilchAnimalsCow(String noOfMilchAnimalsCow) {
        this.noOfMilchAnimalsCow = noOfMilchAnimalsCow;
    }

    public String getNoOfMilchAnimalsBuffalo() {
        return noOfMilchAnimalsBuffalo;
    }

    public void setNoOfMilchAnimalsBuffalo(String noOfMilchAnimalsBuffalo) {
        this.noOfMilchAnimalsBuffalo = noOfMilchAnimalsBuffalo;
    }

    public String getMilkPotentialCow() {
        return milkPotentialCow;
    }

    public void setMilkPotentialCow(String milkPotentialCow) {
        this.milkPotentialCow = milkPotentialCow;
    }

    public String getMilkPotentialBuffalo() {
        return milkPotentialBuffalo;
    }

    public void setMilkPotentialBuffalo(String milkPotentialBuffalo) {
        this.milkPotentialBuffalo = milkPotentialBuffalo;
    }

    public String getIsAnimalsAvailable() {
        return isAnimalsAvailable;
    }

    public void setIsAnimalsAvailable(String isAnimalsAvailable) {
        this.isAnimalsAvailable = isAnimalsAvailable;
    }

    public String getUidNum() {
        return uidNum;
    }

    public void setUidNum(String uidNum) {
        this.uidNum = uidNum;
    }

    public String getRbkId() {
        return rbkId;
    }

    public void setRbkId(String rbkId) {
        this.rbkId = rbkId;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getCitizenName() {
        return citizenName;
    }

    public void setCitizenName(String citizenName) {
        this.citizenName = citizenName;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getMicrNo() {
        return micrNo;
    }

    public void setMicrNo(String micrNo) {
        this.micrNo = micrNo;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getBankPinCode() {
        return bankPinCode;
    }

    public void setBankPinCode(String bankPinCode) {
        this.bankPinCode = bankPinCode;
    }

    public String getInsertedBy() {
        return insertedBy;
    }

    public void setInsertedBy(String insertedBy) {
        this.insertedBy = insertedBy;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPassBookImg() {
        return passBookImg;
    }

    public void setPassBookImg(String passBookImg) {
        this.passBookImg = passBookImg;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }
}
