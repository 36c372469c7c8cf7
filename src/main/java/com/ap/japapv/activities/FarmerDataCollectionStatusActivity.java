/*
 * Lets a logged-in user look up a farmer's registration status and submit a farmer's bank details
 * with a pass book photo. The lookup key is either a 12-digit Aadhaar number or an 8-character
 * registration number. Typing the full key calls getFarmerRegStatus, which shows the first result
 * in a full-screen dialog. Typing an 11-character IFSC code calls getBankDetails, which fills the
 * bank name and branch and keeps the matched records for the MICR code. Submit runs isFieldsValid,
 * which stops at the first bad field and otherwise builds a FarmerRegistrationRequest for
 * submitDetails; the photo goes camera to file, through compressImage, and into
 * passBookImageBase64, which validation requires. Each network call shows a progress dialog,
 * checks the server's success flag, and on status 401, 403 or 0 clears the stored session and
 * restarts at LoginActivity.
 */
package com.ap.japapv.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ap.japapv.model.farmers.FarmerStatusResponse;
import com.ap.japapv.model.requests.FarmerRegistrationRequest;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.model.responses.TrainingResponse;
import com.ap.japapv.model.responses.bank.BankDetailsResponse;
import com.ap.japapv.model.responses.bank.Result;
import com.ap.japapv.model.responses.farmer.FarmerDetailsResponse;
import com.ap.japapv.utils.ChangeTransformationMethod;
import com.ap.japapv.utils.HFAUtils;
import com.ap.japapv.utils.Preferences;
import com.ap.japapv.utils.SPSProgressDialog;
import com.ap.japapv.utils.Verhoeff;
import com.ap.japapv.webservices.ApiCall;
import com.ap.japapv.webservices.RestAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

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

public class FarmerDataCollectionStatusActivity extends AppCompatActivity {

    private static final String TAG = "FarmerDataCollectionStatusActivity";

    /**
     * Passed to startActivityForResult when the pass book card is tapped, and matched again in
     * onActivityResult, so both places must keep the same value or the captured photo is ignored.
     */
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE = 100;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 101;
    /**
     * Request code sent with the camera and storage permission request made from the pass book
     * card's click listener.
     */
    public static final int REQUEST_CODE_PERMISSIONS = 1;
    public static final int REQUEST_CODE_CAPTURE_IMAGE = 2;

    RelativeLayout rlConfirmation;
    Button submit;
    @BindView(R.id.btnSubmit)
    MaterialButton btnSubmit;

    /**
     * Holds the same object as this, so anonymous listeners and Retrofit callbacks can pass the
     * activity as a Context without writing the outer-class qualifier.
     */
    FarmerDataCollectionStatusActivity activity;
    /**
     * Read once in onCreate from Preferences and kept for the activity's life. It supplies the
     * secretariat and village shown on screen and their codes, and at submit time the user UID,
     * district and mandal; clearAll reads it again to restore the two names.
     */
    com.ap.japapv.model.newresponses.otpverify.Result loginResponse;
    /**
     * Written by createImageFile just before the camera starts. The camera writes into the file
     * named in EXTRA_OUTPUT instead of returning the image, so onActivityResult has only this path
     * to find the photo.
     */
    private String currentImagePath = "";
    private String profileBase64 = "";
    String transactionId;
    String lat = "";
    String lng = "";
    /**
     * Stays empty until a photo has been captured and encoded. isFieldsValid refuses to submit
     * while it is empty, and clearAll empties it again after a successful submission.
     */
    private String passBookImageBase64 = "";
    String attendanceType1 = "";
    Toolbar toolbar;
    /**
     * Reset to null on every IFSC edit and set only by a successful getBankDetails response, so a
     * non-null list always belongs to the code currently typed. isFieldsValid reads the MICR code
     * from its first record.
     */
    private List<Result> bankIfscResponse;
    private List<com.ap.japapv.model.responses.farmer.Result> farmerDetails;
    private Button btnGetDetails;
    private Dialog dg;
    private Button btn_dialog_bottom_sheet_ok;
    private TextView tvTitle, tvPromoterName, tvBankIfsc, tvBankPincode, tvCareOf, tvAge, tvAadhaar, tvMobile, tvFatherOrSpouseMobile, tvFatherOrSpouseAadhar, tvEdducation, tvAddress;
    private TextView tvBankAcNo, tvBankName, tvBankBranch;
    private TextView tv_buffalomale, tv_buffalofemale, tvMilchBuffalo, tv_cowmale, tv_cowfemale, tvMilchCow;

    @BindView(R.id.cvBankAcNo)
    CardView cvBankAcNo;

    @BindView(R.id.cvVillage)
    CardView cvVillage;
    @BindView(R.id.cvAsstSecName)
    CardView cvAsstSecName;
    @BindView(R.id.cvMobile)
    CardView cvMobile;
    @BindView(R.id.cvBankIfsc)
    CardView cvBankIfsc;
    @BindView(R.id.cvPincode)
    CardView cvPincode;

    @BindView(R.id.etBankAcNo)
    EditText etBankAcNo;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.tvAsstSecName)
    EditText tvAsstSecName;
    @BindView(R.id.tvRbk)
    TextView tvRbk;
    @BindView(R.id.cvRbk)
    CardView cvRbk;

    @BindView(R.id.tvVillage)
    TextView tvVillage;

    @BindView(R.id.etBankIfsc)
    EditText etBankIfsc;
    @BindView(R.id.passBookImage)
    ImageView passBookImage;
    @BindView(R.id.llBankPassBook)
    LinearLayout llBankPassBook;

    @BindView(R.id.tvPinCode)
    EditText tvPinCode;

    @BindView(R.id.cvRegNo)
    CardView cvRegNo;
    @BindView(R.id.tvRegNo)
    EditText tvRegNo;

    @BindView(R.id.cvAsstSecAadhaar)
    CardView cvAsstSecAadhaar;
    @BindView(R.id.tvAsstSecAadhaar)
    EditText tvAsstSecAadhaar;

    @BindView(R.id.chGroupSelection)
    ChipGroup chGroupSelection;

    @BindView(R.id.etBankBranch)
    EditText etBankBranch;

    @BindView(R.id.etBankName)
    EditText etBankName;

    @BindView(R.id.etPancard)
    EditText etPancard;

    /**
     * Replaced by each call to showBottomSheetDialog; the dialog's buttons dismiss through this
     * field, so they close the most recently shown dialog.
     */
    private Dialog mBottomSheetDialog;

    Activity mActivity;
    private List<com.ap.japapv.model.responses.rbks.Result> rbksList = new ArrayList<>();
    private List<com.ap.japapv.model.responses.villages.Result> villagesList = new ArrayList<>();
    private List<com.ap.japapv.model.responses.routes.Result> routesList = new ArrayList<>();
    private String selectedRBKName = "";
    private String selectedRBKCode = "";
    private String selectedQualification = "";
    private String selectedVillageName = "";
    private String selectedVillageCode = "";
    private String selectedRouteName = "";
    private String selectedRouteCode = "";
    private String selectedNetwork = "";
    private String selectedGenderType = "";
    private String selectedDesignation = "";
    private String selectedDesignationCode = "";
    private String showDateFormat = "";
    private List<com.ap.japapv.model.responses.qualifications.Result> qualificationsList = new ArrayList<>();
    private String selectedQualificationName = "";
    private String selectedQualificationCode = "";
    private ListView lv_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_data_collection_status);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Farmer Data Collection Status");
        // Must follow setContentView and come before any bound view is touched: tvRbk, tvVillage
        // and the other @BindView fields are null until this call.
        ButterKnife.bind(this);
        activity = this;
        // The stored login fills the secretariat and village for the whole screen; nothing here
        // lets the user pick them, and their codes go straight into the submit request.
        loginResponse = Preferences.getIns().getLoginResponse(activity);
        tvRbk.setText(loginResponse.getSECRETARIATNAME());
        tvVillage.setText(loginResponse.getVILLAGE_NAME());
        selectedRBKCode = loginResponse.getSECRETARIATCODE();
        selectedVillageCode = loginResponse.getVILLAGE_CODE();

        // The pass book card starts the camera only when both permissions are already held;
        // otherwise this tap only asks for them.
        llBankPassBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storage permission is checked as well as the camera, because compressImage
                // writes its output under the shared external storage directory through
                // getFilename.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Permissions are already granted, capture the pass book photo
                    dispatchCaptureImageIntent(CAMERA_CAPTURE_IMAGE_REQUEST_CODE);

                } else {
                    // Permission is missing and must be requested.
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            REQUEST_CODE_PERMISSIONS);
                }
            }
        });

        tvAsstSecAadhaar.setTransformationMethod(new ChangeTransformationMethod());
        tvAsstSecAadhaar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Fires each time the text reaches exactly 12 characters. Deleting one digit and
                // typing it back runs the checks and the lookup again, and shorter input does
                // nothing.
                if (sequence.toString().length() == 12) {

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
                    } else if (tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("000000000000") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("111111111111")
                            || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("222222222222") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("333333333333")
                            || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("444444444444") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("555555555555")
                            || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("666666666666") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("777777777777")
                            || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("888888888888") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("999999999999")) {
                        // Reached only for input that has already passed
                        // Verhoeff.validateVerhoeff, so twelve identical digits such as
                        // 222222222222 are refused here as well.
                        HFAUtils.showToast(activity, "Please Enter Valid Aadhaar Number");
                    } else {

                        // The keyboard is hidden before the request so it does not cover the
                        // progress dialog or the result dialog.
                        HFAUtils.hideSoftKeyboard(activity);
                        MastersRequest request = new MastersRequest();
                        // The typed text goes into the uidNum field, the same field the
                        // registration-number watcher below fills.
                        request.setUidNum(sequence.toString());
                        getFarmerRegStatus(request);

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });


        tvRegNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Triggers at exactly 8 characters, with no format check beyond length, and uses
                // the same getFarmerRegStatus call as the Aadhaar lookup.
                if (sequence.toString().length() == 8) {
                    HFAUtils.hideSoftKeyboard(activity);
                    MastersRequest request = new MastersRequest();
                    request.setUidNum(sequence.toString());
                    getFarmerRegStatus(request);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        etBankIfsc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // The last lookup's MICR code belongs to the code it looked up.
                bankIfscResponse = null;
                // Only a full 11-character code starts a lookup. Shorter text just leaves
                // bankIfscResponse null, so a partly typed code never supplies a MICR number.
                if (sequence.length() == 11) {
                    MastersRequest request = new MastersRequest();
                    request.setIfscCode(sequence.toString());
                    HFAUtils.hideSoftKeyboard(activity);
                    getBankDetails(request);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Switches which lookup input is visible. The chip with id chipRegNo shows the
        // registration number field, and any other checked id, including none, shows the Aadhaar
        // field.
        chGroupSelection.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
                if(checkedId==R.id.chipRegNo) {
                    cvRegNo.setVisibility(View.VISIBLE);
                    cvAsstSecAadhaar.setVisibility(View.GONE);
                    // Both inputs are emptied on every switch; length 0 matches neither watcher's
                    // 12 or 8, so clearing them starts no lookup.
                    tvAsstSecAadhaar.setText("");
                    tvRegNo.setText("");
                } else {
                    cvAsstSecAadhaar.setVisibility(View.VISIBLE);
                    cvRegNo.setVisibility(View.GONE);
                    tvAsstSecAadhaar.setText("");
                    tvRegNo.setText("");
                }
            }
        });

    }

    @OnClick({R.id.btnSubmit, R.id.cvVillage, R.id.btnGetDetails})

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btnSubmit:
                // Submission passes only through isFieldsValid, which sends the request itself
                // when every check passes.
                isFieldsValid();
                break;

            case R.id.cvVillage:
                isFieldsValid();
                break;
        }
    }

    private void getFarmerDetails(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getFarmerDetailsByAadhaar(mastersRequest).enqueue(new Callback<FarmerDetailsResponse>() {
                @Override
                public void onResponse(Call<FarmerDetailsResponse> call, Response<FarmerDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            farmerDetails = response.body().getResult();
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
                                    etMobile.setEnabled(false);
                                } else {
                                    etMobile.setText("");
                                    etMobile.setEnabled(true);
                                }

                                if (!TextUtils.isEmpty(farmerDetails.get(0).getIFSCCODE())) {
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

                            HFAUtils.showToast(activity, response.body().getMessage());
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
                        switch (response.code()) {

                            case 403:
                            case 401:
                            case 0:
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent i = new Intent(activity, LoginActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                break;

                            default:
                                Log.d("Server_Error_Exception", "Unknown_Error");
                        }
                    }
                }

                @Override
                public void onFailure(Call<FarmerDetailsResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getFarmerDetails(mastersRequest);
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
        // A cancelled or failed capture is ignored, leaving any earlier photo and its Base64
        // string in place.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE) {
                try {

                    Log.d("Current_Path", currentImagePath);
                    // compressImage decodes the full photo, scales it to fit 816x612, applies the
                    // EXIF rotation and writes a new JPEG; the rest of this block works on that
                    // smaller file.
                    String filePath = compressImage(currentImagePath);
                    File imgFile = new File(filePath);
                    Bitmap bitmapOrg = BitmapFactory.decodeFile(filePath);
                    // A display copy 512 pixels wide with the same aspect ratio. For example, a
                    // 459x612 compressed photo gives scale 512/459, about 1.1155, and a height of
                    // (int)(612 * 1.1155) = 682.
                    int newWidth = 512;
                    // scale the height by the same factor as the width
                    double scale = newWidth / (double) bitmapOrg.getWidth();
                    int newHeight = (int) (bitmapOrg.getHeight() * scale);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmapOrg, newWidth, newHeight, true);
                    passBookImage.setImageBitmap(scaledBitmap);
                    // The uploaded string is encoded from the compressed file, not from the
                    // 512-wide bitmap, which is used only for the ImageView.
                    passBookImageBase64 = getBase64Image(imgFile);
                    Log.d("Base_64_String", passBookImageBase64);
                } catch (Exception ex) {
                    // Any exception in this chain ends up here as a toast. If it happens before
                    // the Base64 step, passBookImageBase64 keeps its previous value.
                    Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }


    private void submitDetails(FarmerRegistrationRequest request) {

        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            // The registration response is parsed as TrainingResponse; only its success flag and
            // message are read.
            RestAdapter.createService(ApiCall.class, activity).getFarmerRegistration(request).enqueue(new Callback<TrainingResponse>() {
                @Override
                public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            // On success the dialog cannot be cancelled, so the form is reset only
                            // when OK is pressed.
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            clearAll();
                                        }
                                    })
                                    .show();
                        } else {
                            // A refusal from the server just closes the dialog, leaving every
                            // field and the photo for correction and resubmission.
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    })
                                    .show();

                        }
                    } else {
                        // Non-2xx responses: 403, 401 or 0 are treated as an expired session, and
                        // other codes are only logged, with no message to the user.
                        switch (response.code()) {

                            case 403:
                            case 401:
                            case 0:
                                // Preferences are cleared before LoginActivity starts, so the next
                                // screen does not find the old login response.
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent i = new Intent(activity, LoginActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                break;

                            default:
                                Log.d("Server_Error_Exception", "Unknown_Error");
                        }
                    }
                }

                @Override
                public void onFailure(Call<TrainingResponse> call, Throwable t) {
                    // A timeout is not posted again, since the server may already have stored the
                    // registration. The form stays filled, so the user can send it again.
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
     * Checks run in a fixed order and stop at the first failure. That failure shows a toast,
     * scrolls its card into view through getTargetView, and for text inputs focuses the field and
     * opens the keyboard; only when everything passes is the request built and sent.
     */
    private void isFieldsValid() {

        // The secretariat and village names come from the stored login, so these two checks fail
        // only when the login response lacks them.
        if (TextUtils.isEmpty(tvRbk.getText().toString())) {
            HFAUtils.showToast(this, tvRbk.getHint().toString());
            getTargetView(R.id.cvRbk);

        } else if (TextUtils.isEmpty(tvVillage.getText().toString())) {
            HFAUtils.showToast(this, tvVillage.getHint().toString());
            getTargetView(R.id.cvVillage);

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
        } else if (tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("000000000000") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("111111111111")
                || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("222222222222") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("333333333333")
                || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("444444444444") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("555555555555")
                || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("666666666666") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("777777777777")
                || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("888888888888") || tvAsstSecAadhaar.getText().toString().equalsIgnoreCase("999999999999")) {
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
        } else if (etMobile.getText().toString().startsWith("1")
                || etMobile.getText().toString().startsWith("2")
                || etMobile.getText().toString().startsWith("3")
                || etMobile.getText().toString().startsWith("4")
                || etMobile.getText().toString().startsWith("5")) {
            // Numbers whose first digit is 1 to 5 are refused, e.g. 5123456789; a leading 0, 6, 7,
            // 8 or 9 passes.
            Toast.makeText(activity, getResources().getString(R.string.mobile_invalid), Toast.LENGTH_SHORT).show();
            getTargetView(R.id.cvMobile);
            etMobile.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etBankIfsc.getText().toString())) {
            HFAUtils.showToast(this, etBankIfsc.getHint().toString());
            getTargetView(R.id.cvBankIfsc);
            etBankIfsc.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (!HFAUtils.isIfscCodeValid(etBankIfsc.getText().toString().trim())) {
            HFAUtils.showToast(this, "Enter Valid Bank IFSC Code");
            getTargetView(R.id.cvBankIfsc);
            etBankIfsc.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(etBankAcNo.getText().toString())) {
            HFAUtils.showToast(this, etBankAcNo.getHint().toString());
            getTargetView(R.id.cvBankAcNo);
            etBankAcNo.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(tvPinCode.getText().toString())) {
            HFAUtils.showToast(this, tvPinCode.getHint().toString());
            getTargetView(R.id.cvPincode);
            tvPinCode.requestFocus();
            HFAUtils.showKeyboard(activity);
        } else if (TextUtils.isEmpty(passBookImageBase64)) {
            HFAUtils.showToast(this, "Please Capture Farmer Bank Pass Book Photograph");
        } else {
            FarmerRegistrationRequest request = new FarmerRegistrationRequest();
            request.setUidNum(tvAsstSecAadhaar.getText().toString().trim());
            // The secretariat and village codes come from the stored login, read in onCreate, not
            // from any selection on this screen.
            request.setRbkId(selectedRBKCode);
            request.setVillageId(selectedVillageCode);
            request.setCitizenName(tvAsstSecName.getText().toString().trim());
            request.setMobileNum(etMobile.getText().toString().trim());
            request.setIfscCode(etBankIfsc.getText().toString().trim());
            request.setAccountNo(etBankAcNo.getText().toString().trim());
            // The logged-in user's UID is recorded as the inserter, alongside the farmer's Aadhaar
            // sent as uidNum.
            request.setInsertedBy(loginResponse.getUIDNUM());
            request.setSource("3.2");
            request.setBankName(etBankName.getText().toString().trim());
            request.setBankPinCode(tvPinCode.getText().toString().trim());
            request.setBranchName(etBankBranch.getText().toString().trim());
            // bankIfscResponse is set only by a successful lookup of the IFSC code shown, so the
            // MICR code comes from its first record. Without one, no MICR code is sent.
            request.setMicrNo(bankIfscResponse == null ? "" : bankIfscResponse.get(0).getMICR_CODE());
            request.setPanNo(etPancard.getText().toString().trim());
            // The district code is passed through toString() while the mandal code is passed as
            // returned.
            request.setDistrictId(loginResponse.getLGDDISTCODE().toString());
            request.setMandalId(loginResponse.getLGDMANDALCODE());
            request.setPassBookImg(passBookImageBase64);
            submitDetails(request);
        }

    }

    /**
     * Scrolls a failing card into view: the card's direct parent is told the card is its focused
     * child, and a scrolling parent responds by bringing that child on screen.
     */
    private void getTargetView(int targetId) {
        View targetView = findViewById(targetId);
        targetView.getParent().requestChildFocus(targetView, targetView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate the toolbar menu
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            showLogoutDialog();
        }

        // Returns true for every item, so items other than logout are consumed here and do
        // nothing.
        return true;
    }

    /**
     * The confirmation dialog cannot be dismissed by tapping outside it; No closes it with no
     * other effect.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Preferences.getIns().clear();
                        Intent i = new Intent(activity, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the back stack, so Back from
                        // the login screen cannot return to this activity after logout.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        // finish() also closes this instance directly, in addition to the task
                        // being cleared by the flags.
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }


    /**
     * This resets every input and the captured photo for the next entry; the secretariat and village
     * are shown again from the stored login, as nothing on this screen picks them. villagesList is emptied,
     * while the other lists and the selected codes are kept; clearing the IFSC drops the last bank
     * lookup. Clearing the watched fields starts no lookups.
     */
    private void clearAll() {
        tvRbk.setText(loginResponse.getSECRETARIATNAME());
        tvVillage.setText(loginResponse.getVILLAGE_NAME());
        villagesList.clear();
        tvAsstSecAadhaar.setText("");
        tvRegNo.setText("");
        tvAsstSecName.setText("");
        etMobile.setText("");
        etBankIfsc.setText("");
        etBankName.setText("");
        etBankBranch.setText("");
        etBankAcNo.setText("");
        etPancard.setText("");
        tvPinCode.setText("");
        passBookImage.setImageBitmap(null);
        passBookImageBase64 = "";
    }


    /**
     * Fills the bank name and branch from an IFSC lookup, and on success stores the matched
     * records for the MICR number used at submit time.
     */
    private void getBankDetails(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getFarmerBankDetails(mastersRequest).enqueue(new Callback<BankDetailsResponse>() {
                @Override
                public void onResponse(Call<BankDetailsResponse> call, Response<BankDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            // The whole result list is kept, but the name, the branch and later
                            // the MICR code are all taken from its first record.
                            bankIfscResponse = response.body().getResult();
                            etBankName.setText(response.body().getResult().get(0).getBANK());
                            etBankName.setEnabled(false);
                            // The branch field is filled from the record's CITY value, and both
                            // filled fields are locked against editing.
                            etBankBranch.setText(response.body().getResult().get(0).getCITY());
                            etBankBranch.setEnabled(false);
                        } else {
                            // On a refusal both fields are emptied and unlocked for manual entry;
                            // bankIfscResponse stays null from the watcher's reset, so no MICR
                            // code is sent.
                            etBankBranch.setText("");
                            etBankName.setText("");
                            etBankName.setEnabled(true);
                            etBankBranch.setEnabled(true);
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        switch (response.code()) {

                            case 403:
                            case 401:
                            case 0:
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent i = new Intent(activity, LoginActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                break;

                            default:
                                Log.d("Server_Error_Exception", "Unknown_Error");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
                    // A timeout sends the same request again, which shows the progress dialog
                    // again; other failures dismiss it and ask the user to retry.
                    if (t instanceof SocketTimeoutException) {
                        getBankDetails(mastersRequest);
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
     * Looks up a farmer by the typed Aadhaar or registration number. A found farmer is shown in
     * the details dialog; otherwise the server's message is shown and the form is reset.
     */
    private void getFarmerRegStatus(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getFarmerRegistrationStatus(mastersRequest).enqueue(new Callback<FarmerStatusResponse>() {
                @Override
                public void onResponse(Call<FarmerStatusResponse> call, Response<FarmerStatusResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {

                            // Only the first record of the result list is shown, even if the
                            // server returns several.
                            showBottomSheetDialog(response.body().getResult().get(0));

                        } else {
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // OK here runs clearAll, which wipes the whole form,
                                            // including the typed key and any captured photo, not
                                            // just the lookup input.
                                            clearAll();
                                        }
                                    })
                                    .show();

                        }
                    } else {
                        switch (response.code()) {

                            case 403:
                            case 401:
                            case 0:
                                HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                                Preferences.getIns().clear();
                                Intent i = new Intent(activity, LoginActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                break;

                            default:
                                Log.d("Server_Error_Exception", "Unknown_Error");
                        }
                    }
                }

                @Override
                public void onFailure(Call<FarmerStatusResponse> call, Throwable t) {
                    // As in getBankDetails, a timeout resends the same request, and other failures
                    // dismiss the progress dialog and show a retry message.
                    if (t instanceof SocketTimeoutException) {
                        getFarmerRegStatus(mastersRequest);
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


    public void showBottomSheetDialog(com.ap.japapv.model.farmers.Result resultData) {
        // Not cancelable, so Back or an outside tap cannot close it; only OK or Cancel, both wired
        // below, dismiss it.
        mBottomSheetDialog = new Dialog(activity, R.style.DialogFullscreen);
        mBottomSheetDialog.setCancelable(false);

        // Inflated with no parent, because setContentView attaches the view to the dialog.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_farmer_registered_details, null);

        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.show();

        // The views are looked up only after show(); they belong to the inflated view, so lookups
        // through the view work before or after showing.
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

        // The dialog's two Aadhaar views use the same ChangeTransformationMethod as the Aadhaar
        // input field.
        tvAadhaar.setTransformationMethod(new ChangeTransformationMethod());
        tvFatherOrSpouseAadhar.setTransformationMethod(new ChangeTransformationMethod());
        // Each label's hint text serves as the caption, and the value is appended to it, so a hint
        // of "Name : " followed by the value reads as one line.
        tvPromoterName.setText(tvPromoterName.getHint().toString()+resultData.getFARMERNAME());

        // The tvEdducation view shows the PAN card value, or "Not Available" when the server sends
        // none.
        if (!TextUtils.isEmpty(resultData.getPANCARD())) {
            tvEdducation.setText(tvEdducation.getHint().toString() + resultData.getPANCARD());
        } else {
            tvEdducation.setText(tvEdducation.getHint().toString() + "Not Available");
        }
        // tvCareOf is set again further down, where an empty farmer code hides the view instead.
        tvCareOf.setText(tvCareOf.getHint().toString() + resultData.getFARMER_CODE());
        tvAadhaar.setText((resultData.getUIDNUM()));
        tvMobile.setText((resultData.getMOBILENUMBER()));
        // The bank fields are appended unchecked, so a missing value shows after the caption as
        // whatever string concatenation yields for it.
        tvBankAcNo.setText(tvBankAcNo.getHint().toString() + resultData.getACCOUNTNUMBER());
        tvBankIfsc.setText(tvBankIfsc.getHint().toString() + resultData.getIFSCCODE());
        tvBankName.setText(tvBankName.getHint().toString() + resultData.getBANKNAME());
        tvBankBranch.setText(tvBankBranch.getHint().toString() + resultData.getBANKBRANCH());
        tvBankPincode.setText(tvBankPincode.getHint().toString() + resultData.getBANKPINCODE());

        // Each of the six livestock counts falls back to "NA" when empty, unlike the bank fields
        // above.
        if (!TextUtils.isEmpty(resultData.getNOOFBUFFALOMALE())) {
            tv_buffalomale.setText(tv_buffalomale.getHint().toString() + resultData.getNOOFBUFFALOMALE());
        } else {
            tv_buffalomale.setText(tv_buffalomale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(resultData.getNOOFBUFFALOFEMALE())) {
            tv_buffalofemale.setText(tv_buffalofemale.getHint().toString() + resultData.getNOOFBUFFALOFEMALE());
        } else {
            tv_buffalofemale.setText(tv_buffalofemale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(resultData.getNOOFWHITECATTLEMALE())) {
            tv_cowmale.setText(tv_cowmale.getHint().toString() + resultData.getNOOFWHITECATTLEMALE());
        } else {
            tv_cowmale.setText(tv_cowmale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(resultData.getNOOFWHITECALLTEFEMALE())) {
            tv_cowfemale.setText(tv_cowfemale.getHint().toString() + resultData.getNOOFWHITECALLTEFEMALE());
        } else {
            tv_cowfemale.setText(tv_cowfemale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(resultData.getNOOFMILCHANIMALSBUFFALO())) {
            tvMilchBuffalo.setText(tvMilchBuffalo.getHint().toString() + resultData.getNOOFMILCHANIMALSBUFFALO());
        } else {
            tvMilchBuffalo.setText(tvMilchBuffalo.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(resultData.getNOOFMILCHANIMALSCOW())) {
            tvMilchCow.setText(tvMilchCow.getHint().toString() + resultData.getNOOFMILCHANIMALSCOW());
        } else {
            tvMilchCow.setText(tvMilchCow.getHint().toString() + "NA");
        }


        // With no farmer code the line is hidden rather than shown with an empty value.
        if (!TextUtils.isEmpty(resultData.getFARMER_CODE())) {
            tvCareOf.setText(tvCareOf.getHint().toString() + resultData.getFARMER_CODE());
        } else {
            tvCareOf.setVisibility(View.GONE);
        }



        // The server's status text becomes the title; the hint is the fallback when the status is
        // empty.
        if (!TextUtils.isEmpty(resultData.getSTATUS())) {
            tvTitle.setText(resultData.getSTATUS());
        } else {
            tvTitle.setText(tvTitle.getHint().toString());
        }

        // Village, RBK, mandal and district are joined on separate lines into the single address
        // view.
        StringBuilder sb = new StringBuilder();
        sb.append("Village : " + resultData.getVILLAGENAME() + "\n");
        sb.append("RBK Name : " + resultData.getRBKNAME() + "\n");
        sb.append("Mandal : " + resultData.getMANDALNAME() + "\n");
        sb.append("District : " + resultData.getDISTRICT() + "\n");
        tvAddress.setText(sb);

        btn_dialog_bottom_sheet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK keeps the farmer's Aadhaar number, so that the form can resubmit the farmer's
                // details; Cancel clears it for the next search.
                tvRegNo.setText("");
                mBottomSheetDialog.dismiss();
                tvAsstSecAadhaar.requestFocus();
                HFAUtils.showKeyboard(activity);
            }
        });

        btn_dialog_bottom_sheet_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel clears both key inputs so the next search starts empty; with length 0
                // neither watcher starts a lookup.
                tvAsstSecAadhaar.setText("");
                tvRegNo.setText("");
                mBottomSheetDialog.dismiss();
                tvAsstSecAadhaar.requestFocus();
                HFAUtils.showKeyboard(activity);
            }
        });

    }

    /**
     * Starts the camera app with a FileProvider URI for a new file, so the full-size photo is
     * written to that file rather than returned in the result intent.
     */
    private void dispatchCaptureImageIntent(int requestCode) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // With no camera app able to handle the intent, the tap does nothing and gives no message.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_SHORT).show();
            }
            // If the file could not be created, the camera is not started; the IOException has
            // already been shown as a toast.
            if (imageFile != null) {
                // The authority string must equal the FileProvider authority declared for the app,
                // or getUriForFile throws.
                Uri imageUri = FileProvider.getUriForFile(
                        Objects.requireNonNull(getApplicationContext()),
                        "com.ap.japapv.provider",
                        imageFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // The result comes back to onActivityResult with this request code, and the file
                // path is already stored in currentImagePath.
                startActivityForResult(takePictureIntent, requestCode);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The timestamp makes names readable and ordered, and createTempFile adds its own random
        // part, so two captures in the same second still get separate files.
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMAGE_" + timeStamp;
        // An app-specific pictures directory on external storage, which createTempFile writes into
        // directly.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentImagePath = imageFile.getAbsolutePath();
        return imageFile;
    }


    public String getBase64Image(File imageFile) {
        Bitmap bitmap = null;
        String imageEncoded = "";
        // A missing or zero-length file gives an empty string, which isFieldsValid treats as no
        // photo.
        if (imageFile.exists() && imageFile.length() > 0) {
            try {
                bitmap = BitmapFactory.decodeStream(new FileInputStream(imageFile.getAbsolutePath()));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            if (bitmap != null) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The decoded photo is encoded again as JPEG at quality 100, so the uploaded bytes
                // are not the bytes of the file on disk.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] imageBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output, so the string holds
                // newlines as well as Base64 characters.
                imageEncoded = Base64.encodeToString(imageBytes, Base64.DEFAULT);
            } else {
                Toast.makeText(activity, "File is Empty", Toast.LENGTH_SHORT).show();
            }
        }
        return imageEncoded;

    }

    /**
     * Shrinks the captured photo to fit within 816 wide by 612 high, keeping the aspect ratio. It
     * then applies the EXIF rotation, writes an 80-quality JPEG through getFilename and returns
     * that file's path.
     */
    public String compressImage(String imageUri) {

        // The photo path goes through getRealPathFromURI before decoding; every later read,
        // including the EXIF read, uses the path it returns.
        String filePath = getRealPathFromURI(imageUri);
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        // These come from the bounds-only decode above and describe the full-size photo.
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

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

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        // A 16 KB scratch buffer the decoder uses while reading the file.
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

        // After the second decode, outWidth and outHeight describe the sampled bitmap, so these
        // ratios stretch whatever size the decoder produced to exactly actualWidth by
        // actualHeight; a 459x612 decode for a 459x612 target gives 1.0.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The decoded bitmap is drawn centered and the centered scale matrix maps it onto the
        // whole target bitmap; FILTER_BITMAP_FLAG smooths the scaling.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            // A missing tag reads as 0, which matches none of the three rotations, so the matrix
            // stays identity and the copy below is unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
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
            // A rotated copy replaces the scaled bitmap; rotations of 90 or 270 swap its width and
            // height, so a 459x612 portrait becomes 612x459.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FileOutputStream out = null;
        // The compressed JPEG goes to a new file from getFilename, not over the camera's file,
        // which stays in the app's pictures directory.
        String filename = getFilename();
        try {
            out = new FileOutputStream(filename);
//          write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return filename;
    }

    /**
     * Builds an output path in an Images folder under the external storage root, creating missing
     * directories first. Files are named by the current time in milliseconds, so calls made in
     * different milliseconds get different names.
     */
    public String getFilename() {
        File file = new File(Environment.getExternalStorageDirectory().getPath(), "MyFolder/Images");
        if (!file.exists()) {
            file.mkdirs();
        }
        return (file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Resolves the string through the content resolver. With no cursor the parsed path is
     * returned; with a cursor, the DATA column of its first row is read.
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
     * Returns a decode sample factor. It starts from the smaller of the rounded height and width
     * ratios, then raises it until the sampled pixel count is at most twice the requested count.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // For the 1836x2448 photo with a 459x612 target, both ratios are round(4.0) = 4.
            // Rounding means a ratio of 2.6 counts as 3, so the sampled image may come out
            // slightly smaller than requested.
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = Math.min(heightRatio, widthRatio);

        }
        final float totalPixels = width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        // The pixel cap can raise a low ratio. For example, 2000x1000 bounds with a 1000x100
        // target start at min(10, 2) = 2; 2,000,000 / 4 = 500,000 exceeds the cap of 200,000, so 3
        // (222,222) is rejected and 4 (125,000) is returned.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }
}
