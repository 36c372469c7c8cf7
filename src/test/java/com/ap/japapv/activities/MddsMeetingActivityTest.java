/*
 * Tests the MDDS meeting invitation flow. The volunteer opens the list from the dashboard and taps
 * a farmer's invite button, which starts DeviceSelection for a biometric result. On success the
 * invitation is stored in the stubbed backend and the list restarts with the new status. The
 * before-step readies the farmer's backend record and logs in for cluster C202. authenticate
 * stands in for the device screen: it checks the started intent and feeds a chosen result code
 * back to the list, so the success and cancel tests share the same path.
 */
package com.ap.japapv.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;
import com.ap.japapv.rdservices.DeviceSelection;
import com.ap.japapv.stubs.Backend;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11: the MDDS meeting invitation, from the dashboard card through the farmer's authentication. */
@RunWith(RobolectricTestRunner.class)
public class MddsMeetingActivityTest {

    private static final String FARMER = "DURGA BHAVANI";
    /**
     * The household member read during setup, kept so the cancel test can check AUTH_STATUS on it
     * afterwards.
     */
    private JsonObject member;

    /** Durga Bhavani (cluster C202) registered as a farmer, not yet invited. */
    @Before
    public void registerTheFarmer() throws Exception {
        Backend backend = AppTestSupport.backend();
        JsonObject household = Backend.select(backend.table("households"), "HH_ID", "HH2002").get(0).getAsJsonObject();
        member = household.getAsJsonArray("members").get(0).getAsJsonObject();
        // Removed so that each test starts from a member with no authentication status.
        member.remove("AUTH_STATUS");
        // Registers the farmer through the stubbed endpoint only when REG_STATUS is not already 2,
        // so repeating the setup does not register the farmer twice.
        if (!"2".equals(Backend.text(household, "REG_STATUS"))) {
            backend.endpoints.get("getFarmerRegistration").answer(new Gson().fromJson("{\"uidNum\":\"523418762089\","
                    + "\"clusterId\":\"C202\",\"citizenName\":\"DURGA BHAVANI\",\"mobileNum\":\"9440012353\",\"rbkId\":\"10690201\","
                    + "\"villageId\":\"V2002\",\"districtId\":\"505\",\"mandalId\":\"4812\",\"ifscCode\":\"SBIN0012345\","
                    + "\"accountNo\":\"30123456780\",\"isAnimalsAvailable\":\"1\",\"noOfBuffaloFemale\":\"2\"}", JsonObject.class));
        }
        // Login comes last, once the backend data is in place.
        AppTestSupport.loginAs("345678901238", "C202");
    }

    @Test
    public void invitationAfterAuthenticationReachesTheBackendAndTheRowShowsInvitationSent() {
        MddsMeetingActivity list = openFromDashboard();
        View row = AppTestSupport.awaitRow(list, FARMER);
        assertEquals("Status : Invitation to be send", text(row, R.id.tvStatus));
        JsonArray invitations = AppTestSupport.backend().table("mdds_invitations");
        // The size before the flow is the index at which the new invitation is expected.
        int sent = invitations.size();
        authenticate(list, row, Activity.RESULT_OK);

        FarmersMilchAnimalListActivityTest.awaitAlert("Invitation sent successfully")
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settle step so the alert's click work has run before the table is checked.
        AppTestSupport.await(() -> true);
        assertEquals(sent + 1, invitations.size());
        // The stored invitation carries the farmer's registration data plus the logged-in
        // volunteer as insertedBy; the mobile number appears under both mobileNum and mobileNo.
        assertEquals("{\"villageId\":\"V2002\",\"mobileNum\":\"9440012353\",\"rbkId\":\"10690201\",\"mobileNo\":\"9440012353\","
                + "\"districtId\":\"505\",\"mandalId\":\"4812\",\"farmerName\":\"DURGA BHAVANI\",\"insertedBy\":\"345678901238\","
                + "\"uidNum\":\"523418762089\",\"citizenName\":\"DURGA BHAVANI\"}", invitations.get(sent).toString());
        // After the alert the list starts itself again; rebuilding from that intent shows the row
        // as it is read afresh.
        Intent reload = shadowOf(list).getNextStartedActivity();
        assertEquals(MddsMeetingActivity.class.getName(), reload.getComponent().getClassName());

        View invited = AppTestSupport.awaitRow(
                Robolectric.buildActivity(MddsMeetingActivity.class, reload).setup().get(), FARMER);
        assertEquals("Status : Invitation Sent", text(invited, R.id.tvStatus));
        assertEquals("Invitation Sent", text(invited, R.id.tvSendInvitation));
    }

    @Test
    public void cancelledAuthenticationSendsNothing() {
        MddsMeetingActivity list = openFromDashboard();
        int sent = AppTestSupport.backend().table("mdds_invitations").size();
        authenticate(list, AppTestSupport.awaitRow(list, FARMER), Activity.RESULT_CANCELED);
        AppTestSupport.await(() -> true);

        // A cancelled result gives this toast, adds no invitation and leaves AUTH_STATUS unset on
        // the member.
        assertEquals("Biometric authentication failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, AppTestSupport.backend().table("mdds_invitations").size());
        assertFalse(member.has("AUTH_STATUS"));
    }

    private static MddsMeetingActivity openFromDashboard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_mdds).performClick();
        return Robolectric.buildActivity(MddsMeetingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps "Invite with Biometrics" and hands DeviceSelection's result back. */
    private static void authenticate(MddsMeetingActivity list, View row, int resultCode) {
        row.findViewById(R.id.tvSendInvitation).performClick();
        // The list must ask for the device screen with request code 1001; the target class and
        // extras are checked next.
        assertEquals(1001, shadowOf(list).getNextStartedActivityForResult().requestCode);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(DeviceSelection.class.getName(), started.getComponent().getClassName());
        assertEquals("523418762089", started.getStringExtra("AADHAAR_NO"));
        // 178 under the key "1234" is the type CaptureScreensTest opens for bio-auth.
        assertEquals(178, started.getIntExtra("1234", 0));
        // Hands the result to the list as if the device screen had finished with this code.
        shadowOf(list).receiveResult(started, resultCode, new Intent());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
