/*
 * Click handler for a buy button: it posts a message with what set to 1001 and the row's RankInfo
 * as obj to the adapter's handler, which does the rest.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Message;
import android.view.View;

class BuyClickListener implements View.OnClickListener {

	final ExpansionListAdapter adapter;
	final net.dalrira.RankInfo item;
	BuyClickListener(ExpansionListAdapter adapter,net.dalrira.RankInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Message msg = adapter.handler.obtainMessage();
		msg.what = 1001;
		msg.obj = item;
		adapter.handler.sendMessage(msg);
	}
	
}
