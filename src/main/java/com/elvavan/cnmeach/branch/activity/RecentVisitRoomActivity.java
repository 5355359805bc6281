/*
 * Shows the recently visited rooms in a pull-to-refresh list. onCreate sets the layout and hides
 * the title bar. initView binds a RecentVisitAdapter over the rooms list and wires the item-click
 * and back-button handlers. onInitData then starts a CallbackTask that reports to loadCallback.
 */
package com.elvavan.cnmeach.branch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.branch.adapter.RecentVisitAdapter;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.newpack.context.CallbackTask;
import com.elvavan.cnmeach.newpack.context.TaskCallback;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class RecentVisitRoomActivity extends BaseActivity implements View.OnClickListener {
	PullRefreshAndLoadMoreView listView;
	RecentVisitAdapter roomAdapter;
	/**
	 * The adapter holds this same list, so entries added to it appear once the adapter is
	 * notified.
	 */
	ArrayList rooms = new ArrayList();
	private AdapterView.OnItemClickListener itemClickListener = new RecentRoomItemClickListener(this);
	private TaskCallback loadCallback = new RecentRoomLoaderCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, this.getClass().getSimpleName());

		// The layout must be set before initView, which looks up mListview in it.
		setContentLayout(R.layout.recent_visit_room_layout);
		setTitleBarVisible(false);
		initView(null);

		onInitData();

	}

	@Override
	protected void initView(View view) {
		super.initView(view);

		listView = (PullRefreshAndLoadMoreView) findViewById(R.id.mListview);

		roomAdapter = new RecentVisitAdapter(rooms);
		listView.setAdapter(roomAdapter);

		listView.setOnItemClickListener(itemClickListener);

		setClickById(R.id.button_left, this);
	}

	@Override
	protected void onInitData() {
		super.onInitData();

		// Started only after initView has built the list; the task gets a single empty string
		// argument.
		new CallbackTask(loadCallback).execute("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_left:
			finish();
			break;
		}
	}
}
