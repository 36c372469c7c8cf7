/*
 * Carries one bank-branch lookup result, keyed by IFSC code, as string fields with plain getters
 * and setters and no checks or conversions.
 */
package com.ap.japapv.model.newresponses.ifsc;

public class IFSCResult {

    /**
     * BANK and BANK_NAME are separate fields with separate accessors, as are BRANCH and
     * BRANCH_NAME. Setting one never fills the other, so a reader must use whichever one the
     * producer filled in.
     */
    private String BANK;
    private String BRANCH;
    /**
     * ACCOUNTLENGTH is text, so comparing it with an account number's length needs a parse that
     * handles null or non-numeric values.
     */
    private String ACCOUNTLENGTH;
    private String BANK_NAME;
    private String IFSC_CODE;
    private String BRANCH_NAME;
    private String ADDRESS;
    private String CITY;
    private String DISTRICT_NAME;

    public String getBANK() {
        return BANK;
    }

    public void setBANK(String BANK) {
        this.BANK = BANK;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public void setBRANCH(String BRANCH) {
        this.BRANCH = BRANCH;
    }

    public String getACCOUNTLENGTH() {
        return ACCOUNTLENGTH;
    }

    public void setACCOUNTLENGTH(String ACCOUNTLENGTH) {
        this.ACCOUNTLENGTH = ACCOUNTLENGTH;
    }

    public void setBANK_NAME(String BANK_NAME) {
        this.BANK_NAME = BANK_NAME;
    }

    public String getBANK_NAME() {
        return this.BANK_NAME;
    }

    public void setIFSC_CODE(String IFSC_CODE) {
        this.IFSC_CODE = IFSC_CODE;
    }

    public String getIFSC_CODE() {
        return this.IFSC_CODE;
    }

    public void setBRANCH_NAME(String BRANCH_NAME) {
        this.BRANCH_NAME = BRANCH_NAME;
    }

    public String getBRANCH_NAME() {
        return this.BRANCH_NAME;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getADDRESS() {
        return this.ADDRESS;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getCITY() {
        return this.CITY;
    }

    public void setDISTRICT_NAME(String DISTRICT_NAME) {
        this.DISTRICT_NAME = DISTRICT_NAME;
    }

    public String getDISTRICT_NAME() {
        return this.DISTRICT_NAME;
    }
}
