/*
 * Toggles a user's selection in the pageOneAdapter list, keeping the checkbox, the user's checked
 * flag, selectedCount, the ordered selectedUsersResult and the adapter's selection map in step,
 * then refreshes the title. A new pick is refused while isSelectionFull is true, but unchecking is
 * never blocked.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.AudioSelectHolder;

import net.dalrira.UserInfo2;

class VoiceUserItemClickListener implements AdapterView.OnItemClickListener {

    final PlazaVoiceSelectUserAcitivty activity;

    VoiceUserItemClickListener(PlazaVoiceSelectUserAcitivty plazaVoiceSelectUserAcitivty) {
        this.activity = plazaVoiceSelectUserAcitivty;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row view's tag must be an AudioSelectHolder.
        AudioSelectHolder holder = (AudioSelectHolder) view.getTag();
        if (!holder.checkBox.isChecked() && this.activity.isSelectionFull()) {
            return;
        }
        holder.checkBox.toggle();
        // position indexes pageOneAdapter's items, so it must match that adapter's rows.
        UserInfo2 user = this.activity.pageOneAdapter.getItems().get(position);
        user.setChecked(holder.checkBox.isChecked());
        if (holder.checkBox.isChecked()) {
            // selectedCount gives the pick order; the newest pick takes the new count as its
            // index. Unchecking sets the index to 0 and renumbers the others.
            this.activity.selectedCount++;
            this.activity.selectedUsersResult.add(user);
            holder.position = this.activity.selectedCount;
            user.setSelectIndex(this.activity.selectedCount);
        } else {
            this.activity.selectedCount--;
            this.activity.selectedUsersResult.remove(user);
            int order = 0;
            // Example: picks A=1, B=2, C=3; unchecking B leaves A=1, C=2 and selectedCount 2.
            for (Object selected : this.activity.selectedUsersResult) {
                ((UserInfo2) selected).setSelectIndex(++order);
            }
            holder.position = 0;
            holder.selectedView.setText("");
            user.setSelectIndex(0);
        }
        // The map entry for this position is written on every toggle, checked or not.
        this.activity.pageOneAdapter.getSelectionMap().put(position, user);
        this.activity.updateTitle();
    }
}
