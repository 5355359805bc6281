/*
 * Shows the user's purchase records, with a menu action to delete them all. onCreate builds the
 * views, broadcasts a request for the list when network and login allow, and registers
 * refreshReceiver for the list and delete results. onLoadError renders the current buyList,
 * showing the list when it has entries and the empty layout otherwise. The delete-all menu item
 * opens a confirmation dialog. registerActionReceiver broadcasts the delete request, and a "true"
 * result empties the list and re-renders it.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.PropsPurchaseDetailsAdapter;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;

public class MyBuyDetailsActivity extends TitleBarActivity {

	private final String tag = "MyBuyDetailsActivity";
	private RelativeLayout contentLayout3;
	private MyListView detailsListView;
	/**
	 * Replaced by the list carried in each list-result broadcast; it may become null when that
	 * extra is absent, which onLoadError allows for.
	 */
	ArrayList buyList = new ArrayList();
	/**
	 * Created once, on the first render that has entries; later renders only notify it.
	 */
	private PropsPurchaseDetailsAdapter detailsAdapter = null;
	private LinearLayout emptyLayout;
	private ImageView backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		initView(null);
		onInitData();
		onRegisterListeners();
	}
	
	@Override
	public void finish() {
		super.finish();
		unregisterReceiver(refreshReceiver);
	}

	@Override
	public void onExitActivity() {
		super.onExitActivity();
		unregisterReceiver(refreshReceiver);
	}
	

	@Override
	protected void onRegisterListeners() {
		super.onRegisterListeners();
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.actionNotifyGetPurchaseInfoList);
		filter.addAction(NotifyActions.actionNotifyDeletePurchaseInfoResult);
		registerReceiver(refreshReceiver, filter);
	}



	public void onLoadError() {
		// A null or empty list shows the empty-state layout and hides the list view.
		if (buyList != null && buyList.size() > 0) {
			detailsListView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			if (detailsAdapter == null) {
				detailsAdapter = new PropsPurchaseDetailsAdapter(this, buyList);
				detailsListView.setAdapter(detailsAdapter);
				detailsAdapter.notifyDataSetChanged();
			} else {
				detailsAdapter.notifyDataSetChanged();
			}
		} else {
			detailsListView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds the delete-all item with id 2, the same id onOptionsItemSelected checks.
		menu.add(0, 2, 2,
				getResources().getString(R.string.setting_system_delete_all));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Id 2 opens the delete confirmation; any other item is hidden.
		if (item.getItemId() == 2) {
			item.setVisible(true);
			onPlayStop();
		} else {
			item.setVisible(false);
		}
		return super.onOptionsItemSelected(item);
	}

	private void onPlayStop() {
		// App.useNewDialog picks the dialog type. The older dialog gets confirm and cancel
		// listeners and is shown with show(); the newer one gets RefreshCallback as its positive
		// listener.
		if (!App.useNewDialog) {
			final com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
					this, true, false, getString(R.string.string_clean_dialog_title), getString(R.string.string_clean_dialog_msg));
			dialog.setPositiveListener(new ConfirmClearListener(this, dialog));
			dialog.setPositiveText(getString(R.string.yes));
			dialog.setNegativeText(getString(R.string.no));
			dialog.setNegativeListener(new CancelDialogListener2(this, dialog));
			dialog.show();
		} else {
			com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog
					.create(this, false);
			dialog.setTitle(getString(R.string.string_clean_dialog_title));
			dialog.setMessage(getString(R.string.string_clean_dialog_msg));
			dialog.setPositiveListener(new RefreshCallback(this));
			dialog.onSignal();
		}
	}

	final void registerActionReceiver() {
		// The delete request goes out only with network and login; its result comes back as
		// actionNotifyDeletePurchaseInfoResult.
		if (App.checkNetAndLogin()) {
			showLoading();
			sendBroadcast(new Intent(NotifyActions.actionDeletePurchaseInfo));
		}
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
		// Resources are released before the superclass teardown.
		onReleaseResources();
		super.onDestroy();
	}

	@Override
	public void onCustomHook() {
		super.onCustomHook();
	}
	
	@Override
	protected void initView(View view){
		super.initView(view);
		setTitleBarMode(Side.NON);
		setLeftImageMode(false);
		setRightVisible(true);
		setContentLayout(R.layout.props_purchase_details_view_content);
		initViews();
	}
	
	private void initViews(){
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		// The custom title is inflated without a parent; its back image is wired to
		// FinishButtonListener.
		View customTilteView = App.layoutInflater.inflate(R.layout.my_buy_details_cutom_title, null);
		backButton = (ImageView) customTilteView.findViewById(R.id.view_back);
		setClick(backButton, new FinishButtonListener(this));
 		addCustomTitleView(customTilteView);
		
		contentLayout3 = (RelativeLayout) findViewById(R.id.props_purchase_details_content);
		detailsListView = (MyListView) findViewById(R.id.props_purchase_detail_content_listview);
		emptyLayout = (LinearLayout) findViewById(R.id.no_props_purchase_details_tips);
		contentLayout3.setBackgroundColor(getResources().getColor(R.color.white));
		
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		// Without network or login, no request is sent and the view is never rendered.
		if(App.checkNetAndLogin()){
			showLoading();
			sendBroadcast(new Intent(NotifyActions.actionRequestGetPurchageList));
		}
	}

	private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// Actions are matched case-insensitively. A list result replaces buyList, renders it
			// and then hides loading.
			if (intent.getAction().equalsIgnoreCase(
					NotifyActions.actionNotifyGetPurchaseInfoList)) {
				buyList = (ArrayList) intent.getSerializableExtra("dataList");
				onLoadError();
				hideLoading();
			} else if (intent.getAction().equalsIgnoreCase(
					NotifyActions.actionNotifyDeletePurchaseInfoResult)) {
				String result = intent.getStringExtra("result");
				hideLoading();
				// Only the exact result "true", in any letter case, clears the list. removeAll
				// with itself as the argument empties the same list object the adapter was built
				// with.
				if (result.equalsIgnoreCase("true")) {
					buyList.removeAll(buyList);
					onLoadError();
				}

			}

		}
	};
	
}
