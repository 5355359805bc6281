package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.OnPhotoTapListener;
import com.elvavan.cnmeach.newpack.view.ALViewPager;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import net.dalrira.NotifyActions;

/**
 * 发送图片之前的预览界面
 */
public class SendPhotoActivity extends BaseActivity implements View.OnClickListener, OnPhotoTapListener {

	private Button leftButton, cancelButton, confirmButton;
	private ALViewPager viewPager;
	private String filePath;
	private RelativeLayout titleBar;
	private LinearLayout bottomLayout;
	private int currentPosition;
	ImageLoader imageLoader;
	/**
	 * Set to false in initImageLoader before it is read, so the options built there always disable
	 * memory and disk caching.
	 */
	boolean cacheEnabled = false;
	DisplayImageOptions displayOptions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.i("test", "SendPhotoActivity");
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "SendPhotoActivity");
		this.setContentLayout(R.layout.activity_send_photo);

		this.setSwipeEnabled(false);

		// initImageLoader has to run before initViews, because it reads filePath, which initViews
		// uses to build the page path.
		initImageLoader();
        initViews();

		// On recreation the saved position is restored; otherwise the pager starts at 0.
		if (savedInstanceState != null) {
			currentPosition = savedInstanceState.getInt("STATE_POSITION");
		}

		viewPager.setCurrentItem(currentPosition);
	}
	
	private void initImageLoader(){
		filePath = this.getIntent().getStringExtra("file_path");
		cacheEnabled = false;
		imageLoader = ImageLoader.getInstance();
		// Initializes the shared ImageLoader singleton with default settings for this context.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		if (cacheEnabled) {
			displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
		} else {
			displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(false).bitmapConfig(Bitmap.Config.ARGB_8888).build();
		}
	}
	
	private void initViews() {
		String[] paths = new String[]{"file://" + filePath};
		viewPager = (ALViewPager) findViewById(R.id.pager);
		SendPhotoPagerAdapter pagerAdapter = new SendPhotoPagerAdapter(this, getSupportFragmentManager(), paths);
		viewPager.setAdapter(pagerAdapter);
		leftButton = (Button) findViewById(R.id.button_left);
		cancelButton = (Button) findViewById(R.id.btn_left);
		confirmButton = (Button) findViewById(R.id.btn_right);
		leftButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		titleBar = (RelativeLayout) findViewById(R.id.base_title_bar);
		bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the current page under the key read back in onCreate.
		outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
	}

	/**
	 * Tracks whether the bars are currently slid out, so each tap toggles between the hide and
	 * show animations.
	 */
	private boolean barsHidden = false;

	private void toggleBars() {
		if (!barsHidden) {
			// A -1.0 self-relative Y offset moves the title up by its own height, and the bottom
			// bar moves down by +1.0. fillAfter keeps both at their end positions, since the
			// animation does not move the views themselves.
			TranslateAnimation titleHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, -1.0f);
			TranslateAnimation buttomHideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f);
			titleHideAnimation.setInterpolator(new AccelerateInterpolator());
			buttomHideAnimation.setInterpolator(new AccelerateInterpolator());

			titleHideAnimation.setDuration(300);
			buttomHideAnimation.setDuration(300);
			titleHideAnimation.setFillAfter(true);
			buttomHideAnimation.setFillAfter(true);

			titleBar.startAnimation(titleHideAnimation);
			bottomLayout.startAnimation(buttomHideAnimation);
		} else {
			TranslateAnimation titleShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			TranslateAnimation buttomShowAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			titleShowAnimation.setInterpolator(new AccelerateInterpolator());
			buttomShowAnimation.setInterpolator(new AccelerateInterpolator());

			titleShowAnimation.setDuration(300);
			buttomShowAnimation.setDuration(300);
			titleShowAnimation.setFillAfter(true);
			buttomShowAnimation.setFillAfter(true);

			titleBar.startAnimation(titleShowAnimation);
			bottomLayout.startAnimation(buttomShowAnimation);
		}

		// The flag is flipped after both animations start, so the next tap plays the reverse pair.
		barsHidden = !barsHidden;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_left:
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			Intent intent = new Intent(NotifyActions.notifyToUploadPhoto);
			intent.putExtra("file_path", filePath);
			sendBroadcast(intent);
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onPhotoTap() {
		toggleBars();
	}
}
