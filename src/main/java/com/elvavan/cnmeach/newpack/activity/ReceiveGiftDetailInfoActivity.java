/*
 * Shows one received gift, taken from the "gift" extra, and asks for its details by broadcasting
 * ACTION_GET_GIFT_DETAIL; the answer comes back through the receiver registered for
 * NotifyActions.getReceiveGiftDetailInfo. onCreate registers that receiver, binds the views and
 * only then sends the request, because the request step makes progressBar visible and so needs it
 * bound. refreshView fills the views from gift and, once set, giftDetail. Images are loaded, and
 * later released, under pageName as the cache tag.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.ReceiveGiftDetailAdapter;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

import java.util.ArrayList;

public class ReceiveGiftDetailInfoActivity extends TitleBarActivity {
	
	/**
	 * Tag under which this page is pushed to App and its cached images are loaded and released;
	 * loadImage, the adapter's page tag and both release calls use the same value.
	 */
	private final String pageName = "ReceiveGiftDetailInfoActivity";
	
	private BroadcastReceiver receiver = new GiftDetailReceiver(this);
	private IntentFilter receiverFilter = new IntentFilter();
	
	private NetworkedCacheableImageView iconImageView;
	private TextView nameTextView;
	private TextView descTextView;
	private MyListView contentListView;
	private ProgressBar progressBar;
    private RelativeLayout contentLayout5;


    /**
     * Null when the intent has no "gift" extra; then no detail request is sent and refreshView
     * only hides the progress bar and empties the description.
     */
    private ShopItem gift = null;
	/**
	 * Never assigned in this class; it is package-private, so other classes in this package can
	 * set it before refreshView runs.
	 */
	ShopItem giftDetail = null;
	/**
	 * Cleared and refilled from giftDetail.getRecords() on each refresh that has details, so
	 * repeated refreshes do not stack records.
	 */
	ArrayList items = new ArrayList();
	
	private ReceiveGiftDetailAdapter adapter = null; 
	
	private Bitmap icon = null;
	
	Handler handler = new GiftDetailHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, pageName);
        setContentLayout(R.layout.receivegiftdetailinfo);
        gift = (ShopItem) getIntent().getSerializableExtra("gift");
		// The receiver is registered before onPlayStop sends the request, so a quick reply is not
		// missed.
		onLoadError();
		registerActionReceiver();
		onPlayStop();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void finish() {
		try {
			// Registering first makes sure the unregister call has a registered receiver to remove.
			registerReceiver(receiver, receiverFilter);
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
		App.removeActivity(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Passes false here and true in onDestroy, both under pageName, so only this page's cached
		// images are affected.
		App.fromContext((Context) this).getImageCache().release(false, pageName);
	}
	
	
	@Override
	protected void onDestroy() {
		App.fromContext((Context) this).getImageCache().release(true, pageName);
		try {
			registerReceiver(receiver, receiverFilter);
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
	
	private void onLoadError() {
		receiverFilter.addAction(NotifyActions.getReceiveGiftDetailInfo);
		registerReceiver(receiver, receiverFilter);
	}

	
	private void onPlayStop() {
		if (gift != null) {
			// Ask for the details of this gift; the answer arrives through the receiver.
			Intent intent = new Intent(NotifyActions.ACTION_GET_GIFT_DETAIL);
			intent.putExtra("giftid", gift.getId());
			sendBroadcast(intent);
			progressBar.setVisibility(View.VISIBLE);
		} 
		
	}
	
	private void registerActionReceiver() {
        setLeftImageMode(false);
		setTitleBarMode(Side.NON);
		setRightVisible(true);
		setCenterTextRes(R.string.string_gifts);
		iconImageView = (NetworkedCacheableImageView) findViewById(R.id.receive_gift_icon_imageview);
		nameTextView = (TextView) findViewById(R.id.receive_gift_name_textview);
		descTextView = (TextView) findViewById(R.id.receive_gift_name_desc_textview);
		contentListView = (MyListView) findViewById(R.id.receive_gift_detail_content_listview);
		progressBar = (ProgressBar) findViewById(R.id.receive_gift_details_progressBar);

        contentLayout5 = (RelativeLayout) findViewById(R.id.receive_gift_content_view);

		contentListView.setOnItemClickListener(itemClickListener);
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new GiftRecordItemClickListener(this);


	/**
	 * Hides the progress bar first, then redraws from gift and giftDetail; without giftDetail the
	 * records section is hidden and the description ends up empty.
	 */
	final void refreshView() {

        String desc = "";

		progressBar.setVisibility(View.GONE);
		if (gift != null) {
			if (!StringUtils.isEmpty(gift.getIconUrl())) {
				iconImageView.loadImage(gift.getIconUrl(), false, 0f, pageName, false, true);
			}

			setCenterText(gift.getName());
			String customDesc = gift.getName() + getString(R.string.string_x) + gift.getCount();

			if (giftDetail != null) {
				// With details, the description line is the string_receive_gift_desc1 format
				// filled with the gift name, the received times and the total count.
				customDesc = String.format(getString(R.string.string_receive_gift_desc1), gift.getName(), giftDetail.getReceivedTimes(), giftDetail.getTotalCount());
                desc = giftDetail.getDescription();

                items.clear();
                items.addAll(giftDetail.getRecords());

				// A new adapter over items is made on every refresh; the focus settings keep the
				// list itself from taking focus.
				adapter = new ReceiveGiftDetailAdapter(this,items);
                adapter.setPageTag(pageName);

				contentListView.setFocusable(false);
				contentListView.setItemsCanFocus(false);
				contentListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();

                // Jindou currency swaps the money icon for the silver one; any other currency
                // keeps the icon from the layout.
                if (giftDetail.getCurrency().equals(ShopItem.currencyJindou)) {
                    ((android.widget.ImageView) findViewById(R.id.money_type)).setImageResource(R.drawable.gift_icon_silver_mini);
                }

                // The records section shows only when there is at least one record; zero records
                // hide it.
                if (items.size() > 0) {
                    contentLayout5.setVisibility(View.VISIBLE);
                } else {
                    contentLayout5.setVisibility(View.GONE);
                }

                nameTextView.setText(giftDetail.getDisplayName());
                } else {

                contentLayout5.setVisibility(View.GONE);
			}
		}

        // Runs in every case, so a missing gift or missing details leave the description empty
        // rather than stale.
        descTextView.setText(desc);
	}
}
