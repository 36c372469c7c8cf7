/*
 * Shows the records loaded for the logged-in cluster, with dairy rows first, and lets a volunteer
 * send an invitation for one family member of a pending record. getrclist fills the list and the
 * four totals. A record is picked either by tapping a pending row (onHandleSelection) or by an
 * Aadhaar search in the dialog from showaddnew. Both paths set ysrbheemaRequest and call
 * getFamilyDetails, and the status flag decides whether the reply fills the search card or opens
 * showFamilyDialog. That dialog binds the shared EditText fields, which getbankdetails,
 * onActivityResult and submitData then read and write, so it must be shown before any of those
 * run.
 */
package com.ap.japapv.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ap.japapv.R;
import com.ap.japapv.adapters.AmulAdapter;
import com.ap.japapv.adapters.AmulResponeAdapter;
import com.ap.japapv.model.cluster_members.DtAbstract;
import com.ap.japapv.model.newresponses.InvitationResponse;
import com.ap.japapv.model.newresponses.amul.AmulResponse;
import com.ap.japapv.model.newresponses.amul.AmulFamilyResponse;
import com.ap.japapv.model.newresponses.amul.AmulResult;
import com.ap.japapv.model.newresponses.amul.AmulFamilyResult;
import com.ap.japapv.model.newresponses.otpverify.Result;
import com.ap.japapv.model.requests.InvitationSubmitRequest;
import com.ap.japapv.model.requests.MastersRequest;
import com.ap.japapv.model.requests.YsrbheemaRequest;
import com.ap.japapv.model.responses.bank.BankDetailsResponse;
import com.ap.japapv.utils.ChangeTransformationMethod;
import com.ap.japapv.utils.HFAUtils;
import com.ap.japapv.utils.Preferences;
import com.ap.japapv.utils.SPSProgressDialog;
import com.ap.japapv.utils.Verhoeff;
import com.ap.japapv.webservices.ApiCall;
import com.ap.japapv.webservices.RestAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements two callbacks with the same name, onHandleSelection, told apart by parameter type:
 * AmulResult comes from a row of the main list, and AmulFamilyResult comes from a row of the
 * family list in the invitation dialog.
 */
public class AmulListActivity extends AppCompatActivity implements AmulAdapter.CallbackInterface, AmulResponeAdapter.CallbackInterface {

    /**
     * Search box above the main list; each change is passed to the adapter's filter.
     */
    @BindView(R.id.search_members_edt)
    EditText search_members_edt;

    /**
     * Main list, showing rclist once a load returns at least one record.
     */
    @BindView(R.id.householddetails)
    RecyclerView rvAlreadyMappedList;
    /**
     * Empty-state view, shown instead of the list when the server returns no records or a false
     * status.
     */
    @BindView(R.id.ll_no_items)
    LinearLayout ll_no_items;
    /**
     * Root content; it is made visible only after a load succeeds with a true status.
     */
    @BindView(R.id.clMainLayout)
    ConstraintLayout clMainLayout;
    /**
     * Login result stored in Preferences; it supplies the cluster ID for every lookup, and the
     * district, mandal, secretariat codes and volunteer mobile for the submit request. It is read
     * in onCreate before the first request.
     */
    private Result clusteretails;
    /**
     * Holds the server result after each load, reordered in place so dairy rows come before the
     * rest.
     */
    private List<AmulResult> rclist = new ArrayList<>();
    /**
     * Adapter over rclist, created again on each load that returns records.
     */
    private AmulAdapter amulAdapter;
    private Dialog logoutDialog;
    /**
     * Aadhaar number of the row tapped in the main list; showaddnew also writes to it when its
     * dialog opens.
     */
    private String aadhaarnumber;
    private Button btnsearch;
    TextView tvName, tvAadhaar, tvDob, tvMobile, tvStatus;
    TextView tvbuffalomale, tvbuffalofemale, tvcowmale, tvcowfemale, tvfatherName, tvDistributionStatus, tvDispatchedStockyard, tvOutTime;
    /**
     * Scratch lists used only to regroup rclist by its DATA_BELONGS value.
     */
    private List<AmulResult> DairyList = new ArrayList<>();
    private List<AmulResult> CheyuthaList = new ArrayList<>();
    /**
     * Animal counts copied from the tapped row, used to prefill the invitation dialog.
     */
    private String buffalomale, buffalofemale, activestatus;
    /**
     * Result card in the search dialog, filled by getFamilyDetails when a searched Aadhaar number
     * is found.
     */
    private CardView cardamul;
    private EditText etsearch;
    /**
     * Family members from the latest lookup; both the search card's click and showFamilyDialog use
     * it.
     */
    private List<AmulFamilyResult> familyList;
    /**
     * Holds "1" while a lookup was started from the Aadhaar search dialog and "0" otherwise.
     * getFamilyDetails reads it when the response arrives. Closing the search dialog or the family
     * dialog sets it back to "0".
     */
    private String status = "0";
    /**
     * Inputs of the invitation dialog, bound again each time showFamilyDialog runs; the IFSC
     * watcher, the family row callback and submitData read them.
     */
    private EditText etmobilenumber, etaccount, etifsccode, etbankname, etbranchName, etbuffalomale, etbuffalofemale, etcowsmale, etcowsfemale, etanimalscount, etmilkquantity, etmilkquantity2, etmilkquantity3,
            etPancard, etReBankAcNo;
    /**
     * Family member chosen in the dialog, copied from the adapter's static selection when Submit
     * is pressed and then read by submitData.
     */
    private AmulFamilyResult selectedItem;
    private Button btnDialogDeleteSubmit;
    /**
     * Lookup request built just before each getFamilyDetails call; a timeout retry sends it again
     * unchanged.
     */
    private YsrbheemaRequest ysrbheemaRequest;
    private String cowmale, cowfemale;
    private String uid;
    /**
     * Summary rows from the list response; only the first entry is read, for the four totals.
     */
    private List<DtAbstract> dashboardlist = new ArrayList<>();
    /**
     * Opens the Aadhaar search dialog.
     */
    @BindView(R.id.btnaddricecard)
    Button btnaddricecard;
    /**
     * Each total is shown as the view's hint followed by the value, so a hint "Owners : " with a
     * value of 12 reads "Owners : 12".
     */
    @BindView(R.id.tvowners)
    TextView tvowners;
    @BindView(R.id.tvanimals)
    TextView tvanimals;
    @BindView(R.id.tvcheyutha)
    TextView tvcheyutha;
    @BindView(R.id.tvricecard)
    TextView tvricecard;
    /**
     * Camera button and preview of the invitation dialog; onActivityResult updates both after a
     * capture.
     */
    private Button captureimg;
    private ImageView img_camera;
    /**
     * Request code tying the camera intent to its branch in onActivityResult; results with any
     * other code are ignored.
     */
    private static final int CAPTURE_PASSBOOK = 11322;
    /**
     * Base64 text of the captured passbook photo; "" means there is no usable photo yet and blocks
     * submitting. Each new family dialog resets it, so that no earlier family's photo is sent.
     */
    private String passbookBase64 = "";
    /**
     * File the camera app writes into, created on each capture click and read back in
     * onActivityResult.
     */
    private File photoFile;

    /**
     * The order matters: the layout is set before the toolbar and ButterKnife bindings, and
     * bindings and login details are in place before getrclist, whose callback writes to the bound
     * views and whose request needs the cluster ID.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__amullist);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is not null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setTitle(getResources().getString(R.string.app_name));
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.back); // set a custom icon
        // The back arrow closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ButterKnife.bind(this);
        clusteretails = Preferences.getIns().getLoginResponse(AmulListActivity.this);
        // Starts the first load; the list, totals and search filter depend on it.
        getrclist();

        // The add button opens the search dialog, whose lookup sets status to "1".
        btnaddricecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showaddnew();
            }
        });
        search_members_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // amulAdapter stays null until the first non-empty load. Text typed before
                // then is ignored, not applied later.
                if (amulAdapter != null) {
                    amulAdapter.filter(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Posts the cluster ID and, with the progress dialog showing, handles the reply in the
     * callback: a true status fills the totals and the list, while an empty list or a false status
     * shows the reason and then returns to MainActivity. Auth failures clear the session and open
     * login, other HTTP codes produce toasts, and a timeout sends the same request again.
     */
    private void getrclist() {
        if (HFAUtils.isOnline(AmulListActivity.this)) {
            YsrbheemaRequest mRequest = new YsrbheemaRequest();
            mRequest.setClusterId(clusteretails.getCLUSTERID());
            SPSProgressDialog.showProgressDialog(AmulListActivity.this);
            Call<AmulResponse> mCall = RestAdapter.createService(ApiCall.class, AmulListActivity.this).getamuldetails(mRequest);
            mCall.enqueue(new Callback<AmulResponse>() {
                @Override
                public void onResponse(Call<AmulResponse> call, Response<AmulResponse> response) {
                    // Only a 200 with a body counts as success; other codes fall through to the
                    // branches below.
                    if ((response.isSuccessful()) && (response.code() == 200)) {
                        Log.d("onResponse() - Response", response.body().toString());
                        // The body's status flag separates real data from a server-side refusal
                        // whose reason is shown.
                        if (response.body().getStatus()) {
                            clMainLayout.setVisibility(View.VISIBLE);
                            // Clears the previous list before the field is pointed at the new
                            // result.
                            rclist.clear();
                            rclist = response.body().getResult();
                            dashboardlist = response.body().getDtAbstract();
                            // The totals read the first summary entry, so this path expects at
                            // least one entry in the summary list.
                            tvowners.setText(tvowners.getHint().toString() + dashboardlist.get(0).getTOTALMILICHYANIMALSOWNERS());
                            tvanimals.setText(tvanimals.getHint().toString() + dashboardlist.get(0).getTOTALMILCHYANIMALS());
                            tvcheyutha.setText(tvcheyutha.getHint().toString() + dashboardlist.get(0).getTOTALCHEYUTHABEN());
                            tvricecard.setText(tvricecard.getHint().toString() + dashboardlist.get(0).getTOTALCYTHABENEXPANIMALS());
                            // Stable regrouping: dairy rows keep their order and come first, then
                            // every other row keeps its order. For example, server order [C1, D1,
                            // C2, D2] becomes [D1, D2, C1, C2]. The match ignores case, and any
                            // value other than DAIRY goes to the second group.
                            if (rclist.size() > 0) {
                                DairyList.clear();
                                CheyuthaList.clear();
                                for (int i = 0; i < rclist.size(); i++) {
                                    if (rclist.get(i).getDATA_BELONGS().equalsIgnoreCase("DAIRY")) {
                                        DairyList.add(rclist.get(i));
                                    } else {
                                        CheyuthaList.add(rclist.get(i));
                                    }
                                }
                                rclist.clear();
                                rclist.addAll(DairyList);
                                rclist.addAll(CheyuthaList);
                                rvAlreadyMappedList.setVisibility(View.VISIBLE);
                                ll_no_items.setVisibility(View.GONE);
                                // A new adapter is created on each load; the search box only
                                // filters after this point.
                                amulAdapter = new AmulAdapter(AmulListActivity.this, rclist);
                                rvAlreadyMappedList.setLayoutManager(new LinearLayoutManager(AmulListActivity.this));
                                rvAlreadyMappedList.setAdapter(amulAdapter);
                                SPSProgressDialog.dismissProgressDialog();
                            } else {
                                rclist.clear();
                                rvAlreadyMappedList.setVisibility(View.GONE);
                                ll_no_items.setVisibility(View.VISIBLE);
                                SPSProgressDialog.dismissProgressDialog();
                                new MaterialAlertDialogBuilder(AmulListActivity.this, R.style.MaterialAlertDialog_Rounded)
                                        .setTitle("Note")
                                        .setMessage(response.body().getReason())
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                Intent intent = new Intent(AmulListActivity.this, MainActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            rvAlreadyMappedList.setVisibility(View.GONE);
                            ll_no_items.setVisibility(View.VISIBLE);
                            SPSProgressDialog.dismissProgressDialog();
                            new MaterialAlertDialogBuilder(AmulListActivity.this, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getReason())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Intent intent = new Intent(AmulListActivity.this, MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    })
                                    .show();
                        }


                    } else if ((response.code() == 403) || (response.code() == 401) || (response.code() == 0)) {
                        HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(AmulListActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            if (response == null || response.code() != 401) {
                                if (response != null && response.code() == 500) {
                                    HFAUtils.showToast(AmulListActivity.this, "Internal Server Error");
                                } else if (response != null && response.code() == 503) {
                                    HFAUtils.showToast(AmulListActivity.this, "Server Failure,Please try again");
                                }
                            }
                            String json = response.errorBody().string();
                            // The error body is expected as JSON with the text under
                            // error.message. Anything that fails to read or parse is only logged,
                            // and the progress dialog is dismissed.
                            JSONObject obj = new JSONObject(json);
                            Log.d("Server_Error_Message", obj.getJSONObject("error").getString("message"));
                            HFAUtils.showToast(AmulListActivity.this, " ");
                            SPSProgressDialog.dismissProgressDialog();
                        } catch (Exception e) {
                            Log.d("Server_Error_Exception", "Unknown_Error");
                            SPSProgressDialog.dismissProgressDialog();
                        }


                    }
                }

                // A timeout calls getrclist again, which shows the progress dialog again and
                // repeats the request. An IOException is reported as no internet, and any other
                // error as a retry message; both dismiss the dialog.
                @Override
                public void onFailure(Call<AmulResponse> call, Throwable t) {
                    if (t instanceof SocketTimeoutException) {
                        getrclist();
                    } else if (t instanceof IOException) {
                        Toast.makeText(AmulListActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    }
                }
            });
        } else {
            HFAUtils.showToast(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Rejects input that is empty, shorter than 12 characters, made of one repeated digit, or
     * containing a letter; every other input is decided by Verhoeff.validateVerhoeff. Longer input
     * is not rejected here. For example, "123456789012" passes every check before the last and is
     * decided by that call.
     */
    private boolean isValidAadhaar(String uid) {
        if (uid.length() == 0) {
            return false;
        }
        if (uid.length() < 12) {
            return false;
        } else if (uid.equalsIgnoreCase("111111111111")) {
            return false;
        } else if (uid.equalsIgnoreCase("222222222222")) {
            return false;
        } else if (uid.equalsIgnoreCase("333333333333")) {
            return false;
        } else if (uid.equalsIgnoreCase("444444444444")) {
            return false;
        } else if (uid.equalsIgnoreCase("555555555555")) {
            return false;
        } else if (uid.equalsIgnoreCase("666666666666")) {
            return false;
        } else if (uid.equalsIgnoreCase("777777777777")) {
            return false;
        } else if (uid.equalsIgnoreCase("888888888888")) {
            return false;
        } else if (uid.equalsIgnoreCase("999999999999")) {
            return false;
        } else if (uid.equalsIgnoreCase("000000000000")) {
            return false;
        }
        // Any ASCII letter anywhere fails. Other non-digit characters are left for the checksum
        // call.
        if (uid.matches(".*[a-zA-Z]+.*")) {
            return false;
        } else return Verhoeff.validateVerhoeff(uid);
    }


    /**
     * Callback from a main-list row. Rows whose STATUS is "1", which the search card labels
     * completed, do nothing. Other rows store their animal counts for prefilling, build the lookup
     * request from the row's Aadhaar number and the cluster ID, and fetch the family.
     */
    @Override
    public void onHandleSelection(int position, AmulResult list) {
        if (!list.getSTATUS().equalsIgnoreCase("1")) {
            aadhaarnumber = list.getUID_NUM();
            buffalomale = list.getNOOFBUFFALOMALE();
            buffalofemale = list.getNOOFBUFFALOFEMALE();
            cowmale = list.getNOOFWHITECATTLEMALE();
            cowfemale = list.getNOOFWHITECALLTEFEMALE();
            ysrbheemaRequest = new YsrbheemaRequest();
            ysrbheemaRequest.setUidNum(aadhaarnumber);
            ysrbheemaRequest.setClusterId(clusteretails.getCLUSTERID());
            getFamilyDetails();
        }

    }

    /**
     * Posts ysrbheemaRequest and stores the returned members in familyList. When status is "1" (a
     * search), the matching member fills the search card. Otherwise a non-empty list opens the
     * invitation dialog. Error handling follows getrclist, except that other HTTP codes show the
     * body's reason or a retry message.
     */
    private void getFamilyDetails() {
        if (HFAUtils.isOnline(AmulListActivity.this)) {
            SPSProgressDialog.showProgressDialog(AmulListActivity.this);
            Call<AmulFamilyResponse> mCall = RestAdapter.createService(ApiCall.class, AmulListActivity.this).getamulfamilydetails(ysrbheemaRequest);
            mCall.enqueue(new Callback<AmulFamilyResponse>() {
                @Override
                public void onResponse(Call<AmulFamilyResponse> call, Response<AmulFamilyResponse> response) {
                    // Dismissed first, so the progress dialog is gone on every response path
                    // below.
                    SPSProgressDialog.dismissProgressDialog();
                    if ((response.isSuccessful()) && (response.code() == 200)) {
                        if (response.body().getStatus()) {
                            familyList = response.body().getResult();
                            // Search mode: only a member whose UID equals the typed text fills the
                            // card. If none matches, the card stays hidden. If several match, the
                            // last one's values remain.
                            if (status.equalsIgnoreCase("1")) {
                                for (int i = 0; i < familyList.size(); i++) {
                                    if (etsearch.getText().toString().equalsIgnoreCase(familyList.get(i).getUID_NUM())) {
                                        cardamul.setVisibility(View.VISIBLE);
                                        tvName.setText("Name : " + familyList.get(i).getCITIZEN_NAME());
                                        tvDob.setText("DOB : " + familyList.get(i).getDOB_DT());
                                        tvAadhaar.setText(familyList.get(i).getUID_NUM());
                                        tvAadhaar.setTransformationMethod(new ChangeTransformationMethod());
                                        tvMobile.setText(familyList.get(i).getMOBILE_NO());
                                        tvbuffalomale.setText("Male : " + familyList.get(i).getNOOFBUFFALOMALE());
                                        tvbuffalofemale.setText("Female : " + familyList.get(i).getNOOFBUFFALOFEMALE());
                                        tvcowmale.setText("Male : " + familyList.get(i).getNOOFWHITECATTLEMALE());
                                        tvcowfemale.setText("Female : " + familyList.get(i).getNOOFWHITECALLTEFEMALE());
                                        // STATUS "1" shows as completed in green and "0" as
                                        // pending in red; any other value leaves the status view
                                        // as it was.
                                        if (familyList.get(i).getSTATUS().equalsIgnoreCase("1")) {
                                            tvStatus.setText("Status : " + getResources().getString(R.string.completed));
                                            tvStatus.setTextColor(getResources().getColor(R.color.green_primary_dark));
                                        } else if (familyList.get(i).getSTATUS().equalsIgnoreCase("0")) {
                                            tvStatus.setText("Status : " + getResources().getString(R.string.pending));
                                            tvStatus.setTextColor(getResources().getColor(R.color.red_primary_dark));
                                        }
                                    }
                                }
                            } else {
                                if (familyList.size() > 0) {
                                    showFamilyDialog(familyList);
                                }
                            }
                        } else {
                            SPSProgressDialog.dismissProgressDialog();
                            HFAUtils.showToast(AmulListActivity.this, response.body().getReason());
                        }

                    } else if ((response.code() == 403) || (response.code() == 401) || (response.code() == 0)) {
                        HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(AmulListActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        try {
                            HFAUtils.showToast(AmulListActivity.this, response.body().getReason());
                        } catch (Exception e) {
                            HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.please_retry));
                        }


                    }
                }

                @Override
                public void onFailure(Call<AmulFamilyResponse> call, Throwable t) {
                    // A timeout repeats the lookup with the same request object, so the status
                    // flag and the target are unchanged.
                    if (t instanceof SocketTimeoutException) {
                        getFamilyDetails();
                    } else if (t instanceof IOException) {
                        Toast.makeText(AmulListActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    }
                }
            });
        } else {
            HFAUtils.showToast(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Sets a ListView's height to the sum of its rows' heights so that all rows show at once,
     * which keeps the list usable inside the dialog. Each row is built and measured with
     * UNSPECIFIED specs, then one divider is added between each pair of rows. For example, 3 rows
     * of 120 px with 2 px dividers give 360 + 2 × 2 = 364 px.
     */
    public static void getListViewSize(ListView myListView) {
        ListAdapter myListAdapter = myListView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        //set listAdapter in loop for getting final size
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, myListView);
            listItem.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }
        //set the listview height to fit all items
        ViewGroup.LayoutParams params = myListView.getLayoutParams();
        // The height is written back through the current layout params, so the list must already
        // be in a layout.
        params.height = totalHeight + (myListView.getDividerHeight() * (myListAdapter.getCount() - 1));
        myListView.setLayoutParams(params);
        // print height of adapter on log
        Log.i("height of listItem:", String.valueOf(totalHeight));
    }

    /**
     * Only a successful capture for CAPTURE_PASSBOOK is handled. A cancelled capture changes
     * nothing, so a still-empty passbookBase64 keeps blocking submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAPTURE_PASSBOOK:
                    try {
                        // A failure here is only printed, and passbookBase64 keeps its earlier
                        // value.
                        File compressedFile = new Compressor(getApplicationContext()).compressToFile(photoFile);
                        Bitmap myBitmap = BitmapFactory.decodeFile(compressedFile.getAbsolutePath());
                        img_camera.setImageBitmap(myBitmap);
                        img_camera.setVisibility(View.VISIBLE);
                        passbookBase64 = getBase64Image(compressedFile);
                        captureimg.setBackgroundColor(getResources().getColor(R.color.orange_primary_dark));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Decodes the image file and encodes it again as JPEG at quality 100, returned as Base64 text
     * with the DEFAULT flag, so the text contains line breaks. It returns "" if the file is
     * missing, empty or cannot be decoded; the last case also shows a toast. The submit check
     * relies on that "".
     */
    public String getBase64Image(File filePath) {
        if (filePath.exists()) {
            if (filePath.length() > 0) {
                Bitmap mBitmap = null;
                try {
                    mBitmap = BitmapFactory.decodeStream(new FileInputStream(filePath.getAbsolutePath()));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                if (mBitmap != null) {
                    ByteArrayOutputStream mByteArrayOutputStream = new ByteArrayOutputStream();
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mByteArrayOutputStream);
                    byte[] mByteArray = mByteArrayOutputStream.toByteArray();
                    return Base64.encodeToString(mByteArray, Base64.DEFAULT);
                } else {
                    Toast.makeText(this, "File is Empty", Toast.LENGTH_SHORT).show();
                }
            }
        }
        return "";
    }

    /**
     * Accepts exactly 11 characters: four uppercase letters, a literal 0, then six uppercase
     * letters or digits. "ABCD0123456" passes, while "abcd0123456" (lowercase) and "ABCD1123456"
     * (fifth character not 0) fail. Empty input returns false without running the regex.
     */
    public static boolean isIfscCodeValid(String ifsc) {
        if (ifsc.length() > 0) {
            String rex = "^[A-Z]{4}[0][A-Z0-9]{6}$";
            return ifsc.matches(rex);
        } else return false;
    }

    /**
     * Callback from a family row; it fills the mobile field with that member's number. The field
     * exists because the adapter that calls this is created by showFamilyDialog after binding it.
     */
    @Override
    public void onHandleSelection(int position, AmulFamilyResult list) {
        etmobilenumber.setText(list.getMOBILE_NO());
    }

    /**
     * Builds the full-screen invitation dialog, which cannot be dismissed by Back or an outside
     * tap. It binds the shared input fields to this dialog's views, prefills the animal counts
     * last set by onHandleSelection, resets the passbook photo, and lists the family with every
     * row visible. The close, IFSC, camera and submit handlers are attached before it is shown.
     */
    private void showFamilyDialog(List<AmulFamilyResult> familyList) {
        Dialog mDialog = new Dialog(AmulListActivity.this, R.style.DialogFullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.select_family_member);
        ListView lvFamilyList = (ListView) mDialog.findViewById(R.id.listview);
        ImageView imvClose = (ImageView) mDialog.findViewById(R.id.imv_close);
        etmobilenumber = (EditText) mDialog.findViewById(R.id.etmobilenumber);
        etPancard = (EditText) mDialog.findViewById(R.id.etPancard);
        etaccount = (EditText) mDialog.findViewById(R.id.etaccountno);
        etReBankAcNo = (EditText) mDialog.findViewById(R.id.etReBankAcNo);
        etifsccode = (EditText) mDialog.findViewById(R.id.etifsccode);
        etbankname = (EditText) mDialog.findViewById(R.id.etbankname);
        etbranchName = (EditText) mDialog.findViewById(R.id.etbranchName);
        etbuffalomale = (EditText) mDialog.findViewById(R.id.etbuffalomale);
        etbuffalofemale = (EditText) mDialog.findViewById(R.id.etbuffalofemale);
        etcowsmale = (EditText) mDialog.findViewById(R.id.etcowsmale);
        etcowsfemale = (EditText) mDialog.findViewById(R.id.etcowsfemale);
        etanimalscount = (EditText) mDialog.findViewById(R.id.etanimalscount);
        etmilkquantity = (EditText) mDialog.findViewById(R.id.etmilkquantity);
        etmilkquantity2 = (EditText) mDialog.findViewById(R.id.etmilkquantity2);
        etmilkquantity3 = (EditText) mDialog.findViewById(R.id.etmilkquantity3);
        captureimg = (Button) mDialog.findViewById(R.id.captureimg);
        img_camera = (ImageView) mDialog.findViewById(R.id.img_camera);
        btnDialogDeleteSubmit = (Button) mDialog.findViewById(R.id.btnDeleteFamilyMember);
        // The layout's button is reused, with its label changed for this flow.
        btnDialogDeleteSubmit.setText("Send Invitation");

        etbuffalomale.setText(buffalomale);
        etbuffalofemale.setText(buffalofemale);
        etcowsmale.setText(cowmale);
        etcowsfemale.setText(cowfemale);
        passbookBase64 = "";

        // Clears the static selection so that a member picked in an earlier dialog cannot pass the
        // submit check at the start of this one.
        AmulResponeAdapter.seletedItem = null;
        AmulResponeAdapter familyAdapter = new AmulResponeAdapter(this, familyList);
        lvFamilyList.setAdapter(familyAdapter);
        // Sized after the adapter is set, because the height is measured from the adapter's rows.
        getListViewSize(lvFamilyList);


        // Closing also resets status, so the next lookup started from a main-list row opens this
        // dialog again.
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                status = "0";

            }
        });

        // When the IFSC reaches exactly 11 characters, a lookup fills bank and branch. Any other
        // length, including a 12th character, clears both fields. The format is only checked on
        // submit, so a badly formed 11-character code is still looked up.
        etifsccode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (charSequence.length() == 11) {
                    MastersRequest mRequest = new MastersRequest();
                    mRequest.setIfscCode(etifsccode.getText().toString());
                    getbankdetails(mRequest);
                } else {
                    etbankname.setText("");
                    etbranchName.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Creates an empty, uniquely named JPEG in an "SPS" folder on external storage and asks a
        // camera app to write into it. From Android N, a FileProvider content URI with read
        // permission is passed, because passing a plain file URI to another app throws
        // FileUriExposedException there. Older versions take the file URI directly.
        captureimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    File photoDir = new File(Environment.getExternalStorageDirectory(), "SPS");
                    if (!photoDir.isDirectory()) {
                        //noinspection ResultOfMethodCallIgnored
                        photoDir.mkdirs();
                    }
                    if (!photoDir.exists())
                        //noinspection ResultOfMethodCallIgnored
                        photoDir.mkdirs();
                    // The current time in milliseconds names the file, so each capture gets a new
                    // file.
                    photoFile = new File(photoDir.getPath() + "/" + System.currentTimeMillis() + ".jpg");
                    //noinspection ResultOfMethodCallIgnored
                    photoFile.getParentFile().mkdirs();
                    // The file is created up front so the URI points at an existing file; an
                    // IOException here only prints and no camera opens.
                    photoFile.createNewFile();
                    Uri photoURI = Uri.fromFile(photoFile);
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), "com.ap.japapv.provider", photoFile);
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    } else {
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    }
                    // The result comes back through onActivityResult with CAPTURE_PASSBOOK.
                    startActivityForResult(takePictureIntent, CAPTURE_PASSBOOK);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        });
        // Checks run in a fixed order, and the first failure shows its toast and stops; submitData
        // runs only when every check passes. PAN is not checked, so it may be empty.
        btnDialogDeleteSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedItem = AmulResponeAdapter.seletedItem;
                if (selectedItem == null) {
                    HFAUtils.showToast(AmulListActivity.this, "Please select atlease one family  member ");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter  mobile number");
                } else if (etmobilenumber.length() < 10) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter 10 digits mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("0000000000")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("1111111111")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("2222222222")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("3333333333")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("4444444444")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("5555555555")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("6666666666")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("7777777777")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("8888888888")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etmobilenumber.getText().toString().equalsIgnoreCase("9999999999")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if ((etmobilenumber.getText().toString().startsWith("0")) ||
                        (etmobilenumber.getText().toString().startsWith("1")) ||
                        (etmobilenumber.getText().toString().startsWith("2")) ||
                        (etmobilenumber.getText().toString().startsWith("3")) ||
                        (etmobilenumber.getText().toString().startsWith("4")) ||
                        (etmobilenumber.getText().toString().startsWith("5"))
                ) {
                    HFAUtils.showToast(AmulListActivity.this, "Please enter valid mobile number");
                } else if (etaccount.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter Account Number");
                } else if (TextUtils.isEmpty(etReBankAcNo.getText().toString())) {
                    // The confirmation field's own hint is used as the message.
                    HFAUtils.showToast(AmulListActivity.this, etReBankAcNo.getHint().toString());
                } else if (!(etReBankAcNo.getText().toString().trim().equalsIgnoreCase(etaccount.getText().toString().trim()))) {
                    HFAUtils.showToast(AmulListActivity.this, "Confirm Bank A/c No Should be Same");
                } else if (etifsccode.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter  IFSC Code");
                } else if (!isIfscCodeValid(etifsccode.getText().toString())) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter Correct  IFSC Code");
                } else if (etbankname.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter Bank Name  ");
                } else if (etbranchName.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter  Branch Name");
                } else if (etbuffalomale.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter No of Buffalo Male");
                } else if (etbuffalofemale.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter No of Buffalo Female");
                } else if (etcowsmale.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter No of Cows Male");
                } else if (etcowsfemale.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter No of Cows Female");
                } else if (etanimalscount.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter Milch Animals count");
                } else if (etmilkquantity3.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter Potential Milk Quantity.");
                } else if (etmilkquantity.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter Milk pouring potential (cow)");
                } else if (etmilkquantity2.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter Milk pouring potential (Buffalo).");

                } else if (passbookBase64.equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Capture Passbook Image");
                } else {
                    submitData();
                }
            }
        });

        mDialog.show();
    }

    /**
     * Posts the IFSC code, and on a success flag fills bank name with the first result's BANK and
     * the branch field with its CITY. A false flag shows the body's message. Auth codes clear the
     * session, 500 and 503 get their own toasts, and other codes show the no-data text.
     */
    private void getbankdetails(MastersRequest mRequest) {
        if (HFAUtils.isOnline(AmulListActivity.this)) {
            SPSProgressDialog.showProgressDialog(AmulListActivity.this);
            Call<BankDetailsResponse> mCall = RestAdapter.createService(ApiCall.class, AmulListActivity.this).getifscbankdetails(mRequest);
            mCall.enqueue(new Callback<BankDetailsResponse>() {
                @Override
                public void onResponse(Call<BankDetailsResponse> call, Response<BankDetailsResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    if (response.isSuccessful()) {
                        // The body's success flag separates a found code from an unknown one.
                        if (response.body().getSuccess()) {
                            BankDetailsResponse bankBean = response.body();
                            if (bankBean != null) {
                                etbankname.setText(bankBean.getResult().get(0).getBANK());
                                etbranchName.setText(bankBean.getResult().get(0).getCITY());
                            }
                        } else {
                            HFAUtils.showToast(AmulListActivity.this, response.body().getMessage());
                        }

                    } else if ((response.code() == 403) || (response.code() == 401) || (response.code() == 0)) {
                        HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.login_session_expired));
                        Preferences.getIns().clear();
                        Intent intent = new Intent(AmulListActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        if (response != null && response.code() == 500) {
                            HFAUtils.showToast(AmulListActivity.this, "Internal Server Error");
                        } else if (response != null && response.code() == 503) {
                            HFAUtils.showToast(AmulListActivity.this, "Server Failure,Please try again");
                        } else {
                            try {
                                HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.no_data));
                            } catch (Exception e) {
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<BankDetailsResponse> call, Throwable t) {
                    // A timeout repeats the lookup with the same request. An IOException is
                    // reported as no internet, and other errors show the not_volunteer text.
                    if (t instanceof SocketTimeoutException) {
                        getbankdetails(mRequest);
                    } else if (t instanceof IOException) {
                        Toast.makeText(AmulListActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.not_volunteer));
                        SPSProgressDialog.dismissProgressDialog();
                    }
                }
            });
        } else {
            HFAUtils.showToast(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Builds the Aadhaar search dialog and points the card fields at its views, which
     * getFamilyDetails fills while status is "1". A valid search sets status and starts the
     * lookup; tapping the filled card moves on to the invitation dialog.
     */
    private void showaddnew() {
        Dialog mDialog = new Dialog(AmulListActivity.this, R.style.DialogFullscreen);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.select_amul);
        ListView lvFamilyList = (ListView) mDialog.findViewById(R.id.listview);
        ImageView imvClose = (ImageView) mDialog.findViewById(R.id.imv_close);
        cardamul = (CardView) mDialog.findViewById(R.id.cardamul);
        etsearch = (EditText) mDialog.findViewById(R.id.search_members_edt);
        tvAadhaar = (TextView) mDialog.findViewById(R.id.tvEmpId);
        tvName = (TextView) mDialog.findViewById(R.id.tvName);
        tvMobile = (TextView) mDialog.findViewById(R.id.tvbuffaloes);
        tvStatus = (TextView) mDialog.findViewById(R.id.tvcows);
        tvbuffalomale = (TextView) mDialog.findViewById(R.id.tv_buffalomale);
        tvbuffalofemale = (TextView) mDialog.findViewById(R.id.tv_buffalofemale);
        tvcowmale = (TextView) mDialog.findViewById(R.id.tv_cowmale);
        tvcowfemale = (TextView) mDialog.findViewById(R.id.tv_cowfemale);
        btnsearch = (Button) mDialog.findViewById(R.id.btnGetDetails);
        tvDob = (TextView) mDialog.findViewById(R.id.tvDesignation);
        // Read when the dialog opens, before anything is typed, so this stores the box's initial
        // text.
        aadhaarnumber = etsearch.getText().toString();
        // The same ChangeTransformationMethod is applied to the search card's Aadhaar text when it
        // is filled.
        etsearch.setTransformationMethod(new ChangeTransformationMethod());
        etsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves a length other than 12 hides the card, so an old result
                // cannot be mistaken for the new number. Reaching 12 again does not show it until
                // the next search.
                if (s.length() != 12) {
                    cardamul.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (etsearch.getText().toString().equalsIgnoreCase("")) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter Aadhaar Number");
                } else if (etsearch.getText().toString().length() < 12) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter 12digits Aadhaar Number");
                } else if (!isValidAadhaar(etsearch.getText().toString())) {
                    HFAUtils.showToast(AmulListActivity.this, "Please Enter Correct Aadhaar Number");
                } else {
                    // Set before the request so the response takes the search-card branch.
                    status = "1";
                    ysrbheemaRequest = new YsrbheemaRequest();
                    ysrbheemaRequest.setUidNum(etsearch.getText().toString());
                    ysrbheemaRequest.setClusterId(clusteretails.getCLUSTERID());
                    getFamilyDetails();
                }
            }
        });
        // Closes the search dialog, resets status and opens the invitation dialog for familyList.
        // The dialog is skipped when the list's first entry has STATUS "1".
        cardamul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                status = "0";
                if (!familyList.get(0).getSTATUS().equalsIgnoreCase("1")) {
                    showFamilyDialog(familyList);
                }
            }
        });
        imvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resets status so a later lookup from a main-list row opens the invitation
                // dialog.
                mDialog.dismiss();
                status = "0";
            }
        });
        mDialog.show();
    }

    /**
     * Called only after the submit checks pass, so selectedItem and the dialog fields are set.
     * Combines cluster codes from the login result, the member's name, date of birth and gender,
     * the typed bank and animal details, and the passbook Base64, and posts them. Success shows
     * the reason, and OK reloads this screen.
     */
    private void submitData() {
        if (HFAUtils.isOnline(AmulListActivity.this)) {
            SPSProgressDialog.showProgressDialog(AmulListActivity.this);
            InvitationSubmitRequest mRequest = new InvitationSubmitRequest();
            mRequest.setDistrictId(clusteretails.getLGDDISTCODE());
            mRequest.setMandalId(clusteretails.getLGDMANDALCODE());
            mRequest.setClusterId(clusteretails.getCLUSTERID());
            mRequest.setGswsCode(clusteretails.getSECRETARIATCODE());
            // Only PAN is trimmed; the other typed fields are sent exactly as entered.
            mRequest.setPanNo(etPancard.getText().toString().trim());
            mRequest.setUidNum(selectedItem.getUID_NUM());
            mRequest.setMobileNumber(etmobilenumber.getText().toString());
            mRequest.setBankAccountNumber(etaccount.getText().toString());
            mRequest.setIfscCode(etifsccode.getText().toString());
            mRequest.setBankName(etbankname.getText().toString());
            mRequest.setBranchName(etbranchName.getText().toString());
            mRequest.setNoOfBuffaloMale(etbuffalomale.getText().toString());
            mRequest.setNoOfBuffaloFemale(etbuffalofemale.getText().toString());
            mRequest.setNoOfCowsMale(etcowsmale.getText().toString());
            mRequest.setNoOfCowsFemale(etcowsfemale.getText().toString());
            mRequest.setName(selectedItem.getCITIZEN_NAME());
            mRequest.setDateOfBirth(selectedItem.getDOB_DT());
            mRequest.setGender(selectedItem.getGENDER());
            mRequest.setNoOfMilchAnimals(etanimalscount.getText().toString());
            mRequest.setPotentialMilkQuantity(etmilkquantity3.getText().toString());
            mRequest.setMikPotentialCow(etmilkquantity.getText().toString());
            mRequest.setMikPotentialBuffalo(etmilkquantity2.getText().toString());
            mRequest.setBankBookCopy(passbookBase64);
            mRequest.setInsertedBy(clusteretails.getVOLUNTEERMOBILE());
            mRequest.setSource("mobile");
            Call<InvitationResponse> mCall = RestAdapter.createService(ApiCall.class, AmulListActivity.this).submitInvitation(mRequest);
            mCall.enqueue(new Callback<InvitationResponse>() {
                @Override
                public void onResponse(Call<InvitationResponse> call, Response<InvitationResponse> response) {
                    SPSProgressDialog.dismissProgressDialog();
                    // A true status shows the reason; OK starts this activity again with CLEAR_TOP
                    // and finishes the current one, so the list is reloaded from the server.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus()) {
                            new MaterialAlertDialogBuilder(AmulListActivity.this, R.style.MaterialAlertDialog_Rounded)
                                    .setTitle("Note")
                                    .setMessage(response.body().getReason())
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            Intent intent = new Intent(AmulListActivity.this, AmulListActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            HFAUtils.showToast(AmulListActivity.this, response.body().getReason());

                        }
                    } else {
                        HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.please_retry));
                    }
                }

                @Override
                public void onFailure(Call<InvitationResponse> call, Throwable t) {
                    // A timeout calls submitData again, which builds the request anew from the
                    // current field values and posts it again.
                    if (t instanceof SocketTimeoutException) {
                        submitData();
                    } else if (t instanceof IOException) {
                        Toast.makeText(AmulListActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                        SPSProgressDialog.dismissProgressDialog();
                    } else {
                        HFAUtils.showToast(AmulListActivity.this, getResources().getString(R.string.please_retry));
                        SPSProgressDialog.dismissProgressDialog();
                    }
                }
            });
        } else {
            HFAUtils.showToast(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Inflates the menu that holds the logout item.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.logout_refresh, menu);
        return true;
    }

    /**
     * Only logout has an action; true is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        int id = item.getItemId();
        if (id == R.id.logout) {
            showLogoutDialog();
        }
        return true;
    }

    /**
     * Asks for confirmation. Yes clears stored preferences and opens login in a fresh task, then
     * closes this screen. No just closes the dialog, through its null listener.
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.logout_alert)).setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Preferences.getIns().clear();
                Intent i = new Intent(AmulListActivity.this, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
            }
        }).setNegativeButton(getResources().getString(R.string.no), null).show();
    }
}
