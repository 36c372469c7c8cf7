/*
 * Assigns MainActivity's card and text fields from its layout through ButterKnife and sets them
 * back to null in unbind. Every lookup is required, so a view missing from the inflated layout
 * makes binding throw, with the field named in the message. No click listeners are attached here,
 * so unbind only clears fields and needs no saved view references.
 */
package com.ap.japapv.activities;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ap.japapv.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Looks views up under the window's decor view, so binding before setContentView would fail the
   * first required lookup.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view; the lookups and casts run once, in field order, and stop at the
   * first one that throws.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.card_amulmeet = Utils.findRequiredViewAsType(source, R.id.card_amulmeet, "field 'card_amulmeet'", CardView.class);
    target.card_farmer_reg = Utils.findRequiredViewAsType(source, R.id.card_farmer_reg, "field 'card_farmer_reg'", CardView.class);
    target.card_farmer_reg_status = Utils.findRequiredViewAsType(source, R.id.card_farmer_reg_status, "field 'card_farmer_reg_status'", CardView.class);
    target.cvMilchAnimCollection = Utils.findRequiredViewAsType(source, R.id.cvMilchAnimCollection, "field 'cvMilchAnimCollection'", CardView.class);
    target.cvDeathPersonUpdate = Utils.findRequiredViewAsType(source, R.id.cvDeathPersonUpdate, "field 'cvDeathPersonUpdate'", CardView.class);
    target.card_male_farmer_reg = Utils.findRequiredViewAsType(source, R.id.card_male_farmer_reg, "field 'card_male_farmer_reg'", CardView.class);
    target.cvClusterChange = Utils.findRequiredViewAsType(source, R.id.cvClusterChange, "field 'cvClusterChange'", CardView.class);
    target.card_mdds = Utils.findRequiredViewAsType(source, R.id.card_mdds, "field 'card_mdds'", CardView.class);
    target.cvUserManual = Utils.findRequiredViewAsType(source, R.id.cvUserManual, "field 'cvUserManual'", CardView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAadhaar = Utils.findRequiredViewAsType(source, R.id.tvAadhaar, "field 'tvAadhaar'", TextView.class);
    target.tvMobileNo = Utils.findRequiredViewAsType(source, R.id.tvMobileNo, "field 'tvMobileNo'", TextView.class);
    target.tvSecName = Utils.findRequiredViewAsType(source, R.id.tvSecName, "field 'tvSecName'", TextView.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tvNew, "field 'tvNew'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Throws on a second unbind; target is cleared before the fields so that any repeat call hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every field bound above back to null, in the same order, so none of them holds a view
    // after unbind.
    target.card_amulmeet = null;
    target.card_farmer_reg = null;
    target.card_farmer_reg_status = null;
    target.cvMilchAnimCollection = null;
    target.cvDeathPersonUpdate = null;
    target.card_male_farmer_reg = null;
    target.cvClusterChange = null;
    target.card_mdds = null;
    target.cvUserManual = null;
    target.tvVersion = null;
    target.tvUserName = null;
    target.tvAadhaar = null;
    target.tvMobileNo = null;
    target.tvSecName = null;
    target.tvNew = null;
  }
}
