/*
 * Acts on clicks from the trend list that arrive as messages carrying an Intent. For what 101, it
 * fills that Intent to open the user's own profile or a friend's profile and starts it. For what
 * 119, it shows a popup for the gift in the Intent. Other what values do nothing.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.newpack.model.PlazaGift;

import net.dalrira.UserInfo2;

class TrendClickHandler extends Handler {
	final NewThrowBallIndexActivity1	activity;

	TrendClickHandler(NewThrowBallIndexActivity1 activity) {

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// msg.obj must be an Intent for cases 101 and 119; both read extras from it.
		Intent i = null;
		if (msg.obj != null) {
			i = (Intent) msg.obj;
		}
		boolean goIn = false;
		switch (msg.what) {
			case 101 : {
				goIn = true;
				String sjid = i.getStringExtra("jid");
				// A jid equal to the session's jid opens the user's own profile; any other jid
				// opens a friend profile built from that jid alone.
				if (sjid.equals(App.Session.getJid())) {
					i.setClass(activity,
							NewPersonInfo.class);
				}
				else {
					UserInfo2 user = new UserInfo2();
					user.setJid(sjid);
					i.putExtra("user", user);
					i.setClass(activity,
							NewFriendInfo.class);
				}
				break;
			}
			// goIn stays false here, so this case only shows the popup and starts no activity.
			case 119 : {
				PlazaGift plazaGift = (PlazaGift) i.getSerializableExtra("plazagift");
				activity.showPopup(plazaGift);
				break;
			}
		}
		// Only case 101 reaches this, using the Intent it adjusted.
		if (goIn) {
			activity.startActivityWithAnim(i);
		}
	}
}
