/*
 * Shows the user's system or activity notices in a pager with three tab headers, and turns server
 * replies about marriages, weddings, invitations and organizations into screen changes or toasts.
 * onCreate builds the notice page, registers two broadcast receivers and starts a load task. The
 * first onStart then picks a tab from the "isNotice" and "msg_type" extras. The notice rows live
 * in noticeMsgsShown, which the NewNoticeAdapter reads directly; helper objects built with this
 * (receivers, handlers, listeners, tasks) call back into the package-private methods here. finish
 * and onExitActivity mark notices read in App.sessionStore and unregister both receivers.
 */
package com.elvavan.cnmeach.activity;

import net.calnovan.LooveeService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.InvitationAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.adapter.NewNoticeAdapter;
import com.elvavan.cnmeach.branch.adapter.NoticeType;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.PullToRefreshListView;
import com.elvavan.duimianduixiang.R;

import de.greenrobot.event.EventBus;

import net.dalrira.UserInfo2;
import net.dalrira.Message2;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.util.ArrayList;
import java.util.List;

public class OfflineMsgActivity extends TitleBarActivity{

    /**
     * Static, so every instance of this activity shares these tab header views. initViews
     * reassigns them each time it runs, and onStart and setTabColors recolor them.
     */
    static TextView noticeTabTextOffline;
    static TextView noticeTabText;
    static TextView evaluateTabText;
    private static TextView plazaNumText;

    private ViewPagerAdapter pagerAdapter;
    ExpandableListView offlineMsgList;
    private ExpandableListView evaluateList;

    RelativeLayout offlineMsgBtn;
    RelativeLayout giftBtn;
    RelativeLayout leaveBtn;
    RelativeLayout praiseBtn;
    private UserInfo2 husbandInfo;
    private UserInfo2 wifeInfo;
    private UserInfo marryInfo;
    CustomDialog buyMoreDialog;
    private PopupWindow buyPopup;
    private InvitationAdapter offlineMsgAdapter;
    String title;
    RelativeLayout noticeBtn;
    private RelativeLayout evaluateBtn;
    ImageView offlineMsgBottomLine;
    ImageView noticeBottomLine;
    ImageView evaluateBottomLine;
    LinearLayout offlineEmptyView;
    private LinearLayout noticeEmptyView;
    private LinearLayout evaluateEmptyView;
    PullToRefreshListView noticeListView;
    private ListView noticeListInner;
    TextView titleText;
    ViewPager viewPager;

    /**
     * Pages handed to the ViewPagerAdapter. initViews adds only the page from createNoticePage.
     */
    private List<View> pageViews = new ArrayList<View>();
    /**
     * Raw lists of Message2. The offline and evaluate lists are filled at index 0, so the newest
     * message comes first; each groups list holds one single-message list per row.
     */
    private ArrayList offlineMsgsAll = new ArrayList();
    private ArrayList evaluateMsgs = new ArrayList();
    private ArrayList offlineMsgsShown = new ArrayList();
    private ArrayList offlineMsgGroups = new ArrayList();
    private ArrayList evaluateMsgsShown = new ArrayList();
    private ArrayList evaluateMsgGroups = new ArrayList();
    /**
     * noticeMsgsAll is replaced wholesale in refreshNoticeList. noticeMsgsShown is the list object
     * the adapter holds, so it must only be changed in place (add, remove, clear), or the adapter
     * will keep showing an old list.
     */
    ArrayList noticeMsgsAll = new ArrayList();
    ArrayList noticeMsgsShown = new ArrayList();
    private ArrayList noticeMsgsDeleted = new ArrayList();
    /**
     * Null until initNoticeAdapter runs, and set back to null in onDestroy. This is why callers
     * check it before notifyDataSetChanged.
     */
    NewNoticeAdapter noticeAdapter = null;
    /**
     * Chooses between the leave tab and the notice tab in the first onStart.
     */
    boolean isNotice = false;
    private int msgType = 0;
    private String msgTypeName = "";
    boolean swornBroadcastSent = false;
    /** The marriage the current invitation actions are for (set by NoticeAdapterHandler, read by InvitationBroadcastTask). */
    String marryId;
    /** True while the evaluate tab is selected (OfflineMsgClickListener). */
    boolean isEvaluateTab = false;
    /**
     * Makes onStart choose a tab only once, so returning from another screen does not reset the
     * selected page.
     */
    private boolean started = false;
    /**
     * The row list behind offlineMsgAdapter. onQingtiePriceInfo appends to it in place.
     */
    private ArrayList offlineDataList = new ArrayList();
    private boolean fromActivity = false;
    /**
     * These helpers are built during field initialization, before onCreate runs, and each keeps a
     * reference to this activity.
     */
    private BroadcastReceiver msgStateReceiver = new OfflineMsgStateReceiver(this);
    private SignalListener buyMoreListener = new BuyMoreInvitationListener(this);
    private Handler refreshHandler = new OfflineMsgRefreshHandler(this);
    private Handler adapterHandler = new InvitationAdapterHandler(this);
    private View.OnClickListener clickListener = new OfflineMsgClickListener(this);
    /**
     * noticeMsgsLoaded is set by showNoticeTab. Until then addNoticeMsg drops incoming notices,
     * because the list has not yet been filled from the store.
     */
    private boolean offlineMsgsLoaded = false;
    private boolean evaluateMsgsLoaded = false;
    private boolean noticeMsgsLoaded = false;
    private Handler noticeAdapterHandler = new NoticeAdapterHandler(this);
    private BroadcastReceiver noticeReceiver = new NoticeReceiver(this);
    private AdapterView.OnItemLongClickListener itemLongClickListener = new NoticeLongClickListener(this);
    private int offlineMsgCount = 0;
    private boolean pendingOfflineLoad = false;
    /**
     * The number of notices currently loaded. Zero makes refreshNoticeList read from the store
     * again; any other value only redraws the list.
     */
    int noticeMsgCount = 0;
    /**
     * Set in loadMoreMsgs. While it stays true, further calls start no new OfflineMsgLoadTask.
     */
    boolean loadingStarted = false;
    private int evaluateMsgCount = 0;
    private boolean evaluateLoadStarted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews, further down, must run before onStart, because onStart uses viewPager and the
        // tab views that initViews assigns.
        initWindow();
        App.pushActivity(OfflineMsgActivity.this,"OfflineMsgActivity");
        setContentLayout( R.layout.offline_msg);
        setCenterTextRes(R.string.string_system_nice);
        titleText = (TextView) findViewById(R.id.title_bar);
        setLeftVisible(true);
        setRightVisible(false);
        setRightImageMode(false);

        isNotice = getIntent().getBooleanExtra("isNotice", false);

        isNotice = true;

        // fromActivity picks the activity-notice store over the system-notice store in
        // refreshNoticeList and finish, and changes the title.
        fromActivity = getIntent().getBooleanExtra("from_activity",false);

        if(fromActivity){
            setCenterTextRes(R.string.string_activity_nice);
        }

        initViews();

        registerNoticeReceiver();

        registerActionReceiver();

        // The same notification id is cancelled in finish and onExitActivity. Keep all three values
        // equal.
        cancelNotification(-2073947357);
        // Starts a NotifyBroadcastTask only when App.checkNetAndLogin passes; otherwise nothing is
        // loaded here.
        loadOfflineMsgs();
        setSwipeEnabled(false);
        // rootView is not declared in this class, so it is inherited from the TitleBarActivity
        // chain.
        rootView = findViewById(R.id.parent);
    }


    @Override
    protected void onStart() {
        // Runs only on the first start. The tab setup below recolors each header's text and its
        // bottom line by hand, rather than through setTabColors.
        if (!started) {
            started = true;
            broadcastMsgTypes();

            if (!isNotice) {
                showLeaveTab();
                viewPager.setCurrentItem(0);
                noticeTabTextOffline.setTextColor(getResources().getColor(R.color.new_tab_checked));
                offlineMsgBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
                evaluateTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
                evaluateBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
                noticeTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
                noticeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
            } else {
                showNoticeTab();
                viewPager.setCurrentItem(1);
                noticeTabTextOffline.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
                offlineMsgBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
                evaluateTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
                evaluateBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
                noticeTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
                noticeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
            }



            // A "msg_type" of 13, 14 or 6 overrides the tab chosen from isNotice just above; any
            // other value keeps that choice. For example, 13 shows the leave tab on page 0 and
            // then resets msgType to 0.
            msgType = getIntent().getIntExtra("msg_type", 0);
            if (msgType == 13) {
                showLeaveTab();
                viewPager.setCurrentItem(0);
                msgType = 0;
                noticeTabTextOffline.setTextColor(getResources().getColor(R.color.new_tab_checked));
                offlineMsgBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
                evaluateTabText.setTextColor(getResources().getColor(R.color.new_tab_line_unchecked));
                evaluateBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
                noticeTabText.setTextColor(getResources().getColor(R.color.new_tab_line_unchecked));
                noticeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
            } else if (msgType == 14) {
                showGiftTab();
                viewPager.setCurrentItem(1);
                noticeTabTextOffline.setTextColor(getResources().getColor(R.color.new_tab_line_unchecked));
                offlineMsgBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
                evaluateTabText.setTextColor(getResources().getColor(R.color.new_tab_line_unchecked));
                evaluateBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
                noticeTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
                noticeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
            }else if (msgType == 6) {
                showNoticeTab();
                viewPager.setCurrentItem(2);
                noticeTabTextOffline.setTextColor(getResources().getColor(R.color.new_tab_line_unchecked));
                offlineMsgBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
                evaluateTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
                evaluateBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
                noticeTabText.setTextColor(getResources().getColor(R.color.new_tab_line_unchecked));
                noticeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
            }
        }
        // super.onStart runs after the tab setup, so the pager is already on its page when the
        // superclass start logic runs.
        super.onStart();

        // This also runs on later starts, so the notice rows redraw when the user comes back while
        // the app is in the foreground.
        if (LooveeService.isAppInForeground() && !isNotice && noticeAdapter != null) {
            noticeAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Unregistered in finish and onExitActivity together with noticeReceiver.
     */
    private void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotifyActions.getMulUserInfoResult);
        intentFilter.addAction(NotifyActions.notifySwornDetailsResult);
        intentFilter.addAction(NotifyActions.actionPlazaPublish);
        registerReceiver(msgStateReceiver, intentFilter);
    }

    /**
     * Opens the wedding invitation screen only when marryInfo is set, passing the value from
     * getHometown as "marryId". With no marryInfo, the Intent is built and then dropped.
     */
    private void startWeddingInvitation() {
        Intent intent = new Intent(OfflineMsgActivity.this, WeddingInvitationActivity.class);
        if(marryInfo!=null){
            intent.putExtra("marryId", marryInfo.getHometown());
            startActivityWithAnim(intent);
        }

    }

    /**
     * Requires the marriage record and both partner records to be set. It passes getWebsite as
     * "jid" and getNote as "otherJid".
     */
    private void startWeddingArrange() {
        Intent intent = new Intent(OfflineMsgActivity.this, WeddingCerArrangeActivity.class);
        if(marryInfo!=null && husbandInfo!=null && wifeInfo!=null){
            intent.putExtra("jid", marryInfo.getWebsite());
            intent.putExtra("otherJid", marryInfo.getNote());
            startActivityWithAnim(intent);
        }
    }

    /**
     * Opens MarryActivity with the same getWebsite and getNote values, here under the keys "jid"
     * and "other".
     */
    private void startMarry() {
        Intent intent = new Intent(OfflineMsgActivity.this, MarryActivity.class);
        if(marryInfo!=null){
            intent.putExtra("jid", marryInfo.getWebsite());
            intent.putExtra("other", marryInfo.getNote());
            startActivityWithAnim(intent);
        }
    }

    /**
     * Calling setClass again targets the same ProposeActivity the constructor set. The
     * "productPro" flag is always true from here.
     */
    private void startPropose() {
        Intent intent = new Intent(OfflineMsgActivity.this, ProposeActivity.class);
        intent.setClass(OfflineMsgActivity.this, ProposeActivity.class);
        if(marryInfo!=null){
            intent.putExtra("jid", marryInfo.getWebsite());
            intent.putExtra("marJid", marryInfo.getNote());
            intent.putExtra("productPro", true);
            startActivityWithAnim(intent);
        }
    }

    /**
     * The dialog is created on the first call and reused after that, so its title, message and buy
     * listener are fixed from the first creation.
     */
    private void showBuyMoreInvitationDialog() {
        String msg = getString(R.string.string_buy_more_invication_dialog_content);
        if(buyMoreDialog==null){
            buyMoreDialog = CustomDialog.create(this, false);
            buyMoreDialog.setTitle(getString(R.string.string_buy_more_invitation));
            buyMoreDialog.setMessage(msg);
            buyMoreDialog.setPositiveText(getString(R.string.string_buy));
            buyMoreDialog.setPositiveListener(buyMoreListener);
        }
        buyMoreDialog.show();
    }

    /**
     * Keeps the returned popup in buyPopup so that onBuyQingtie can dismiss it after a successful
     * purchase. The popup is anchored to viewPager and built on offlineMsgAdapter.
     */
    final void showBuyInvitationPopup(){
        buyPopup = GiftPopupManager.getInstance().showAdapterPopup(this, viewPager, getString(R.string.string_buy_invitation), offlineMsgAdapter);
    }

    /**
     * Shows the loading indicator and starts an InvitationBroadcastTask for the given type, only
     * when network and login are available.
     */
    void loadMsgsByType(int msgType3){
        if(App.checkNetAndLogin()){
            showLoading();
            InvitationBroadcastTask invitationBroadcastTask = new InvitationBroadcastTask(this, msgType3);
            // The task's parameter is a one-element array holding an empty string.
            invitationBroadcastTask.execute(new String[]{""});
        }
    }

    /**
     * Collects the jid of each offline message in the session store and broadcasts them in one
     * request. With no offline messages, an empty "list" extra is still sent.
     */
    private void broadcastMsgTypes(){
        Intent intent = new Intent(NotifyActions.actionRequestGetMulUserInfoList);
        ArrayList list = App.sessionStore.getOfflineMessages();
        ArrayList jidList = new ArrayList();
        if (list.size() > 0) {
            for (Message2 message : (ArrayList<Message2>) list) {
                jidList.add(message.getJid());
            }
        }
        intent.putExtra("list", jidList);
        sendBroadcast(intent);
    }

    /**
     * Passes the messages and the next id to a UserListBroadcastTask, after the network and login
     * check and behind the loading indicator.
     */
    void deleteMsgs(ArrayList tMessages, String nextId) {
        if(App.checkNetAndLogin()){
            showLoading();
            UserListBroadcastTask userListBroadcastTask = new UserListBroadcastTask(this, tMessages, nextId);
            userListBroadcastTask.execute(new String[]{""});
        }
    }

    private void loadOfflineMsgs(){
        if(App.checkNetAndLogin()){
            showLoading();
            NotifyBroadcastTask notifyBroadcastTask = new NotifyBroadcastTask(this);
            notifyBroadcastTask.execute(new String[]{""});
        }
    }

    /**
     * Does nothing when the network or login check fails; in that case swornBroadcastSent stays
     * unchanged. Otherwise the flag is set before the sworn-details request is broadcast.
     */
    void onGrabSuccess(String husbandJid) {
        if(!App.checkNetAndLogin()){
            return;
        }

        swornBroadcastSent = true;

        Intent swornintent = new Intent(NotifyActions.actionRequestSwornDetails);
        swornintent.putExtra("swornId", husbandJid);
        sendBroadcast(swornintent);
    }


    /**
     * Unlike deleteMsgs, this starts its task without showing the loading indicator.
     */
    void requestDeleteAll(String nextId) {
        if(App.checkNetAndLogin()){
            MarryIdBroadcastTask marryIdBroadcastTask = new MarryIdBroadcastTask(this, nextId);
            marryIdBroadcastTask.execute(new String[]{""});
        }
    }

    public void resetView() {
    }

    @Override
    public void finish() {
        // Activity-notice screens mark only the activity notices read. System-notice screens mark
        // the system notices read and refresh the "system" task.
        cancelNotification(-2073947357);
        if(fromActivity){
            App.sessionStore.markActivityNoticesRead();
        }else{
            App.sessionStore.markSystemNoticesRead();
            App.refreshTask("system",true);
        }

        // Receivers are unregistered after super.finish. They are still registered when this runs,
        // so a broadcast arriving during finish can still reach them.
        super.finish();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when onExitActivity has already unregistered them. Both calls share
        // one try, so if the first throws, the second is skipped.
        try {
            unregisterReceiver(noticeReceiver);
            unregisterReceiver(msgStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onExitActivity() {
        // Unlike finish, this always marks the system notices read, whatever fromActivity holds.
        cancelNotification(-2073947357);
        App.sessionStore.markSystemNoticesRead();
        App.refreshTask("system",true);
        super.onExitActivity();
        try {
            unregisterReceiver(noticeReceiver);
            unregisterReceiver(msgStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitLayout() {
        super.onInitLayout();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (noticeAdapter != null) {
            noticeAdapter = null;
        }
        // onStop deactivates the "OfflineMsgActivity" image-cache tag, and this turns it back on
        // once the activity is destroyed.
        App.fromContext((Context) this).getImageCache().setTagActive(true, "OfflineMsgActivity");
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.fromContext((Context) this).getImageCache().setTagActive(false, "OfflineMsgActivity");
    }

    private void initViews(){
        findViewById(R.id.view_back).setOnClickListener(clickListener);
        setBackView(findViewById(R.id.view_back));
        // Maps msgType to a title and a msgTypeName. Values outside 10, 6, 13, 14 and 25 leave
        // both unchanged; case 6 also forces isNotice on.
        switch(msgType){
            case 10:
                titleText.setText(getString(R.string.string_new_message_leave));
                msgTypeName = "leave";
                break;
            case 6:
                titleText.setText(getString(R.string.setting_system_notice_title));
                isNotice = true;
                msgTypeName = "leave";
                break;
            case 13:
                titleText.setText(getString(R.string.string_new_message_pingjia));
                msgTypeName = "praise";
                break;
            case 14:
                titleText.setText(getString(R.string.string_new_message_gift));
                msgTypeName = "gift";
                break;
            case 25:
                titleText.setText(getString(R.string.string_new_message_at));
                msgTypeName = "plaza";
                break;
            default:
                break;
        }

        // Passed as the second argument of setNewNumViews, with null as the first.
        plazaNumText = (TextView) findViewById(R.id.plaza_num);

        setNewNumViews(null, plazaNumText);

        findViewById(R.id.view_back).setOnClickListener(clickListener);

        offlineMsgBottomLine = (ImageView)findViewById(R.id.offline_msg_bottom_line);
        noticeBottomLine = (ImageView)findViewById(R.id.notice_bottom_line);
        evaluateBottomLine = (ImageView)findViewById(R.id.evaluate_bottom_line);
        offlineMsgBtn = (RelativeLayout)findViewById(R.id.offline_msg_btn);
        noticeTabTextOffline = (TextView)findViewById(R.id.offline_msg_text);
        noticeBtn = (RelativeLayout)findViewById(R.id.notice_btn);
        noticeTabText = (TextView)findViewById(R.id.notice_text);
        evaluateBtn = (RelativeLayout)findViewById(R.id.evaluate_btn);
        evaluateTabText = (TextView)findViewById(R.id.evaluate_text);
        // Tab taps play no click sound; the switch is handled by clickListener.
        noticeBtn.setSoundEffectsEnabled(false);
        offlineMsgBtn.setSoundEffectsEnabled(false);
        evaluateBtn.setSoundEffectsEnabled(false);
        offlineMsgBtn.setOnClickListener(clickListener);
        noticeBtn.setOnClickListener(clickListener);
        evaluateBtn.setOnClickListener(clickListener);

        viewPager = (ViewPager) findViewById(R.id.vPager);
        // The notice page is built, with its adapter attached, before the pager adapter is created
        // from pageViews.
        pageViews.add(createNoticePage());

        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);

        // The adapter wraps offlineDataList itself. onQingtiePriceInfo appends to that list, and
        // the adapter sees the new rows after notifyDataSetChanged.
        offlineMsgAdapter = new InvitationAdapter(offlineDataList, adapterHandler);
    }

    /** 创建通知*/
    private View createNoticePage() {
        // Inflated with no parent; the ViewPagerAdapter attaches it later.
        View view = App.layoutInflater.inflate(R.layout.notice_msg_page, null);
        noticeListView = (PullToRefreshListView) view.findViewById(R.id.system_notice_expandlist);
        noticeListInner = noticeListView.getListView();
        noticeListInner.setDivider(null);
        // A cache color hint of 0 (transparent) avoids a solid background behind rows while the
        // list scrolls.
        noticeListInner.setCacheColorHint(0);
        noticeListInner.setOnItemLongClickListener(itemLongClickListener);
        noticeEmptyView = (LinearLayout) view.findViewById(R.id.no_system_notice);

        noticeListView.setOnRefreshListener(new NoticeRefreshListener(this));

        // initNoticeAdapter needs noticeListInner, so it must run after the list view lookups
        // above.
        initNoticeListeners();

        initNoticeAdapter();

        return view;
    }

    final void showLeaveTab(){
    }

    final void showGiftTab() {
    }

    /**Show notice tab*/
    final void showNoticeTab() {
        // Only the evaluate header is highlighted here. The loaded flag is set before loading so
        // that addNoticeMsg accepts live notices from then on.
        setTabColors(false,false,true);
        noticeMsgsLoaded = true;
        loadNoticeData();
    }


    private void loadNoticeData(){
        refreshNoticeList();
    }

    /**
     * With no notices loaded, reads from the activity or system store starting at 0 and copies the
     * result into the adapter's list. For example, 5 stored notices set noticeMsgCount to 5, add 5
     * rows and scroll to position 5, the end of the list. With any notices already loaded, it only
     * redraws.
     */
    final void refreshNoticeList(){
        if(noticeMsgCount==0){
            if(fromActivity){
                noticeMsgsAll = App.sessionStore.getActivityNotices(noticeMsgCount);
            }else{
                noticeMsgsAll = App.sessionStore.getSystemNotices(noticeMsgCount);
            }
            if(noticeMsgsAll != null && noticeMsgsAll.size() > 0){
                noticeMsgCount = noticeMsgsAll.size();
                if(noticeMsgCount<20){
                }
                // Uses addAll rather than assignment, so the adapter keeps the same list object.
                noticeMsgsShown.addAll(noticeMsgsAll);
                noticeListView.setVisibility(View.VISIBLE);
                noticeEmptyView.setVisibility(View.GONE);
                noticeAdapter.notifyDataSetChanged();
                noticeListInner.setSelection(noticeMsgsShown.size());
            }else{
                noticeListView.setVisibility(View.GONE);
                noticeEmptyView.setVisibility(View.VISIBLE);
                // With nothing to show, it passes NoticeManager a UserInfo2 with jid "system" and
                // type 3.
                UserInfo2 noticeUser = new UserInfo2();
                noticeUser.setJid("system");
                noticeUser.setType(3);
                NoticeManager.getInstance().updateNotice(noticeUser);
            }
        }else{
            if(noticeAdapter!=null){
                noticeAdapter.notifyDataSetChanged();
            }
        }
        // Runs on both branches, after the list has been filled or redrawn.
        checkNoticeCount();
    }

    /** 初始化通知列表适配器 */
    private void initNoticeAdapter() {
        // The adapter shares noticeMsgsShown and sends its row events to noticeAdapterHandler.
        noticeAdapter = new NewNoticeAdapter(this, noticeMsgsShown, App.layoutInflater, noticeAdapterHandler);
        // Set to TYPE_SYSTEM for both system and activity notices.
        noticeAdapter.noticeType = NoticeType.TYPE_SYSTEM;
        noticeListInner.setAdapter(noticeAdapter);
    }

    final void clearNoticeData(){
        // Clears in place so the adapter's list reference stays valid. Does nothing if any of the
        // three lists is null, and does not reset noticeMsgCount.
        if(noticeMsgsAll!=null && noticeMsgsShown!=null && noticeMsgsDeleted!=null){
            noticeMsgsAll.clear();
            noticeMsgsShown.clear();
            noticeMsgsDeleted.clear();
        }
    }

    private void registerNoticeReceiver() {
        // New system messages and icon downloads reach noticeReceiver. It is unregistered in
        // finish and onExitActivity.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotifyActions.receiveSystemNewMessage);
        intentFilter.addAction(NotifyActions.downloadIconSuccess);
        registerReceiver(noticeReceiver, intentFilter);
    }

    private void showConfirmAction(int sequence, int promptRes, Message2 m) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // type is fixed at 2, so only the case 2 branches run. Item FIRST+1 asks to delete all
        // with sequence 0, and item FIRST+2 asks to mark all read with sequence 4.
        int type = 2;
        if(item.getItemId() == Menu.FIRST + 1){
            switch(type){
                case 0:
                    showConfirmAction(2, R.string.setting_leave_delete_all_dialog_msg, new Message2());
                    break;
                case 1:
                    showConfirmAction(7, R.string.setting_leave_delete_all_dialog_msg, new Message2());
                    break;
                case 2:
                    showDeleteOrReadDialog(0, R.string.setting_system_delete_all_dialog_msg, new Message2());
                    break;
                default:
                    break;
            }
        }

        if(item.getItemId() == Menu.FIRST + 2){
            switch(type){
                case 0:
                    showConfirmAction(5, R.string.setting_system_is_read_all_dialog_msg, new Message2());
                    break;
                case 1:
                    showConfirmAction(8, R.string.setting_system_is_read_all_dialog_msg, new Message2());
                    break;
                case 2:
                    showDeleteOrReadDialog(4, R.string.setting_system_is_read_all_dialog_msg, new Message2());
                    break;
                default:
                    break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    final void onNoticeListFull(){
    }

    private void initNoticeListeners() {
    }

    /**
     * Synchronized, so two threads cannot both see loadingStarted as false and each start a task.
     */
    final synchronized void loadMoreMsgs() {
        if(!loadingStarted){
            loadingStarted = true;
            new OfflineMsgLoadTask(this).execute(new String[]{""});
        }
    }


    void addNoticeMsg(final Message2 m) {
        // A duplicate, as judged by Message2 equality through contains, is ignored. A new notice
        // is added at the end, which matches the scroll-to-end in refreshNoticeList.
        if (noticeMsgsLoaded && !noticeMsgsAll.contains(m)) {
            noticeMsgsAll.add(m);
            noticeMsgsShown.add(m);

            if(noticeAdapter!=null){
                noticeAdapter.notifyDataSetChanged();
            }
            // A non-zero count keeps refreshNoticeList from reloading the store over the live
            // additions.
            noticeMsgCount++;
            noticeListView.setVisibility(View.VISIBLE);
            noticeEmptyView.setVisibility(View.GONE);
        }
    }

    void removeNoticeMsg(final Message2 m) {
        // A null message is ignored. Otherwise it is removed from both lists by equality and the
        // adapter redraws.
        if (m != null) {
            noticeMsgsAll.remove(m);
            noticeMsgsShown.remove(m);
            ArrayList noticeMsgsDeleted = new ArrayList();
            noticeMsgsDeleted.add(m);
            this.noticeMsgsDeleted.remove(noticeMsgsDeleted);
            if(noticeAdapter!=null){
                noticeAdapter.notifyDataSetChanged();
            }
            noticeMsgCount--;
        }
    }

    /**
     * Marks only the in-memory shown notices. The store is marked read in finish and onExitActivity.
     */
    final void markAllNoticesRead() {
        if(noticeMsgsShown.size()>0){
            // An alias, not a copy, so the flags are set on the same Message2 objects the adapter
            // shows.
            ArrayList msgs = noticeMsgsShown;
            for (Message2 m : (ArrayList<Message2>)msgs) {
                m.setRead(true);
            }

            if(noticeAdapter!=null){
                noticeAdapter.notifyDataSetChanged();
            }
        }
    }

    final void checkNoticeCount(){
        // Compares the loaded notices with the system notice total from the store. For example, a
        // total of 20 with 20 loaded calls onNoticeListFull.
        int maxCount = App.sessionStore.getSystemNoticeTotal();
        if(noticeMsgsAll.size() >= maxCount){
            onNoticeListFull();
        }
    }

    void addOfflineMsg(final Message2 msg2) {
        // Only works once evaluateMsgsLoaded is true; a duplicate by equality is ignored. The
        // message is added to the front of both lists, with a new one-message group at the front
        // of evaluateMsgGroups.
        if (evaluateMsgsLoaded && !evaluateMsgs.contains(msg2)) {
            evaluateMsgs.add(0, msg2);
            evaluateMsgsShown.add(0, msg2);
            ArrayList evaluateMsgs2 = new ArrayList();
            evaluateMsgs2.add(msg2);
            evaluateMsgGroups.add(0, evaluateMsgs2);
            evaluateMsgCount++;
            evaluateList.setVisibility(View.VISIBLE);
            evaluateEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Broadcasts a divorce response with the given id as "marryId" and the answer as "yesOrNo".
     */
    final void sendMarryAnswer(String husbandJid, String yes) {
        Intent intent = new Intent(NotifyActions.actionRequestResponseDivorce);
        intent.putExtra("marryId", husbandJid);
        intent.putExtra("yesOrNo", yes);
        sendBroadcast(intent);
    }

    @Override
    public void onXmppRspOrgInvite(RequestInfo info) {
        super.onXmppRspOrgInvite(info);
        hideLoading();
        String result = info.getRequestType();
        String msg = getString(R.string.string_prepaid_card_msg9);
        // Flags 0 means the request went through; a request type of "agree" shows the joined
        // message, and any other type shows the refused message.
        if(info.getFlags() == 0){
            msg = "agree".equals(result) ? getString(R.string.TxtOrgJoinSuccess)
                    : getString(R.string.TxtOrgRefuseJoin);
        }else{
            // Codes 803, 805, 808 and 999 share one failure text; 806 and 807 share another. An
            // unlisted code keeps the default text set above, so a toast is always shown.
            switch(info.getFlags()){
                case 801:
                    msg = getString(R.string.TxtOrgJoinFail801);
                    break;
                case 802:
                    msg = getString(R.string.TxtOrgJoinFail802);
                    break;
                case 803:
                case 808:
                    msg = getString(R.string.TxtOrgJoinFail803);
                    break;
                case 804:
                    msg = getString(R.string.TxtOrgJoinFail804);
                    break;
                case 805:
                case 999:
                    msg = getString(R.string.TxtOrgJoinFail803);
                    break;
                case 806:
                case 807:
                    msg = getString(R.string.TxtOrgJoinFail806);
                    break;
                default:
                    break;
            }
        }
        ToastUtil.getInstance().showCenterToast(msg);
    }

    @Override
    public void onResponseLihun(RequestInfo info) {
        super.onResponseLihun(info);
        hideLoading();
        // Sequences 101 and 102 show the same text. Any other unlisted sequence only hides the
        // loading indicator.
        switch(info.getSequence()){
            case 101:
                //您们已经同意离婚 或者没有结婚登记
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_has_agree_or_this_marry_info_not_exits));
                break;
            case 102:
                //您们已经同意离婚 或者没有结婚登记
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_has_agree_or_this_marry_info_not_exits));
                break;
            case 103:
                //你已经拒绝离婚
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_you_has_refuse_divorce));
                break;
            case 999:
                //其他错误，请稍后再试
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
                break;
            default:
                break;
        }
    }

    @Override
    public void onWeddingInfo(RequestInfo info) {
        super.onWeddingInfo(info);
        hideLoading();
        switch(info.getSequence()){
            case 0:
                // These casts require the payload fields to hold UserInfo and UserInfo2; any other
                // type throws ClassCastException.
                marryInfo = (UserInfo) info.getUserData();
                husbandInfo = (UserInfo2) info.getPayload();
                wifeInfo = (UserInfo2) info.getExtra();
                // A record is handled by getScore only when it exists and has a non-empty
                // getHometown value; otherwise the "no marry info" toast below is shown.
                if(marryInfo != null && !StringUtils.isEmpty(marryInfo.getHometown())){
                    switch(marryInfo.getScore()){
                        case 1://求婚
                            startPropose();
                            break;
                        case 2://登记
                            // Only the user whose jid equals getWebsite opens the arrangement
                            // screen; the other side is told to wait.
                            if(marryInfo.getWebsite().equals(App.Session.getJid())){
                                startWeddingArrange();
                                break;
                            }
                            ToastUtil.getInstance().showCenterToast(getString(R.string.string_wait_other_side_wedding_arrange));
                            break;
                        case 3://拒绝求婚
                            ToastUtil.getInstance().showCenterToast(getString(R.string.string_message_refuse_this_propose));
                            break;
                        case 4://举行婚礼
                        case 6:
                            if(marryInfo!=null && wifeInfo!=null && husbandInfo != null){
                                // A user who is neither the husband nor the wife gets the
                                // invitation screen; either partner gets MarryActivity. Nothing
                                // happens when any of the three records is null.
                                if(!App.Session.getJid().equals(wifeInfo.getJid()) && !App.Session.getJid().equals(husbandInfo.getJid())){
                                    startWeddingInvitation();
                                }else{
                                    startMarry();
                                }
                            }
                            break;
                        case 5://结婚成功
                            if(marryInfo!=null && wifeInfo!=null && husbandInfo != null){
                                if(!App.Session.getJid().equals(wifeInfo.getJid()) && !App.Session.getJid().equals(husbandInfo.getJid())){
                                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_message_wedding_has_finished));
                                }else{
                                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_message_has_married));
                                }
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
                // Reached when marryInfo is null or its getHometown value is empty.
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_marry_info_no_exits));
                break;
            case 101:
                //暂时还没有
                ToastUtil.getInstance().showCenterToast(getString(R.string.stirng_no_exits_marry_info));
                break;
            default:
                break;
        }
    }

    @Override
    public void onInviteWeddingUserResult(RequestInfo info) {
        super.onInviteWeddingUserResult(info);
        hideLoading();
        switch(info.getSequence()){
            case 0:
                //邀请成功
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_invite_success));
                break;
            case 101:
                //邀请名额用完
                showBuyMoreInvitationDialog();
                break;
            case 102:
                //没有结婚信息/婚礼不存在
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_this_wedding_no_exits));
                break;
            case 999:
                //其他错误
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
                break;
            default:
                break;
        }
    }

    @Override
    public void onBuyQingtie(RequestInfo info) {
        super.onBuyQingtie(info);
        hideLoading();
        switch(info.getSequence()){
            case 0:
                //购买成功
                if(ActivityTracker.getInstance().isCurrentActivity(this)){
                    buyPopup.dismiss();
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_buy_success_dialog_title));
                }
                break;
            case 101:
                //没有结婚信息/婚礼不存在
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_this_wedding_no_exits));
                break;
            case 102:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_no_money_alert));
                break;
            case 999:
                //其他错误
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
                break;
            default:
                break;
        }
    }

    @Override
    public void onQingtiePriceInfo(RequestInfo info) {
        super.onQingtiePriceInfo(info);
        hideLoading();
        switch(info.getSequence()){
            case 0:
                ArrayList chatUsers = (ArrayList) info.getPayload();
                // Appends the returned rows to offlineDataList. A null or empty payload changes
                // nothing, and a repeated reply appends its rows again.
                if(chatUsers!=null && chatUsers.size()!=0){
                    offlineDataList.addAll(chatUsers);
                    offlineMsgAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    final void showDeleteOrReadDialog(int sequence, int promptRes, Message2 m) {
        // When the message title is empty, the default dialog title is used.
        String title = m.getTitle();
        System.out.println("-----------------title:"+title);
        if(TextUtils.isEmpty(title)){
            title = getString(R.string.home_dialog_title);
        }

        // App.useNewDialog chooses the dialog class. The old dialog has yes and no buttons and
        // uses the message title. The new one always uses the default title, and only a positive
        // listener is set here. Both send sequence and m to their confirm listener.
        if (!App.useNewDialog) {
            com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false, title,
                    getString(promptRes));
            dialog.setPositiveListener(new ConfirmDialogPositiveListener(this, dialog, sequence, m));
            dialog.setPositiveText(getString(R.string.yes));
            dialog.setNegativeText(getString(R.string.no));
            dialog.setNegativeListener(new ConfirmDialogNegativeListener(this, dialog));
            dialog.show();
        } else {
            CustomDialog dialog = CustomDialog.create(this, false);
            dialog.setTitle(getString(R.string.home_dialog_title));
            dialog.setMessage(getString(promptRes));
            dialog.setPositiveListener(new CustomDialogConfirmListener(this, dialog, sequence, m));
            dialog.show();
        }
    }

    public void setTabColors(boolean showOfflineMsgs, boolean showNotice,
                             boolean showEvaluate) {
        // All three headers are reset first. Then only the first true flag, in the order offline,
        // notice, evaluate, is highlighted, so all false leaves none highlighted. The bottom lines
        // are not changed.
        noticeTabTextOffline.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
        noticeTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
        evaluateTabText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
        if (showOfflineMsgs) {
            noticeTabTextOffline.setTextColor(getResources().getColor(R.color.new_tab_checked));
        } else if (showNotice) {
            noticeTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
        } else if (showEvaluate) {
            evaluateTabText.setTextColor(getResources().getColor(R.color.new_tab_checked));
        }
    }

    @Override
    protected void onResume() {
        // A new listener is attached on each resume and replaces the previous one, since
        // setOnPageChangeListener holds only one.
        viewPager.setOnPageChangeListener(new OfflinePageChangeListener(this));
        super.onResume();
    }

    void sendMarryReply(final String rawText, final String marryJid, final String linkSummary) {
        // Builds type-10 share parameters from the given text and summary. The fixed "50203" code
        // and marryJid go straight to the inherited showShareDialog.
        final ArrayList channels = ShareUtils.getShareChannels(this);
        final ShareParams params = new ShareParams();
        params.type = 10;
        params.rawText = rawText;
        params.linkSummary = linkSummary;
        if(msgType == 14){
        }
        super.showShareDialog(channels, params, false,false,"50203", marryJid);
    }

    synchronized void addEvaluateMsg2(final Message2 msg) {
        // Unlike addOfflineMsg, this has no loaded-flag check. A message not already present goes
        // to the front of offlineMsgsAll and offlineMsgsShown, with a new one-message group.
        if (!offlineMsgsAll.contains(msg)) {
            offlineMsgsAll.add(0, msg);
            offlineMsgsShown.add(0, msg);
            ArrayList offlineMsgs2 = new ArrayList();
            offlineMsgs2.add(msg);
            offlineMsgGroups.add(0, offlineMsgs2);
            offlineMsgCount++;
            offlineMsgList.setVisibility(View.VISIBLE);
            offlineEmptyView.setVisibility(View.GONE);
        }
    }

    private void gotoMeachFragment(int position) {
        // Posts a GOTO_MEACH_FRAGMENT event carrying the position as its sequence. finish then
        // marks notices read and unregisters the receivers.
        RequestInfo info = new RequestInfo(EventType.GOTO_MEACH_FRAGMENT);
        info.setSequence(position);
        EventBus.getDefault().post(info);
        finish();
    }
}
