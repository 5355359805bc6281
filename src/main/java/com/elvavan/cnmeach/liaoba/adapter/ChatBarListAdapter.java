/*
 * Binds a list of ChatbarInfo rows to faxian_chatbar_item views, storing a ChatBarViewHolder as
 * each view's tag so recycled rows skip the lookups. For each position it loads the avatar, sets
 * the heat and topic text, category and gender labels and the celebrity and verified badges. An
 * extra official tag appears only for system entries. The list passed in is kept by reference, so
 * later changes by the caller appear on later getView and getCount calls.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class ChatBarListAdapter extends DefaultListAdapter {

	private LayoutInflater inflater;

	private BaseActivity activity;

	/**
	 * Elements must be ChatbarInfo, since getView casts each one.
	 */
	private ArrayList items;// 香聊列表数据

	public ChatBarListAdapter(BaseActivity activity, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ChatBarViewHolder holder = null;
		// Inflates and creates a holder only when no recycled view is passed; otherwise it reuses
		// the holder from the tag, so any view handed back must have come from this adapter.
		if (view == null) {
			holder = new ChatBarViewHolder(this);

			view = inflater.inflate(R.layout.faxian_chatbar_item, null);

			holder.icon = (NetworkedCacheableImageView) view
					.findViewById(R.id.iv_head);
			holder.famousIcon = (ImageView) view.findViewById(R.id.iv_famous);
			holder.vauthIcon = (ImageView) view.findViewById(R.id.iv_vauth);

			holder.heatText = (TextView) view.findViewById(R.id.tv_heat);
			holder.nameText = (TextView) view.findViewById(R.id.tv_chatbar_name);
			holder.tagText1 = (TextView) view.findViewById(R.id.tv_chatbar_tag_name1);
			holder.tagText2 = (TextView) view.findViewById(R.id.tv_chatbar_tag_name2);
			holder.labelText = (TextView) view.findViewById(R.id.tv_chatbar_label);

			view.setTag(holder);
		} else {
			holder = (ChatBarViewHolder) view.getTag();
		}

		ChatbarInfo chatbarInfo = (ChatbarInfo) items.get(position);
		String headUrl = chatbarInfo.getAvatar();
		holder.icon.loadImage(headUrl, false, 100f, "");
		UiHelper.setTextIfNotEmpty(holder.heatText, chatbarInfo.getHot());
		UiHelper.setTextIfNotEmpty(holder.nameText, chatbarInfo.getTopic());

		// tagText2 always shows the entry's own tag, while tagText1 below gets the fixed official
		// label with tag id "6".
		UiHelper.setTypeLabel(holder.tagText2, chatbarInfo.getTagName(), chatbarInfo.getTagId());
		UiHelper.setGenderLabel(holder.labelText, chatbarInfo.getLabel());
		// FamousLevel and vauth are strings parsed to int, with 0 passed as the default.
		UiHelper.setCelebrityBadgeSmall(NumberParser.parseIntOrDefault(
				chatbarInfo.getFamousLevel(), 0), holder.famousIcon);
		UiHelper.setVisibleIfPositive(NumberParser.parseIntOrDefault(chatbarInfo.getVauth(), 0), holder.vauthIcon);

		if (chatbarInfo.isSystem()) {// 官方香聊
			// Visibility is set in both branches because a recycled view may still show the
			// official tag from an earlier system row.
			holder.tagText1.setVisibility(View.VISIBLE);
			UiHelper.setTypeLabel(holder.tagText1, activity.getString(R.string.chatbar_meach_official), "6");
		} else {
			holder.tagText1.setVisibility(View.GONE);
		}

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
