/*
 * One name/value pair of additional_info, reached through AdditionalInfo when there is one and
 * through AdditionalInfoMulti when there are several.
 */
package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

public class Param {

    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
