/*
 * Holds one row of the result list in AmulResponse as twelve string fields, each read and written
 * unchanged through a getter and setter, with no logic of its own. Nothing links it to
 * AmulFamilyResult by type, so a change to a field the two classes share must be made in both by
 * hand.
 */
package com.ap.japapv.model.newresponses.amul;

/**
 * One result row. It has no mapping annotations, so the upper-case field names must match the JSON
 * keys verbatim, and renaming a field unbinds its key. Counts, age and date of birth are held as
 * unparsed strings and are null when missing. This class adds DATA_BELONGS over AmulFamilyResult.
 */
public class AmulResult {
    private String NOOFWHITECALLTEFEMALE;
    private String CITIZEN_NAME;

    /**
     * These accessors sit above the DATA_BELONGS declaration. The order of declarations here
     * changes nothing about what the accessors return.
     */
    public String getDATA_BELONGS() {
        return DATA_BELONGS;
    }

    public void setDATA_BELONGS(String DATA_BELONGS) {
        this.DATA_BELONGS = DATA_BELONGS;
    }

    /**
     * Like every other field, this one is null unless the source sets it, so code that reads it
     * must allow for null.
     */
    private String DATA_BELONGS;
    private String NOOFWHITECATTLEMALE;
    private String STATUS;
    private String NOOFBUFFALOFEMALE;
    private String MOBILE_NO;
    private String DOB_DT;
    private String AGE;
    private String NOOFBUFFALOMALE;
    private String GENDER;
    private String UID_NUM;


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

    /**
     * The accessor names copy the field names with their underscores, so any reflective or
     * bean-style access must use these exact names.
     */
    public void setUID_NUM(String UID_NUM) {
        this.UID_NUM = UID_NUM;
    }

    public String getUID_NUM() {
        return UID_NUM;
    }

    public void setCITIZEN_NAME(String CITIZEN_NAME) {
        this.CITIZEN_NAME = CITIZEN_NAME;
    }

    public String getCITIZEN_NAME() {
        return CITIZEN_NAME;
    }

    public void setDOB_DT(String DOB_DT) {
        this.DOB_DT = DOB_DT;
    }

    public String getDOB_DT() {
        return DOB_DT;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getAGE() {
        return AGE;
    }

    public void setMOBILE_NO(String MOBILE_NO) {
        this.MOBILE_NO = MOBILE_NO;
    }

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getSTATUS() {
        return STATUS;
    }
}
