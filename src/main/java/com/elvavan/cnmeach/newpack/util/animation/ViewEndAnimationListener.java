/*
 * When the animation ends, clears and hides the view, calls AnimationEffects.hideView, makes the
 * "NewFriendInfo" image-cache tag inactive and posts PLAZA_ANIMATION_END on the default EventBus.
 * Start and repeat events do nothing.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;
import de.greenrobot.event.EventBus;
import net.calnovan.EventType;

final class ViewEndAnimationListener implements Animation.AnimationListener {
	final View view;
	final Context context;
	
	ViewEndAnimationListener(View view, Context context) {
		this.view = view;
		this.context = context;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
		view.setVisibility(View.GONE);
		AnimationEffects.hideView(view);
		App.fromContext(context).getImageCache().setTagActive(false, "NewFriendInfo");
		EventBus.getDefault().post(
				new net.calnovan.RequestInfo(EventType.PLAZA_ANIMATION_END));
	}
}
