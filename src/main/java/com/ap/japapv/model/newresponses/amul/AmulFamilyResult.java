/*
 * Plain data holder for one family-member row: eleven string fields, each with a getter and setter
 * that read or assign it unchanged. It has no logic, validation or defaults, so every field is
 * null until set. It has no serialization annotations, so a JSON mapper that uses field names as
 * keys, as Gson does by default, needs keys spelled exactly like these upper-case fields. It
 * carries the same fields as AmulResult except DATA_BELONGS.
 */
package com.ap.japapv.model.newresponses.amul;

public class AmulFamilyResult {
    /**
     * Counts, age and date of birth are kept as raw strings, so callers must parse them and handle
     * null or non-numeric text themselves.
     */
    private String NOOFWHITECALLTEFEMALE;
    private String CITIZEN_NAME;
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
     * The setters and getters reuse the field names verbatim, underscores included, rather than
     * bean-style camel case.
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
