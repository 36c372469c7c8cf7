package com.ap.japapv.rdservices;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The SOAP reply of getAadhaarDemographicDataBySRDHSecuredeKYVer25; result holds the text of its getAadhaarDemographicDataBySRDHSecuredeKYVer25Result element.
 */
@Root(name = "Envelope", strict = false)
public class GetEkycResponse {
    @Path("Body/getAadhaarDemographicDataBySRDHSecuredeKYVer25Response")
    @Element(name = "getAadhaarDemographicDataBySRDHSecuredeKYVer25Result", required = false)
    public String result;
}
