/*
 * Shows villages in a RecyclerView as rows of a name and a checkbox, and lets at most one village
 * be ticked at a time. Two lists share the same Result objects: listOfStringsCopy holds every
 * village loaded through addAll, and listOfStrings holds the rows currently shown, which filter
 * rebuilds from the full list. A tick is stored in each Result's selected flag, so getSelectedData
 * can read it back later by scanning the full list. The last ticked checkbox and its index are
 * static, so every instance of this adapter shares them, and clearAll resets only the checkbox.
 */
package com.ap.japapv.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.R;
import com.ap.japapv.model.responses.villages.Result;

import java.util.ArrayList;
import java.util.List;

public class VillagesListAdapter extends RecyclerView.Adapter<VillagesListAdapter.ItemViewHolder> {

    /**
     * Rows currently shown; getItemCount and onBindViewHolder index into this list.
     */
    private List<Result> listOfStrings = new ArrayList<>();
    /**
     * Full list that filter draws from; since both lists hold the same objects, a flag set through
     * one is seen through the other.
     */
    private List<Result> listOfStringsCopy = new ArrayList<>();
    private Context context;
    private CallbackInterface mCallback;
    private static CheckBox lastChecked = null;
    /**
     * Index into listOfStringsCopy, not into the shown rows, so it stays valid while a filter is
     * active.
     */
    private static int lastCheckedPos = 0;

    public interface CallbackInterface {

        void onHandleSelection(int position, Result result);
    }
    public VillagesListAdapter(Context context) {
        this.context = context;
        try {
            // Fails when the context does not implement CallbackInterface; the error is logged and
            // mCallback stays null.
            mCallback = (CallbackInterface) context;
        } catch (ClassCastException e) {
            Log.e("OrdersAdapter","Must implement the CallbackInterface in the Activity",e);
        }
    }

    /**
     * Appends to both lists rather than replacing them, so adding the same list twice shows every
     * village twice; call clearAll first to reload.
     */
    public void addAll(List<Result> list) {
        listOfStrings.addAll(list);
        listOfStringsCopy.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clearAll() {
        listOfStrings.clear();
        listOfStringsCopy.clear();
        // lastCheckedPos is left as it was, so the next tick clears the flag at that index if the
        // new list is at least that long.
        lastChecked =  null;
        this.notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.list_item_village, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        final Result data;

        data = listOfStrings.get(position);
        holder.tvReason.setText(listOfStrings.get(position).getVILLAGENAME());
        // Restores the tick from the model, because the checkbox view itself does not remember
        // which village it showed.
        holder.cbSelection.setChecked(listOfStrings.get(position).isSelected());
        // The position tag lets the shared listener find the clicked row when the click happens.
        holder.cbSelection.setTag(new Integer(position));
        holder.cbSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                int clickedPos = ((Integer) cb.getTag()).intValue();

                // Single selection: uncheck the previously checked item
                if (cb.isChecked()) {
                    // Unticking the previous box and clearing its model flag keeps at most one
                    // village selected. lastCheckedPos indexes the full list, which a filter does
                    // not rebuild; after a filter the previous box may be this one, shown again
                    // for another village.
                    if (lastChecked != null) {
                        if (lastChecked != cb) {
                            lastChecked.setChecked(false);
                        }
                        // Clears the previous village in the full list even when the current
                        // filter hides its row.
                        listOfStringsCopy.get(lastCheckedPos).setSelected(false);
                    }

                    lastChecked = cb;
                    // Maps the shown position to its index in the full list; for example, a row at
                    // position 0 that is the sixth village loaded stores 5.
                    lastCheckedPos = listOfStringsCopy.indexOf(listOfStrings.get(clickedPos));
                } else
                    lastChecked = null;

                // Runs for both ticking and unticking, so unticking the only selected village
                // leaves no selection.
                listOfStrings.get(clickedPos).setSelected(cb.isChecked());


            }
        });

    }

    @Override
    public int getItemCount() {
        return listOfStrings.size();
    }

    public void filter(String charText) {
        // An empty query restores every loaded village in load order.
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<Result> filteredList = new ArrayList<>();
            // Both sides are lower-cased, so "ram" matches "Rampur".
            charText = charText.toLowerCase();
            for (Result village : listOfStringsCopy) {
                if (village.getVILLAGENAME().toLowerCase().contains(charText)) {
                    filteredList.add(village);
                }
            }

            listOfStrings.clear();
            listOfStrings.addAll(filteredList);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Searches the full list, so a selection hidden by the current filter is still returned; if
     * several flags are set, the last one wins, and null means none is set.
     */
    public Result getSelectedData() {
        Result result = null;
        for (Result village : listOfStringsCopy) {
            if (village.isSelected()) {
                result = village;
            }
        }
        return result;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView tvReason;
        CheckBox cbSelection;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tvReason = (TextView) itemView.findViewById(R.id.tvReason);
            cbSelection = (CheckBox) itemView.findViewById(R.id.cbSelection);
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for its own position, which
     * after a filter may show another village.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
