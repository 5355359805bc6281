/*
 * Grid click handler for MedalActivity that ignores positions past the end of medals. On the
 * user's own medal page the tapped view is kept as previewHolder and the medal popup opens. For
 * anyone else, a copy of the medal's display fields goes to the brief gift popup anchored on
 * medalGrid.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.newpack.util.GiftPopupManager;

import net.dalrira.GroupInfo;

class MedalItemClickListener implements AdapterView.OnItemClickListener {
    final MedalActivity activity;

    MedalItemClickListener(MedalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < this.activity.medals.size()) {
            GroupInfo item = this.activity.medals.get(position);
            if (this.activity.isSelf) {
                this.activity.previewHolder = (MedalItemView) view;
                this.activity.showMedalPopup(item);
                return;
            }
            GroupInfo info = new GroupInfo();
            info.setBanner(item.getBanner());
            info.setDescription(item.getDescription());
            info.setIcon(item.getIcon());
            info.setName(item.getName());
            // A pinned medal keeps its title; any other medal shows its url in the title slot.
            if (item.isPinned()) {
                info.setTitle(item.getTitle());
            } else {
                info.setTitle(item.getUrl());
            }
            GiftPopupManager.getInstance().showBriefPopup(this.activity, this.activity.medalGrid, info, "MedalActivity", this.activity);
        }
    }
}
