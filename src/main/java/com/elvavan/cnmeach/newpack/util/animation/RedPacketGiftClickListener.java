/*
 * On click, and only if App.checkNetAndLogin passes, requests the wedding red packet by
 * broadcasting actionRequestWeddingTakeRedPacketAndSugar from the stored activity. The broadcast
 * carries the gift name, rianId and the config's marry id.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;

import net.dalrira.AnimationConfig;
import net.dalrira.NotifyActions;

/**
 * 婚礼请求红包点击监听
 */
final class RedPacketGiftClickListener implements View.OnClickListener {
    final String rianId;
    final AnimationConfig marryInfo;
    final BaseActivity activity;

    RedPacketGiftClickListener(String rianId, AnimationConfig marryInfo, BaseActivity activity) {
        this.rianId = rianId;
        this.marryInfo = marryInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (App.checkNetAndLogin()) {
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestWeddingTakeRedPacketAndSugar);
            // SweetGiftClickListener sends the same action with the same keys. This giftName value
            // is the only difference between the two requests.
            intent.putExtra("giftName", "redpacket");
            intent.putExtra("rianId", rianId);
            intent.putExtra("marryId", marryInfo.getMarryId());
            activity.sendBroadcast(intent);
        }
    }
}
