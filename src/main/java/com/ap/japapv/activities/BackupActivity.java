/*
 * Runs a biometric capture through an external RD service app and sends the encrypted result to a
 * SOAP service, either for biometric authentication or for eKYC, then reports the outcome to the
 * caller with setResult and finishes. onCreate reads the caller's extras, which choose the mode
 * and carry the uid and ids. The user then picks fingers or eyes and taps a capture button. Each
 * capture is a chain of activity results: the INFO step gives a serial number, the CAPTURE step
 * gives PID data, and encryptRequestAndSendToRDServices wraps that data in an envelope for a
 * worker thread. parseData or parseDataOfEkyc then decides the result on the UI thread. Location,
 * device id and signal strength are collected on the side; location and device id go into the
 * envelope through Preferences.
 */
package com.ap.japapv.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.japapv.R;
import com.ap.japapv.rdservices.GetBioAuthResponse;
import com.ap.japapv.rdservices.GetEkycResponse;
import com.ap.japapv.rdservices.OldDeviceSelectionActivity;
import com.ap.japapv.rdservices.SoapApi;
import com.ap.japapv.rdservices.model.Mem;
import com.ap.japapv.rdservices.model.Opts;
import com.ap.japapv.rdservices.model.PidOptions;
import com.ap.japapv.rdservices.model.rd.DatafromRDServer;
import com.ap.japapv.rdservices.model.rd.Param;
import com.ap.japapv.rdservices.model.rd.PiddataMulti;
import com.ap.japapv.rdservices.model.rd.PiddataSingle;
import com.ap.japapv.rdservices.model.rd.Voiddata;
import com.ap.japapv.rdservices.model.rdnewresponse.Deviceinfo;
import com.ap.japapv.rdservices.model.rdnewresponse.RdPidResponse;
import com.ap.japapv.utils.AnimUtils;
import com.ap.japapv.utils.ChangeTransformationMethod;
import com.ap.japapv.utils.EKYCConstants;
import com.ap.japapv.utils.HFAUtils;
import com.ap.japapv.utils.Helper;
import com.ap.japapv.utils.Preferences;
import com.ap.japapv.utils.SPSProgressDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class BackupActivity extends AppCompatActivity {
    /**
     * Request code used by checkAndRequestPermissions. onRequestPermissionsResult only acts on
     * REQUEST_MULTIPLE_PERMISSIONS, so a reply under this code is only passed to super.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1234;
    /**
     * Self reference, set in onCreate. It is used as the Context for toasts, dialogs and
     * permission checks, and for runOnUiThread from the worker threads, so it is null until
     * onCreate has run.
     */
    BackupActivity activity;
    /**
     * Shows only the masked number. The unmasked value is kept in aadhaarNo and
     * aadhaarNoBRideGroom, and only aadhaarNo reaches the envelope.
     */
    @BindView(R.id.aadhaarEdt)
    TextView aadhaarEdt;
    @BindView(R.id.btn_km_auth)
    Button btn_km_auth;
    @BindView(R.id.btCaptureIrish)
    Button btnCaptureIris;
    @BindView(R.id.chbxLeftIndex)
    CheckBox chbxLeftIndex;
    @BindView(R.id.chbxLeftMiddle)
    CheckBox chbxLeftMiddle;
    @BindView(R.id.chbxLeftRing)
    CheckBox chbxLeftRing;
    @BindView(R.id.chbxLeftSmall)
    CheckBox chbxLeftSmall;
    @BindView(R.id.chbxLeftThumb)
    CheckBox chbxLeftThumb;
    @BindView(R.id.chbxRightIndex)
    CheckBox chbxRightIndex;
    @BindView(R.id.chbxRightMiddle)
    CheckBox chbxRightMiddle;
    @BindView(R.id.chbxRightRing)
    CheckBox chbxRightRing;
    @BindView(R.id.chbxRightSmall)
    CheckBox chbxRightSmall;
    @BindView(R.id.chbxRightThumb)
    CheckBox chbxRightThumb;
    private static final int CAPTURE_FACE = 1001;
    private LocationCallback locationCallback;
    private static final int CHECK_DEPENDENCY = 1002;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    TelephonyManager telephonyManager;
    MyPhoneStateListener psListener;
    /**
     * Taken from the "HH_DETAILS uid" extra. parseData compares it with "0" to choose how a failed
     * bio-auth is handled.
     */
    private String HH_DETAILS;
    @BindView(R.id.faceDetect)
    Button faceDetect;
    private String arogyasriclusterid;
    String imei = "";
    LocationManager locationManager;
    private boolean arogyasritype;
    private String uhid;
    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    @BindView(R.id.tv_scroll)
    TextView tv_scroll;
    private LinearLayout ll_otp;
    private EditText etAadhaarNumber, etOTP;
    private Dialog otp_dialog;
    private Button btOtp, btResend;
    /**
     * signalStrengthCalculated is written by MyPhoneStateListener as dBm text. latitude1 and
     * longitude1 are written by the listener that init registers.
     */
    private String signalStrengthCalculated, latitude1, longitude1;
    private String geoAddress = "";
    List<Address> addresses;
    Geocoder geocoder;
    /**
     * Created in getDeviceLocation. onDestroy touches it only when locationCallback is non-null,
     * and that callback is assigned only after the client exists.
     */
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    LatLng currentLatLng;
    String lat = "";
    String lng = "";
    @BindView(R.id.linearSelectPosition)
    LinearLayout linearSelectPosition;
    @BindView(R.id.leftIris)
    CheckBox chbxLeft;
    @BindView(R.id.rightIrish)
    CheckBox chbxRight;
    @BindView(R.id.selectedCountBio)
    TextView totalFingerCount;
    @BindView(R.id.selectedCountIrish)
    TextView totalIrishCount;
    @BindView(R.id.bioLayout)
    LinearLayout bioLayout;
    @BindView(R.id.irisLayout)
    LinearLayout irisLayout;
    @BindView(R.id.btResetIris)
    Button btnResetIris;
    @BindView(R.id.btnIrish)
    Button btnIrish;
    @BindView(R.id.btReset)
    Button btnReset;
    @BindView(R.id.btDeviceInfo)
    Button btnDeviceInfo;
    @BindView(R.id.btnBiometric)
    Button btnBiometric;
    @BindView(R.id.chk_bio_consent)
    CheckBox chk_bio_consent;
    /**
     * Request codes for startActivityForResult. DEVICE_INFO and DEVICE_INFO_IRISH start the
     * fingerprint and iris INFO steps. CAPTURE_INFO is shared by both capture steps, so
     * onActivityResult treats PID data the same way for either modality.
     */
    private static final int DEVICE_INFO = 1;
    private static final int CAPTURE_INFO = 2;
    private static final int DEVICE_INFO_IRISH = 3;
    /**
     * The tag is taken from OldDeviceSelectionActivity's simple name, so the permission logs
     * written here appear under that class name.
     */
    private static final String TAG = OldDeviceSelectionActivity.class.getSimpleName();
    /**
     * Serial number read in the last successful INFO step. encryptRequestAndSendToRDServices
     * prefers it over the serial carried in the PID DeviceInfo.
     */
    private String srnum;
    @BindView(R.id.btCapture)
    Button btnCapture;
    @BindView(R.id.btnDummy)
    Button btnDummy;
    private String student_uid;
    /**
     * Holds distinct finger names from fingerNames, in the order they were checked; getPIDOptions
     * joins them into posh. positionsIrish does the same for eyes, using the checkbox text.
     */
    private ArrayList<String> positions;
    private String[] fingerNames;
    private ArrayList<String> positionsIrish;
    private boolean checkDependenciesAndExit = true;
    /**
     * Counters that change on every checkbox click and are set back to 0 by the reset buttons. A
     * capture is refused while the counter is 0, and the value is sent as fCount or iCount.
     */
    private int fingerCount = 0;
    private int irisCount = 0;
    private String clusterid;
    private String transid;
    private String depttransid;
    private String bentransid;
    private String Remarks;
    private String volunteerid;
    AnimUtils animUtils = new AnimUtils();
    /**
     * retryCount is used by parseData and failureCount by parseDataOfEkyc. Both are instance
     * fields, so they start at 0 again for each new instance of this activity.
     */
    private int retryCount = 0;
    private boolean attendanceType, servicetype;
    private boolean isAgeConcern = false;
    /**
     * Set from the scenario extra. It selects the service name, the envelope layout, the parser
     * and whether wadh is put into the PID options. When false the activity runs in eKYC mode.
     */
    private boolean isBioAuth = false;
    private double latitude;
    private double longitude;
    /**
     * Both fields start from the AADHAAR_NO extra. btCapture copies aadhaarNoBRideGroom into
     * aadhaarNo before each fingerprint capture, and aadhaarNo is the uid passed to the envelope.
     */
    private String aadhaarNoBRideGroom, aadhaarNo;
    private String bioAuthType;
    /**
     * Starts at "0". getPIDOptions sets it to "1" for fingerprint or "2" for iris, but only in
     * eKYC mode. It is written into the eKYC envelope's ekycoption element.
     */
    String ekycOption = "0";
    /**
     * Last serial number returned by getSerialNumber(String); an empty value stops the capture
     * chain.
     */
    private String display = "";
    private boolean vamsi;
    private String aadhaarNumberBipass;
    private boolean isBrideGroom = false;
    private int failureCount = 0;
    /**
     * Read from the "157" extra. In parseData it allows up to three failed bio-auth attempts
     * before the activity finishes.
     */
    private boolean ageMoreThan69 = false;
    /**
     * appInstalledOrNot appends to these lists on every call and nothing clears them, so the sizes
     * it logs grow with each call.
     */
    List<String> installed = new ArrayList<>();
    List<String> notInstalled = new ArrayList<>();

    /**
     * Binds the views, stores a device identifier, prompts for GPS, and reads the extras that set
     * the mode and the ids. It ends by starting the marquee and the signal-strength listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_selection);
        // ButterKnife.bind must follow setContentView and come before any @BindView field below is
        // used, such as aadhaarEdt, btnCapture or tv_scroll.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity = this;
        positions = new ArrayList<>();
        positionsIrish = new ArrayList<>();
        fingerNames = getResources().getStringArray(R.array.arrayFingers);
        // From API 26, HFAUtils.getDeviceId is stored, and below that HFAUtils.getIMEI. The value
        // is sent as devicemacid in both envelopes. readPhoneStatePermission may later overwrite
        // it with the value from getIMEI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String deviceId = HFAUtils.getDeviceId(this);
            Preferences.getIns().setIMEI(deviceId);
        } else {
            String imei = HFAUtils.getIMEI(this);
            Preferences.getIns().setIMEI(imei);
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // A disabled GPS only brings up the settings prompt; onCreate carries on. onResume repeats
        // the same check on every resume.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
        if (getIntent() != null) {
            // btnCapture is enabled only when a non-empty AADHAAR_NO extra arrives. Without it the
            // field is cleared, capture stays disabled and aadhaarNo stays null.
            if (getIntent().hasExtra("AADHAAR_NO") && !TextUtils.isEmpty(getIntent().getStringExtra("AADHAAR_NO"))) {
                try {
                    aadhaarNoBRideGroom = getIntent().getStringExtra("AADHAAR_NO");
                    aadhaarNo = getIntent().getStringExtra("AADHAAR_NO");
                    // If masking throws, the exception is printed, but the uid fields are already
                    // set. The listener is still added and capture is still enabled.
                    aadhaarEdt.setText(Helper.maskString(getIntent().getStringExtra("AADHAAR_NO"), 2, 8, 'X'));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                aadhaarEdt.addTextChangedListener(new ChangeTransformationMethod());
                btnCapture.setEnabled(true);

            } else {
                aadhaarEdt.addTextChangedListener(new ChangeTransformationMethod());
                aadhaarEdt.setText("");
                btnCapture.setEnabled(false);

            }
            if (getIntent().hasExtra("1234")) {
                // The scenario number comes from the "1234" extra, with 0 as the default.
                // AGE_CONCERN sets isAgeConcern only, BIO sets isBioAuth, and any other number
                // clears both. With no extra at all, both stay false, which means eKYC mode.
                int scenarioNo = Integer.parseInt(String.valueOf(getIntent().getIntExtra("1234", 0)));
                if (scenarioNo == EKYCConstants.AGE_CONCERN) {
                    isAgeConcern = true;
                } else if (scenarioNo == EKYCConstants.BIO) {
                    isBioAuth = true;
                    isAgeConcern = false;
                } else {
                    isBioAuth = false;
                    isAgeConcern = false;
                }
            }
            if (getIntent().hasExtra("bio auth type")) {
                bioAuthType = getIntent().getStringExtra("bio auth type");
            }

            if (getIntent() != null && getIntent().hasExtra("157")) {
                ageMoreThan69 = getIntent().getBooleanExtra("157", false);
            }
            if (getIntent().hasExtra("Attendacne type")) {
                attendanceType = getIntent().getBooleanExtra("Attendacne type", false);
            }

            if (getIntent().hasExtra("service_type")) {
                servicetype = getIntent().getBooleanExtra("service_type", false);
            }

            // Each string extra below is taken only when it is present and non-empty; otherwise
            // its field stays null.
            if (getIntent().hasExtra("student uid") && !TextUtils.isEmpty(getIntent().getStringExtra("student uid"))) {
                student_uid = getIntent().getStringExtra("student uid");
            }
            if (getIntent().hasExtra("HH_DETAILS uid") && !TextUtils.isEmpty(getIntent().getStringExtra("HH_DETAILS uid"))) {
                HH_DETAILS = getIntent().getStringExtra("HH_DETAILS uid");
            }
            if (getIntent().hasExtra("cluster_id") && !TextUtils.isEmpty(getIntent().getStringExtra("cluster_id"))) {
                clusterid = getIntent().getStringExtra("cluster_id");
            }
            if (getIntent().hasExtra("trans_id") && !TextUtils.isEmpty(getIntent().getStringExtra("trans_id"))) {
                transid = getIntent().getStringExtra("trans_id");
            }
            if (getIntent().hasExtra("depttrans_id") && !TextUtils.isEmpty(getIntent().getStringExtra("depttrans_id"))) {
                depttransid = getIntent().getStringExtra("depttrans_id");
            }
            if (getIntent().hasExtra("ben_transid") && !TextUtils.isEmpty(getIntent().getStringExtra("ben_transid"))) {
                bentransid = getIntent().getStringExtra("ben_transid");
            }
            if (getIntent().hasExtra("remarks") && !TextUtils.isEmpty(getIntent().getStringExtra("remarks"))) {
                Remarks = getIntent().getStringExtra("remarks");
            }

            if (getIntent().hasExtra("volunteer_uid") && !TextUtils.isEmpty(getIntent().getStringExtra("volunteer_uid"))) {
                volunteerid = getIntent().getStringExtra("volunteer_uid");
            }
            if (getIntent().hasExtra("arpgyasri type")) {
                arogyasritype = getIntent().getBooleanExtra("arpgyasri type", false);
            }


            // The keys " uhid" and " arogyasriclusterid" begin with a space, so they match only
            // extras put under exactly those keys.
            if (getIntent().hasExtra(" uhid") && !TextUtils.isEmpty(getIntent().getStringExtra(" uhid"))) {
                uhid = getIntent().getStringExtra(" uhid");
            }

            if (getIntent().hasExtra(" arogyasriclusterid") && !TextUtils.isEmpty(getIntent().getStringExtra(" arogyasriclusterid"))) {
                arogyasriclusterid = getIntent().getStringExtra(" arogyasriclusterid");
            }

        }

        // A marquee TextView scrolls only while selected. Registration of the signal listener sits
        // in a try with an empty catch, so if it fails nothing is reported and
        // signalStrengthCalculated stays null.
        try {
            tv_scroll.setSelected(true);
            tv_scroll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scroll));
            psListener = new MyPhoneStateListener();
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(psListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        } catch (Exception r) {

        }
    }


    /**
     * Handles every bound button. The capture buttons do not capture directly: they start the RD
     * service INFO step, and its result in onActivityResult leads on to the capture.
     */
    @OnClick({R.id.btReset, R.id.btCapture, R.id.btDeviceInfo, R.id.btnBiometric, R.id.btResetIris, R.id.btCaptureIrish, R.id.btnIrish, R.id.btnDummy, R.id.faceDetect, R.id.btn_km_auth})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_km_auth:
                // The first tap only expands the finger panel. Once the panel is visible, a tap
                // starts the fingerprint INFO step, provided at least one finger is selected.
                if (bioLayout.getVisibility() != View.VISIBLE) {
                    animUtils.expand(bioLayout);
                } else {
                    if (fingerCount > 0) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                            // startActivityForResult throws ActivityNotFoundException when no
                            // installed app handles the action. The catch only logs it, so the tap
                            // has no visible effect.
                            startActivityForResult(intent, DEVICE_INFO);
                        } catch (Exception e) {
                            Log.e("Error", e.toString());
                        }
                    } else {
                        Helper.showShortToast(activity, getResources().getString(R.string.atleast_onefinger));
                    }
                }
                break;
            case R.id.btnDummy:
                // Returns success without any capture. In bio-auth mode it returns RESULT_OK with
                // no data. Otherwise it puts a Mem, with an empty dob and the uid from AADHAAR_NO,
                // as JSON under "ekycMemberData", the same key that parseDataOfEkyc uses.
                if (isBioAuth) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Intent intent = getIntent();
                    Mem memData = new Mem();
                    memData.setDob("");
                    memData.setUid(getIntent().getStringExtra("AADHAAR_NO"));
                    intent.putExtra("ekycMemberData", new Gson().toJson(memData));
                    setResult(RESULT_OK, intent);
                    finish();
                }

                break;
            case R.id.btReset:
                onResetClicked();
                break;
            case R.id.btResetIris:
                onResetIrishClicked();
                break;
            case R.id.btDeviceInfo:
                try {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                    startActivityForResult(intent, DEVICE_INFO);
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
                break;

            case R.id.btCapture:
                // The finger count is checked before consent, so the toast names whichever check
                // fails first.
                if (fingerCount > 0) {
                    if (chk_bio_consent.isChecked()) {
                        try {
                            // Restores aadhaarNo from the intent value before each fingerprint
                            // capture, so the envelope carries the uid the caller passed.
                            aadhaarNo = aadhaarNoBRideGroom;
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                            startActivityForResult(intent, DEVICE_INFO);
                        } catch (Exception e) {
                            Log.e("Error", e.toString());
                        }
                    } else {
                        Helper.showShortToast(activity, "Please take consent");
                    }

                } else {
                    Helper.showShortToast(activity, getResources().getString(R.string.atleast_onefinger));
                }

                break;
            case R.id.btnBiometric:
                if (bioLayout.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(bioLayout);
                } else {
                    animUtils.expand(bioLayout);
                }
                break;

            case R.id.btnIrish:
                // The install check runs on every tap, before the toggle. Its dialog does not stop
                // the iris panel from expanding or collapsing.
                checkAppInstalledOrNotIrish();
                if (irisLayout.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(irisLayout);
                } else {
                    animUtils.expand(irisLayout);
                }
                break;

            case R.id.btCaptureIrish:

                // Iris capture needs at least one eye selected. It then starts the iris INFO step
                // under DEVICE_INFO_IRISH, which onActivityResult follows with an iris capture.
                if (irisCount > 0) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.iris.INFO");
                        startActivityForResult(intent, DEVICE_INFO_IRISH);
                    } catch (Exception e) {
                        Log.e("Error", e.toString());
                    }
                } else {
                    Helper.showShortToast(activity, getResources().getString(R.string.select_oneeye));
                }
                break;

        }
    }

    /**
     * The checkbox label holds a 1-based index into fingerNames; for example, label "3" picks
     * fingerNames[2]. A label that is not numeric throws NumberFormatException, and one past the
     * array end throws an index exception.
     */
    public void onCheckboxClicked(View view) {
        CheckBox checkBox = (CheckBox) view;
        boolean _isChecked = checkBox.isChecked();
        String fingerSelected = fingerNames[Integer.valueOf(checkBox.getText().toString()) - 1];
        if (_isChecked) {
            // The count follows the check state, while the list keeps each name once: checking
            // adds the name if absent, and unchecking removes it if present. For example, checking
            // "1" then "3" gives a count of 2 and positions [fingerNames[0], fingerNames[2]].
            fingerCount = fingerCount + 1;
            if (!positions.contains(fingerSelected)) {
                positions.add(fingerNames[Integer.valueOf(checkBox.getText().toString()) - 1]);

            }
        } else {
            fingerCount = fingerCount - 1;
            if (positions.contains(fingerSelected)) {
                positions.remove(fingerSelected);
            }
        }
        totalFingerCount.setText(fingerCount + "");
    }

    /**
     * Works like onCheckboxClicked, but the checkbox text itself is stored as the position name
     * instead of an index into fingerNames.
     */
    public void onCheckboxClickedIris(View view) {
        CheckBox checkBox = (CheckBox) view;
        boolean _isChecked = checkBox.isChecked();
        String fingerSelected = checkBox.getText().toString();
        if (_isChecked) {
            irisCount = irisCount + 1;
            if (!positionsIrish.contains(fingerSelected)) {
                positionsIrish.add(checkBox.getText().toString());

            }
        } else {
            irisCount = irisCount - 1;
            if (positionsIrish.contains(fingerSelected)) {
                positionsIrish.remove(fingerSelected);
            }
        }
        totalIrishCount.setText(irisCount + "");
    }

    /**
     * setChecked does not fire click handlers, so onCheckboxClicked is not called here. That is
     * why the counter and list are reset directly in this method.
     */
    public void onResetClicked() {
        fingerCount = 0;
        totalFingerCount.setText(fingerCount + "");
        chbxLeftIndex.setChecked(false);
        chbxLeftMiddle.setChecked(false);
        chbxLeftRing.setChecked(false);
        chbxLeftSmall.setChecked(false);
        chbxLeftThumb.setChecked(false);

        chbxRightIndex.setChecked(false);
        chbxRightMiddle.setChecked(false);
        chbxRightRing.setChecked(false);
        chbxRightSmall.setChecked(false);
        positions.clear();
        // clear() runs before the new list is assigned, so any other holder of the previous list
        // also sees it emptied.
        positions = new ArrayList<>();

        chbxRightThumb.setChecked(false);
    }

    /**
     * Iris counterpart of onResetClicked. It zeroes irisCount and its label, unchecks both eyes
     * and empties positionsIrish directly.
     */
    public void onResetIrishClicked() {
        irisCount = 0;
        totalIrishCount.setText(irisCount + "");
        chbxLeft.setChecked(false);
        chbxRight.setChecked(false);
        positionsIrish.clear();
        positionsIrish = new ArrayList<>();
    }

    /**
     * Builds the PID options XML that is passed as PID_OPTIONS to a CAPTURE intent. The count
     * argument becomes fCount when isIris is false and iCount when true, and the other count is
     * "0". On any exception it logs and returns null, and callers then skip the capture without a
     * message.
     */
    private String getPIDOptions(int fingerCount, ArrayList<String> positions, boolean isIris) {

        try {
            String pos = "UNKNOWN";
            // Joins the positions into one string. For example, ["a b", "c"] gives toString "[a b,
            // c]". Stripping the brackets leaves "a b, c", and the regex then removes whitespace
            // and '+' to give "ab,c". An empty list sends "UNKNOWN".
            if (positions.size() > 0) {
                pos = positions.toString().replace("[", "").replace("]", "").replaceAll("[\\s+]", "");
            }
            Opts opts = new Opts();
            if (isIris) {
                opts.fCount = "0";
                opts.iCount = String.valueOf(fingerCount);
            } else {
                opts.fCount = String.valueOf(fingerCount);
                opts.iCount = "0";
            }
            opts.fType = String.valueOf(0);
            opts.iType = "0";
            opts.pCount = "0";
            opts.pType = "0";
            opts.format = String.valueOf(0);
            opts.pidVer = "2.0";
            opts.timeout = "5000";
            opts.posh = pos;
            opts.env = "P";
            // This is a side effect that later steps rely on. In eKYC mode it sets wadh and
            // ekycOption, and encryptRequestAndSendToRDServices reads ekycOption afterwards. In
            // bio-auth mode neither is set, so ekycOption keeps its previous value, "0" at first.
            if (!isBioAuth) {
                if (isIris) {
                    opts.wadh = "T9nIfCslZnsX4pR6o1CzBDHp7MUiYne6QySOZvmB3Rk=";
                    ekycOption = "2";
                } else {
                    opts.wadh = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                    ekycOption = "1";
                }

            }
            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;
            // The Simple XML Persister writes PidOptions, with its nested Opts, according to those
            // classes' annotations; the StringWriter collects that text as the return value.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            return writer.toString();
        } catch (Exception exception) {
            Log.e("Error", exception.toString());
        }

        return null;
    }

    /**
     * Drives the three-step capture chain: an INFO result yields a serial number and starts a
     * CAPTURE, and the CAPTURE result yields PID data that is parsed and sent. Non-OK results and
     * null data end the chain silently.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case DEVICE_INFO:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            String dnc = data.getStringExtra("DNC");
                            String dnr = data.getStringExtra("DNR");

                            // DNC and DNR only raise a toast. Processing still goes on to read
                            // DEVICE_INFO, and the chain stops only if that extra is null or has
                            // no serial number.
                            if (dnc != null) {
                                Helper.showShortToast(activity, getResources().getString(R.string.device_notconnected));
                            } else if (dnr != null) {
                                Helper.showShortToast(activity, getResources().getString(R.string.device_notregistered));
                            }

                            String result = data.getStringExtra("DEVICE_INFO");
                            if (result != null) {
                                // Converts the device info XML to indented JSON, so that
                                // getSerialNumber(String) can map it with Gson onto PiddataMulti
                                // or PiddataSingle.
                                String objectJson = XML.toJSONObject(result).toString(4);
                                display = getSerialNumber(objectJson);
                                // An empty serial number stops the chain here with a toast, and no
                                // capture is started.
                                if (!TextUtils.isEmpty(display)) {
                                    try {
                                        srnum = display;
                                        // For a fingerprint capture, fingerCount and positions
                                        // feed the options, and the result returns under
                                        // CAPTURE_INFO.
                                        String PIDOPS = getPIDOptions(fingerCount, positions, false);
                                        if (PIDOPS != null) {
                                            Intent intent = new Intent();
                                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                            intent.putExtra("PID_OPTIONS", PIDOPS);
                                            startActivityForResult(intent, CAPTURE_INFO);
                                        }
                                    } catch (Exception exception) {
                                        Log.e("Error", exception.toString());
                                    }
                                } else {
                                    Helper.showShortToast(activity, getResources().getString(R.string.unable_serialnumber));
                                }

                            }

                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialze device info", e);
                    }
                }
                break;


            case DEVICE_INFO_IRISH:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            String vamsi = String.valueOf(data);
                            Log.d(vamsi, "vamsi");
                            // Iris version of the DEVICE_INFO branch. It checks DNC and DNR, reads
                            // the serial number the same way, and then builds options from
                            // irisCount and positionsIrish.
                            String dnc = data.getStringExtra("DNC");
                            String dnr = data.getStringExtra("DNR");

                            if (dnc != null) {
                                Helper.showShortToast(activity, getResources().getString(R.string.device_notconnected));
                            } else if (dnr != null) {
                                Helper.showShortToast(activity, getResources().getString(R.string.device_notregistered));
                            }

                            String result = data.getStringExtra("DEVICE_INFO");
                            if (result != null) {
                                Log.d("chaitu", result);
                                String objectJson = XML.toJSONObject(result).toString(4);
                                display = getSerialNumber(objectJson);
                                if (!TextUtils.isEmpty(display)) {
                                    try {
                                        srnum = display;
                                        // For an iris capture, the options put irisCount into
                                        // iCount. With isIris true, ekycOption becomes "2" in eKYC
                                        // mode. The result returns under CAPTURE_INFO.
                                        String PIDOPS = getPIDOptions(irisCount, positionsIrish, true);
                                        if (PIDOPS != null) {
                                            Intent intent = new Intent();
                                            intent.setAction("in.gov.uidai.rdservice.iris.CAPTURE");
                                            intent.putExtra("PID_OPTIONS", PIDOPS);
                                            startActivityForResult(intent, CAPTURE_INFO);
                                        }
                                    } catch (Exception exception) {
                                        Log.e("Error", exception.toString());
                                    }
                                } else {
                                    Helper.showShortToast(activity, getResources().getString(R.string.unable_serialnumber));
                                }

                            }

                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialze device info", e);
                    }
                }
                break;


            case CAPTURE_INFO:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (data != null) {
                            // Handles PID data from either capture. The DNC and DNR toasts do not
                            // stop the handler from reading PID_DATA.
                            String dnc = data.getStringExtra("DNC");
                            String dnr = data.getStringExtra("DNR");

                            if (dnc != null) {
                                Helper.showShortToast(activity, getResources().getString(R.string.device_notconnected));
                            } else if (dnr != null) {
                                Helper.showShortToast(activity, getResources().getString(R.string.device_notregistered));
                            }

                            String result = data.getStringExtra("PID_DATA");
                            if (result != null) {
                                // getJSONObject("PidData") throws JSONException if the root
                                // element has another name; the catch below only logs it, and no
                                // request is sent.
                                JSONObject pid = XML.toJSONObject(result);
                                // the request takes the serial number from DEVICE_INFO, not from additional_info, which holds one Param or several
                                JSONObject deviceInfo = pid.getJSONObject("PidData").optJSONObject("DeviceInfo");
                                if (deviceInfo != null) {
                                    deviceInfo.remove("additional_info");
                                }
                                String objectJson = pid.toString(4);
                                System.out.println("PID data received");
                                // Gson maps the cleaned JSON onto RdPidResponse. aadhaarNo is
                                // passed as the uid, and the next method shows the progress dialog
                                // and sends the request.
                                RdPidResponse rdPidResponse = new Gson().fromJson(objectJson, RdPidResponse.class);
                                encryptRequestAndSendToRDServices(aadhaarNo, rdPidResponse);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialize pid data", e);
                    }
                }
                break;
        }
    }


    /**
     * Formats the current time as hours, minutes and seconds in the default locale; for example,
     * 14:05:09 gives "140509". Because the date is left out, the same time of day on another day
     * gives the same value.
     */
    public String getID() {
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        String datetime = sdf.format(new Date());
        return datetime;

    }

    /**
     * Writes the content, a blank line and the file label to "DataRequest" + label + getID() +
     * ".txt" in a fixed folder under external storage. For example, label "pid" at 14:05:09 gives
     * DataRequestpid140509.txt. An existing file of that name is overwritten. Any failure shows a
     * toast that includes the exception text.
     */
    public void saveFile(String content, String file, Activity activity) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Mantra_Request" + File.separator);
            if (!dir.exists())
                dir.mkdirs();
            String data = getID();
            data = file + data;
            String name = data;
            String Text = content + "\n\n" + file;
            // The file parameter is reassigned to the full path here, after its label has been
            // used in Text and name.
            file = Environment.getExternalStorageDirectory() + File.separator + "Mantra_Request" + File.separator + "DataRequest" + name + ".txt";
            File dataDir = new File(file);
            dataDir.createNewFile();
            final FileOutputStream fos = new FileOutputStream(dataDir);
            fos.write(Text.getBytes());
            fos.close();
            Toast.makeText(activity, getResources().getString(R.string.file_save), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(activity, getResources().getString(R.string.file_fail) + e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the eKYC envelope on a new thread, because Android forbids network calls on the main
     * thread. Each outcome is posted back with runOnUiThread. The parameter holds the SOAP
     * envelope text, not a PID response.
     */
    private void getEkycResponse(String rdPidResponse) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    SoapApi api = new SoapApi();
                    GetEkycResponse response = api.callApieKyc(rdPidResponse);
                    activity.runOnUiThread(new Runnable() {

                        public void run() {
                            // A null response, a null result or that exact server error text,
                            // matched case-insensitively, counts as a failure. The dialog is
                            // dismissed and a retry toast is shown, and the activity stays open
                            // for another try.
                            if (response != null && response.result != null && !(response.result.equalsIgnoreCase("Object reference not set to an instance of an object."))) {
                                try {
                                    Log.i("Data from Server", "eKYC response received");
                                    // parseDataOfEkyc dismisses the progress dialog itself.
                                    // Exceptions other than JSONException that escape it are
                                    // printed by this catch.
                                    parseDataOfEkyc(response.result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SPSProgressDialog.dismissProgressDialog();
                                HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new Runnable() {

                        public void run() {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        }
                    });
                }
            }
        });
        thread.start();
    }

    /**
     * Reads the eKYC reply. Success returns the member data to the caller, and the third failure
     * in this instance cancels.
     */
    private void parseDataOfEkyc(String result) {
        try {
            String status = "Authentication Failed";
            SPSProgressDialog.dismissProgressDialog();
            String responseValue = XML.toJSONObject(result).toString(4);
            Mem memberData = new Mem();
            DatafromRDServer serverData = new Gson().fromJson(responseValue, DatafromRDServer.class);
            // A null element anywhere along this chain throws a NullPointerException. That
            // exception is not a JSONException, so it reaches getEkycResponse's catch, which
            // prints it; the dialog has already been dismissed above.
            List<Voiddata> voiddata = serverData.getJavadata().getObjectdata().getVoiddata();
            boolean authSuccess = false;
            if (voiddata != null) {
                // The order of items matters. A later auth_status overrides an earlier one, and
                // the K-100 test uses authSuccess as it stands at that item. For example,
                // [auth_status="0", auth_err_code="K-100"] ends with status "Biometric Mismatch",
                // while a lone auth_status="100" ends in success.
                for (Voiddata item : voiddata) {
                    if (item.getPropertydata().equalsIgnoreCase("auth_status")) {
                        if (item.getStringdata().equalsIgnoreCase("100")) {
                            authSuccess = true;
                        } else {
                            authSuccess = false;
                        }
                    }
                    if (!authSuccess && item.getPropertydata().equalsIgnoreCase("auth_err_code") && item.getStringdata().equalsIgnoreCase("K-100")) {
                        System.out.println("In Biometric Mismatch");
                        status = "Biometric Mismatch";
                    }
                    if (item.getPropertydata().equalsIgnoreCase("dob")) {
                        memberData.setDob(item.getStringdata());
                    }
                    if (item.getPropertydata().equalsIgnoreCase("gender")) {
                        memberData.setGender(item.getStringdata());
                    }
                    if (item.getPropertydata().equalsIgnoreCase("name")) {
                        memberData.setName(item.getStringdata());
                    }
                    if (item.getPropertydata().equalsIgnoreCase("uid")) {
                        memberData.setUid(item.getStringdata());
                    }
                    if (item.getPropertydata().equalsIgnoreCase("phoneNo")) {
                        memberData.setPhoneno(item.getStringdata());
                    }
                }
            }
            // On success, the member data is added as JSON to the intent that started this
            // activity and returned with RESULT_OK.
            if (authSuccess) {
                Toast.makeText(this, "success", Toast.LENGTH_LONG).show();
                Intent intent = getIntent();
                intent.putExtra("ekycMemberData", new Gson().toJson(memberData));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // On failure, a toast shows the status and the failure is counted. For example,
                // the first and second failures leave the activity open for retry, and the third
                // returns RESULT_CANCELED, finishes and sets the count back to 0.
                Helper.showShortToast(this, status);
                failureCount = failureCount + 1;
                if (failureCount >= 3) {
                    setResult(RESULT_CANCELED);
                    finish();
                    failureCount = 0;
                }
            }
            System.out.println("eKYC response parsed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks for the iris RD service package. If it is not installed, a non-cancelable dialog
     * appears: Yes opens its Play Store page with ACTION_VIEW, and No just closes the dialog.
     */
    private void checkAppInstalledOrNotIrish() {

        List<String> packageList = Arrays.asList("com.access.iris_RD");
        boolean ok = appInstalledOrNot(packageList);
        if (!ok) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Installation Required");
            builder.setMessage("Please Click on Yes to install the Application from Playstore ");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.access.iris_RD"));
                    startActivity(intent);
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }


    /**
     * getPackageInfo throws NameNotFoundException when a package is not installed. The flag is set
     * back to true on each pass, so the result reflects only the last package in the list. An
     * empty list returns false.
     */
    private boolean appInstalledOrNot(List<String> uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        for (int i = 0; i < uri.size(); i++) {
            app_installed = true;
            try {
                pm.getPackageInfo(uri.get(i), PackageManager.GET_ACTIVITIES);
                installed.add(uri.get(i));
            } catch (PackageManager.NameNotFoundException e) {
                notInstalled.add(uri.get(i));
                app_installed = false;
            }
        }
        Log.d("installed", installed.size() + "");
        Log.d("not installed", notInstalled.size() + "");
        return app_installed;
    }

    /**
     * Returns the value of the first param named srno, sysid or serialNo, matched
     * case-insensitively; for example, [{x}, {SrNo: "S1"}] gives "S1". It returns "" when no name
     * matches.
     */
    private String getSerialNumber(List<Param> serialNo) {
        for (Param param : serialNo) {
            if (param.getName().equalsIgnoreCase("srno") || param.getName().equalsIgnoreCase("sysid") || param.getName().equalsIgnoreCase("serialNo")) {
                return param.getValue();
            }
        }
        return "";
    }

    /** The serial number in a DEVICE_INFO (as JSON): from its several additional_info params, or from its only one. */
    private String getSerialNumber(String deviceInfo) {
        // The multi-param form is tried first. When additional_info holds a single object rather
        // than an array, Gson throws, and the single form is tried instead. A second failure gives
        // "", which callers treat as an unreadable serial number. A multi-param list with no
        // matching name also gives "", and the single form is not tried.
        Gson gson = new Gson();
        try {
            return getSerialNumber(gson.fromJson(deviceInfo, PiddataMulti.class).getDeviceinfo().getAdditionalInfo().getParam());
        } catch (Exception e) {
            try {
                return gson.fromJson(deviceInfo, PiddataSingle.class).getDeviceinfo().getAdditionalInfo().getParam().getValue();
            } catch (Exception exception) {
                return "";
            }
        }
    }

    /**
     * A non-cancelable dialog whose only button opens the location settings. Because onResume runs
     * the same check, coming back with GPS still off shows the dialog again.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }

    ////Code for capturing Latitude and Longitude
    private void init() {
        // Returns without registering anything only when neither fine nor coarse location is
        // granted. Otherwise, if the network provider is enabled, it registers a listener with 0
        // ms and 0 m limits, so every update is written to the fields and to Preferences.
        locationManager = (LocationManager) this.getSystemService(LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (location != null) {
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        latitude1 = String.valueOf(latitude);
                        longitude1 = String.valueOf(longitude);
                        Preferences.getIns().setLatitude(latitude1);
                        Preferences.getIns().setLongitude(longitude1);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                @Override
                public void onProviderEnabled(String provider) {

                }

                @Override
                public void onProviderDisabled(String provider) {

                }
            });
        }
    }

    ///Checking location permissions

    private boolean checkAndRequestPermissions() {
        // Returns true only when both fine and coarse location are granted. Otherwise, on API 23
        // and above, it requests the ones not granted under REQUEST_ID_MULTIPLE_PERMISSIONS, and
        // it returns false at once without waiting for the reply.
        int fineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (fineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (coarseLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(listPermissionsNeeded.toArray
                        (new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
            return false;
        }
        return true;
    }

    /**
     * Going back always reports RESULT_CANCELED, whatever step the capture chain has reached.
     */
    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }


    /**
     * The request is made only when READ_PHONE_STATE and both location permissions are all not
     * granted. If any one of them is granted, getIMEI runs at once. Its value is stored in the
     * imei field and in Preferences, replacing the identifier onCreate stored.
     */
    private void readPhoneStatePermission() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", imei);
        }
    }


    public String getIMEI(Context context) {
        TelephonyManager telephonyManager1 = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = "";
        // On Android 10 and above the ANDROID_ID is used instead of the device id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imei = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        } else {
            // Below API 29 the device id is read only when READ_PHONE_STATE is granted; otherwise
            // the method returns "".
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                imei = telephonyManager1.getDeviceId();
            }
        }
        return imei;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // On each resume it runs the GPS prompt, fetches location when permissions allow, prepares
        // the geocoder and retries reading the device id.
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
        // isRequiredPermissionsAdded both checks and requests permissions. When it returns false,
        // the location is fetched later from onRequestPermissionsResult, once coarse location is
        // granted.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }
        // getDeviceLocation's completion listener runs later on the main thread, after onResume
        // returns, so geocoder is already assigned when that listener uses it.
        geocoder = new Geocoder(this, Locale.getDefault());

        // try to get phone state permission
        if (imei.isEmpty()) {
            // The imei field is set only by readPhoneStatePermission, so this runs on every resume
            // while the stored value is empty, for example while getIMEI returns "".
            readPhoneStatePermission();
        }
    }


    private void getDeviceLocation() {
        /*
         * Get the most recent location of the device, which may be null in rare
         * cases when a location is not available.
         */

        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        // getLastLocation can complete with a null location. In that case a one-time high-accuracy
        // request is made instead.
        Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
        locationResult.addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();
                    // With no Geocoder on the device, the method returns before the coordinates
                    // are written to Preferences.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(BackupActivity.this,
                                "No Geo Coder Available", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (mLastKnownLocation != null) {
                        currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                        lat = String.valueOf(currentLatLng.latitude);
                        lng = String.valueOf(currentLatLng.longitude);
                        Log.d("Latitude", lat);
                        Log.d("Longitude", lng);
                        // Both envelopes read these Preferences values as latitude and longitude.
                        Preferences.getIns().setLatitude("" + lat);
                        Preferences.getIns().setLongitude("" + lng);
                        try {
                            // Asks for at most one address. After an IOException, addresses keeps
                            // whatever it held before. The address is only logged.
                            addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (addresses != null && addresses.size() > 0) {
                            String featureName = addresses.get(0).getFeatureName(); // Only if available else return NULL
                            String locality = addresses.get(0).getLocality();
                            String adminArea = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            Log.d("Geo_Address", featureName + "," + locality + "," + adminArea + "," + country + "," + postalCode);
                        }

                    } else {
                        // Requests updates every 10000 ms, or every 5000 ms at the fastest. The
                        // callback keeps the first location in mLastKnownLocation only and then
                        // removes itself, so only one update is used.
                        LocationRequest locationRequest = LocationRequest.create();
                        locationRequest.setInterval(10000);
                        locationRequest.setFastestInterval(5000);
                        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                        locationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                if (locationResult == null) {
                                    return;
                                }
                                mLastKnownLocation = locationResult.getLastLocation();
                                mFusedLocationProviderClient.removeLocationUpdates(this);
                            }
                        };
                        // A null Looper makes the client deliver on the calling thread's looper,
                        // which here is the main thread.
                        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    }
                } else {
                    Toast.makeText(BackupActivity.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Removes a still-pending location request before the activity is destroyed;
        // locationCallback is non-null only once such a request has been made.
        if (locationCallback != null) {
            mFusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    private boolean isRequiredPermissionsAdded() {
        // Returns true only when coarse location, fine location and camera are all granted.
        // Otherwise it requests the ones not granted under REQUEST_MULTIPLE_PERMISSIONS and
        // returns false.
        final String[] INITIAL_PERMS = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        };
        List<String> allNeededPermissions = new ArrayList<>();
        for (String permission : INITIAL_PERMS) {
            int result = ContextCompat.checkSelfPermission(activity, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                allNeededPermissions.add(permission);
            }
        }
        if (!allNeededPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity,
                    allNeededPermissions.toArray(new String[allNeededPermissions.size()]),
                    REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only REQUEST_MULTIPLE_PERMISSIONS is handled, and an empty grantResults array, as when
        // the request is interrupted, is ignored. Location is fetched whenever coarse location is
        // granted, whatever the camera result.
        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                    } else {
                        Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                    }
                }
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    getDeviceLocation();
                }
            }
        }
    }

    /**
     * Shows the progress dialog and builds the SOAP envelope from the PID data, the device info,
     * Preferences location and device id, and the uid. It then hands the envelope to the bio-auth
     * or eKYC worker. Every path dismisses the dialog: here on null device info or an exception,
     * and later in the workers or parsers.
     */
    public void encryptRequestAndSendToRDServices(String uidNumber, RdPidResponse rdPidResponse) {
        try {
            SPSProgressDialog.showProgressDialog(this);
            String serviceName = "";
            if (isBioAuth) {
                serviceName = "PIDBlockFingerPrintAuthServiceVer2";
            } else {
                serviceName = "getAadhaarDemographicDataBySRDHSecuredeKYVer25";
            }

            // A null PidData throws a NullPointerException here. The catch at the end dismisses
            // the dialog and shows the authentication-failed toast.
            Deviceinfo deviceinfo = rdPidResponse.getPiddata().getDeviceinfo();
            if (deviceinfo == null) {
                SPSProgressDialog.dismissProgressDialog();
                HFAUtils.showToast(this, "Please Check Device Connectivity & Try Again");
                return;
            }
            String serialNo = "";
            // Prefers the serial number from the INFO step, and falls back to the SrNo in the PID
            // DeviceInfo only when srnum is null or empty.
            if (srnum != null && !srnum.isEmpty()) {
                serialNo = srnum;
            } else {
                serialNo = deviceinfo.getSrNo();
            }
            String envelopBodyData = "";
            // Both envelopes carry the same device fields, coordinates and Preferences id. The
            // bio-auth form uses uid_num and encryptedPid, while the eKYC form uses encPID and
            // uidNum and adds ekycoption. All values are joined into the XML text as they are.
            if (isBioAuth) {
                envelopBodyData = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:" + serviceName + ">\n" +
                        "         <tem:uid_num>" + uidNumber + "</tem:uid_num>\n" +
                        "         <tem:agency_name>CPK</tem:agency_name>\n" +
                        "         <tem:agency_code>200016</tem:agency_code>\n" +
                        "         <tem:encryptedPid>" + rdPidResponse.getPiddata().getData().getContent() + "</tem:encryptedPid>\n" +
                        "         <tem:encSessionKey>" + rdPidResponse.getPiddata().getSkey().getContent() + "</tem:encSessionKey>\n" +
                        "         <tem:encHmac>" + rdPidResponse.getPiddata().getHmac() + "</tem:encHmac>\n" +
                        "         <tem:certificateIdentifier>" + rdPidResponse.getPiddata().getSkey().getCi() + "</tem:certificateIdentifier>\n" +
                        "         <tem:dataType>" + rdPidResponse.getPiddata().getData().getType() + "</tem:dataType>\n" +
                        "<tem:udc>" + serialNo + "</tem:udc>\n" +
                        "<tem:rdsId>" + deviceinfo.getRdsid() + "</tem:rdsId>\n" +
                        "<tem:rdsVer>" + deviceinfo.getRdsver() + "</tem:rdsVer>\n" +
                        "<tem:dpId>" + deviceinfo.getDpid() + "</tem:dpId>\n" +
                        "<tem:dc>" + deviceinfo.getDc() + "</tem:dc>\n" +
                        "<tem:mi>" + deviceinfo.getMi() + "</tem:mi>\n" +
                        "<tem:mc>" + deviceinfo.getMc() + "</tem:mc>\n" +
                        "<tem:latitude>" + Preferences.getIns().getLatitute() + "</tem:latitude>\n" +
                        "<tem:longitude>" + Preferences.getIns().getLongitude() + "</tem:longitude>\n" +
                        "<tem:devicemacid>" + Preferences.getIns().getIMEI() + "</tem:devicemacid>\n" +
                        "<tem:deviceid>" + deviceinfo.getMi() + "</tem:deviceid>\n" +
                        "<tem:serialno>" + serialNo + "</tem:serialno>\n" +
                        "      </tem:" + serviceName + ">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";

            } else {
                envelopBodyData = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:" + serviceName + ">\n" +
                        "         <tem:encPID>" + rdPidResponse.getPiddata().getData().getContent() + "</tem:encPID>\n" +
                        "         <tem:encSessionKey>" + rdPidResponse.getPiddata().getSkey().getContent() + "</tem:encSessionKey>\n" +
                        "         <tem:encHmac>" + rdPidResponse.getPiddata().getHmac() + "</tem:encHmac>\n" +
                        "         <tem:uidNum>" + uidNumber + "</tem:uidNum>\n" +
                        "         <tem:agencyName>CPK</tem:agencyName>\n" +
                        "         <tem:agencyCode>200016</tem:agencyCode>\n" +
                        "         <tem:certificateIdentifier>" + rdPidResponse.getPiddata().getSkey().getCi() + "</tem:certificateIdentifier>\n" +
                        "<tem:ekycoption>" + ekycOption + "</tem:ekycoption>\n" +
                        "         <tem:dataType>" + rdPidResponse.getPiddata().getData().getType() + "</tem:dataType>\n" +
                        "<tem:udc>" + serialNo + "</tem:udc>\n" +
                        "<tem:rdsId>" + deviceinfo.getRdsid() + "</tem:rdsId>\n" +
                        "<tem:rdsVer>" + deviceinfo.getRdsver() + "</tem:rdsVer>\n" +
                        "<tem:dpId>" + deviceinfo.getDpid() + "</tem:dpId>\n" +
                        "<tem:dc>" + deviceinfo.getDc() + "</tem:dc>\n" +
                        "<tem:mi>" + deviceinfo.getMi() + "</tem:mi>\n" +
                        "<tem:mc>" + deviceinfo.getMc() + "</tem:mc>\n" +
                        "<tem:latitude>" + Preferences.getIns().getLatitute() + "</tem:latitude>\n" +
                        "<tem:longitude>" + Preferences.getIns().getLongitude() + "</tem:longitude>\n" +
                        "<tem:devicemacid>" + Preferences.getIns().getIMEI() + "</tem:devicemacid>\n" +
                        "<tem:deviceid>" + deviceinfo.getMi() + "</tem:deviceid>\n" +
                        "<tem:serialno>" + serialNo + "</tem:serialno>\n" +
                        "      </tem:" + serviceName + ">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";
            }

            System.out.println("Bio-Auth XML...." + serviceName);
            // The service call must match the envelope built above. isBioAuth is read again, so it
            // must not change between the two checks.
            if (isBioAuth) {
                getBioAuthData(envelopBodyData);

            } else {
                getEkycResponse(envelopBodyData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPSProgressDialog.dismissProgressDialog();
            HFAUtils.showToast(activity, getResources().getString(R.string.authentication_failed));
        }
    }

    /**
     * Sends the bio-auth envelope on a new thread and posts the outcome with runOnUiThread.
     * Success goes to parseData, and a null or server-error result dismisses the dialog with a
     * retry toast. A thrown exception shows a dialog with the exception message.
     */
    private void getBioAuthData(String rdPidResponse) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    SoapApi api = new SoapApi();
                    GetBioAuthResponse response = api.callApiBioAuth(rdPidResponse);
                    activity.runOnUiThread(new Runnable() {

                        public void run() {
                            if (response != null && response.result != null && !(response.result.equalsIgnoreCase("Object reference not set to an instance of an object."))) {
                                try {
                                    Log.i("Data from Server", "bio-auth response received");
                                    // If parseData throws something other than JSONException, it
                                    // is printed here and the progress dialog is dismissed again.
                                    parseData(response.result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    SPSProgressDialog.dismissProgressDialog();
                                }
                            } else {
                                SPSProgressDialog.dismissProgressDialog();
                                HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    SPSProgressDialog.dismissProgressDialog();
                    activity.runOnUiThread(new Runnable() {

                        public void run() {
                            new MaterialAlertDialogBuilder(BackupActivity.this, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Response from gsws bio-auth service")
                                    .setMessage(e.getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    }).show();
                        }
                    });

                }
            }
        });
        thread.start();
    }

    /**
     * Reads the bio-auth reply. Success finishes with RESULT_OK. Failure shows the reason in a
     * dialog and then retries or finishes, depending on ageMoreThan69 and HH_DETAILS.
     */
    private void parseData(String result) {
        try {
            boolean authFailed = false;
            String status = "Authentication Failed.Try again";
            SPSProgressDialog.dismissProgressDialog();
            String responseValue = XML.toJSONObject(result).toString(4);
            DatafromRDServer serverData = new Gson().fromJson(responseValue, DatafromRDServer.class);
            List<Voiddata> voiddata = serverData.getJavadata().getObjectdata().getVoiddata();
            if (voiddata != null) {
                // The first auth_status of "100" ends the method at once with RESULT_OK. An
                // auth_reason item replaces the default message. For example, [auth_status="0",
                // auth_reason="R"] shows "R" in the dialog.
                for (Voiddata item : voiddata) {
                    if (item.getPropertydata().equalsIgnoreCase("auth_status")) {
                        if (item.getStringdata().equalsIgnoreCase("100")) {
                            setResult(RESULT_OK);
                            HFAUtils.showToast(activity, "Bio-Auth Completed Successfully");
                            finish();
                            return;
                        } else {
                            authFailed = true;
                        }
                    }
                    if (item.getPropertydata().equalsIgnoreCase("auth_reason")) {
                        status = item.getStringdata();
                    }
                }
            }

            // With no auth_status item at all, authFailed stays false. The dialog is already
            // dismissed, nothing else is shown and the activity stays open.
            if (authFailed) {
                new AlertDialog.Builder(this)
                        .setTitle("Response from gsws bio-auth service")
                        .setMessage(status)
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                // RESULT_CANCELED is set before the retry decision, so it is what the caller
                // receives whenever the activity finishes after this point.
                setResult(RESULT_CANCELED);
                // Example when ageMoreThan69 is set: the first and second failures show the retry
                // toast, and the third shows meet_panchayat and finishes. When HH_DETAILS is "0",
                // failures are counted but the activity stays open. Any other case finishes at
                // once.
                if (ageMoreThan69) {
                    retryCount = retryCount + 1;
                    Helper.showShortToast(this, "Authentication Failed.Try again");
                    if (retryCount >= 3) {
                        Helper.showShortToast(this, getResources().getString(R.string.meet_panchayat));
                        finish();
                    }
                } else if ("0".equalsIgnoreCase(HH_DETAILS)) {
                    retryCount = retryCount + 1;
                    Helper.showShortToast(this, "Authentication Failed.Try again");
                } else {
                    finish();
                }
            }
            System.out.println("Bio-auth response parsed");
        } catch (JSONException e) {
            e.printStackTrace();
            SPSProgressDialog.dismissProgressDialog();
        }
    }

    /**
     * Receives signal-strength updates from the TelephonyManager registration in onCreate and
     * keeps the latest value in dBm.
     */
    public class MyPhoneStateListener extends PhoneStateListener {

        /* Get the Signal strength from the provider, each time there is an update */
        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // For GSM, the ASU value is converted with 2 × asu − 113, so asu 15 gives −83. The
            // value 99, which the platform uses for unknown, is kept as it is. For other networks
            // the CDMA dBm value is used directly.
            if (signalStrength.isGsm()) {
                if (signalStrength.getGsmSignalStrength() != 99)
                    signalStrengthValue = signalStrength.getGsmSignalStrength() * 2 - 113;
                else
                    signalStrengthValue = signalStrength.getGsmSignalStrength();
            } else {
                signalStrengthValue = signalStrength.getCdmaDbm();
            }
            signalStrengthCalculated = signalStrengthValue + "";
        }

        /**
         * Holds the last computed value; the outer activity reads it only as text through
         * signalStrengthCalculated.
         */
        public int signalStrengthValue;
    }

}
