/*
 * Opens PropsBuyPropActivity with a WalletInfo extra named "prop". The prop is given directly,
 * looked up by the VIP category and a name, or looked up by the SUBSCRIBE category through
 * App.sessionStore. Each method starts nothing when the prop is null or not found.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.PropsBuyPropActivity;

import net.dalrira.WalletInfo;

public class PropsBuyUtils {
	public static void startBuyProp(BaseActivity act, WalletInfo prop) {
		Intent intent = new Intent(act, PropsBuyPropActivity.class);
		if (prop != null) {
			intent.putExtra("prop", prop);
			act.startActivityWithAnim(intent);
		}

	}

	public static void startBuyPropByKey(BaseActivity act,String propName) {
		Intent intent = new Intent(act, PropsBuyPropActivity.class);
		if (act != null && propName != null) {
			// The category is fixed to "VIP", and propName picks the prop within it.
			WalletInfo prop = App.sessionStore.findPropByCategoryAndName("VIP", propName);
			
			if (prop != null) {
				intent.putExtra("prop", prop);
				act.startActivityWithAnim(intent);
			}
		}
	}

	public static void startSubscribeProp(BaseActivity act) {
		Intent intent = new Intent(act, PropsBuyPropActivity.class);
		if (act != null && "SUBSCRIBE" != null) {
			// No name is passed, so the store decides which SUBSCRIBE prop comes back.
			WalletInfo prop = App.sessionStore.findPropByCategory("SUBSCRIBE");

			if (prop != null) {
				intent.putExtra("prop", prop);
				act.startActivityWithAnim(intent);
			}
		}
	}

}
