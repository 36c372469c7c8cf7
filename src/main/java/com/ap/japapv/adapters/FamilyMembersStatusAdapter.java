/*
 * Shows family members as a single-choice radio list and adds each member's removal status under
 * the name. STATUS decides how a row looks. An empty STATUS or NA leaves the row selectable. D, M
 * or any other value disables it and shows the removal reason with a status line, and M also shows
 * a return action. Checking a row calls onClickHandleSelection on the hosting Activity, and
 * tapping the return action calls onClickCallBack. That Activity must implement
 * OnClickCallbackInterface.
 */
package com.ap.japapv.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ap.japapv.R;
import com.ap.japapv.model.family_members.Result;

import java.util.ArrayList;
import java.util.List;

public class FamilyMembersStatusAdapter extends ArrayAdapter {

    Activity context;
    private List<Result> listMenu = new ArrayList<>();
    /**
     * Static, so every instance of this adapter shares the last chosen member, and the value stays
     * set after the adapter is gone.
     */
    public static Result seletedItem;
    private LayoutInflater inflater;
    private OnClickCallbackInterface mCallback;
    /**
     * The radio this listener last checked, which the next choice unchecks. getView's rebinding
     * corrects any recycled view it now belongs to.
     */
    private RadioButton selected = null;
    private Activity ctx;
    /**
     * The checked row's position, -1 until one is checked. getView checks only the row showing
     * it, so a recycled row view does not keep another member's check.
     */
    int position_id = -1;
    private String removeTypeLabel = "";

    public FamilyMembersStatusAdapter(Activity context, List<Result> listMenu) {
        super(context, R.layout.house_hold_list_item);
        this.context = context;
        this.listMenu = listMenu;
        inflater = LayoutInflater.from(context);
        // Throws ClassCastException if the Activity does not implement OnClickCallbackInterface,
        // so mCallback is set once construction succeeds.
        mCallback = (FamilyMembersStatusAdapter.OnClickCallbackInterface) context;
    }


    @Override
    public int getCount() {
        return listMenu.size();
    }

    public interface OnClickCallbackInterface {
        public void onClickHandleSelection(int position, Result result);

        public void onClickCallBack(int position, Result result);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        View vi = view;
        // A recycled view keeps the enabled state and visibilities its last row left, and the
        // STATUS branches below overwrite them for the new row.
        if (view == null) {
            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.radio_listview_item_new,
                    null);
            holder.chk = (RadioButton) vi
                    .findViewById(R.id.selection_checkbox);

            holder.tvStatus = (TextView) vi
                    .findViewById(R.id.tvStatus);

            holder.tvReason = (TextView) vi
                    .findViewById(R.id.tvReason);

            holder.tvMigrateReturn = (TextView) vi
                    .findViewById(R.id.tvMigrateReturn);

            holder.tvMigStatus = (TextView) vi
                    .findViewById(R.id.tvMigStatus);

            holder.tvMigReason = (TextView) vi
                    .findViewById(R.id.tvMigReason);

            holder.llMigrateReturnLayout= (LinearLayout) vi
                    .findViewById(R.id.llMigrateReturnLayout);

            // Created once per inflated view, not once per bind, so the position captured here
            // belongs only to the first row this view showed.
            holder.chk.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // getView checking the chosen row's view again is no new choice.
                    if (isChecked && position_id != (Integer) buttonView.getTag()) {
                        position_id = (Integer) buttonView.getTag();
                        listMenu.get((Integer) buttonView.getTag());
                        String strSelected = listMenu.get((Integer) buttonView.getTag()).getCITIZENNAME();
                        seletedItem = listMenu.get((Integer) buttonView.getTag());
                        Log.e("Selectre D:", strSelected);
                        // Unchecking the old radio calls this listener again with isChecked false,
                        // which skips the branch and only reaches the redraw below.
                        if (selected != null) {
                            selected.setChecked(false);
                        }
                        holder.chk.setChecked(true);
                        selected = holder.chk;
                        if ((mCallback != null) && (listMenu != null)) {
                            // The tag holds the row's current position, even for recycled views
                            int checkedPosition = (Integer) buttonView.getTag();
                            mCallback.onClickHandleSelection(checkedPosition,
                                    listMenu.get(checkedPosition));
                        }
                    }
                    // Runs on every change of check state, including unchecks and the setChecked
                    // calls that getView makes.
                    notifyDataSetChanged();

                }
            });


            vi.setTag(R.id.selection_checkbox, holder.chk);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        // The tag must be set before setChecked, because setChecked can fire the listener, which
        // reads the position from the tag. When position equals position_id, the listener sees no
        // new choice.
        holder.chk.setTag(position);
        holder.chk.setChecked(position == position_id);

        // removeTypeLabel is only assigned for REMOVE_TYPE M or D. A row with an empty or other
        // REMOVE_TYPE shows the label left by the last row bound, or "" before any.
        if (!TextUtils.isEmpty(listMenu.get(position).getREMOVE_TYPE())){
            // Matching ignores case, so "m" counts as M. REMOVE_TYPE is read apart from STATUS:
            // REMOVE_TYPE D with STATUS M shows "Death Update Migrated".
            if (listMenu.get(position).getREMOVE_TYPE().equalsIgnoreCase("M")){
                removeTypeLabel ="Migration";
            }else if (listMenu.get(position).getREMOVE_TYPE().equalsIgnoreCase("D")){
                removeTypeLabel ="Death Update";
            }
        }

        // Only a migrated member's row shows the return action.
        holder.tvMigrateReturn.setVisibility(View.GONE);
        // An empty STATUS and NA both leave the radio enabled and hide the reason and status
        // lines. D, M and every other value disable the radio, so that member cannot be chosen.
        if (!TextUtils.isEmpty(listMenu.get(position).getSTATUS())) {
            if (listMenu.get(position).getSTATUS().equalsIgnoreCase("D")) {
                holder.chk.setText(listMenu.get(position).getCITIZENNAME());
                holder.chk.setEnabled(false);
                holder.tvReason.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.VISIBLE);
                // The reason line is the view's hint followed by REMOVE_REASON, so the hint serves
                // as its label. A null REMOVE_REASON is appended as the text null.
                holder.tvReason.setText((holder.tvReason.getHint()) + listMenu.get(position).getREMOVE_REASON());
                // With REMOVE_TYPE D this reads "Death Update Death is Updated".
                holder.tvStatus.setText(removeTypeLabel+" Death is Updated");
                 holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            } else if (listMenu.get(position).getSTATUS().equalsIgnoreCase("M")) {
                holder.chk.setText(listMenu.get(position).getCITIZENNAME());
                holder.chk.setEnabled(false);
                holder.tvReason.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvReason.setText((holder.tvReason.getHint()) + listMenu.get(position).getREMOVE_REASON());
                holder.tvStatus.setText(removeTypeLabel+" Migrated");
                holder.tvMigrateReturn.setVisibility(View.VISIBLE);
                // Only this branch sets the migration reason and status views. The other branches
                // leave them as the layout or an earlier row set them.
                holder.tvMigReason.setVisibility(View.GONE);
                holder.tvMigStatus.setVisibility(View.GONE);
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green_primary_dark));
            } else if (listMenu.get(position).getSTATUS().equalsIgnoreCase("NA")) {
                holder.chk.setText(listMenu.get(position).getCITIZENNAME());
                // Enabling the radio here also matters when a recycled view last showed a disabled
                // row.
                holder.chk.setEnabled(true);
                holder.tvReason.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.GONE);
            } else {

                // Any other non-empty STATUS counts as pending and is shown disabled with red
                // status text.
                holder.chk.setText(listMenu.get(position).getCITIZENNAME());
                holder.chk.setEnabled(false);
                holder.tvReason.setVisibility(View.VISIBLE);
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvReason.setText((holder.tvReason.getHint()) + listMenu.get(position).getREMOVE_REASON());
                holder.tvStatus.setText(removeTypeLabel+" is pending at higher level.");
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red_primary_dark));
            }
        } else {

            holder.chk.setText(listMenu.get(position).getCITIZENNAME());
            holder.chk.setEnabled(true);
            holder.tvReason.setVisibility(View.GONE);
            holder.tvStatus.setVisibility(View.GONE);

        }

        // Set again on every bind with this call's position, so unlike the radio listener it needs
        // no tag. A GONE view gets no clicks, so only M rows can fire it.
        holder.tvMigrateReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onClickCallBack(position, listMenu.get(position));
            }
        });

        return vi;

    }

    public static class ViewHolder {
        public RadioButton chk;
        public TextView tvStatus;
        public TextView tvReason;
        public TextView tvMigrateReturn;
        public TextView tvMigStatus;
        public TextView tvMigReason;
        public LinearLayout llMigrateReturnLayout;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an id follows the row's place in the list, not the member.
        return position;
    }

}
