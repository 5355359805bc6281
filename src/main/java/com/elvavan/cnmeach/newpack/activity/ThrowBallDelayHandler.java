/*
 * Applies a choice made on the throw-ball form: a message with what 1 and arg1 19 records the
 * amount, and any other arg1 records the receiver count. Either branch updates that option's
 * label, check mark and button background, then refreshes the send button; other what values are
 * ignored.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elvavan.duimianduixiang.R;

class ThrowBallDelayHandler extends Handler {

    final NewThrowBallIndexActivity1 activity;

    ThrowBallDelayHandler(NewThrowBallIndexActivity1 newthrowballindexactivity1) {
        activity = newthrowballindexactivity1;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {

            case 1:
                // arg1 19 carries the chosen amount, anything else the people count
                if (message.arg1 == 19) {
                    // Choosing an amount clears selectedGift, so ThrowBallTimerHandler case 4 then
                    // sends no regard id and only one of amount or gift is in effect.
                    activity.yuanbaoText = (String) message.obj;
                    activity.giftImage.setImageResource(R.drawable.free_yinbi_no_active);
                    activity.willText.setText((new StringBuilder()).append(activity.yuanbaoText).append(activity.getString(R.string.string_yuanbao)).toString());
                    activity.willText.setTextColor(activity.getResources().getColor(R.color.new_tab_checked));
                    activity.willCheck.setVisibility(View.VISIBLE);
                    activity.setBackgroundResById(R.id.btn_will, R.drawable.hydrangea_square_box_ok);
                    activity.selectedGift = null;
                } else {
                    // Stored as text; ThrowBallTimerHandler case 4 turns it into a receiver count
                    // only when it is non-blank and all digits.
                    activity.countText = (String) message.obj;
                    activity.chooseCountsText.setText((new StringBuilder()).append(activity.countText).append(activity.getString(R.string.string_people)).toString());
                    activity.chooseCountsText.setTextColor(activity.getResources().getColor(R.color.new_tab_checked));
                    activity.countCheck.setVisibility(View.VISIBLE);
                    activity.setBackgroundResById(R.id.btn_choose_counts, R.drawable.hydrangea_rectangle_box_ok);
                }
                // Runs after either branch has stored its value, so the send button reflects the
                // new choice.
                activity.updateSendButton();
                break;
        }
    }
}
