/*
 * Shows farmer records as cards in a RecyclerView, lets the list be narrowed by farmer name, opens
 * a full-screen details dialog for one farmer, and passes invite taps back to the hosting
 * Activity. addAll fills two lists: a master copy and the visible list. filter rebuilds the
 * visible list from the master copy, and onBindViewHolder and getItemCount read only the visible
 * list. The constructor must receive an Activity, and that Activity should implement
 * CallbackInterface, because the invite button reports through it. The fields for the dialog's
 * views are shared and are reassigned each time a dialog opens.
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

public class FarmersAdapter extends RecyclerView.Adapter<FarmersAdapter.ItemViewHolder> {
    private Activity context;
    private CallbackInterface mCallback;
    /**
     * Holds the most recently opened details dialog, and its OK and cancel listeners dismiss it
     * through this field. A new Dialog replaces it on every showBottomSheetDialog call.
     */
    private Dialog mBottomSheetDialog;

    /**
     * These dialog view fields are looked up again from the new sheet view on each
     * showBottomSheetDialog call, so they always point at the latest dialog's views.
     */
    private TextView tvTitle, tvMobile,tvPromoterName, tvEdducation, tvAadhaar, tvFatherOrSpouseMobile, tvFatherOrSpouseAadhar;
    private TextView tvBankPincode, tvBankBranch, tvBankName, tvBankIfsc, tvBankAcNo, tvAge, tvAddress;
    private TextView tvCareOf;
    private Button btnGetDetails, btn_dialog_bottom_sheet_ok;
    RelativeLayout rlConfirmation;

    private TextView tv_buffalomale,tv_buffalofemale,tvMilchBuffalo,tv_cowmale,tv_cowfemale,tvMilchCow;

    /**
     * The visible list that binding and item counts read. filter replaces its contents, so
     * positions handed to the callback index into this list.
     */
    private List<Result> listOfStrings = new ArrayList<>();
    /**
     * The master list that filter restores from and searches. Only addAll adds to it, and nothing
     * here removes from it.
     */
    private List<Result> listOfStringsCopy = new ArrayList<>();

    // 'activity' is a Context type and must implement the CallbackInterface interface
    public interface CallbackInterface {
        /**
         * Called with the bound adapter position and that row's record when the row's invite
         * button is tapped.
         */
        void onHandleSelection(int position, Result farmerInvitationData);
    }

    /**
     * The cast to Activity sits outside the try, so a non-Activity context throws. A missing
     * CallbackInterface is only logged, and mCallback then stays null.
     */
    public FarmersAdapter(Context context) {
        this.context = (Activity) context;
        try {
            mCallback = (CallbackInterface) context;
        } catch (ClassCastException e) {
            Log.e("OrdersAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    /**
     * Appends the same records to both lists, so repeated calls accumulate rather than replace. If
     * a filter is active, the new records still appear in the visible list until filter runs
     * again.
     */
    public void addAll(List<Result> listOfStrings){
        this.listOfStrings.addAll(listOfStrings);
        this.listOfStringsCopy.addAll(listOfStrings);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params and lets RecyclerView attach it itself. viewType is not used here.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_item_farmer, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        Result mPromoter = listOfStrings.get(position);

        // Each row text is the view's hint used as a label, followed by the value. capitalize then
        // normalises letter case, for example "MOBILE : " plus "9876543210" becomes "Mobile :
        // 9876543210".
        if (!TextUtils.isEmpty(listOfStrings.get(position).getFARMERNAME())) {
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint() +listOfStrings.get(position).getFARMERNAME()));
        } else {
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint() + "Not Available"));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getMOBILENUMBER())) {
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint().toString() + listOfStrings.get(position).getMOBILENUMBER()));
        } else {
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint() + "Not Available"));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getUIDNUM())) {
            // Any exception from Helper.maskString is caught and printed, and in that case the
            // Aadhaar view keeps whatever text it had before. Unlike the other fields, this text
            // is not passed through capitalize.
            try {
                holder.tvAadhaar.setText(holder.tvAadhaar.getHint().toString() + Helper.maskString(listOfStrings.get(position).getUIDNUM(), 2, 8, 'X'));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.tvAadhaar.setText(capitalize(holder.tvAadhaar.getHint() + "Not Available"));
        }

        // SMSFLAG values "0" and "1" (any case) both show the pending status and leave the invite
        // button enabled. Any other value, including null or empty, shows the sent status and
        // disables the button.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getSMSFLAG()) && listOfStrings.get(position).getSMSFLAG().equalsIgnoreCase("0")) {
            //Invitation to be send
            holder.tvStatus.setText(holder.tvStatus.getHint()+"Invitation to be send");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.tvSendInvitation.setText("Invite with Biometrics");
            holder.tvSendInvitation.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvSendInvitation.setEnabled(true);
        } else if (!TextUtils.isEmpty(listOfStrings.get(position).getSMSFLAG()) &&  listOfStrings.get(position).getSMSFLAG().equalsIgnoreCase("1")) {
            holder.tvStatus.setText(holder.tvStatus.getHint()+"Invitation to be send");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.tvSendInvitation.setText("Invite with Biometrics");
            holder.tvSendInvitation.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvSendInvitation.setEnabled(true);
        } else {
            holder.tvStatus.setText(holder.tvStatus.getHint()+"Invitation Sent");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_primary_dark));
            holder.tvSendInvitation.setText("Invitation Sent");
            holder.tvSendInvitation.setBackgroundColor(context.getResources().getColor(R.color.orange_primary_dark));
            holder.tvSendInvitation.setEnabled(false);
        }

        // The listeners capture the position from bind time. notifyDataSetChanged in filter and
        // addAll rebinds every row, so after filtering the captured position matches the current
        // visible list again.
        holder.tvViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog(listOfStrings.get(position));
            }
        });

       holder.tvSendInvitation.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               mCallback.onHandleSelection(position, listOfStrings.get(position));
           }
       });

    }

    /**
     * text must be non-null. An empty string restores every master record. Otherwise the search
     * keeps records whose FARMERNAME contains the text ignoring case, and records with a null name
     * are skipped. For example, "ra" keeps "RAMU" and "Sitara". The visible list is rebuilt from
     * the master copy each time, so narrowing and widening the search both work.
     */
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            ArrayList<Result> result = new ArrayList<>();
            text = text.toLowerCase();
            for (Result item : listOfStringsCopy) {
                if (item.getFARMERNAME() != null && item.getFARMERNAME().toLowerCase().contains(text)) {
                    result.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Each run of ASCII letters becomes uppercase first letter plus lowercase rest, while digits,
     * spaces and punctuation pass through untouched. For example, "farmer NAME : ravi" becomes
     * "Farmer Name : Ravi". The replacement text is letters only, so appendReplacement sees no
     * group references.
     */
    private String capitalize(String capString){
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    public void showBottomSheetDialog(Result mPromoter) {
        // setCancelable(false) stops back presses and outside taps from closing the dialog, so
        // only the OK and cancel buttons dismiss it. The dialog is shown before its views are
        // filled, and the later setText calls update the visible sheet.
        mBottomSheetDialog = new Dialog(context, R.style.DialogFullscreen);
        mBottomSheetDialog.setCancelable(false);
        View sheetView = context.getLayoutInflater().inflate(R.layout.dialog_farmer_registered_details, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.show();

        btn_dialog_bottom_sheet_ok = sheetView.findViewById(R.id.btn_dialog_bottom_sheet_ok);
        MaterialButton btn_dialog_bottom_sheet_cancel = sheetView.findViewById(R.id.btn_dialog_bottom_sheet_cancel);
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
        tvAddress = sheetView.findViewById(R.id.tvAddress);


        tv_buffalomale = sheetView.findViewById(R.id.tv_buffalomale);
        tv_buffalofemale = sheetView.findViewById(R.id.tv_buffalofemale);
        tvMilchBuffalo = sheetView.findViewById(R.id.tvMilchBuffalo);
        tv_cowmale = sheetView.findViewById(R.id.tv_cowmale);
        tv_cowfemale = sheetView.findViewById(R.id.tv_cowfemale);
        tvMilchCow = sheetView.findViewById(R.id.tvMilchCow);

        rlConfirmation = sheetView.findViewById(R.id.rlConfirmation);


        // Both Aadhaar views are given ChangeTransformationMethod, and the Aadhaar number below is
        // set raw, without a hint prefix. tvFatherOrSpouseAadhar and tvFatherOrSpouseMobile are
        // looked up here but get no text.
        tvAadhaar.setTransformationMethod(new ChangeTransformationMethod());
        tvFatherOrSpouseAadhar.setTransformationMethod(new ChangeTransformationMethod());


        // The name is appended without an empty check, and string concatenation turns a null name
        // into the text "null".
        tvPromoterName.setText(tvPromoterName.getHint().toString() + mPromoter.getFARMERNAME());

        if (!TextUtils.isEmpty(mPromoter.getPANCARD())) {
            // The view with id tvEdducation shows the PANCARD value, or "Not Available" when that
            // value is empty.
            tvEdducation.setText(tvEdducation.getHint().toString() + mPromoter.getPANCARD());
        } else {
            tvEdducation.setText(tvEdducation.getHint().toString() + "Not Available");
        }

        tvAadhaar.setText(mPromoter.getUIDNUM());
        tvMobile.setText(mPromoter.getMOBILENUMBER());
        // The bank fields are appended without empty checks. Any null getter result therefore
        // shows as the text "null" after the label.
        tvBankAcNo.setText(tvBankAcNo.getHint().toString() + mPromoter.getACCOUNTNUMBER());
        tvBankIfsc.setText(tvBankIfsc.getHint().toString() + mPromoter.getIFSCCODE());
        tvBankName.setText(tvBankName.getHint().toString() + mPromoter.getBANKNAME());
        tvBankBranch.setText(tvBankBranch.getHint().toString() + mPromoter.getBANKBRANCH());
        tvBankPincode.setText(tvBankPincode.getHint().toString() + mPromoter.getBANKPINCODE());

        tvCareOf.setVisibility(View.GONE);


        // Each livestock count falls back to "NA" when empty or null, unlike the row fields, which
        // fall back to "Not Available".
        if (!TextUtils.isEmpty(mPromoter.getNOOFBUFFALOMALE())) {
            tv_buffalomale.setText(tv_buffalomale.getHint().toString() + mPromoter.getNOOFBUFFALOMALE());
        } else {
            tv_buffalomale.setText(tv_buffalomale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(mPromoter.getNOOFBUFFALOFEMALE())) {
            tv_buffalofemale.setText(tv_buffalofemale.getHint().toString() + mPromoter.getNOOFBUFFALOFEMALE());
        } else {
            tv_buffalofemale.setText(tv_buffalofemale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(mPromoter.getNOOFWHITECATTLEMALE())) {
            tv_cowmale.setText(tv_cowmale.getHint().toString() + mPromoter.getNOOFWHITECATTLEMALE());
        } else {
            tv_cowmale.setText(tv_cowmale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(mPromoter.getNOOFWHITECALLTEFEMALE())) {
            tv_cowfemale.setText(tv_cowfemale.getHint().toString() + mPromoter.getNOOFWHITECALLTEFEMALE());
        } else {
            tv_cowfemale.setText(tv_cowfemale.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(mPromoter.getNOOFMILCHANIMALSBUFFALO())) {
            tvMilchBuffalo.setText(tvMilchBuffalo.getHint().toString() + mPromoter.getNOOFMILCHANIMALSBUFFALO());
        } else {
            tvMilchBuffalo.setText(tvMilchBuffalo.getHint().toString() + "NA");
        }

        if (!TextUtils.isEmpty(mPromoter.getNOOFMILCHANIMALSCOW())) {
            tvMilchCow.setText(tvMilchCow.getHint().toString() + mPromoter.getNOOFMILCHANIMALSCOW());
        } else {
            tvMilchCow.setText(tvMilchCow.getHint().toString() + "NA");
        }

        // Builds four labelled lines, each ending in a newline, so the address text also ends with
        // a trailing newline.
        StringBuilder completeAddress = new StringBuilder();
        completeAddress.append("Village : " + mPromoter.getVILLAGENAME() + "\n");
        completeAddress.append("RBK Name : " + mPromoter.getRBKNAME() + "\n");
        completeAddress.append("Mandal : " + mPromoter.getMANDALNAME() + "\n");
        completeAddress.append("District : " + mPromoter.getDISTRICT() + "\n");

        tvAddress.setText(completeAddress);


        btn_dialog_bottom_sheet_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        btn_dialog_bottom_sheet_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Only six views are looked up. The other declared holder fields are never assigned here and
     * stay null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvFarmerName, tvAadhaar, tvMobile,tvEmployeeDesignation, tvViewAll,tvSendInvitation,tvStatus;
        CheckBox cbSelection;
        ImageView  ic_eye;

        CardView cvPromoter;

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

    private static CheckBox lastChecked = null;
    private static int lastCheckedPos = 0;
    String attendanceType1 = "";

    /**
     * Returning the position makes every row its own view type, so RecyclerView never rebinds a
     * holder created for one position to a different position. onCreateViewHolder still inflates
     * the same layout for every type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


}
