/*
 * onCreate queues five runnables on one Handler at 200, 400, 600, 800 and 1000 ms, and the last
 * one calls showKiss. showKiss queues two view tasks at 0 and 300 ms, adds a heart view at 600 ms,
 * and starts a fade of the container whose end goes to SendKissAnimatorListener.
 */
package com.elvavan.cnmeach.liaoba;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.duimianduixiang.R;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * The full-screen kiss sent in a chat bar: four pictures appear one after the other, then the two
 * kiss pictures and a flying heart; the whole screen fades out and closes itself.
 */
public class SendKissAnimateActivity extends Activity {

	FrameLayout animContainer;
	View firstView;
	View secondView;
	View thirdView;
	View fourthView;
	View firstAnimView;
	View secondAnimView;
	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.send_kiss_animate_layout);
		animContainer = (FrameLayout) findViewById(R.id.kiss_anim_container);
		firstView = findViewById(R.id.kiss_first_view);
		secondView = findViewById(R.id.kiss_second_view);
		thirdView = findViewById(R.id.kiss_third_view);
		fourthView = findViewById(R.id.kiss_fourth_view);
		firstAnimView = findViewById(R.id.kiss_first_anim_view);
		secondAnimView = findViewById(R.id.kiss_second_anim_view);
		handler.postDelayed(new ShowFirstViewRunnable(this), 200);
		handler.postDelayed(new ShowSecondViewRunnable(this), 400);
		handler.postDelayed(new ShowThirdViewRunnable(this), 600);
		handler.postDelayed(new ShowFourthViewRunnable(this), 800);
		handler.postDelayed(new ShowKissRunnable(this), 1000);
	}

	@Override
	protected void onDestroy() {
		// Clearing every queued runnable keeps pending steps from touching views after the screen
		// is destroyed.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	void showKiss() {
		handler.post(new SendKissShowViewTask(this));
		handler.postDelayed(new SendKissShowViewTwoTask(this), 300);
		ImageView heart = new ImageView(this);
		// The heart reuses the first anim view's drawable, which requires that view to be an
		// ImageView.
		heart.setImageDrawable(((ImageView) firstAnimView).getDrawable());
		handler.postDelayed(new AddImageViewTask(this, heart), 600);
		ObjectAnimator fade = ObjectAnimator.ofFloat(animContainer, "alpha", 1f, 0f);
		// The 1500 ms delay plus the 800 ms duration, counted from showKiss at about 1000 ms, puts
		// the fade between roughly 2500 and 3300 ms after creation.
		fade.setStartDelay(1500);
		fade.setDuration(800);
		fade.addListener(new SendKissAnimatorListener(this));
		fade.start();
	}
}
