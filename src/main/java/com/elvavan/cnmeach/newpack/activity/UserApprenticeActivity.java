/*
 * Shows a paged user list requested for the jid of the user passed in the launch intent, titled
 * with that user's nick or, when isViewMyMates is set, with a fixed title. onCreate reads the
 * extras, builds the title, footer and list, then requests the first page with start and end
 * continuing from items.size(). onOtherTudiList handles each reply: a page starting at 0 replaces
 * items, others append, mates mode removes the session user, and the "more" footer is kept only
 * while pages come back full. The image cache tag for this page is made inactive in onStop and
 * active in onDestroy.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.UserListAdapter;
import com.elvavan.cnmeach.activity.SimpleCallback;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class UserApprenticeActivity extends TitleBarActivity implements
		SimpleCallback {

	private final String tag = "UserApprenticeActivity";

	private ListView listView;
	private View footerView;
	Button moreButton;

	/**
	 * Entries from every received page; its size is the start index of the next request.
	 */
	ArrayList items = new ArrayList();
	private UserListAdapter adapter = null;

	private final int pageSize = 20;

	private UserInfo2 user;

	boolean loading = false;

	boolean isViewMyMates = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onInitData must run before initView because the title set there reads user and
		// isViewMyMates.
		onInitData();
		initView(null);
		requestData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, "UserApprenticeActivity");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, "UserApprenticeActivity");
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		App.pushActivity(this, "UserApprenticeActivity");
		setContentLayout(R.layout.users_apprentice_layout);
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		onLoadError();
		onRegisterListeners();
		initList();
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		user = (UserInfo2) getIntent().getSerializableExtra("user");
		isViewMyMates = getIntent().getBooleanExtra("isViewMyMates", false);
	}

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
	}

	@Override
	protected void onReleaseResources() {
		super.onReleaseResources();
	}

	/**
	 * Requests the next page (from items.size()); also the "more" button (ApprenticeMoreClickListener).
	 */
	final void requestData() {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(
					NotifyActions.actionRequestUserApprenticeList);
			// user must be non-null here, since its jid goes into every request.
			intent.putExtra("jid", user.getJid());
			int start = items.size();
			// Example: with 40 items loaded the request covers 40..59.
			int end = start + pageSize - 1;
			intent.putExtra("start", start);
			intent.putExtra("end", end);
			sendBroadcast(intent);
		}
	}

	@Override
	public void finish() {
		super.finish();
		loading = false;
		onReleaseResources();
	}

	@Override
	protected void onStart() {
		super.onStart();
		loading = false;
	}

	private void onLoadError() {
		if (!isViewMyMates) {
			setCenterText(String.format(
					getString(R.string.string_user_apprentice_title),
					user.getNick()));
		} else {
			setCenterTextRes(R.string.string_my_apprentice_partner);
		}
	}

	private void onPlayStop() {
		footerView = LayoutInflater.from(this).inflate(
				R.layout.settings_button_morebg_layout, null);
		moreButton = (Button) footerView.findViewById(R.id.get_more_btn);

		// onPlayStop is called from initList before setAdapter, so the footer is attached first as
		// older ListViews required.
		listView.addFooterView(footerView);

		moreButton.setOnClickListener(new ApprenticeMoreClickListener(this));
	}

	private void registerActionReceiver() {
		hideLoading();
		loading = false;

	}

	private void initList() {
		listView = (ListView) findViewById(R.id.listview);
		adapter = new UserListAdapter(items, this);
		adapter.showQinmi = false;
		// The page tag is the same string passed to setTagActive in onStop and onDestroy.
		adapter.setPageTag(tag);
		setScrollListener(listView);
		onPlayStop();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ApprenticeItemClickListener(this));
	}

	@Override
	public void onDone() {
		registerActionReceiver();
	}

	@Override
	public void onOtherTudiList(RequestInfo requestInfo) {
		super.onOtherTudiList(requestInfo);
		hideLoading();
		// The page bounds come back in the sequence and state fields of the reply.
		int start = requestInfo.getSequence();
		int end = requestInfo.getState();

		if (listView.getVisibility() == View.GONE)
			listView.setVisibility(View.VISIBLE);
		moreButton.setEnabled(true);
		// A page starting at 0 replaces the list, so a refresh from the top drops old entries.
		if (start == 0)
			items.clear();
		ArrayList friendInfo2 = (ArrayList) requestInfo.getPayload();
		if (friendInfo2 != null && friendInfo2.size() > 0) {
			items.addAll(friendInfo2);
			if (isViewMyMates) {
				// Removal happens after the page is appended, but the page-size check below uses
				// the received list, so removing the session user never makes a full page look
				// like the last one.
				if (items.contains(App.Session)) {
					items.remove(App.Session);
				}
			}
			adapter.notifyDataSetChanged();
		}
		if (items.size() == 0) {
			// The no-record view is only ever shown here, never hidden again.
			findViewById(R.id.no_record).setVisibility(View.VISIBLE);
		}
		// fewer items than requested means this was the last page
		if ((end - start + 1) > friendInfo2.size())
			listView.removeFooterView(footerView);
		else {
			if (listView.getFooterViewsCount() < 1)
				listView.addFooterView(footerView);
		}
	}

}
