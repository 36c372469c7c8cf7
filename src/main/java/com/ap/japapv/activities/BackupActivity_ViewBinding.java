/*
 * Binds a BackupActivity layout to the activity. Plain views, such as the finger and iris
 * checkboxes, count labels and layouts, are looked up and cast into fields. Ten buttons are also
 * wired so that a click calls the activity's single onClick with the clicked view. Each click goes
 * through a Butter Knife debouncing listener, which drops rapid repeat clicks. The constructor
 * must finish before the activity uses those fields. unbind undoes it once: it nulls the
 * activity's fields and detaches every listener through the views kept in this binding.
 */
package com.ap.japapv.activities;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.japapv.R;

public class BackupActivity_ViewBinding implements Unbinder {
   /**
    * Set by the constructor and nulled by unbind; its null state is what marks the binding as
    * already cleared.
    */
   private BackupActivity target;
   /**
    * The clickable views are kept only so unbind can detach their listeners. Each is named after
    * the activity field bound to the same view.
    */
   private View btnCaptureView;
   private View btnResetView;
   private View btnCaptureIrisView;
   private View btnResetIrisView;
   private View btnDeviceInfoView;
   private View btnDummyView;
   private View faceDetectView;
   private View btnBiometricView;
   private View btnIrishView;
   private View btnKmAuthView;

   /**
    * Delegates with the decor view as root, so ids are searched across the whole window content.
    */
   public BackupActivity_ViewBinding(BackupActivity activity) {
      this(activity, activity.getWindow().getDecorView());
   }

   /**
    * target is final because each anonymous listener below captures it and calls back into it. A
    * required id missing from the layout, or a view of the wrong class, makes a lookup throw
    * partway, leaving the activity only partly bound.
    */
   public BackupActivity_ViewBinding(final BackupActivity target, View source) {
      this.target = target;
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
      // Clickable buttons take two steps. findRequiredView fetches the untyped view, which gets
      // the listener and is kept for detaching later. castView then checks that it is a Button
      // before it goes into the activity field. The quoted text appears only in the error message
      // if either step fails.
      View boundView = Utils.findRequiredView(source, R.id.btCapture, "field 'btnCapture' and method 'onClick'");
      target.btnCapture = Utils.castView(boundView, R.id.btCapture, "field 'btnCapture'", Button.class);
      this.btnCaptureView = boundView;
      // Every button forwards to the same target.onClick, so the activity has to tell the buttons
      // apart by the view it receives, for example by its id.
      boundView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The boundView variable is reused here; the previous button's view is already saved in
      // btnCaptureView, so the reassignment loses nothing.
      boundView = Utils.findRequiredView(source, R.id.btReset, "field 'btnReset' and method 'onClick'");
      target.btnReset = Utils.castView(boundView, R.id.btReset, "field 'btnReset'", Button.class);
      this.btnResetView = boundView;
      boundView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      boundView = Utils.findRequiredView(source, R.id.btCaptureIrish, "field 'btnCaptureIris' and method 'onClick'");
      // The layout id here is btCaptureIrish while the field is btnCaptureIris; changing either
      // name means updating this lookup.
      target.btnCaptureIris = Utils.castView(boundView, R.id.btCaptureIrish, "field 'btnCaptureIris'", Button.class);
      this.btnCaptureIrisView = boundView;
      boundView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The same pattern continues with a second local variable, reassigned for each remaining
      // button. Each view must therefore be stored in its binding field before the next lookup
      // overwrites the variable.
      View clickView = Utils.findRequiredView(source, R.id.btResetIris, "field 'btnResetIris' and method 'onClick'");
      target.btnResetIris = Utils.castView(clickView, R.id.btResetIris, "field 'btnResetIris'", Button.class);
      this.btnResetIrisView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.btDeviceInfo, "field 'btnDeviceInfo' and method 'onClick'");
      target.btnDeviceInfo = Utils.castView(clickView, R.id.btDeviceInfo, "field 'btnDeviceInfo'", Button.class);
      this.btnDeviceInfoView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.btnDummy, "field 'btnDummy' and method 'onClick'");
      target.btnDummy = Utils.castView(clickView, R.id.btnDummy, "field 'btnDummy'", Button.class);
      this.btnDummyView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // aadhaarEdt is bound as a TextView with no listener, so it is not among the views whose
      // listeners unbind detaches.
      target.aadhaarEdt = Utils.findRequiredViewAsType(source, R.id.aadhaarEdt, "field 'aadhaarEdt'", TextView.class);
      clickView = Utils.findRequiredView(source, R.id.faceDetect, "field 'faceDetect' and method 'onClick'");
      target.faceDetect = Utils.castView(clickView, R.id.faceDetect, "field 'faceDetect'", Button.class);
      this.faceDetectView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.btnBiometric, "field 'btnBiometric' and method 'onClick'");
      target.btnBiometric = Utils.castView(clickView, R.id.btnBiometric, "field 'btnBiometric'", Button.class);
      this.btnBiometricView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.btnIrish, "field 'btnIrish' and method 'onClick'");
      target.btnIrish = Utils.castView(clickView, R.id.btnIrish, "field 'btnIrish'", Button.class);
      this.btnIrishView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      target.bioLayout = Utils.findRequiredViewAsType(source, R.id.bioLayout, "field 'bioLayout'", LinearLayout.class);
      target.irisLayout = Utils.findRequiredViewAsType(source, R.id.irisLayout, "field 'irisLayout'", LinearLayout.class);
      // The iris checkboxes use the layout ids leftIris and rightIrish, which do not match their
      // field names chbxLeft and chbxRight.
      target.chbxLeft = Utils.findRequiredViewAsType(source, R.id.leftIris, "field 'chbxLeft'", CheckBox.class);
      target.chbxRight = Utils.findRequiredViewAsType(source, R.id.rightIrish, "field 'chbxRight'", CheckBox.class);
      target.chk_bio_consent = Utils.findRequiredViewAsType(source, R.id.chk_bio_consent, "field 'chk_bio_consent'", CheckBox.class);
      target.tv_scroll = Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'tv_scroll'", TextView.class);
      // The last clickable view is stored as btnKmAuthView, although its activity field is
      // btn_km_auth.
      clickView = Utils.findRequiredView(source, R.id.btn_km_auth, "field 'btn_km_auth' and method 'onClick'");
      target.btn_km_auth = Utils.castView(clickView, R.id.btn_km_auth, "field 'btn_km_auth'", Button.class);
      this.btnKmAuthView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @Override
   public void unbind() {
      // Copies the target locally so its fields can still be cleared after this.target is nulled.
      BackupActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Nulling the stored target first makes a second unbind call throw at the check above
         // instead of clearing twice.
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
         // The listeners are anonymous classes holding the activity, so removing them stops a
         // surviving view from keeping the activity reachable. After a completed constructor these
         // kept views are not null, since each came from a required lookup that throws when the
         // view is missing.
         this.btnCaptureView.setOnClickListener(null);
         this.btnCaptureView = null;
         this.btnResetView.setOnClickListener(null);
         this.btnResetView = null;
         this.btnCaptureIrisView.setOnClickListener(null);
         this.btnCaptureIrisView = null;
         this.btnResetIrisView.setOnClickListener(null);
         this.btnResetIrisView = null;
         this.btnDeviceInfoView.setOnClickListener(null);
         this.btnDeviceInfoView = null;
         this.btnDummyView.setOnClickListener(null);
         this.btnDummyView = null;
         this.faceDetectView.setOnClickListener(null);
         this.faceDetectView = null;
         this.btnBiometricView.setOnClickListener(null);
         this.btnBiometricView = null;
         this.btnIrishView.setOnClickListener(null);
         this.btnIrishView = null;
         this.btnKmAuthView.setOnClickListener(null);
         this.btnKmAuthView = null;
      }
   }
}
