/*
 * Top-level Gson wrapper that maps the root "PidData" key into a Piddata. getPiddata returns null
 * when that key is missing.
 */
package com.ap.japapv.rdservices.model.rdnewresponse;

import com.google.gson.annotations.SerializedName;

public class RdPidResponse {
    @SerializedName("PidData")
    private Piddata piddata;

    public Piddata getPiddata() {
        return piddata;
    }

    public void setPiddata(Piddata piddata) {
        this.piddata = piddata;
    }
}
