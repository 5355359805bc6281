/*
 * Lists point records as ShopItem rows with a gift name, points and an optional date header.
 * assignDateLabels runs in the constructor and again on every notifyDataSetChanged. It labels the
 * first item and each item whose day differs from the item before it, so items of one day share a
 * header only when they are adjacent. getView shows the header only for labelled items.
 * formatDateLabel shows today, yesterday or the day before in non-English locales, and yyyy/MM/dd
 * otherwise.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import net.dalrira.ShopItem;

public class PointsRecordAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();

    private Context context = null;

    public PointsRecordAdapter(ArrayList items, Context context) {
        this.items = items;
        this.context = context;
        // Labels are stored on the ShopItem objects themselves, so the caller's items are changed.
        assignDateLabels(this.items);
    }


    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        PointsRecordHolder pointsRecordHolder = null;
        if (convertView == null) {
            convertView = App.layoutInflater.inflate(R.layout.my_points_list_item, null);
            pointsRecordHolder = new PointsRecordHolder(this);
            pointsRecordHolder.giftNameText = (TextView) convertView.findViewById(R.id.recieve_giftname);
            pointsRecordHolder.pointsText = (TextView) convertView.findViewById(R.id.deserve_points);
            pointsRecordHolder.dateText = (TextView) convertView.findViewById(R.id.recieve_gift_date);
            pointsRecordHolder.dateLayout = (RelativeLayout) convertView.findViewById(R.id.date_layout);
            convertView.setTag(pointsRecordHolder);
        } else {
            pointsRecordHolder = (PointsRecordHolder) convertView.getTag();
        }

        ShopItem item = (ShopItem) this.items.get(position);

        if (item != null) {
            pointsRecordHolder.giftNameText.setText(item.getGiftName());
            // The points are followed by a unit string from resources, so 20 becomes "20" plus
            // that text.
            pointsRecordHolder.pointsText.setText(item.getPoints()+App.appContext.getResources().getString(R.string.string_dialog_gift_msg9));
        }

        // Rows need a non-null item here; the header shows only when assignDateLabels gave the
        // item a label.
        if(item.getDateLabel()!=null){
            pointsRecordHolder.dateText.setText(item.getDateLabel());
            pointsRecordHolder.dateLayout.setVisibility(View.VISIBLE);
        }else{
            pointsRecordHolder.dateLayout.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // Labels are recomputed before the base notification, so items added since construction
        // get headers before the list redraws.
        assignDateLabels(items);
        super.notifyDataSetChanged();
    }

    private void assignDateLabels(ArrayList list){
        ShopItem preItem = null;
        Date secondDate = null;
        // The cast is unchecked: every element must be a ShopItem, or the loop throws
        // ClassCastException.
        for (ShopItem item : (ArrayList<ShopItem>) list) {
            // getTime is in seconds. The L suffix makes the multiplication long, so 1,700,000,000
            // seconds becomes 1,700,000,000,000 ms without overflow.
            Date date = new Date(item.getTime()*1000L);
            if (null == preItem) {
                item.setDateLabel(formatDateLabel(date));
            } else {
                Date firstDate = date;
                // secondDate holds the previous item's date, so a label is added only when the day
                // changes between neighbours.
                if (!StringUtils.isSameDay(firstDate, secondDate)) {
                    item.setDateLabel(formatDateLabel(date));
                }
            }
            preItem = item;
            secondDate = date;
        }
    }

    /**
     * Today and the given date are formatted as yyyy/MM/dd and parsed back, which sets both to
     * midnight. Their difference divided by 86,400,000 ms is then a whole day count. For example,
     * a record from late evening two calendar days ago gives 2, not 1. If parsing throws, the
     * label is left empty.
     */
    private String formatDateLabel(Date date){
        String dateLabel = "";
        String strToday = context.getString(R.string.today);
        String strYesterday = context.getString(R.string.yesterday);
        String strBeforeYesterDay = context.getString(R.string.beforeyesterday);
        long diff = 0L;
        Date d3 = null;
        Date d4 = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat format3 = new SimpleDateFormat("yyyy/MM/dd");
        String str = formatter.format(new Date(System.currentTimeMillis()));
        String d2 = formatter.format(date);

        try {
            d3 = formatter.parse(str);
            d4 = formatter.parse(d2);
            diff = d3.getTime() - d4.getTime();
            diff = diff / (1000 * 60 * 60 * 24);

            // English locales always get the plain date. Others get a relative word for 0 to 2
            // days ago and the date otherwise, including future dates, where diff is negative.
            if (Locale.getDefault().getLanguage().equals("en")) {
                dateLabel = format3.format(date);
            } else {
                if (diff == 0) {
                    dateLabel += strToday;
                } else if (diff == 1) {
                    dateLabel += strYesterday;
                } else if (diff == 2) {
                    dateLabel += strBeforeYesterDay;
                } else {
                    dateLabel = format3.format(date);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateLabel;
    }
}
