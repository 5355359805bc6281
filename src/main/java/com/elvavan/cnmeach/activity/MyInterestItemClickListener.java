/*
 * Row tap on the interest list: it toggles the row's checkbox, keeps selectedCount in step,
 * updates the toolbar buttons and writes the new checked state into the entry held by entryStore
 * for that position.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.duimianduixiang.R;

import net.dalrira.KeyValueEntry;
import net.dalrira.ListItemViews;

class MyInterestItemClickListener implements AdapterView.OnItemClickListener {
    final MyInterestActivity activity;

    MyInterestItemClickListener(MyInterestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row view must carry a ListItemViews holder as its tag.
        ListItemViews holder = (ListItemViews) view.getTag();
        holder.selectBox.toggle();
        if (holder.selectBox.isChecked()) {
            // The count follows the box after the toggle, so one tap always moves it by exactly
            // one.
            ++activity.selectedCount;
        } else {
            --activity.selectedCount;
        }

        // Visibility and background change only in mode 121920; in other modes these buttons are
        // left as they are.
        if (activity.selectedCount > 0) {
            if (activity.mode == 121920) {
                activity.rightImageButton.setVisibility(View.VISIBLE);
                activity.rightButton.setBackgroundResource(R.drawable.toolbar_button_right_selector);
            }
        } else if (activity.mode == 121920) {
            activity.rightImageButton.setVisibility(View.GONE);
            activity.rightButton.setBackgroundResource(R.drawable.right_top_button_selector);
        }

        // Entries are keyed by list position; the flag mirrors the checkbox and the entry is
        // stored back under the same key.
        KeyValueEntry entry = (KeyValueEntry) activity.entryStore.getItemMap().get(position);
        entry.setFlag(holder.selectBox.isChecked());
        activity.entryStore.getItemMap().put(position, entry);
        // The icon is set in every mode: with 0 selected it shows the OK icon, and after one tap
        // (count 1) the green icon.
        if (activity.selectedCount == 0) {
            activity.rightImageButton.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
        } else {
            activity.rightImageButton.setImageResource(R.drawable.toolbar_icon_green_button_selector);
        }

    }
}
