/*
 * Shares text and an image to Qzone through QQLoginManager, logging in first when needed. Both
 * share entry points store the request in fields, then either start login or call doShare, and a
 * successful login re-enters doShare through onSuccess or onComplete. doShare uploads a local
 * image when the file exists. Otherwise prepareShareData builds a link share and sends it on a
 * background thread through QzoneShareTask. The static tencent client is replaced on each share
 * call.
 */
package com.elvavan.cnmeach.share;

import net.calnovan.ServerSetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import qqauth.LoginCallback;
import qqauth.QQLoginManager;

public class QzoneShare implements ShareHandler, LoginCallback {
	/**
	 * needsShare marks a request not yet sent. notifyStart, copied from the auth argument, makes
	 * doShare report step 2 once.
	 */
	private boolean needsAuth, needsShare, notifyStart;
	private Activity activity;
	private String content;
	private String imagePath;
	ShareListener listener;
	/**
	 * Chooses between the local image path and the imageUrl link in doShare and prepareShareData.
	 */
	private boolean isUrlMode = false;
	private String imageUrl = ServerSetting.url("http://www.baibu.com");

	@Override
	public void shareLocalImage(Activity activity, String content, String imgPath, boolean auth, ShareListener sl) {
		this.activity = activity;
		this.content = content;
		this.imagePath = imgPath;
		// The auth argument only decides whether step 2 is reported, not whether login happens.
		this.notifyStart = auth;

		needsShare = true;
		this.listener = sl;
		isUrlMode = false;
		// A new client is made on every share and stored statically, so QzoneShareTask reads the
		// most recent one.
		tencent = ShareClients.createTencent(activity);
		if (!tencent.isLoggedIn()) {
			needsAuth = true;
			startSdkAuth();
		} else {
			doShare();
		}
	}

	@Override
	public void shareImageUrl(Activity activity, String content, String imgUrl, boolean auth, ShareListener sl) {
		this.activity = activity;

		this.content = content;
		this.notifyStart = auth;

		needsShare = true;
		this.listener = sl;
		isUrlMode = true;
		// Replaces the default image link; an empty value makes prepareShareData use the app image
		// instead.
		this.imageUrl = imgUrl;
		tencent = ShareClients.createTencent(activity);
		if (!tencent.isLoggedIn()) {
			needsAuth = true;
			startSdkAuth();
		} else {
			doShare();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Shared with QzoneShareTask, which reads it from its background thread.
	 */
	static QQLoginManager tencent;

	private void startSdkAuth() {
		// This object receives the login result, which leads back to doShare.
		tencent.setListener(this);
		tencent.login(activity, "all", this);
	}

	private void doShare() {
		// If login still has not happened, this re-arms all three flags and starts login again.
		if (!tencent.isLoggedIn()) {
			needsAuth = true;
			needsShare = true;
			notifyStart = true;
			startSdkAuth();
			return;
		}
		// Posted on every doShare call that passes the login check, even when nothing is left to
		// send.
		activity.runOnUiThread(new OnStartNotifier(this));
		try {
			if (notifyStart) {
				// Cleared before notifying so step 2 is reported once per request.
				notifyStart = false;
				if (listener != null) {
					listener.onStep(2);
				}
			}
			if (needsShare) {
				// Cleared before the upload or share begins, so a later doShare call for the same
				// request sends nothing more.
				needsShare = false;
				Bundle params = new Bundle();
				String desc = content + " ";
				// 本地图片存在时上传图片，否则分享图片链接
				if (!isUrlMode && !StringUtils.isBlank(imagePath)) {
					boolean flag = false;
					try {
						// An exception from the existence check leaves flag false, which also
						// leads to the link share.
						if (new File(imagePath).exists()) {
							flag = true;
						} else {
							flag = false;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (flag) {
						params.putString("photodesc", desc);
						// The upload result reaches QzoneLoginCallback, which falls back to
						// prepareShareData on error.
						tencent.uploadPic(activity, imagePath, params, callbackListener);
					} else {
						prepareShareData();
					}
				} else {
					prepareShareData();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Package-private so QzoneLoginCallback can call it as the fallback after an upload or share
	 * error.
	 */
	final void prepareShareData() {
		String _content = content + " ";
		String imgUrl = "";
		// imageUrl is used only for URL shares. Local-image fallbacks and empty URLs use the
		// app image.
		if (isUrlMode && !TextUtils.isEmpty(imageUrl)) {
			imgUrl = imageUrl;
		} else {
			imgUrl = ShareUtils.getMeachImageUrl();
		}

		Bundle wapparams = new Bundle();
		wapparams.putString("photodesc", _content);

		Bundle params = new Bundle();
		// The bundle carries the app name as title, the content plus a space as summary, a target
		// link and the image.
		params.putInt("req_type", 1);
		String name = App.appContext.getString(R.string.app_name);
		params.putString("title", name);
		params.putString("summary", _content);
		// A custom share URL is used once; the flag is reset, so the next share goes back to the
		// default link.
		if (App.hasCustomShareUrl) {
			params.putString("targetUrl", App.shareUrl);
			App.hasCustomShareUrl = false;
		} else {
			params.putString("targetUrl", ServerSetting.url("http://m.app.example/"));
		}
		ArrayList<String> list = new ArrayList<String>();
		list.add(imgUrl);
		// The list put next under the same key replaces this string, so the bundle carries
		// imageUrl as a one-item list.
		params.putString("imageUrl", imgUrl);
		params.putStringArrayList("imageUrl", list);
		shareInBackground(params);
	}

	private void shareInBackground(Bundle params) {
		Activity _activity = this.activity;
		// The activity is captured now, so a later share call that changes this.activity does not
		// affect this thread.
		new Thread(new QzoneShareTask(this, _activity, params)).start();
	}

	/**
	 * Gets upload and share results; package-private so QzoneUiListener can reach it.
	 */
	LoginCallback callbackListener = new QzoneLoginCallback(this);

	private LoginCallback silentListener = new NoopQzoneCallback(this);

	@Override
	public void onSuccess() {
		doShare();
	}

	@Override
	public void authorize(Activity activity, ShareListener sl) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onError(int errId, String errMsg) {
	}

	@Override
	public void onComplete(JSONObject jsonObj, Object arg1) {
		try {
			// Login response: ret 0 shares at once. A missing ret throws JSONException, which is
			// only logged.
			int ret = jsonObj.getInt("ret");
			if (ret == 0) {
				doShare();
			}
			// token失效的返回码
			if (ret == 100013 || ret == 100014 || ret == 100015 || ret == 100016) {
				// clear the expired token and share again
				tencent.setToken("", "");
				doShare();
				// Result 3 is reported as soon as the retry call returns, not after the retried
				// share finishes.
				if (listener != null) {
					listener.onResult(3);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
