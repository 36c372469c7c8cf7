/*
 * Request body that Gson serializes with a single gswsCode string under the key of the same name.
 */
package com.ap.japapv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClustersRequest {
    @SerializedName("gswsCode")
    @Expose
    private String gswsCode;

    public String getGswsCode() {
        return gswsCode;
    }

    public void setGswsCode(String gswsCode) {
        this.gswsCode = gswsCode;
    }
}
