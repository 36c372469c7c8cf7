/*
 * Binds the farmer data collection status screen to FarmerDataCollectionStatusActivity fields and
 * routes three clickable views to its onClick(View), using ButterKnife's Utils helpers. The
 * constructor resolves each view by id in the root view, casts it and assigns it to the activity,
 * and keeps the clickable views in private fields. unbind() clears every activity field, then
 * detaches and drops the three listeners; it may run only once.
 */
package com.ap.japapv.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.japapv.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

public class FarmerDataCollectionStatusActivity_ViewBinding implements Unbinder {

  /**
   * Null after unbind(); that null state is what makes a repeated unbind() throw.
   */
  private FarmerDataCollectionStatusActivity target;

  /**
   * Kept alongside target.cvRbk so unbind() can remove the listener after the activity field is
   * cleared.
   */
  private View cvRbkView;

  private View cvVillageView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs.
   */
  public FarmerDataCollectionStatusActivity_ViewBinding(FarmerDataCollectionStatusActivity target
      ) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type makes the matching Utils call throw at once, leaving the
   * remaining fields unassigned.
   */
  public FarmerDataCollectionStatusActivity_ViewBinding(
      final FarmerDataCollectionStatusActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cvRbk, "field 'cvRbk' and method 'onClick'");
    target.cvRbk = Utils.castView(view, R.id.cvRbk, "field 'cvRbk'", CardView.class);
    cvRbkView = view;
    // Repeat taps are debounced, and all three click views share the activity's single onClick, so
    // it must branch on v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // Display-only views are fetched and cast in one step and need no kept reference because no
    // listener is attached.
    target.cvAsstSecName = Utils.findRequiredViewAsType(source, R.id.cvAsstSecName, "field 'cvAsstSecName'", CardView.class);
    target.cvAsstSecAadhaar = Utils.findRequiredViewAsType(source, R.id.cvAsstSecAadhaar, "field 'cvAsstSecAadhaar'", CardView.class);
    target.cvRegNo = Utils.findRequiredViewAsType(source, R.id.cvRegNo, "field 'cvRegNo'", CardView.class);
    target.cvMobile = Utils.findRequiredViewAsType(source, R.id.cvMobile, "field 'cvMobile'", CardView.class);
    target.cvBankAcNo = Utils.findRequiredViewAsType(source, R.id.cvBankAcNo, "field 'cvBankAcNo'", CardView.class);
    target.cvBankIfsc = Utils.findRequiredViewAsType(source, R.id.cvBankIfsc, "field 'cvBankIfsc'", CardView.class);
    target.tvRbk = Utils.findRequiredViewAsType(source, R.id.tvRbk, "field 'tvRbk'", TextView.class);
    target.tvVillage = Utils.findRequiredViewAsType(source, R.id.tvVillage, "field 'tvVillage'", TextView.class);
    // Bound as an EditText despite the tv prefix; the class argument decides the cast.
    target.tvAsstSecName = Utils.findRequiredViewAsType(source, R.id.tvAsstSecName, "field 'tvAsstSecName'", EditText.class);
    target.tvAsstSecAadhaar = Utils.findRequiredViewAsType(source, R.id.tvAsstSecAadhaar, "field 'tvAsstSecAadhaar'", EditText.class);
    target.tvRegNo = Utils.findRequiredViewAsType(source, R.id.tvRegNo, "field 'tvRegNo'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etBankAcNo = Utils.findRequiredViewAsType(source, R.id.etBankAcNo, "field 'etBankAcNo'", EditText.class);
    target.etBankIfsc = Utils.findRequiredViewAsType(source, R.id.etBankIfsc, "field 'etBankIfsc'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.etBankBranch, "field 'etBankBranch'", EditText.class);
    target.cvPincode = Utils.findRequiredViewAsType(source, R.id.cvPincode, "field 'cvPincode'", CardView.class);
    target.tvPinCode = Utils.findRequiredViewAsType(source, R.id.tvPinCode, "field 'tvPinCode'", EditText.class);
    target.etPancard = Utils.findRequiredViewAsType(source, R.id.etPancard, "field 'etPancard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBankPassBook = Utils.findRequiredViewAsType(source, R.id.llBankPassBook, "field 'llBankPassBook'", LinearLayout.class);
    target.passBookImage = Utils.findRequiredViewAsType(source, R.id.passBookImage, "field 'passBookImage'", ImageView.class);
    // The chip group is only looked up; any selection handling must be set up by the activity
    // itself.
    target.chGroupSelection = Utils.findRequiredViewAsType(source, R.id.chGroupSelection, "field 'chGroupSelection'", ChipGroup.class);
  }

  @Override
  public void unbind() {
    FarmerDataCollectionStatusActivity target = this.target;
    // Second and later calls throw because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor assigned; keep both lists in step when adding a view.
    target.cvRbk = null;
    target.cvVillage = null;
    target.cvAsstSecName = null;
    target.cvAsstSecAadhaar = null;
    target.cvRegNo = null;
    target.cvMobile = null;
    target.cvBankAcNo = null;
    target.cvBankIfsc = null;
    target.tvRbk = null;
    target.tvVillage = null;
    target.tvAsstSecName = null;
    target.tvAsstSecAadhaar = null;
    target.tvRegNo = null;
    target.etMobile = null;
    target.etBankAcNo = null;
    target.etBankIfsc = null;
    target.etBankName = null;
    target.etBankBranch = null;
    target.cvPincode = null;
    target.tvPinCode = null;
    target.etPancard = null;
    target.btnSubmit = null;
    target.llBankPassBook = null;
    target.passBookImage = null;
    target.chGroupSelection = null;

    // Removing each listener drops the anonymous class that captures the activity, so the view no
    // longer keeps it reachable.
    cvRbkView.setOnClickListener(null);
    cvRbkView = null;
    cvVillageView.setOnClickListener(null);
    cvVillageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
