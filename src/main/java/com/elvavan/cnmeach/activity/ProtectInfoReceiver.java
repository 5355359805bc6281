/*
 * Broadcast receiver that fills ProtectInfoActivity from three results: the protect info load, the
 * protect removal and the sincerity stone request. The info result stores a PageResult and a
 * RoomConfig on the activity and sets the action buttons, rank art, day count and record lines.
 * The removal result updates App.Session, may broadcast notifyProtectorListFinish, then closes the
 * screen. The removal branch reads activity.protectInfo, which only the info result sets here.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.PageResult;
import net.dalrira.RoomConfig;
import net.dalrira.UserInfo2;

class ProtectInfoReceiver extends BroadcastReceiver {

    final ProtectInfoActivity activity;

    ProtectInfoReceiver(ProtectInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are ignored before the loading view is touched; every other
        // broadcast hides it.
        if (action == null) {
            return;
        }

        activity.hideLoading();

        if (action.equals(net.dalrira.NotifyActions.notifyRequestProtectInfoResult)) {

            // A missing code counts as 0. Only 0 is handled, so other codes leave the screen
            // unchanged apart from the hidden loading view.
            int code = intent.getIntExtra("code", 0);

            switch (code) {
                case 0:

                    activity.protectInfo = (PageResult) intent.getSerializableExtra("info");

                    // The action buttons are changed here only when an info object with a
                    // non-blank description arrived.
                    if (activity.protectInfo != null && !StringUtils.isBlank(activity.protectInfo.getDescription())) {

                        // Matching is by string equality of the current account's user id against
                        // either the description or the name.
                        if (activity.protectInfo.getDescription().equals(App.currentAccount.getUserId()) || activity.protectInfo.getName().equals(App.currentAccount.getUserId())) {

                            // 自己被守护或者自己成为别人的守护者
                            activity.showView(activity.cancelProtect);

                            // Only a description match sets the level and the accelerate, continue
                            // and stone buttons; a match on the name alone shows just cancel.
                            if (activity.protectInfo.getDescription().equals(App.currentAccount.getUserId())) {

                                activity.level = activity.protectInfo.getType();

                                // Types below 3 offer acceleration; type 3 or higher hides it.
                                // Example: type 2 stores level 2 and shows accelerateProtect.
                                if (activity.protectInfo.getType() < 3) {
                                    activity.showView(activity.accelerateProtect);
                                } else {
                                    activity.goneView(activity.accelerateProtect);
                                }

                                activity.showView(activity.continueProtect);
                                activity.showView(activity.madeSincerityStone);
                            }

                        } else {
                            // With no match on either field, cancel and continue are hidden;
                            // madeSincerityStone is handled again by the stone step below.
                            activity.goneView(activity.cancelProtect);
                            activity.goneView(activity.continueProtect);
                        }
                    }

                    // The days text is the rank number followed by the day string, e.g. rank 15
                    // gives 15 followed by the localized day word.
                    activity.setTextIfNotEmpty(activity.days, activity.protectInfo.getRank() + activity.getString(R.string.day));

                    // Stays empty when the type is not 1, 2 or 3, and the header images are then
                    // left as they were.
                    String currentRank = "";

                    // Each known type picks its title label for the rank format string, plus a
                    // matching header background, icon, name image and stone image.
                    switch (activity.protectInfo.getType()) {

                        case 1:

                            currentRank = String.format(activity.getString(R.string.string_protect_current_rank), activity.getString(R.string.string_protect_heart),
                                    activity.protectInfo.getLevel());
                            activity.titleLayout.setBackgroundResource(R.drawable.guard_information_xing_bg);
                            activity.protectIcon.setImageResource(R.drawable.guard_information_icon_xing_big);
                            activity.protectName.setImageResource(R.drawable.guard_list_tittle_xing);
                            activity.sincerityStoneImg.setImageResource(R.drawable.stone_chicheng_middle);
                            break;
                        case 2:

                            currentRank = String.format(activity.getString(R.string.string_protect_current_rank), activity.getString(R.string.string_protect_angel),
                                    activity.protectInfo.getLevel());
                            activity.titleLayout.setBackgroundResource(R.drawable.guard_information_tianshi_bg);
                            activity.protectIcon.setImageResource(R.drawable.guard_information_icon_tianshi_big);
                            activity.protectName.setImageResource(R.drawable.guard_list_tittle_tianshi);
                            activity.sincerityStoneImg.setImageResource(R.drawable.stone_shenhai_middle);
                            break;
                        case 3:

                            currentRank = String.format(activity.getString(R.string.string_protect_current_rank), activity.getString(R.string.string_protect_god),
                                    activity.protectInfo.getLevel());
                            activity.titleLayout.setBackgroundResource(R.drawable.guard_information_shen_bg);
                            activity.protectIcon.setImageResource(R.drawable.guard_information_icon_shen_big);
                            activity.protectName.setImageResource(R.drawable.guard_list_tittle_shen);
                            activity.sincerityStoneImg.setImageResource(R.drawable.stone_zijin_middle);
                            break;
                        default:
                            break;
                    }

                    activity.setTextIfNotEmpty(activity.currentRank, currentRank);

                    // Records fill descTexts in order and each filled text is made visible; with
                    // more records than texts none are shown, and unused texts keep their earlier
                    // state.
                    if (activity.protectInfo.getRecords() != null && activity.protectInfo.getRecords().size() <= activity.descTexts.size()) {

                        for (int i = 0; i < activity.protectInfo.getRecords().size(); i++) {

                            TextView desc = (TextView) activity.descTexts.get(i);
                            desc.setText((String) activity.protectInfo.getRecords().get(i));
                            desc.setVisibility(View.VISIBLE);
                        }
                    }

                    activity.stone = (RoomConfig) intent.getSerializableExtra("stone");

                    if (activity.stone != null) {

                        // A ready stone hides the stone button; otherwise a title of 0 gets the
                        // make label, and any other title gets the look label and shows the
                        // button.
                        if (activity.stone.isReady()) {
                            activity.goneView(activity.madeSincerityStone);
                        } else {
                            if (!StringUtils.isBlank(activity.stone.getTitle()) && activity.stone.getTitle().equals("0")) {
                                activity.setTextIfNotEmpty(activity.madeOrLookStone, activity.getString(R.string.string_made_sincerity_stone));
                            } else {
                                activity.setTextIfNotEmpty(activity.madeOrLookStone, activity.getString(R.string.string_look_sincerity_stone));
                                activity.showView(activity.madeSincerityStone);
                            }

                            // Runs after the show above, so a viewer who matches neither
                            // description nor name still ends with cancel, stone and continue
                            // hidden.
                            if (activity.protectInfo != null && !StringUtils.isBlank(activity.protectInfo.getDescription())) {
                                if ((!activity.protectInfo.getDescription().equals(App.currentAccount.getUserId()) && !activity.protectInfo.getName().equals(App.currentAccount.getUserId()))) {
                                    activity.goneView(activity.cancelProtect);
                                    activity.goneView(activity.madeSincerityStone);
                                    activity.goneView(activity.continueProtect);
                                }
                            }
                        }
                    }
                    break;
            }

        } else if (action.equals(NotifyActions.notifyRequestRemoveProtectResult)) {

            int code = intent.getIntExtra("code", 0);

            switch (code) {
                case 0:

                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_cancel_protect_success));

                    // When the current user is the name side, the description's id is wrapped in a
                    // UserInfo2 that has only the user id set, and removed from the session
                    // protector list.
                    if (activity.protectInfo.getName().equals(App.currentAccount.getUserId())) {

                        UserInfo2 info = new UserInfo2();
                        info.setUserId(activity.protectInfo.getDescription());

                        App.Session.getRelationInfo().getProtectors().remove(info);
                    }

                    // An empty protector list, whether emptied by this removal or already empty,
                    // clears the session's hasProtect flag.
                    if (App.Session.getRelationInfo().getProtectors().size() == 0) {
                        App.Session.getProtectInfo().setHasProtect(false);
                    }

                    // A missing extra counts as false and sends notifyProtectorListFinish;
                    // ProtectorListReceiver finishes its activity on that action, so both screens
                    // close.
                    boolean isHasProtect = intent.getBooleanExtra("isHasProtect", false);

                    if (!isHasProtect) {
                        Intent finishIntent = new Intent(NotifyActions.notifyProtectorListFinish);
                        activity.sendBroadcast(finishIntent);
                    }

                    // Only success closes this screen; codes 101 and 999 show a toast and keep it
                    // open, and other codes do nothing.
                    activity.finish();
                    break;
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_not_exist_this_person_protect));
                    break;
                case 999:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_cancel_protect_fail));
                    break;
            }

        } else if (action.equals(NotifyActions.notifyMadeStoneResult)) {

            // The stone result is dropped unless ActivityTracker reports this activity as current,
            // although the loading view was already hidden above.
            if (!ActivityTracker.getInstance().isCurrentActivity(activity)) {
                return;
            }

            int code = intent.getIntExtra("code", 0);

            switch (code) {
                case 0:

                    // On success the broadcast's stone replaces activity.stone, and the make
                    // screen opens only if that stone is non-null.
                    activity.stone = (RoomConfig) intent.getSerializableExtra("stone");

                    if (activity.stone != null) {
                        activity.openMadeSincerityStone();
                    }
                    break;
                case 101:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_not_allow_made_more));
                    break;
                case 102:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_not_allow_made_stone));
                    break;
                case 103:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.sring_same_sex_can_not_use_stone));
                    break;
                case 999:
                    ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_other_error_toast));
                    break;
            }
        }

    }

}
