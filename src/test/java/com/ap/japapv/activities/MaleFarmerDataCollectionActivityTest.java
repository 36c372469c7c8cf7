/*
 * Drives the male farmer data collection flow end to end under Robolectric. The main test logs in,
 * opens the farmer list from the dashboard card, opens the form for one farmer, fills and submits
 * it, then checks the stored backend row and the refreshed list. Each test logs in through
 * AppTestSupport, which also exposes the stubbed backend's tables, so row counts are read before a
 * submission and compared after it. The fill helper maps positional values to field ids in a fixed
 * order. awaitAlert polls until an alert with a given message is showing before the test taps its
 * buttons.
 */
package com.ap.japapv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;
import com.ap.japapv.model.responses.male.Result;
import com.ap.japapv.utils.Preferences;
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

/** Job 9: male farmer data collection, from the dashboard card to the refreshed list. */
@RunWith(RobolectricTestRunner.class)
public class MaleFarmerDataCollectionActivityTest {

    /**
     * Row label that AppTestSupport.awaitRow looks for in the farmer list.
     */
    private static final String FARMER = "Suresh Babu";

    @Test
    public void completeSubmissionReachesTheBackendAndTheListShowsTheFarmerCompleted() {
        // The volunteer id and cluster used here reappear in the submitted JSON below as
        // insertedBy and clusterId.
        AppTestSupport.loginAs("234567890124", "C101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_male_farmer_reg).performClick();
        // The dashboard click only records an Intent, so the test follows the navigation by
        // building the next activity from it itself.
        MaleFarmersListActivity list = Robolectric.buildActivity(MaleFarmersListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View row = AppTestSupport.awaitRow(list, FARMER);
        // Before submission the row shows the pending status; the final assertion expects the same
        // row to read as completed.
        assertEquals("Farmer's Data to be collected", ((TextView) row.findViewById(R.id.tvStatusUpdate)).getText().toString());
        row.performClick();

        MaleFarmerDataCollectionActivity form = Robolectric.buildActivity(MaleFarmerDataCollectionActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("SURESH BABU", ((TextView) form.findViewById(R.id.tvFarmerName)).getText().toString());
        // The form masks the number: of 523418762117 it keeps the first two and last four digits,
        // giving 52XXXXXX2117.
        assertEquals("52XXXXXX2117", ((TextView) form.findViewById(R.id.tvAadhaar)).getText().toString());
        form.findViewById(R.id.cvcaste).performClick();
        // The caste picker is a dialog holding a list view, so the wait covers both the dialog and
        // its list before the list is read.
        AppTestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.list_selection) != null);
        ListView castes = ShadowDialog.getLatestDialog().findViewById(R.id.list_selection);
        // Picks the caste at position 1; no caste key appears among the values asserted in the
        // submitted JSON.
        castes.performItemClick(castes.getAdapter().getView(1, null, castes), 1, 1);
        // In fill's id order: mobile, buffalo male 1, female 3, milch 2, potential 8, quantity 6,
        // then cow male 0, female 2, milch 1, potential 5, quantity 4; the JSON below repeats each
        // value under its own key.
        fill(form, "9876543210", "1", "3", "2", "8", "6", "0", "2", "1", "5", "4");
        // Counting first lets the assertion hold however many rows seed data or earlier tests left
        // in the table.
        int stored = AppTestSupport.backend().table("male_farmer_data").size();
        form.findViewById(R.id.btnSubmit).performClick();

        AlertDialog done = awaitAlert("Farmer's data submitted successfully");
        JsonArray data = AppTestSupport.backend().table("male_farmer_data");
        assertEquals(stored + 1, data.size());
        JsonObject sent = data.get(stored).getAsJsonObject();
        // Compared as a whole string, so the key order of the serialised row matters as well as
        // the values; houseHoldId, rbkId, villageId and pmentor_id are not typed into the form.
        assertEquals("{\"uidNum\":\"523418762117\",\"mobileNum\":\"9876543210\",\"insertedBy\":\"234567890124\","
                + "\"milkPotentialBuffalo\":\"8\",\"milkPotentialCow\":\"5\",\"noOfBuffaloFemale\":\"3\","
                + "\"noOfBuffaloMale\":\"1\",\"noOfWhiteCattleFemale\":\"2\",\"noOfWhiteCattleMale\":\"0\","
                + "\"noOfMilchAnimalsCow\":\"1\",\"milkQuantityCow\":\"4\",\"noOfMilchAnimalsBuffalo\":\"2\","
                + "\"milkQuantityBuffalo\":\"6\",\"clusterId\":\"C101\",\"houseHoldId\":\"HH1003\",\"rbkId\":\"10690101\","
                + "\"villageId\":\"V1001\",\"pmentor_id\":\"2\"}", sent.toString());

        // Tapping OK on the success alert is what starts the list again; idling the main looper
        // runs the queued click work before the started intent is read.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(form).getNextStartedActivity();
        assertEquals(MaleFarmersListActivity.class.getName(), back.getComponent().getClassName());
        // The refreshed list is built from the intent the form started, and must show the farmer
        // as completed.
        MaleFarmersListActivity refreshed = Robolectric.buildActivity(MaleFarmersListActivity.class, back).setup().get();
        assertEquals("Farmer Data Collection Completed",
                ((TextView) AppTestSupport.awaitRow(refreshed, FARMER).findViewById(R.id.tvStatusUpdate)).getText().toString());
    }

    @Test
    public void missingCountStopsWithItsMessage() {
        AppTestSupport.loginAs("234567890124", "C101");
        // A farmer record built straight from JSON, so the form opens without passing through the
        // list; the keys are those Result deserialises.
        Result farmer = new Gson().fromJson("{\"UID_NUM\":\"523418762117\",\"CITIZEN_NAME\":\"SURESH BABU\","
                + "\"HOUSEHOLD_ID\":\"HH1003\",\"VERIFY_STATUS\":\"0\"}", Result.class);
        MaleFarmerDataCollectionActivity form = Robolectric.buildActivity(MaleFarmerDataCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MaleFarmerDataCollectionActivity.class)
                        .putExtra("CITIZEN_DATA", farmer)).setup().get();
        // Same values as the full submission except the eighth, the female cow count, which is
        // left blank; no caste is picked in this test.
        fill(form, "9876543210", "1", "3", "2", "8", "6", "0", "", "1", "5", "4");
        int stored = AppTestSupport.backend().table("male_farmer_data").size();
        form.findViewById(R.id.btnSubmit).performClick();
        // Awaiting a condition that is already true serves as a settle step before the toast is
        // read.
        AppTestSupport.await(() -> true);

        assertEquals("Please enter number of female cows", ShadowToast.getTextOfLatestToast());
        // The table size is unchanged, so nothing reached the backend.
        assertEquals(stored, AppTestSupport.backend().table("male_farmer_data").size());
    }

    @Test
    public void emptyClusterIdSendsTheVolunteerBackToLogin() {
        AppTestSupport.loginAs("234567890124", "C101");
        // The stored login response goes through a Gson tree so that one field can be overwritten
        // while every other field keeps its value.
        com.ap.japapv.model.newresponses.otpverify.Result login = Preferences.getIns().getLoginResponse(RuntimeEnvironment.getApplication());
        JsonObject noCluster = new Gson().toJsonTree(login).getAsJsonObject();
        // A blank CLUSTER_ID is the case under test.
        noCluster.addProperty("CLUSTER_ID", "");
        Preferences.getIns().setLoginResponse(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(noCluster, com.ap.japapv.model.newresponses.otpverify.Result.class));
        // Opened directly rather than from the dashboard; the alert is expected as soon as the
        // list screen is up.
        MaleFarmersListActivity list = Robolectric.buildActivity(MaleFarmersListActivity.class).setup().get();

        awaitAlert("Something Went Wrong\nPlease Login Again...").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Once the volunteer is sent back to login, no login response is stored any more.
        assertNull(Preferences.getIns().getLoginResponse(RuntimeEnvironment.getApplication()));
    }

    /** Types the mobile number and, in layout order, the buffalo then the cow fields. */
    private static void fill(MaleFarmerDataCollectionActivity form, String... values) {
        // The order of ids here fixes the meaning of each positional value; values needs at least
        // ids.length entries or the loop throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.etMobile, R.id.etbuffalomale, R.id.etBuffalofemale, R.id.MilchAnimalBuffaloCount,
                R.id.etBuffaloMilkPotential, R.id.etBuffaloMilkQuantity, R.id.etCowsMale, R.id.etCowFemale,
                R.id.etMilchAnimalCows, R.id.etCowMilkPotential, R.id.etCowMilkQuantity};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** The alert dialog showing this message, once it is up. */
    private static AlertDialog awaitAlert(String message) {
        AppTestSupport.await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // Matches only a showing AlertDialog whose message view has exactly this text, so an
            // earlier dialog with other text does not end the wait.
            return latest instanceof AlertDialog && latest.isShowing()
                    && message.equals(((TextView) latest.findViewById(android.R.id.message)).getText().toString());
        });
        // Reads the latest dialog again rather than the one checked in the lambda; the two are the
        // same unless another dialog appeared in between.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
