/*
 * Switches the activity between its ball tab and its rank tab in response to message codes 50 and
 * 51. For the chosen tab it swaps the pressed and selector backgrounds and the selected and
 * unselected text colours of the two title views, shows that tab's layout and hides the other. It
 * also shows or hides the mini ball icon. The handler reads and writes the activity's view fields
 * directly, so those fields must be set before a message arrives.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.util.alutils.color.ColorUtils;
import com.elvavan.duimianduixiang.R;

class TabSwitchHandler extends Handler {
    /**
     * The activity whose views are changed; the handler reads its fields on every message.
     */
    final NewThrowBallIndexActivity1 activity;

    TabSwitchHandler(NewThrowBallIndexActivity1 newThrowBallIndexActivity1) {
        this.activity = newThrowBallIndexActivity1;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 50:
                this.activity.setBackgroundResById(R.id.xiuqiu_title, R.drawable.underworld_bar_botton_left_press);
                this.activity.setBackgroundResById(R.id.rank_title, R.drawable.org_botton_right_selector);
                ((TextView) this.activity.findViewById(R.id.xiuqiu_title)).setTextColor(ColorUtils.getColor3(this.activity, R.color.tab_txt_selected));
                ((TextView) this.activity.findViewById(R.id.rank_title)).setTextColor(ColorUtils.getColor3(this.activity, R.color.tab_txt_unselect));
                this.activity.showView(this.activity.ballTabLayout);
                this.activity.goneView(this.activity.rankTabLayout);
                // The icon is shown first and may be hidden again by the check below, so it stays
                // visible only when none of the blocking conditions holds.
                if (this.activity.miniBallImage != null) {
                    this.activity.showView(this.activity.miniBallImage);
                }
                // Keep the ball icon hidden while the rank tab or any input panel is open
                if ((this.activity.currentMode == 51 || this.activity.throwBallLayout.getVisibility() == View.VISIBLE || this.activity.chatShowLayout.getVisibility() == View.VISIBLE || this.activity.editBallLayout.getVisibility() == View.VISIBLE) && this.activity.miniBallImage != null) {
                    this.activity.goneView(this.activity.miniBallImage);
                    return;
                }
                return;
            case 51:
                this.activity.setBackgroundResById(R.id.rank_title, R.drawable.underworld_bar_botton_right_press);
                this.activity.setBackgroundResById(R.id.xiuqiu_title, R.drawable.org_botton_left_selector);
                ((TextView) this.activity.findViewById(R.id.rank_title)).setTextColor(ColorUtils.getColor3(this.activity, R.color.tab_txt_selected));
                ((TextView) this.activity.findViewById(R.id.xiuqiu_title)).setTextColor(ColorUtils.getColor3(this.activity, R.color.tab_txt_unselect));
                this.activity.goneView(this.activity.ballTabLayout);
                this.activity.showView(this.activity.rankTabLayout);
                // Any time the rank tab is selected, the icon is hidden if it exists.
                if (this.activity.miniBallImage != null) {
                    this.activity.goneView(this.activity.miniBallImage);
                    return;
                }
                return;
            // Any other message code leaves the views unchanged.
            default:
                return;
        }
    }
}
