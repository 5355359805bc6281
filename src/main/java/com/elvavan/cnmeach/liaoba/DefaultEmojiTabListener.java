/*
 * Selects the built-in emoji tab of the panel that ChatBarClickListener builds: it marks the
 * default button and icon pressed and the server ones plain, then has the activity fill
 * faceItemLayout.
 */
package com.elvavan.cnmeach.liaoba;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.duimianduixiang.R;

class DefaultEmojiTabListener implements View.OnClickListener {

	/**
	 * The views belong to one panel opening, so each rebuild of the panel creates a new listener
	 * with fresh references.
	 */
	final ChatBarClickListener parent;
	final Button smileDefaultButton;
	final Button smileServerButton;
	final ImageView defaultIcon;
	final ImageView serverIcon;
	final LinearLayout faceItemLayout;

	DefaultEmojiTabListener(ChatBarClickListener parent,
			Button smileDefaultButton, Button smileServerButton,
			ImageView defaultIcon, ImageView serverIcon, LinearLayout faceItemLayout) {
		this.parent = parent;
		this.smileDefaultButton = smileDefaultButton;
		this.smileServerButton = smileServerButton;
		this.defaultIcon = defaultIcon;
		this.serverIcon = serverIcon;
		this.faceItemLayout = faceItemLayout;
	}

	@Override
	public void onClick(View v) {
		// All four backgrounds are set on each click, mirroring ServerEmojiTabListener, so the
		// tabs look right whichever one was selected before.
		smileDefaultButton
				.setBackgroundResource(R.drawable.appointment_expression_botton_press);
		smileServerButton
				.setBackgroundResource(R.drawable.appointment_expression_botton);
		defaultIcon.setBackgroundResource(R.drawable.appointment_icon_doudou_press);
		serverIcon.setBackgroundResource(R.drawable.appointment_icon_yangtuo);
		parent.activity.showDefaultEmojiPanel(faceItemLayout);
	}
}
