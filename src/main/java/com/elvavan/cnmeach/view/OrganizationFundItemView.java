/*
 * Inflates the organization fund row layout into itself with the shared App inflater and keeps
 * public references to its description and gold texts, splitter image, icon frame and
 * network-cached avatar, so a list adapter can fill each row without repeating the findViewById
 * lookups.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

/**
 * 组织资金信息项目
 */
public class OrganizationFundItemView extends RelativeLayout {
	public TextView descText;
	public TextView goldText;
	public ImageView splitter;
	public FrameLayout iconLayout;
	public NetworkedCacheableImageView avatarImage;

	public OrganizationFundItemView(Context context) {
		super(context);
		App.layoutInflater.inflate(R.layout.organization_fund_item, this);
		descText = (TextView) findViewById(R.id.tv_desc);
		goldText = (TextView) findViewById(R.id.tv_gold);
		splitter = (ImageView) findViewById(R.id.splite);
		iconLayout = (FrameLayout) findViewById(R.id.icon_layout);
		avatarImage = (NetworkedCacheableImageView) findViewById(R.id.avatar);
	}
}
