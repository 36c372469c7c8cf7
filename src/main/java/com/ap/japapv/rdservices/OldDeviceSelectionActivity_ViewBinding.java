/*
 * Binds the views of OldDeviceSelectionActivity's layout to its fields and wires ten buttons to
 * its single onClick handler, using ButterKnife's runtime helpers. Construction looks up each view
 * by id under a source view, casts it to the field's type and stores it on the activity. Each
 * clickable view is also kept in a private field here, so that unbind can later detach its
 * listener. Because every button shares target.onClick, that method must tell them apart by the
 * clicked view. The activity's layout must be in place before construction, and unbind may be
 * called only once, after which the activity's bound fields are null.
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

public class OldDeviceSelectionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private OldDeviceSelectionActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set on them; the target's own button
   * fields are cleared separately.
   */
  private View btCaptureView;

  private View btResetView;

  private View btCaptureIrisView;

  private View btResetIrisView;

  private View btDeviceInfoView;

  private View btnDummyView;

  private View faceDetectView;

  private View btnBiometricView;

  private View btnIrishView;

  private View btnKmAuthView;

  public OldDeviceSelectionActivity_ViewBinding(OldDeviceSelectionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // (normally by setContentView), otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public OldDeviceSelectionActivity_ViewBinding(final OldDeviceSelectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view has
    // another type, and the quoted string names the field in that error. Resource ids and field
    // names do not always match: selectedCountBio fills totalFingerCount.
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
    // Clickable views are first found untyped, so the same View can be cast for the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btCapture, "field 'btnCapture' and method 'onClick'");
    target.btnCapture = Utils.castView(view, R.id.btCapture, "field 'btnCapture'", Button.class);
    btCaptureView = view;
    // DebouncingOnClickListener drops further taps until the main thread has run its re-enable
    // step, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every button forwards here with the clicked view, so the activity has to branch on that
        // view's id to know which action was asked for.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btReset, "field 'btnReset' and method 'onClick'");
    target.btnReset = Utils.castView(view, R.id.btReset, "field 'btnReset'", Button.class);
    btResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id is btCaptureIrish while the field is btnCaptureIris; a change to either name must
    // also be made in this lookup.
    view = Utils.findRequiredView(source, R.id.btCaptureIrish, "field 'btnCaptureIris' and method 'onClick'");
    target.btnCaptureIris = Utils.castView(view, R.id.btCaptureIrish, "field 'btnCaptureIris'", Button.class);
    btCaptureIrisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btResetIris, "field 'btnResetIris' and method 'onClick'");
    target.btnResetIris = Utils.castView(view, R.id.btResetIris, "field 'btnResetIris'", Button.class);
    btResetIrisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btDeviceInfo, "field 'btnDeviceInfo' and method 'onClick'");
    target.btnDeviceInfo = Utils.castView(view, R.id.btDeviceInfo, "field 'btnDeviceInfo'", Button.class);
    btDeviceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDummy, "field 'btnDummy' and method 'onClick'");
    target.btnDummy = Utils.castView(view, R.id.btnDummy, "field 'btnDummy'", Button.class);
    btnDummyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Typed as TextView, so an EditText in the layout also passes the cast, since EditText extends
    // TextView.
    target.aadhaarEdt = Utils.findRequiredViewAsType(source, R.id.aadhaarEdt, "field 'aadhaarEdt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faceDetect, "field 'faceDetect' and method 'onClick'");
    target.faceDetect = Utils.castView(view, R.id.faceDetect, "field 'faceDetect'", Button.class);
    faceDetectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBiometric, "field 'btnBiometric' and method 'onClick'");
    target.btnBiometric = Utils.castView(view, R.id.btnBiometric, "field 'btnBiometric'", Button.class);
    btnBiometricView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnIrish, "field 'btnIrish' and method 'onClick'");
    target.btnIrish = Utils.castView(view, R.id.btnIrish, "field 'btnIrish'", Button.class);
    btnIrishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bioLayout = Utils.findRequiredViewAsType(source, R.id.bioLayout, "field 'bioLayout'", LinearLayout.class);
    target.irisLayout = Utils.findRequiredViewAsType(source, R.id.irisLayout, "field 'irisLayout'", LinearLayout.class);
    // The iris checkboxes come from ids leftIris and rightIrish and are stored in chbxLeft and
    // chbxRight.
    target.chbxLeft = Utils.findRequiredViewAsType(source, R.id.leftIris, "field 'chbxLeft'", CheckBox.class);
    target.chbxRight = Utils.findRequiredViewAsType(source, R.id.rightIrish, "field 'chbxRight'", CheckBox.class);
    target.chk_bio_consent = Utils.findRequiredViewAsType(source, R.id.chk_bio_consent, "field 'chk_bio_consent'", CheckBox.class);
    target.tv_scroll = Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'tv_scroll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_km_auth, "field 'btn_km_auth' and method 'onClick'");
    target.btn_km_auth = Utils.castView(view, R.id.btn_km_auth, "field 'btn_km_auth'", Button.class);
    btnKmAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first, so the activity's fields can still be cleared after this.target is
    // set to null.
    OldDeviceSelectionActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops the anonymous listeners, which capture the activity. A view
    // that outlives the activity then no longer keeps the activity reachable.
    btCaptureView.setOnClickListener(null);
    btCaptureView = null;
    btResetView.setOnClickListener(null);
    btResetView = null;
    btCaptureIrisView.setOnClickListener(null);
    btCaptureIrisView = null;
    btResetIrisView.setOnClickListener(null);
    btResetIrisView = null;
    btDeviceInfoView.setOnClickListener(null);
    btDeviceInfoView = null;
    btnDummyView.setOnClickListener(null);
    btnDummyView = null;
    faceDetectView.setOnClickListener(null);
    faceDetectView = null;
    btnBiometricView.setOnClickListener(null);
    btnBiometricView = null;
    btnIrishView.setOnClickListener(null);
    btnIrishView = null;
    btnKmAuthView.setOnClickListener(null);
    btnKmAuthView = null;
  }
}
