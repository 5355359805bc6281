/*
 * Holds one chat row's views so the list and ShowVoicePlayer can update them directly.
 * ShowVoicePlayer finds a holder by the message's userId, toggles voiceProgress, animates
 * voiceIcon (whose background it casts to AnimationDrawable) and writes durationText.
 */
package com.elvavan.cnmeach.branch.show.chatlist;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

/**
 * ListView Item控件引用
 */
public class ViewHolder {
	
	final ChatListView2 adapter;

	public ViewHolder(ChatListView2 a) {
		adapter = a;
	}
	
	/**
	 * 自定义头像显示
	 */
	public ImageView avatarImage;
	/**
	 * 左右气泡
	 */
	public LinearLayout container;
	/** 语音和图片展示视图 */
	public LinearLayout pictureLayout;
	/** 语音布局 */
	public RelativeLayout voiceLayout;
	/**
	 * 用户名
	 */
	public TextView nameText;
	/** 图标闪烁 */
	public ImageView voiceIcon;
	/** 图片展示 */
	public NetworkedCacheableImageView pictureView;
	/** 语音播放时长 */
	public TextView durationText;
	/** 播放进度条（加载时展示，缓冲完成后隐藏） */
	public ProgressBar voiceProgress;
	/** 语音相框 */
	public FrameLayout frame;
	/** 消息时间 */
	public TextView timeText;
	/** 图片加载占位图 */
	public ImageView picMark;

}
