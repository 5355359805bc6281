/*
 * Shows a list of people to invite and sends each one an invite, chosen by the "type" extra: 1
 * sends an SMS to phone contacts, 2 posts to Weibo, and 3 goes through shareByType. onCreate reads
 * the type, sets the title and list, then loads data; for type 1, ContactsLoader calls back
 * onContactsLoaded, which refills inviteUsers and signals uiHandler. onStart's refresh broadcasts
 * a request for the invite code, and the reply arrives in onRequestInviteCode, which stores
 * inviterName and inviterPhone. A tap on the list reaches shareInvite, which needs both fields; if
 * either is missing, it parks the position and resumes once the reply comes in.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.file.ContactsCallback;
import com.elvavan.cnmeach.newpack.util.file.ContactsLoader;
import com.elvavan.cnmeach.newpack.util.file.PhoneUtil;
import com.elvavan.cnmeach.share.ShareListener;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.i;
import com.sina.weibo.sdk.api.share.j;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

/**
 * 邀请好友
 *
 */
public class InviteUserActivity extends TitleBarActivity implements
        ShareListener, ContactsCallback {
    /**
     * Tag passed to App.pushActivity and to the image cache's setTagActive calls in onStop and
     * onDestroy.
     */
    private final String pageName = "InviteUserActivity";

    private ListView listView;
    /**
     * 邀请数据适配器
     */
    InviteUserAdapter adapter;
    /**
     * 邀请好友列表对象
     */
    private ArrayList inviteUsers = new ArrayList();
    /**
     * 邀请方式
     */
    int inviteType = 1;
    /**
     * Filled from the invite-code reply. hasInviteInfo needs both to be non-empty, and
     * sendSmsInvite resets them to empty after each message.
     */
    private String inviterName = "";
    private String inviterPhone = "";

    /**
     * Set when shareInvite had to request the code first; onRequestInviteCode checks it, clears it
     * and retries the parked position.
     */
    private boolean waitingForInviteCode = false;
    /**
     * 等待邀请码返回后要邀请的列表位置
     */
    private int pendingPosition = -1;
    /**
     * Registered in onCreate for notifyLoginProcessDone and unregistered in both finish and
     * onExitActivity.
     */
    private BroadcastReceiver inviteReceiver = new InviteUserReceiver(this);

    private AdapterView.OnItemClickListener itemClickListener = new InviteUserItemClickListener(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.pushActivity(this, pageName);
        // 处理初始化信息
        onInitExtras();
        // 初始化视图及视图数据
        onInitViews();
        // 加载邀请列表数据
        onInitData();
        // 注册点击和广播
        onRegisterListeners();
        registerReceivers();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The invite code is requested each time the page becomes visible, so inviter info emptied
        // by an earlier SMS is fetched again.
        refresh();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks this page's image-cache tag inactive while stopped; onDestroy sets it active
        // again.
        App.fromContext(this).getImageCache().setTagActive(false, pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.fromContext(this).getImageCache().setTagActive(true, pageName);
    }

    @Override
    public void finish() {
        super.finish();
        // Both finish and onExitActivity unregister, so a second unregister can happen. The
        // try/catch in unregisterReceivers absorbs the IllegalArgumentException Android throws for
        // a receiver that isn't registered.
        unregisterReceivers();
        onReleaseResources();
    }

    @Override
    public void onExitActivity() {
        super.onExitActivity();
        unregisterReceivers();
        onReleaseResources();
    }

    @Override
    protected void onInitExtras() {
        super.onInitExtras();

        // A missing extra falls back to 1, the phone-book path; start() is the helper that puts
        // this extra.
        inviteType = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();

        setTitleBarMode(Side.NON);
        setRightVisible(true);
        setLeftImageMode(false);

        // The layout must be set before onPlayStop, since initListView looks up R.id.listview in
        // it.
        setContentLayout(R.layout.invite_user_layout);

        onPlayStop();
        // 设置标题
        registerActionReceiver();
    }

    @Override
    public void refresh() {
        super.refresh();

        // 发送获取用户邀请码
        if (App.checkNetAndLogin()) {
            // The indicator is hidden in onRequestInviteCode when the reply arrives; without
            // network or login, nothing is sent and no indicator shows.
            showLoading();
            Intent intent = new Intent(NotifyActions.actionRequestInviteCode);
            sendBroadcast(intent);
        }
    }

    private void onPlayStop() {
        initListView();
    }

    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();

        findViewById(R.id.normal_task).setOnClickListener(this);
    }

    @Override
    protected void onInitData() {
        super.onInitData();

        // The indicator is dismissed in onLoadFailed.
        showLoading();
        switch (inviteType) {
            case 1:
                // 手机通讯录
                ContactsLoader.getInstance().loadContacts(this, this);
                break;
            case 2:
                // 加载新浪微博好友
                // No Weibo client here (stand-in SDK): the friend list stays empty.
                hideLoading();
                break;

            default:
                break;
        }
    }

    private void registerReceivers() {
        // 注册广播
        IntentFilter filter = new IntentFilter(
                NotifyActions.notifyLoginProcessDone);
        registerReceiver(inviteReceiver, filter);
    }

    /**
     * 注销广播接收者
     */
    @Override
    protected void unregisterReceivers() {
        super.unregisterReceivers();

        try {
            unregisterReceiver(inviteReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据邀请方式设置标题
     */
    private void registerActionReceiver() {
        // 邀请好友列表标题
        String titleString = this
                .getString(R.string.string_invite_phone_book_contacts);
        // Types 2 and 3 replace the phone-book title; 1 and any other value keep it.
        switch (this.inviteType) {
            case 2:
                titleString = this
                        .getString(R.string.string_invite_weibo_contacts);
                break;
            case 3:
                titleString = this
                        .getString(R.string.string_invite_weixin_contacts);
                break;
            default:
                break;
        }
        this.setCenterText(titleString);
    }

    /**
     * Receives the empty message 0 posted by onContactsLoaded; the handler class is given this
     * activity.
     */
    private Handler uiHandler = new InviteUserHandler(this);

    private void initListView() {
        listView = (ListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(itemClickListener);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // The adapter is built over the inviteUsers list that onContactsLoaded later refills.
        adapter = new InviteUserAdapter(this, InviteUserActivity.this,
                inviteUsers);
        listView.setAdapter(adapter);
    }

    void shareInvite(int position) {
        // Without inviter info, store the position, request the code again and stop here. The
        // share resumes from onRequestInviteCode.
        if (!this.hasInviteInfo()) {
            waitingForInviteCode = true;
            this.pendingPosition = position;
            this.refresh();
            ToastUtil.getInstance().showCenterToast(
                    getString(R.string.string_requesting_invite_code));
            return;
        }

        UserInfo2 userInfo = null;
        // A position of -1, the value pendingPosition is reset to, sends nothing.
        if (position != -1) {
            // inviteUsers is a raw list, so each entry is cast to UserInfo2 here.
            userInfo = (UserInfo2) inviteUsers.get(position);
            if (userInfo == null)
                return;

            switch (this.inviteType) {
                case 1:
                    sendSmsInvite(userInfo);
                    break;
                case 2:
                    // 通过新浪微博邀请好友
                    shareToWeibo(userInfo);
                    break;
                case 3:
                    shareToWeixin(userInfo);
                    break;
                default:
                    break;
            }
        }
    }

    private void sendSmsInvite(UserInfo2 user) {
        String smsText = "";
        // A non-empty App.serverInviteText replaces the whole message. Otherwise the template is
        // filled with the inviter name, then the inviter phone.
        if (TextUtils.isEmpty(App.serverInviteText)) {
            smsText = String.format(
                    getString(R.string.string_invite_message), inviterName,
                    inviterPhone);
        } else {
            smsText = App.serverInviteText;
        }

        // The message goes to the contact's phone number through PhoneUtil.sendSms.
        PhoneUtil.sendSms(this, user.getPhone(), smsText);
        // Clearing both makes hasInviteInfo false, so the next tap requests the code again before
        // sending.
        inviterName = "";
        inviterPhone = "";
    }

    private TextObject onGrabSuccess(String text) {
        TextObject textObject = new TextObject();
        textObject.g = text;
        return textObject;
    }

    private ImageObject createImageObject(String imgUrl) {
        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = null;
        // Remote URLs aren't downloaded: for an http or https string the bundled icon_logo is
        // decoded instead, and any other string is read as a local file path.
        if (imgUrl != null && (imgUrl.startsWith("http://") || imgUrl.startsWith("https://"))) {
            // 网络图片时使用本地图标
            bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.icon_logo);
        } else {
            bitmap = BitmapFactory.decodeFile(imgUrl);
        }
        imageObject.a(bitmap);
        return imageObject;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the returned intent to WeiboShareHelper, with this activity as the listener.
        WeiboShareHelper.handleResponse(intent, this);
    }

    private void shareToWeibo(UserInfo2 user) {
        String smsText = "";
        if (TextUtils.isEmpty(App.serverInviteText)) {
            smsText = String.format(
                    getString(R.string.string_invite_message), inviterName,
                    inviterPhone);
        } else {
            smsText = App.serverInviteText;
        }

        // Same text as the SMS, with the contact's at-name appended at the end.
        smsText += user.getAtName();

        i weiboMessage = new i();
        weiboMessage.a = onGrabSuccess(smsText);
        weiboMessage.b = createImageObject(getString(R.string.string_weibo_share_meach_img_url));

        j request = new j();
        // The current time in milliseconds, as a string, is stored in the request.
        request.a = String.valueOf(System.currentTimeMillis());
        request.c = weiboMessage;

        WeiboShareHelper.sendRequest(this, request);
    }

    private void shareToWeixin(UserInfo2 user) {
        ShareParams shareParams = new ShareParams();
        shareParams.type = 9;
        shareParams.useDefaultImage = false;

        // The text is a share link built from the logged-in user's id; the chosen contact does not
        // change it.
        shareParams.rawText = ShareUtils.buildShareUrl(App.Session.getUserId());

        this.shareByType(4, shareParams, false, false, null, App.weiboShareImage);
    }

    public static void start(BaseActivity context, int type) {
        Intent intent = new Intent(context, InviteUserActivity.class);
        intent.putExtra("type", type);
        context.startActivityWithAnim(intent);
    }

    @Override
    public void onContactsLoaded(ArrayList data) {
        // Clear then addAll replaces any earlier load instead of appending to it.
        inviteUsers.clear();
        inviteUsers.addAll(data);

        // Views aren't updated here; an empty message 0 is posted to uiHandler instead.
        uiHandler.sendEmptyMessage(0);
    }

    @Override
    public void onLoadFailed() {
        // A failed load leaves inviteUsers unchanged.
        hideLoading();
    }

    // 分享回调
    @Override
    public void onStep(int step) {
    }

    @Override
    public void onResult(int status) {
    }

    @Override
    public void onStart4() {
    }

    final boolean hasInviteInfo() {
        // TextUtils.isEmpty treats null and an empty string alike, so either missing field blocks
        // sharing.
        return !TextUtils.isEmpty(inviterName)
                && !TextUtils.isEmpty(inviterPhone);
    }

    @Override
    public void onRequestInviteCode(RequestInfo requestInfo) {
        super.onRequestInviteCode(requestInfo);
        hideLoading();
        // The reply's request id becomes the inviter name, and its request type becomes the
        // inviter phone used in the message text.
        inviterName = requestInfo.getRequestId();
        inviterPhone = requestInfo.getRequestType();

        if (waitingForInviteCode) {
            // The flag is cleared before the retry, so if the reply still lacks a field, the
            // nested shareInvite call can set it again.
            waitingForInviteCode = false;
            shareInvite(pendingPosition);
            pendingPosition = -1;
        }
    }

    @Override
    public void onShareSucceeded() {
        super.onShareSucceeded();
        // 回调到这里表示已经分享成功
        LogUtil.trace("Weibo--回调到了没，擦！");
        ToastUtil
                .getInstance()
                .showCustomCenterToast(
                        getString(R.string.string_invite_success));
    }
}
