/*
 * Holds one farmer data record parsed by Gson. It combines place names and codes, identity and
 * bank details, livestock counts and milk figures, and the AUTH_STATUS, SMS_FLAG and MSG keys.
 * Each field takes the value of the JSON key in its @SerializedName, and each getter or setter
 * only reads or writes its one field. All values are Strings, so counts and quantities arrive as
 * text and callers do any arithmetic or validation, while a key missing from the JSON leaves its
 * field null.
 */
package com.ap.japapv.model.farmer_data_collection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    /**
     * AUTH_STATUS uses its key as its field name, unlike the other fields. Gson goes only by the
     * annotation, so the mixed naming has no effect on parsing.
     */
    @SerializedName("AUTH_STATUS")
    @Expose
    private String AUTH_STATUS;
    /**
     * Each place arrives as a name and code pair: DISTRICT/DIST_CODE, MANDAL_NAME/MANDAL_CODE,
     * RBK_NAME/RBK_CODE and VILLAGE_NAME/VILLAGE_CODE. The pairs are stored independently, and
     * nothing here checks that a name matches its code.
     */
    @SerializedName("DISTRICT")
    @Expose
    private String dISTRICT;
    @SerializedName("DIST_CODE")
    @Expose
    private String dISTCODE;
    @SerializedName("MANDAL_NAME")
    @Expose
    private String mANDALNAME;
    /**
     * Gson rejects a class that declares two fields with the same serialized name. A new field
     * must not reuse any key already listed here, such as a second MANDAL_CODE.
     */
    @SerializedName("MANDAL_CODE")
    @Expose
    private String mANDALCODE;
    @SerializedName("RBK_NAME")
    @Expose
    private String rBKNAME;
    @SerializedName("RBK_CODE")
    @Expose
    private String rBKCODE;
    @SerializedName("VILLAGE_NAME")
    @Expose
    private String vILLAGENAME;
    @SerializedName("VILLAGE_CODE")
    @Expose
    private String vILLAGECODE;
    @SerializedName("UID_NUM")
    @Expose
    private String uIDNUM;
    @SerializedName("FARMER_NAME")
    @Expose
    private String fARMERNAME;
    @SerializedName("MOBILE_NUMBER")
    @Expose
    private String mOBILENUMBER;
    /**
     * Keeping BANK_PINCODE and ACCOUNT_NUMBER as Strings preserves leading zeros, so "0012" stays
     * "0012" instead of becoming 12. No format check is made here on IFSC_CODE or MICR_CODE.
     */
    @SerializedName("BANK_PINCODE")
    @Expose
    private String bANKPINCODE;
    @SerializedName("BANK_NAME")
    @Expose
    private String bANKNAME;
    @SerializedName("BANK_BRANCH")
    @Expose
    private String bANKBRANCH;
    @SerializedName("IFSC_CODE")
    @Expose
    private String iFSCCODE;
    @SerializedName("MICR_CODE")
    @Expose
    private String mICRCODE;
    @SerializedName("ACCOUNT_NUMBER")
    @Expose
    private String aCCOUNTNUMBER;
    @SerializedName("PAN_CARD")
    @Expose
    private String pANCARD;
    /**
     * PASSBOOK_IMG is held as a String like every other field. This class does not decode or load
     * it and only stores whatever the key contains.
     */
    @SerializedName("PASSBOOK_IMG")
    @Expose
    private String pASSBOOKIMG;
    /**
     * MILK_POTENTIAL_BUFFALO/COW and POTENTIAL_MILK_QUANTITY_COW/POTENTIAL_MILK_QTY_BUFFALO are
     * separate keys with separate fields. A response may fill one pair and leave the other null,
     * and the class never copies values between them.
     */
    @SerializedName("MILK_POTENTIAL_BUFFALO")
    @Expose
    private String mILKPOTENTIALBUFFALO;
    @SerializedName("MILK_POTENTIAL_COW")
    @Expose
    private String mILKPOTENTIALCOW;
    /**
     * The animal counts are Strings, so a JSON value 3 becomes "3". Summing female and male
     * buffalo needs Integer.parseInt on each, with null checks, because absent keys stay null.
     */
    @SerializedName("NOOFBUFFALOFEMALE")
    @Expose
    private String nOOFBUFFALOFEMALE;
    @SerializedName("NOOFBUFFALOMALE")
    @Expose
    private String nOOFBUFFALOMALE;
    /**
     * Gson matches NOOFWHITECALLTEFEMALE and NOOFWHITECATTLEMALE exactly and case-sensitively.
     * Each must equal the server's key character for character, or its field silently stays null.
     */
    @SerializedName("NOOFWHITECALLTEFEMALE")
    @Expose
    private String nOOFWHITECALLTEFEMALE;
    @SerializedName("NOOFWHITECATTLEMALE")
    @Expose
    private String nOOFWHITECATTLEMALE;
    @SerializedName("NO_OF_MILCH_ANIMALS_COW")
    @Expose
    private String nOOFMILCHANIMALSCOW;
    @SerializedName("POTENTIAL_MILK_QUANTITY_COW")
    @Expose
    private String pOTENTIALMILKQUANTITYCOW;
    @SerializedName("NO_OF_MILCH_ANIMALS_BUFFALO")
    @Expose
    private String nOOFMILCHANIMALSBUFFALO;
    @SerializedName("POTENTIAL_MILK_QTY_BUFFALO")
    @Expose
    private String pOTENTIALMILKQTYBUFFALO;
    /**
     * SMS_FLAG is kept as raw text and nothing here interprets it, so any flag check is a String
     * comparison in calling code.
     */
    @SerializedName("SMS_FLAG")
    @Expose
    private String sMSFLAG;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * MSG is declared after the accessors that use it. Field order does not affect Gson, which
     * reads every declared field of the class.
     */
    @SerializedName("MSG")
    @Expose
    private String msg;

    public String getAUTH_STATUS() {
        return AUTH_STATUS;
    }

    public void setAUTH_STATUS(String AUTH_STATUS) {
        this.AUTH_STATUS = AUTH_STATUS;
    }

    public String getDISTRICT() {
        return dISTRICT;
    }

    public void setDISTRICT(String dISTRICT) {
        this.dISTRICT = dISTRICT;
    }

    public String getDISTCODE() {
        return dISTCODE;
    }

    public void setDISTCODE(String dISTCODE) {
        this.dISTCODE = dISTCODE;
    }

    public String getMANDALNAME() {
        return mANDALNAME;
    }

    public void setMANDALNAME(String mANDALNAME) {
        this.mANDALNAME = mANDALNAME;
    }

    public String getMANDALCODE() {
        return mANDALCODE;
    }

    public void setMANDALCODE(String mANDALCODE) {
        this.mANDALCODE = mANDALCODE;
    }

    public String getRBKNAME() {
        return rBKNAME;
    }

    public void setRBKNAME(String rBKNAME) {
        this.rBKNAME = rBKNAME;
    }

    public String getRBKCODE() {
        return rBKCODE;
    }

    public void setRBKCODE(String rBKCODE) {
        this.rBKCODE = rBKCODE;
    }

    public String getVILLAGENAME() {
        return vILLAGENAME;
    }

    public void setVILLAGENAME(String vILLAGENAME) {
        this.vILLAGENAME = vILLAGENAME;
    }

    public String getVILLAGECODE() {
        return vILLAGECODE;
    }

    public void setVILLAGECODE(String vILLAGECODE) {
        this.vILLAGECODE = vILLAGECODE;
    }

    public String getUIDNUM() {
        return uIDNUM;
    }

    public void setUIDNUM(String uIDNUM) {
        this.uIDNUM = uIDNUM;
    }

    public String getFARMERNAME() {
        return fARMERNAME;
    }

    public void setFARMERNAME(String fARMERNAME) {
        this.fARMERNAME = fARMERNAME;
    }

    public String getMOBILENUMBER() {
        return mOBILENUMBER;
    }

    public void setMOBILENUMBER(String mOBILENUMBER) {
        this.mOBILENUMBER = mOBILENUMBER;
    }

    public String getBANKPINCODE() {
        return bANKPINCODE;
    }

    public void setBANKPINCODE(String bANKPINCODE) {
        this.bANKPINCODE = bANKPINCODE;
    }

    public String getBANKNAME() {
        return bANKNAME;
    }

    public void setBANKNAME(String bANKNAME) {
        this.bANKNAME = bANKNAME;
    }

    public String getBANKBRANCH() {
        return bANKBRANCH;
    }

    public void setBANKBRANCH(String bANKBRANCH) {
        this.bANKBRANCH = bANKBRANCH;
    }

    public String getIFSCCODE() {
        return iFSCCODE;
    }

    public void setIFSCCODE(String iFSCCODE) {
        this.iFSCCODE = iFSCCODE;
    }

    public String getMICRCODE() {
        return mICRCODE;
    }

    public void setMICRCODE(String mICRCODE) {
        this.mICRCODE = mICRCODE;
    }

    public String getACCOUNTNUMBER() {
        return aCCOUNTNUMBER;
    }

    public void setACCOUNTNUMBER(String aCCOUNTNUMBER) {
        this.aCCOUNTNUMBER = aCCOUNTNUMBER;
    }

    public String getPANCARD() {
        return pANCARD;
    }

    public void setPANCARD(String pANCARD) {
        this.pANCARD = pANCARD;
    }

    public String getPASSBOOKIMG() {
        return pASSBOOKIMG;
    }

    public void setPASSBOOKIMG(String pASSBOOKIMG) {
        this.pASSBOOKIMG = pASSBOOKIMG;
    }

    public String getMILKPOTENTIALBUFFALO() {
        return mILKPOTENTIALBUFFALO;
    }

    public void setMILKPOTENTIALBUFFALO(String mILKPOTENTIALBUFFALO) {
        this.mILKPOTENTIALBUFFALO = mILKPOTENTIALBUFFALO;
    }

    public String getMILKPOTENTIALCOW() {
        return mILKPOTENTIALCOW;
    }

    public void setMILKPOTENTIALCOW(String mILKPOTENTIALCOW) {
        this.mILKPOTENTIALCOW = mILKPOTENTIALCOW;
    }

    public String getNOOFBUFFALOFEMALE() {
        return nOOFBUFFALOFEMALE;
    }

    public void setNOOFBUFFALOFEMALE(String nOOFBUFFALOFEMALE) {
        this.nOOFBUFFALOFEMALE = nOOFBUFFALOFEMALE;
    }

    public String getNOOFBUFFALOMALE() {
        return nOOFBUFFALOMALE;
    }

    public void setNOOFBUFFALOMALE(String nOOFBUFFALOMALE) {
        this.nOOFBUFFALOMALE = nOOFBUFFALOMALE;
    }

    public String getNOOFWHITECALLTEFEMALE() {
        return nOOFWHITECALLTEFEMALE;
    }

    public void setNOOFWHITECALLTEFEMALE(String nOOFWHITECALLTEFEMALE) {
        this.nOOFWHITECALLTEFEMALE = nOOFWHITECALLTEFEMALE;
    }

    public String getNOOFWHITECATTLEMALE() {
        return nOOFWHITECATTLEMALE;
    }

    public void setNOOFWHITECATTLEMALE(String nOOFWHITECATTLEMALE) {
        this.nOOFWHITECATTLEMALE = nOOFWHITECATTLEMALE;
    }

    public String getNOOFMILCHANIMALSCOW() {
        return nOOFMILCHANIMALSCOW;
    }

    public void setNOOFMILCHANIMALSCOW(String nOOFMILCHANIMALSCOW) {
        this.nOOFMILCHANIMALSCOW = nOOFMILCHANIMALSCOW;
    }

    public String getPOTENTIALMILKQUANTITYCOW() {
        return pOTENTIALMILKQUANTITYCOW;
    }

    public void setPOTENTIALMILKQUANTITYCOW(String pOTENTIALMILKQUANTITYCOW) {
        this.pOTENTIALMILKQUANTITYCOW = pOTENTIALMILKQUANTITYCOW;
    }

    public String getNOOFMILCHANIMALSBUFFALO() {
        return nOOFMILCHANIMALSBUFFALO;
    }

    public void setNOOFMILCHANIMALSBUFFALO(String nOOFMILCHANIMALSBUFFALO) {
        this.nOOFMILCHANIMALSBUFFALO = nOOFMILCHANIMALSBUFFALO;
    }

    public String getPOTENTIALMILKQTYBUFFALO() {
        return pOTENTIALMILKQTYBUFFALO;
    }

    public void setPOTENTIALMILKQTYBUFFALO(String pOTENTIALMILKQTYBUFFALO) {
        this.pOTENTIALMILKQTYBUFFALO = pOTENTIALMILKQTYBUFFALO;
    }

    public String getSMSFLAG() {
        return sMSFLAG;
    }

    public void setSMSFLAG(String sMSFLAG) {
        this.sMSFLAG = sMSFLAG;
    }
}
