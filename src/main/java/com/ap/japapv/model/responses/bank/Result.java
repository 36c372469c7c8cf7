package com.ap.japapv.model.responses.bank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one bank lookup result. It shares its simple name with the Result classes in the
 * parent and farmer packages.
 */
public class Result {

	@SerializedName("BRANCH")
	@Expose
	private String BRANCH;
	@SerializedName("MICR_CODE")
	@Expose
	private String MICR_CODE;
	@SerializedName("BANK")
	@Expose
	private String bANK;
	@SerializedName("CITY")
	@Expose
	private String cITY;
	@SerializedName("STATE")
	@Expose
	private String sTATE;
	/**
	 * Held as text, so callers must parse it before using it as a length. A numeric JSON value
	 * such as 11 is read in as "11", and a missing key leaves null.
	 */
	@SerializedName("ACCOUNTLENGTH")
	@Expose
	private String aCCOUNTLENGTH;

	/**
	 * 
	 * @return The BRANCH
	 */
	public String getBRANCH() {
		return BRANCH;
	}

	/**
	 * 
	 * @param BRANCH
	 *            The BRANCH
	 */
	public void setBRANCH(String BRANCH) {
		this.BRANCH = BRANCH;
	}

	/**
	 * 
	 * @return The MICR_CODE
	 */
	public String getMICR_CODE() {
		return MICR_CODE;
	}

	/**
	 * 
	 * @param MICR_CODE
	 *            The MICR_CODE
	 */
	public void setMICR_CODE(String MICR_CODE) {
		this.MICR_CODE = MICR_CODE;
	}

	/**
	 * 
	 * @return The bANK
	 */
	public String getBANK() {
		return bANK;
	}

	/**
	 * 
	 * @param bANK
	 *            The BANK
	 */
	public void setBANK(String bANK) {
		this.bANK = bANK;
	}

	/**
	 * 
	 * @return The cITY
	 */
	public String getCITY() {
		return cITY;
	}

	/**
	 * 
	 * @param cITY
	 *            The CITY
	 */
	public void setCITY(String cITY) {
		this.cITY = cITY;
	}

	/**
	 * 
	 * @return The sTATE
	 */
	public String getSTATE() {
		return sTATE;
	}

	/**
	 * 
	 * @param sTATE
	 *            The STATE
	 */
	public void setSTATE(String sTATE) {
		this.sTATE = sTATE;
	}

	/**
	 * 
	 * @return The aCCOUNTLENGTH
	 */
	public String getACCOUNTLENGTH() {
		return aCCOUNTLENGTH;
	}

	/**
	 * 
	 * @param aCCOUNTLENGTH
	 *            The ACCOUNTLENGTH
	 */
	public void setACCOUNTLENGTH(String aCCOUNTLENGTH) {
		this.aCCOUNTLENGTH = aCCOUNTLENGTH;
	}

}
