/*
 * Holds the views of one subscription row so SubscribeNoticeAdapter2 finds them once and reuses
 * them through the row's tag.
 */
package com.elvavan.cnmeach.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

class SubscribeViewHolder {
	final SubscribeNoticeAdapter2 adapter;
	LinearLayout layout;
	TextView priceText;
	TextView timeText;
	Button button;
	SubscribeViewHolder(SubscribeNoticeAdapter2 subscribeNoticeAdapter2) {
		adapter = subscribeNoticeAdapter2;
	}
}
