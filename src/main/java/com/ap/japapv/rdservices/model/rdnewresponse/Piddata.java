/*
 * Gson model for the PidData JSON object. It groups the session key, device info, data, response
 * status and Hmac into typed fields, and outer code reaches it through RdPidResponse.
 */
package com.ap.japapv.rdservices.model.rdnewresponse;

import com.ap.japapv.rdservices.model.rd.Data;
import com.ap.japapv.rdservices.model.rd.Resp;
import com.ap.japapv.rdservices.model.rd.Skey;
import com.google.gson.annotations.SerializedName;

public class Piddata {

    @SerializedName("Skey")
    private Skey skey;

    /**
     * PiddataMulti differs only in using DeviceinfoMulti here.
     */
    @SerializedName("DeviceInfo")
    private Deviceinfo deviceinfo;

    public Deviceinfo getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(Deviceinfo deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public Skey getSkey() {
        return skey;
    }

    public void setSkey(Skey skey) {
        this.skey = skey;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Resp getResp() {
        return resp;
    }

    public void setResp(Resp resp) {
        this.resp = resp;
    }

    /**
     * These fields are declared after the accessors. Gson binds by field and annotation, not by
     * declaration order, so the position does not affect parsing.
     */
    @SerializedName("Data")
    private Data data;

    @SerializedName("Resp")
    private Resp resp;

    public String getHmac() {
        return hmac;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    /**
     * This is kept as a plain string. Any check on it must be done by the caller.
     */
    @SerializedName("Hmac")
    private String hmac;
}
