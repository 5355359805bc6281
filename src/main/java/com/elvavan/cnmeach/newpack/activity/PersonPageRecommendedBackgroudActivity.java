/*
 * Shows a grid of recommended profile backgrounds and tracks the image download of each one. On
 * create it broadcasts requests for the task share text and for the background list. It shows a
 * loading dialog when the network is up and registers itself as the image loader's listener. The
 * list arrives through onPersionTuijianBackground, which stores it and lets showBackgroundList
 * choose between the grid and the empty tip. Download callbacks update each item's status text,
 * drawable and progress in the adapter, keyed by file id.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.BackgroundAdapter;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.common.net.download.CachedImageInfo;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoadCallback;
import com.elvavan.cnmeach.newpack.util.alutils.media.ImageLoader;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class PersonPageRecommendedBackgroudActivity extends BaseActivity implements
		View.OnClickListener,ImageLoadCallback {

	String logTag;
	/**
	 * Key for App.pushActivity, for the adapter's page tag, and for switching this page's tag in
	 * the image cache on stop and destroy.
	 */
	final String pageTag = "PersonPageRecommendedBackgroudActivity";
	/** Share text of the task (notifyGetTaskShareTextResult), handed to the adapter. */
	String shareText;
	private GridView backgroundGridView;
	BackgroundAdapter adapter;
	private ImageButton backButton;
	private TextView titleView;
	private TextView emptyTipView;
	/**
	 * Cleared in onStart and set in onStop.
	 */
	private boolean isStopped = false;
	IntentFilter receiverFilter = new IntentFilter();
	private final long timeoutMillis = 30 * 1000;
	/**
	 * Image URL of the session's current background, or null when that URL is empty; handed to the
	 * adapter only once, at construction.
	 */
	String currentBackground = null;
	/**
	 * Raw list taken from the request payload; it stays null until onPersionTuijianBackground
	 * runs, so showBackgroundList must not be called before then.
	 */
	ArrayList backgroundList = null;
	private BroadcastReceiver receiver = new BackgroundReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, pageTag);
		setContentLayout(R.layout.person_recommendedbackgroud);
		initViews();
		registerActions();
		// The task share text and the background list are both requested by broadcast. The list
		// comes back through onPersionTuijianBackground.
		sendTaskBroadcast();
		sendBroadcast(new Intent(NotifyActions.actionRequestGetPersonRecommendBackground));
		// The dialog appears only when the network is up. onPersionTuijianBackground and
		// showBackgroundList both dismiss it.
		if (App.checkNetwork()) {
			showLoading();
		}
		// Routes ImageLoader progress, completion and error callbacks to this activity; finish
		// clears it again.
		ImageLoader.getInstance().setListener(this);
		// Resets the recommend-background preference flag to false every time the page opens;
		// commit writes it synchronously.
		App.preferences.edit().
								putBoolean(getString(R.string.sp_key_recommend_background), false).commit();
	}

	private void sendTaskBroadcast() {
		Intent taskIntent = new Intent(NotifyActions.actionRequestTaskShareText);
		taskIntent.putExtra("isTaskTxt", true);
		sendBroadcast(taskIntent);
		
	}
	
	protected void onResume() {
	    // Sets the back view again on every resume, as initViews does on create.
	    setBackView(findViewById(R.id.view_back));
	    super.onResume();
	};

	private void initViews() {
		setBackView(findViewById(R.id.view_back));
		backButton = (ImageButton) this.findViewById(R.id.view_back);
		titleView = (TextView) this.findViewById(R.id.title);
		backgroundGridView = (GridView) this.findViewById(R.id.backgroud_gridview);
		emptyTipView = (TextView) this.findViewById(R.id.no_backgrouditem_tv);
		
		String hisBackground = App.getImageUrl(App.Session.getBackgroundId());
		
		if(!TextUtils.isEmpty(hisBackground)){
			currentBackground = hisBackground;
		}

		adapter = new BackgroundAdapter(this,currentBackground);
		adapter.setPageTag(pageTag);
		backgroundGridView.setAdapter(adapter);

		backButton.setOnClickListener(this);

	}
	
	private void showBackgroundList(){
		hideLoading();
		
		// An empty list shows the tip and returns before setItems, so the adapter keeps whatever
		// items it held before.
		if(backgroundList.size() > 0 ){
			emptyTipView.setVisibility(View.GONE);
			backgroundGridView.setVisibility(View.VISIBLE);
		}else {
			emptyTipView.setVisibility(View.VISIBLE);
			backgroundGridView.setVisibility(View.GONE);
			return;
		}
		
		adapter.setItems(backgroundList);
		// The item click listener is attached only once a non-empty list has arrived, and again on
		// each later refresh.
		backgroundGridView.setOnItemClickListener(new BackgroundItemClickListener(this));
		adapter.notifyDataSetChanged();
	}
	
	private void registerActions(){
		receiverFilter.addAction(NotifyActions.downloadIconSuccess);
		receiverFilter.addAction(NotifyActions.notifyBuyPersonRecommendBackgroundSuccess);
		receiverFilter.addAction(NotifyActions.notifyGetTaskShareTextResult);
		registerReceiver(receiver, receiverFilter);
	}
	
	@Override
	protected void onStop() {
	    isStopped = true;
        // Marks this page's tag inactive in the image cache while the page is stopped; onDestroy
        // marks it active again.
        App.fromContext(this).getImageCache().setTagActive(false, pageTag);
		super.onStop();
	}
	@Override
	protected void onStart() {
	    super.onStart();
	    isStopped = false;
	}
	@Override
	public void finish() {
		try {
            // Both finish and onDestroy unregister the receiver; Android throws
            // IllegalArgumentException on the second call, which is caught and only printed.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageLoader.getInstance().setListener(null);
		super.finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext(this).getImageCache().setTagActive(true, pageTag);
		try {
			unregisterReceiver(receiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(adapter != null ){
			adapter.clearHolders();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			goBack();
			break;
		default:
			break;
		}
		
	}

	private void goBack() {
		finish();
		
	}
	

	@Override
	public void onProgressChanged(CachedImageInfo downloadTaskInfo) {
		if (adapter != null) {
			// Progress is routed to the grid item whose id matches the file id of the download.
			adapter.setDownloadProgress(downloadTaskInfo.getFileId(),
					downloadTaskInfo.getProgress());
		}
	}
	
	@Override
	public void onComplete(CachedImageInfo downloadTaskInfo) {

		String backgroundID = downloadTaskInfo.getFileId();

		if (adapter != null) {
			// A finished download gets the "now doing" text and the green selector, and is marked
			// downloaded; the notify call then redraws the grid.
			adapter.setStatusText(backgroundID,
					getString(R.string.string_now_doing));
			adapter.setStatusBackground(backgroundID,
					R.drawable.person_recommend_background_green_selector);
			adapter.markDownloaded(backgroundID);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onStarted(String imageID) {

	}
	 @Override
	public void onError(AudioError error, String msg,
			CachedImageInfo downloadTaskInfo) {
		// A failed download gets the "did" text and the black selector but is not marked
		// downloaded.
		if (adapter != null) {
			adapter.setStatusText(downloadTaskInfo.getFileId(),
					getString(R.string.string_did));
			adapter.setStatusBackground(downloadTaskInfo.getFileId(),
					R.drawable.person_recommend_background_black_selector);
			adapter.notifyDataSetChanged();
		}

	 }
	 
	 public void onImageRequest(String action) {
		 ImageLoader.getInstance().loadImageByHost(this, action, true);
	 }

	public void onBackgroundUpdateResult(RequestInfo requestInfo) {
		// Flags of 0 count as success, and the list is then requested again; the fresh list comes
		// back through onPersionTuijianBackground.
		if (requestInfo.getFlags() == 0) {
			sendBroadcast(new Intent(NotifyActions.actionRequestGetPersonRecommendBackground));
		}};
		
	@Override
	public void onPersionTuijianBackground(RequestInfo requestInfo) {
		super.onPersionTuijianBackground(requestInfo);
		hideLoading();
		// The payload is cast unchecked to a raw ArrayList; showBackgroundList calls hideLoading
		// again and then shows the list.
		backgroundList = (ArrayList) requestInfo.getPayload();
		showBackgroundList();
			
	};
	
};
