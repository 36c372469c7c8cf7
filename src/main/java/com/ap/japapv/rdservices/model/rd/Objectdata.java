/*
 * The object's void entries, read as a list because each property that is set is its own void
 * element.
 */
package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Objectdata {

    @SerializedName("void")
    private List<Voiddata> voiddata;

    public List<Voiddata> getVoiddata() {
        return voiddata;
    }
}
