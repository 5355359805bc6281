/*
 * Lets the user pick a profession from a list and shows the session's current job above it. In
 * onCreate the activity sets a static instance, builds the views, registers jobReceiver for the
 * jobs-result action and then broadcasts a jobs request. The adapter is built over the professions
 * list, and list taps go to ProfessionItemClickListener. Both the static instance and the receiver
 * registration are cleared in finish.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ProfessionListAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.Actions;

import java.util.ArrayList;

public class EditProfession extends TitleBarActivity {

	private String className = "EditProfession";

	ListView professionListView;

	/**
	 * The adapter is built over this same list object in onLoadError.
	 */
	ArrayList professions = new ArrayList();

	ProfessionListAdapter adapter = null;
	private TextView myProfession;

	private net.dalrira.Job professionInfo = new net.dalrira.Job();

	private AdapterView.OnItemClickListener itemClickListener = new ProfessionItemClickListener(
			this);
	private BroadcastReceiver jobReceiver = new ProfessionReceiver(this);
	/**
	 * Set in onCreate before super.onCreate and reset to null in finish, so it is non-null only
	 * while this screen is open.
	 */
	public static EditProfession instance = null;
	public static int defaultIndex = 11;
	private android.view.View.OnClickListener buttonClickListener = new BackClickListener2(
			this);

	protected void onCreate(Bundle savedInstanceState) {
		instance = this;
		super.onCreate(savedInstanceState);
		App.pushActivity(EditProfession.this, className);
		onInitViews();
		// The receiver is registered before onPlayStop sends the request, so a result broadcast
		// that follows the request already has a listener.
		registerActionReceiver();
		onPlayStop();
	}

	@Override
	public void onInitViews() {
		super.onInitViews();

		setCenterText(getResources().getString(
				R.string.string_input_activity_title_occupation));
		setContentLayout(R.layout.edit_profession);
		setRightVisible(true);
		setLeftImageMode(false);

		onLoadError();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void onLoadError() {
		myProfession = (TextView) findViewById(R.id.my_profession);

		professionListView = (ListView) findViewById(R.id.profession_listview);
		adapter = new ProfessionListAdapter(professions, this);
		professionListView.setAdapter(adapter);
		professionListView.setCacheColorHint(0);
		professionListView.setOnItemClickListener(itemClickListener);

		// With no session job the label keeps its layout text. A job with an empty name shows the
		// no-job string after the prefix.
		if (App.Session.getJob() != null) {
			if(!StringUtils.isEmpty(App.Session.getJob().getName())){
				myProfession.setText(getString(R.string.string_now_job) + App.Session.getJob().getName());
			}else{
				myProfession.setText(getString(R.string.string_now_job) + getString(R.string.no_job_now));
			}
		}

	}

	// Shows the loading indicator and sends the request broadcast when connected.
	private void onPlayStop() {
		// Without network no loading indicator is shown and no request is sent, so the list keeps
		// whatever the adapter started with.
		if (App.checkNetwork() == true) {
			showLoading();
			sendBroadcast(new Intent(Actions.ACTION_GET_JOBS));
		}
	}

	private void registerActionReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Actions.ACTION_JOBS_RESULT);
		registerReceiver(jobReceiver, intentFilter);
	}

	public void onBackPressed() {
		finish();
	}

	public void finish() {
		// Unregistering here pairs with the registration in onCreate, because back presses close
		// the screen through finish.
		unregisterReceiver(jobReceiver);
		EditProfession.instance = null;
		super.finish();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}
}
