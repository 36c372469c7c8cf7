/*
 * Holds one citizen record read by Gson from JSON with upper-case keys, and can also be written to
 * and rebuilt from an Android Parcel so it can be passed between components. All fifteen fields
 * are strings, including the age and the livestock counts, so any parsing into numbers happens in
 * the code that reads them. Gson fills the fields by their annotations, while the Parcel path
 * writes them in writeToParcel and reads them back in the same fixed order through the protected
 * constructor, which CREATOR calls. That order is independent of where the fields are declared, so
 * moving a declaration is harmless, but adding a field means updating both the write and read
 * sequences.
 */
package com.ap.japapv.model.citigens;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    /**
     * MOBILE_NUM and MOBILE_NO are separate JSON keys, each with its own field, so they can hold
     * different values.
     */
    @SerializedName("MOBILE_NUM")
    @Expose
    private String mobileNum;

    @SerializedName("SURVEY_STATUS")
    @Expose
    private String surveyStatus;

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getHhId() {
        return hhId;
    }

    public void setHhId(String hhId) {
        this.hhId = hhId;
    }

    public String getSurveyStatus() {
        return surveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        this.surveyStatus = surveyStatus;
    }

    /**
     * Declared after the getters and setters, but it is still parcelled thirteenth, since order
     * follows the read and write calls and not the declarations.
     */
    @SerializedName("HH_ID")
    @Expose
    private String hhId;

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
     * Counts arrive as strings; an empty or non-numeric value is stored unchanged.
     */
    @SerializedName("NOOFBUFFALOMALE")
    @Expose
    private String noOfBuffaloMale;

    @SerializedName("NOOFBUFFALOFEMALE")
    @Expose
    private String noOfBuffaloFemale;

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
     * Stored as the raw string from JSON, not a boolean, so callers compare it against whatever
     * values the service sends.
     */
    @SerializedName("IS_PERSON_DEAD")
    @Expose
    private String isPersonDead;

    /**
     * Reads must stay in the same order as the writes in writeToParcel: fifteen strings, with
     * surveyStatus last. Changing the order or adding a field on one side only shifts every later value.
     */
    protected Result(Parcel in) {
        uidNum = in.readString();
        citizenName = in.readString();
        dobDt = in.readString();
        age = in.readString();
        mobileNo = in.readString();
        gender = in.readString();
        noOfBuffaloMale = in.readString();
        noOfBuffaloFemale = in.readString();
        noOfWhiteCallteFemale = in.readString();
        noOfWhiteCattleMale = in.readString();
        status = in.readString();
        isPersonDead = in.readString();
        hhId = in.readString();
        mobileNum = in.readString();
        surveyStatus = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, for example when a
     * Result travels in an Intent extra.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            // Returns an array of nulls, which the Parcel framework then fills.
            return new Result[size];
        }
    };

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

    public String getIS_PERSON_DEAD() {
        return isPersonDead;
    }

    public void setIS_PERSON_DEAD(String isPersonDead) {
        this.isPersonDead = isPersonDead;
    }

    @Override
    public int describeContents() {
        // Zero means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel.writeString accepts null, and readString returns null for it, so unset fields
        // arrive unset on the other side.
        out.writeString(uidNum);
        out.writeString(citizenName);
        out.writeString(dobDt);
        out.writeString(age);
        out.writeString(mobileNo);
        out.writeString(gender);
        out.writeString(noOfBuffaloMale);
        out.writeString(noOfBuffaloFemale);
        out.writeString(noOfWhiteCallteFemale);
        out.writeString(noOfWhiteCattleMale);
        out.writeString(status);
        out.writeString(isPersonDead);
        out.writeString(hhId);
        out.writeString(mobileNum);
        out.writeString(surveyStatus);
    }
}
