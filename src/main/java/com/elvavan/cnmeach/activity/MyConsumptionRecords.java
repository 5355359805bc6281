/*
 * Shows GoldExchangeRecord entries grouped into dated sections, with a popup on the title that
 * filters them by type. onCreate reads the isYuanbao extra; then onLoadError wires the views,
 * registers a broadcast receiver and broadcasts the first page request for type "all". Replies go
 * to the receiver object created with this activity, and package-visible fields such as
 * allRecords, recordType and the paging values are open to it. registerActionReceiver renders
 * allRecords group by group, with currentRecords as the list addItem reads, and keeps the
 * load-more view at the end of the container while loadingMore is set.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.ConsumptionRecordView;
import com.elvavan.cnmeach.view.DatetimeItemView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.GoldExchangeRecord;
import net.dalrira.NotifyActions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyConsumptionRecords extends TitleBarActivity {

	private LinearLayout titleLayout;
	private TextView titleText;
	private ImageButton squareButton;
	PopupWindow filterPopup;
	private View filterPopupView;
	View loadMoreView;
	private Button loadMoreButton;
	private RelativeLayout loadMoreLayout;
	ScrollView recordScroll;
	TextView noRecordText;

	/**
	 * allRecords holds lists of GoldExchangeRecord; currentRecords points at the group being
	 * rendered and must be set before addSection runs.
	 */
	ArrayList currentRecords;
	ArrayList allRecords;

	LinearLayout recordContainer;

	private final String logTag = "MyConsumptionRecords";
	private final int requestTimeout = 30 * 1000;
	private SimpleDateFormat dateFormat = null;
	
	/**
	 * The type sent with each request; "all", "consume", "charge" and "award" are the values
	 * onPlayStop maps to titles.
	 */
	String recordType = "all";
	/**
	 * Paging window: each request asks for startIndex up to startIndex + pageSize, and resetPaging
	 * restores these four values.
	 */
	int startIndex = 0;
	int pageSize = 20;
	boolean loadingMore = false;
	boolean noMoreRecords =  false;
	boolean isYuanbao = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		App.pushActivity(this, logTag);
		setContentLayout(R.layout.my_consumption_records);
		
		// Read before onLoadError and initFilterPopup: the first request carries this value, and
		// the popup hides the recharge option when it is true.
		isYuanbao = getIntent().getBooleanExtra("isYuanbao", false);
		onLoadError();
		hideTitleBar();
		
		dateFormat = new SimpleDateFormat("yyyy/MM/dd");
		initFilterPopup();
		createLoadMoreView();
	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private void onLoadError() {

		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		setCenterTextRes(R.string.string_my_consumption_record);
		View backbtn = findViewById(R.id.view_back);
		backbtn.setOnClickListener(this);
		noRecordText = (TextView) findViewById(R.id.norecord_reason);
		titleLayout = (LinearLayout) findViewById(R.id.title_ll);
		titleText = (TextView) findViewById(R.id.title_bar);
		squareButton = (ImageButton) findViewById(R.id.square_button);
		recordScroll = (ScrollView) findViewById(R.id.consumption_sv);
		squareButton.setOnClickListener(this);
		titleLayout.setOnClickListener(this);
		setBackView(findViewById(R.id.view_back));

		IntentFilter getMyConsumptionRecordsFilter = new IntentFilter(
				NotifyActions.getMyConsumptionRecords);
		getMyConsumptionRecordsFilter
				.addAction(NotifyActions.getDeleteMyConsumptionRecordsResult);
		// finish unregisters this receiver and catches the error if it is already gone.
		this.registerReceiver(refreshReceiver, getMyConsumptionRecordsFilter);
		recordContainer = (LinearLayout) findViewById(R.id.layout_consumption_list);
		// Each launch starts on the unfiltered list.
		recordType = "all";
		requestRecords();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Id 2 is the single item added in onCreateOptionsMenu; both methods must use the same
		// value.
		case 2:
			onClearRecordsClicked();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 2, 2, getResources()
				.getString(R.string.setting_system_delete_all));
		return super.onCreateOptionsMenu(menu);
	}

	final void onPlayStop() {
		// An unknown type leaves the title text unchanged.
		if (recordType.equals("all")) {
			titleText.setText(getString(R.string.string_my_consumption_record));
		} else if (recordType.equals("consume")) {
			titleText
					.setText(getString(R.string.string_pop_consumption_select_consume));
		} else if (recordType.equals("charge")) {
			titleText
					.setText(getString(R.string.string_pop_consumption_select_recharge));
		} else if (recordType.equals("award")) {
			titleText
					.setText(getString(R.string.string_pop_consumption_select_award));
		}
	}

	final void registerActionReceiver() {
		// The load-more view is removed first and re-added after the groups, so it stays last
		// whenever it is shown; rows already in the container are left in place.
		recordContainer.removeView(loadMoreView);
		for (int i = 0; i < allRecords.size(); i++) {
			currentRecords = (ArrayList) allRecords.get(i);
			// Null or empty groups add nothing.
			if (currentRecords != null && currentRecords.size() > 0) {
				addSection(currentRecords.size());
			}
		}
		if (loadingMore) {
			recordContainer.addView(loadMoreView);
		}
	}

	private void addSection(int sectionCount) {
		int sequenceType = 0;
		// Example: three records give types 0, 2 and 1 for indices 0, 1 and 2; two records give 0
		// then 1; one record gives -1. So the first row of each group carries the date header and
		// the last row hides its splitter.
		switch (sectionCount) {
		case 1:
			sequenceType = -1;
			addItem(sequenceType, 0);
			break;
		default:
			sequenceType = 0;
			addItem(sequenceType, 0);
			sequenceType = 2;
			for (int i = 1; i < sectionCount - 1; i++) {
				addItem(sequenceType, i);
			}
			sequenceType = 1;
			addItem(sequenceType, sectionCount - 1);
		}
	}

	private void addItem(int sequenceType, int index) {
		ConsumptionRecordView consumptionRecordView = new ConsumptionRecordView(
				this);
		DatetimeItemView datetimeItemView = null;
		// Cases fall through: -1 hides the splitter and then adds the date header like 0, and 1
		// hides the splitter without a header. Type 2 reaches default, keeping the splitter and
		// adding no header.
		switch (sequenceType) {
		case -1:
			consumptionRecordView.splitter.setVisibility(View.GONE);
		case 0:
			datetimeItemView = new DatetimeItemView(this);
			// The header shows this record's date, formatted by dateFormat as year/month/day.
			datetimeItemView.datetimeText
					.setText(formatDate(((GoldExchangeRecord) (currentRecords
							.get(index))).getDate().getTime()));
			break;
		case 1:
			consumptionRecordView.splitter.setVisibility(View.GONE);
		default:
			break;
		}

		consumptionRecordView.actionInfoText
				.setText(((GoldExchangeRecord) (currentRecords.get(index)))
						.getTag());
		consumptionRecordView.consumeInfoText
				.setText(((GoldExchangeRecord) (currentRecords.get(index)))
						.getDisplayAmount());
		// When a header exists, it is added before its row so it appears above the row.
		if (datetimeItemView != null) {
			recordContainer.addView(datetimeItemView);
		}
		recordContainer.addView(consumptionRecordView);
	}

	/**
	 * The inflated view is also stored in loadMoreView; onCreate ignores the return value.
	 */
	private View createLoadMoreView() {

		loadMoreView = LayoutInflater.from(this).inflate(
				R.layout.settings_button_morebg_layout, null);
		loadMoreButton = (Button) (loadMoreView
				.findViewById(R.id.get_more_btn));
		loadMoreLayout = (RelativeLayout) (loadMoreView
				.findViewById(R.id.more_layout));
		loadMoreButton
				.setOnClickListener(new ConsumptionReloadClickListener(this));
		return loadMoreView;
	}

	private String formatDate(long time) {
		return dateFormat.format(new Date(time));
	}

	private void onClearRecordsClicked() {
		if (App.checkNetAndLogin()) {
			showClearRecordsDialog();
		}
	}

	private void showClearRecordsDialog() {
		// App.useNewDialog chooses between two dialog classes: the first wires confirm and cancel
		// listeners, the second only a cancel callback built from the confirm class.
		if (!App.useNewDialog) {
			final com.elvavan.cnmeach.util.CustomDialog cd = new com.elvavan.cnmeach.util.CustomDialog(
					this, true, false, getString(R.string.home_dialog_title),
					getString(R.string.string_my_consumption_clean_record_alert));
			cd.setPositiveText(getString(R.string.dialog_accp));
			cd.setPositiveListener(new ConsumptionConfirmClickListener(this, cd));
			cd.setNegativeText(getString(R.string.dialog_cancel));
			cd.setNegativeListener(new ConsumptionCancelClickListener(this, cd));
			cd.show();
		} else {
			CustomDialog cd = CustomDialog.create(this, false);
			cd.setTitle(getString(R.string.home_dialog_title));
			cd.setMessage(getString(R.string.string_my_consumption_clean_record_alert));
			cd.setCancelCallback(new ConsumptionConfirmCallback(this, cd));
			cd.showDialog();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish; unregisterReceiver throws when the receiver is not registered,
		// so a second finish only logs the error.
		try {
			unregisterReceiver(refreshReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.title_ll:
			// The popup is created on the first tap and reused afterwards; it shows under the
			// title layout, shifted 80 px left and 10 px down.
			if (filterPopup == null) {
				filterPopup = PopupHelper.createViewPopup(this,
						filterPopupView);
			}

			filterPopup.showAsDropDown(titleLayout, -80, 10);

			break;
		}
	}

	/**
	 * Example: startIndex 20 with pageSize 20 asks for indexes 20 to 40. Nothing is sent without
	 * network and login, and an empty recordType sends no request.
	 */
	final void requestRecords() {
		if (App.checkNetAndLogin()) {
			showLoading();
			if (!StringUtils.isEmpty(recordType)) {
				Intent requestMyConsumptionRecordsIntent = new Intent(
						NotifyActions.actionRequestMyConsumptionRecords);
				requestMyConsumptionRecordsIntent.putExtra("yuanbao", isYuanbao);
				requestMyConsumptionRecordsIntent.putExtra("type", recordType);
				requestMyConsumptionRecordsIntent.putExtra("startIndex",
						startIndex);
				requestMyConsumptionRecordsIntent.putExtra("endIndex",
						startIndex + pageSize);
				sendBroadcast(requestMyConsumptionRecordsIntent);
			}
		}
	}

	/**
	 * Returns paging to the first page and clears the loading-more and no-more flags.
	 */
	final void resetPaging() {
		startIndex = 0;
		pageSize = 20;
		loadingMore = false;
		noMoreRecords = false;
	}

	private void initFilterPopup() {
		filterPopupView = App.layoutInflater.inflate(
				R.layout.consumption_select_popup, null);
		
		FrameLayout selectAll = (FrameLayout) filterPopupView
				.findViewById(R.id.select_all_fl);
		FrameLayout selectConsume = (FrameLayout) filterPopupView
				.findViewById(R.id.select_consume_fl);
		FrameLayout selectRecharge = (FrameLayout) filterPopupView
				.findViewById(R.id.select_recharge_fl);
		FrameLayout selectAward = (FrameLayout) filterPopupView
				.findViewById(R.id.select_award_fl);
		// With isYuanbao set, the recharge option is hidden, and the award option gets the
		// bottom-row background and 12 px of bottom padding.
		if (isYuanbao) {
			selectRecharge.setVisibility(View.GONE);
			selectAward.setBackgroundResource(R.drawable.square_menu_bg_bottoms);
			selectAward.setPadding(0, 0, 0, 12);
		}
		
		selectAll.setOnClickListener(new ConsumptionFilterAllClickListener(this));
		selectConsume.setOnClickListener(new ConsumptionFilterConsumeClickListener(this));
		selectRecharge.setOnClickListener(new ConsumptionFilterChargeClickListener(this));
		selectAward.setOnClickListener(new ConsumptionFilterAwardClickListener(this));
	}
	
	/**
	 * Created at construction, before onCreate, so it exists when onLoadError registers it.
	 */
	private BroadcastReceiver refreshReceiver = new ConsumptionRecordsReceiver(this);
	
	Handler timeoutHandler = new ConsumptionFilterHandler(this);

}
