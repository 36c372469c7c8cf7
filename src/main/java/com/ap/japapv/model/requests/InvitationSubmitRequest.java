/*
 * Holds the values of one invitation submission as plain strings, each mapped by @SerializedName
 * to a fixed JSON key so that Gson can write the object as JSON or fill it from JSON. Callers fill
 * it through the setters and read it back through the getters. No method checks, trims or converts
 * a value. The format of identifiers, dates and counts is therefore whatever the caller set.
 */
package com.ap.japapv.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitationSubmitRequest {

    /**
     * Identifiers such as district, mandal and cluster are held as strings, so leading zeros and
     * non-digit characters pass through unchanged. For example, "05" stays "05" rather than
     * becoming 5.
     */
    @Expose
    @SerializedName("districtId")
    private String districtId;
    @Expose
    @SerializedName("mandalId")
    private String mandalId;
    @Expose
    @SerializedName("mobileNumber")
    private String mobileNumber;
    @Expose
    @SerializedName("uidNum")
    private String uidNum;
    @Expose
    @SerializedName("ifscCode")
    private String ifscCode;
    @Expose
    @SerializedName("clusterId")
    private String clusterId;
    @Expose
    @SerializedName("bankAccountNumber")
    private String bankAccountNumber;
    @Expose
    @SerializedName("gswsCode")
    private String gswsCode;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The date is kept as text with no parsing, so the JSON carries exactly the format the caller
     * used.
     */
    @Expose
    @SerializedName("dateOfBirth")
    private String dateOfBirth;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("insertedBy")
    private String insertedBy;
    @Expose
    @SerializedName("bankName")
    private String bankName;
    @Expose
    @SerializedName("branchName")
    private String branchName;
    @Expose
    @SerializedName("source")
    private String source;
    /**
     * The animal counts are strings as well, so Gson writes them quoted, for example "3" rather
     * than 3. Nothing here checks that they are numeric or non-negative. Nothing derives
     * noOfMilchAnimals from them either: setting two female cows leaves noOfMilchAnimals null
     * until it is set separately.
     */
    @Expose
    @SerializedName("noOfBuffaloMale")
    private String noOfBuffaloMale;
    @Expose
    @SerializedName("noOfBuffaloFemale")
    private String noOfBuffaloFemale;
    @Expose
    @SerializedName("noOfCowsMale")
    private String noOfCowsMale;
    @Expose
    @SerializedName("noOfCowsFemale")
    private String noOfCowsFemale;
    @Expose
    @SerializedName("panNo")
    private String panNo;
    /**
     * This is a single string like the other fields, and whatever content the caller puts here
     * goes into the JSON unchanged.
     */
    @Expose
    @SerializedName("bankBookCopy")
    private String bankBookCopy;
    @Expose
    @SerializedName("noOfMilchAnimals")
    private String noOfMilchAnimals;
    @Expose
    @SerializedName("potentialMilkQuantity")
    private String potentialMilkQuantity;
    /**
     * The JSON keys for the two milk-potential values are mikPotentialCow and mikPotentialBuffalo,
     * matching the Java names. Gson matches keys exactly and case-sensitively, so when JSON is
     * parsed into this class, a payload spelling them any other way leaves these fields null.
     */
    @Expose
    @SerializedName("mikPotentialCow")
    private String mikPotentialCow;
    @Expose
    @SerializedName("mikPotentialBuffalo")
    private String mikPotentialBuffalo;


    /**
     * Each getter returns its field as stored and each setter replaces it. Null or empty input is
     * accepted as given, so callers decide which fields must be present.
     */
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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getUidNum() {
        return uidNum;
    }

    public void setUidNum(String uidNum) {
        this.uidNum = uidNum;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getGswsCode() {
        return gswsCode;
    }

    public void setGswsCode(String gswsCode) {
        this.gswsCode = gswsCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInsertedBy() {
        return insertedBy;
    }

    public void setInsertedBy(String insertedBy) {
        this.insertedBy = insertedBy;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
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

    public String getNoOfCowsMale() {
        return noOfCowsMale;
    }

    public void setNoOfCowsMale(String noOfCowsMale) {
        this.noOfCowsMale = noOfCowsMale;
    }

    public String getNoOfCowsFemale() {
        return noOfCowsFemale;
    }

    public void setNoOfCowsFemale(String noOfCowsFemale) {
        this.noOfCowsFemale = noOfCowsFemale;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getBankBookCopy() {
        return bankBookCopy;
    }

    public void setBankBookCopy(String bankBookCopy) {
        this.bankBookCopy = bankBookCopy;
    }

    public String getNoOfMilchAnimals() {
        return noOfMilchAnimals;
    }

    public void setNoOfMilchAnimals(String noOfMilchAnimals) {
        this.noOfMilchAnimals = noOfMilchAnimals;
    }

    public String getPotentialMilkQuantity() {
        return potentialMilkQuantity;
    }

    public void setPotentialMilkQuantity(String potentialMilkQuantity) {
        this.potentialMilkQuantity = potentialMilkQuantity;
    }

    public String getMikPotentialCow() {
        return mikPotentialCow;
    }

    public void setMikPotentialCow(String mikPotentialCow) {
        this.mikPotentialCow = mikPotentialCow;
    }

    public String getMikPotentialBuffalo() {
        return mikPotentialBuffalo;
    }

    public void setMikPotentialBuffalo(String mikPotentialBuffalo) {
        this.mikPotentialBuffalo = mikPotentialBuffalo;
    }
}
