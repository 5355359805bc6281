/*
 * Binds LoveMessage entries into love_msg_item rows with content text, relative time and avatar,
 * caching a LoveMsgViewHolder in each row's tag. The context argument is not stored; rows are
 * inflated through App.layoutInflater. The list is the caller's and is used as given. release()
 * clears it and sets it to null, so no other method may run afterwards.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.RelativeTimeFormatter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.LoveMessage;

public class LoveMsgListAdapter extends ListAdapterBase {
	private final String adapterName = "MyLoveMsgListAdapter";
	private ArrayList items;

	public LoveMsgListAdapter(Context context, ArrayList items) {
		super();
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
		LoveMsgViewHolder holder = null;
		if (null == convertView) {
			convertView = App.layoutInflater.inflate(R.layout.love_msg_item, null);
			holder = new LoveMsgViewHolder(this);
			holder.timeText = (TextView) convertView.findViewById(R.id.time_txt);
			holder.contentText = (TextView) convertView.findViewById(R.id.content_txt);
			holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.avatar);
			convertView.setTag(holder);
		} else {
			holder = (LoveMsgViewHolder) convertView.getTag();
		}

		LoveMessage item = (LoveMessage) items.get(position);
		// The content is set as plain text.
		holder.contentText.setText(item.getContent());
		holder.timeText.setText(RelativeTimeFormatter.describe(item.getTime()));
		// The image cache tag is the literal adapter name, and the radius argument is 0.
		holder.avatarView.loadImage(App.getImageUrl(item.getAvatarUrl()), false, 0.0F, "MyLoveMsgListAdapter");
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
	
	/**
	 * An HtmlEmojiImageGetter bound to this adapter that maps emoji image sources to resource
	 * drawables.
	 */
	private Html.ImageGetter imageGetter = new HtmlEmojiImageGetter(this);

}
