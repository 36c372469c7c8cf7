/*
 * Bundles an IFSC code, an aadhaar value and a type string with plain accessors and no checks.
 * There are no naming annotations, so a reflection-based serializer would use these exact
 * mixed-case field names as keys.
 */
package com.ap.japapv.model.requests;

public class AadhaarBankRequest {

    private String P_IFSC_CODE;
    private String p_aadhaar;
    private String P_TYPE;

    public String getP_IFSC_CODE() {
        return P_IFSC_CODE;
    }

    public void setP_IFSC_CODE(String p_IFSC_CODE) {
        this.P_IFSC_CODE = p_IFSC_CODE;
    }

    public String getP_TYPE() {
        return P_TYPE;
    }

    public void setP_TYPE(String p_TYPE) {
        this.P_TYPE = p_TYPE;
    }

    public String getP_aadhaar() {
        return p_aadhaar;
    }

    public void setP_aadhaar(String p_aadhaar) {
        this.p_aadhaar = p_aadhaar;
    }

}
