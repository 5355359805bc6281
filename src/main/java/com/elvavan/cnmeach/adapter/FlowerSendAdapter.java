/*
 * Lists flower items that can be sent to one target user and turns a tap on a row into a broadcast
 * send request. getView fills each row and builds a RegionInfo from the item and the user, which
 * it hangs on the row's button as a tag. FlowerClickListener2 reads that tag and either calls
 * sendFlower directly or, for a zero count, goes through showConfirmDialog and
 * FlowerDialogCallback. lastSendTime is the one piece of timing state shared by all rows.
 */
package com.elvavan.cnmeach.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ItemInfo;
import net.dalrira.NotifyActions;
import net.dalrira.RegionInfo;

public class FlowerSendAdapter extends BaseAdapter {
	Context context;
	private ArrayList items;
	private Tweet userInfo;
	ProgressBar progressBar;
	private CustomDialog dialog;
	private static Handler handler;

	public FlowerSendAdapter(Context context, ArrayList items,
			Tweet userInfoArrayList, Handler ha) {
		this.context = context;
		this.items = items;
		this.userInfo = userInfoArrayList;
		this.progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		handler = ha;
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

	/**
	 * Scratch slot for the RegionInfo built by the latest fillSendInfo call. getView copies it to
	 * the button tag at once, so each button keeps its own instance even though this field is
	 * overwritten for every row.
	 */
	private RegionInfo sendInfo;
	/**
	 * Time of the last direct send, in milliseconds, shared across all rows, so the 2000 ms gap in
	 * FlowerClickListener2 applies to the list as a whole. The starting value of 0 lets the first
	 * tap through.
	 */
	long lastSendTime = 0;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FlowerViewHolder2 holder = null;

		if (convertView == null) {
			holder = new FlowerViewHolder2(this);
			convertView = View.inflate(context,
					R.layout.plaza_send_flower_item, null);
			holder.typeIcon = (ImageView) convertView
					.findViewById(R.id.iv_money_type);
			holder.button = (TextView) convertView
					.findViewById(R.id.tv_send_flower_button);
			holder.coin = (TextView) convertView
					.findViewById(R.id.tv_send_flower_coin);
			holder.count = (TextView) convertView
					.findViewById(R.id.tv_send_flower_count);
			convertView.setTag(holder);
		} else {
			holder = (FlowerViewHolder2) convertView.getTag();
		}

		ItemInfo itemBean = (ItemInfo) items.get(position);
		holder.count.setText("X"+itemBean.getUrl());
		// The icon field holds the count, and empty or unparsable text counts as 0. The first row
		// with a positive count shows the no-value label with the silver icon instead of a price.
		int count = NumberParser.parseIntOrDefault(itemBean.getIcon(), 0);
		if (position == 0 && count > 0) {
			holder.coin.setText(context.getString(R.string.setting_gift_no_value));
			holder.typeIcon.setBackgroundResource(R.drawable.wallet_icon_silver_big);
		} else {
			// Subtitle takes priority and gets the silver icon. Title is used, with the gold icon,
			// only when subtitle is empty or parses to 0. Example: subtitle "0" and title "5"
			// shows 5 with the gold icon.
			if (!TextUtils.isEmpty(itemBean.getSubtitle()) && (NumberParser.parseIntOrDefault(itemBean.getSubtitle(), 0) != 0)) {
				holder.coin.setText(itemBean.getSubtitle());
				holder.typeIcon.setBackgroundResource(R.drawable.wallet_icon_silver_big);
			}else if(!TextUtils.isEmpty(itemBean.getTitle()) && (NumberParser.parseIntOrDefault(itemBean.getTitle(), 0) != 0)) {
				holder.coin.setText(itemBean.getTitle());
				holder.typeIcon.setBackgroundResource(R.drawable.wallet_icon_gold_big);
			}
		}

		fillSendInfo(itemBean, userInfo);
		// The tag carries this row's send data to the click path. A fresh listener is set on every
		// bind, whether the row is recycled or not.
		holder.button.setTag(sendInfo);
		holder.button.setOnClickListener(new FlowerClickListener2(this));
		return convertView;
	}

	/**
	 * Maps the item and user onto RegionInfo fields: user id, username and nick become province,
	 * county and label, and PlazaFragment's selected org id becomes city. The item's url, parsed
	 * count, subtitle and title become town, count, village and detail. showConfirmDialog later
	 * reads village, detail, town and label back.
	 */
	private void fillSendInfo(ItemInfo itemBean, Tweet userInfo) {
		this.sendInfo = new RegionInfo();
		int count = NumberParser.parseIntOrDefault(itemBean.getIcon(), 0);
		String userIdString = "" + userInfo.getId();
		String userNameString = userInfo.getUsername();
		String sexString = userInfo.getGroup();
		String nickNameString = userInfo.getNick();
		sendInfo.setProvince(userIdString);
		sendInfo.setCounty(userNameString);
		sendInfo.setCity(PlazaFragment.selectedOrgId);
		sendInfo.setTown(itemBean.getUrl());
		sendInfo.setCount(count);
		sendInfo.setLabel(nickNameString);
		sendInfo.setVillage(itemBean.getSubtitle());
		sendInfo.setDetail(itemBean.getTitle());
	}

	/**
	 * Wraps the RegionInfo in a Bundle under "sendInfo", puts that Bundle in the intent as "data"
	 * and broadcasts it on the requestPlazaSendFlower action. The actual send happens in whatever
	 * receives the broadcast.
	 */
	final void sendFlower(RegionInfo sendInfo) {
		Intent broadcastIntent = new Intent(NotifyActions.requestPlazaSendFlower);
		Bundle data = new Bundle();
		data.putSerializable("sendInfo", sendInfo);
		broadcastIntent.putExtra("data", data);
		context.sendBroadcast(broadcastIntent);
	}

	/**
	 * Builds a one-button dialog on the activity ActivityTracker reports as current. Its center
	 * button runs FlowerDialogCallback for this same RegionInfo.
	 */
	void showConfirmDialog(RegionInfo sendInfo, Context context) {
		dialog = null;
		dialog = CustomDialog.newOneButtonDialog(ActivityTracker
				.getInstance().getCurrentActivity(), false);
		String promptString = "";
		// Same priority as the price column. A non-zero village picks the first template,
		// otherwise a non-zero detail picks the gold template, each formatted with that value,
		// town and label. If neither applies, the message is empty.
		if (!TextUtils.isEmpty(sendInfo.getVillage()) && (NumberParser.parseIntOrDefault(sendInfo.getVillage(), 0) != 0)) {
			promptString = String
					.format(context
							.getResources()
							.getString(
									R.string.string_plaza_send_flower_to_andone_dialog_for_jindou),
							sendInfo.getVillage(), sendInfo.getTown(),
							sendInfo.getLabel());
		}else if(!TextUtils.isEmpty(sendInfo.getDetail()) && (NumberParser.parseIntOrDefault(sendInfo.getDetail(), 0) != 0)){
			promptString = String.format(context.getResources().getString(R.string.string_plaza_send_flower_to_andone_dialog_for_gold), sendInfo.getDetail(), sendInfo.getTown(), sendInfo.getLabel());
		}
		dialog.setMessage(promptString);
		dialog.setTitle(context.getString(R.string.string_reminder));
		dialog.setCenterListener(new FlowerDialogCallback(this, sendInfo));
		dialog.show();
	}
}
