/*
 * Shows a pull-to-refresh, load-more list of users fetched through requestLatestUsers and drawn by
 * VauthListAdapter. onCreate builds the title bar and list, then onInitData sends the first
 * request; later pages come from onLoadMore, using listView.loadedCount as the offset and pageSize
 * as the count. onGetVauthList appends the returned OnlineUser list, ends the load state and turns
 * further loading on or off from the reply. Tapping a row opens the profile of any user other than
 * the session user, and bindName and bindAvatar fill a row's name and picture.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ActivityViewListener;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshViewLoadMoreCallback;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.OnlineUser;
import net.dalrira.UserInfo2;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class VauthActivity extends TitleBarActivity implements
		ActivityViewListener, PullRefreshViewLoadMoreCallback {

	private final String tag = "VauthActivity";

	private PullRefreshAndLoadMoreView listView;
	private VauthListAdapter adapter;

	private final int pageSize = 20;

	ArrayList items = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "VauthActivity");
		// initView runs before onInitData because the first request reads listView.loadedCount.
		initView(null);
		onInitData();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		setTitleBarMode(Side.NON);
		setCenterText("V认证会员");
		setContentLayout(R.layout.activity_vauth);
		setRightVisible(true);
		setLeftImageMode(false);
		onLoadError();
	}

	private void onLoadError() {
		listView = (PullRefreshAndLoadMoreView) findViewById(R.id.lv_vauth);
		listView.setDividerHeight(1);
		listView.setDivider(this.getResources().getDrawable(
				R.drawable.org_list_line_bg));
		adapter = new VauthListAdapter(this, items);
		listView.setAdapter(adapter);
		listView.setLoadMoreCallback(this);
		listView.setOnItemClickListener(new VauthItemClickListener(this));
	}

	void openMemberInfo(OnlineUser m) {
		Intent intent = new Intent();
		
		// The session user's own row opens nothing.
		if (!m.getJid().equals(App.Session.getJid())) {
			UserInfo2 user = new UserInfo2();
			user.setJid(m.getJid());

			intent.setClass(this, NewFriendInfo.class);
			intent.putExtra("user", user);
			startActivityWithAnim(intent);
		}
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		onPlayStop();
	}

	private void onPlayStop() {
		if (App.checkNetAndLogin()) {
			showLoading();
			// With no controller no request is sent.
			if (LooveeService.controller != null)
				LooveeService.controller.requestLatestUsers("", listView.loadedCount + "", pageSize + "");
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onGetVauthList(RequestInfo requestInfo) {
		super.onGetVauthList(requestInfo);
		hideLoading();
		boolean loadComplete = requestInfo.isEncrypted();
		listView.finishLoad();
		ArrayList<OnlineUser> ul = (ArrayList<OnlineUser>) requestInfo.getPayload();

		// Pages are always appended; nothing here clears items.
		items.addAll(ul);
		if (adapter != null)
			adapter.notifyDataSetChanged();
		// The reply's isEncrypted flag is passed straight through as whether more loading is
		// allowed.
		listView.setLoadingEnabled(loadComplete);
	}
	
	@Override
	public void onViewShown() {
		
	}

	@Override
	public void onViewHidden() {
		
	}
	
	@Override
	public void onLoadMore(PullRefreshAndLoadMoreView parent) {
		if (App.checkNetAndLogin()) {
			onPlayStop();
		} else {
			// Ending the load here stops the load-more indicator when offline.
			listView.finishLoad();
		}
	}

	void bindName(TextView name, OnlineUser user) {
		String userName = user.getNick();
		// 昵称最长5个字符，超出部分用...表示
		name.setText(userName.length() < 6 ? user.getNick() : userName.substring(0,
				5) + "...");
		// The level string is parsed as an integer; above 1 is red, otherwise black, and both
		// branches set a color so a reused row never keeps the previous one.
		if (Integer.parseInt(user.getVauthLevel()) > 1) 
			name.setTextColor(Color.RED);
		else 
			name.setTextColor(Color.BLACK);
	}

	
	void bindAvatar(NetworkedCacheableImageView avatar, OnlineUser mate) {
			// Clearing the bitmap first keeps a reused row from showing the previous user's
			// picture while loading; a blank avatar falls back to a fixed background.
			avatar.setImageBitmap(null);
			if (!StringUtils.isBlank(mate.getAvatar())) {
				avatar.loadImage(mate.getAvatar(), false, 100.0F, "");
			} else {
				avatar.setBackgroundResource(R.drawable.yuanliangwo);
			}
	}
}
