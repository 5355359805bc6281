/*
 * Wraps a mission tile: the constructor inflates its layout into this frame and caches the icon,
 * title and indicator views for the setters to update. One indicator view serves two looks, a lock
 * image from showLock or a text label on a red-drop background from showLockLabel, and hideLock
 * removes it from layout with GONE.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class MissionInfoWidget extends FrameLayout{
	private ImageView missionIcon;
	private TextView lockIndicator;
	private TextView missionTitle;
	public MissionInfoWidget(Context context) {
		super(context);
		App.layoutInflater.inflate(R.layout.new_mission_info_widget, this);
		missionIcon = (ImageView) findViewById(R.id.mission_icon);
		lockIndicator = (TextView) findViewById(R.id.lock_indicator);
		missionTitle = (TextView) findViewById(R.id.mission_title);
	}
	public void setIconDrawable(BitmapDrawable drawable){
		missionIcon.setBackgroundDrawable(drawable);
	}
	public void setMissionTitle(String title){
		missionTitle.setText(title);
	}
	/**
	 * Only the background changes here, so text set earlier by showLockLabel stays on the view.
	 */
	public void showLock(){
		lockIndicator.setBackgroundResource(R.drawable.task_icon_lock);
		lockIndicator.setVisibility(View.VISIBLE);
	}
	public void hideLock(){
		lockIndicator.setVisibility(View.GONE);
	}
	public void showLockLabel(String lockText){
		lockIndicator.setText(lockText);
		lockIndicator.setBackgroundResource(R.drawable.news_reddrop_b);
		lockIndicator.setVisibility(View.VISIBLE);
	}
}
