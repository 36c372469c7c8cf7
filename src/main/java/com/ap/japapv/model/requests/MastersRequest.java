/*
 * Carries a set of identifier strings, among them district, cluster, village, route, household,
 * mentor and a temporary and a unique id. Each is mapped by @SerializedName to a fixed JSON key
 * for Gson. Only the fields a caller sets hold values; under Gson's default settings, the null
 * ones are left out of the written JSON.
 */
package com.ap.japapv.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MastersRequest {

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    @Expose
    @SerializedName("tempId")
    private String tempId;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Expose
    @SerializedName("uniqueId")
    private String uniqueId;


    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    @Expose
    @SerializedName("villageId")
    private String villageId;

    /**
     * The getter and setter for clusterId sit further down, after the houseHoldId field.
     */
    @Expose
    @SerializedName("clusterId")
    private String clusterId;

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    @Expose
    @SerializedName("ifscCode")
    private String ifscCode;
    @Expose
    @SerializedName("mentorId")
    private String mentorId;
    @Expose
    @SerializedName("rbkId")
    private String rbkId;
    @Expose
    @SerializedName("rbkGroupId")
    private String rbkGroupId;
    @Expose
    @SerializedName("uidNum")
    private String uidNum;
    @Expose
    @SerializedName("districtId")
    private String districtId;
    @Expose
    @SerializedName("routeId")
    private String routeId;
    @Expose
    @SerializedName("houseHoldId")
    private String houseHoldId;

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    /**
     * These accessors pass the string through with no trimming or validation. An identifier like "
     * 12" is kept with its space.
     */
    public String getUidNum() {
        return uidNum;
    }

    public void setUidNum(String uidNum) {
        this.uidNum = uidNum;
    }

    public String getRbkId() {
        return rbkId;
    }

    public void setRbkId(String rbkId) {
        this.rbkId = rbkId;
    }

    public String getMentorId() {
        return mentorId;
    }

    public void setMentorId(String mentorId) {
        this.mentorId = mentorId;
    }

    public String getRbkGroupId() {
        return rbkGroupId;
    }

    public void setRbkGroupId(String rbkGroupId) {
        this.rbkGroupId = rbkGroupId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getHouseHoldId() {
        return houseHoldId;
    }

    public void setHouseHoldId(String houseHoldId) {
        this.houseHoldId = houseHoldId;
    }
}
