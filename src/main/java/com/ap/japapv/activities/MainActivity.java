/*
 * Home screen for a logged-in volunteer. It reads the stored login result from Preferences, fills
 * the header with it, and turns each dashboard card into a launcher for another screen. If the
 * stored login has no village code or name, it fetches the villages for the volunteer's
 * secretariat and shows a full-screen picker. The chosen village is sent to the server, and
 * success sends the volunteer back to login. It also starts an immediate in-app update through
 * Play Core in onCreate and re-enters an interrupted one in onResume. Logout, cluster change and
 * an expired session all clear Preferences and restart LoginActivity as a fresh task.
 */
package com.ap.japapv.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.japapv.R;
import com.ap.japapv.adapters.VillagesListAdapter;
import com.ap.japapv.model.VillageUpdateRequest;
import com.ap.japapv.model.newresponses.VersionResponse;
import com.ap.japapv.model.newresponses.otpverify.Result;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.model.responses.villages.VillagesResponse;
import com.ap.japapv.model.villageupdate.VillageUpdateResponse;
import com.ap.japapv.utils.ChangeTransformationMethod;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    /**
     * Created in onCreate and used again in onResume, which the lifecycle always runs after
     * onCreate, so it is non-null there.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Request code that tags the result of the in-app update flow launched in onCreate and
     * onResume.
     */
    private static final int MY_REQUEST_CODE = 121;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvMobileNo)
    TextView tvMobileNo;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.tvAadhaar)
    TextView tvAadhaar;
    @BindView(R.id.tvSecName)
    TextView tvSecName;

    @BindView(R.id.tvNew)
    TextView tvNew;

    @BindView(R.id.card_farmer_reg)
    CardView card_farmer_reg;

    @BindView(R.id.card_farmer_reg_status)
    CardView card_farmer_reg_status;

    @BindView(R.id.cvMilchAnimCollection)
    CardView cvMilchAnimCollection;

    @BindView(R.id.cvDeathPersonUpdate)
    CardView cvDeathPersonUpdate;

    @BindView(R.id.cvClusterChange)
    CardView cvClusterChange;

    @BindView(R.id.cvUserManual)
    CardView cvUserManual;
    /**
     * Looked up afresh in dlgShowCustom each time the village picker is built; they point at views
     * of the latest picker dialog.
     */
    private Button btnOk;
    private ImageView img_logout;
    private Button btnCancel;

    @BindView(R.id.card_amulmeet)
    CardView card_amulmeet;
    @BindView(R.id.card_male_farmer_reg)
    CardView card_male_farmer_reg;
    @BindView(R.id.card_mdds)
    CardView card_mdds;

    /**
     * The same object as this, assigned in onCreate; listeners and Retrofit callbacks use it as
     * their Context.
     */
    MainActivity activity;
    /**
     * Read once from Preferences in onCreate and may be null when nothing is stored; the village
     * flow only runs when it is non-null.
     */
    private Result loginResponse;
    /**
     * The list dialog built by showDialogWithList; the item click handler cancels it.
     */
    private Dialog dg;
    private ListView lv_data;
    /**
     * Starts empty and is replaced by the server's list when getVillages succeeds; dlgShowCustom
     * copies it into the picker's adapter.
     */
    private List<com.ap.japapv.model.responses.villages.Result> villagesList = new ArrayList<>();
    /**
     * The village pair is set when the picker's OK button is pressed, and an empty name means
     * nothing was chosen. The manual pair is set by showDialogWithList.
     */
    private String selectedVillageName = "", selectedVillageCode = "", selectedUserManualTitle = "", selectedUserManualUrl = "";
    /**
     * The full-screen village picker; the OK and Cancel listeners dismiss it through this field.
     */
    private Dialog dlgCustomdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        // Binding must come after setContentView because ButterKnife looks the views up in the
        // inflated layout; every bound field used below depends on it.
        ButterKnife.bind(this);
        activity = this;
        // Fixed label; checkVersion sends the same "3.2" string to the server.
        tvVersion.setText("Version @ 3.2");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon closes only this screen, unlike the back button,
                // which asks before leaving the app.
                finish();
            }
        });
        loginResponse = Preferences.getIns().getLoginResponse(activity);
        // With no stored login, the header keeps whatever text the layout defines and the village
        // check further down is skipped.
        if (loginResponse != null) {
            // capitalize needs a non-null string, so a stored login with a null name or
            // secretariat would throw here.
            tvUserName.setText(capitalize(loginResponse.getVOLUNTEERNAME()));
            tvAadhaar.setText(loginResponse.getUIDNUM());
            // A TransformationMethod changes only what the TextView draws; getText still returns
            // the full number set on the line above.
            tvAadhaar.setTransformationMethod(new ChangeTransformationMethod());
            tvMobileNo.setText(loginResponse.getVOLUNTEERMOBILE());
            tvSecName.setText(capitalize(loginResponse.getSECRETARIATNAME()));
        }

        // Each card starts its screen with no extras, and MainActivity stays on the back stack
        // beneath it.
        card_amulmeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AmulListActivity.class);
                startActivity(intent);
            }
        });
        card_farmer_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FarmersListActivity.class);
                startActivity(intent);
            }
        });
        card_male_farmer_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MaleFarmersListActivity.class);
                startActivity(intent);
            }
        });
        card_mdds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MddsMeetingActivity.class);
                startActivity(intent);
            }
        });
        card_farmer_reg_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FarmerDataCollectionStatusActivity.class);
                startActivity(intent);
            }
        });

        cvMilchAnimCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FarmersMilchAnimalListActivity.class);
                startActivity(intent);
            }
        });

        cvDeathPersonUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CitizensListActivity.class);
                startActivity(intent);
            }
        });

        cvClusterChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note can't be dismissed by tapping outside. OK logs the volunteer out, so a
                // new cluster is chosen at the next login, and Cancel just closes the note.
                new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
                        .setTitle("Note")
                        .setMessage("You may need to log in again to change your cluster.")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Preferences.getIns().clear();
                                Intent i = new Intent(activity, LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK empties the current task
                                // before LoginActivity starts, so back can't return to this
                                // screen.
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                // Finishing as well guarantees this instance is gone even before
                                // the new task replaces it.
                                finish();
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        });

        cvUserManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity throws ActivityNotFoundException when no installed app can view
                // the URI; the catch only prints it, so the tap then does nothing.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://dairyproject.example/downloads/userManuals/Apps/VolunteerApp/Jagananna_Paala_Velluva_Volunteer.pdf"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The village list is fetched only when a login is stored and has no village code or name;
        // picking one in dlgShowCustom and updating it on the server is what fills them in.
        if (loginResponse != null && (TextUtils.isEmpty(loginResponse.getVILLAGE_CODE()) || TextUtils.isEmpty(loginResponse.getVILLAGE_NAME()))) {
            MastersRequest request = new MastersRequest();
            // The secretariat code from the login goes into the request's RBK id, which the server
            // uses to pick the villages.
            request.setRbkId(loginResponse.getSECRETARIATCODE());
            getVillages(request);
        }

        appUpdateManager = AppUpdateManagerFactory.create(activity);

        // Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {

            // Only an immediate, full-screen update is offered; if the store reports an update
            // that can't run as immediate, nothing happens.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    // The flow is started for a result with this activity and MY_REQUEST_CODE; a
                    // SendIntentException is printed and ignored, leaving the home screen usable.
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            this,
                            MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
        // The alpha goes 0 to 1 over 100 ms after a 20 ms offset. REVERSE with INFINITE then fades
        // it back and repeats forever, so the label blinks in a 200 ms cycle.
        Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(100);
        animation1.setStartOffset(20);
        animation1.setRepeatMode(Animation.REVERSE);
        animation1.setRepeatCount(Animation.INFINITE);
        tvNew.startAnimation(animation1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Of the items in logout_refresh, only logout has a handler in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes an update that was already started
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
            // This status means an immediate update was started earlier and the app was left
            // during it; launching the flow again returns the user into that update.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, MY_REQUEST_CODE);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true for every item marks all of them as handled, including ones other than
        // logout, and super is never called.
        if (item.getItemId() == R.id.logout)
            showLogoutDialog();
        return true;
    }


    /**
     * Shared by the toolbar menu and the logout icon in the village picker. The negative button
     * has a null listener, so it only closes the dialog.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.logout_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing Preferences removes the stored login, so the next start has no
                        // login result to read.
                        Preferences.getIns().clear();
                        Intent i = new Intent(activity, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    /**
     * super.onBackPressed is never called, so back alone never closes the screen; only the yes
     * button leaves.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.exit_alert))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The home screen is brought forward first. finishAffinity then finishes
                        // this activity and those below it in the task that share its affinity.
                        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                        homeIntent.addCategory(Intent.CATEGORY_HOME);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(homeIntent);
                        MainActivity.this.finishAffinity();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), null)
                .show();
    }

    /**
     * Each run of ASCII letters gets its first letter upper-cased and the rest lower-cased.
     * CASE_INSENSITIVE lets [a-z] match capitals too, and any other character, such as a space,
     * apostrophe or digit, ends a run and is copied unchanged by appendReplacement and appendTail.
     * Example: "RAMA krishna" matches "RAMA", which becomes "Rama", and then "krishna", which
     * becomes "Krishna", giving "Rama Krishna". "o'NEIL" gives "O'Neil". The input must be
     * non-null, because Pattern.matcher throws on null.
     */
    private String capitalize(String line) {
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(line);
        StringBuffer capitalizeBuffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(
                    capitalizeBuffer,
                    matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase()
            );
        }
        return matcher.appendTail(capitalizeBuffer).toString();
    }

    /**
     * Sends the fixed version string to the server. A false success flag opens a non-cancelable
     * note with the server's message and an Update button that opens this package's store listing.
     * A timeout sends the check again by calling the method itself, any other failure shows a
     * toast, and being offline only shows a toast.
     */
    private void checkVersion() {
        if (HFAUtils.isOnline(activity)) {
            RestAdapter.createService(ApiCall.class, activity).getVersionCheck("3.2").enqueue(new Callback<VersionResponse>() {
                @Override
                public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                    if (response.isSuccessful()) {
                        // A true success flag needs no action; only a false one raises the note.
                        if (!response.body().getSuccess())
                            new MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_Rounded)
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

                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {

                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<VersionResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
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

    /**
     * Fetches the villages for the request's RBK id behind a progress dialog and opens the picker
     * when at least one village comes back. A false success flag clears the list and toasts the
     * server's message. HTTP 401, 403 or 0 means the session has ended, so the stored login is
     * cleared and login is restarted as a fresh task. A timeout sends the same request again by
     * calling the method itself, which shows the progress dialog again first. Other failures
     * dismiss the progress dialog and toast a retry hint.
     */
    private void getVillages(MastersRequest mastersRequest) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).getVillagesListByRbkId(mastersRequest).enqueue(new Callback<VillagesResponse>() {
                @Override
                public void onResponse(Call<VillagesResponse> call, Response<VillagesResponse> response) {
                    // The progress dialog is dismissed before anything else so it doesn't stay
                    // over the picker or a toast.
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            villagesList = response.body().getResult();

                            // A null or empty result opens no picker, and the volunteer stays on
                            // the home screen without a village.
                            if (villagesList != null && villagesList.size() > 0)
                                dlgShowCustom(activity);
                        } else {
                            // This clears the list left by an earlier response, so a later picker
                            // can't show villages that are out of date.
                            villagesList.clear();

                            HFAUtils.showToast(activity, response.body().getMessage());
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent i = new Intent(activity, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<VillagesResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getVillages(mastersRequest);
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
     * Builds a titled list dialog. Only listno 4 fills it, with the user manual topics, and any
     * other value shows the header and an empty list. The click handler records the chosen title
     * and a matching URL in the fields, starts a viewer intent and cancels the dialog. Any
     * exception while building the dialog is printed and no dialog is shown.
     */
    private void showDialogWithList(int listno) {

        try {
            dg = new Dialog(activity, R.style.RoundedCornerDialog);
            // A window feature must be requested before setContentView.
            dg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dg.setContentView(R.layout.dialog_with_list);
            TextView tv_header = dg.findViewById(R.id.tv_selecion_header);
            // Setting windowAnimations on the window's attributes gives this dialog the
            // DialogAnimation enter and exit style.
            dg.getWindow().getAttributes().windowAnimations
                    = R.style.DialogAnimation;
            // This hides the keyboard for the activity's own window, not the dialog's, and the
            // search box is hidden as well.
            activity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            );
            EditText etsearch = dg.findViewById(R.id.et_search);
            etsearch.setVisibility(View.GONE);
            lv_data = dg.findViewById(R.id.list_selection);
            if (listno == 4) {
                tv_header.setText("Select Network");
                List<String> list_networks = new ArrayList<>();
                list_networks.add("Farmer Data Collection");
                list_networks.add("Farmer Data Collection Status");
                list_networks.add("Village Meeting Invitation");
                list_networks.add("DA/Mentors Registered farmers Milch Animal Data collection");
                list_networks.add("Migration / Death Update");

                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(activity,
                        R.layout.dialog_with_list_item, R.id.tv_list_adapetr, list_networks);
                lv_data.setAdapter(arrayAdapter);
                lv_data.setOnItemClickListener((parent, view, position, id) -> {
                    // The parent check restricts the handler to clicks from this dialog's list
                    // view.
                    if (parent == lv_data) {
                        selectedUserManualTitle = parent.getItemAtPosition(position).toString();
                        if (selectedUserManualTitle.equalsIgnoreCase("Farmer Data Collection")) {
                            selectedUserManualUrl = "http://dairyproject.example/downloads/userManuals/Apps/VolunteerApp/Farmer Data Collection.pdf";
                        } else if (selectedUserManualTitle.equalsIgnoreCase("Farmer Data Collection Status")) {
                            selectedUserManualUrl = "http://dairyproject.example/downloads/userManuals/Apps/VolunteerApp/Farmer Data Collection Status.pdf";
                        } else if (selectedUserManualTitle.equalsIgnoreCase("Village Meeting Invitation")) {
                            selectedUserManualUrl = "http://dairyproject.example/downloads/userManuals/Apps/VolunteerApp/Village Meeting Invetation.pdf\n";
                        } else if (selectedUserManualTitle.equalsIgnoreCase("DA/Mentors Registered farmers Milch Animal Data collection")) {
                            selectedUserManualUrl = "";
                        } else if (selectedUserManualTitle.equalsIgnoreCase("Migration / Death Update")) {
                        }
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://sandportal.example/Downloads/APSandApplicationManual-General.pdf"));
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dg.cancel();
                    }
                });
            }
            // Unlike the village picker, this list can be closed with back or a tap outside.
            dg.setCancelable(true);
            dg.show();
        } catch (
                Exception ex) {
            System.out.print("Exception.........." + ex.getMessage());
        }
    }

    /**
     * Sends the chosen village to the server behind a progress dialog. On success, a
     * non-cancelable note shows the server's message with a request to log in again, and its OK
     * clears the stored login and opens LoginActivity as a fresh task. On a false success flag, OK
     * restarts MainActivity as a fresh task. Nothing here changes the stored login, so the new
     * onCreate finds the village still empty and fetches the list and opens the picker again.
     * Session and timeout handling are the same as in getVillages.
     */
    private void updateVillage(VillageUpdateRequest request) {
        if (HFAUtils.isOnline(activity)) {
            SPSProgressDialog.showProgressDialog(activity);
            RestAdapter.createService(ApiCall.class, activity).updateVillage(request).enqueue(new Callback<VillageUpdateResponse>() {
                @Override
                public void onResponse(Call<VillageUpdateResponse> call, Response<VillageUpdateResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.d("onResponse() - Response", response.body().toString());
                        if (response.body().getSuccess()) {
                            new MaterialAlertDialogBuilder(MainActivity.this, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage() + "\nPlease Login Again...")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Preferences.getIns().clear();
                                            Intent i = new Intent(activity, LoginActivity.class);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(i);
                                        }
                                    })
                                    .show();
                        } else {
                            new MaterialAlertDialogBuilder(MainActivity.this, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // This restarts the home screen rather than just
                                            // closing the note, so the village check in onCreate
                                            // runs again.
                                            Intent mainAct = new Intent(activity, MainActivity.class);
                                            mainAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            mainAct.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            mainAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(mainAct);
                                        }
                                    })
                                    .show();
                        }
                    } else if (response.code() == 403 || response.code() == 401 || response.code() == 0) {
                        HFAUtils.showToast(activity, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent i = new Intent(activity, LoginActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    } else {
                        Log.d("Server_Error_Exception", "Unknown_Error");
                    }
                }

                @Override
                public void onFailure(Call<VillageUpdateResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        // The same request object is sent again, so the village chosen in the
                        // picker is kept across retries.
                        updateVillage(request);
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
     * Builds the full-screen village picker from villagesList. It is not cancelable, so back and
     * taps outside are ignored; only Cancel, OK with a village selected, or logout through the
     * icon get past it. OK sends the selection through updateVillage, and Cancel leaves the
     * village empty until the next onCreate asks again.
     */
    protected void dlgShowCustom(Context mContext) {
        dlgCustomdialog = new Dialog(mContext, R.style.DialogFullscreen);
        dlgCustomdialog.setCancelable(false);
        dlgCustomdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the layout's own background drawn.
        dlgCustomdialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dlgCustomdialog.setContentView(R.layout.dialog_village_selection);
        RecyclerView list = dlgCustomdialog.findViewById(R.id.list_selection);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        list.setNestedScrollingEnabled(false);
        final VillagesListAdapter adapter = new VillagesListAdapter(activity);
        list.setAdapter(adapter);
        list.setVisibility(View.VISIBLE);
        // getVillages opens the picker only for a non-empty list, so the adapter always has at
        // least one village here.
        adapter.addAll(villagesList);
        btnOk = dlgCustomdialog.findViewById(R.id.btnSubmit);
        img_logout = dlgCustomdialog.findViewById(R.id.img_logout);
        btnCancel = dlgCustomdialog.findViewById(R.id.btnCancel);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null selection from the adapter means no row was chosen, and the fields are
                // reset so an earlier choice isn't resent.
                if (adapter.getSelectedData() != null) {
                    selectedVillageName = adapter.getSelectedData().getVILLAGENAME();
                    selectedVillageCode = adapter.getSelectedData().getVILLAGEID();
                } else {
                    selectedVillageName = "";
                    selectedVillageCode = "";
                }
                // Only the name is checked; a selected village with a name but an empty id is
                // still sent.
                if (TextUtils.isEmpty(selectedVillageName)) {
                    HFAUtils.showToast(activity, "Please Select Village");
                } else {
                    VillageUpdateRequest requestContent = new VillageUpdateRequest();
                    requestContent.setVillageId(selectedVillageCode);
                    requestContent.setVillageName(selectedVillageName);
                    // loginResponse is non-null here because onCreate fetches villages, and so
                    // opens this picker, only when a login is stored.
                    requestContent.setUidNum(loginResponse.getUIDNUM());
                    requestContent.setClusterId(loginResponse.getCLUSTERID());
                    updateVillage(requestContent);
                    // The picker closes as soon as the request is sent, before the server answers;
                    // updateVillage's dialogs then report the outcome.
                    dlgCustomdialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlgCustomdialog.dismiss();
            }
        });

        // The logout confirmation opens over the picker, and choosing no returns to it unchanged.
        img_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
        dlgCustomdialog.show();
    }
}
