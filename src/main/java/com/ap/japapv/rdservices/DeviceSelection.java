/*
 * Runs a biometric check for a number passed in by the caller: the user picks fingers or eyes, an
 * external RD service app is launched by intent to report device details and capture an encrypted
 * PID block, and the block is wrapped in a SOAP envelope and posted on a worker thread through
 * SoapApi. Fingerprint capture needs the device-info round trip first, which stores the serial in
 * srnum; iris capture starts directly with request code 6566. The flags isBioAuth and isIrish pick
 * the endpoint, the envelope layout and the parser, and the coordinates and device id saved in
 * Preferences are copied into every envelope.
 */
package com.ap.japapv.rdservices;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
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
import android.widget.ImageView;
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
import com.ap.japapv.rdservices.model.Mem;
import com.ap.japapv.rdservices.model.Opts;
import com.ap.japapv.rdservices.model.PidOptions;
import com.ap.japapv.rdservices.model.rd.DatafromRDServer;
import com.ap.japapv.rdservices.model.rd.Param;
import com.ap.japapv.rdservices.model.rd.PiddataMulti;
import com.ap.japapv.rdservices.model.rd.PiddataSingle;
import com.ap.japapv.rdservices.model.rd.Voiddata;
import com.ap.japapv.rdservices.model.rdnewresponse.Deviceinfo;
import com.ap.japapv.rdservices.model.rdnewresponse.DeviceinfoMulti;
import com.ap.japapv.rdservices.model.rdnewresponse.RdPidResponse;
import com.ap.japapv.rdservices.model.rdnewresponse.RdPidResponseMulti;
import com.ap.japapv.utils.AnimUtils;
import com.ap.japapv.utils.ChangeTransformationMethod;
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

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;


/**
 * Hands its outcome back to the launching activity through setResult. eKYC success returns
 * RESULT_OK with an ekycMemberData JSON extra, and bio-auth or iris success returns plain
 * RESULT_OK. Back press, three eKYC failures, or the bio-auth failure paths that finish set
 * RESULT_CANCELED.
 */
public class DeviceSelection extends AppCompatActivity {
    private static final String TAG = DeviceSelection.class.getSimpleName();
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1234;
    @BindView(R.id.footer1)
    LinearLayout footer;
    /**
     * Self reference assigned in onCreate. The permission, location and toast helpers use it as
     * their Context, so it is null until onCreate has run.
     */
    DeviceSelection activity;
    @BindView(R.id.btDeviceInfo)
    Button btnDeviceInfo;
    @BindView(R.id.leftIris)
    CheckBox chbxLeft;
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
    @BindView(R.id.rightIrish)
    CheckBox chbxRight;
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
    @BindView(R.id.chk_bio_consent)
    CheckBox chk_bio_consent;
    @BindView(R.id.ll_fingers)
    LinearLayout ll_fingers;
    @BindView(R.id.ll_eye)
    LinearLayout ll_eye;

    @BindView(R.id.aadhaarEdt)
    TextView aadhaarEdt;
    @BindView(R.id.selectedCountBio)
    TextView totalFingerCount;
    @BindView(R.id.selectedCountIrish)
    TextView totalIrishCount;
    @BindView(R.id.btCapture)
    Button btnCapture;
    @BindView(R.id.btCaptureIrish)
    Button btnCaptureIris;
    @BindView(R.id.btReset)
    Button btnReset;
    @BindView(R.id.btResetIris)
    Button btnResetIris;
    @BindView(R.id.btnDummy)
    Button btnDummy;
    @BindView(R.id.btnBiometric)
    Button btnBiometric;
    @BindView(R.id.btn_km_auth)
    Button btn_km_auth;
    @BindView(R.id.faceDetect)
    Button faceDetect;
    @BindView(R.id.bioLayout)
    LinearLayout bioLayout;
    @BindView(R.id.irisLayout)
    LinearLayout irisLayout;
    @BindView(R.id.linearSelectPosition)
    LinearLayout linearSelectPosition;
    @BindView(R.id.btnIrish)
    Button btnIrish;
    @BindView(R.id.tv_scroll)
    TextView tv_scroll;
    /**
     * The RD-service round trips are told apart in onActivityResult by request code. DEVICE_INFO
     * is the fingerprint device query and CAPTURE_INFO is the fingerprint capture, while iris
     * capture uses the literal 6566 set in requestCapture.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    private static final int DEVICE_INFO = 1;
    private static final int CAPTURE_INFO = 2;
    private static final int DEVICE_INFO_IRISH = 3;
    private static final int CAPTURE_FACE = 1001;
    private static final int CHECK_DEPENDENCY = 1002;
    ImageView cancel;
    Button irish, biauth;
    /**
     * Finger names in the order they were ticked. getPIDOptions joins them into the posh attribute
     * of the PID options.
     */
    private ArrayList<String> positions;
    /**
     * Raw texts of the ticked eye checkboxes. They are kept in step with irisCount by
     * onCheckboxClickedIris and cleared by onResetIrishClicked.
     */
    private ArrayList<String> positionsIrish;
    /**
     * Loaded from R.array.arrayFingers in onCreate and indexed by a checkbox's text minus one. The
     * array must hold at least as many entries as the highest number written on a finger checkbox.
     */
    private String[] fingerNames;
    private boolean servicetype;

    private String Remarks;
    private String uhid;
    private String arogyasriclusterid;
    private boolean arogyasritype;
    private boolean vamsi;
    private String volunteerid;
    private String depttransid;
    private String bentransid;
    private String transid;
    private String clusterid;
    private String HH_DETAILS;
    private String student_uid;
    /**
     * Device serial taken from the DEVICE_INFO reply. Both envelope builders use it ahead of the
     * serial inside the PID response, so it stays set for later captures in the same activity.
     */
    private String srnum;
    private String bioAuthType;
    /**
     * Starts empty. onResume calls readPhoneStatePermission while it is still empty, so a request
     * that is refused or still pending is retried on the next resume.
     */
    String imei = "";
    LocationManager locationManager;
    List<Address> addresses;
    Geocoder geocoder;
    LatLng currentLatLng;
    private String geoAddress = "";
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    private LocationCallback locationCallback;
    String lat = "";
    String lng = "";
    private double latitude;
    private double longitude;
    private String latitude1;
    private String longitude1;
    private boolean checkDependenciesAndExit = true;
    private boolean attendanceType;
    TelephonyManager telephonyManager;
    MyPhoneStateListener psListener;
    /**
     * Written on every signal callback by MyPhoneStateListener as the decimal text of the computed
     * strength.
     */
    private String signalStrengthCalculated;
    /**
     * Count of ticked finger boxes. It must be above zero before btCapture or btn_km_auth starts a
     * device query, and it is passed as fCount to getPIDOptions.
     */
    private int fingerCount = 0;
    /**
     * Count of ticked eye boxes. btCaptureIrish only proceeds while it is above zero.
     */
    private int irisCount = 0;
    AnimUtils animUtils = new AnimUtils();
    private String aadhaarNo;
    private EditText etAadhaarNumber;
    private LinearLayout ll_otp;
    /**
     * Bio-auth failure counter. parseData only increments it on the ageMoreThan69 and HH_DETAILS
     * "0" paths, and the activity closes once it reaches 3 on the first of those.
     */
    private int retryCount = 0;
    private boolean isAgeConcern = false;
    private boolean isBioAuth = false;
    private boolean isIrish = false;
    /**
     * Starts as "0". getPIDOptions changes it to "1" or "2" whenever isBioAuth is false, and only
     * the eKYC envelope sends it, so getPIDOptions must run before that envelope is built.
     */
    String ekycOption = "0";
    private Button btOtp;
    private Button btResend;
    private Dialog dialog;
    private Dialog otp_dialog;
    private EditText etOTP;
    /**
     * Serial extracted from the DEVICE_INFO reply. When it is empty, capture is not started and a
     * toast is shown instead.
     */
    private String display = "";
    /**
     * Unmasked copy of the AADHAAR_NO extra. btCapture copies it back into aadhaarNo before each
     * capture.
     */
    private String aadhaarNoBRideGroom;
    private String aadhaarNumberBipass;
    private boolean isBrideGroom = false;
    /**
     * eKYC failure counter used by parseDataOfEkyc. The third failure cancels and closes the
     * activity.
     */
    private int failureCount = 0;

    /**
     * Read from the "157" extra. parseData uses it to allow up to three bio-auth attempts before
     * closing.
     */
    private boolean ageMoreThan69 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before openDialog runs because the dialog's button listeners show and
        // hide bound layouts such as bioLayout and footer.
        setContentView(R.layout.activity_device_selection);
        ButterKnife.bind(this);
        openDialog();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity = this;
        positions = new ArrayList();
        positionsIrish = new ArrayList();
        fingerNames = getResources().getStringArray(R.array.arrayFingers);
        // On API 26 and above the id comes from HFAUtils.getDeviceId, otherwise from
        // HFAUtils.getIMEI. Either value is stored in Preferences, which supplies the devicemacid
        // element of every envelope.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String deviceId = HFAUtils.getDeviceId(this);
            Preferences.getIns().setIMEI(deviceId);
        } else {
            String imei = HFAUtils.getIMEI(this);
            Preferences.getIns().setIMEI(imei);
        }
        // Prompts to enable GPS when the GPS provider is off. The prompt is only a request; the
        // flow continues whatever the user chooses.
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
        if (getIntent() != null) {

            // With a non-empty AADHAAR_NO extra, the raw number is kept in aadhaarNo and
            // aadhaarNoBRideGroom and only the masked form from Helper.maskString is shown, so the
            // screen never holds the plain value. Finger capture is enabled in this case.
            if (getIntent().hasExtra("AADHAAR_NO") && !TextUtils.isEmpty(getIntent().getStringExtra("AADHAAR_NO"))) {

                try {
                    aadhaarNoBRideGroom = getIntent().getStringExtra("AADHAAR_NO");
                    aadhaarNo = getIntent().getStringExtra("AADHAAR_NO");
                    String mask = Helper.maskString(getIntent().getStringExtra("AADHAAR_NO"), 2, 8, 'X');
                    aadhaarEdt.setText(mask);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                aadhaarEdt.addTextChangedListener(new ChangeTransformationMethod());
                btnCapture.setEnabled(true);
            } else {
                // Without a number the field is blanked and btCapture is disabled, so finger
                // capture cannot start from this screen.
                aadhaarEdt.addTextChangedListener(new ChangeTransformationMethod());
                aadhaarEdt.setText("");
                btnCapture.setEnabled(false);
            }


            // The "1234" extra is an int scenario number. 156 sets only isAgeConcern and leaves
            // the other flags unchanged, 178 selects bio-auth, and any other value, including the
            // default 0, clears all three flags. btn_km_auth does not reset the flags, so this
            // intent-driven choice decides its route.
            if (getIntent().hasExtra("1234")) {
                int scenarioNo = Integer.parseInt(String.valueOf(getIntent().getIntExtra("1234", 0)));
                if (scenarioNo == 156) {
                    isAgeConcern = true;
                } else if (scenarioNo == 178) {
                    isBioAuth = true;
                    isAgeConcern = false;
                    isIrish = false;
                } else {
                    isBioAuth = false;
                    isAgeConcern = false;
                    isIrish = false;
                }
            }
            if (getIntent().hasExtra("bio auth type")) {
                bioAuthType = getIntent().getStringExtra("bio auth type");
            }
            // The extras below are copied only when present. The string extras are also copied
            // only when non-empty, so a field stays null rather than becoming "".
            if (getIntent() != null)
            if (getIntent().hasExtra("157")) {
            ageMoreThan69 = getIntent().getBooleanExtra("157", false);

            }
            if (getIntent().hasExtra("Attendacne type")) {
                attendanceType = getIntent().getBooleanExtra("Attendacne type", false);
            }
            if (getIntent().hasExtra("service_type")) {
                servicetype = getIntent().getBooleanExtra("service_type", false);
            }
            if (getIntent().hasExtra("student uid")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("student uid"))) {
                    student_uid = getIntent().getStringExtra("student uid");
                }

            }
            // HH_DETAILS is read back in parseData: the value "0" keeps the activity open after a
            // failed bio-auth.
            if (getIntent().hasExtra("HH_DETAILS uid")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("HH_DETAILS uid"))) {
                    HH_DETAILS = getIntent().getStringExtra("HH_DETAILS uid");
                }
            }
            if (getIntent().hasExtra("cluster_id")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("cluster_id"))) {
                    clusterid = getIntent().getStringExtra("cluster_id");
                }
            }
            if (getIntent().hasExtra("trans_id")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("trans_id"))) {
                    transid = getIntent().getStringExtra("trans_id");
                }
            }
            if (getIntent().hasExtra("depttrans_id")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("depttrans_id"))) {
                    depttransid = getIntent().getStringExtra("depttrans_id");
                }
            }
            if (getIntent().hasExtra("ben_transid")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("ben_transid"))) {
                    bentransid = getIntent().getStringExtra("ben_transid");
                }
            }
            if (getIntent().hasExtra("remarks")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("remarks"))) {
                    Remarks = getIntent().getStringExtra("remarks");
                }
            }
            if (getIntent().hasExtra("volunteer_uid")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("volunteer_uid"))) {
                    volunteerid = getIntent().getStringExtra("volunteer_uid");
                }
            }
            // The keys here are matched exactly as written, including the spelling of "arpgyasri
            // type" and the leading space in " uhid" and " arogyasriclusterid". A sender using any
            // other form leaves these fields unset.
            if (getIntent().hasExtra("arpgyasri type")) {
                arogyasritype = getIntent().getBooleanExtra("arpgyasri type", false);
            }
            if (getIntent().hasExtra(" uhid")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra(" uhid"))) {
                    uhid = getIntent().getStringExtra(" uhid");
                }
            }
            if (getIntent().hasExtra(" arogyasriclusterid")) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra(" arogyasriclusterid"))) {
                    arogyasriclusterid = getIntent().getStringExtra(" arogyasriclusterid");
                }
            }
        }
        // setSelected(true) is what lets a marquee TextView scroll. Registering the signal
        // listener feeds signalStrengthCalculated. Any exception from this setup is only logged,
        // so onCreate still completes.
        try {

            tv_scroll.setSelected(true);
            tv_scroll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scroll));
            psListener = new MyPhoneStateListener();
            telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
            telephonyManager.listen(psListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        } catch (Exception e) {
            android.util.Log.d("Exception", e.getMessage());
        }


    }


    /**
     * Every bound button routes here. Capture-related cases set the auth flags before launching an
     * intent because onActivityResult and the envelope builders read those flags later.
     */
    @OnClick({R.id.btDeviceInfo, R.id.btCapture, R.id.btnIrish, R.id.btnBiometric, R.id.btCaptureIrish, R.id.btReset, R.id.btnDummy, R.id.btResetIris, R.id.faceDetect, R.id.btn_km_auth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btReset:
                onResetClicked();
                break;
            case R.id.btnBiometric:

                // The fingerprint button only toggles the finger panel with an animation and
                // starts nothing.
                if (bioLayout.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(bioLayout);
                } else {
                    animUtils.expand(bioLayout);
                }
                break;
            case R.id.btnIrish:
                // The installation check runs first and only shows a dialog when the iris package
                // is missing; the panel toggles either way.
                checkAppInstalledOrNotIrish();

                if (irisLayout.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(irisLayout);
                } else {
                    animUtils.expand(irisLayout);
                }
                break;
            case R.id.btCapture:
                // Finger capture needs at least one finger and the consent box. It forces bio-auth
                // mode and restores the unmasked number, then starts the device-info query whose
                // reply triggers the actual capture.
                if (fingerCount > 0) {


                    if (!chk_bio_consent.isChecked()) {
                        Helper.showShortToast(this, "Please take consent");

                    } else {

                        try {

                            isBioAuth = true;
                            isIrish = false;
                            isAgeConcern = false;
                            aadhaarNo = aadhaarNoBRideGroom;
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                            // If no app handles the INFO action, startActivityForResult throws
                            // ActivityNotFoundException, which the catch below only logs.
                            startActivityForResult(intent, DEVICE_INFO);
                        } catch (Exception e) {
                            Log.e("Error", e.toString());
                        }
                    }
                } else {
                    Helper.showShortToast(this, getResources().getString(R.string.atleast_onefinger));
                }

                break;
            case R.id.btCaptureIrish:
                // Iris capture does not use the device-info step. It looks up every activity that
                // handles the iris CAPTURE action and launches only the one whose class name
                // matches a fixed value, through requestCapture with request code 6566.
                if (irisCount > 0) {

                    try {

                        Log.d(String.valueOf(irisCount), "iriscount");
                        isBioAuth = false;
                        isIrish = true;
                        isAgeConcern = false;

                        boolean isAcitivityFound = false;
                        Intent captureIntentLookup = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");

                        List<ResolveInfo> list = getPackageManager().queryIntentActivities(captureIntentLookup, 0);
                        if (list != null && list.size() > 0) {
                            for (ResolveInfo resolveInfo : list
                            ) {
                                Toast.makeText(getApplicationContext(), "activity not found", Toast.LENGTH_LONG).show();

                                if (resolveInfo.activityInfo.name.equals("com.iritech.rdservice.irishield.IriShieldRDActivity")) {
                                    isAcitivityFound = true;

                                    requestCapture(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                                    break;
                                }
                            }
                            // Reached when capture handlers exist but none has the expected class
                            // name; a toast is shown and nothing is launched.
                            if (!isAcitivityFound) {
                                Toast.makeText(getApplicationContext(), " Can't get RD Service Information", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), " Can't get RD", Toast.LENGTH_LONG).show();
                        }

                    } catch (Exception e) {
                        Log.e("Error", e.toString());
                    }
                } else {
                    Helper.showShortToast(this, "Please select atleast one eye index");
                }
                break;
            case R.id.btResetIris:
                onResetIrishClicked();
                break;
            // Starts the same device-info round trip as btCapture but leaves the auth flags
            // unchanged, so the capture that follows goes to whichever endpoint the current flags
            // select.
            case R.id.btDeviceInfo:
                try {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                    startActivityForResult(intent, DEVICE_INFO);
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
                break;

            // Returns without any capture. In bio-auth mode it sends plain RESULT_OK. Otherwise it
            // returns the launching intent carrying a Mem with empty dob and the incoming number
            // as uid, in the same ekycMemberData shape as a real eKYC success.
            case R.id.btnDummy:

                if (isBioAuth) {

                    setResult(RESULT_OK);
                    finish();

                } else {
                    Intent i = getIntent();
                    Mem memFromEkyc = new Mem();
                    memFromEkyc.setDob("");

                    memFromEkyc.setUid((getIntent().getStringExtra("AADHAAR_NO")));
                    i.putExtra("ekycMemberData", new Gson().toJson(memFromEkyc));
                    setResult(RESULT_OK, i);
                    finish();

                }

                break;

            // First tap only expands the finger panel. A tap while it is visible starts the
            // device-info query if at least one finger is ticked. Consent is not checked and the
            // flags are not changed on this path.
            case R.id.btn_km_auth:

                if (bioLayout.getVisibility() != View.VISIBLE) {

                    animUtils.expand(bioLayout);
                } else {
                    if (fingerCount > 0) {


                        try {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                            startActivityForResult(intent, DEVICE_INFO);

                        } catch (Exception e) {
                            Log.e("Error", e.toString());
                        }


                    } else {
                        Helper.showShortToast(this, getResources().getString(R.string.atleast_onefinger));
                    }
                }
                break;

        }

    }

    /**
     * The explicit component makes the chosen handler receive the intent even when several apps
     * declare the same action. The PID options come from createPidOptionsXml with a 60000 ms
     * timeout and env "P".
     */
    void requestCapture(String pkgName, String activityName) {

        String pidOptions = createPidOptionsXml(60000, "P");
        Intent captureIntent = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
        captureIntent.setClassName(pkgName, activityName);
        captureIntent.putExtra("PID_OPTIONS", pidOptions);
        int requestCode = 6566;
        startActivityForResult(captureIntent, requestCode);
    }

    /**
     * Builds the iris PID options as a fixed string, with iCount 1, iType 0, blank finger and face
     * counts, an empty wadh and posh UNKNOWN. Only timeout and env vary:
     * createPidOptionsXml(60000, "P") yields timeout="60000" and env="P" inside the Opts element.
     */
    public static String createPidOptionsXml(int timeout, String env) {
        String wadh = "";
        return "<PidOptions ver=\"1.0\"><Opts fCount=\"\" fType=\"\" iCount=\"1\" iType=\"0\" pCount=\"\" pType=\"\" format=\"0\" pidVer=\"2.0\" timeout=\"" + timeout + "\" otp=\"\" wadh=\"" + wadh + "\" posh=\"UNKNOWN\" env=\"" + env + "\"/><CustOpts> </CustOpts></PidOptions>";
    }

    /**
     * Invoked with the tapped CheckBox, and keeps fingerCount and positions in step with the
     * boxes.
     */
    public void onCheckboxClicked(View view) {
        CheckBox checkBox = (CheckBox) view;
        boolean isSelected = checkBox.isChecked();
        // the checkbox text holds the 1-based finger number
        String fingerText = fingerNames[Integer.valueOf(checkBox.getText().toString()) - 1];


        // The counter moves on every toggle, while the contains checks stop a name from entering
        // or leaving positions twice. For example, ticking box "3" adds fingerNames[2] and sets
        // the counter to 1, and unticking it removes the name and returns the counter to 0.
        if (isSelected) {
            fingerCount++;
            if (!positions.contains(fingerText)) {
                positions.add(fingerNames[Integer.valueOf(checkBox.getText().toString()) - 1]);
            }
        } else {


            fingerCount--;
            if (positions.contains(fingerText)) {
                positions.remove(fingerText);
            }

        }


        // The on-screen count is rewritten after every change so it matches fingerCount.
        totalFingerCount.setText(fingerCount + "");

    }


    /**
     * Same bookkeeping as onCheckboxClicked, but it stores the checkbox text itself instead of
     * looking up a name.
     */
    public void onCheckboxClickedIris(View view) {
        CheckBox checkBox = (CheckBox) view;
        boolean isSelected = checkBox.isChecked();
        String irisText = checkBox.getText().toString();
        if (isSelected) {
            irisCount++;
            if (!positionsIrish.contains(irisText)) {
                positionsIrish.add(checkBox.getText().toString());
            }
        } else {
            irisCount--;
            if (positionsIrish.contains(irisText)) {
                positionsIrish.remove(irisText);
            }
        }
        totalIrishCount.setText(irisCount + "");
    }

    /**
     * Zeroes the counter and clears every finger box and the position list directly, without going
     * through onCheckboxClicked.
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
        // The list is emptied and then replaced with a new one, so positions is empty after a
        // reset either way.
        positions.clear();
        positions = new ArrayList<>();
        chbxRightThumb.setChecked(false);
    }

    /**
     * Iris counterpart of onResetClicked: zeroes irisCount and unticks both eye boxes.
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
     * Serialises a PidOptions object with Simple XML into the string sent to the RD service as
     * PID_OPTIONS. mFingerCount goes to iCount when isIrish is true and to fCount otherwise, with
     * the other count set to "0". It returns null if serialisation throws, and the caller then
     * skips the capture.
     */
    private String getPIDOptions(int mFingerCount, ArrayList<String> position, boolean isIrish) {
        try {
            String pos = "UNKNOWN";

            if (position.size() > 0) {
                // The list's toString form is flattened into a comma list: for example, [A, B]
                // becomes "A,B" after the brackets are dropped and the regex removes whitespace
                // and plus signs. An empty list keeps "UNKNOWN".
                pos = position.toString().replace("[", "").replace("]", "").replaceAll("[\\s+]", "");
            }
            Opts opts = new Opts();
            if (isIrish) {
                opts.fCount = "0";
                opts.iCount = String.valueOf(mFingerCount);
            } else {
                opts.fCount = String.valueOf(mFingerCount);
                opts.iCount = "0";
            }

            // Fixed settings for every capture: fType "2", format "0", pidVer "2.0", a 5000 ms
            // timeout and env "P".
            opts.fType = String.valueOf(2);
            opts.iType = "0";
            opts.pCount = "0";
            opts.pType = "0";
            opts.format = String.valueOf(0);
            opts.pidVer = "2.0";
            opts.timeout = "5000";
            opts.posh = pos;
            opts.env = "P";

            // A wadh value is set only outside bio-auth mode. As a side effect, ekycOption is set
            // here to "2" for iris or "1" for fingers, ready for the eKYC envelope built after
            // capture.
            if (!isBioAuth) {
                if (isIrish) {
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

            StringWriter sw = new StringWriter();
            Serializer serializer = new Persister();
            // Persister writes the annotated model to the StringWriter. The XML element and
            // attribute names therefore come from the model classes' annotations.
            serializer.write(pidOptions, sw);
            return sw.toString();
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }

        return null;
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fingerprint step one: read the device details, pull out the serial, then start the
        // capture with CAPTURE_INFO. If the result code is not RESULT_OK or data is null, nothing
        // happens and no toast is shown.
        if (requestCode == DEVICE_INFO) {
            if (resultCode == RESULT_OK) {
                // Getting source device information
                if (data != null) {
                    try {
                        // The presence of DNC or DNR signals an unconnected or unregistered
                        // device. This only raises a toast; processing still checks for
                        // DEVICE_INFO afterwards.
                        String isDeviceConnected = data.getStringExtra("DNC");
                        String isDeviceRegistered = data.getStringExtra("DNR");
                        if (isDeviceConnected != null) {
                            Helper.showShortToast(this, getResources().getString(R.string.device_notconnected));
                        } else if (isDeviceRegistered != null) {
                            Helper.showShortToast(this, getResources().getString(R.string.device_notregistered));
                        }
                        String deviceInfo = data.getStringExtra("DEVICE_INFO");
                        if (deviceInfo != null) {
                            // org.json's XML conversion turns repeated Param elements into a JSON
                            // array but a single Param into an object. Gson therefore tries the
                            // list-shaped PiddataMulti first, and if that throws, falls back to
                            // PiddataSingle. For example, two Params parse as the multi form and
                            // one Param as the single form.
                            JSONObject xmlJSONObj = XML.toJSONObject(deviceInfo);
                            String jsonPrettyPrintString = xmlJSONObj.toString(4);
                            Gson gson = new Gson();
                            try {
                                PiddataMulti piddataMulti = gson.fromJson(jsonPrettyPrintString, PiddataMulti.class);
                                display = getSerialNumber(piddataMulti.getDeviceinfo().getAdditionalInfo().getParam());

                            } catch (Exception e) {

                                try {
                                    PiddataSingle piddata = gson.fromJson(jsonPrettyPrintString, PiddataSingle.class);
                                    display = piddata.getDeviceinfo().getAdditionalInfo().getParam().getValue();
                                } catch (Exception exception) {

                                }

                            }

                            {

                                // If both parses failed or no serial parameter was found, display
                                // stays empty and the capture is not started.
                                if (!TextUtils.isEmpty(display)) {

                                    try {
                                        // The serial is saved here because the envelope builders
                                        // read srnum after the separate capture round trip.
                                        srnum = display;
                                        // Fingerprint capture always passes isIrish false, so the
                                        // ticked fingers go to fCount and their names go to posh.
                                        String pidOptions = getPIDOptions(fingerCount, positions, false);
                                        if (pidOptions != null) {
                                            Intent intent = new Intent();
                                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                            intent.putExtra("PID_OPTIONS", pidOptions);
                                            startActivityForResult(intent, CAPTURE_INFO);
                                        }
                                    } catch (Exception e) {
                                        Log.e("Error", e.toString());
                                    }

                                } else {
                                    Helper.showShortToast(this, getResources().getString(R.string.unable_serialnumber));
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialze device info", e);
                    }
                }
            }
        } else if (requestCode == CAPTURE_INFO) {
            // Fingerprint step two: the PID_DATA XML is converted to JSON, mapped to the
            // multi-shaped response, and handed to the envelope builder with the unmasked number.
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        String isDeviceConnected = data.getStringExtra("DNC");
                        String isDeviceRegistered = data.getStringExtra("DNR");
                        if (isDeviceConnected != null) {
                            Helper.showShortToast(this, getResources().getString(R.string.device_notconnected));
                        } else if (isDeviceRegistered != null) {
                            Helper.showShortToast(this, getResources().getString(R.string.device_notregistered));
                        }

                        String pidData = data.getStringExtra("PID_DATA");
                        if (pidData != null) {
                            JSONObject xmlJSONObj = XML.toJSONObject(pidData);
                            String jsonPrettyPrintString = xmlJSONObj.toString(4);
                            System.out.println("PID data received");
                            Gson gson = new Gson();
                            RdPidResponseMulti rdPidResponse = gson.fromJson(jsonPrettyPrintString, RdPidResponseMulti.class);
                            encryptRequestAndSendToRDServices(aadhaarNo, rdPidResponse);
                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialize pid data", e);
                    }
                }
            }

        } else if (requestCode == 6566) {
            // Iris result. The XML is parsed with DOM first so the Resp element's errCode can be
            // checked before any mapping. A non-"0" code shows the code and errInfo and stops
            // there.
            if (resultCode == RESULT_OK) {

                String pidDataXML = data.getStringExtra("PID_DATA");
                if (pidDataXML != null) {
                    // An empty PID_DATA string means the capture produced nothing and a failure
                    // toast is shown. A null PID_DATA is ignored without any message.
                    if (pidDataXML.isEmpty() || pidDataXML.equals("")) {
                        Toast.makeText(getApplicationContext(), "Capture failed!", Toast.LENGTH_LONG).show();
                    } else {
                        try {

                            Log.d(TAG, "response pidDataXML received");

                            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
                            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
                            Document doc = dBuilder.parse(new InputSource(new StringReader(pidDataXML)));
                            NodeList nodes = doc.getElementsByTagName("PidData");
                            Log.d(TAG, "response nodes -" + nodes);
                            if (nodes != null) {
                                NodeList respNode = doc.getElementsByTagName("Resp");
                                Log.d(TAG, "response respNode -" + respNode);
                                if (respNode != null) {
                                    Element resp = (Element) respNode.item(0);
                                    String errCode = resp.getAttribute("errCode");
                                    String errMsg = resp.getAttribute("errInfo");
                                    if (!errCode.equals("0")) {
                                        Toast.makeText(getApplicationContext(), "Capture error: " + errCode + " - " + errMsg, Toast.LENGTH_LONG).show();
                                    } else {
                                        // With errCode "0", the same XML is mapped to the
                                        // single-shaped RdPidResponse, which selects the overload
                                        // whose serial fallback reads one additional-info
                                        // parameter.
                                        JSONObject xmlJSONObj = XML.toJSONObject(pidDataXML);
                                        String jsonPrettyPrintString = xmlJSONObj.toString(4);
                                        System.out.println("PID data received");
                                        Log.d(TAG, "iris PID data received");
                                        Gson gson = new Gson();
                                        RdPidResponse rdPidResponse = gson.fromJson(jsonPrettyPrintString, RdPidResponse.class);
                                        encryptRequestAndSendToRDServices(aadhaarNo, rdPidResponse);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.d(TAG, "CAPTURE_REQEST_CODE Error " + e);
                            Toast.makeText(getApplicationContext(), "CAPTURE_REQEST_CODE Process failed!", Toast.LENGTH_LONG).show();

                        }
                    }
                }
            }
        }
    }

    /**
     * The SoapApi call runs on a new thread, because Android forbids network calls on the main
     * thread. The outcome is posted back with runOnUiThread, since the progress dialog and views
     * may only be touched there.
     */
    private void getEkycResponse(String rdPidResponse) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GetEkycResponse response = new SoapApi().callApieKyc(rdPidResponse);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null response, a null result, or the fixed null-reference error
                            // text are all treated as failure. In those cases the progress dialog
                            // opened by the envelope builder is closed here.
                            if (response != null && response.result != null && !response.result.equalsIgnoreCase("Object reference not set to an instance of an object.")) {

                                try {
                                    Log.i("Data from Server", "eKYC response received");
                                    parseDataOfEkyc(response.result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SPSProgressDialog.dismissProgressDialog();
                                Helper.showShortToast(DeviceSelection.this, "Authentication Failed.Try again");
                            }
                        }
                    });
                } catch (Exception e) {
                    // Thrown errors such as network failures close the progress dialog and show
                    // the exception message on the main thread.
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SPSProgressDialog.dismissProgressDialog();
                            Helper.showShortToast(DeviceSelection.this, e.getMessage() + "\n" + "please try again...");
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Maps the eKYC XML through JSON into DatafromRDServer and walks its list of property/value
     * pairs. It collects the member fields and decides the outcome from auth_status.
     */
    private void parseDataOfEkyc(String resultString) {
        try {
            // The progress dialog is closed first so that it also disappears when the parsing
            // below throws.
            SPSProgressDialog.dismissProgressDialog();
            JSONObject xmlJSONObj = XML.toJSONObject(resultString);
            String jsonPrettyPrintString = xmlJSONObj.toString(4);
            Gson gson = new Gson();
            boolean isAuthenticated = false;
            Mem memFromEkyc = new Mem();
            DatafromRDServer datafromRDServer = gson.fromJson(jsonPrettyPrintString, DatafromRDServer.class);
            String errorMessage = "Authentication Failed";
            List<Voiddata> datafromRDServerList = datafromRDServer.getJavadata().getObjectdata().getVoiddata();
            if (datafromRDServerList != null) {
                for (Voiddata voiddataInst : datafromRDServerList) {

                    // Entries are read in list order. auth_status "100" sets success and any other
                    // value clears it, so a later auth_status overrides an earlier one.
                    if ((voiddataInst.getPropertydata()).equalsIgnoreCase("auth_status")) {
                        if ((voiddataInst.getStringdata()).equalsIgnoreCase("100")) {

                            isAuthenticated = true;


                        } else {
                            isAuthenticated = false;
                        }
                    }

                    // The mismatch message is chosen only if success has not been seen yet. For
                    // example, with auth_err_code K-100 before auth_status, the message becomes
                    // "Biometric Mismatch"; if it comes after auth_status 100, it is ignored.
                    if (!isAuthenticated && (voiddataInst.getPropertydata()).equalsIgnoreCase("auth_err_code")) {
                        if ((voiddataInst.getStringdata()).equalsIgnoreCase("K-100")) {
                            System.out.println("In Biometric Mismatch");
                            errorMessage = "Biometric Mismatch";
                        }
                    }
                    // Property names are compared case-insensitively. Each matching entry
                    // overwrites the Mem field, so the last occurrence wins.
                    if ((voiddataInst.getPropertydata()).equalsIgnoreCase("dob")) {
                        String text = voiddataInst.getStringdata();
                        memFromEkyc.setDob(text);
                    }
                    if ((voiddataInst.getPropertydata()).equalsIgnoreCase("gender")) {
                        memFromEkyc.setGender(voiddataInst.getStringdata());
                    }
                    if ((voiddataInst.getPropertydata()).equalsIgnoreCase("name")) {
                        memFromEkyc.setName(voiddataInst.getStringdata());
                    }
                    if ((voiddataInst.getPropertydata()).equalsIgnoreCase("uid")) {
                        memFromEkyc.setUid(voiddataInst.getStringdata());
                    }
                    if ((voiddataInst.getPropertydata()).equalsIgnoreCase("phoneNo")) {
                        memFromEkyc.setPhoneno(voiddataInst.getStringdata());
                    }
                }
            }

            // On success, the member JSON is added to the intent that started this activity and
            // returned with RESULT_OK.
            if (isAuthenticated) {
                Toast.makeText(DeviceSelection.this, "success", Toast.LENGTH_LONG).show();
                Intent i = getIntent();
                i.putExtra("ekycMemberData", new Gson().toJson(memFromEkyc));
                setResult(RESULT_OK, i);
                finish();

            } else {
                Helper.showShortToast(this, errorMessage);
                // Failures stay on screen for another try until the third, which cancels and
                // closes. For example, two mismatches leave failureCount at 2 and the third
                // finishes the activity.
                failureCount++;
                if (failureCount >= 3) {
                    setResult(RESULT_CANCELED);
                    finish();
                    failureCount = 0;
                }
            }

            System.out.println("eKYC response parsed");
        } catch (JSONException je) {
            je.printStackTrace();
        }
    }

    /**
     * Shows a non-cancelable install prompt only when the iris RD package is not installed. "Yes"
     * opens its store page through ACTION_VIEW and "No" just dismisses the prompt.
     */
    private void checkAppInstalledOrNotIrish() {
        if (!appInstalledOrNot(Arrays.asList("com.access.iris_RD"))) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
            AlertDialog alert = builder.create();
            alert.show();
        }

    }


    /**
     * Both lists are only appended to across calls; appInstalledOrNot logs their sizes and nothing
     * else reads them.
     */
    List<String> installed = new ArrayList<>();
    List<String> notInstalled = new ArrayList<>();

    /**
     * getPackageInfo throws NameNotFoundException for a missing package. The flag is set true
     * before each lookup and false in the catch, so the result reflects the last package in the
     * list, which with the single entry passed here is that package.
     */
    private boolean appInstalledOrNot(List<String> uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        for (int i = 0; i < uri.size(); i++) {
            try {
                app_installed = true;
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
     * Returns the value of the first parameter named srno, sysid or serialNo, compared
     * case-insensitively. For example, params mi then srno=S1 give "S1". It returns "" when none
     * match, which makes the DEVICE_INFO handler show the unable-serial toast.
     */
    private String getSerialNumber(List<Param> additionalInfo) {
        String value = "";
        for (Param param : additionalInfo
        ) {
            if (param.getName().equalsIgnoreCase("srno") || param.getName().equalsIgnoreCase("sysid") || param.getName().equalsIgnoreCase("serialNo")) {
                value = param.getValue();
                break;
            }
        }
        return value;
    }

    /**
     * The dialog is non-cancelable and offers only "Yes", which opens the system location
     * settings. The user must return through that screen or leave the dialog in place.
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

    /**
     * Back always reports RESULT_CANCELED, so the caller can tell a back press apart from a
     * completed check.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();

    }


    /**
     * Requests phone-state and both location permissions only when all three are currently denied.
     * In every other case it reads the id now and stores it in Preferences, replacing the value
     * stored in onCreate.
     */
    private void readPhoneStatePermission() {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(activity, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {
            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER", imei);
        }
    }

    /**
     * On API 29 and above the secure ANDROID_ID is returned, since hardware identifiers are not
     * available to regular apps there. Below that, "" is returned without READ_PHONE_STATE, and
     * otherwise TelephonyManager.getDeviceId.
     */
    public String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            } else {
                return telephonyManager.getDeviceId();
            }
        }
    }

    /**
     * Runs on every return to the screen. It repeats the GPS prompt, fetches location when
     * permissions are held, and keeps retrying the id read while imei is empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        final LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
        // When permissions are missing, isRequiredPermissionsAdded sends a request and returns
        // false. The location is then fetched from onRequestPermissionsResult instead.
        if (isRequiredPermissionsAdded()) {
            getDeviceLocation();
        }
        // The geocoder is created after getDeviceLocation is called. This still works because the
        // task's completion listener runs later on the main thread, after onResume has returned.
        geocoder = new Geocoder(this, Locale.getDefault());
        if (imei.isEmpty()) {
            readPhoneStatePermission();
        }

    }

    /**
     * Reads the fused provider's last known location, saves it to Preferences as strings for the
     * envelopes, and reverse-geocodes it only for logging. When there is no last location, it asks
     * for one fresh high-accuracy update instead.
     */
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationProviderClient.getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful()) {
                    mLastKnownLocation = task.getResult();

                    // Without a platform geocoder the method returns here, before the coordinates
                    // are written to Preferences, so the envelopes keep whatever coordinates were
                    // saved earlier.
                    if (!Geocoder.isPresent()) {
                        Toast.makeText(DeviceSelection.this,
                                "No Geo Coder Available",
                                Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (mLastKnownLocation != null) {
                        // Logic to handle location object
                        currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                        lat = String.valueOf(currentLatLng.latitude);
                        lng = String.valueOf(currentLatLng.longitude);
                        Log.d("Latitude", lat);
                        Log.d("Longitude", lng);
                        Preferences.getIns().setLatitude(lat + "");
                        Preferences.getIns().setLongitude(lng + "");
                        try {
                            // Only the first address is requested. An IOException leaves addresses
                            // as it was, and the size check below skips logging if it is null or
                            // empty.
                            addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (addresses != null && addresses.size() > 0) {
                            String address = addresses.get(0).getFeatureName();
                            String city = addresses.get(0).getLocality();
                            String state = addresses.get(0).getAdminArea();
                            String country = addresses.get(0).getCountryName();
                            String postalCode = addresses.get(0).getPostalCode();
                            Log.d("Geo_Address", address + "," + city + "," + state + "," + country + "," + postalCode);

                        }
                    } else {
                        // Updates are requested every 10 s, at most every 5 s. The callback
                        // removes itself after the first result, so only one fix is taken. That
                        // fix only updates mLastKnownLocation and is not copied to Preferences.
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
                        mFusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null /* Looper */);
                    }
                } else {
                    Toast.makeText(DeviceSelection.this, "unable to get last location", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Checks coarse location, fine location and camera. Any that are missing are requested
     * together with code 123 and false is returned, so callers fetch location only on true or
     * later from the permission callback.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        };

        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String eachPermission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, eachPermission) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(eachPermission);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_MULTIPLE_PERMISSIONS);
            return false;
        }

        return true;
    }

    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;

    /**
     * Only replies to code 123 are handled here. Each granted entry, including camera, starts its
     * own getDeviceLocation, so granting all three starts three fetches.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS && grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is granted.");
                    getDeviceLocation();
                } else {
                    Log.d(TAG, "onRequestPermissionsResult : " + permissions[i] + " is denied.");
                }
            }
        }
    }

    /**
     * Builds and sends the request for a fingerprint capture whose device info has the
     * multi-parameter shape. It shows the progress dialog, picks the endpoint from the flags,
     * copies the session key, certificate id, HMAC and encrypted data from the PID block, and then
     * hands the envelope to the matching network method.
     */
    public void encryptRequestAndSendToRDServices(String uidAadhaar, RdPidResponseMulti data) {
        try {
            String strAgencyCode = "200016";

            String endUrl;

            SPSProgressDialog.showProgressDialog(this);
            // Endpoint order: iris first, then bio-auth, and the eKYC endpoint when neither flag
            // is set.
            if (isIrish) {
                endUrl = "GetIRISBIOAUTHDATA";
            } else {
                if (isBioAuth && !isIrish) {
                    endUrl = "PIDBlockFingerPrintAuthServiceVer2";
                } else {
                    endUrl = "getAadhaarDemographicDataBySRDHSecuredeKYVer25";
                }

            }
            // A capture without device info cannot fill the device elements, so the dialog is
            // closed and the user is told to check the device.
            DeviceinfoMulti deviceinfo = data.getPiddata().getDeviceinfo();
            if (deviceinfo == null) {
                SPSProgressDialog.dismissProgressDialog();
                HFAUtils.showToast(this, "Please Check Device Connectivity & Try Again");
                return;
            }
            String skey_ci = data.getPiddata().getSkey().getCi();
            String skeyValue = data.getPiddata().getSkey().getContent();
            String hmac = data.getPiddata().getHmac();
            String dataValue = data.getPiddata().getData().getContent();
            String dataType = data.getPiddata().getData().getType();
            String srno = "invalid";
            // The serial from the device-info step is preferred, and the one inside the PID
            // response's device info is used only when srnum is empty.
            if (srnum != null && !srnum.isEmpty()) {
                srno = srnum;
            } else {
                srno = deviceinfo.getSrNo();
            }


            String xmlEnc = null;
            // Bio-auth and iris envelopes share the same snake_case element set and differ only in
            // agency code and endpoint. The eKYC envelope uses camelCase names and also carries
            // ekycoption. Every value is inserted by string concatenation, in the order shown.
            if (isBioAuth) {
                strAgencyCode = "200013";

                xmlEnc = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:" + endUrl + ">\n" +
                        "         <tem:uid_num>" + uidAadhaar + "</tem:uid_num>\n" +
                        "         <tem:agency_name>RTGS</tem:agency_name>\n" +
                        "         <tem:agency_code>" + strAgencyCode + "</tem:agency_code>\n" +
                        "         <tem:encryptedPid>" + dataValue + "</tem:encryptedPid>\n" +
                        "         <tem:encSessionKey>" + skeyValue + "</tem:encSessionKey>\n" +
                        "         <tem:encHmac>" + hmac + "</tem:encHmac>\n" +
                        "         <tem:certificateIdentifier>" + skey_ci + "</tem:certificateIdentifier>\n" +
                        "         <tem:dataType>" + dataType + "</tem:dataType>\n" +

                        "<tem:udc>" + srno + "</tem:udc>" + "\n" +
                        "<tem:rdsId>" + deviceinfo.getRdsid() + "</tem:rdsId>" + "\n" +
                        "<tem:rdsVer>" + deviceinfo.getRdsver() + "</tem:rdsVer>" + "\n" +
                        "<tem:dpId>" + deviceinfo.getDpid() + "</tem:dpId>" + "\n" +

                        "<tem:dc>" + deviceinfo.getDc() + "</tem:dc>" + "\n" +
                        "<tem:mi>" + deviceinfo.getMi() + "</tem:mi>" + "\n" +
                        "<tem:mc>" + deviceinfo.getMc() + "</tem:mc>" + "\n" +
                        "<tem:latitude>" + Preferences.getIns().getLatitute() + "</tem:latitude>" + "\n" +
                        "<tem:longitude>" + Preferences.getIns().getLongitude() + "</tem:longitude>" + "\n" +
                        "<tem:devicemacid>" + Preferences.getIns().getIMEI() + "</tem:devicemacid>" + "\n" +
                        "<tem:deviceid>" + deviceinfo.getMi() + "</tem:deviceid>" + "\n" +
                        "<tem:serialno>" + srno + "</tem:serialno>" + "\n" +



                        "      </tem:" + endUrl + ">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";


            } else if (isIrish) {
                // Latitude, longitude and device id are read from Preferences at send time, so
                // they reflect the last values saved by getDeviceLocation and onCreate or
                // readPhoneStatePermission.
                strAgencyCode = "200016";

                xmlEnc = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:" + endUrl + ">\n" +
                        "         <tem:uid_num>" + uidAadhaar + "</tem:uid_num>\n" +
                        "         <tem:agency_name>RTGS</tem:agency_name>\n" +
                        "         <tem:agency_code>" + strAgencyCode + "</tem:agency_code>\n" +
                        "         <tem:encryptedPid>" + dataValue + "</tem:encryptedPid>\n" +
                        "         <tem:encSessionKey>" + skeyValue + "</tem:encSessionKey>\n" +
                        "         <tem:encHmac>" + hmac + "</tem:encHmac>\n" +
                        "         <tem:certificateIdentifier>" + skey_ci + "</tem:certificateIdentifier>\n" +
                        "         <tem:dataType>" + dataType + "</tem:dataType>\n" +

                        "<tem:udc>" + srno + "</tem:udc>" + "\n" +
                        "<tem:rdsId>" + deviceinfo.getRdsid() + "</tem:rdsId>" + "\n" +
                        "<tem:rdsVer>" + deviceinfo.getRdsver() + "</tem:rdsVer>" + "\n" +
                        "<tem:dpId>" + deviceinfo.getDpid() + "</tem:dpId>" + "\n" +

                        "<tem:dc>" + deviceinfo.getDc() + "</tem:dc>" + "\n" +
                        "<tem:mi>" + deviceinfo.getMi() + "</tem:mi>" + "\n" +
                        "<tem:mc>" + deviceinfo.getMc() + "</tem:mc>" + "\n" +
                        "<tem:latitude>" + Preferences.getIns().getLatitute() + "</tem:latitude>" + "\n" +
                        "<tem:longitude>" + Preferences.getIns().getLongitude() + "</tem:longitude>" + "\n" +
                        "<tem:devicemacid>" + Preferences.getIns().getIMEI() + "</tem:devicemacid>" + "\n" +
                        "<tem:deviceid>" + deviceinfo.getMi() + "</tem:deviceid>" + "\n" +
                        "<tem:serialno>" + srno + "</tem:serialno>" + "\n" +



                        "      </tem:" + endUrl + ">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";


            } else {
                strAgencyCode = "200016";

                xmlEnc = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:" + endUrl + ">\n" +
                        "         <tem:encPID>" + dataValue + "</tem:encPID>\n" +
                        "         <tem:encSessionKey>" + skeyValue + "</tem:encSessionKey>\n" +
                        "         <tem:encHmac>" + hmac + "</tem:encHmac>\n" +
                        "         <tem:uidNum>" + uidAadhaar + "</tem:uidNum>\n" + "         <tem:agencyName>CPK</tem:agencyName>\n" +
                        "         <tem:agencyCode>" + strAgencyCode + "</tem:agencyCode>\n" +
                        "         <tem:certificateIdentifier>" + skey_ci + "</tem:certificateIdentifier>\n" +
                        "<tem:ekycoption>" + ekycOption + "</tem:ekycoption>\n" +
                        "         <tem:dataType>" + dataType + "</tem:dataType>\n" +

                        "<tem:udc>" + srno + "</tem:udc>" + "\n" +
                        "<tem:rdsId>" + deviceinfo.getRdsid() + "</tem:rdsId>" + "\n" +
                        "<tem:rdsVer>" + deviceinfo.getRdsver() + "</tem:rdsVer>" + "\n" +
                        "<tem:dpId>" + deviceinfo.getDpid() + "</tem:dpId>" + "\n" +

                        "<tem:dc>" + deviceinfo.getDc() + "</tem:dc>" + "\n" +
                        "<tem:mi>" + deviceinfo.getMi() + "</tem:mi>" + "\n" +
                        "<tem:mc>" + deviceinfo.getMc() + "</tem:mc>" + "\n" +
                        "<tem:latitude>" + Preferences.getIns().getLatitute() + "</tem:latitude>" + "\n" +
                        "<tem:longitude>" + Preferences.getIns().getLongitude() + "</tem:longitude>" + "\n" +
                        "<tem:devicemacid>" + Preferences.getIns().getIMEI() + "</tem:devicemacid>" + "\n" +
                        "<tem:deviceid>" + deviceinfo.getMi() + "</tem:deviceid>" + "\n" +
                        "<tem:serialno>" + srno + "</tem:serialno>" + "\n" +

                        "      </tem:" + endUrl + ">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";

            }

            System.out.println("Bio-Auth XML...." + endUrl);
            // The same flags then choose the sender: bio-auth, iris or eKYC. Each sender runs the
            // call on its own thread and closes the progress dialog when it finishes.
            if (isBioAuth) {
                getBioAuthData(xmlEnc);
            } else if (isIrish) {
                getBioAuthDataIrish(xmlEnc);
            } else {
                getEkycResponse(xmlEnc);
            }

        } catch (Exception e) {
            // Any failure while reading the response, such as a missing skey or data element,
            // closes the dialog and shows the device-connectivity toast.
            e.printStackTrace();
            SPSProgressDialog.dismissProgressDialog();
            HFAUtils.showToast(this, "Please Check Device Connectivity & Try Again");
        }
    }

    /**
     * Overload for the single-shaped response produced by the iris path. It builds the same three
     * envelopes, but reads its device info as one Deviceinfo and does not check it for null.
     */
    public void encryptRequestAndSendToRDServices(String uidAadhaar, RdPidResponse data) {
        try {
            String strAgencyCode = "200016";

            String endUrl;

            SPSProgressDialog.showProgressDialog(this);
            if (isIrish) {
                endUrl = "GetIRISBIOAUTHDATA";
            } else {
                if (isBioAuth && !isIrish) {
                    endUrl = "PIDBlockFingerPrintAuthServiceVer2";
                } else {
                    endUrl = "getAadhaarDemographicDataBySRDHSecuredeKYVer25";
                }

            }
            String skey_ci = data.getPiddata().getSkey().getCi();
            String skeyValue = data.getPiddata().getSkey().getContent();
            String hmac = data.getPiddata().getHmac();
            String dataValue = data.getPiddata().getData().getContent();
            String dataType = data.getPiddata().getData().getType();
            Deviceinfo deviceinfo = data.getPiddata().getDeviceinfo();
            String srno;


            if (srnum != null && !srnum.isEmpty()) {
                srno = srnum;
            } else {
                // The fallback serial is the value of the one additional-info parameter, whatever
                // its name.
                srno = deviceinfo.getAdditionalInfo().getParam().getValue();
            }


            String xmlEnc = null;
            if (isBioAuth) {
                strAgencyCode = "200013";

                xmlEnc = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:" + endUrl + ">\n" +
                        "         <tem:uid_num>" + uidAadhaar + "</tem:uid_num>\n" +
                        "         <tem:agency_name>RTGS</tem:agency_name>\n" +
                        "         <tem:agency_code>" + strAgencyCode + "</tem:agency_code>\n" +
                        "         <tem:encryptedPid>" + dataValue + "</tem:encryptedPid>\n" +
                        "         <tem:encSessionKey>" + skeyValue + "</tem:encSessionKey>\n" +
                        "         <tem:encHmac>" + hmac + "</tem:encHmac>\n" +
                        "         <tem:certificateIdentifier>" + skey_ci + "</tem:certificateIdentifier>\n" +
                        "         <tem:dataType>" + dataType + "</tem:dataType>\n" +

                        "<tem:udc>" + srno + "</tem:udc>" + "\n" +
                        "<tem:rdsId>" + deviceinfo.getRdsid() + "</tem:rdsId>" + "\n" +
                        "<tem:rdsVer>" + deviceinfo.getRdsver() + "</tem:rdsVer>" + "\n" +
                        "<tem:dpId>" + deviceinfo.getDpid() + "</tem:dpId>" + "\n" +

                        "<tem:dc>" + deviceinfo.getDc() + "</tem:dc>" + "\n" +
                        "<tem:mi>" + deviceinfo.getMi() + "</tem:mi>" + "\n" +
                        "<tem:mc>" + deviceinfo.getMc() + "</tem:mc>" + "\n" +
                        "<tem:latitude>" + Preferences.getIns().getLatitute() + "</tem:latitude>" + "\n" +
                        "<tem:longitude>" + Preferences.getIns().getLongitude() + "</tem:longitude>" + "\n" +
                        "<tem:devicemacid>" + Preferences.getIns().getIMEI() + "</tem:devicemacid>" + "\n" +
                        "<tem:deviceid>" + deviceinfo.getMi() + "</tem:deviceid>" + "\n" +
                        "<tem:serialno>" + srno + "</tem:serialno>" + "\n" +



                        "      </tem:" + endUrl + ">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";


            } else if (isIrish) {
                strAgencyCode = "200016";

                xmlEnc = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:" + endUrl + ">\n" +
                        "         <tem:uid_num>" + uidAadhaar + "</tem:uid_num>\n" +
                        "         <tem:agency_name>RTGS</tem:agency_name>\n" +
                        "         <tem:agency_code>" + strAgencyCode + "</tem:agency_code>\n" +
                        "         <tem:encryptedPid>" + dataValue + "</tem:encryptedPid>\n" +
                        "         <tem:encSessionKey>" + skeyValue + "</tem:encSessionKey>\n" +
                        "         <tem:encHmac>" + hmac + "</tem:encHmac>\n" +
                        "         <tem:certificateIdentifier>" + skey_ci + "</tem:certificateIdentifier>\n" +
                        "         <tem:dataType>" + dataType + "</tem:dataType>\n" +

                        "<tem:udc>" + srno + "</tem:udc>" + "\n" +
                        "<tem:rdsId>" + deviceinfo.getRdsid() + "</tem:rdsId>" + "\n" +
                        "<tem:rdsVer>" + deviceinfo.getRdsver() + "</tem:rdsVer>" + "\n" +
                        "<tem:dpId>" + deviceinfo.getDpid() + "</tem:dpId>" + "\n" +

                        "<tem:dc>" + deviceinfo.getDc() + "</tem:dc>" + "\n" +
                        "<tem:mi>" + deviceinfo.getMi() + "</tem:mi>" + "\n" +
                        "<tem:mc>" + deviceinfo.getMc() + "</tem:mc>" + "\n" +
                        "<tem:latitude>" + Preferences.getIns().getLatitute() + "</tem:latitude>" + "\n" +
                        "<tem:longitude>" + Preferences.getIns().getLongitude() + "</tem:longitude>" + "\n" +
                        "<tem:devicemacid>" + Preferences.getIns().getIMEI() + "</tem:devicemacid>" + "\n" +
                        "<tem:deviceid>" + deviceinfo.getMi() + "</tem:deviceid>" + "\n" +
                        "<tem:serialno>" + srno + "</tem:serialno>" + "\n" +



                        "      </tem:" + endUrl + ">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";


            } else {
                strAgencyCode = "200016";
                xmlEnc = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:" + endUrl + ">\n" +
                        "         <tem:encPID>" + dataValue + "</tem:encPID>\n" +
                        "         <tem:encSessionKey>" + skeyValue + "</tem:encSessionKey>\n" +
                        "         <tem:encHmac>" + hmac + "</tem:encHmac>\n" +
                        "         <tem:uidNum>" + uidAadhaar + "</tem:uidNum>\n" + "         <tem:agencyName>CPK</tem:agencyName>\n" +
                        "         <tem:agencyCode>" + strAgencyCode + "</tem:agencyCode>\n" +
                        "         <tem:certificateIdentifier>" + skey_ci + "</tem:certificateIdentifier>\n" +
                        "<tem:ekycoption>" + ekycOption + "</tem:ekycoption>\n" +
                        "         <tem:dataType>" + dataType + "</tem:dataType>\n" +

                        "<tem:udc>" + srno + "</tem:udc>" + "\n" +
                        "<tem:rdsId>" + deviceinfo.getRdsid() + "</tem:rdsId>" + "\n" +
                        "<tem:rdsVer>" + deviceinfo.getRdsver() + "</tem:rdsVer>" + "\n" +
                        "<tem:dpId>" + deviceinfo.getDpid() + "</tem:dpId>" + "\n" +

                        "<tem:dc>" + deviceinfo.getDc() + "</tem:dc>" + "\n" +
                        "<tem:mi>" + deviceinfo.getMi() + "</tem:mi>" + "\n" +
                        "<tem:mc>" + deviceinfo.getMc() + "</tem:mc>" + "\n" +
                        "<tem:latitude>" + Preferences.getIns().getLatitute() + "</tem:latitude>" + "\n" +
                        "<tem:longitude>" + Preferences.getIns().getLongitude() + "</tem:longitude>" + "\n" +
                        "<tem:devicemacid>" + Preferences.getIns().getIMEI() + "</tem:devicemacid>" + "\n" +
                        "<tem:deviceid>" + deviceinfo.getMi() + "</tem:deviceid>" + "\n" +
                        "<tem:serialno>" + srno + "</tem:serialno>" + "\n" +

                        "      </tem:" + endUrl + ">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";

            }

            System.out.println("Bio-Auth XML...." + endUrl);

            if (isBioAuth) {
                getBioAuthData(xmlEnc);
            } else if (isIrish) {
                getBioAuthDataIrish(xmlEnc);
            } else {
                getEkycResponse(xmlEnc);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPSProgressDialog.dismissProgressDialog();
            HFAUtils.showToast(this, "Please Check Device Connectivity & Try Again");
        }


    }

    /**
     * Sends the bio-auth envelope on a new thread and parses the reply on the main thread with
     * isIrish false. Null or error-text replies close the dialog and show a retry toast.
     */
    private void getBioAuthData(String rdPidResponse) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GetBioAuthResponse response = new SoapApi().callApiBioAuth(rdPidResponse);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null && response.result != null && !response.result.equalsIgnoreCase("Object reference not set to an instance of an object.")) {

                                try {
                                    Log.i("Data from Server", "bio-auth response received");
                                    parseData(response.result, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    SPSProgressDialog.dismissProgressDialog();
                                }
                            } else {
                                SPSProgressDialog.dismissProgressDialog();
                                Helper.showShortToast(DeviceSelection.this, "Authentication Failed.Try again");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a thrown error, the message is shown in a non-cancelable rounded dialog
                    // posted through activity.runOnUiThread.
                    SPSProgressDialog.dismissProgressDialog();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            new MaterialAlertDialogBuilder(DeviceSelection.this
                                    , R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Response from gsws bio-auth service")
                                    .setMessage(e.getMessage() + "\n" + "please try again...")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                        }
                                    }).show();
                        }
                    });

                }
            }
        }).start();

    }

    /**
     * Handles both bio-auth and iris replies; the isIrish parameter here hides the field of the
     * same name and only changes the success toast. The first auth_status "100" returns RESULT_OK
     * and finishes at once, so later entries are not read.
     */
    private void parseData(String resultString, boolean isIrish) {
        try {
            boolean isAuthFailed = false;
            // The progress dialog is closed before parsing so that it is gone even when the JSON
            // conversion throws.
            SPSProgressDialog.dismissProgressDialog();
            JSONObject xmlJSONObj = XML.toJSONObject(resultString);
            String jsonPrettyPrintString = xmlJSONObj.toString(4);
            Gson gson = new Gson();
            String failureMessage = "Authentication Failed.Try again";

            DatafromRDServer datafromRDServer = gson.fromJson(jsonPrettyPrintString, DatafromRDServer.class);
            List<Voiddata> datafromRDServerList = datafromRDServer.getJavadata().getObjectdata().getVoiddata();

            if (datafromRDServerList != null) {
                for (Voiddata voiddataInst : datafromRDServerList) {


                    if ((voiddataInst.getPropertydata()).equalsIgnoreCase("auth_status")) {
                        if ((voiddataInst.getStringdata()).equalsIgnoreCase("100")) {
                            if (!isIrish) {
                                setResult(RESULT_OK);
                                HFAUtils.showToast(activity, "Bio-Auth Completed Successfully");
                                finish();
                                return;
                            } else {
                                setResult(RESULT_OK);
                                HFAUtils.showToast(activity, "IRISH Completed Successfully");
                                finish();
                                return;
                            }

                        } else {
                            isAuthFailed = true;
                        }
                    }
                    // The last auth_reason in the list becomes the text of the failure dialog.
                    if ((voiddataInst.getPropertydata()).equalsIgnoreCase("auth_reason")) {

                        failureMessage = voiddataInst.getStringdata();


                    }
                }
            }
            // With no auth_status entry, or a null list, isAuthFailed stays false and nothing is
            // shown, so the activity simply stays open.
            if (isAuthFailed) {


                new AlertDialog.Builder(this)
                        .setTitle("Response from gsws bio-auth service")
                        .setMessage(failureMessage + "\n" + "please try again...")
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                // RESULT_CANCELED is set before the branch, so any later finish reports
                // cancellation.
                setResult(RESULT_CANCELED);
                // With ageMoreThan69, up to three attempts are allowed: the third failure shows
                // the meet_panchayat text and closes. With HH_DETAILS equal to "0", the screen
                // stays open without limit. Otherwise, including when HH_DETAILS is null, one
                // failure closes it.
                if (ageMoreThan69) {
                    retryCount++;
                    Helper.showShortToast(this, "Authentication Failed.Try again");
                    if (retryCount >= 3) {
                        String msg = getResources().getString(R.string.meet_panchayat);
                        Helper.showShortToast(this, msg);
                        finish();

                    }
                } else if ("0".equalsIgnoreCase(HH_DETAILS)) {
                    retryCount++;
                    Helper.showShortToast(this, "Authentication Failed.Try again");
                } else {
                    finish();
                }


            }
            System.out.println("Bio-auth response parsed");
        } catch (JSONException je) {
            je.printStackTrace();
            SPSProgressDialog.dismissProgressDialog();
        }
    }

    /**
     * Iris counterpart of getBioAuthData. It calls the iris SOAP method and parses with isIrish
     * true, so success shows the iris toast.
     */
    private void getBioAuthDataIrish(String rdPidResponse) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    GetIrisAuthResponse response = new SoapApi().callApiBioAuthIrish(rdPidResponse);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null && response.result != null && !response.result.equalsIgnoreCase("Object reference not set to an instance of an object.")) {

                                try {
                                    Log.i("Data from Server", "iris bio-auth response received");
                                    parseData(response.result, true);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SPSProgressDialog.dismissProgressDialog();
                                Helper.showShortToast(DeviceSelection.this, "Authentication Failed.Try again");
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SPSProgressDialog.dismissProgressDialog();
                            Helper.showShortToast(DeviceSelection.this, e.getMessage() + "\n" + "please try again...");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Shows a non-cancelable chooser as soon as the activity starts. Its two buttons switch
     * between the finger and eye panels, showing the footer only for fingers, and the close icon
     * dismisses the chooser without changing the panels.
     */
    private void openDialog() {
        dialog = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.setContentView(R.layout.irish_dialog);
        dialog.setCancelable(false);
        dialog.show();
        biauth = dialog.findViewById(R.id.btnBiometricDialog);
        irish = dialog.findViewById(R.id.btnIrishDialog);

        cancel = dialog.findViewById(R.id.im_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.cancel();
            }
        });
        biauth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bioLayout.setVisibility(View.VISIBLE);
                irisLayout.setVisibility(View.GONE);
                ll_fingers.setVisibility(View.VISIBLE);
                footer.setVisibility(View.VISIBLE);
                ll_eye.setVisibility(View.GONE);
                dialog.cancel();

            }
        });


        irish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                irisLayout.setVisibility(View.VISIBLE);
                bioLayout.setVisibility(View.GONE);
                footer.setVisibility(View.GONE);
                ll_fingers.setVisibility(View.GONE);
                ll_eye.setVisibility(View.VISIBLE);
                dialog.cancel();

            }
        });

    }




    /**
     * Converts each signal report into one strength figure and copies it into
     * signalStrengthCalculated.
     */
    public class MyPhoneStateListener extends PhoneStateListener {
        public int signalStrengthValue;

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            // For GSM, the 0–31 ASU reading becomes dBm as 2×ASU−113, so 20 gives −73. The value
            // 99 is copied through unchanged, and non-GSM networks use the CDMA dBm reading.
            if (signalStrength.isGsm()) {
                if (signalStrength.getGsmSignalStrength() != 99)
                    signalStrengthValue = signalStrength.getGsmSignalStrength() * 2 - 113;
                else
                    signalStrengthValue = signalStrength.getGsmSignalStrength();
            } else {
                signalStrengthValue = signalStrength.getCdmaDbm();
            }
            signalStrengthCalculated = "" + signalStrengthValue;

        }
    }

    /**
     * Writes the given text into a fixed file in the external Download directory, creating the
     * directory if needed with mkdir, which makes only the last level.
     */
    public void saveCsv(String biometrics) {
        File dir;
        if (!(dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/")).exists()) {
            dir.mkdir();
        }
        File file;
        // The text is written only when the file does not yet exist, so an existing file is never
        // replaced or appended to.
        if (!(file = new File(dir, "amulbiometric.txt")).exists()) {
            try {
                file.createNewFile();
                Gson gson = new Gson();
                FileWriter fileWriter = new FileWriter(file.getAbsoluteFile());
                BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
                bufferedWriter.write(biometrics);
                bufferedWriter.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
        }
    }
}
