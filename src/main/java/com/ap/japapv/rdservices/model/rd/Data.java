package com.ap.japapv.rdservices.model.rd;

import com.google.gson.annotations.SerializedName;

/**
 * The PID block's encrypted data: the type attribute and the element's text.
 */
public class Data {

    @SerializedName("content")
    private String content;
    @SerializedName("type")
    private String type;

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
