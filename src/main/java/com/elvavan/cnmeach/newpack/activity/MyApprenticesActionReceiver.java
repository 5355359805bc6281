/*
 * Routes MyApprenticesActivity broadcasts by action, passing the whole intent along. The
 * apprentice list result goes to handlePhotoResult, the fire result to handleGalleryResult and the
 * graduate result to handleCropResult.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.dalrira.NotifyActions;

class MyApprenticesActionReceiver extends BroadcastReceiver {
	final MyApprenticesActivity activity;

	MyApprenticesActionReceiver(final MyApprenticesActivity activity2) {
		super();
		this.activity = activity2;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			// An action that matches none of the three checks is ignored.
			String action = intent.getAction();

			if (action.equals(NotifyActions.notifyGetMyApprenticeList)) {

				activity.handlePhotoResult(intent);

			} else if (action.equals(NotifyActions.notifyFireApprenticeResult)) {

				activity.handleGalleryResult(intent);

			} else if (action
					.equals(NotifyActions.notifyApprenticeToGraduateResult)) {
				activity.handleCropResult(intent);
			}
		}
	}
}
