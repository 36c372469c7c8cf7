/*
 * Drives sign-in from captcha to the biometric hand-off. loadCaptcha runs on create and on
 * refresh, shows the decoded image and keeps its cipher in captchChiper; onClick validates the
 * number and the typed answer, and verifyOtp then sends both with that cipher. A successful reply
 * stores the access token in Preferences. The result record is stored at once when there is only
 * one, or after the user picks it in showDialogWithList when there are several. Both paths launch
 * DeviceSelection the same way, and onActivityResult decides whether MainActivity opens.
 */
package com.ap.japapv.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.japapv.R;
import com.ap.japapv.adapters.ClustersAdapter;
import com.ap.japapv.model.newresponses.otpverify.OtpVerifyResponse;
import com.ap.japapv.model.newresponses.otpverify.Result;
import com.ap.japapv.model.requests.OtpVerifyRequest;
import com.ap.japapv.model.responses.CaptchaResponse;
import com.ap.japapv.rdservices.DeviceSelection;
import com.ap.japapv.utils.ChangeTransformationMethod;
import com.ap.japapv.utils.EKYCConstants;
import com.ap.japapv.utils.HFAUtils;
import com.ap.japapv.utils.Preferences;
import com.ap.japapv.utils.SPSProgressDialog;
import com.ap.japapv.utils.Verhoeff;
import com.ap.japapv.webservices.ApiCall;
import com.ap.japapv.webservices.RestAdapter;
import com.google.android.material.card.MaterialCardView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login screen. It takes a 12-digit Aadhaar number and a captcha answer and sends them for
 * verification. The chosen result record then goes to DeviceSelection under REQUEST_BIOMETRIC, and
 * only a RESULT_OK reply opens MainActivity.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; the callbacks and listeners use it as the Context for toasts,
     * preferences and intents.
     */
    LoginActivity activity;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.verifyOtp)
    MaterialCardView verifyOtp;
    @BindView(R.id.etCaptcha)
    EditText etCaptcha;
    @BindView(R.id.etUserName)
    EditText etUserName;

    @BindView(R.id.imgCaptcha)
    ImageView imgCaptcha;
    @BindView(R.id.refresh)
    MaterialCardView refresh;

    String userMobile = "";
    /**
     * Cipher of the captcha currently shown. Each successful loadCaptcha replaces it, and it is
     * sent with the answer; until a captcha loads it keeps this initial value.
     */
    private String captchChiper = "'";
    /**
     * Base64 text of the last captcha image, which is decoded into imgCaptcha.
     */
    private String captchaImage = "";

    /**
     * Result records from the last successful verification; showDialogWithList fills the cluster
     * list from it, so it must be set before the dialog opens.
     */
    private List<Result> loginResponse = new ArrayList();
    /**
     * dg and lv_data are recreated on each showDialogWithList call; the item listener compares
     * against lv_data and cancels dg.
     */
    private Dialog dg;
    private ListView lv_data;

    private String loginUID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android only allows requestWindowFeature before
        // content is added to the window and throws otherwise.
        makeFullScreenActivity();
        setContentView(R.layout.activity_login);
        // Runs LoginActivity_ViewBinding, which looks views up in the decor view and throws if any
        // is missing, so it has to follow setContentView; the bound fields are null before this
        // line.
        ButterKnife.bind(this);
        activity = this;
        // The refresh card is wired here by hand; the binding class only attaches a listener to
        // verifyOtp.
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCaptcha();
            }
        });
        tvVersion.setText("Version @ 3.2");

        // First captcha load; without it captchChiper keeps its initial value and no image is
        // shown.
        loadCaptcha();
        etUserName.setTransformationMethod(new ChangeTransformationMethod());
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks run only when the text is exactly 12 characters long, for example right
                // after the twelfth digit is typed. They only show toasts and never block typing
                // or send anything; onClick repeats the full checks.
                if (s.toString().length() == 12) {
                    if (TextUtils.isEmpty(etUserName.getText().toString())) {
                        HFAUtils.showToast(activity, etUserName.getHint().toString());
                        etUserName.requestFocus();
                    } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
                        HFAUtils.showToast(activity, "Please enter aadhaar number");
                    } else if (etUserName.getText().toString().length() < 12) {
                        HFAUtils.showToast(activity, "Aadhaar Number should be 12 digits");
                    } else if (Verhoeff.validateVerhoeff(etUserName.getText().toString())) {
                        // Rejects twelve identical digits such as 111111111111, even when they
                        // pass the Verhoeff check.
                        if (etUserName.getText().toString().equalsIgnoreCase("000000000000") ||
                                etUserName.getText().toString().equalsIgnoreCase("111111111111") ||
                                etUserName.getText().toString().equalsIgnoreCase("222222222222") ||
                                etUserName.getText().toString().equalsIgnoreCase("333333333333") ||
                                etUserName.getText().toString().equalsIgnoreCase("444444444444") ||
                                etUserName.getText().toString().equalsIgnoreCase("555555555555") ||
                                etUserName.getText().toString().equalsIgnoreCase("666666666666") ||
                                etUserName.getText().toString().equalsIgnoreCase("777777777777") ||
                                etUserName.getText().toString().equalsIgnoreCase("888888888888") ||
                                etUserName.getText().toString().equalsIgnoreCase("999999999999")) {
                            HFAUtils.showToast(activity, "Please Enter Valid Aadhaar Number");
                        }
                    } else {
                        HFAUtils.showToast(activity, "Please enter valid aadhaar number");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.verifyOtp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verifyOtp:
                // The checks run in order: empty number, fewer than 12 characters,
                // Verhoeff.validateVerhoeff, repeated digits, then empty captcha. The first
                // failure shows a toast and stops, so no request is sent.
                if (TextUtils.isEmpty(etUserName.getText().toString())) {
                    HFAUtils.showToast(activity, etUserName.getHint().toString());
                    etUserName.requestFocus();
                } else if (TextUtils.isEmpty(etUserName.getText().toString())) {
                    HFAUtils.showToast(activity, "Please enter aadhaar number");
                } else if (etUserName.getText().toString().length() < 12) {
                    HFAUtils.showToast(activity, "Aadhaar Number should be 12 digits");
                } else if (Verhoeff.validateVerhoeff(etUserName.getText().toString())) {


                    if (etUserName.getText().toString().equalsIgnoreCase("000000000000") ||
                            etUserName.getText().toString().equalsIgnoreCase("111111111111") ||
                            etUserName.getText().toString().equalsIgnoreCase("222222222222") ||
                            etUserName.getText().toString().equalsIgnoreCase("333333333333") ||
                            etUserName.getText().toString().equalsIgnoreCase("444444444444") ||
                            etUserName.getText().toString().equalsIgnoreCase("555555555555") ||
                            etUserName.getText().toString().equalsIgnoreCase("666666666666") ||
                            etUserName.getText().toString().equalsIgnoreCase("777777777777") ||
                            etUserName.getText().toString().equalsIgnoreCase("888888888888") ||
                            etUserName.getText().toString().equalsIgnoreCase("999999999999")) {
                        HFAUtils.showToast(activity, "Please Enter Valid Aadhaar Number");

                    } else {
                        // The answer is checked only for emptiness here and goes out unchanged
                        // apart from trimming, paired with the cipher of the image on screen.
                        if (TextUtils.isEmpty(etCaptcha.getText().toString())) {
                            HFAUtils.showToast(activity, etCaptcha.getHint().toString());
                            etCaptcha.requestFocus();
                        } else {
                            // The password is sent empty and the role and login type are fixed
                            // values; the user name is the trimmed Aadhaar number.
                            OtpVerifyRequest request = new OtpVerifyRequest();
                            request.setUserName(etUserName.getText().toString().trim());
                            request.setPassword("");
                            request.setRole("102");
                            request.setLoginType("3");
                            // Pairs the answer with the cipher from the last loadCaptcha; after a
                            // refresh the answer belongs to the new image, which is why
                            // loadCaptcha clears etCaptcha.
                            request.setCaptchaChiper(captchChiper);
                            request.setCaptchaData(etCaptcha.getText().toString().trim());
                            verifyOtp(request);
                        }
                    }
                } else {
                    HFAUtils.showToast(activity, "Please enter valid aadhaar number");
                }
                break;
        }
    }

    /**
     * Posts the request and branches on the reply; when offline it only shows a toast. The
     * progress dialog opened here is closed in onResponse or in the non-timeout failure path.
     */
    private void verifyOtp(OtpVerifyRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).verifyOtp(request).enqueue(new Callback<OtpVerifyResponse>() {
                @Override
                public void onResponse(Call<OtpVerifyResponse> call, Response<OtpVerifyResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", String.valueOf(response.code()));
                        // A false getSuccess shows the message from the body, while a non-2xx HTTP
                        // reply is only logged.
                        if (response.body().getSuccess()) {
                            loginResponse = response.body().getResult();
                            // A null or empty result list ends here with the token not stored and
                            // no message shown.
                            if (loginResponse != null && loginResponse.size() > 0) {
                                // With exactly one record, it is stored right away with the token
                                // and the biometric step starts; the UID passed is that record's
                                // getUIDNUM, not the typed text.
                                if (loginResponse.size() == 1) {
                                    Preferences.getIns().setLoginResponse(activity, response.body().getResult().get(0));
                                    Preferences.getIns().setAccessToken(activity, response.body().getAccessToken());
                                    Intent intent = new Intent(LoginActivity.this, DeviceSelection.class);
                                    intent.putExtra("AADHAAR_NO", response.body().getResult().get(0).getUIDNUM());
                                    intent.putExtra("1234", EKYCConstants.BIO);
                                    // onActivityResult checks the same request code.
                                    startActivityForResult(intent, EKYCConstants.REQUEST_BIOMETRIC);
                                } else {
                                    // With several records, only the token is stored now; the
                                    // dialog's item listener stores the chosen record before
                                    // making the same DeviceSelection launch.
                                    Preferences.getIns().setAccessToken(activity, response.body().getAccessToken());
                                    showDialogWithList(0);
                                }
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }

                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<OtpVerifyResponse> call, Throwable t) {
                    // A timeout resends the same request object. The progress dialog stays open
                    // and the retry shows it again, and this repeats for each further timeout.
                    if (t instanceof SocketTimeoutException) {
                        verifyOtp(request);
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", String.valueOf(t.getMessage()));
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launch points use REQUEST_BIOMETRIC, so this handles the single-record and dialog
        // paths alike. On RESULT_OK the remember flag is set and MainActivity starts without this
        // activity being finished; any other code, such as RESULT_CANCELED, shows the failure
        // toast.
        if (requestCode == EKYCConstants.REQUEST_BIOMETRIC) {
            if (resultCode == RESULT_OK) {
                Preferences.getIns().setRememberGC(activity, true);
                startActivity(new Intent(activity, MainActivity.class));
            } else {
                HFAUtils.showToast(this, getResources().getString(R.string.authentication_failed));
            }
        }
    }

    /**
     * Fetches a new captcha; it is called from onCreate, from the refresh card, and by itself
     * after a timeout. Each success replaces both the image and captchChiper, so any answer typed
     * for an older image is cleared.
     */
    private void loadCaptcha() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getCaptcha().enqueue(new Callback<CaptchaResponse>() {
                @Override
                public void onResponse(Call<CaptchaResponse> call, Response<CaptchaResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            etCaptcha.setText("");
                            captchChiper = response.body().getCaptchaChiper();
                            captchaImage = response.body().getCaptchaEncoded();
                            // Decodes with Base64.DEFAULT; if the bytes are not an image,
                            // decodeByteArray returns null and imgCaptcha is left blank.
                            byte[] decodedString = Base64.decode(captchaImage, Base64.DEFAULT);
                            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                            imgCaptcha.setImageBitmap(decodedByte);

                        } else {
                            HFAUtils.showToast(activity, "Captcha Failed");
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<CaptchaResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        loadCaptcha();
                    } else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", String.valueOf(t.getMessage()));
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Shows a list dialog whose content depends on value; only 0 is handled, which lists
     * loginResponse as clusters. Any exception while building it is caught and printed, and the
     * dialog is then not shown.
     */
    private void showDialogWithList(int value) {
        try {
            dg = new Dialog(activity, R.style.RoundedCornerDialog);
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);
            TextView tvTitle = (TextView) dg.findViewById(R.id.tv_selecion_header);
            Objects.requireNonNull(dg.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the soft keyboard hidden while the user chooses; the search box is hidden too,
            // so the list appears unfiltered.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            final EditText et_search = (EditText) dg.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            lv_data = (ListView) dg.findViewById(R.id.list_selection);
            if (value == 0) {
                tvTitle.setText("Select Cluster");
                ClustersAdapter clusterNamesAdapter = new ClustersAdapter(this);
                clusterNamesAdapter.addAll(loginResponse);
                lv_data.setAdapter(clusterNamesAdapter);
                lv_data.setOnItemClickListener((parent, view, position, id) -> {
                    // These guards check that the click came from this list and that the position
                    // is in range; for example, position 2 is accepted in a three-item list.
                    if (parent == lv_data) {
                        if (position < parent.getCount()) {
                            Log.d("Selected_Position", String.valueOf(position));
                            Result result = (Result) parent.getItemAtPosition(position);
                            // Stores the chosen record, which verifyOtp left unset when there were
                            // several, then starts the same biometric step and closes the dialog.
                            Preferences.getIns().setLoginResponse(activity, result);
                            Intent intent = new Intent(this, DeviceSelection.class);
                            intent.putExtra("AADHAAR_NO", result.getUIDNUM());
                            intent.putExtra("1234", EKYCConstants.BIO);
                            startActivityForResult(intent, EKYCConstants.REQUEST_BIOMETRIC);
                            dg.cancel();
                        }
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }
            // The dialog is cancelable, so the user can dismiss it without choosing; in that case
            // no record is stored and DeviceSelection does not start.
            dg.setCancelable(true);
            dg.show();
        } catch (Exception e) {
            System.out.print("Exception.........." + e.getMessage());
        }
    }

    /**
     * Removes the title bar, pans instead of resizing when the keyboard opens, and hides the
     * status bar; onCreate calls it before setContentView.
     */
    public void makeFullScreenActivity() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

}
