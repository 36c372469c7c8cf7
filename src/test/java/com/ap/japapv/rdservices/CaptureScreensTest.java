/*
 * Runs the same capture tests against three activities, OldDeviceSelectionActivity,
 * NewDeviceSelectionActivity and BackupActivity, with the parameterised runner building each from
 * the same intent. A test opens the screen with an Aadhaar number, a type under "1234" and an
 * over-69 flag under "157". It then drives the screen through finger or iris choice, consent and
 * Capture, while RdDevice answers the RD service intents the screen starts. The screen then makes
 * SOAP calls while a CustomProgressDialog shows. The tests wait on that dialog or on the activity
 * finishing, then check result codes, result extras, toasts and the location listeners left after
 * destroy.
 */
package com.ap.japapv.rdservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.os.Looper;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;
import com.ap.japapv.activities.BackupActivity;
import com.ap.japapv.stubs.RdDevice;
import com.ap.japapv.utils.CustomProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Job 3 on DeviceSelection's earlier copies, which nothing starts: they take its layout, RD device and SOAP calls. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CaptureScreensTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> screens() {
        // The first element only names each run; the second is the activity class every test
        // opens.
        return Arrays.asList(new Object[]{"OldDeviceSelectionActivity", OldDeviceSelectionActivity.class},
                new Object[]{"NewDeviceSelectionActivity", NewDeviceSelectionActivity.class},
                new Object[]{"BackupActivity", BackupActivity.class});
    }

    private final Class<? extends Activity> screenClass;

    public CaptureScreensTest(String name, Class<? extends Activity> screenClass) {
        this.screenClass = screenClass;
    }

    @Test
    public void aFingerprintAuthenticatesTheVolunteerAndAnEkycReturnsTheirDetails() throws Exception {
        // With type 178 the screen must finish with RESULT_OK once its SOAP call succeeds.
        Activity screen = captureFinger(open("234567890124", 178, false).get());
        answer(screen, "in.gov.uidai.rdservice.fp.CAPTURE");
        AppTestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // With type 0 the result must carry ekycMemberData, whose JSON holds the uid that was
        // captured.
        Activity ekyc = captureFinger(open("234567890124", 0, false).get());
        answer(ekyc, "in.gov.uidai.rdservice.fp.CAPTURE");
        AppTestSupport.await(ekyc::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ekyc).getResultCode());
        assertTrue(shadowOf(ekyc).getResultIntent().getStringExtra("ekycMemberData").contains("\"uid\":\"234567890124\""));
    }

    @Test
    public void theIrisDeviceStartsAnIrisCapture() throws Exception {
        Activity screen = open("234567890124", 178, false).get();
        click(screen, R.id.leftIris);
        click(screen, R.id.btCaptureIrish);
        answer(screen, "in.gov.uidai.rdservice.iris.INFO");
        // The capture options must ask for exactly one iris, since only the left iris was picked.
        String pidOptions = answer(screen, "in.gov.uidai.rdservice.iris.CAPTURE").getStringExtra("PID_OPTIONS");
        assertTrue(pidOptions, pidOptions.contains("iCount=\"1\""));
        AppTestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aTimedOutCaptureOrAServiceThatIsDownEndsTheWaitWithAMessage() throws Exception {
        Activity screen = captureFinger(open("234567890124", 178, false).get());
        // The device info is taken from RdDevice so the hand-made PID_DATA below carries the same
        // device block a real answer would.
        String deviceInfo = RdDevice.answer(new Intent(RdDevice.FP_INFO)).getStringExtra("DEVICE_INFO");
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // Instead of a normal capture the screen gets an error response with fCount 0; it must
        // close the progress dialog and show the authentication-failed toast.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA",
                "<PidData><Resp errCode=\"700\" errInfo=\"Capture timed out\" fCount=\"0\"/>" + deviceInfo + "</PidData>"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(waiting());
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.authentication_failed)));

        // With the SOAP service off, both the bio-auth and eKYC types are tried; the finally block
        // turns the service back on even when an assertion fails, so later tests see it up.
        AppTestSupport.soapService(false);
        try {
            for (int type : new int[]{178, 0}) {
                Activity down = captureFinger(open("234567890124", type, false).get());
                answer(down, "in.gov.uidai.rdservice.fp.CAPTURE");
                AppTestSupport.await(() -> !waiting());
                Dialog latest = ShadowDialog.getLatestDialog();
                // Either the retry toast or some other dialog left showing counts as ending the
                // wait with a message.
                assertTrue(ShadowToast.showedToast(down.getString(R.string.please_retry))
                        || !(latest instanceof CustomProgressDialog) && latest.isShowing());
                // Toasts are reset so the second type cannot pass on the first type's toast.
                ShadowToast.reset();
            }
        } finally {
            AppTestSupport.soapService(true);
        }
    }

    @Test
    public void aPersonOver69KeepsTheScreenAfterAFailedTry() throws Exception {
        // Same flow with the over-69 flag set and another Aadhaar number; after this try the
        // screen must stay open instead of finishing.
        Activity screen = captureFinger(open("987654321098", 178, true).get());
        answer(screen, "in.gov.uidai.rdservice.fp.CAPTURE");
        AppTestSupport.await(() -> !waiting());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aClosedScreenLeavesNoLocationListenerBehind() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Enabling the network provider lets the screen register for location updates, so there is
        // a listener for destroy to remove.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ActivityController<? extends Activity> controller = open("234567890124", 178, false);
        click(controller.get(), R.id.btCapture);
        // Capture is tapped twice, so a second registration, if one is made, must also be gone
        // after destroy.
        click(controller.get(), R.id.btCapture);
        controller.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
    }

    /** Picks the left index finger, gives consent, taps Capture and answers the device info request. */
    private static Activity captureFinger(Activity screen) throws Exception {
        click(screen, R.id.chbxLeftIndex);
        click(screen, R.id.chk_bio_consent);
        click(screen, R.id.btCapture);
        answer(screen, RdDevice.FP_INFO);
        return screen;
    }

    /** Answers the screen's latest RD service request, which has to be for {@code action}, as the device app does. */
    private static Intent answer(Activity screen, String action) throws Exception {
        // peek leaves the request queued for RdDevice.answerNext; when no request is queued the
        // check fails as a mismatch against null.
        ShadowActivity.IntentForResult next = shadowOf(screen).peekNextStartedActivityForResult();
        assertEquals(action, next == null ? null : next.intent.getAction());
        return RdDevice.answerNext(screen);
    }

    /** Whether the progress dialog of a SOAP call is still showing. */
    private static boolean waiting() {
        // Scans every dialog shown so far, not only the latest, since another dialog may have been
        // shown after the progress dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof CustomProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling the main looper runs the work posted by the click before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen for bio-auth (type 178) or eKYC (type 0), with the permissions and the device apps it asks for. */
    private ActivityController<? extends Activity> open(String aadhaar, int type, boolean over69) {
        AppTestSupport.backend();
        // The permissions are granted beforehand so the screen does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        PackageInfo secuGen = new PackageInfo();
        secuGen.packageName = "com.secugen.rdservice";
        // The RD service package is installed in the shadow package manager so the screen finds a
        // device app on the device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(secuGen);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screenClass).putExtra("AADHAAR_NO", aadhaar).putExtra("1234", type)
                .putExtra("157", over69);
        // setup takes the activity through create, start, resume and visible, so the controller
        // holds a shown screen.
        return Robolectric.buildActivity(screenClass, intent).setup();
    }
}
