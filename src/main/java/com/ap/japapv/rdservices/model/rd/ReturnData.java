/*
 * Simple XML mapping for a fingerprint-auth service response that reads only the optional "return"
 * element, as text.
 */
package com.ap.japapv.rdservices.model.rd;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ns2:pidBlockFingerPrintAuthServiceResponse", strict = false)
public class ReturnData {
    @Element(name = "return", required = false)
    public String result;
}
