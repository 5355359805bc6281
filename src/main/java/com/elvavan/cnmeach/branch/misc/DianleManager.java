/*
 * Lazily creates one shared instance whose handleDianle only tests the source against "dianle" and
 * whether ActivityTracker reports a current activity.
 */
package com.elvavan.cnmeach.branch.misc;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.context.ActivityTracker;

public class DianleManager {
	private static DianleManager instance;
	
	public static DianleManager getInstance() {
		if (instance == null) {
			instance = new DianleManager();
		}
		return instance;
	}
	
	public void handleDianle(String from) {
		if (!TextUtils.isEmpty(from) && ActivityTracker.getInstance().getCurrentActivity() != null && "dianle".equals(from)) {
			// 目前不做处理
		} 
	}
}
