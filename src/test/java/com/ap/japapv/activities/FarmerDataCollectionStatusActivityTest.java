/*
 * Robolectric tests for FarmerDataCollectionStatusActivity, which looks up a registration by
 * Aadhaar or registration number and resubmits it. register() puts a registration for the farmer
 * in FARMER straight into the backend by calling its endpoint, without going through the
 * registration form. openFromDashboard then reaches the screen through MainActivity's card. lookUp
 * types a number and waits for the details dialog, which has a tvTitle view; a number that matches
 * nothing opens an AlertDialog instead. The resubmit tests fill the form, take the pass book
 * photo, confirm an Aadhaar look-up and press submit, then read the posted JSON from the backend's
 * "registrations" table.
 */
package com.ap.japapv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;
import com.ap.japapv.stubs.Backend;
import com.ap.japapv.stubs.Camera;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: a registration looked up by Aadhaar or registration number, and the resubmit. */
@RunWith(RobolectricTestRunner.class)
public class FarmerDataCollectionStatusActivityTest {

    /** KAVITHA PASUPULETI of household HH2001, which no other test registers. */
    private static final String FARMER = "523418762062";

    @Test
    public void lookUpByAadhaarOrRegistrationNumberShowsTheRegistration() throws Exception {
        // The registration is made first so both look-ups find it; the registration number the
        // backend gave is returned for the second look-up.
        String registrationNo = register();
        FarmerDataCollectionStatusActivity screen = openFromDashboard();

        Dialog details = lookUp(screen, R.id.tvAsstSecAadhaar, FARMER);
        assertEquals("Farmer registration pending at mentor", text(details, R.id.tvTitle));
        assertEquals("Name : KAVITHA PASUPULETI", text(details, R.id.tvFarmerName));
        // The farmer code line shows the registration number the backend assigned in register().
        assertEquals("Farmer code : " + registrationNo, text(details, R.id.tvCareOf));
        assertEquals("PAN : ABCDE1234F", text(details, R.id.tvEdducation));
        assertTrue(text(details, R.id.tvAddress).startsWith("Village : IBRAHIMPATNAM\nRBK Name : IBRAHIMPATNAM SECRETARIAT"));
        // The details sheet is closed before switching chips, so the next lookUp waits for a new
        // dialog.
        details.findViewById(R.id.btn_dialog_bottom_sheet_ok).performClick();

        // The registration-number chip makes tvRegNo the field whose text starts the look-up.
        screen.findViewById(R.id.chipRegNo).performClick();
        details = lookUp(screen, R.id.tvRegNo, registrationNo);
        assertEquals("Name : KAVITHA PASUPULETI", text(details, R.id.tvFarmerName));
        details.findViewById(R.id.btn_dialog_bottom_sheet_ok).performClick();

        screen.findViewById(R.id.chipAadhaar).performClick();
        type(screen, R.id.tvAsstSecAadhaar, "456789012341");
        // An Aadhaar number with no registration opens an AlertDialog rather than the details
        // sheet.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("No registration found for this Aadhaar number", text(ShadowDialog.getLatestDialog(), android.R.id.message));
    }

    @Test
    public void resubmitAfterALookUpThatFoundNothingReachesTheStandInWithTheFormsValues() throws Exception {
        // The farmer must be registered for the Aadhaar look-up made before the resubmit to
        // succeed.
        register();
        FarmerDataCollectionStatusActivity screen = openFromDashboard();
        // OK on "not found" clears the form; the secretariat and village of the stored login stay shown.
        screen.findViewById(R.id.chipRegNo).performClick();
        type(screen, R.id.tvRegNo, "FR999999");
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog notFound = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No registration found with this registration number", text(notFound, android.R.id.message));
        notFound.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the not-found OK clears the form, the secretariat still comes from the stored
        // login, not from any registration.
        assertEquals("KONDAPALLI SECRETARIAT", ((TextView) screen.findViewById(R.id.tvRbk)).getText().toString());
        screen.findViewById(R.id.chipAadhaar).performClick();
        // The name and mobile differ from those stored by register(), so the payload shows the
        // form's values being sent, not the stored ones.
        type(screen, R.id.tvAsstSecName, "KAVITHA PASUPULETI K");
        type(screen, R.id.etMobile, "9440099999");
        type(screen, R.id.etBankIfsc, "UBIN0811122");
        // Typing the IFSC starts the bank look-up; the wait makes sure its name and MICR are in
        // the form before the resubmit.
        AppTestSupport.await(() -> !((EditText) screen.findViewById(R.id.etBankName)).getText().toString().isEmpty());
        type(screen, R.id.etBankAcNo, "123456789012345");
        type(screen, R.id.tvPinCode, "521456");

        takePassBookPhoto(screen);

        // The Aadhaar number starts the look-up; OK on its details keeps the number for the resubmit.
        lookUp(screen, R.id.tvAsstSecAadhaar, FARMER).findViewById(R.id.btn_dialog_bottom_sheet_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JsonArray registrations = AppTestSupport.backend().table("registrations");
        int before = registrations.size();
        // Unlike the registration form, submit here posts without a confirmation dialog or
        // biometric step.
        screen.findViewById(R.id.btnSubmit).performClick();
        AppTestSupport.await(() -> registrations.size() > before);

        JsonObject sent = registrations.get(before).getAsJsonObject();
        assertEquals(FARMER, Backend.text(sent, "uidNum"));
        assertEquals("KAVITHA PASUPULETI K", Backend.text(sent, "citizenName"));
        assertEquals("9440099999", Backend.text(sent, "mobileNum"));
        assertEquals("UBIN0811122", Backend.text(sent, "ifscCode"));
        assertEquals("UNION BANK OF INDIA", Backend.text(sent, "bankName"));
        assertEquals("520026045", Backend.text(sent, "micrNo"));
        assertEquals("123456789012345", Backend.text(sent, "accountNo"));
        assertEquals("521456", Backend.text(sent, "bankPinCode"));
        assertFalse(Backend.text(sent, "passBookImg").isEmpty());
        // insertedBy is the first argument of loginAs in openFromDashboard.
        assertEquals("234567890124", Backend.text(sent, "insertedBy"));
        // These ids differ from register()'s rbkId and villageId, so they come from the stored
        // login rather than the earlier registration.
        assertEquals("10690101", Backend.text(sent, "rbkId"));
        assertEquals("V1001", Backend.text(sent, "villageId"));
        assertEquals("505", Backend.text(sent, "districtId"));
        assertEquals("4812", Backend.text(sent, "mandalId"));
    }

    /**
     * The IFSC corrected to a code whose look-up is turned down: the resubmit goes without the MICR of
     * the first code. Its answer times out: it is not posted again, and the user sends it again by hand.
     */
    @Test
    public void aResubmitThatTimesOutIsNotPostedAgainAndCarriesNoMicrOfAnEarlierIfsc() throws Exception {
        register();
        Backend backend = AppTestSupport.backend();
        FarmerDataCollectionStatusActivity screen = openFromDashboard();
        type(screen, R.id.tvAsstSecName, "KAVITHA PASUPULETI");
        type(screen, R.id.etMobile, "9440012351");
        // A first IFSC whose look-up succeeds fills a MICR, which the corrected code below must
        // not carry over.
        type(screen, R.id.etBankIfsc, "UBIN0811122");
        AppTestSupport.await(() -> !((EditText) screen.findViewById(R.id.etBankName)).getText().toString().isEmpty());
        Backend.Endpoint lookUp = backend.endpoints.get("getFarmerBankDetails");
        // A rejecting look-up for the corrected IFSC, restored in finally as soon as its toast has
        // been seen.
        backend.endpoints.put("getFarmerBankDetails", body -> Backend.answer(false, "IFSC look-up is unavailable", null));
        try {
            type(screen, R.id.etBankIfsc, "CNRB0004567");
            AppTestSupport.await(() -> "IFSC look-up is unavailable".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            backend.endpoints.put("getFarmerBankDetails", lookUp);
        }
        // With the look-up turned down, the bank name is typed by hand.
        type(screen, R.id.etBankName, "CANARA BANK");
        type(screen, R.id.etBankAcNo, "4567101002233");
        type(screen, R.id.tvPinCode, "521456");
        takePassBookPhoto(screen);
        lookUp(screen, R.id.tvAsstSecAadhaar, FARMER).findViewById(R.id.btn_dialog_bottom_sheet_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The registration endpoint now answers late once; the saved endpoint goes back in the
        // finally block.
        Backend.Endpoint registration = AppTestSupport.answerLateOnce("getFarmerRegistration");
        try {
            JsonArray registrations = backend.table("registrations");
            int before = registrations.size();
            screen.findViewById(R.id.btnSubmit).performClick();
            // The please-retry toast marks the timeout; one new entry then shows the screen did
            // not post again by itself.
            AppTestSupport.await(() -> screen.getString(R.string.please_retry).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(before + 1, registrations.size());
            JsonObject sent = registrations.get(before).getAsJsonObject();
            assertEquals("CNRB0004567", Backend.text(sent, "ifscCode"));
            // The MICR of the first IFSC is gone: the field goes as an empty string with the
            // corrected code.
            assertEquals("", Backend.text(sent, "micrNo"));

            // Only a second submit by hand posts again, which brings the table to two new entries.
            screen.findViewById(R.id.btnSubmit).performClick();
            AppTestSupport.await(() -> registrations.size() == before + 2);
        } finally {
            backend.endpoints.put("getFarmerRegistration", registration);
        }
    }

    /** The pass book card opens the camera (the stand-in answers it) once both permissions are held. */
    private static void takePassBookPhoto(Activity screen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A resolve entry for ACTION_IMAGE_CAPTURE so that the package manager finds a camera
        // activity for the form's capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.standin";
        camera.activityInfo.name = "camera.standin.Capture";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        screen.findViewById(R.id.llBankPassBook).performClick();
        Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Camera.answer builds the result for the captured intent, which the screen keeps as the
        // pass book photo.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, Camera.answer(capture));
    }

    /** Registers the farmer through the stand-in as the registration form sends it; returns the number given. */
    private static String register() throws Exception {
        // The body holds the fields the registration form sends, with rbk, village and cluster ids
        // unlike those of the login the tests use.
        JsonObject body = new JsonObject();
        body.addProperty("uidNum", FARMER);
        body.addProperty("clusterId", "C201");
        body.addProperty("rbkId", "10690201");
        body.addProperty("villageId", "V2001");
        body.addProperty("citizenName", "KAVITHA PASUPULETI");
        body.addProperty("mobileNum", "9440012352");
        body.addProperty("ifscCode", "SBIN0012345");
        body.addProperty("accountNo", "12345678901");
        body.addProperty("panNo", "ABCDE1234F");
        body.addProperty("isAnimalsAvailable", "1");
        Backend backend = AppTestSupport.backend();
        // The endpoint is called directly, and its success flag must be true before the stored
        // entry is read.
        assertTrue(backend.endpoints.get("getFarmerRegistration").answer(body).getAsJsonObject().get("success").getAsBoolean());
        JsonArray registrations = backend.table("registrations");
        // The newest table entry is the one just added, so its registrationNo is the number
        // assigned.
        return Backend.text(registrations.get(registrations.size() - 1).getAsJsonObject(), "registrationNo");
    }

    private static FarmerDataCollectionStatusActivity openFromDashboard() {
        AppTestSupport.loginAs("234567890124", "C101");
        // Logged in as in the other tests, the dashboard's card starts the status screen, which is
        // then built from that intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_farmer_reg_status).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FarmerDataCollectionStatusActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(FarmerDataCollectionStatusActivity.class, started).setup().get();
    }

    /** Types the number into the field, which starts the look-up; returns the details dialog that it opens. */
    private static Dialog lookUp(Activity screen, int field, String number) {
        // The dialog shown before typing is kept so the wait can tell the look-up's dialog from an
        // earlier one, and tvTitle marks the details sheet.
        Dialog shown = ShadowDialog.getLatestDialog();
        type(screen, field, number);
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Reads a view's text from a dialog, for the details sheet and the AlertDialog message alike.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
