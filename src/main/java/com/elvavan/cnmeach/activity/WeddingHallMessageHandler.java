/*
 * Turns a message into navigation or a side effect. The message's what field is a numeric action
 * code, and its obj, when present, is an Intent carrying that action's extras. Some codes retarget
 * the incoming Intent with setClass and extras and set isNeedStartActivity, so the single openPage
 * call at the end launches it. Others build a fresh Intent or call a launcher and open it
 * themselves. A few only refresh the page, log an event, or do nothing, and unknown codes are
 * ignored.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.GlobalRankActivity;
import com.elvavan.cnmeach.newpack.activity.MasterAndApprenticeActivity;
import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.cnmeach.newpack.activity.MissionListActivity;
import com.elvavan.cnmeach.newpack.activity.NewLookActivity;
import com.elvavan.cnmeach.newpack.activity.NewThrowBallIndexActivity1;
import com.elvavan.cnmeach.newpack.activity.NewVauthActivity;
import com.elvavan.cnmeach.newpack.activity.OrganizationDetailActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.activity.PropsMyPropInfoDetailActivity;
import com.elvavan.cnmeach.newpack.activity.SearchUserActivity;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.cnmeach.newpack.activity.ShowCustomGiftDetailActivity;
import com.elvavan.cnmeach.newpack.activity.XmissionActivity;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;
import net.dalrira.RoomTask;
import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;

/**
 * Routes the wedding hall's message codes to the matching screens.
 */
class WeddingHallMessageHandler extends Handler {
	final WeddingHallActivity activity;

	/**
	 * Built with Handler's default constructor, so messages are handled on the looper of the
	 * thread that creates it.
	 */
	WeddingHallMessageHandler(WeddingHallActivity weddingHallActivity) {
		this.activity = weddingHallActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent forwardIntent;
		// Codes that read extras or call setClass require obj to be an Intent. Codes such as 112,
		// 120, 123, 126 and 143 never touch it.
		if (msg.obj != null) {
			forwardIntent = (Intent) msg.obj;
		} else {
			forwardIntent = null;
		}

		// Set on every path that leaves the switch by break. True hands forwardIntent to openPage
		// afterwards.
		boolean isNeedStartActivity;

		switch (msg.what) {
		case 100: {
			String url = forwardIntent.getStringExtra("url");
			// The URL opens with no title, and isNeedToken is false when the extra is absent.
			boolean isNeedToken = forwardIntent.getBooleanExtra("isNeedToken", false);
			WebViewLauncher.getInstance().openTitledUrl(activity, null, url, isNeedToken);
			isNeedStartActivity = false;
			break;
		}
		case 101: {
			String jid = forwardIntent.getStringExtra("jid");
			// The signed-in user's own jid returns without opening anything. Any other jid opens
			// that user's profile, passing a UserInfo2 that holds only the jid, with isComeWed
			// set. The jid extra must be present, since equals is called on it.
			if (!jid.equals(App.Session.getJid())) {
				UserInfo2 user = new UserInfo2();
				user.setJid(jid);
				forwardIntent.putExtra("user", user);
				forwardIntent.putExtra("isComeWed", true);
				forwardIntent.setClass(activity, NewFriendInfo.class);
				isNeedStartActivity = true;
				break;
			}
			return;
		}
		case 103: {
			String url = forwardIntent.getStringExtra("url");
			String title = forwardIntent.getStringExtra("title");
			// Unlike code 100, the title is passed through and the token flag is always true.
			WebViewLauncher.getInstance().openTitledUrl(activity, title, url, true);
			isNeedStartActivity = false;
			break;
		}
		case 104: {
			// Reuses the incoming Intent's extras and adds toPoint.
			forwardIntent.setClass(activity, MyWallet.class);
			forwardIntent.putExtra("toPoint", true);
			isNeedStartActivity = true;
			break;
		}
		case 112:
			// Switching the plaza to type 0 clears the first tab's loaded flag. If the type is
			// already 0, the flag is kept and only the page refreshes.
			if (PlazaFragment.plazaType != 0) {
				PlazaFragment.plazaType = 0;
				App.plazaFirstTabLoaded = false;
			}
			activity.refreshPage();
			isNeedStartActivity = false;
			break;
		case 114: {
			forwardIntent.setClass(activity, SendPraiseActivity.class);
			forwardIntent.putExtra("isSetResultRequest", false);
			isNeedStartActivity = true;
			break;
		}
		case 118: {
			forwardIntent.setClass(activity, NewThrowBallIndexActivity1.class);
			isNeedStartActivity = true;
			break;
		}
		case 119: {
			// Reads obj directly instead of forwardIntent. A missing plazagift extra makes this
			// code do nothing.
			PlazaGift plazaGift = (PlazaGift) ((Intent) msg.obj)
					.getSerializableExtra("plazagift");
			if (plazaGift != null) {
				// Show the gift popup over the main layout
				GiftPopupManager.getInstance().showGiftPopup(activity,
						activity.findViewById(R.id.main_layout), plazaGift,
						"WeddingHallActivity", null);
				isNeedStartActivity = false;
				break;
			}
			isNeedStartActivity = false;
			break;
		}
		case 120:
			EventTracker.onEvent(activity, "REPLY_MSG", null, null);
			isNeedStartActivity = false;
			break;
		case 121: {
			// Codes 121 and 125 build the same prop-detail Intent and differ only in the event
			// they log. Both log after opening.
			WalletInfo info = (WalletInfo) forwardIntent.getSerializableExtra("prop");
			Intent propIntent = new Intent(activity,
					PropsMyPropInfoDetailActivity.class);
			propIntent.putExtra("prop", info);
			activity.openPage(propIntent);
			EventTracker.onEvent(activity, "NOTICE_VIEW_PROPS_GIFT", null, null);
			isNeedStartActivity = false;
			break;
		}
		case 122: {
			// Codes 122 and 124 both open gift categories for the passed user. 122 logs after
			// opening and 124 before.
			UserInfo2 userInfo2 = (UserInfo2) forwardIntent.getSerializableExtra("user");
			Intent giftIntent = new Intent(activity, GiftCategoryActivity.class);
			giftIntent.putExtra("user", userInfo2);
			activity.openPage(giftIntent);
			EventTracker.onEvent(activity, "NOTICE_PRESENT_GIFT_IN_RETURN", null,
					null);
			isNeedStartActivity = false;
			break;
		}
		case 123:
			MedalActivity.launch(activity, App.Session);
			isNeedStartActivity = false;
			break;
		case 124: {
			EventTracker.onEvent(activity, "NOTICE_CLICK_SEND_BIRTHDAY_GIFT",
					null, null);
			UserInfo2 userInfo2 = (UserInfo2) forwardIntent.getSerializableExtra("user");
			Intent giftIntent = new Intent(activity, GiftCategoryActivity.class);
			giftIntent.putExtra("user", userInfo2);
			activity.openPage(giftIntent);
			isNeedStartActivity = false;
			break;
		}
		case 125: {
			WalletInfo info = (WalletInfo) forwardIntent.getSerializableExtra("prop");
			Intent propIntent = new Intent(activity,
					PropsMyPropInfoDetailActivity.class);
			propIntent.putExtra("prop", info);
			activity.openPage(propIntent);
			EventTracker.onEvent(activity, "NOTICE_CLICK_RECHARGE", null, null);
			isNeedStartActivity = false;
			break;
		}
		case 126: {
			Intent hallIntent = new Intent(activity, HallOfFameActivity.class);
			activity.openPage(hallIntent);
			isNeedStartActivity = false;
			break;
		}
		case 129:
			// Same as code 112, but for type 1 and the second tab's loaded flag.
			if (PlazaFragment.plazaType != 1) {
				PlazaFragment.plazaType = 1;
				App.plazaSecondTabLoaded = false;
			}
			activity.refreshPage();
			isNeedStartActivity = false;
			break;
		case 130: {
			forwardIntent.setClass(activity, GlobalRankActivity.class);
			// Codes 130 and 140 open the rank screen with FLAG_ACTIVITY_CLEAR_TOP. If an instance
			// is already in the task, the activities above it are closed. The two codes differ
			// only in type, 1 against 0.
			forwardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			forwardIntent.putExtra("type", 1);
			isNeedStartActivity = true;
			break;
		}
		case 140: {
			forwardIntent.setClass(activity, GlobalRankActivity.class);
			forwardIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			forwardIntent.putExtra("type", 0);
			isNeedStartActivity = true;
			break;
		}
		case 141: {
			String id = ((Intent) msg.obj).getStringExtra("id");
			Intent orgIntent = new Intent(activity, OrganizationDetailActivity.class);
			orgIntent.putExtra("id", id);
			activity.openPage(orgIntent);
			isNeedStartActivity = false;
			break;
		}
		case 143: {
			Intent vauthIntent = new Intent(activity, NewVauthActivity.class);
			activity.openPage(vauthIntent);
			isNeedStartActivity = false;
			break;
		}
		case 147: {
			Intent intent = (Intent) msg.obj;
			String level = intent.getStringExtra("level");
			String title = intent.getStringExtra("title");
			// If parsing yields -1, nothing opens. Otherwise, for example, level "5" opens the X
			// mission screen with isXmission, and "3" opens the regular mission list. Either way,
			// a RoomTask carries the level as status and the title as nickname, with isNormal
			// false.
			int missionLevel = NumberParser.parseIntOrDefault(level, -1);
			if (missionLevel != -1) {
				Intent missionIntent;
				if (missionLevel == 5) {
					missionIntent = new Intent(activity, XmissionActivity.class);
					missionIntent.putExtra("isXmission", true);
				} else {
					missionIntent = new Intent(activity, MissionListActivity.class);
				}
				RoomTask roomTask = new RoomTask();
				roomTask.setStatus(missionLevel);
				roomTask.setNickname(title);
				missionIntent.putExtra("info", roomTask);
				missionIntent.putExtra("isNormal", false);
				activity.openPage(missionIntent);
				isNeedStartActivity = false;
				break;
			}
			isNeedStartActivity = false;
			break;
		}
		case 201: {
			// Codes 201, 206 and 207 all retarget to PlazaSendActivity with the incoming extras
			// unchanged.
			forwardIntent.setClass(activity, PlazaSendActivity.class);
			isNeedStartActivity = true;
			break;
		}
		// Codes 202 and 298 are accepted but do nothing, just like unknown codes.
		case 202:
			isNeedStartActivity = false;
			break;
		case 203: {
			forwardIntent.setClass(activity, SearchUserActivity.class);
			isNeedStartActivity = true;
			break;
		}
		case 204: {
			forwardIntent.setClass(activity, NewLookActivity.class);
			isNeedStartActivity = true;
			break;
		}
		case 205: {
			forwardIntent.setClass(activity, XieHouActivity.class);
			isNeedStartActivity = true;
			break;
		}
		case 206: {
			forwardIntent.setClass(activity, PlazaSendActivity.class);
			isNeedStartActivity = true;
			break;
		}
		case 207: {
			forwardIntent.setClass(activity, PlazaSendActivity.class);
			isNeedStartActivity = true;
			break;
		}
		case 208: {
			forwardIntent.setClass(activity, MasterAndApprenticeActivity.class);
			isNeedStartActivity = true;
			break;
		}
		case 298:
			isNeedStartActivity = false;
			break;
		case 299: {
			forwardIntent.setClass(activity, ShowCustomGiftDetailActivity.class);
			isNeedStartActivity = true;
			break;
		}
		case 300: {
			forwardIntent.setClass(activity, VoiceBroadCastSettingActivity.class);
			isNeedStartActivity = true;
			break;
		}
		case 301: {
			String jid = forwardIntent.getStringExtra("jid");
			String sex = forwardIntent.getStringExtra("sex");
			// The signed-in user's own jid opens their protect screen: viewing-own is set on the
			// session's protect info, and the session is passed as u. Any other jid opens the
			// protector list for that jid and sex.
			if (jid.equals(App.Session.getJid())) {
				forwardIntent.setClass(activity, MyProtectActivity.class);
				App.Session.getProtectInfo().setViewingOwn(true);
				forwardIntent.putExtra("u", App.Session);
				isNeedStartActivity = true;
				break;
			}
			forwardIntent.setClass(activity, ProtectorListActivity.class);
			forwardIntent.putExtra("jid", jid);
			forwardIntent.putExtra("sex", sex);
			isNeedStartActivity = true;
			break;
		}
		case 302: {
			String jid = forwardIntent.getStringExtra("jid");
			// Marks the purchase flow and puts jid again, although it is already among the
			// incoming extras.
			forwardIntent.putExtra("isBuyProtect", true);
			forwardIntent.setClass(activity, EnableProtectActivity.class);
			forwardIntent.putExtra("jid", jid);
			isNeedStartActivity = true;
			break;
		}
		case 303: {
			String jid = forwardIntent.getStringExtra("jid");
			forwardIntent.setClass(activity, UpGreadeProtectActivity.class);
			forwardIntent.putExtra("jid", jid);
			isNeedStartActivity = true;
			break;
		}
		case 304: {
			// Opens the signed-in user's protect screen with isShowProtectOther set.
			forwardIntent.setClass(activity, MyProtectActivity.class);
			forwardIntent.putExtra("u", App.Session);
			forwardIntent.putExtra("isShowProtectOther", true);
			isNeedStartActivity = true;
			break;
		}
		default:
			isNeedStartActivity = false;
			break;
		}
		// Codes that opened a fresh Intent themselves set false here, so no page is opened twice.
		if (isNeedStartActivity) {
			activity.openPage(forwardIntent);
		}
	}
}
