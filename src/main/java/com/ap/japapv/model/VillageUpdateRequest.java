/*
 * Request body for a village update, holding a village id and name, a uid number and a cluster id.
 * Callers fill it only through setters, as no getters exist, and Gson writes each field under its
 * @SerializedName key.
 */
package com.ap.japapv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VillageUpdateRequest {

    @SerializedName("villageId")
    @Expose
    private String villageId;
    @SerializedName("villageName")
    @Expose
    private String villageName;
    @SerializedName("uidNum")
    @Expose
    private String uidNum;
    @SerializedName("clusterId")
    @Expose
    private String clusterId;

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public void setUidNum(String uidNum) {
        this.uidNum = uidNum;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }
}
