package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the authentication result, an XMLEncoder document
 * (&lt;java&gt;&lt;object&gt;&lt;void property=...&gt;&lt;string&gt;...) turned into JSON by org.json.XML.
 */
public class DatafromRDServer {

    @SerializedName("java")
    private Javadata javadata;

    public Javadata getJavadata() {
        return javadata;
    }
}
