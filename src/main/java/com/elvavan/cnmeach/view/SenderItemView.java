/*
 * Inflates the sender row layout into itself with the context's LayoutInflater rather than the
 * shared App inflater the other rows use. It keeps public references to the username, time, flower
 * count, avatar and icon frame views for a list adapter to fill.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

/**
 * 送花发送者列表单条项目
 */
public class SenderItemView extends RelativeLayout {
	public TextView usernameText;
	public TextView timeText;
	public TextView flowerCountText;
	public NetworkedCacheableImageView avatarImage;
	public FrameLayout iconLayout;

	public SenderItemView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.sender_item, this);
		usernameText = (TextView) findViewById(R.id.tv_username);
		timeText = (TextView) findViewById(R.id.tv_time);
		flowerCountText = (TextView) findViewById(R.id.tv_flower_count);
		avatarImage = (NetworkedCacheableImageView) findViewById(R.id.tv_avatar);
		iconLayout = (FrameLayout) findViewById(R.id.icon_layout);
	}

}
