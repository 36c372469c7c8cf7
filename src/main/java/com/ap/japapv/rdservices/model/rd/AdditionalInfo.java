/*
 * Gson model of additional_info when its Param key holds a single object, not a list.
 */
package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

public class AdditionalInfo {

    @SerializedName("Param")
    private Param param;

    public Param getParam() {
        return param;
    }
}
