/*
 * Turns a notice click into navigation or a state change; the click arrives as a message code,
 * with an optional Intent in obj. Many codes retarget that same Intent with setClass, which keeps
 * its extras, and set isJump so that the single startActivityWithAnim call at the end launches it.
 * Other codes build a fresh Intent from the extras and start it at once, open a web page, log an
 * event or switch PlazaFragment.plazaType. Codes that read extras need obj to be an Intent. Code 0
 * and unknown codes use nothing from it.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.cnmeach.newpack.HallOfFameActivity;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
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
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.EventTracker;

import net.dalrira.PropInfo;
import net.dalrira.RoomTask;
import net.dalrira.User;

class NoticeMsgHandler extends Handler {
	final NoticeMsgActivity activity;

	NoticeMsgHandler(NoticeMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		boolean isJump = false;
		Intent i = null;
		// obj is cast only when present, so i stays null for messages posted without an Intent.
		if (msg.obj != null)
			i = (Intent) msg.obj;
		switch (msg.what) {
		case 0:
			App.refreshTask("at", true);
			break;
		case 100: {
			String url = i.getStringExtra("url");
			boolean isNeedToken = i.getBooleanExtra("isNeedToken", false);
			// The title passed here is null, and isNeedToken defaults to false when that extra is
			// absent.
			WebViewLauncher.getInstance().openTitledUrl(activity, null, url, isNeedToken);
			break;
		}
		case 101: {
			String jid = i.getStringExtra("jid");
			// Comparing with the session's own jid chooses between the own-profile screen and a
			// friend screen; the friend screen gets a User that carries only the jid.
			if (jid.equals(App.Session.getJid())) {
				i.setClass(activity, NewPersonInfo.class);
			} else {
				User user = new User();
				user.setJid(jid);
				i.putExtra("user", user);
				i.setClass(activity, NewFriendInfo.class);
			}
			isJump = true;
			break;
		}
		case 103: {
			String url = i.getStringExtra("url");
			String title = i.getStringExtra("title");
			// Unlike code 100, the title comes from the extras and the token flag is always true.
			WebViewLauncher.getInstance().openTitledUrl(activity, title, url, true);
			break;
		}
		case 104:
			// The extra toPoint is set to true before MyWallet is launched through the isJump
			// path.
			i.setClass(activity, MyWallet.class);
			i.putExtra("toPoint", true);
			isJump = true;
			break;
		// The plaza is switched to type 0, and App.plazaTweetsSynced is cleared only when the type
		// actually changes.
		case 112:
			if (PlazaFragment.plazaType != 0) {
				PlazaFragment.plazaType = 0;
				App.plazaTweetsSynced = false;
			}
			break;
		case 114:
			i.setClass(activity, SendPraiseActivity.class);
			i.putExtra("isSetResultRequest", false);
			isJump = true;
			break;
		case 118:
			i.setClass(activity, NewThrowBallIndexActivity1.class);
			isJump = true;
			break;
		case 120:
			// Code 120 only logs the event and opens no screen.
			EventTracker.onEvent(activity, "REPLY_MSG", null, null);
			break;
		case 121: {
			// Codes 121 and 125 open the same detail screen with the prop extra and differ only in
			// the event they log.
			PropInfo prop = (PropInfo) i.getSerializableExtra("prop");
			Intent intent = new Intent(activity, PropsMyPropInfoDetailActivity.class);
			intent.putExtra("prop", prop);
			activity.startActivityWithAnim(intent);
			EventTracker.onEvent(activity, "NOTICE_VIEW_PROPS_GIFT", null, null);
			break;
		}
		case 122: {
			User user = (User) i.getSerializableExtra("user");
			Intent intent = new Intent(activity, GiftCategoryActivity.class);
			intent.putExtra("user", user);
			activity.startActivityWithAnim(intent);
			EventTracker.onEvent(activity, "NOTICE_PRESENT_GIFT_IN_RETURN", null, null);
			break;
		}
		case 123:
			// The medal screen is started with App.Session, and nothing is taken from the Intent.
			MedalActivity.start(activity, App.Session);
			break;
		case 124: {
			// This opens the same screen as code 122, but the event is logged before the launch
			// rather than after it.
			EventTracker.onEvent(activity, "NOTICE_CLICK_SEND_BIRTHDAY_GIFT", null, null);
			User user = (User) i.getSerializableExtra("user");
			Intent intent = new Intent(activity, GiftCategoryActivity.class);
			intent.putExtra("user", user);
			activity.startActivityWithAnim(intent);
			break;
		}
		case 125: {
			PropInfo prop = (PropInfo) i.getSerializableExtra("prop");
			Intent intent = new Intent(activity, PropsMyPropInfoDetailActivity.class);
			intent.putExtra("prop", prop);
			activity.startActivityWithAnim(intent);
			EventTracker.onEvent(activity, "NOTICE_CLICK_RECHARGE", null, null);
			break;
		}
		case 126: {
			Intent intent = new Intent(activity, HallOfFameActivity.class);
			activity.startActivityWithAnim(intent);
			break;
		}
		// Same as code 112 but for type 1, and it clears App.orgPlazaFlag instead of
		// App.plazaTweetsSynced.
		case 129:
			if (PlazaFragment.plazaType != 1) {
				PlazaFragment.plazaType = 1;
				App.orgPlazaFlag = false;
			}
			break;
		case 141: {
			String id = i.getStringExtra("id");
			Intent intent = new Intent(activity, OrganizationDetailActivity.class);
			intent.putExtra("id", id);
			activity.startActivityWithAnim(intent);
			break;
		}
		case 143: {
			Intent intent = new Intent(activity, NewVauthActivity.class);
			activity.startActivityWithAnim(intent);
			break;
		}
		case 144:
			i.getStringExtra("url");
			i.getStringExtra("text");
			break;
		case 147: {
			String levelText = i.getStringExtra("level");
			String title = i.getStringExtra("title");
			// A missing or unparsable level gives -1, which skips both branches; for example, "3"
			// opens MissionListActivity with status 3 and the title as the nickname.
			int level = NumberParser.parseIntOrDefault(levelText, -1);
			if (level != -1) {
				// level 5 opens the special mission screen
				if (level == 5) {
					Intent intent = new Intent(activity, XmissionActivity.class);
					intent.putExtra("isXmission", true);
					RoomTask task = new RoomTask();
					task.setStatus(level);
					task.setNickname(title);
					intent.putExtra("info", task);
					intent.putExtra("isNormal", false);
					activity.startActivityWithAnim(intent);
				} else {
					Intent intent = new Intent(activity, MissionListActivity.class);
					RoomTask task = new RoomTask();
					task.setStatus(level);
					task.setNickname(title);
					intent.putExtra("info", task);
					intent.putExtra("isNormal", false);
					activity.startActivityWithAnim(intent);
				}
			}
			break;
		}
		case 201:
			// isJump is set before setClass here, and the order does not matter because the launch
			// happens after the switch.
			isJump = true;
			i.setClass(activity, PlazaSendActivity.class);
			break;
		case 202:
			break;
		case 203:
			isJump = true;
			i.setClass(activity, SearchUserActivity.class);
			break;
		case 204:
			isJump = true;
			i.setClass(activity, NewLookActivity.class);
			break;
		case 205:
			isJump = true;
			i.setClass(activity, XieHouActivity.class);
			break;
		// Codes 201, 206 and 207 all retarget the Intent to PlazaSendActivity, so any difference
		// between them comes from the extras the sender put in.
		case 206:
			isJump = true;
			i.setClass(activity, PlazaSendActivity.class);
			break;
		case 207:
			isJump = true;
			i.setClass(activity, PlazaSendActivity.class);
			break;
		case 208:
			isJump = true;
			i.setClass(activity, MasterAndApprenticeActivity.class);
			break;
		case 297:
			i.getStringExtra("intimateId");
			break;
		case 298: {
			String orgid = i.getStringExtra("orgid");
			int intOrgid = 0;
			// Any parse failure leaves intOrgid at 0, so a missing or non-numeric orgid selects
			// plaza type 0, while "12" selects type 1.
			try {
				if (orgid != null) {
					intOrgid = Integer.parseInt(orgid);
				}
			} catch (Exception e) {
			}
			// Unlike code 129, switching to type 1 here clears App.plazaTweetsSynced rather than
			// App.orgPlazaFlag.
			if (intOrgid > 0) {
				if (PlazaFragment.plazaType != 1) {
					PlazaFragment.plazaType = 1;
					App.plazaTweetsSynced = false;
				}
			} else {
				if (PlazaFragment.plazaType != 0) {
					PlazaFragment.plazaType = 0;
					App.plazaTweetsSynced = false;
				}
			}
			activity.gotoPlazaOrFinish();
			break;
		}
		case 299:
			isJump = true;
			i.setClass(activity, ShowCustomGiftDetailActivity.class);
			break;
		default:
			break;
		}
		// Only cases that set isJump reach this launch, and each of them has set a target class on
		// i first.
		if (isJump)
			activity.startActivityWithAnim(i);
	}
}
