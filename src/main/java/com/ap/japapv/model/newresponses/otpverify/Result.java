/*
 * Binds one JSON result record to Java fields through Gson, with each field's @SerializedName
 * giving the exact JSON key. Because of this, field and accessor names can differ from the keys
 * without affecting parsing. The record combines location data (district, mandal, village,
 * cluster, secretariat and LGD codes) with a role, volunteer contact details and insert and update
 * timestamps. The accessors only read and write the fields.
 */
package com.ap.japapv.model.newresponses.otpverify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("CFMS")
    @Expose
    private String cFMS;
    /**
     * Keys are matched case-sensitively. A payload that sends cluster_id instead of CLUSTER_ID
     * leaves cLUSTERID null, and no error is raised.
     */
    @SerializedName("CLUSTER_ID")
        @Expose
        private String cLUSTERID;
        @SerializedName("CLUSTER_NAME")
        @Expose
        private String cLUSTERNAME;
        @SerializedName("DISTRICT_NAME")
        @Expose
        private String dISTRICTNAME;
        /**
         * INSERTED_DATE stays a raw string with no date parsing, so its format is whatever the
         * server sent.
         */
        @SerializedName("INSERTED_DATE")
        @Expose
        private String iNSERTEDDATE;
        @SerializedName("LGD_DIST_CODE")
        @Expose
        private String lGDDISTCODE;
        @SerializedName("LGD_MANDAL_CODE")
        @Expose
        private String lGDMANDALCODE;
        @SerializedName("MANDAL_NAME")
        @Expose
        private String mANDALNAME;
        @SerializedName("ROLE")
        @Expose
        private String rOLE;
        @SerializedName("RURAL_URBAN_FLAG")
        @Expose
        private String rURALURBANFLAG;
        @SerializedName("SECRETARIAT_CODE")
        @Expose
        private String sECRETARIATCODE;
        @SerializedName("SECRETARIAT_NAME")
        @Expose
        private String sECRETARIATNAME;
        @SerializedName("UID_NUM")
        @Expose
        private String uIDNUM;
        /**
         * UPDATE_DATE is typed Object, so Gson fills it with whatever JSON type arrives: null, a
         * String, a Double for any number, a Boolean, or a map or list for nested values. Callers
         * must check the runtime type before casting.
         */
        @SerializedName("UPDATE_DATE")
        @Expose
        private Object uPDATEDATE;
        /**
         * VILLAGE_CODE and VILLAGE_NAME keep upper-case Java names, unlike their neighbours. Their
         * JSON keys are fixed by the annotation, so renaming these fields leaves the wire format
         * unchanged, but their getVILLAGE_CODE-style accessors would have to be renamed along with
         * them.
         */
        @SerializedName("VILLAGE_CODE")
        @Expose
        private String VILLAGE_CODE;
        @SerializedName("VILLAGE_NAME")
        @Expose
        private String VILLAGE_NAME;
        @SerializedName("VOLUNTEER_MOBILE")
        @Expose
        private String vOLUNTEERMOBILE;
        @SerializedName("VOLUNTEER_NAME")
        @Expose
        private String vOLUNTEERNAME;


    public String getVILLAGE_CODE() {
        return VILLAGE_CODE;
    }

    public void setVILLAGE_CODE(String VILLAGE_CODE) {
        this.VILLAGE_CODE = VILLAGE_CODE;
    }

    public String getVILLAGE_NAME() {
        return VILLAGE_NAME;
    }

    public void setVILLAGE_NAME(String VILLAGE_NAME) {
        this.VILLAGE_NAME = VILLAGE_NAME;
    }

    public String getVOLUNTEERNAME() {
            return vOLUNTEERNAME;
        }

        public void setVOLUNTEERNAME(String vOLUNTEERNAME) {
            this.vOLUNTEERNAME = vOLUNTEERNAME;
        }

        public String getVOLUNTEERMOBILE() {
            return vOLUNTEERMOBILE;
        }

        public void setVOLUNTEERMOBILE(String vOLUNTEERMOBILE) {
            this.vOLUNTEERMOBILE = vOLUNTEERMOBILE;
        }

        /**
         * The accessor names drop the underscores of their JSON keys. For example, the UID_NUM
         * value is read through getUIDNUM and the CLUSTER_ID value through getCLUSTERID.
         */
        public String getUIDNUM() {
            return uIDNUM;
        }

        public void setUIDNUM(String uIDNUM) {
            this.uIDNUM = uIDNUM;
        }

        public String getCLUSTERNAME() {
            return cLUSTERNAME;
        }

        public void setCLUSTERNAME(String cLUSTERNAME) {
            this.cLUSTERNAME = cLUSTERNAME;
        }

        public String getCLUSTERID() {
            return cLUSTERID;
        }

        public void setCLUSTERID(String cLUSTERID) {
            this.cLUSTERID = cLUSTERID;
        }

        public String getCFMS() {
            return cFMS;
        }

        public void setCFMS(String cFMS) {
            this.cFMS = cFMS;
        }

        public String getLGDDISTCODE() {
            return lGDDISTCODE;
        }

        public void setLGDDISTCODE(String lGDDISTCODE) {
            this.lGDDISTCODE = lGDDISTCODE;
        }

        public String getLGDMANDALCODE() {
            return lGDMANDALCODE;
        }

        public void setLGDMANDALCODE(String lGDMANDALCODE) {
            this.lGDMANDALCODE = lGDMANDALCODE;
        }

        public String getSECRETARIATCODE() {
            return sECRETARIATCODE;
        }

        public void setSECRETARIATCODE(String sECRETARIATCODE) {
            this.sECRETARIATCODE = sECRETARIATCODE;
        }

        public String getRURALURBANFLAG() {
            return rURALURBANFLAG;
        }

        public void setRURALURBANFLAG(String rURALURBANFLAG) {
            this.rURALURBANFLAG = rURALURBANFLAG;
        }

        public String getDISTRICTNAME() {
            return dISTRICTNAME;
        }

        public void setDISTRICTNAME(String dISTRICTNAME) {
            this.dISTRICTNAME = dISTRICTNAME;
        }

        public String getMANDALNAME() {
            return mANDALNAME;
        }

        public void setMANDALNAME(String mANDALNAME) {
            this.mANDALNAME = mANDALNAME;
        }

        public String getSECRETARIATNAME() {
            return sECRETARIATNAME;
        }

        public void setSECRETARIATNAME(String sECRETARIATNAME) {
            this.sECRETARIATNAME = sECRETARIATNAME;
        }

        public String getINSERTEDDATE() {
            return iNSERTEDDATE;
        }

        public void setINSERTEDDATE(String iNSERTEDDATE) {
            this.iNSERTEDDATE = iNSERTEDDATE;
        }

        public Object getUPDATEDATE() {
            return uPDATEDATE;
        }

        public void setUPDATEDATE(Object uPDATEDATE) {
            this.uPDATEDATE = uPDATEDATE;
        }

        public String getROLE() {
            return rOLE;
        }

        public void setROLE(String rOLE) {
            this.rOLE = rOLE;
        }

    }
