/*
 * Connects each @BindView field of FarmersListActivity to its view by id, and clears the fields
 * again. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches the view it is given. unbind nulls every field and may run only once.
 */
package com.ap.japapv.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.japapv.R;

public class FarmersListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, and its null state is how a second unbind is detected.
   */
  private FarmersListActivity target;

  public FarmersListActivity_ViewBinding(FarmersListActivity target) {
    // The decor view is the window's root, so it contains every id in the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public FarmersListActivity_ViewBinding(FarmersListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error.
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
  public void unbind() {
    FarmersListActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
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
