package com.ap.japapv.rdservices.model.rd;

import com.ap.japapv.rdservices.model.rdnewresponse.Deviceinfo;
import com.google.gson.annotations.SerializedName;

/**
 * The RD service's DEVICE_INFO when additional_info holds a single Param element.
 */
public class PiddataSingle {

    @SerializedName("DeviceInfo")
    private Deviceinfo deviceinfo;

    public Deviceinfo getDeviceinfo() {
        return deviceinfo;
    }
}
