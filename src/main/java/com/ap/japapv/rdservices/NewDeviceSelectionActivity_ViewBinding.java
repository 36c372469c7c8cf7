/*
 * Binds the NewDeviceSelectionActivity screen to its layout. The constructor resolves every
 * required id under a root view, writes the results into the activity's fields and routes ten
 * buttons' clicks to the activity's onClick; unbind reverses those steps. Binding needs an already
 * inflated layout. The binding object works once: after unbind its target is null and a repeat
 * call throws.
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

public class NewDeviceSelectionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to refuse a second release.
     */
    private NewDeviceSelectionActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those fields before it detaches
     * listeners, and these are the handles it uses to reach each button at that point.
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
     * Binds against the window's decor view, which holds the content set by setContentView, so
     * this form only works once the activity's layout is set.
     */
    public NewDeviceSelectionActivity_ViewBinding(NewDeviceSelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view that contains the ids, so the same bindings can be applied to an
     * inflated subtree instead of the whole window. Lookups run in a fixed order, and the first
     * missing or wrongly typed view throws IllegalStateException, leaving the fields bound before
     * it already assigned.
     */
    public NewDeviceSelectionActivity_ViewBinding(final NewDeviceSelectionActivity target, View source) {
        this.target = target;

        View view;
        target.totalFingerCount = Utils.findRequiredViewAsType(source, R.id.selectedCountBio, "field 'totalFingerCount'", TextView.class);
        target.totalIrishCount = Utils.findRequiredViewAsType(source, R.id.selectedCountIrish, "field 'totalIrishCount'", TextView.class);
        // Each finger checkbox field reads the id of the same name, ten in all, five per hand.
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
        // findRequiredView returns an untyped View so the listener can go on it; castView then
        // checks that it is a Button before the field is set, and fails with the quoted
        // description if not.
        view = Utils.findRequiredView(source, R.id.btCapture, "field 'btnCapture' and method 'onClick'");
        target.btnCapture = Utils.castView(view, R.id.btCapture, "field 'btnCapture'", Button.class);
        captureButtonView = view;
        // The debounced listener lets one click through and then ignores further debounced clicks,
        // on this or any other view, until the main thread runs a re-enable step it posts, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All ten buttons share this call, so the clicked view is what tells them apart
                // inside onClick; the listener captured the final constructor parameter rather
                // than the field, so it would still reach the activity after unbind if it were not
                // removed there.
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
        // The id is btCaptureIrish while the field is btnCaptureIris; only the id ties the field
        // to the layout.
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
        // aadhaarEdt is declared as a TextView, so any TextView subclass at this id passes the
        // cast.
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
        // bioLayout and irisLayout are plain LinearLayout containers with no listener attached, so
        // unbind only nulls them.
        target.bioLayout = Utils.findRequiredViewAsType(source, R.id.bioLayout, "field 'bioLayout'", LinearLayout.class);
        target.irisLayout = Utils.findRequiredViewAsType(source, R.id.irisLayout, "field 'irisLayout'", LinearLayout.class);
        // chbxLeftIris reads id leftIris and chbxrightIris reads rightIrish, and the ids must match the
        // layout as spelled.
        target.chbxLeftIris = Utils.findRequiredViewAsType(source, R.id.leftIris, "field 'chbxLeftIris'", CheckBox.class);
        target.chbxrightIris = Utils.findRequiredViewAsType(source, R.id.rightIrish, "field 'chbxrightIris'", CheckBox.class);
        target.chk_bio_consent = Utils.findRequiredViewAsType(source, R.id.chk_bio_consent, "field 'chk_bio_consent'", CheckBox.class);
        target.tv_scroll = Utils.findRequiredViewAsType(source, R.id.tv_scroll, "field 'tv_scroll'", TextView.class);
        // btn_km_auth is the last view looked up; this binding requires no footer, ll_fingers or
        // ll_eye ids, unlike the DeviceSelection binding.
        view = Utils.findRequiredView(source, R.id.btn_km_auth, "field 'btn_km_auth' and method 'onClick'");
        target.btn_km_auth = Utils.castView(view, R.id.btn_km_auth, "field 'btn_km_auth'", Button.class);
        kmAuthButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading the field into a local and nulling it before any other work means a repeated
        // call fails the check instead of clearing twice.
        NewDeviceSelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each of the activity's thirty bound fields, so code running in the activity after
        // unbind finds null rather than a detached view.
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
        target.chbxLeftIris = null;
        target.chbxrightIris = null;
        target.chk_bio_consent = null;
        target.tv_scroll = null;
        target.btn_km_auth = null;

        // Removing the listeners breaks the view-to-activity link that the anonymous listeners
        // hold, and the handle fields are then nulled so this binding keeps no views either.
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
