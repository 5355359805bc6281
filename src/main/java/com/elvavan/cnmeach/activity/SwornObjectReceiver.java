/*
 * Handles the broadcasts that drive the sworn-member selection screen and writes results back into
 * the activity's shared fields. The sworn-request reply and the add-member reply do one of three
 * things: return the sworn info to the caller, show a toast for a known error code, or on code 602
 * show the members with the first known per-member error. A completion notice closes the screen. A
 * details reply sets the editing flag and the top notice, and a condition reply stores the count
 * and name that both notices use. Because the notice texts read swornCount, swornName and editing,
 * what they show depends on which replies arrived earlier.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.FriendRequest;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

import java.util.ArrayList;

class SwornObjectReceiver extends BroadcastReceiver {

    final SelectSwornObjectActivity activity;

    SwornObjectReceiver(SelectSwornObjectActivity selectSwornObjectActivity) {
        this.activity = selectSwornObjectActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // Reply to the sworn request: loading is hidden first, then the code extra decides the
            // outcome, and a missing code is read as 0 and handled like code 0.
            if (action.equals(NotifyActions.notifyGetWithMyFriendSwornIsSuccess)) {
                activity.hideLoading();
                int code = intent.getIntExtra("code", 0);
                // Codes other than those listed are ignored, so only the loading indicator
                // changes.
                switch (code) {
                    case 0:
                        activity.sworn = (SwornInfo) intent.getSerializableExtra("intimate");
                        // Code 0 keeps the returned sworn info on the activity, where later
                        // details and condition replies also read and replace it.
                        activity.returnSworn(activity.sworn);
                        break;
                    case 503:
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_serivce_cant_use));
                        break;
                    case 601:
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_person_num_error));
                        break;
                    case 602:
                        activity.sworn = (SwornInfo) intent.getSerializableExtra("intimate");
                        // The first member with a known error status decides what is shown
                        for (FriendRequest request : (ArrayList<FriendRequest>) activity.sworn.getMembers()) {
                            // Status strings that fail to parse count as 0, which matches no case,
                            // so that member is skipped and the scan goes on.
                            int status = NumberParser.parseIntOrDefault(request.getStatus(), 0);
                            // Status 101 shows the not-full list, and the break ends the scan, so
                            // later members are never examined.
                            if (status == 101) {
                                activity.showNotFullList(activity.sworn.getMembers());
                                break;
                            } else if (status == 102) {
                                // For status 102 every member gets the same level error message,
                                // not only the member that failed.
                                for (FriendRequest friendRequest : (ArrayList<FriendRequest>) activity.sworn.getMembers()) {
                                    friendRequest.setErrorMessage(activity.getString(R.string.string_express_level_error));
                                }
                                activity.showSwornList(activity.sworn.getMembers(), false,
                                        activity.getString(R.string.string_express_level_error));
                                break;
                            } else if (status == 103) {
                                activity.showSwornList(activity.sworn.getMembers(), false,
                                        activity.getString(R.string.string_has_sworn_with_other));
                                break;
                            } else if (status == 104) {
                                // Only status 104 passes true to showSwornList; statuses 102 and
                                // 103 pass false.
                                activity.showSwornList(activity.sworn.getMembers(), true,
                                        activity.getString(R.string.string_user_between_has_shitu_relation));
                                break;
                            }
                        }
                        // If no member has a status from 101 to 104, code 602 replaces the stored
                        // sworn info but shows nothing.
                        break;
                }
            } else if (action.equals(NotifyActions.notifyGetSwornComplete)) {
                // A completion notice only closes the screen; loading is not hidden for it.
                activity.finish();
            } else if (action.equals(NotifyActions.notifyAddSwornMemberResult)) {
                activity.hideLoading();
                int code = intent.getIntExtra("code", 0);
                // Add-member replies share the 0, 503, 601 and 602 handling above and add codes
                // 101 and 102, each with its own toast.
                switch (code) {
                    case 0:
                        activity.sworn = (SwornInfo) intent.getSerializableExtra("intimate");
                        activity.returnSworn(activity.sworn);
                        break;
                    case 101:
                        ToastUtil.getInstance()
                                .showCenterToast(activity.getString(R.string.string_jinlanpu_toast_no_worn));
                        break;
                    case 102:
                        ToastUtil.getInstance().showCenterToast(
                                activity.getString(R.string.string_sworn_member_have_confirm_not_arrow_add));
                        break;
                    case 503:
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_serivce_cant_use));
                        break;
                    case 601:
                        ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_person_num_error));
                        break;
                    case 602:
                        activity.sworn = (SwornInfo) intent.getSerializableExtra("intimate");
                        // Same first-match scan as the sworn-request reply: the first member whose
                        // status is 101 to 104 decides the view.
                        for (FriendRequest request : (ArrayList<FriendRequest>) activity.sworn.getMembers()) {
                            int status = NumberParser.parseIntOrDefault(request.getStatus(), 0);
                            if (status == 101) {
                                activity.showNotFullList(activity.sworn.getMembers());
                                break;
                            } else if (status == 102) {
                                for (FriendRequest friendRequest : (ArrayList<FriendRequest>) activity.sworn.getMembers()) {
                                    friendRequest.setErrorMessage(activity.getString(R.string.string_express_level_error));
                                }
                                activity.showSwornList(activity.sworn.getMembers(), false,
                                        activity.getString(R.string.string_express_level_error));
                                break;
                            } else if (status == 103) {
                                activity.showSwornList(activity.sworn.getMembers(), false,
                                        activity.getString(R.string.string_has_sworn_with_other));
                                break;
                            } else if (status == 104) {
                                activity.showSwornList(activity.sworn.getMembers(), true,
                                        activity.getString(R.string.string_user_between_has_shitu_relation));
                                break;
                            }
                        }
                        break;
                }
            } else if (action.equals(NotifyActions.notifySwornDetailsResult)) {
                activity.hideLoading();
                // Details arrive wrapped in a Bundle under the data key rather than as direct
                // extras.
                Bundle bundle = intent.getBundleExtra("data");
                activity.sworn = (SwornInfo) bundle.getSerializable("intimate");
                int lifeStatus = activity.sworn != null
                        ? NumberParser.parseIntOrDefault(activity.sworn.getLifeStatus(), 0) : 0;
                // Only life status 0 together with category 6 turns on editing and shows the
                // add-new notice; any other combination shows the standard notice and clears
                // editing.
                if (lifeStatus == 0) {
                    int category = NumberParser.parseIntOrDefault(activity.sworn.getCategory(), 0);
                    if (category == 6) {
                        String noticeFormat = activity
                                .getString(R.string.string_select_sworn_object_factor_text_for_add_new);
                        // The remaining count is five minus the current members, so 3 members give
                        // 2.
                        int diff = 5 - activity.sworn.getMembers().size();
                        // swornCount and swornName here come from the last condition reply, or
                        // keep their earlier values if none has arrived yet.
                        String format = String.format(noticeFormat, "" + activity.swornCount, activity.swornName,
                                "" + diff);
                        activity.setTextIfNotEmpty(activity.noticeUpText, format);
                        activity.editing = true;
                    } else {
                        String noticeText = String.format(
                                activity.getString(R.string.string_select_sworn_object_factor_text),
                                activity.swornName, activity.swornCount);
                        activity.editing = false;
                        activity.setTextIfNotEmpty(activity.noticeUpText, noticeText);
                    }
                } else {
                    String noticeText = String.format(
                            activity.getString(R.string.string_select_sworn_object_factor_text), activity.swornName,
                            activity.swornCount);
                    activity.editing = false;
                    activity.setTextIfNotEmpty(activity.noticeUpText, noticeText);
                }
            } else if (action.equals(NotifyActions.notifySwornConditionResult)) {
                int code = intent.getIntExtra("code", 0);
                // Non-zero condition codes are ignored, leaving the top layout and both notices as
                // they were.
                if (code == 0) {
                    activity.showById(R.id.top_content_layout);
                    // The exp extra becomes the count and the hotdegree extra the name; a missing
                    // exp reads as 0.
                    activity.swornCount = intent.getIntExtra("exp", 0);
                    activity.swornName = intent.getStringExtra("hotdegree");
                    // The choice of notice depends on editing from an earlier details reply; in
                    // the editing case, sworn must already be set, since its member count is read.
                    if (activity.editing) {
                        String noticeFormat = activity
                                .getString(R.string.string_select_sworn_object_factor_text_for_add_new);
                        int diff = 5 - activity.sworn.getMembers().size();
                        String format = String.format(noticeFormat, "" + activity.swornCount, activity.swornName,
                                "" + diff);
                        activity.setTextIfNotEmpty(activity.noticeUpText, format);
                        // Both branches set the same bottom note; only the top notice differs.
                        activity.setTextIfNotEmpty(activity.noticeBottomText, String.format(
                                activity.getString(R.string.string_select_sworn_object_factor_note_text),
                                activity.swornName));
                    } else {
                        // The standard notice takes the name and then the count, while the add-new
                        // notice takes count, name and remaining places, each as strings.
                        String format = String.format(
                                activity.getString(R.string.string_select_sworn_object_factor_text),
                                activity.swornName, activity.swornCount);
                        activity.setTextIfNotEmpty(activity.noticeUpText, format);
                        activity.setTextIfNotEmpty(activity.noticeBottomText, String.format(
                                activity.getString(R.string.string_select_sworn_object_factor_note_text),
                                activity.swornName));
                    }
                }
            }
        }
    }
}
