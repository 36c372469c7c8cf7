/*
 * Shows farmer records in a RecyclerView, one card per Result, with name, mobile, masked Aadhaar
 * number and a status line whose text, colour and cbMakeAttendance visibility depend on the STATUS
 * string. addAll fills both the displayed list and a master copy. filter rebuilds the displayed
 * list from that copy, so the copy must hold every record for a search to find it. Tapping a card
 * whose status is "0" or "3" passes its position and record to the hosting activity through
 * CallbackInterface. Each change to the displayed list ends in notifyDataSetChanged, so all rows
 * are rebound.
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

public class FarmersListAdapter extends RecyclerView.Adapter<FarmersListAdapter.ItemViewHolder> {
    /**
     * Rows currently shown; getItemCount and onBindViewHolder read this list, and filter replaces
     * its contents.
     */
    private List<Result> listOfStrings = new ArrayList<>();
    /**
     * Master list that filter searches. Only addAll adds to it, so it keeps every record even
     * while a search narrows listOfStrings.
     */
    private List<Result> listOfStringsCopy = new ArrayList<>();
    private Activity context;
    /**
     * Hosting activity as listener; it stays null when the activity does not implement
     * CallbackInterface.
     */
    private CallbackInterface mCallback;
    private static int lastCheckedPos;
    private static CheckBox lastChecked = null;
    RelativeLayout rlConfirmation;
    private Dialog mBottomSheetDialog;
    private TextView tvCareOf, tvAddress, tvTitle, tvFatherOrSpouseAadhar, tvFatherOrSpouseMobile,
            tvBankName, tvBankAcNo, tvBankBranch, tvBankIfsc, tvBankPincode, tv_cowmale,
            tv_buffalofemale, tv_buffalomale, tv_cowfemale,
            tvPromoterName, tvAadhaar, tvAge, tvEdducation, tvMobile,
            tvMilchCow, tvMilchBuffalo;
    private Button btnGetDetails, btn_dialog_bottom_sheet_ok;
    String attendanceType1="";

    public FarmersListAdapter(Context context) {
        // This cast sits outside the try, so a Context that is not an Activity throws
        // ClassCastException here, while a missing CallbackInterface is only logged.
        this.context = (Activity) context;
        try {
            mCallback = (CallbackInterface) context;
        } catch (ClassCastException e) {
            Log.e("OrdersAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    public void addAll(List<Result> serverList) {
        // Appends to both lists without clearing them, so a second call adds its records after the
        // first ones. The same records go into the copy so later searches can find them.
        this.listOfStrings.addAll(serverList);
        this.listOfStringsCopy.addAll(serverList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the displayed rows, so the count shrinks while a search is active.
        return listOfStrings.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against parent with attachToRoot false gives the card the parent's layout
        // params while leaving the RecyclerView to attach it.
        View itemViewList = inflater.inflate(R.layout.list_item_farmer_details, parent, false);
        return new ItemViewHolder(itemViewList);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        final Result mCurrentItem = listOfStrings.get(position);
        // getHint supplies the label in front of the value, and capitalize then title-cases the
        // whole text. For example, a hint "Name: " with "RAMA RAO" becomes "Name: Rama Rao". A
        // null or empty name shows "Not Available" after the label.
        if(!TextUtils.isEmpty(listOfStrings.get(position).getCITIZENNAME())) {
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint() + listOfStrings.get(position).getCITIZENNAME()));

        } else{
            holder.tvFarmerName.setText(capitalize(holder.tvFarmerName.getHint() + "Not Available"));
        }

        if(!TextUtils.isEmpty(listOfStrings.get(position).getMOBILENO())) {
            // capitalize only rewrites runs of letters, so the digits of the mobile number pass
            // through unchanged.
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint()+ listOfStrings.get(position).getMOBILENO()));
        } else{
            holder.tvMobile.setText(capitalize(holder.tvMobile.getHint() + "Not Available"));
        }

        if(!TextUtils.isEmpty(listOfStrings.get(position).getUIDNUM())) {
                try {
                    // The number is masked by Helper.maskString with 2, 8 and 'X' and, unlike the
                    // other fields, is not passed through capitalize. If anything here throws, the
                    // stack trace is printed and the text view keeps whatever text it had.
                    holder.tvAadhaar.setText(holder.tvAadhaar.getHint().toString()+Helper.maskString(listOfStrings.get(position).getUIDNUM(), 2, 8, 'X'));
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else{
            holder.tvAadhaar.setText(capitalize(holder.tvAadhaar.getHint() + "Not Available"));
        }

        // STATUS is compared as a string. Statuses 1, 2, 4, 5, 6 and 7 hide cbMakeAttendance.
        // Status 3 and any other value, including empty or "0", show it. Green marks 1, 4 and 5,
        // and red marks the rest.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) && listOfStrings.get(position).getSTATUS().equalsIgnoreCase("1")) {
            holder.tvStatus.setText("Farmer registration approved by mentor");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) && listOfStrings.get(position).getSTATUS().equalsIgnoreCase("2")) {
            holder.tvStatus.setText("Farmer registration pending at mentor");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) && listOfStrings.get(position).getSTATUS().equalsIgnoreCase("3")) {
            holder.tvStatus.setText("Farmer registration rejected by mentor");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) && listOfStrings.get(position).getSTATUS().equalsIgnoreCase("4")) {
            holder.tvStatus.setText("Farmer registration already completed by mentor");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) && listOfStrings.get(position).getSTATUS().equalsIgnoreCase("5")) {
            holder.tvStatus.setText("Volunteer already surveyed with no animals");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) && listOfStrings.get(position).getSTATUS().equalsIgnoreCase("6")) {
            holder.tvStatus.setText("Farmer is Migrated");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) && listOfStrings.get(position).getSTATUS().equalsIgnoreCase("7")) {
            holder.tvStatus.setText("Farmer is Dead");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.GONE);
        } else {
            holder.tvStatus.setText("Farmer's Data to be collected");
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            holder.cbMakeAttendance.setVisibility(View.VISIBLE);
        }

        // A new listener replaces the old one on each bind. It captures the bound position and
        // reads listOfStrings when tapped. Only STATUS "0" and "3" reach the callback; other
        // statuses, including empty, ignore the tap even though an empty status shows
        // cbMakeAttendance.
        holder.cvCitizen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) && listOfStrings.get(position).getSTATUS().equalsIgnoreCase("0")) {
                    mCallback.onHandleSelection(position, listOfStrings.get(position));
                }else if (!TextUtils.isEmpty(listOfStrings.get(position).getSTATUS()) && listOfStrings.get(position).getSTATUS().equalsIgnoreCase("3")) {
                    mCallback.onHandleSelection(position, listOfStrings.get(position));
                }
            }
        });

    }

    // Filters the list by farmer name or Aadhaar number
    public void filter(String charText) {

        // charText must not be null. An empty query restores every record from the copy in its
        // original order.
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<Result> forFilteredItems = new ArrayList<>();
            // Matching is a case-insensitive substring test on the name or the Aadhaar number. For
            // example, "ram" matches "Rama". A null name or number never matches. The filtered list
            // keeps the order of the copy.
            charText = charText.toLowerCase();
            for (Result item : listOfStringsCopy) {
                if ((item.getCITIZENNAME() != null && item.getCITIZENNAME().toLowerCase().contains(charText))
                        || (item.getUIDNUM() != null && item.getUIDNUM().toLowerCase().contains(charText))) {
                    forFilteredItems.add(item);
                }
            }
            // Clearing and refilling the same list object keeps listOfStrings the single list the
            // adapter reads.
            listOfStrings.clear();
            listOfStrings.addAll(forFilteredItems);

        }
        // A full refresh is used because rows can be removed or restored anywhere in the list.
        notifyDataSetChanged();
    }

    // Capitalizes the first letter of each word and lowercases the rest
    private String capitalize(final String line) {
        StringBuffer capitalizedString = new StringBuffer();
        // Group 1 is the first letter of a run of ASCII letters and group 2 the rest of that run;
        // anything else separates words. For example, "hello WORLD-x1y" becomes "Hello World-X1Y".
        // The pattern is compiled on every call.
        Matcher match = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(line);
        while (match.find()) {
            // Replacements hold only letters, so appendReplacement never meets the dollar or
            // backslash signs it would treat specially.
            match.appendReplacement(capitalizedString, match.group(1).toUpperCase() +
                    match.group(2).toLowerCase());
        }
        // appendTail copies the text after the last letter run, such as trailing digits or
        // punctuation; a string with no letters comes back unchanged.
        return match.appendTail(capitalizedString).toString();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever reused for the same
        // position, which after a search may show another row.
        return position;
    }

    public interface CallbackInterface {
        // Implemented by the hosting activity.
        void onHandleSelection(int position, Result item);

    }

    /**
     * Holds the views a row uses. Only the six fields looked up below are set, and
     * cbMakeAttendance is an ImageView.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvFarmerName, tvAadhaar, tvMobile, tvStatus,tvEmployeeDesignation;
        CardView cvCitizen;
        ImageView cbMakeAttendance;
        TextView tvSendInvitation,tvViewAll;
        CheckBox cbSelection;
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
}
