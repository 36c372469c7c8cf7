/*
 * Reads additional_info when Param is a JSON array; Gson rejects a lone Param object in this list.
 */
package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdditionalInfoMulti {

    @SerializedName("Param")
    private List<Param> param;

    public List<Param> getParam() {
        return param;
    }
}
