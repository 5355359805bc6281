/*
 * Backs the gift grid of SendGiftFragment by binding one ShopItem per cell and attaching a
 * GiftClickListener to each. The selection lives in the owner's selectedIndex and selectedGift and
 * in each ShopItem's enabled flag, which getView reads to draw the check mark and the pressed
 * background. The constructor preselects the gift at the owner's selectedIndex, reports it to the
 * owner's listener and refreshes the price, so that listener must be set before the adapter is
 * built.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.ListAdapterBase;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ShopItem;

class GiftAdapter extends ListAdapterBase {

	final SendGiftFragment owner;
	/**
	 * The same list object the owner passed in; SendGiftFragment.setGifts edits it in place so
	 * this reference stays current.
	 */
	ArrayList gifts;

	public GiftAdapter(SendGiftFragment dlog, ArrayList arraylist) {
		owner = dlog;
		gifts = arraylist;
		// preselect the gift at the stored index
		if (arraylist != null && arraylist.size() > 0) {
			dlog.selectedGift = (ShopItem) arraylist.get(dlog.selectedIndex);
			dlog.selectedGift.setEnabled(true);
			dlog.listener.onGiftSelected(dlog.selectedGift);
			dlog.updatePrice(dlog.quantity);
		}
	}

	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftViewHolder viewHolder = null;
		if(convertView == null){
			// Inflation and view lookups happen only for new cells; recycled cells reuse the
			// holder stored as their tag.
			convertView = App.layoutInflater.inflate(R.layout.show_gift_item, null);
			viewHolder = new GiftViewHolder(owner);
			viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.send_layout);
			viewHolder.image = (NetworkedCacheableImageView) convertView.findViewById(R.id.gift_img);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.gift_name_txt);
			viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.check_img);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.gift_danjia_txt);
			viewHolder.currencyImage = (ImageView) convertView.findViewById(R.id.money_type_img);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (GiftViewHolder) convertView.getTag();
		}
		
		ShopItem gift = (ShopItem) gifts.get(position);
		viewHolder.image.loadImage(App.getImageUrl(gift.gifUrl), false, 0.0f, "ShowSendGiftFragment", false, true);
		viewHolder.nameText.setText(gift.getIconUrl());
		viewHolder.checkImage.setVisibility(View.GONE);
		if(gift.isEnabled()){
			viewHolder.checkImage.setVisibility(View.VISIBLE);
		}
		viewHolder.currencyImage.setBackgroundResource(R.drawable.wallet_icon_silver_big);
		if(gift.featured){
			viewHolder.currencyImage.setBackgroundResource(R.drawable.wallet_icon_gold_big);
		}
		// The price label shows getName(), the same value SendGiftFragment.updatePrice parses as
		// the unit price.
		viewHolder.priceText.setText(gift.getName());
		
		// first, last and middle cells use different backgrounds
		if(position == 0){
			if(gift.isEnabled()){
				viewHolder.layout.setBackgroundResource(R.drawable.show_gift_bg_0_press);
			}else{
				viewHolder.layout.setBackgroundResource(R.drawable.show_gift_bg_0);
			}
		}else if(position == gifts.size() - 1){
			if(gift.isEnabled()){
				viewHolder.layout.setBackgroundResource(R.drawable.show_gift_bg_2_press);
			}else{
				viewHolder.layout.setBackgroundResource(R.drawable.show_gift_bg_2);
			}
		}else{
			if(gift.isEnabled()){
				viewHolder.layout.setBackgroundResource(R.drawable.show_gift_bg_1_press);
			}else{
				viewHolder.layout.setBackgroundResource(R.drawable.show_gift_bg_1);
			}
		}
		
		
		// A new listener is attached on every bind because recycled cells move between positions
		// and must capture the current gift and index.
		viewHolder.layout.setOnClickListener(new GiftClickListener(this, gift, position));
		return convertView;
	}

}
