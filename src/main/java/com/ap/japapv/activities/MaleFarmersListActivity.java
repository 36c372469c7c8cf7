/*
 * Shows a cluster's household counts and its list of male farmers, and opens a data-collection
 * screen for the farmer tapped. onCreate reads the cluster id from the stored login response; if
 * that id is empty the user is sent back to login, otherwise getFarmersListCount fetches the
 * counts and, only on a success reply, chains into getFarmersList, which fills the adapter and the
 * total, registered and pending counters. Both requests share one progress dialog and re-send
 * themselves on a socket timeout. On 401, 403 or code 0 they clear stored preferences and restart
 * login. The search box filters the adapter as its text changes, and an immediate in-app update is
 * offered on create and brought back on resume.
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

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.japapv.R;
import com.ap.japapv.adapters.MaleFarmersListAdapter;
import com.ap.japapv.model.citizens_count.CitizensCountResponse;
import com.ap.japapv.model.farmer_data_collection.Result;
import com.ap.japapv.model.newresponses.VersionResponse;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.model.responses.male.MaleFarmersResponse;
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
 * Row taps come back through onHandleSelection; the adapter is built with this activity, which
 * implements the adapter's callback interface.
 */
public class MaleFarmersListActivity extends AppCompatActivity implements MaleFarmersListAdapter.CallbackInterface {

    /**
     * Request code given to every startUpdateFlowForResult call in this class, in both onCreate
     * and onResume.
     */
    private static final int MY_REQUEST_CODE = 121;
    private AppUpdateManager appUpdateManager;
    /**
     * Holds this activity so that anonymous listeners and Retrofit callbacks can use it as a
     * Context without qualifying this.
     */
    MaleFarmersListActivity activity;
    MaleFarmersListAdapter adapter;
    private Result farmersData;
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
    @BindView(R.id.tv_scroll)
    TextView tv_scroll;
    /**
     * First entry of the last successful counts reply, or null when that reply's result list was
     * empty.
     */
    private com.ap.japapv.model.citizens_count.Result results = null;

    /**
     * Replaced by each successful list reply; completedList and pendingList are filled from it by
     * verify status "1" and "0", so a record with any other status lands in neither.
     */
    private List<com.ap.japapv.model.responses.male.Result> farmersList = new ArrayList<>();
    private List<com.ap.japapv.model.responses.male.Result> completedList = new ArrayList<>();
    private List<com.ap.japapv.model.responses.male.Result> pendingList = new ArrayList<>();
    private Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_male_farmers_list);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Farmers List");
        // Binding must happen before any annotated view field is used below, such as rvFarmersList
        // and search_members_edt; until then those fields are null.
        ButterKnife.bind(this);
        activity = this;
        // The adapter starts with no rows; getFarmersList adds the records later with addAll.
        adapter = new MaleFarmersListAdapter(this);
        rvFarmersList.setLayoutManager(new LinearLayoutManager(this));
        rvFarmersList.setAdapter(adapter);
        // Without a cluster id no request can be built, so no data is fetched and the user is sent
        // back to log in.
        if (TextUtils.isEmpty(Preferences.getIns().getLoginResponse(activity).getCLUSTERID()) || Preferences.getIns().getLoginResponse(activity).getCLUSTERID() == null) {
            // The dialog cannot be cancelled, so OK and the trip to login are the only way out.
            new MaterialAlertDialogBuilder(MaleFarmersListActivity.this, R.style.MaterialAlertDialog_Rounded)
                    .setTitle("Note")
                    .setMessage("Something Went Wrong\nPlease Login Again...")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Preferences are cleared before login starts so the next screen sees
                            // no stored session; the three flags start login in a fresh task and
                            // drop this activity and anything below it.
                            Preferences.getIns().clear();
                            Intent intent = new Intent(activity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }).show();
        } else {
            // Only the cluster id is set on the request; getFarmersListCount reads the same id
            // from the stored login again before the list call.
            MastersRequest clusterRequest = new MastersRequest();
            clusterRequest.setClusterId(Preferences.getIns().getLoginResponse(activity).getCLUSTERID());
            getFarmersListCount(clusterRequest);
        }

        //text change listener
        search_members_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // When user changed the Text
                if (adapter != null)
                    adapter.filter(cs.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
            }
        });

        // Kept in a field because onResume queries the same manager again.
        appUpdateManager = AppUpdateManagerFactory.create(activity);

        // Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    // For a flexible update, use AppUpdateType.FLEXIBLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // Request the update.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                            // Pass the intent that is returned by 'getAppUpdateInfo()'.
                            appUpdateInfo,
                            // Or 'AppUpdateType.FLEXIBLE' for flexible updates.
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            this,
                            // Include a request code to later monitor this update request.
                            MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });

        // The selected state and the scroll animation keep the banner text moving; both are set
        // once, here in onCreate.
        tv_scroll.setSelected(true);
        tv_scroll.startAnimation(AnimationUtils.loadAnimation(this, R.anim.scroll));
    }

    //Get Farmers Count
    private void getFarmersListCount(MastersRequest clusterRequest) {
        if (HFAUtils.isOnline(activity)) {
            // Every response and failure path below dismisses this dialog before the next request
            // shows its own.
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiService = RestAdapter.createService(ApiCall.class, activity);
            Call<CitizensCountResponse> call = apiService.getCitizensCount(clusterRequest);
            call.enqueue(new Callback<CitizensCountResponse>() {
                @Override
                public void onResponse(Call<CitizensCountResponse> call, Response<CitizensCountResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // A successful HTTP reply whose success flag is false falls through
                        // silently: no counts change and no list request is made.
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            // Only index 0 is used; for example, a reply with two entries shows
                            // the counts of the first entry only.
                            results = response.body().getResult().isEmpty() ? null : response.body().getResult().get(0);
                            // An empty list or a null first entry leaves the previous counts on
                            // screen, but the list is still requested.
                            if (results != null) {
                                // Eight household counts fill the summary views, each turned to
                                // text with String.valueOf.
                                tvTotalHH.setText(String.valueOf(results.getTotalHh()));
                                tvTotalHHSurveyed.setText(String.valueOf(results.getTotalSurveyedHh()));
                                tvSurveyApproved.setText(String.valueOf(results.getSurveyApprovedHh()));
                                tvMigrated.setText(String.valueOf(results.getMigratedHh()));
                                tvDead.setText(String.valueOf(results.getDeadHh()));
                                tvOnlyMale.setText(String.valueOf(results.getOnlyMaleHh()));
                                tvNoGender.setText(String.valueOf(results.getHhGenderNull()));
                                tvPending.setText(String.valueOf(results.getPendingHh()));
                            }
                            // A new request is built from the stored login instead of reusing the
                            // parameter; it carries the same cluster id.
                            MastersRequest clusterRequest = new MastersRequest();
                            clusterRequest.setClusterId(Preferences.getIns().getLoginResponse(activity).getCLUSTERID());
                            getFarmersList(clusterRequest);
                        }
                    } else {
                        // 401, 403 and 0 are treated as an expired session: a toast, cleared
                        // preferences and a fresh login task. Any other error status is only
                        // logged.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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
                }

                @Override
                public void onFailure(Call<CitizensCountResponse> call, Throwable e) {
                    // A socket timeout hides the progress dialog and re-sends the same request
                    // with the same cluster id. Any other failure shows a retry toast and hides
                    // the progress dialog.
                    if (e instanceof SocketTimeoutException) {
                        SPSProgressDialog.dismissProgressDialog();
                        getFarmersListCount(clusterRequest);
                    } else {
                        // Log error here since request failed
                        HFAUtils.showToast(activity, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                        Log.e("onFailure() - Response", String.valueOf(e.getMessage()));
                    }
                }
            });
        } else
            HFAUtils.showToast(activity, getResources().getString(R.string.please_check_internet_connection));
    }

    //Get Farmers List
    private void getFarmersList(MastersRequest clusterRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            ApiCall apiService = RestAdapter.createService(ApiCall.class, activity);
            Call<MaleFarmersResponse> call = apiService.getMaleCitizensList(clusterRequest);
            call.enqueue(new Callback<MaleFarmersResponse>() {
                @Override
                public void onResponse(Call<MaleFarmersResponse> call, Response<MaleFarmersResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            // The field is replaced by the reply list, which may be null; the
                            // branch below replaces a null list with an empty one.
                            farmersList = response.body().getResult();
                            if (farmersList != null && farmersList.size() > 0) {
                                // The full list goes to the adapter before it is split by status.
                                adapter.addAll(farmersList);
                                for (int i = 0; i < farmersList.size(); i++) {
                                    // Status "1" counts as registered and "0" as pending; for
                                    // example, statuses 1, 0, 0, 2 give total 4, registered 1 and
                                    // pending 2. getVerifyStatus must not return null here,
                                    // because equalsIgnoreCase is called on it.
                                    if (farmersList.get(i).getVerifyStatus().equalsIgnoreCase("1")) {
                                        completedList.add(farmersList.get(i));
                                    } else if (farmersList.get(i).getVerifyStatus().equalsIgnoreCase("0")) {
                                        pendingList.add(farmersList.get(i));
                                    }
                                }
                                // The total is the full list size, so it can exceed registered
                                // plus pending when some statuses are neither "1" nor "0".
                                tvFarmers.setText(String.valueOf(farmersList.size()));
                                tvFarmersRegistered.setText(String.valueOf(completedList.size()));
                                tvFarmersPending.setText(String.valueOf(pendingList.size()));
                            } else {
                                // The server may send no list at all
                                if (farmersList == null)
                                    farmersList = new ArrayList<>();
                                // All three lists are emptied so that the counters below read 0.
                                farmersList.clear();
                                completedList.clear();
                                pendingList.clear();
                                tvFarmers.setText(String.valueOf(farmersList.size()));
                                tvFarmersRegistered.setText(String.valueOf(completedList.size()));
                                tvFarmersPending.setText(String.valueOf(pendingList.size()));

                                // The dialog cannot be cancelled and shows the server's message;
                                // OK brings MainActivity forward with CLEAR_TOP and finishes this
                                // screen.
                                new MaterialAlertDialogBuilder(MaleFarmersListActivity.this, R.style.MaterialAlertDialog_Rounded)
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
                            // A success flag of false is handled like an empty list: counters go
                            // to 0 and the same exit dialog appears. farmersList is not null here,
                            // because it starts as an empty list and a null reply is replaced in
                            // the empty branch.
                            farmersList.clear();
                            completedList.clear();
                            pendingList.clear();
                            tvFarmers.setText(String.valueOf(farmersList.size()));
                            tvFarmersRegistered.setText(String.valueOf(completedList.size()));
                            tvFarmersPending.setText(String.valueOf(pendingList.size()));

                            new MaterialAlertDialogBuilder(MaleFarmersListActivity.this, R.style.MaterialAlertDialog_Rounded)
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
                        // Same session-expiry handling as the counts request.
                        if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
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
                }

                @Override
                public void onFailure(Call<MaleFarmersResponse> call, Throwable e) {
                    // As in the counts request, a timeout dismisses the dialog and re-sends the
                    // same cluster request, and each further timeout sends it again.
                    if (e instanceof SocketTimeoutException) {
                        SPSProgressDialog.dismissProgressDialog();
                        getFarmersList(clusterRequest);
                    } else {
                        // Log error here since request failed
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
    public void onHandleSelection(int position, com.ap.japapv.model.responses.male.Result result) {
        // The tapped record is passed whole under the CITIZEN_DATA key, so its model type must be
        // Serializable or Parcelable for putExtra to accept it.
        Intent intent = new Intent(this, MaleFarmerDataCollectionActivity.class);
        intent.putExtra("CITIZEN_DATA", result);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the logout and refresh menu; only the logout item has an action in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.logout) {
            showLogoutDialog();
        }
        // Returns true for every item, including items with no action, so each selection counts as
        // handled.
        return true;
    }

    //Show logout alert method
    private void showLogoutDialog() {
        new AlertDialog.Builder(MaleFarmersListActivity.this)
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
                                MaleFarmersListActivity.this.finish();
                            }
                        })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    @Override
    protected void onResume() {
        // appUpdateManager is set in onCreate, which always runs before the first onResume, so it
        // is non-null here.
        super.onResume();

        // Checks that the update is not stalled during 'onResume()'.
        appUpdateManager
                .getAppUpdateInfo()
                .addOnSuccessListener(
                        appUpdateInfo -> {
                            if (appUpdateInfo.updateAvailability()
                                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                // If an in-app update is already running, resume the update.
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
     * Sends a fixed version string to the version-check service. A reply whose success flag is
     * false shows a dialog that cannot be cancelled, and its Update button opens the app's Play
     * Store page. A timeout repeats the check; other failures and the offline case only show a
     * toast.
     */
    private void checkVersion() {
        if (HFAUtils.isOnline(activity)) {
            ApiCall apiService = RestAdapter.createService(ApiCall.class, activity);
            Call<VersionResponse> call = apiService.getVersionCheck("3.2");
            call.enqueue(new Callback<VersionResponse>() {
                @Override
                public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                    if (response.isSuccessful()) {
                        if (!response.body().getSuccess()) {
                            new MaterialAlertDialogBuilder(MaleFarmersListActivity.this, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.ap.japapv"));
                                            startActivity(intent);
                                        }
                                    }).show();
                        }
                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<VersionResponse> call, Throwable e) {
                    if (e instanceof SocketTimeoutException) {
                        checkVersion();
                    } else {
                        HFAUtils.showToast(activity, "Unable to check app_version.");
                        Log.e("failure", "failure");
                    }
                }
            });
        } else {
            HFAUtils.showToast(activity, "Please check Internet Connection.");
        }
    }
}
