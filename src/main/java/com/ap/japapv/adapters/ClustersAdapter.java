/*
 * Lists cluster results one text row per cluster, showing each name in title case, and narrows the
 * rows by a search string. Two lists are filled together by addAll. One holds the rows the list
 * view reads through getCount, getItem and getView. The other keeps every cluster added so far, so
 * filter can rebuild the shown rows from it.
 */
package com.ap.japapv.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.ap.japapv.R;
import com.ap.japapv.model.newresponses.otpverify.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClustersAdapter extends ArrayAdapter {

    private Context context;

    /**
     * The rows on screen. filter swaps its contents without replacing the list object.
     */
    private List<Result> listOfStrings = new ArrayList<>();

    /**
     * Only addAll grows this list and nothing clears it, so each filter call searches everything
     * added so far.
     */
    private List<Result> listOfStringsCopy = new ArrayList<>();

    public ClustersAdapter(Context context) {

        super(context, R.layout.dialog_with_list_item);

        this.context = context;

    }

    /**
     * Appends to both lists, so adding the same items twice shows each row twice. Items added
     * while a filter is in effect are shown whether or not they match, until filter runs again.
     */
    public void addAll(List<Result> list) {

        listOfStrings.addAll(list);

        listOfStringsCopy.addAll(list);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listOfStrings.size();
    }

    @Override
    public int getViewTypeCount() {

        return 1;
    }

    @Override
    public Result getItem(int position) {
        return listOfStrings.get(position);
    }


    /**
     * One view type for all rows, matching getViewTypeCount: a list view reads the count once, when
     * the adapter is set, and rows come and go after that.
     */
    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {

            // Inflating against parent without attaching gives the row the parent's layout params;
            // the list view attaches the row itself.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_with_list_item, parent, false);

            // Keeping the text view in the tag lets a recycled row skip findViewById.
            convertView.setTag(new MyViewHolder(convertView));

        }

        ((MyViewHolder) convertView.getTag()).tv.setText(capitalize(listOfStrings.get(position).getCLUSTERNAME()));

        return convertView;
    }

    /**
     * Matches the cluster name as a case-insensitive substring against the full copy. An empty
     * query restores every cluster. text must not be null.
     */
    public void filter(String text) {

        if (text.isEmpty()) {

            listOfStrings.clear();

            listOfStrings.addAll(listOfStringsCopy);

            notifyDataSetChanged();

        } else {

            List<Result> temp = new ArrayList<>();

            String filterPattern = text.toLowerCase();

            for (Result cluster : listOfStringsCopy) {

                if (cluster.getCLUSTERNAME().toLowerCase().contains(filterPattern)) {

                    temp.add(cluster);
                }
            }

            listOfStrings.clear();

            listOfStrings.addAll(temp);

            notifyDataSetChanged();
        }

    }

    /**
     * Title-cases each run of ASCII letters and leaves every other character as it is, so "NORTH
     * zone-2" becomes "North Zone-2". CASE_INSENSITIVE lets [a-z] match capitals too.
     */
    private String capitalize(String str) {

        StringBuffer capBuffer = new StringBuffer();

        String pattern = "([a-z])([a-z]*)";

        Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);

        Matcher m = p.matcher(str);

        while (m.find())

            m.appendReplacement(capBuffer, m.group(1).toUpperCase() + m.group(2).toLowerCase());

        // appendTail adds whatever follows the last match, such as the "-2" in the example above.
        return m.appendTail(capBuffer).toString();

    }


    static class MyViewHolder {

        TextView tv;

        MyViewHolder(View view) {

            this.tv = view.findViewById(R.id.tv_list_adapetr);

        }
    }

}
