/*
 * Shows family members as a single-choice list of radio buttons, each labelled with a citizen
 * name. When the user checks a row, the listener records its position in position_id and puts the
 * member in the static seletedItem. It then unchecks the radio checked before and reports the
 * choice to the hosting Activity through CallbackInterface. Rebinding afterwards leaves only the
 * row at position_id checked. The Activity passed in must implement CallbackInterface, and
 * listMenu refers to the caller's own list.
 */
package com.ap.japapv.adapters;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.ap.japapv.R;
import com.ap.japapv.model.family_members.Result;

import java.util.ArrayList;
import java.util.List;

public class FamilyMembersAdapter extends ArrayAdapter {

    Activity context;
    private List<Result> listMenu = new ArrayList<>();
    /**
     * Static, so every instance of this adapter shares the last chosen member, and the value stays
     * set after the adapter is gone.
     */
    public static Result seletedItem;
    private LayoutInflater inflater;
    private CallbackInterface mCallback;
    /**
     * The radio this listener last checked, which the next choice unchecks. By then a recycled
     * view may show another row; getView corrects that when it rebinds.
     */
    private RadioButton selected = null;
    private Activity ctx;
    /**
     * The checked row's position, -1 until one is checked. getView checks only the row showing
     * it, so a recycled row view does not keep another member's check.
     */
    int position_id = -1;

    public FamilyMembersAdapter(Activity context, List<Result> listMenu) {
        super(context, R.layout.house_hold_list_item);
        this.context = context;
        this.listMenu = listMenu;
        inflater = LayoutInflater.from(context);
        // Throws ClassCastException if the Activity does not implement CallbackInterface.
        mCallback = (FamilyMembersAdapter.CallbackInterface) context;
    }


    @Override
    public int getCount() {
        return listMenu.size();
    }

    public interface CallbackInterface {
        public void onHandleSelection(int position, Result result);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        View vi = view;
        if (view == null) {
            holder = new ViewHolder();
            vi = inflater.inflate(R.layout.radio_listview_item,
                    null);
            holder.chk = (RadioButton) vi
                    .findViewById(R.id.selection_checkbox);


            // Created once per inflated view, not once per bind. The position captured here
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
                            mCallback.onHandleSelection(checkedPosition,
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
        // The tag must be set before setChecked, because setChecked can fire the listener and the
        // listener reads the position from the tag. When position equals position_id, the listener
        // sees no new choice and does not report one.
        holder.chk.setTag(position);
        holder.chk.setChecked(position == position_id);
        holder.chk.setText(listMenu.get(position).getCITIZENNAME());
        return vi;

    }

    public static class ViewHolder {
        public RadioButton chk;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so an id follows the row's place in the list, not the member.
        return position;
    }

}
