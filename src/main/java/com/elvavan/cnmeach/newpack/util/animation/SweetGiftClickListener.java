/*
 * On click, when App.checkNetAndLogin passes, broadcasts actionRequestWeddingTakeRedPacketAndSugar
 * from the stored activity. The broadcast carries giftName sweet, the rianId and the config's
 * marry id.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;

import net.dalrira.AnimationConfig;
import net.dalrira.NotifyActions;

final class SweetGiftClickListener implements View.OnClickListener {
    final String rianId;
    final AnimationConfig marryInfo;
    final BaseActivity activity;

    SweetGiftClickListener(String rianId, AnimationConfig marryInfo, BaseActivity activity) {
        this.rianId = rianId;
        this.marryInfo = marryInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (App.checkNetAndLogin()) {
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestWeddingTakeRedPacketAndSugar);
            // Red packets use the same action; only this giftName extra separates the two
            // requests.
            intent.putExtra("giftName", "sweet");
            intent.putExtra("rianId", rianId);
            intent.putExtra("marryId", marryInfo.getMarryId());
            activity.sendBroadcast(intent);
        }
    }
}
