/*
 * Gson model of the DeviceInfo object for payloads whose additional_info carries several Param
 * entries. It is reached from the PiddataMulti in this package and from the one in the rd package.
 * Every key is matched by its SerializedName, and a key missing from the payload leaves its field
 * null. Apart from additionalInfo, every field is a plain string with a getter and a setter that
 * do no checks.
 */
package com.ap.japapv.rdservices.model.rdnewresponse;

import com.ap.japapv.rdservices.model.rd.AdditionalInfoMulti;
import com.google.gson.annotations.SerializedName;

/**
 * Same keys as Deviceinfo, but additional_info is read as AdditionalInfoMulti. Only the SerializedName
 * values need to match the payload; the field names can differ.
 */
public class DeviceinfoMulti {
    @SerializedName("dc")
    private String dc;
    @SerializedName("mc")
    private String mc;
    @SerializedName("mi")
    private String mi;
    /**
     * The JSON key is rdsId while the field is rdsid; Gson matches keys case-sensitively, so the
     * annotation is what has to follow the payload.
     */
    @SerializedName("rdsId")
    private String rdsid;
    @SerializedName("rdsVer")
    private String rdsver;
    @SerializedName("dpId")
    private String dpid;
    @SerializedName("srno")
    private String srNo;
    /**
     * Keep the keys in step with Deviceinfo, because both classes parse the same DeviceInfo
     * object.
     */
    @SerializedName("additional_info" )
    private AdditionalInfoMulti additionalInfo ;

    /**
     * serialNumber and srno are separate keys, and each is filled only when its own key appears,
     * so either one may be null.
     */
    @SerializedName("serialNumber")
    private String serialNumber;

    public AdditionalInfoMulti getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(AdditionalInfoMulti additionalInfo) {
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
