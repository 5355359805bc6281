/*
 * Inflates the gift_category layout into a row that shows a FileEntry's name and icon. bindEntry,
 * and its aliases bind and bindCategory, reset the row first, so a reused view never keeps the
 * previous entry's text or image. An entry without a file id gets a bundled drawable. Otherwise
 * the icon loads from the URL that App builds from the id. A null entry leaves the row blank.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import net.dalrira.FileEntry;

public class GiftCategoryView extends LinearLayout {
	private NetworkedCacheableImageView icon;
	private TextView descText;
	private String defaultText = "";
	private final String defaultDescColor = "#ffffff";
	private final String defaultBgColor = "#ffffff";
	private BaseActivity activity;
	public LayoutInflater inflater;

	public GiftCategoryView(BaseActivity context) {
		super(context);
		activity = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.gift_category, this);
		initViews();
	}

	private void initViews() {
		descText = (TextView) findViewById(R.id.desc);
		icon = (NetworkedCacheableImageView) findViewById(R.id.img);
	}

	public void reset() {
		descText.setText("");
		// Text colour returns to #ffffff on every reset, whatever it was before.
		descText.setTextColor(Color.parseColor(defaultDescColor));
		icon.setImageBitmap(null);
	}

	public void bindEntry(FileEntry entry) {
		reset();
		if (entry != null) {
			descText.setText(entry.getName());
			icon.setImageBitmap(null);

			if (entry.getFileId() == null) {
				// A null file id means there is nothing to download, so the fixed gift drawable is
				// shown.
				icon.setImageResource(R.drawable.gift_botton_icon_gife);
			} else {
				String imageUrl = App.getImageUrl(entry.getFileId());
				// The image is cached under the tag GiftCategoryActivity.
				icon.loadImageWithFlags(imageUrl, false, 0f, "GiftCategoryActivity", false, false, true);

			}
		}
	}

	/** Same as {@link #bindEntry(FileEntry)}. */
	public void bind(FileEntry entry) {
		bindEntry(entry);
	}

	/** Same as {@link #bindEntry(FileEntry)}. */
	public void bindCategory(FileEntry entry) {
		bindEntry(entry);
	}
}
