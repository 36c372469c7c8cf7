/*
 * Gson model of the PidData object that RdPidResponseMulti holds: session key, encrypted data,
 * HMAC and response, with DeviceInfo read as DeviceinfoMulti. The rd package has a class of the
 * same name that holds only DeviceInfo, so the import decides which shape is parsed.
 */
package com.ap.japapv.rdservices.model.rdnewresponse;

import com.ap.japapv.rdservices.model.rd.Data;
import com.ap.japapv.rdservices.model.rd.Resp;
import com.ap.japapv.rdservices.model.rd.Skey;
import com.google.gson.annotations.SerializedName;

/**
 * Same keys as Piddata; only DeviceInfo is parsed as DeviceinfoMulti.
 */
public class PiddataMulti {

    @SerializedName("Skey")
    private Skey skey;

    /**
     * Keep the keys in step with Piddata.
     */
    @SerializedName("DeviceInfo")
    private DeviceinfoMulti deviceinfo;

    public DeviceinfoMulti getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(DeviceinfoMulti deviceinfo) {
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
     * These fields are declared after the accessors; Gson binds by annotation, so where a field
     * sits has no effect.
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

    @SerializedName("Hmac")
    private String hmac;
}
