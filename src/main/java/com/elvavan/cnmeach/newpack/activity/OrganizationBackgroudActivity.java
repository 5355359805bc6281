/*
 * Lets the user set an organization background, either from ready-made entries held by
 * LooveeService or from a picture of their own. A gallery pick (request 3) or camera shot (request
 * 2) is cropped by CropImage to a 640x640 square (request 7). The cropped file is kept in
 * selectedBackground and uploaded by broadcast. updateReceiver handles download and photo results;
 * it is registered in onCreate and removed in finish or onDestroy. onEditOrg ends the flow by
 * copying the edit request's rank tag to the joined chat room and closing the screen.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.CropImage;
import com.elvavan.cnmeach.newpack.adapter.OrganizationRecommendAdapter;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.FileUtils;
import com.elvavan.cnmeach.util.PhotoPicker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastHandler;
import com.elvavan.duimianduixiang.R;

import java.io.File;

import net.dalrira.ContactInfo3;
import net.dalrira.NotifyActions;
import net.dalrira.OrganizationForm;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class OrganizationBackgroudActivity extends BaseActivity implements
		View.OnClickListener {
	private final String TAG = "OrganizationBackgroudActivity";
	private TextView titleView;
	private ImageButton backButton;
	private LinearLayout photoLayout;
	private LinearLayout cameraLayout;
	private GridView backgroundGrid;
	private boolean isStopped = false;
	private TextView emptyView;
	OrganizationRecommendAdapter backgroundAdapter;
	IntentFilter intentFilter = new IntentFilter();
	/**
	 * Created in onCreate, broadcast whole by sendEditRequest and read for its rank tag in
	 * onEditOrg.
	 */
	OrganizationForm editRequest = null;
	/**
	 * Local pick, whose remark and zip code both hold the cropped file's path.
	 */
	ContactInfo3 selectedBackground;
	/**
	 * May stay null; onEditOrg cancels it only when set.
	 */
	BackgroundLoadTask refreshTask;
	private final long TIMEOUT_MS = 30000L;

	private BroadcastReceiver updateReceiver = new BackgroundBroadcastReceiver(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "OrganizationBackgroudActivity");
		setContentLayout(R.layout.organizationbackgroud);

		editRequest = new OrganizationForm();
		initViews();
		registerUpdateReceiver();
		loadBackgrounds();
	}

	@Override
	protected void onResume() {
		setBackView(findViewById(R.id.view_back));
		super.onResume();
	}

	private void initViews() {
		setBackView(findViewById(R.id.view_back));
		backButton = (ImageButton) findViewById(R.id.view_back);
		titleView = (TextView) findViewById(R.id.title);
		photoLayout = (LinearLayout) findViewById(R.id.photo_ll);
		cameraLayout = (LinearLayout) findViewById(R.id.camera_ll);
		backgroundGrid = (GridView) findViewById(R.id.backgroud_gridview);
		emptyView = (TextView) findViewById(R.id.no_orgbackgrouditem_tv);

		String chatRoomID = null;
		// The adapter gets a null id unless the service exists and its chat room is joined.
		if (LooveeService.instance != null && LooveeService.instance.chatRoom != null
				&& LooveeService.instance.chatRoom.isJoined()) {
			chatRoomID = LooveeService.instance.chatRoom.getId();
		}

		backgroundAdapter = new OrganizationRecommendAdapter(this, chatRoomID);
		backgroundAdapter.setImageTag(TAG);
		backgroundGrid.setAdapter(backgroundAdapter);

		photoLayout.setOnClickListener(this);
		cameraLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);

		setSwipeEnabled(false);

	}


	final void loadBackgrounds() {
		// Any loading indicator is hidden first. The grid and its click listener are used only
		// when entries exist; null or empty entries show the empty view.
		hideLoading();
		if (LooveeService.instance != null
				&& LooveeService.instance.entries != null
				&& LooveeService.instance.entries.size() > 0) {
			emptyView.setVisibility(View.GONE);
			backgroundGrid.setVisibility(View.VISIBLE);
			backgroundAdapter.setData(LooveeService.instance.entries);
			backgroundGrid
					.setOnItemClickListener(new BackgroundPickListener(this));
		} else {
			emptyView.setVisibility(View.VISIBLE);
			backgroundGrid.setVisibility(View.GONE);
		}
	}

	private void registerUpdateReceiver() {
		// The filter field is filled once here, then registered for both result actions.
		intentFilter.addAction(NotifyActions.NOTIFY_DOWNLOAD_RESULT);
		intentFilter.addAction(NotifyActions.NOTIFY_PHOTO_RESULT);
		registerReceiver(updateReceiver, intentFilter);
	}


	void sendSelectBackground(String fileId){
		// When offline, nothing is sent and no loading indicator appears. The file id doubles as
		// the view id, and the file goes to App.icons2Dir.
		if (App.checkNetwork()) {
			showLoading();
			Intent i = new Intent(NotifyActions.NOTIFY_DOWNLOAD_PHOTO);
			i.putExtra("fileid", fileId);
			i.putExtra("viewid", fileId);
			i.putExtra("path", App.icons2Dir);
			i.putExtra("isIcon", true);
			sendBroadcast(i);
		}
	}

	@Override
	protected void onStop() {
		isStopped = true;
		App.fromContext((Context) this).getImageCache().release(false, TAG);
		super.onStop();
	}

	@Override
	protected void onStart() {
		super.onStart();
		isStopped = false;
	}

	@Override
	public void finish() {
		// finish and onDestroy both unregister; whichever runs second hits the
		// IllegalArgumentException for an unregistered receiver, which is caught.
		try {
			unregisterReceiver(updateReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
		EventTracker.onEvent(this, "CLICK_BACKGROUD_ORGNIZATION",
				null, null);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.fromContext((Context) this).getImageCache().release(true, TAG);
		try {
			unregisterReceiver(updateReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void sendEditRequest() {

		if (App.checkNetwork()) {
			showLoading();
			Intent i = new Intent(NotifyActions.NOTIFY_ORGANIZATION_EDIT);
			i.putExtra("mmOrganizationEditReq", editRequest);
			sendBroadcast(i);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			goBack();
			break;
		case R.id.photo_ll:
			// Both sources need the SD card; the request codes 3 and 2 are the ones
			// onActivityResult branches on.
			if (PhotoPicker.isSdCardMounted()) {
				EventTracker.onEvent(this,
						"SELECT_PHOTO_BACKGROUD_PICTURE", null, null);
				PhotoPicker.pickPhoto(this, 3);
			} else {
				ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
			}
			break;
		case R.id.camera_ll:
			if (PhotoPicker.isSdCardMounted()) {
				EventTracker.onEvent(this,
						"SELECT_PHOTO_BACKGROUD_PICTURE", null, null);
				PhotoPicker.takePhoto(this, 2);
			} else {
				ToastHandler.showToast(App.appContext.getString(R.string.string_no_sd_memory_card));
			}
			break;
		}
	}

	private void goBack() {
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The folder is created before any branch, since both crop outputs are written into it.
		File icon2Dir = new File(App.icons2Dir);
		if (!icon2Dir.exists()) {
			icon2Dir.mkdirs();
		}
		if (requestCode == 2) {
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = null;
				// The camera result is read from PhotoPicker.imageUri, not from data.
				if (PhotoPicker.imageUri != null) {
					uri = PhotoPicker.imageUri;
				}

				// With no stored camera uri, a successful shot is dropped.
				if (uri != null) {
					Intent i = new Intent(OrganizationBackgroudActivity.this,
							CropImage.class);
					i.putExtra("aspectX", 1);
					i.putExtra("aspectY", 1);
					i.putExtra("outputX", 640);
					i.putExtra("outputY", 640);
					i.putExtra("return-data", false);
					String path = uri.getPath();
					File f = new File(path);
					// The cropped copy keeps the camera file's name, but inside App.icons2Dir.
					File saveFile = new File(App.icons2Dir + "/" + f.getName());
					i.putExtra("save_path", saveFile.getPath());
					i.putExtra("image-path", path);
					i.putExtra("scale", true);
					startActivityForResult(i, 7);
				}
			}
		} else if (requestCode == 3) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					// Falls back to the uri's own path when FileUtils cannot resolve one.
					String path = FileUtils.getPathFromUri(uri) != null ? FileUtils
							.getPathFromUri(uri) : uri.getPath();
					Intent i = new Intent(OrganizationBackgroudActivity.this,
							CropImage.class);
					i.putExtra("aspectX", 1);
					i.putExtra("aspectY", 1);
					i.putExtra("outputX", 640);
					i.putExtra("outputY", 640);
					// The output is named by the current time in milliseconds, with no extension.
					File outfile = new File(App.icons2Dir + "/"
							+ System.currentTimeMillis());
					i.putExtra("image-path", path);
					i.putExtra("save_path", outfile.getPath());
					i.putExtra("scale", true);
					startActivityForResult(i, 7);
				}
			}
		} else if (requestCode == 7) {
			if (resultCode == Activity.RESULT_OK) {
				// CropImage returns the saved file's path as the result intent's action.
				String path = data.getAction();
				if (path != null) {
					File file = new File(path);
					if (file.exists()) {
						ContactInfo3 c = new ContactInfo3();
						c.setRemark(file.getAbsolutePath());
						c.setZipCode(file.getAbsolutePath());
						selectedBackground = c;
						// When offline, selectedBackground is still set, but no upload or loading
						// indicator follows.
						if (App.checkNetwork()) {
							showLoading();
							Intent i = new Intent(
									NotifyActions.NOTIFY_UPLOAD_PHOTO);
							String path1 = file.getAbsolutePath();
							i.putExtra("path", path1);
							// The upload name is the text after the last slash, e.g. "/dir/abc"
							// gives "abc".
							i.putExtra("name", path1.substring(path1.lastIndexOf("/") + 1,
									path1.length()));
							OrganizationBackgroudActivity.this.sendBroadcast(i);
						}
					}
				}
			}
		}
	}

	@Override
	public void onEditOrg(RequestInfo request) {
		super.onEditOrg(request);
		hideLoading();
		// Stops any pending refresh wait before closing the screen.
		if (refreshTask != null) {
			refreshTask.cancelWait();
		}
		if (editRequest != null) {
			String rankTag = editRequest.getRankTag();
			// Only a non-empty rank tag is copied, and only to a chat room that is currently
			// joined; the screen finishes either way.
			if (!StringUtils.isEmpty(rankTag) && LooveeService.instance != null && LooveeService.instance.chatRoom != null && LooveeService.instance.chatRoom.isJoined()) {
				LooveeService.instance.chatRoom.setRankTag(rankTag);
			}
		}
		finish();
	}
}
