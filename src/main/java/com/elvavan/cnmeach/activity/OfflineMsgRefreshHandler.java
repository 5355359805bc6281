/*
 * Turns the codes posted from notice items of the offline message page into actions. msg.obj, when
 * present, is the notice's Intent. A case either calls a method of OfflineMsgActivity, starts a
 * page with a fresh Intent, or retargets the incoming Intent with setClass and sets gotoThere so
 * the one start call after the switch launches it. Some cases also change shared state:
 * MessageTabState.currentTab, the App tab-dot flags and activity.marryId.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.DianleManager;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.cnmeach.branch.state.MessageTabState;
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
import com.elvavan.cnmeach.newpack.activity.PropsMallMainActivity;
import com.elvavan.cnmeach.newpack.activity.PropsMyPropInfoDetailActivity;
import com.elvavan.cnmeach.newpack.activity.RacetrackActivity;
import com.elvavan.cnmeach.newpack.activity.SearchUserActivity;
import com.elvavan.cnmeach.newpack.activity.SendPraiseActivity;
import com.elvavan.cnmeach.newpack.activity.ShowCustomGiftDetailActivity;
import com.elvavan.cnmeach.newpack.activity.XmissionActivity;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.PropsBuyUtils;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;
import net.dalrira.Message2;
import net.dalrira.RoomTask;
import net.dalrira.UserInfo;
import net.dalrira.WalletInfo;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestParam;

import java.net.URLDecoder;
import java.util.ArrayList;

class OfflineMsgRefreshHandler extends Handler {

	final OfflineMsgActivity activity;

	OfflineMsgRefreshHandler(final OfflineMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent = null;
		// obj may be null; only codes that read intent need it, while codes such as 3, 112, 129,
		// 130 and 140 run without it.
		if (null != msg.obj) {
			intent = (Intent) msg.obj;
		}
		// cases that only retarget the incoming intent start it after the switch
		boolean gotoThere = false;
		switch (msg.what) {
		case 1:
			break;
		case 2:
			break;
		case 3:
			// Code 3 rechecks the notice count, refreshes the right-side count with no TextView
			// given and refreshes the system task.
			activity.checkNoticeCount();
			activity.updateRightNewCount((TextView) null);
			App.refreshTask("system", true);
			break;
		case 100: {
			String url1 = intent.getStringExtra("url");
			// The page opens with no title; the isNeedToken extra, false when missing, decides
			// whether a token is used.
			boolean isNeedToken = intent.getBooleanExtra("isNeedToken", false);
			WebViewLauncher.getInstance().openTitledUrl(activity, null, url1,
					isNeedToken);
			break;
		}
		case 101: {
			String jid = intent.getStringExtra("jid");
			// jid must be present, since equals is called on it; the user's own jid opens their
			// own profile, and any other opens a friend page built from a UserInfo holding only
			// that jid.
			if (jid.equals(App.Session.getJid())) {
				intent.setClass(activity, NewPersonInfo.class);
			} else {
				UserInfo user = new UserInfo();
				user.setJid(jid);
				intent.putExtra("user", user);
				intent.setClass(activity, NewFriendInfo.class);
			}
			gotoThere = true;
			break;
		}
		case 103: {
			String url = intent.getStringExtra("url");
			String title = intent.getStringExtra("title");
			// Unlike code 100, this one always asks for the token and passes the title.
			WebViewLauncher.getInstance().openTitledUrl(activity, title, url,
					true);
			break;
		}
		case 104: {
			intent.setClass(activity, MyWallet.class);
			// Codes 104, 106 and 318 all open MyWallet; only 104 adds toPoint true.
			intent.putExtra("toPoint", true);
			gotoThere = true;
			break;
		}
		case 105: {
			// A missing type reaches setCurrentItem as -1.
			int type = intent.getIntExtra("type", -1);
			activity.viewPager.setCurrentItem(type);
			break;
		}
		case 106: {
			intent.setClass(activity, MyWallet.class);
			gotoThere = true;
			break;
		}
		case 112:
			// The tab and its dot are reset only when another tab was current; the notice list
			// refreshes either way.
			if (MessageTabState.currentTab != 0) {
				MessageTabState.currentTab = 0;
				App.showSystemTabDot = false;
			}
			activity.refreshNoticeList();
			break;
		case 114: {
			intent.setClass(activity, SendPraiseActivity.class);
			intent.putExtra("isSetResultRequest", false);
			gotoThere = true;
			break;
		}
		case 118: {
			intent.setClass(activity, NewThrowBallIndexActivity1.class);
			gotoThere = true;
			break;
		}
		case 119: {
			// Nothing shows when the intent has no plazagift; the popup is anchored to giftBtn.
			Intent noticeIntent = (Intent) msg.obj;
			final PlazaGift plazagift = (PlazaGift) noticeIntent
					.getSerializableExtra("plazagift");
			if (plazagift != null) {
				GiftPopupManager.getInstance().showGiftPopup(activity, activity.giftBtn, plazagift.getGiftInfo(),
						"OfflineMsgActivity", null);
			}
			break;
		}
		case 120:
			break;
		case 121:
			WalletInfo wGift = (WalletInfo) intent
					.getSerializableExtra("prop");

			// The prop extra is passed on unchanged to the detail page.
			Intent propIntent = new Intent(activity,
					PropsMyPropInfoDetailActivity.class);
			propIntent.putExtra("prop", wGift);
			activity.startActivityWithAnim(propIntent);
			EventTracker.onEvent(activity,"NOTICE_VIEW_PROPS_GIFT",null,null);
			break;

		case 122: {
			UserInfo user = (UserInfo) intent.getSerializableExtra("user");
			// Codes 122 and 124 both open the gift page for the user in the intent; they differ
			// only in the event they log.
			Intent i = new Intent(activity, GiftCategoryActivity.class);
			i.putExtra("user", user);
			activity.startActivityWithAnim(i);
			EventTracker.onEvent(activity,"NOTICE_PRESENT_GIFT_IN_RETURN",null,null);
			break;
		}

		case 123: {
			MedalActivity.start(activity, App.Session);
			break;
		}
		case 124: {
			UserInfo user = (UserInfo) intent.getSerializableExtra("user");
			Intent giftIntent = new Intent(activity, GiftCategoryActivity.class);
			giftIntent.putExtra("user", user);
			activity.startActivityWithAnim(giftIntent);
			EventTracker.onEvent(activity,"NOTICE_CLICK_SEND_BIRTHDAY_GIFT",null,null);
			break;
		}
		case 125: {
			// A fresh intent is used, so the notice's extras do not reach the mall.
			Intent mallIntent = new Intent();
			mallIntent.setClass(activity, PropsMallMainActivity.class);
			mallIntent.putExtra("first", false);
			activity.startActivityWithAnim(mallIntent);
			EventTracker.onEvent(activity,"NOTICE_CLICK_RECHARGE",null,null);
			break;
		}
		case 126: {
			Intent i = new Intent(activity, HallOfFameActivity.class);
			activity.startActivityWithAnim(i);
			break;
		}
		case 128: {
			String url = intent.getStringExtra("url");
			WebViewLauncher.getInstance().openUrlWithParams(activity, url, null);
			break;
		}
		case 129:
			// Mirrors 112 for tab 1 and the leave tab dot, but refreshes no list.
			if (MessageTabState.currentTab != 1) {
				MessageTabState.currentTab = 1;
				App.showLeaveTabDot = false;
			}
			break;
		// 130 shows pager page 1, 140 page 0.
		case 130:
			activity.viewPager.setCurrentItem(1);
			break;
		case 140:
			activity.viewPager.setCurrentItem(0);
			break;
		case 141: {
			String orgId = ((Intent) msg.obj).getStringExtra("id");
			Intent orgIntent = new Intent(activity, OrganizationDetailActivity.class);
			orgIntent.putExtra("id", orgId);
			activity.startActivityWithAnim(orgIntent);
			break;
		}
		case 143: {
			Intent vauthIntent = new Intent(activity, NewVauthActivity.class);
			activity.startActivityWithAnim(vauthIntent);
			break;
		}
		case 144: {
			Intent noticeIntent = (Intent) msg.obj;
			// The jid for sendMarryReply comes from the url extra.
			final String jid = noticeIntent.getStringExtra("url");
			final String text = noticeIntent.getStringExtra("text");
			final String to = noticeIntent.getStringExtra("to");
			String msgContent = "";
			try {
				// text is URL-decoded as UTF-8, so a%20b becomes a b; when decoding throws, a
				// missing or malformed text among the causes, the raw extra is used.
				msgContent = URLDecoder.decode(text, "UTF-8");
			} catch (Exception e) {
				msgContent = noticeIntent.getStringExtra("text");
			}
			activity.sendMarryReply(msgContent, jid,
					to);
			break;
		}
		case 147: {
			Intent noticeIntent = (Intent) msg.obj;
			final String msgLevel = noticeIntent.getStringExtra("level");
			final String taskTxt = noticeIntent.getStringExtra("title");
			// A missing or non-numeric level gives -1 and nothing opens. Level 5 opens
			// XmissionActivity with isXmission, while 3, for example, opens MissionListActivity.
			// Either page gets a RoomTask carrying the level as status and the title as nickname.
			int intLevel = NumberParser.parseIntOrDefault(msgLevel, -1);
			if (intLevel != -1) {
				// 启动列表页
				Intent missionIntent = null;
				if (intLevel == 5) {
					missionIntent = new Intent(activity,
							XmissionActivity.class);
					missionIntent.putExtra("isXmission", true);
				} else {
					missionIntent = new Intent(activity,
							MissionListActivity.class);
				}
				RoomTask roomTask = new RoomTask();
				roomTask.setStatus(intLevel);
				roomTask.setNickname(taskTxt);
				missionIntent.putExtra("info", roomTask);
				missionIntent.putExtra("isNormal", false);
				activity.startActivityWithAnim(missionIntent);
			}

			break;
		}
		case 149: {
			SystemServiceUtil.openAppMarket(activity);
			break;
		}
		case 201: {
			// Codes 201, 206 and 207 all retarget to PlazaSendActivity.
			intent.setClass(activity, PlazaSendActivity.class);
			gotoThere = true;
			break;
		}
		case 202:
			break;
		case 203: {
			intent.setClass(activity, SearchUserActivity.class);
			gotoThere = true;
			break;
		}
		case 204: {
			intent.setClass(activity, NewLookActivity.class);
			gotoThere = true;
			break;
		}
		case 205: {
			intent.setClass(activity, XieHouActivity.class);
			gotoThere = true;
			break;
		}
		case 206: {
			intent.setClass(activity, PlazaSendActivity.class);
			gotoThere = true;
			break;
		}
		case 207: {
			intent.setClass(activity, PlazaSendActivity.class);
			gotoThere = true;
			break;
		}
		case 208: {
			intent.setClass(activity, MasterAndApprenticeActivity.class);
			gotoThere = true;
			break;
		}
		case 297: {
			String intimateId = intent.getStringExtra("intimateId");
			activity.onGrabSuccess(intimateId);
			break;
		}
		case 298:
			break;
		case 299: {
			intent.setClass(activity, ShowCustomGiftDetailActivity.class);
			gotoThere = true;
			break;
		}
		case 300: {
			intent.setClass(activity, VoiceBroadCastSettingActivity.class);
			gotoThere = true;
			break;
		}
		case 301: {
			String jid = intent.getStringExtra("jid");
			String sex = intent.getStringExtra("sex");
			// jid must be present. For the user's own jid, the session's protect info is marked as
			// mine and the session goes along as u; gotoThere is set before the break, so the page
			// still starts.
			if (jid.equals(App.Session.getJid())) {
				intent.setClass(activity, MyProtectActivity.class);
				App.Session.getProtectInfo().setMine(true);
				intent.putExtra("u", App.Session);
				gotoThere = true;
				break;
			}
			// Anyone else's protectors are listed from the jid and sex extras.
			intent.setClass(activity, ProtectorListActivity.class);
			intent.putExtra("jid", jid);
			intent.putExtra("sex", sex);
			gotoThere = true;
			break;
		}
		case 302: {
			String jid = intent.getStringExtra("jid");
			intent.setClass(activity, EnableProtectActivity.class);
			intent.putExtra("isBuyProtect", true);
			intent.putExtra("jid", jid);
			gotoThere = true;
			break;
		}
		case 303: {
			String jid = intent.getStringExtra("jid");
			intent.setClass(activity, UpGreadeProtectActivity.class);
			intent.putExtra("jid", jid);
			gotoThere = true;
			break;
		}
		case 304: {
			intent.setClass(activity, MyProtectActivity.class);
			intent.putExtra("u", App.Session);
			intent.putExtra("isShowProtectOther", true);
			gotoThere = true;
			break;
		}
		case 305: {
			// 305 asks for the deletion without storing the id; 306 and 307 keep it in
			// activity.marryId first.
			String marryId = intent.getStringExtra("marryId");
			activity.requestDeleteAll(marryId);
			break;
		}
		case 306: {
			activity.marryId = intent.getStringExtra("marryId");
			activity.requestDeleteAll(activity.marryId);
			break;
		}
		case 307: {
			activity.marryId = intent.getStringExtra("marryId");
			activity.requestDeleteAll(activity.marryId);
			break;
		}
		case 308: {
			activity.marryId = intent.getStringExtra("marryId");
			String fromJid = intent.getStringExtra("fromJid");
			// Only messages from the one sender in fromJid are deleted for this marry id.
			ArrayList list = new ArrayList<>();
			list.add(new UserInfo(fromJid));
			activity.deleteMsgs(list, activity.marryId);
			break;
		}
		case 309: {
			String msgId = intent.getStringExtra("msgId");
			// A Message2 carrying only the id is enough to remove it from the store and the notice
			// list; the count is rechecked and the list refreshed after both removals, so the list
			// no longer shows it.
			Message2 message = new Message2();
			message.setId(msgId);
			App.sessionStore.deleteMessage(message.getId());
			activity.removeNoticeMsg(message);
			activity.checkNoticeCount();
			activity.refreshNoticeList();
			break;
		}
		case 311:
		// 311 and 312 share one path; the answer sent is whatever yes_or_no holds.
		case 312:
			activity.sendMarryAnswer(intent.getStringExtra("marryId"), intent.getStringExtra("yes_or_no"));
			break;
		case 314:
			break;
		case 315: {
			intent.setClass(activity, ChooiceCardActivity.class);
			gotoThere = true;
			break;
		}
		case 316: {
			intent.setClass(activity, RacetrackActivity.class);
			gotoThere = true;
			break;
		}
		case 318: {
			intent.setClass(activity, MyWallet.class);
			gotoThere = true;
			break;
		}
		case 322: {
			// The vendor extra is read from msg.obj directly and handed to the manager singleton.
			String vendor = ((Intent) msg.obj).getStringExtra("vendor");
			DianleManager.getInstance().handleDianle(vendor);
			break;
		}
		case 323: {
			String org = intent.getStringExtra("org");
			String action = intent.getStringExtra("action");
			// Logged out, nothing is sent. Logged in with org and action both set, loading shows
			// and an IQ with orgid and answer parameters goes out under
			// jabber:iq:organzations:rspinvite; if either is empty the method returns at once.
			if (App.checkLogin()) {
				if (!TextUtils.isEmpty(org) && !TextUtils.isEmpty(action)) {
					activity.showLoading();
					ArrayList list = new ArrayList<>();
					RequestParam orgParam = new RequestParam("orgid");
					orgParam.setValue(org);
					list.add(orgParam);
					RequestParam answerParam = new RequestParam("answer");
					answerParam.setValue(action);
					list.add(answerParam);
					PacketSender.send(PacketSender.buildIq(list,
							NamespaceModuleMap.getInstance().getModule("jabber:iq:organzations:rspinvite"),
							"jabber:iq:organzations:rspinvite"));
					break;
				}
				return;
			}
			break;
		}
		case 324: {
			String shareTxt = intent.getStringExtra("shareTxt");
			App.showShareDialog(activity, shareTxt, false);
			break;
		}
		case 325: {
			// Without a password the change-password page opens; with one, a dialog states a
			// password is already set and nothing opens.
			if (!App.hasPassword) {
				intent.setClass(activity, ChanagePwd.class);
				gotoThere = true;
				break;
			}
			CustomDialog dialog = CustomDialog.create(activity, false);
			dialog.setMessage(activity.getString(R.string.string_you_have_set_pwd));
			dialog.setTitle(activity.getString(R.string.home_dialog_title));
			dialog.show();
			break;
		}
		case 326: {
			intent.setClass(activity, NewTaskActivity.class);
			gotoThere = true;
			break;
		}
		case 327: {
			WalletInfo propInfo = (WalletInfo) intent.getSerializableExtra("prop");
			// The prop extra starts the buy flow directly, with no page started here.
			PropsBuyUtils.startBuyProp(activity, propInfo);
			break;
		}
		default:
			break;
		}
		// Only retargeting cases set gotoThere, and the intent started keeps the notice's original
		// extras plus any added above.
		if (gotoThere) {
			activity.startActivityWithAnim(intent);
		}
	}
}
