/*
 * Request body for OTP verification carrying a user name, password, role, login type and two
 * captcha values. Callers fill it only through setters, as no getters exist, and Gson writes each
 * field under its @SerializedName key.
 */
package com.ap.japapv.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpVerifyRequest {

    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("role")
    @Expose
    private String role;
    @SerializedName("loginType")
    @Expose
    private String loginType;
    /**
     * Gson writes this under the key captchaChiper exactly as spelled, so renaming the annotation
     * changes the request.
     */
    @SerializedName("captchaChiper")
    @Expose
    private String captchaChiper;
    @SerializedName("captchaData")
    @Expose
    private String captchaData;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setCaptchaChiper(String captchaChiper) {
        this.captchaChiper = captchaChiper;
    }

    public void setCaptchaData(String captchaData) {
        this.captchaData = captchaData;
    }
}
