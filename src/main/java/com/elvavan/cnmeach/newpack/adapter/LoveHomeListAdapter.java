/*
 * Binds LoveHomeItem entries into love_home_item rows showing a relative time, content text,
 * avatar and an optional illustration, caching a LoveHomeViewHolder in each row's tag. The adapter
 * uses the caller's list as given. release() clears that list and drops it, so getCount and
 * getView must not run afterwards.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.RelativeTimeFormatter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.LoveHomeItem;

public class LoveHomeListAdapter extends ListAdapterBase {
	private final String adapterName = "MyLoveHomeListAdapter";
	private Context context;

	private ArrayList items;

	public LoveHomeListAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		// Logs the count on every call.
		LogUtil.trace("数量是:" + items.size());
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LoveHomeViewHolder holder = null;
		if (null == convertView) {
			convertView = App.layoutInflater.inflate(R.layout.love_home_item, null);
			holder = new LoveHomeViewHolder(this);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.contentText = (TextView) convertView.findViewById(R.id.content);
			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.avatar);
			holder.illustrationView = (NetworkedCacheableImageView) convertView.findViewById(R.id.illustration_image);
			
			convertView.setTag(holder);
		} else {
			holder = (LoveHomeViewHolder) convertView.getTag();
		}

		LoveHomeItem item = (LoveHomeItem) items.get(position);
		// Both texts are cleared first so a recycled row never shows the previous item's time or
		// content.
		holder.timeText.setText("");
		holder.contentText.setText("");
		
		// An empty illustration URL hides the view, though loadImage below still runs on it.
		if (TextUtils.isEmpty(item.getIllustrationUrl())) {
			holder.illustrationView.setVisibility(View.GONE);
		}else{
			holder.illustrationView.setVisibility(View.VISIBLE);
		}
		
		if (TextUtils.isEmpty(item.getContent())) {
			holder.contentText.setVisibility(View.GONE);
		}else{
			holder.contentText.setVisibility(View.VISIBLE);
		}
		
		
		// RelativeTimeFormatter turns the item's time into the displayed relative string.
		holder.timeText.setText(RelativeTimeFormatter.describe(item.getTime()));
		holder.contentText.setText(item.getContent());
		// The cache tag is the literal adapter name rather than a base URL, and the radius
		// argument is 0.
		holder.avatarView.loadImage(App.getImageUrl(item.getAvatarUrl()), false, 0.0F, "MyLoveHomeListAdapter");
		holder.illustrationView.loadImage(App.getImageUrl(item.getIllustrationUrl()), false, 0.0F, "MyLoveHomeListAdapter");
		
		return convertView;
	}

	@Override
	public void release() {
		super.release();
		if (null != items) {
			items.clear();
			items = null;
		}
	}
}
