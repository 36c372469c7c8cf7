package com.ap.japapv.model.newresponses.amul;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AmulResponse2 {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("result")
    @Expose
    private List<AmulResult2> result;

    public boolean getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public List<AmulResult2> getResult() {
        return result;
    }
}
