/*
 * Searches organizations by keyword and pages through the results twenty at a time, in a list with
 * a load-more footer. onSearchClicked validates the input and calls sendSearch, which broadcasts
 * the keyword with the current start and end values. onSearchOrg handles the reply: it either
 * replaces or appends to resultList, which the adapter shares, and then moves the range forward.
 * loadingMore decides whether a reply replaces the list or is appended to it.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.adapter.SearchOrgAdapter;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class FindOrgByAccountActivity extends TitleBarActivity {
	ALEditText2 keywordInput;
	ListView resultListView;

	private LinearLayout searchKeyButton;

	RelativeLayout moreLayout;
	Button getMoreButton;
	TextView noMoreText;
	private String pageTag = "FindOrgByAccountActivity";
	ArrayList resultList = new ArrayList();
	SearchOrgAdapter adapter = null;
	int startAge = 0;
	int endAge = 20;
	boolean loadingMore = false;
	/**
	 * While this is set, onStart skips its delayed handler message once and then clears it.
	 */
	private boolean skipNextLoad = false;

	View footerView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, pageTag);
		setContentLayout(R.layout.find_org_by_account);
		setBackPressFinish(true);
		initViews();
		registerReceivers();
	}
	
	@Override
	protected void onResume() {
		View view = findViewById(R.id.view_back);
		setBackView(view);
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// When there are no results yet, message 0 goes to the handler 200 ms after start.
		if (resultList.size() == 0) {
			if (!skipNextLoad) {
				handler.sendEmptyMessageDelayed(0, 200);
			} else {
				skipNextLoad = false;
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext((Context) this).getImageCache().setTagActive(false, pageTag);
	}

	Handler handler = new FindOrgFocusHandler(FindOrgByAccountActivity.this);

	private void initViews() {
		setCenterTextRes(R.string.string_org_search);
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		findViewById(R.id.view_back).setOnClickListener(
				clickListener);

		keywordInput = (ALEditText2) findViewById(R.id.input);

		searchKeyButton = (LinearLayout) findViewById(R.id.chat_main_search_key_btn);

		searchKeyButton.setOnClickListener(clickListener);

		resultListView = (ListView) findViewById(R.id.result_listview);

		adapter = new SearchOrgAdapter(
				FindOrgByAccountActivity.this);
		// The adapter is given resultList itself, and onSearchOrg changes that list and then calls
		// notifyDataSetChanged.
		adapter.setItems(resultList);
		adapter.setPageTag(pageTag);
		// The footer is added before setAdapter, which older ListView versions require.
		resultListView.addFooterView(createFooterView());
		resultListView.setAdapter(adapter);
		resultListView.setOnItemClickListener(new FindOrgItemClickListener(FindOrgByAccountActivity.this));

	}
	
	private View createFooterView() {
		footerView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
		getMoreButton = (Button) footerView.findViewById(R.id.get_more_btn);
		noMoreText = (TextView) footerView.findViewById(R.id.no_more_text);
		moreLayout = (RelativeLayout) footerView.findViewById(R.id.more_layout);
		getMoreButton.setOnClickListener(clickListener);
		return footerView;
	}

	View.OnClickListener clickListener = new FindOrgClickListener(FindOrgByAccountActivity.this);

	private BroadcastReceiver receiver = new FindOrgResultReceiver(FindOrgByAccountActivity.this);

	private int unusedInt = 0;

	private void registerReceivers() {
		IntentFilter f = new IntentFilter();
		f.addAction(NotifyActions.downloadIconSuccess);
		f.addAction(NotifyActions.actionPageOpened);
		f.addAction(NotifyActions.notifySearchOrgResult);
		registerReceiver(receiver, f);
	}

	final void onSearchClicked() {
		String content = keywordInput.getText().toString().trim();
		// sendSearch repeats this network and login check before it broadcasts.
		if (App.checkNetAndLogin()) {
			if (isValidKeyword(content)) {
				App.inputMethodManager.hideSoftInputFromWindow(
						keywordInput.getWindowToken(), 0);
				sendSearch(content, startAge, endAge);
				showLoading();
				onRequestSent();
			} else {
				hideLoading();
				Toast.makeText(FindOrgByAccountActivity.this,
                        R.string.chat_main_search_key_content, Toast.LENGTH_LONG).show();
			}
		}
	}

	public boolean isValidKeyword(String key) {
		if (key != null && key.length() > 0) {
			return true;
		} else
			return false;
	}

	@Override
	public void finish() {
		try {
			unregisterReceiver(this.receiver);
		} catch (Exception e) {

			e.printStackTrace();
		}
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext((Context) this).getImageCache().setTagActive(true, pageTag);
	}

	private void sendSearch(String key, int startAge, int endAge) {
		// The range is sent as strings, so the first search sends "0" and "20".
		if (App.checkNetAndLogin()) {
			Intent sendKey = new Intent();
			sendKey.setAction(NotifyActions.actionRequestSearchOrg);
			sendKey.putExtra("keyword", key);
			sendKey.putExtra("start", "" + startAge);
			sendKey.putExtra("end", "" + endAge);
			sendBroadcast(sendKey);
		}

	}
	
	@Override
	public void onSearchOrg(RequestInfo requestInfo) {
		super.onSearchOrg(requestInfo);

		// Replies with non-zero flags are ignored entirely, so the loading indicator and the list
		// stay as they were.
		if (requestInfo.getFlags() == 0) {
			ArrayList result = (ArrayList) requestInfo.getPayload();
			hideLoading();
			if (result.size() > 0
				) {
				moreLayout.setVisibility(View.VISIBLE);
				hideViewById(R.id.no_find_bg);
				// if less than 20 no more data
				if (result.size() < 20) {
					noMoreText.setVisibility(View.GONE);
					getMoreButton.setVisibility(View.GONE);
					getMoreButton.setOnClickListener(null);
				} else {
					noMoreText.setVisibility(View.GONE);
					getMoreButton.setVisibility(View.VISIBLE);
					getMoreButton.setOnClickListener(clickListener);
				}
				// A fresh search replaces the list, while a load-more appends to it.
				if (!loadingMore) {
					resultList.clear();
				}

				resultList.addAll(result);
				// The range moves past the rows already held. After a first page of 20, start
				// becomes 21 and end 41. A following page of 5 makes them 26 and 46 and also hides
				// the button.
				startAge = resultList.size() + 1;
				endAge = startAge + 20;
				resultListView.setVisibility(View.VISIBLE);
				findViewById(R.id.chat_search_result_view).setVisibility(
						View.VISIBLE);

				// Only a fresh search scrolls back to the top, so a load-more keeps the current
				// position.
				if (!loadingMore) {
					resultListView.setSelection(0);
				}
			} else if (loadingMore) {
				resultListView.setVisibility(View.VISIBLE);
				findViewById(R.id.chat_search_result_view).setVisibility(
						View.VISIBLE);
				moreLayout.setVisibility(View.VISIBLE);
				// show no more result
				noMoreText.setVisibility(View.VISIBLE);
				getMoreButton.setVisibility(View.GONE);
				getMoreButton.setOnClickListener(null);
			} else {
				resultList.clear();
				findViewById(R.id.chat_search_result_view).setVisibility(
						View.GONE);
				showById(R.id.no_find_bg);
				
			}

			// Hiding the keyboard is wrapped in try, so a failure there still lets the adapter
			// refresh below.
			try {
				App.inputMethodManager.hideSoftInputFromWindow(
				        this.keywordInput.getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This runs for every reply with flags 0, which covers the replace, append and clear
			// cases.
			adapter.notifyDataSetChanged();
		}
	}
}
