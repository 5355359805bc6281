/*
 * Shows a full-screen overlay whose dark highlight image is placed from offsets and sizes stored
 * on App. onCreate builds the view and then saves false for two organization-guide preference
 * keys. A pre-draw listener receives the content view, the image and its layout params. A click
 * listener on the main layout closes the screen.
 */
package com.elvavan.cnmeach.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.ScreenOffsetHelper;
import com.elvavan.duimianduixiang.R;

public class GuildCreateOrganizationActivity extends BaseActivity {

	private final String logTag = "GuildCreateOrganizationActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		App.preferences.edit().putBoolean(getResources().getString(R.string.sp_key_organization_create), false).commit();
		App.preferences.edit().putBoolean(getResources().getString(R.string.sp_key_organization_create_come), false).commit();
	}
	
	private void initView() {
		View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.guild_organization_create, null);
		ImageView darkImageView = (ImageView) contentView.findViewById(R.id.darkImage);
		FrameLayout.LayoutParams darkImageLayout = (FrameLayout.LayoutParams) darkImageView.getLayoutParams();
		// The top margin is App.unusedCounterX, minus the status bar height, minus a third of
		// App.unusedIntBa (integer division). For example, 400 - 50 - 90/3 gives 320.
		darkImageLayout.topMargin = App.unusedCounterX - ScreenOffsetHelper.getInstance(this).statusBarHeight - App.unusedIntBa / 3;
		darkImageLayout.leftMargin = App.unusedCounterW;
		// The right margin is the screen width less App.unusedCounterZ and less 10dp converted to
		// pixels.
		darkImageLayout.rightMargin = App.screenWidth - App.unusedCounterZ - dpToPx(this , 10);
		
		darkImageLayout.height = App.unusedCounterY;
		darkImageLayout.gravity = Gravity.CENTER_HORIZONTAL;
		darkImageView.setLayoutParams(darkImageLayout);
		darkImageView.setVisibility(View.VISIBLE);
		// The pre-draw listener runs before the image is next drawn, after the margins above have
		// been applied.
		ViewTreeObserver vto = darkImageView.getViewTreeObserver(); 
		vto.addOnPreDrawListener(new GuildCreateOrganizationPreDrawListener(this, contentView, darkImageLayout, darkImageView));
		contentView.findViewById(R.id.guild_main_layout).setOnClickListener(new GuildCreateOrganizationCloseListener(this));
		setContentView(contentView);
	}
	
	/**
	 * Adding 0.5 before the int cast rounds positive results to the nearest pixel. At density
	 * 2.75, 10dp gives 27.5 + 0.5 = 28. Zero returns 0 early.
	 */
	private static int dpToPx(Context context, float f) {
		if (f == 0 )	return 0;
		return (int) (context.getResources().getDisplayMetrics().density * f + 0.5f);
	}

}
