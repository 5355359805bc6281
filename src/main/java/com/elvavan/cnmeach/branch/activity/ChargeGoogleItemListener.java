/*
 * Maps a clicked table row position to the Integer at that index of payTypes and hands it to
 * handleChannelChoice.
 */
package com.elvavan.cnmeach.branch.activity;

import com.caltenor.view.tableview.TableItemListener;

class ChargeGoogleItemListener implements TableItemListener {
	final ChargeGoogleConfirmActivity activity;

	ChargeGoogleItemListener(ChargeGoogleConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int pos) {
		activity.handleChannelChoice((Integer) activity.payTypes.get(pos));
	}
}
