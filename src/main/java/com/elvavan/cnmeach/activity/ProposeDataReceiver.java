/*
 * Receives the marriage props list and sets up the proposal screen from it. For a code-0 result it
 * loads the style, robe, ring and background lists into the activity. It selects the first item of
 * each non-empty list and records that item's url as the category's view id. Then it draws all
 * four choices and refreshes the gallery.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

class ProposeDataReceiver extends BroadcastReceiver{

    final ProposeActivity activity;

    ProposeDataReceiver(ProposeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action == null)
        return;

        // Loading is hidden for every non-null action, before the action is even checked.
        this.activity.hideLoading();

        if (action.equals(NotifyActions.notifyGetMarryPropsListResult)){
            // A missing code defaults to 0, the only code handled, so it is treated as success.
            // Other codes change nothing beyond hiding the loading indicator.
            int code = intent.getIntExtra("code",0);

            switch (code){
                case 0:

                    ArrayList styleList = (ArrayList) intent.getSerializableExtra("styleList");
                    ArrayList robeList = (ArrayList) intent.getSerializableExtra("robeList");
                    ArrayList ringList = (ArrayList) intent.getSerializableExtra("ringList");
                    ArrayList backList = (ArrayList) intent.getSerializableExtra("backList");

                    // A missing or empty list leaves that category's items and view id as they
                    // were before, so the draw calls below use the earlier values.
                    if (styleList != null && styleList.size() > 0){
                        this.activity.setStyleItems(styleList);
                        this.activity.styleItems.get(0).setSelected(true);
                        this.activity.styleViewId = this.activity.styleItems.get(0).getUrl();
                        // The first style's md5 is kept as pendingViewId and passed together with
                        // the style id to setSpecialText.
                        this.activity.pendingViewId = this.activity.styleItems.get(0).getMd5();
                    }

                    if (robeList != null && robeList.size() > 0){
                        this.activity.setRobeItems(robeList);
                        this.activity.robeItems.get(0).setSelected(true);
                        this.activity.robeViewId = this.activity.robeItems.get(0).getUrl();
                    }

                    if (ringList != null && ringList.size() > 0){
                        this.activity.setRingItems(ringList);
                        this.activity.ringItems.get(0).setSelected(true);
                        this.activity.ringViewId = this.activity.ringItems.get(0).getUrl();
                    }

                    if (backList != null && backList.size()>0){
                        this.activity.setBackgroundItems(backList);
                        this.activity.backgroundItems.get(0).setSelected(true);
                        this.activity.backgroundViewId = this.activity.backgroundItems.get(0).getUrl();
                    }

                    // Each view id is a string turned into an int with 0 as the fallback, before
                    // the four draw calls use it.
                    this.activity.setSpecialText(NumberParser.parseIntOrDefault(this.activity.styleViewId, 0),this.activity.pendingViewId);
                    this.activity.setCoupleIcons(NumberParser.parseIntOrDefault(this.activity.robeViewId, 0));
                    this.activity.setRingImage(NumberParser.parseIntOrDefault(this.activity.ringViewId, 0));
                    this.activity.setBackground(NumberParser.parseIntOrDefault(this.activity.backgroundViewId, 0));
                    this.activity.galleryAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
};
