/*
 * Shows AmulResult records as RecyclerView cards, each listing a citizen's name, DOB, UID and
 * mobile number, buffalo and white-cattle counts by sex, data source and survey status. The list
 * passed in is both the display list and the target of filter. filter rebuilds it from a snapshot
 * taken at construction and then refreshes the view. Card taps go to the hosting activity through
 * CallbackInterface, with the tapped row's position and record, so that activity must implement
 * the interface for taps to do anything.
 */
package com.ap.japapv.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ap.japapv.R;
import com.ap.japapv.model.newresponses.amul.AmulResult;
import com.ap.japapv.utils.ChangeTransformationMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmulAdapter  extends RecyclerView.Adapter<AmulAdapter.MyViewHolder> {

    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy. filter clears and refills it, so the caller
     * sees the filtered rows too.
     */
    private List<AmulResult> dataModelArrayList;
    /**
     * Snapshot of the rows at construction, and filter always searches it. Records added to the
     * caller's list later are not in it, so the next filter call drops them.
     */
    private List<AmulResult> listOfStringsCopy = new ArrayList<>();
    private Activity ctx;
    /**
     * Stays null when the activity does not implement CallbackInterface, and card clicks then do
     * nothing.
     */
    private CallbackInterface mCallback;

    public AmulAdapter(Activity ctx, List<AmulResult> dataModelArrayList){

        inflater = LayoutInflater.from(ctx);
        this.ctx = ctx;
        this.dataModelArrayList = dataModelArrayList;
        listOfStringsCopy.addAll(dataModelArrayList);
        // The cast failure is caught and logged instead of thrown. An activity without the
        // interface still gets a working list, only without tap handling.
        try {
            mCallback = (CallbackInterface) ctx;
        } catch (ClassCastException e) {
            Log.e("MyAdapter", "Must implement the CallbackInterface in the Activity", e);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row takes its layout params from
        // the RecyclerView, which adds the row itself.
        View view = inflater.inflate(R.layout.citizen_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each field is written when its value is non-empty, and emptied otherwise, so a recycled
        // row shows nothing of the person it showed before.
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getCITIZEN_NAME())) {
            // capitalize normalises the case of each word, e.g. "rAMA KRISHNA" becomes "Rama
            // Krishna".
            holder.tvName.setText("Name : " + capitalize(dataModelArrayList.get(position).getCITIZEN_NAME()));
        } else {
            holder.tvName.setText("");
        }
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getDOB_DT())) {
            holder.tvDesignation.setText("DOB : " + dataModelArrayList.get(position).getDOB_DT());
        } else {
            holder.tvDesignation.setText("");
        }
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getUID_NUM())) {
            holder.tvEmpId.setText(dataModelArrayList.get(position).getUID_NUM());
            // The transformation changes only how the UID is drawn; getText still returns the full
            // number.
            holder.tvEmpId.setTransformationMethod(new ChangeTransformationMethod());
        } else {
            holder.tvEmpId.setText("");
        }
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getMOBILE_NO())) {
            holder.tvbuffalows.setText(dataModelArrayList.get(position).getMOBILE_NO());
        } else {
            holder.tvbuffalows.setText("");
        }
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getNOOFBUFFALOMALE())) {
            holder.tvbuffalomale.setText("Male : " + dataModelArrayList.get(position).getNOOFBUFFALOMALE());
        } else {
            holder.tvbuffalomale.setText("");
        }
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getNOOFBUFFALOFEMALE())) {
            holder.tvbuffalofemale.setText("Female : " + dataModelArrayList.get(position).getNOOFBUFFALOFEMALE());
        } else {
            holder.tvbuffalofemale.setText("");
        }
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getNOOFWHITECATTLEMALE())) {
            holder.tvcowmale.setText("Male : " + dataModelArrayList.get(position).getNOOFWHITECATTLEMALE());
        } else {
            holder.tvcowmale.setText("");
        }
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getNOOFWHITECALLTEFEMALE())) {
            holder.tvcowfemale.setText("Female : " + dataModelArrayList.get(position).getNOOFWHITECALLTEFEMALE());
        } else {
            holder.tvcowfemale.setText("");
        }
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getDATA_BELONGS())) {
            holder.tvdatabelongs.setText("Data Belongs : " + capitalize(dataModelArrayList.get(position).getDATA_BELONGS()));
        } else {
            holder.tvdatabelongs.setText("");
        }
        if (!TextUtils.isEmpty(dataModelArrayList.get(position).getSTATUS())) {
            // A STATUS of "1" shows completed in green and "0" shows pending in red. Any other
            // value, or none, shows no status.
            if (dataModelArrayList.get(position).getSTATUS().equalsIgnoreCase("1")) {
                // Text colours are set only in these two branches; the empty branches change only
                // the text.
                holder.tvcows.setText("Status : " + ctx.getResources().getString(R.string.completed));
                holder.tvcows.setTextColor(ctx.getResources().getColor(R.color.green_primary_dark));
            } else if (dataModelArrayList.get(position).getSTATUS().equalsIgnoreCase("0")) {
                holder.tvcows.setText("Status : " + ctx.getResources().getString(R.string.pending));
                holder.tvcows.setTextColor(ctx.getResources().getColor(R.color.red_primary_dark));
            } else {
                holder.tvcows.setText("");
            }
        } else {
            holder.tvcows.setText("");
        }


        // The listener reads the list at click time, using the position captured at bind. filter's
        // notifyDataSetChanged rebinds every row, so the captured position stays in step with the
        // list.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onHandleSelection(position, dataModelArrayList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataModelArrayList.size();
    }

    /**
     * Empty text restores every row from the snapshot. Any other text keeps rows whose name or UID
     * contains it, ignoring case. A null name or UID never matches.
     */
    public void filter(final String text) {
        // text must not be null. Both sides are lower-cased before matching, e.g. "RAM" becomes
        // "ram" and keeps "Ramesh".
        if (text.isEmpty()) {
            dataModelArrayList.clear();
            dataModelArrayList.addAll(listOfStringsCopy);
        } else {
            ArrayList<AmulResult> result = new ArrayList<>();
            String filterPattern = text.toLowerCase();
            for (AmulResult item : listOfStringsCopy) {
                if ((item.getCITIZEN_NAME() != null && item.getCITIZEN_NAME().toLowerCase().contains(filterPattern))
                        || (item.getUID_NUM() != null && item.getUID_NUM().toLowerCase().contains(filterPattern))) {
                    result.add(item);
                }
            }
            // The snapshot's order is kept, and a record matching on both name and UID is added
            // once.
            dataModelArrayList.clear();
            dataModelArrayList.addAll(result);
        }
        // Redraws every row and rebinds the click positions.
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once at inflation, so onBindViewHolder does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvEmpId,tvName,tvOutTime,tvDispatchedStockyard,tvDistributionStatus,tvbuffalows,tvcows,tvbuffalomale,
                tvbuffalofemale,tvcowmale,tvcowfemale,tvdatabelongs,tvfatherName,tvDesignation;
        LinearLayout ll_volunteer,ll_secretariat;

        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvEmpId = (TextView) itemView.findViewById(R.id.tvEmpId);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvbuffalows = (TextView) itemView.findViewById(R.id.tvbuffaloes);
            tvcows = (TextView) itemView.findViewById(R.id.tvcows);
            tvbuffalomale = (TextView) itemView.findViewById(R.id.tv_buffalomale);
            tvbuffalofemale = (TextView) itemView.findViewById(R.id.tv_buffalofemale);
            tvcowmale = (TextView) itemView.findViewById(R.id.tv_cowmale);
            tvcowfemale = (TextView) itemView.findViewById(R.id.tv_cowfemale);
            tvdatabelongs= (TextView) itemView.findViewById(R.id.tvdatabelongs);
            tvDesignation= (TextView) itemView.findViewById(R.id.tvDesignation);
            cardView = (CardView) itemView.findViewById(R.id.card1);
        }

        @Override
        public void onClick(View view) {
            onItemClickListener.onItemClick(dataModelArrayList, getAdapterPosition());
        }
    }

    // Capitalizes the first letter of every word and lower-cases the rest.
    private String capitalize(String string) {
        StringBuffer resultStringBuilder = new StringBuffer();
        // CASE_INSENSITIVE lets [a-z] match A-Z as well. Each run of ASCII letters counts as one
        // word, so any other character splits words and passes through unchanged, e.g. "d/o ravi"
        // becomes "D/O Ravi".
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(string);
        while (matcher.find()) {

            String repl = matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase();
            // appendReplacement copies the unmatched text before the word, then the new word. The
            // replacement holds only letters, so no $ or \ escaping is needed.
            matcher.appendReplacement(resultStringBuilder, repl);
        }
        // Copies whatever follows the last word, such as trailing digits.
        matcher.appendTail(resultStringBuilder);
        return resultStringBuilder.toString();
    }

    public interface OnItemClickListener {
        void onItemClick(List<AmulResult> item, int position);
    }

    /**
     * Implemented by the activity passed to the constructor and called from a card click on the
     * main thread.
     */
    public interface CallbackInterface {
        /**
         * Callback invoked when an item card is clicked in the adapter.
         *
         * @param position position of the item.
         */
        void onHandleSelection(int position, AmulResult item);
    }


}
