/*
 * Handles a tap on a calendar cell when choosing the wedding date. It first clears selectedIds and
 * goes on only when the tapped date is today. It then scans the certificate's photo nodes for that
 * day. A matching node with fewer than four children supplies selectedIds, and one with four or
 * more ends the tap. A tap that gets through selects the date, resets the time prompt, and stores
 * the formatted date and the days from now in successCount.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.elvavan.duimianduixiang.R;
import com.elvavan.cnmeach.util.DateFormatter;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.TreeNode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

class WeddingDateClickListener implements OnItemClickListener {

    final WeddingCerArrangeActivity activity;

    WeddingDateClickListener(WeddingCerArrangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long arg3) {
        // A null date list, or a position past its end, leaves the tap ignored.
        if (activity.calendarAdapter.getDates() != null && activity.calendarAdapter.getDates().size() > i) {
            Date startDate = (Date) activity.calendarAdapter.getDates().get(i);
            activity.selectedIds = null;
            if (DateFormatter.isSameDay(startDate, Calendar.getInstance().getTime())) {
                if (activity.marriageCer != null && activity.marriageCer.getPhotos() != null && activity.marriageCer.getPhotos().size() > 0) {
                    if (activity.marriageCer != null && activity.marriageCer.getPhotos() != null && activity.marriageCer.getPhotos().size() > 0) {

                        for (TreeNode node : (ArrayList<TreeNode>) activity.marriageCer.getPhotos()) {
                            // node titles hold the day as seconds since the epoch
                            Date date = new Date(NumberParser.parseLongOrDefault(node.getTitle(), 0) * 1000l);

                            // Only the day of the month is compared, so a node from another month
                            // with the same day number also matches.
                            if (startDate.getDate() == date.getDate()) {
                                // Fewer than four children lets the date through and keeps
                                // scanning, so a later match can replace selectedIds; four or more
                                // returns with no selection made.
                                if (node.getChildren().size() < 4) {
                                    activity.selectedIds = node.getChildren();
                                    continue;
                                }
                                return;
                            }
                        }
                    }
                }

                activity.calendarAdapter.selectDate(startDate);

                activity.setTextIfNotEmpty(activity.weddingTimeView, activity.getString(R.string.string_click_setting_wedding_start_time));
                activity.weddingTimeView.setTextColor(activity.getResources().getColor(R.color.new_tab_unchecked));
                activity.weddingDate = DateUtils2.formatDate(startDate.getTime());

                activity.successCount = DateUtils2.daysBetween(Calendar.getInstance().getTime().getTime(), startDate.getTime());
                activity.calendarAdapter.notifyDataSetChanged();
            }
        }
    }
}
