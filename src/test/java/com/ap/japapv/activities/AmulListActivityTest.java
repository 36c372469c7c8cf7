/*
 * Robolectric tests that drive AmulListActivity against the shared test backend. Each test logs in
 * as volunteer 234567890124 of cluster C101 and opens the list from MainActivity's card, then taps
 * rows, fills the family dialog and submits. The backend's tables and endpoints last across tests
 * in one JVM, so tests count amul_invitations before and after acting rather than assuming a size.
 * Anything a test changes in the backend is put back in a finally block.
 */
package com.ap.japapv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;
import com.ap.japapv.stubs.Backend;
import com.ap.japapv.stubs.Camera;
import com.ap.japapv.utils.Preferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Job 12: the village meeting invitation, opened from the dashboard's card. */
@RunWith(RobolectricTestRunner.class)
public class AmulListActivityTest {

    private AmulListActivity list;

    @Before
    public void openFromDashboard() {
        // The clusterId that is later asserted as C101 on a stored invitation comes from this
        // login.
        AppTestSupport.loginAs("234567890124", "C101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only records the Intent it starts, because Robolectric does not launch it;
        // open then builds the activity from that Intent, extras included.
        main.findViewById(R.id.card_amulmeet).performClick();
        list = open(shadowOf(main).getNextStartedActivity());
    }

    private static AmulListActivity open(Intent intent) {
        AmulListActivity activity = Robolectric.buildActivity(AmulListActivity.class, intent).setup().get();
        RecyclerView rows = activity.findViewById(R.id.householddetails);
        // Rows load asynchronously, so the activity is returned only once the adapter is set and
        // at least one row is attached.
        AppTestSupport.await(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        return activity;
    }

    /** The owners' list row (a card) of this name: rows show "Name : Padma Kondapalli". */
    private static View row(AmulListActivity activity, String name) {
        RecyclerView rows = activity.findViewById(R.id.householddetails);
        // Only attached child views are searched, so a row outside the layout is not found and the
        // lookup ends in an AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tvName)).getText().toString().endsWith(name)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String status(AmulListActivity activity, String name) {
        // tvcows holds the row's "Status : Pending" or "Status : Completed" text, which is what
        // the first test reads from it.
        return ((TextView) row(activity, name).findViewById(R.id.tvcows)).getText().toString();
    }

    /** Searches the owner by name and taps the row. */
    private void tap(String owner) {
        ((EditText) list.findViewById(R.id.search_members_edt)).setText(owner.split(" ")[0]);
        RecyclerView rows = list.findViewById(R.id.householddetails);
        // The search uses only the first name, for example "Padma" for "Padma Kondapalli", and
        // waits until the filter leaves exactly one row; a first name shared by two owners would
        // run into await's 15 s limit and fail.
        AppTestSupport.await(() -> rows.getChildCount() == 1);
        row(list, owner).performClick();
    }

    /** Taps the owner's row and picks the member in the family dialog that opens. */
    private Dialog openFamily(String owner, String member) {
        tap(owner);
        // Waiting for etmobilenumber tells the family dialog apart from any other dialog that
        // became the latest one first.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.etmobilenumber) != null);
        Dialog family = ShadowDialog.getLatestDialog();
        ListView members = family.findViewById(R.id.listview);
        for (int i = 0; i < members.getCount(); i++) {
            // Each position's view is built through the adapter, and its radio is clicked when the
            // label equals member exactly; with no match nothing is selected, and the dialog is
            // still returned.
            RadioButton radio = members.getAdapter().getView(i, null, members).findViewById(R.id.selection_checkbox);
            if (radio.getText().toString().equals(member)) {
                radio.performClick();
            }
        }
        return family;
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static String text(Dialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getText().toString();
    }

    /** Types the bank details (waiting for the IFSC look-up) and the counts that no row fills in. */
    private static void fill(Dialog family) {
        type(family, R.id.etaccountno, "30012345678");
        // The account number is typed twice so that the re-entry field matches.
        type(family, R.id.etReBankAcNo, "30012345678");
        type(family, R.id.etifsccode, "SBIN0012345");
        // The IFSC look-up fills in the bank name asynchronously, so the helper waits for its
        // answer before moving on.
        AppTestSupport.await(() -> text(family, R.id.etbankname).equals("STATE BANK OF INDIA"));
        type(family, R.id.etanimalscount, "3");
        type(family, R.id.etmilkquantity3, "12");
        type(family, R.id.etmilkquantity, "4");
        type(family, R.id.etmilkquantity2, "8");
    }

    /** Takes the passbook photo through the camera stand-in. */
    private void capture(Dialog family) throws Exception {
        family.findViewById(R.id.captureimg).performClick();
        Intent capture = shadowOf(list).getNextStartedActivityForResult().intent;
        // Camera.answer builds the result Intent for the capture request, and it is delivered as
        // RESULT_OK, as if the camera app had returned.
        shadowOf(list).receiveResult(capture, Activity.RESULT_OK, Camera.answer(capture));
    }

    @Test
    public void completeInvitationIsStoredAndTheOwnerShowsCompleted() throws Exception {
        // The owner starts as Pending, so the Completed status seen later can only come from this
        // submission.
        assertEquals("Status : Pending", status(list, "Padma Kondapalli"));
        Dialog family = openFamily("Padma Kondapalli", "PADMA KONDAPALLI");
        assertEquals("9440012345", text(family, R.id.etmobilenumber));
        fill(family);
        capture(family);

        // invitations is the backend's live table, so an entry added by the submit appears in it;
        // sent marks the index the new entry will take.
        JsonArray invitations = AppTestSupport.backend().table("amul_invitations");
        int sent = invitations.size();
        family.findViewById(R.id.btnDeleteFamilyMember).performClick();
        // An AlertDialog becoming the latest dialog marks the submit's answer, and the stored
        // entry is read only after that.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        JsonObject invitation = invitations.get(sent).getAsJsonObject();
        // uidNum and HH_ID come from the selected member and household, not from a form field.
        assertEquals("523418762015", invitation.get("uidNum").getAsString());
        assertEquals("HH1001", invitation.get("HH_ID").getAsString());
        assertEquals("C101", invitation.get("clusterId").getAsString());
        for (Object[] field : new Object[][]{{"mobileNumber", R.id.etmobilenumber}, {"bankAccountNumber", R.id.etaccountno},
                {"ifscCode", R.id.etifsccode}, {"bankName", R.id.etbankname}, {"branchName", R.id.etbranchName},
                {"noOfBuffaloFemale", R.id.etbuffalofemale}, {"noOfCowsFemale", R.id.etcowsfemale},
                {"noOfMilchAnimals", R.id.etanimalscount}, {"potentialMilkQuantity", R.id.etmilkquantity3},
                {"mikPotentialCow", R.id.etmilkquantity}, {"mikPotentialBuffalo", R.id.etmilkquantity2}}) {
            // Each pair names a payload key and the field whose shown text it must equal, so what
            // the dialog displays and what is stored agree.
            assertEquals(text(family, (Integer) field[1]), invitation.get((String) field[0]).getAsString());
        }
        // A non-empty bankBookCopy shows that the captured photo was sent with the submission.
        assertFalse(invitation.get("bankBookCopy").getAsString().isEmpty());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The alert's positive button starts the list again, and the reopened list must show the
        // owner as Completed.
        AmulListActivity reopened = open(shadowOf(list).getNextStartedActivity());
        assertEquals("Status : Completed", status(reopened, "Padma Kondapalli"));
    }

    @Test
    public void anOwnerWithoutAMobileNumberShowsNoneInARowThatShowedAnother() {
        // The member object comes from the live households table, so editing it changes what the
        // backend answers.
        JsonObject suresh = Backend.select(AppTestSupport.backend().table("households"), "HH_ID", "HH1003").get(0)
                .getAsJsonObject().getAsJsonArray("members").get(0).getAsJsonObject();
        // remove returns the old value, which the finally block puts back for later tests.
        JsonElement mobile = suresh.remove("MOBILE_NO");
        try {
            AmulListActivity reloaded = open(list.getIntent());
            ((EditText) reloaded.findViewById(R.id.search_members_edt)).setText("suresh");
            RecyclerView rows = reloaded.findViewById(R.id.householddetails);
            AppTestSupport.await(() -> rows.getChildCount() == 1);
            // With MOBILE_NO gone, tvbuffaloes must be empty rather than keeping text from the
            // owner this recycled row view showed before the search.
            assertEquals("", ((TextView) row(reloaded, "Suresh Babu").findViewById(R.id.tvbuffaloes)).getText().toString());
        } finally {
            suresh.add("MOBILE_NO", mobile);
        }
    }

    @Test
    public void invalidIfscFormatStopsWithItsMessage() {
        Dialog family = openFamily("Suresh Babu", "SURESH BABU");
        type(family, R.id.etaccountno, "30012345678");
        type(family, R.id.etReBankAcNo, "30012345678");
        // This code has ten characters, one short of the 11-character "SBIN0012345" that fill
        // uses, so the format check rejects it and nothing is stored.
        type(family, R.id.etifsccode, "SBIN001234");
        int sent = AppTestSupport.backend().table("amul_invitations").size();
        family.findViewById(R.id.btnDeleteFamilyMember).performClick();
        // The expected text, double space included, must match the toast exactly.
        assertEquals("Please Enter Correct  IFSC Code", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AppTestSupport.backend().table("amul_invitations").size());
    }

    @Test
    public void aadhaarSearchOfAnUnknownNumberShowsTheServersReason() {
        list.findViewById(R.id.btnaddricecard).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        type(search, R.id.search_members_edt, "612345678904");
        search.findViewById(R.id.btnGetDetails).performClick();
        AppTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast carries the server's own message for an unknown number, and the result card
        // stays hidden.
        assertEquals("No family found for this Aadhaar number in your cluster", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.cardamul).getVisibility());
    }

    @Test
    public void aRowOpensItsFamilyAfterTheAadhaarSearchIsClosed() {
        list.findViewById(R.id.btnaddricecard).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        type(search, R.id.search_members_edt, "523418762117");
        search.findViewById(R.id.btnGetDetails).performClick();
        AppTestSupport.await(() -> search.findViewById(R.id.cardamul).getVisibility() == View.VISIBLE);
        search.findViewById(R.id.imv_close).performClick();
        // A row must still open its family after the search dialog is closed, and the dialog must
        // show that family's own mobile number.
        Dialog family = openFamily("Suresh Babu", "SURESH BABU");
        assertEquals("9440012350", text(family, R.id.etmobilenumber));
    }

    @Test
    public void aPhotoTakenForAnEarlierFamilyIsNotSentForTheNext() throws Exception {
        Dialog earlier = openFamily("Saraswathi Golla", "SARASWATHI GOLLA");
        // The photo taken for the earlier family must not count for Suresh Babu, whose dialog is
        // filled but never given a photo.
        capture(earlier);
        earlier.findViewById(R.id.imv_close).performClick();
        Dialog family = openFamily("Suresh Babu", "SURESH BABU");
        fill(family);
        int sent = AppTestSupport.backend().table("amul_invitations").size();
        family.findViewById(R.id.btnDeleteFamilyMember).performClick();
        assertEquals("Please Capture Passbook Image", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AppTestSupport.backend().table("amul_invitations").size());
    }

    @Test
    public void aSubmissionTheServerRefusesKeepsTheFormAndStoresNothing() throws Exception {
        Dialog family = openFamily("Suresh Babu", "SURESH BABU");
        fill(family);
        capture(family);
        // the session ends on the server while the form is filled in
        AppTestSupport.backend().tokens.remove(Preferences.getIns().getAccessToken(list));
        // The token is dropped only on the backend, so the app still sends it and the server
        // refuses the call.
        int sent = AppTestSupport.backend().table("amul_invitations").size();
        // Clearing earlier toasts makes the wait below end only on a toast raised by this submit.
        ShadowToast.reset();
        family.findViewById(R.id.btnDeleteFamilyMember).performClick();
        AppTestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The dialog stays open with what was typed, and no invitation is stored.
        assertTrue(family.isShowing());
        assertEquals(sent, AppTestSupport.backend().table("amul_invitations").size());
    }

    /**
     * No request the app sends makes the stand-in fail with a server error, so the endpoint is
     * swapped for one that throws, which the stand-in answers with 500 and its {success, message}
     * body.
     */
    @Test
    public void aServerErrorOnTheListOrTheFamilyLookupIsShownAndFreesTheScreen() {
        Map<String, Backend.Endpoint> endpoints = AppTestSupport.backend().endpoints;
        Backend.Endpoint failing = body -> {
            throw new IllegalStateException("database unavailable");
        };
        // Map.put returns the handler it replaces, which is kept for the finally block.
        Backend.Endpoint lookup = endpoints.put("getamulfamilydetails", failing);
        Backend.Endpoint owners = endpoints.put("getamuldetails", failing);
        try {
            // Tapping a row runs the family lookup, which now fails and must show please_retry.
            tap("Suresh Babu");
            AppTestSupport.await(() -> list.getString(R.string.please_retry).equals(ShadowToast.getTextOfLatestToast()));

            // A new list activity requests getamuldetails as it starts; that request now fails and
            // must show "Internal Server Error".
            Robolectric.buildActivity(AmulListActivity.class).setup();
            AppTestSupport.await(() -> "Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
            // The dialog shown while loading must be dismissed after the failure, so that the
            // screen can be used again.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Both handlers are restored so that later tests in this JVM get normal answers.
            endpoints.put("getamulfamilydetails", lookup);
            endpoints.put("getamuldetails", owners);
        }
    }
}
