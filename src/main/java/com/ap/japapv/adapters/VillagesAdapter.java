/*
 * Lists village results as single text rows, showing each village name in title case and filtering
 * on the same name. addAll loads a display list and an unfiltered copy. getCount, getItem and
 * getView read the display list, and filter rebuilds it from the copy and then notifies the list
 * view so it redraws.
 */
package com.ap.japapv.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ap.japapv.R;
import com.ap.japapv.model.responses.villages.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VillagesAdapter extends ArrayAdapter {
    private Context context;
    private List<Result> listOfStrings = new ArrayList<>();
    private List<Result> listOfStringsCopy = new ArrayList<>();

    public VillagesAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Appends to both lists rather than replacing them, so calls accumulate. New items show even
     * while a filter is active, until the next filter call.
     */
    public void addAll(List<Result> mList){
        this.listOfStrings.addAll(mList);
        this.listOfStringsCopy.addAll(mList);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return listOfStrings.size();
    }

    /**
     * One view type for all rows: a list view reads the count once, when the adapter is set, and
     * rows come and go after that. getView binds every field of a recycled row.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public Result getItem(int position) {
        return listOfStrings.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        MyViewHolder holder;
        // Inflates only when no recycled row is given, and keeps the holder in the row's tag so
        // reuse avoids findViewById.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.dialog_with_list_item, parent, false);
            holder = new MyViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (MyViewHolder) row.getTag();
        }

        // VILLAGENAME is shown title-cased per letter run, so "NEW TOWN-1" appears as "New
        // Town-1".
        holder.tv.setText(capitalize(listOfStrings.get(position).getVILLAGENAME()));
        return row;
    }

    static class MyViewHolder {
        TextView tv;

        MyViewHolder(View view) {
            tv = (TextView) view.findViewById(R.id.tv_list_adapetr);
        }
    }

    /**
     * Empty text brings back every loaded village. Otherwise it keeps those whose VILLAGENAME
     * contains the text, ignoring case, so "pur" keeps "Rampur" and "PURAM".
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            listOfStrings.clear();
            listOfStrings.addAll(listOfStringsCopy);
        } else {
            List<Result> arrayList = new ArrayList<>();
            charText = charText.toLowerCase();
            for (Result item : listOfStringsCopy) {
                if (item.getVILLAGENAME().toLowerCase().contains(charText)) {
                    arrayList.add(item);
                }
            }
            listOfStrings.clear();
            listOfStrings.addAll(arrayList);
        }

        notifyDataSetChanged();
    }

    // Upper-cases the first letter of each word and lower-cases the rest
    private String capitalize(String capString){
        // Letter runs are matched case-insensitively and rewritten, while digits and punctuation
        // between them pass through unchanged via appendReplacement and appendTail. The
        // replacement holds only letters, so nothing in it is read as a group reference.
        StringBuffer capBuffer = new StringBuffer();
        Matcher capMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(capString);
        while (capMatcher.find()){
            capMatcher.appendReplacement(capBuffer, capMatcher.group(1).toUpperCase() + capMatcher.group(2).toLowerCase());
        }

        return capMatcher.appendTail(capBuffer).toString();
    }
}
