/*
 * Connects LoginActivity's fields to its layout views through ButterKnife and undoes this in
 * unbind. Each lookup is required, so a missing id throws while binding. Only verifyOtp gets a
 * click listener, a debouncing one that forwards to LoginActivity.onClick, and the view is kept in
 * verifyOtpView so unbind can detach it.
 */
package com.ap.japapv.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ap.japapv.R;
import com.google.android.material.card.MaterialCardView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View verifyOtpView;

  /**
   * Uses the window's decor view as the root, so it works only after setContentView.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.verifyOtp, "field 'verifyOtp' and method 'onClick'");
    target.verifyOtp = Utils.castView(view, R.id.verifyOtp, "field 'verifyOtp'", MaterialCardView.class);
    verifyOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.etCaptcha, "field 'etCaptcha'", EditText.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.imgCaptcha = Utils.findRequiredViewAsType(source, R.id.imgCaptcha, "field 'imgCaptcha'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because clearing target first makes later calls fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.verifyOtp = null;
    target.etCaptcha = null;
    target.etUserName = null;
    target.imgCaptcha = null;
    target.refresh = null;

    // Detaching the listener removes the view's reference back to target.
    verifyOtpView.setOnClickListener(null);
    verifyOtpView = null;
  }
}
