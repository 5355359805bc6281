/*
 * Handler that turns messages from a MeachlifeItem into actions on that item's activity. Each
 * message carries its arguments as extras on an Intent in msg.obj, and msg.what chooses the
 * action. The actions are opening a web page, opening a profile, attaching gift audio, and opening
 * a prop or gift screen.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.cnmeach.newpack.activity.PropsMyPropInfoDetailActivity;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;

import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;

class MeachlifeMessageHandler extends Handler {
	final MeachlifeItem item;

	MeachlifeMessageHandler(MeachlifeItem item) {
		this.item = item;
	}

	public void handleMessage(Message msg) {

		// only messages that set this forward the intent to the activity
		boolean needCallbackActivity = false;
		// Stays null when msg.obj is null, yet every non-empty case below reads it, so those codes
		// need an Intent in msg.obj.
		Intent data = null;

		if (msg.obj != null) {
			data = (Intent) msg.obj;
		}

		switch (msg.what) {
		case 100:
			String url = data.getStringExtra("url");
			// The token flag defaults to false here, while case 103 always passes true.
			boolean isNeedToken = data.getBooleanExtra("isNeedToken", false);
			WebViewLauncher.getInstance()
					.openTitledUrl(item.activity, null, url, isNeedToken);
			break;
		case 101:
			String jid = data.getStringExtra("jid");
			// The user's own jid opens the own-profile screen. Any other jid is wrapped in a new
			// UserInfo2 and sent to the friend screen.
			if (jid.equals(App.Session.getJid())) {
				data.setClass(item.activity, NewPersonInfo.class);
			} else {
				UserInfo2 user = new UserInfo2();
				user.setJid(jid);
				data.putExtra("user", user);
				data.setClass(item.activity, NewFriendInfo.class);
			}
			// Rather than building a new Intent, the incoming one is retargeted with its extras
			// intact and started after the switch.
			needCallbackActivity = true;
			break;
		case 103:
			String pageUrl = data.getStringExtra("url");
			String title = data.getStringExtra("title");
			WebViewLauncher.getInstance()
					.openTitledUrl(item.activity, title, pageUrl, true);
			break;
		// Codes 104, 112 and 120 are accepted and ignored.
		case 104:
			break;
		case 112:
			break;
		case 114:
			data.setClass(item.activity, NewPersonInfo.class);
			needCallbackActivity = true;
			break;
		case 119:
			PlazaGift mPlazaGift = (PlazaGift) ((Intent) msg.obj)
					.getSerializableExtra("plazagift");

			item.attachAudio(mPlazaGift);
			break;
		case 120:
			break;
		case 121:
			WalletInfo propItem = (WalletInfo) data
					.getSerializableExtra("prop");
			Intent i = new Intent(item.activity,
					PropsMyPropInfoDetailActivity.class);
			i.putExtra("prop", propItem);
			item.activity.startActivityWithAnim(i);
			break;
		case 122:
			UserInfo2 user = (UserInfo2) data.getSerializableExtra("user");
			Intent gift = new Intent(item.activity, GiftCategoryActivity.class);
			gift.putExtra("user", user);
			item.activity.startActivityWithAnim(gift);
			break;
		}

		if (needCallbackActivity) {
			item.activity.startActivityWithAnim(data);
		}
	}
}
