package com.ap.japapv.rdservices.model.rdnewresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Same as RdPidResponse, but PidData is parsed as Piddata1.
 */
public class RdPidResponse1 {
    @SerializedName("PidData")
    private Piddata1 piddata;

    public Piddata1 getPiddata() {
        return piddata;
    }

    public void setPiddata(Piddata1 piddata) {
        this.piddata = piddata;
    }
}
