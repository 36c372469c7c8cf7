package com.ap.japapv.rdservices;

import java.nio.charset.StandardCharsets;

import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

public class Util {

    /**
     * Wraps a SOAP envelope as a request body that Retrofit sends as it is.
     */
    public static TypedInput formatTypedBody(String body) {
        return new TypedByteArray("text/xml; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }
}
