/*
 * Gson target for the OTP verification reply: a success flag, a message, Result rows and an access
 * token, each read through a getter.
 */
package com.ap.japapv.model.newresponses.otpverify;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtpVerifyResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("result")
    @Expose
    private List<Result> result = null;
    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Result> getResult() {
        return result;
    }

    /**
     * Returns null when the reply carries no accessToken key.
     */
    public String getAccessToken() {
        return accessToken;
    }
}
