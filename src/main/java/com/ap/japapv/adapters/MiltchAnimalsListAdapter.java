/*
 * Shows farmers as cards in a RecyclerView. Each card has a masked UID, a mobile number, a
 * collection status and, once data is collected, animal counts. The activity that hosts the list
 * can pick a farmer whose data is still to be collected. The adapter keeps a display list and a
 * master copy: addAll fills both, filter rebuilds the display list from the copy, and
 * onBindViewHolder reads the display list by position. A selection goes out through
 * CallbackInterface, which the activity given to the constructor is expected to implement.
 */
package com.ap.japapv.adapters;

import android.annotation.SuppressLint;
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.R;
import com.ap.japapv.model.milch_animals.Result;
import com.ap.japapv.utils.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint({"DefaultLocale", "SetTextI18n"})
public class MiltchAnimalsListAdapter extends RecyclerView.Adapter<MiltchAnimalsListAdapter.ItemViewHolder> {
    RelativeLayout rlConfirmation;
    private TextView tvPromoterName, tvEdducation, tvMobile, tvAge, tvCareOf,

    tvBankName, tvBankBranch, tvBankIfsc, tvBankPincode, tvBankAcNo, tvAddress;
    private TextView tvTitle;
    private TextView tvAadhaar, tvFatherOrSpouseMobile, tvFatherOrSpouseAadhar;
    private Button btnGetDetails, btn_dialog_bottom_sheet_ok;
    private Dialog mBottomSheetDialog;
    String attendanceType1 = "";

    private static CheckBox lastChecked = null;
    private static int lastCheckedPos = 0;
    // Holds the rows now bound. filter rebuilds it from listOfStringsCopy, and getItemCount,
    // binding and the click handler all read it.
    private List<Result> listOfStrings = new ArrayList<>();
    // Holds every loaded result, unfiltered, so that filter can restore or re-match the full set.
    private List<Result> listOfStringsCopy = new ArrayList<>();
    private Activity context;
    private CallbackInterface mCallback;

    // The hosting activity implements this to receive a tapped row's position in the display list
    // and its result.
    public interface CallbackInterface {
        void onHandleSelection(int position, Result result);
    }

    // The context must be an Activity, because the cast to Activity sits outside the try. If the
    // activity does not implement CallbackInterface, the error is logged and mCallback stays null.
    public MiltchAnimalsListAdapter(Context context) {
        this.context = (Activity) context;

        try {
            mCallback = (CallbackInterface) context;
        } catch (ClassCastException e) {
            Log.e("OrdersAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    // Appends to both lists, so repeated calls accumulate. New items show even while a filter is
    // active, until filter runs again.
    public void addAll(List<Result> mList) {
        this.listOfStrings.addAll(mList);
        this.listOfStringsCopy.addAll(mList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(R.layout.list_item_miltch_animals, parent, false);
        return new ItemViewHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so the RecyclerView reuses a
        // holder only for a row at the same position.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final Result result = listOfStrings.get(position);

        // Each text is built as the view's hint followed by the value, so the layout's hint serves
        // as the label. An empty farmer name shows the label plus "Not Available", both passed
        // through capitalize, e.g. "farmer name: " becomes "Farmer Name: Not Available".
        if(!TextUtils.isEmpty(listOfStrings.get(position).getFARMERNAME())){
            holder.tvFarmerName.setText(holder.tvFarmerName.getHint()+
                    listOfStrings.get(position).getFARMERNAME());
        }else {
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint()+"Not Available"));
        }

        // The mobile text also goes through capitalize. Digits are left as they are, so only
        // letters change case: "mobile: 98765" becomes "Mobile: 98765".
        if(!TextUtils.isEmpty(listOfStrings.get(position).getMOBILENUMBER())){
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint()+
                    listOfStrings.get(position).getMOBILENUMBER()));
        }else {
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint()+"Not Available"));
        }

        // Helper.maskString is given the UID with 2, 8 and 'X'. Any exception is printed, and the
        // text view keeps whatever it showed before.
        if(!TextUtils.isEmpty(listOfStrings.get(position).getUIDNUM())){
            try {
                holder.tvAadhaar.setText(
                        holder.tvAadhaar.getHint()
                                +Helper.maskString(listOfStrings.get(position).getUIDNUM(), 2,
                                8, 'X'));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            holder.tvAadhaar.setText(capitalize(holder.tvAadhaar.getHint()+"Not Available"));
        }

        // The listener is replaced on each bind and uses the position captured at that time. Only
        // rows whose status is empty or "0" reach the callback; rows with any other status, such
        // as "1", ignore taps.
        holder.cvCitizen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(listOfStrings.get(position).getMILCHIANIMALSSTATUS()) ||
                        listOfStrings.get(position).getMILCHIANIMALSSTATUS().equalsIgnoreCase("0")) {
                    mCallback.onHandleSelection(position, listOfStrings.get(position));
                }
            }
        });

        // Status "1" means collected: green text, the counts panel shown and the cbMakeAttendance
        // image hidden. Every other value, including empty or "0", takes the red branch, which
        // hides the counts. Both branches set all four views, so a rebound card keeps no state
        // from an earlier bind.
        if(!TextUtils.isEmpty(listOfStrings.get(position).getMILCHIANIMALSSTATUS()) &&
                listOfStrings.get(position).getMILCHIANIMALSSTATUS().equalsIgnoreCase("1")){
            holder.tvStatus.setText("Milch animals data is already collected");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_primary_dark));
            holder.clAnimalsCount.setVisibility(View.VISIBLE);
            holder.cbMakeAttendance.setVisibility(View.GONE);
        }else {
            holder.tvStatus.setText("Milch animals data to be collected");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.clAnimalsCount.setVisibility(View.GONE);
            holder.cbMakeAttendance.setVisibility(View.VISIBLE);
        }

        // counts

        if(!TextUtils.isEmpty(listOfStrings.get(position).getNOOFBUFFALOMALE())){
            // Each count shows its hint label and then the value, or "NA" when the value is empty.
            // Unlike the name fields, the counts skip capitalize.
            holder.tv_buffalomale.setText(holder.tv_buffalomale.getHint().toString()+listOfStrings.get(position).getNOOFBUFFALOMALE());
        }else {
            holder.tv_buffalomale.setText(holder.tv_buffalomale.getHint().toString()+"NA");
        }

        if(!TextUtils.isEmpty(listOfStrings.get(position).getNOOFBUFFALOFEMALE())){
            holder.tv_buffalofemale.setText(holder.tv_buffalofemale.getHint().toString()+listOfStrings.get(position).getNOOFBUFFALOFEMALE());
        }else {
            holder.tv_buffalofemale.setText(holder.tv_buffalofemale.getHint().toString()+"NA");
        }


        if(!TextUtils.isEmpty(listOfStrings.get(position).getNOOFWHITECATTLEMALE())){
            holder.tv_cowmale.setText(holder.tv_cowmale.getHint().toString()+listOfStrings.get(position).getNOOFWHITECATTLEMALE());
        }else {
            holder.tv_cowmale.setText(holder.tv_cowmale.getHint().toString()+"NA");
        }


        if(!TextUtils.isEmpty(listOfStrings.get(position).getNOOFWHITECALLTEFEMALE())){
            holder.tv_cowfemale.setText(holder.tv_cowfemale.getHint().toString()+listOfStrings.get(position).getNOOFWHITECALLTEFEMALE());
        }else {
            holder.tv_cowfemale.setText(holder.tv_cowfemale.getHint().toString()+"NA");
        }

        //Milch

        if(!TextUtils.isEmpty(listOfStrings.get(position).getNOOFMILCHANIMALSBUFFALO())){
            // The milch counts follow the same rule: the hint plus the value, or "NA" when the
            // value is empty.
            holder.tvMilchBuffalo.setText(holder.tvMilchBuffalo.getHint().toString()+listOfStrings.get(position).getNOOFMILCHANIMALSBUFFALO());
        }else {
            holder.tvMilchBuffalo.setText(holder.tvMilchBuffalo.getHint().toString()+"NA");
        }


        if(!TextUtils.isEmpty(listOfStrings.get(position).getNOOFMILCHANIMALSCOW())){
            holder.tvMilchCow.setText(holder.tvMilchCow.getHint().toString()+listOfStrings.get(position).getNOOFMILCHANIMALSCOW());
        }else {
            holder.tvMilchCow.setText(holder.tvMilchCow.getHint().toString()+"NA");
        }
    }

    // Empty text restores every loaded item. Otherwise it keeps items whose farmer name or UID
    // contains the text, ignoring case. A null name or UID never matches.
    public void filter(String charText) {
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<Result> arrayList = new ArrayList<>();
            charText = charText.toLowerCase();
            for (Result item : listOfStringsCopy) {
                if ((item.getFARMERNAME() != null && item.getFARMERNAME().toLowerCase().contains(charText)) ||
                        (item.getUIDNUM() != null && item.getUIDNUM().toLowerCase().contains(charText))) {
                    arrayList.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(arrayList);
        }

        // This is needed after either branch. Both rewrite the display list in place, and without
        // it the RecyclerView keeps the old count and rows.
        notifyDataSetChanged();
    }

    // Upper-cases the first letter of each word and lower-cases the rest
    private String capitalize(String capString) {
        // Letter runs are matched case-insensitively and each one is rewritten. Digits, spaces and
        // punctuation fall between matches and are copied unchanged by appendReplacement and
        // appendTail, so "nOT aVAILABLE-x1" becomes "Not Available-X1". The replacement holds only
        // letters, so no $ or backslash in it can be read as a group reference.
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()) {
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }

    // Finds each card view once, when the holder is created, so binding does no lookups.
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvFarmerName, tvAadhaar, tvMobile, tvStatus;
        TextView tv_buffalomale, tv_buffalofemale, tvMilchBuffalo, tv_cowmale, tv_cowfemale, tvMilchCow;
        TextView tvViewAll, tvSendInvitation, tvEmployeeDesignation;
        CheckBox cbSelection;
        ImageView cbMakeAttendance;
        ConstraintLayout clAnimalsCount;
        CardView cvCitizen;


        public ItemViewHolder(View row) {
            super(row);

            tvFarmerName = (TextView) row.findViewById(R.id.tvFarmerName);
            tvAadhaar = (TextView) row.findViewById(R.id.tvAadhaar);
            tvMobile = (TextView) row.findViewById(R.id.tvMobile);
            tvStatus = (TextView) row.findViewById(R.id.tvStatusUpdate);
            cvCitizen = (CardView) row.findViewById(R.id.cvCitizen);

            // counts
            tv_buffalomale = (TextView) row.findViewById(R.id.tv_buffalomale);
            tv_buffalofemale = (TextView) row.findViewById(R.id.tv_buffalofemale);
            tvMilchBuffalo = (TextView) row.findViewById(R.id.tvMilchBuffalo);
            tv_cowmale = (TextView) row.findViewById(R.id.tv_cowmale);
            tv_cowfemale = (TextView) row.findViewById(R.id.tv_cowfemale);
            tvMilchCow = (TextView) row.findViewById(R.id.tvMilchCow);

            clAnimalsCount = (ConstraintLayout) row.findViewById(R.id.clAnimalsCount);
            // onBindViewHolder shows this image only for rows still to be collected, and shows
            // clAnimalsCount only for collected ones.
            cbMakeAttendance = (ImageView) row.findViewById(R.id.cbMakeAttendance);

        }
    }
}
