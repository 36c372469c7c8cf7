package com.ap.japapv.rdservices;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The SOAP reply of PIDBlockFingerPrintAuthServiceVer2; result holds the text of its PIDBlockFingerPrintAuthServiceVer2Result element.
 */
@Root(name = "Envelope", strict = false)
public class GetBioAuthResponse {
    @Path("Body/PIDBlockFingerPrintAuthServiceVer2Response")
    @Element(name = "PIDBlockFingerPrintAuthServiceVer2Result", required = false)
    public String result;
}
