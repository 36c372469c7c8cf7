/*
 * Gson envelope for a login reply: a "Token" string and a "Data" array of LoginDetailsResponse
 * records. Each stays null when its key is missing from the JSON.
 */
package com.ap.japapv.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginResult {
    @SerializedName("Data")
    @Expose
    private ArrayList<LoginDetailsResponse> data = null;
    @SerializedName("Token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ArrayList<LoginDetailsResponse> getData() {
        return data;
    }

    public void setData(ArrayList<LoginDetailsResponse> data) {
        this.data = data;
    }

}
