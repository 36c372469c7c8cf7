/*
 * Shows one cluster's household counts and its farmer list, with a search box that filters the
 * list and a row tap that opens data collection for one farmer. onCreate first checks that the
 * stored login has a cluster id. Without one, it forces a fresh login. Otherwise it requests the
 * counts, and only a successful counts reply starts the second request for the list. Both requests
 * share the progress dialog, treat 401, 403 and code 0 as an expired session, and resend
 * themselves on timeout. A Play Core immediate update starts when one is allowed, and onResume
 * restarts one still in progress.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.japapv.R;
import com.ap.japapv.adapters.FarmersListAdapter;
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
 * Implements the adapter's callback so that a tapped row arrives in onHandleSelection.
 */
public class FarmersListActivity extends AppCompatActivity implements FarmersListAdapter.CallbackInterface {

    @BindView(R.id.rvFarmersList)
    RecyclerView rvFarmersList;
    @BindView(R.id.tvFarmers)
    TextView tvFarmers;
    @BindView(R.id.tvFarmersRegistered)
    TextView tvFarmersRegistered;
    @BindView(R.id.tvFarmersPending)
    TextView tvFarmersPending;
    @BindView(R.id.search_members_edt)
    EditText search_members_edt;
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

    /**
     * A marquee line that scrolls only because onCreate selects it and starts the scroll
     * animation.
     */
    @BindView(R.id.tv_scroll)
    TextView tv_scroll;

    /**
     * The same object as this, kept so that anonymous listeners and Retrofit callbacks can pass
     * the activity as a Context.
     */
    FarmersListActivity activity;
    /**
     * Holds the rows and does the search filtering. It is created in onCreate before any request,
     * so both the text watcher and the list reply can rely on it.
     */
    FarmersListAdapter adapter;
    private Result farmersData;
    private Toolbar toolbar;
    /**
     * The first element of the counts reply's result list, or null when that list is empty.
     */
    private com.ap.japapv.model.citizens_count.Result results = null;
    /**
     * Replaced by the list reply's result, so it can briefly be null until the empty branch resets
     * it.
     */
    private List<com.ap.japapv.model.citigens.Result> farmersList = new ArrayList<>();
    /**
     * Farmers whose STATUS is 1, 2, 4, 5, 6 or 7, added while a non-empty list reply is processed.
     */
    private List<com.ap.japapv.model.citigens.Result> completedList = new ArrayList<>();
    /**
     * Farmers whose STATUS is 0, filled in the same pass as completedList.
     */
    private List<com.ap.japapv.model.citigens.Result> pendingList = new ArrayList<>();

    /**
     * Sets up the toolbar, the views and the adapter, then either forces a re-login or starts
     * loading data. The search watcher, update check and marquee are set up in both cases.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farmers_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Farmers List");
        // Must come after setContentView, because the bound ids are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        activity = this;
        adapter = new FarmersListAdapter(this);
        rvFarmersList.setLayoutManager(new LinearLayoutManager(this));
        rvFarmersList.setAdapter(adapter);
        // No request can be scoped without a cluster id, so a blank one sends the user back to
        // login instead of loading anything.
        if (TextUtils.isEmpty(Preferences.getIns()
                .getLoginResponse(activity).getCLUSTERID()) ||
                Preferences.getIns()
                        .getLoginResponse(activity).getCLUSTERID() == null) {
            // Not cancelable, so OK is the only way out. It clears all preferences and starts
            // LoginActivity as a new, cleared task.
            new MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_Rounded)
                    .setTitle("Note")
                    .setMessage("Something Went Wrong\nPlease Login Again...")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Preferences.getIns().clear();
                            Intent logout = new Intent(activity, LoginActivity.class);
                            logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(logout);

                        }
                    })
                    .show();
        } else {
            // The counts request carries only the cluster id. getFarmersList gets its own request,
            // built the same way.
            MastersRequest request = new MastersRequest();
            request.setClusterId(Preferences.getIns()
                    .getLoginResponse(activity).getCLUSTERID());
            getFarmersListCount(request);
        }
        search_members_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change filters on the whole current text, so clearing the box passes an
                // empty string to the adapter.
                if (adapter != null) {
                    adapter.filter(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Created here and used again in onResume, which therefore depends on onCreate having run
        // first.
        appUpdateManager = AppUpdateManagerFactory.create(activity);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

            // Only an update that Play allows as IMMEDIATE starts the flow. An available update
            // that allows only other types is ignored here.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        // MY_REQUEST_CODE tags the result of the update flow when it returns to
                        // this activity.
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this,
                                MY_REQUEST_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A TextView marquee scrolls only while the view is selected. The animation loaded from
        // R.anim.scroll is started on it as well.
        tv_scroll.setSelected(true);
        Animation leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.scroll);
        tv_scroll.startAnimation(leftToRightAnim);
    }

    /**
     * Fetches the cluster's household counts, writes them into the eight count views, then chains
     * to getFarmersList. When offline it only shows a toast, so neither request runs and the views
     * keep their layout values.
     */
    private void getFarmersListCount(MastersRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall mApiCall = RestAdapter.createService(ApiCall.class, activity);
            mApiCall.getCitizensCount(request).enqueue(new Callback<CitizensCountResponse>() {
                @Override
                public void onResponse(Call<CitizensCountResponse> call, Response<CitizensCountResponse> response) {
                    // Dismissed before any branch, so every reply, including an error, leaves no
                    // dialog showing.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // A reply with success false stops here: the counts are not written and
                        // the list is not requested.
                        if (response.body().getSuccess()) {
                            // Only the first element of the result list is used. An empty list
                            // leaves the counts blank.
                            results = response.body().getResult().isEmpty() ? null : response.body().getResult().get(0);
                            if (results != null) {
                                tvTotalHH.setText(String.valueOf(results.getTotalHh()));
                                tvTotalHHSurveyed.setText(String.valueOf(results.getTotalSurveyedHh()));
                                tvSurveyApproved.setText(String.valueOf(results.getSurveyApprovedHh()));
                                tvMigrated.setText(String.valueOf(results.getMigratedHh()));
                                tvDead.setText(String.valueOf(results.getDeadHh()));
                                tvOnlyMale.setText(String.valueOf(results.getOnlyMaleHh()));
                                tvNoGender.setText(String.valueOf(results.getHhGenderNull()));
                                tvPending.setText(String.valueOf(results.getPendingHh()));
                            }
                            // The list request is built again from the stored login rather than
                            // reusing the counts request.
                            MastersRequest req = new MastersRequest();
                            req.setClusterId(Preferences.getIns()
                                    .getLoginResponse(activity).getCLUSTERID());
                            // Called only after a successful counts reply and after the first
                            // dialog is dismissed, so the two progress dialogs never overlap.
                            getFarmersList(req);
                        }
                    } else {
                        // 401, 403 and 0 count as an expired session. Preferences are cleared and
                        // login opens in a new, cleared task. Any other error code is only logged.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity,
                                    getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent logout = new Intent(activity, LoginActivity.class);
                            logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(logout);
                        } else
                            Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<CitizensCountResponse> call, Throwable t) {
                    // A timeout dismisses the progress dialog and reissues the same request, which
                    // shows it again when online. Other failures dismiss it and show a retry
                    // toast.
                    if (t instanceof SocketTimeoutException) {
                        SPSProgressDialog.dismissProgressDialog();
                        getFarmersListCount(request);
                    } else {
                        HFAUtils.showToast(activity,
                                getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", String.valueOf(t.getMessage()));
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity,
                    getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Loads the farmer rows for the cluster, hands them to the adapter, and counts completed and
     * pending farmers by STATUS for the three totals. An empty, missing or unsuccessful list shows
     * zeros and a dialog that leads back to MainActivity.
     */
    private void getFarmersList(MastersRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall mApiCall = RestAdapter.createService(ApiCall.class, activity);
            mApiCall.getCitizensList(request).enqueue(new Callback<FarmersListResponse>() {
                @Override
                public void onResponse(Call<FarmersListResponse> call, Response<FarmersListResponse> response) {
                    // Dismissed first for the same reason as in the counts reply.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            // The field now points at the reply's own list, which may be null or
                            // empty.
                            farmersList = response.body().getResult();
                            if (farmersList != null && farmersList.size() > 0) {
                                // The adapter gets the whole list before the split, so search
                                // covers every farmer, including those in neither group.
                                adapter.addAll(farmersList);
                                for (com.ap.japapv.model.citigens.Result farmer : farmersList) {
                                    // STATUS 1, 2, 4, 5, 6 or 7 counts as completed and 0 as
                                    // pending. Any other value, such as 3, is in neither group, so
                                    // statuses 0, 1 and 3 give totals of 3, 1 and 1. getSTATUS
                                    // must not return null, or equalsIgnoreCase is called on null.
                                    if (farmer.getSTATUS().equalsIgnoreCase("1") ||
                                            farmer.getSTATUS().equalsIgnoreCase("2") ||
                                            farmer.getSTATUS().equalsIgnoreCase("4") ||
                                            farmer.getSTATUS().equalsIgnoreCase("5") ||
                                            farmer.getSTATUS().equalsIgnoreCase("6") ||
                                            farmer.getSTATUS().equalsIgnoreCase("7")) {
                                        completedList.add(farmer);
                                    } else if (farmer.getSTATUS().equalsIgnoreCase("0")) {
                                        pendingList.add(farmer);
                                    }
                                }
                                // The first total is the size of the full list, not completed plus
                                // pending.
                                tvFarmers.setText(String.valueOf(farmersList.size()));
                                tvFarmersRegistered.setText(String.valueOf(completedList.size()));
                                tvFarmersPending.setText(String.valueOf(pendingList.size()));
                            } else {
                                // The server may send no list at all
                                if (farmersList == null)
                                    farmersList = new ArrayList<>();
                                farmersList.clear();
                                completedList.clear();
                                pendingList.clear();
                                tvFarmers.setText(String.valueOf(farmersList.size()));
                                tvFarmersRegistered.setText(String.valueOf(completedList.size()));
                                tvFarmersPending.setText(String.valueOf(pendingList.size()));
                                // Shows the server's message. OK opens MainActivity with CLEAR_TOP
                                // and finishes this screen, so the user cannot stay on an empty
                                // list.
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
                            // A reply with success false clears all three lists and shows zeros
                            // before the same non-cancelable dialog.
                            farmersList.clear();
                            completedList.clear();
                            pendingList.clear();
                            tvFarmers.setText(String.valueOf(farmersList.size()));
                            tvFarmersRegistered.setText(String.valueOf(completedList.size()));
                            tvFarmersPending.setText(String.valueOf(pendingList.size()));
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
                        // Same expired-session rule as the counts reply.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                            HFAUtils.showToast(activity,
                                    getResources().getString(R.string.login_session_expired));
                            Preferences.getIns().clear();
                            Intent logout = new Intent(activity, LoginActivity.class);
                            logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(logout);
                        } else
                            Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<FarmersListResponse> call, Throwable t) {
                    // Same timeout rule as the counts call: the dialog is dismissed and the
                    // identical request is resent.
                    if (t instanceof SocketTimeoutException) {
                        SPSProgressDialog.dismissProgressDialog();
                        getFarmersList(request);
                    } else {
                        HFAUtils.showToast(activity,
                                getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", String.valueOf(t.getMessage()));
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity,
                    getResources().getString(R.string.please_check_internet_connection));
        }
    }

    /**
     * Called by the adapter for a tapped row. The row object goes to FarmerDataCollectionActivity
     * under the CITIZEN_DATA extra, so the model type must be one that putExtra accepts
     * (Parcelable or Serializable).
     */
    @Override
    public void onHandleSelection(int position, com.ap.japapv.model.citigens.Result result) {
        Intent intent = new Intent(this, FarmerDataCollectionActivity.class);
        intent.putExtra("CITIZEN_DATA", result);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    /**
     * Only the logout item has an action. Every item, including ones with no action, is reported
     * as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.logout) {
            showLogoutDialog();
        }
        return true;
    }

    /**
     * Asks for confirmation first. Yes clears preferences, opens login in a new, cleared task and
     * finishes this screen. No only closes the dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Preferences.getIns().clear();
                        Intent logout = new Intent(activity, LoginActivity.class);
                        logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(logout);
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    /**
     * Set in onCreate and read again in onResume.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed to both update flows, in onCreate and in onResume.
     */
    private static final int MY_REQUEST_CODE = 121;

    /**
     * If an immediate update started earlier is still running when the user returns, the flow is
     * started again so the update resumes and is not left half done.
     */
    @Override
    protected void onResume() {
        super.onResume();
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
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
     * Sends the fixed version string to the server. When the HTTP reply succeeds but its success
     * flag is false, a non-cancelable dialog shows the server's message, and its Update button
     * opens the app's Play Store page. A timeout calls checkVersion again; any other failure shows
     * a toast.
     */
    private void checkVersion() {
        if (HFAUtils.isOnline(activity)) {
            ApiCall mApiCall = RestAdapter.createService(ApiCall.class, activity);
            String version = "3.2";
            mApiCall.getVersionCheck(version).enqueue(new Callback<VersionResponse>() {
                @Override
                public void onResponse(Call<VersionResponse> call, final Response<VersionResponse> response) {
                    if (response.isSuccessful()) {
                        if (!response.body().getSuccess()) {
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The store page is built from this package name.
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
                public void onFailure(Call<VersionResponse> call, Throwable t) {
                    // Each timeout starts a new request with no limit on attempts.
                    if (t instanceof SocketTimeoutException) {
                        checkVersion();
                    } else {
                        HFAUtils.showToast(activity, "Unable to check app_version.");
                        Log.e("failure", "failure");
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, "Please check Internet Connection."
            );
        }
    }
}
