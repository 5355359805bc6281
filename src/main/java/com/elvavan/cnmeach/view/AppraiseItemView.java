/*
 * Builds one appraisal row by inflating the appraise_item layout into itself and exposing the
 * username, time and avatar views as public fields for an adapter to fill.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

public class AppraiseItemView extends RelativeLayout{
	public TextView usernameText;
	public TextView timeText;
	public NetworkedCacheableImageView avatarImage;

	public AppraiseItemView(Context context,boolean isHost) {
		super(context);
		// Both branches inflate the same layout and look up the same three views, so the result is
		// the same whichever value isHost has.
		if(isHost){
			LayoutInflater.from(context).inflate(R.layout.appraise_item, this);
			usernameText = (TextView) findViewById(R.id.tv_username);
			timeText = (TextView) findViewById(R.id.tv_time);
			avatarImage = (NetworkedCacheableImageView) findViewById(R.id.tv_avatar);
		}else{
			LayoutInflater.from(context).inflate(R.layout.appraise_item, this);
			usernameText = (TextView) findViewById(R.id.tv_username);
			timeText = (TextView) findViewById(R.id.tv_time);
			avatarImage = (NetworkedCacheableImageView) findViewById(R.id.tv_avatar);
		}
	}

}
