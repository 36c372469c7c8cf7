package com.ap.japapv.rdservices;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The SOAP reply of GetIRISBIOAUTHDATA; result holds the text of its GetIRISBIOAUTHDATAResult element.
 */
@Root(name = "Envelope", strict = false)
public class GetIrisAuthResponse {
    @Path("Body/GetIRISBIOAUTHDATAResponse")
    @Element(name = "GetIRISBIOAUTHDATAResult", required = false)
    public String result;
}
