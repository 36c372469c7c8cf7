package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionalInfo1 {

    @SerializedName("Param")
    private List<Param1> param;

    public List<Param1> getParam() {
        return param;
    }
}
