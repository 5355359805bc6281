/*
 * Builds popup content from the show_buy_luck_heart_layout layout: a money banner, a titled list
 * and an optional prompt. A caller creates the view, assigns popupWindow, then calls
 * showTitledList or showTitledListWithPrompt. Both methods copy popupWindow into the banner at
 * call time, so it must be assigned first or the banner gets null. As a
 * PopupWindow.OnDismissListener, the view releases its cached images when the popup closes.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.MoneyBannerView;
import com.elvavan.duimianduixiang.R;

public class BuyLuckPopWindow extends LinearLayout implements PopupWindow.OnDismissListener {

	private Context context;
	private final String tag = "BuyLuckPopWindow";
	public MoneyBannerView moneyBanner;
	private ListView countListView;
	private RelativeLayout titleLayout;
	private TextView titleText, promptText;
	public PopupWindow popupWindow;
	private String dismissTag = "";
	
	/**
	 * Static, so every new instance overwrites it in initViews; it refers to the loading bar of
	 * the most recently built window.
	 */
	public static ProgressBar progressBar;

	public BuyLuckPopWindow(Context context) {
		super(context);
		this.context = context;
		App.layoutInflater.inflate(R.layout.show_buy_luck_heart_layout, this);
		initViews();
	}

	private void initViews() {
		moneyBanner = (MoneyBannerView) findViewById(R.id.money_banner);
		countListView = (ListView) findViewById(R.id.lv_buy_luck_heart_count);
		titleLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);
		titleText = (TextView) findViewById(R.id.tv_title);
		promptText = (TextView) findViewById(R.id.tv_prompt);
		
		progressBar = (ProgressBar) findViewById(R.id.loading);
	}

	public void showTitledList(String title, BaseAdapter listAdapter) {
		findViewById(R.id.popup_window_title_line).setVisibility(View.VISIBLE);
		// Margins are raw pixels: 3 px on the left and right, no density scaling.
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(3, 0, 3, 0);
		titleLayout.setLayoutParams(lp);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
		titleText.setTextColor(Color.BLACK);
		countListView.setAdapter(listAdapter);

		// 下拉背景设置
		moneyBanner.setDropDownBackground(R.drawable.balance_down2_bg);
		// Read at call time, so popupWindow must already hold the popup the banner should use.
		moneyBanner.popupWindow = popupWindow;
	}

	public void showTitledListWithPrompt(String title, BaseAdapter listAdapter, String prompt) {
		findViewById(R.id.popup_window_title_line).setVisibility(View.VISIBLE);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(3, 0, 3, 0);
		titleLayout.setLayoutParams(lp);
		titleText.setVisibility(View.VISIBLE);
		titleText.setText(title);
		titleText.setTextColor(Color.BLACK);
		countListView.setAdapter(listAdapter);

		// 提示文本
		if (!TextUtils.isEmpty(prompt)) {
			// A null or empty prompt skips this block, leaving the prompt area as the layout
			// defines it.
			findViewById(R.id.prompt_layout).setVisibility(View.VISIBLE);
			promptText.setVisibility(View.VISIBLE);
			promptText.setText(prompt);
			moneyBanner.popupWindow = popupWindow;
		}

		// Assigned again outside the branch so the banner receives the popup even when no prompt
		// is shown.
		moneyBanner.popupWindow = popupWindow;
		// 下拉背景设置
		moneyBanner.setDropDownBackground(R.drawable.balance_down2_bg);
	}

	@Override
	public void onDismiss() {
		refreshAfterDismiss();

	}

	public void refreshAfterDismiss() {
		// Releases the image cache entries stored under dismissTag, looked up through the view's
		// own context.
		App.fromContext(context).getImageCache().release(true, dismissTag);

	}

}
