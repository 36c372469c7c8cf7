/*
 * Binds the views of the farmer data collection screen to FarmerDataCollectionActivity fields and
 * routes six clickable views to its single onClick(View) method, using ButterKnife's Utils
 * helpers. The constructor looks up every view by resource id in the given root view, casts it to
 * the field's declared type and stores it on the activity. Views that also take clicks are kept in
 * private fields here, so that unbind() can later detach their listeners. unbind() is the only
 * teardown step: it clears every activity field, then removes and forgets each listener, and it
 * may run only once per binding.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class FarmerDataCollectionActivity_ViewBinding implements Unbinder {

  /**
   * Non-null only while bound; unbind() sets it to null and uses a null value to reject a second
   * call.
   */
  private FarmerDataCollectionActivity target;

  /**
   * Holds the clickable view itself, not only the target's typed field, so unbind() can still
   * reach it to remove its listener after the target fields are nulled.
   */
  private View cvRbkView;

  private View cvVillageView;

  private View cvMilkVendorView;

  private View btnSubmitView;

  private View btnClearAllView;

  /**
   * Unlike the other click views, the caste card has no field on the activity, so this reference
   * is the only way unbind() can reach its listener.
   */
  private View cvCasteView;

  /**
   * Binds against the window's decor view, the root of the whole window, so the activity's layout
   * must already be set; otherwise the first required lookup throws.
   */
  public FarmerDataCollectionActivity_ViewBinding(FarmerDataCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups eagerly in one pass; if any id is absent from source or has the wrong type,
   * the Utils call throws and the activity is left only partly bound.
   */
  public FarmerDataCollectionActivity_ViewBinding(
      final FarmerDataCollectionActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the view is missing;
    // findRequiredView returns a plain View and castView then checks it against CardView.
    view = Utils.findRequiredView(source, R.id.cvRbk, "field 'cvRbk' and method 'onClick'");
    target.cvRbk = Utils.castView(view, R.id.cvRbk, "field 'cvRbk'", CardView.class);
    cvRbkView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks across all its instances, so a
    // double tap on one view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound click goes to the same onClick, so the activity must tell the views apart by
        // v's id; the anonymous class captures target, which is why unbind() must remove it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvVillage, "field 'cvVillage' and method 'onClick'");
    target.cvVillage = Utils.castView(view, R.id.cvVillage, "field 'cvVillage'", CardView.class);
    cvVillageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler need no kept reference here; findRequiredViewAsType does the
    // lookup and the cast in one step.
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
    target.cvFamilyMemberSelection = Utils.findRequiredViewAsType(source, R.id.cvFamilyMemberSelection, "field 'cvFamilyMemberSelection'", CardView.class);
    target.tvRbk = Utils.findRequiredViewAsType(source, R.id.tvRbk, "field 'tvRbk'", TextView.class);
    target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tvVillage, "field 'tvVillage'", TextView.class);
    // The class argument, not the field prefix, decides the cast: tvAsstSecName is bound as an
    // EditText, and the activity field must accept that type.
    target.tvAsstSecName = Utils.findRequiredViewAsType(source, R.id.tvAsstSecName, "field 'tvAsstSecName'", EditText.class);
    target.tvAsstSecAadhaar = Utils.findRequiredViewAsType(source, R.id.tvAsstSecAadhaar, "field 'tvAsstSecAadhaar'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etBankAcNo = Utils.findRequiredViewAsType(source, R.id.etBankAcNo, "field 'etBankAcNo'", EditText.class);
    target.etBankIfsc = Utils.findRequiredViewAsType(source, R.id.etBankIfsc, "field 'etBankIfsc'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.etBankBranch, "field 'etBankBranch'", EditText.class);
    target.cvPincode = Utils.findRequiredViewAsType(source, R.id.cvPincode, "field 'cvPincode'", CardView.class);
    // The milk vendor card is bound out of layout order, between the pincode fields, but lookup
    // order has no effect because each call reads only its own id.
    view = Utils.findRequiredView(source, R.id.cvMilkVendor, "field 'cvMilkVendor' and method 'onClick'");
    target.cvMilkVendor = Utils.castView(view, R.id.cvMilkVendor, "field 'cvMilkVendor'", CardView.class);
    cvMilkVendorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cvCowMilkLtrsPoured = Utils.findRequiredViewAsType(source, R.id.cvCowMilkLtrsPoured, "field 'cvCowMilkLtrsPoured'", CardView.class);
    target.tvPinCode = Utils.findRequiredViewAsType(source, R.id.tvPinCode, "field 'tvPinCode'", EditText.class);
    target.cvReBankAcNo = Utils.findRequiredViewAsType(source, R.id.cvReBankAcNo, "field 'cvReBankAcNo'", CardView.class);
    target.etReBankAcNo = Utils.findRequiredViewAsType(source, R.id.etReBankAcNo, "field 'etReBankAcNo'", EditText.class);
    target.etPancard = Utils.findRequiredViewAsType(source, R.id.etPancard, "field 'etPancard'", EditText.class);
    target.etbuffalomale = Utils.findRequiredViewAsType(source, R.id.etbuffalomale, "field 'etbuffalomale'", EditText.class);
    target.etBuffalofemale = Utils.findRequiredViewAsType(source, R.id.etBuffalofemale, "field 'etBuffalofemale'", EditText.class);
    target.etCowsMale = Utils.findRequiredViewAsType(source, R.id.etCowsMale, "field 'etCowsMale'", EditText.class);
    target.etCowFemale = Utils.findRequiredViewAsType(source, R.id.etCowFemale, "field 'etCowFemale'", EditText.class);
    target.etMilchAnimalCows = Utils.findRequiredViewAsType(source, R.id.etMilchAnimalCows, "field 'etMilchAnimalCows'", EditText.class);
    target.MilchAnimalBuffaloCount = Utils.findRequiredViewAsType(source, R.id.MilchAnimalBuffaloCount, "field 'MilchAnimalBuffaloCount'", EditText.class);
    target.etBuffaloMilkPotential = Utils.findRequiredViewAsType(source, R.id.etBuffaloMilkPotential, "field 'etBuffaloMilkPotential'", EditText.class);
    target.etCowMilkPotential = Utils.findRequiredViewAsType(source, R.id.etCowMilkPotential, "field 'etCowMilkPotential'", EditText.class);
    target.etNoOfLitersPoured = Utils.findRequiredViewAsType(source, R.id.etNoOfLitersPoured, "field 'etNoOfLitersPoured'", EditText.class);
    target.tvPreviousMilkVendor = Utils.findRequiredViewAsType(source, R.id.tvPreviousMilkVendor, "field 'tvPreviousMilkVendor'", TextView.class);
    target.tvcaste = Utils.findRequiredViewAsType(source, R.id.tvcaste, "field 'tvcaste'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClearAll, "field 'btnClearAll' and method 'onClick'");
    target.btnClearAll = Utils.castView(view, R.id.btnClearAll, "field 'btnClearAll'", MaterialButton.class);
    btnClearAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBankPassBook = Utils.findRequiredViewAsType(source, R.id.llBankPassBook, "field 'llBankPassBook'", LinearLayout.class);
    target.passBookImage = Utils.findRequiredViewAsType(source, R.id.passBookImage, "field 'passBookImage'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.chAnimalAvailability = Utils.findRequiredViewAsType(source, R.id.chAnimalAvailability, "field 'chAnimalAvailability'", ChipGroup.class);
    target.chMigratedAvailability = Utils.findRequiredViewAsType(source, R.id.chMigratedAvailability, "field 'chMigratedAvailability'", ChipGroup.class);
    target.chipYes = Utils.findRequiredViewAsType(source, R.id.chipYes, "field 'chipYes'", Chip.class);
    target.chipNo = Utils.findRequiredViewAsType(source, R.id.chipNo, "field 'chipNo'", Chip.class);
    target.chipMigratedYes = Utils.findRequiredViewAsType(source, R.id.chipMigratedYes, "field 'chipMigratedYes'", Chip.class);
    target.chipMigratedNo = Utils.findRequiredViewAsType(source, R.id.chipMigratedNo, "field 'chipMigratedNo'", Chip.class);
    target.llAnimalDetails = Utils.findRequiredViewAsType(source, R.id.llAnimalDetails, "field 'llAnimalDetails'", LinearLayout.class);
    // Only the click is bound here: the caste card gets a listener but no activity field, while
    // the text inside it is bound separately as tvcaste.
    view = Utils.findRequiredView(source, R.id.cvcaste, "method 'onClick'");
    cvCasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once, typically when the activity's views go away, so the activity no
   * longer holds them and the views no longer call back into it.
   */
  @Override
  public void unbind() {
    FarmerDataCollectionActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the field clearing below, while the field is
    // nulled first so the binding reads as cleared from this point.
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added to the constructor
    // must also be added to this list, or the activity keeps that view.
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
    target.cvFamilyMemberSelection = null;
    target.tvRbk = null;
    target.tvVillage = null;
    target.tvAsstSecName = null;
    target.tvAsstSecAadhaar = null;
    target.etMobile = null;
    target.etBankAcNo = null;
    target.etBankIfsc = null;
    target.etBankName = null;
    target.etBankBranch = null;
    target.cvPincode = null;
    target.cvMilkVendor = null;
    target.cvCowMilkLtrsPoured = null;
    target.tvPinCode = null;
    target.cvReBankAcNo = null;
    target.etReBankAcNo = null;
    target.etPancard = null;
    target.etbuffalomale = null;
    target.etBuffalofemale = null;
    target.etCowsMale = null;
    target.etCowFemale = null;
    target.etMilchAnimalCows = null;
    target.MilchAnimalBuffaloCount = null;
    target.etBuffaloMilkPotential = null;
    target.etCowMilkPotential = null;
    target.etNoOfLitersPoured = null;
    target.tvPreviousMilkVendor = null;
    target.tvcaste = null;
    target.btnSubmit = null;
    target.btnClearAll = null;
    target.llBankPassBook = null;
    target.passBookImage = null;
    target.listview = null;
    target.chAnimalAvailability = null;
    target.chMigratedAvailability = null;
    target.chipYes = null;
    target.chipNo = null;
    target.chipMigratedYes = null;
    target.chipMigratedNo = null;
    target.llAnimalDetails = null;

    // Each listener is removed before its reference is dropped; without this the anonymous
    // listener, holding target, would stay attached to a view that may outlive the activity.
    cvRbkView.setOnClickListener(null);
    cvRbkView = null;
    cvVillageView.setOnClickListener(null);
    cvVillageView = null;
    cvMilkVendorView.setOnClickListener(null);
    cvMilkVendorView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnClearAllView.setOnClickListener(null);
    btnClearAllView = null;
    cvCasteView.setOnClickListener(null);
    cvCasteView = null;
  }
}
