/*
 * List adapter for ReplyItem entries on a master and apprentice timeline, each row showing the
 * reply's text and its time as month and day. Rows are recycled through a TimeLineViewHolder kept
 * in the view tag, and formatDate turns each item's millisecond time into an MM-dd string.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import net.dalrira.ReplyItem;

@SuppressWarnings("unchecked")
public class MasterApprenticeTimeLineAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount throws if it was given as null.
     */
    private ArrayList items;
    private Context context = null;

    public MasterApprenticeTimeLineAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TimeLineViewHolder holder = null;
        View view = null;
        // Every item must be a ReplyItem; it is fetched before the recycling check so both
        // branches bind it.
        ReplyItem item = (ReplyItem) items.get(position);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.master_and_apprentice_time_line_item, null);
            holder = new TimeLineViewHolder(this);

            holder.content = (TextView) view.findViewById(R.id.text_content);
            holder.time = (TextView) view.findViewById(R.id.text_time);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (TimeLineViewHolder) view.getTag();
        }
        holder.content.setText(item.getText());
        String date = formatDate(item.getTime());
        holder.time.setText(date);

        return view;
    }

    private String formatDate(long time) {
        // The formatter uses the device's default time zone, so the same value can print as
        // different days; e.g. 0 prints 01-01 in UTC+8 but 12-31 in UTC-5.
        java.sql.Date d = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        return format.format(d);
    }

}
