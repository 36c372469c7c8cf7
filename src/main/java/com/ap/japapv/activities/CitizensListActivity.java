/*
 * Shows the farmers of the logged-in user's cluster, with household counts above the list, a
 * search box, a scrolling banner and a logout menu. onCreate checks that a cluster id is stored
 * and then calls getFarmersListCount. Only that call's success path calls getFarmersList, so the
 * list never loads unless the counts call succeeds. Each network step shows the shared progress
 * dialog and dismisses it in its callback. HTTP 401, 403 or code 0 clears the stored preferences
 * and restarts at LoginActivity in a new task. Tapping a row opens FarmerDeathCollectionActivity,
 * and an immediate Play Core update is offered in onCreate and resumed in onResume.
 */
package com.ap.japapv.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.japapv.R;
import com.ap.japapv.adapters.CitizensListAdapter;
import com.ap.japapv.model.citigens.FarmersListResponse;
import com.ap.japapv.model.citizens_count.CitizensCountResponse;
import com.ap.japapv.model.farmer_data_collection.Result;
import com.ap.japapv.model.newresponses.VersionResponse;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.utils.HFAUtils;
import com.ap.japapv.utils.Preferences;
import com.ap.japapv.utils.SPSProgressDialog;
import com.ap.japapv.webservices.ApiCall;
import com.ap.japapv.webservices.RestAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the adapter's CallbackInterface so that a tap on a row is reported back to
 * onHandleSelection.
 */
public class CitizensListActivity extends AppCompatActivity implements CitizensListAdapter.CallbackInterface {

    /**
     * Passed to both update flows, the one started in onCreate and the one resumed in onResume, so
     * both report under the same request code.
     */
    private static final int MY_REQUEST_CODE = 121;
    /**
     * Set to this in onCreate and used as the Context for dialogs, intents and network helpers,
     * including inside anonymous callbacks where a bare this would mean the callback object.
     */
    CitizensListActivity activity;
    @BindView(R.id.rvFarmersList)
    RecyclerView rvFarmersList;
    /**
     * Created once in onCreate. getFarmersList fills it with addAll, and the search box narrows it
     * with filter.
     */
    CitizensListAdapter adapter;
    @BindView(R.id.search_members_edt)
    EditText search_members_edt;
    /**
     * farmersList is replaced by the server's result list on each successful getFarmersList
     * response.
     */
    private List<com.ap.japapv.model.citigens.Result> farmersList = new ArrayList<>(), completedList = new ArrayList<>(), pendingList = new ArrayList<>();
    @BindView(R.id.tvFarmers)
    TextView tvFarmers;
    @BindView(R.id.tvFarmersRegistered)
    TextView tvFarmersRegistered;
    @BindView(R.id.tvFarmersPending)
    TextView tvFarmersPending;
    @BindView(R.id.tvTotalHH)
    TextView tvTotalHH;
    @BindView(R.id.tvTotalHHSurveyed)
    TextView tvTotalHHSurveyed;
    @BindView(R.id.tvSurveyApproved)
    TextView tvSurveyApproved;
    @BindView(R.id.tvMigrated)
    TextView tvMigrated;
    @BindView(R.id.tvDead)
    TextView tvDead;
    @BindView(R.id.tvOnlyMale)
    TextView tvOnlyMale;
    @BindView(R.id.tvNoGender)
    TextView tvNoGender;
    @BindView(R.id.tvPending)
    TextView tvPending;

    @BindView(R.id.tv_scroll)
    TextView tv_scroll;

    private Result farmersData;
    /**
     * Holds the first entry of the counts response, or null when that result list is empty.
     */
    private com.ap.japapv.model.citizens_count.Result results = null;
    /**
     * Created in onCreate. onResume uses it, which works because onCreate always runs before the
     * first onResume.
     */
    private AppUpdateManager appUpdateManager;

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citizens_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was called on the line
        // before.
        getSupportActionBar().setTitle("Farmers List");
        // Must run after setContentView and before any @BindView field is used; until then
        // rvFarmersList and the other bound views are null.
        ButterKnife.bind(this);
        activity = this;
        adapter = new CitizensListAdapter(activity);
        rvFarmersList.setLayoutManager(new LinearLayoutManager(this));
        rvFarmersList.setAdapter(adapter);

        // TextUtils.isEmpty is true for both null and "". Without a cluster id no request can be
        // built, so the user is sent back to login.
        if (TextUtils.isEmpty(Preferences.getIns().getLoginResponse(activity).getCLUSTERID())
                || Preferences.getIns().getLoginResponse(activity).getCLUSTERID() == null) {
            // Not cancelable, so the only way out is OK, which clears the session.
            new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                    .setTitle("Note")
                    .setMessage("Something Went Wrong\nPlease Login Again...")
                    .setCancelable(false)
                    .setPositiveButton(
                            "OK",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    Preferences.getIns().clear();
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    // Together, CLEAR_TOP, NEW_TASK and CLEAR_TASK start
                                    // LoginActivity in a fresh task and discard this screen and
                                    // the rest of the back stack.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            })
                    .show();
        } else {
            // The request carries only the cluster id. The count call later builds a second
            // request the same way for the list call.
            MastersRequest request = new MastersRequest();
            request.setClusterId(Preferences.getIns().getLoginResponse(activity).getCLUSTERID());
            getFarmersListCount(request);
        }
        // Each change passes the whole current text to adapter.filter, so the list always reflects
        // the full query rather than the last character typed.
        search_members_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The update flow starts only when an update is available and the IMMEDIATE type is
        // allowed. A failure to send the intent is only printed.
        appUpdateManager = AppUpdateManagerFactory.create(activity);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    //noinspection CallToPrintStackTrace
                    e.printStackTrace();
                }
            }
        });

        tv_scroll.setSelected(true);
        tv_scroll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scroll));
    }

    /**
     * Fetches household counts for the cluster and, on success, chains into getFarmersList. When
     * offline it only shows a toast and retries nothing. The progress dialog shown here is
     * dismissed in onResponse or on any failure.
     */
    private void getFarmersListCount(MastersRequest mastersRequest) {
        // The offline check comes before the dialog is shown, so the offline branch never leaves a
        // dialog open.
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getCitizensCount(mastersRequest).enqueue(new Callback<CitizensCountResponse>() {
                @Override
                public void onResponse(Call<CitizensCountResponse> call, Response<CitizensCountResponse> response) {
                    // Dismissed first so that no branch below leaves the dialog on screen.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // When getSuccess is false nothing happens: the counts stay as they were,
                        // no message is shown and the list call is skipped.
                        if (response.body().getSuccess()) {
                            // Only the first entry of the result list is read. An empty list leaves
                            // the counts blank.
                            results = response.body().getResult().isEmpty() ? null : response.body().getResult().get(0);

                            if (results != null) {
                                // Each count is shown as its text form; for example, a total of
                                // 120 households displays as "120".
                                tvTotalHH.setText(String.valueOf(results.getTotalHh()));
                                tvTotalHHSurveyed.setText(String.valueOf(results.getTotalSurveyedHh()));
                                tvSurveyApproved.setText(String.valueOf(results.getSurveyApprovedHh()));
                                tvMigrated.setText(String.valueOf(results.getMigratedHh()));
                                tvDead.setText(String.valueOf(results.getDeadHh()));
                                tvOnlyMale.setText(String.valueOf(results.getOnlyMaleHh()));
                                tvNoGender.setText(String.valueOf(results.getHhGenderNull()));
                                tvPending.setText(String.valueOf(results.getPendingHh()));
                            }
                            // This is the only place the list call starts, so a failed or
                            // unsuccessful counts call means the list is never requested.
                            MastersRequest request = new MastersRequest();
                            request.setClusterId(Preferences.getIns().getLoginResponse(activity).getCLUSTERID());
                            getFarmersList(request);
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
                        // Any other HTTP error is only logged; the user sees nothing, and the
                        // counts and list stay empty.
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<CitizensCountResponse> call, Throwable t) {
                    // On timeout the dialog is dismissed and the same request is sent again, which
                    // shows a new dialog. There is no retry count, so each further timeout
                    // triggers another attempt.
                    if (t instanceof SocketTimeoutException) {
                        SPSProgressDialog.dismissProgressDialog();
                        getFarmersListCount(mastersRequest);
                    } else {
                        // Any other failure shows a retry toast and stops; nothing is retried
                        // automatically.
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", String.valueOf(t.getMessage()));
                    }
                }
            });
        } else {
            // Offline: only a toast is shown. No dialog was opened and no retry follows.
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the cluster's farmers into the adapter. It is called only from the counts call's
     * success path, and it follows the same pattern of progress dialog, session expiry and retry
     * on timeout.
     */
    private void getFarmersList(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getCitizens(mastersRequest).enqueue(new Callback<FarmersListResponse>() {
                @Override
                public void onResponse(@NonNull Call<FarmersListResponse> call, @NonNull Response<FarmersListResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            // May be null. The check below treats null the same as an empty list.
                            farmersList = response.body().getResult();
                            // A non-empty list goes to the adapter. A null or empty list instead
                            // shows the server's message and leaves this screen.
                            if (farmersList != null && farmersList.size() > 0) {
                                adapter.addAll(farmersList);
                            } else {
                                // OK opens MainActivity with CLEAR_TOP, which removes anything
                                // above it if it is already in the stack. It then finishes this
                                // screen so Back does not return to an empty list.
                                new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                        .setTitle("Note")
                                        .setMessage(response.body().getMessage())
                                        .setCancelable(false)
                                        .setPositiveButton(
                                                "OK",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        Intent intent = new Intent(activity, MainActivity.class);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                })
                                        .show();
                            }
                        } else {
                            // When the server reports failure, its message is shown in the same
                            // non-cancelable dialog that leads back to MainActivity.
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton(
                                            "OK",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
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
                public void onFailure(@NonNull Call<FarmersListResponse> call, @NonNull Throwable t) {
                    // Timeouts retry with the same request and no limit; other failures show a
                    // toast and stop.
                    if (t instanceof SocketTimeoutException) {
                        SPSProgressDialog.dismissProgressDialog();
                        getFarmersList(mastersRequest);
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
     * Called by the adapter for a tapped row. The row object travels under the key CITIZEN_DATA,
     * so putExtra requires Result to be Parcelable or Serializable.
     */
    @Override
    public void onHandleSelection(int position, com.ap.japapv.model.citigens.Result listData) {
        Intent intent = new Intent(this, FarmerDeathCollectionActivity.class);
        intent.putExtra("CITIZEN_DATA", listData);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.logout) {
            showLogoutDialog();
        }
        return true;
    }

    /**
     * Asks for confirmation first. Yes clears the session, restarts at LoginActivity in a new task
     * and finishes this screen. No passes a null listener, so the dialog just closes.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(CitizensListActivity.this)
                .setMessage(getResources().getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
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
     * Restarts an immediate update that this app started and that is still in progress when the
     * screen returns. Other availability states, including a new update, are not acted on here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {
                            if (appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                try {
                                    appUpdateManager.startUpdateFlowForResult(
                                            appUpdateInfo,
                                            AppUpdateType.IMMEDIATE,
                                            this,
                                            MY_REQUEST_CODE);
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
    }

    /**
     * Sends the version string to the server for checking. A reply with success false shows the
     * server's message in a non-cancelable dialog whose Update button opens the store page for
     * this package.
     */
    private void checkVersion() {
        if (HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class, activity).getVersionCheck("3.2").enqueue(new Callback<VersionResponse>() {
                @Override
                public void onResponse(@NonNull Call<VersionResponse> call, @NonNull Response<VersionResponse> response) {
                    if (response.isSuccessful()) {
                        // Only a failure flag triggers the dialog; a successful check shows
                        // nothing.
                        if (!response.body().getSuccess()) {
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            final String appPackageName = "com.ap.japapv";
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
                                            startActivity(intent);
                                        }
                                    })
                                    .show();
                        }
                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<VersionResponse> call, @NonNull Throwable t) {
                    // Timeouts call checkVersion again with no limit. Other failures show a toast.
                    if (t instanceof SocketTimeoutException) {
                        checkVersion();
                    } else {
                        HFAUtils.showToast(activity, "Unable to check app_version.");
                        Log.e("failure", "failure");
                    }
                }
            });
        } else {
            // Offline: only a toast; no check is attempted.
            HFAUtils.showToast(activity, "Please check Internet Connection.");
        }
    }

}
