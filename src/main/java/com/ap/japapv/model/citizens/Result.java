/*
 * Holds one citizen row from a JSON response, with each field bound to its upper-case JSON key
 * through Gson's @SerializedName and @Expose. The accessors read and write the fields directly,
 * with no parsing or checks. Age, date of birth and the death flag therefore stay as text, exactly
 * as they arrived.
 */
package com.ap.japapv.model.citizens;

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
    @SerializedName("MOBILE_NO")
    @Expose
    private String mobileNo;
    @SerializedName("GENDER")
    @Expose
    private String gender;
    /**
     * The value under IS_PERSON_DEAD is stored as raw text, and nothing here reads it as a
     * boolean.
     */
    @SerializedName("IS_PERSON_DEAD")
    @Expose
    private String isPersonDead;


    /**
     * Gson maps by field and key, not by these upper-case accessor names, so renaming an accessor
     * does not change the JSON mapping.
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

    public String getISPERSONDEAD() {
        return isPersonDead;
    }

    public void setISPERSONDEAD(String isPersonDead) {
        this.isPersonDead = isPersonDead;
    }
}
