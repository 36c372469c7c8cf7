/*
 * Binds the views of one activity's layout to that activity's fields and routes four of them to
 * its onClick handler, using ButterKnife's lookup and cast helpers. The constructor resolves every
 * view by id from a root view, stores each on the target, and for the four clickable ones also
 * installs a debouncing listener and keeps the view so it can be detached later. unbind reverses
 * all of this exactly once: it clears the target's fields and removes the listeners. The layout
 * must contain every id bound here, or construction fails.
 */
package com.ap.japapv.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.japapv.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the target activity and the four clickable views between binding and unbinding; it is the
 * only place those listener registrations are recorded.
 */
public class FarmerDeathCollectionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses a null value here to detect a second
   * call.
   */
  private FarmerDeathCollectionActivity target;

  /**
   * The clickable views are kept in their own fields because unbind must detach their listeners
   * after the target's fields have been cleared.
   */
  private View cvRbkView;

  private View cvVillageView;

  private View btnSubmitView;

  private View btnClearAllView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's content
   * can be found.
   */
  public FarmerDeathCollectionActivity_ViewBinding(FarmerDeathCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup immediately and in order, and the first id that is missing or has the
   * wrong class aborts the whole binding with an exception.
   */
  public FarmerDeathCollectionActivity_ViewBinding(final FarmerDeathCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string becomes part of that
    // error so it names both the field and the handler that needed it.
    view = Utils.findRequiredView(source, R.id.cvRbk, "field 'cvRbk' and method 'onClick'");
    // castView throws if the found view is not a CardView, so the layout and the field type must
    // agree.
    target.cvRbk = Utils.castView(view, R.id.cvRbk, "field 'cvRbk'", CardView.class);
    cvRbkView = view;
    // Every clickable view forwards to the same target.onClick, so that method must tell them
    // apart by the clicked view itself, for example by its id. The debouncing base class drops a
    // repeat click that arrives before the previous one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the card above: a required lookup, a cast, a stored reference for unbind,
    // and a shared click route.
    view = Utils.findRequiredView(source, R.id.cvVillage, "field 'cvVillage' and method 'onClick'");
    target.cvVillage = Utils.castView(view, R.id.cvVillage, "field 'cvVillage'", CardView.class);
    cvVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast in one call. No View reference is
    // kept for these because they have no listener to remove.
    target.cvAsstSecName = Utils.findRequiredViewAsType(source, R.id.cvAsstSecName, "field 'cvAsstSecName'", CardView.class);
    target.cvAsstSecAadhaar = Utils.findRequiredViewAsType(source, R.id.cvAsstSecAadhaar, "field 'cvAsstSecAadhaar'", CardView.class);
    target.cvMobile = Utils.findRequiredViewAsType(source, R.id.cvMobile, "field 'cvMobile'", CardView.class);
    target.cvBankAcNo = Utils.findRequiredViewAsType(source, R.id.cvBankAcNo, "field 'cvBankAcNo'", CardView.class);
    target.cvBankIfsc = Utils.findRequiredViewAsType(source, R.id.cvBankIfsc, "field 'cvBankIfsc'", CardView.class);
    target.cvBufMale = Utils.findRequiredViewAsType(source, R.id.cvBufMale, "field 'cvBufMale'", CardView.class);
    target.cvBufFemale = Utils.findRequiredViewAsType(source, R.id.cvBufFemale, "field 'cvBufFemale'", CardView.class);
    target.cvCowMale = Utils.findRequiredViewAsType(source, R.id.cvCowMale, "field 'cvCowMale'", CardView.class);
    target.cvCowFemale = Utils.findRequiredViewAsType(source, R.id.cvCowFemale, "field 'cvCowFemale'", CardView.class);
    target.cvMilchAnimalBuffaloCount = Utils.findRequiredViewAsType(source, R.id.cvMilchAnimalBuffaloCount, "field 'cvMilchAnimalBuffaloCount'", CardView.class);
    target.cvMilchAnimalCows = Utils.findRequiredViewAsType(source, R.id.cvMilchAnimalCows, "field 'cvMilchAnimalCows'", CardView.class);
    target.cvBufMilkPotential = Utils.findRequiredViewAsType(source, R.id.cvBufMilkPotential, "field 'cvBufMilkPotential'", CardView.class);
    target.cvCowMilkPotential = Utils.findRequiredViewAsType(source, R.id.cvCowMilkPotential, "field 'cvCowMilkPotential'", CardView.class);
    target.tvRbk = Utils.findRequiredViewAsType(source, R.id.tvRbk, "field 'tvRbk'", TextView.class);
    target.tvFarmerName = Utils.findRequiredViewAsType(source, R.id.tvFarmerName, "field 'tvFarmerName'", TextView.class);
    target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tvVillage, "field 'tvVillage'", TextView.class);
    // This view and the next are bound as EditText, so the activity's fields for them must accept
    // an EditText.
    target.tvAsstSecName = Utils.findRequiredViewAsType(source, R.id.tvAsstSecName, "field 'tvAsstSecName'", EditText.class);
    target.tvAsstSecAadhaar = Utils.findRequiredViewAsType(source, R.id.tvAsstSecAadhaar, "field 'tvAsstSecAadhaar'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etBankAcNo = Utils.findRequiredViewAsType(source, R.id.etBankAcNo, "field 'etBankAcNo'", EditText.class);
    target.etBankIfsc = Utils.findRequiredViewAsType(source, R.id.etBankIfsc, "field 'etBankIfsc'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.etBankBranch, "field 'etBankBranch'", EditText.class);
    target.cvPincode = Utils.findRequiredViewAsType(source, R.id.cvPincode, "field 'cvPincode'", CardView.class);
    // The pincode entry is cast to EditText, while its surrounding container above is a CardView.
    target.tvPinCode = Utils.findRequiredViewAsType(source, R.id.tvPinCode, "field 'tvPinCode'", EditText.class);
    target.cvReBankAcNo = Utils.findRequiredViewAsType(source, R.id.cvReBankAcNo, "field 'cvReBankAcNo'", CardView.class);
    target.etReBankAcNo = Utils.findRequiredViewAsType(source, R.id.etReBankAcNo, "field 'etReBankAcNo'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.etRemarks, "field 'etRemarks'", EditText.class);
    target.etPancard = Utils.findRequiredViewAsType(source, R.id.etPancard, "field 'etPancard'", EditText.class);
    target.etbuffalomale = Utils.findRequiredViewAsType(source, R.id.etbuffalomale, "field 'etbuffalomale'", EditText.class);
    target.etBuffalofemale = Utils.findRequiredViewAsType(source, R.id.etBuffalofemale, "field 'etBuffalofemale'", EditText.class);
    target.etCowsMale = Utils.findRequiredViewAsType(source, R.id.etCowsMale, "field 'etCowsMale'", EditText.class);
    target.etCowFemale = Utils.findRequiredViewAsType(source, R.id.etCowFemale, "field 'etCowFemale'", EditText.class);
    target.etMilchAnimalCows = Utils.findRequiredViewAsType(source, R.id.etMilchAnimalCows, "field 'etMilchAnimalCows'", EditText.class);
    // The field name is used exactly as it appears on the target, so renaming it there requires
    // the same change here.
    target.MilchAnimalBuffaloCount = Utils.findRequiredViewAsType(source, R.id.MilchAnimalBuffaloCount, "field 'MilchAnimalBuffaloCount'", EditText.class);
    target.etBuffaloMilkPotential = Utils.findRequiredViewAsType(source, R.id.etBuffaloMilkPotential, "field 'etBuffaloMilkPotential'", EditText.class);
    target.etCowMilkPotential = Utils.findRequiredViewAsType(source, R.id.etCowMilkPotential, "field 'etCowMilkPotential'", EditText.class);
    // Debouncing matters most here, because a fast double tap on this button delivers a single
    // onClick to the target.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The clear button shares the same onClick entry point as the submit button and the two cards.
    view = Utils.findRequiredView(source, R.id.btnClearAll, "field 'btnClearAll' and method 'onClick'");
    target.btnClearAll = Utils.castView(view, R.id.btnClearAll, "field 'btnClearAll'", MaterialButton.class);
    btnClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are bound for the target's use only, and none of them gets a listener
    // from this class.
    target.llBankPassBook = Utils.findRequiredViewAsType(source, R.id.llBankPassBook, "field 'llBankPassBook'", LinearLayout.class);
    target.passBookImage = Utils.findRequiredViewAsType(source, R.id.passBookImage, "field 'passBookImage'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.listviewMembers = Utils.findRequiredViewAsType(source, R.id.listviewMembers, "field 'listviewMembers'", ListView.class);
    // These two selection cards are MaterialCardView rather than the plain CardView used for the
    // form fields, and the casts check for that type.
    target.cvDeathMemberSelection = Utils.findRequiredViewAsType(source, R.id.cvDeathMemberSelection, "field 'cvDeathMemberSelection'", MaterialCardView.class);
    target.cvFamilyMemberSelection = Utils.findRequiredViewAsType(source, R.id.cvFamilyMemberSelection, "field 'cvFamilyMemberSelection'", MaterialCardView.class);
    // Chip groups and their chips are bound individually, so the target can read or change a chip
    // without searching its group.
    target.chAnimalAvailability = Utils.findRequiredViewAsType(source, R.id.chAnimalAvailability, "field 'chAnimalAvailability'", ChipGroup.class);
    target.cvMigrated = Utils.findRequiredViewAsType(source, R.id.cvMigrated, "field 'cvMigrated'", MaterialCardView.class);
    target.chMigratedOrDead = Utils.findRequiredViewAsType(source, R.id.chMigratedOrDead, "field 'chMigratedOrDead'", ChipGroup.class);
    target.chipMigrated = Utils.findRequiredViewAsType(source, R.id.chipMigrated, "field 'chipMigrated'", Chip.class);
    target.chipDead = Utils.findRequiredViewAsType(source, R.id.chipDead, "field 'chipDead'", Chip.class);
    target.llAnimalDetails = Utils.findRequiredViewAsType(source, R.id.llAnimalDetails, "field 'llAnimalDetails'", LinearLayout.class);
  }

  /**
   * Must be called at most once for each binding.
   */
  @Override
  public void unbind() {
    FarmerDeathCollectionActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored reference is cleared before any field is touched, so a failure partway through
    // still marks this binding as cleared.
    this.target = null;

    // Nulling each field lets the activity drop its references to the view hierarchy once
    // unbinding is done. Any use of these fields afterwards will see null.
    target.cvRbk = null;
    target.cvVillage = null;
    target.cvAsstSecName = null;
    target.cvAsstSecAadhaar = null;
    target.cvMobile = null;
    target.cvBankAcNo = null;
    target.cvBankIfsc = null;
    target.cvBufMale = null;
    target.cvBufFemale = null;
    target.cvCowMale = null;
    target.cvCowFemale = null;
    target.cvMilchAnimalBuffaloCount = null;
    target.cvMilchAnimalCows = null;
    target.cvBufMilkPotential = null;
    target.cvCowMilkPotential = null;
    target.tvRbk = null;
    target.tvFarmerName = null;
    target.tvVillage = null;
    target.tvAsstSecName = null;
    target.tvAsstSecAadhaar = null;
    target.etMobile = null;
    target.etBankAcNo = null;
    target.etBankIfsc = null;
    target.etBankName = null;
    target.etBankBranch = null;
    target.cvPincode = null;
    target.tvPinCode = null;
    target.cvReBankAcNo = null;
    target.etReBankAcNo = null;
    target.etRemarks = null;
    target.etPancard = null;
    target.etbuffalomale = null;
    target.etBuffalofemale = null;
    target.etCowsMale = null;
    target.etCowFemale = null;
    target.etMilchAnimalCows = null;
    target.MilchAnimalBuffaloCount = null;
    target.etBuffaloMilkPotential = null;
    target.etCowMilkPotential = null;
    target.btnSubmit = null;
    target.btnClearAll = null;
    target.llBankPassBook = null;
    target.passBookImage = null;
    target.listview = null;
    target.listviewMembers = null;
    target.cvDeathMemberSelection = null;
    target.cvFamilyMemberSelection = null;
    target.chAnimalAvailability = null;
    target.cvMigrated = null;
    target.chMigratedOrDead = null;
    target.chipMigrated = null;
    target.chipDead = null;
    target.llAnimalDetails = null;

    // Each listener captures the target, so removing the listeners also frees the activity from
    // the views. The view fields are nulled after detaching, because setOnClickListener needs the
    // reference first.
    cvRbkView.setOnClickListener(null);
    cvRbkView = null;
    cvVillageView.setOnClickListener(null);
    cvVillageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnClearAllView.setOnClickListener(null);
    btnClearAllView = null;
  }
}
