/*
 * Gson target for the family list reply, built on status and reason keys rather than success and
 * message. status is primitive, so it reads false when absent, and result stays null then.
 */
package com.ap.japapv.model.newresponses.amul;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmulFamilyResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("result")
    @Expose
    private List<AmulFamilyResult> result;

    public boolean getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public List<AmulFamilyResult> getResult() {
        return result;
    }
}
