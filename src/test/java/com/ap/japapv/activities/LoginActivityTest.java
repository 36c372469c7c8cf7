/*
 * Walks the login screen against the stub backend: typeLogin waits for the captcha image, then
 * types an Aadhaar number and the answer. Each test then submits and checks the outcome: the
 * biometric screen and dashboard for a one-cluster volunteer, a cluster picker for a two-cluster
 * one, the server's message for a wrong captcha, and a local refusal for an invalid number. The
 * stored login response in Preferences shows whether the server accepted the login.
 */
package com.ap.japapv.activities;

import static com.ap.japapv.AppTestSupport.await;
import static com.ap.japapv.AppTestSupport.backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.ap.japapv.R;
import com.ap.japapv.rdservices.DeviceSelection;
import com.ap.japapv.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 2: login with Aadhaar and captcha, through the biometric screen to the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Opens the login screen, waits for its captcha and types the Aadhaar number and the answer. */
    private LoginActivity typeLogin(String uidNum, String captchaAnswer) {
        // The stub backend is obtained before the screen is built, because the screen asks for its
        // captcha as soon as it is set up.
        backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ImageView captcha = login.findViewById(R.id.imgCaptcha);
        // The captcha loads asynchronously, and the image holds a BitmapDrawable only once it has
        // been decoded.
        await(() -> captcha.getDrawable() instanceof BitmapDrawable);
        ((EditText) login.findViewById(R.id.etUserName)).setText(uidNum);
        ((EditText) login.findViewById(R.id.etCaptcha)).setText(
                captchaAnswer != null ? captchaAnswer : backend().lastCaptchaText);
        return login;
    }

    @Test
    public void oneClusterVolunteerGoesThroughBiometricsToTheDashboard() {
        LoginActivity login = typeLogin("234567890124", null);
        login.findViewById(R.id.verifyOtp).performClick();
        // peek leaves the intent in place so getNextStartedActivity below still returns it.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent biometric = shadowOf(login).getNextStartedActivity();
        assertEquals(DeviceSelection.class.getName(), biometric.getComponent().getClassName());
        assertEquals("234567890124", biometric.getStringExtra("AADHAAR_NO"));
        assertEquals(178, biometric.getIntExtra("1234", 0));
        // The login response is stored before the biometric step, with the volunteer's only
        // cluster.
        assertEquals("C101", Preferences.getIns().getLoginResponse(login).getCLUSTERID());

        // A cancelled biometric result shows the failure toast and starts nothing; the OK result
        // that follows opens the dashboard.
        shadowOf(login).receiveResult(biometric, Activity.RESULT_CANCELED, null);
        assertEquals(login.getString(R.string.authentication_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        shadowOf(login).receiveResult(biometric, Activity.RESULT_OK, new Intent());
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoClusterVolunteerPicksTheClusterThatIsStored() {
        LoginActivity login = typeLogin("345678901238", null);
        login.findViewById(R.id.verifyOtp).performClick();
        // A volunteer with two clusters gets a selection dialog before any biometric step.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_selection) != null);

        Dialog clusters = ShadowDialog.getLatestDialog();
        ListView list = clusters.findViewById(R.id.list_selection);
        assertEquals(2, list.getAdapter().getCount());
        // Position 1 is the second cluster, which is what gets stored.
        list.performItemClick(null, 1, 1);

        assertEquals("C202", Preferences.getIns().getLoginResponse(login).getCLUSTERID());
        // Here the biometric screen is started for a result, so it is read from the
        // started-for-result record.
        Intent biometric = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(DeviceSelection.class.getName(), biometric.getComponent().getClassName());
        assertEquals("345678901238", biometric.getStringExtra("AADHAAR_NO"));
    }

    @Test
    public void wrongCaptchaShowsTheServersMessageAndStartsNothing() {
        LoginActivity login = typeLogin("234567890124", "WRONG");
        login.findViewById(R.id.verifyOtp).performClick();
        await(() -> "Invalid captcha, please refresh and try again".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A rejected captcha leaves no login response stored.
        assertNull(Preferences.getIns().getLoginResponse(login));
    }

    @Test
    public void aadhaarFailingVerhoeffSendsNothing() throws InterruptedException {
        LoginActivity login = typeLogin("234567890123", null);
        login.findViewById(R.id.verifyOtp).performClick();
        // There is no answer to poll for, so the test sleeps and drains the looper to give any
        // request time to run.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Please enter valid aadhaar number", ShadowToast.getTextOfLatestToast());
        // The captcha issued for this screen is still among the stub's captchas after the refusal.
        assertTrue(backend().captchas.containsValue(backend().lastCaptchaText));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
