/*
 * Represents one family member record parsed by Gson, with personal details sharing the object
 * with the TEMP_ID, REMOVE_*, MR_RETURN_*, REJECTED_REASON, HH_ID and mobile keys. Each field is
 * filled from the JSON key in its @SerializedName and is left null when that key is missing. The
 * accessors neither validate nor convert anything. Values such as age, date of birth and
 * IS_PERSON_DEAD stay raw Strings, so any comparison or parsing happens in calling code.
 */
package com.ap.japapv.model.family_members;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("UID_NUM")
    @Expose
    private String uIDNUM;
    @SerializedName("CITIZEN_NAME")
    @Expose
    private String cITIZENNAME;
    @SerializedName("DOB_DT")
    @Expose
    private String dOBDT;
    /**
     * AGE is stored as a String beside DOB_DT, and this class never derives one from the other. If
     * the server sends both, they are kept as received even when they disagree.
     */
    @SerializedName("AGE")
    @Expose
    private String aGE;
    @SerializedName("MOBILE_NO")
    @Expose
    private String mOBILENO;
    @SerializedName("GENDER")
    @Expose
    private String gENDER;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;
    /**
     * IS_PERSON_DEAD is never turned into a boolean here, so readers compare it as text. A missing
     * key gives null rather than any false-like value.
     */
    @SerializedName("IS_PERSON_DEAD")
    @Expose
    private String IS_PERSON_DEAD;

    public String getTEMP_ID() {
        return TEMP_ID;
    }

    public void setTEMP_ID(String TEMP_ID) {
        this.TEMP_ID = TEMP_ID;
    }

    public String getREMOVE_TYPE() {
        return REMOVE_TYPE;
    }

    public void setREMOVE_TYPE(String REMOVE_TYPE) {
        this.REMOVE_TYPE = REMOVE_TYPE;
    }

    public String getREMOVE_REASON() {
        return REMOVE_REASON;
    }

    public void setREMOVE_REASON(String REMOVE_REASON) {
        this.REMOVE_REASON = REMOVE_REASON;
    }

    public String getMR_RETURN_REASON() {
        return MR_RETURN_REASON;
    }

    public void setMR_RETURN_REASON(String MR_RETURN_REASON) {
        this.MR_RETURN_REASON = MR_RETURN_REASON;
    }

    public String getREJECTED_REASON() {
        return REJECTED_REASON;
    }

    public void setREJECTED_REASON(String REJECTED_REASON) {
        this.REJECTED_REASON = REJECTED_REASON;
    }

    /**
     * Gson ignores JSON keys that have no matching field and leaves a field null when its key is
     * omitted. One class can therefore serve responses that carry only some of these keys.
     */
    @SerializedName("TEMP_ID")
    @Expose
    private String TEMP_ID;
    @SerializedName("REMOVE_TYPE")
    @Expose
    private String REMOVE_TYPE;
    @SerializedName("REMOVE_REASON")
    @Expose
    private String REMOVE_REASON;
    @SerializedName("MR_RETURN_REASON")
    @Expose
    private String MR_RETURN_REASON;
    @SerializedName("REJECTED_REASON")
    @Expose
    private String REJECTED_REASON;

    public String getMR_RETURN_STATUS() {
        return MR_RETURN_STATUS;
    }

    public void setMR_RETURN_STATUS(String MR_RETURN_STATUS) {
        this.MR_RETURN_STATUS = MR_RETURN_STATUS;
    }

    @SerializedName("MR_RETURN_STATUS")
    @Expose
    private String MR_RETURN_STATUS;

    public String getUIDNUM() {
        return uIDNUM;
    }

    public void setUIDNUM(String uIDNUM) {
        this.uIDNUM = uIDNUM;
    }

    public String getCITIZENNAME() {
        return cITIZENNAME;
    }

    public void setCITIZENNAME(String cITIZENNAME) {
        this.cITIZENNAME = cITIZENNAME;
    }

    public String getDOBDT() {
        return dOBDT;
    }

    public void setDOBDT(String dOBDT) {
        this.dOBDT = dOBDT;
    }

    public String getAGE() {
        return aGE;
    }

    public void setAGE(String aGE) {
        this.aGE = aGE;
    }

    public String getMOBILENO() {
        return mOBILENO;
    }

    public void setMOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

    public String getGENDER() {
        return gENDER;
    }

    public void setGENDER(String gENDER) {
        this.gENDER = gENDER;
    }

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getIS_PERSON_DEAD() {
        return IS_PERSON_DEAD;
    }

    public void setIS_PERSON_DEAD(String IS_PERSON_DEAD) {
        this.IS_PERSON_DEAD = IS_PERSON_DEAD;
    }

    /**
     * MOBILE_NUM and MOBILE_NO are distinct keys mapped to separate fields. getMobileNum and
     * getMOBILENO return independent values, and only a key present in the response yields a
     * non-null value.
     */
    @SerializedName("MOBILE_NUM")
    @Expose
    private String mobileNum;
    @SerializedName("HH_ID")
    @Expose
    private String hhId;

    public String getHhId() {
        return hhId;
    }

    public void setHhId(String hhId) {
        this.hhId = hhId;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }
}
