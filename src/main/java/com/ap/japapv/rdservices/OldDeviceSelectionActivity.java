/*
 * Runs biometric capture through an external registered-device (RD) service app, started by
 * implicit intents, and sends the result to a SOAP service. The user ticks fingers or irises,
 * which fills a count and a position list. A capture button first asks the RD app for device info
 * to get the serial number, then starts a capture with a PID options XML built from those
 * selections. The returned PID XML is turned into an RdPidResponse and wrapped in one of two SOAP
 * envelopes. That envelope goes out on a worker thread, and the reply decides the result returned
 * to the caller. The mode flags read from intent extras in onCreate pick the envelope and the
 * reply parser. onResume stores the latitude and longitude in Preferences, and the bio-auth
 * envelope reads them from there.
 */
package com.ap.japapv.rdservices;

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
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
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
import com.google.gson.Gson;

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

/**
 * Result contract. In eKYC mode a success returns RESULT_OK with an "ekycMemberData" JSON extra.
 * In bio-auth mode a success returns a bare RESULT_OK. Back press, and an eKYC failure outside the
 * isBrideGroom path, return RESULT_CANCELED.
 */
public class OldDeviceSelectionActivity extends AppCompatActivity {

    /**
     * Finger and iris device-info requests use different codes so each gets its own result branch.
     * Both capture requests come back as CAPTURE_INFO, so a single branch parses every PID block.
     */
    private final static int DEVICE_INFO = 1;
    private final static int CAPTURE_INFO = 2;
    private final static int CAPTURE_FACE= 1001;
    private final static int CHECK_DEPENDENCY= 1002;

    private final static int DEVICE_INFO_IRISH = 3;
    @BindView(R.id.tv_scroll)
    TextView tv_scroll;

    /**
     * Set from the last known location in getDeviceLocation and copied into Preferences, which is
     * where the bio-auth envelope reads them.
     */
    String lat ="";
    String lng ="";

    List<Address> addresses;

    private  final static  int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE=101;

    private static final int REQUEST_MULTIPLE_PERMISSIONS = 123;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1222;
    LatLng currentLatLng;

    @BindView(R.id.rightIrish)
    CheckBox chbxRight;
    @BindView(R.id.leftIris)
    CheckBox chbxLeft;
    @BindView(R.id.chbxLeftThumb)
    CheckBox chbxLeftThumb;
    @BindView(R.id.chbxLeftIndex)
    CheckBox chbxLeftIndex;
    @BindView(R.id.chbxLeftMiddle)
    CheckBox chbxLeftMiddle;
    @BindView(R.id.chbxLeftRing)
    CheckBox chbxLeftRing;
    @BindView(R.id.chbxLeftSmall)
    CheckBox chbxLeftSmall;

    @BindView(R.id.chbxRightThumb)
    CheckBox chbxRightThumb;
    @BindView(R.id.chbxRightIndex)
    CheckBox chbxRightIndex;
    @BindView(R.id.chbxRightMiddle)
    CheckBox chbxRightMiddle;
    @BindView(R.id.chbxRightRing)
    CheckBox chbxRightRing;
    @BindView(R.id.chbxRightSmall)
    CheckBox chbxRightSmall;
    @BindView(R.id.selectedCountBio)
    TextView totalFingerCount;
    @BindView(R.id.btnDummy)
    Button btnDummy;
    @BindView(R.id.btCapture)
    Button btnCapture;
    @BindView(R.id.btCaptureIrish)
    Button btnCaptureIris;
    @BindView(R.id.selectedCountIrish)
    TextView totalIrishCount;
    @BindView(R.id.aadhaarEdt)
    TextView aadhaarEdt;
    @BindView(R.id.btn_km_auth)
    Button btn_km_auth;
    @BindView(R.id.chk_bio_consent)
    CheckBox chk_bio_consent;
    /**
     * Serial number parsed from the most recent DEVICE_INFO reply. When it is non-empty, the
     * envelope uses it in place of the srNo inside the PID block's DeviceInfo.
     */
    private String srnum;
    @BindView(R.id.irisLayout)
    LinearLayout irisLayout;

    @BindView(R.id.btnBiometric)
    Button btnBiometric;

    @BindView(R.id.bioLayout)
    LinearLayout bioLayout;

    @BindView(R.id.faceDetect)
    Button faceDetect;

    @BindView(R.id.btDeviceInfo)
    Button btnDeviceInfo;

    @BindView(R.id.btnIrish)
    Button btnIrish;

    @BindView(R.id.btReset)
    Button btnReset;

    @BindView(R.id.btResetIris)
    Button btnResetIris;

    @BindView(R.id.linearSelectPosition)
    LinearLayout linearSelectPosition;


    private FusedLocationProviderClient mFusedLocationProviderClient;
    private Location mLastKnownLocation;
    private LocationCallback locationCallback;


    private EditText etAadhaarNumber;

    private EditText etOTP;
    private Button btOtp;
    private Button btResend;
    private Dialog otp_dialog;

    /**
     * Empty until readPhoneStatePermission gets an identifier; onResume keeps retrying while it
     * stays empty.
     */
    String imei="";
    private String geoAddress="";

    OldDeviceSelectionActivity activity;

    private LinearLayout ll_otp;
    private double latitude;
    private String latitude1;
    private double longitude;
    private String longitude1;
    Geocoder geocoder;
    LocationManager locationManager;

    private String[] fingerNames;

    /**
     * Names of the ticked fingers in tick order, with no duplicates; getPIDOptions joins them into
     * the posh value.
     */
    private ArrayList<String> positions;

    /**
     * Text labels of the ticked iris checkboxes, used as the posh value for an iris capture.
     */
    private ArrayList<String> positionsIrish;

    private boolean checkDependenciesAndExit=true;

    /**
     * Kept in step with the position lists by the checkbox handlers and sent as fCount or iCount.
     * It is counted separately from the list size.
     */
    private int fingerCount = 0;
    private int irisCount = 0;

    AnimUtils animUtils=new AnimUtils();

    private int retryCount = 0;

    private String aadhaarNumberBipass;

    /**
     * Set from the integer "1234" extra in onCreate. isBioAuth switches to the bio-auth service, a
     * plain OK result, and PID options without a wadh.
     */
    private boolean isAgeConcern=false;

    private boolean isBioAuth=false;

    /**
     * Written by getPIDOptions in eKYC mode only ("1" for finger, "2" for iris) and sent in the
     * eKYC envelope's ekycoption element; it stays "0" in bio-auth mode.
     */
    String ekycOption="0";

    private String display="";

    private boolean isBrideGroom=false;

    /**
     * Counts eKYC failures on the isBrideGroom path; the second failure shows btn_km_auth.
     */
    private int failureCount = 0;

    private String bioAuthType;

   /**
    * The number put into the envelope's uid element. It is reset from aadhaarNoBRideGroom, the
    * AADHAAR_NO extra, each time btCapture starts a finger capture.
    */
   private String aadhaarNo;

    private String aadhaarNoBRideGroom;

    private String attendanceType;

    private String EMP_TYPE;

    private String empID;

    private LocationManager manager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_selection);
        // Must run before any @BindView field is touched; every later line in onCreate uses the
        // bound views.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        activity=this;

        positions = new ArrayList<String>();

        positionsIrish = new ArrayList<String>();

        fingerNames = getResources().getStringArray(R.array.arrayFingers);

        if(getIntent()!=null){

            // Capture is only enabled when a non-empty number arrives as an extra. The field shows
            // a masked form, and the raw value is kept in aadhaarNo and aadhaarNoBRideGroom for
            // the envelope.
            if(getIntent().hasExtra("AADHAAR_NO")
                    &&!TextUtils.isEmpty(getIntent().getStringExtra("AADHAAR_NO"))){


                try {
                    aadhaarNoBRideGroom=getIntent().getStringExtra("AADHAAR_NO");
                    aadhaarNo=getIntent().getStringExtra("AADHAAR_NO");
                    aadhaarEdt.setText(Helper.maskString(getIntent().getStringExtra("AADHAAR_NO"),2,8,'X'));
                }catch (Exception e){
                    e.printStackTrace();
                }

                aadhaarEdt.addTextChangedListener(new ChangeTransformationMethod());
                btnCapture.setEnabled(true);
            }else{
                aadhaarEdt.addTextChangedListener(new ChangeTransformationMethod());
                aadhaarEdt.setText("");
                btnCapture.setEnabled(false);
            }

            // 156 sets only isAgeConcern, leaving isBioAuth at its default false. 178 selects
            // bio-auth. Any other value clears both flags. Without the extra, both keep their
            // false defaults.
            if(getIntent().hasExtra("1234")){
                Integer type=getIntent().getIntExtra("1234",0);
                if(type==156){
                    isAgeConcern=true;
                }else if(type==178){
                    isBioAuth=true;
                    isAgeConcern=false;
                }else{
                    isBioAuth=false;
                    isAgeConcern=false;
                }

            }

            // Unlike the extras below, this one is stored even when it is empty.
            if(getIntent().hasExtra("bio auth type")){
                bioAuthType=getIntent().getStringExtra("bio auth type");
            }

            if(getIntent().hasExtra("Attendacne type")
                    &&!TextUtils.isEmpty(getIntent().getStringExtra("Attendacne type"))){

                attendanceType=getIntent().getStringExtra("Attendacne type");

            }

            if(getIntent().hasExtra("emp_type")
                    &&!TextUtils.isEmpty(getIntent().getStringExtra("emp_type"))){

                EMP_TYPE=getIntent().getStringExtra("emp_type");
            }

            if(getIntent().hasExtra("empId")
                    &&!TextUtils.isEmpty(getIntent().getStringExtra("empId"))){
                empID=getIntent().getStringExtra("empId");
            }



        }


        try{
            // A marquee TextView only scrolls while it is selected; any failure of the decorative
            // animation is swallowed so it cannot stop the screen opening.
            tv_scroll.setSelected(true);
            Animation unfold = AnimationUtils.loadAnimation(this, R.anim.scroll);
            tv_scroll.startAnimation(unfold);
        }catch ( Exception e){
        }

        // The same GPS check runs again in onResume, so coming back from location settings
        // re-checks it.
        manager = (LocationManager) getSystemService( LOCATION_SERVICE );
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER) ) {
            buildAlertMessageNoGps();
        }

    }




    /**
     * One ButterKnife handler for nine buttons, dispatched on view id. Each start of the RD app is
     * wrapped in try/catch, because startActivityForResult throws when no app handles the action.
     */
    @OnClick({R.id.btReset,R.id.btnDummy, R.id.btCaptureIrish, R.id.btnIrish, R.id.btn_km_auth, R.id.btnBiometric, R.id.btCapture, R.id.btResetIris, R.id.btDeviceInfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDummy:
                    // Returns without any capture. In bio-auth mode it is a bare OK. Otherwise it
                    // sends a Mem holding only the incoming number and an empty dob, under the
                    // same extra key a real eKYC success uses.
                    if(isBioAuth){
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else{
                        Intent intent;
                        // The launching intent is reused as the result, so the caller's own extras
                        // travel back along with ekycMemberData.
                        intent = getIntent();
                        Mem mem=new Mem();

                        mem.setDob("");

                        mem.setUid(getIntent().getStringExtra("AADHAAR_NO"));

                        intent.putExtra("ekycMemberData", new Gson().toJson(mem));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                break;
            case R.id.btnIrish:
                // The install check only shows a dialog; the panel toggles whether or not the app
                // is present.
                checkAppInstalledOrNotIrish();
                if (irisLayout.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(irisLayout);
                } else {
                    animUtils.expand(irisLayout);
                }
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
            case R.id.btResetIris:
                onResetIrishClicked();
            break;
            case R.id.btCaptureIrish:
                // Needs at least one iris ticked. It starts the iris INFO action with
                // DEVICE_INFO_IRISH so the reply goes to the iris branch of onActivityResult.
                if (irisCount > 0) {
                    try {
                        Log.d(String.valueOf(irisCount),"prabhas");
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.iris.INFO");
                        startActivityForResult(intent, DEVICE_INFO_IRISH);
                    } catch (Exception e) {
                        Log.e("Error", e.toString());
                    }
                } else {
                    Helper.showShortToast(OldDeviceSelectionActivity.this,getResources().getString(R.string.select_oneeye));
                }
                break;
            case R.id.btnBiometric:
                if (bioLayout.getVisibility() == View.VISIBLE) {
                   animUtils.collapse(bioLayout);
                } else {
                    animUtils.expand(bioLayout);
                }
                break;

            case R.id.btCapture:
                // Three gates in order: RD app installed (otherwise the install dialog), at least
                // one finger, and the consent checkbox. Only then is device info requested, which
                // in turn starts the capture.
                if (checkSecuGenAppIsInstalledOrNot()) {
                    if (fingerCount > 0) {
                        if(!chk_bio_consent.isChecked()){
                            Helper.showShortToast(OldDeviceSelectionActivity.this,"Please take consent");
                        }else{
                            try {
                                aadhaarNo=aadhaarNoBRideGroom;
                                Intent intent = new Intent();
                                intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                                startActivityForResult(intent, DEVICE_INFO);
                            } catch (Exception e) {
                                Log.e("Error", e.toString());
                            }
                        }
                    } else {
                        Helper.showShortToast(this,getResources().getString(R.string.atleast_onefinger));
                    }
                }
                break;
            case R.id.btn_km_auth:
                // The first tap only expands the finger panel. Later taps check fingerCount alone
                // and go straight to device info.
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
                        Helper.showShortToast(OldDeviceSelectionActivity.this,getResources().getString(R.string.atleast_onefinger));
                    }
                }
                break;
            case R.id.btReset:
                onResetClicked();
                break;
        }
    }

    /**
     * The checkbox text is a 1-based index into the arrayFingers resource: text "3" selects
     * fingerNames[2]. Text that is not a number throws NumberFormatException. Ticking adds the
     * name at most once; unticking removes it if present.
     */
    public void onCheckboxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        String finger = fingerNames[Integer.valueOf(((CheckBox) view).getText().toString()) - 1];

        if (checked) {
            fingerCount++;
            if (!positions.contains(finger)) {
                positions.add(fingerNames[Integer.valueOf(((CheckBox) view).getText().toString()) - 1]);
            }
        } else {
            fingerCount--;

            if (positions.contains(finger)) {
                positions.remove(finger);
            }
        }
        totalFingerCount.setText("" + fingerCount);
    }

    /**
     * The label itself is the position value; the count is adjusted on every click even when the
     * list is already in the wanted state.
     */
    public void onCheckboxClickedIris(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        String texts = ((CheckBox) view).getText().toString();

        if (checked) {
            irisCount++;
            if (!positionsIrish.contains(texts)) {
                positionsIrish.add(((CheckBox) view).getText().toString());
            }
        } else {
            irisCount--;

            if (positionsIrish.contains(texts)) {
                positionsIrish.remove(texts);
            }
        }
        totalIrishCount.setText("" + irisCount);
    }

    /**
     * Clears the consent tick as well, so a new capture needs fresh consent. The list is cleared
     * and then replaced by a new empty one.
     */
    public void onResetClicked() {
        fingerCount = 0;

        totalFingerCount.setText("" + fingerCount);
        chbxLeftIndex.setChecked(false);
        chbxLeftMiddle.setChecked(false);
        chbxLeftRing.setChecked(false);
        chbxLeftSmall.setChecked(false);
        chbxLeftThumb.setChecked(false);
        chbxRightIndex.setChecked(false);
        chbxRightMiddle.setChecked(false);
        chbxRightRing.setChecked(false);
        chbxRightSmall.setChecked(false);
        chk_bio_consent.setChecked(false);
        positions.clear();
        positions = new ArrayList<String>();
        chbxRightThumb.setChecked(false);
    }

    /**
     * Same reset for the iris side; there is no consent box to clear here.
     */
    public void onResetIrishClicked() {
        irisCount = 0;
        totalIrishCount.setText("" + irisCount);
        chbxLeft.setChecked(false);
        chbxRight.setChecked(false);
        positionsIrish.clear();
        positionsIrish = new ArrayList<String>();
    }


    /**
     * Builds the PID options XML given to the capture intent. fingerCount becomes iCount for iris
     * and fCount otherwise. An empty list gives posh "UNKNOWN". Returns null if serialization
     * fails, and callers then skip the capture.
     */
    private String getPIDOptions(int fingerCount, ArrayList<String> positions, boolean isIris) {
        try {
            String posh = "UNKNOWN";

            if (positions.size() > 0) {
                // Joins the list: toString gives "[a, b]", the brackets are stripped, and the
                // character class removes whitespace and '+' characters, leaving "a,b".
                posh = positions.toString().replace("[", "").replace("]", "").replaceAll("[\\s+]", "");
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
            opts.posh = posh;
            opts.env="P";
            // Only eKYC mode adds a wadh and records which capture type ran in ekycOption.
            // Bio-auth options carry no wadh.
            if(!isBioAuth){

                    if(isIris){
                        opts.wadh="T9nIfCslZnsX4pR6o1CzBDHp7MUiYne6QySOZvmB3Rk=";
                        ekycOption="2";
                    }else{
                        opts.wadh="RZ+k4w9ySTzOibQdDHPzCFqrKScZ74b3EibKYy1WyGw=";
                        ekycOption="1";
                    }
            }
            PidOptions options = new PidOptions();
            options.ver = "1.0";
            options.Opts = opts;
            // Simple XML's Persister writes PidOptions, with its nested Opts, according to the
            // annotations on those model classes.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            return writer.toString();
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case DEVICE_INFO:
                // The DNC and DNR toasts only warn; the DEVICE_INFO extra is still read afterwards
                // if the app supplied one.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        String DNC = data.getStringExtra("DNC");
                        String DNR = data.getStringExtra("DNR");
                        if (DNC != null) {
                            Helper.showShortToast(OldDeviceSelectionActivity.this, "Device not connected,Please connect the device properly");
                        } else if(DNR!=null) {
                            Helper.showShortToast(OldDeviceSelectionActivity.this, "Device not registered,Please register the device");
                        }
                        String value = data.getStringExtra("DEVICE_INFO");
                        if (value != null) {
                            // org.json converts the device-info XML to JSON, indented by four,
                            // because getSerialNumber parses JSON with Gson.
                            String result = XML.toJSONObject(value).toString(4);
                            display = getSerialNumber(result);
                            if (!TextUtils.isEmpty(display)) {
                                    try {
                                        // The serial is saved before the capture starts, because
                                        // the capture reply arrives later in a separate
                                        // onActivityResult call.
                                        srnum=display;
                                        String pidOptions = getPIDOptions(fingerCount, positions,false);
                                        if (pidOptions != null) {
                                            Intent intent = new Intent();
                                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                            intent.putExtra("PID_OPTIONS", pidOptions);
                                            // Comes back as CAPTURE_INFO, and the PID block is
                                            // handled there.
                                            startActivityForResult(intent, CAPTURE_INFO);
                                        }
                                    }catch (Exception e){
                                        Log.e("Error", e.toString());
                                    }
                            } else {
                                Helper.showShortToast(OldDeviceSelectionActivity.this, "Unable to get the serial number of device");
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialze device info", e);
                    }
                }
                break;

            case CAPTURE_INFO:
                // Handles both finger and iris captures, since both are started with CAPTURE_INFO.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        String DNC = data.getStringExtra("DNC");
                        String DNR = data.getStringExtra("DNR");
                        if (DNC != null) {
                            Helper.showShortToast(OldDeviceSelectionActivity.this,getResources().getString(R.string.device_notconnected));
                        } else if(DNR!=null) {
                            Helper.showShortToast(OldDeviceSelectionActivity.this,getResources().getString(R.string.device_notregistered));
                        }
                        String pidData = data.getStringExtra("PID_DATA");
                        if (pidData != null) {
                            // Throws JSONException if there is no PidData element; the catch below
                            // logs it and nothing is sent.
                            JSONObject pid = XML.toJSONObject(pidData);
                            // the request takes the serial number from DEVICE_INFO, not from additional_info, which holds one Param or several
                            JSONObject deviceInfo = pid.getJSONObject("PidData").optJSONObject("DeviceInfo");
                            if (deviceInfo != null) {
                                deviceInfo.remove("additional_info");
                            }
                            String result = pid.toString(4);
                            System.out.println("PID data received");
                            // Gson maps the JSON keys onto RdPidResponse's fields; the send step
                            // reads the encrypted data, session key, hmac and DeviceInfo from it.
                            RdPidResponse rdPidResponse = new Gson().fromJson(result, RdPidResponse.class);
                            encryptRequestAndSendToRDServices(aadhaarNo,rdPidResponse);
                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialize pid data", e);
                    }
                }
                break;
            case DEVICE_INFO_IRISH:
                // Mirrors the finger DEVICE_INFO branch, but builds iris options from irisCount
                // and positionsIrish and starts the iris CAPTURE action.
                if (resultCode == Activity.RESULT_OK && data != null) {


                    try {
                        Log.d(String.valueOf(data),"vamsi");
                        String DNC = data.getStringExtra("DNC");
                        String DNR = data.getStringExtra("DNR");
                        if (DNC != null) {
                            Helper.showShortToast(OldDeviceSelectionActivity.this,getResources().getString(R.string.device_notconnected));
                        } else if(DNR!=null) {
                            Helper.showShortToast(OldDeviceSelectionActivity.this,getResources().getString(R.string.device_notregistered));
                        }
                        String value = data.getStringExtra("DEVICE_INFO");
                            if (value != null) {
                                Log.d("chaitu", value);
                                String result = XML.toJSONObject(value).toString(4);
                                display = getSerialNumber(result);
                                if (!TextUtils.isEmpty(display)) {
                                        try {
                                            srnum=display;
                                            String pidOptions = getPIDOptions(irisCount, positionsIrish,true);
                                            if (pidOptions != null) {
                                                Intent intent = new Intent();
                                                intent.setAction("in.gov.uidai.rdservice.iris.CAPTURE");
                                                intent.putExtra("PID_OPTIONS", pidOptions);
                                                startActivityForResult(intent, CAPTURE_INFO);
                                            }
                                        }catch (Exception e){
                                            Log.e("Error", e.toString());
                                        }
                                } else {
                                    Helper.showShortToast(OldDeviceSelectionActivity.this,getResources().getString(R.string.unable_serialnumber));
                                }
                        }
                    } catch (Exception e) {
                        Log.e("Error", "Error while deserialze device info", e);
                    }
                }
                break;
        }
    }


    /**
     * Time of day only: 14:05:09 gives "140509", so the same value comes back on each day.
     */
    public String getID() {
         return new SimpleDateFormat("HHmmss").format(new Date());
     }

    /**
     * Shows the progress dialog that each later path dismisses: a missing DeviceInfo, an exception
     * here, a failed or empty reply, or the parse step. isBioAuth picks both the service name and
     * the envelope layout.
     */
    public void encryptRequestAndSendToRDServices(String aadhaarNumber, RdPidResponse rdPidResponse){
        try{
            SPSProgressDialog.showProgressDialog(this);
            String serviceName;
            if(isBioAuth){
                serviceName="PIDBlockFingerPrintAuthServiceVer2";
            }else{
                serviceName="getAadhaarDemographicDataBySRDHSecuredeKYVer25";
            }

            Deviceinfo dInfo=rdPidResponse.getPiddata().getDeviceinfo();
            // With no DeviceInfo in the PID block the request is abandoned before any envelope is
            // built.
            if(dInfo==null){
                SPSProgressDialog.dismissProgressDialog();
                HFAUtils.showToast(this,"Please Connect SecuGen Biometric Device");
                return;
            }
            // Prefers the serial from the DEVICE_INFO step and falls back to the one inside the
            // PID block.
            String serno=(srnum!=null&&!srnum.isEmpty())?srnum:dInfo.getSrNo();

            String xmlData;

            if(isBioAuth){
                // Bio-auth envelope. It carries the encrypted PID, session key, hmac and
                // certificate id from the capture, the device fields, and the coordinates stored
                // in Preferences by getDeviceLocation. The agency values are fixed.
                xmlData="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:"+serviceName+">\n" +
                        "         <tem:uid_num>"+aadhaarNumber+"</tem:uid_num>\n" +
                        "         <tem:agency_name>RTGS</tem:agency_name>\n" +
                        "         <tem:agency_code>200013</tem:agency_code>\n" +
                        "         <tem:encryptedPid>"+rdPidResponse.getPiddata().getData().getContent()+"</tem:encryptedPid>\n" +
                        "         <tem:encSessionKey>"+rdPidResponse.getPiddata().getSkey().getContent()+"</tem:encSessionKey>\n" +
                        "         <tem:encHmac>"+rdPidResponse.getPiddata().getHmac()+"</tem:encHmac>\n" +
                        "         <tem:certificateIdentifier>"+rdPidResponse.getPiddata().getSkey().getCi()+"</tem:certificateIdentifier>\n" +
                        "         <tem:dataType>"+rdPidResponse.getPiddata().getData().getType()+"</tem:dataType>\n" +
                        "<tem:udc>"+serno+"</tem:udc>\n" +
                        "<tem:rdsId>"+dInfo.getRdsid()+"</tem:rdsId>\n" +
                        "<tem:rdsVer>"+dInfo.getRdsver()+"</tem:rdsVer>\n" +
                        "<tem:dpId>"+dInfo.getDpid()+"</tem:dpId>\n" +
                        "<tem:dc>"+dInfo.getDc()+"</tem:dc>\n" +
                        "<tem:mi>"+dInfo.getMi()+"</tem:mi>\n" +
                        "<tem:mc>"+dInfo.getMc()+"</tem:mc>\n" +
                        "<tem:latitude>"+ Preferences.getIns().getLatitute()+"</tem:latitude>\n" +
                        "<tem:longitude>"+ Preferences.getIns().getLongitude()+"</tem:longitude>\n" +
                        "<tem:devicemacid>753689263330006</tem:devicemacid>\n" +
                        "<tem:deviceid>"+dInfo.getMi()+"</tem:deviceid>\n" +
                        "<tem:serialno>"+serno+"</tem:serialno>\n" +
                        "      </tem:"+serviceName+">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";
            }
            else{
                // eKYC envelope. It uses different element names from the bio-auth one, has no
                // location fields, and adds ekycoption, which getPIDOptions set during this same
                // capture.
                xmlData="<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:"+serviceName+">\n" +
                        "         <tem:encPID>"+rdPidResponse.getPiddata().getData().getContent()+"</tem:encPID>\n" +
                        "         <tem:encSessionKey>"+rdPidResponse.getPiddata().getSkey().getContent()+"</tem:encSessionKey>\n" +
                        "         <tem:encHmac>"+rdPidResponse.getPiddata().getHmac()+"</tem:encHmac>\n" +
                        "         <tem:uidNum>"+aadhaarNumber+"</tem:uidNum>\n" +
                        "         <tem:agencyName>CPK</tem:agencyName>\n" +
                        "         <tem:agencyCode>200016</tem:agencyCode>\n" +
                        "         <tem:certificateIdentifier>"+rdPidResponse.getPiddata().getSkey().getCi()+"</tem:certificateIdentifier>\n" +
                        "<tem:ekycoption>"+ekycOption+"</tem:ekycoption>\n" +
                        "         <tem:dataType>"+rdPidResponse.getPiddata().getData().getType()+"</tem:dataType>\n" +
                        "<tem:udc>"+serno+"</tem:udc>\n" +
                        "<tem:rdsId>"+dInfo.getRdsid()+"</tem:rdsId>\n" +
                        "<tem:rdsVer>"+dInfo.getRdsver()+"</tem:rdsVer>\n" +
                        "<tem:dpId>"+dInfo.getDpid()+"</tem:dpId>\n" +
                        "<tem:dc>"+dInfo.getDc()+"</tem:dc>\n" +
                        "<tem:mi>"+dInfo.getMi()+"</tem:mi>\n" +
                        "<tem:mc>"+dInfo.getMc()+"</tem:mc>\n" +
                        "      </tem:"+serviceName+">\n" +
                        "   </soapenv:Body>\n" +
                        "</soapenv:Envelope>";
            }
            System.out.println("Bio-Auth XML...." + serviceName);

             if(isBioAuth){
                 getBioAuthData(xmlData);
             }else {
                 getEkycResponse(xmlData);
             }

        }catch (Exception e){
            e.printStackTrace();
            SPSProgressDialog.dismissProgressDialog();
            HFAUtils.showToast(activity, getResources().getString(R.string.authentication_failed));
        }
    }


    /**
     * The SOAP call runs on a new thread. The reply is handled back on the UI thread, because the
     * dialog, toasts and finish must run there.
     */
    private void getBioAuthData(String xmlData) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final GetBioAuthResponse response = new SoapApi()
                            .callApiBioAuth(xmlData);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null reply, a null result, or that server error text counts as
                            // failure. Each of these dismisses the dialog and asks the user to
                            // retry.
                            if (response != null && response.result != null && !response.result
                                    .equalsIgnoreCase("Object reference not set to an instance of an object.")) {
                                try {
                                    Log.i("Data from Server",
                                            "bio-auth response received");
                                    parseData(response.result);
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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Same threading and failure handling as getBioAuthData, but the reply goes to
     * parseDataOfEkyc.
     */
    private void getEkycResponse(String xmlData) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final GetEkycResponse response = new SoapApi()
                            .callApieKyc(xmlData);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null && response.result != null && !response.result
                                    .equalsIgnoreCase("Object reference not set to an instance of an object.")) {
                                try {
                                    Log.i("Data from Server",
                                            "eKYC response received");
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
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Converts the reply XML to JSON and maps it onto DatafromRDServer. Its voiddata list holds
     * property/value pairs. A null list does nothing beyond dismissing the dialog. Only
     * JSONException is caught; Gson or null-field errors go to the caller's catch.
     */
    private void parseData(String result){

        try {
            SPSProgressDialog.dismissProgressDialog();
            String resultJson = XML.toJSONObject(result).toString(4);

            Gson gson=new Gson();

            DatafromRDServer voiddataRecord = gson.fromJson(resultJson, DatafromRDServer.class);

            List<Voiddata> voiddata = voiddataRecord.getJavadata().getObjectdata().getVoiddata();
            // set once an auth_status other than "100" is seen
            boolean auth_failed = false;
            String failureMessage = "Authentication Failed.Try again";
            if (voiddata != null) {
                // The first auth_status of "100" ends the activity with OK at once. Any other
                // status only marks failure. auth_reason is taken wherever it appears in the list:
                // [auth_status "300", auth_reason "R"] shows "R".
                for (Voiddata entry : voiddata)
                {
                    if (entry.getPropertydata().equalsIgnoreCase("auth_status")) {
                        if (entry.getStringdata().equalsIgnoreCase("100")) {
                            setResult(Activity.RESULT_OK);
                            HFAUtils.showToast(activity,"Authentication Completed Successfully");
                            finish();
                            return;
                        }
                        auth_failed = true;
                        continue;
                    }
                    if (entry.getPropertydata().equalsIgnoreCase("auth_reason")) {

                        failureMessage =entry.getStringdata();
                    }
                }
            }
            // On failure the screen stays open with a dialog, and RESULT_CANCELED is only preset,
            // so the user can capture again.
            if (auth_failed)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(failureMessage).setCancelable(
                        false).setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
                setResult(Activity.RESULT_CANCELED);
            }


            System.out.println("Bio-auth response parsed");
        } catch (JSONException je) {

            SPSProgressDialog.dismissProgressDialog();
            HFAUtils.showToast(activity,je.getMessage());
            je.printStackTrace();

        }
    }

    /**
     * Walks the same property/value list, keeping the status and collecting the member fields, and
     * then either returns the member data or reports the failure.
     */
    private void parseDataOfEkyc(String result){

        try {
            SPSProgressDialog.dismissProgressDialog();
            String resultJson = XML.toJSONObject(result).toString(4);
            Mem memberData=new Mem();

            Gson gson=new Gson();

            DatafromRDServer voiddataRecord = gson.fromJson(resultJson, DatafromRDServer.class);

            List<Voiddata> voiddata = voiddataRecord.getJavadata().getObjectdata().getVoiddata();
            boolean auth_status = false;
            String failureMessage = "Authentication Failed";
            if (voiddata != null) {
                for (Voiddata entry : voiddata)
                {
                    // Each auth_status entry overwrites the flag, so the last one in the list
                    // decides the outcome.
                    if (entry.getPropertydata().equalsIgnoreCase("auth_status")) {
                        if (entry.getStringdata().equalsIgnoreCase("100")) {
                            auth_status = true;
                        } else {
                            auth_status = false;
                        }

                    }
                    // An auth_err_code of "K-100" is only recognised while the flag is false at
                    // that point in the walk. The same code listed after a "100" status is
                    // ignored.
                    if(!auth_status){
                        if (entry.getPropertydata().equalsIgnoreCase("auth_err_code")) {
                            if (entry.getStringdata().equalsIgnoreCase("K-100")) {
                                System.out.println("In Biometric Mismatch");
                                failureMessage="Biometric Mismatch";
                            }
                        }
                    }

                    // Member fields are gathered whatever the status; they are only returned when
                    // auth succeeds.
                    if (entry.getPropertydata().equalsIgnoreCase("dob")) {
                        memberData.setDob(entry.getStringdata());
                    }
                    if (entry.getPropertydata().equalsIgnoreCase("gender")) {
                        memberData.setGender(entry.getStringdata());
                    }
                    if (entry.getPropertydata().equalsIgnoreCase("name")) {
                        memberData.setName(entry.getStringdata());
                    }
                    if (entry.getPropertydata().equalsIgnoreCase("uid")) {
                        memberData.setUid(entry.getStringdata());
                    }
                    if (entry.getPropertydata().equalsIgnoreCase("base64file")) {
                        memberData.setBase64file(entry.getStringdata());
                    }
                }
            }
            if (auth_status)
            {

                Intent intent;
                intent = getIntent();
                intent.putExtra("ekycMemberData", new Gson().toJson(memberData));
                setResult(Activity.RESULT_OK, intent);
                finish();

            }else
            {
                Helper.showShortToast(OldDeviceSelectionActivity.this,failureMessage);
                // On the isBrideGroom path the screen stays open: the first failure hides
                // btn_km_auth, and the second and later failures show it. Otherwise the activity
                // ends with RESULT_CANCELED.
                if(isBrideGroom){
                    failureCount++;
                    if(failureCount>=2){
                        btn_km_auth.setVisibility(View.VISIBLE);
                    }else{
                        btn_km_auth.setVisibility(View.GONE);
                    }
                }else{
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }


            }


            System.out.println("eKYC response parsed");
        } catch (JSONException je) {

            je.printStackTrace();

        }
    }

    /**
     * Only shows the install dialog when the package is missing; it returns nothing, so the caller
     * carries on either way.
     */
    private void checkAppInstalledOrNotIrish(){
        if (!appInstalledOrNot(Arrays.asList("com.secugen.rdservice"))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Installation Required");
            builder.setMessage("Please Click on Yes to install the SecuGen RD Service Application from Playstore ");
            builder.setCancelable(false);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice"));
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
     * Returns true at once when installed. Otherwise it shows the same install dialog and returns
     * false, so btCapture stops before any intent is sent.
     */
    private boolean checkSecuGenAppIsInstalledOrNot(){
        if (appInstalledOrNot(Arrays.asList("com.secugen.rdservice"))) {
            return true;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Installation Required");
        builder.setMessage("Please Click on Yes to install the SecuGen RD Service Application from Playstore ");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.secugen.rdservice"));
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
        return false;
    }

    /**
     * Every appInstalledOrNot call appends to these lists, and nothing here clears them, so the
     * logged sizes grow with each check.
     */
    List<String> installed= new ArrayList<String>();
    List<String> notInstalled= new ArrayList<String>();


    /**
     * getPackageInfo throws NameNotFoundException for a missing package. Each pass overwrites
     * appInstalled, so the result reflects only the last package in the list, which with the
     * one-element lists used here is that package.
     */
    private boolean appInstalledOrNot(List<String> uri){
        PackageManager pm = getPackageManager();
        boolean appInstalled = false;
        for(int i=0; i<uri.size();i++){
            try {
                pm.getPackageInfo(uri.get(i),PackageManager.GET_ACTIVITIES);
                appInstalled= true;
                installed.add(uri.get(i));
            }catch (PackageManager.NameNotFoundException e){
                appInstalled = false;
                notInstalled.add(uri.get(i));

            }
        }
        Log.d("installed",""+installed.size());
        Log.d("not installed",""+notInstalled.size());
        return appInstalled;
    }

    /**
     * Returns the value of the first param whose name is srno, sysid or serialNo, in any case, or
     * "" if none matches. For params [dpId, sysid=S1], the result is "S1".
     */
    private String getSerialNumber(List<Param> mParam) {
        String serialNumber = "";

        for (Param param : mParam) {
            if (param.getName().equalsIgnoreCase("srno") || param.getName().equalsIgnoreCase("sysid") || param.getName().equalsIgnoreCase("serialNo"))
                return param.getValue();
        }
        return serialNumber;
    }

    /** The serial number in a DEVICE_INFO (as JSON): from its several additional_info params, or from its only one. */
    private String getSerialNumber(String deviceInfo) {
        Gson gson = new Gson();
        try {
            // Tried first as the multi-param shape. When additional_info holds a single Param
            // object rather than an array, Gson throws and the single shape is tried.
            return getSerialNumber(gson.fromJson(deviceInfo, PiddataMulti.class).getDeviceinfo().getAdditionalInfo().getParam());
        } catch (Exception e) {
            try {
                // With a single param, its value is returned without checking the param's name. If
                // both shapes fail, the empty result makes the caller show the serial-number
                // error.
                return gson.fromJson(deviceInfo, PiddataSingle.class).getDeviceinfo().getAdditionalInfo().getParam().getValue();
            } catch (Exception exception) {
                return "";
            }
        }
    }

    /**
     * A non-cancelable prompt whose Yes opens the system location settings. Coming back from those
     * settings runs onResume, which checks GPS again.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable( false )
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent( android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onBackPressed() {
        // The caller always sees RESULT_CANCELED on back, even after a failed bio-auth that
        // already preset it.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void readPhoneStatePermission() {

        // The request only happens when all three permissions are missing. If any one of them is
        // granted, it reads the identifier at once, and getIMEI then checks READ_PHONE_STATE
        // itself.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED&&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE
            ,Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);
        } else {

            imei = getIMEI(activity);
            Preferences.getIns().setIMEI(imei);
            Log.d("IMEI_NUMBER",imei);

        }
    }

    public String getIMEI(Context mContext) {
        TelephonyManager mngr = (TelephonyManager) mContext.getSystemService( Context.TELEPHONY_SERVICE );

        String IMEINumber = "";
        // From Android Q on, the device's ANDROID_ID is used. Before that, the telephony device id
        // is read only when READ_PHONE_STATE is granted, and "" otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            IMEINumber = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

                IMEINumber = mngr.getDeviceId();
            }else{
                IMEINumber="";
            }
        }

       return IMEINumber;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs the GPS prompt check, a location fetch when location and camera
        // permissions are held (or a request for the missing ones), the geocoder setup, and the
        // identifier read while it is still empty.
        LocationManager manager2 = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
        if ( !manager2.isProviderEnabled( LocationManager.GPS_PROVIDER) ) {
            buildAlertMessageNoGps();
        }
        if (isRequiredPermissionsAdded()){
            getDeviceLocation();
        }
        geocoder = new Geocoder(this, Locale.getDefault());
        if (imei.isEmpty()){
            readPhoneStatePermission();
        }
    }

    /**
     * Asks the fused provider for the last known location. If that is not null, it is stored as
     * strings and in Preferences and reverse-geocoded only for a log line. If it is null, a
     * one-shot update request is started. When no Geocoder is present, nothing is stored.
     */
    private void getDeviceLocation() {
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        mFusedLocationProviderClient.getLastLocation()
                .addOnCompleteListener(new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(@NonNull Task<Location> task) {
                        if (task.isSuccessful()) {
                            mLastKnownLocation = task.getResult();

                            boolean isGeoCoderAvailable = Geocoder.isPresent();
                            if (!isGeoCoderAvailable) {
                                Toast.makeText(OldDeviceSelectionActivity.this, "No Geo Coder Available", Toast.LENGTH_LONG).show();
                            } else {
                                if (mLastKnownLocation != null) {
                                    currentLatLng = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                                    lat = String.valueOf(currentLatLng.latitude);
                                    lng = String.valueOf(currentLatLng.longitude);

                                    Log.d("Latitude", lat);
                                    Log.d("Longitude", lng);
                                    Preferences.getIns().setLatitude(""+lat);
                                    Preferences.getIns().setLongitude(""+lng);
                                    try {
                                        // An IOException leaves addresses at its earlier value,
                                        // which may be null; the size check below covers that
                                        // case.
                                        addresses = geocoder.getFromLocation(currentLatLng.latitude, currentLatLng.longitude, 1);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }

                                    if (addresses != null && addresses.size() > 0) {

                                        String city = addresses.get(0).getLocality();
                                        String state = addresses.get(0).getAdminArea();
                                        String country = addresses.get(0).getCountryName();
                                        String postalCode = addresses.get(0).getPostalCode();
                                        String knownName = addresses.get(0).getFeatureName(); // Only if available else return NULL
                                        Log.d("Geo_Address", knownName + ',' + city + ',' + state + ',' + country + ',' + postalCode);
                                    }
                                } else {
                                    // Get new Location
                                    LocationRequest locationRequest = LocationRequest.create();
                                    // In milliseconds: updates every 10 s, and never faster than
                                    // every 5 s.
                                    locationRequest.setInterval( 10000 );
                                    locationRequest.setFastestInterval( 5000 );
                                    locationRequest.setPriority( LocationRequest.PRIORITY_HIGH_ACCURACY );
                                    // The callback keeps the first fix and removes itself, so only
                                    // one update is taken. This fix updates mLastKnownLocation
                                    // alone, not lat, lng or Preferences.
                                    locationCallback = new LocationCallback() {
                                        @Override
                                        public void onLocationResult(LocationResult locationResult) {
                                            super.onLocationResult( locationResult );
                                            if ( locationResult == null ) return;
                                            mLastKnownLocation = locationResult.getLastLocation();
                                            mFusedLocationProviderClient.removeLocationUpdates( this );
                                        }
                                    };

                                    mFusedLocationProviderClient.requestLocationUpdates( locationRequest, locationCallback, null );
                                }
                            }
                        } else {
                            Toast.makeText( OldDeviceSelectionActivity.this, "unable to get last location", Toast.LENGTH_SHORT ).show();
                        }
                    }
                });
    }

    /**
     * Camera is required along with both location permissions. Any that are missing are requested,
     * and false is returned, so the location fetch waits for onRequestPermissionsResult.
     */
    private boolean isRequiredPermissionsAdded() {
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA
        };

        List<String> permissionsNeeded = new ArrayList<String>();

        for (int index = 0; index < permissions.length; index++) {
            String permission = permissions[index];
            if (ContextCompat.checkSelfPermission( activity, permission ) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add( permission );
            }
        }

        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions( activity, permissionsNeeded.toArray( new String[permissionsNeeded.size()] ), REQUEST_MULTIPLE_PERMISSIONS );
            return false;
        }
        return true;
    }
    private static final String TAG = OldDeviceSelectionActivity.class
            .getSimpleName();
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        switch (requestCode) {
            // Only this request code is handled; the READ_PHONE_STATE request is retried by the
            // next onResume while imei is still empty. Coarse location alone is enough to fetch
            // the location here.
            case REQUEST_MULTIPLE_PERMISSIONS:
                if (grantResults.length > 0) {
                    for (int index = 0; index < permissions.length; index++) {
                        if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                            Log.d( TAG, "onRequestPermissionsResult : " + permissions[index] + " is granted." );
                        } else {
                            Log.d( TAG, "onRequestPermissionsResult : " + permissions[index] + " is denied." );
                        }
                    }
                    if (ContextCompat.checkSelfPermission( activity, Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
                        getDeviceLocation();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // locationCallback is only set when the last location was null, so removal is needed only
        // then, and mFusedLocationProviderClient exists whenever it is set.
        if (locationCallback != null) {
            mFusedLocationProviderClient.removeLocationUpdates( locationCallback );
        }
        super.onDestroy();
    }

}
