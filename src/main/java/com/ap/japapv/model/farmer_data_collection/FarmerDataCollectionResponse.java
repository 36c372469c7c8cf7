/*
 * Gson target for the farmer data collection reply, wrapping this package's Result rows with a
 * success flag and a message.
 */
package com.ap.japapv.model.farmer_data_collection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FarmerDataCollectionResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private List<Result> result = null;

    /**
     * success is a Boolean, so unboxing it throws NullPointerException when the key was absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Result> getResult() {
        return result;
    }
}
