/*
 * Gson model for a device-information JSON object. Each field is bound to one JSON key through its
 * annotation, and the getters and setters only read or write that field. Keys that are absent from
 * the JSON leave their fields null. The nested additional_info object is mapped through its own
 * model class.
 */
package com.ap.japapv.rdservices.model.rdnewresponse;

import com.ap.japapv.rdservices.model.rd.AdditionalInfo;
import com.google.gson.annotations.SerializedName;

public class Deviceinfo {
    @SerializedName("dc")
    private String dc;
    @SerializedName("mc")
    private String mc;
    @SerializedName("mi")
    private String mi;
    /**
     * The Java names (rdsid, rdsver, dpid) do not follow the JSON casing, so the getters are named
     * after the fields, not the keys.
     */
    @SerializedName("rdsId")
    private String rdsid;
    @SerializedName("rdsVer")
    private String rdsver;
    @SerializedName("dpId")
    private String dpid;
    /**
     * "srno" and "serialNumber" are two separate JSON keys held in two fields, and neither is
     * filled from the other.
     */
    @SerializedName("srno")
    private String srNo;
    /**
     * DeviceinfoMulti has the same shape but uses AdditionalInfoMulti here, so key changes must be made in
     * both classes.
     */
    @SerializedName("additional_info" )
    private AdditionalInfo additionalInfo ;

    /**
     * This is read independently of srNo, and the code never reconciles the two values.
     */
    @SerializedName("serialNumber")
    private String serialNumber;

    public AdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(AdditionalInfo additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDc() {
        return dc;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public String getRdsid() {
        return rdsid;
    }

    public void setRdsid(String rdsid) {
        this.rdsid = rdsid;
    }

    public String getRdsver() {
        return rdsver;
    }

    public void setRdsver(String rdsver) {
        this.rdsver = rdsver;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getDpid() {
        return dpid;
    }

    public void setDpid(String dpid) {
        this.dpid = dpid;
    }

    public String getMi() {
        return mi;
    }

    public void setMi(String mi) {
        this.mi = mi;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }
}
