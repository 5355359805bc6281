/*
 * Shows paged user search results. On creation it reads the search parameters from the launching
 * intent, broadcasts a search request and fills the list as result broadcasts arrive.
 * requestSearch and resultReceiver share startIndex, endIndex and the results list: each page of
 * exactly 19 users moves both indexes forward by 19 and shows the footer's load-more button, whose
 * click calls requestSearch again for the next page. Choosing interests again through
 * MyInterestActivity restarts the search as an interest search from index 0, and tapping a row
 * opens that user's profile.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.SearchResultAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.duimianduixiang.R;
import net.dalrira.KeyValueEntry;
import net.dalrira.NotifyActions;
import net.dalrira.SearchCondition2;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchResultActivity extends TitleBarActivity {

	/**
	 * Ties the choose_again launch in onClick to the branch in onActivityResult that rebuilds the
	 * search.
	 */
	private static final int SEARCH_INTEREST_REQUESTCODE = 1258;

	ListView resultList;
	ArrayList results = new ArrayList();
	SearchResultAdapter adapter = null;
	/** Set once a result page with users arrived (SearchResultReceiver). */
	boolean hasLoadedData = false;
	int searchType;
	String hobby = "";
	/**
	 * Sent as strings in the request broadcast and parsed back to int in resultReceiver to advance
	 * the page; a fresh search always resets them to "0" and "19".
	 */
	String startIndex = "0";
	String endIndex = "19";
	/**
	 * A page with exactly this many users is taken to mean more may follow, which shows the
	 * load-more button.
	 */
	private final int pageSize = 19;
	RelativeLayout moreLayout;
	Button getMoreButton;
	View footerView;
	TextView tipView;
	private String title;
	LinearLayout noResultLayout;
	private TextView plazaNumView;
	private ImageView messageHintView;
	private TextView titleView;
	private String key = "";
	private SearchCondition2 searchCondition;
	/**
	 * Set in onCreate and cleared in finish, so it is non-null only while this screen is open.
	 */
	public static SearchResultActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "SearchResultActivity");
		setContentLayout(R.layout.search_result);
		instance = this;
		plazaNumView();
		registerResultReceiver();
		onLoadError();
	}

	@Override
	protected void onStop() {
		super.onStop();
        App.fromContext(this).getImageCache().setTagActive(false, "SearchResultActivity");
	}



	/**
	 * The type extra defaults to -1, which matches no case in requestSearch, so such a request
	 * carries no type. A missing key becomes "" so the interest and uid searches never send null.
	 */
	private void onLoadError() {
		title = getIntent().getStringExtra("title");
		titleView.setText(title);
		setCenterText(title);
		hobby = getIntent().getStringExtra("hobby");
		searchType = getIntent().getIntExtra("type", -1);
		key = getIntent().getStringExtra("key");
		if (key == null) {
			key = "";
		}
		searchCondition = (SearchCondition2) getIntent().getSerializableExtra(
				"data");
		requestSearch();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		View backView = findViewById(R.id.view_back);
		setBackView(backView);
		super.onResume();
	}

	/**
	 * unregisterReceiver throws when the receiver is no longer registered, for example when finish
	 * runs a second time, so the error is caught and finishing goes on.
	 */
	@Override
	public void finish() {
		try {
			unregisterReceiver(resultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		instance = null;
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, "SearchResultActivity");
	}

	/**
	 * Sets up the title, the click targets and the list with its adapter. The footer is added
	 * before setAdapter is called.
	 */
	private void plazaNumView() {
		setTitleBarMode(Side.NON);
		setSwipeEnabled(true);
		this.hideTitleBar();
		messageHintView = (ImageView) findViewById(R.id.iv_message_hint);
		noResultLayout = (LinearLayout) findViewById(R.id.no_find_bg);
		findViewById(R.id.view_back).setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.name);
		tipView = (TextView) findViewById(R.id.tip_view);
		findViewById(R.id.choose_again).setOnClickListener(this);
		findViewById(R.id.square_button).setOnClickListener(this);
		resultList = (ListView) findViewById(R.id.result_listview);
		registerActionReceiver();
		adapter = new SearchResultAdapter(results, this);
		adapter.setPageName("SearchResultActivity");
		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(itemClickListener);
		setScrollListener(resultList);
		plazaNumView = (TextView) findViewById(R.id.plaza_num);
	}

	/**
	 * The footer is inflated once here and reused; resultReceiver removes and re-adds this same
	 * view on each page.
	 */
	private void registerActionReceiver() {
		footerView = App.layoutInflater.inflate(
				R.layout.settings_button_morebg_layout, null);
		moreLayout = (RelativeLayout) footerView.findViewById(R.id.more_layout);
		getMoreButton = (Button) footerView.findViewById(R.id.get_more_btn);
		resultList.addFooterView(footerView);
		getMoreButton.setOnClickListener(searchClickListener);
	}

	private void registerResultReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.getSearchEvent);
		registerReceiver(resultReceiver, filter);
	}

	/**
	 * Without network or login it only hides the spinner and sends nothing. Otherwise the answer
	 * comes back asynchronously through resultReceiver.
	 */
	final void requestSearch() {
		if (!App.checkNetAndLogin()) {
			hideLoading();
		} else {
			showLoading();
			Intent intent = new Intent();
			intent.setAction(NotifyActions.actionRequestSearchUser);
			// Maps the int search type to the string the request handler expects; only the
			// interest (4) and uid (5) searches also send the key.
			switch (searchType) {
			case 1:
				intent.putExtra("type", "city");
				break;
			case 2:
				intent.putExtra("type", "profession");
				break;
			case 3:
				intent.putExtra("type", "zodiac");
				break;
			case 4:
				intent.putExtra("key", key);
				intent.putExtra("type", "interests");
				break;
			case 5:
				intent.putExtra("key", key);
				intent.putExtra("type", "uid");
				break;

			}

			intent.putExtra("start", startIndex);
			intent.putExtra("end", endIndex);
			intent.putExtra("condition", searchCondition);
			sendBroadcast(intent);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == SEARCH_INTEREST_REQUESTCODE) {
			if (data != null) {

				// Joins the picked entries into two strings. For entries (a, X) and (b, Y) the key
				// becomes "a,b" and hobby becomes "X、Y". An empty list leaves both null.
				ArrayList interestList = (ArrayList) data
						.getSerializableExtra("list");
				if (interestList != null) {
					String valueStr = null;
					String keyStr = null;
					for (KeyValueEntry interest : (ArrayList<KeyValueEntry>) interestList) {
						if (valueStr != null) {
							valueStr += "," + interest.getKey();
							keyStr += "、" + interest.getValue();
						} else {
							valueStr = interest.getKey();
							keyStr = interest.getValue();
						}

					}
					searchType = 4;
					key = valueStr;
					hobby = keyStr;
					startIndex = "0";
					endIndex = "19";

					// The footer may have been removed by resultReceiver, so it is put back only
					// if absent to avoid adding it twice.
					if (resultList.getFooterViewsCount() == 0) {
						resultList.addFooterView(footerView);
					}
					moreLayout.setVisibility(View.GONE);
					requestSearch();
					// Clearing after the broadcast is still in time, because the reply is
					// delivered to resultReceiver on the main thread only after this method
					// returns.
					results.clear();
					adapter.notifyDataSetChanged();
					showLoading();
				}
			}
		}
	}

	public int getSearchType() {
		return searchType;
	}

	OnItemClickListener itemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int index,
				long id) {
			// Positions count header rows, so they are subtracted. The range check also ignores
			// taps on the footer, whose position lies past the results.
			index -= resultList.getHeaderViewsCount();
			if (index >= 0 && index < results.size()) {
				Intent i = new Intent(SearchResultActivity.this,
						NewFriendInfo.class);
				i.putExtra("user", (Serializable) results.get(index));
				startActivity(i);
			}
		}

	};
	private BroadcastReceiver resultReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A null list only hides the spinner and leaves the screen as it was.
			hideLoading();
			ArrayList list = (ArrayList) intent.getSerializableExtra("list");
			if (list != null) {
				// Only an empty first page hides the list; an empty later page leaves the rows
				// already shown.
				if (list.size() == 0 && results.size() == 0) {
					resultList.setVisibility(View.GONE);
				} else {
					resultList.setVisibility(View.VISIBLE);
					noResultLayout.setVisibility(View.GONE);
					// Removing the footer before the new rows are added and re-adding it
					// afterwards keeps it last and never duplicated.
					resultList.removeFooterView(footerView);
					results.addAll(list);
					adapter.notifyDataSetChanged();
					if (list.size() == pageSize) {
						// Example: after a first full page, "0" and "19" become "19" and "38".
						startIndex = (Integer.parseInt(startIndex) + pageSize + ""); // 分页读取
						endIndex = (Integer.parseInt(endIndex) + pageSize + ""); // 分页读取
						resultList.addFooterView(footerView);
						moreLayout.setVisibility(View.VISIBLE);
					} else if ((list.size() < pageSize && results.size() != 0)) {
						resultList.addFooterView(footerView);
						moreLayout.setVisibility(View.GONE);
					} else {
						moreLayout.setVisibility(View.GONE);
					}
				}

			}
		}

	};

	View.OnClickListener searchClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
           requestSearch();
		}

	};

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.choose_again:
			intent = new Intent(this, MyInterestActivity.class);
			intent.putExtra("interest", 121920);
			startActivityForResult(intent, SEARCH_INTEREST_REQUESTCODE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onShowNewMessageHint(RequestInfo info) {
		super.onShowNewMessageHint(info);
		// Only the SHOW_NEW_MESSAGE_HINT event animates this screen's hint icon; the base class
		// handles the rest.
		if (info.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
			UiHelper.startNewMessageHint(this, messageHintView);
		}
	}

}
