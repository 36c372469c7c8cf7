/*
 * Drives the household member update screen under Robolectric against the stub backend. Each test
 * logs in as the C101 volunteer and opens FarmerDeathCollectionActivity, either through the
 * dashboard and citizens list or directly with an intent built by household(). It then acts on
 * member rows and checks both the stored household JSON and what a reopened screen shows. The
 * helpers work together: open waits for the member adapter, row builds a row view from that
 * adapter, click taps and then drains the main looper, and ok polls for the dialog that carries
 * the server's answer.
 */
package com.ap.japapv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;
import com.ap.japapv.stubs.Backend;
import com.google.gson.Gson;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Job 8: a household member marked dead or migrated, and a migrated member's return. */
@RunWith(RobolectricTestRunner.class)
public class FarmerDeathCollectionActivityTest {

    @Test
    public void markingAMemberDeadReachesTheBackendAndTheReopenedScreenShowsIt() {
        AppTestSupport.loginAs("234567890124", "C101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.cvDeathPersonUpdate).performClick();
        CitizensListActivity list = Robolectric.buildActivity(CitizensListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView farmers = list.findViewById(R.id.rvFarmersList);
        // The citizens list loads off the main thread, so the test waits for all three citizens
        // before filtering; filtering any earlier would act on an empty adapter.
        AppTestSupport.await(() -> farmers.getAdapter().getItemCount() == 3);
        ((EditText) list.findViewById(R.id.search_members_edt)).setText("golla");
        // A RecyclerView has no child views until it is measured and laid out; a fixed 1080 by
        // 4000 size is tall enough for the filtered rows to become children, so getChildAt(0) is
        // the single match.
        farmers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        farmers.layout(0, 0, 1080, 4000);
        assertEquals(1, farmers.getChildCount());
        farmers.getChildAt(0).findViewById(R.id.cvCitizen).performClick();

        // Robolectric only records the intent the tapped row started, so the test builds the
        // update screen from that intent itself.
        FarmerDeathCollectionActivity screen = open(shadowOf(list).getNextStartedActivity());
        assertEquals("SARASWATHI GOLLA", ((TextView) screen.findViewById(R.id.tvFarmerName)).getText().toString());
        // List position 1 is checked below as index 1 of household HH1002's members array, so the
        // adapter order must follow that array.
        row(screen, 1).findViewById(R.id.selection_checkbox).performClick();
        screen.chipDead.performClick();
        screen.etRemarks.setText("Died on 2 May");
        click(screen.btnSubmit);
        // Submission reaches the stub backend asynchronously; the stored fields are read only once
        // the OK dialog with the answer is up.
        AppTestSupport.await(() -> ok() != null);
        // Choosing the dead chip stores "D" as STATUS, and the remarks go into REMOVE_REASON
        // unchanged.
        assertEquals("D", Backend.text(member("HH1002", 1), "STATUS"));
        assertEquals("Died on 2 May", Backend.text(member("HH1002", 1), "REMOVE_REASON"));
        // Pressing OK makes the screen start itself again, and that next started intent is opened
        // as the reloaded screen.
        click(ok());

        FarmerDeathCollectionActivity reopened = open(shadowOf(screen).getNextStartedActivity());
        View dead = row(reopened, 1);
        assertTrue(((TextView) dead.findViewById(R.id.tvStatus)).getText().toString().contains("Death is Updated"));
        assertFalse(dead.findViewById(R.id.selection_checkbox).isEnabled());
    }

    @Test
    public void submittingWithoutAMemberOrATypeStopsWithAMessage() {
        // household() skips the dashboard and list and opens the screen directly for one
        // household.
        FarmerDeathCollectionActivity screen = open(household("523418762117", "SURESH BABU"));
        screen.chipMigrated.performClick();
        screen.etRemarks.setText("Moved away");
        click(screen.btnSubmit);
        // A type is chosen but no member, so the member check answers first.
        assertEquals("Please Select Family Member", ShadowToast.getTextOfLatestToast());

        // A second tap on the same chip clears the choice, which is why the next submit reports a
        // missing type.
        screen.chipMigrated.performClick();
        row(screen, 0).findViewById(R.id.selection_checkbox).performClick();
        click(screen.btnSubmit);
        assertEquals("Please Select Migrated or Dead", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMigratedMemberIsMarkedReturned() {
        // member returns the JSON object held in the backend's table, so setting STATUS and
        // REMOVE_TYPE to "M" here changes what the screen loads as a migrated member.
        JsonObject anitha = member("HH1001", 2);
        anitha.addProperty("STATUS", "M");
        anitha.addProperty("REMOVE_TYPE", "M");
        FarmerDeathCollectionActivity screen = open(household("523418762015", "PADMA KONDAPALLI"));
        View migrated = row(screen, 2);
        assertFalse(migrated.findViewById(R.id.selection_checkbox).isEnabled());
        migrated.findViewById(R.id.tvMigrateReturn).performClick();
        // The return link asks for confirmation first; click drains the looper so the positive
        // button's listener runs.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AppTestSupport.await(() -> ok() != null);
        // Marking the member returned clears STATUS to an empty string rather than removing it.
        assertEquals("", Backend.text(anitha, "STATUS"));
        click(ok());

        View returned = row(open(shadowOf(screen).getNextStartedActivity()), 2);
        assertTrue(returned.findViewById(R.id.selection_checkbox).isEnabled());
        assertEquals(View.GONE, returned.findViewById(R.id.tvStatus).getVisibility());
    }

    @Test
    public void aMigratedMembersRowReusedForAnotherMemberLetsThatMemberBeChosen() {
        JsonObject anitha = member("HH1001", 2);
        anitha.addProperty("STATUS", "M");
        anitha.addProperty("REMOVE_TYPE", "M");
        // The finally block restores the member's JSON even when an assertion fails.
        try {
            FarmerDeathCollectionActivity screen = open(household("523418762015", "PADMA KONDAPALLI"));
            View migrated = row(screen, 2);
            // scrolled: the list hands the migrated member's row view to PADMA KONDAPALLI (status NA)
            screen.listviewMembers.getAdapter().getView(0, migrated, screen.listviewMembers);
            // Rebinding for a member who is not migrated must re-enable the checkbox and hide the
            // return link; otherwise the state left over from row 2 would remain.
            assertTrue(migrated.findViewById(R.id.selection_checkbox).isEnabled());
            assertEquals(View.GONE, migrated.findViewById(R.id.tvMigrateReturn).getVisibility());
        } finally {
            anitha.remove("STATUS");
            anitha.remove("REMOVE_TYPE");
        }
    }

    /** The update screen for the household of this Aadhaar number, as CitizensListActivity opens it. */
    private static Intent household(String uidNum, String name) {
        AppTestSupport.loginAs("234567890124", "C101");
        // The JSON is built by concatenation without escaping, so uidNum and name must not contain
        // quotes; only UID_NUM and CITIZEN_NAME are set on the Result.
        return new Intent().putExtra("CITIZEN_DATA", new Gson().fromJson("{\"UID_NUM\":\"" + uidNum
                + "\",\"CITIZEN_NAME\":\"" + name + "\"}", com.ap.japapv.model.citigens.Result.class));
    }

    /** Taps a view and runs what the tap posts (dialog button clicks, ButterKnife's debounce reset). */
    private static void click(View view) {
        view.performClick();
        // Draining the main looper runs whatever the tap posted before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The OK button of the dialog that shows the server's answer, null until it is shown. */
    private static Button ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = dialog instanceof AlertDialog && dialog.isShowing() ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
        // The button text must be "OK", so a showing alert whose positive button has other text is
        // not taken for the server's answer.
        return button != null && button.getText().toString().equals("OK") ? button : null;
    }

    private static FarmerDeathCollectionActivity open(Intent intent) {
        FarmerDeathCollectionActivity screen = Robolectric.buildActivity(FarmerDeathCollectionActivity.class, intent).setup().get();
        // The adapter is set only after the members arrive asynchronously; row() would fail on a
        // null adapter before this wait.
        AppTestSupport.await(() -> screen.listviewMembers.getAdapter() != null);
        return screen;
    }

    private static View row(FarmerDeathCollectionActivity screen, int position) {
        ListView members = screen.listviewMembers;
        // Passing a null convertView makes the adapter build a fresh row for that position,
        // detached from the list.
        return members.getAdapter().getView(position, null, members);
    }

    private static JsonObject member(String hhId, int index) {
        // The first household with this HH_ID is taken, and index counts from 0 in its members
        // array; get(0) throws if no household matches.
        return Backend.select(AppTestSupport.backend().table("households"), "HH_ID", hhId).get(0)
                .getAsJsonObject().getAsJsonArray("members").get(index).getAsJsonObject();
    }
}
