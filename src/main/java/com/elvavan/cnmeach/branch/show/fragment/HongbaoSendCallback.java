/*
 * Runs when the center button of the host's red-envelope dialog in UserOptFragment is pressed. If
 * the network is available and the show connection is up, it shows the loading indicator and asks
 * ShowRoomManager to send a bonus rain of type "jindou"; otherwise it does nothing.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.cnmeach.newpack.callback.SignalListener;

class HongbaoSendCallback implements SignalListener {

	final UserOptFragment owner;
	
	HongbaoSendCallback(UserOptFragment useroptfragment) {
		owner = useroptfragment;
	}

	@Override
	public void onSignal() {
		if (App.checkNetwork() && ShowConnectionManager.getInstance().isConnected()) {
			owner.activity.showLoading();
			ShowRoomManager.getInstance().sendBonusRain("jindou");
		}
	}
}
