package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

/**
 * The PID block's session key: the ci attribute and the element's text.
 */
public class Skey {

    @SerializedName("ci")
    private String ci;
    @SerializedName("content")
    private String content;

    public String getCi() {
        return ci;
    }

    public String getContent() {
        return content;
    }
}
