/*
 * Drives the DeviceSelection activity under Robolectric through fingerprint and iris
 * authentication. Each test opens the screen with open() and taps checkboxes, consent and capture
 * with click(). RdDevice.answerNext then answers the intents the screen started, and the test
 * checks the activity's result code, latest dialog and toasts. open() must start the backend and
 * grant the location, camera and phone-state permissions before it builds the activity. The SOAP
 * switch in AppTestSupport is shared by every test, so the test that turns it off turns it back on
 * in a finally block.
 */
package com.ap.japapv.rdservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;
import com.ap.japapv.stubs.RdDevice;
import com.ap.japapv.utils.CustomProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 3: biometric authentication through the RD device and the authentication server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSelectionTest {

    @Test
    public void twoFingersWithConsentAuthenticateTheVolunteer() throws Exception {
        // This number passes the Verhoeff check, as VerhoeffTest asserts, so the screen goes on to
        // the device.
        DeviceSelection screen = open("234567890124", R.id.btnBiometricDialog);
        click(screen, R.id.chbxLeftIndex);
        click(screen, R.id.chbxRightThumb);
        click(screen, R.id.chk_bio_consent);
        click(screen, R.id.btCapture);

        // Two intents are started in turn: first the FP_INFO device-info query, then the capture.
        // The capture's PID_OPTIONS must name both ticked fingers in the order they were ticked,
        // giving fCount 2 and posh LEFT_INDEX,RIGHT_THUMB.
        assertEquals(RdDevice.FP_INFO, RdDevice.answerNext(screen).getAction());
        String pidOptions = RdDevice.answerNext(screen).getStringExtra("PID_OPTIONS");
        assertTrue(pidOptions, pidOptions.contains("fCount=\"2\"") && pidOptions.contains("posh=\"LEFT_INDEX,RIGHT_THUMB\""));
        // The result comes only after the server has answered, so the test polls isFinishing
        // instead of asserting at once.
        AppTestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void anAadhaarTheServerDoesNotKnowFailsWithItsReason() throws Exception {
        DeviceSelection screen = open("987654321098", R.id.btnBiometricDialog);
        click(screen, R.id.chbxLeftThumb);
        click(screen, R.id.chk_bio_consent);
        click(screen, R.id.btCapture);
        // The two answers are the device-info query and the capture, as in the first test.
        RdDevice.answerNext(screen);
        RdDevice.answerNext(screen);

        AppTestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        // AlertDialog shows its message in the view with android.R.id.message, so the server's
        // reason is read from there.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Invalid Aadhaar number"));
    }

    @Test
    public void aPersonOver69HasThreeTriesBeforeTheScreenCloses() throws Exception {
        DeviceSelection screen = open("987654321098", R.id.btnBiometricDialog, true);
        click(screen, R.id.chbxLeftThumb);
        click(screen, R.id.chk_bio_consent);
        // Each of the three tries must find the screen still open. After the third failure it
        // closes.
        for (int attempt = 1; attempt <= 3; attempt++) {
            assertFalse("closed before try " + attempt, screen.isFinishing());
            Dialog before = ShadowDialog.getLatestDialog();
            click(screen, R.id.btCapture);
            RdDevice.answerNext(screen);
            RdDevice.answerNext(screen);
            // Comparing with the dialog from before the tap makes sure this try's failure dialog
            // is tapped, not the last one. Skipping CustomProgressDialog waits past the progress
            // spinner.
            AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != before
                    && !(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // After the third failed try the screen finishes and shows the meet_panchayat toast.
        assertTrue(screen.isFinishing());
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.meet_panchayat)));
    }

    @Test
    public void aCaptureTheDeviceTimesOutTakesDownTheProgressDialog() throws Exception {
        DeviceSelection screen = open("234567890124", R.id.btnBiometricDialog);
        click(screen, R.id.chbxLeftIndex);
        click(screen, R.id.chk_bio_consent);
        click(screen, R.id.btCapture);
        // Only the device-info query is answered. The capture is left pending so the test can hand
        // back its own error result.
        RdDevice.answerNext(screen);

        // the device app's answer when no finger is placed in time: its Resp error, no Skey or Data
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        // The device's DeviceInfo element is taken from an FP_INFO answer, so the PID_DATA has a
        // normal device part next to the error Resp.
        String device = RdDevice.answer(new Intent(RdDevice.FP_INFO)).getStringExtra("DEVICE_INFO");
        // receiveResult delivers the result to the activity's onActivityResult as the device app
        // would.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA",
                "<PidData><Resp errCode=\"700\" errInfo=\"Capture timed out\" fCount=\"0\"/>" + device + "</PidData>"));
        // Runs the main looper so the tasks posted while the result is handled take effect before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The progress dialog is taken down and the screen stays open, so the user can try again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.showedToast("Please Check Device Connectivity & Try Again"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void captureStartsNothingWithoutAFingerOrConsent() {
        DeviceSelection screen = open("234567890124", R.id.btnBiometricDialog);
        // With no finger ticked, the finger check fails before consent is looked at.
        click(screen, R.id.btCapture);
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.atleast_onefinger)));

        click(screen, R.id.chbxRightIndex);
        click(screen, R.id.btCapture);
        assertTrue(ShadowToast.showedToast("Please take consent"));
        // Neither tap may start the device app.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theIrisDeviceAuthenticatesAHouseholdMember() throws Exception {
        RdDevice.installIrisApp(RuntimeEnvironment.getApplication());
        DeviceSelection screen = open("523418762015", R.id.btnIrishDialog);
        // The iris capture is opened from btnIrish, and one eye is picked before capture.
        click(screen, R.id.btnIrish);
        click(screen, R.id.leftIris);
        click(screen, R.id.btCaptureIrish);

        // Unlike the fingerprint path, only one answerNext is needed: no device-info query comes
        // first. The capture intent names IRIS_ACTIVITY as its component.
        Intent capture = RdDevice.answerNext(screen);
        assertEquals(RdDevice.IRIS_ACTIVITY, capture.getComponent().getClassName());
        AppTestSupport.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void anIrisServiceThatIsDownTakesDownTheProgressDialog() throws Exception {
        RdDevice.installIrisApp(RuntimeEnvironment.getApplication());
        DeviceSelection screen = open("523418762015", R.id.btnIrishDialog);
        click(screen, R.id.btnIrish);
        click(screen, R.id.leftIris);
        click(screen, R.id.btCaptureIrish);
        // The SOAP service is switched off after capture is tapped but before the device answers,
        // so only the call made after capture fails.
        AppTestSupport.soapService(false);
        try {
            RdDevice.answerNext(screen);
            AppTestSupport.await(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertTrue(ShadowToast.getTextOfLatestToast().endsWith("please try again..."));
        } finally {
            // The switch is shared by all tests, so it is restored even when an assertion fails.
            AppTestSupport.soapService(true);
        }
    }

    /** Taps a view as a user does, the main looper running in between (ButterKnife takes one click per turn). */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Runs what the click posted, such as a dialog being shown, before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen as the login does and picks fingerprint or iris in its first dialog. */
    private static DeviceSelection open(String aadhaar, int choice) {
        return open(aadhaar, choice, false);
    }

    /** The same, with the "157" extra that marks a person over 69. */
    private static DeviceSelection open(String aadhaar, int choice, boolean over69) {
        // The backend must be up before the activity starts, since the screen talks to it.
        AppTestSupport.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSelection.class)
                .putExtra("AADHAAR_NO", aadhaar).putExtra("1234", 178).putExtra("157", over69);
        // setup() takes the activity through create, start and resume, so its first dialog is
        // already shown here.
        DeviceSelection screen = Robolectric.buildActivity(DeviceSelection.class, intent).setup().get();
        // Only a dialog that is showing and holds the chosen button is tapped. Dialogs that are
        // gone or hold other views are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(choice) != null) {
                dialog.findViewById(choice).performClick();
            }
        }
        return screen;
    }
}
