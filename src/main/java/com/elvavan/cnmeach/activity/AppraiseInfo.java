/*
 * Lists the appraisals for the user whose jid arrives in the intent, backed by the items list and
 * a VisitorAdapter. onCreate stores the jid and the "ishow" flag, then calls onLoadError, which
 * builds the title bar and the list with its "more" footer, registers a receiver for the
 * praise-list and delete-result broadcasts, and posts message 0 to handler3. When "ishow" is true,
 * long-pressing a row can open a delete dialog. The receiver is unregistered by finish or
 * onExitActivity, whichever runs first, and the image cache tag is marked inactive on stop and
 * active again on destroy.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.VisitorAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.CustomAppraise;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class AppraiseInfo extends TitleBarActivity {
	
	/**
	 * Set in onCreate and cleared in both finish and onExitActivity.
	 */
	public static AppraiseInfo instance;
	static String TAG = "AppraiseInfo";
	VisitorAdapter adapter;
	ListView listView;
	RelativeLayout moreLayout;
	Button moreButton;
	View footerView;
	String jid;
	TextView awardText;
	private TextView subTitleBar;
	private boolean isShow = true;
	private final int limit = 10000;
	ArrayList<CustomAppraise> items = new ArrayList<CustomAppraise>();
	ALIapJumpUtils iapJumpUtils;
	int pageIndex = 0;
	int pageSize = 19;
	int pageCount = 19;
	boolean hasRecords;
	Handler handler3 = new AppraiseInfoRefreshHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		App.pushActivity(this, TAG);
		setContentLayout(R.layout.appraise_info);
		jid = getIntent().getStringExtra("jid");
		isShow = getIntent().getBooleanExtra("ishow", true);
		iapJumpUtils = new ALIapJumpUtils(AppraiseInfo.this);
		onLoadError();
	}
	
	@Override
	protected void onResume() {
		setBackView(this.findViewById(R.id.view_back));
		super.onResume();
	}

	private void onLoadError() {
		findViewById(R.id.view_back).setOnClickListener(this);
		setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		this.setRightVisible(true);
		setCenterTextRes(R.string.string_details_evalute);
		awardText = (TextView) this.findViewById(R.id.award);
		subTitleBar = (TextView) this.findViewById(R.id.sub_title_bar);
		listView = (ListView) this.findViewById(R.id.listview);
		// dataHandler is already set here because field initializers run before onCreate.
		adapter = new VisitorAdapter(items, this, isShow, dataHandler);
		adapter.setTag(TAG);
		// Adds the footer before setAdapter, since ListView on older Android versions rejects
		// footers added after an adapter is set.
		registerActionReceiver();
		listView.setAdapter(adapter);
		onPlayStop();
		// Only the ishow mode gets the long-click delete; both branches use the same divider.
		if (isShow) {
			listView.setOnItemLongClickListener(longClickListener);
			listView.setDivider(getResources().getDrawable(R.drawable.default_bg_white_line));
		} else {
			listView.setDivider(getResources().getDrawable(R.drawable.default_bg_white_line));
		}
		// Posted last, after the adapter, footer and receiver exist.
		handler3.sendEmptyMessage(0);
	}
	
	private BroadcastReceiver receiver = new AppraiseReceiver(this);

	private void onPlayStop() {
		IntentFilter filter = new IntentFilter(NotifyActions.getUserPraiseList);
		filter.addAction(NotifyActions.deletePraiseResult);
		this.registerReceiver(receiver, filter);
	}

	/**
	 * Removes, in place, entries whose name is blank and returns the same list. After a removal i
	 * is stepped back so the element shifted into that slot is checked too: for [A, blank, blank,
	 * B], i=1 removes the first blank, comes back to 1 and removes the second, leaving [A, B].
	 */
	ArrayList<CustomAppraise> removeBlocked(ArrayList<CustomAppraise> items) {
		for (int i = 0; i < items.size(); i++) {
			if (StringUtils.isBlank(items.get(i).getName())) {
				items.remove(i);
				--i;
			}
		}
		return items;
	}

	private AdapterView.OnItemLongClickListener longClickListener = new AppraiseItemLongClickListener(this);
	
	void showDeleteDialog(int position) {
		// position indexes items directly; an entry with a blank id gets no dialog at all.
		final String id = items.get(position).getId();
		if (!StringUtils.isBlank(id)) {
			String[] confirm = new String[] { getString(R.string.dialog_del_picture),
					this.getString(R.string.string_cancel) };
			// App.useNewDialog picks between two dialog classes; both offer the same delete and
			// cancel options bound to this id.
			if (!App.useNewDialog) {
				shareDialog = new CustomDialog(this, true, false, "", confirm, false);
				shareDialog.setItemsListener(new AppraiseShareDialogListener(this, id));
				shareDialog.show();
			} else {
				com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog
						.create(this, false, confirm);
				dialog.setCancelable(true);
				dialog.setOnItemClickListener(new AppraiseShareListener(this, id));
				dialog.show();
			}
		}

	}
	
	private Handler dataHandler = new AppraiseMessageHandler(this);

	private void registerActionReceiver() {
		footerView = App.layoutInflater.inflate(R.layout.settings_button_morebg_layout, null);
		moreLayout = (RelativeLayout) footerView.findViewById(R.id.more_layout);
		moreButton = (Button) footerView.findViewById(R.id.get_more_btn);
		listView.addFooterView(footerView);
		// The more footer starts hidden.
		moreLayout.setVisibility(View.GONE);
		moreButton.setOnClickListener(new AppraiseInfoClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		this.hideLoading();
		App.fromContext(this).getImageCache().setTagActive(false, TAG);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, TAG);
	}

	public void finish() {
		instance = null;
		// The receiver may already be unregistered by onExitActivity. unregisterReceiver then throws
		// IllegalArgumentException, which is caught here.
		try {
			this.unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}
	
	public void onExitActivity() {
		super.onExitActivity();
		instance = null;
		try {
			this.unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.view_back:
			finish();
			break;

		default:
			break;
		}
	}
}
