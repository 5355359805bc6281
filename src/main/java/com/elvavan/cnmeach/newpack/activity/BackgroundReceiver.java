/*
 * Handles server broadcasts for the recommended-background screen of a profile page, working
 * directly on the activity's fields. Every received intent first hides the loading indicator. A
 * purchase result marks the bought item selected in backgroundList, stores its url as the current
 * background and hands it to the adapter, then shows a toast for known error codes. A share-text
 * result stores the text on both the activity and its adapter.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import net.dalrira.BuyBackgroundResult;
import net.dalrira.NotifyActions;
import net.dalrira.SettingItem;

/**
 * 个人主页背景设置接收服务器的消息.
 */
class BackgroundReceiver extends BroadcastReceiver {

	final PersonPageRecommendedBackgroudActivity activity;

	/**
	 * Instantiates a new background receiver.
	 *
	 * @param activity
	 *            the activity
	 */
	BackgroundReceiver(PersonPageRecommendedBackgroudActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		activity.hideLoading();
		if (action.equals(NotifyActions.downloadIconSuccess)) {
		} else if (action
				.equals(NotifyActions.notifyBuyPersonRecommendBackgroundSuccess)) {
			Bundle data = intent.getBundleExtra("data");
			BuyBackgroundResult desp = (BuyBackgroundResult) data
					.getSerializable("buyBackground");
			int id = desp.getId();
			int groupId = desp.getGroupId();
			int code = desp.getCode();

			String url = null;
			// Only a positive id and group id with code 0 count as a purchase: id 5, group 3, code
			// 0 enters this block, while code 801 goes straight to the toasts below.
			if (id > 0 && groupId > 0 && code == 0) {
				// 用户购买成功
				for (int i = 0; i < activity.backgroundList.size(); ++i) {
					// The bought id is matched against each item's version, and the break keeps
					// only the first match.
					if (id == ((SettingItem) activity.backgroundList.get(i)).getVersion()) {
						// 找到那个背景图片了.
						url = App.getFileId(((SettingItem) activity.backgroundList
								.get(i)).getUrl());
						((SettingItem) activity.backgroundList.get(i)).setSelected(true);
						break;
					}
				}
				if (activity.adapter != null) {
					// 将返回来的背景图片设置好...
					if (!TextUtils.isEmpty(url)) {
						activity.currentBackground = url;
					}
					// Still called when no item matched, with a null url, while currentBackground
					// keeps its old value.
					activity.adapter.setCurrentBackground(url, true);
				}
			}
			switch (code) {
			case 801:
				Toast.makeText(activity,
						activity.getString(R.string.string_do_not_buy_again),
						Toast.LENGTH_SHORT).show();
				break;
			case 802:
				Toast.makeText(activity,
						activity.getString(R.string.string_no_this_background),
						Toast.LENGTH_SHORT).show();
				break;
			case 822:
				Toast.makeText(activity,
						activity.getString(R.string.string_silver_deficiency),
						Toast.LENGTH_SHORT).show();
				break;
				
			default:
				break;
			}
		} else if (action.equals(NotifyActions.notifyGetTaskShareTextResult)) {
			// A missing code extra defaults to 0, which counts as success.
			int code = intent.getIntExtra("code", 0);
			if (code == 0) {
				LogUtil.trace("成功拿到分享的文案咯");
				activity.shareText = intent.getStringExtra("text");
				if (activity.adapter != null) {
					activity.adapter.shareText = activity.shareText;
				}
			}
		}
	}
}
