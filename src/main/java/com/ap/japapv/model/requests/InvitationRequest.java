/*
 * Holds the fields of an invitation request as strings, with plain accessors and no validation.
 * These cover location ids, a person's name, gender, uid number and mobile number, and the
 * inserting user. Gson takes each JSON key from @SerializedName.
 */
package com.ap.japapv.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvitationRequest {

    /**
     * villageId, rbkId, districtId and mandalId are independent strings, and nothing checks that
     * they describe the same place.
     */
    @SerializedName("villageId")
    @Expose
    private String villageId;
    /**
     * mobileNum and mobileNo are two distinct fields sent under two distinct keys. Setting one
     * leaves the other null, and a default Gson instance then drops the null key, so the caller
     * must set the key the receiver reads, or both.
     */
    @SerializedName("mobileNum")
    @Expose
    private String mobileNum;
    @SerializedName("rbkId")
    @Expose
    private String rbkId;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("districtId")
    @Expose
    private String districtId;
    @SerializedName("mandalId")
    @Expose
    private String mandalId;
    /**
     * farmerName and citizenName are also separate fields with separate keys, and neither is
     * copied into the other.
     */
    @SerializedName("farmerName")
    @Expose
    private String farmerName;
    @SerializedName("insertedBy")
    @Expose
    private String insertedBy;
    /**
     * gender is plain text, and nothing here checks it against a fixed set of allowed values.
     */
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("uidNum")
    @Expose
    private String uidNum;
    @SerializedName("citizenName")
    @Expose
    private String citizenName;

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInsertedBy() {
        return insertedBy;
    }

    public void setInsertedBy(String insertedBy) {
        this.insertedBy = insertedBy;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getMandalId() {
        return mandalId;
    }

    public void setMandalId(String mandalId) {
        this.mandalId = mandalId;
    }

    public String getRbkId() {
        return rbkId;
    }

    public void setRbkId(String rbkId) {
        this.rbkId = rbkId;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getCitizenName() {
        return citizenName;
    }

    public void setCitizenName(String citizenName) {
        this.citizenName = citizenName;
    }

    public String getUidNum() {
        return uidNum;
    }

    public void setUidNum(String uidNum) {
        this.uidNum = uidNum;
    }
}
