package com.ap.japapv.model.responses.farmer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one farmer record. Every field is a String and stays null when its key is absent
 * from the reply.
 */
public class Result {

	/**
	 * As a String the ID keeps leading zeros: "0012" stays "0012", where a numeric field would
	 * give 12.
	 */
	@SerializedName("UID_NUM")
	@Expose
	private String uIDNUM;
	@SerializedName("CITIZEN_NAME")
	@Expose
	private String cITIZENNAME;
	@SerializedName("MOBILE_NUMBER")
	@Expose
	private String mOBILENUMBER;
	@SerializedName("IFSC_CODE")
	@Expose
	private String iFSCCODE;
	/**
	 * Account numbers also stay as text, so long values are neither rounded nor stripped of
	 * leading zeros.
	 */
	@SerializedName("ACCOUNT_NUMBER")
	@Expose
	private String aCCOUNTNUMBER;
	@SerializedName("SOURCE")
	@Expose
	private String sOURCE;

	/**
	 * 
	 * @return The uIDNUM
	 */
	public String getUIDNUM() {
		return uIDNUM;
	}

	/**
	 * 
	 * @param uIDNUM
	 *            The UID_NUM
	 */
	public void setUIDNUM(String uIDNUM) {
		this.uIDNUM = uIDNUM;
	}

	/**
	 * 
	 * @return The cITIZENNAME
	 */
	public String getCITIZENNAME() {
		return cITIZENNAME;
	}

	/**
	 * 
	 * @param cITIZENNAME
	 *            The CITIZEN_NAME
	 */
	public void setCITIZENNAME(String cITIZENNAME) {
		this.cITIZENNAME = cITIZENNAME;
	}

	/**
	 * 
	 * @return The mOBILENUMBER
	 */
	public String getMOBILENUMBER() {
		return mOBILENUMBER;
	}

	/**
	 * 
	 * @param mOBILENUMBER
	 *            The MOBILE_NUMBER
	 */
	public void setMOBILENUMBER(String mOBILENUMBER) {
		this.mOBILENUMBER = mOBILENUMBER;
	}

	/**
	 * 
	 * @return The iFSCCODE
	 */
	public String getIFSCCODE() {
		return iFSCCODE;
	}

	/**
	 * 
	 * @param iFSCCODE
	 *            The IFSC_CODE
	 */
	public void setIFSCCODE(String iFSCCODE) {
		this.iFSCCODE = iFSCCODE;
	}

	/**
	 * 
	 * @return The aCCOUNTNUMBER
	 */
	public String getACCOUNTNUMBER() {
		return aCCOUNTNUMBER;
	}

	/**
	 * 
	 * @param aCCOUNTNUMBER
	 *            The ACCOUNT_NUMBER
	 */
	public void setACCOUNTNUMBER(String aCCOUNTNUMBER) {
		this.aCCOUNTNUMBER = aCCOUNTNUMBER;
	}

	/**
	 * 
	 * @return The sOURCE
	 */
	public String getSOURCE() {
		return sOURCE;
	}

	/**
	 * 
	 * @param sOURCE
	 *            The SOURCE
	 */
	public void setSOURCE(String sOURCE) {
		this.sOURCE = sOURCE;
	}

}
