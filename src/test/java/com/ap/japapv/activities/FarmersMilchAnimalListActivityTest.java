/*
 * Follows milch animal collection from the dashboard card through the entry dialog to the stub
 * backend and the reloaded list. Rows are found by name with awaitRow, fill types the eight counts
 * into the dialog's fields in order, and awaitAlert polls until an alert with a given message is
 * showing. After a successful submit the test reads the household JSON back from the backend and
 * replays the reload intent to check how the collected row is shown.
 */
package com.ap.japapv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;
import com.ap.japapv.stubs.Backend;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10: milch animal data collection, from the dashboard card to the reloaded list. */
@RunWith(RobolectricTestRunner.class)
public class FarmersMilchAnimalListActivityTest {

    @Test
    public void updateReachesTheBackendAndTheListShowsTheFarmerCollectedWithTheCounts() {
        AppTestSupport.loginAs("234567890124", "C101");
        FarmersMilchAnimalListActivity list = openFromDashboard();
        View row = AppTestSupport.awaitRow(list, "SARASWATHI GOLLA");
        assertEquals("Milch animals data to be collected", text(row, R.id.tvStatusUpdate));
        row.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // In order these are buffalo male 4, female 5 and milch 2, cows male 3, female 4 and milch
        // 3, then milk potentials 6 for buffalo and 9 for cows, matching the stored JSON below.
        fill(form, "4", "5", "2", "3", "4", "3", "6", "9");
        form.findViewById(R.id.btnSubmit).performClick();

        // Pressing OK on the success alert is what starts the list again.
        awaitAlert("Milch animals data submitted successfully").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.await(() -> true);
        JsonObject household = household("HH1002");
        // MILCH_STATUS "1" marks the household as collected.
        assertEquals("1", household.get("MILCH_STATUS").getAsString());
        // The stored object is compared as a string, so the field order of the request body
        // matters as well as its values.
        assertEquals("{\"houseHoldId\":\"HH1002\",\"uidNum\":\"523418762043\",\"milkPotentialBuffalo\":\"6\","
                + "\"milkPotentialCow\":\"9\",\"noOfBuffaloMale\":\"4\",\"noOfBuffaloFemale\":\"5\","
                + "\"noOfWhiteCattleMale\":\"3\",\"noOfWhiteCattleFemale\":\"4\",\"noOfMilchAnimalsCow\":\"3\","
                + "\"noOfMilchAnimalsBuffalo\":\"2\",\"insertedBy\":\"234567890124\"}", household.get("MILCH_ANIMALS").toString());
        Intent reload = shadowOf(list).getNextStartedActivity();
        assertEquals(FarmersMilchAnimalListActivity.class.getName(), reload.getComponent().getClassName());

        // searched, so that the row is bound again into a view holder made for another row
        FarmersMilchAnimalListActivity reloaded = Robolectric.buildActivity(FarmersMilchAnimalListActivity.class, reload).setup().get();
        AppTestSupport.awaitRow(reloaded, "PADMA KONDAPALLI");
        ((EditText) reloaded.findViewById(R.id.search_members_edt)).setText("saraswathi");
        View collected = AppTestSupport.awaitRow(reloaded, "SARASWATHI GOLLA");
        assertEquals("Milch animals data is already collected", text(collected, R.id.tvStatusUpdate));
        // Collected rows show the counts panel, and its labels carry the values typed earlier.
        assertEquals(View.VISIBLE, collected.findViewById(R.id.clAnimalsCount).getVisibility());
        assertEquals("Buffaloes (male) : 4", text(collected, R.id.tv_buffalomale));
        assertEquals("Cows (female) : 4", text(collected, R.id.tv_cowfemale));
        assertEquals("Milch cows : 3", text(collected, R.id.tvMilchCow));
    }

    @Test
    public void milchCowsAboveFemaleCowsStopsWithItsMessage() {
        AppTestSupport.loginAs("234567890124", "C101");
        AppTestSupport.awaitRow(openFromDashboard(), "PADMA KONDAPALLI").performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // Female cows 1 against milch cows 2 breaks the rule that milch cows may not exceed female
        // cows.
        fill(form, "0", "2", "1", "0", "1", "2", "3", "4");
        form.findViewById(R.id.btnSubmit).performClick();

        awaitAlert("Milch Cows Count should be less than or equal to Female Cows Count.");
        // The rejected form stores nothing, so household HH1001 has no MILCH_ANIMALS field.
        assertFalse(household("HH1001").has("MILCH_ANIMALS"));
    }

    private static JsonObject household(String id) {
        return Backend.select(AppTestSupport.backend().table("households"), "HH_ID", id).get(0).getAsJsonObject();
    }

    private static FarmersMilchAnimalListActivity openFromDashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cvMilchAnimCollection).performClick();
        return Robolectric.buildActivity(FarmersMilchAnimalListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Types, in the form's order, the buffalo counts, the cow counts and the two milk potentials. */
    private static void fill(Dialog form, String... values) {
        // Ids and values are paired by index, so values needs at least eight entries or the loop
        // throws.
        int[] ids = {R.id.etbuffalomale, R.id.etBuffalofemale, R.id.MilchAnimalBuffaloCount, R.id.etCowsMale,
                R.id.etCowFemale, R.id.etMilchAnimalCows, R.id.etBuffaloMilkPotential, R.id.etCowMilkPotential};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) form.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The alert dialog showing this message, once it is up. */
    static AlertDialog awaitAlert(String message) {
        AppTestSupport.await(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            // An alert counts only while it is showing and its message view holds exactly this
            // text.
            return latest instanceof AlertDialog && latest.isShowing()
                    && message.equals(((TextView) latest.findViewById(android.R.id.message)).getText().toString());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
