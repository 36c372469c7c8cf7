/*
 * Gson target for an invitation reply. status is a primitive boolean, so an absent key reads as
 * false, never null.
 */
package com.ap.japapv.model.newresponses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitationResponse {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("reason")
    @Expose
    private String reason;

    public boolean getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
