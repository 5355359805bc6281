package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.PointsRecordAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.dialog.PopupDialog;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;

/**
 * Paged list of the points the user earned (from received gifts), opened from the wallet. Pages
 * are asked for with actionRequestMyPointsHistory and arrive in PointsListReceiver; the clear
 * action asks for confirmation, then sends actionRequestClearMyPointsHistory.
 */
public class MyPointsListActivity extends TitleBarActivity {

	private final String tag = "MyPointsListActivity";
	/**
	 * Each request asks for offset to offset + pageSize; a full page moves offset on by pageSize.
	 */
	int offset = 0;
	int pageSize = 20;
	boolean hasMore = false;
	ArrayList pointsList = new ArrayList();
	PointsRecordAdapter pointsAdapter;
	View listHeader;
	View listFooter;
	Button loadMoreButton;
	private ListView listView;
	private BroadcastReceiver pointsReceiver = new PointsListReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentLayout(R.layout.my_points_list);
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		setCenterTextRes(R.string.chat_main_services_item_name_points);
		setRightImageClickListener(new PointsListClickListener(this));

		View.OnClickListener buttonListener = new PointsListButtonListener(this);
		findViewById(R.id.view_back).setOnClickListener(buttonListener);
		findViewById(R.id.btn_clear).setOnClickListener(buttonListener);

		listView = (ListView) findViewById(R.id.points_list);
		listHeader = findViewById(R.id.points_list_header);
		listFooter = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
		loadMoreButton = (Button) listFooter.findViewById(R.id.get_more_btn);
		loadMoreButton.setOnClickListener(new PointsListLoadMoreListener(this));
		listView.addFooterView(listFooter);
		listHeader.setVisibility(View.INVISIBLE);
		listFooter.setVisibility(View.INVISIBLE);
		pointsAdapter = new PointsRecordAdapter(pointsList, this);
		listView.setAdapter(pointsAdapter);
		listView.setOnItemClickListener(new PointsListItemClickListener(this));

		IntentFilter filter = new IntentFilter(NotifyActions.getMyPointsList);
		filter.addAction(NotifyActions.clearMyPointsListResult);
		registerReceiver(pointsReceiver, filter);
		requestPoints();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(pointsReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nothing is sent when offline. With offset 20 and pageSize 20 the request asks for 20 to 40.
	 */
	final void requestPoints() {
		if (App.checkNetAndLogin()) {
			showLoading();
			Intent intent = new Intent(NotifyActions.actionRequestMyPointsHistory);
			intent.putExtra("startIndex", offset);
			intent.putExtra("endIndex", offset + pageSize);
			sendBroadcast(intent);
		}
	}

	/**
	 * Asks the server to clear the history; the list empties when clearMyPointsListResult comes
	 * back.
	 */
	final void clearPoints() {
		if (App.checkNetAndLogin()) {
			sendBroadcast(new Intent(NotifyActions.actionRequestClearMyPointsHistory));
		}
	}

	/**
	 * App.useNewDialog picks between the legacy CustomDialog and the popup form; both confirm
	 * before clearPoints runs.
	 */
	final void showClearDialog() {
		if (pointsList.size() == 0) {
			return;
		}
		if (!App.useNewDialog) {
			final CustomDialog cd = new CustomDialog(this, true, false,
					getString(R.string.home_dialog_title),
					getString(R.string.string_my_points_clean_record_alert));
			cd.setPositiveText(getString(R.string.dialog_accp));
			cd.setPositiveListener(new PointsListConfirmListener(this, cd));
			cd.setNegativeText(getString(R.string.dialog_cancel));
			cd.setNegativeListener(new PointsListCancelListener(this, cd));
			cd.show();
		} else {
			showPointsMenu();
		}
	}

	final void showPointsMenu() {
		PopupDialog dialog = PopupDialog.newTwoButtonDialog(this, false);
		dialog.setTitle(getString(R.string.home_dialog_title));
		dialog.setMessage(getString(R.string.string_my_points_clean_record_alert));
		dialog.setPositiveListener(new PointsListActionListener(this, dialog));
		dialog.show();
	}
}
