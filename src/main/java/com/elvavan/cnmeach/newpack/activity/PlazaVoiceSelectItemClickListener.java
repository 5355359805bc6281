/*
 * Toggles selection of a tapped row on the picker's second page. It keeps five things in step: the
 * checkbox, the user's checked flag and select order, the activity's selectedCount, the ordered
 * selectedUsersResult list, and the adapter's selection map.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.AudioSelectHolder;

import net.dalrira.UserInfo2;

class PlazaVoiceSelectItemClickListener implements AdapterView.OnItemClickListener {
    final PlazaVoiceSelectUserAcitivty activity;

    PlazaVoiceSelectItemClickListener(PlazaVoiceSelectUserAcitivty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        AudioSelectHolder holder = (AudioSelectHolder) view.getTag();

        // A checked row can always be unchecked. An unchecked row is checked only while
        // isSelectionFull reports room.
        if (holder.checkBox.isChecked() || !activity.isSelectionFull()) {
            holder.checkBox.toggle();
            UserInfo2 info = activity.pageTwoAdapter.getPageTwoUsers().get(
                    position);
            info.setChecked(holder.checkBox.isChecked());
            if (holder.checkBox.isChecked()) {
                activity.selectedCount++;
                activity.selectedUsersResult.add(info);
                info.setSelectOrder(activity.selectedCount);
                // The label shows the new count over a fixed 20; for example, the third pick
                // displays 3/20.
                String text = activity.selectedCount + "/20";
                holder.selectedView.setText(text);
                holder.position = activity.selectedCount;
            } else {
                activity.selectedCount--;
                activity.selectedUsersResult.remove(info);
                // Renumbers the remaining picks from 1 so the orders stay contiguous. Removing the
                // second of three picks turns the third into 2.
                int order = 0;
                for (Object user : activity.selectedUsersResult) {
                    ((UserInfo2) user).setSelectOrder(++order);
                }
                info.setSelectOrder(0);
                holder.selectedView.setText("");
                holder.position = 0;
            }
            // Stores the updated user under its adapter position in the selection map, then
            // refreshes the title.
            activity.pageTwoAdapter.getSelectionMap().put(position, info);
            activity.updateTitle();
            if (activity.selectedCount > 0) {
            }
        }
    }
}
