package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.InterestAdapter;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalrira.KeyValueEntry;
import net.dalrira.NotifyActions;

/**
 * Interest picker. The server's interest list comes back in MyInterestBroadcastReceiver; taps
 * toggle entries (MyInterestItemClickListener) and a confirm button returns the checked entries
 * as the "list" extra. With the "interest" extra 121920 it serves the hobby search, where every
 * entry starts unchecked.
 */
public class MyInterestActivity extends BaseActivity {

	private final String tag = "MyInterestActivity";
	/**
	 * 121920 when opened for a hobby search, 0 when editing one's own interests.
	 */
	int mode = 0;
	int selectedCount = 0;
	ArrayList interestList = new ArrayList();
	InterestAdapter entryStore;
	ImageButton rightImageButton;
	Button rightButton;
	private ListView listView;
	private Handler handler = new MyInterestHandler(this);
	private BroadcastReceiver interestReceiver = new MyInterestBroadcastReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, tag);
		setContentView(R.layout.myinterest_view);
		mode = getIntent().getIntExtra("interest", 0);

		View.OnClickListener clickListener = new MyInterestClickListener(this);
		rightButton = (Button) findViewById(R.id.button_right);
		rightImageButton = (ImageButton) findViewById(R.id.img_button_right);
		rightButton.setOnClickListener(clickListener);
		rightImageButton.setOnClickListener(clickListener);
		findViewById(R.id.complete_choose).setOnClickListener(clickListener);
		findViewById(R.id.setting_navi_bar_exchange_button).setOnClickListener(clickListener);
		if (mode == 121920) {
			// The search confirms with the image button, shown once something is picked.
			rightImageButton.setVisibility(View.GONE);
			findViewById(R.id.complete_choose).setVisibility(View.GONE);
		}

		listView = (ListView) findViewById(R.id.interest_list);
		listView.setOnItemClickListener(new MyInterestItemClickListener(this));

		registerReceiver(interestReceiver, new IntentFilter(NotifyActions.userInterestList));
		if (App.checkNetAndLogin()) {
			showLoading();
			sendBroadcast(new Intent(NotifyActions.actionRequestInterestList));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			unregisterReceiver(interestReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds interestList to a new adapter and counts the entries that arrive checked.
	 */
	final void refreshList() {
		selectedCount = 0;
		Iterator iterator = interestList.iterator();
		while (iterator.hasNext()) {
			if (((KeyValueEntry) iterator.next()).isFlag()) {
				selectedCount++;
			}
		}
		entryStore = new InterestAdapter(interestList, handler, -1, this);
		listView.setAdapter(entryStore);
	}

	/**
	 * Hands the checked entries back to the caller as the "list" extra.
	 */
	final void saveSelection() {
		ArrayList selected = new ArrayList();
		for (int i = 0; i < interestList.size(); i++) {
			KeyValueEntry entry = entryStore != null
					? (KeyValueEntry) entryStore.getItemMap().get(i)
					: (KeyValueEntry) interestList.get(i);
			if (entry != null && entry.isFlag()) {
				selected.add(entry);
			}
		}
		Intent data = new Intent();
		data.putExtra("list", selected);
		setResult(RESULT_OK, data);
	}
}
