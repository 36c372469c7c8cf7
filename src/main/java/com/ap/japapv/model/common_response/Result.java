/*
 * Carries the single STATUS value of a response, filled by Gson from the key STATUS and left null
 * when that key is absent.
 */
package com.ap.japapv.model.common_response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("STATUS")
    @Expose
    private String sTATUS;

    public String getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

}
