/*
 * Collects a farmer's registration details on one form and posts them to the server once the
 * farmer passes biometric authentication. The CITIZEN_DATA extra loads a family list. Picking a
 * member fills the Aadhaar field, and that field's watcher fetches the member's stored name,
 * mobile and bank details. An 11-character IFSC code fetches the bank name and branch. The animal
 * and migration chips decide which fields are required and which values are sent. Submit runs
 * isFieldsValid, which opens the biometric screen; its result in onActivityResult builds the
 * FarmerRegistrationRequest for submitDetails. Pass book photos are written to a file, compressed
 * and kept as Base64 text.
 */
package com.ap.japapv.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.japapv.R;
import com.ap.japapv.adapters.CasteVendorsAdapter;
import com.ap.japapv.adapters.FamilyMembersAdapter;
import com.ap.japapv.adapters.MilkVendorsAdapter;
import com.ap.japapv.model.family_members.FamilyMembersResponse;
import com.ap.japapv.model.farmers.FarmerStatusResponse;
import com.ap.japapv.model.requests.FarmerRegistrationRequest;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.model.responses.TrainingResponse;
import com.ap.japapv.model.responses.bank.BankDetailsResponse;
import com.ap.japapv.model.responses.bank.Result;
import com.ap.japapv.model.responses.farmer.FarmerDetailsResponse;
import com.ap.japapv.model.responses.previous_milk.PreviousMilkVendorResponse;
import com.ap.japapv.rdservices.DeviceSelection;
import com.ap.japapv.utils.ChangeTransformationMethod;
import com.ap.japapv.utils.EKYCConstants;
import com.ap.japapv.utils.HFAUtils;
import com.ap.japapv.utils.Preferences;
import com.ap.japapv.utils.SPSProgressDialog;
import com.ap.japapv.utils.Verhoeff;
import com.ap.japapv.webservices.ApiCall;
import com.ap.japapv.webservices.RestAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives family member picks from FamilyMembersAdapter through onHandleSelection. Every network
 * call goes through a Retrofit callback that updates this activity's views and fields when the
 * response arrives.
 */
public class FarmerDataCollectionActivity extends AppCompatActivity implements FamilyMembersAdapter.CallbackInterface {

    private static final String TAG = FarmerDataCollectionActivity.class.getSimpleName();

    /**
     * Request code sent with the camera and storage permission request. That request is made when
     * the pass book area is tapped and either permission is missing.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1;

    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;

    /**
     * Request code for the pass book photo taken by capturePassBookImage(). onActivityResult
     * compresses the file held in photoFile.
     */
    public static final int TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_PRIME_ONE = 102;

    @BindView(R.id.btnSubmit)
    MaterialButton btnSubmit;

    /**
     * Holds this activity so the anonymous listeners and callbacks can pass it as a Context. It is
     * set right after ButterKnife.bind in onCreate, before any listener can fire.
     */
    FarmerDataCollectionActivity activity;


    @BindView(R.id.passBookImage)
    ImageView passBookImage;

    public static final int REQUEST_CODE_CAPTURE_IMAGE = 2;
    /**
     * Request code for a photo started through dispatchCaptureImageIntent. onActivityResult then
     * compresses the file at currentImagePath and shows it 512 pixels wide.
     */
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;

    @BindView(R.id.llAnimalDetails)
    LinearLayout llAnimalDetails;

    /**
     * Records returned by the Aadhaar lookup in getFarmerDetails. Only the first entry is read to
     * prefill the form.
     */
    private List<com.ap.japapv.model.responses.farmer.Result> farmerDetails;

    @BindView(R.id.etMobile)
    EditText etMobile;

    @BindView(R.id.etBankName)
    EditText etBankName;

    @BindView(R.id.etBankBranch)
    EditText etBankBranch;

    @BindView(R.id.etBankAcNo)
    EditText etBankAcNo;

    @BindView(R.id.etPancard)
    EditText etPancard;

    @BindView(R.id.etReBankAcNo)
    EditText etReBankAcNo;

    @BindView(R.id.llBankPassBook)
    LinearLayout llBankPassBook;

    @BindView(R.id.etbuffalomale)
    EditText etbuffalomale;

    @BindView(R.id.etBuffalofemale)
    EditText etBuffalofemale;

    @BindView(R.id.etCowsMale)
    EditText etCowsMale;

    @BindView(R.id.etCowFemale)
    EditText etCowFemale;

    @BindView(R.id.MilchAnimalBuffaloCount)
    EditText MilchAnimalBuffaloCount;

    @BindView(R.id.etMilchAnimalCows)
    EditText etMilchAnimalCows;

    @BindView(R.id.etBuffaloMilkPotential)
    EditText etBuffaloMilkPotential;

    @BindView(R.id.etCowMilkPotential)
    EditText etCowMilkPotential;

    @BindView(R.id.btnClearAll)
    MaterialButton btnClearAll;

    private Button btnGetDetails;
    private Button btn_dialog_bottom_sheet_ok;


    /**
     * Filled only by a successful IFSC lookup, and dropped whenever the IFSC code changes. Submitting
     * with animals present reads the MICR code from its first entry, or sends none without it.
     */
    private List<Result> bankIfscResponse;


    private TextView tvTitle, tvPromoterName, tvCareOf, tvAge, tvAadhaar, tvMobile, tvFatherOrSpouseMobile,
            tvFatherOrSpouseAadhar, tvEdducation, tvBankAcNo, tvBankIfsc, tvBankName, tvBankBranch,
            tvBankPincode,
            tvAddress;

    private TextView tv_buffalomale, tv_buffalofemale, tvMilchBuffalo,
            tv_cowmale, tv_cowfemale, tvMilchCow;


    Button submit;


    RelativeLayout rlConfirmation;

    Activity mActivity;

    /**
     * Absolute path of the latest file made by createImageFile. It is read back when the
     * CAMERA_CAPTURE_IMAGE_REQUEST_CODE result arrives.
     */
    private String currentImagePath = "";

    private String profileBase64 = "";

    /**
     * Where the camera writes the pass book photo. On Android 10 and above it is a new MediaStore
     * entry; below that it is a file Uri for photoFile. Between Android 7 and 9 the camera gets a
     * FileProvider Uri for photoFile instead of this one.
     */
    private Uri tempUri;
    File compressedImage;
    /**
     * File decoded by the TOP_CAMERA result. On Android 10 and above it is built from the folder
     * and name given to the MediaStore entry, plus .jpg. Below that it is an empty file created
     * before the camera starts.
     */
    File photoFile;

    String lat = "", lng = "";
    @BindView(R.id.tvPinCode)
    EditText tvPinCode;

    @BindView(R.id.tvPreviousMilkVendor)
    TextView tvPreviousMilkVendor;

    @BindView(R.id.cvCowMilkPotential)
    CardView cvCowMilkPotential;

    @BindView(R.id.cvBufMilkPotential)
    CardView cvBufMilkPotential;

    @BindView(R.id.etNoOfLitersPoured)
    EditText etNoOfLitersPoured;

    /**
     * Base64 text of the last captured pass book photo. It stays empty until a capture succeeds
     * and is emptied again by clearAll. isFieldsValid requires it when animals are present, and
     * only that request shape sends it.
     */
    private String passBookImageBase64 = "";


    ContentValues contentValues;
    ContentResolver resolver;

    String attendanceType1 = "";

    String transactionId;

    private Uri pdfUri;

    Toolbar toolbar;

    /**
     * Logged-in user's record, read from Preferences in onCreate. It supplies the secretariat,
     * cluster, village, district and mandal values and the inserted-by id used in the lookups and
     * in the registration request.
     */
    com.ap.japapv.model.newresponses.otpverify.Result loginResponse;

    @BindView(R.id.tvRbk)
    TextView tvRbk;

    @BindView(R.id.cvRbk)
    CardView cvRbk;

    @BindView(R.id.tvVillage)
    TextView tvVillage;

    private Dialog dg, mBottomSheetDialog;

    private List<com.ap.japapv.model.responses.rbks.Result> rbksList = new ArrayList<>();
    private List<com.ap.japapv.model.responses.villages.Result> villagesList = new ArrayList<>();
    private List<com.ap.japapv.model.responses.routes.Result> routesList = new ArrayList<>();
    private String selectedRBKName = "", selectedRBKCode = "";

    private String selectedQualification = "";
    private String selectedVillageName = "", selectedVillageCode = "";
    private String selectedRouteName = "", selectedRouteCode = "";
    private String selectedNetwork = "";

    private String selectedGenderType = "";

    private String selectedDesignation = "";
    private String selectedDesignationCode = "";

    private String showDateFormat = "";

    private List<com.ap.japapv.model.responses.qualifications.Result> qualificationsList = new ArrayList<>();

    private String selectedQualificationName = "", selectedQualificationCode = "";

    /**
     * Family members returned for the CITIZEN_DATA Aadhaar, shown in listview through
     * FamilyMembersAdapter.
     */
    private List<com.ap.japapv.model.family_members.Result> familyMembersList = new ArrayList<>();

    /**
     * Set to true only by onHandleSelection and never reset in this class. isFieldsValid goes no
     * further than the family member check until it is true.
     */
    boolean isFamilyMemberSelected = false;

    @BindView(R.id.tvAsstSecAadhaar)
    EditText tvAsstSecAadhaar;
    @BindView(R.id.tvAsstSecName)
    EditText tvAsstSecName;

    @BindView(R.id.cvAsstSecAadhaar)
    CardView cvAsstSecAadhaar;
    @BindView(R.id.cvAsstSecName)
    CardView cvAsstSecName;

    @BindView(R.id.cvVillage)
    CardView cvVillage;

    @BindView(R.id.cvFamilyMemberSelection)
    CardView cvFamilyMemberSelection;

    /**
     * "1" when the Yes chip is checked and "0" for No. Clearing the chip choice leaves the last
     * value in place. It is sent as the is-animals-available value.
     */
    String isAnimalsAvailable = "";
    /**
     * "1" while the migrated Yes chip is checked. Choosing No or clearing the choice sets "0". It
     * stays empty until the migration group is first touched.
     */
    String isFamilyMigrated = "";

    @BindView(R.id.tvcaste)
    TextView tvcaste;

    @BindView(R.id.cvMilkVendor)
    CardView cvMilkVendor;

    @BindView(R.id.cvCowMilkLtrsPoured)
    CardView cvCowMilkLtrsPoured;

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.cvBankAcNo)
    CardView cvBankAcNo;

    @BindView(R.id.cvBankIfsc)
    CardView cvBankIfsc;

    @BindView(R.id.cvReBankAcNo)
    CardView cvReBankAcNo;

    @BindView(R.id.cvMobile)
    CardView cvMobile;

    @BindView(R.id.etBankIfsc)
    EditText etBankIfsc;

    @BindView(R.id.cvPincode)
    CardView cvPincode;

    @BindView(R.id.cvBufMale)
    CardView cvBufMale;

    @BindView(R.id.cvBufFemale)
    CardView cvBufFemale;

    @BindView(R.id.cvCowMale)
    CardView cvCowMale;

    @BindView(R.id.cvCowFemale)
    CardView cvCowFemale;

    @BindView(R.id.cvMilchAnimalBuffaloCount)
    CardView cvMilchAnimalBuffaloCount;

    @BindView(R.id.cvMilchAnimalCows)
    CardView cvMilchAnimalCows;

    @BindView(R.id.chipYes)
    Chip chipYes;
    @BindView(R.id.chipNo)
    Chip chipNo;

    @BindView(R.id.chipMigratedYes)
    Chip chipMigratedYes;
    @BindView(R.id.chipMigratedNo)
    Chip chipMigratedNo;

    @BindView(R.id.chAnimalAvailability)
    ChipGroup chAnimalAvailability;

    @BindView(R.id.chMigratedAvailability)
    ChipGroup chMigratedAvailability;

    private String selectedVendorName = "";
    /**
     * Id of the vendor picked in the type 3 list dialog. It is sent as the previous milk vendor
     * when animals are present. An id of "0" fixes the litres field at 0.
     */
    private String selectedVendorID = "";

    private List<com.ap.japapv.model.responses.previous_milk.Result> vendorsList = new ArrayList<>();

    private List<com.ap.japapv.model.responses.previous_milk.Result> casteList = new ArrayList<>();

    private String selectedcasteName = "";
    /**
     * Id picked in the type 4 caste dialog. It is sent through setPmentor_id in both request
     * shapes and is empty if that dialog was never used.
     */
    private String selectedcasteID = "";

    /**
     * List view of the selection dialog that is open. Each item click handler compares its parent
     * with this view, so only clicks from that dialog's own list act.
     */
    private ListView lv_data;


    /**
     * Binds views, then wires the pass book capture, the Aadhaar and IFSC watchers and both chip
     * groups, and then starts the family member lookup. ButterKnife.bind must run before any bound
     * field is touched, and loginResponse must be loaded before the labels and requests read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_farmer_data_collection);
        toolbar = findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);
        // setSupportActionBar runs first so getSupportActionBar is not null here; requireNonNull
        // would throw at once if it were.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Farmer Data Collection");
        ButterKnife.bind(this);

        activity = this;


        loginResponse = Preferences.getIns().getLoginResponse(activity);

        // The secretariat and village labels come only from the login record. isFieldsValid
        // rejects the form if either label is empty.
        tvRbk.setText(loginResponse.getSECRETARIATNAME());
        tvVillage.setText(loginResponse.getVILLAGE_NAME());

        llBankPassBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo needs both the camera and the write-storage permission. If either is
                // missing, both are requested under REQUEST_CODE_PERMISSIONS and no photo is taken
                // on this tap.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

                    capturePassBookImage();
                } else {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CODE_PERMISSIONS);
                }

            }
        });


        // The Aadhaar number is shown through ChangeTransformationMethod, and the field is
        // disabled so the user cannot type into it. Its text is set by a family member pick or
        // emptied by the registered-details dialog.
        tvAsstSecAadhaar.setTransformationMethod(new ChangeTransformationMethod());
        tvAsstSecAadhaar.setEnabled(false);

        tvAsstSecAadhaar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only when the text is exactly 12 characters. Shorter text, including the
                // empty text set after the registered-details dialog, does nothing. A number that
                // passes validateVerhoeff and is not one digit repeated twelve times is looked up.
                if (s.toString().length() == 12) {
                    if (TextUtils.isEmpty(tvAsstSecAadhaar.getText().toString())) {
                        HFAUtils.showToast(activity, tvAsstSecAadhaar.getHint().toString());
                        tvAsstSecAadhaar.requestFocus();
                        getTargetView(R.id.cvAsstSecAadhaar);
                    } else if (TextUtils.isEmpty(tvAsstSecAadhaar.getText().toString())) {
                        HFAUtils.showToast(activity, "Please enter aadhaar number");
                    } else if (tvAsstSecAadhaar.getText().toString().length() < 12) {
                        HFAUtils.showToast(activity, "Aadhaar Number should be 12 digits");
                    } else if (!Verhoeff.validateVerhoeff(tvAsstSecAadhaar.getText().toString())) {
                        HFAUtils.showToast(activity, "Please enter valid aadhaar number");
                    } else if (tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("000000000000") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("111111111111") ||
                            tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("222222222222") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("333333333333") ||
                            tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("444444444444") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("555555555555") ||
                            tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("666666666666") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("777777777777") ||
                            tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("888888888888") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("999999999999")) {
                        HFAUtils.showToast(activity, "Please Enter Valid Aadhaar Number");
                    } else {
                        // The lookup sends the Aadhaar number together with the cluster id from
                        // the login record.
                        MastersRequest request = new MastersRequest();
                        request.setUidNum(tvAsstSecAadhaar.getText().toString());
                        request.setClusterId(loginResponse.getCLUSTERID());
                        getFarmerDetails(request);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etBankIfsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last lookup's MICR code belongs to the code it looked up.
                bankIfscResponse = null;
                if (s.length() == 11) {

                    MastersRequest request = new MastersRequest();
                    request.setIfscCode(s.toString());
                    HFAUtils.hideSoftKeyboard(activity);
                    getBankDetails(request);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        if (getIntent() != null) {
            com.ap.japapv.model.citigens.Result citizenData = getIntent().getParcelableExtra("CITIZEN_DATA");
            // Without a CITIZEN_DATA extra no family list is loaded. No member can then be picked,
            // so isFieldsValid always stops at the family member check.
            if (citizenData != null) {
                MastersRequest request = new MastersRequest();
                request.setUidNum(citizenData.getUIDNUM());
                request.setClusterId(loginResponse.getCLUSTERID());
                getFarmersList(request);
            }
        }


        // Yes empties and unlocks the animal fields for entry. No fills each one with 0, locks it
        // and hides llAnimalDetails. Clearing the choice, including through clearCheck from the
        // migration group or clearAll, empties and unlocks the fields again and shows the section.
        chAnimalAvailability.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, @IdRes int checkedId) {
                // Handle the selected chip here
                if (checkedId == R.id.chipYes) {
                    // Yes is selected
                    etbuffalomale.setText("");
                    etBuffalofemale.setText("");
                    etCowsMale.setText("");
                    etCowFemale.setText("");
                    MilchAnimalBuffaloCount.setText("");
                    etMilchAnimalCows.setText("");
                    etBuffaloMilkPotential.setText("");
                    etCowMilkPotential.setText("");

                    etbuffalomale.setEnabled(true);
                    etBuffalofemale.setEnabled(true);
                    etCowsMale.setEnabled(true);
                    etCowFemale.setEnabled(true);
                    MilchAnimalBuffaloCount.setEnabled(true);
                    etMilchAnimalCows.setEnabled(true);
                    etBuffaloMilkPotential.setEnabled(true);
                    etCowMilkPotential.setEnabled(true);

                    isAnimalsAvailable = "1";

                    llAnimalDetails.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.chipNo) {
                    // Zeros rather than blanks let Integer.parseInt in isFieldsValid read these
                    // fields when No is chosen. Those parse calls run before the chip test in each
                    // of their conditions.
                    etbuffalomale.setText("0");
                    etBuffalofemale.setText("0");
                    etCowsMale.setText("0");
                    etCowFemale.setText("0");
                    MilchAnimalBuffaloCount.setText("0");
                    etMilchAnimalCows.setText("0");
                    etBuffaloMilkPotential.setText("0");
                    etCowMilkPotential.setText("0");

                    etbuffalomale.setEnabled(false);
                    etBuffalofemale.setEnabled(false);
                    etCowsMale.setEnabled(false);
                    etCowFemale.setEnabled(false);
                    MilchAnimalBuffaloCount.setEnabled(false);
                    etMilchAnimalCows.setEnabled(false);
                    etBuffaloMilkPotential.setEnabled(false);
                    etCowMilkPotential.setEnabled(false);

                    isAnimalsAvailable = "0";

                    llAnimalDetails.setVisibility(View.GONE);
                } else {
                    // No selection or unselect
                    etbuffalomale.setText("");
                    etBuffalofemale.setText("");
                    etCowsMale.setText("");
                    etCowFemale.setText("");
                    MilchAnimalBuffaloCount.setText("");
                    etMilchAnimalCows.setText("");
                    etBuffaloMilkPotential.setText("");
                    etCowMilkPotential.setText("");

                    etbuffalomale.setEnabled(true);
                    etBuffalofemale.setEnabled(true);
                    etCowsMale.setEnabled(true);
                    etCowFemale.setEnabled(true);
                    MilchAnimalBuffaloCount.setEnabled(true);
                    etMilchAnimalCows.setEnabled(true);
                    etBuffaloMilkPotential.setEnabled(true);
                    etCowMilkPotential.setEnabled(true);

                    llAnimalDetails.setVisibility(View.VISIBLE);
                }
            }
        });


        // Migrated Yes checks chipNo, which runs the animal listener's No branch and zeros the
        // counts. It then disables chipYes, so animals cannot be declared for a migrated family.
        // Migrated No, or clearing the migration choice, clears the animal choice and lets chipYes
        // be used again.
        chMigratedAvailability.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup group, @IdRes int checkedId) {
                // Handle the selected chip here
                if (checkedId == R.id.chipMigratedNo) {
                    // No is selected
                    chAnimalAvailability.clearCheck();
                    isFamilyMigrated = "0";
                    chipYes.setEnabled(true);
                } else if (checkedId == R.id.chipMigratedYes) {
                    chipYes.setChecked(false);
                    chipNo.setChecked(true);
                    isFamilyMigrated = "1";

                    chipYes.setEnabled(false);
                } else {
                    // No selection or unselect
                    isFamilyMigrated = "0";
                    chAnimalAvailability.clearCheck();
                    etbuffalomale.setText("");
                    etBuffalofemale.setText("");
                    etCowsMale.setText("");
                    etCowFemale.setText("");
                    MilchAnimalBuffaloCount.setText("");
                    etMilchAnimalCows.setText("");
                    etBuffaloMilkPotential.setText("");
                    etCowMilkPotential.setText("");

                    etbuffalomale.setEnabled(true);
                    etBuffalofemale.setEnabled(true);
                    etCowsMale.setEnabled(true);
                    etCowFemale.setEnabled(true);
                    MilchAnimalBuffaloCount.setEnabled(true);
                    etMilchAnimalCows.setEnabled(true);
                    etBuffaloMilkPotential.setEnabled(true);
                    etCowMilkPotential.setEnabled(true);

                    llAnimalDetails.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    /**
     * Submit only validates. The registration is posted later from onActivityResult after
     * biometric success. The vendor and caste cards fetch their lists again on every tap.
     */
    @OnClick({R.id.btnSubmit, R.id.btnClearAll, R.id.cvMilkVendor, R.id.cvcaste})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                isFieldsValid();
                break;

            case R.id.btnClearAll:
                clearAll();
                break;

            case R.id.cvMilkVendor:
                getMilkVendorsList();
                break;

            case R.id.cvcaste:
                getcasteList();
                break;


        }
    }


    /**
     * Fetches the stored record for the given Aadhaar and cluster and prefills name, mobile, IFSC
     * and account number. Fields that come back filled are locked, except mobile, which stays
     * editable. Missing fields are emptied and unlocked. A false success flag shows the server
     * message and reloads the screen. When the device is offline, only a toast is shown and no
     * request is made.
     */
    private void getFarmerDetails(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getFarmerDetailsByAadhaar(request).enqueue(new Callback<FarmerDetailsResponse>() {
                @Override
                public void onResponse(Call<FarmerDetailsResponse> call, Response<FarmerDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (response.body().getSuccess()) {

                            farmerDetails = response.body().getResult();
                            // A null result list empties and unlocks the four fields as if nothing
                            // were stored. A non-null list is read from its first entry.
                            if (farmerDetails != null) {
                                if (!TextUtils.isEmpty(farmerDetails.get(0).getCITIZENNAME())) {
                                    tvAsstSecName.setText(farmerDetails.get(0).getCITIZENNAME());
                                    tvAsstSecName.setEnabled(false);
                                } else {
                                    tvAsstSecName.setText("");
                                    tvAsstSecName.setEnabled(true);
                                }

                                if (!TextUtils.isEmpty(farmerDetails.get(0).getMOBILENUMBER())) {
                                    etMobile.setText(farmerDetails.get(0).getMOBILENUMBER());
                                    etMobile.setEnabled(true);
                                } else {
                                    etMobile.setText("");
                                    etMobile.setEnabled(true);
                                }

                                if (!TextUtils.isEmpty(farmerDetails.get(0).getIFSCCODE())) {
                                    // Setting the IFSC text runs its watcher. That drops
                                    // bankIfscResponse and, for an 11-character code, starts
                                    // getBankDetails to fill the bank name and branch.
                                    etBankIfsc.setText(farmerDetails.get(0).getIFSCCODE());
                                    etBankIfsc.setEnabled(false);
                                } else {
                                    etBankIfsc.setText("");
                                    etBankIfsc.setEnabled(true);
                                }
                                if (!TextUtils.isEmpty(farmerDetails.get(0).getACCOUNTNUMBER())) {
                                    etBankAcNo.setText(farmerDetails.get(0).getACCOUNTNUMBER());
                                    etBankAcNo.setEnabled(false);
                                } else {
                                    etBankAcNo.setText("");
                                    etBankAcNo.setEnabled(true);
                                }
                            } else {

                                tvAsstSecName.setText("");
                                tvAsstSecName.setEnabled(true);

                                etMobile.setText("");
                                etMobile.setEnabled(true);

                                etBankIfsc.setText("");
                                etBankIfsc.setEnabled(true);

                                etBankAcNo.setText("");
                                etBankAcNo.setEnabled(true);
                            }


                        } else {
                            // The dialog closes only through OK. OK starts this activity again
                            // with FLAG_ACTIVITY_CLEAR_TOP and the same extras, so the form and
                            // the family list load afresh.
                            new MaterialAlertDialogBuilder(FarmerDataCollectionActivity.this, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(FarmerDataCollectionActivity.this, FarmerDataCollectionActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtras(getIntent());
                                            startActivity(intent);
                                        }
                                    })
                                    .show();

                            tvAsstSecName.setText("");
                            tvAsstSecName.setEnabled(true);

                            etMobile.setText("");
                            etMobile.setEnabled(true);

                            etBankIfsc.setText("");
                            etBankIfsc.setEnabled(true);

                            etBankAcNo.setText("");
                            etBankAcNo.setEnabled(true);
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
                public void onFailure(Call<FarmerDetailsResponse> call, Throwable t) {
                    // A timeout calls this method again with the same request, once for each
                    // timeout. The progress dialog is shown again instead of being dismissed. Any
                    // other failure dismisses the dialog and shows a retry toast.
                    if (t instanceof SocketTimeoutException) {
                        getFarmerDetails(request);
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
     * Handles three results: the two photo capture paths, and REQUEST_BIOMETRIC from the biometric
     * device screen, which triggers the actual submission.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_CAPTURE_IMAGE_REQUEST_CODE: {

                // Nothing changes unless the camera returns RESULT_OK. A cancelled capture leaves
                // the previous preview and Base64 text in place.
                if (resultCode == RESULT_OK) {
                    try {
                        Log.d("Current_Path", currentImagePath);
                        // compressImage writes a smaller, correctly turned JPEG to a new file and
                        // returns its path. That new file, not the camera's original, is decoded
                        // and encoded below.
                        String compressedPath = compressImage(currentImagePath);
                        File compressedFile = new File(compressedPath);
                        BitmapFactory.Options options = null;
                        options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = false;
                        Bitmap bitmap = null;
                        try {
                            bitmap = BitmapFactory.decodeFile(compressedPath, options);
                        } catch (Exception e) {
                            e.printStackTrace();
                            HFAUtils.showToast(activity, "Error : " + e.getMessage());
                        }
                        if (bitmap != null) {
                            // Scales the preview to 512 pixels wide and keeps the aspect ratio.
                            // For example, an 816 by 612 image becomes 512 by 384, because 612 ×
                            // 512 / 816 = 384.
                            Bitmap resized = Bitmap.createScaledBitmap(bitmap, 512, (int) (bitmap.getHeight() * (512.0 / bitmap.getWidth())), true);
                            passBookImage.setImageBitmap(resized);
                            // The Base64 text is taken from the compressed file at JPEG quality
                            // 100, not from the 512-wide preview.
                            passBookImageBase64 = getBase64Image(compressedFile);
                            Log.d("Base_64_String", passBookImageBase64);
                        } else {
                            HFAUtils.showToast(activity, "Please Try Again");
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }

            case TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_PRIME_ONE:

                if (resultCode == RESULT_OK) {
                    // The Compressor library shrinks photoFile before decoding. photoFile was set
                    // by capturePassBookImage() before the camera started.
                    Compressor mCompressor = new Compressor(FarmerDataCollectionActivity.this);
                    Log.e("photoFile2: ", "" + photoFile);
                    try {
                        // compressToFile returns a new compressed file. Its bitmap is shown, then
                        // re-encoded as PNG at quality 100 before Base64 encoding, so this path
                        // stores PNG data while the other camera path stores JPEG.
                        Bitmap myBitmap = BitmapFactory.decodeFile(mCompressor.compressToFile(photoFile).getAbsolutePath());
                        passBookImage.setImageBitmap(myBitmap);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        myBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        byte[] imageBytes = baos.toByteArray();
                        passBookImageBase64 = Base64.encodeToString(imageBytes,
                                Base64.DEFAULT);
                        Log.d("Start Image base 64--", "Start Image base 64--" + passBookImageBase64);
                    } catch (IOException e) {
                        Toast.makeText(this, "Exception :" + e.getMessage(), Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                }
                break;
            case EKYCConstants.REQUEST_BIOMETRIC:

                // Only RESULT_OK from the biometric screen builds and posts a request. Any other
                // result shows the authentication-failed toast and leaves the form filled for
                // another try.
                if (resultCode == RESULT_OK) {
                    // Yes sends every form value. Any other chip state, which after isFieldsValid
                    // can only be No, sends blank bank data, no photo, and zero for the counts,
                    // the vendor id and the litres.
                    if (chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
                        tvAsstSecAadhaar.setEnabled(false);

                        FarmerRegistrationRequest request = new FarmerRegistrationRequest();
                        request.setUidNum(tvAsstSecAadhaar.getText().toString().trim());
                        request.setRbkId(loginResponse.getSECRETARIATCODE());
                        request.setClusterId(loginResponse.getCLUSTERID());
                        request.setVillageId(loginResponse.getVILLAGE_CODE());
                        request.setCitizenName(tvAsstSecName.getText().toString().trim());
                        request.setMobileNum(etMobile.getText().toString().trim());
                        request.setIfscCode(etBankIfsc.getText().toString().trim());
                        request.setBankName(etBankName.getText().toString().trim());
                        request.setBranchName(etBankBranch.getText().toString().trim());
                        request.setAccountNo(etBankAcNo.getText().toString().trim());
                        // Taken from a successful lookup of this IFSC code. Without one, no MICR
                        // code is sent.
                        request.setMicrNo(bankIfscResponse == null ? "" : bankIfscResponse.get(0).getMICR_CODE());
                        request.setPanNo(etPancard.getText().toString().trim());
                        request.setBankPinCode(tvPinCode.getText().toString().trim());
                        request.setInsertedBy(loginResponse.getUIDNUM());
                        request.setSource("mobile");
                        // getLGDDISTCODE is converted with toString while the other login values
                        // are passed as they are, so a null district code would throw here.
                        request.setDistrictId(loginResponse.getLGDDISTCODE().toString());
                        request.setMandalId(loginResponse.getLGDMANDALCODE());
                        request.setPassBookImg(passBookImageBase64);
                        request.setNoOfBuffaloMale(etbuffalomale.getText().toString().trim());
                        request.setNoOfBuffaloFemale(etBuffalofemale.getText().toString().trim());
                        request.setNoOfWhiteCattleMale(etCowsMale.getText().toString().trim());
                        request.setNoOfWhiteCattleFemale(etCowFemale.getText().toString().trim());
                        request.setNoOfMilchAnimalsBuffalo(MilchAnimalBuffaloCount.getText().toString().trim());
                        request.setNoOfMilchAnimalsCow(etMilchAnimalCows.getText().toString().trim());

                        request.setMilkPotentialBuffalo(etBuffaloMilkPotential.getText().toString().trim());
                        request.setMilkPotentialCow(etCowMilkPotential.getText().toString().trim());
                        request.setIsAnimalsAvailable(isAnimalsAvailable);
                        request.setIsMigrated(isFamilyMigrated);
                        // selectedVendorID and selectedcasteID come from the list dialogs. Under
                        // Yes a vendor must have been picked, because isFieldsValid requires the
                        // vendor label text.
                        request.setPreviousMilkVendorId(selectedVendorID);
                        request.setNoOfLitres(etNoOfLitersPoured.getText().toString().trim());
                        request.setPmentor_id(selectedcasteID);
                        submitDetails(request);
                    } else {
                        tvAsstSecAadhaar.setEnabled(false);

                        FarmerRegistrationRequest request = new FarmerRegistrationRequest();
                        request.setUidNum(tvAsstSecAadhaar.getText().toString().trim());
                        request.setRbkId(loginResponse.getSECRETARIATCODE());
                        request.setClusterId(loginResponse.getCLUSTERID());
                        request.setVillageId(loginResponse.getVILLAGE_CODE());
                        request.setCitizenName(tvAsstSecName.getText().toString().trim());
                        request.setMobileNum(etMobile.getText().toString().trim());
                        request.setIfscCode("");
                        request.setBankName("");
                        request.setBranchName("");
                        request.setAccountNo("");
                        request.setMicrNo("");
                        request.setPanNo("");
                        request.setBankPinCode("");
                        request.setInsertedBy(loginResponse.getUIDNUM());
                        request.setSource("mobile");
                        request.setDistrictId(loginResponse.getLGDDISTCODE().toString());
                        request.setMandalId(loginResponse.getLGDMANDALCODE());
                        request.setPassBookImg("");
                        request.setNoOfBuffaloMale("0");
                        request.setNoOfBuffaloFemale("0");
                        request.setNoOfWhiteCattleMale("0");
                        request.setNoOfWhiteCattleFemale("0");
                        request.setNoOfMilchAnimalsBuffalo("0");
                        request.setNoOfMilchAnimalsCow("0");

                        request.setMilkPotentialBuffalo("0");
                        request.setMilkPotentialCow("0");
                        // isAnimalsAvailable is "0" here, since the No chip set it.
                        // isFamilyMigrated is sent as chosen.
                        request.setIsAnimalsAvailable(isAnimalsAvailable);
                        request.setIsMigrated(isFamilyMigrated);
                        request.setPreviousMilkVendorId("0");
                        request.setNoOfLitres("0");
                        request.setPmentor_id(selectedcasteID);
                        submitDetails(request);


                    }

                } else {
                    HFAUtils.showToast(this, getResources().getString(R.string.authentication_failed));
                }

                break;
        }

    }

    /**
     * Posts the registration. On a true success flag the server message is shown, and OK opens
     * FarmersListActivity in a new, cleared task, leaving this form. On a false flag the message
     * is shown and the form stays filled for correction.
     */
    private void submitDetails(FarmerRegistrationRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getFarmerRegistration(request).enqueue(new Callback<TrainingResponse>() {
                @Override
                public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (response.body().getSuccess()) {

                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(activity, FarmersListActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                        } else {
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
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
                public void onFailure(Call<TrainingResponse> call, Throwable t) {
                    // A timeout is not posted again, since the server may already have stored
                    // the registration. The form stays filled, so the user can send it again.
                    if (t instanceof SocketTimeoutException) {
                        SPSProgressDialog.dismissProgressDialog();
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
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
     * Runs the checks in a fixed order and stops at the first failure. It shows a toast or a
     * dialog and, for most checks, scrolls to the field's card with getTargetView and focuses the
     * field. Identity and mobile checks apply in every case; animal, vendor, bank, pincode and
     * photo checks apply only when chipYes is checked. Only the last branch opens the biometric
     * prompt.
     */
    private void isFieldsValid() {

        if (TextUtils.isEmpty(tvRbk.getText().toString())) {
            HFAUtils.showToast(this, tvRbk.getHint().toString());
            getTargetView(R.id.cvRbk);
        } else if (TextUtils.isEmpty(tvVillage.getText().toString())) {
            HFAUtils.showToast(this, tvVillage.getHint().toString());
            getTargetView(R.id.cvVillage);
        } else if (!isFamilyMemberSelected) {
            HFAUtils.showToast(this, "Please Select Family Member");
            getTargetView(R.id.cvFamilyMemberSelection);
        } else if (TextUtils.isEmpty(tvAsstSecAadhaar.getText().toString())) {
            HFAUtils.showToast(this, tvAsstSecAadhaar.getHint().toString());
            getTargetView(R.id.cvAsstSecAadhaar);
            tvAsstSecAadhaar.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(tvAsstSecAadhaar.getText().toString())) {
            HFAUtils.showToast(activity, "Please enter aadhaar number");
            getTargetView(R.id.cvAsstSecAadhaar);
            tvAsstSecAadhaar.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (tvAsstSecAadhaar.getText().toString().length() < 12) {
            HFAUtils.showToast(activity, "Aadhaar Number should be 12 digits");
            getTargetView(R.id.cvAsstSecAadhaar);
            tvAsstSecAadhaar.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (!Verhoeff.validateVerhoeff(tvAsstSecAadhaar.getText().toString())) {
            HFAUtils.showToast(activity, "Please enter valid aadhaar number");
            getTargetView(R.id.cvAsstSecAadhaar);
            tvAsstSecAadhaar.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("000000000000") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("111111111111") ||
                tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("222222222222") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("333333333333") ||
                tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("444444444444") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("555555555555") ||
                tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("666666666666") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("777777777777") ||
                tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("888888888888") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("999999999999")) {
            HFAUtils.showToast(activity, "Please Enter Valid Aadhaar Number");
            getTargetView(R.id.cvAsstSecAadhaar);
            tvAsstSecAadhaar.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(tvAsstSecName.getText().toString())) {
            HFAUtils.showToast(this, tvAsstSecName.getHint().toString());
            getTargetView(R.id.cvAsstSecName);
            tvAsstSecName.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etMobile.getText().toString())) {
            HFAUtils.showToast(this, etMobile.getHint().toString());
            getTargetView(R.id.cvMobile);
            etMobile.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (etMobile.getText().toString().length() < 10) {
            Toast.makeText(activity, getResources().getString(R.string.mobile_10_digits), Toast.LENGTH_SHORT).show();
            getTargetView(R.id.cvMobile);
            etMobile.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (etMobile.getText().toString().startsWith("1") ||
                etMobile.getText().toString().startsWith("2") ||
                etMobile.getText().toString().startsWith("3") ||
                etMobile.getText().toString().startsWith("4") ||
                etMobile.getText().toString().startsWith("5")) {
            Toast.makeText(activity, getResources().getString(R.string.mobile_invalid), Toast.LENGTH_SHORT).show();
            getTargetView(R.id.cvMobile);
            etMobile.requestFocus();
            HFAUtils.showKeyboard(activity);
        }
        else if (chAnimalAvailability.getCheckedChipId() == View.NO_ID) {
            HFAUtils.showToast(this, "Please check is she having cows or buffaloes?");
            getTargetView(R.id.cvAnimalAvailability);
        } else if ((TextUtils.isEmpty(etbuffalomale.getText().toString())) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etbuffalomale.getHint().toString());
            getTargetView(R.id.cvBufMale);
            etbuffalomale.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etBuffalofemale.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etBuffalofemale.getHint().toString());
            getTargetView(R.id.cvBufFemale);
            etBuffalofemale.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etCowsMale.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etCowsMale.getHint().toString());
            getTargetView(R.id.cvCowMale);
            etCowsMale.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etCowFemale.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etCowFemale.getHint().toString());
            getTargetView(R.id.cvCowFemale);
            etCowFemale.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(MilchAnimalBuffaloCount.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, MilchAnimalBuffaloCount.getHint().toString());
            getTargetView(R.id.cvMilchAnimalBuffaloCount);
            MilchAnimalBuffaloCount.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (Integer.parseInt(MilchAnimalBuffaloCount.getText().toString()) > Integer.parseInt(etBuffalofemale.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                    .setTitle("Note")
                    .setMessage("Milch Buffaloes Count should be less than or equal to Female Buffaloes Count.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getTargetView(R.id.cvMilchAnimalBuffaloCount);
                            MilchAnimalBuffaloCount.requestFocus();
                            HFAUtils.showKeyboard(activity);
                        }
                    })
                    .show();
        } else if (TextUtils.isEmpty(etMilchAnimalCows.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etMilchAnimalCows.getHint().toString());
            getTargetView(R.id.cvMilchAnimalCows);
            etMilchAnimalCows.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (Integer.parseInt(etMilchAnimalCows.getText().toString()) > Integer.parseInt(etCowFemale.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                    .setTitle("Note")
                    .setMessage("Milch Cows Count should be less than or equal to Female Cows Count.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getTargetView(R.id.cvMilchAnimalCows);
                            etMilchAnimalCows.requestFocus();
                            HFAUtils.showKeyboard(activity);
                        }
                    })
                    .show();
        } else if (((Integer.parseInt(etbuffalomale.getText().toString()) + Integer.parseInt(etBuffalofemale.getText().toString()) + Integer.parseInt(MilchAnimalBuffaloCount.getText().toString()) + Integer.parseInt(etCowsMale.getText().toString()) + Integer.parseInt(etCowFemale.getText().toString()) + Integer.parseInt(etMilchAnimalCows.getText().toString())) <= 0) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {

            new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                    .setTitle("Note")
                    .setMessage("\u0c2e\u0c40\u0c30\u0c41 \u0c15\u0c28\u0c40\u0c38\u0c02 \u0c12\u0c15\u0c1f\u0c3f \u0c32\u0c47\u0c26\u0c3e \u0c05\u0c02\u0c24\u0c15\u0c02\u0c1f\u0c47 \u0c0e\u0c15\u0c4d\u0c15\u0c41\u0c35 \u0c06\u0c35\u0c41\u0c32\u0c41 \u0c32\u0c47\u0c26\u0c3e \u0c17\u0c47\u0c26\u0c46\u0c32\u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c3e\u0c32\u0c3f \u0c0e\u0c02\u0c26\u0c41\u0c15\u0c02\u0c1f\u0c47 \u0c2e\u0c40\u0c30\u0c41 \u0c06\u0c2e\u0c46\u0c15\u0c41 \u0c06\u0c35\u0c41\u0c32\u0c41 \u0c32\u0c47\u0c26\u0c3e \u0c17\u0c47\u0c26\u0c46\u0c32\u0c41 \u0c09\u0c28\u0c4d\u0c28\u0c3e\u0c2f\u0c28\u0c3f \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c41")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(FarmerDataCollectionActivity.this, FarmerDataCollectionActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtras(getIntent());
                            startActivity(intent);
                        }
                    })
                    .show();

        } else if (TextUtils.isEmpty(etBuffaloMilkPotential.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etBuffaloMilkPotential.getHint().toString());
            getTargetView(R.id.cvBufMilkPotential);
            etBuffaloMilkPotential.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etCowMilkPotential.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etCowMilkPotential.getHint().toString());
            getTargetView(R.id.cvCowMilkPotential);
            etCowMilkPotential.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(tvPreviousMilkVendor.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, tvPreviousMilkVendor.getHint().toString());
            getTargetView(R.id.cvMilkVendor);
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etNoOfLitersPoured.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etNoOfLitersPoured.getHint().toString());
            getTargetView(R.id.cvCowMilkLtrsPoured);
            etNoOfLitersPoured.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etBankIfsc.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etBankIfsc.getHint().toString());
            getTargetView(R.id.cvBankIfsc);
            etBankIfsc.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (!HFAUtils.isIfscCodeValid(etBankIfsc.getText().toString().trim()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, "Enter Valid Bank IFSC Code");
            getTargetView(R.id.cvBankIfsc);
            etBankIfsc.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etBankAcNo.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etBankAcNo.getHint().toString());
            getTargetView(R.id.cvBankAcNo);
            etBankAcNo.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etReBankAcNo.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, etReBankAcNo.getHint().toString());
            getTargetView(R.id.cvReBankAcNo);
            etReBankAcNo.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (!etReBankAcNo.getText().toString().trim().equalsIgnoreCase(etBankAcNo.getText().toString().trim()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, "Confirm Bank A/c No Should be Same");
            getTargetView(R.id.cvReBankAcNo);
            etReBankAcNo.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(tvPinCode.getText().toString()) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            HFAUtils.showToast(this, tvPinCode.getHint().toString());
            getTargetView(R.id.cvPincode);
            tvPinCode.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (!((tvPinCode.getText().toString().trim().startsWith("5") && tvPinCode.getText().toString().length() == 6) || chAnimalAvailability.getCheckedChipId() != R.id.chipYes)) {
            HFAUtils.showToast(this, "Please Enter Valid Pincode");
            getTargetView(R.id.cvPincode);
            tvPinCode.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(passBookImageBase64) && chAnimalAvailability.getCheckedChipId() == R.id.chipYes) {
            // This branch shows only a toast; it does not scroll and does not focus any field.
            HFAUtils.showToast(this, "Please Capture Farmer Bank Pass Book Photograph");
        } else {
            // All checks passed. Submission waits for biometric authentication, whose result comes
            // back under REQUEST_BIOMETRIC.
            new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                    .setTitle("Note")
                    .setMessage("Please Take Farmer's Bio Auth to complete his Data collection")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // DeviceSelection receives the trimmed Aadhaar number and
                            // EKYCConstants.BIO. Its result comes back to onActivityResult under
                            // REQUEST_BIOMETRIC.
                            Intent intent = new Intent(FarmerDataCollectionActivity.this, DeviceSelection.class);
                            intent.putExtra("AADHAAR_NO", tvAsstSecAadhaar.getText().toString().trim());
                            intent.putExtra("1234", EKYCConstants.BIO);
                            startActivityForResult(intent, EKYCConstants.REQUEST_BIOMETRIC);
                        }
                    })
                    .show();
        }
    }

    /**
     * Passes a focus request up the view tree from the card's parent, so a scrolling ancestor can
     * bring the card into view; the card itself does not take input focus. The id must exist in
     * the current layout, since findViewById would otherwise return null and getParent would
     * throw.
     */
    private void getTargetView(int targetId) {

        View targetView = findViewById(targetId);

        targetView.getParent().requestChildFocus(targetView, targetView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, so only logout has an effect and no item reaches the
        // default handling.
        if (item.getItemId() == R.id.logout) {
            showLogoutDialog();
        }
        return true;

    }

    /**
     * Yes clears stored preferences, opens LoginActivity as a new task with the back stack
     * cleared, and finishes this screen. No has a null listener, so it only closes the dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources()
                        .getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();

    }

    /**
     * Resets only the bank fields, the pass book photo and the animal section. Aadhaar, name,
     * mobile, vendor, caste, litres and the migration choice keep their values. Emptying
     * etBankIfsc runs its watcher, which drops bankIfscResponse, and clearing the animal chip runs
     * that group's cleared branch.
     */
    private void clearAll() {
        etBankIfsc.setText("");
        etBankName.setText("");
        etBankBranch.setText("");
        etBankAcNo.setText("");
        etPancard.setText("");
        tvPinCode.setText("");
        etReBankAcNo.setText("");
        passBookImage.setImageBitmap(null);
        passBookImageBase64 = "";
        etbuffalomale.setText("");
        etBuffalofemale.setText("");
        etCowsMale.setText("");
        etCowFemale.setText("");
        MilchAnimalBuffaloCount.setText("");
        etMilchAnimalCows.setText("");
        etBuffaloMilkPotential.setText("");
        etCowMilkPotential.setText("");

        etbuffalomale.setEnabled(true);
        etBuffalofemale.setEnabled(true);
        etCowsMale.setEnabled(true);
        etCowFemale.setEnabled(true);
        MilchAnimalBuffaloCount.setEnabled(true);
        etMilchAnimalCows.setEnabled(true);
        etBuffaloMilkPotential.setEnabled(true);
        etCowMilkPotential.setEnabled(true);
        chAnimalAvailability.clearCheck();

    }

    /**
     * Fetches the bank for the IFSC code in the request. A true flag stores the whole result in
     * bankIfscResponse for the MICR code at submit, then fills and locks the bank name and branch
     * from its first entry. A false flag empties and unlocks both fields and shows the server
     * message.
     */
    private void getBankDetails(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getFarmerBankDetails(request).enqueue(new Callback<BankDetailsResponse>() {
                @Override
                public void onResponse(Call<BankDetailsResponse> call, Response<BankDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            bankIfscResponse = response.body().getResult();
                            etBankName.setText(response.body().getResult().get(0).getBANK());
                            etBankName.setEnabled(false);
                            etBankBranch.setText(response.body().getResult().get(0).getBRANCH());
                            etBankBranch.setEnabled(false);
                        } else {
                            // bankIfscResponse was already dropped when the code changed. The
                            // visible fields are reset.
                            etBankBranch.setText("");
                            etBankName.setText("");

                            etBankName.setEnabled(true);
                            etBankBranch.setEnabled(true);

                            HFAUtils.showToast(activity, response.body().getMessage());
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
                public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout repeats the lookup for the code that was in the request, the
                        // one typed when it started.
                        getBankDetails(request);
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
     * Asks whether the Aadhaar in the request is already registered. A true flag shows that record
     * through showBottomSheetDialog. A false flag goes on to getFarmerDetails for the same Aadhaar
     * and the login's cluster, so this path prefills only numbers that are not yet registered.
     */
    private void getFarmerRegStatus(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getFarmerRegistrationStatus(request).enqueue(new Callback<FarmerStatusResponse>() {
                @Override
                public void onResponse(Call<FarmerStatusResponse> call, Response<FarmerStatusResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            // Only the first status entry is shown.
                            showBottomSheetDialog(response.body().getResult().get(0));
                        } else {
                            MastersRequest requestMaster = new MastersRequest();
                            requestMaster.setUidNum(request.getUidNum());
                            requestMaster.setClusterId(loginResponse.getCLUSTERID());
                            getFarmerDetails(requestMaster);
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
                public void onFailure(Call<FarmerStatusResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getFarmerRegStatus(request);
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
     * Shows a full-screen dialog, which back cannot dismiss, listing the given record's farmer,
     * bank and animal details. Most labels append the value to the TextView's own hint, so the
     * hint serves as the caption. Both buttons empty the Aadhaar field, close the dialog and
     * refocus the field so another number can be entered.
     */
    public void showBottomSheetDialog(com.ap.japapv.model.farmers.Result farmers) {

        mBottomSheetDialog = new Dialog(activity, R.style.DialogFullscreen);
        mBottomSheetDialog.setCancelable(false);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_farmer_registered_details, null);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

        btn_dialog_bottom_sheet_ok = view.findViewById(R.id.btn_dialog_bottom_sheet_ok);


        MaterialButton btn_dialog_bottom_sheet_cancel = view.findViewById(R.id.btn_dialog_bottom_sheet_cancel);


        tvTitle = view.findViewById(R.id.tvTitle);
        tvPromoterName = view.findViewById(R.id.tvFarmerName);
        tvBankPincode = view.findViewById(R.id.tvBankPincode);
        tvCareOf = view.findViewById(R.id.tvCareOf);
        tvAge = view.findViewById(R.id.tvAge);
        tvAadhaar = view.findViewById(R.id.tvAadhaar);
        tvMobile = view.findViewById(R.id.tvMobile);
        tvFatherOrSpouseMobile = view.findViewById(R.id.tvFatherOrSpouseMobile);
        tvFatherOrSpouseAadhar = view.findViewById(R.id.tvFatherOrSpouseAadhar);
        tvEdducation = view.findViewById(R.id.tvEdducation);
        tvBankAcNo = view.findViewById(R.id.tvBankAcNo);
        tvBankIfsc = view.findViewById(R.id.tvBankIfsc);
        tvBankName = view.findViewById(R.id.tvBankName);
        tvBankBranch = view.findViewById(R.id.tvBankBranch);
        tvAddress = view.findViewById(R.id.tvAddress);

        tv_buffalomale = view.findViewById(R.id.tv_buffalomale);
        tv_buffalofemale = view.findViewById(R.id.tv_buffalofemale);
        tvMilchBuffalo = view.findViewById(R.id.tvMilchBuffalo);
        tv_cowmale = view.findViewById(R.id.tv_cowmale);
        tv_cowfemale = view.findViewById(R.id.tv_cowfemale);
        tvMilchCow = view.findViewById(R.id.tvMilchCow);


        rlConfirmation = view.findViewById(R.id.rlConfirmation);

        tvAadhaar.setTransformationMethod(new ChangeTransformationMethod());
        tvFatherOrSpouseAadhar.setTransformationMethod(new ChangeTransformationMethod());


        tvPromoterName.setText(tvPromoterName.getHint().toString() + farmers.getFARMERNAME());

        if (!TextUtils.isEmpty(farmers.getPANCARD())) {
            // The tvEdducation label shows the PAN number, or Not Available when there is none.
            tvEdducation.setText(tvEdducation.getHint().toString() + farmers.getPANCARD());
        } else {
            tvEdducation.setText(tvEdducation.getHint().toString() + "Not Available");
        }


        tvCareOf.setText(tvCareOf.getHint().toString() + farmers.getFARMER_CODE());
        tvAadhaar.setText(farmers.getUIDNUM());

        tvMobile.setText(farmers.getMOBILENUMBER());


        tvBankAcNo.setText(tvBankAcNo.getHint().toString() + farmers.getACCOUNTNUMBER());

        tvBankIfsc.setText(tvBankIfsc.getHint().toString() + farmers.getIFSCCODE());
        tvBankName.setText(tvBankName.getHint().toString() + farmers.getBANKNAME());
        tvBankBranch.setText(tvBankBranch.getHint().toString() + farmers.getBANKBRANCH());
        tvBankPincode.setText(tvBankPincode.getHint().toString() + farmers.getBANKPINCODE());



        // Each empty animal count shows NA after its caption.
        if (!TextUtils.isEmpty(farmers.getNOOFBUFFALOMALE())) {
            tv_buffalomale.setText(tv_buffalomale.getHint().toString() + farmers.getNOOFBUFFALOMALE());
        } else {
            tv_buffalomale.setText(tv_buffalomale.getHint().toString() + "NA");
        }
        if (!TextUtils.isEmpty(farmers.getNOOFBUFFALOFEMALE())) {
            tv_buffalofemale.setText(tv_buffalofemale.getHint().toString() + farmers.getNOOFBUFFALOFEMALE());
        } else {
            tv_buffalofemale.setText(tv_buffalofemale.getHint().toString() + "NA");
        }
        if (!TextUtils.isEmpty(farmers.getNOOFWHITECATTLEMALE())) {
            tv_cowmale.setText(tv_cowmale.getHint().toString() + farmers.getNOOFWHITECATTLEMALE());
        } else {
            tv_cowmale.setText(tv_cowmale.getHint().toString() + "NA");
        }
        if (!TextUtils.isEmpty(farmers.getNOOFWHITECALLTEFEMALE())) {
            tv_cowfemale.setText(tv_cowfemale.getHint().toString() + farmers.getNOOFWHITECALLTEFEMALE());
        } else {
            tv_cowfemale.setText(tv_cowfemale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(farmers.getNOOFMILCHANIMALSBUFFALO())) {
            tvMilchBuffalo.setText(tvMilchBuffalo.getHint().toString() + farmers.getNOOFMILCHANIMALSBUFFALO());
        } else {
            tvMilchBuffalo.setText(tvMilchBuffalo.getHint().toString() + "NA");
        }
        if (!TextUtils.isEmpty(farmers.getNOOFMILCHANIMALSCOW())) {
            tvMilchCow.setText(tvMilchCow.getHint().toString() + farmers.getNOOFMILCHANIMALSCOW());
        } else {
            tvMilchCow.setText(tvMilchCow.getHint().toString() + "NA");
        }


        // tvCareOf was already set above; an empty farmer code now hides it instead.
        if (!TextUtils.isEmpty(farmers.getFARMER_CODE())) {
            tvCareOf.setText(tvCareOf.getHint().toString() + farmers.getFARMER_CODE());
        } else {

            tvCareOf.setVisibility(View.GONE);
        }

        // A non-empty status replaces the title; otherwise the title shows its own hint.
        if (!TextUtils.isEmpty(farmers.getSTATUS())) {
            tvTitle.setText(farmers.getSTATUS());
        } else {
            tvTitle.setText(tvTitle.getHint().toString());
        }

        // Village, RBK, mandal and district each go on their own line, each followed by a line
        // break.
        String FinalAdd = "Village : " + farmers.getVILLAGENAME() + "\n" + "RBK Name : " + farmers.getRBKNAME() +
                "\n" + "Mandal : " + farmers.getMANDALNAME() + "\n" + "District : " + farmers.getDISTRICT() + "\n";
        tvAddress.setText(FinalAdd);


        btn_dialog_bottom_sheet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the Aadhaar text runs its watcher, which does nothing below 12
                // characters.
                tvAsstSecAadhaar.setText("");
                mBottomSheetDialog.dismiss();
                tvAsstSecAadhaar.requestFocus();
                HFAUtils.showKeyboard(activity);
            }
        });

        btn_dialog_bottom_sheet_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAsstSecAadhaar.setText("");
                mBottomSheetDialog.dismiss();
                tvAsstSecAadhaar.requestFocus();
                HFAUtils.showKeyboard(activity);
            }
        });
    }

    /**
     * Starts a camera app with the given request code. The camera writes its full-size output to a
     * new file from createImageFile, shared through a FileProvider Uri. If no camera app resolves,
     * nothing happens. If the file cannot be made, its error message is shown as a toast and no
     * camera starts.
     */
    private void dispatchCaptureImageIntent(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.ap.japapv.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    /**
     * Creates an empty .jpg in the app's external pictures directory, with a name that starts with
     * IMAGE_ and the current time. Its path is stored in currentImagePath for the result handler.
     * createTempFile adds a random part to the prefix, so two calls within one second still get
     * distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMAGE_" + timeStamp;

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Decodes the file and re-encodes it as JPEG at quality 100, then returns Base64 text made
     * with Base64.DEFAULT, which inserts line breaks. Returns empty text when the file is missing,
     * has zero length or cannot be decoded; only the last case shows a toast.
     */
    public String getBase64Image(File imageFile) {

        if (imageFile.exists() && imageFile.length() > 0) {
            String imageEncoded = "";

            // Decode the file into bitmap using BitmapFactory class
            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile.getAbsolutePath()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            if (bitmap != null) {
                // Initialize a new ByteArrayOutputStream class
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                // Compress the bitmap to jpeg format
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                /*
                Encode a byte array into a Base64 String
                    byte[] array - byte array to be encoded into a Base64 String
                    int flags - various flags controlling the Base64 encoding
                        Base64.DEFAULT - default encoding
                        Base64.NO_PADDING - Encoder does not add padding
                        Base64.NO_WRAP - Encoder does not insert any line breaks
                        Base64.URL_SAFE - URL and filename safe
                 */
                byte[] imageArray = baos.toByteArray();
                imageEncoded = Base64.encodeToString(imageArray, Base64.DEFAULT);
                return imageEncoded;
            } else {
                Toast.makeText(activity, "File is Empty", Toast.LENGTH_SHORT).show();
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Reads the image at the given path and scales it to fit within 816 by 612 pixels, keeping its
     * aspect ratio. It then turns the image as its EXIF orientation says and writes it as JPEG at
     * quality 80 to a new file from getFilename, returning that path. The image is decoded twice:
     * first bounds only, then a subsampled bitmap drawn scaled onto a canvas of the target size.
     */
    public String compressImage(String imageUri) {

        String filePath = getRealPathFromURI(imageUri);
        // Shows the resolved path as a toast, and the original height and width below, on every
        // call.
        HFAUtils.showToast(activity, "filepath : " + filePath);

        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

        HFAUtils.showToast(activity, "actual height : " + actualHeight);
        HFAUtils.showToast(activity, "actual width : " + actualWidth);

//      max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 612.0f;
        float maxWidth = 816.0f;
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }
//      setting inSampleSize value allows to load a scaled down version of the original image
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//      this options allows android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
//          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        // After the subsampled decode, options.outWidth and outHeight hold the decoded size, so
        // these ratios scale that bitmap to the target. In the 1632 by 612 example, sample size 2
        // decodes 816 by 306, giving ratios of 1.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // The scale is applied about the canvas centre and the bitmap is drawn centred on it, so
        // the image stays centred whatever the ratios are.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);
            // The three ROTATE orientations say the image must be turned 90, 180 or 270 degrees.
            // Any other value leaves the matrix empty and the image unrotated.
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }
            // createBitmap with the rotation matrix returns a new bitmap. A 90 or 270 degree turn
            // swaps width and height, so 816 by 306 becomes 306 by 816.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(),
                    matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        String filename = getFilename();
        try {
            // The scaled and turned bitmap is written at JPEG quality 80 to the path from
            // getFilename.
            out = new FileOutputStream(filename);

//          write the compressed bitmap at the destination specified by filename.

            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return filename;

    }

    /**
     * Builds a path under MyFolder/Images in external storage, making the folders if they are
     * absent. The file is named by the current time in milliseconds. The path is only named here;
     * the file itself is not created.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "MyFolder/Images");
        if (!file.exists()) {
            file.mkdirs();
        }
        return (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");

    }

    /**
     * Parses the string as a Uri and queries the content resolver with it. With no cursor, the
     * Uri's own path is returned; otherwise the DATA column of the first row is returned.
     */
    private String getRealPathFromURI(String contentURI) {
        Uri contentUri = Uri.parse(contentURI);
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            return cursor.getString(index);
        }
    }

    /**
     * Picks a whole-number subsampling factor from the bounds in options. It starts from the
     * smaller of the rounded height and width ratios, then raises it until the decoded pixel count
     * is at most twice the requested count. Example: 1632 by 612 to 816 by 306 gives ratios of 2
     * and 2, so 2; 998784 pixels over 4 is 249696, within the cap of 499392, so 2 is returned.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;

//        We completely need 2 reqd pixels for 1 pixel of our image
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Loads the family members for the citizen's Aadhaar and cluster into listview. An empty or
     * null list, or a false flag, shows the server message. OK then returns to MainActivity and
     * finishes this screen, so the form is not used without members.
     */
    private void getFarmersList(MastersRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getFamilyMembersList(request).enqueue(new Callback<FamilyMembersResponse>() {
                @Override
                public void onResponse(Call<FamilyMembersResponse> call, Response<FamilyMembersResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());

                        if (response.body().getSuccess()) {

                            // The server's list replaces familyMembersList and may be null; the
                            // condition below treats null the same as empty.
                            familyMembersList = response.body().getResult();

                            if (familyMembersList != null && familyMembersList.size() > 0) {

                                FamilyMembersAdapter adapter = new FamilyMembersAdapter(FarmerDataCollectionActivity.this, familyMembersList);
                                listview.setAdapter(adapter);
                                // getListViewSize must run after setAdapter, since it measures the
                                // rows through that adapter.
                                getListViewSize(listview);
                            } else {
                                // Reached when the result is empty or null. A null result is
                                // replaced by an empty list.
                                familyMembersList = new ArrayList<>();

                                new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                        .setTitle("Note")
                                        .setMessage(response.body().getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(activity, MainActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            familyMembersList.clear();

                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(activity, MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    })
                                    .show();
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
                public void onFailure(Call<FamilyMembersResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getFarmersList(request);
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
     * Sets the list's height to the sum of all row heights plus the dividers between rows, so
     * every row is laid out at once. Example: three rows of 100 pixels with 2-pixel dividers give
     * 300 + 2 × 2 = 304. With no adapter the height is left unchanged.
     */
    public static void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        // sum the measured heights of all list items
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            // Measuring with UNSPECIFIED gives each row its natural height.
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
        // print height of adapter on log
        Log.i("height of listItem:", String.valueOf(totalHeight));
    }

    /**
     * Called by FamilyMembersAdapter when a member is chosen. Setting the Aadhaar text runs its
     * watcher, so a 12-digit number that passes the checks starts getFarmerDetails at once. A null
     * result still sets the flag but leaves the Aadhaar field as it was.
     */
    @Override
    public void onHandleSelection(int position, com.ap.japapv.model.family_members.Result result) {
        isFamilyMemberSelected = true;
        if (result != null) {
            tvAsstSecAadhaar.setText(result.getUIDNUM());
            tvAsstSecAadhaar.setEnabled(false);

        }

    }

    /**
     * Fetches the vendor list on each tap of the vendor card and opens the type 3 dialog when the
     * list has entries. An empty or null list does nothing. A false flag clears the old list and
     * shows the server message.
     */
    private void getMilkVendorsList() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getMilkVendorsList().enqueue(new Callback<PreviousMilkVendorResponse>() {
                @Override
                public void onResponse(Call<PreviousMilkVendorResponse> call, Response<PreviousMilkVendorResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            vendorsList = response.body().getResult();
                            if (vendorsList != null && vendorsList.size() > 0) {
                                showDialogWithList(3);
                            }
                        } else {
                            vendorsList.clear();
                            HFAUtils.showToast(activity, response.body().getMessage());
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
                public void onFailure(Call<PreviousMilkVendorResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getMilkVendorsList();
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
     * Works like getMilkVendorsList, but fills casteList and opens the type 4 dialog.
     */
    private void getcasteList() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getcasteList().enqueue(new Callback<PreviousMilkVendorResponse>() {
                @Override
                public void onResponse(Call<PreviousMilkVendorResponse> call, Response<PreviousMilkVendorResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            casteList = response.body().getResult();
                            if (casteList != null && casteList.size() > 0) {
                                showDialogWithList(4);
                            }
                        } else {
                            casteList.clear();
                            HFAUtils.showToast(activity, response.body().getMessage());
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
                public void onFailure(Call<PreviousMilkVendorResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getcasteList();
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
     * Opens a rounded selection dialog: type 3 lists vendors and type 4 lists castes. The search
     * box is hidden. Any exception while building the dialog is only printed, and no dialog
     * appears.
     */
    private void showDialogWithList(final int type) {
        final Dialog dialog;
        TextView dialog_title;
        try {
            dialog = new Dialog(activity, R.style.RoundedCornerDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_with_list);
            dialog_title = dialog.findViewById(R.id.tv_selecion_header);
            Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
            // Keeps the activity's soft keyboard hidden. The setting is made on the activity
            // window, so it stays after the dialog closes.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            EditText et_search = dialog.findViewById(R.id.et_search);
            et_search.setVisibility(View.GONE);
            lv_data = dialog.findViewById(R.id.list_selection);


            if (type == 3) {
                dialog_title.setText("Select Verified Officer Name");
                MilkVendorsAdapter dialogAdapter = new MilkVendorsAdapter(activity);
                dialogAdapter.addAll(vendorsList);
                lv_data.setAdapter(dialogAdapter);

                lv_data.setOnItemClickListener((parent, itemView, position, id) -> {

                    // The parent check and the position bound limit the handler to this dialog's
                    // own rows.
                    if (parent == lv_data) {
                        if (position < parent.getCount()) {
                            Log.d("Selected_Position", String.valueOf(position));
                            com.ap.japapv.model.responses.previous_milk.Result vendorResult = (com.ap.japapv.model.responses.previous_milk.Result) parent.getItemAtPosition(position);
                            selectedVendorName = vendorResult.getVendorName();
                            selectedVendorID = vendorResult.getVendorId();
                            tvPreviousMilkVendor.setText(selectedVendorName);
                            // A vendor id of "0" fixes litres at 0 and locks the field. Any other
                            // id empties the field and unlocks it for entry.
                            if (selectedVendorID.equalsIgnoreCase("0")) {
                                etNoOfLitersPoured.setText("0");
                                etNoOfLitersPoured.setEnabled(false);
                            } else {
                                etNoOfLitersPoured.setText("");
                                etNoOfLitersPoured.setEnabled(true);
                            }

                            dialog.cancel();
                        }
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }

            if (type == 4) {
                dialog_title.setText("Select Caste");
                CasteVendorsAdapter dialogAdapter = new CasteVendorsAdapter(activity);
                dialogAdapter.addAll(casteList);
                lv_data.setAdapter(dialogAdapter);

                lv_data.setOnItemClickListener((parent, itemView, position, id) -> {

                    if (parent == lv_data) {
                        if (position < parent.getCount()) {
                            Log.d("Selected_Position", String.valueOf(position));
                            com.ap.japapv.model.responses.previous_milk.Result vendorResult = (com.ap.japapv.model.responses.previous_milk.Result) parent.getItemAtPosition(position);
                            // Caste rows use the same previous_milk Result type and read its caste
                            // name and id getters.
                            selectedcasteName = vendorResult.getCaste();
                            selectedcasteID = vendorResult.getCasteid();
                            tvcaste.setText(selectedcasteName);

                            dialog.cancel();
                        }
                    }
                });
                HFAUtils.hideKeyboard(activity);
            }


            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {
            System.out.print("Exception.........." + e.getMessage());
        }

    }


    /**
     * Prepares an output target and starts the camera under
     * TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_PRIME_ONE. On Android 10 and above it inserts a JPEG
     * entry under DCIM/JPVOLUNTEER_APP through MediaStore and gives the camera that Uri. Below
     * that it creates an empty file in a JPVOLUNTEER_APP folder on external storage. An
     * IOException is printed and no camera starts.
     */
    private void capturePassBookImage() {
        try {
            String fileName = generateFileName();
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver = getContentResolver();
                contentValues = new ContentValues();

                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/JPVOLUNTEER_APP");
                contentValues.put(MediaStore.MediaColumns.TITLE, fileName);
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                tempUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues);
                Log.e("filename: ", fileName);
                Log.e("mUri: ", tempUri.toString());

                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // photoFile uses the same folder and file name as the MediaStore entry, plus
                    // .jpg, so the result handler can read the photo back by path.
                    File directoryPath = new File("/storage/emulated/0/DCIM/JPVOLUNTEER_APP/");

                    if (directoryPath.exists() || directoryPath.mkdir()) {
                        String file_path = "/storage/emulated/0/DCIM/JPVOLUNTEER_APP/" + fileName + ".jpg";
                        photoFile = new File(file_path);
                    }
                }

            } else {
                // Below Android 10 the folder is made directly in external storage. This write
                // depends on the storage permission that the pass book tap checks before calling
                // this method.
                File imageStorageDir = new File(Environment.getExternalStorageDirectory(), "JPVOLUNTEER_APP");
                if (!imageStorageDir.isDirectory()) {
                    imageStorageDir.mkdirs();
                }

                if (!imageStorageDir.exists()) {
                    imageStorageDir.mkdirs();

                }

                // The file is named by the current time in milliseconds and created empty before
                // the camera writes to it.
                photoFile = new File(imageStorageDir.getPath() + "/" + System.currentTimeMillis() + ".jpg");
                photoFile.getParentFile().mkdirs();
                photoFile.createNewFile();
                Log.e("photoFile", "" + photoFile);

                tempUri = Uri.fromFile(photoFile);
            }
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri photoURI = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.ap.japapv.provider", photoFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

            } else {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            }
            // The result goes to onActivityResult, which compresses photoFile. On Android 10 and
            // above that file must be where MediaStore placed the photo.
            startActivityForResult(cameraIntent, TOP_CAMERA_CAPTURE_IMAGE_REQUEST_CODE_PRIME_ONE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a name from the current date and time to the second, separated by hyphens. It is used
     * as the MediaStore title and display name and, on Android 10 and above, as photoFile's base
     * name.
     */
    private String generateFileName() {
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));

        return timeStamp.replace(" ", "");
    }
}
