/*
 * Gson model for two string values read from the JSON keys "property" and "string".
 */
package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

public class Voiddata {
    /**
     * The field names differ from the JSON keys, so renaming a field is safe but changing an
     * annotation value is not.
     */
    @SerializedName("property")
    private String propertydata;
    @SerializedName("string")
    private String stringdata;

    public String getPropertydata() {
        return propertydata;
    }

    public void setPropertydata(String propertydata) {
        this.propertydata = propertydata;
    }

    public String getStringdata() {
        return stringdata;
    }

    public void setStringdata(String stringdata) {
        this.stringdata = stringdata;
    }
}
