package com.ap.japapv.rdservices.model.rdnewresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Same as RdPidResponse, but PidData is parsed as PiddataMulti.
 */
public class RdPidResponseMulti {
    @SerializedName("PidData")
    private PiddataMulti piddata;

    public PiddataMulti getPiddata() {
        return piddata;
    }

    public void setPiddata(PiddataMulti piddata) {
        this.piddata = piddata;
    }
}
