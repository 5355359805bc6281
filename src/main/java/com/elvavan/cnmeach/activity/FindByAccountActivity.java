/*
 * Searches users by account id and lists the results above a footer for further pages.
 * searchByAccount broadcasts the keyword with the startAge and endAge range, and search results
 * come back through the registered receiver, which is constructed with this activity. resultList
 * is the list given to the adapter. The receiver is unregistered in finish, while onStop and
 * onDestroy switch this page's image cache tag off and back on.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.SearchResultAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class FindByAccountActivity extends TitleBarActivity {
	EditText keywordInput;
	ListView resultListView;

	private LinearLayout searchKeyButton;

	RelativeLayout moreLayout;
	Button getMoreButton;
	TextView noMoreText;
	private String pageTag = "FindByAccountActivity";
	ArrayList resultList = new ArrayList();
	SearchResultAdapter adapter = null;
	/**
	 * startAge and endAge are sent as the start and end extras of the search request, and they
	 * hold 0 and 20 unless changed.
	 */
	int startAge = 0;
	int endAge = 20;
	boolean loadingMore = false;
	/**
	 * While this is set, onStart skips its delayed handler message once, and the same branch
	 * clears it.
	 */
	private boolean skipNextLoad = false;

	View footerView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.pushActivity(this, pageTag);
		setContentLayout(R.layout.find_by_account);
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
		// Only an empty result list posts message 0 to the handler, 200 ms after start.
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

	Handler handler = new FocusSoftInputHandler(FindByAccountActivity.this);

	private void initViews() {
		setCenterTextRes(R.string.according_account_search);
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		findViewById(R.id.view_back).setOnClickListener(
				clickListener);

		keywordInput = (EditText) findViewById(R.id.input);

		searchKeyButton = (LinearLayout) findViewById(R.id.chat_main_search_key_btn);

		searchKeyButton.setOnClickListener(clickListener);

		resultListView = (ListView) findViewById(R.id.result_listview);

		// The adapter receives resultList itself together with the value 5 and this activity.
		adapter = new SearchResultAdapter(resultList,
				5,
				FindByAccountActivity.this);
		adapter.setPageTag(pageTag);
		// The footer is added before setAdapter, which older ListView versions require.
		resultListView.addFooterView(createFooterView());
		resultListView.setAdapter(adapter);
		resultListView.setOnItemClickListener(new FindByAccountItemClickListener(FindByAccountActivity.this));

	}
	
	private View createFooterView() {
		// The footer is inflated with no parent because the ListView attaches it.
		footerView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
		getMoreButton = (Button) footerView.findViewById(R.id.get_more_btn);
		noMoreText = (TextView) footerView.findViewById(R.id.no_more_text);
		moreLayout = (RelativeLayout) footerView.findViewById(R.id.more_layout);
		getMoreButton.setOnClickListener(clickListener);
		return footerView;
	}

	View.OnClickListener clickListener = new FindByAccountClickListener(FindByAccountActivity.this);

	private BroadcastReceiver receiver = new FindByAccountResultReceiver(FindByAccountActivity.this);

	private int unusedInt = 0;

	private void registerReceivers() {
		// Icon downloads and page-open events reach the same receiver as search results.
		IntentFilter f = new IntentFilter();
		f.addAction(NotifyActions.getSearchEvent);
		f.addAction(NotifyActions.downloadIconSuccess);
		f.addAction(NotifyActions.actionPageOpened);
		registerReceiver(receiver, f);
	}

	final void searchByAccount() {
		Intent requestSearchIntent = new Intent();
		String content = keywordInput.getText().toString().trim();
		// Without network or login nothing is sent and no toast appears.
		if (App.checkNetAndLogin()) {
			if (isValidKeyword(content)) {
				requestSearchIntent
						.setAction(NotifyActions.actionRequestSearchUser);
				requestSearchIntent.putExtra("key", content);
				requestSearchIntent.putExtra("type", "uid");
				// The numbers are sent as strings, for example start "0" and end "20" on the first
				// search.
				requestSearchIntent.putExtra("start", "" + startAge);
				requestSearchIntent.putExtra("end", "" + endAge);
				// The keyboard is hidden before the broadcast, and then loading is shown and
				// onRequestSent runs.
				App.inputMethodManager.hideSoftInputFromWindow(
						keywordInput.getWindowToken(), 0);
				sendBroadcast(requestSearchIntent);
				showLoading();
				onRequestSent();
			} else {
				hideLoading();
				Toast.makeText(FindByAccountActivity.this,
						R.string.chat_main_search_key_content, Toast.LENGTH_LONG).show();
			}
		}
	}

	public boolean isValidKeyword(String key) {
		// Callers pass trimmed text, so input made only of whitespace counts as empty here.
		if (key != null && key.length() > 0) {
			return true;
		} else
			return false;
	}

	@Override
	public void finish() {
		// Because unregistering sits inside try, finish can run more than once. The exception
		// thrown for an already removed receiver is only printed.
		try {
			this.unregisterReceiver(this.receiver);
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
}
