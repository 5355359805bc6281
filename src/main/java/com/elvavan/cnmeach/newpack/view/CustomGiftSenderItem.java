/*
 * Row view for a gift sender that inflates its own layout, then shows a nickname, a network-loaded
 * avatar and an optional cover image. clearItem resets all three so the row can be reused.
 */
package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

public class CustomGiftSenderItem extends LinearLayout {
	private NetworkedCacheableImageView icon;
	private TextView nick;
	private ImageView cover;
	/**
	 * Passed as the last argument to loadImage, and stays empty unless setSource is called before
	 * loadIcon.
	 */
	private String source = "";

	public CustomGiftSenderItem(Context context) {
		super(context);

		App.layoutInflater.inflate(R.layout.custom_gift_sender_item, this);

		// Must follow the inflate call, because the child views exist only once the layout is
		// attached to this view.
		bindViews();

	}

	private void bindViews() {
		nick = (TextView) findViewById(R.id.nick);
		icon = (NetworkedCacheableImageView) findViewById(R.id.icon);
		cover = (ImageView) findViewById(R.id.cover);
	}

	public void clearItem() {
		this.nick.setText("");
		this.icon.setImageResource(R.drawable.person_center_female);
		cover.setVisibility(View.GONE);
	}

	public void setNick(String nick) {
		this.nick.setText(nick);
	}

	public void showCover() {
		cover.setVisibility(View.VISIBLE);
	}

	public void loadIcon(String url) {
		// The raw value is resolved through App.getImageUrl before loading, whereas InviteUserItem
		// passes its URL unchanged.
		url = App.getImageUrl(url);
		icon.loadImage(url, false, 0, source);
	}

	public void setSource(String source) {
		this.source = source;
	}
}
