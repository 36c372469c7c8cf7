package com.ap.japapv.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one user record. Other classes named Result live in the bank and farmer packages,
 * so imports must name this package.
 */
public class Result {

	/**
	 * Renaming a field leaves the JSON key unchanged. Only the annotation value decides which key
	 * is read.
	 */
	@SerializedName("UNIQUE_ID")
	@Expose
	private String UNIQUE_ID;
	@SerializedName("USERNAME")
	@Expose
	private String uSERNAME;
	@SerializedName("DESIGNATION")
	@Expose
	private String dESIGNATION;
	@SerializedName("DESIG_ID")
	@Expose
	private String dESIGID;
	/**
	 * As a String this keeps leading zeros that a numeric type would drop: "0123" stays "0123".
	 */
	@SerializedName("MOBILE_NO")
	@Expose
	private String mOBILENO;
	@SerializedName("RBK_GROUP_ID")
	@Expose
	private String rBKGROUPID;
	@SerializedName("DISTRICT_ID")
	@Expose
	private String dISTRICTID;
	@SerializedName("MANDAL_ID")
	@Expose
	private String mANDALID;
	/**
	 * Held as the raw text of the reply. No parsing or time zone is applied here.
	 */
	@SerializedName("LAST_LOGIN_TIME")
	@Expose
	private String lASTLOGINTIME;

	/**
	 * 
	 * @return The UNIQUE_ID
	 */
	public String getUNIQUE_ID() {
		return UNIQUE_ID;
	}

	/**
	 * 
	 * @param UNIQUE_ID
	 *            The UNIQUE_ID
	 */
	public void setUNIQUE_ID(String UNIQUE_ID) {
		this.UNIQUE_ID = UNIQUE_ID;
	}

	/**
	 * 
	 * @return The uSERNAME
	 */
	public String getUSERNAME() {
		return uSERNAME;
	}

	/**
	 * 
	 * @param uSERNAME
	 *            The USERNAME
	 */
	public void setUSERNAME(String uSERNAME) {
		this.uSERNAME = uSERNAME;
	}

	/**
	 * 
	 * @return The dESIGNATION
	 */
	public String getDESIGNATION() {
		return dESIGNATION;
	}

	/**
	 * 
	 * @param dESIGNATION
	 *            The DESIGNATION
	 */
	public void setDESIGNATION(String dESIGNATION) {
		this.dESIGNATION = dESIGNATION;
	}

	/**
	 * 
	 * @return The dESIGID
	 */
	public String getDESIGID() {
		return dESIGID;
	}

	/**
	 * 
	 * @param dESIGID
	 *            The DESIG_ID
	 */
	public void setDESIGID(String dESIGID) {
		this.dESIGID = dESIGID;
	}

	/**
	 * 
	 * @return The mOBILENO
	 */
	public String getMOBILENO() {
		return mOBILENO;
	}

	/**
	 * 
	 * @param mOBILENO
	 *            The MOBILE_NO
	 */
	public void setMOBILENO(String mOBILENO) {
		this.mOBILENO = mOBILENO;
	}

	/**
	 * 
	 * @return The rBKGROUPID
	 */
	public String getRBKGROUPID() {
		return rBKGROUPID;
	}

	/**
	 * 
	 * @param rBKGROUPID
	 *            The RBK_GROUP_ID
	 */
	public void setRBKGROUPID(String rBKGROUPID) {
		this.rBKGROUPID = rBKGROUPID;
	}

	/**
	 * 
	 * @return The dISTRICTID
	 */
	public String getDISTRICTID() {
		return dISTRICTID;
	}

	/**
	 * 
	 * @param dISTRICTID
	 *            The DISTRICT_ID
	 */
	public void setDISTRICTID(String dISTRICTID) {
		this.dISTRICTID = dISTRICTID;
	}

	/**
	 * 
	 * @return The mANDALID
	 */
	public String getMANDALID() {
		return mANDALID;
	}

	/**
	 * 
	 * @param mANDALID
	 *            The MANDAL_ID
	 */
	public void setMANDALID(String mANDALID) {
		this.mANDALID = mANDALID;
	}

	/**
	 * 
	 * @return The lASTLOGINTIME
	 */
	public String getLASTLOGINTIME() {
		return lASTLOGINTIME;
	}

	/**
	 * 
	 * @param lASTLOGINTIME
	 *            The LAST_LOGIN_TIME
	 */
	public void setLASTLOGINTIME(String lASTLOGINTIME) {
		this.lASTLOGINTIME = lASTLOGINTIME;
	}

}
