/*
 * onCreate binds each list to an adapter over the received or sent field, then requests the first
 * page of each kind. Answers reach the two history callbacks. Both callbacks go through
 * showRecords, which stops that list's loading indicator, appends the payload, re-sorts with
 * AmountDescComparator, and notifies the adapter. Paging offsets live in receivedStart and
 * sentStart. loadHongBaoList only reads them, so whatever pages on must move them.
 */
package com.elvavan.cnmeach.liaoba;

import android.os.Bundle;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.liaoba.adapter.HongBaoDetailAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.Collections;

import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

/**
 * The user's red packet records: the packets he grabbed and the packets he sent, each list paged
 * by pageSize (chatbar:grab:redpacket:history and chatbar:send:redpacket:history), newest first.
 */
public class MyHongBaoActivity extends TitleBarActivity {

	final int pageSize = 20;
	int receivedStart = 0;
	int sentStart = 0;
	/**
	 * showRecords appends to these lists and then notifies the adapter that was given them.
	 */
	private final ArrayList received = new ArrayList();
	private final ArrayList sent = new ArrayList();
	private PullRefreshAndLoadMoreNewView receivedList;
	private PullRefreshAndLoadMoreNewView sentList;
	private HongBaoDetailAdapter receivedAdapter;
	private HongBaoDetailAdapter sentAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.my_hongbao_layout);
		hideTitleBar();
		findViewById(R.id.hongbao_back).setOnClickListener(new MyHongBaoFinishListener(this));
		receivedList = (PullRefreshAndLoadMoreNewView) findViewById(R.id.hongbao_received_list);
		sentList = (PullRefreshAndLoadMoreNewView) findViewById(R.id.hongbao_sent_list);
		receivedAdapter = new HongBaoDetailAdapter();
		receivedAdapter.setItems(received);
		receivedAdapter.setMode(2);
		sentAdapter = new HongBaoDetailAdapter();
		sentAdapter.setItems(sent);
		sentAdapter.setMode(2);
		receivedList.setAdapter(receivedAdapter);
		sentList.setAdapter(sentAdapter);
		receivedList.setLoadListener(new LoadMoreRefreshListener(this));
		sentList.setLoadListener(new PullRefreshListener(this));
		// Two separate requests go out, grabbed records first and sent records second. Their
		// answers come back through different callbacks.
		loadHongBaoList(false);
		loadHongBaoList(true);
	}

	/**
	 * true asks for the next page of sent packets, false of grabbed ones.
	 */
	void loadHongBaoList(boolean sentRecords) {
		if (!App.checkNetAndLogin()) {
			return;
		}
		ArrayList params = new ArrayList();
		RequestParam start = new RequestParam("start");
		// For example, with sentRecords true and sentStart 0, the request carries start "0" and
		// count "20".
		start.setText("" + (sentRecords ? sentStart : receivedStart));
		params.add(start);
		RequestParam count = new RequestParam("count");
		count.setText("" + pageSize);
		params.add(count);
		PacketSender.send(PacketSender.buildRequest(params, "chatbar", sentRecords ? "chatbar:send:redpacket:history" : "chatbar:grab:redpacket:history"));
	}

	@Override
	public void onChatbarGrabPacketHistory(RequestInfo event) {
		super.onChatbarGrabPacketHistory(event);
		showRecords(event, received, receivedAdapter, receivedList);
	}

	@Override
	public void onChatbarSendPacketHistory(RequestInfo event) {
		super.onChatbarSendPacketHistory(event);
		showRecords(event, sent, sentAdapter, sentList);
	}

	private void showRecords(RequestInfo event, ArrayList target, HongBaoDetailAdapter adapter, PullRefreshAndLoadMoreNewView list) {
		// The loading indicator stops even on failure, so a failed answer never leaves it
		// spinning.
		list.stopLoading();
		// A nonzero flag or a null payload leaves the list and its rows unchanged.
		if (event.getFlags() == 0 && event.getPayload() != null) {
			// The page is appended to the records already held, not swapped in.
			target.addAll((ArrayList) event.getPayload());
			// The whole list is re-sorted on every page, so new entries interleave with earlier
			// ones in comparator order.
			Collections.sort(target, new AmountDescComparator(this));
			adapter.notifyDataSetChanged();
		}
	}
}
