/*
 * Carries the single STATUS string that Gson reads from a village update response; it stays null
 * when the response omits that key.
 */
package com.ap.japapv.model.villageupdate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("STATUS")
    @Expose
    private String status;

    public String getSTATUS() {
        return status;
    }

    public void setSTATUS(String status) {
        this.status = status;
    }

}
