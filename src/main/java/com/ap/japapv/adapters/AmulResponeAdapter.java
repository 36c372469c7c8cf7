/*
 * Lists family members in an AdapterView as a single-choice column of radio buttons. The chosen
 * row's position lives in position_id and its record in the static seletedItem. Each choice is
 * also reported to the hosting activity through CallbackInterface. getView tags each button with
 * the position it shows and checks it only when that position is the chosen one, so recycled rows
 * never carry a stale check.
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
import com.ap.japapv.model.newresponses.amul.AmulFamilyResult;

import java.util.List;

/**
 * ArrayAdapter showing one radio button per AmulFamilyResult. Checking a button unchecks the previously
 * checked one.
 */
public class AmulResponeAdapter extends ArrayAdapter {
    Activity context;
    private List<AmulFamilyResult> listMenu;
    private LayoutInflater inflater;
    /**
     * Static, so it is shared by every instance and still holds the last choice after this adapter
     * is gone.
     */
    public static AmulFamilyResult seletedItem;
    private CallbackInterface mCallback;
    private Activity ctx;
    /**
     * The checked row's position, -1 until one is checked. getView checks only the row showing
     * it, so a recycled row view does not keep another member's check.
     */
    int position_id = -1;

    /**
     * The button last checked by a tap. Unchecking it through setChecked(false) re-enters its
     * listener with isChecked false, which only redraws.
     */
    private RadioButton selected = null;

    public AmulResponeAdapter(Activity context, List<AmulFamilyResult> listMenu) {
        super(context, R.layout.house_hold_list_item);
        this.context = context;
        this.listMenu = listMenu;
        inflater = LayoutInflater.from(context);
        // Unguarded cast: the activity must implement CallbackInterface, or construction throws
        // ClassCastException.
        mCallback = (CallbackInterface) context;
    }

    @Override
    public int getCount() {
        return this.listMenu.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View rowView = convertView;
        final ViewHolder finalHolder;
        if (convertView == null) {
            finalHolder = new ViewHolder();
            // Inflated with no parent, so the width and height set on the layout's root in XML are
            // not applied.
            rowView = inflater.inflate(R.layout.radio_listview_item, null);
            finalHolder.chk = (RadioButton) rowView.findViewById(R.id.selection_checkbox);
            finalHolder.chk.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // getView checking the chosen row's view again is no new choice.
                            if (isChecked && position_id != (Integer) buttonView.getTag()) {
                                // The tag holds the position the recycled row currently shows.
                                Integer pos = (Integer) buttonView.getTag();
                                position_id = pos;
                                listMenu.get((Integer) buttonView.getTag());
                                String selectedName = listMenu.get((Integer) buttonView.getTag()).getCITIZEN_NAME();
                                seletedItem = listMenu.get((Integer) buttonView.getTag());

                                Log.e("Selectre D:", selectedName);


                                if (selected != null){
                                    selected.setChecked(false);
                                }
                                finalHolder.chk.setChecked(true);
                                selected = finalHolder.chk;


                                if (mCallback != null) {
                                    mCallback.onHandleSelection(pos, listMenu.get(pos));
                                }
                            }
                            // Runs on every change, checked or not, so getView resets every
                            // visible button from position_id.
                            notifyDataSetChanged();

                        }
                    });

            rowView.setTag(R.id.selection_checkbox, finalHolder.chk);
            rowView.setTag(finalHolder);
        } else {
            finalHolder = (ViewHolder) convertView.getTag();
        }

        // The tag must be set before setChecked. setChecked can fire the listener, which reads the
        // tag to find the position.
        finalHolder.chk.setTag(position);
        finalHolder.chk.setChecked(position == position_id);
        finalHolder.chk.setText(listMenu.get(position).getCITIZEN_NAME());

        return rowView;
    }

    public static class ViewHolder {
        public RadioButton chk;

    }

    public interface CallbackInterface {
        /**
         * Callback invoked when an item is selected in the adapter.
         *
         * @param position position of the item.
         */
        void onHandleSelection(int position, AmulFamilyResult item);
    }


}
