package com.ap.japapv.rdservices.model.rd;

import com.ap.japapv.rdservices.model.rdnewresponse.Deviceinfo1;
import com.google.gson.annotations.SerializedName;

/**
 * The RD service's DEVICE_INFO when additional_info holds several Param elements.
 */
public class Piddata1 {

    @SerializedName("DeviceInfo")
    private Deviceinfo1 deviceinfo;

    public Deviceinfo1 getDeviceinfo() {
        return deviceinfo;
    }
}
