/*
 * Cleans up after an animation that covers up to three views. When it ends, animations are cleared
 * from the first two views and both are set to GONE. The third view's animation is cleared if one
 * was given. AnimationEffects.hideView then runs on the first view, the image cache's
 * "NewFriendInfo" tag is made inactive, and a PLAZA_ANIMATION_END request is posted on the default
 * EventBus.
 */
package com.elvavan.cnmeach.newpack.util.animation;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.elvavan.cnmeach.App;
import de.greenrobot.event.EventBus;
import net.calnovan.EventType;

final class HideTwoViewsAnimationListener implements Animation.AnimationListener {
	final View view;
	final View secondView;
	final View thirdView;
	final Context context;
	
	HideTwoViewsAnimationListener(View view, View secondView, View thirdView, Context context) {
		this.view = view;
		this.secondView = secondView;
		this.thirdView = thirdView;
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
		secondView.clearAnimation();
		view.setVisibility(View.GONE);
		secondView.setVisibility(View.GONE);
		// The third view may be null; it is only cleared, never hidden.
		if(thirdView != null) {
			thirdView.clearAnimation();
		}
		AnimationEffects.hideView(view);
		App.fromContext(context).getImageCache().setTagActive(false, "NewFriendInfo");
		EventBus.getDefault().post(
				new net.calnovan.RequestInfo(EventType.PLAZA_ANIMATION_END));
	}
}
