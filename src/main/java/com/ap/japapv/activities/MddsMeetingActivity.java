/*
 * Loads the farmers of the volunteer's cluster into MDSSAdapter and filters them as the search
 * text changes. A farmer is invited in three steps: onHandleSelection remembers the row and starts
 * DeviceSelection for a biometric check; when that check returns OK, onActivityResult builds the
 * InvitationRequest from the row and the stored login; sendInvitation then posts it.
 * selectedFarmer is the only state shared between these steps, so onActivityResult relies on
 * onHandleSelection having run first. Server errors from both calls go through onServerError.
 */
package com.ap.japapv.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.R;
import com.ap.japapv.adapters.MDSSAdapter;
import com.ap.japapv.model.farmer_data_collection.FarmerDataCollectionResponse;
import com.ap.japapv.model.farmer_data_collection.Result;
import com.ap.japapv.model.newresponses.InvitationResponse;
import com.ap.japapv.model.requests.InvitationRequest;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.rdservices.DeviceSelection;
import com.ap.japapv.utils.EKYCConstants;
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
 * Lists farmers for the MDSS meeting invitation; "Invite" on a row is handed back through
 * MDSSAdapter.CallbackInterface, authenticates the farmer through DeviceSelection and, on
 * success, sends the invitation and reloads this screen.
 */
public class MddsMeetingActivity extends AppCompatActivity implements MDSSAdapter.CallbackInterface {

    /**
     * Set in onCreate and used as the Context inside anonymous callbacks, where this would refer
     * to the callback instead.
     */
    MddsMeetingActivity activity;
    private Toolbar toolbar;
    RecyclerView rvFarmersList;
    EditText search_members_edt;
    MDSSAdapter adapter;
    /** The farmer whose "Invite" was tapped, invited once the authentication returns OK. */
    private Result selectedFarmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdds_meeting);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle("MDSS Meeting Invitation");
        activity = this;
        rvFarmersList = findViewById(R.id.rvFarmersList);
        search_members_edt = findViewById(R.id.search_members_edt);
        // The adapter is built with this activity, which is how Invite taps reach
        // onHandleSelection.
        adapter = new MDSSAdapter(activity);
        rvFarmersList.setLayoutManager(new LinearLayoutManager(this));
        rvFarmersList.setAdapter(adapter);

        // Filters on every change with the whole current text; the before and after hooks are left
        // empty.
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

        // The list is loaded once per creation. The reload after an invitation starts a new
        // instance, which loads it again.
        getFarmersList();
    }

    //Get Farmers List
    private void getFarmersList() {
        // When offline, only a toast is shown and the list stays empty.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            MastersRequest clusterRequest = new MastersRequest();
            // Only the cluster id is sent, taken from the stored login.
            clusterRequest.setClusterId(Preferences.getIns().getLoginResponse(activity).getCLUSTERID());
            RestAdapter.createService(ApiCall.class, activity).getMddsFarmersList(clusterRequest).enqueue(new Callback<FarmerDataCollectionResponse>() {
                @Override
                public void onResponse(Call<FarmerDataCollectionResponse> call, Response<FarmerDataCollectionResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // Success with a null result is handled like a refusal: the dialog below
                        // is shown instead of an empty list.
                        if (response.body().getSuccess() && response.body().getResult() != null) {
                            adapter.addAll(response.body().getResult());
                        } else {
                            // No registered farmers: the server's message, and OK returns to the
                            // dashboard.
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(activity, MainActivity.class);
                                            // CLEAR_TOP returns to an existing dashboard instance
                                            // if there is one, and finish closes this screen.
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
                public void onFailure(Call<FarmerDataCollectionResponse> call, Throwable e) {
                    // A timeout reloads the list by calling getFarmersList again. Other failures
                    // show the retry toast and dismiss the progress dialog.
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
    public void onHandleSelection(int index, Result item) {
        // The farmer authenticates with a biometric before the invitation is sent.
        selectedFarmer = item;
        // selectedFarmer is set before DeviceSelection starts, so onActivityResult can build the
        // request from it.
        Intent intent = new Intent(activity, DeviceSelection.class);
        intent.putExtra("AADHAAR_NO", item.getUIDNUM());
        intent.putExtra("1234", EKYCConstants.BIO);
        // The request code lets onActivityResult tell this result apart from any other.
        startActivityForResult(intent, EKYCConstants.REQUEST_BIOMETRIC);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored here.
        if (requestCode == EKYCConstants.REQUEST_BIOMETRIC) {
            if (resultCode == RESULT_OK) {
                com.ap.japapv.model.newresponses.otpverify.Result loginResponse = Preferences.getIns().getLoginResponse(activity);
                InvitationRequest request = new InvitationRequest();
                // Both name fields carry FARMERNAME and both mobile fields carry MOBILENUMBER.
                // District, mandal, secretariat, village and inserted-by come from the stored
                // login.
                request.setUidNum(selectedFarmer.getUIDNUM());
                request.setFarmerName(selectedFarmer.getFARMERNAME());
                request.setCitizenName(selectedFarmer.getFARMERNAME());
                request.setMobileNum(selectedFarmer.getMOBILENUMBER());
                request.setMobileNo(selectedFarmer.getMOBILENUMBER());
                request.setDistrictId(loginResponse.getLGDDISTCODE());
                request.setMandalId(loginResponse.getLGDMANDALCODE());
                request.setRbkId(loginResponse.getSECRETARIATCODE());
                request.setVillageId(loginResponse.getVILLAGE_CODE());
                request.setInsertedBy(loginResponse.getUIDNUM());
                sendInvitation(request);
            } else {
                // Any result other than OK, including the user backing out of DeviceSelection,
                // shows the failure toast and sends nothing.
                HFAUtils.showToast(this, getResources().getString(R.string.authentication_failed));
            }
        }
    }

    /** Sends the invitation; on success OK reloads this screen, where the row shows "Invitation Sent". */
    private void sendInvitation(InvitationRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getMddsInvitation(request).enqueue(new Callback<InvitationResponse>() {
                @Override
                public void onResponse(Call<InvitationResponse> call, Response<InvitationResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // Here success is read from getStatus and the text from getReason, unlike
                        // the list call, which uses getSuccess and getMessage.
                        if (response.body().getStatus()) {
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getReason())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Restarting this screen with CLEAR_TOP and finishing
                                            // the current one fetches the list again with its
                                            // updated state.
                                            Intent intent = new Intent(activity, MddsMeetingActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            // A refused invitation leaves the list as it is, and the same farmer
                            // can be selected again.
                            HFAUtils.showToast(activity, response.body().getReason());
                        }
                    } else {
                        onServerError(response.code());
                    }
                }

                @Override
                public void onFailure(Call<InvitationResponse> call, Throwable e) {
                    // Unlike the list load, a timeout is not retried here; every failure shows the
                    // retry toast.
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
        // Any other code is only logged, with no message shown and the screen left as it was.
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
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true below, but only logout does anything.
        if (item.getItemId() == R.id.logout) {
            showLogoutDialog();
        }
        return true;
    }

    //Show logout alert method
    private void showLogoutDialog() {
        new AlertDialog.Builder(activity)
                .setMessage(getResources().getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Clearing preferences removes the stored login that
                                // getFarmersList and onActivityResult read.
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
