/*
 * Routes three server results on the sincerity stone screen, each identified by its action and
 * carrying an integer code. Code 0 means success: a made stone switches the screen into making
 * mode and starts animations, a looked-up stone binds its info, and a love hug plays a love
 * animation. Other known codes show a centered toast; unknown codes do nothing.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.RoomConfig;

class StoneResultReceiver extends BroadcastReceiver {
    final MadeSincerityStoneActivity activity;

    StoneResultReceiver(MadeSincerityStoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are ignored, and the loading indicator stays up for them.
        if (action != null) {
            // For any action, even one not listed below, the loading indicator is hidden.
            this.activity.hideLoading();
            if (action.equals(NotifyActions.notifyMadeStoneResult)) {
                // A made-stone result is acted on only while this activity is the current one;
                // otherwise it is dropped without a toast.
                if (ActivityTracker.getInstance().isCurrentActivity(this.activity)) {
                    // A missing code extra reads as 0 and so takes the success path.
                    switch (intent.getIntExtra("code", 0)) {
                        case 101:
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_not_allow_made_more));
                            return;
                        case 102:
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_not_allow_made_stone));
                            return;
                        case 103:
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.sring_same_sex_can_not_use_stone));
                            return;
                        case 999:
                            ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_other_error_toast));
                            return;
                        case 0:
                            // The making layout is shown and the finished layout hidden even when
                            // the stone extra is null.
                            this.activity.stoneInfo = (RoomConfig) intent.getSerializableExtra("stone");
                            this.activity.showById(R.id.mading_layout);
                            this.activity.hideViewById(R.id.made_finish_layout);
                            if (this.activity.stoneInfo != null) {
                                // The stone's title becomes stoneId before the animations start
                                // and the stone is refreshed.
                                this.activity.stoneId = this.activity.stoneInfo.getTitle();
                                this.activity.startIdleAnimations();
                                this.activity.refreshStone();
                            }
                            return;
                        default:
                            return;
                    }
                }
            } else if (action.equals(NotifyActions.notifyLookStoneResult)) {
                // Unlike the made-stone result, this one is handled whether or not the activity is
                // current.
                switch (intent.getIntExtra("code", 0)) {
                    case 101:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_no_exits_stone_info));
                        return;
                    case 999:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_other_error_toast));
                        return;
                    case 0:
                        this.activity.stoneInfo = (RoomConfig) intent.getSerializableExtra("stone");
                        if (this.activity.stoneInfo != null) {
                            // The stone's owner name is stored as the partner jid before binding
                            // the info to the views.
                            this.activity.marriagePartnerJid = this.activity.stoneInfo.getOwnerName();
                            this.activity.bindStoneInfo(this.activity.stoneInfo);
                        }
                        break;
                    default:
                        break;
                }
            } else if (action.equals(NotifyActions.notifyLoveHugResult)) {
                // Love hug codes 101 to 103 and 999 each map to their own toast.
                switch (intent.getIntExtra("code", 0)) {
                    case 101:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_no_method_shortcut_add_intimate));
                        break;
                    case 102:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_today_has_used_method_add_intimate));
                        break;
                    case 103:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_param_error));
                        break;
                    case 999:
                        ToastUtil.getInstance().showCenterToast(this.activity.getString(R.string.string_other_error_toast));
                        break;
                    case 0:
                        // The type extra must be present on success; "neck" shows the love layout
                        // with true, any other type with false.
                        if (intent.getStringExtra("type").equals("neck")) {
                            AnimationEffects.showLoveLayout(this.activity, true);
                        } else {
                            AnimationEffects.showLoveLayout(this.activity, false);
                        }

                        // The stone is refreshed after every successful love hug.
                        this.activity.refreshStone();
                        break;
                    default:
                        break;
                }
            }

        }
    }
}
