/*
 * Assigns CitizensListActivity's bound view fields from views found by id, and releases them
 * again. The one-argument constructor searches the activity's whole window. The two-argument
 * constructor assigns each field from the given root, and findRequiredViewAsType fails if an id is
 * missing or has the wrong view type. unbind sets the same fields back to null and may run only
 * once.
 */
package com.ap.japapv.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.japapv.R;

public class CitizensListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value tells unbind that the bindings
     * were already released.
     */
    private CitizensListActivity target;

    @UiThread
    public CitizensListActivity_ViewBinding(CitizensListActivity target) {
        // The decor view is the window's root, so any id in the layout set by setContentView can
        // be found. This is why onCreate binds only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CitizensListActivity_ViewBinding(CitizensListActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error message when the view is absent. All fourteen
        // ids must therefore exist in the activity's layout.
        target.rvFarmersList = Utils.findRequiredViewAsType(source, R.id.rvFarmersList, "field 'rvFarmersList'", RecyclerView.class);
        target.tvFarmers = Utils.findRequiredViewAsType(source, R.id.tvFarmers, "field 'tvFarmers'", TextView.class);
        target.tvFarmersRegistered = Utils.findRequiredViewAsType(source, R.id.tvFarmersRegistered, "field 'tvFarmersRegistered'", TextView.class);
        target.tvFarmersPending = Utils.findRequiredViewAsType(source, R.id.tvFarmersPending, "field 'tvFarmersPending'", TextView.class);
        target.search_members_edt = Utils.findRequiredViewAsType(source, R.id.search_members_edt, "field 'search_members_edt'", EditText.class);
        target.tvTotalHH = Utils.findRequiredViewAsType(source, R.id.tvTotalHH, "field 'tvTotalHH'", TextView.class);
        target.tvTotalHHSurveyed = Utils.findRequiredViewAsType(source, R.id.tvTotalHHSurveyed, "field 'tvTotalHHSurveyed'", TextView.class);
        target.tvSurveyApproved = Utils.findRequiredViewAsType(source, R.id.tvSurveyApproved, "field 'tvSurveyApproved'", TextView.class);
        target.tvMigrated = Utils.findRequiredViewAsType(source, R.id.tvMigrated, "field 'tvMigrated'", TextView.class);
        target.tvDead = Utils.findRequiredViewAsType(source, R.id.tvDead, "field 'tvDead'", TextView.class);
        target.tvOnlyMale = Utils.findRequiredViewAsType(source, R.id.tvOnlyMale, "field 'tvOnlyMale'", TextView.class);
        target.tvNoGender = Utils.findRequiredViewAsType(source, R.id.tvNoGender, "field 'tvNoGender'", TextView.class);
        target.tvPending = Utils.findRequiredViewAsType(source, R.id.tvPending, "field 'tvPending'", TextView.class);
        target.tv_scroll = Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'tv_scroll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CitizensListActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the activity
        // once unbinding starts.
        this.target = null;

        // Nulls exactly the fields the constructor assigned, in the same order, so the activity no
        // longer keeps those views.
        target.rvFarmersList = null;
        target.tvFarmers = null;
        target.tvFarmersRegistered = null;
        target.tvFarmersPending = null;
        target.search_members_edt = null;
        target.tvTotalHH = null;
        target.tvTotalHHSurveyed = null;
        target.tvSurveyApproved = null;
        target.tvMigrated = null;
        target.tvDead = null;
        target.tvOnlyMale = null;
        target.tvNoGender = null;
        target.tvPending = null;
        target.tv_scroll = null;
    }
}
