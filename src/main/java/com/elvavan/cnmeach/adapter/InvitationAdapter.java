/*
 * Lists invitation items that can be bought, one row each. Every row's send button carries its
 * ItemInfo as a tag. All rows share one click listener, which reads that tag and posts the item's
 * id to the handler. release empties and drops the list, so any call that reads the list after
 * that throws.
 */
package com.elvavan.cnmeach.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ItemInfo;

public class InvitationAdapter extends BaseImageAdapter {
	
	/**
	 * This holds the caller's own list, so release also clears that list for the caller.
	 */
	private ArrayList invitations;
	
	/**
	 * A single listener serves every row; it learns which item was tapped from the button's tag.
	 */
	private android.view.View.OnClickListener clickListener = new InvitationClickListener(this);
	
	/**
	 * This is package-private so InvitationClickListener can post to it.
	 */
	Handler handler;
	
	public InvitationAdapter(ArrayList list, Handler handler) {
		invitations = list;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return invitations.size();
	}

	@Override
	public Object getItem(int position) {
		return invitations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void release() {
		if (invitations != null) {
			invitations.clear();
			invitations = null;
		}
		super.release();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View container = convertView;
		InvitationViewHolder holder = null;
		if (container == null) {
			holder = new InvitationViewHolder(this);
			container = App.layoutInflater.inflate(R.layout.buy_invitation_item, null);
			holder.icon = (ImageView) container.findViewById(R.id.iv_money_type);
			holder.sendButton = (TextView) container.findViewById(R.id.tv_send_flower_button);
			holder.coinText = (TextView) container.findViewById(R.id.tv_send_flower_coin);
			holder.countText = (TextView) container.findViewById(R.id.tv_send_flower_count);
			
			container.setTag(holder);
		}else {
			holder = (InvitationViewHolder) container.getTag();
		}
		
		ItemInfo item = (ItemInfo) invitations.get(position);
		
		// The count label shows "x" followed by the item's url field.
		holder.countText.setText("x"+item.getUrl());
		holder.coinText.setText(item.getTitle());
		
		if (holder != null) {
			// The tag is set on every bind, so a recycled button always points at its current
			// item.
			holder.sendButton.setTag(item);
		}
		holder.sendButton.setOnClickListener(clickListener);
		
		return container;
	}
}
