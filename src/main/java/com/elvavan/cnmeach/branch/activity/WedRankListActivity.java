/*
 * Screen listing the ranking fetched by requestWedRank, with the user's own rank in a header row.
 * onCreate builds the title bar and list, then requests the first page. Each successful reply to
 * onGetLitangWedRankList appends rows for WedRankAdapter, stores myRank, updates its text and sets
 * whether load-more stays enabled. onGrabSuccess opens another user's profile.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.UserInfo2;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class WedRankListActivity extends TitleBarActivity implements PullRefreshViewLoadMoreCallback {

	private final String className = "WedRankListActivity";
	private PullRefreshAndLoadMoreView listView;
	private ArrayList rankItems = new ArrayList();
	private WedRankAdapter adapter;
	private RelativeLayout myRankLayout;
	private TextView myRankText;
	/**
	 * Starts empty, so the header stays hidden until a reply supplies a non-blank rank; "-1"
	 * selects the not-married text.
	 */
	private String myRank = "";
	private final int pageSize = 20;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, className);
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
		setCenterText(this.getString(R.string.string_hunyin_rank));
		setRightVisible(true);
		setContentLayout(R.layout.wed_rank_list_layout);
		onLoadError();
	}

	private void onLoadError() {
		listView = (PullRefreshAndLoadMoreView) findViewById(R.id.rank_list);
		adapter = new WedRankAdapter(this, rankItems);
		listView.setAdapter(adapter);
		listView.clearOnItemClickListener();
		listView.setLoadMoreCallback(this);
		listView.setDividerHeight(1);
		listView.setDivider(getResources().getDrawable(R.drawable.org_list_line_bg));
		listView.setOnClickListener(new WedRankClickListener(this));
		myRankLayout = (RelativeLayout) findViewById(R.id.my_rank_layout);
		myRankText = (TextView) findViewById(R.id.my_rank);
		// This first runs before any reply, while myRank is still "". The format therefore fills
		// in an empty rank, and the layout is not shown.
		if ("-1".equals(myRank)) {
			myRankText.setText(this.getString(R.string.string_you_not_marry));
		} else {
			myRankText.setText(String.format(this.getString(R.string.string_litang_my_rank),myRank));
		}
		if (!StringUtils.isBlank(myRank)) {
			showView(myRankLayout);
		}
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

	void onGrabSuccess(String jid) {
		// The user's own jid is ignored. Any other jid opens NewFriendInfo with a UserInfo2 that
		// holds only that jid.
		if (!App.Session.getJid().equals(jid)) {
			final UserInfo2 user = new UserInfo2();
			user.setJid(jid);
			Intent intent = new Intent(this, NewFriendInfo.class);
			intent.putExtra("user", user);
			startActivityWithAnim(intent);
		}
	}

	private void onPlayStop() {
		if (App.checkNetAndLogin()) {
			showLoading();
			if (LooveeService.controller != null) {
				// Start and count go as strings, for example "0" and "20" for the first page.
				LooveeService.controller.requestWedRank(listView.startIndex+"", pageSize + "");
			}
		}
	}
	
	@Override
	public void onGetLitangWedRankList(RequestInfo requestInfo) {
		super.onGetLitangWedRankList(requestInfo);
		hideLoading();
		switch (requestInfo.getFlags()) {
		case 0:
			listView.finishLoad();
			boolean hasMore = requestInfo.isEncrypted();
			ArrayList items = (ArrayList) requestInfo.getPayload();
			// Pages are appended and never cleared here, so rows build up across load-more calls.
			rankItems.addAll(items);
			// getRequestId carries the own rank. For example, "5" shows the my-rank text with 5,
			// and "-1" shows the not-married text.
			myRank = requestInfo.getRequestId();
			if (null != adapter) {
				adapter.notifyDataSetChanged();
			}
			listView.setLoadingEnabled(hasMore);
			if ("-1".equals(myRank)) {
				myRankText.setText(this.getString(R.string.string_you_not_marry));
			} else {
				myRankText.setText(String.format(this.getString(R.string.string_litang_my_rank),myRank));
			}
			// The header is only ever shown and never hidden, so once a non-blank rank arrives it
			// stays visible.
			if (!StringUtils.isBlank(myRank)) {
				showView(myRankLayout);
			}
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
