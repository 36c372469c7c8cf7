/*
 * Carries household count figures and per-citizen fields from one JSON row, mapped by Gson onto
 * String fields. It also implements Parcelable so an instance can be passed between Android
 * components. The Parcel constructor and writeToParcel must handle the same 17 fields in the same
 * order, or values end up in the wrong fields. CREATOR is the entry point Android uses to rebuild
 * instances from a Parcel.
 */
package com.ap.japapv.model.citizens_count;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result implements Parcelable {

    /**
     * The household counts arrive and stay as Strings, so a caller must parse them before doing
     * arithmetic.
     */
    @SerializedName("TOTAL_HH")
    @Expose
    private String totalHh;
    @SerializedName("TOTAL_SURVEYED_HH")
    @Expose
    private String totalSurveyedHh;
    @SerializedName("SURVEY_APPROVED_HH")
    @Expose
    private String surveyApprovedHh;
    @SerializedName("MIGRATED_HH")
    @Expose
    private String migratedHh;
    @SerializedName("DEAD_HH")
    @Expose
    private String deadHh;
    @SerializedName("ONLY_MALE_HH")
    @Expose
    private String onlyMaleHh;
    @SerializedName("PENDING_HH")
    @Expose
    private String pendingHh;
    /**
     * Per-citizen fields share this type with the household totals, so one class can hold either
     * kind of row. Any key missing from the JSON leaves its field null.
     */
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
     * This key is MOBILE_NUM, while the other Result classes use MOBILE_NO, so the annotation must
     * stay as written to bind this response.
     */
    @SerializedName("MOBILE_NUM")
    @Expose
    private String mobileNum;
    @SerializedName("HH_ID")
    @Expose
    private String hhId;
    @SerializedName("GENDER")
    @Expose
    private String gender;
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("SURVEY_STATUS")
    @Expose
    private String surveyStatus;
    /**
     * The value under HH_GENDER_NULL is kept as raw text, and its meaning is not interpreted
     * anywhere here.
     */
    @SerializedName("HH_GENDER_NULL")
    @Expose
    private String hhGenderNull;



    /**
     * Reads the 17 strings in exactly the order writeToParcel writes them, because a Parcel has no
     * field names. A null written by writeString comes back as null here. Adding a field means
     * adding it at the same position in both methods.
     */
    protected Result(Parcel in) {
        totalHh = in.readString();
        totalSurveyedHh = in.readString();
        surveyApprovedHh = in.readString();
        migratedHh = in.readString();
        deadHh = in.readString();
        onlyMaleHh = in.readString();
        pendingHh = in.readString();
        uidNum = in.readString();
        citizenName = in.readString();
        dobDt = in.readString();
        age = in.readString();
        mobileNum = in.readString();
        hhId = in.readString();
        gender = in.readString();
        status = in.readString();
        surveyStatus = in.readString();
        hhGenderNull = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild Result objects from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray supplies a typed array
     * for parcelled lists.
     */
    public static final Creator<Result> CREATOR = new Creator<Result>() {
        @Override
        public Result createFromParcel(Parcel in) {
            return new Result(in);
        }

        @Override
        public Result[] newArray(int size) {
            return new Result[size];
        }
    };

    public String getHhGenderNull() {
        return hhGenderNull;
    }

    public void setHhGenderNull(String hhGenderNull) {
        this.hhGenderNull = hhGenderNull;
    }

    public String getTotalHh() {
        return totalHh;
    }

    public void setTotalHh(String totalHh) {
        this.totalHh = totalHh;
    }

    public String getTotalSurveyedHh() {
        return totalSurveyedHh;
    }

    public void setTotalSurveyedHh(String totalSurveyedHh) {
        this.totalSurveyedHh = totalSurveyedHh;
    }

    public String getSurveyApprovedHh() {
        return surveyApprovedHh;
    }

    public void setSurveyApprovedHh(String surveyApprovedHh) {
        this.surveyApprovedHh = surveyApprovedHh;
    }

    public String getMigratedHh() {
        return migratedHh;
    }

    public void setMigratedHh(String migratedHh) {
        this.migratedHh = migratedHh;
    }

    public String getDeadHh() {
        return deadHh;
    }

    public void setDeadHh(String deadHh) {
        this.deadHh = deadHh;
    }

    public String getOnlyMaleHh() {
        return onlyMaleHh;
    }

    public void setOnlyMaleHh(String onlyMaleHh) {
        this.onlyMaleHh = onlyMaleHh;
    }

    public String getPendingHh() {
        return pendingHh;
    }

    public void setPendingHh(String pendingHh) {
        this.pendingHh = pendingHh;
    }

    public String getUidNum() {
        return uidNum;
    }

    public void setUidNum(String uidNum) {
        this.uidNum = uidNum;
    }

    public String getCitizenName() {
        return citizenName;
    }

    public void setCitizenName(String citizenName) {
        this.citizenName = citizenName;
    }

    public String getDobDt() {
        return dobDt;
    }

    public void setDobDt(String dobDt) {
        this.dobDt = dobDt;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSurveyStatus() {
        return surveyStatus;
    }

    public void setSurveyStatus(String surveyStatus) {
        this.surveyStatus = surveyStatus;
    }

    /**
     * Returns 0 because the object holds only Strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor. The flags argument is
     * not used, since every field is written the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalHh);
        dest.writeString(totalSurveyedHh);
        dest.writeString(surveyApprovedHh);
        dest.writeString(migratedHh);
        dest.writeString(deadHh);
        dest.writeString(onlyMaleHh);
        dest.writeString(pendingHh);
        dest.writeString(uidNum);
        dest.writeString(citizenName);
        dest.writeString(dobDt);
        dest.writeString(age);
        dest.writeString(mobileNum);
        dest.writeString(hhId);
        dest.writeString(gender);
        dest.writeString(status);
        dest.writeString(surveyStatus);
        dest.writeString(hhGenderNull);
    }
}
