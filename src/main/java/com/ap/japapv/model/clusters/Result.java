/*
 * Holds one cluster row that Gson builds from a JSON response. Each annotated field receives the
 * value of the key named in its @SerializedName. The getters and setters only read and write those
 * fields and do no conversion. Every value, the totals included, stays a String, so callers must
 * parse any counts themselves, and a key that is absent from the JSON leaves its field null.
 */
package com.ap.japapv.model.clusters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {
    @SerializedName("CLUSTER_NAME")
    @Expose
    private String cLUSTERNAME;
    /**
     * Keeping codes as Strings preserves their exact text, so a code sent as "0101" stays "0101"
     * rather than becoming 101.
     */
    @SerializedName("DISTRICT_CODE")
    @Expose
    private String dISTRICTCODE;
    @SerializedName("MANDAL_CODE")
    @Expose
    private String mANDALCODE;

    public String getGSWSCODE() {
        return gSWSCODE;
    }

    public void setGSWSCODE(String gSWSCODE) {
        this.gSWSCODE = gSWSCODE;
    }

    @SerializedName("GSWS_CODE")
    @Expose
    private String gSWSCODE;

    public String getDISTRICTCODE() {
        return dISTRICTCODE;
    }

    public void setDISTRICTCODE(String dISTRICTCODE) {
        this.dISTRICTCODE = dISTRICTCODE;
    }

    public String getMANDALCODE() {
        return mANDALCODE;
    }

    public void setMANDALCODE(String mANDALCODE) {
        this.mANDALCODE = mANDALCODE;
    }

    public String getTOTALCHEYUTHABEN() {
        return tOTALCHEYUTHABEN;
    }

    public void setTOTALCHEYUTHABEN(String tOTALCHEYUTHABEN) {
        this.tOTALCHEYUTHABEN = tOTALCHEYUTHABEN;
    }

    /**
     * Gson reads a JSON number such as 12 into this String as "12". Arithmetic on it needs
     * Integer.parseInt plus a null check for responses that lack the key.
     */
    @SerializedName("TOTAL_CHEYUTHA_BEN")
    @Expose
    private String tOTALCHEYUTHABEN;
    @SerializedName("TOTAL_CYTHA_BEN_EXP_ANIMALS")
    @Expose
    private String tOTALCYTHABENEXPANIMALS;

    public String getTOTALCYTHABENEXPANIMALS() {
        return tOTALCYTHABENEXPANIMALS;
    }

    public void setTOTALCYTHABENEXPANIMALS(String tOTALCYTHABENEXPANIMALS) {
        this.tOTALCYTHABENEXPANIMALS = tOTALCYTHABENEXPANIMALS;
    }

    @SerializedName("TOTAL_MILCHY_ANIMALS")
    @Expose
    private String tOTALMILCHYANIMALS;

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

    @SerializedName("CLUSTER_ID")
    @Expose
    private String cLUSTERID;

    public String getTOTALMILICHYANIMALSOWNERS() {
        return tOTALMILICHYANIMALSOWNERS;
    }

    public void setTOTALMILICHYANIMALSOWNERS(String tOTALMILICHYANIMALSOWNERS) {
        this.tOTALMILICHYANIMALSOWNERS = tOTALMILICHYANIMALSOWNERS;
    }

    /**
     * TOTAL_MILICHY_ANIMALS_OWNERS and TOTAL_MILCHY_ANIMALS are separate keys feeding separate
     * fields. Gson compares key strings exactly and case-sensitively, so each must equal the
     * server's text character for character or its field stays null.
     */
    @SerializedName("TOTAL_MILICHY_ANIMALS_OWNERS")
    @Expose
    private String tOTALMILICHYANIMALSOWNERS;

    public String getTOTALMILCHYANIMALS() {
        return tOTALMILCHYANIMALS;
    }

    public void setTOTALMILCHYANIMALS(String tOTALMILCHYANIMALS) {
        this.tOTALMILCHYANIMALS = tOTALMILCHYANIMALS;
    }
}
