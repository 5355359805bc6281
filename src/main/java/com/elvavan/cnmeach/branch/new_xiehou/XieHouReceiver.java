package com.elvavan.cnmeach.branch.new_xiehou;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.LuckHeart;
import net.dalrira.NotifyActions;

/**
 * Routes each broadcast to the activity it was built with. Any non-null action, even one matched
 * by no branch, ends with updateFlowerState().
 */
class XieHouReceiver extends BroadcastReceiver {
    final XieHouActivity activity;

    XieHouReceiver (XieHouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive (Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            if (action.equals(NotifyActions.loginSuccess)) {
                activity.hideLoading();
            } else if (action.equals(NotifyActions.downloadVoiceFileResult)) {
                activity.audioPath = intent.getStringExtra("fileLocalPath");
                activity.playAudio(activity.audioPath);
            } else if (action.equals(NotifyActions.enterChatroomSuccess)) {
                activity.hideLoading();
                activity.onInitData();
            } else if (action.equals(NotifyActions.enterChatroomFail)) {
                activity.hideLoading();
            } else if (action.equals(NotifyActions.notifyGetLuckHeartPriceSuccess)) {
                Bundle bundle = intent.getBundleExtra("data");
                activity.luckHeartList = (ArrayList) bundle.getSerializable("luckHeartList");
            } else if (action.equals(NotifyActions.notifyBuyLuckHeartSuccess)) {
                // This static flag is set before the null check, so it becomes true even when the
                // payload carries no luckHeart.
                XieHouActivity.purchaseSucceeded = true;
                Bundle bundle = intent.getBundleExtra("data");
                LuckHeart luckHeart = (LuckHeart) bundle.getSerializable("luckHeart");
                if (luckHeart != null) {
                    activity.luckHeartPrice = luckHeart.getPrice();
                    TextView textView = (TextView) activity.findViewById(R.id.count_add_animation);
                    // The gain is the new total minus the count held before this purchase, e.g.
                    // amount "15" with 10 held shows "+5". It must run before heartCount is
                    // overwritten below. parseInt throws if amount is not a decimal integer.
                    int count = Integer.parseInt(luckHeart.getAmount()) - activity.heartCount;
                    textView.setText("+" + count);
                    activity.heartCountText.setText(luckHeart.getAmount());
                    activity.heartCount = Integer.parseInt(luckHeart.getAmount());
                    activity.buyPopup.dismiss();
                }
            } else if (action.equals(NotifyActions.userExitChatroom)) {
            }
            activity.updateFlowerState();
        }
    }
}
