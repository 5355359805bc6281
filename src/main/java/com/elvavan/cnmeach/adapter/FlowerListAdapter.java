/*
 * Lists ItemInfo flower items with a cost label and a send button, and turns each row into a
 * RegionInfo send request. getView calls buildSendInfo to refill the sendInfo field, tags the
 * button with that object and attaches a FlowerClickListener. A tap then either broadcasts the
 * request through broadcastSend or opens showConfirmDialog, whose FlowerSendCallback broadcasts it
 * on confirmation. lastSendTime is shared with FlowerClickListener to space out direct sends.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ItemInfo;
import net.dalrira.NotifyActions;
import net.dalrira.RegionInfo;

public class FlowerListAdapter extends BaseAdapter {

	private ArrayList items;
	private String senderAvatar;
	private String senderNick;
	private String senderId;
	private String sender;
	private CustomDialog dialog;
	/**
	 * Replaced on every getView call; each button keeps its own object through setTag, so binding
	 * later rows doesn't change what earlier buttons send.
	 */
	private RegionInfo sendInfo;
	Context context;
	private ProgressBar progressBar;

	/**
	 * Milliseconds of the last direct send, read and written by FlowerClickListener.
	 */
	long lastSendTime = 0;

	public FlowerListAdapter(Context context, ArrayList data, String sender,
			String senderId, String senderNick, String senderAvatar) {
		this.context = context;
		this.items = data;
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		this.sender = sender;
		this.senderId = senderId;
		this.senderNick = senderNick;
		this.senderAvatar = senderAvatar;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FlowerViewHolder vh = null;
		if (convertView == null) {
			vh = new FlowerViewHolder(this);
			convertView = View.inflate(context, R.layout.plaza_send_flower_item,
					null);
			vh.typeIcon = (ImageView) convertView
					.findViewById(R.id.iv_money_type);
			vh.sendButton = (TextView) convertView
					.findViewById(R.id.tv_send_flower_button);
			vh.coinView = (TextView) convertView
					.findViewById(R.id.tv_send_flower_coin);
			vh.countView = (TextView) convertView
					.findViewById(R.id.tv_send_flower_count);
			convertView.setTag(vh);
		} else
			vh = (FlowerViewHolder) convertView.getTag();
		ItemInfo info = (ItemInfo) items.get(position);
		// The count label is "X" plus the item's url text, which buildSendInfo also copies into
		// the request's town.
		vh.countView.setText("X" + info.getUrl());

		int intIcon = NumberParser.parseIntOrDefault(info.getIcon(), 0);

		// Checks run in order: the first row with a positive icon value shows the no-value text;
		// otherwise a non-zero subtitle with the silver icon; otherwise a non-zero title with the
		// gold icon. For example, subtitle "0" and title "5" shows 5 with the gold icon. If none
		// match, both views keep their recycled content.
		if (position == 0 && intIcon > 0) {
			vh.coinView.setText(context.getString(R.string.setting_gift_no_value));
			vh.typeIcon.setBackgroundResource(R.drawable.wallet_icon_silver_big);
		} else if (!TextUtils.isEmpty(info.getSubtitle()) && NumberParser.parseIntOrDefault(info.getSubtitle(), 0) != 0 ) {
			vh.coinView.setText(info.getSubtitle());
			vh.typeIcon.setBackgroundResource(R.drawable.wallet_icon_silver_big);
		} else if (!TextUtils.isEmpty(info.getTitle()) && NumberParser.parseIntOrDefault(info.getTitle(), 0) != 0) {
			vh.coinView.setText(info.getTitle());
			vh.typeIcon.setBackgroundResource(R.drawable.wallet_icon_gold_big);
		}

		// Must run before setTag, since it replaces sendInfo with this row's request.
		buildSendInfo(info);

		vh.sendButton.setTag(sendInfo);
		vh.sendButton.setOnClickListener(new FlowerClickListener(this));

		return convertView;
	}

	/**
	 * Fills the slots as province senderId, county sender, city senderNick, town url, count the
	 * icon parsed with default 0, village subtitle, detail title and label senderAvatar;
	 * showConfirmDialog reads village, detail, town and label back.
	 */
	private void buildSendInfo(ItemInfo info) {
		sendInfo = new RegionInfo();
		int intIcon = NumberParser.parseIntOrDefault(info.getIcon(), 0);
		sendInfo.setProvince(senderId);
		sendInfo.setCounty(sender);
		sendInfo.setCity(senderNick);
		sendInfo.setTown(info.getUrl());
		sendInfo.setCount(intIcon);
		sendInfo.setVillage(info.getSubtitle());
		sendInfo.setDetail(info.getTitle());
		sendInfo.setLabel(senderAvatar);
	}

	/**
	 * Receivers find the RegionInfo under key "sendInfo" inside the Bundle that is stored as the
	 * extra "data".
	 */
	void broadcastSend(RegionInfo sendInfo) {
		Intent intent = new Intent(NotifyActions.requestPlazaSendFlower);
		Bundle bundle = new Bundle();
		bundle.putSerializable("sendInfo", sendInfo);
		intent.putExtra("data", bundle);
		context.sendBroadcast(intent);
	}

	/**
	 * The dialog is built on ActivityTracker's current activity; the context argument only
	 * supplies strings.
	 */
	final void showConfirmDialog(RegionInfo sendInfo, Context context) {
		dialog = null;
		dialog = CustomDialog.newDialog(ActivityTracker.getInstance()
				.getCurrentActivity(), false);
		String message = "";
		
		// A non-zero village (the subtitle) picks the jindou template; otherwise a non-zero detail
		// (the title) picks the gold template. Each is filled with the amount, town and label, and
		// if neither applies the message stays empty.
		if (!TextUtils.isEmpty(sendInfo.getVillage()) && NumberParser.parseIntOrDefault(sendInfo.getVillage(), 0) != 0) {
			message = String.format(
					context.getResources()
							.getString(
									R.string.string_plaza_send_flower_to_andone_dialog_for_jindou),
					sendInfo.getVillage(), sendInfo.getTown(),
					sendInfo.getLabel());
		} else if (!TextUtils.isEmpty(sendInfo.getDetail())
				&& NumberParser.parseIntOrDefault(sendInfo.getDetail(), 0) != 0) {
			message = String.format(context.getResources().getString(
					R.string.string_plaza_send_flower_to_andone_dialog_for_gold),
					sendInfo.getDetail(), sendInfo.getTown(),
					sendInfo.getLabel());
		}

		dialog.setMessage(message);
		dialog.setTitle(context.getString(R.string.string_reminder));
		dialog.setPositiveListener(new FlowerSendCallback(this, sendInfo));
		dialog.onSignal();
	}
}
