/*
 * A RelativeLayout that inflates its layout into itself and exposes the VideoView and the
 * play-state image as public fields for callers to drive. Each of the three constructors runs the
 * same initView, so the children exist however the view is created.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.elvavan.duimianduixiang.R;

public class MyVideoView extends RelativeLayout {

	public VideoView videoView;
	public ImageView playState;
	private LayoutInflater inflater;
	public MyVideoView(Context context) {
		super(context);
		initView(context);
	}

	public MyVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	public MyVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context){
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the inflated children directly to this layout.
		inflater.inflate(R.layout.my_video_view, this);
		videoView = (VideoView) findViewById(R.id.videoView);
		playState = (ImageView) findViewById(R.id.play_state);
	}
	
	

}
