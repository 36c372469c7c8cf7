/*
 * Gson target for the citizen count reply, with no message key, only a success flag and Result
 * rows. An absent key leaves its field null.
 */
package com.ap.japapv.model.citizens_count;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CitizensCountResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    public Boolean getSuccess() {
        return success;
    }

    public List<Result> getResult() {
        return result;
    }
}
