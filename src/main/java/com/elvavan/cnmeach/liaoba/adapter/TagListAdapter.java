/*
 * Binds TagInfo items to chatbar_tag_item rows and reports taps on them to a TagSelectListener.
 * Each getView stores the row's TagInfo as the tag of both the arrow button and the row layout and
 * attaches fresh click listeners. Those listeners read the tag back on click, so a recycled row
 * reports the item it currently shows. The items list is kept by reference.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgImageButton;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.liaoba.model.TagInfo;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class TagListAdapter extends DefaultListAdapter {

	private LayoutInflater inflater;

	private BaseActivity activity;

	private ArrayList items;

	/**
	 * Package-private so both click listeners can call it directly; it must not be null, or the
	 * first tap fails.
	 */
	TagSelectListener listener;

	public TagListAdapter(BaseActivity activity, ArrayList items, TagSelectListener listener) {
		super();
		this.activity = activity;
		this.items = items;
		this.listener = listener;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ItemHolder holder = null;
		if (view == null) {
			holder = new ItemHolder(this);

			view = inflater.inflate(R.layout.chatbar_tag_item, null);

			holder.icon = (ImageView) view.findViewById(R.id.iv_tag_img);
			holder.nickText = (TextView) view.findViewById(R.id.tv_tag_name);
			holder.amountText = (TextView) view.findViewById(R.id.tv_tag_notice);
			holder.actionButton = (AutoBgImageButton) view.findViewById(R.id.btn_tag_arrow);
			holder.luckLayout = (LinearLayout) view.findViewById(R.id.ll_chatbar_tag_item);
			
			view.setTag(holder);
		} else {
			holder = (ItemHolder) view.getTag();
		}

		// Elements must be TagInfo, since each access casts the item.
		holder.nickText.setText(((TagInfo)items.get(position)).getTagName());
		
		UiHelper.setChatChannelIcon(holder.icon, ((TagInfo)items.get(position)).getTagId(), true);
		
		// Tags and listeners are set on every bind, not only on inflation, because a recycled view
		// would otherwise keep the TagInfo of an earlier position.
		holder.actionButton.setTag(items.get(position));
		holder.actionButton.setOnClickListener(new TagArrowClickListener(this));

		holder.luckLayout.setTag(items.get(position));
		holder.luckLayout.setOnClickListener(new TagItemClickListener(this));
		
		return view;
	}

	@Override
	public int getKind() {
		return items.size();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}
}
