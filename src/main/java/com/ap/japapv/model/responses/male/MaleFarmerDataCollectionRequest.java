/*
 * Carries one household's livestock and milk record as flat strings for Gson to read from or write
 * to JSON, with each field tied to its JSON key by @SerializedName. Counts and quantities stay as
 * text, so no parsing or range check happens here, and a caller must convert and validate them.
 * Nothing is computed: each setter stores its argument as given and each getter hands it back. Any
 * field never set stays null, and Gson leaves null fields out of its output by default.
 */
package com.ap.japapv.model.responses.male;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaleFarmerDataCollectionRequest {

	/**
	 * uidNum and mobileNum are kept as strings, so leading zeros survive, which a numeric type
	 * would drop.
	 */
	@SerializedName("uidNum")
	@Expose
	private String uidNum;
	@SerializedName("mobileNum")
	@Expose
	private String mobileNum;
	/**
	 * The class sets no default, so this is null until a caller fills it.
	 */
	@SerializedName("insertedBy")
	@Expose
	private String insertedBy;
	/**
	 * Both milk potential values are free text, and nothing here checks them against the milch
	 * counts or quantities below.
	 */
	@SerializedName("milkPotentialBuffalo")
	@Expose
	private String milkPotentialBuffalo;
	@SerializedName("milkPotentialCow")
	@Expose
	private String milkPotentialCow;
	/**
	 * Head counts by sex for buffalo and white cattle are strings. A JSON number such as 3 is read
	 * into the text "3", and the caller must parse it before doing any arithmetic.
	 */
	@SerializedName("noOfBuffaloFemale")
	@Expose
	private String noOfBuffaloFemale;
	@SerializedName("noOfBuffaloMale")
	@Expose
	private String noOfBuffaloMale;
	@SerializedName("noOfWhiteCattleFemale")
	@Expose
	private String noOfWhiteCattleFemale;
	@SerializedName("noOfWhiteCattleMale")
	@Expose
	private String noOfWhiteCattleMale;
	/**
	 * Count and quantity for cows are separate values, and nothing ties them together, so a
	 * quantity sent with a zero count passes through unchanged.
	 */
	@SerializedName("noOfMilchAnimalsCow")
	@Expose
	private String noOfMilchAnimalsCow;
	@SerializedName("milkQuantityCow")
	@Expose
	private String milkQuantityCow;
	/**
	 * These two mirror the cow pair above for buffalo and are held just as loosely.
	 */
	@SerializedName("noOfMilchAnimalsBuffalo")
	@Expose
	private String noOfMilchAnimalsBuffalo;
	@SerializedName("milkQuantityBuffalo")
	@Expose
	private String milkQuantityBuffalo;
	/**
	 * The place identifiers from here down are plain strings passed through as received, with no
	 * check that they exist or agree with each other.
	 */
	@SerializedName("clusterId")
	@Expose
	private String clusterId;
	@SerializedName("houseHoldId")
	@Expose
	private String houseHoldId;
	@SerializedName("rbkId")
	@Expose
	private String rbkId;
	@SerializedName("villageId")
	@Expose
	private String villageId;
	/**
	 * This key keeps its underscore in both the JSON and the Java name, unlike the camel-case keys
	 * above, which is why its accessors are getPmentor_id and setPmentor_id.
	 */
	@SerializedName("pmentor_id")
	@Expose
	private String pmentor_id;

	public String getPmentor_id() {
		return pmentor_id;
	}

	public void setPmentor_id(String pmentor_id) {
		this.pmentor_id = pmentor_id;
	}

	/**
	 * Gson reads and writes the fields directly rather than through these methods, so the order
	 * and naming of the accessors has no effect on the JSON.
	 */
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

	/**
	 * 
	 * @return The uidNum
	 */
	public String getUidNum() {
		return uidNum;
	}

	/**
	 * 
	 * @param uidNum
	 *            The uidNum
	 */
	public void setUidNum(String uidNum) {
		this.uidNum = uidNum;
	}

	/**
	 * 
	 * @return The mobileNum
	 */
	public String getMobileNum() {
		return mobileNum;
	}

	/**
	 * 
	 * @param mobileNum
	 *            The mobileNum
	 */
	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	/**
	 * 
	 * @return The insertedBy
	 */
	public String getInsertedBy() {
		return insertedBy;
	}

	/**
	 * 
	 * @param insertedBy
	 *            The insertedBy
	 */
	public void setInsertedBy(String insertedBy) {
		this.insertedBy = insertedBy;
	}

	/**
	 * 
	 * @return The milkPotentialBuffalo
	 */
	public String getMilkPotentialBuffalo() {
		return milkPotentialBuffalo;
	}

	/**
	 * 
	 * @param milkPotentialBuffalo
	 *            The milkPotentialBuffalo
	 */
	public void setMilkPotentialBuffalo(String milkPotentialBuffalo) {
		this.milkPotentialBuffalo = milkPotentialBuffalo;
	}

	/**
	 * 
	 * @return The milkPotentialCow
	 */
	public String getMilkPotentialCow() {
		return milkPotentialCow;
	}

	/**
	 * 
	 * @param milkPotentialCow
	 *            The milkPotentialCow
	 */
	public void setMilkPotentialCow(String milkPotentialCow) {
		this.milkPotentialCow = milkPotentialCow;
	}

	/**
	 * 
	 * @return The noOfBuffaloFemale
	 */
	public String getNoOfBuffaloFemale() {
		return noOfBuffaloFemale;
	}

	/**
	 * 
	 * @param noOfBuffaloFemale
	 *            The noOfBuffaloFemale
	 */
	public void setNoOfBuffaloFemale(String noOfBuffaloFemale) {
		this.noOfBuffaloFemale = noOfBuffaloFemale;
	}

	/**
	 * 
	 * @return The noOfBuffaloMale
	 */
	public String getNoOfBuffaloMale() {
		return noOfBuffaloMale;
	}

	/**
	 * 
	 * @param noOfBuffaloMale
	 *            The noOfBuffaloMale
	 */
	public void setNoOfBuffaloMale(String noOfBuffaloMale) {
		this.noOfBuffaloMale = noOfBuffaloMale;
	}

	/**
	 * 
	 * @return The noOfWhiteCattleFemale
	 */
	public String getNoOfWhiteCattleFemale() {
		return noOfWhiteCattleFemale;
	}

	/**
	 * 
	 * @param noOfWhiteCattleFemale
	 *            The noOfWhiteCattleFemale
	 */
	public void setNoOfWhiteCattleFemale(String noOfWhiteCattleFemale) {
		this.noOfWhiteCattleFemale = noOfWhiteCattleFemale;
	}

	/**
	 * 
	 * @return The noOfWhiteCattleMale
	 */
	public String getNoOfWhiteCattleMale() {
		return noOfWhiteCattleMale;
	}

	/**
	 * 
	 * @param noOfWhiteCattleMale
	 *            The noOfWhiteCattleMale
	 */
	public void setNoOfWhiteCattleMale(String noOfWhiteCattleMale) {
		this.noOfWhiteCattleMale = noOfWhiteCattleMale;
	}

	/**
	 * 
	 * @return The noOfMilchAnimalsCow
	 */
	public String getNoOfMilchAnimalsCow() {
		return noOfMilchAnimalsCow;
	}

	/**
	 * 
	 * @param noOfMilchAnimalsCow
	 *            The noOfMilchAnimalsCow
	 */
	public void setNoOfMilchAnimalsCow(String noOfMilchAnimalsCow) {
		this.noOfMilchAnimalsCow = noOfMilchAnimalsCow;
	}

	/**
	 * 
	 * @return The milkQuantityCow
	 */
	public String getMilkQuantityCow() {
		return milkQuantityCow;
	}

	/**
	 * 
	 * @param milkQuantityCow
	 *            The milkQuantityCow
	 */
	public void setMilkQuantityCow(String milkQuantityCow) {
		this.milkQuantityCow = milkQuantityCow;
	}

	/**
	 * 
	 * @return The noOfMilchAnimalsBuffalo
	 */
	public String getNoOfMilchAnimalsBuffalo() {
		return noOfMilchAnimalsBuffalo;
	}

	/**
	 * 
	 * @param noOfMilchAnimalsBuffalo
	 *            The noOfMilchAnimalsBuffalo
	 */
	public void setNoOfMilchAnimalsBuffalo(String noOfMilchAnimalsBuffalo) {
		this.noOfMilchAnimalsBuffalo = noOfMilchAnimalsBuffalo;
	}

	/**
	 * 
	 * @return The milkQuantityBuffalo
	 */
	public String getMilkQuantityBuffalo() {
		return milkQuantityBuffalo;
	}

	/**
	 * 
	 * @param milkQuantityBuffalo
	 *            The milkQuantityBuffalo
	 */
	public void setMilkQuantityBuffalo(String milkQuantityBuffalo) {
		this.milkQuantityBuffalo = milkQuantityBuffalo;
	}

	/**
	 * 
	 * @return The clusterId
	 */
	public String getClusterId() {
		return clusterId;
	}

	/**
	 * 
	 * @param clusterId
	 *            The clusterId
	 */
	public void setClusterId(String clusterId) {
		this.clusterId = clusterId;
	}

	/**
	 * 
	 * @return The houseHoldId
	 */
	public String getHouseHoldId() {
		return houseHoldId;
	}

	/**
	 * 
	 * @param houseHoldId
	 *            The houseHoldId
	 */
	public void setHouseHoldId(String houseHoldId) {
		this.houseHoldId = houseHoldId;
	}

}
