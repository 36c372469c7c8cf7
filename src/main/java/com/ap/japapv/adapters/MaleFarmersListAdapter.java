/*
 * Shows a searchable list of citizens for farmer data collection, each row giving the name, masked
 * Aadhaar and whether collection is still pending. addAll fills both the visible list and an
 * unfiltered copy. filter rebuilds the visible list from that copy, matching by name or Aadhaar
 * number, and refreshes the view. Tapping a card passes its position and record to the hosting
 * activity through CallbackInterface, but only for rows still pending.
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
import com.ap.japapv.model.responses.male.Result;
import com.ap.japapv.utils.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaleFarmersListAdapter extends RecyclerView.Adapter<MaleFarmersListAdapter.ItemViewHolder> {
    private Activity context;
    /**
     * Rows currently shown, and the list that positions index. filter replaces its contents.
     */
    private List<Result> listOfStrings = new ArrayList<>();
    /**
     * Unfiltered master list that filter copies from. Only addAll appends to it.
     */
    private List<Result> listOfStringsCopy = new ArrayList<>();
    private TextView tvAadhaar, tvMobile, tvPromoterName, tvAddress;
    private TextView tvAge, tv_buffalomale, tv_buffalofemale, tvFatherOrSpouseAadhar;
    private Dialog mBottomSheetDialog;
    private TextView tvMilchBuffalo, tvMilchCow;
    private Button btn_dialog_bottom_sheet_ok, btnGetDetails;
    private TextView tvFatherOrSpouseMobile, tvBankIfsc, tvBankName, tvBankBranch, tvBankAcNo, tvBankPincode, tvEdducation, tvCareOf;
    private TextView tv_cowmale, tv_cowfemale;
    private static CheckBox lastChecked;
    private static int lastCheckedPos;

    private TextView tvTitle;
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
     * MaleFarmersListAdapter Constructor
     *
     * @param context The current context.
     */
    public MaleFarmersListAdapter(Context context) {
        // This cast is outside the try block, so a Context that is not an Activity throws here.
        this.context = (Activity) context;
        try {
            // A failed cast is only logged, which leaves mCallback null.
            mCallback = (MaleFarmersListAdapter.CallbackInterface) context;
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
        // Rows use list_item_farmer_details. The holder reads its status view from the id
        // tvStatusUpdate.
        View view = inflater.inflate(R.layout.list_item_farmer_details, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Result result = listOfStrings.get(position);

        if (!TextUtils.isEmpty(listOfStrings.get(position).getCitizenName())) {
            // The hint and the name are title-cased together by capitalize. An empty or null name
            // becomes Not Available.
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint() + listOfStrings.get(position).getCitizenName()));
        } else {
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint() + "Not Available"));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getHouseholdId())) {
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint() + listOfStrings.get(position).getHouseholdId()));
        } else {
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint() + "Not Available"));
        }

        // The household ID is written into tvMobile, but the view is then hidden, so it never
        // appears.
        holder.tvMobile.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(listOfStrings.get(position).getUidNum())) {
            try {
                // The UID is masked by Helper.maskString with 'X'. If that throws, the trace is
                // printed and the view keeps its current text.
                holder.tvAadhaar.setText(holder.tvAadhaar.getHint().toString() + Helper.maskString(listOfStrings.get(position).getUidNum(), 2, 8, 'X'));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.tvAadhaar.setText(capitalize(holder.tvAadhaar.getHint() + "Not Available"));
        }

        // Only verifyStatus "0" counts as pending and shows cbMakeAttendance. Empty, null or any
        // other value is shown as completed and hides it.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getVerifyStatus()) && listOfStrings.get(position).getVerifyStatus().equalsIgnoreCase("0")) {
            // Here the status text replaces the hint instead of being appended to it.
            holder.tvStatus.setText("Farmer's Data to be collected");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setText("Farmer Data Collection Completed");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.GONE);
        }


        // The listener captures position from this bind call and reads the visible list at that
        // index when tapped.
        holder.cvCitizen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only farmers whose data is still to be collected can be selected
                if (!TextUtils.isEmpty(listOfStrings.get(position).getVerifyStatus()) && listOfStrings.get(position).getVerifyStatus().equalsIgnoreCase("0")) {
                    mCallback.onHandleSelection(position, listOfStrings.get(position));
                }

            }
        });

    }


    //filter data search
    public void filter(String text) {
        if (text.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            ArrayList<Result> result = new ArrayList<>();

            // An empty query restores the full copy. Otherwise the query is lower-cased once so
            // each comparison is case-insensitive.
            text = text.toLowerCase();
            for (Result item : listOfStringsCopy) {
                // A record is kept if either its name or its stored UID number contains the query.
                // Example: "ra" matches the name "Rama", and "1234" matches any UID holding those
                // digits. A null field never matches.
                if ((item.getCitizenName() != null && item.getCitizenName().toLowerCase().contains(text)) ||
                        (item.getUidNum() != null && item.getUidNum().toLowerCase().contains(text))) {
                    result.add(item);
                }
            }

            listOfStrings.clear();
            listOfStrings.addAll(result);
        }

        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the position it was
        // created for.
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvFarmerName, tvAadhaar, tvMobile, tvStatus, tvViewAll;
        TextView tvEmployeeDesignation;
        CheckBox cbSelection;
        CardView cvCitizen;
        /**
         * cbMakeAttendance is an ImageView, shown only on pending rows.
         */
        ImageView cbMakeAttendance;
        TextView tvSendInvitation;

        public ItemViewHolder(View view) {
            super(view);
            tvFarmerName = view.findViewById(R.id.tvFarmerName);
            tvAadhaar = view.findViewById(R.id.tvAadhaar);
            tvMobile = view.findViewById(R.id.tvMobile);
            tvStatus = view.findViewById(R.id.tvStatusUpdate);
            cvCitizen = view.findViewById(R.id.cvCitizen);
            cbMakeAttendance = view.findViewById(R.id.cbMakeAttendance);
        }
    }

    /**
     * Title-cases each run of letters and leaves other characters as they are. Example: "NAME:
     * ravi KUMAR" becomes "Name: Ravi Kumar".
     */
    private String capitalize(String capString) {
        StringBuffer capBuffer = new StringBuffer();

        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);

        while (capMatcher.find()) {
            // The replacement is built only from letters, so appendReplacement meets no '$' or
            // '\'.
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }
        return capMatcher.appendTail(capBuffer).toString();
    }


}
