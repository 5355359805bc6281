/*
 * Shows the chat scenes in a grid and lets the user preview, buy or set one as the default through
 * a full-screen popup. onCreate runs onInitViews, which wires the grid to ChatSceneAdapter over
 * the scenes list and registers this activity as the download callback, then onInitData, which
 * starts ChatSceneLoadTask. Set-default and buy requests go out as broadcasts from sendScene and
 * purchaseScene, and their results arrive in onSetDefaultScene and onBuyScene. Download progress
 * is passed to the adapter, and a finished download renders the scene image into cache_view.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.common.net.download.CachedImageInfo;
import com.elvavan.cnmeach.newpack.common.net.download.ImageLoadCallback;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.media.ImageLoader;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import net.dalrira.ChatScene2;
import net.dalrira.NotifyActions;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class ChatSceneActivity extends TitleBarActivity implements OnClickListener,ImageLoadCallback {

	private GridView gv_scene;
	/**
	 * Passed to ChatSceneAdapter when it is built, so the grid shows this list.
	 */
	ArrayList<ChatScene2> scenes = new ArrayList<ChatScene2>();
	ChatSceneItemView defaultState;
	ChatSceneAdapter sceneAdapter;
	ChatScene2 scene;
	PopupWindow popupWindow;
	/**
	 * Set by loadScenePreview: true when the scene's file is not in the local cache yet, false
	 * when the popup opens at once.
	 */
	boolean downloading = false;
	private ImageView iv_tribe;
	private TextView tv_desc;
	private TextView tv_price;
	private TextView tv_title;
	private TextView tv_price_desc;
	private AutoBgButton btn_preview;
	private AutoBgButton btn_setOrBuy;
	private ImageView cache_view;
	ChatSceneItemView selectedItem;
	/** The grid cell ChatSceneAdapter bound last. */
	ChatSceneItemView itemView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onInitViews();
		onInitData();
	}

	@Override
	protected void onInitData() {
		super.onInitData();
		onPlayStop();
	}

	@Override
	public void onInitViews() {
		super.onInitViews();
		App.pushActivity(this, getClass().getSimpleName());
		setContentLayout(R.layout.chat_scene_layout);
		setCenterTextRes(R.string.string_chat_scene);
		setLeftImageMode(false);
		setRightVisible(true);
		setLeftImageClickListener(this);
		// onLoadError runs before the listener registration below, so the grid and cache_view are
		// bound before any download callback can reach the adapter.
		onLoadError();
		ImageLoader.getInstance().setListener(this);
	}

	/**
	 * Finds the grid and cache view, attaches the click listener and builds the adapter; it must
	 * run after setContentLayout, or findViewById returns null.
	 */
	private void onLoadError() {
		gv_scene = (GridView) findViewById(R.id.gv_scene);
		cache_view = (ImageView) findViewById(R.id.cache_view);
		gv_scene.setOnItemClickListener(itemClickListener);
		sceneAdapter = new ChatSceneAdapter(this, this, scenes);
		gv_scene.setAdapter(sceneAdapter);
	}

	private OnItemClickListener itemClickListener = new ChatSceneItemClick(this);
	/**
	 * Each call inflates a new layout, so the view fields and popupWindow always refer to the
	 * latest popup.
	 */
	public void showSceneDialog(ChatScene2 cs) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.show_scene_dialog, null);

		iv_tribe = (ImageView) layout.findViewById(R.id.iv_bg);
		tv_desc = (TextView) layout.findViewById(R.id.tv_desc);
		tv_price = (TextView) layout.findViewById(R.id.tv_price);
		btn_preview = (AutoBgButton) layout.findViewById(R.id.btn_preview);
		btn_setOrBuy = (AutoBgButton) layout.findViewById(R.id.btn_set_or_buy);
		tv_title = (TextView) layout.findViewById(R.id.tv_title);
		tv_price_desc = (TextView) layout.findViewById(R.id.tv_price_desc);

		String mprice = "";
		String desc = "";

		// Free scenes (price "0") and bought scenes (buy state 1) offer set or cancel default; any
		// other scene offers buy.
		if ("0".equals(cs.getPrice())) {
			// Both ids are parsed with 0 as the fallback, e.g. default "12" and scene "12" compare
			// equal and show the cancel texts; two unparseable ids also compare equal as 0.
			if (NumberParser.parseIntOrDefault(App.Session.defaultSceneId, 0) == NumberParser.parseIntOrDefault(cs.getId(), 0)) {
				tv_title.setText(getString(R.string.string_cancel_default_scene_setting));
				btn_setOrBuy.setText(getString(R.string.string_cancel_default));
			} else {
				tv_title.setText(getString(R.string.string_default_scene_setting));
				btn_setOrBuy.setText(getString(R.string.string_setting_default));
			}
		}else if (cs.getBuyState() == 1) {
			if (NumberParser.parseIntOrDefault(App.Session.defaultSceneId, 0) == NumberParser.parseIntOrDefault(cs.getId(), 0)) {
				tv_title.setText(getString(R.string.string_cancel_default_scene_setting));
				btn_setOrBuy.setText(getString(R.string.string_cancel_default));
			} else {
				tv_title.setText(getString(R.string.string_default_scene_setting));
				btn_setOrBuy.setText(getString(R.string.string_setting_default));
			}
		} else {
			tv_title.setText(getString(R.string.string_buy_scene));
			btn_setOrBuy.setText(getString(R.string.string_buy));
		}

		// Price type 1 formats the price as silver and 2 as gold; a scene type or price type
		// outside 0 to 2 leaves mprice or desc as "", so the views show empty text.
		if (cs.getSceneType() == 0) {
			goneView(tv_price_desc);
			if (cs.getPriceType() == 0) {
				mprice = getString(R.string.string_forever_free);
			} else if (cs.getPriceType() == 1) {
				mprice = String.format(getString(R.string.string_price_silver), cs.getPrice());
			} else if (cs.getPriceType() == 2) {
				mprice = String.format(getString(R.string.string_price_gold), cs.getPrice());
			}
		} else if (cs.getSceneType() == 1) {
			showView(tv_price_desc);
			desc = getString(R.string.string_vip_scene_free);
			if (cs.getPriceType() == 0) {
				mprice = getString(R.string.string_vip_scene);
				desc = getString(R.string.string_vip_scene_free);
			} else if (cs.getPriceType() == 1) {
				mprice = String.format(getString(R.string.string_price_silver), cs.getPrice());
				desc = getString(R.string.string_vip_scene);
			} else if (cs.getPriceType() == 2) {
				mprice = String.format(getString(R.string.string_price_gold), cs.getPrice());
				desc = getString(R.string.string_vip_scene);
			}
		} else if (cs.getSceneType() == 2) {
			showView(tv_price_desc);
			desc = getString(R.string.string_honor_scene);
			if (cs.getPriceType() == 0) {
				// An honor scene with price type 0 hides the extra description even though desc
				// still holds the honor text.
				goneView(tv_price_desc);
				mprice = getString(R.string.string_celebrity_charge_use);
			} else if (cs.getPriceType() == 1) {
				mprice = String.format(getString(R.string.string_price_silver), cs.getPrice());
				desc = getString(R.string.string_honor_scene);
			} else if (cs.getPriceType() == 2) {
				mprice = String.format(getString(R.string.string_price_gold), cs.getPrice());
				desc = getString(R.string.string_honor_scene);
			}
		}

		tv_price.setText(mprice);
		tv_price_desc.setText(desc);
		tv_desc.setText(cs.getDescription());

		btn_preview.setOnClickListener(new SceneSelectClick(this, cs));
		btn_setOrBuy.setOnClickListener(new ScenePurchaseClick(this, cs));

		iv_tribe.setOnClickListener(new DialogDismissClick(this));

		// Full screen and focusable; with outside touch enabled, the background drawable is what
		// lets a touch outside the content dismiss the popup.
		popupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(layout, Gravity.CENTER, 0, 0);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_left:
			finish();
			break;
		default:
			break;
		}
	}

	private void onPlayStop() {
		new ChatSceneLoadTask(this).execute(new Void[0]);
	}

	/** Makes sceneid the chat scene in use (set-default request); "0" goes back to the main scene. */
	void sendScene(String sceneid) {
		if (App.checkLogin()) {
			showLoading();
			Intent anotherIntent = new Intent(NotifyActions.actionRequestToSetDefaultScene);
			// The extra key is spelled "sencesid", and the receiver of this action reads the same
			// key.
			anotherIntent.putExtra("sencesid", sceneid);
			sendBroadcast(anotherIntent);
		}
	}

	/** Buys the scene (buy request); onBuyScene reloads the list. */
	void purchaseScene(String sceneid) {
		if (App.checkLogin()) {
			showLoading();
			Intent anotherIntent = new Intent(NotifyActions.actionRequestToBuyScene);
			anotherIntent.putExtra("sencesid", sceneid);
			sendBroadcast(anotherIntent);
		}
	}

	@Override
	public void onSetDefaultScene(RequestInfo info) {
		super.onSetDefaultScene(info);
		// hideLoading runs before the flag check, so the indicator clears for every result code,
		// including unknown ones.
		hideLoading();
		int flags = info.getFlags();
		switch (flags) {
		case 0:
			// On success the request's sequence number is taken as the new default scene id and
			// stored as a string, e.g. 7 becomes "7"; the adapter refresh lets the cells redraw
			// their default marker.
			int sceneid = info.getSequence();
			App.Session.defaultSceneId = "" + sceneid;
			sceneAdapter.notifyDataSetChanged();
			break;
		case -2:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_the_props_noenough_data));
			break;
		case -1:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_the_props_no_alive));
			break;
		default:
			break;
		}
	}

	@Override
	public void onBuyScene(RequestInfo info) {
		super.onBuyScene(info);
		// The indicator is cleared whatever the flag value; unknown flags produce no message.
		hideLoading();
		int flags = info.getFlags();
		switch (flags) {
		case 0:
			String sceneId = info.getRequestId();
			// The request id is recorded as bought before the list is reloaded through
			// ChatSceneLoadTask, so the reloaded cells can show the new state.
			App.sessionStore.addBoughtScene(sceneId);
			onPlayStop();
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_buy_success_dialog_title));
			break;
		case 101:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_no_money_alert));
			break;
		case 102:
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_lack_of_purchase));
			break;
		default:
			break;
		}
	}

	private ImageLoadingListener imageLoadListener = new SceneImageLoadListener(this);

	// Downloads the scene resource when it is not cached yet, otherwise renders it into the cache view
	private void preloadScene(ChatScene2 scene) {
		if (scene != null) {
			if (TextUtils.isEmpty(scene.getAudioFile())) {
				// An empty path from App.getFileUrlPath means the file is not in the local icons
				// directory.
				if (TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, scene.getImageFile()))) {
					if (ImageLoader.getInstance().isLoading(scene.getImageFile())) {
						downloadScene(scene.getImageFile(), true);
					}
				} else {
					// The cached file is loaded into the hidden cache_view, and imageLoadListener
					// receives the result.
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(buildSceneImageUrl(scene), cache_view, imageLoadListener);
				}
			} else {
				if (TextUtils.isEmpty(App.getFileUrlPath(App.audioDir, scene.getAudioFile()))) {
					if (ImageLoader.getInstance().isLoading(scene.getAudioFile())) {
						downloadScene(scene.getAudioFile(), false);
					}
				} else {
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(buildSceneImageUrl(scene), cache_view, imageLoadListener);
				}
			}
		}
	}

	/**
	 * Scenes with an audio file are checked against the audio directory and the others against the
	 * icons directory; a cached scene opens the popup straight away.
	 */
	void loadScenePreview(ChatScene2 scene) {
		if (scene != null) {
			if (TextUtils.isEmpty(scene.getAudioFile())) {
				if (TextUtils.isEmpty(App.getFileUrlPath(App.icons2Dir, scene.getImageFile()))) {
					if (ImageLoader.getInstance().isLoading(scene.getImageFile())) {
						downloading = true;
						preloadScene(scene);
					}
				} else {
					downloading = false;
					showSceneDialog(scene);
				}
			} else {
				if (TextUtils.isEmpty(App.getFileUrlPath(App.audioDir, scene.getAudioFile()))) {
					if (ImageLoader.getInstance().isLoading(scene.getAudioFile())) {
						downloading = true;
						preloadScene(scene);
					}
				} else {
					downloading = false;
					showSceneDialog(scene);
				}
			}
		}
	}

	private String buildSceneImageUrl(ChatScene2 scene) {
		// URL = image URI prefix + App.getFileId(imageFile); only the image file is used.
		String url = App.getFileId(scene.getImageFile());
		String request = App.getImageBaseUrl(false);
		request += url;
		return request;
	}

	final void registerActionReceiver() {
		// Opens the preview screen with the scene field as its extra; a null field is passed as it
		// is.
		Intent intent = new Intent(this, ScenePreviewActivity.class);
		intent.putExtra("scene", scene);
		startActivityWithAnim(intent);
	}

	public void downloadScene(String url, boolean isImg) {
		// Completion and progress arrive through this activity's ImageLoadCallback methods,
		// because onInitViews registered it with ImageLoader.
		ImageLoader.getInstance().loadImageByHost(this, url, isImg);
	}

	@Override
	public void onStarted(String key) {

	}

	@Override
	public void onProgressChanged(CachedImageInfo ii) {
		LogUtil.info("onUpdateProcess");
		// Progress is forwarded only for keys the adapter holds, so downloads for other screens do
		// not touch the grid.
		if (sceneAdapter != null && sceneAdapter.hasItem(ii.getKey())) {
			sceneAdapter.updateProgress(ii.getKey(), ii.getProgress());
		}
	}

	@Override
	public void onError(AudioError state, String key, CachedImageInfo ii) {

	}

	@Override
	public void onComplete(CachedImageInfo ii) {
		// Renders the image of the scene field rather than the finished item ii; with a null field
		// nothing happens.
		if (scene != null) {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(buildSceneImageUrl(scene), cache_view, imageLoadListener);
		}
	}

}
