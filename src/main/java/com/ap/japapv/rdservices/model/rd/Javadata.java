/*
 * One step of DatafromRDServer's nesting: the java key's object, which holds the void entries.
 */
package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

public class Javadata {

    @SerializedName("object")
    private Objectdata objectdata;

    public Objectdata getObjectdata() {
        return objectdata;
    }
}
