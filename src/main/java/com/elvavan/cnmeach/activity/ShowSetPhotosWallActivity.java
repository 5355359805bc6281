/*
 * Lets the user pick photos for a show room's photo wall. onCreate reads the session's show photos
 * and intent extras (wall-open flag, room id, gold flag, price) and fills a grid. The finish
 * button submits selectedList through ShowRoomManager.modifyRoomPhotos and sets submitting. A
 * later onShowModifyRoom with flags 0 returns the list as the result and closes the screen.
 * onShowOpenPhotos updates the remaining-count text or shows an error toast, and onPlayStop builds
 * the open-wall price dialog.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ContactInfo3;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class ShowSetPhotosWallActivity extends TitleBarActivity {
	
	private GridView gridView;
	private PhotoWallAdapter photoAdapter;
	private TextView selectedCountText;
	private TextView noPhotoText;
	/**
	 * Replaced in onCreate by the session's show-photo list.
	 */
	private ArrayList photos = new ArrayList();
	/**
	 * selectedPhotos ends up pointing at photos, the grid's backing list. selectedList is what the
	 * finish button submits and what updateCountText counts.
	 */
	ArrayList selectedPhotos = new ArrayList();
	private ImageButton finishButton;
	private boolean isGold;
	private String trunPrice;
	ArrayList selectedList = new ArrayList();
	String roomId;
	boolean openPhotosWall;
	
	/**
	 * Set only when modifyRoomPhotos is called and reset by the next onShowModifyRoom, so modify
	 * results this screen did not start are ignored.
	 */
	private boolean submitting = false;
	
	private final String logTag = "ShowSetPhotosWallActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.pushActivity(this, "ShowSetPhotosWallActivity");
		setTitleBarMode(Side.NON);
		photos = App.Session.getShowPhotos();
		openPhotosWall = getIntent().getBooleanExtra("is_open_photos_wall", false);
		roomId = getIntent().getStringExtra("roomId");
		isGold = getIntent().getBooleanExtra("isGold", false);
		trunPrice = getIntent().getStringExtra("trunPrice");
		onLoadError();
	}	
	
	@Override
	protected void onStart() {
		super.onStart();
	}	
	
	@Override
	public void finish() {
		super.finish();
		
	}
	
	@Override
	public void handleBack() {
		super.handleBack();
		finish();
	};
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onStop(){
		super.onStop();
		App.fromContext(this).getImageCache().setTagActive(false, "ShowSetPhotosWallActivity");
	}
	
	/**
	 * Binds the layout, resets primary to false on each photo, and builds the grid. Shows either
	 * the photo layout or the no-photo text, with a matching finish-button icon.
	 */
	private void onLoadError(){
		setLeftVisible(false);
		hideTitleBar();
		setContentView(R.layout.show_set_photo_layout);
		noPhotoText = (TextView) findViewById(R.id.no_photo_txt);
		selectedCountText = (TextView) findViewById(R.id.select_photos_num_txt);
		// This clears the initially allocated empty list before the field is pointed at photos.
		selectedPhotos.clear();
		selectedPhotos = photos;
		if (selectedPhotos != null && selectedPhotos.size() > 0) {
        	for(int i=0; i< selectedPhotos.size(); i++){
        		ContactInfo3 info = (ContactInfo3) selectedPhotos.get(i);
        		info.primary = false;
        	}
		}
		photoAdapter = new PhotoWallAdapter(this, selectedPhotos); 
		gridView = (GridView) this.findViewById(R.id.gridview);
		gridView.setAdapter(photoAdapter);
		gridView.setOnItemClickListener(this.itemClickListener);
		// Both buttons route to this activity's onClick, so the activity itself must be a
		// View.OnClickListener.
		findViewById(R.id.view_back).setOnClickListener(this);
		findViewById(R.id.bt_finish).setOnClickListener(this);
		finishButton = (ImageButton) findViewById(R.id.bt_finish);
		// selectedList is still empty here, so the count starts at 10 if the wall is open and at 1
		// if it is not.
		updateCountText(openPhotosWall, selectedList);
		boolean hasPhotos = selectedPhotos != null && selectedPhotos.size() > 0;
		if (hasPhotos) {
			showById(R.id.photo_layout);
			goneView(noPhotoText);
			finishButton.setImageResource(R.drawable.toolbar_icon_ok_button_selector);
		} else {
			hideViewById(R.id.photo_layout);
			showView(noPhotoText);
			finishButton.setImageResource(R.drawable.toolbar_icon_ok_unopen_press);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.view_back:
			finish();
			break;
		case R.id.bt_finish:
			// Submission stops here only when the net-and-login check fails while the show
			// connection reports connected.
			if (!App.checkNetAndLogin() && ShowConnectionManager.getInstance().isConnected()) {
				return ;
			}
			// With nothing selected, no request is sent and submitting stays unchanged.
			if (selectedList != null && selectedList.size() > 0) {
				submitting = true;
				ShowRoomManager.getInstance().modifyRoomPhotos(selectedList);
			}
			break;
		}
	}

	@Override
	public void onShowModifyRoom(RequestInfo info) {
		super.onShowModifyRoom(info);
		if (submitting) {
			submitting = false;
			// On any non-zero flag the screen stays open, with submitting already cleared.
			if (info.getFlags() == 0) {
				Intent intent = new Intent();
				intent.putExtra("photosList", selectedList);
				setResult(RESULT_OK, intent);
				finish();
			}
		}
	}

	/**
	 * The unit is the gold title when isGold is set, otherwise yuanbao. Both the unit and
	 * trunPrice fill the format string, and the positive button gets a PhotoWallSubmitCallback
	 * holding this activity.
	 */
	final void onPlayStop() {
		CustomDialog dialog = CustomDialog.create(this,false);
		String formatStr = this.getString(R.string.string_how_open_show_photo_wall);
		String unit = this.getString(R.string.string_yuanbao);
		if (isGold) {
			unit = this.getString(R.string.exchange_gold_title);
		}
		dialog.setMessage(String.format(formatStr, unit, trunPrice));
		dialog.setPositiveListener(new PhotoWallSubmitCallback(this));
		dialog.onSignal();
	}
	
	/**
	 * Worked values for a closed wall: 1 with nothing selected, 0 otherwise. For an open wall:
	 * null or empty gives 10, 3 selected gives 7, and 12 gives 0 (clamped). The initial 10 is
	 * always overwritten.
	 */
	void updateCountText(boolean openPhotosWall, ArrayList selectedList) {
		int toalCount = 10;
		if (!openPhotosWall) {
			toalCount = selectedList != null && selectedList.size() > 0 ? 0 : 1;
		} else {
			toalCount = selectedList != null && selectedList.size() > 0 ? selectedList.size() >= 10 ? 0 : 10 - selectedList.size() : 10;
		}
		String text = String.format(getString(R.string.string_set_show_photos_wall_num), toalCount);
		selectedCountText.setText(text);
	}

	@Override
	public void onShowOpenPhotos(RequestInfo info) {
		super.onShowOpenPhotos(info);
		// Flag 0 marks the wall open and recomputes the count; 101 and 102 show their own toasts,
		// and other flags are ignored.
		switch (info.getFlags()) {
		case 0:
			openPhotosWall = true;
			updateCountText(openPhotosWall, selectedList);
			break;
		case 101:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_open_show_photo_error_101));
			break;
		case 102:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_open_show_photo_error_102));
			break;
		default:
			break;
		}
	}

	@Override
	public void onReleaseResources() {
		super.onReleaseResources();
		// selectedList is left null; onClick and updateCountText both treat null as an empty
		// selection.
		openPhotosWall = false;
		selectedList.clear();
		selectedList = null;
	}

	/**
	 * Built when the object is constructed, so it already exists when onLoadError attaches it
	 * during onCreate.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new PhotoWallItemClickListener(this);
}
