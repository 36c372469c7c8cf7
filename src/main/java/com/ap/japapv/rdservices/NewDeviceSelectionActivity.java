/*
 * Runs a biometric capture for an ID number through an installed RD service app and sends the
 * encrypted result to a SOAP back end. The user ticks fingers or eyes, and a capture button fires
 * a device-info intent. onActivityResult takes the device serial from that reply, builds PID
 * options XML with getPIDOptions, and fires the matching capture intent, whose PID data comes back
 * under CAPTURE_INFO. encryptRequestAndSendToRDServices wraps that PID block and the device
 * metadata in one of two SOAP envelopes, chosen by isBioAuth. A worker thread posts the server
 * reply back to the UI thread for parseData or parseDataOfEkyc, which set the activity result and
 * finish. Selections, counts, srnum, ekycOption and retry counters live in fields, so the
 * device-info step must run before capture for srnum and ekycOption to hold the values the
 * envelope uses.
 */
package com.ap.japapv.rdservices;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

/**
 * Launch extras read in onCreate fix the mode: the int extra "1234" decides between bio auth and
 * eKYC, and the string extras fill the identifiers kept in fields.
 */
public class NewDeviceSelectionActivity extends AppCompatActivity {

    private boolean checkDependenciesAndExit = true;

    // Request codes for the RD service device info and capture calls
    private static final int DEVICE_INFO = 1;
    private static final int CAPTURE_INFO = 2;
    /**
     * Iris device info gets its own request code so its reply starts an iris capture, but that
     * capture reuses CAPTURE_INFO, so both modalities share one PID parsing path.
     */
    private static final int DEVICE_INFO_IRISH = 3;

    /**
     * The text of each finger checkbox is a 1-based index into fingerNames, and onCheckboxClicked
     * uses it to pick the position name.
     */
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

    /**
     * The text of each iris checkbox is used as the position string itself, with no lookup, when
     * posh is built.
     */
    @BindView(R.id.leftIris)
    CheckBox chbxLeftIris;
    @BindView(R.id.rightIrish)
    CheckBox chbxrightIris;

    /**
     * These two labels show fingerCount and irisCount, and they are rewritten on every tick,
     * untick and reset.
     */
    @BindView(R.id.selectedCountBio)
    TextView totalFingerCount;
    @BindView(R.id.selectedCountIrish)
    TextView totalIrishCount;

    /**
     * fingerCount is kept in step with positions by onCheckboxClicked and onResetClicked. It gates
     * the finger capture buttons and becomes fCount in the PID options.
     */
    private int fingerCount = 0;
    /**
     * irisCount mirrors positionsIrish. It gates the iris capture button and becomes iCount when
     * iris options are built.
     */
    private int irisCount = 0;

    /**
     * Position names in tick order, without duplicates. getPIDOptions joins them into the posh
     * value.
     */
    private ArrayList<String> positions;
    private ArrayList<String> positionsIrish;
    /**
     * Loaded from a string-array resource in onCreate. Indexed by checkbox text minus one, so a
     * checkbox labelled "1" maps to element 0.
     */
    private String[] fingerNames;

    @BindView(R.id.linearSelectPosition)
    LinearLayout linearSelectPosition;

    AnimUtils animUtils = new AnimUtils();
    @BindView(R.id.btnBiometric)
    Button btnBiometric;
    @BindView(R.id.tv_scroll)
    TextView tv_scroll;

    @BindView(R.id.btCapture)
    Button btnCapture;
    @BindView(R.id.btnDummy)
    Button btnDummy;
    @BindView(R.id.btDeviceInfo)
    Button btnDeviceInfo;
    @BindView(R.id.btReset)
    Button btnReset;

    @BindView(R.id.btCaptureIrish)
    Button btnCaptureIris;
    @BindView(R.id.btnIrish)
    Button btnIrish;
    @BindView(R.id.btResetIris)
    Button btnResetIris;
    @BindView(R.id.btn_km_auth)
    Button btn_km_auth;
    @BindView(R.id.bioLayout)
    LinearLayout bioLayout;
    @BindView(R.id.irisLayout)
    LinearLayout irisLayout;
    @BindView(R.id.faceDetect)
    Button faceDetect;
    private final static int CAPTURE_FACE = 1001;
    private final static int CHECK_DEPENDENCY = 1002;
    /**
     * Request code used by checkAndRequestPermissions and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1234;
    private String bioAuthType;
    /**
     * Counts failed bio-auth replies in parseData. Only the ageMoreThan69 path closes the screen
     * once it reaches 3.
     */
    private int retryCount = 0;
    private boolean isAgeConcern = false;
    /**
     * Set only when the "1234" extra is 178. It selects the SOAP service and envelope, skips the
     * wadh and ekycOption setup, and selects parseData instead of parseDataOfEkyc.
     */
    private boolean isBioAuth = false;
    @BindView(R.id.aadhaarEdt)
    TextView aadhaarEdt;
    /**
     * The raw number placed in the uid element of the envelope. The on-screen field receives only
     * the masked form.
     */
    private String aadhaarNo;
    /**
     * Stays "0" until getPIDOptions runs in eKYC mode, which sets "1" for finger or "2" for iris.
     * Only the eKYC envelope sends it.
     */
    String ekycOption = "0";
    /**
     * display holds the serial from the latest device-info reply, and srnum keeps it for the
     * envelope. An empty serial stops the flow before capture.
     */
    private String display = "", srnum;
    private boolean isBrideGroom = false;
    /**
     * Second copy of the launch number. btCapture copies it back into aadhaarNo before each finger
     * capture.
     */
    private String aadhaarNoBRideGroom;
    private LinearLayout ll_otp;
    private EditText etAadhaarNumber;
    /**
     * Counts failed eKYC replies. The third failure returns RESULT_CANCELED and resets the
     * counter.
     */
    private int failureCount = 0;
    /**
     * Read from the boolean extra "157". In parseData it allows up to three failed bio-auth
     * attempts before the screen closes.
     */
    private boolean ageMoreThan69 = false;
    @BindView(R.id.chk_bio_consent)
    CheckBox chk_bio_consent;
    private boolean attendanceType;
    private String aadhaarNumberBipass;
    private Dialog otp_dialog;
    private Button btResend;
    private EditText etOTP;
    private Button btOtp;
    private boolean servicetype;
    /**
     * HH_DETAILS equal to "0" makes parseData keep the screen open after a failed bio auth, with
     * no retry limit.
     */
    private String student_uid, HH_DETAILS, clusterid, Remarks, volunteerid, uhid, arogyasriclusterid;
    private boolean arogyasritype;
    private String transid;
    private String depttransid;
    private String bentransid;
    private boolean vamsi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_selection);
        // Views must be bound before any of them is touched below, and that includes the
        // aadhaarEdt and tv_scroll uses.
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        positions = new ArrayList<>();
        positionsIrish = new ArrayList<>();
        // Finger names come from the resource, so reordering that array changes which name each
        // numbered checkbox sends.
        fingerNames = getResources().getStringArray(R.array.arrayFingers);
        String imei;

        // On Android O and above the id comes from getDeviceId, and below that from getIMEI.
        // Either way it is stored in Preferences and later sent as devicemacid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imei = HFAUtils.getDeviceId(NewDeviceSelectionActivity.this);
            Preferences.getIns().setIMEI(imei);
        } else {
            imei = HFAUtils.getIMEI(NewDeviceSelectionActivity.this);
            Preferences.getIns().setIMEI(imei);
        }

        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Only the GPS provider is checked here, yet init listens on the network provider. The
        // dialog is a prompt and does not block the rest of onCreate.
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Ask the user to enable GPS when it is switched off
        if (!enabled) {
            buildAlertMessageNoGps();
        }
        // Registers the location listener if permission is already granted. btCapture calls init
        // again, which covers a permission granted later.
        init();
        if (getIntent() != null) {
            // A non-empty number fills both copies, shows a masked form and enables finger
            // capture. Without one the capture button stays disabled.
            if (getIntent().hasExtra("AADHAAR_NO") &&
                    !TextUtils.isEmpty(getIntent().getStringExtra("AADHAAR_NO"))) {
                try {
                    aadhaarNoBRideGroom = getIntent().getStringExtra("AADHAAR_NO");
                    aadhaarNo = getIntent().getStringExtra("AADHAAR_NO");
                    // The maskString arguments are passed as they stand. aadhaarNo keeps the
                    // unmasked value, which is what the envelope uses.
                    aadhaarEdt.setText(com.ap.japapv.utils.Helper.maskString(getIntent().getStringExtra("AADHAAR_NO"), 2, 8, 'X'));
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
                // The int round trip through a String leaves the value unchanged. An absent key
                // never reaches this point, because hasExtra guards it.
                int fromIntent = Integer.parseInt(String.valueOf(getIntent().getIntExtra("1234", 0)));
                // 156 sets isAgeConcern, 178 switches to bio auth, and any other value clears both
                // flags.
                switch (fromIntent) {
                    case 156:
                        isAgeConcern = true;
                        break;
                    case 178:
                        isBioAuth = true;
                        isAgeConcern = false;
                        break;
                    default:
                        isBioAuth = false;
                        isAgeConcern = false;
                        break;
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

            // Each string extra is stored only when it is non-empty, so an absent or empty key
            // leaves the field null.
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

            if (getIntent().hasExtra(" uhid") && !TextUtils.isEmpty(getIntent().getStringExtra(" uhid"))) {
                uhid = getIntent().getStringExtra(" uhid");
            }
            if (getIntent().hasExtra(" arogyasriclusterid") && !TextUtils.isEmpty(getIntent().getStringExtra(" arogyasriclusterid"))) {
                arogyasriclusterid = getIntent().getStringExtra(" arogyasriclusterid");
            }
        }

        // Starts the marquee and the signal-strength listener. Any failure here, such as a missing
        // telephony service, is swallowed and onCreate still completes.
        try {
            tv_scroll.setSelected(true);
            tv_scroll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scroll));
            psListener = new MyPhoneStateListener();
            telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
            // From this point the listener updates signalStrengthCalculated whenever the platform
            // reports a new strength.
            telephonyManager.listen(psListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } catch (Exception ex) {

        }
    }

    @OnClick({R.id.btnBiometric, R.id.btReset, R.id.btCapture, R.id.btDeviceInfo, R.id.btnDummy,
            R.id.btResetIris, R.id.btCaptureIrish, R.id.btnIrish, R.id.btn_km_auth})
    public void onClick(View view) {
        // The ids handled here are the ones listed in the @OnClick annotation. A new button must
        // be added both there and to this switch.
        switch (view.getId()) {
            case R.id.btn_km_auth:
                // The first press only expands the finger panel. A press while the panel is
                // visible starts device info when at least one finger is ticked. Unlike btCapture,
                // this path does not check the consent box or reset aadhaarNo.
                if (bioLayout.getVisibility() != View.VISIBLE)
                    animUtils.expand(bioLayout);
                else {
                    if (fingerCount > 0) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                            startActivityForResult(intent, DEVICE_INFO);
                        } catch (Exception e) {
                            Log.e("Error", e.toString());
                        }
                    } else {
                        com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.atleast_onefinger));
                    }
                }
                break;
            case R.id.btnIrish:
                // Every press of the iris button checks whether the iris RD app is installed and
                // prompts an install if it is not, and the panel still toggles either way.
                checkAppInstalledOrNotIrish();
                if (irisLayout.getVisibility() == View.VISIBLE) {
                    animUtils.collapse(irisLayout);
                } else {
                    animUtils.expand(irisLayout);
                }
                break;
            case R.id.btnBiometric:
                if (bioLayout.getVisibility() == View.VISIBLE)
                    animUtils.collapse(bioLayout);
                else
                    animUtils.expand(bioLayout);
                break;
            case R.id.btReset:
                onResetClicked();
                break;
            case R.id.btResetIris:
                onResetIrishClicked();
                break;
            case R.id.btCapture:
                // Calling init again registers the location listener if permission was granted
                // after onCreate. The null check on locationListener inside init prevents a second
                // registration.
                init();
                if (fingerCount > 0) {
                    // Capture needs at least one ticked finger and the consent box. Otherwise a
                    // toast explains which of the two is missing.
                    if (chk_bio_consent.isChecked()) {
                        try {
                            // Restores aadhaarNo from the launch copy so the envelope uses the
                            // number this screen was opened with.
                            aadhaarNo = aadhaarNoBRideGroom;
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                            startActivityForResult(intent, DEVICE_INFO);
                        } catch (Exception e) {
                            Log.e("Error", e.toString());
                        }
                    } else
                        com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, "Please take consent");
                } else {
                    com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.atleast_onefinger));
                }
                break;

            case R.id.btCaptureIrish:
                // Iris capture needs at least one ticked eye. The device-info reply then goes to
                // DEVICE_INFO_IRISH.
                if (irisCount > 0) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.iris.INFO");
                        startActivityForResult(intent, DEVICE_INFO_IRISH);
                    } catch (Exception e) {
                        Log.e("Error", e.toString());
                    }
                } else {
                    com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.select_oneeye));
                }
                break;

            case R.id.btnDummy:
                // Returns a result without any capture. In bio-auth mode the result is only
                // RESULT_OK. Otherwise it is a Mem carrying the launch number and an empty dob.
                if (isBioAuth) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Reusing the launching intent sends all its original extras back to the
                    // caller, with ekycMemberData added.
                    Intent resultData = getIntent();
                    Mem memberData = new Mem();
                    memberData.setDob("");
                    memberData.setUid(getIntent().getStringExtra("AADHAAR_NO"));
                    resultData.putExtra("ekycMemberData", new Gson().toJson(memberData));
                    setResult(RESULT_OK, resultData);
                    finish();
                }
                break;

            case R.id.btDeviceInfo:
                try {
                    // Device info on its own still leads into finger capture, because the
                    // DEVICE_INFO handler starts a capture whenever it finds a serial.
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.INFO");
                    startActivityForResult(intent, DEVICE_INFO);
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
                break;
        }
    }

    public void onCheckboxClicked(View view) {
        CheckBox checkBox = (CheckBox) view;
        boolean checked = checkBox.isChecked();

        // The checkbox text is parsed as a number. For example, text "3" gives fingerNames[2].
        // Text that is not numeric throws NumberFormatException.
        String position = fingerNames[Integer.valueOf(checkBox.getText().toString()) - 1];
        if (checked) {
            // The count changes on every click even when positions already holds the name, and the
            // contains checks only keep the list itself free of duplicates.
            fingerCount++;
            if (!positions.contains(position)) {
                positions.add(fingerNames[Integer.valueOf(checkBox.getText().toString()) - 1]);
            }
        } else {
            fingerCount--;
            if (positions.contains(position)) {
                positions.remove(position);
            }
        }

        totalFingerCount.setText("" + fingerCount);
    }

    public void onCheckboxClickedIris(View view) {
        CheckBox checkBoxIris = (CheckBox) view;
        boolean checkedIris = checkBoxIris.isChecked();

        // An iris position is the checkbox text taken as it is, so the label must read as the
        // position value the capture expects.
        String positionIris = checkBoxIris.getText().toString();
        if (checkedIris) {
            irisCount++;
            if (!positionsIrish.contains(positionIris)) {
                positionsIrish.add(checkBoxIris.getText().toString());
            }
        } else {
            irisCount--;
            if (positionsIrish.contains(positionIris)) {
                positionsIrish.remove(positionIris);
            }
        }

        totalIrishCount.setText("" + irisCount);
    }

    public void onResetClicked() {
        // setChecked does not fire the click handler, so the count and list are reset directly
        // here rather than through onCheckboxClicked.
        fingerCount = 0;
        totalFingerCount.setText("" + fingerCount);
        chbxLeftThumb.setChecked(false);
        chbxLeftIndex.setChecked(false);
        chbxLeftMiddle.setChecked(false);
        chbxLeftRing.setChecked(false);
        chbxLeftSmall.setChecked(false);
        chbxRightThumb.setChecked(false);
        chbxRightIndex.setChecked(false);
        chbxRightMiddle.setChecked(false);
        chbxRightRing.setChecked(false);
        chbxRightSmall.setChecked(false);

        positions.clear();
        // The list is cleared and then replaced by a new one, so positions is empty whichever of
        // the two steps a later change keeps.
        positions = new ArrayList<>();
    }

    public void onResetIrishClicked() {
        irisCount = 0;
        // Cleared before it is replaced, so the list is empty either way, as in onResetClicked.
        positionsIrish.clear();
        positionsIrish = new ArrayList<>();

        totalIrishCount.setText("" + irisCount);
        chbxLeftIris.setChecked(false);
        chbxrightIris.setChecked(false);
    }

    /**
     * Returns PID options XML, or null when serialization throws. Both callers skip the capture
     * intent on null. The count argument becomes fCount for fingers or iCount for iris, and the
     * other count is "0".
     */
    private String getPIDOptions(int fingerCount, ArrayList<String> positionsList, boolean isIris) {
        try {
            // With no positions ticked, posh is sent as "UNKNOWN".
            String posh = "UNKNOWN";
            if (positionsList.size() > 0) {
                // For example, ["A", "B"] prints as "[A, B]". Removing the brackets gives "A, B",
                // and the character class drops whitespace and '+' to give "A,B".
                posh = positionsList.toString().replace("[", "").replace("]", "").replaceAll("[\\s+]", "");
            }

            Opts opts = new Opts();
            if (!isIris) {
                // Only one modality is requested per capture, so the other count is forced to "0".
                opts.fCount = String.valueOf(fingerCount);
                opts.iCount = "0";
            } else {
                opts.fCount = "0";
                opts.iCount = String.valueOf(fingerCount);
            }
            opts.fType = String.valueOf(0);
            opts.iType = "0";
            opts.pCount = "0";
            opts.pType = "0";
            opts.format = String.valueOf(0);
            opts.pidVer = "2.0";
            opts.timeout = "5000";
            opts.posh = posh;
            // These values are fixed for every capture. Only the counts, posh and, in eKYC mode,
            // wadh vary between calls.
            opts.env = "P";

            // The wadh value and the eKYC option are only needed for eKYC, not for plain bio auth
            if (!isBioAuth) {
                if (isIris) {
                    opts.wadh = "T9nIfCslZnsX4pR6o1CzBDHp7MUiYne6QySOZvmB3Rk=";
                    // A side effect: ekycOption is set here and read later by
                    // encryptRequestAndSendToRDServices. A bio-auth capture leaves it at its
                    // previous value.
                    ekycOption="2";
                } else {
                    opts.wadh = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                    ekycOption="1";
                }
            }

            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;
            // Simple XML's Persister serializes the annotated PidOptions and Opts model into the
            // XML string the RD service reads as PID_OPTIONS.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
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
            // First step of finger capture. The serial is taken from the device-info XML, and then
            // the finger capture intent is fired with PID options.
            case DEVICE_INFO:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            String dnc = data.getStringExtra("DNC");
                            String dnr = data.getStringExtra("DNR");

                            // The DNC and DNR extras only raise a toast. The code still reads
                            // DEVICE_INFO and, if that is present, goes on toward capture.
                            if (dnc != null)
                                com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.device_notconnected));
                            else if (dnr != null) {
                                com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.device_notregistered));
                            }

                            String result = data.getStringExtra("DEVICE_INFO");
                            if (result != null) {
                                // org.json converts the XML to JSON. The pretty-printed text is
                                // then parsed again by Gson inside getSerialNumber.
                                JSONObject xmlJSONObj = XML.toJSONObject(result);
                                // An empty result means no additional_info param matched a serial
                                // name, or neither JSON shape parsed.
                                display = getSerialNumber(xmlJSONObj.toString(4));
                                if (!TextUtils.isEmpty(display)) {
                                    try {
                                        srnum = display;
                                        // Uses the current finger selection, and may overwrite
                                        // ekycOption with "1" in eKYC mode.
                                        String pidOptions = getPIDOptions(fingerCount, positions, false);
                                        if (pidOptions != null) {
                                            Intent intent = new Intent();
                                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                            intent.putExtra("PID_OPTIONS", pidOptions);
                                            // The capture result comes back under CAPTURE_INFO,
                                            // and that case sends it on to the server.
                                            startActivityForResult(intent, CAPTURE_INFO);
                                        }
                                    } catch (Exception e) {
                                        Log.e("Error", e.toString());
                                    }
                                } else {
                                    com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.unable_serialnumber));
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Error while deserialze device info", e);
                        }
                    }
                }
                break;
            case CAPTURE_INFO:
                // Shared by finger and iris captures. It parses PID_DATA and hands the parsed
                // response to encryptRequestAndSendToRDServices.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            String dnc = data.getStringExtra("DNC");
                            String dnr = data.getStringExtra("DNR");
                            if (dnc != null)
                                com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.device_notconnected));
                            else if (dnr != null)
                                com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.device_notregistered));
                            String result = data.getStringExtra("PID_DATA");
                            if (result != null) {
                                JSONObject xmlJSONObj = XML.toJSONObject(result);
                                // the request takes the serial number from DEVICE_INFO, not from additional_info, which holds one Param or several
                                JSONObject deviceInfo = xmlJSONObj.getJSONObject("PidData").optJSONObject("DeviceInfo");
                                if (deviceInfo != null) {
                                    deviceInfo.remove("additional_info");
                                }
                                String jsonPrettyPrintString = xmlJSONObj.toString(4);
                                System.out.println("PID data received");
                                // Gson maps the cleaned JSON onto RdPidResponse. Removing
                                // additional_info above means its one-or-many shape cannot break
                                // this mapping.
                                RdPidResponse rdPidResponse = new Gson().fromJson(jsonPrettyPrintString, RdPidResponse.class);

                                // Uses aadhaarNo, which btCapture refreshes for finger capture.
                                // The iris path sends whatever value it last held.
                                encryptRequestAndSendToRDServices(aadhaarNo, rdPidResponse);
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Error while deserialize pid data", e);
                        }
                    }
                }
                break;
            case DEVICE_INFO_IRISH:
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        try {
                            Log.d(String.valueOf(data), "vamsi");
                            String dnc = data.getStringExtra("DNC");
                            String dnr = data.getStringExtra("DNR");
                            if (dnc != null)
                                com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.device_notconnected));
                            else if (dnr != null)
                                com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.device_notregistered));
                            String result = data.getStringExtra("DEVICE_INFO");
                            if (result != null) {
                                Log.d("chaitu", result);
                                JSONObject xmlJSONObj = XML.toJSONObject(result);
                                display = getSerialNumber(xmlJSONObj.toString(4));
                                if (!TextUtils.isEmpty(display)) {
                                    try {
                                        srnum = display;
                                        // irisCount is passed as the count argument with isIris
                                        // true, so it becomes iCount, and in eKYC mode ekycOption
                                        // becomes "2".
                                        String pidOptions = getPIDOptions(irisCount, positionsIrish, true);
                                        if (pidOptions != null) {
                                            Intent intent = new Intent();
                                            intent.setAction("in.gov.uidai.rdservice.iris.CAPTURE");
                                            intent.putExtra("PID_OPTIONS", pidOptions);
                                            // Iris capture deliberately reuses CAPTURE_INFO so the
                                            // PID parsing and sending path is the same as for
                                            // fingers.
                                            startActivityForResult(intent, CAPTURE_INFO);
                                        }
                                    } catch (Exception e) {
                                        Log.e("Error", e.toString());
                                    }
                                } else {
                                    com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.unable_serialnumber));
                                }
                            }
                        } catch (Exception e) {
                            Log.e("Error", "Error while deserialze device info", e);
                        }
                    }
                }
                break;
        }
    }

    public String getID() {
        // The id holds only the time of day. For example, 14:05:09 gives "140509", so ids repeat
        // every day.
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        java.util.Date date = new java.util.Date();
        return sdf.format(date);
    }

    /**
     * Writes the XML plus a label to a text file on external storage, and reports the outcome to
     * act with a toast.
     */
    public void saveFile(String data_xml, String text, Activity act) {

        try {
            File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "Mantra_Request" + File.separator);
            if (!(dir.exists())) {
                dir.mkdirs();
            }
            // The file name is the label followed by the time id. Two saves with the same label
            // within one second map to the same path, and the second write replaces the first.
            String filename = text + getID();
            String fileText = data_xml + "\n\n" + text;
            String _Path = Environment.getExternalStorageDirectory() + File.separator + "Mantra_Request" + File.separator + "DataRequest" + filename + ".txt";

            File file = new File(_Path);
            file.createNewFile();
            FileOutputStream fOut = new FileOutputStream(file);
            // getBytes uses the platform default charset.
            byte[] data = fileText.getBytes();
            fOut.write(data);
            fOut.close();
            Toast.makeText(act, getResources().getString(R.string.file_save), Toast.LENGTH_LONG).show();

        } catch (Exception ex) {
            Toast.makeText(act, getResources().getString(R.string.file_fail) + ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    public void encryptRequestAndSendToRDServices(String aadhaarNumber, RdPidResponse rdPidResponse) {
        try {
            // The progress dialog opened here is dismissed by the catch below, by the worker
            // thread's error paths, or at the start of parseData or parseDataOfEkyc.
            SPSProgressDialog.showProgressDialog(this);
            String serviceName;
            if (isBioAuth) {
                serviceName = "PIDBlockFingerPrintAuthServiceVer2";
            } else {
                serviceName = "getAadhaarDemographicDataBySRDHSecuredeKYVer25";
            }
            // A missing Piddata or DeviceInfo throws here, and the catch below dismisses the
            // dialog and shows the authentication-failed toast.
            Deviceinfo deviceinfo = rdPidResponse.getPiddata().getDeviceinfo();
            String serialNo;
            // The serial from device info is preferred. The DeviceInfo srNo from the PID reply is
            // used only when srnum is null or empty.
            if (srnum != null && !srnum.isEmpty()) {
                serialNo = srnum;
            } else {
                serialNo = deviceinfo.getSrNo();
            }
            String soapEnvelope;
            // The bio-auth envelope uses uid_num and encryptedPid. The eKYC envelope uses uidNum
            // and encPID and adds ekycoption. Both send the same device, location and id fields.
            if (isBioAuth) {
                soapEnvelope = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                        "   <soapenv:Header/>\n" +
                        "   <soapenv:Body>\n" +
                        "      <tem:" + serviceName + ">\n" +
                        "         <tem:uid_num>" + aadhaarNumber + "</tem:uid_num>\n" +
                        "         <tem:agency_name>YOUR_AGENCY_NAME</tem:agency_name>\n" +
                        "         <tem:agency_code>YOUR_AGENCY_CODE</tem:agency_code>\n" +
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
                soapEnvelope =
                        "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\">\n" +
                                "   <soapenv:Header/>\n" +
                                "   <soapenv:Body>\n" +
                                "      <tem:" + serviceName + ">\n" +
                                "         <tem:encPID>" + rdPidResponse.getPiddata().getData().getContent() + "</tem:encPID>\n" +
                                "         <tem:encSessionKey>" + rdPidResponse.getPiddata().getSkey().getContent() + "</tem:encSessionKey>\n" +
                                "         <tem:encHmac>" + rdPidResponse.getPiddata().getHmac() + "</tem:encHmac>\n" +
                                "         <tem:uidNum>" + aadhaarNumber + "</tem:uidNum>\n" +
                                "         <tem:agencyName>YOUR_AGENCY_NAME</tem:agencyName>\n" +
                                "         <tem:agencyCode>YOUR_AGENCY_CODE</tem:agencyCode>\n" +
                                "         <tem:certificateIdentifier>" + rdPidResponse.getPiddata().getSkey().getCi() + "</tem:certificateIdentifier>\n" +
                                "<tem:ekycoption>"+ekycOption+"</tem:ekycoption>\n"+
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
            // The mode that chose the envelope also chooses the call and the reply parser, so the
            // pairing always stays consistent.
            if (isBioAuth) {
                getBioAuthData(soapEnvelope);
            } else {
                getEkycResponse(soapEnvelope);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPSProgressDialog.dismissProgressDialog();
            HFAUtils.showToast(this, getResources().getString(R.string.authentication_failed));
        }
    }

    private void getBioAuthData(final String data) {
        // The SOAP call runs on a new thread because Android rejects network calls on the main
        // thread. UI work is posted back through runOnUiThread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    final GetBioAuthResponse response = new SoapApi().callApiBioAuth(data);
                    NewDeviceSelectionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null reply, a null result, or that exact server message text
                            // counts as failure. The dialog is dismissed and a retry toast is
                            // shown.
                            if (response != null && response.result != null && !response.result.equalsIgnoreCase("Object reference not set to an instance of an object.")) {
                                try {
                                    Log.i("Data from Server", "bio-auth response received");
                                    // parseData dismisses the dialog itself, so this branch does
                                    // not dismiss it.
                                    parseData(response.result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SPSProgressDialog.dismissProgressDialog();
                                HFAUtils.showToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.please_retry));
                            }
                        }
                    });
                } catch (Exception e) {
                    // Exceptions from the SOAP call are reported on the UI thread, because the
                    // dialog and the toast must be touched there.
                    e.printStackTrace();
                    NewDeviceSelectionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.please_retry));
                        }
                    });
                }
            }
        });
        thread.start();

    }

    private void getEkycResponse(final String data) {
        // Same threading and failure handling as getBioAuthData, but it calls the eKYC endpoint
        // and routes a good reply to parseDataOfEkyc.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    final GetEkycResponse response = new SoapApi().callApieKyc(data);
                    NewDeviceSelectionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (response != null && response.result != null && !response.result.equalsIgnoreCase("Object reference not set to an instance of an object.")) {
                                try {
                                    Log.i("Data from Server", "eKYC response received");
                                    parseDataOfEkyc(response.result);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SPSProgressDialog.dismissProgressDialog();
                                HFAUtils.showToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.please_retry));
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    NewDeviceSelectionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.please_retry));
                        }
                    });
                }
            }
        });
        thread.start();

    }

    private void parseData(String response) {
        try {
            // The dialog is dismissed first so it closes even if parsing throws below.
            SPSProgressDialog.dismissProgressDialog();
            JSONObject xmlJSONObj = XML.toJSONObject(response);
            String jsonPrettyPrintString = xmlJSONObj.toString(4);
            Gson gson = new Gson();
            DatafromRDServer data = gson.fromJson(jsonPrettyPrintString, DatafromRDServer.class);
            // A missing Javadata or Objectdata causes a NullPointerException, which the
            // JSONException catch does not handle.
            List<Voiddata> voiddata = data.getJavadata().getObjectdata().getVoiddata();
            // Set when the server reports an auth status other than success
            boolean isAuthFailed = false;
            String failerReason = "Authentication Failed.Try again";
            if (voiddata != null) {
                // Each entry is a property name and string value pair. Only auth_status and
                // auth_reason are read here.
                for (Voiddata entry : voiddata) {
                    if (entry.getPropertydata().equalsIgnoreCase("auth_status")) {
                        // auth_status "100" is the only success value. It sets RESULT_OK, finishes
                        // the activity and returns at once, without reading the remaining entries.
                        if (entry.getStringdata().equalsIgnoreCase("100")) {
                            setResult(RESULT_OK);
                            finish();
                            com.ap.japapv.utils.Helper.showShortToast(this, getResources().getString(R.string.success));
                            finish();
                            return;
                        } else {
                            isAuthFailed = true;
                            continue;
                        }
                    }
                    if (entry.getPropertydata().equalsIgnoreCase("auth_reason")) {
                        // An auth_reason appearing either before or after auth_status is kept.
                        // With several, the last one wins.
                        failerReason = entry.getStringdata();
                    }
                }
            }
            // With no auth_status entry at all, isAuthFailed stays false, and the screen stays
            // open with no result set.
            if (isAuthFailed) {
                com.ap.japapv.utils.Helper.showShortToast(this, failerReason);
                setResult(RESULT_CANCELED);
                // Example: with ageMoreThan69 set, the first and second failures only show toasts,
                // and the third finishes the activity with RESULT_CANCELED already set.
                if (ageMoreThan69) {
                    retryCount++;
                    com.ap.japapv.utils.Helper.showShortToast(this, "Authentication Failed.Try again");
                    if (retryCount >= 3) {
                        com.ap.japapv.utils.Helper.showShortToast(NewDeviceSelectionActivity.this, getResources().getString(R.string.meet_panchayat));
                        finish();
                    }
                } else if ("0".equalsIgnoreCase(HH_DETAILS)){
                    retryCount++;
                    com.ap.japapv.utils.Helper.showShortToast(this, "Authentication Failed.Try again");
                }
                else {
                    // Any other case closes the screen after the first failure, returning
                    // RESULT_CANCELED.
                    finish();
                }
            }
            System.out.println("Bio-auth response parsed");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseDataOfEkyc(String response) {
        try {
            SPSProgressDialog.dismissProgressDialog();
            JSONObject xmlJSONObj = XML.toJSONObject(response);
            String jsonPrettyPrintString = xmlJSONObj.toString(4);

            Gson gson = new Gson();
            Mem memberData = new Mem();
            DatafromRDServer data = gson.fromJson(jsonPrettyPrintString, DatafromRDServer.class);
            // The same DatafromRDServer shape as bio auth. Member details and the status are read
            // from one pass over the entries.
            List<Voiddata> voiddata = data.getJavadata().getObjectdata().getVoiddata();
            boolean isEkycDataTrue = false;
            String authFailText = "Authentication Failed";
            if (voiddata != null) {
                for (Voiddata entry : voiddata) {
                    // isEkycDataTrue reflects the last auth_status entry seen, so a later
                    // non-"100" status overrides an earlier success.
                    if (entry.getPropertydata().equalsIgnoreCase("auth_status")) {
                        if (entry.getStringdata().equalsIgnoreCase("100")) {
                            isEkycDataTrue = true;
                        } else {
                            isEkycDataTrue = false;
                        }
                    }
                    // auth_err_code is checked only while success has not been seen. An error code
                    // listed before auth_status is therefore still checked, because the flag
                    // starts out false.
                    if (!isEkycDataTrue) {
                        if (entry.getPropertydata().equalsIgnoreCase("auth_err_code")) {
                            if (entry.getStringdata().equalsIgnoreCase("K-100")) {
                                System.out.println("In Biometric Mismatch");
                                authFailText = "Biometric Mismatch";
                            }
                        }
                    }

                    // Member fields are collected whatever the status. They are returned only when
                    // the final status is success.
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
                    if (entry.getPropertydata().equalsIgnoreCase("phoneNo")) {
                        memberData.setPhoneno(entry.getStringdata());
                    }
                }
            }

            // Success returns the launching intent with ekycMemberData added as Mem JSON, so the
            // caller's extras come back too.
            if (isEkycDataTrue) {
                Toast.makeText(this, "success", Toast.LENGTH_LONG).show();
                Intent resultData = getIntent();
                resultData.putExtra("ekycMemberData", new Gson().toJson(memberData));
                setResult(RESULT_OK, resultData);
                finish();
            } else {
                com.ap.japapv.utils.Helper.showShortToast(this, authFailText);
                failureCount++;
                // Example: the first two failures keep the screen open for another capture, and
                // the third returns RESULT_CANCELED and resets the count.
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

    private void checkAppInstalledOrNotIrish() {
        // The list holds one package, and appInstalledOrNot returns the result for the last entry,
        // so adding packages would change what the check means.
        List<String> packagesList = Arrays.asList(
                "com.access.iris_RD"
        );
        if (!appInstalledOrNot(packagesList)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Installation Required");
            builder.setMessage("Please Click on Yes to install the Application from Playstore ");
            // The dialog cannot be dismissed by touching outside it. Yes opens the store listing
            // for the package, and No just closes the dialog.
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
     * These lists are fields, so they keep growing across calls, and the logged sizes count every
     * check since the activity was created.
     */
    List<String> installed = new ArrayList<>();
    List<String> notInstalled = new ArrayList<>();

    private boolean appInstalledOrNot(List<String> packagesList) {
        PackageManager packageManager = this.getPackageManager();
        boolean appInstalled = false;
        for (int i = 0; i < packagesList.size(); i++) {
            try {
                // The flag is set true before the lookup so that a NameNotFoundException flips it
                // to false for that package.
                appInstalled = true;
                packageManager.getPackageInfo(packagesList.get(i),
                        PackageManager.GET_ACTIVITIES);
                installed.add(packagesList.get(i));
            } catch (PackageManager.NameNotFoundException e) {
                appInstalled = false;
                notInstalled.add(packagesList.get(i));
            }
        }
        Log.d("installed", "" + installed.size());
        Log.d("not installed", "" + notInstalled.size());
        return appInstalled;
    }

    /**
     * Returns the value of the first param named srno, sysid or serialNo, compared
     * case-insensitively, or "" for an empty list or no match.
     */
    private String getSerialNumber(List<Param> params) {
        String display = "";
        for (Param param :
                params) {
            if (param.getName().equalsIgnoreCase("srno") || param.getName().equalsIgnoreCase("sysid") || param.getName().equalsIgnoreCase("serialNo")) {
                display = param.getValue();
                break;
            }
        }
        return display;
    }

    /** The serial number in a DEVICE_INFO (as JSON): from its several additional_info params, or from its only one. */
    private String getSerialNumber(String deviceInfo) {
        Gson gson = new Gson();
        try {
            // With several params, additional_info.Param is a JSON array and maps to PiddataMulti.
            // With a single param it is an object, which makes this mapping throw.
            return getSerialNumber(gson.fromJson(deviceInfo, PiddataMulti.class).getDeviceinfo().getAdditionalInfo().getParam());
        } catch (Exception e) {
            try {
                // The fallback reads the single param's value with no name check. Any failure in
                // both attempts yields "", which the callers treat as no serial.
                return gson.fromJson(deviceInfo, PiddataSingle.class).getDeviceinfo().getAdditionalInfo().getParam().getValue();
            } catch (Exception exception) {
                return "";
            }
        }
    }

    TelephonyManager telephonyManager;
    MyPhoneStateListener psListener;

    /**
     * Updated by MyPhoneStateListener as a decimal string of the last computed strength.
     */
    private String signalStrengthCalculated;
    private double latitude;
    private double longitude;
    private String latitude1, longitude1;
    LocationManager locationManager;
    private LocationListener locationListener;

    /**
     * Converts each signal report to one integer: dBm for GSM when the value is known, otherwise
     * the raw value or the CDMA dBm.
     */
    public class MyPhoneStateListener extends PhoneStateListener {
        public int signalStrengthValue;

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            if (signalStrength.isGsm()) {
                // The GSM value is ASU from 0 to 31, or 99 for unknown. For example, 20 ASU gives
                // 20 * 2 - 113 = -73 dBm, while 99 is kept as 99.
                if (signalStrength.getGsmSignalStrength() != 99)
                    signalStrengthValue = signalStrength.getGsmSignalStrength() * 2 - 113;
                else
                    signalStrengthValue = signalStrength.getGsmSignalStrength();
            } else {
                // Non-GSM networks report CDMA dBm directly, with no conversion.
                signalStrengthValue = signalStrength.getCdmaDbm();
            }
            signalStrengthCalculated = "" + signalStrengthValue;
        }
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, and its only button opens the location settings screen.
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

    private void init() {

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Returns without registering anything when neither fine nor coarse location is granted.
        // This method never asks for the permissions.
        if (ActivityCompat.checkSelfPermission(NewDeviceSelectionActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(NewDeviceSelectionActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;

        } else {

            // Registers only when the network provider is on and no listener exists yet, so
            // repeated calls from btCapture add no duplicates.
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) && locationListener == null) {

                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (location != null) {

                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            latitude1 = String.valueOf(latitude);
                            longitude1 = String.valueOf(longitude);
                            // Fixes are stored in Preferences as strings, and the envelope reads
                            // them from there.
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
                };
                // A minimum time and distance of 0 request every update the provider produces,
                // until onDestroy removes the listener.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
            }
        }

    }

    private boolean checkAndRequestPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(NewDeviceSelectionActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionLocationCoarse = ContextCompat.checkSelfPermission(NewDeviceSelectionActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        // Only the location permissions that are not yet granted are collected and requested.
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionLocationCoarse != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Runtime permission requests exist only from Android M onward. Below that the method
            // still returns false when something is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
            // false means a request is pending or impossible. The outcome arrives in
            // onRequestPermissionsResult.
            return false;
        }
        return true;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants are only logged here. Listener registration happens on the next init call, which
        // btCapture makes.
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS:
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.e("msg", "call granted");
                        }
                        if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            Log.e("msg", "call granted");
                        }
                    }
                }
        }

    }

    @Override
    public void onBackPressed() {
        // 1 equals RESULT_FIRST_USER, so the caller can tell a back press apart from RESULT_OK and
        // RESULT_CANCELED.
        setResult(1);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the network location listener registered by init, which otherwise keeps
        // receiving updates after the screen closes.
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
