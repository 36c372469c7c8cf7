/*
 * Request body for removing a person's record, serialized by Gson under the camel-case keys in the
 * annotations. It carries the reason, type and remarks for the removal, the identifiers of the
 * record and its location (temp, sec, village, cluster and UID), who inserted it, and the person's
 * name, source, gender and mobile number. All fields are strings with plain getters and setters,
 * none of which validate or convert values, so every check on the content happens before the
 * object is built.
 */
package com.ap.japapv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeadUpdateRequest {

    /**
     * The reason and type are sent as given, with no fixed set of allowed values in this class.
     */
    @SerializedName("removeReason")
    @Expose
    private String removeReason;

    @SerializedName("removeType")
    @Expose
    private String removeType;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    /**
     * Identifier fields are kept as strings even where they may be numeric, so no leading zeros
     * are lost.
     */
    @SerializedName("tempId")
    @Expose
    private String tempId;

    @SerializedName("secId")
    @Expose
    private String secId;

    @SerializedName("villageId")
    @Expose
    private String villageId;

    @SerializedName("uidNum")
    @Expose
    private String uidNum;

    @SerializedName("clusterId")
    @Expose
    private String clusterId;

    /**
     * Gson leaves out any field that is still null by default, so an unset value is omitted rather
     * than sent as null.
     */
    @SerializedName("insertedBy")
    @Expose
    private String insertedBy;
    /**
     * The person fields sit after the identifiers in the class, but JSON key order is not
     * significant to Gson.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("mobileNum")
    @Expose
    private String mobileNum;


    public String getRemoveReason() {
        return removeReason;
    }

    public void setRemoveReason(String removeReason) {
        this.removeReason = removeReason;
    }

    public String getRemoveType() {
        return removeType;
    }

    public void setRemoveType(String removeType) {
        this.removeType = removeType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    public String getSecId() {
        return secId;
    }

    public void setSecId(String secId) {
        this.secId = secId;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getUidNum() {
        return uidNum;
    }

    public void setUidNum(String uidNum) {
        this.uidNum = uidNum;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public String getInsertedBy() {
        return insertedBy;
    }

    public void setInsertedBy(String insertedBy) {
        this.insertedBy = insertedBy;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }
}
