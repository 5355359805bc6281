/*
 * Row view for inviting a user. It inflates its own layout through the activity's inflater and
 * exposes the nickname, avatar and invite button as public fields for the caller to fill and wire
 * up.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

public class InviteUserItem extends RelativeLayout {
	private LayoutInflater inflater;
	private BaseActivity activity;
	public TextView nick;
	public NetworkedCacheableImageView icon;
	public Button inviteButton;

	public InviteUserItem(BaseActivity _activity) {
		super(_activity);

		activity = _activity;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.invite_user_item, this);

		nick = (TextView) findViewById(R.id.nick);
		icon = (NetworkedCacheableImageView) findViewById(R.id.icon);
		inviteButton = (Button) findViewById(R.id.invite_button);
	}

	public void clearItem() {
		this.nick.setText("");
		// Resets the row for reuse with a placeholder avatar.
		this.icon.setImageResource(R.drawable.avatar__);
	}

	public void setNick(String nick) {
		this.nick.setText(nick);
	}

	public void loadIcon(String url) {
		// Forces the load, then passes the URL unchanged with a fixed tag, unlike
		// CustomGiftSenderItem, which resolves the URL first.
		this.icon.setForceLoad(true);
		this.icon.loadImage(url, false, 10, "InviteUserActivity");
	}
}
