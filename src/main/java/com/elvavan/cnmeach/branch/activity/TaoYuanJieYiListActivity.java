/*
 * Screen listing the ranking fetched by requestJieYiRank, with a header showing the count passed
 * in the jieYiNum extra. onCreate builds the title bar and list, then requests the first page.
 * Each successful reply to onGetLitangJieyiRankList appends rows for TaoYuanJieYiAdapter and sets
 * whether load-more stays enabled. onLoadMore asks again from the list view's startIndex.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class TaoYuanJieYiListActivity extends TitleBarActivity implements PullRefreshViewLoadMoreCallback {

	private final String className = "TaoYuanJieYiListActivity";
	private PullRefreshAndLoadMoreView listView;
	private ArrayList rankItems = new ArrayList();
	private TaoYuanJieYiAdapter adapter;
	private TextView jieYiCountText;
	private String jieYiNum = "";
	private final int pageSize = 20;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, className);
		// The raw extra is kept until onLoadError formats it into the count text.
		jieYiNum = getIntent().getStringExtra("jieYiNum");		
		initView(
            (View) null);
		onInitData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		onReleaseResources();
		super.onDestroy();
	}

	@Override
	public void onCustomHook() {
		super.onCustomHook();
	}

	@Override
	protected void initView(View parentView) {
		super.initView(
                parentView);
		setTitleBarMode(Side.NON);
		setLeftImageMode(false);
		setCenterText(this.getString(R.string.string_jieyi_rank));
		setRightVisible(true);
		// The content layout must be set before onLoadError, which looks up the list and count
		// views inside it.
		setContentLayout(R.layout.taoyuanjieyi_list_layout);
		onLoadError();
	}

	private void onLoadError() {
		listView = (PullRefreshAndLoadMoreView) findViewById(R.id.rank_list);
		adapter = new TaoYuanJieYiAdapter(this, rankItems);
		listView.setAdapter(adapter);
		listView.clearOnItemClickListener();
		listView.setLoadMoreCallback(this);
		listView.clearBackground();
		listView.setOnClickListener(new TaoYuanJieYiClickListener(this));
		jieYiCountText = (TextView) findViewById(R.id.how_much_jieyi_txt);
		// jieYiNum is overwritten with the formatted sentence; for example, an extra of "3"
		// becomes the count string resource with 3 filled in.
		jieYiNum = String.format(this.getString(R.string.string_how_much_jieyi), jieYiNum);
		jieYiCountText.setText(jieYiNum);
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		onPlayStop();
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		v.getId();
	}

	private void onPlayStop() {
		if (App.checkNetAndLogin()) {
			showLoading();
			if (LooveeService.controller != null) {
				// Start and count go as strings, for example "0" and "20" for the first page.
				LooveeService.controller.requestJieYiRank(listView.startIndex+"", pageSize + "");
			}
		}
	}

	@Override
	public void onGetLitangJieyiRankList(RequestInfo requestInfo) {
		super.onGetLitangJieyiRankList(requestInfo);
		hideLoading();
		switch (requestInfo.getFlags()) {
		// Only flag 0 is handled, and finishLoad runs only in that branch.
		case 0:
			listView.finishLoad();
			// The reply's isEncrypted value serves as the more-pages flag passed to
			// setLoadingEnabled.
			boolean hasMore = requestInfo.isEncrypted();
			ArrayList items = (ArrayList) requestInfo.getPayload();
			// rankItems is appended to and never cleared in this class, so rows build up across
			// load-more calls.
			rankItems.addAll(items);
			if (null != adapter) {
				adapter.notifyDataSetChanged();
			}
			listView.setLoadingEnabled(hasMore);
			break;
		default:
			break;
		}
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreView view) {
		// When offline or logged out, finishLoad ends the pending load instead of requesting
		// another page.
		if (App.checkNetAndLogin()) {
			onPlayStop();
		} else {
			listView.finishLoad();
		}
	}

}
