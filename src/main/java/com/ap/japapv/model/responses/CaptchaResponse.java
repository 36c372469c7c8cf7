/*
 * Holds a JSON reply of three values that Gson fills by the keys named in each @SerializedName,
 * with plain getters and setters to read or replace them after parsing.
 */
package com.ap.japapv.model.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CaptchaResponse {

	@SerializedName("captchaEncoded")
	@Expose
	private String captchaEncoded;
	/**
	 * The key string "captchaChiper" is what must match the JSON, so renaming the field is
	 * harmless but changing this string stops it being filled.
	 */
	@SerializedName("captchaChiper")
	@Expose
	private String captchaChiper;
	/**
	 * Boxed Boolean, so an absent or null "success" key leaves this null rather than false, and
	 * unboxing it into a boolean would then throw.
	 */
	@SerializedName("success")
	@Expose
	private Boolean success;

	/**
	 * 
	 * @return The captchaEncoded
	 */
	public String getCaptchaEncoded() {
		return captchaEncoded;
	}

	/**
	 * 
	 * @param captchaEncoded
	 *            The captchaEncoded
	 */
	public void setCaptchaEncoded(String captchaEncoded) {
		this.captchaEncoded = captchaEncoded;
	}

	/**
	 * 
	 * @return The captchaChiper
	 */
	public String getCaptchaChiper() {
		return captchaChiper;
	}

	/**
	 * 
	 * @param captchaChiper
	 *            The captchaChiper
	 */
	public void setCaptchaChiper(String captchaChiper) {
		this.captchaChiper = captchaChiper;
	}

	/**
	 * 
	 * @return The success
	 */
	public Boolean getSuccess() {
		return success;
	}

	/**
	 * 
	 * @param success
	 *            The success
	 */
	public void setSuccess(Boolean success) {
		this.success = success;
	}

}
