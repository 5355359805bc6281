/*
 * Same selection toggle as the page-one listener, but for rows of resultAdapter: it updates the
 * checkbox, the user's checked flag, selectedCount, selectedUsersResult, the adapter's selection
 * map and the title. A new pick is refused while isSelectionFull is true; unchecking renumbers the
 * remaining picks from 1.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.adapter.AudioSelectHolder;

import net.dalrira.UserInfo2;

class VoiceUserItemClickListenerAlt implements AdapterView.OnItemClickListener {

    final PlazaVoiceSelectUserAcitivty activity;

    VoiceUserItemClickListenerAlt(PlazaVoiceSelectUserAcitivty plazaVoiceSelectUserAcitivty) {
        this.activity = plazaVoiceSelectUserAcitivty;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AudioSelectHolder holder = (AudioSelectHolder) view.getTag();
        if (!holder.checkBox.isChecked() && this.activity.isSelectionFull()) {
            return;
        }
        holder.checkBox.toggle();
        // position indexes resultAdapter's items, so it must match that adapter's rows.
        UserInfo2 user = this.activity.resultAdapter.getItems().get(position);
        user.setChecked(holder.checkBox.isChecked());
        if (holder.checkBox.isChecked()) {
            // The new count becomes this pick's index. Unchecking resets it to 0 and renumbers
            // the other indexes.
            this.activity.selectedCount++;
            this.activity.selectedUsersResult.add(user);
            user.setSelectIndex(this.activity.selectedCount);
            holder.position = this.activity.selectedCount;
        } else {
            this.activity.selectedCount--;
            user.setSelectIndex(0);
            this.activity.selectedUsersResult.remove(user);
            // Example: with A=1, B=2, C=3, unchecking A yields B=1, C=2 and selectedCount 2.
            int order = 0;
            for (Object selected : this.activity.selectedUsersResult) {
                ((UserInfo2) selected).setSelectIndex(++order);
            }
            holder.selectedView.setText("");
            holder.position = 0;
        }
        // The selection map entry for this position is replaced on every toggle.
        this.activity.resultAdapter.getSelectionMap().put(position, user);
        this.activity.updateTitle();
        if (this.activity.selectedCount > 0) {
        }
    }
}
