/*
 * Posts SOAP XML requests for fingerprint authentication, iris authentication and eKYC data to a
 * server whose base address comes from a string resource, and returns each XML reply parsed into a
 * response object. Each callApi method turns the raw request string into a TypedInput through
 * Util.formatTypedBody, builds a fresh Retrofit 1 client through getSoapService and calls the
 * matching SoapService method, which fixes the path, content type and SOAPAction header. The calls
 * are synchronous: they block the calling thread until the reply arrives, and Retrofit 1 throws
 * RetrofitError on a network or conversion failure, so callers must run them off the main thread.
 */
package com.ap.japapv.rdservices;

import android.util.Log;

import com.ap.japapv.R;
import com.ap.japapv.utils.BaseApp;

import org.simpleframework.xml.core.Persister;

import retrofit.RestAdapter;
import retrofit.converter.SimpleXMLConverter;
import retrofit.http.Body;
import retrofit.http.Headers;
import retrofit.http.POST;
import retrofit.mime.TypedInput;

public class SoapApi {

    /**
     * Read during class initialisation, so BaseApp's instance must already exist when SoapApi is
     * first used.
     */
    private static final String BASE_URL_BIOAUTH = BaseApp.getInstance().getString(R.string.soap_base_url);
    private static final String BASE_URL_EKYC = BaseApp.getInstance().getString(R.string.soap_base_url);


    /**
     * Builds a new adapter on every call. SimpleXMLConverter parses the XML response into the
     * method's return type, and LogLevel.NONE keeps request bodies out of the log.
     */
    public SoapService getSoapService(String BaseUrl) {

        Persister simpleXmlSerializer = new Persister();

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setEndpoint(BaseUrl)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setConverter(new SimpleXMLConverter(simpleXmlSerializer))

                .build();

        return restAdapter.create(SoapService.class);
    }


    /**
     * Each method's annotations pick the path and SOAPAction, and its return type tells
     * SimpleXMLConverter which class to parse the reply into.
     */
    public interface SoapService {
        @POST("/AmulEkycWebservice/WS_Aadhaar.asmx")
        @Headers(
                {"Content-Type: text/xml; charset=utf-8",
                        "SOAPAction: \"http://tempuri.org/PIDBlockFingerPrintAuthServiceVer2\""
                }
        )
        GetBioAuthResponse getBioAuthData(@Body TypedInput requestBody);
        @POST("/bioekycApp/WS_Aadhaar.asmx")
        @Headers(
                {"Content-Type: text/xml; charset=utf-8",
                        "SOAPAction: \"http://tempuri.org/GetIRISBIOAUTHDATA\""
                }
        )
        GetIrisAuthResponse getBioAuthDataIrish(@Body TypedInput requestBody);

        @POST("/BioEkycApp/WS_Aadhaar.asmx")
        @Headers(
                {"Content-Type: text/xml; charset=utf-8",
                        "SOAPAction: \"http://tempuri.org/getAadhaarDemographicDataBySRDHSecuredeKYVer25\""
                }
        )
        GetEkycResponse getEkycData(@Body TypedInput requestBody);

    }


    public GetBioAuthResponse callApiBioAuth(String requestBody) {

        GetBioAuthResponse getBioAuthResponse = getSoapService(BASE_URL_BIOAUTH).getBioAuthData(Util.formatTypedBody(requestBody));
        // Runs only after a reply has been parsed, since a failed call throws before this point;
        // the body itself is not logged.
        Log.e("TAG", "callApiBioAuth:bioauth");
        return getBioAuthResponse;
    }

    public GetIrisAuthResponse callApiBioAuthIrish(String requestBody) {

        GetIrisAuthResponse getIrisBioAuthResponse = getSoapService(BASE_URL_BIOAUTH).getBioAuthDataIrish(Util.formatTypedBody(requestBody));
        Log.e("TAG", "callApiBioAuthIrish:iris");
        return getIrisBioAuthResponse;
    }


    public GetEkycResponse callApieKyc(String requestBody) {
        // BASE_URL_EKYC is read from the same resource as BASE_URL_BIOAUTH, so all three requests
        // go to one host and differ only in path.
        GetEkycResponse getEkycResponse = getSoapService(BASE_URL_EKYC).getEkycData(Util.formatTypedBody(requestBody));
        Log.e("TAG", "callApieKyc:ekyc");
        return getEkycResponse;
    }
}
