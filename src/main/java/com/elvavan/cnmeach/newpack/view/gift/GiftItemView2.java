/*
 * Inflates new_pop_send_gift_item as one gift cell whose only content is an image. The image is
 * cached under the category string, so setCategory must be called before setGiftImage.
 * GiftPageAdapter does this on every bind. A null or empty id leaves the image cleared.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

public class GiftItemView2 extends RelativeLayout {

	private NetworkedCacheableImageView image;
	private String category;

	public GiftItemView2(Context context, String categoryName) {
		super(context);
		App.layoutInflater.inflate(R.layout.new_pop_send_gift_item, this);
		initViews();
	}
	
	public void setCategory(String categoryName){
		category = categoryName;
	}

	private void initViews() {
		image = (NetworkedCacheableImageView) findViewById(R.id.gift_img);
	}

	public void setGiftImage(String url) {
		// Cleared first so a reused cell never shows the previous gift while the new one loads.
		image.setImageBitmap(null);
		if (!TextUtils.isEmpty(url)) {
			String imageUrl = App.getImageUrl(url);
			image.loadImageWithFlags(imageUrl, false, 0f, category,false,false,true);
		}
	}

}
