/*
 * Routes plaza messages by their what code to the work each code starts. Codes 0 to 4 reset static
 * paging and new-tweet counters in LooveeService for the current PlazaFragment.plazaType and then
 * reload the tweet list, or for any other plaza type load playback with a request type. Most other
 * codes unpack extras from an Intent carried in msg.obj and either start a screen through
 * fragment.activity.startActivityWithAnim or pass the values to a PlazaFragment method. State is
 * shared through static fields of PlazaFragment and LooveeService, so each case reads plazaType
 * when the message is dispatched, not when it was sent.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.activity.PlazaSenders;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.cnmeach.newpack.activity.GlobalRankActivity;
import com.elvavan.cnmeach.newpack.activity.NewThrowBallIndexActivity1;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.activity.RacetrackActivity;
import com.elvavan.cnmeach.newpack.activity.TrueWordsActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ApiResult;
import net.dalrira.GroupInfo;
import net.dalrira.NotifyActions;
import net.dalrira.OrgHonor;
import net.dalrira.Organization;
import net.dalrira.TweetTruewords;
import net.dalrira.UserInfo2;
import net.calnovan.LooveeService;

class PlazaHandler extends Handler {
    /**
     * Target of every fragment call below; no case checks it or its activity for null before use.
     */
    final PlazaFragment fragment;

    PlazaHandler(PlazaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Overriding dispatchMessage instead of handleMessage routes every message by its what code
     * alone, so a Runnable posted to this handler arrives with what 0 and takes the case 0 path
     * instead of being run.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            // Codes 0 to 4 share one pattern: plazaType 0 writes the plaza* fields, plazaType 1
            // writes the matching orgPlaza* fields, and both set last id to -1 before
            // refreshTweetList(true). Here all three new-tweet counters are cleared, unlike the
            // later codes.
            case 0:
                if (PlazaFragment.plazaType == 0) {
                    LooveeService.plazaReqType = 0;
                    LooveeService.plazaLastId = -1;
                    LooveeService.newMyTweets = 0;
                    LooveeService.newSystemTweets = 0;
                    LooveeService.newUserTweets = 0;
                    fragment.refreshTweetList(true);
                } else if (PlazaFragment.plazaType == 1) {
                    LooveeService.orgPlazaReqType = 0;
                    LooveeService.orgPlazaLastId = -1;
                    LooveeService.newOrgMyTweets = 0;
                    LooveeService.newOrgSystemTweets = 0;
                    LooveeService.newOrgUserTweets = 0;
                    fragment.refreshTweetList(true);
                } else {
                    // Any plazaType other than 0 and 1 skips the LooveeService fields and passes
                    // the request type straight to loadOrgPlayback.
                    fragment.loadOrgPlayback(0);
                }
                break;
            // Code 1 keeps request type 1 and clears only the system-tweet counter.
            case 1:
                if (PlazaFragment.plazaType == 0) {
                    LooveeService.plazaReqType = 1;
                    LooveeService.plazaLastId = -1;
                    LooveeService.newSystemTweets = 0;
                    fragment.refreshTweetList(true);
                } else if (PlazaFragment.plazaType == 1) {
                    LooveeService.orgPlazaReqType = 1;
                    LooveeService.orgPlazaLastId = -1;
                    LooveeService.newOrgSystemTweets = 0;
                    fragment.refreshTweetList(true);
                } else {
                    fragment.loadOrgPlayback(1);
                }
                break;
            // The message code and the request type differ from here on: code 2 sends type 4, and
            // code 4 below sends type 10. Code 2 clears no counters.
            case 2:
                if (PlazaFragment.plazaType == 0) {
                    LooveeService.plazaReqType = 4;
                    LooveeService.plazaLastId = -1;
                    fragment.refreshTweetList(true);
                } else if (PlazaFragment.plazaType == 1) {
                    LooveeService.orgPlazaReqType = 4;
                    LooveeService.orgPlazaLastId = -1;
                    fragment.refreshTweetList(true);
                } else {
                    fragment.loadOrgPlayback(4);
                }
                break;
            case 3:
                // Code 3 sends type 3 and clears only the my-tweets counter, as code 4 also does.
                if (PlazaFragment.plazaType == 0) {
                    LooveeService.plazaReqType = 3;
                    LooveeService.plazaLastId = -1;
                    LooveeService.newMyTweets = 0;
                    fragment.refreshTweetList(true);
                } else if (PlazaFragment.plazaType == 1) {
                    LooveeService.orgPlazaReqType = 3;
                    LooveeService.orgPlazaLastId = -1;
                    LooveeService.newOrgMyTweets = 0;
                    fragment.refreshTweetList(true);
                } else {
                    fragment.loadOrgPlayback(3);
                }
                break;
            case 4:
                if (PlazaFragment.plazaType == 0) {
                    LooveeService.plazaReqType = 10;
                    LooveeService.plazaLastId = -1;
                    LooveeService.newMyTweets = 0;
                    fragment.refreshTweetList(true);
                } else if (PlazaFragment.plazaType == 1) {
                    LooveeService.orgPlazaReqType = 10;
                    LooveeService.orgPlazaLastId = -1;
                    LooveeService.newOrgMyTweets = 0;
                    fragment.refreshTweetList(true);
                } else {
                    fragment.loadOrgPlayback(10);
                }
                break;
            // Opens a send screen addressed to the tweet's author. A null author name makes equals
            // return false, so the screen still opens, just without jid, nick or avatar extras.
            case 11: {
                Tweet tweet = (Tweet) msg.obj;
                if (!App.Session.getJid().equals(tweet.getUsername())) {
                    Intent i;
                    if (PlazaFragment.plazaType == 0) {
                        i = new Intent(fragment.activity, PlazaSendActivity.class);
                        // Extras are added only when a username exists, and the avatar only when
                        // it is non-null as well.
                        if (tweet.getUsername() != null) {
                            i.putExtra("jid", tweet.getUsername());
                            i.putExtra("nick", tweet.getNick());
                            if (tweet.getAvatar() != null) {
                                i.putExtra("imagefileid", tweet.getAvatar());
                            }
                        }
                        ViewVisibility.hide(fragment.audioButtonFrame);
                        fragment.activity.startActivityWithAnim(i);
                    } else if (PlazaFragment.plazaType == 1) {
                        // Org sending needs a running service with a chat room whose canSend() is
                        // true; otherwise a toast is shown and return leaves dispatchMessage
                        // without hiding the audio button.
                        if (LooveeService.instance == null || LooveeService.instance.chatRoom == null || !LooveeService.instance.chatRoom.canSend()) {
                            ToastUtil.getInstance().showCenterToast(fragment.activity.getString(R.string.string_plaza_org_cannot_send));
                            return;
                        }
                        i = new Intent(fragment.activity, PlazaSendActivity.class);
                        if (tweet.getUsername() != null) {
                            i.putExtra("jid", tweet.getUsername());
                            i.putExtra("nick", tweet.getNick());
                            if (tweet.getAvatar() != null) {
                                i.putExtra("imagefileid", tweet.getAvatar());
                            }
                        }
                        // The "group" extra set to "1" is what separates this intent from the
                        // plazaType 0 one above, which carries no group extra.
                        i.putExtra("group", "1");
                        EventTracker.onEvent(fragment.activity, "VIEW_PALAZA_BROCAST_PAGE", null, null);
                        ViewVisibility.hide(fragment.audioButtonFrame);
                        fragment.activity.startActivityWithAnim(i);
                    } else {
                        // Other plaza types hand the author's values to openOrgSend unchecked, so
                        // any of them may be null there.
                        fragment.openOrgSend(fragment.activity, tweet.getUsername(), tweet.getNick(), tweet.getAvatar());
                    }
                }
                break;
            }
            case 12: {
                Bundle b = msg.getData();
                // A missing "isTop" key reads as false, so such a bundle takes the single-tweet
                // path with whatever "mTweet" holds.
                if (b.getBoolean("isTop")) {
                    fragment.refreshTweetsAsync();
                } else {
                    fragment.postTweetToUi((Tweet) b.getSerializable("mTweet"));
                }
                break;
            }
            case 13: {
                Bundle bundle = msg.getData();
                boolean isHasTop = bundle.getBoolean("isHasTop");
                boolean isChange = bundle.getBoolean("isChange");
                int addMoreSize = bundle.getInt("addMoreSize");
                boolean group = bundle.getBoolean("group");
                // A top item triggers a full async refresh before the page is loaded, and the
                // loading indicator is hidden in both branches.
                if (isHasTop) {
                    fragment.refreshTweetsAsync();
                }
                fragment.activity.hideLoading();
                // A pending reset wins over the bundle: the flag is cleared first, so it is used
                // once, and loadTweets gets -1 and true in place of addMoreSize and isChange,
                // while group still comes from the bundle.
                if (fragment.pendingReset) {
                    fragment.pendingReset = false;
                    fragment.loadTweets(-1, true, group);
                } else {
                    fragment.loadTweets(addMoreSize, isChange, group);
                }
                fragment.refreshPage();
                break;
            }
            case 14: {
                // msg.obj must be an Integer; a null or other object throws when it is cast or
                // unboxed. Codes 306 and 307 below follow the same rule.
                int refreshType = ((Integer) msg.obj).intValue();
                fragment.updateLoadingState(refreshType);
                break;
            }
            case 18:
                // When the plaza is hidden or auto-load is suppressed the message is dropped, not
                // kept for later, so the list is refreshed only by a later message or load.
                if (fragment.isPlazaVisible && !PlazaFragment.suppressAutoLoad) {
                    fragment.tweetAdapter.notifyDataSetChanged();
                }
                break;
            case 19:
                fragment.refreshUnread();
                break;
            case 21: {
                Tweet item = (Tweet) msg.obj;
                // msg.obj must be a Tweet; it is prepared and played first, and the static
                // stopPlayingIfSet runs after both.
                fragment.prepareVoice(item);
                fragment.playVoice(item);
                PlazaFragment.stopPlayingIfSet();
                break;
            }
            case 22:
                // Stores the popup in a static field shared with PlazaFragment; a later code 22
                // replaces the reference without dismissing the earlier popup.
                PlazaFragment.selectPopup = (PopupWindow) msg.obj;
                break;
            case 23: {
                Intent intent = (Intent) msg.obj;
                String msgId = intent.getStringExtra("msgId");
                String orgId = intent.getStringExtra("orgId");
                // Both ids must be non-empty; if either is null or empty the message does nothing.
                if (!TextUtils.isEmpty(msgId) && !TextUtils.isEmpty(orgId)) {
                    Intent sendersIntent = new Intent(fragment.activity, PlazaSenders.class);
                    sendersIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    sendersIntent.putExtra("msgId", msgId);
                    sendersIntent.putExtra("orgId", orgId);
                    fragment.activity.startActivityWithAnim(sendersIntent);
                }
                break;
            }
            case 24: {
                Intent intent = (Intent) msg.obj;
                String commentsenderJid = intent.getStringExtra("jid");
                String nickName = intent.getStringExtra("nick");
                String replyText = intent.getStringExtra("content");
                // Only the presence of "content" picks the comment reply; an empty string is
                // non-null and still goes to replyToComment.
                if (replyText != null) {
                    fragment.replyToComment(commentsenderJid, nickName, replyText);
                } else {
                    fragment.replyToUser(commentsenderJid, nickName);
                }
                break;
            }
            case 25: {
                Intent intent = (Intent) msg.obj;
                String content = intent.getStringExtra("content");
                // The tweet comes from the Intent's serializable "tweet" extra and is passed on
                // even when it is null.
                fragment.onTweetComment(content, (Tweet) intent.getSerializableExtra("tweet"));
                break;
            }
            case 100: {
                String url = ((Intent) msg.obj).getStringExtra("url");
                ApiResult config = new ApiResult();
                // The URL travels in the ApiResult errorMessage field, which is the field this
                // handler fills for WebViewActivity's "config" extra here and in code 103.
                config.setErrorMessage(url);
                Intent webIntent = new Intent(fragment.activity, WebViewActivity.class);
                webIntent.putExtra("config", config);
                webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.activity.startActivityWithAnim(webIntent);
                break;
            }
            case 101: {
                String jid = ((Intent) msg.obj).getStringExtra("jid");
                // A jid matching either the session jid or the account jid opens the user's own
                // profile. If NewPersonInfo is already the current screen, focusExisting is called
                // instead of starting a second one.
                if (jid.equals(App.Session.getJid()) || jid.equals(App.Session.getAccountJid())) {
                    if (!ActivityTracker.getInstance().isCurrentActivityNamed("NewPersonInfo")) {
                        Intent newPersonInfoIntent = new Intent(fragment.activity, NewPersonInfo.class);
                        newPersonInfoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        newPersonInfoIntent.putExtra("first", true);
                        fragment.activity.startActivityWithAnim(newPersonInfoIntent);
                    } else {
                        fragment.focusExisting();
                    }
                } else {
                    UserInfo2 userInfo2 = new UserInfo2();
                    // bare user names get the server suffix
                    if (jid.contains("@mk")) {
                        userInfo2.setJid(jid);
                    } else {
                        // For example "alice" becomes "alice@mk", while a jid containing "@mk"
                        // anywhere, not only at the end, is kept unchanged.
                        userInfo2.setJid(jid + "@mk");
                    }
                    String value = "";
                    Organization organization = null;
                    // plazaType 1 takes the service chat room, which is null when the service is
                    // absent, and type 2 takes PlazaFragment.currentOrg; both set value to "1".
                    // Type 0 keeps a null organization and an empty value.
                    switch (PlazaFragment.plazaType) {
                        case 1:
                            organization = LooveeService.instance != null ? LooveeService.instance.chatRoom : null;
                            value = "1";
                            break;
                        case 2:
                            organization = PlazaFragment.currentOrg;
                            value = "1";
                            break;
                        default:
                            break;
                    }
                    // An open NewFriendInfo with a loaded user is reused: a different jid is
                    // swapped in place and the same jid only refocuses. The break here leaves the
                    // switch, so this path skips hiding the audio button below.
                    if (ActivityTracker.getInstance().isCurrentActivityNamed("NewFriendInfo")
                            && NewFriendInfo.instance != null && NewFriendInfo.instance.user != null) {
                        if (!NewFriendInfo.instance.user.getJid().equals(userInfo2.getJid())) {
                            NewFriendInfo.instance.setFriendWithOrganization(userInfo2, organization, value);
                        } else {
                            fragment.focusExisting();
                        }
                        break;
                    }
                    Intent profileIntent = new Intent(fragment.activity, NewFriendInfo.class);
                    profileIntent.putExtra("user", userInfo2);
                    profileIntent.putExtra("group", value);
                    profileIntent.putExtra("org", organization);
                    profileIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.activity.startActivityWithAnim(profileIntent);
                }
                // Reached by the own-profile paths and by a newly started friend profile.
                ViewVisibility.hide(fragment.audioButtonFrame);
                break;
            }
            case 103: {
                String url = ((Intent) msg.obj).getStringExtra("url");
                ApiResult config = new ApiResult();
                config.setTitle(fragment.activity.getString(R.string.string_Integral_mall));
                // Appends the account uid and token as path segments; for example base m, uid 7
                // and token abc give m/7/abc.
                config.setErrorMessage(url + "/" + App.currentAccount.getUid() + "/" + App.currentAccount.getToken());
                Intent webIntent = new Intent(fragment.activity, WebViewActivity.class);
                webIntent.putExtra("config", config);
                webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.activity.startActivityWithAnim(webIntent);
                break;
            }
            case 105: {
                // A missing "type" extra yields -1, which is passed on to switchType as is.
                int roomType = ((Intent) msg.obj).getIntExtra("type", -1);
                fragment.switchType(roomType);
                break;
            }
            case 106: {
                Intent intent = new Intent();
                intent.setClass(fragment.activity, MyWallet.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.activity.startActivityWithAnim(intent);
                break;
            }
            case 118:
                // The same single-instance check as the profile screens: if that screen is already
                // current, it is refocused instead of started again.
                if (ActivityTracker.getInstance().isCurrentActivityNamed("NewThrowBallIndexActivity1")) {
                    fragment.focusExisting();
                } else {
                    Intent ballIntent = new Intent(fragment.activity, NewThrowBallIndexActivity1.class);
                    ballIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.activity.startActivityWithAnim(ballIntent);
                }
                break;
            case 119: {
                PlazaGift plazaGift = (PlazaGift) ((Intent) msg.obj).getSerializableExtra("plazagift");
                fragment.showPlazaGift(fragment.activity, plazaGift);
                break;
            }
            case 126: {
                Intent hallIntent = new Intent(fragment.activity, HallOfFameActivity.class);
                hallIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.activity.startActivityWithAnim(hallIntent);
                break;
            }
            case 127: {
                GroupInfo medal = (GroupInfo) ((Intent) msg.obj).getSerializableExtra("medal");
                fragment.showMedal(medal);
                break;
            }
            case 129:
                // Changes to org plaza only when not already on it, so a repeated code 129 reloads
                // nothing. The static type is set before the tab and reload calls.
                if (PlazaFragment.plazaType != 1) {
                    PlazaFragment.plazaType = 1;
                    fragment.updateTabState(1);
                    fragment.reloadPlaza();
                }
                break;
            case 130: {
                Intent voteIntent = new Intent(fragment.activity, GlobalRankActivity.class);
                // Codes 130 and 140 open the same ranking screen and differ only in "type", 1 here
                // and 0 below.
                voteIntent.putExtra("type", 1);
                voteIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.activity.startActivityWithAnim(voteIntent);
                break;
            }
            case 140: {
                Intent richIntent = new Intent(fragment.activity, GlobalRankActivity.class);
                richIntent.putExtra("type", 0);
                richIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.activity.startActivityWithAnim(richIntent);
                break;
            }
            case 141: {
                String groupId = ((Intent) msg.obj).getStringExtra("id");
                // Unlike most launches here, this one adds no FLAG_ACTIVITY_CLEAR_TOP.
                Intent detailIntent = new Intent(fragment.activity, OrganizationDetailActivity.class);
                detailIntent.putExtra("id", groupId);
                fragment.activity.startActivityWithAnim(detailIntent);
                break;
            }
            case 142: {
                OrgHonor mOrgHonor = (OrgHonor) ((Intent) msg.obj).getSerializableExtra("mOrgHonor");
                fragment.showOrgHonor(mOrgHonor);
                break;
            }
            case 148: {
                Intent roomIntent = (Intent) msg.obj;
                String roomid = roomIntent.getStringExtra("roomid");
                String ip = roomIntent.getStringExtra("ip");
                String port = roomIntent.getStringExtra("port");
                // The UserInfo2 here only carries room id, server ip and port, all strings from
                // the extras, and its other fields stay at their defaults.
                UserInfo2 userInfo2 = new UserInfo2();
                userInfo2.roomId = roomid;
                userInfo2.serverIp = ip;
                userInfo2.serverPort = port;
                ShowRoomManager.getInstance().enterRoom(userInfo2);
                break;
            }
            case 200: {
                Intent intent = (Intent) msg.obj;
                TweetTruewords mTweetTrueWords = (TweetTruewords) intent.getSerializableExtra("mTweetTrueWords");
                String id = intent.getStringExtra("id");
                // Without a truewords object nothing is logged or opened. The event is recorded
                // before the screen starts.
                if (mTweetTrueWords != null) {
                    EventTracker.onEvent(fragment.activity, "SELECT_QUICK_ANSWER_QUESTION", null, null);
                    Intent truewordsIntent = new Intent(fragment.activity, TrueWordsActivity.class);
                    truewordsIntent.putExtra("mTweetTruewords", mTweetTrueWords);
                    truewordsIntent.putExtra("isTop", false);
                    truewordsIntent.putExtra("group", "1");
                    truewordsIntent.putExtra("isAsk", false);
                    truewordsIntent.putExtra("id", id);
                    fragment.activity.startActivityWithAnim(truewordsIntent);
                }
                break;
            }
            case 298:
                fragment.handleRefreshMessage(msg);
                break;
            case 300:
                fragment.handleSendMessage(msg);
                break;
            case 301:
                fragment.handleDeleteMessage(msg);
                break;
            case 302:
                fragment.refreshOnMessage(msg);
                break;
            case 304:
                fragment.handleReportMessage(msg);
                break;
            case 305:
                fragment.handleVoteMessage(msg);
                break;
            case 306: {
                int tweetType = ((Integer) msg.obj).intValue();
                fragment.selectTweetType(tweetType);
                break;
            }
            case 307: {
                int mostCoolLevel = ((Integer) msg.obj).intValue();
                fragment.selectCoolLevel(mostCoolLevel);
                break;
            }
            case 310: {
                Intent invite_marry = (Intent) msg.obj;
                String youId = invite_marry.getStringExtra("marryId");
                // The nick is stored on the fragment before inviteMarry runs, so it is already set
                // during that call.
                fragment.inviteText = invite_marry.getStringExtra("nick");
                fragment.inviteMarry(youId);
                break;
            }
            case 315:
                fragment.openCardChooser();
                break;
            case 316: {
                Intent loopIntent = (Intent) msg.obj;
                // Reuses the incoming Intent and only retargets its class, so every extra and flag
                // the sender put on it reaches RacetrackActivity.
                loopIntent.setClass(fragment.activity, RacetrackActivity.class);
                fragment.activity.startActivityWithAnim(loopIntent);
                break;
            }
            case 319:
                fragment.openOrgBox();
                break;
            case 320:
                fragment.openKnowledge();
                break;
            case 330: {
                String tmpBarid = ((Intent) msg.obj).getStringExtra("bar_id");
                // Asks for chat-bar entry by broadcast instead of starting a screen, and shows the
                // loading indicator right after sending it.
                Intent enterIntent = new Intent(NotifyActions.actionRequestToClickEnterChatbar);
                enterIntent.putExtra("barid", tmpBarid);
                fragment.activity.sendBroadcast(enterIntent);
                fragment.activity.showLoading();
                break;
            }
            // Unknown codes are ignored without error.
            default:
                break;
        }
    }
}
