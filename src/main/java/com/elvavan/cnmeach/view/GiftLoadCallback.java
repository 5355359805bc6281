/*
 * Handles a tap on a tweet author's avatar. When the author is the session user, it logs an event
 * and dispatches message 101 carrying an Intent with the author's username under "jid". Otherwise
 * it opens a small options popup with three entries, each given this object and the popup: one
 * goes to the author's page the same way, one sends the tweet as message 11, and one opens the
 * skill grid. The popup is placed beside the tapped view, with an upward offset chosen from a
 * table for each screen height.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.duimianduixiang.R;

class GiftLoadCallback implements View.OnClickListener {
    final PlazaSweetListItem item;
    final Tweet tweet;
    final Context context;

    GiftLoadCallback(PlazaSweetListItem plazaSweetListItem, Tweet tweet, Context context) {
        this.item = plazaSweetListItem;
        this.tweet = tweet;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The own-avatar case returns early, so no options popup is built for one's own tweets.
        if (App.Session.getCurrentUsername().equals(this.tweet.getUsername())) {
            EventTracker.onEvent(this.context, "PLAZA_VIEW_CLICK_ACATAR", null, null);
            Message msg = new Message();
            msg.what = 101;
            Intent intent = new Intent();
            intent.putExtra("jid", this.tweet.getUsername());
            msg.obj = intent;
            this.item.handler.dispatchMessage(msg);
            return;
        }
        View giftBagPopupView = App.layoutInflater.inflate(R.layout.plaza_onclick_avater_popup, null);
        PopupWindow giftBagPopup = PopupHelper.createViewPopup(ActivityTracker.getInstance().getCurrentActivity(), giftBagPopupView);
        TextView textView = (TextView) giftBagPopupView.findViewById(R.id.tv_go_home);
        TextView textView1 = (TextView) giftBagPopupView.findViewById(R.id.tv_ta);
        TextView textView2 = (TextView) giftBagPopupView.findViewById(R.id.tv_use_skill);
        textView.setOnClickListener(new TitleClickListener(this, giftBagPopup));
        textView1.setOnClickListener(new ChatBarInfo(this, giftBagPopup));
        textView2.setOnClickListener(new CategoryItemClickListener(this, giftBagPopup));
        int[] xyArr = new int[2];
        v.getLocationOnScreen(xyArr);
        // xyArr receives the view's screen x and y. xoff adds 64 to x, and yoff starts as the
        // screen y until the table below replaces it.
        int xoff = xyArr[0] + 64;
        int yoff = xyArr[1];
        // Vertical popup offset chosen by screen height and tap position
        if (App.screenHeight == 2560) {
            // Example: on a 2560-pixel screen, a tap at y 1980 takes the second branch and gives
            // -220, and lower positions on screen get larger upward offsets.
            if (yoff <= 1950) {
                yoff = -170;
            } else if (1950 < yoff && yoff < 2000) {
                yoff = -220;
            } else if (2001 < yoff && yoff < 2050) {
                yoff = -280;
            } else if (2050 < yoff && yoff < 2100) {
                yoff = -320;
            } else if (2100 < yoff && yoff < 2150) {
                yoff = -400;
            } else if (2150 < yoff && yoff < 2200) {
                yoff = -460;
            } else if (2200 < yoff && yoff < 2250) {
                yoff = -480;
            } else {
                yoff = -500;
            }
        } else if (App.screenHeight == 1920) {
            // Example on 1920: y 1420 gives -130, and y 1600 reaches the else branch and gives
            // -300.
            if (yoff < 1400) {
                yoff = -100;
            } else if (1400 < yoff && yoff < 1450) {
                yoff = -130;
            } else if (1450 < yoff && yoff < 1500) {
                yoff = -150;
            } else if (1500 < yoff && yoff < 1550) {
                yoff = -260;
            } else {
                yoff = -300;
            }
        } else if (App.screenHeight > 1280) {
            // Any other height above 1280 keeps the popup directly below the view.
            yoff = 0;
        } else {
            // Example for heights of 1280 or less: y 1000 gives -120.
            if (yoff < 970) {
                yoff = -80;
            } else if (970 < yoff && yoff < 1030) {
                yoff = -120;
            } else if (1030 < yoff && yoff < 1100) {
                yoff = -200;
            } else {
                yoff = -240;
            }
        }
        // showAsDropDown measures offsets from the view's bottom-left corner, so a negative yoff
        // lifts the popup up over the view.
        giftBagPopup.showAsDropDown(v, xoff, yoff);
    }
}
