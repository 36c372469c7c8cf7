/*
 * Marks one member of a household as dead or migrated, or records that a migrated member has
 * returned, on behalf of the logged-in secretariat user. onCreate reads the stored login and the
 * citizen passed in, and getFamilyMembers then fetches the household's members. showFamilyMembers
 * lists them through FamilyMembersStatusAdapter, which reports a checked member to
 * onClickHandleSelection and a return tap to onClickCallBack. Both paths build a DeadUpdateRequest
 * with request() and send it through submit(), which on success restarts this activity with the
 * same citizen so the list is fetched again. A 401, 403 or code 0 from either call clears stored
 * preferences and opens login.
 */
package com.ap.japapv.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ap.japapv.R;
import com.ap.japapv.adapters.FamilyMembersStatusAdapter;
import com.ap.japapv.model.DeadUpdateRequest;
import com.ap.japapv.model.family_members.FamilyMembersResponse;
import com.ap.japapv.model.family_members.Result;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.model.responses.TrainingResponse;
import com.ap.japapv.utils.HFAUtils;
import com.ap.japapv.utils.Preferences;
import com.ap.japapv.utils.SPSProgressDialog;
import com.ap.japapv.webservices.ApiCall;
import com.ap.japapv.webservices.RestAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Death or migration update for one household, opened from CitizensListActivity with the
 * citizen's record as the "CITIZEN_DATA" extra. Its views are bound by
 * FarmerDeathCollectionActivity_ViewBinding.
 */
public class FarmerDeathCollectionActivity extends AppCompatActivity implements FamilyMembersStatusAdapter.OnClickCallbackInterface {

    /**
     * This activity, kept so anonymous listeners and callbacks can pass it as the Context, since
     * inside them `this` is the listener.
     */
    FarmerDeathCollectionActivity activity;

    @BindView(R.id.cvRbk)
    CardView cvRbk;
    @BindView(R.id.cvVillage)
    CardView cvVillage;
    @BindView(R.id.cvAsstSecName)
    CardView cvAsstSecName;
    @BindView(R.id.cvAsstSecAadhaar)
    CardView cvAsstSecAadhaar;
    @BindView(R.id.cvMobile)
    CardView cvMobile;
    @BindView(R.id.cvBankAcNo)
    CardView cvBankAcNo;
    @BindView(R.id.cvBankIfsc)
    CardView cvBankIfsc;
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
    @BindView(R.id.cvBufMilkPotential)
    CardView cvBufMilkPotential;
    @BindView(R.id.cvCowMilkPotential)
    CardView cvCowMilkPotential;
    @BindView(R.id.cvPincode)
    CardView cvPincode;
    @BindView(R.id.cvReBankAcNo)
    CardView cvReBankAcNo;

    /**
     * tvRbk and tvVillage show the login's secretariat and village, and isFieldsValid refuses to
     * submit while either is empty.
     */
    @BindView(R.id.tvRbk)
    TextView tvRbk;
    @BindView(R.id.tvFarmerName)
    TextView tvFarmerName;
    @BindView(R.id.tvVillage)
    TextView tvVillage;

    @BindView(R.id.tvAsstSecName)
    EditText tvAsstSecName;
    @BindView(R.id.tvAsstSecAadhaar)
    EditText tvAsstSecAadhaar;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etBankAcNo)
    EditText etBankAcNo;
    @BindView(R.id.etBankIfsc)
    EditText etBankIfsc;
    @BindView(R.id.etBankName)
    EditText etBankName;
    @BindView(R.id.etBankBranch)
    EditText etBankBranch;
    @BindView(R.id.tvPinCode)
    EditText tvPinCode;
    @BindView(R.id.etReBankAcNo)
    EditText etReBankAcNo;
    /**
     * The trimmed text of etRemarks becomes both the remove reason and the remarks of an update,
     * and it must not be blank.
     */
    @BindView(R.id.etRemarks)
    EditText etRemarks;
    @BindView(R.id.etPancard)
    EditText etPancard;
    @BindView(R.id.etbuffalomale)
    EditText etbuffalomale;
    @BindView(R.id.etBuffalofemale)
    EditText etBuffalofemale;
    @BindView(R.id.etCowsMale)
    EditText etCowsMale;
    @BindView(R.id.etCowFemale)
    EditText etCowFemale;
    @BindView(R.id.etMilchAnimalCows)
    EditText etMilchAnimalCows;
    @BindView(R.id.MilchAnimalBuffaloCount)
    EditText MilchAnimalBuffaloCount;
    @BindView(R.id.etBuffaloMilkPotential)
    EditText etBuffaloMilkPotential;
    @BindView(R.id.etCowMilkPotential)
    EditText etCowMilkPotential;

    @BindView(R.id.btnSubmit)
    MaterialButton btnSubmit;
    @BindView(R.id.btnClearAll)
    MaterialButton btnClearAll;

    @BindView(R.id.llBankPassBook)
    LinearLayout llBankPassBook;
    @BindView(R.id.llAnimalDetails)
    LinearLayout llAnimalDetails;
    @BindView(R.id.passBookImage)
    ImageView passBookImage;

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.listviewMembers)
    ListView listviewMembers;

    @BindView(R.id.cvDeathMemberSelection)
    MaterialCardView cvDeathMemberSelection;
    @BindView(R.id.cvFamilyMemberSelection)
    MaterialCardView cvFamilyMemberSelection;
    @BindView(R.id.cvMigrated)
    MaterialCardView cvMigrated;

    @BindView(R.id.chAnimalAvailability)
    ChipGroup chAnimalAvailability;
    /**
     * isFieldsValid reads chipMigrated and chipDead, and clearAll unchecks both through this
     * group.
     */
    @BindView(R.id.chMigratedOrDead)
    ChipGroup chMigratedOrDead;
    @BindView(R.id.chipMigrated)
    Chip chipMigrated;
    @BindView(R.id.chipDead)
    Chip chipDead;

    private Toolbar toolbar;
    /**
     * Set in onCreate before any request is built, because request() and the family lookup take
     * secretariat, village, cluster and inserter ids from it.
     */
    private com.ap.japapv.model.newresponses.otpverify.Result loginResponse;
    /** The household's row from CitizensListActivity; its UID_NUM loads the family members. */
    private com.ap.japapv.model.citigens.Result citizenData;
    /**
     * Stays null until the family lookup succeeds, and showFamilyMembers does nothing while it is
     * null.
     */
    private List<Result> familyMembersList;
    /** The member whose radio button is checked, null until one is picked. */
    private Result selectedMember;

    /**
     * setContentView must come before findViewById and ButterKnife.bind, and setSupportActionBar
     * before getSupportActionBar, or requireNonNull throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmer_death_collection);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Death / Migration Update");
        // ButterKnife.bind must run before tvRbk and tvVillage are filled just below.
        ButterKnife.bind(this);
        activity = this;

        // Secretariat, village and cluster of the request come from the stored login.
        loginResponse = Preferences.getIns().getLoginResponse(activity);
        tvRbk.setText(loginResponse.getSECRETARIATNAME());
        tvVillage.setText(loginResponse.getVILLAGE_NAME());

        // Without this extra no lookup is made and the list stays empty, so submitting stops at
        // the member check.
        citizenData = getIntent().getParcelableExtra("CITIZEN_DATA");
        if (citizenData != null) {
            tvFarmerName.setText(citizenData.getCITIZENNAME());
            MastersRequest request = new MastersRequest();
            // The household is looked up by the citizen's UID_NUM together with the login's
            // cluster id.
            request.setUidNum(citizenData.getUIDNUM());
            request.setClusterId(loginResponse.getCLUSTERID());
            getFamilyMembers(request);
        }
    }

    @OnClick({R.id.cvRbk, R.id.cvVillage, R.id.btnSubmit, R.id.btnClearAll})
    public void onClick(View v) {
        // Secretariat and village are the login's and are not picked here.
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Validates the form and, when every check passes, also sends the update.
                isFieldsValid();
                break;

            case R.id.btnClearAll:
                clearAll();
                break;
        }
    }

    /**
     * A family member's radio button was checked in FamilyMembersStatusAdapter.
     */
    @Override
    public void onClickHandleSelection(int position, Result result) {
        // Only the most recently checked member is kept, and the position is not used.
        selectedMember = result;
    }

    /**
     * The "return" action was tapped on a migrated member's row in FamilyMembersStatusAdapter.
     */
    @Override
    public void onClickCallBack(int position, Result result) {
        // Asks for confirmation first. Yes sends the member with remove type "M" to the
        // migration-return endpoint, with no remarks. No only closes the dialog.
        new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                .setTitle("Note")
                .setMessage("Has " + result.getCITIZENNAME() + " returned?")
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submit(RestAdapter.createService(ApiCall.class, activity).getMigrationReturn(request(result, "M")));
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    /**
     * Checks the form top to bottom and stops at the first failure, then sends the update.
     */
    private void isFieldsValid() {
        // Each empty view's hint doubles as the toast text.
        if (TextUtils.isEmpty(tvRbk.getText().toString())) {
            HFAUtils.showToast(this, tvRbk.getHint().toString());
        } else if (TextUtils.isEmpty(tvVillage.getText().toString())) {
            HFAUtils.showToast(this, tvVillage.getHint().toString());
        } else if (selectedMember == null) {
            HFAUtils.showToast(this, "Please Select Family Member");
        } else if (!chipMigrated.isChecked() && !chipDead.isChecked()) {
            HFAUtils.showToast(this, "Please Select Migrated or Dead");
        } else if (TextUtils.isEmpty(etRemarks.getText().toString().trim())) {
            HFAUtils.showToast(this, "Please Enter Remarks");
            etRemarks.requestFocus();
        } else {
            // A checked Dead chip gives "D". Otherwise Migrated must be the checked chip, since
            // the earlier check rules out neither, so the type is "M".
            DeadUpdateRequest request = request(selectedMember, chipDead.isChecked() ? "D" : "M");
            // The same trimmed remarks fill both fields. The return path in onClickCallBack leaves
            // them unset.
            request.setRemoveReason(etRemarks.getText().toString().trim());
            request.setRemarks(etRemarks.getText().toString().trim());
            submit(RestAdapter.createService(ApiCall.class, activity).getDeadUpdate(request));
        }
    }

    /** The member's and the login's part of a request, as the update and the return send it. */
    private DeadUpdateRequest request(Result member, String removeType) {
        // Identity fields come from the member and location fields from loginResponse, so
        // loginResponse must already be set. Callers add any remarks afterwards.
        DeadUpdateRequest request = new DeadUpdateRequest();
        request.setRemoveType(removeType);
        request.setTempId(member.getTEMP_ID());
        request.setUidNum(member.getUIDNUM());
        request.setName(member.getCITIZENNAME());
        request.setGender(member.getGENDER());
        request.setMobileNum(member.getMOBILENO());
        request.setSecId(loginResponse.getSECRETARIATCODE());
        request.setVillageId(loginResponse.getVILLAGE_CODE());
        request.setClusterId(loginResponse.getCLUSTERID());
        request.setInsertedBy(loginResponse.getUIDNUM());
        request.setSource("mobile");
        return request;
    }

    /** Clears the member, the Migrated/Dead choice and the remarks. */
    private void clearAll() {
        // Resetting selectedMember to null makes the next submit stop at "Please Select Family
        // Member" until a member is checked again.
        selectedMember = null;
        chMigratedOrDead.clearCheck();
        etRemarks.setText("");
        // A fresh adapter is built from familyMembersList, replacing the old one and any selection
        // state it held.
        showFamilyMembers();
    }

    private void showFamilyMembers() {
        if (familyMembersList != null) {
            listviewMembers.setAdapter(new FamilyMembersStatusAdapter(activity, familyMembersList));
            // Runs after setAdapter so that it works on the rows of the new adapter.
            FarmerDataCollectionActivity.getListViewSize(listviewMembers);
        }
    }

    /**
     * Loads the household's members with their current status. An empty or failed result shows
     * the server message and returns to the main screen.
     */
    private void getFamilyMembers(MastersRequest request) {
        // When offline, only a toast is shown and nothing is retried.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getFamilyMembersList(request).enqueue(new Callback<FamilyMembersResponse>() {
                @Override
                public void onResponse(Call<FamilyMembersResponse> call, Response<FamilyMembersResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // The body of a successful response is read without a null check.
                        familyMembersList = response.body().getResult();
                        // A success flag of false, a null list or an empty list all lead to the
                        // non-cancelable dialog. Its OK returns to MainActivity with CLEAR_TOP and
                        // finishes this screen.
                        if (response.body().getSuccess() && familyMembersList != null && familyMembersList.size() > 0) {
                            showFamilyMembers();
                        } else {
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
                        sessionExpired();
                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<FamilyMembersResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout starts the same lookup again with the captured request, with
                        // no limit on attempts.
                        getFamilyMembers(request);
                    } else {
                        // Any other failure dismisses the progress dialog and leaves the list as
                        // it was.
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
     * Sends an update or a return and shows the server message. On success OK reopens this screen
     * for the same household, so the list shows the member's new status.
     */
    private void submit(Call<TrainingResponse> call) {
        // Takes a prepared Retrofit call so that both the death/migration update and the migration
        // return share this response handling.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            call.enqueue(new Callback<TrainingResponse>() {
                @Override
                public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // The flag is read here so the OK listener can use it. When it is false,
                        // OK only closes the dialog and the form keeps its values.
                        boolean success = response.body().getSuccess();
                        new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                .setTitle("Note")
                                .setMessage(response.body().getMessage())
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (success) {
                                            // Passing the same CITIZEN_DATA makes the restarted
                                            // onCreate fetch this household again.
                                            Intent intent = new Intent(activity, FarmerDeathCollectionActivity.class);
                                            intent.putExtra("CITIZEN_DATA", citizenData);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                })
                                .show();
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        sessionExpired();
                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<TrainingResponse> call, Throwable t) {
                    // A timeout sends the same request again.
                    if (t instanceof SocketTimeoutException) {
                        // clone() is needed because a Retrofit Call can be enqueued only once.
                        submit(call.clone());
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
     * Clears every stored preference, including the login, and starts LoginActivity as the root of
     * a new, cleared task.
     */
    private void sessionExpired() {
        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
        Preferences.getIns().clear();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu comes from logout_refresh.
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the logout item has an action, and any other item is consumed without one.
        if (item.getItemId() == R.id.logout) {
            showLogoutDialog();
        }
        return true;
    }

    /**
     * Yes clears stored preferences, opens login in a fresh task and finishes this screen. No only
     * closes the dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.logout_alert))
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
}
