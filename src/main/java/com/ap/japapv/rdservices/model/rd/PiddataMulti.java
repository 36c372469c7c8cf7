package com.ap.japapv.rdservices.model.rd;

import com.ap.japapv.rdservices.model.rdnewresponse.DeviceinfoMulti;
import com.google.gson.annotations.SerializedName;

/**
 * The RD service's DEVICE_INFO when additional_info holds several Param elements.
 */
public class PiddataMulti {

    @SerializedName("DeviceInfo")
    private DeviceinfoMulti deviceinfo;

    public DeviceinfoMulti getDeviceinfo() {
        return deviceinfo;
    }
}
