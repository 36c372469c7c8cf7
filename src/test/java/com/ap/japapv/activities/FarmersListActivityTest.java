/*
 * Opens the farmers list from its dashboard card as the C101 volunteer and checks the household
 * counts, the rows shown and how search filters them. open waits for the counts to load, rows lays
 * out the RecyclerView so that its children exist, and names and text read the values the
 * assertions compare.
 */
package com.ap.japapv.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.AppTestSupport;
import com.ap.japapv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 5: the cluster's household counts and farmers, with search. */
@RunWith(RobolectricTestRunner.class)
public class FarmersListActivityTest {

    @Test
    public void dashboardCardShowsTheClustersFarmersAndCountsAndSearchNarrowsThem() {
        FarmersListActivity list = open();
        // C101: three households, one of them only male, so two farmers (the first female member of each)
        assertEquals("3", text(list, R.id.tvTotalHH));
        assertEquals("1", text(list, R.id.tvOnlyMale));
        assertEquals("2", text(list, R.id.tvFarmers));
        // How the two farmers split between registered and pending is not fixed here, only that
        // the split adds up to two.
        assertEquals(2, Integer.parseInt(text(list, R.id.tvFarmersRegistered)) + Integer.parseInt(text(list, R.id.tvFarmersPending)));
        List<String> names = names(list);
        assertEquals(2, names.size());
        // The rows come in a fixed order, which this check and the next one depend on.
        assertEquals("Name : Padma Kondapalli", names.get(0));
        assertEquals("Name : Saraswathi Golla", names.get(1));

        ((EditText) list.findViewById(R.id.search_members_edt)).setText("sara");
        // Lowercase "sara" matching a capitalised name shows that the search ignores case.
        assertEquals(1, names(list).size());
        assertEquals("Name : Saraswathi Golla", names(list).get(0));
        ((EditText) list.findViewById(R.id.search_members_edt)).setText("62015");
        assertEquals("Name : Padma Kondapalli", names(list).get(0));
    }

    /** Opens the farmers list from the dashboard card as the C101 volunteer, once its list has loaded. */
    static FarmersListActivity open() {
        AppTestSupport.loginAs("234567890124", "C101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card_farmer_reg).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        FarmersListActivity list = Robolectric.buildActivity(FarmersListActivity.class, started).setup().get();
        // The farmers count stays empty until the data has loaded, so a non-empty value marks the
        // screen as ready.
        AppTestSupport.await(() -> !text(list, R.id.tvFarmers).isEmpty());
        return list;
    }

    /** The rows shown, laid out as on screen. */
    static List<View> rows(FarmersListActivity list) {
        RecyclerView recycler = list.findViewById(R.id.rvFarmersList);
        // Without this measure and layout the RecyclerView has no children; only rows that fit
        // within the 4000 pixel height are returned.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(recycler.getChildAt(i));
        }
        return rows;
    }

    private static List<String> names(FarmersListActivity list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            names.add(((TextView) row.findViewById(R.id.tvFarmerName)).getText().toString());
        }
        return names;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
