/*
 * Lets the user pick or type a praise phrase for another user and send it. onCreate reads the
 * target user from the intent, wires the views, registers a receiver for the praise-list reply,
 * then broadcasts a request for suggested phrases. The receiver stores every suggestion in
 * allItems and splits it into pages of four, and showPraiseOptions fills the four option slots for
 * the current page. The before and after buttons move between pages, and tapping an option copies
 * its text into the edit field. The done button checks the text and the user's block state, then
 * broadcasts the praise and may return it as the activity result.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.ALEditText2;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.List;

public class SendPraiseActivity extends BaseActivity {
	private final String TAG = "SendPraiseActivity";
	private UserInfo2 userInfo = null;
	private LinearLayout praiseLayout;
	/**
	 * Slot i on a page is shown in praiseIds[i], so a page holds at most four items, the same
	 * divisor used in computePageCount and getCurrentPageItems.
	 */
	private Integer[] praiseIds = { R.id.list_optional_praise_no1,
			R.id.list_optional_praise_no2, R.id.list_optional_praise_no3,
			R.id.list_optional_praise_no4 };
	private LinearLayout beforeLayout;
	private LinearLayout afterLayout;
	ALEditText2 praiseEdit;
	private TextView indexText;
	ImageButton doneButton;
	/**
	 * Read from the intent and true by default; when true, a sent praise is also returned with
	 * RESULT_OK under "evaluate" and the screen closes.
	 */
	private boolean setResultRequest = true;

	/**
	 * Reused buffer that getCurrentPageItems refills and returns, so every caller gets this same
	 * list object.
	 */
	private ArrayList pageItems = new ArrayList();
	ArrayList allItems = new ArrayList();
	/**
	 * pageCount and currentPage stay 0 until a list arrives; after that currentPage is 1-based and
	 * runs from 1 to pageCount.
	 */
	int pageCount = 0;
	int currentPage = 0;
	/**
	 * Set by computePageCount; nonzero means the last page is partial.
	 */
	private int remainder = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "SendPraiseActivity");
		super.setContentLayout(R.layout.send_praise_activity);

		// readIntent runs first because it throws without a user and requestPraiseOptions reads
		// the user's sex; the receiver is registered before the request so it is in place when the
		// reply comes.
		readIntent();
		initViews();
		registerReceivers();

		requestPraiseOptions();
	}

	@Override
	protected void onResume() {
		super.onInitViews();
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void finish() {
		// A second unregister of the same receiver throws IllegalArgumentException, which this
		// catch absorbs if finish runs more than once.
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	private void initViews() {
		doneButton = (ImageButton) findViewById(R.id.bt_done);
		this.findViewById(R.id.bt_done).setOnClickListener(clickListener);
		this.findViewById(R.id.bt_back).setOnClickListener(clickListener);
		praiseEdit = (ALEditText2) findViewById(R.id.edit_praise);
		praiseLayout = (LinearLayout) findViewById(R.id.layout_optional_praise);

		// The initial done icon matches whether the field is empty; the watcher below keeps it in
		// step with later edits.
		if (TextUtils.isEmpty(praiseEdit.getText().toString())) {
			doneButton
					.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
		} else {
			doneButton
					.setImageResource(R.drawable.toolbar_icon_green_button_selector);
		}
		praiseEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (TextUtils.isEmpty(s)) {
					doneButton
							.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
				} else {
					doneButton
							.setImageResource(R.drawable.toolbar_icon_green_button_selector);
				}
			}
		});
		indexText = (TextView) findViewById(R.id.index_txt);
		beforeLayout = (LinearLayout) findViewById(R.id.btn_before);
		afterLayout = (LinearLayout) findViewById(R.id.btn_after);
		beforeLayout.setOnClickListener(clickListener);
		afterLayout.setOnClickListener(clickListener);

	}

	private void readIntent() {
		Intent input = getIntent();
		setResultRequest = input.getBooleanExtra("isSetResultRequest", true);
		userInfo = (UserInfo2) input.getSerializableExtra("user");
		if (userInfo == null) {
			// Throwing here aborts onCreate, so every later method may rely on userInfo being set.
			throw new IllegalArgumentException("user can't be empty");
		}
	}

	private void registerReceivers() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(NotifyActions.ACTION_PRAISE_LIST_RESULT);
		filter.addAction(NotifyActions.ACTION_PRAISE_LIST_ERROR);
		filter.addAction(NotifyActions.ACTION_PRAISE_LIST_TIMEOUT);
		registerReceiver(receiver, filter);
	}

	/**
	 * Ceiling division by 4, e.g. 10 items give remainder 2 and 2 + 1 = 3 pages, 8 items give 2
	 * pages, 0 items give 0.
	 */
	private int computePageCount(int count) {
		remainder = (count % 4);
		return remainder != 0 ? (count / 4) + 1 : count / 4;
	}

	/**
	 * Returns null while allItems is empty; otherwise slices from (currentPage - 1) * 4, e.g. with
	 * 10 items page 3 is subList(8, 10) and page 2 is subList(4, 8). It relies on currentPage
	 * being at least 1, which the result handler sets before any list exists.
	 */
	final ArrayList getCurrentPageItems() {
		ArrayList list = null;
		if (allItems != null) {
			if (allItems.size() > 0) {
				List subList = null;
				if (currentPage == pageCount) {
					if (remainder != 0) {
						subList = allItems.subList(((currentPage - 1) * 4) + 0,
								allItems.size());
					} else {
						subList = allItems.subList(((currentPage - 1) * 4) + 0,
								((currentPage - 1) * 4) + 0 + 4);
					}
				} else {
					subList = allItems.subList(((currentPage - 1) * 4) + 0,
							((currentPage - 1) * 4) + 0 + 4);
				}
				if (subList != null && subList.size() > 0) {
					// pageItems is replaced only when the slice has items, otherwise it keeps the
					// previous page.
					pageItems.clear();
					for (int i = 0; i < subList.size(); i++) {
						pageItems.add(subList.get(i));
					}
				}
				list = pageItems;
			}
		}

		return list;
	}

	/**
	 * Set on each visible slot by showPraiseOptions; the copied text goes through the watcher,
	 * which turns the done icon green.
	 */
	private OnClickListener itemClickListener = new OnClickListener() {

		public void onClick(View v) {
			((EditText) SendPraiseActivity.this
					.findViewById(R.id.edit_praise)).setText((((TextView) v)
					.getText().toString()));

		}
	};

	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_after:
				if (allItems != null && allItems.size() > 0
						&& pageCount > 1) {// 有数据,>1页
					// On the last page the tap only shows a toast; paging needs more than one
					// page.
					if (currentPage != pageCount) { // 非现有页面的第N-1页
						currentPage = (currentPage + 1);
						showPraiseOptions(getCurrentPageItems());
					} else {
						ToastUtil.getInstance()
								.showCenterToast(getString(R.string.string_praise_exceed_right_boundary));
					}
				}
				break;
			case R.id.btn_before:
				if (allItems != null && allItems.size() > 0
						&& pageCount > 1) {// 有数据,>1页
					// Page 1 is the left boundary, so the page only moves back when currentPage is
					// above 1.
					if (currentPage > 1) {
						currentPage = (currentPage - 1);
						showPraiseOptions(getCurrentPageItems());
					} else {
						ToastUtil.getInstance()
								.showCenterToast(getString(R.string.string_praise_exceed_left_boundary));
					}
				}
				break;
			case R.id.bt_back:
				finish();
				break;
			case R.id.bt_done:
				submitPraise();
				break;
			case R.id.list_optional_praise_no1:
			case R.id.list_optional_praise_no2:
			case R.id.list_optional_praise_no3:
			case R.id.list_optional_praise_no4:
				((EditText) SendPraiseActivity.this
						.findViewById(R.id.edit_praise)).setText((((TextView) v)
						.getText().toString()));
				break;
			}
		}
	};
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(NotifyActions.ACTION_PRAISE_LIST_RESULT)) {
				ArrayList infoList = (ArrayList) intent
						.getSerializableExtra(NotifyActions.DATA_LIST);
				// A new list replaces the old one, pages are recomputed and the view resets to
				// page 1.
				allItems.clear();
				allItems.addAll(infoList);
				pageCount = computePageCount(allItems.size());
				currentPage = 1;
				showPraiseOptions(getCurrentPageItems());
			} else if (action.equals(NotifyActions.ACTION_PRAISE_LIST_ERROR)) {
				// Error and timeout redraw the current page; with nothing loaded the items are
				// null and only the index text changes, to "0/0".
				showPraiseOptions(getCurrentPageItems());
			} else if (action.equals(NotifyActions.ACTION_PRAISE_LIST_TIMEOUT)) {
				showPraiseOptions(getCurrentPageItems());
			}
		}
	};

	final void submitPraise() {
		// Trimmed text is checked, so input of only spaces counts as empty. Nothing is sent unless
		// the user has a non-empty jid and App.checkNetAndLogin returns true.
		String praise = praiseEdit.getText().toString().trim();
		if (StringUtils.isEmpty(praise)) {
			ToastUtil.getInstance()
					.showCenterToast(getString(R.string.string_edit_praise_empty_tip));
			return;
		}

		if (userInfo != null && !TextUtils.isEmpty(userInfo.getJid())) {
			if (App.checkNetAndLogin()) {
				if (userInfo != null) {
					// Blocking in either direction shows a toast and closes the screen without
					// sending.
					if (userInfo.isBlocked()) {
						ToastUtil.getInstance().showCenterToast(getString(R.string.TxtBlockChat));
						finish();
						return;
					}
					if (userInfo.isBlockingMe()) {
						ToastUtil.getInstance().showCenterToast(getString(R.string.TxtBlockChat2));
						finish();
						return;
					}
				}
				// If setResultRequest is false the screen stays open with the loading indicator
				// shown after the broadcast.
				showLoading();
				Intent intent = new Intent();
				intent.setAction(NotifyActions.ACTION_SEND_PRAISE);
				intent.putExtra("jid", userInfo.getJid());
				intent.putExtra("name", praise);
				sendBroadcast(intent);
				if (setResultRequest) {
					Intent result = new Intent();
					result.putExtra("evaluate", praise);
					setResult(RESULT_OK, result);
					finish();
				}
			}
		}
	}

	private void requestPraiseOptions() {
		final Intent intent = new Intent(NotifyActions.ACTION_REQUEST_PRAISE_LIST);
		// The reply is handled by the receiver registered in registerReceivers.
		intent.putExtra("count", 4);
		intent.putExtra("sex", userInfo.getSex());

		sendBroadcast(intent);
	}

	private void showPraiseOptions(ArrayList optionedPraises) {
		// Shows position over total, e.g. "2/3".
		indexText.setText(currentPage + "/" + pageCount);
		if (optionedPraises != null) {
			int len = optionedPraises.size();
			if (len >= 1) {
				// All four slots are hidden first so a short page, e.g. two items, leaves slots 3
				// and 4 hidden; an empty or null list leaves the views untouched.
				hideViewById(R.id.list_optional_praise_no1);
				hideViewById(R.id.list_optional_praise_no2);
				hideViewById(R.id.list_optional_praise_no3);
				hideViewById(R.id.list_optional_praise_no4);
				for (int i = 0; i < len; i++) {
					((TextView) findViewById(praiseIds[i]))
							.setText((CharSequence) optionedPraises.get(i));
					((TextView) findViewById(praiseIds[i])).setTextSize(15);
					((TextView) findViewById(praiseIds[i]))
							.setOnClickListener(itemClickListener);
					showView(findViewById(praiseIds[i]));
				}
				praiseLayout.setVisibility(View.VISIBLE);
			}
		}
	}
}
