/*
 * Medal grid cell: the constructor inflates medal_item_layout into this LinearLayout and caches
 * its child views in package-visible fields. MedalGridAdapter and MedalActivity then read and
 * change these fields directly.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

class MedalItemView extends LinearLayout {
	/**
	 * Owning activity; the inflation context comes from the second constructor argument, not from
	 * this field.
	 */
	final MedalActivity activity;
	@SuppressWarnings("unused")
	private View parent;
	NetworkedCacheableImageView icon;
	ImageView activeAlertLight, activeAlertUpdate;
	LinearLayout lvAndNameLayout;
	TextView medalLevelText;
	TextView medalNameText;
	ProgressBar progressBar;
	ImageView processZeroImage;
	ImageView medalTypeImage;
	ImageView dizuoImage;

	public MedalItemView(MedalActivity activity2, Context context) {
		super(context);
		this.activity = activity2;
		// Inflating with this view as the root attaches the layout's children to it, so the
		// findViewById calls below search them.
		App.layoutInflater.inflate(R.layout.medal_item_layout, this);
		// The icon view in the layout must be a NetworkedCacheableImageView, or this cast throws
		// ClassCastException.
		icon = (NetworkedCacheableImageView) findViewById(R.id.icon);
		activeAlertLight = (ImageView) findViewById(R.id.active_alert_light);
		activeAlertUpdate = (ImageView) findViewById(R.id.active_alert_update);
		parent = findViewById(R.id.parent);
		lvAndNameLayout = (LinearLayout) findViewById(R.id.lv_and_name_layout);
		medalLevelText = (TextView) findViewById(R.id.medal_lv_txt);
		medalNameText = (TextView) findViewById(R.id.medal_name_txt);
		progressBar = (ProgressBar) findViewById(R.id.progressBar_medal);
		medalTypeImage = (ImageView) findViewById(R.id.medal_type_img);
		processZeroImage = (ImageView) findViewById(R.id.process_zero_img);
		
		dizuoImage = (ImageView) findViewById(R.id.dizuo_img);
	}
}
