/*
 * Covers the dashboard: showing the stored volunteer, opening a card's screen, the exit prompt,
 * and a login with no village, which must choose one. It also covers the ways a session ends:
 * logout, and a rejected token that sends the user back to login. assertBackAtLogin holds the
 * shared end check: LoginActivity started in a cleared task and no login left in Preferences.
 */
package com.ap.japapv.activities;

import static com.ap.japapv.AppTestSupport.await;
import static com.ap.japapv.AppTestSupport.backend;
import static com.ap.japapv.AppTestSupport.loginAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.R;
import com.ap.japapv.stubs.Backend;
import com.ap.japapv.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 and 13: the dashboard, the village pick of a login without one, and the session's end. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Asserts that LoginActivity was started in a new task and the stored login is gone. */
    private static void assertBackAtLogin(android.app.Activity from) {
        // Dialog clicks post their work, so the looper is drained before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(Preferences.getIns().getLoginResponse(from));
    }

    @Test
    public void dashboardShowsTheStoredVolunteerAndACardOpensItsScreen() {
        loginAs("234567890124", "C101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Lakshmi Devi", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("9876543210", ((TextView) main.findViewById(R.id.tvMobileNo)).getText().toString());
        assertEquals("Kondapalli Secretariat", ((TextView) main.findViewById(R.id.tvSecName)).getText().toString());
        TextView aadhaar = main.findViewById(R.id.tvAadhaar);
        // The Aadhaar view masks its text through a transformation method, so the displayed form
        // differs from the raw number.
        assertNotEquals("234567890124", aadhaar.getTransformationMethod().getTransformation(aadhaar.getText(), aadhaar).toString());

        main.findViewById(R.id.card_farmer_reg).performClick();
        assertEquals(FarmersListActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Back shows an exit confirmation rather than closing the dashboard.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_alert),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theDashboardOpensWithNoStoredLogin() {
        backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("", ((TextView) main.findViewById(R.id.tvUserName)).getText().toString());
        // With no stored login the fields stay empty and no village dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aLoginWithNoVillagePicksOneThatTheBackendRecords() {
        loginAs("456789012341", "C301");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit) != null);
        Dialog villages = ShadowDialog.getLatestDialog();
        RecyclerView list = villages.findViewById(R.id.list_selection);
        // The stub offers two villages for cluster C301.
        assertEquals(2, list.getAdapter().getItemCount());

        villages.findViewById(R.id.btnSubmit).performClick();
        // Submitting with no village ticked is refused with a toast.
        assertEquals("Please Select Village", ShadowToast.getTextOfLatestToast());

        // Measuring with zero specs and then laying out creates the view holders, so position 0's
        // holder exists to tap.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbSelection).performClick();
        villages.findViewById(R.id.btnSubmit).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        // The chosen village code is written to the volunteer's record in the stub backend.
        assertEquals("V3001", Backend.text(Backend.select(backend().table("volunteers"), "UID_NUM", "456789012341")
                .get(0).getAsJsonObject(), "VILLAGE_CODE"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertBackAtLogin(main);
    }

    @Test
    public void logoutClearsTheLogin() {
        loginAs("234567890124", "C101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logout asks for confirmation, and only its positive button clears the login.
        shadowOf(main).clickMenuItem(R.id.logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertBackAtLogin(main);
    }

    @Test
    public void aCallWithABadTokenReturnsToLogin() {
        loginAs("234567890124", "C101");
        // The stub backend rejects this stored token, so the farmers list's first call fails.
        Preferences.getIns().setAccessToken(RuntimeEnvironment.getApplication(), "expired");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_farmer_reg).performClick();
        FarmersListActivity farmers = Robolectric.buildActivity(FarmersListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The rejection shows the session-expired toast and returns to login from the farmers
        // list, not from the dashboard.
        await(() -> main.getString(R.string.login_session_expired).equals(ShadowToast.getTextOfLatestToast()));
        assertBackAtLogin(farmers);
    }
}
