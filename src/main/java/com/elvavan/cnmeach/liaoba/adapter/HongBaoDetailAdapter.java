/*
 * Fills the rows of a red-packet record list from a list of RedPacketRecord objects. Each row's
 * view is inflated once, and its child views are cached in a HongBaoDetailHolder stored as the
 * view's tag, so recycled rows skip the lookups. Each bind sets the date and amount. It then fills
 * the nick, avatar and luck marker by mode. Callers must call setItems before the list asks for a
 * count, and should call setCurrentUserId before binding in mode 0.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.liaoba.model.RedPacketRecord;
import com.elvavan.cnmeach.newpack.adapter.DefaultListAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class HongBaoDetailAdapter extends DefaultListAdapter {
	/**
	 * Selects how rows are bound: 0 and 1 show the record's own nick and avatar, with 0 also
	 * marking the current user's row, while 2 shows a fixed icon and a currency label. Any other
	 * value leaves those three views as the recycled row last had them.
	 */
	private int mode = 0;

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Holds RedPacketRecord elements, which getView casts back on every access.
	 */
	private ArrayList items;
	/**
	 * In mode 0 this is compared with each record's user id to decide which row shows the luck
	 * layout.
	 */
	private String currentUserId;

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public void setCurrentUserId(String id) {
		this.currentUserId = id;
	}

	@Override
	public int getCount() {
		// Both getCount and getKind read this list, so a null list fails here.
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids change whenever the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view already carries its holder in its tag, so it is inflated and looked up
		// only when no view is passed in.
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_hongbao_detail, parent, false);
			HongBaoDetailHolder holder = new HongBaoDetailHolder(this);
			holder.icon = (NetworkedCacheableImageView) convertView.findViewById(R.id.icon);
			holder.nickText = (TextView) convertView.findViewById(R.id.txt_nick);
			holder.dateText = (TextView) convertView.findViewById(R.id.txt_date);
			holder.amountText = (TextView) convertView.findViewById(R.id.txt_amount);
			holder.luckLayout = (LinearLayout) convertView.findViewById(R.id.layout_luck);
			convertView.setTag(holder);
		}
		HongBaoDetailHolder holder = (HongBaoDetailHolder) convertView.getTag();

		// The record time is multiplied by 1000 as a long before formatting, so a stored 1500
		// reaches formatTime as 1500000.
		holder.dateText.setText(DateUtils2.formatTime(((RedPacketRecord) items.get(position)).getTime() * 1000));
		// Only "jindou" and "gold" set the amount text, each appending its own unit string. For
		// any other currency, the amount text keeps what the recycled view last showed.
		if(((RedPacketRecord) items.get(position)).getCurrency().equals("jindou"))
		{
			holder.amountText.setText(((RedPacketRecord) items.get(position)).getAmountText() + convertView.getContext().getResources().getString(R.string.string_yuanbao));
		}
		else if(((RedPacketRecord) items.get(position)).getCurrency().equals("gold"))
		{

			holder.amountText.setText(((RedPacketRecord) items.get(position)).getAmountText() + convertView.getContext().getResources().getString(R.string.gold));
		}

		if (mode == 0) {
			// The luck layout is hidden first, then shown only when the record's user id equals
			// currentUserId. This resets recycled rows.
			holder.luckLayout.setVisibility(View.GONE);
			if (((RedPacketRecord) items.get(position)).getUserId().equals(currentUserId)) {
				holder.luckLayout.setVisibility(View.VISIBLE);
			}
			holder.nickText.setText(((RedPacketRecord) items.get(position)).getNick());
			holder.icon.loadImage(App.getImageUrl(((RedPacketRecord) items.get(position)).getAvatarUrl()), false, 100, "HongBaoDetailAdapter");
		} else if (mode == 1) {
			holder.luckLayout.setVisibility(View.GONE);
			holder.nickText.setText(((RedPacketRecord) items.get(position)).getNick());
			holder.icon.loadImage(App.getImageUrl(((RedPacketRecord) items.get(position)).getAvatarUrl()), false, 100, "HongBaoDetailAdapter");
		} else if (mode == 2) {
			holder.luckLayout.setVisibility(View.GONE);
			// Mode 2 replaces the avatar with a fixed drawable and labels the row by currency
			// instead of a nick.
			holder.icon.setImageResource(R.drawable.chat_red_packet_record_icon);
			if(((RedPacketRecord) items.get(position)).getCurrency().equals("jindou"))
			{
				holder.nickText.setText(convertView.getContext().getResources().getString(R.string.liaoba_hongbao_my_red_packet_sliver));
			}
			else if(((RedPacketRecord) items.get(position)).getCurrency().equals("gold"))
			{
				holder.nickText.setText(convertView.getContext().getResources().getString(R.string.liaoba_hongbao_my_red_packet_gold));
			}
		}
		return convertView;

	}

	@Override
	public int getKind() {
		// Returns the item count, the same value as getCount.
		return items.size();
	}
}
