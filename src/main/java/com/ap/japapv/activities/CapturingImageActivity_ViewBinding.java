/*
 * Connects a data-entry screen's layout to the fields of FarmerDataCollectionActivity and sends
 * four views' clicks to that activity. The constructor looks up each view by resource id under a
 * source view, casts it to the declared type and stores it in the activity's field. For two cards
 * and two buttons, it also keeps its own reference and installs a debouncing listener that calls
 * the activity's onClick. unbind nulls every field that was set, detaches the four listeners, and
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

/**
 * Binds the views of FarmerDataCollectionActivity (once named CapturingImageActivity) to its
 * fields and routes four clicks to its onClick; unbind() undoes both.
 */
public class CapturingImageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is non-null from construction until unbind, which uses null to mark
   * the binding as already cleared.
   */
  private FarmerDataCollectionActivity target;

  /**
   * The clickable views are kept here as well as in the activity, because unbind nulls the
   * activity fields first but still needs these views to remove their listeners.
   */
  private View cvRbkClickView;

  private View cvVillageClickView;

  private View btnSubmitClickView;

  private View btnClearAllClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs; otherwise every required lookup fails.
   */
  public CapturingImageActivity_ViewBinding(FarmerDataCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is not found
   * under source, and each cast throws if the view has a different class. A layout that lacks or
   * retypes any of these views therefore fails here instead of leaving null fields behind.
   */
  public CapturingImageActivity_ViewBinding(final FarmerDataCollectionActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, then both cast into the field and given a listener, which is why
    // the plain findRequiredView is used here rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.cvRbk, "field 'cvRbk' and method 'onClick'");
    target.cvRbk = Utils.castView(view, R.id.cvRbk, "field 'cvRbk'", CardView.class);
    cvRbkClickView = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables itself, then
    // passes the view on. All four clickable views share the activity's single onClick, so that
    // method has only the view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvVillage, "field 'cvVillage' and method 'onClick'");
    target.cvVillage = Utils.castView(view, R.id.cvVillage, "field 'cvVillage'", CardView.class);
    cvVillageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here up to the submit button, views are only stored and get no listener.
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
    // The tv-prefixed name, Aadhaar and pin-code fields are bound as EditText despite their
    // prefix, so the layout must declare editable views under these ids or the cast fails.
    target.tvAsstSecName = Utils.findRequiredViewAsType(source, R.id.tvAsstSecName, "field 'tvAsstSecName'", EditText.class);
    target.tvAsstSecAadhaar = Utils.findRequiredViewAsType(source, R.id.tvAsstSecAadhaar, "field 'tvAsstSecAadhaar'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
    target.etBankAcNo = Utils.findRequiredViewAsType(source, R.id.etBankAcNo, "field 'etBankAcNo'", EditText.class);
    target.etBankIfsc = Utils.findRequiredViewAsType(source, R.id.etBankIfsc, "field 'etBankIfsc'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etBankBranch = Utils.findRequiredViewAsType(source, R.id.etBankBranch, "field 'etBankBranch'", EditText.class);
    target.cvPincode = Utils.findRequiredViewAsType(source, R.id.cvPincode, "field 'cvPincode'", CardView.class);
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
    // Submit and clear-all follow the same pattern as the two cards: one lookup, a cast into the
    // field, a reference kept for unbind, and a listener forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", MaterialButton.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnClearAll, "field 'btnClearAll' and method 'onClick'");
    target.btnClearAll = Utils.castView(view, R.id.btnClearAll, "field 'btnClearAll'", MaterialButton.class);
    btnClearAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last three views are stored without listeners, and unbind clears them with the rest.
    target.llBankPassBook = Utils.findRequiredViewAsType(source, R.id.llBankPassBook, "field 'llBankPassBook'", LinearLayout.class);
    target.passBookImage = Utils.findRequiredViewAsType(source, R.id.passBookImage, "field 'passBookImage'", ImageView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second unbind
    // call hits the null check and throws instead of running again.
    FarmerDataCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree. The activity
    // must not read any of these fields after unbind.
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
    target.btnSubmit = null;
    target.btnClearAll = null;
    target.llBankPassBook = null;
    target.passBookImage = null;
    target.listview = null;

    // Listeners are removed through the stored views because the activity fields are already null
    // at this point. Without this step, each view would keep its anonymous listener, and that
    // listener holds the activity.
    cvRbkClickView.setOnClickListener(null);
    cvRbkClickView = null;
    cvVillageClickView.setOnClickListener(null);
    cvVillageClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    btnClearAllClickView.setOnClickListener(null);
    btnClearAllClickView = null;
  }
}
