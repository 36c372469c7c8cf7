/*
 * Holds one set of livestock counts and milk-potential values as strings, together with
 * houseHoldId, uidNum and insertedBy. Each field is mapped to a fixed JSON key for Gson. The
 * setters fill it and the getters read it back; nothing converts, checks or totals the values.
 */
package com.ap.japapv.model.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MilchAnimalsUpdateRequest {

    @Expose
    @SerializedName("houseHoldId")
    private String houseHoldId;
    @Expose
    @SerializedName("uidNum")
    private String uidNum;
    /**
     * These keys are milkPotentialBuffalo and milkPotentialCow, while InvitationSubmitRequest uses
     * mikPotentialCow and mikPotentialBuffalo. As a result, JSON written from one class leaves
     * these fields null when it is read into the other.
     */
    @Expose
    @SerializedName("milkPotentialBuffalo")
    private String milkPotentialBuffalo;
    @Expose
    @SerializedName("milkPotentialCow")
    private String milkPotentialCow;
    /**
     * Counts are strings, so Gson writes them quoted. An empty string and null also stay distinct:
     * under default settings null is omitted from the JSON, while "" is written.
     */
    @Expose
    @SerializedName("noOfBuffaloMale")
    private String noOfBuffaloMale;
    @Expose
    @SerializedName("noOfBuffaloFemale")
    private String noOfBuffaloFemale;
    @Expose
    @SerializedName("noOfWhiteCattleMale")
    private String noOfWhiteCattleMale;
    @Expose
    @SerializedName("noOfWhiteCattleFemale")
    private String noOfWhiteCattleFemale;
    /**
     * The milch totals are separate fields with no method deriving them from the male and female
     * counts. For example, setting noOfBuffaloFemale to "2" leaves noOfMilchAnimalsBuffalo null
     * until it is set too.
     */
    @Expose
    @SerializedName("noOfMilchAnimalsCow")
    private String noOfMilchAnimalsCow;
    @Expose
    @SerializedName("noOfMilchAnimalsBuffalo")
    private String noOfMilchAnimalsBuffalo;
    @Expose
    @SerializedName("insertedBy")
    private String insertedBy;

    /**
     * Each getter returns its field unchanged and each setter replaces it, accepting null.
     */
    public String getHouseHoldId() {
        return houseHoldId;
    }

    public void setHouseHoldId(String houseHoldId) {
        this.houseHoldId = houseHoldId;
    }

    public String getUidNum() {
        return uidNum;
    }

    public void setUidNum(String uidNum) {
        this.uidNum = uidNum;
    }

    public String getMilkPotentialBuffalo() {
        return milkPotentialBuffalo;
    }

    public void setMilkPotentialBuffalo(String milkPotentialBuffalo) {
        this.milkPotentialBuffalo = milkPotentialBuffalo;
    }

    public String getMilkPotentialCow() {
        return milkPotentialCow;
    }

    public void setMilkPotentialCow(String milkPotentialCow) {
        this.milkPotentialCow = milkPotentialCow;
    }

    public String getNoOfBuffaloMale() {
        return noOfBuffaloMale;
    }

    public void setNoOfBuffaloMale(String noOfBuffaloMale) {
        this.noOfBuffaloMale = noOfBuffaloMale;
    }

    public String getNoOfBuffaloFemale() {
        return noOfBuffaloFemale;
    }

    public void setNoOfBuffaloFemale(String noOfBuffaloFemale) {
        this.noOfBuffaloFemale = noOfBuffaloFemale;
    }

    public String getNoOfWhiteCattleMale() {
        return noOfWhiteCattleMale;
    }

    public void setNoOfWhiteCattleMale(String noOfWhiteCattleMale) {
        this.noOfWhiteCattleMale = noOfWhiteCattleMale;
    }

    public String getNoOfWhiteCattleFemale() {
        return noOfWhiteCattleFemale;
    }

    public void setNoOfWhiteCattleFemale(String noOfWhiteCattleFemale) {
        this.noOfWhiteCattleFemale = noOfWhiteCattleFemale;
    }

    public String getNoOfMilchAnimalsCow() {
        return noOfMilchAnimalsCow;
    }

    public void setNoOfMilchAnimalsCow(String noOfMilchAnimalsCow) {
        this.noOfMilchAnimalsCow = noOfMilchAnimalsCow;
    }

    public String getNoOfMilchAnimalsBuffalo() {
        return noOfMilchAnimalsBuffalo;
    }

    public void setNoOfMilchAnimalsBuffalo(String noOfMilchAnimalsBuffalo) {
        this.noOfMilchAnimalsBuffalo = noOfMilchAnimalsBuffalo;
    }

    public String getInsertedBy() {
        return insertedBy;
    }

    public void setInsertedBy(String insertedBy) {
        this.insertedBy = insertedBy;
    }
}
