/*
 * Drives the sworn-invite status screen from broadcasts: the intent's action is compared with each
 * known action in turn, and the matching branch hides loading, reads result codes and sworn data
 * from extras, and updates InviteSwornStatusActivity's views, its flags and the shared
 * App.swornFriendList. The flags currentSworn, invited, hasPendingAction, allInvitesAccepted and
 * canStartSworn live on the activity and are read and written here, and several checks, such as
 * allInvitesAccepted after checkAllInvitesAccepted, read them only after the activity's helpers
 * have run, so the call order inside each branch matters. Actions that match no branch are
 * ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.FriendRequest;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

import java.util.ArrayList;

class SwornStatusReceiver extends BroadcastReceiver {
    /**
     * The screen this receiver updates; every branch works through its fields and helper methods.
     */
    final InviteSwornStatusActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent without an action matches no branch, so it is dropped before any equals call.
        if (action == null) {
            return;
        }

        // Cancel-request result: code 0 closes the screen along a path chosen by invited, while
        // any other code, including the -1 default when no code extra is sent, only closes it.
        if (action.equals(NotifyActions.notifyGetSwornCancelRequestSuccess)) {
            activity.hideLoading();
            SwornInfo swornInfo = (SwornInfo) intent.getSerializableExtra("intimate");
            int code = intent.getIntExtra("code", -1);

            if (code == 0) {
                if (this.activity.invited) {
                    // invited is true: the screen closes and the string_cur_sworn_not_exist toast
                    // is shown.
                    this.activity
                            .finish();
                    ToastUtil
                            .getInstance()
                            .showCenterToast(
                                    this.activity
                                            .getString(R.string.string_cur_sworn_not_exist));
                } else {
                    // invited is false: after closing, each FriendRequest in the shared
                    // App.swornFriendList gets setAgreed(false); that list must be non-null here
                    // or size() throws.
                    this.activity.finish();
                    ArrayList<FriendRequest> list = (ArrayList<FriendRequest>) App.swornFriendList;
                    int SIZE = list.size();
                    for (int i = 0; i < SIZE; i++) {
                        FriendRequest fellow = list.get(i);
                        fellow.setAgreed(false);
                    }
                }

                // Runs on both invited paths after finish; swornInfo comes from the intimate
                // extra, and getSerializableExtra returns null when it is missing, which would
                // make getId throw.
                this.activity.showGoToSwornRite(swornInfo.getId());
            } else {
                this.activity.finish();
            }
        } else if (action.equals(NotifyActions.notifySwornDetailsResult)) {
            // Details result: the sworn info comes from the intimate entry of the data bundle, and
            // a missing bundle makes getSerializable throw before anything else is read.
            activity.hideLoading();
            Bundle bundle = intent.getBundleExtra("data");
            // currentSworn is replaced even when the bundle has no intimate entry, leaving it
            // null.
            activity.currentSworn = (SwornInfo) bundle.getSerializable("intimate");
            // swornCode stays -1 when currentSworn is null, which matches none of 0, 101, 102, 898
            // or 899, so this broadcast then only hides loading.
            int swornCode = -1;
            if (activity.currentSworn != null) {
                swornCode = NumberParser.parseIntOrDefault(activity.currentSworn.getResultCode(), 0);
            }
            if (swornCode == 0) {
                // invited and hasPendingAction are read by the status branches below only after
                // updateInvitedState and the next two lines have run with the new sworn data.
                this.activity.updateInvitedState(activity.currentSworn);

                this.activity.loadFriendAvatars(activity.currentSworn.getMembers());

                // hasPendingAction is stored on the activity here and read again by the status-6
                // branch and by later notifyGetSwornState broadcasts.
                this.activity.hasPendingAction = activity.currentSworn.hasPendingAction();

                // Statuses 0, 1 to 5, 6 and 8 each have a branch; 7 and any other value reach
                // default and leave the views as the three calls above set them.
                int swornCodeStatus = NumberParser.parseIntOrDefault(activity.currentSworn.getStatusCode(), 0);
                switch (swornCodeStatus) {
                    case 0:
                        // Status 0 with invited false: ensure the user is in the invite list,
                        // request the details again for the same id, show the waiting state, then
                        // pick the invite text by hasPendingAction before counting and checking
                        // acceptances.
                        if (!this.activity.invited) {
                            this.activity
                                    .ensureSelfInInvites(activity.currentSworn
                                            .getMembers());
                            this.activity
                                    .requestSwornDetail(activity.currentSworn
                                            .getId());
                            this.activity
                                    .showWaitingForResponse(activity.currentSworn
                                            .getId());
                            // With a pending action the request-for-add-new text is shown instead
                            // of the plain invite-request text.
                            if (activity.hasPendingAction) {
                                this.activity
                                        .setTextIfNotEmpty(
                                                activity.statusText,
                                                this.activity
                                                        .getString(R.string.string_notify_sworn_invite_request_for_add_new));
                            } else {
                                this.activity
                                        .setTextIfNotEmpty(
                                                activity.statusText,
                                                this.activity
                                                        .getString(R.string.string_notify_sworn_invite_request));
                            }

                            this.activity
                                    .countAcceptedInvites(activity.currentSworn
                                            .getMembers());

                            this.activity
                                    .checkAllInvitesAccepted(activity.currentSworn
                                            .getMembers());
                        } else {
                            // Status 0 with invited true: shows the invite status with the inviter
                            // and sworn id, counts acceptances and shows the exit button for this
                            // sworn group.
                            this.activity
                                    .ensureSelfInInvites(activity.currentSworn
                                            .getMembers());
                            this.activity
                                    .showInviteStatus(activity.currentSworn
                                                    .getMembers(),
                                            activity.currentSworn.getInviter(),
                                            activity.currentSworn.getId());

                            this.activity
                                    .countAcceptedInvites(activity.currentSworn
                                            .getMembers());

                            this.activity
                                    .showExitSwornButton(
                                            activity.currentSworn.getId(),
                                            activity.currentSworn.getMembers());
                        }
                        break;
                    // Statuses 1 through 5 share one branch.
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:

                        // invited is true: the loop looks for the current user's own member entry,
                        // showing the agreed text in the new_tab_checked color for reason 1 or the
                        // refused text in red for reason 2.
                        if (this.activity.invited) {
                            this.activity
                                    .ensureSelfInInvites(activity.currentSworn
                                            .getMembers());
                            ArrayList<FriendRequest> members = activity.currentSworn
                                    .getMembers();
                            for (FriendRequest friendRequest : members) {
                                if (this.activity.currentUserId
                                        .equals(friendRequest.getUserId())) {
                                    // Other reason values leave the views unchanged for that entry
                                    // and the loop goes on to the next member.
                                    int reason = NumberParser.parseIntOrDefault(
                                            friendRequest.getReason(), 0);
                                    if (reason == 1) {
                                        this.activity
                                                .showView(activity.statusBottomLayout);
                                        this.activity
                                                .setTextIfNotEmpty(
                                                        activity.statusText,
                                                        this.activity
                                                                .getString(R.string.string_you_had_agree_sworn_invite_riting));
                                        activity.statusText
                                                .setTextColor(this.activity
                                                        .getResources()
                                                        .getColor(
                                                                R.color.new_tab_checked));
                                        this.activity
                                                .checkAllInvitesAccepted(activity.currentSworn
                                                        .getMembers());
                                        // This break leaves only the for loop, not the switch, so
                                        // the allInvitesAccepted check below still runs.
                                        break;

                                    } else if (reason == 2) {
                                        this.activity
                                                .showView(activity.statusBottomLayout);
                                        this.activity
                                                .setTextIfNotEmpty(
                                                        activity.statusText,
                                                        this.activity
                                                                .getString(R.string.string_has_refuse_sworn_invite));
                                        activity.statusText
                                                .setTextColor(Color
                                                        .parseColor("#ff0000"));
                                        this.activity
                                                .checkAllInvitesAccepted(activity.currentSworn
                                                        .getMembers());
                                        break;
                                    }
                                }
                            }

                            // allInvitesAccepted is read after checkAllInvitesAccepted ran in the
                            // loop; if the user's entry had neither reason 1 nor 2, it holds
                            // whatever value it had before this broadcast.
                            if (this.activity.allInvitesAccepted) {
                                this.activity
                                        .showView(this.activity.exitSwornText);
                            }
                        } else {
                            // invited is false: acceptances are counted and checked first, then
                            // the two flags choose between waiting with a fresh details request
                            // and the all-refused layout.
                            this.activity
                                    .countAcceptedInvites(activity.currentSworn
                                            .getMembers());
                            this.activity
                                    .ensureSelfInInvites(activity.currentSworn
                                            .getMembers());
                            this.activity
                                    .checkAllInvitesAccepted(activity.currentSworn
                                            .getMembers());

                            // Only canStartSworn false with allInvitesAccepted true reaches the
                            // else branch; for example true/false, true/true and false/false all
                            // keep waiting.
                            if (this.activity.canStartSworn
                                    || !this.activity.allInvitesAccepted) {
                                this.activity
                                        .showWaitingForResponse(activity.currentSworn
                                                .getId());
                                this.activity
                                        .requestSwornDetail(activity.currentSworn
                                                .getId());
                            } else {
                                this.activity
                                        .showView(this.activity.goToSwornText);
                                // The confirm view is shown and relabelled with the dialog_accp
                                // text in white, while the status line turns red.
                                this.activity.showById(R.id.confirm);
                                this.activity
                                        .setTextIfNotEmpty(
                                                activity.statusText,
                                                this.activity
                                                        .getString(R.string.string_sworn_invite_all_refuse));
                                this.activity.setTextById(R.id.confirm, this.activity
                                        .getString(R.string.dialog_accp));
                                this.activity
                                        .setTextColorById(
                                                R.id.sworn_status_buttom_text,
                                                "#ff0000");
                                this.activity.setTextColorById(R.id.confirm,
                                        "#ffffff");
                            }
                        }
                        break;
                    case 6:
                        // Status 6 with a pending action runs the same steps on both invited
                        // paths: ensure self, request details again, show waiting, show the
                        // invite-request text, then count and check acceptances.
                        if (this.activity.hasPendingAction) {
                            if (this.activity.invited) {
                                this.activity
                                        .ensureSelfInInvites(activity.currentSworn
                                                .getMembers());
                                this.activity
                                        .requestSwornDetail(activity.currentSworn
                                                .getId());
                                this.activity
                                        .showWaitingForResponse(activity.currentSworn
                                                .getId());
                                this.activity
                                        .setTextIfNotEmpty(
                                                activity.statusText,
                                                this.activity
                                                        .getString(R.string.string_notify_sworn_invite_request));
                                this.activity
                                        .countAcceptedInvites(activity.currentSworn
                                                .getMembers());

                                this.activity
                                        .checkAllInvitesAccepted(activity.currentSworn
                                                .getMembers());
                            } else {
                                this.activity
                                        .ensureSelfInInvites(activity.currentSworn
                                                .getMembers());
                                this.activity
                                        .requestSwornDetail(activity.currentSworn
                                                .getId());
                                this.activity
                                        .showWaitingForResponse(activity.currentSworn
                                                .getId());
                                this.activity
                                        .setTextIfNotEmpty(
                                                activity.statusText,
                                                this.activity
                                                        .getString(R.string.string_notify_sworn_invite_request));

                                this.activity
                                        .countAcceptedInvites(activity.currentSworn
                                                .getMembers());

                                this.activity
                                        .checkAllInvitesAccepted(activity.currentSworn
                                                .getMembers());
                            }
                        } else {
                            // Status 6 without a pending action: with invited true only
                            // acceptances are checked, while with invited false current members
                            // are removed from App.swornFriendList and the screen returns to
                            // choosing sworn partners.
                            if (this.activity.invited) {
                                this.activity
                                        .checkAllInvitesAccepted(activity.currentSworn
                                                .getMembers());
                            } else {
                                // Removal needs both lists non-null and non-empty; otherwise
                                // showSelectSwornObject runs with the shared list unchanged.
                                if (App.swornFriendList != null
                                        && App.swornFriendList.size() > 0
                                        && activity.currentSworn.getMembers() != null
                                        && activity.currentSworn.getMembers()
                                        .size() > 0) {
                                    // Matches are gathered first and removed after the loops,
                                    // because removing from App.swornFriendList while iterating it
                                    // would throw ConcurrentModificationException. For example,
                                    // with users A, B and C in the shared list and members B and
                                    // D, only B is removed, leaving A and C.
                                    ArrayList<FriendRequest> removes = new ArrayList<FriendRequest>();
                                    for (FriendRequest item : (ArrayList<FriendRequest>) App.swornFriendList) {
                                        for (FriendRequest pendingAction : (ArrayList<FriendRequest>) activity.currentSworn
                                                .getMembers()) {
                                            if (pendingAction.getUserId().equals(
                                                    item.getUserId())) {
                                                removes.add(item);
                                            }
                                        }
                                    }

                                    // The collected objects are the shared list's own elements, so
                                    // each is found and removed even if a repeated member id added
                                    // it to removes twice.
                                    App.swornFriendList.removeAll(removes);
                                    removes.clear();
                                }
                                this.activity.showSelectSwornObject();
                            }
                        }
                        break;
                    case 8:
                        // Status 8: with invited true the refused text is shown in red; with
                        // invited false canStartSworn and allInvitesAccepted are set by hand
                        // before checkAllInvitesAccepted, then the same all-refused layout as
                        // statuses 1 to 5 is shown.
                        if (this.activity.invited) {
                            this.activity
                                    .checkAllInvitesAccepted(activity.currentSworn
                                            .getMembers());
                            this.activity
                                    .showView(activity.statusBottomLayout);
                            this.activity.setTextIfNotEmpty(activity.statusText,
                                    this.activity.getString(R.string.string_has_refuse_sworn_invite));
                            activity.statusText
                                    .setTextColor(Color.RED);
                        } else {
                            // These two values are the pair that statuses 1 to 5 need to reach the
                            // all-refused layout.
                            this.activity.canStartSworn = false;
                            this.activity.allInvitesAccepted = true;
                            this.activity
                                    .checkAllInvitesAccepted(activity.currentSworn
                                            .getMembers());
                            this.activity
                                    .setTextIfNotEmpty(
                                            activity.statusText,
                                            this.activity
                                                    .getString(R.string.string_sworn_invite_all_refuse));
                            this.activity.setTextColorById(
                                    R.id.sworn_status_buttom_text, "#ff0000");
                            this.activity.showView(this.activity.goToSwornText);
                            this.activity.showById(R.id.confirm);
                            this.activity.setTextById(R.id.confirm, this.activity
                                    .getString(R.string.dialog_accp));
                            this.activity.setTextColorById(R.id.confirm, "#ffffff");
                        }
                        break;
                    default:
                        break;
                }
            } else if (swornCode == 101) {
                // Code 101 shows the string_cur_sworn_not_exist toast and closes the screen; 102,
                // 898 and 899 only show their own toasts and keep the screen open.
                ToastUtil
                        .getInstance()
                        .showCenterToast(
                                this.activity
                                        .getString(R.string.string_cur_sworn_not_exist));
                this.activity.finish();
            } else if (swornCode == 102) {
                this.activity.hideLoading();
                ToastUtil
                        .getInstance()
                        .showCenterToast(
                                this.activity
                                        .getString(R.string.string_jinlanpu_toast_sworn_timeout));
            } else if (swornCode == 898) {
                ToastUtil
                        .getInstance()
                        .showCenterToast(
                                this.activity
                                        .getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
            } else if (swornCode == 899) {
                ToastUtil
                        .getInstance()
                        .showCenterToast(
                                this.activity
                                        .getString(R.string.string_sworn_details_toast_sworn_timeout_complete));
            }
        } else if (action.equals(NotifyActions.notifySwornInviteResponseStatus)) {
            // Invite-response result: the code defaults to 0 when the extra is missing, so a bare
            // broadcast is handled as success and then needs the intimate extra for isAccepted.
            this.activity.hideLoading();
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                this.activity.currentSworn = (SwornInfo) intent
                        .getSerializableExtra("intimate");
                // Accepted: the agreed text in #747474 and the go-to-rite option; otherwise the
                // refused text in red, and the screen closes right away.
                if (this.activity.currentSworn.isAccepted()) {
                    this.activity
                            .showView(activity.statusBottomLayout);
                    this.activity
                            .setTextIfNotEmpty(activity.statusText, this.activity
                                    .getString(R.string.string_has_agree_sworn_invite));
                    activity.statusText.setTextColor(Color
                            .parseColor("#747474"));

                    this.activity
                            .showGoToSwornRite(this.activity.currentSworn.getId());
                } else {
                    this.activity
                            .showView(activity.statusBottomLayout);
                    this.activity
                            .setTextIfNotEmpty(activity.statusText, this.activity
                                    .getString(R.string.string_has_refuse_sworn_invite));
                    activity.statusText.setTextColor(Color.RED);
                    this.activity
                            .finish();
                }
            } else if (code == 101) {
                ToastUtil
                        .getInstance()
                        .showCenterToast(
                                this.activity
                                        .getString(R.string.string_sworn_invite_not_exist));
            } else if (code == 102) {
                ToastUtil
                        .getInstance()
                        .showCenterToast(
                                this.activity
                                        .getString(R.string.string_has_add_other_invite_not_allow_sworn));
            } else if (code == 898) {
                ToastUtil
                        .getInstance()
                        .showCenterToast(
                                this.activity
                                        .getString(R.string.string_sworn_details_toast_sworn_timeout_invitation));
            }
            // The invite layout is hidden after every code, including 0 and codes with no branch.
            this.activity.hideViewById(R.id.invite_sworn_layout);
        } else if (action.equals(NotifyActions.notifyExitsSwornStatus)) {
            // Exit result: the code arrives as a string here, unlike the int codes of other
            // actions; only code 0 with sworn info while invited is true shows the success toast
            // and closes the screen.
            this.activity.hideLoading();
            int code = NumberParser.parseIntOrDefault(intent.getStringExtra("code"), 0);
            if (code == 0) {
                this.activity.currentSworn = (SwornInfo) intent
                        .getSerializableExtra("intimate");
                if (this.activity.currentSworn != null
                        && this.activity.invited) {
                    ToastUtil
                            .getInstance()
                            .showCenterToast(
                                    this.activity
                                            .getString(R.string.string_exits_sworn_success));
                    this.activity.finish();
                }
            }
        } else if (action.equals(NotifyActions.notifyGetSwornState)) {
            // Per-member state update: fellow is the member whose answer arrived; without an
            // intimateId, current sworn info or member list, the screen goes back to choosing
            // partners.
            this.activity.hideLoading();

            FriendRequest fellow = (FriendRequest) intent
                    .getSerializableExtra("fellow");

            // These checks guard every currentSworn access below; fellow itself is not checked, so
            // a missing fellow extra would make getUserId throw.
            if (this.activity.intimateId == null
                    || TextUtils.isEmpty(this.activity.intimateId)
                    || activity.currentSworn == null
                    || activity.currentSworn.getMembers() == null) {
                this.activity.showSelectSwornObject();
                return;
            }

            // invited is true: if fellow is the current user, reason 2 closes the screen; for
            // another member, reason 2 is copied into the matching member entry and acceptances
            // are rechecked, and reason 1 offers the go-to-rite option.
            if (this.activity.invited) {
                if (fellow.getUserId().equals(this.activity.currentUserId)) {
                    if (NumberParser.parseIntOrDefault(fellow.getReason(), 0) == 2) {
                        this.activity.finish();
                    }
                } else {
                    ArrayList<FriendRequest> members = activity.currentSworn
                            .getMembers();
                    for (FriendRequest friendRequest : members) {
                        if (friendRequest.getUserId().equals(
                                fellow.getUserId())) {
                            int reason = NumberParser.parseIntOrDefault(fellow.getReason(), 0);
                            if (reason == 2) {
                                // The refusal is written into currentSworn's member entry so the
                                // checks that follow over getMembers see it, stored as the string
                                // "2" that NumberParser reads elsewhere.
                                friendRequest.setReason("2");
                                this.activity
                                        .ensureSelfInInvites(activity.currentSworn
                                                .getMembers());

                                this.activity
                                        .checkAllInvitesAccepted(activity.currentSworn
                                                .getMembers());

                                if (this.activity.allInvitesAccepted) {
                                    this.activity
                                            .showView(this.activity.exitSwornText);
                                }

                            } else if (reason == 1) {
                                // The go-to-rite option uses the activity's intimateId, not
                                // currentSworn's id.
                                this.activity.showGoToSwornRite(this.activity.intimateId);
                            }

                        }

                    }

                }

            } else {
                // invited false without a pending action: a refusal updates the member entry,
                // recounts, rechecks, shows waiting, requests details again and then shows the
                // all-refused layout under the same flag pair as statuses 1 to 5.
                if (!this.activity.hasPendingAction) {
                    ArrayList<FriendRequest> members = activity.currentSworn
                            .getMembers();
                    for (FriendRequest friendRequest : members) {
                        if (friendRequest.getUserId().equals(
                                fellow.getUserId())) {
                            int reason = NumberParser.parseIntOrDefault(fellow.getReason(), 0);
                            if (reason == 2) {
                                friendRequest.setReason("2");
                                this.activity
                                        .ensureSelfInInvites(activity.currentSworn
                                                .getMembers());
                                this.activity
                                        .countAcceptedInvites(activity.currentSworn
                                                .getMembers());

                                this.activity
                                        .checkAllInvitesAccepted(activity.currentSworn
                                                .getMembers());
                                this.activity
                                        .showWaitingForResponse(activity.currentSworn
                                                .getId());
                                this.activity
                                        .setTextIfNotEmpty(
                                                activity.statusText,
                                                this.activity
                                                        .getString(R.string.string_notify_sworn_invite_request));

                                this.activity
                                        .requestSwornDetail(activity.currentSworn
                                                .getId());

                                // Unlike the waiting test of statuses 1 to 5, the layout here
                                // needs exactly canStartSworn false and allInvitesAccepted true.
                                if (!this.activity.canStartSworn
                                        && this.activity.allInvitesAccepted) {
                                    this.activity
                                            .showView(this.activity.goToSwornText);
                                    this.activity.showById(R.id.confirm);
                                    this.activity
                                            .setTextIfNotEmpty(
                                                    activity.statusText,
                                                    this.activity
                                                            .getString(R.string.string_sworn_invite_all_refuse));
                                    this.activity.setTextById(R.id.confirm, this.activity
                                            .getString(R.string.dialog_accp));
                                    this.activity
                                            .setTextColorById(
                                                    R.id.sworn_status_buttom_text,
                                                    "#ff0000");
                                    this.activity.setTextColorById(R.id.confirm,
                                            "#ffffff");
                                }
                            } else if (reason == 1) {
                                this.activity.showGoToSwornRite(this.activity.intimateId);
                            }

                        }

                    }

                } else {

                    // invited false with a pending action: nickCount counts members with a null or
                    // empty nickname, and the all-refused layout shows when the refusals counted
                    // in this broadcast equal that number.
                    int nickCount = 0;
                    ArrayList<FriendRequest> members = activity.currentSworn
                            .getMembers();
                    for (FriendRequest friendRequest : members) {
                        if (TextUtils.isEmpty(friendRequest.getNickname())) {
                            nickCount++;
                        }
                    }

                    // refuseCount only counts member entries matching this one fellow, so it is 0
                    // or the number of entries sharing fellow's user id. For example, two
                    // blank-nickname members and one matching refusal give 1 against 2 and no
                    // layout change, while one blank-nickname member that is the refusing fellow
                    // gives 1 equal to 1 and shows it.
                    int refuseCount = 0;
                    for (FriendRequest friendRequest : members) {
                        if (friendRequest.getUserId().equals(
                                fellow.getUserId())) {
                            int reason = NumberParser.parseIntOrDefault(fellow.getReason(), 0);
                            if (reason == 2) {
                                friendRequest.setReason("2");
                                refuseCount++;

                                this.activity
                                        .checkAllInvitesAccepted(activity.currentSworn
                                                .getMembers());

                                if (refuseCount == nickCount) {
                                    this.activity
                                            .showView(this.activity.goToSwornText);
                                    this.activity.showById(R.id.confirm);
                                    this.activity
                                            .setTextIfNotEmpty(
                                                    activity.statusText,
                                                    this.activity
                                                            .getString(R.string.string_sworn_invite_all_refuse));
                                    this.activity.setTextById(R.id.confirm, this.activity
                                            .getString(R.string.dialog_accp));
                                    this.activity
                                            .setTextColorById(
                                                    R.id.sworn_status_buttom_text,
                                                    "#ff0000");
                                    this.activity.setTextColorById(R.id.confirm,
                                            "#ffffff");
                                }

                            } else if (reason == 1) {
                                this.activity.showGoToSwornRite(this.activity.intimateId);
                            }
                        }
                    }
                }

            }
        } else if (action.equals(NotifyActions.notifyGetSwornComplete)) {
            // Completion: hides loading and closes the screen.
            this.activity.hideLoading();
            this.activity
                    .finish();
        } else if (action.equals(NotifyActions.notifySwornConditionResult)) {
            // Condition result: on code 0, including a missing code that defaults to 0, the
            // hotdegree extra is formatted into string_sworn_notice and shown in the notice
            // layout.
            this.activity.hideLoading();
            int code = intent.getIntExtra("code", 0);
            if (code == 0) {
                String swornTimes = intent.getStringExtra("hotdegree");

                String notice = String.format(
                        this.activity.getString(R.string.string_sworn_notice),
                        swornTimes);
                // The notice layout is shown before its text is set, and both happen only for code
                // 0.
                this.activity.showById(R.id.notice_layout);
                this.activity.setTextById(R.id.notice_condition_text,
                        notice);
            }
        }
    }

    /**
     * The receiver does not register itself; it only keeps the activity it updates.
     */
    SwornStatusReceiver(InviteSwornStatusActivity activity) {
        this.activity = activity;
    }
}
