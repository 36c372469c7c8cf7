/*
 * Holds one cluster member row, mapped from JSON by Gson. It carries the citizen's identity fields
 * plus buffalo and cattle counts split by sex, with a status and a DATA_BELONGS marker. Every
 * value stays a String, and the accessors pass it through with no parsing or checks.
 */
package com.ap.japapv.model.cluster_members;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("UID_NUM")
    @Expose
    private String uidNum;
    @SerializedName("CITIZEN_NAME")
    @Expose
    private String citizenName;
    @SerializedName("DOB_DT")
    @Expose
    private String dobDt;
    @SerializedName("AGE")
    @Expose
    private String age;
    /**
     * This class reads the phone under MOBILE_NO. The household count model uses MOBILE_NUM
     * instead, so the two types are not interchangeable for the same response.
     */
    @SerializedName("MOBILE_NO")
    @Expose
    private String mobileNo;
    @SerializedName("GENDER")
    @Expose
    private String gender;
    /**
     * The value under DATA_BELONGS is kept as raw text, and nothing here interprets it.
     */
    @SerializedName("DATA_BELONGS")
    @Expose
    private String dataBelongs;
    /**
     * The animal counts are Strings, so a missing key gives null, not zero, and callers summing
     * them must handle both null and non-numeric text.
     */
    @SerializedName("NOOFBUFFALOMALE")
    @Expose
    private String noOfBuffaloMale;
    @SerializedName("NOOFBUFFALOFEMALE")
    @Expose
    private String noOfBuffaloFemale;
    /**
     * The key string must stay exactly as the server sends it. Changing its spelling silently
     * leaves this field null, because Gson skips keys it cannot match.
     */
    @SerializedName("NOOFWHITECALLTEFEMALE")
    @Expose
    private String noOfWhiteCallteFemale;
    @SerializedName("NOOFWHITECATTLEMALE")
    @Expose
    private String noOfWhiteCattleMale;
    @SerializedName("STATUS")
    @Expose
    private String status;


    /**
     * Accessor names mirror the JSON keys. Renaming them does not affect deserialization, which
     * Gson performs through the fields.
     */
    public String getUIDNUM() {
        return uidNum;
    }

    public void setUIDNUM(String uidNum) {
        this.uidNum = uidNum;
    }

    public String getCITIZENNAME() {
        return citizenName;
    }

    public void setCITIZENNAME(String citizenName) {
        this.citizenName = citizenName;
    }

    public String getDOBDT() {
        return dobDt;
    }

    public void setDOBDT(String dobDt) {
        this.dobDt = dobDt;
    }

    public String getAGE() {
        return age;
    }

    public void setAGE(String age) {
        this.age = age;
    }

    public String getMOBILENO() {
        return mobileNo;
    }

    public void setMOBILENO(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getGENDER() {
        return gender;
    }

    public void setGENDER(String gender) {
        this.gender = gender;
    }

    public String getNOOFBUFFALOMALE() {
        return noOfBuffaloMale;
    }

    public void setNOOFBUFFALOMALE(String noOfBuffaloMale) {
        this.noOfBuffaloMale = noOfBuffaloMale;
    }

    public String getNOOFBUFFALOFEMALE() {
        return noOfBuffaloFemale;
    }

    public void setNOOFBUFFALOFEMALE(String noOfBuffaloFemale) {
        this.noOfBuffaloFemale = noOfBuffaloFemale;
    }

    public String getNOOFWHITECALLTEFEMALE() {
        return noOfWhiteCallteFemale;
    }

    public void setNOOFWHITECALLTEFEMALE(String noOfWhiteCallteFemale) {
        this.noOfWhiteCallteFemale = noOfWhiteCallteFemale;
    }

    public String getNOOFWHITECATTLEMALE() {
        return noOfWhiteCattleMale;
    }

    public void setNOOFWHITECATTLEMALE(String noOfWhiteCattleMale) {
        this.noOfWhiteCattleMale = noOfWhiteCattleMale;
    }

    public String getSTATUS() {
        return status;
    }

    public void setSTATUS(String status) {
        this.status = status;
    }

    /**
     * These accessors for dataBelongs sit after the others, but their position has no effect on
     * behaviour.
     */
    public String getDATABELONGS() {
        return dataBelongs;
    }

    public void setDATABELONGS(String dataBelongs) {
        this.dataBelongs = dataBelongs;
    }
}
