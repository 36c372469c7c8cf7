/*
 * Shows citizen Result records as RecyclerView cards with name, mobile number, a decoded status
 * and a masked UID, each prefixed by the label held in its view's hint. addAll appends to both the
 * shown list and a full copy. filter narrows or restores the shown list from that copy by name or
 * UID. A card tap reports its position and record to the hosting activity through
 * CallbackInterface, which is looked up once in the constructor.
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
import com.ap.japapv.model.citigens.Result;
import com.ap.japapv.utils.Helper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CitizensListAdapter extends RecyclerView.Adapter<CitizensListAdapter.ItemViewHolder> {

    private List<Result> listOfStrings = new ArrayList<>();
    private List<Result> listOfStringsCopy = new ArrayList<>();
    private Activity context;
    private static CheckBox lastChecked = null;
    private static int lastCheckedPos = 0;
    private TextView tvTitle, tvPromoterName, tvFatherOrSpouseMobile, tvMobile;
    private TextView tvFatherOrSpouseAadhar, tvAadhaar, tvAddress, tvCareOf;
    private TextView tv_buffalomale, tv_buffalofemale, tv_cowmale, tv_cowfemale;
    private TextView tvBankAcNo, tvBankIfsc, tvBankName, tvBankBranch, tvBankPincode;
    private TextView tvMilchBuffalo, tvMilchCow, tvEdducation, tvAge;

    private Dialog mBottomSheetDialog;
    private Button btnGetDetails, btn_dialog_bottom_sheet_ok;
    RelativeLayout rlConfirmation;
    private CallbackInterface mCallback;
    String attendanceType1 = "";

    public CitizensListAdapter(Context context) {
        // The context must be an Activity. This cast is outside the try and throws
        // ClassCastException otherwise.
        this.context = (Activity) context;
        // A missing CallbackInterface is only logged here, which leaves mCallback null. Card taps
        // call mCallback directly, so they need the activity to implement the interface.
        try {
            mCallback = (CallbackInterface) context;
        } catch (ClassCastException e) {
            Log.e("OrdersAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    /**
     * Appends rather than replaces, to both lists. The same records added twice appear twice, and
     * rows added after a filter show at once even if they do not match it.
     */
    public void addAll(List<Result> list) {
        this.listOfStrings.addAll(list);
        this.listOfStringsCopy.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.list_item_farmer_details, parent, false);
        return new ItemViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        Result currentItem = listOfStrings.get(position);
        if (!TextUtils.isEmpty(listOfStrings.get(position).getCITIZENNAME())) {
            // The label is the view's hint, and capitalize runs over label and value together. For
            // example, a hint of "name: " with "SITA DEVI" gives "Name: Sita Devi". The hint must
            // be set in the layout, or toString() throws.
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint().toString() + listOfStrings.get(position).getCITIZENNAME()));
        } else {
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint() + "Not Available"));
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getMobileNum())) {
            // capitalize leaves the digits unchanged and only changes the case of the label.
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint().toString() + listOfStrings.get(position).getMobileNum()));
        } else {
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint() + "Not Available"));
        }

        // "M" shows Migrated, "D" shows Dead, "NA" is shown as is, and any other code shows Not
        // Available. An empty STATUS empties the view, which then shows its hint.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS())) {
            if (listOfStrings.get(position).getSTATUS().equalsIgnoreCase("M")) {
                holder.tvStatus.setText(holder.tvStatus.getHint().toString() + "Migrated");
            } else if (listOfStrings.get(position).getSTATUS().equalsIgnoreCase("D")) {
                holder.tvStatus.setText(holder.tvStatus.getHint().toString() + "Dead");
            } else if (listOfStrings.get(position).getSTATUS().equalsIgnoreCase("NA")) {
                // This text is not capitalized, so the stored code keeps its own case, e.g. "na"
                // stays "na".
                holder.tvStatus.setText(holder.tvStatus.getHint().toString() + listOfStrings.get(position).getSTATUS());
            } else {
                holder.tvStatus.setText(holder.tvStatus.getHint().toString() + "Not Available");
            }
        } else {
            // Unlike the other fields, an empty status gets no label.
            holder.tvStatus.setText("");
        }

        if (!TextUtils.isEmpty(listOfStrings.get(position).getUIDNUM())) {
            try {
                // Helper.maskString masks the UID with 'X', and the result skips capitalize, so
                // the mask character keeps its case. An exception from masking is printed, and
                // that row's text is left as it was.
                holder.tvAadhaar.setText(holder.tvAadhaar.getHint() + Helper.maskString(listOfStrings.get(position).getUIDNUM(), 2, 8, 'X'));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.tvAadhaar.setText(capitalize(holder.tvAadhaar.getHint() + "Not Available"));
        }

        // The position is captured at bind. filter's notifyDataSetChanged rebinds every row, so
        // after each filter it matches the list again.
        holder.cvCitizen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onHandleSelection(position, listOfStrings.get(position));
            }
        });

    }

    // METHOD FOR FILTER..
    public void filter(final String text) {
        // Empty text restores every added row. Any other text keeps rows whose name or UID
        // contains it, ignoring case. A null name or UID never matches.
        if (text.isEmpty()) {
            this.listOfStrings.clear();
            this.listOfStrings.addAll(this.listOfStringsCopy);
        } else {
            ArrayList<Result> result = new ArrayList<>();
            String filterPattern = text.toLowerCase();
            // The snapshot's order is kept, and a record matching on both name and UID is added
            // once. For example, "1234" keeps any record whose UID contains those digits.
            for (Result item : this.listOfStringsCopy) {
                if ((item.getCITIZENNAME() != null && item.getCITIZENNAME().toLowerCase().contains(filterPattern))
                        || (item.getUIDNUM() != null && item.getUIDNUM().toLowerCase().contains(filterPattern))) {
                    result.add(item);
                }
            }
            this.listOfStrings.clear();
            this.listOfStrings.addAll(result);
        }
        notifyDataSetChanged();
    }

    // Capitalizes the first letter of every word and lower-cases the rest.
    private String capitalize(String string) {
        StringBuffer resultStringBuilder = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(string);
        while (matcher.find()) {

            String repl = matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase();
            matcher.appendReplacement(resultStringBuilder, repl);
        }
        matcher.appendTail(resultStringBuilder);
        return resultStringBuilder.toString();
    }

    /**
     * Every position is its own view type. RecyclerView therefore recycles a holder only into the
     * same position, and onCreateViewHolder runs for each new position shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the card's views once at inflation; fields not assigned here stay null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvFarmerName, tvAadhaar, tvMobile, tvEmployeeDesignation, tvStatus, tvStatusTitle, tvViewAll, tvSendInvitation;
        CardView cvCitizen;
        CheckBox cbSelection;
        ImageView cbMakeAttendance;

        public ItemViewHolder(final View itemView) {
            super(itemView);
            tvFarmerName = (TextView) itemView.findViewById(R.id.tvFarmerName);
            tvAadhaar = (TextView) itemView.findViewById(R.id.tvAadhaar);
            tvMobile = (TextView) itemView.findViewById(R.id.tvMobile);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatusUpdate);
            tvStatusTitle = (TextView) itemView.findViewById(R.id.tvStatus);
            cvCitizen = (CardView) itemView.findViewById(R.id.cvCitizen);
            cbMakeAttendance = (ImageView) itemView.findViewById(R.id.cbMakeAttendance);
        }
    }

    public interface CallbackInterface {
        /**
         * Callback invoked when a citizen card is clicked in the adapter.
         *
         * @param position position of the item.
         */
        void onHandleSelection(int position, Result item);
    }


}
