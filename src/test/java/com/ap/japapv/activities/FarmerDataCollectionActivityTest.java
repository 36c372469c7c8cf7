/*
 * Robolectric tests that drive FarmerDataCollectionActivity through its views, from opening a
 * household's form to the registration the backend receives. Each test opens the form with a
 * CITIZEN_DATA extra, either from a farmers-list row or built from an Aadhaar number. It then
 * fills the fields with setText and clicks through AlertDialogs, using AppTestSupport.await for
 * the asynchronous family-member, bank and registration answers. The biometric step is passed by
 * handing the form RESULT_OK for the DeviceSelection activity it started, and the posted JSON is
 * read from the backend's "registrations" table. Tests that replace a backend endpoint put the
 * saved one back in a finally block, so the replacement ends even when an assertion fails.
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
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;
import com.ap.japapv.rdservices.DeviceSelection;
import com.ap.japapv.stubs.Backend;
import com.ap.japapv.stubs.Camera;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Job 6: a farmer's data collected, authenticated and registered; the form's rules. */
@RunWith(RobolectricTestRunner.class)
public class FarmerDataCollectionActivityTest {

    @Test
    public void completeRegistrationReachesTheStandInAndTheListShowsTheNewStatus() throws Exception {
        // Opens the list first so the registered counter can be read before the registration; the
        // last check expects exactly one more.
        FarmersListActivity list = FarmersListActivityTest.open();
        // The counter is parsed as a number, so if it shows "4" here, the list reopened after the
        // registration must show "5".
        int registered = Integer.parseInt(FarmersListActivityTest.text(list, R.id.tvFarmersRegistered));
        // SARASWATHI GOLLA (HH1002), known by Aadhaar: her name, mobile, IFSC and account come prefilled
        FarmersListActivityTest.rows(list).get(1).findViewById(R.id.cvCitizen).performClick();
        // The row click only records the started intent; the form is built from it below, so it
        // receives the same parcelable citizen the list passed.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("523418762043", ((com.ap.japapv.model.citigens.Result) started.getParcelableExtra("CITIZEN_DATA")).getUIDNUM());
        // setup() runs create, start and resume, which is when the form asks for the family
        // members that pickMember waits on.
        FarmerDataCollectionActivity form = Robolectric.buildActivity(FarmerDataCollectionActivity.class, started).setup().get();
        pickMember(form, 0);
        // The bank fields are filled asynchronously after the member is picked; waiting on the
        // bank name keeps the name and branch checks from racing the prefill.
        AppTestSupport.await(() -> !text(form, R.id.etBankName).isEmpty());
        assertEquals("SARASWATHI GOLLA", text(form, R.id.tvAsstSecName));
        assertEquals("UNION BANK OF INDIA", text(form, R.id.etBankName));
        assertEquals("IBRAHIMPATNAM", text(form, R.id.etBankBranch));

        // Three female buffaloes and one female cow against two milch buffaloes and one milch cow:
        // neither milch count exceeds its female count, so the count rule passes.
        fillAnimals(form, "3", "1", "2", "1");
        // Row 1 of the vendor picker; the payload later carries previousMilkVendorId "1" for this
        // choice.
        pick(form, R.id.cvMilkVendor, 1);
        assertEquals("HERITAGE DAIRY", text(form, R.id.tvPreviousMilkVendor));
        type(form, R.id.etNoOfLitersPoured, "5");
        pick(form, R.id.cvcaste, 1);
        assertEquals("BC", text(form, R.id.tvcaste));
        // Only the confirmation is typed: the account number itself is prefilled, and the
        // payload's accountNo equal to this value shows the two matched.
        type(form, R.id.etReBankAcNo, "081110100012345");
        type(form, R.id.etPancard, "ABCDE1234F");
        type(form, R.id.tvPinCode, "521456");
        takePassBookPhoto(form);

        // Submit opens a confirmation dialog; its OK starts DeviceSelection for a result, carrying
        // the farmer's Aadhaar number as AADHAAR_NO.
        click(form, R.id.btnSubmit);
        clickOk();
        Intent biometric = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(DeviceSelection.class.getName(), biometric.getComponent().getClassName());
        assertEquals("523418762043", biometric.getStringExtra("AADHAAR_NO"));
        // The table size is recorded before the biometric result, because only that result makes
        // the form post; the entry at index before is then this registration.
        JsonArray registrations = AppTestSupport.backend().table("registrations");
        int before = registrations.size();
        // An OK result with an empty intent is enough for the form to treat authentication as
        // passed and send the registration.
        shadowOf(form).receiveResult(biometric, Activity.RESULT_OK, new Intent());
        AppTestSupport.await(() -> registrations.size() > before);

        JsonObject sent = registrations.get(before).getAsJsonObject();
        assertEquals("523418762043", Backend.text(sent, "uidNum"));
        assertEquals("C101", Backend.text(sent, "clusterId"));
        assertEquals("SARASWATHI GOLLA", Backend.text(sent, "citizenName"));
        // The IFSC and MICR were never typed: both come from the prefilled bank details of this
        // Aadhaar-known member.
        assertEquals("UBIN0811122", Backend.text(sent, "ifscCode"));
        assertEquals("520026045", Backend.text(sent, "micrNo"));
        assertEquals("081110100012345", Backend.text(sent, "accountNo"));
        assertEquals("ABCDE1234F", Backend.text(sent, "panNo"));
        assertEquals("521456", Backend.text(sent, "bankPinCode"));
        assertEquals("3", Backend.text(sent, "noOfBuffaloFemale"));
        assertEquals("2", Backend.text(sent, "noOfMilchAnimalsBuffalo"));
        assertEquals("1", Backend.text(sent, "previousMilkVendorId"));
        assertEquals("5", Backend.text(sent, "noOfLitres"));
        assertEquals("2", Backend.text(sent, "mentorId"));
        // isAnimalsAvailable "1" and isMigrated "0" follow the chipYes and chipMigratedNo clicks
        // made in fillAnimals.
        assertEquals("1", Backend.text(sent, "isAnimalsAvailable"));
        assertEquals("0", Backend.text(sent, "isMigrated"));
        assertFalse(Backend.text(sent, "passBookImg").isEmpty());

        // The success dialog appears only after the backend answers; startsWith allows further
        // text after the fixed opening.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message(ShadowDialog.getLatestDialog()).startsWith("Farmer registered successfully"));
        clickOk();
        // OK on the success dialog starts FarmersListActivity, which is then built from that
        // intent to check the refreshed counters.
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(FarmersListActivity.class.getName(), back.getComponent().getClassName());
        FarmersListActivity after = Robolectric.buildActivity(FarmersListActivity.class, back).setup().get();
        // The list loads asynchronously; a non-empty farmers counter shows it has answered before
        // the registered counter is read.
        AppTestSupport.await(() -> !FarmersListActivityTest.text(after, R.id.tvFarmers).isEmpty());
        assertEquals(String.valueOf(registered + 1), FarmersListActivityTest.text(after, R.id.tvFarmersRegistered));
        assertEquals("Farmer registration pending at mentor",
                ((TextView) FarmersListActivityTest.rows(after).get(1).findViewById(R.id.tvStatusUpdate)).getText().toString());
    }

    @Test
    public void rulesStopTheSubmitWithTheirMessages() {
        // Opened straight from the Aadhaar number, without the farmers list, by the open helper.
        FarmerDataCollectionActivity form = open("523418762015");
        // ANITHA KONDAPALLI, not known by Aadhaar: bank details typed by hand
        pickMember(form, 2);
        // This member has no prefilled bank, so the wait is on the name field rather than on the
        // bank name.
        AppTestSupport.await(() -> text(form, R.id.tvAsstSecName).equals("ANITHA KONDAPALLI"));
        // Typing the IFSC starts the look-up; for this code the form answers with the invalid-IFSC
        // toast and leaves the bank fields to the user.
        type(form, R.id.etBankIfsc, "ABCD0123456");
        AppTestSupport.await(() -> "Invalid IFSC Code".equals(ShadowToast.getTextOfLatestToast()));

        // One female cow but two milch cows: submit stops on the count rule with a dialog instead
        // of the confirmation.
        fillAnimals(form, "2", "1", "1", "2");
        click(form, R.id.btnSubmit);
        assertEquals("Milch Cows Count should be less than or equal to Female Cows Count.", message(ShadowDialog.getLatestDialog()));
        clickOk();

        // "Yes" with no animal counted: the note's OK reopens the form for the same farmer
        fillAnimals(form, "0", "0", "0", "0");
        click(form, R.id.btnSubmit);
        clickOk();
        // The note's OK starts the form again for a result, and its CITIZEN_DATA carries the same
        // Aadhaar number.
        Intent reopened = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("523418762015", ((com.ap.japapv.model.citigens.Result) reopened.getParcelableExtra("CITIZEN_DATA")).getUIDNUM());

        fillAnimals(form, "2", "1", "1", "1");
        // Row 0 of the vendor picker sets the litres poured to "0" without typing it.
        pick(form, R.id.cvMilkVendor, 0);
        assertEquals("0", text(form, R.id.etNoOfLitersPoured));
        // The account number and its confirmation differ only in the last digit, which is enough
        // for the mismatch toast.
        type(form, R.id.etBankAcNo, "30123456789");
        type(form, R.id.etReBankAcNo, "30123456780");
        click(form, R.id.btnSubmit);
        assertEquals("Confirm Bank A/c No Should be Same", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivityForResult removes what it returns, so null here means the mismatch
        // started nothing new, in particular no biometric step.
        assertTrue(shadowOf(form).getNextStartedActivityForResult() == null);
    }

    @Test
    public void aMigratedFamilyIsRegisteredAsMigratedWithNoAnimals() {
        FarmerDataCollectionActivity form = open("523418762015");
        // PADMA KONDAPALLI, known by Aadhaar: her name, mobile and bank come prefilled
        pickMember(form, 0);
        AppTestSupport.await(() -> !text(form, R.id.etBankName).isEmpty());
        // Migrated "Yes" with no animal counts typed; the payload then carries isMigrated "1" and
        // isAnimalsAvailable "0".
        form.findViewById(R.id.chipMigratedYes).performClick();

        JsonObject sent = authenticateAndSubmit(form);
        assertEquals("523418762015", Backend.text(sent, "uidNum"));
        assertEquals("1", Backend.text(sent, "isMigrated"));
        assertEquals("0", Backend.text(sent, "isAnimalsAvailable"));
    }

    /**
     * The IFSC look-up turned down, so the bank's name and branch are typed by hand: the registration
     * goes without a MICR code. Its answer then times out: it is not posted again, and the user is told.
     */
    @Test
    public void aRegistrationAfterARejectedIfscLookUpGoesWithoutAMicrAndATimeoutDoesNotPostItAgain() throws Exception {
        Backend backend = AppTestSupport.backend();
        FarmerDataCollectionActivity form = open("523418762015");
        // ANITHA KONDAPALLI, not known by Aadhaar
        pickMember(form, 2);
        AppTestSupport.await(() -> text(form, R.id.tvAsstSecName).equals("ANITHA KONDAPALLI"));
        // The original look-up endpoint is kept so the finally block can put it back after the
        // rejecting one has been used.
        Backend.Endpoint lookUp = backend.endpoints.get("getFarmerBankDetails");
        // A failure answer whose message the form shows as a toast; the bank name and branch stay
        // for the user to type.
        backend.endpoints.put("getFarmerBankDetails", body -> Backend.answer(false, "IFSC look-up is unavailable", null));
        try {
            type(form, R.id.etBankIfsc, "CNRB0004567");
            AppTestSupport.await(() -> "IFSC look-up is unavailable".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            backend.endpoints.put("getFarmerBankDetails", lookUp);
        }
        type(form, R.id.etBankName, "CANARA BANK");
        type(form, R.id.etBankBranch, "GOLLAPUDI");
        fillAnimals(form, "2", "1", "1", "1");
        pick(form, R.id.cvMilkVendor, 0);
        type(form, R.id.etBankAcNo, "4567101002299");
        type(form, R.id.etReBankAcNo, "4567101002299");
        type(form, R.id.tvPinCode, "521456");
        takePassBookPhoto(form);

        // answerLateOnce replaces the registration endpoint and returns the one it replaced, which
        // the finally block restores.
        Backend.Endpoint registration = AppTestSupport.answerLateOnce("getFarmerRegistration");
        try {
            JsonArray registrations = backend.table("registrations");
            int before = registrations.size();
            JsonObject sent = authenticateAndSubmit(form);
            assertEquals("CNRB0004567", Backend.text(sent, "ifscCode"));
            assertEquals("CANARA BANK", Backend.text(sent, "bankName"));
            // With no successful IFSC look-up there is no MICR, and the field is sent as an empty
            // string.
            assertEquals("", Backend.text(sent, "micrNo"));
            // The please-retry toast marks the timeout; one new entry after it shows the form did
            // not post the registration a second time.
            AppTestSupport.await(() -> form.getString(R.string.please_retry).equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(before + 1, registrations.size());
        } finally {
            backend.endpoints.put("getFarmerRegistration", registration);
        }
    }

    @Test
    public void aFamilyListAnsweredWithoutMembersShowsTheNoteAndGoesBack() {
        Backend backend = AppTestSupport.backend();
        Backend.Endpoint members = backend.endpoints.get("getFamilyMembersList");
        // A success answer with no data: the form shows its message in a dialog instead of a
        // member list.
        backend.endpoints.put("getFamilyMembersList", body -> Backend.answer(true, "No family members found", null));
        try {
            FarmerDataCollectionActivity form = open("523418762015");
            AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            assertEquals("No family members found", message(ShadowDialog.getLatestDialog()));
            clickOk();
            // OK on that note starts MainActivity and finishes the form.
            assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
            assertTrue(form.isFinishing());
        } finally {
            backend.endpoints.put("getFamilyMembersList", members);
        }
    }

    /** The form for the household of this Aadhaar number, as the C101 volunteer opens it from the farmers list. */
    private static FarmerDataCollectionActivity open(String uidNum) {
        // Logs in under cluster C101, which the registration later carries as clusterId.
        AppTestSupport.loginAs("234567890124", "C101");
        // Only UID_NUM is given; every other field of the Result stays as Gson leaves fields whose
        // keys are absent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FarmerDataCollectionActivity.class)
                .putExtra("CITIZEN_DATA", new Gson().fromJson("{\"UID_NUM\":\"" + uidNum + "\"}", com.ap.japapv.model.citigens.Result.class));
        return Robolectric.buildActivity(FarmerDataCollectionActivity.class, intent).setup().get();
    }

    /** Submits the valid form, passes the biometric step and returns the registration that reaches the stand-in. */
    private static JsonObject authenticateAndSubmit(FarmerDataCollectionActivity form) {
        // Same submit, confirm, biometric and wait sequence as the first test, for forms already
        // filled as a test needs.
        click(form, R.id.btnSubmit);
        clickOk();
        Intent biometric = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(DeviceSelection.class.getName(), biometric.getComponent().getClassName());
        JsonArray registrations = AppTestSupport.backend().table("registrations");
        int before = registrations.size();
        shadowOf(form).receiveResult(biometric, Activity.RESULT_OK, new Intent());
        AppTestSupport.await(() -> registrations.size() > before);
        return registrations.get(before).getAsJsonObject();
    }

    /** Waits for the family members and ticks the member's radio button. */
    private static void pickMember(FarmerDataCollectionActivity form, int position) {
        ListView members = form.findViewById(R.id.listview);
        // The adapter is set only once the family members have been answered, so the member views
        // cannot be built before that.
        AppTestSupport.await(() -> members.getAdapter() != null);
        ((RadioButton) members.getAdapter().getView(position, null, members).findViewById(R.id.selection_checkbox)).setChecked(true);
    }

    /** Not migrated, has animals: female buffaloes and cows, milch buffaloes and cows, and the milk potentials. */
    private static void fillAnimals(Activity form, String buffaloFemale, String cowFemale, String milchBuffalo, String milchCows) {
        // The migrated "No" chip is clicked first, then animals "Yes", before the counts are
        // typed.
        form.findViewById(R.id.chipMigratedNo).performClick();
        form.findViewById(R.id.chipYes).performClick();
        // Male counts are always 0 and the milk potentials always 8 and 4; only the female and
        // milch counts vary between calls.
        type(form, R.id.etbuffalomale, "0");
        type(form, R.id.etBuffalofemale, buffaloFemale);
        type(form, R.id.etCowsMale, "0");
        type(form, R.id.etCowFemale, cowFemale);
        type(form, R.id.MilchAnimalBuffaloCount, milchBuffalo);
        type(form, R.id.etMilchAnimalCows, milchCows);
        type(form, R.id.etBuffaloMilkPotential, "8");
        type(form, R.id.etCowMilkPotential, "4");
    }

    /** Opens a picker card's list from the stand-in and picks the row. */
    private static void pick(Activity form, int card, int position) {
        // The dialog shown before the click is kept so the wait can tell the picker's dialog from
        // an earlier one; the list_selection check makes sure it is the list.
        Dialog shown = ShadowDialog.getLatestDialog();
        click(form, card);
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != shown && ShadowDialog.getLatestDialog().findViewById(R.id.list_selection) != null);
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection);
        // The row's view, position and id are passed as performItemClick expects, with the id
        // equal to the position.
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
    }

    /**
     * The pass book card opens the camera (the stand-in answers it). The form's FileProvider branch
     * is that of API 24-28: Robolectric has no MediaStore provider for the API 29+ branch.
     */
    private static void takePassBookPhoto(Activity form) throws Exception {
        // Both permissions are granted up front so the click goes straight to the camera intent
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered only for the click and restored in finally, so a failing click still
        // leaves the real value for the rest of the test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            form.findViewById(R.id.llBankPassBook).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        // Camera.answer builds the result for this capture intent, which the form takes as the
        // pass book photo.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, Camera.answer(capture));
    }

    /** Clicks and lets the main looper run what the click posts (ButterKnife's debounce is reset by a post). */
    private static void click(Activity form, int id) {
        form.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, so the next click or dialog check
        // sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the message view of the platform AlertDialog layout.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    private static String text(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }
}
