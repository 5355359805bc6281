/*
 * Sets up the plaza screen for the current PlazaFragment.plazaType. Type 0 shows the main plaza,
 * type 1 the org plaza, and any other value the org plaza for currentOrgId. Each branch sets
 * groupType or selectedOrgId and the icon of topWriteButton. Type 1 also switches between the room
 * views and the no-org panel, depending on whether the service's chatRoom is in a room.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

class PlazaModeSwitchTask implements Runnable {
    final PlazaFragment activity;

    PlazaModeSwitchTask(PlazaFragment fragment) {
        activity = fragment;
    }

    @Override
    public void run() {
        if (PlazaFragment.plazaType == 0) {
            activity.groupType = null;
            activity.mainPlazaLayout.setVisibility(View.VISIBLE);
            activity.orgPlazaLayout.setVisibility(View.GONE);
            activity.noOrgLayout.setVisibility(View.GONE);
            activity.noOrgDetailsScroll.setVisibility(View.GONE);
            activity.showAddButton();
            // The main plaza resets selectedOrgId to the string "0".
            PlazaFragment.selectedOrgId = "0";
            activity.topWriteButton.setImageResource(R.drawable.guangc_icon_xie_bai);
        } else if (PlazaFragment.plazaType == 1) {
            activity.groupType = "1";
            activity.orgPlazaLayout.setVisibility(View.VISIBLE);
            activity.mainPlazaLayout.setVisibility(View.GONE);
            activity.topWriteButton.setImageResource(R.drawable.guangc_icon_jia_bai);

            // With no service instance, type 1 only sets groupType and swaps the layouts and icon;
            // selectedOrgId and the add button are left untouched.
            if (LooveeService.instance != null) {
                if (LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isInRoom()) {
                    activity.noOrgLayout.setVisibility(View.GONE);
                    activity.noOrgDetailsScroll.setVisibility(View.GONE);
                    if (LooveeService.instance.chatRoom != null) {
                        PlazaFragment.selectedOrgId = LooveeService.instance.chatRoom.getRoomId();
                    }
                    activity.topWriteButton.setEnabled(true);
                } else {
                    activity.progressBar.setVisibility(View.GONE);
                    activity.showDataLayout.setVisibility(View.GONE);
                    activity.otherLayout.setVisibility(View.GONE);
                    activity.toBottomButton.setVisibility(View.GONE);
                    activity.noOrgDetailsScroll.setVisibility(View.VISIBLE);

                    // A session level of 3 or below also shows noviceOrgLayout; above 3, its
                    // visibility is left as it was.
                    int roomSize = App.Session.getLevel();
                    if (roomSize <= 3) {
                        activity.noviceOrgLayout.setVisibility(View.VISIBLE);
                    }
                    activity.topWriteButton.setEnabled(false);
                    activity.topWriteButton.setImageResource(R.drawable.duimian_faction_icon_add_no);
                }
                activity.showAddButton();

                // This runs whether or not the user is in the room, so selectedOrgId takes the
                // room id whenever a chatRoom exists.
                if (LooveeService.instance.chatRoom != null) {
                    PlazaFragment.selectedOrgId = LooveeService.instance.chatRoom.getRoomId();
                }
            }

        } else {
            activity.progressBar.setVisibility(View.GONE);
            activity.showOrgPlaza();
            activity.updateOrgTitle();
            PlazaFragment.selectedOrgId = PlazaFragment.currentOrgId;
            activity.topWriteButton.setImageResource(R.drawable.guangc_icon_jia_bai);
            // This is set after the plus icon, so the add_no icon replaces it when there is no
            // service, no room or no room membership. The button's enabled state is not changed in
            // this branch.
            if (LooveeService.instance == null || LooveeService.instance.chatRoom == null
                    || !LooveeService.instance.chatRoom.isInRoom()) {
                activity.topWriteButton.setImageResource(R.drawable.duimian_faction_icon_add_no);
            }
        }
    }
}
