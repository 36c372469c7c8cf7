/*
 * Carries one farmer record as Gson reads it from JSON: location codes and names, identity and
 * contact details, bank account details, and livestock counts with milk figures. Each field is
 * bound to an upper-case JSON key by @SerializedName. Every value is kept as a String, numbers
 * included, so any arithmetic or validation falls to the caller. The class has no logic of its
 * own: deserialisation or the setters fill it, and the getters read it back.
 */
package com.ap.japapv.model.farmers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * Only here does the Java field name equal the JSON key. Its accessors keep the underscore
     * (getFARMER_CODE), while the others drop it, as getDISTCODE does for DIST_CODE.
     */
    @SerializedName("FARMER_CODE")
    @Expose
    private String FARMER_CODE;
    @SerializedName("DISTRICT")
    @Expose
    private String district;
    /**
     * Codes and their names arrive as separate keys, such as DIST_CODE beside DISTRICT and
     * MANDAL_CODE beside MANDAL_NAME. Nothing in this class keeps a code and its name consistent;
     * each pair holds only what the JSON carried.
     */
    @SerializedName("DIST_CODE")
    @Expose
    private String distCode;
    @SerializedName("MANDAL_NAME")
    @Expose
    private String mandalName;
    @SerializedName("MANDAL_CODE")
    @Expose
    private String mandalCode;
    @SerializedName("RBK_NAME")
    @Expose
    private String rbkName;
    @SerializedName("RBK_CODE")
    @Expose
    private String rbkCode;
    @SerializedName("VILLAGE_NAME")
    @Expose
    private String villageName;
    @SerializedName("VILLAGE_CODE")
    @Expose
    private String villageCode;
    /**
     * Identifiers and numbers such as UID_NUM, MOBILE_NUMBER, BANK_PINCODE and ACCOUNT_NUMBER are
     * Strings. A value sent as "0012" therefore keeps its leading zeros, which a numeric field
     * would drop.
     */
    @SerializedName("UID_NUM")
    @Expose
    private String uidNum;
    @SerializedName("FARMER_NAME")
    @Expose
    private String farmerName;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mobileNumber;
    @SerializedName("BANK_PINCODE")
    @Expose
    private String bankPincode;
    @SerializedName("BANK_NAME")
    @Expose
    private String bankName;
    @SerializedName("BANK_BRANCH")
    @Expose
    private String bankBranch;
    @SerializedName("IFSC_CODE")
    @Expose
    private String ifscCode;
    @SerializedName("MICR_CODE")
    @Expose
    private String micrCode;
    @SerializedName("ACCOUNT_NUMBER")
    @Expose
    private String accountNumber;
    @SerializedName("PAN_CARD")
    @Expose
    private String panCard;
    @SerializedName("PASSBOOK_IMG")
    @Expose
    private String passbookImg;
    /**
     * Milk figures and animal counts are Strings, so a caller summing them must parse each one
     * first. For example, Integer.parseInt on "3" and "2" gives 3 + 2 = 5. A null from a missing
     * key, or any non-numeric text, makes that parse throw NumberFormatException.
     */
    @SerializedName("MILK_POTENTIAL_BUFFALO")
    @Expose
    private String milkPotentialBuffalo;
    @SerializedName("MILK_POTENTIAL_COW")
    @Expose
    private String milkPotentialCow;
    @SerializedName("NOOFBUFFALOFEMALE")
    @Expose
    private String noOfBuffaloFemale;
    @SerializedName("NOOFBUFFALOMALE")
    @Expose
    private String noOfBuffaloMale;
    /**
     * Gson matches keys letter for letter, so this annotation must stay exactly as the JSON spells
     * it. It is not spelled like the NOOFWHITECATTLEMALE key below, and the getter and setter
     * follow the same spelling. Editing it to look like the male key would leave this field null
     * on every read.
     */
    @SerializedName("NOOFWHITECALLTEFEMALE")
    @Expose
    private String noOfWhiteCattleFemale;
    @SerializedName("NOOFWHITECATTLEMALE")
    @Expose
    private String noOfWhiteCattleMale;
    @SerializedName("NO_OF_MILCH_ANIMALS_COW")
    @Expose
    private String noOfMilchAnimalsCow;
    @SerializedName("POTENTIAL_MILK_QUANTITY_COW")
    @Expose
    private String potentialMilkQuantityCow;
    @SerializedName("NO_OF_MILCH_ANIMALS_BUFFALO")
    @Expose
    private String noOfMilchAnimalsBuffalo;
    @SerializedName("POTENTIAL_MILK_QTY_BUFFALO")
    @Expose
    private String potentialMilkQtyBuffalo;
    /**
     * STATUS is a String here, unlike the Integer status in GetFamilyHouseHold, so it has to be
     * compared as text with equals rather than as a number.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;

    /**
     * Each getter returns the stored reference as it is, null included, so code that displays or
     * parses these values needs its own null check.
     */
    public String getFARMER_CODE() {
        return FARMER_CODE;
    }

    public void setFARMER_CODE(String FARMER_CODE) {
        this.FARMER_CODE = FARMER_CODE;
    }

    public String getDISTRICT() {
        return district;
    }

    public void setDISTRICT(String district) {
        this.district = district;
    }

    public String getDISTCODE() {
        return distCode;
    }

    public void setDISTCODE(String distCode) {
        this.distCode = distCode;
    }

    public String getMANDALNAME() {
        return mandalName;
    }

    public void setMANDALNAME(String mandalName) {
        this.mandalName = mandalName;
    }

    public String getMANDALCODE() {
        return mandalCode;
    }

    public void setMANDALCODE(String mandalCode) {
        this.mandalCode = mandalCode;
    }

    public String getRBKNAME() {
        return rbkName;
    }

    public void setRBKNAME(String rbkName) {
        this.rbkName = rbkName;
    }

    public String getRBKCODE() {
        return rbkCode;
    }

    public void setRBKCODE(String rbkCode) {
        this.rbkCode = rbkCode;
    }

    public String getVILLAGENAME() {
        return villageName;
    }

    public void setVILLAGENAME(String villageName) {
        this.villageName = villageName;
    }

    public String getVILLAGECODE() {
        return villageCode;
    }

    public void setVILLAGECODE(String villageCode) {
        this.villageCode = villageCode;
    }

    public String getUIDNUM() {
        return uidNum;
    }

    public void setUIDNUM(String uidNum) {
        this.uidNum = uidNum;
    }

    public String getFARMERNAME() {
        return farmerName;
    }

    public void setFARMERNAME(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getMOBILENUMBER() {
        return mobileNumber;
    }

    public void setMOBILENUMBER(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getBANKPINCODE() {
        return bankPincode;
    }

    public void setBANKPINCODE(String bankPincode) {
        this.bankPincode = bankPincode;
    }

    public String getBANKNAME() {
        return bankName;
    }

    public void setBANKNAME(String bankName) {
        this.bankName = bankName;
    }

    public String getBANKBRANCH() {
        return bankBranch;
    }

    public void setBANKBRANCH(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getIFSCCODE() {
        return ifscCode;
    }

    public void setIFSCCODE(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getMICRCODE() {
        return micrCode;
    }

    public void setMICRCODE(String micrCode) {
        this.micrCode = micrCode;
    }

    public String getACCOUNTNUMBER() {
        return accountNumber;
    }

    public void setACCOUNTNUMBER(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getPANCARD() {
        return panCard;
    }

    public void setPANCARD(String panCard) {
        this.panCard = panCard;
    }

    public String getPASSBOOKIMG() {
        return passbookImg;
    }

    public void setPASSBOOKIMG(String passbookImg) {
        this.passbookImg = passbookImg;
    }

    public String getMILKPOTENTIALBUFFALO() {
        return milkPotentialBuffalo;
    }

    public void setMILKPOTENTIALBUFFALO(String milkPotentialBuffalo) {
        this.milkPotentialBuffalo = milkPotentialBuffalo;
    }

    public String getMILKPOTENTIALCOW() {
        return milkPotentialCow;
    }

    public void setMILKPOTENTIALCOW(String milkPotentialCow) {
        this.milkPotentialCow = milkPotentialCow;
    }

    public String getNOOFBUFFALOFEMALE() {
        return noOfBuffaloFemale;
    }

    public void setNOOFBUFFALOFEMALE(String noOfBuffaloFemale) {
        this.noOfBuffaloFemale = noOfBuffaloFemale;
    }

    public String getNOOFBUFFALOMALE() {
        return noOfBuffaloMale;
    }

    public void setNOOFBUFFALOMALE(String noOfBuffaloMale) {
        this.noOfBuffaloMale = noOfBuffaloMale;
    }

    public String getNOOFWHITECALLTEFEMALE() {
        return noOfWhiteCattleFemale;
    }

    public void setNOOFWHITECALLTEFEMALE(String noOfWhiteCattleFemale) {
        this.noOfWhiteCattleFemale = noOfWhiteCattleFemale;
    }

    public String getNOOFWHITECATTLEMALE() {
        return noOfWhiteCattleMale;
    }

    public void setNOOFWHITECATTLEMALE(String noOfWhiteCattleMale) {
        this.noOfWhiteCattleMale = noOfWhiteCattleMale;
    }

    public String getNOOFMILCHANIMALSCOW() {
        return noOfMilchAnimalsCow;
    }

    public void setNOOFMILCHANIMALSCOW(String noOfMilchAnimalsCow) {
        this.noOfMilchAnimalsCow = noOfMilchAnimalsCow;
    }

    public String getPOTENTIALMILKQUANTITYCOW() {
        return potentialMilkQuantityCow;
    }

    public void setPOTENTIALMILKQUANTITYCOW(String potentialMilkQuantityCow) {
        this.potentialMilkQuantityCow = potentialMilkQuantityCow;
    }

    public String getNOOFMILCHANIMALSBUFFALO() {
        return noOfMilchAnimalsBuffalo;
    }

    public void setNOOFMILCHANIMALSBUFFALO(String noOfMilchAnimalsBuffalo) {
        this.noOfMilchAnimalsBuffalo = noOfMilchAnimalsBuffalo;
    }

    public String getPOTENTIALMILKQTYBUFFALO() {
        return potentialMilkQtyBuffalo;
    }

    public void setPOTENTIALMILKQTYBUFFALO(String potentialMilkQtyBuffalo) {
        this.potentialMilkQtyBuffalo = potentialMilkQtyBuffalo;
    }

    public String getSTATUS() {
        return status;
    }

    /**
     * Setters store the value without any check, so empty or null strings are accepted as they
     * are. If the object is serialised with Gson, the values are written back under the same keys.
     */
    public void setSTATUS(String status) {
        this.status = status;
    }

}
