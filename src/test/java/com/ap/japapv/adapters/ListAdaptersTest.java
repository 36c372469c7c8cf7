/*
 * Exercises the list adapters directly on plain ListView and RecyclerView instances hosted by a
 * bare activity, without the screens that normally use them. rows builds model lists by passing
 * generated JSON through Gson, so each adapter gets objects shaped as the server's JSON would give
 * them. shown and box force a measure and layout so that child views exist before they are read.
 * The four tests cover adapters set on a list while empty and filled later, radio rows whose views
 * are reused for another item, search over rows that lack a field, and single selection kept
 * across a search.
 */
package com.ap.japapv.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.R;
import com.ap.japapv.model.newresponses.amul.AmulResult;
import com.ap.japapv.model.newresponses.amul.AmulFamilyResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The list adapters where their screens do not show a fault plainly: rows added late, rebound or searched. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /** Stands in for the screens that host the radio lists and take their callbacks. */
    public static class Host extends Activity implements AmulResponeAdapter.CallbackInterface,
            FamilyMembersAdapter.CallbackInterface, FamilyMembersStatusAdapter.OnClickCallbackInterface {
        @Override
        public void onHandleSelection(int position, AmulFamilyResult item) {
        }

        @Override
        public void onHandleSelection(int position, com.ap.japapv.model.family_members.Result result) {
        }

        @Override
        public void onClickHandleSelection(int position, com.ap.japapv.model.family_members.Result result) {
        }

        @Override
        public void onClickCallBack(int position, com.ap.japapv.model.family_members.Result result) {
        }
    }

    /**
     * JUnit creates a new test instance for each test, so each test gets its own host activity.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    /** Rows as the server's JSON gives them: one object a value, under this key (no key for null). */
    private static <T> List<T> rows(Class<T> type, String key, String... values) {
        // Example: key CLUSTER_NAME with North and South gives
        // [{"CLUSTER_NAME":"North"},{"CLUSTER_NAME":"South"}], and a null value gives {}; values
        // are not escaped, so they must not contain quotes.
        StringBuilder json = new StringBuilder("[");
        for (String value : values) {
            // A comma goes in only once something follows the opening bracket, which is when the
            // length exceeds 1.
            json.append(json.length() > 1 ? "," : "").append(value == null ? "{}" : "{\"" + key + "\":\"" + value + "\"}");
        }
        // TypeToken.getParameterized builds List of the given type at run time, so Gson creates
        // instances of that class.
        return new Gson().fromJson(json.append("]").toString(), TypeToken.getParameterized(List.class, type).getType());
    }

    /** The texts of a list's rows, laid out as on screen. */
    private static List<String> shown(ListView list) {
        // A detached ListView has no children until it is measured and laid out; only rows that
        // fit in this 1080 by 2000 area become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every picker row is read through its tv_list_adapetr text view.
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_list_adapetr)).getText().toString());
        }
        return texts;
    }

    /** The picker lists are set on their list view empty, then filled (issue 22: 12, 13, 15, 28, 40, 46). */
    @Test
    public void pickerListsSetWhileEmptyShowTheRowsAddedLater() {
        ClustersAdapter clusters = new ClustersAdapter(host);
        CasteVendorsAdapter castes = new CasteVendorsAdapter(host);
        MilkVendorsAdapter vendors = new MilkVendorsAdapter(host);
        RbksAdapter rbks = new RbksAdapter(host);
        RoutesAdapter routes = new RoutesAdapter(host);
        VillagesAdapter villages = new VillagesAdapter(host);
        List<ListView> lists = new ArrayList<>();
        // Each adapter is set on its list before any data is added, so the rows have to reach the
        // list after it is attached.
        for (ArrayAdapter<?> adapter : new ArrayAdapter<?>[]{clusters, castes, vendors, rbks, routes, villages}) {
            ListView list = new ListView(host);
            list.setAdapter(adapter);
            lists.add(list);
        }
        clusters.addAll(rows(com.ap.japapv.model.newresponses.otpverify.Result.class, "CLUSTER_NAME", "North", "South"));
        castes.addAll(rows(com.ap.japapv.model.responses.previous_milk.Result.class, "CASTE", "North", "South"));
        vendors.addAll(rows(com.ap.japapv.model.responses.previous_milk.Result.class, "VENDOR_NAME", "North", "South"));
        rbks.addAll(rows(com.ap.japapv.model.responses.rbks.Result.class, "RBK_NAME", "North", "South"));
        routes.addAll(rows(com.ap.japapv.model.responses.routes.Result.class, "ROUTE_NAME", "North", "South"));
        villages.addAll(rows(com.ap.japapv.model.responses.villages.Result.class, "VILLAGE_NAME", "North", "South"));
        for (ListView list : lists) {
            // Both rows must appear, in order, in every one of the six lists.
            assertEquals(List.of("North", "South"), shown(list));
        }
    }

    /** A radio row's view rebound to another member shows that member's choice (issue 22: 36, 45, 53). */
    @Test
    public void aCheckedRadioRowReboundToAnotherMemberIsUnchecked() {
        List<ArrayAdapter<?>> adapters = List.of(
                new AmulResponeAdapter(host, rows(AmulFamilyResult.class, "CITIZEN_NAME", "PADMA", "ANITHA")),
                new FamilyMembersAdapter(host, rows(com.ap.japapv.model.family_members.Result.class, "CITIZEN_NAME", "PADMA", "ANITHA")),
                new FamilyMembersStatusAdapter(host, rows(com.ap.japapv.model.family_members.Result.class, "CITIZEN_NAME", "PADMA", "ANITHA")));
        for (ArrayAdapter<?> adapter : adapters) {
            ListView list = new ListView(host);
            // Binding with a null convertView inflates a fresh row for position 0.
            View row = adapter.getView(0, null, list);
            RadioButton radio = row.findViewById(R.id.selection_checkbox);
            radio.performClick();
            assertTrue(radio.isChecked());
            // Rebinding the same view to position 1, as a scrolling list reuses views, must show
            // that item's own unchecked state.
            adapter.getView(1, row, list);
            assertEquals("ANITHA", radio.getText().toString());
            assertFalse(radio.isChecked());
            // Binding the view back to position 0 must bring back the earlier choice, so the state
            // is kept per item.
            adapter.getView(0, row, list);
            assertTrue(radio.isChecked());
        }
    }

    /** A search with a row lacking its name or Aadhaar number keeps the rows that match (issue 22: 14, 37, 39). */
    @Test
    public void searchPassesOverRowsWithoutANameOrAadhaarNumber() {
        // The first citizen has no CITIZEN_NAME key at all; the same list feeds both adapters
        // below.
        List<com.ap.japapv.model.citigens.Result> citizens = rows(com.ap.japapv.model.citigens.Result.class, "CITIZEN_NAME", null, "PADMA");
        FarmersListAdapter farmers = new FarmersListAdapter(host);
        farmers.addAll(citizens);
        farmers.filter("pad");
        // Only PADMA matches pad, so each adapter must keep exactly one row.
        assertEquals(1, farmers.getItemCount());
        CitizensListAdapter households = new CitizensListAdapter(host);
        households.addAll(citizens);
        households.filter("pad");
        assertEquals(1, households.getItemCount());
        MiltchAnimalsListAdapter milch = new MiltchAnimalsListAdapter(host);
        milch.addAll(rows(com.ap.japapv.model.milch_animals.Result.class, "FARMER_NAME", null, "PADMA"));
        milch.filter("pad");
        assertEquals(1, milch.getItemCount());
        AmulAdapter owners = new AmulAdapter(host, rows(AmulResult.class, "CITIZEN_NAME", null, "PADMA"));
        owners.filter("pad");
        assertEquals(1, owners.getItemCount());
    }

    /** A village ticked, a search, another village ticked: only the last one stays selected (issue 22: 17). */
    @Test
    public void aVillageTickedBeforeASearchIsUntickedByTheNextOne() {
        VillagesListAdapter adapter = new VillagesListAdapter(host);
        // clearAll makes the adapter start empty before the three villages are added.
        adapter.clearAll();
        adapter.addAll(rows(com.ap.japapv.model.responses.villages.Result.class, "VILLAGE_NAME", "Rampur", "Kondapalli", "Gollapudi"));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        // Ticks Rampur, at position 0 of the full list.
        box(list, 0).performClick();
        adapter.filter("konda");
        // With the filter konda only Kondapalli is shown, so position 0 is now Kondapalli.
        box(list, 0).performClick();
        assertEquals("Kondapalli", adapter.getSelectedData().getVILLAGENAME());
        // An empty filter shows all three again: Rampur at 0 must now be unticked and Kondapalli
        // at 1 ticked.
        adapter.filter("");
        assertFalse(box(list, 0).isChecked());
        assertTrue(box(list, 1).isChecked());
    }

    private static CheckBox box(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        // Child positions match adapter positions here because the list is laid out from its top
        // and never scrolled.
        return list.getChildAt(position).findViewById(R.id.cbSelection);
    }
}
