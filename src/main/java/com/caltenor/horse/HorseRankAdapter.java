/*
 * Turns each SelectorItem of a list into one ranked row, reusing recycled rows through a
 * RankViewHolder kept as the row view's tag. getView inflates the row and looks up its views only
 * when no view is recycled. On every call it rebinds the rank marker, nickname, label, avatar and
 * badges. The first three positions get an image marker and later positions a number, and tapping
 * the avatar hands the row's item to a RankItemClickListener.
 */
package com.caltenor.horse;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.util.BadgeHelper;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.SelectorItem;

public class HorseRankAdapter extends BaseImageAdapter {

	/**
	 * Raw list whose elements getView casts to SelectorItem, so any other element type throws
	 * ClassCastException when its row is bound.
	 */
	private ArrayList items;

	public HorseRankAdapter(Context context,ArrayList items) {
		super();
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it follows the row's place in the list rather than the
		// item itself.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RankViewHolder mViewHolder;
		final SelectorItem mModel = (SelectorItem) items.get(position);
		if (convertView == null) {
			convertView = App.layoutInflater.inflate(R.layout.horse_rank_item, null);
			// findViews...
			mViewHolder = new RankViewHolder(this);
			mViewHolder.iconLayout = (LinearLayout) convertView.findViewById(R.id.icon_layout);
			mViewHolder.rankImage = (ImageView) convertView.findViewById(R.id.rank_img);
			mViewHolder.rankText = (TextView) convertView.findViewById(R.id.rank_text);
			mViewHolder.nickText = (TextView) convertView.findViewById(R.id.nick);
			mViewHolder.moneyText = (TextView) convertView.findViewById(R.id.money);
			mViewHolder.userImage = (NetworkedCacheableImageView) convertView.findViewById(R.id.horse_rank_user_img);
			// Storing the holder as the tag lets a recycled view take the else branch and skip
			// every findViewById lookup.
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (RankViewHolder) convertView.getTag();
		}
		// bindDatas...
		mViewHolder.rankImage.setImageResource(R.drawable.billboard_icon_01);
		// Every branch sets the visibility of both rankImage and rankText because a recycled row
		// may carry the other state. For example, position 1 shows billboard_icon_02 with the text
		// gone, while position 5 hides the image but keeps its space (invisible, not gone) and
		// shows the text.
		switch (position) {
		case 0:
			ViewVisibility.visible(mViewHolder.rankImage);
			ViewVisibility.gone(mViewHolder.rankText);
			mViewHolder.rankImage.setImageResource(R.drawable.billboard_icon_01);
			break;
		case 1:
			ViewVisibility.visible(mViewHolder.rankImage);
			ViewVisibility.gone(mViewHolder.rankText);
			mViewHolder.rankImage.setImageResource(R.drawable.billboard_icon_02);
			break;
		case 2:
			ViewVisibility.visible(mViewHolder.rankImage);
			ViewVisibility.gone(mViewHolder.rankText);
			mViewHolder.rankImage.setImageResource(R.drawable.billboard_icon_03);
			break;
		default:
			ViewVisibility.invisible(mViewHolder.rankImage);
			ViewVisibility.visible(mViewHolder.rankText);
			mViewHolder.rankImage.setImageResource(R.drawable.billboard_icon_01);
			break;
		}
		mViewHolder.rankText.setText("");
		// The number is one-based, e.g. position 4 shows "5"; it is set for the first three rows
		// too, where the text is hidden.
		mViewHolder.rankText.setText((position + 1) + "");
		mViewHolder.nickText.setText(mModel.getNickname());
		mViewHolder.moneyText.setText(mModel.getLabel());
		mViewHolder.userImage.loadImage(App.getImageUrl(mModel.getAvatar()), false, 10f, getClass().getSimpleName());
		BadgeHelper.showCardBadges(App.appContext, mModel, mViewHolder.iconLayout, false);
		// The listener is rebound on each call so a recycled row acts on the item it now shows,
		// not the one it was first created for.
		bindClickListener(mViewHolder.userImage, mModel);
		return convertView;
	}

	/**
	 * 绑定点击事件
	 */
	private void bindClickListener(View v, final SelectorItem item) {
		v.setOnClickListener(new RankItemClickListener(this, item));
	}
}
