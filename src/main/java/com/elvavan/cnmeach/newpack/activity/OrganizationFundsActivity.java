/*
 * Shows an organization's fund records grouped under date headers, along with a fund total passed
 * in by the caller. onCreate reads orgid and fundNum from the intent, builds the views, broadcasts
 * a list request for records startIndex through endIndex, and registers a receiver for the result
 * action. refreshRecords draws every non-empty group in recordGroups into fundListLayout, and
 * finish unregisters the receiver.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.view.DatetimeItemView;
import com.elvavan.cnmeach.view.OrganizationFundItemView;
import com.elvavan.duimianduixiang.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationMember;

public class OrganizationFundsActivity extends BaseActivity implements View.OnClickListener {
	private final String LOGTAG = "OrganizationFundsActivity";
	private TextView titleText;
	private ImageButton backButton;
	private ImageButton editButton;
	LinearLayout emptyView;

	private TextView explainText;
	TextView fundNumView;
	String fundNum;

	View moreView;

	private RelativeLayout moreLayout;

	private Button getMoreButton;

	boolean hasMore = false;
	LinearLayout fundListLayout;

	/**
	 * Each inner list is one group of OrganizationMember records that share a single date header.
	 */
	ArrayList<ArrayList> recordGroups = new ArrayList();

	/**
	 * The group being drawn: refreshRecords sets it before addRecordGroup and addRecordRow read
	 * records from it by position.
	 */
	private ArrayList currentRecords;

	/**
	 * Inclusive request range: 0 to 19 asks for the first 20 records, one pageSize.
	 */
	int startIndex = 0;
	int endIndex = 20 - 1;
	int pageSize = 20;

	private boolean showMore = false;

	private String orgId;

	private SimpleDateFormat dateFormat = null;

	private BroadcastReceiver receiver = new OrganizationFundsReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, LOGTAG);
		setContentLayout(R.layout.organization_funds_layout);

		orgId = getIntent().getStringExtra("orgid");
		fundNum = getIntent().getStringExtra("fundNum");
		initViews();
		setupTitle();
		setupClickListeners();
		requestFundRecords();
		registerFundsReceiver();
	}

	@Override
	public void finish() {
		super.finish();
		// Unregisters after super.finish(); any exception from unregistering is caught and
		// printed.
		unregisterFundsReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, LOGTAG);
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.title);
		backButton = (ImageButton) findViewById(R.id.view_back);
		editButton = (ImageButton) findViewById(R.id.btn_edit_or_save);

		explainText = (TextView) findViewById(R.id.funds_explain);
		emptyView = (LinearLayout) findViewById(R.id.no_funds_record);

		fundListLayout = (LinearLayout) findViewById(R.id.layout_fund_list);

		// Headers use yyyy/MM/dd in the default time zone and locale.
		dateFormat = new SimpleDateFormat("yyyy/MM/dd");

		fundNumView = (TextView) findViewById(R.id.funds_num);

		// The more view is built once and reused; refreshRecords moves it to the end of the list.
		createMoreView();

	}

	private void setupTitle() {
		titleText.setText(getString(R.string.string_organization_funds_text));
		showView(editButton);
		// The edit button is reused as an info icon, and onClick opens the fund help URL from it.
		editButton.setImageResource(R.drawable.info_white_title);
	}

	private void setupClickListeners() {
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);

	}

	private View createMoreView() {
		moreView = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
		getMoreButton = (Button) moreView.findViewById(R.id.get_more_btn);
		moreLayout = (RelativeLayout) moreView.findViewById(R.id.more_layout);

		getMoreButton.setOnClickListener(new OrganizationFundsRefreshListener(this));
		return moreView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_back:
				finish();
				break;
			case R.id.btn_edit_or_save:
				openUrl(getString(R.string.string_organization_fund_url));
				break;
			default:
				break;
		}
	}

	final void requestFundRecords() {
		if (App.checkNetwork()) {
			Intent intent = new Intent(NotifyActions.actionRequestOrganizationFundsList);
			intent.putExtra("orgid", orgId);
			// start and end are sent as an inclusive index range.
			intent.putExtra("start", startIndex);
			intent.putExtra("end", endIndex);
			// The loading indicator shows only when the network check passes and the request goes
			// out.
			showLoading();
			this.sendBroadcast(intent);
		}
	}

	private String formatDate(long milliseconds) {
		return dateFormat.format(new Date(milliseconds));
	}

	private void openUrl(String url) {
		WebViewLauncher.getInstance().openUrl(this, url);
	}

	/**
	 * Row types: TITLE is a lone record with a date header and a hidden splitter, HEAD_ITEM starts
	 * a group with a date header, and NORMAL_ITEM and END_ITEM get no header.
	 */
	static final int TITLE = -1;
	static final int HEAD_ITEM = 0;
	static final int NORMAL_ITEM = 2;
	static final int END_ITEM = 1;

	@SuppressWarnings("unchecked")
	private void addRecordRow(int type, int position) {

		OrganizationFundItemView itemView = new OrganizationFundItemView(this);
		DatetimeItemView titleView = null;
		switch (type) {
			case TITLE:
				itemView.splitter.setVisibility(View.GONE);
				titleView = new DatetimeItemView(this);
				// The header date is the record's join date.
				titleView.datetimeText.setText(formatDate(((OrganizationMember) currentRecords.get(position)).getJoinDate().getTime()));
				break;
			case HEAD_ITEM:
				titleView = new DatetimeItemView(this);
				titleView.datetimeText.setText(formatDate(((OrganizationMember) currentRecords.get(position)).getJoinDate().getTime()));
				break;
			case NORMAL_ITEM:

				break;
			case END_ITEM:

				break;

			default:
				break;
		}

		itemView.descText.setText(((OrganizationMember) currentRecords.get(position)).getBadge());
		String text;
		// Amounts that parse as positive get a plus sign: "50" shows +50, "-20" stays as it is,
		// and text that does not parse counts as 0 and gets no sign.
		if (NumberParser.parseLongOrDefault(((OrganizationMember) currentRecords.get(position)).getAuthTag(), 0) > 0) {
			text = "+" + ((OrganizationMember) currentRecords.get(position)).getAuthTag() + getString(R.string.exchange_gold_title);
		} else {
			text = ((OrganizationMember) currentRecords.get(position)).getAuthTag() + getString(R.string.exchange_gold_title);
		}
		itemView.goldText.setText(text);
		String logo = App.getImageUrl(((OrganizationMember) currentRecords.get(position)).getAvatar());
		itemView.avatarImage.loadImage(logo, false, 10.0F, LOGTAG);

		if (titleView != null) {
			// The header is added before its row so it appears above it.
			fundListLayout.addView(titleView);
		}
		fundListLayout.addView(itemView);
	}

	private void addRecordGroup(int size) {
		// Size 3 gives HEAD at 0, NORMAL at 1 and END at 2; size 2 gives only HEAD and END; size 1
		// uses a single TITLE row.
		switch (size) {
			default:
				addRecordRow(HEAD_ITEM, 0);
				for (int i = 1; i < size - 1; i++) {
					addRecordRow(NORMAL_ITEM, i);
				}
				addRecordRow(END_ITEM, size - 1);
				break;
			case 1:
				addRecordRow(TITLE, 0);
				break;
		}
	}

	final void refreshRecords() {
		// Removing moreView first keeps it below the rows added next; rows already in the layout
		// are not removed.
		fundListLayout.removeView(moreView);
		for (int i = 0; i < recordGroups.size(); i++) {
			currentRecords = recordGroups.get(i);
			// Null and empty groups are skipped, so addRecordGroup never receives size 0 from
			// here.
			if (currentRecords == null || currentRecords.size() <= 0) {
				continue;
			}
			addRecordGroup(currentRecords.size());
		}
		if (showMore) {
			fundListLayout.addView(moreView);
		}
	}

	private void registerFundsReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.notifyGetOrganizationFundsListResult);
		registerReceiver(receiver, filter);
	}

	private void unregisterFundsReceiver() {
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
