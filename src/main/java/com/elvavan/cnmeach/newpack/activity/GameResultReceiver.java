/*
 * Turns plaza publish result broadcasts into centered toasts for the game animation screen. On
 * success with an id, it picks the text from the jindou and cost extras, then resets the run image
 * and replays its down animation. On failure, it maps the code extra to a message and finishes the
 * activity.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

class GameResultReceiver extends BroadcastReceiver{
	final GameGIfRunActivity activity;
	GameResultReceiver(GameGIfRunActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action are ignored.
		if(null != intent ) {			 
			String action = intent.getAction();
			if( action.equals(NotifyActions.actionPlazaPublish)){
				boolean suc = intent.getBooleanExtra("isSuc", false);

				if (suc) {
					String id = intent.getStringExtra("id");
					String cost = intent.getStringExtra("cost");
					String consume = intent.getStringExtra("jindou");
					// A success that has no id shows nothing and keeps the screen open.
					if (id != null) {
						String toastText = activity.getString(R.string.string_plaza_send_success);
						// With an empty jindou value the success text is shown unformatted. When
						// cost is "0" the free-send text replaces it. Otherwise the consume tip,
						// filled with the amount, is formatted into the success text.
						if (!StringUtils.isEmpty(consume)) {
							if (cost.equals("0")) {
								toastText = activity.getString(R.string.string_email_send_suceess);
							} else {
								toastText = String
										.format(toastText, String.format(
												activity.getString(R.string.string_plaza_send_consume_gold_tip),
												consume));
							}
						}
						ToastUtil.getInstance().showCenterToast(
								toastText);
						activity.runGigImageView.reset();
						activity.runDownAnimation(activity.runGigImageView);
					}

				} else {
					// Codes 610 and 612 show the same message. An unknown or missing code falls
					// back to the general send-fail text.
					String failCode = intent.getStringExtra("code");
					if (failCode != null) {
						if (failCode.equals("601")) {
							ToastUtil.getInstance().showCenterToast(
									activity.getString(R.string.string_plaza_sendfail_shutup));
						} else if (failCode.equals("605")) {
							ToastUtil.getInstance().showCenterToast(
									activity.getString(R.string.string_plaza_send_notenough_gold));
						} else if (failCode.equals("610")) {
							ToastUtil.getInstance().showCenterToast(
									activity.getString(R.string.string_email_send_error2));
						} else if (failCode.equals("611")) {
							ToastUtil.getInstance().showCenterToast(
									activity.getString(R.string.string_organization_relieve_tip));
						} else if (failCode.equals("612")) {
							ToastUtil.getInstance().showCenterToast(
									activity.getString(R.string.string_email_send_error2));
						} else if (failCode.equals("615")) {
							ToastUtil.getInstance()
									.showCenterToast(
											activity.getString(R.string.string_post_tweet_fail_for_615));
							activity.finish();
						} else {
							ToastUtil.getInstance().showCenterToast(
									activity.getString(R.string.string_plaza_send_fail));
						}
					} else {
						ToastUtil.getInstance().showCenterToast(
								activity.getString(R.string.string_plaza_send_fail));
					}
					// Every failure path reaches this call, so the screen closes after any failed
					// publish.
					activity.finish();
				}
			}
		}
	}
}
