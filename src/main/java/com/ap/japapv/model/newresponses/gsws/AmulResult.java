/*
 * Holds one citizen lookup record as plain strings, with a getter and setter for each field. The
 * record covers identity, contact, age and counts of buffalo and white cattle split by sex.
 * Nothing is validated or converted, so every value, the counts and date of birth included,
 * reaches callers exactly as it was set, or null if it was never set.
 */
package com.ap.japapv.model.newresponses.gsws;

public class AmulResult {

    /**
     * STATUS is kept as text, and nothing here checks it against a fixed set of values, so any
     * code that branches on it must compare against the strings it expects.
     */
    private String STATUS;
    private String MOBILE_NO;
    private String DOB_DT;
    private String UID_NUM;
    private String AGE;
    private String CITIZEN_NAME;
    /**
     * The four animal counts are strings, not numbers. A caller that adds them up must parse each
     * one and handle null or non-numeric text, because nothing here does.
     */
    private String NOOFBUFFALOFEMALE;
    private String NOOFBUFFALOMALE;
    private String DATA_BELONGS;
    private String NOOFWHITECALLTEFEMALE;
    private String NOOFWHITECATTLEMALE;
    private String GENDER;

    public String getDATA_BELONGS() {
        return DATA_BELONGS;
    }

    public void setDATA_BELONGS(String DATA_BELONGS) {
        this.DATA_BELONGS = DATA_BELONGS;
    }

    public String getNOOFBUFFALOMALE() {
        return NOOFBUFFALOMALE;
    }

    public void setNOOFBUFFALOMALE(String NOOFBUFFALOMALE) {
        this.NOOFBUFFALOMALE = NOOFBUFFALOMALE;
    }

    public String getNOOFBUFFALOFEMALE() {
        return NOOFBUFFALOFEMALE;
    }

    public void setNOOFBUFFALOFEMALE(String NOOFBUFFALOFEMALE) {
        this.NOOFBUFFALOFEMALE = NOOFBUFFALOFEMALE;
    }

    public String getNOOFWHITECALLTEFEMALE() {
        return NOOFWHITECALLTEFEMALE;
    }

    public void setNOOFWHITECALLTEFEMALE(String NOOFWHITECALLTEFEMALE) {
        this.NOOFWHITECALLTEFEMALE = NOOFWHITECALLTEFEMALE;
    }

    public String getNOOFWHITECATTLEMALE() {
        return NOOFWHITECATTLEMALE;
    }

    public void setNOOFWHITECATTLEMALE(String NOOFWHITECATTLEMALE) {
        this.NOOFWHITECATTLEMALE = NOOFWHITECATTLEMALE;
    }

    public void setUID_NUM(String UID_NUM) {
        this.UID_NUM = UID_NUM;
    }

    public String getUID_NUM() {
        return this.UID_NUM;
    }

    public void setCITIZEN_NAME(String CITIZEN_NAME) {
        this.CITIZEN_NAME = CITIZEN_NAME;
    }

    public String getCITIZEN_NAME() {
        return this.CITIZEN_NAME;
    }

    public void setDOB_DT(String DOB_DT) {
        this.DOB_DT = DOB_DT;
    }

    public String getDOB_DT() {
        return this.DOB_DT;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getAGE() {
        return this.AGE;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }

    public String getMOBILE_NO() {
        return this.MOBILE_NO;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getGENDER() {
        return this.GENDER;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTATUS() {
        return this.STATUS;
    }
}
