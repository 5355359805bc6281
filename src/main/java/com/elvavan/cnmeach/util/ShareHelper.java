/*
 * Shows a bottom share panel and sends the stored title, summary, image URL and link to the chosen
 * target: Weibo, WeChat chat or timeline, QQ, Qzone, or a plaza broadcast. showSharePopup must run
 * first, since it stores the content that the share methods and the task and listener classes read
 * back from these fields. The WeChat and Tencent clients are made lazily and registered with
 * WeixinShareClient or the activity. Results return through ShareCallback, QqUiListener and
 * onActivityResult, and reach ShareHandler as message codes.
 */
package com.elvavan.cnmeach.util;

import net.calnovan.ServerSetting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.callback.ActivityResultListener;
import com.elvavan.cnmeach.callback.ActivityResultReceiver;
import com.elvavan.cnmeach.share.ShareClients;
import com.elvavan.cnmeach.share.ShareListener;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.duimianduixiang.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import net.dalrira.NotifyActions;

import sina.WeiboPrefs;

import weixin.WeixinShareClient;

import java.util.ArrayList;

public class ShareHelper implements android.view.View.OnClickListener, ActivityResultListener, ActivityResultReceiver {
   private com.sina.weibo.sdk.api.share.g weiboShareApi;
   /**
    * Package-private so the task and listener classes can reach the activity, content and clients.
    * The WeChat tasks read the content fields on their own threads.
    */
   BaseActivity activity;
   private PopupWindow sharePopup;
   String title;
   String summary;
   String imageUrl;
   String targetUrl;
   private int shareType;
   private View cancelButton;
   private View sinaButton;
   private View weixinButton;
   private View friendsCircleButton;
   private View qzoneButton;
   private View plazaButton;
   private View qqFriendButton;
   WeixinShareClient weixinApi;
   Tencent tencent;
   /**
    * Which Tencent target the last QQ-side share aimed at; QqUiListener reads it to retry or
    * resume on the same one.
    */
   boolean isQzone;
   /**
    * True while a share waits for reAuth; QqUiListener clears it and resumes the share once a ret
    * of 0 arrives.
    */
   boolean reAuthPending;
   Handler handler;
   private ShareListener shareListener;
   IUiListener uiListener;

   public ShareHelper(BaseActivity activity) {
      this.isQzone = false;
      // The handler must be created on a thread with a looper, which fixes where the toasts and
      // dialogs run.
      this.handler = new ShareHandler(this);
      this.shareListener = new ShareCallback(this);
      this.uiListener = new com.elvavan.cnmeach.util.QqUiListener(this);
      if(activity == null) {
         throw new IllegalArgumentException("the ctx not allowed null");
      } else {
         this.activity = activity;
         this.weiboShareApi = activity.weiboShareApi;
      }
   }

   private void initWeixin() {
      // The body runs once per helper. WeixinShareClient.shareListener is static, so WeChat
      // results go to whichever helper set it last.
      if(this.weixinApi == null) {
         this.clearListeners();
         this.weixinApi = ShareClients.getWxApi();
         WeixinShareClient.shareListener = this.shareListener;
      }
   }

   /**
    * Tencent is created once per helper. The helper registers as the activity's result listener on
    * every QQ or Qzone share, as a WeChat share in between clears it, so that onActivityResult can
    * forward to it.
    */
   private void initTencent() {
      if(this.tencent == null) {
         // Only when the client is first made: drops the activity's receiver and event listener
         // and the static WeChat listener.
         this.clearListeners();
         this.tencent = ShareClients.createTencent(this.activity).getTencent();
      }
      this.activity.setEventListener(this);
   }

   /**
    * Detaches every result route at once: the activity's receiver, its event listener and the
    * static WeChat share listener.
    */
   private void clearListeners() {
      this.activity.setActivityResultReceiver(null);
      this.activity.setEventListener(null);
      WeixinShareClient.shareListener = null;
   }

   public void showSharePopup(String title, String summary, String imageUrl, String targetUrl, int shareType) {
      // Does nothing without an activity and root view to anchor to, or with a null or empty
      // summary. A whitespace-only summary passes, because TextUtils.isEmpty does not trim.
      if(this.activity != null && this.activity.rootView != null && !TextUtils.isEmpty(summary)) {
         // Every call replaces all stored content, including fallbacks an earlier share wrote back
         // into title, imageUrl or targetUrl.
         this.title = title;
         this.summary = summary;
         this.imageUrl = imageUrl;
         this.targetUrl = targetUrl;
         this.shareType = shareType;
         View view = App.layoutInflater.inflate(R.layout.share_layout, null);
         // Passing true makes the popup focusable, so it receives key input such as Back.
         this.sharePopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
         this.sharePopup.setContentView(view);
         this.sharePopup.setFocusable(true);
         this.sharePopup.setTouchable(true);
         this.sharePopup.setAnimationStyle(R.style.AnimBottom);
         this.cancelButton = view.findViewById(R.id.btn_cancle);
         this.sinaButton = view.findViewById(R.id.btn_share_sina);
         this.weixinButton = view.findViewById(R.id.btn_share_weixin);
         this.friendsCircleButton = view.findViewById(R.id.btn_share_pengyouquan);
         this.qzoneButton = view.findViewById(R.id.btn_share_qqzone);
         this.plazaButton = view.findViewById(R.id.btn_share_plaza);
         this.qqFriendButton = view.findViewById(R.id.btn_share_qq_friend);
         // All buttons share this object as their listener; onClick tells them apart by view id.
         this.cancelButton.setOnClickListener(this);
         this.sinaButton.setOnClickListener(this);
         this.friendsCircleButton.setOnClickListener(this);
         this.weixinButton.setOnClickListener(this);
         this.qzoneButton.setOnClickListener(this);
         this.plazaButton.setOnClickListener(this);
         this.qqFriendButton.setOnClickListener(this);
         // Gravity.BOTTOM pins the panel to the bottom of the root view.
         this.sharePopup.showAtLocation(this.activity.rootView, Gravity.BOTTOM, 0, 0);
      }
   }

   @Override
   public void onClick(View view) {
      // Cancel, and any id without a case, only dismisses. Other buttons start their share first,
      // and the panel closes without waiting for the result.
      int id = view.getId();
      switch (id) {
         case R.id.btn_share_sina:
            this.shareToSina();
            break;
         case R.id.btn_share_weixin:
            this.shareToWeixin();
            break;
         case R.id.btn_share_pengyouquan:
            this.shareToFriendsCircle();
            break;
         case R.id.btn_share_qqzone:
            this.shareToQzone();
            break;
         case R.id.btn_share_plaza:
            this.shareToPlaza();
            break;
         case R.id.btn_share_qq_friend:
            this.shareToQQ();
      }

      this.dismissPopup();
   }

   private TextObject buildTextObject(String text) {
      TextObject textObject = new TextObject();
      textObject.g = text;
      return textObject;
   }

   private ImageObject buildImageObject(String path) {
      ImageObject imageObject = new ImageObject();
      // decodeFile returns null when the path cannot be decoded as an image, so a web address
      // gets the bundled logo.
      Bitmap bitmap = path != null && (path.startsWith("http://") || path.startsWith("https://"))
            ? BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.icon_logo)
            : BitmapFactory.decodeFile(path);
      imageObject.a(bitmap);
      return imageObject;
   }

   /**
    * Builds the message from the optional text and image parts and wraps it in a request. It then
    * hands the request, the auth info and the stored token to weiboShareApi.a, and
    * WeiboAuthListener receives the reply.
    */
   private void shareToWeibo(Activity context, boolean withText, boolean withImage, String text, String imagePath) {
      com.sina.weibo.sdk.api.i message = new com.sina.weibo.sdk.api.i();
      if(withText) {
         message.a = this.buildTextObject(text);
      }

      if(withImage) {
         message.b = this.buildImageObject(imagePath);
      }

      com.sina.weibo.sdk.api.share.j request = new com.sina.weibo.sdk.api.share.j();
      request.a = String.valueOf(System.currentTimeMillis());
      request.c = message;
      com.sina.weibo.sdk.a.a_2 authInfo = new com.sina.weibo.sdk.a.a_2(context, "YOUR_WEIBO_APP_KEY", ServerSetting.url("http://www.app-home.example"), "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
      com.sina.weibo.sdk.a.b_2 token = WeiboPrefs.readToken(context);
      // With no saved token, an empty string is passed.
      String tokenValue = "";
      if(token != null) {
         tokenValue = token.c();
      }

      this.weiboShareApi.a(context, request, authInfo, tokenValue, new WeiboAuthListener(this, context));
   }

   private void shareToSina() {
      // isBlank also treats whitespace and the text "null" as missing. The fallback is written
      // back to imageUrl, so later shares reuse it.
      if(StringUtils.isBlank(this.imageUrl)) {
         this.imageUrl = ShareUtils.getUserShareUrl();
      }

      this.shareToWeibo(this.activity, true, true, this.summary, this.imageUrl);
   }

   /**
    * initWeixin must run before the thread starts, so that weixinApi is set when the task reads
    * it.
    */
   private void shareToWeixin() {
      this.initWeixin();
      (new Thread(new WeixinShareTask(this))).start();
   }

   private void shareToFriendsCircle() {
      this.initWeixin();
      (new Thread(new WeixinTimelineShareTask(this))).start();
   }

   final void shareToQzone() {
      this.initTencent();
      // Set before the session check, so a deferred share resumes on Qzone.
      this.isQzone = true;
      // Without a valid session nothing is sent yet. reAuth starts and reAuthPending is set, and
      // QqUiListener calls this method again after a ret of 0.
      if(!this.tencent.isSessionValid()) {
         this.reAuth();
         this.reAuthPending = true;
      } else {
         Bundle params = new Bundle();
         // Fallbacks are stored back into the fields: an empty title becomes the summary, and an
         // empty image URL or link gets a default. They last until the next showSharePopup.
         if(TextUtils.isEmpty(this.imageUrl)) {
            this.imageUrl = ShareUtils.getUserShareUrl();
         }

         if(TextUtils.isEmpty(this.title)) {
            this.title = this.summary;
         }

         if(TextUtils.isEmpty(this.targetUrl)) {
            this.targetUrl = ServerSetting.url("http://www.share-landing.example");
         }

         // Qzone takes the image as a one-element list; shareToQQ passes a single string and adds
         // appName.
         ArrayList<String> imageUrls = new ArrayList<>();
         imageUrls.add(this.imageUrl);
         params.putInt("req_type", 1);
         params.putString("title", this.title);
         params.putString("summary", this.summary);
         params.putString("targetUrl", this.targetUrl);
         params.putStringArrayList("imageUrl", imageUrls);
         (new Thread(new QzoneShareTask(this, params))).start();
      }
   }

   final void shareToQQ() {
      this.initTencent();
      // Same flow as shareToQzone, but clears isQzone so a retry or resume goes to QQ.
      this.isQzone = false;
      if(!this.tencent.isSessionValid()) {
         this.reAuth();
         this.reAuthPending = true;
      } else {
         Bundle params = new Bundle();
         if(TextUtils.isEmpty(this.imageUrl)) {
            this.imageUrl = ShareUtils.getUserShareUrl();
         }

         if(TextUtils.isEmpty(this.title)) {
            this.title = this.summary;
         }

         if(TextUtils.isEmpty(this.targetUrl)) {
            this.targetUrl = ServerSetting.url("http://www.share-landing.example");
         }

         params.putInt("req_type", 1);
         params.putString("title", this.title);
         params.putString("summary", this.summary);
         params.putString("targetUrl", this.targetUrl);
         params.putString("imageUrl", this.imageUrl);
         params.putString("appName", this.activity.getString(R.string.app_name));
         (new Thread(new QqShareTask(this, params))).start();
      }
   }

   private void reAuth() {
      // Reauthentication reports to the same uiListener as the shares, which is why that listener
      // checks reAuthPending.
      this.tencent.reAuth(this.activity, "all", this.uiListener);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Relies on tencent existing; initTencent creates it before registering this helper with the
      // activity.
      this.tencent.onActivityResult(requestCode, resultCode, data);
   }

   @Override
   public void onIgnoredResult(int requestCode, int resultCode, Intent data) {
   }

   private void shareToPlaza() {
      // When the check fails, only a toast appears and nothing is sent.
      if(!App.checkNetAndLogin()) {
         ToastUtil.getInstance().showCustomCenterToast(this.activity.getString(R.string.string_share_fail));
      } else {
         // Sets the flag and shows the loading view before broadcasting. This method neither hides
         // the loading view nor waits for a reply.
         App.shareFlagCf = true;
         this.activity.showLoading();
         Intent intent = new Intent();
         intent.setAction(NotifyActions.actionPlazaPublishReq);
         intent.putExtra("color", "white");
         intent.putExtra("body", "<font  color='white'>" + this.summary + "</font>");
         this.activity.sendBroadcast(intent);
      }
   }

   private void dismissPopup() {
      // Null until showSharePopup has built a panel.
      if(this.sharePopup != null) {
         this.sharePopup.dismiss();
      }

   }

}
