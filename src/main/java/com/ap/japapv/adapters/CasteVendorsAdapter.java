/*
 * Backs a list dialog of vendor Result records and shows each row's caste. Rows live in this
 * class's own two lists rather than in ArrayAdapter's storage. listOfStrings is what getCount,
 * getItem and getView read. listOfStringsCopy keeps every added row, so filter can narrow the
 * shown list and restore it.
 */
package com.ap.japapv.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ap.japapv.R;
import com.ap.japapv.model.responses.previous_milk.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CasteVendorsAdapter extends ArrayAdapter {

    private List<Result> listOfStrings = new ArrayList<>();
    private List<Result> listOfStringsCopy = new ArrayList<>();
    private Context context;

    public CasteVendorsAdapter(Context context) {
        super(context, R.layout.dialog_with_list_item);
        this.context = context;
    }

    /**
     * Appends to both lists, so later filters see the new rows. Nothing is de-duplicated, so
     * passing the same records twice shows them twice.
     */
    public void addAll(List<Result> list) {
        this.listOfStrings.addAll(list);
        this.listOfStringsCopy.addAll(list);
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
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Reads the filtered list, so a position refers to the row as currently shown.
     */
    @Override
    public Result getItem(int position) {
        return listOfStrings.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is given. The holder is stored as the view's
            // tag, so later calls reuse its TextView.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.dialog_with_list_item, parent, false);
            convertView.setTag(new MyViewHolder(convertView));
        }
        MyViewHolder myViewHolder = (MyViewHolder) convertView.getTag();

        // An empty caste empties the row, which may have shown another vendor's caste.
        if (!TextUtils.isEmpty(listOfStrings.get(position).getCaste())) {
            myViewHolder.tv.setText(listOfStrings.get(position).getCaste());
        } else {
            myViewHolder.tv.setText("");
        }
        return convertView;
    }

    static class MyViewHolder {

        TextView tv;

        MyViewHolder(View view) {
            tv = view.findViewById(R.id.tv_list_adapetr);
        }
    }

    /**
     * text must not be null. Matching is on vendor name even though rows show caste, and every
     * vendor name must be non-null or toLowerCase() throws. For example, "KRI" keeps a vendor
     * named "Krishna Milk".
     */
    public void filter(final String text) {
        if (text.isEmpty()) {
            this.listOfStrings.clear();
            this.listOfStrings.addAll(this.listOfStringsCopy);
        } else {
            ArrayList<Result> result = new ArrayList<>();
            String filterPattern = text.toLowerCase();
            for (Result item : this.listOfStringsCopy) {
                if (item.getVendorName().toLowerCase().contains(filterPattern)) {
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

}
