/*
 * Gson envelope for a household lookup: an Integer status plus a list of FamilyHouseHold entries.
 */
package com.ap.japapv.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFamilyHouseHold {

    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The field name differs from its "result" key, and the accessors follow the key; the list
     * stays null when that key is absent.
     */
    @SerializedName("result")
    @Expose
    private List<FamilyHouseHold> resultFamily = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<FamilyHouseHold> getResult() {
        return resultFamily;
    }

    public void setResult(List<FamilyHouseHold> resultFamily) {
        this.resultFamily = resultFamily;
    }

}
