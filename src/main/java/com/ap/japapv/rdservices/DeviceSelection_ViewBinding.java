/*
 * Connects the DeviceSelection screen to its layout. The constructor looks up each required view
 * by id, stores it in the screen's fields and sends clicks from ten buttons to the screen's one
 * onClick. unbind later undoes all of this. Construction must come after the layout is on the
 * window, and unbind may run only once per binding, after which the screen's view fields are null.
 */
package com.ap.japapv.rdservices;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.japapv.R;

public class DeviceSelection_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; its null value is what marks the
   * binding as already released.
   */
  private DeviceSelection target;

  /**
   * These ten references let unbind still reach each clickable view to remove its listener after
   * the matching field on the target has been nulled or changed.
   */
  private View captureButtonView;
  private View resetButtonView;
  private View captureIrisButtonView;
  private View resetIrisButtonView;
  private View deviceInfoButtonView;
  private View dummyButtonView;
  private View faceDetectButtonView;
  private View biometricButtonView;
  private View irishButtonView;
  private View kmAuthButtonView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run;
   * otherwise the required lookups below find nothing and throw.
   */
  public DeviceSelection_ViewBinding(DeviceSelection target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id makes ButterKnife throw IllegalStateException naming the
   * quoted field, and a view of another class fails the cast the same way, so layout and fields
   * must stay in step. The quoted text only feeds that error message; the R.id value alone picks
   * the view.
   */
  public DeviceSelection_ViewBinding(final DeviceSelection target, View source) {
    this.target = target;

    // Reused for each clickable view, so the id lookup and the cast happen once and the same
    // instance goes both to the target field and to the listener field.
    View view;
    target.totalFingerCount = Utils.findRequiredViewAsType(source, R.id.selectedCountBio, "field 'totalFingerCount'", TextView.class);
    target.totalIrishCount = Utils.findRequiredViewAsType(source, R.id.selectedCountIrish, "field 'totalIrishCount'", TextView.class);
    target.chbxLeftIndex = Utils.findRequiredViewAsType(source, R.id.chbxLeftIndex, "field 'chbxLeftIndex'", CheckBox.class);
    target.chbxLeftMiddle = Utils.findRequiredViewAsType(source, R.id.chbxLeftMiddle, "field 'chbxLeftMiddle'", CheckBox.class);
    target.chbxLeftRing = Utils.findRequiredViewAsType(source, R.id.chbxLeftRing, "field 'chbxLeftRing'", CheckBox.class);
    target.chbxLeftSmall = Utils.findRequiredViewAsType(source, R.id.chbxLeftSmall, "field 'chbxLeftSmall'", CheckBox.class);
    target.chbxLeftThumb = Utils.findRequiredViewAsType(source, R.id.chbxLeftThumb, "field 'chbxLeftThumb'", CheckBox.class);
    target.chbxRightIndex = Utils.findRequiredViewAsType(source, R.id.chbxRightIndex, "field 'chbxRightIndex'", CheckBox.class);
    target.chbxRightMiddle = Utils.findRequiredViewAsType(source, R.id.chbxRightMiddle, "field 'chbxRightMiddle'", CheckBox.class);
    target.chbxRightRing = Utils.findRequiredViewAsType(source, R.id.chbxRightRing, "field 'chbxRightRing'", CheckBox.class);
    target.chbxRightSmall = Utils.findRequiredViewAsType(source, R.id.chbxRightSmall, "field 'chbxRightSmall'", CheckBox.class);
    target.chbxRightThumb = Utils.findRequiredViewAsType(source, R.id.chbxRightThumb, "field 'chbxRightThumb'", CheckBox.class);
    target.linearSelectPosition = Utils.findRequiredViewAsType(source, R.id.linearSelectPosition, "field 'linearSelectPosition'", LinearLayout.class);
    // Buttons are fetched as plain View first so the listener can be attached, then cast to Button
    // for the field; the cast fails if the layout puts another widget type at this id.
    view = Utils.findRequiredView(source, R.id.btCapture, "field 'btnCapture' and method 'onClick'");
    target.btnCapture = Utils.castView(view, R.id.btCapture, "field 'btnCapture'", Button.class);
    captureButtonView = view;
    // The debouncing listener suppresses a second click that arrives before the first one's
    // handling has returned to the main loop, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every bound button ends up here, so the target's onClick receives the clicked view as
        // its only way to tell which button fired.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btReset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btReset, "field 'btnReset'", Button.class);
    resetButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btCaptureIrish, "field 'btnCaptureIris' and method 'onClick'");
    target.btnCaptureIris = Utils.castView(view, R.id.btCaptureIrish, "field 'btnCaptureIris'", Button.class);
    captureIrisButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btResetIris, "field 'btnResetIris' and method 'onClick'");
    target.btnResetIris = Utils.castView(view, R.id.btResetIris, "field 'btnResetIris'", Button.class);
    resetIrisButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDeviceInfo, "field 'btnDeviceInfo' and method 'onClick'");
    target.btnDeviceInfo = Utils.castView(view, R.id.btDeviceInfo, "field 'btnDeviceInfo'", Button.class);
    deviceInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDummy, "field 'btnDummy' and method 'onClick'");
    target.btnDummy = Utils.castView(view, R.id.btnDummy, "field 'btnDummy'", Button.class);
    dummyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // aadhaarEdt is bound as a TextView, so a widget of any TextView subclass at this id satisfies
    // the cast.
    target.aadhaarEdt = Utils.findRequiredViewAsType(source, R.id.aadhaarEdt, "field 'aadhaarEdt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faceDetect, "field 'faceDetect' and method 'onClick'");
    target.faceDetect = Utils.castView(view, R.id.faceDetect, "field 'faceDetect'", Button.class);
    faceDetectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBiometric, "field 'btnBiometric' and method 'onClick'");
    target.btnBiometric = Utils.castView(view, R.id.btnBiometric, "field 'btnBiometric'", Button.class);
    biometricButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIrish, "field 'btnIrish' and method 'onClick'");
    target.btnIrish = Utils.castView(view, R.id.btnIrish, "field 'btnIrish'", Button.class);
    irishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bioLayout = Utils.findRequiredViewAsType(source, R.id.bioLayout, "field 'bioLayout'", LinearLayout.class);
    target.irisLayout = Utils.findRequiredViewAsType(source, R.id.irisLayout, "field 'irisLayout'", LinearLayout.class);
    // chbxLeft and chbxRight read ids leftIris and rightIrish; those ids have to match the
    // layout's spelling, not the field names.
    target.chbxLeft = Utils.findRequiredViewAsType(source, R.id.leftIris, "field 'chbxLeft'", CheckBox.class);
    target.chbxRight = Utils.findRequiredViewAsType(source, R.id.rightIrish, "field 'chbxRight'", CheckBox.class);
    target.chk_bio_consent = Utils.findRequiredViewAsType(source, R.id.chk_bio_consent, "field 'chk_bio_consent'", CheckBox.class);
    target.tv_scroll = Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'tv_scroll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_km_auth, "field 'btn_km_auth' and method 'onClick'");
    target.btn_km_auth = Utils.castView(view, R.id.btn_km_auth, "field 'btn_km_auth'", Button.class);
    kmAuthButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The field footer is filled from id footer1; only the id has to match the layout.
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer1, "field 'footer'", LinearLayout.class);
    target.ll_fingers = Utils.findRequiredViewAsType(source, R.id.ll_fingers, "field 'll_fingers'", LinearLayout.class);
    target.ll_eye = Utils.findRequiredViewAsType(source, R.id.ll_eye, "field 'll_eye'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // null its views while a second unbind call sees null and throws.
    DeviceSelection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the screen's references to its views so they are not reached through it once the
    // binding is released; each field bound in the constructor is cleared here.
    target.totalFingerCount = null;
    target.totalIrishCount = null;
    target.chbxLeftIndex = null;
    target.chbxLeftMiddle = null;
    target.chbxLeftRing = null;
    target.chbxLeftSmall = null;
    target.chbxLeftThumb = null;
    target.chbxRightIndex = null;
    target.chbxRightMiddle = null;
    target.chbxRightRing = null;
    target.chbxRightSmall = null;
    target.chbxRightThumb = null;
    target.linearSelectPosition = null;
    target.btnCapture = null;
    target.btnReset = null;
    target.btnCaptureIris = null;
    target.btnResetIris = null;
    target.btnDeviceInfo = null;
    target.btnDummy = null;
    target.aadhaarEdt = null;
    target.faceDetect = null;
    target.btnBiometric = null;
    target.btnIrish = null;
    target.bioLayout = null;
    target.irisLayout = null;
    target.chbxLeft = null;
    target.chbxRight = null;
    target.chk_bio_consent = null;
    target.tv_scroll = null;
    target.btn_km_auth = null;
    target.footer = null;
    target.ll_fingers = null;
    target.ll_eye = null;

    // Each click listener closes over target, so it is removed from its view to stop that view
    // keeping the screen reachable and calling onClick after unbinding.
    captureButtonView.setOnClickListener(null);
    captureButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    captureIrisButtonView.setOnClickListener(null);
    captureIrisButtonView = null;
    resetIrisButtonView.setOnClickListener(null);
    resetIrisButtonView = null;
    deviceInfoButtonView.setOnClickListener(null);
    deviceInfoButtonView = null;
    dummyButtonView.setOnClickListener(null);
    dummyButtonView = null;
    faceDetectButtonView.setOnClickListener(null);
    faceDetectButtonView = null;
    biometricButtonView.setOnClickListener(null);
    biometricButtonView = null;
    irishButtonView.setOnClickListener(null);
    irishButtonView = null;
    kmAuthButtonView.setOnClickListener(null);
    kmAuthButtonView = null;
  }
}
