/*
 * Shows a searchable list of farmer records, each row giving name, mobile, masked Aadhaar and an
 * invitation status, with two actions per row. addAll fills both the visible list and an
 * unfiltered copy, and filter rebuilds the visible list from that copy and refreshes the view, so
 * every bound position indexes the visible list. The invite button hands the row's position and
 * record to the hosting activity through CallbackInterface. The view-all link opens a full-screen
 * details dialog built by showBottomSheetDialog. That dialog's views are kept in adapter fields
 * that each new dialog overwrites.
 */
package com.ap.japapv.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.R;
import com.ap.japapv.model.farmer_data_collection.Result;
import com.ap.japapv.utils.ChangeTransformationMethod;
import com.ap.japapv.utils.Helper;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MDSSAdapter extends RecyclerView.Adapter<MDSSAdapter.ItemViewHolder> {
    private Activity context;
    /**
     * Rows currently shown. filter replaces its contents, and each position passed to
     * onBindViewHolder and the callback indexes this list.
     */
    private List<Result> listOfStrings = new ArrayList<>();
    /**
     * Unfiltered master list. Only addAll appends to it and filter copies from it, so clearing a
     * search brings back every added record.
     */
    private List<Result> listOfStringsCopy = new ArrayList<>();
    private TextView tvAadhaar, tvMobile, tvPromoterName, tvAddress;
    private TextView tvAge, tv_buffalomale, tv_buffalofemale, tvFatherOrSpouseAadhar;
    /**
     * Holds the dialog from the latest showBottomSheetDialog call. The OK and Cancel listeners
     * read this field when they are clicked.
     */
    private Dialog mBottomSheetDialog;
    private TextView tvMilchBuffalo, tvMilchCow, tvmsg;
    private Button btn_dialog_bottom_sheet_ok, btnGetDetails;
    private TextView tvFatherOrSpouseMobile, tvBankIfsc, tvBankName, tvBankBranch, tvBankAcNo, tvBankPincode, tvEdducation, tvCareOf;
    private TextView tv_cowmale, tv_cowfemale;
    private static CheckBox lastChecked;
    private static int lastCheckedPos;

    private TextView tvTitle;
    /**
     * Set from the context in the constructor. It stays null when the activity does not implement
     * the interface.
     */
    private CallbackInterface mCallback;
    /**
     * Callback interface that the hosting activity will implement
     */
    public interface CallbackInterface {
        /**
         * Callback invoked when clicked
         *
         * @param index - index of the item clicked
         * @param item  - The item that was clicked
         */
        void onHandleSelection(int index, Result item);
    }
    RelativeLayout rlConfirmation;

    /**
     * MDSSAdapter Constructor
     *
     * @param context The current context.
     */
    public MDSSAdapter(Context context) {
        // This cast sits outside the try block, so a Context that is not an Activity throws here.
        // The Activity is also what showBottomSheetDialog uses for getLayoutInflater.
        this.context = (Activity) context;
        try {
            // A failed cast is only logged, which leaves mCallback null.
            mCallback = (MDSSAdapter.CallbackInterface) context;
        } catch (ClassCastException e) {
            Log.e("OrdersAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    String attendanceType1 = "";

    /**
     * Add a list of items
     *
     * @param items
     */
    public void addAll(List<Result> items) {
        // Both lists grow by the same items, so later filter calls search them too.
        listOfStrings.addAll(items);
        listOfStringsCopy.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_farmer, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Result result = listOfStrings.get(position);

        // Each label is built as the view's hint followed by the value, then passed through
        // capitalize, so the hint text is title-cased too. An empty or null value becomes Not
        // Available.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getFARMERNAME())) {
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint() + listOfStrings.get(position).getFARMERNAME()));
        } else {
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint() + "Not Available"));
        }

        // Digits contain no letters, so capitalize leaves the number as it is and only changes the
        // hint.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getMOBILENUMBER())) {
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint().toString() + listOfStrings.get(position).getMOBILENUMBER()));
        } else {
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint() + "Not Available"));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getUIDNUM())) {
            // The number is shown masked by Helper.maskString with 'X'. If that throws, the trace
            // is printed and the view keeps its current text.
            try {
                holder.tvAadhaar.setText(holder.tvAadhaar.getHint().toString() + Helper.maskString(listOfStrings.get(position).getUIDNUM(), 2, 8, 'X'));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.tvAadhaar.setText(capitalize(holder.tvAadhaar.getHint() + "Not Available"));
        }


        // Only AUTH_STATUS "1" marks the invitation as sent. "0", empty, null or any other value
        // shows the same invite state as the final branch.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getAUTH_STATUS()) && listOfStrings.get(position).getAUTH_STATUS().equalsIgnoreCase("0")) {
            holder.tvStatus.setText(holder.tvStatus.getHint() + "Invitation to be send");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.tvSendInvitation.setText("Invite with Biometrics");
            holder.tvSendInvitation.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvSendInvitation.setEnabled(true);
        } else if (!TextUtils.isEmpty(listOfStrings.get(position).getAUTH_STATUS()) && listOfStrings.get(position).getAUTH_STATUS().equalsIgnoreCase("1")) {
            holder.tvStatus.setText(holder.tvStatus.getHint() + "Invitation Sent");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_primary_dark));

            holder.tvSendInvitation.setText("Invitation Sent");

            holder.tvSendInvitation.setBackgroundColor(context.getResources().getColor(R.color.orange_primary_dark));
            // A disabled view does not deliver clicks, so the listener below is only reached for
            // rows not yet invited.
            holder.tvSendInvitation.setEnabled(false);
        } else {
            holder.tvStatus.setText(holder.tvStatus.getHint() + "Invitation to be send");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.tvSendInvitation.setText("Invite with Biometrics");
            holder.tvSendInvitation.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvSendInvitation.setEnabled(true);
        }

        // The listeners capture position from this bind call, and they read listOfStrings at that
        // index when clicked.
        holder.tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //show farmer details dialog
                showBottomSheetDialog(listOfStrings.get(position));
            }
        });


        holder.tvSendInvitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the row's index in the visible, possibly filtered, list and its record to
                // the activity's onHandleSelection.
                mCallback.onHandleSelection(position, listOfStrings.get(position));
            }
        });

    }


    //filter data search
    public void filter(String text) {
        // An empty query restores every record from the copy. The list is cleared first so records
        // are not doubled.
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            ArrayList<Result> result = new ArrayList<>();

            // Matching is a case-insensitive substring test on the farmer name only, and a record
            // with a null name never matches. Example: "RA" becomes "ra" and keeps "RAMA" and
            // "Sita Rao".
            text = text.toLowerCase();
            for (Result item : listOfStringsCopy) {
                if (item.getFARMERNAME() != null && item.getFARMERNAME().toLowerCase().contains(text)) {
                    result.add(item);
                }
            }

            listOfStrings.clear();
            listOfStrings.addAll(result);
        }

        // The whole list is refreshed, because the old and new row sets can differ at any
        // position.
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. RecyclerView then only reuses a holder for the
        // position it was created for, and onCreateViewHolder runs once for each new position.
        return position;
    }

    /**
     * Holds the row views, looked up once per inflated row. Fields not assigned in the constructor
     * stay null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvFarmerName, tvAadhaar, tvMobile, tvStatus, tvViewAll;
        TextView tvEmployeeDesignation;
        CheckBox cbSelection;
        CardView cvPromoter;
        ImageView ic_eye;
        TextView tvSendInvitation;

        public ItemViewHolder(View view) {
            super(view);
            tvFarmerName = view.findViewById(R.id.tvFarmerName);
            tvAadhaar = view.findViewById(R.id.tvAadhaar);
            tvMobile = view.findViewById(R.id.tvMobile);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvViewAll = view.findViewById(R.id.tvViewAll);
            tvSendInvitation = view.findViewById(R.id.tvSendInvitation);
        }
    }

    /**
     * Title-cases each run of letters: the first letter is made upper case and the rest lower
     * case, while digits, spaces and punctuation stay as they are. Example: "name: RAMA devi"
     * becomes "Name: Rama Devi", and "ab12cd" becomes "Ab12Cd" because the digits split the run.
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();

        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);

        while (capMatcher.find()) {
            // The replacement text is made only of letters, so it holds no '$' or '\' that
            // appendReplacement would treat as a group reference or escape.
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }
        // appendTail adds the text after the last match, such as a trailing number.
        return capMatcher.appendTail(capBuffer).toString();
    }


    public void showBottomSheetDialog(Result item) {
        // A new dialog is built on every call. setCancelable(false) stops the back key and outside
        // touches from closing it, so OK and Cancel are the ways to close it.
        mBottomSheetDialog = new Dialog(context, R.style.DialogFullscreen);
        mBottomSheetDialog.setCancelable(false);

        View sheetView = context.getLayoutInflater().inflate(R.layout.dialog_mdss_registered_details, null);
        mBottomSheetDialog.setContentView(sheetView);
        // The dialog is shown before its views are filled. setContentView has already inflated
        // them, so the texts below can be set afterwards.
        mBottomSheetDialog.show();

        btn_dialog_bottom_sheet_ok = sheetView.findViewById(R.id.btn_dialog_bottom_sheet_ok);
        MaterialButton btnCancel = sheetView.findViewById(R.id.btn_dialog_bottom_sheet_cancel);

        tvTitle = sheetView.findViewById(R.id.tvTitle);
        tvTitle.setText("Farmer Details");

        tvPromoterName = sheetView.findViewById(R.id.tvFarmerName);
        tvBankPincode = sheetView.findViewById(R.id.tvBankPincode);
        tvCareOf = sheetView.findViewById(R.id.tvCareOf);
        tvAge = sheetView.findViewById(R.id.tvAge);
        tvAadhaar = sheetView.findViewById(R.id.tvAadhaar);
        tvMobile = sheetView.findViewById(R.id.tvMobile);
        tvFatherOrSpouseMobile = sheetView.findViewById(R.id.tvFatherOrSpouseMobile);
        tvFatherOrSpouseAadhar = sheetView.findViewById(R.id.tvFatherOrSpouseAadhar);
        tvEdducation = sheetView.findViewById(R.id.tvEdducation);
        tvBankAcNo = sheetView.findViewById(R.id.tvBankAcNo);
        tvBankIfsc = sheetView.findViewById(R.id.tvBankIfsc);
        tvBankName = sheetView.findViewById(R.id.tvBankName);
        tvBankBranch = sheetView.findViewById(R.id.tvBankBranch);
        tvmsg = sheetView.findViewById(R.id.tvmsg);

        tvAddress = sheetView.findViewById(R.id.tvAddress);
        tv_buffalomale = sheetView.findViewById(R.id.tv_buffalomale);
        tv_buffalofemale = sheetView.findViewById(R.id.tv_buffalofemale);
        tvMilchBuffalo = sheetView.findViewById(R.id.tvMilchBuffalo);

        tv_cowmale = sheetView.findViewById(R.id.tv_cowmale);
        tv_cowfemale = sheetView.findViewById(R.id.tv_cowfemale);
        tvMilchCow = sheetView.findViewById(R.id.tvMilchCow);
        rlConfirmation = sheetView.findViewById(R.id.rlConfirmation);

        tvAadhaar.setTransformationMethod(new ChangeTransformationMethod());
        tvFatherOrSpouseAadhar.setTransformationMethod(new ChangeTransformationMethod());

        // The name is appended with no empty check, so a null name is shown as the text null after
        // the hint.
        tvPromoterName.setText(tvPromoterName.getHint().toString() + item.getFARMERNAME());
        if (!TextUtils.isEmpty(item.getPANCARD())) {
            // The tvEdducation view shows the PAN card value, or Not Available when that value is
            // empty or null.
            tvEdducation.setText(tvEdducation.getHint().toString() + item.getPANCARD());
        } else {
            tvEdducation.setText(tvEdducation.getHint().toString() + "Not Available");
        }
        // Aadhaar and mobile are set without the hint prefix. How the Aadhaar text appears is
        // governed by the transformation method set above.
        tvAadhaar.setText(item.getUIDNUM());
        tvMobile.setText(item.getMOBILENUMBER());

        // The bank fields and the message are appended without an empty check, so a null value is
        // shown as the text null.
        tvBankAcNo.setText(tvBankAcNo.getHint().toString() + item.getACCOUNTNUMBER());
        tvBankIfsc.setText(tvBankIfsc.getHint().toString() + item.getIFSCCODE());
        tvBankName.setText(tvBankName.getHint().toString() + item.getBANKNAME());
        tvBankBranch.setText(tvBankBranch.getHint().toString() + item.getBANKBRANCH());
        tvBankPincode.setText(tvBankPincode.getHint().toString() + item.getBANKPINCODE());

        tvmsg.setText(tvmsg.getHint().toString() + item.getMsg());
        tvCareOf.setVisibility(View.GONE);

        // Each livestock count falls back to NA when it is empty or null.
        if (!TextUtils.isEmpty(item.getNOOFBUFFALOMALE())) {
            tv_buffalomale.setText(tv_buffalomale.getHint().toString() + item.getNOOFBUFFALOMALE());
        } else {
            tv_buffalomale.setText(tv_buffalomale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(item.getNOOFBUFFALOFEMALE())) {
            tv_buffalofemale.setText(tv_buffalofemale.getHint().toString() + item.getNOOFBUFFALOFEMALE());
        } else {
            tv_buffalofemale.setText(tv_buffalofemale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(item.getNOOFWHITECATTLEMALE())) {
            tv_cowmale.setText(tv_cowmale.getHint().toString() + item.getNOOFWHITECATTLEMALE());
        } else {
            tv_cowmale.setText(tv_cowmale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(item.getNOOFWHITECALLTEFEMALE())) {
            tv_cowfemale.setText(tv_cowfemale.getHint().toString() + item.getNOOFWHITECALLTEFEMALE());
        } else {
            tv_cowfemale.setText(tv_cowfemale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(item.getNOOFMILCHANIMALSBUFFALO())) {
            tvMilchBuffalo.setText(tvMilchBuffalo.getHint().toString() + item.getNOOFMILCHANIMALSBUFFALO());
        } else {
            tvMilchBuffalo.setText(tvMilchBuffalo.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(item.getNOOFMILCHANIMALSCOW())) {
            tvMilchCow.setText(tvMilchCow.getHint().toString() + item.getNOOFMILCHANIMALSCOW());
        } else {
            tvMilchCow.setText(tvMilchCow.getHint().toString() + "NA");
        }

        // Builds four labelled lines, each ending in a newline, so the text ends with an empty
        // line. Any null part prints as null.
        StringBuilder address = new StringBuilder();
        address.append("Village : " + item.getVILLAGENAME() + "\n");
        address.append("RBK Name : " + item.getRBKNAME() + "\n");
        address.append("Mandal : " + item.getMANDALNAME() + "\n");
        address.append("District : " + item.getDISTRICT() + "\n");

        tvAddress.setText(address);

        btn_dialog_bottom_sheet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses whatever dialog the field holds at click time, which is the one from
                // the latest call.
                mBottomSheetDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

}
