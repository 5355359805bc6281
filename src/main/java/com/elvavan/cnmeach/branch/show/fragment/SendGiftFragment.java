/*
 * Lets the user pick a gift from a grid and shows the total price and points for the chosen
 * quantity. gifts and listener must be assigned before onCreateView, because initViews hands gifts
 * to GiftAdapter, whose constructor preselects an item and calls the listener and updatePrice.
 * selectedIndex, selectedGift and quantity are package-visible and are written by GiftAdapter and
 * GiftClickListener as well as here. The price labels are recomputed whenever the selection or the
 * quantity changes.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.elvavan.cnmeach.branch.plaza.BaseFragment;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.view.MoneyBannerView;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ShopItem;
import net.calnovan.RequestInfo;

public class SendGiftFragment extends BaseFragment {

	private final String logTag = "ShowSendGiftFragment";
	private GridView gridView;
	public ArrayList gifts;
	private GiftAdapter gridAdapter;
	public GiftSelectListener listener;
	/**
	 * Index into gifts of the selected item; starting at 0 makes the first gift the preselected
	 * one.
	 */
	int selectedIndex = 0;
	ShopItem selectedGift;
	int quantity = 1;
	private MoneyBannerView bannerView;
	private TextView priceText;
	private TextView pointText;
	
	public SendGiftFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.show_send_gift, container, false);
		activity = (TitleBarActivity) getActivity();
		initViews();
		return rootView;
	}

	public void initViews() {
		findView(R.id.info).setOnClickListener(this);
		gridView = (GridView) findView(R.id.gridview);
		priceText = (TextView) findView(R.id.send_gift_price);
		pointText = (TextView) findView(R.id.send_gift_point);
		gridAdapter = new GiftAdapter(this, gifts);
		gridView.setAdapter(gridAdapter);
		bannerView = (MoneyBannerView) findView(R.id.show_money_banner);
		bannerView.setBannerBackground(R.drawable.bg_gdlan);
	}
	
	@Override
	public void onReset() {
	}

	public void setGifts(ArrayList gifts){
		// Before initViews there is no adapter and the call is ignored; the list is edited in
		// place because the adapter holds this same object.
		if(gridAdapter != null){
			this.gifts.clear();
			this.gifts.addAll(gifts);
			gridAdapter.notifyDataSetChanged();
		}
	}

	void updatePrice(int quantity){
		if(selectedGift != null){
			String pstring = getString(R.string.string_reward_yinbi);
			// Featured gifts use the string_reward_gold format, all others string_reward_yinbi.
			if(selectedGift.featured){
				pstring = getString(R.string.string_reward_gold);
			}
			// Unit price comes from getName() and points from getRemark(), each 0 if unparseable;
			// for name "20", remark "5" and quantity 3 the labels show 60 and 15.
			int price = NumberParser.parseIntOrDefault(selectedGift.getName(), 0);
			int point = NumberParser.parseIntOrDefault(selectedGift.getRemark(), 0);
			priceText.setText(String.format(pstring, String.valueOf(price * quantity)));
			pointText.setText(String.format(getString(R.string.string_reward_point), String.valueOf(point * quantity)));
		}
	}
	
	@Override
	public void onRequestInfo(RequestInfo response) {
		super.onRequestInfo(response);
		// Every response passed to this fragment refreshes the money banner, whatever its type.
		if(bannerView != null)
			bannerView.refresh();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.info:
			showInfoDialog();
			break;

		default:
			break;
		}
	}

	/**
	 * Stores the quantity and recomputes the labels; nothing changes on screen until a gift is
	 * selected.
	 */
	public void setQuantity(int quantity) {
		this.quantity = quantity;
		updatePrice(this.quantity);
	}
	
	private void showInfoDialog() {
		CustomDialog dialog = CustomDialog.createInfoDialog(activity, false);
		dialog.setTitle(getString(R.string.TxtSupportScoreProduct));
		LogUtil.trace("说明是啥" + ShowRoomManager.getInstance().getCurrentShow().explain);
		dialog.setMessage(ShowRoomManager.getInstance().getCurrentShow().explain);
		dialog.showDialog();
	}

	@Override
	public void onDestroy2() {
	}
}
