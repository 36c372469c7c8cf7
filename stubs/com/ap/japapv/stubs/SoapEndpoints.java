/*
 * Part of the backend stand-in (see Backend), not the real server: the Aadhaar authentication SOAP service.
 */
package com.ap.japapv.stubs;

final class SoapEndpoints {

    private SoapEndpoints() {
    }

    static void register(Backend backend) {
    }
}
