/*
 * A stand-in for the fingerprint and iris RD service apps of a biometric device, not a device: it
 * answers the intents the app starts (in.gov.uidai.rdservice.fp.INFO, fp.CAPTURE, iris.INFO and iris.CAPTURE)
 * with the result data intent that a device app returns. The DEVICE_INFO names the device and its
 * serial number; the PID_DATA holds one record for each finger (or eye) that the PID_OPTIONS ask
 * for. It reads no sensor and encrypts nothing: the records are random bytes, the Data block is the
 * Pid XML in Base64 (type "X") and the Hmac is that XML's SHA-256, which the SoapEndpoints check.
 */
package com.ap.japapv.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.shadows.ShadowActivity;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public final class RdDevice {

    public static final String FP_INFO = "in.gov.uidai.rdservice.fp.INFO";
    private static final String FP_CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE";
    private static final String IRIS_INFO = "in.gov.uidai.rdservice.iris.INFO";
    private static final String IRIS_CAPTURE = "in.gov.uidai.rdservice.iris.CAPTURE";
    /** The iris device app whose package the app looks up, and its capture activity. */
    private static final String IRIS_PACKAGE = "com.access.iris_RD";
    public static final String IRIS_ACTIVITY = "com.iritech.rdservice.irishield.IriShieldRDActivity";

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The fingerprint device: several additional_info params, as its app lists them. */
    private static final String FP_DEVICE = "<DeviceInfo dpId=\"STANDIN.FP\" rdsId=\"STANDIN.FP.WIN.001\""
            + " rdsVer=\"1.0.4\" dc=\"" + UUID.randomUUID() + "\" mi=\"FPS-100\" mc=\"" + random(64) + "\">"
            + "<additional_info><Param name=\"srno\" value=\"FPS" + (100000 + RANDOM.nextInt(900000)) + "\"/>"
            + "<Param name=\"sysid\" value=\"SYS-" + Long.toHexString(RANDOM.nextLong()) + "\"/></additional_info></DeviceInfo>";
    /** The iris device: one additional_info param, its serial number. */
    private static final String IRIS_DEVICE = "<DeviceInfo dpId=\"STANDIN.IRIS\" rdsId=\"STANDIN.IRIS.AND.001\""
            + " rdsVer=\"1.0.2\" dc=\"" + UUID.randomUUID() + "\" mi=\"IRIS-200\" mc=\"" + random(64) + "\">"
            + "<additional_info><Param name=\"serial_number\" value=\"IRS" + (100000 + RANDOM.nextInt(900000)) + "\"/>"
            + "</additional_info></DeviceInfo>";

    private RdDevice() {
    }

    /** Installs the iris device app: its capture activity, found by the iris.CAPTURE action. */
    public static void installIrisApp(Context context) {
        ComponentName activity = new ComponentName(IRIS_PACKAGE, IRIS_ACTIVITY);
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(activity, new IntentFilter(IRIS_CAPTURE));
    }

    /** The result data intent that the device app returns (with RESULT_OK) for this request. */
    public static Intent answer(Intent request) throws Exception {
        Intent result = new Intent();
        if (FP_INFO.equals(request.getAction())) {
            return result.putExtra("DEVICE_INFO", FP_DEVICE);
        } else if (IRIS_INFO.equals(request.getAction())) {
            return result.putExtra("DEVICE_INFO", IRIS_DEVICE);
        } else if (FP_CAPTURE.equals(request.getAction())) {
            return result.putExtra("PID_DATA", capture(request.getStringExtra("PID_OPTIONS"), false));
        } else if (IRIS_CAPTURE.equals(request.getAction())) {
            return result.putExtra("PID_DATA", capture(request.getStringExtra("PID_OPTIONS"), true));
        }
        throw new IllegalArgumentException("not an RD service request: " + request);
    }

    /** Answers the activity's latest request for a result as the device app does; returns the request. */
    public static Intent answerNext(Activity activity) throws Exception {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, answer(next.intent));
        shadowOf(Looper.getMainLooper()).idle();
        return next.intent;
    }

    /** The PID_DATA for the PidOptions: one Bio record per requested finger (posh) or eye. */
    private static String capture(String pidOptions, boolean iris) throws Exception {
        Element opts = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(pidOptions))).getElementsByTagName("Opts").item(0);
        int count = Integer.parseInt(opts.getAttribute(iris ? "iCount" : "fCount"));
        String[] positions = opts.getAttribute("posh").split(",");
        StringBuilder bios = new StringBuilder();
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < count; i++) {
            String posh = i < positions.length && !positions[i].isEmpty() ? positions[i] : "UNKNOWN";
            bios.append("<Bio type=\"").append(iris ? "IIR" : "FMR").append("\" posh=\"").append(posh)
                    .append("\">").append(random(iris ? 512 : 256)).append("</Bio>");
            points.append(i == 0 ? "" : ",").append(30 + RANDOM.nextInt(20));
        }
        String pid = "<Pid ts=\"" + LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME) + "\" ver=\""
                + opts.getAttribute("pidVer") + "\" wadh=\"" + opts.getAttribute("wadh") + "\"><Bios>" + bios + "</Bios></Pid>";
        byte[] pidBytes = pid.getBytes(StandardCharsets.UTF_8);
        String hmac = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(pidBytes));
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" " + (iris ? "iCount" : "fCount") + "=\"" + count
                + "\" nmPoints=\"" + points + "\" qScore=\"" + (60 + RANDOM.nextInt(30)) + "\"/>"
                + (iris ? IRIS_DEVICE : FP_DEVICE)
                + "<Skey ci=\"20291231\">" + random(256) + "</Skey><Hmac>" + hmac + "</Hmac>"
                + "<Data type=\"X\">" + Base64.getEncoder().encodeToString(pidBytes) + "</Data></PidData>";
    }

    private static String random(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return Base64.getEncoder().encodeToString(bytes);
    }
}
