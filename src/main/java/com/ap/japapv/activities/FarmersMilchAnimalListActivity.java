/*
 * Lists the farmers of the logged-in user's cluster for milch animal counts and sends one farmer's
 * counts at a time. onCreate sets up the RecyclerView with MiltchAnimalsListAdapter, links the
 * search box to the adapter's filter and calls getFarmersList. The adapter hands a farmer to
 * onHandleSelection, which opens a full-screen dialog and keeps its fields in members so
 * isFieldsValid can read them. When every check passes, submitDetails posts a
 * MilchAnimalsUpdateRequest and on success restarts this activity, which reloads the list.
 * onServerError handles error statuses for both calls.
 */
package com.ap.japapv.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.R;
import com.ap.japapv.adapters.MiltchAnimalsListAdapter;
import com.ap.japapv.model.milch_animals.MilchAnimalsResponse;
import com.ap.japapv.model.milch_animals.Result;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.model.requests.MilchAnimalsUpdateRequest;
import com.ap.japapv.model.responses.TrainingResponse;
import com.ap.japapv.utils.HFAUtils;
import com.ap.japapv.utils.Preferences;
import com.ap.japapv.utils.SPSProgressDialog;
import com.ap.japapv.webservices.ApiCall;
import com.ap.japapv.webservices.RestAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.net.SocketTimeoutException;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the cluster's farmers for milch animal data collection; a pending row is handed back
 * through MiltchAnimalsListAdapter.CallbackInterface and opens the counts form, whose submit
 * reloads this screen.
 */
public class FarmersMilchAnimalListActivity extends AppCompatActivity implements MiltchAnimalsListAdapter.CallbackInterface {

    /**
     * This activity, kept so anonymous listeners and callbacks can pass it as the Context.
     */
    FarmersMilchAnimalListActivity activity;
    private Toolbar toolbar;
    RecyclerView rvFarmersList;
    EditText search_members_edt;
    /**
     * Created once in onCreate, filled by addAll from the farmer lookup and narrowed by the search
     * text.
     */
    MiltchAnimalsListAdapter adapter;

    /** The counts form of the picked farmer, with its fields. */
    private Dialog mDialog;
    /**
     * Set in onHandleSelection before the dialog shows. The request takes FARMERCODE and UIDNUM
     * from it.
     */
    private Result selectedFarmer;
    /**
     * Rebound each time a dialog opens, so they point at the views of the latest dialog.
     */
    private EditText etbuffalomale, etBuffalofemale, etCowsMale, etCowFemale, MilchAnimalBuffaloCount,
            etMilchAnimalCows, etBuffaloMilkPotential, etCowMilkPotential;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmers_milch_animal_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("Milch Animals Data Collection");
        activity = this;
        rvFarmersList = findViewById(R.id.rvFarmersList);
        search_members_edt = findViewById(R.id.search_members_edt);
        adapter = new MiltchAnimalsListAdapter(activity);
        rvFarmersList.setLayoutManager(new LinearLayoutManager(this));
        rvFarmersList.setAdapter(adapter);

        // Only onTextChanged acts, filtering on every edit with the whole current text. The other
        // two callbacks are empty.
        search_members_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        getFarmersList();
    }

    //Get Farmers List
    private void getFarmersList() {
        // When offline, only a toast is shown and the list stays empty.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            MastersRequest clusterRequest = new MastersRequest();
            // The cluster id comes from the login stored in Preferences.
            clusterRequest.setClusterId(Preferences.getIns().getLoginResponse(activity).getCLUSTERID());
            RestAdapter.createService(ApiCall.class, activity).getMilchAnimalsList(clusterRequest).enqueue(new Callback<MilchAnimalsResponse>() {
                @Override
                public void onResponse(Call<MilchAnimalsResponse> call, Response<MilchAnimalsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // A non-null but empty result still passes this check, so addAll gets an
                        // empty list and no dialog appears.
                        if (response.body().getSuccess() && response.body().getResult() != null) {
                            adapter.addAll(response.body().getResult());
                        } else {
                            // No farmers: the server's message, and OK returns to the dashboard.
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
                                    }).show();
                        }
                    } else {
                        onServerError(response.code());
                    }
                }

                @Override
                public void onFailure(Call<MilchAnimalsResponse> call, Throwable e) {
                    // A timeout starts the whole lookup again with a new request, with no limit on
                    // attempts.
                    if (e instanceof SocketTimeoutException)
                        getFarmersList();
                    else {
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", String.valueOf(e.getMessage()));
                    }
                }
            });
        } else
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }

    @Override
    public void onHandleSelection(int position, Result result) {
        // Opens the counts form for the picked farmer.
        selectedFarmer = result;
        // A new dialog is built for each selection, and mDialog then refers to the latest one.
        mDialog = new Dialog(activity, R.style.DialogFullscreen);
        mDialog.setContentView(R.layout.dialog_milch_animals);
        TextView tvFarmerName = mDialog.findViewById(R.id.tvFarmerName);
        // The text view's hint serves as the label placed before the farmer's name.
        tvFarmerName.setText(tvFarmerName.getHint() + result.getFARMERNAME());
        etbuffalomale = mDialog.findViewById(R.id.etbuffalomale);
        etBuffalofemale = mDialog.findViewById(R.id.etBuffalofemale);
        etCowsMale = mDialog.findViewById(R.id.etCowsMale);
        etCowFemale = mDialog.findViewById(R.id.etCowFemale);
        MilchAnimalBuffaloCount = mDialog.findViewById(R.id.MilchAnimalBuffaloCount);
        etMilchAnimalCows = mDialog.findViewById(R.id.etMilchAnimalCows);
        etBuffaloMilkPotential = mDialog.findViewById(R.id.etBuffaloMilkPotential);
        etCowMilkPotential = mDialog.findViewById(R.id.etCowMilkPotential);
        mDialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the form. selectedFarmer stays set until another row is
                // picked.
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isFieldsValid();
            }
        });
        mDialog.show();
    }

    /** The checks FarmerDataCollectionActivity makes on the same fields, in its order; all pass: submit. */
    private void isFieldsValid() {
        // Checked in array order, so the first empty field gets the toast and the focus, and the
        // method returns before any parsing.
        EditText[] required = {etbuffalomale, etBuffalofemale, etCowsMale, etCowFemale, MilchAnimalBuffaloCount};
        for (EditText field : required) {
            if (TextUtils.isEmpty(field.getText().toString())) {
                showRequired(field);
                return;
            }
        }
        // Both fields are known to be non-empty here. For example, 3 female buffaloes with 4 milch
        // buffaloes shows this note.
        if (number(MilchAnimalBuffaloCount) > number(etBuffalofemale)) {
            showNote("Milch Buffaloes Count should be less than or equal to Female Buffaloes Count.", MilchAnimalBuffaloCount);
        } else if (TextUtils.isEmpty(etMilchAnimalCows.getText().toString())) {
            showRequired(etMilchAnimalCows);
        } else if (number(etMilchAnimalCows) > number(etCowFemale)) {
            showNote("Milch Cows Count should be less than or equal to Female Cows Count.", etMilchAnimalCows);
        } else if (number(etbuffalomale) + number(etBuffalofemale) + number(MilchAnimalBuffaloCount)
                + number(etCowsMale) + number(etCowFemale) + number(etMilchAnimalCows) <= 0) {
            showNote("\u0c2e\u0c40\u0c30\u0c41 \u0c15\u0c28\u0c40\u0c38\u0c02 \u0c12\u0c15\u0c1f\u0c3f \u0c32\u0c47\u0c26\u0c3e \u0c05\u0c02\u0c24\u0c15\u0c02\u0c1f\u0c47 \u0c0e\u0c15\u0c4d\u0c15\u0c41\u0c35 \u0c06\u0c35\u0c41\u0c32\u0c41 \u0c32\u0c47\u0c26\u0c3e \u0c17\u0c47\u0c26\u0c46\u0c32\u0c28\u0c41 \u0c28\u0c2e\u0c4b\u0c26\u0c41 \u0c1a\u0c47\u0c2f\u0c3e\u0c32\u0c3f \u0c0e\u0c02\u0c26\u0c41\u0c15\u0c02\u0c1f\u0c47 \u0c2e\u0c40\u0c30\u0c41 \u0c06\u0c2e\u0c46\u0c15\u0c41 \u0c06\u0c35\u0c41\u0c32\u0c41 \u0c32\u0c47\u0c26\u0c3e \u0c17\u0c47\u0c26\u0c46\u0c32\u0c41 \u0c09\u0c28\u0c4d\u0c28\u0c3e\u0c2f\u0c28\u0c3f \u0c0e\u0c02\u0c1a\u0c41\u0c15\u0c41\u0c28\u0c4d\u0c28\u0c3e\u0c30\u0c41", etbuffalomale);
        } else if (TextUtils.isEmpty(etBuffaloMilkPotential.getText().toString())) {
            showRequired(etBuffaloMilkPotential);
        } else if (TextUtils.isEmpty(etCowMilkPotential.getText().toString())) {
            showRequired(etCowMilkPotential);
        } else {
            MilchAnimalsUpdateRequest request = new MilchAnimalsUpdateRequest();
            // Counts are sent as trimmed strings, not as the parsed numbers.
            request.setHouseHoldId(selectedFarmer.getFARMERCODE());
            request.setUidNum(selectedFarmer.getUIDNUM());
            request.setNoOfBuffaloMale(etbuffalomale.getText().toString().trim());
            request.setNoOfBuffaloFemale(etBuffalofemale.getText().toString().trim());
            request.setNoOfWhiteCattleMale(etCowsMale.getText().toString().trim());
            request.setNoOfWhiteCattleFemale(etCowFemale.getText().toString().trim());
            request.setNoOfMilchAnimalsBuffalo(MilchAnimalBuffaloCount.getText().toString().trim());
            request.setNoOfMilchAnimalsCow(etMilchAnimalCows.getText().toString().trim());
            request.setMilkPotentialBuffalo(etBuffaloMilkPotential.getText().toString().trim());
            request.setMilkPotentialCow(etCowMilkPotential.getText().toString().trim());
            // The inserter is the UID_NUM of the login stored in Preferences.
            request.setInsertedBy(Preferences.getIns().getLoginResponse(activity).getUIDNUM());
            submitDetails(request);
        }
    }

    /**
     * Parses the untrimmed text, so it is reached only after an emptiness check on the field.
     */
    private static int number(EditText field) {
        return Integer.parseInt(field.getText().toString());
    }

    private void showRequired(EditText field) {
        // The field's hint doubles as the message.
        HFAUtils.showToast(this, field.getHint().toString());
        field.requestFocus();
    }

    private void showNote(String message, EditText field) {
        // The note cannot be dismissed by tapping outside it, and OK returns focus to the field at
        // fault.
        new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                .setTitle("Note")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        field.requestFocus();
                    }
                })
                .show();
    }

    /** Sends the counts; on success OK reloads this screen, where the farmer shows as collected. */
    private void submitDetails(MilchAnimalsUpdateRequest request) {
        // Unlike getFarmersList, a timeout here is not retried, and every failure only asks the
        // user to retry.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getMilchAnimalsUpdate(request).enqueue(new Callback<TrainingResponse>() {
                @Override
                public void onResponse(Call<TrainingResponse> call, Response<TrainingResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            // The form is closed before the server's message appears, and OK then
                            // restarts this activity so the list is fetched again.
                            mDialog.dismiss();
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(activity, FarmersMilchAnimalListActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            // When the server reports failure, its message is toasted and the form
                            // stays open with the entered values.
                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else {
                        onServerError(response.code());
                    }
                }

                @Override
                public void onFailure(Call<TrainingResponse> call, Throwable e) {
                    HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                    SPSProgressDialog.dismissProgressDialog();
                    Log.e("onFailure() - Response", String.valueOf(e.getMessage()));
                }
            });
        } else
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }

    // 401, 403 and code 0 end the session: stored data is cleared and login starts afresh.
    private void onServerError(int code) {
        if (code == 403 || code == 401 || code == 0) {
            HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
            Preferences.getIns().clear();
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else
            Log.d("Server_Error_Exception", "Unknown_Error");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu comes from logout_refresh.
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the logout item has an action, and any other item is consumed without one.
        if (item.getItemId() == R.id.logout) {
            showLogoutDialog();
        }
        return true;
    }

    //Show logout alert method
    private void showLogoutDialog() {
        // Yes clears stored preferences, opens login in a fresh task and finishes this screen. No
        // only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(getResources().getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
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
