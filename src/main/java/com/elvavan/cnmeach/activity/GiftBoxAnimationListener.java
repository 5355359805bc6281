/*
 * Chains the gift-box opening sequence. When the box animation ends, it swaps the box image and
 * shows icon2 with the gift artwork taken from the gifts directory. It then starts the
 * receive_gift_rise animation with a DialogLaunchListener attached and posts a delayed message to
 * the activity's handler. The new animation is stored in the activity's shared animation field,
 * replacing the one that just ended.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.duimianduixiang.R;

/**
 * 礼物盒动画监听器类
 * 继承AnimationListenerAdapter，用于处理礼物盒动画的完成回调。
 * 主要功能：
 * 1. 监听动画完成事件
 * 2. 启动礼物图标上升动画
 * 3. 设置动画完成后的监听器
 */
class GiftBoxAnimationListener extends AnimationListenerAdapter {
	final AnimationActivity animationPage;

	GiftBoxAnimationListener(AnimationActivity activity) {
		super();
		animationPage = activity;
	}

	/**
	 * 动画完成回调方法
	 * 当礼物盒动画完成后触发此方法。
	 * 主要功能：
	 * 1. 加载礼物图标上升动画并显示礼物图标
	 * 2. 设置动画完成后的监听器
	 * 3. 启动礼物图标上升动画
	 * 4. 延迟500ms发送消息
	 * @param animation 动画对象
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		animationPage.animation = AnimationUtils
				.loadAnimation(animationPage, R.anim.receive_gift_rise);
		animationPage.findViewById(R.id.box).setBackgroundResource(R.drawable.box1);
		animationPage.findViewById(R.id.icon2).setVisibility(View.VISIBLE);
		// If the icon name is empty, or getFileUrlPath returns null, icon2's background is left
		// unchanged.
		if (animationPage.dialog.getGift().getIconName().length() > 0) {
			String str = App.getFileUrlPath(App.giftsDir,
					animationPage.dialog.getGift().getIconName());
			if (str != null) {
				animationPage.findViewById(R.id.icon2).setBackgroundDrawable(
						new BitmapDrawable(BitmapLoader.decodeFile(str, 1)));
			}
		}
		animationPage.animation
				.setAnimationListener(new DialogLaunchListener(this));
		animationPage.findViewById(R.id.icon2).startAnimation(
				animationPage.animation);
		// Message 0 is posted 500 ms after the rise animation starts, independently of that
		// animation's end callback.
		animationPage.handler.sendEmptyMessageDelayed(0, 500);
	}
}
