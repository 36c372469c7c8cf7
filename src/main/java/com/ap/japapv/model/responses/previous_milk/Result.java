package com.ap.japapv.model.responses.previous_milk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of either list the vendors/castes response carries: a milk vendor (VENDOR_ID,
 * VENDOR_NAME) or a caste (CASTE_ID, CASTE); the keys of the other kind stay null.
 */
public class Result {

    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;
    @SerializedName("VENDOR_NAME")
    @Expose
    private String vendorName;
    @SerializedName("CASTE_ID")
    @Expose
    private String casteid;
    @SerializedName("CASTE")
    @Expose
    private String caste;

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getCasteid() {
        return casteid;
    }

    public String getCaste() {
        return caste;
    }
}
