/*
 * Collects livestock counts and milk figures for one male farmer and submits them to the server.
 * onCreate binds the views, then reads the stored login and the farmer passed in the intent. The
 * caste card fetches the caste list and opens a pick-list that sets selectedcasteID. Submit runs
 * isFieldsValid, which either points the user to the first failing card or builds the request from
 * the farmer, the login and the fields and hands it to submitDetails. Both network calls follow
 * the same pattern: a progress dialog, another attempt on timeout, and the end of the session on
 * 401, 403 or code 0.
 */
package com.ap.japapv.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ap.japapv.R;
import com.ap.japapv.adapters.CasteVendorsAdapter;
import com.ap.japapv.model.responses.TrainingResponse;
import com.ap.japapv.model.responses.male.MaleFarmerDataCollectionRequest;
import com.ap.japapv.model.responses.male.Result;
import com.ap.japapv.model.responses.previous_milk.PreviousMilkVendorResponse;
import com.ap.japapv.utils.HFAUtils;
import com.ap.japapv.utils.Helper;
import com.ap.japapv.utils.Preferences;
import com.ap.japapv.utils.SPSProgressDialog;
import com.ap.japapv.webservices.ApiCall;
import com.ap.japapv.webservices.RestAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Data collection form for one male farmer, opened from MaleFarmersListActivity with the pending
 * row as the "CITIZEN_DATA" extra. The form is checked top to bottom and, once every check
 * passes, sent as a MaleFarmerDataCollectionRequest; success returns to the farmers list.
 */
public class MaleFarmerDataCollectionActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate and used as the Context inside anonymous callbacks and dialogs, where this
     * would refer to the callback instead.
     */
    MaleFarmerDataCollectionActivity activity;
    private Toolbar toolbar;
    TextView tvFarmerName;
    TextView tvAadhaar;
    TextView tvcaste;
    /**
     * Read only as trimmed strings when the request is built; the milch and female counts for
     * buffaloes and cows are also parsed as integers for the two comparison checks.
     */
    EditText etMobile, etbuffalomale, etBuffalofemale, MilchAnimalBuffaloCount, etBuffaloMilkPotential,
            etBuffaloMilkQuantity, etCowsMale, etCowFemale, etMilchAnimalCows, etCowMilkPotential,
            etCowMilkQuantity;
    /**
     * The farmer picked in the list; null when the screen is opened without the extra.
     */
    private Result citizenData;

    /**
     * Read once in onCreate and used only when the request is built, so a login stored later while
     * this screen stays open is not picked up.
     */
    com.ap.japapv.model.newresponses.otpverify.Result loginResponse;

    /**
     * Replaced by each successful caste fetch and read by showCasteDialog; it starts empty, so
     * nothing can be listed before the first fetch.
     */
    private List<com.ap.japapv.model.responses.previous_milk.Result> casteList = new ArrayList<>();

    /**
     * The picked caste's id, sent as pmentor_id. Empty while no caste is picked.
     */
    private String selectedcasteID = "";

    /**
     * Order matters here: the views must be bound before the farmer's name and Aadhaar are
     * written, and activity must be set before the login is read with it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_male_farmer_data_collection);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Male Farmer Data Collection");
        activity = this;
        tvFarmerName = findViewById(R.id.tvFarmerName);
        tvAadhaar = findViewById(R.id.tvAadhaar);
        tvcaste = findViewById(R.id.tvcaste);
        etMobile = findViewById(R.id.etMobile);
        etbuffalomale = findViewById(R.id.etbuffalomale);
        etBuffalofemale = findViewById(R.id.etBuffalofemale);
        MilchAnimalBuffaloCount = findViewById(R.id.MilchAnimalBuffaloCount);
        etBuffaloMilkPotential = findViewById(R.id.etBuffaloMilkPotential);
        etBuffaloMilkQuantity = findViewById(R.id.etBuffaloMilkQuantity);
        etCowsMale = findViewById(R.id.etCowsMale);
        etCowFemale = findViewById(R.id.etCowFemale);
        etMilchAnimalCows = findViewById(R.id.etMilchAnimalCows);
        etCowMilkPotential = findViewById(R.id.etCowMilkPotential);
        etCowMilkQuantity = findViewById(R.id.etCowMilkQuantity);
        // Both clickable views send taps to onClick, which tells them apart by view id.
        findViewById(R.id.cvcaste).setOnClickListener(this);
        findViewById(R.id.btnSubmit).setOnClickListener(this);

        // Cluster, secretariat, village and the volunteer's Aadhaar go with the request from the
        // stored login.
        loginResponse = Preferences.getIns().getLoginResponse(activity);

        citizenData = getIntent().getParcelableExtra("CITIZEN_DATA");
        // Without the extra the labels stay blank, and isFieldsValid refuses to submit.
        if (citizenData != null) {
            tvFarmerName.setText(citizenData.getCitizenName());
            // A failure while masking the Aadhaar is only logged; that label stays unset and the
            // rest of the screen still works.
            try {
                tvAadhaar.setText(Helper.maskString(citizenData.getUidNum(), 2, 8, 'X'));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each tap on the caste card fetches the list again rather than reusing casteList from an
        // earlier tap.
        switch (v.getId()) {
            case R.id.btnSubmit:
                isFieldsValid();
                break;

            case R.id.cvcaste:
                getcasteList();
                break;
        }
    }

    /**
     * Checks the form top to bottom and stops at the first failure, scrolling to that card. Only
     * when everything passes is the request sent.
     */
    private void isFieldsValid() {
        // The farmer check comes first because the final branch reads citizenData to fill the
        // request.
        if (citizenData == null) {
            HFAUtils.showToast(this, "Farmer details are not available");
        } else if (TextUtils.isEmpty(etMobile.getText().toString())) {
            showError(etMobile, R.id.cvMobile);
        } else if (etMobile.getText().toString().length() < 10) {
            Toast.makeText(activity, getResources().getString(R.string.mobile_10_digits), Toast.LENGTH_SHORT).show();
            getTargetView(R.id.cvMobile);
            etMobile.requestFocus();
        } else if (etMobile.getText().toString().startsWith("1") ||
                etMobile.getText().toString().startsWith("2") ||
                etMobile.getText().toString().startsWith("3") ||
                etMobile.getText().toString().startsWith("4") ||
                etMobile.getText().toString().startsWith("5")) {
            // Same mobile rule as the farmer registration form: no number starting with 1 to 5.
            Toast.makeText(activity, getResources().getString(R.string.mobile_invalid), Toast.LENGTH_SHORT).show();
            getTargetView(R.id.cvMobile);
            etMobile.requestFocus();
        } else if (TextUtils.isEmpty(etbuffalomale.getText().toString())) {
            showError(etbuffalomale, R.id.cvBufMale);
        } else if (TextUtils.isEmpty(etBuffalofemale.getText().toString())) {
            showError(etBuffalofemale, R.id.cvBufFemale);
        } else if (TextUtils.isEmpty(MilchAnimalBuffaloCount.getText().toString())) {
            showError(MilchAnimalBuffaloCount, R.id.cvMilchAnimalBuffaloCount);
        } else if (Integer.parseInt(MilchAnimalBuffaloCount.getText().toString()) > Integer.parseInt(etBuffalofemale.getText().toString())) {
            // Unlike showError, this opens a dialog and does not focus the field; only the card is
            // scrolled to.
            showNote("Milch Buffaloes Count should be less than or equal to Female Buffaloes Count.");
            getTargetView(R.id.cvMilchAnimalBuffaloCount);
        } else if (TextUtils.isEmpty(etBuffaloMilkPotential.getText().toString())) {
            showError(etBuffaloMilkPotential, R.id.cvBufMilkPotential);
        } else if (TextUtils.isEmpty(etBuffaloMilkQuantity.getText().toString())) {
            showError(etBuffaloMilkQuantity, R.id.cvBufMilkQuantity);
        } else if (TextUtils.isEmpty(etCowsMale.getText().toString())) {
            showError(etCowsMale, R.id.cvCowMale);
        } else if (TextUtils.isEmpty(etCowFemale.getText().toString())) {
            showError(etCowFemale, R.id.cvCowFemale);
        } else if (TextUtils.isEmpty(etMilchAnimalCows.getText().toString())) {
            showError(etMilchAnimalCows, R.id.cvMilchAnimalCows);
        } else if (Integer.parseInt(etMilchAnimalCows.getText().toString()) > Integer.parseInt(etCowFemale.getText().toString())) {
            showNote("Milch Cows Count should be less than or equal to Female Cows Count.");
            getTargetView(R.id.cvMilchAnimalCows);
        } else if (TextUtils.isEmpty(etCowMilkPotential.getText().toString())) {
            showError(etCowMilkPotential, R.id.cvCowMilkPotential);
        } else if (TextUtils.isEmpty(etCowMilkQuantity.getText().toString())) {
            showError(etCowMilkQuantity, R.id.cvCowMilkQuantity);
        } else {
            // Reached only when every check above has passed. The farmer ids come from
            // citizenData, the location and inserted-by from the login, and each count is sent as
            // the field's trimmed text.
            MaleFarmerDataCollectionRequest request = new MaleFarmerDataCollectionRequest();
            request.setUidNum(citizenData.getUidNum());
            request.setHouseHoldId(citizenData.getHouseholdId());
            request.setClusterId(loginResponse.getCLUSTERID());
            request.setRbkId(loginResponse.getSECRETARIATCODE());
            request.setVillageId(loginResponse.getVILLAGE_CODE());
            request.setInsertedBy(loginResponse.getUIDNUM());
            request.setMobileNum(etMobile.getText().toString().trim());
            request.setNoOfBuffaloMale(etbuffalomale.getText().toString().trim());
            request.setNoOfBuffaloFemale(etBuffalofemale.getText().toString().trim());
            request.setNoOfMilchAnimalsBuffalo(MilchAnimalBuffaloCount.getText().toString().trim());
            request.setMilkPotentialBuffalo(etBuffaloMilkPotential.getText().toString().trim());
            request.setMilkQuantityBuffalo(etBuffaloMilkQuantity.getText().toString().trim());
            request.setNoOfWhiteCattleMale(etCowsMale.getText().toString().trim());
            request.setNoOfWhiteCattleFemale(etCowFemale.getText().toString().trim());
            request.setNoOfMilchAnimalsCow(etMilchAnimalCows.getText().toString().trim());
            request.setMilkPotentialCow(etCowMilkPotential.getText().toString().trim());
            request.setMilkQuantityCow(etCowMilkQuantity.getText().toString().trim());
            // The caste id goes as pmentor_id, as in the farmer registration.
            request.setPmentor_id(selectedcasteID);
            // The caste is not among the checks above, so selectedcasteID may still be empty when
            // the request is sent.
            submitDetails(request);
        }
    }

    /**
     * Shows the field's hint as the message, scrolls to its card and focuses it.
     */
    private void showError(EditText field, int cardId) {
        // getHint() is converted with toString, so every field passed here must have a hint set in
        // the layout.
        HFAUtils.showToast(this, field.getHint().toString());
        getTargetView(cardId);
        field.requestFocus();
    }

    /**
     * Shows the message in a non-cancelable dialog whose OK only dismisses it. Used by the two
     * count checks and by rejected submissions.
     */
    private void showNote(String message) {
        new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                .setTitle("Note")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Asks the view's parent to focus the card, which a scrolling parent answers by bringing the
     * card into view. The id must exist in this layout, or the parent call has nothing to act on.
     */
    private void getTargetView(int targetId) {
        View targetView = findViewById(targetId);
        targetView.getParent().requestChildFocus(targetView, targetView);
    }

    /**
     * Sends the collected data. On success, OK opens the male farmers list as a new, cleared task,
     * where the farmer now shows as collected.
     */
    private void submitDetails(MaleFarmerDataCollectionRequest request) {
        // When offline, only a toast is shown and nothing is queued for later.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            // Retrofit's enqueue runs the call off the main thread and delivers the callbacks on
            // it, so dialogs and toasts can be shown directly from them.
            RestAdapter.createService(ApiCall.class, activity).getMaleFarmerRegistration(request).enqueue(new Callback<TrainingResponse>() {
                @Override
                public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                    // Dismissed before any branch, so every response, whether success or HTTP
                    // error, clears the progress dialog.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // getSuccess chooses between the success dialog and showNote; the server's
                        // message is shown in both cases.
                        if (response.body().getSuccess()) {
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(activity, MaleFarmersListActivity.class);
                                            // CLEAR_TASK together with NEW_TASK empties the task,
                                            // so pressing back from the list does not return to
                                            // this filled form.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                        } else {
                            // A rejected submission keeps the form filled so it can be sent again.
                            showNote(response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        // 401, 403 and code 0 are treated as an ended session.
                        sessionExpired();
                    } else {
                        // Any other HTTP error is only logged; the user sees no message and the
                        // form stays as it was.
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<TrainingResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // A timeout resends the same request object through submitDetails, which
                        // checks connectivity again and shows the progress dialog anew. Each
                        // further timeout starts another attempt.
                        submitDetails(request);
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
     * Fetches the caste list and opens the pick-list only when it has at least one row. An empty
     * or null result opens nothing and shows no message.
     */
    private void getcasteList() {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getcasteList().enqueue(new Callback<PreviousMilkVendorResponse>() {
                @Override
                public void onResponse(Call<PreviousMilkVendorResponse> call, Response<PreviousMilkVendorResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            // casteList takes whatever the server returned, even null or an empty
                            // list; only a non-empty list opens the dialog.
                            casteList = response.body().getResult();
                            if (casteList != null && casteList.size() > 0) {
                                showCasteDialog();
                            }
                        } else {
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        sessionExpired();
                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<PreviousMilkVendorResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // As in submitDetails, a timeout simply calls getcasteList again.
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
     * The caste pick-list, as in the farmer registration form. Picking a row stores its id and
     * shows its name.
     */
    private void showCasteDialog() {
        Dialog dialog = new Dialog(activity, R.style.RoundedCornerDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_with_list);
        Objects.requireNonNull(dialog.getWindow()).getAttributes().windowAnimations = R.style.DialogAnimation;
        ((TextView) dialog.findViewById(R.id.tv_selecion_header)).setText("Select Caste");
        // The search box of the shared list layout is hidden, so every caste is listed at once.
        dialog.findViewById(R.id.et_search).setVisibility(View.GONE);
        ListView lv_data = dialog.findViewById(R.id.list_selection);
        CasteVendorsAdapter dialogAdapter = new CasteVendorsAdapter(activity);
        dialogAdapter.addAll(casteList);
        lv_data.setAdapter(dialogAdapter);
        // The tapped item is read back from the adapter by position. Picking one overwrites any
        // earlier choice, while cancelling the dialog keeps the previous one.
        lv_data.setOnItemClickListener((parent, itemView, position, id) -> {
            com.ap.japapv.model.responses.previous_milk.Result caste = (com.ap.japapv.model.responses.previous_milk.Result) parent.getItemAtPosition(position);
            selectedcasteID = caste.getCasteid();
            tvcaste.setText(caste.getCaste());
            dialog.cancel();
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Clears all stored preferences, including the login, and starts LoginActivity in a fresh
     * task, which removes this screen as well.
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
        // The menu has more than one item, but only logout is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    /**
     * Returns true for every item, so any item other than logout is consumed without any action.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.logout_alert))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {
                        // Preferences are cleared before the login screen starts, so it opens with
                        // no saved login.
                        Preferences.getIns().clear();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    })
                    .setNegativeButton(getResources().getString(R.string.no), null)
                    .show();
        }
        return true;
    }
}
