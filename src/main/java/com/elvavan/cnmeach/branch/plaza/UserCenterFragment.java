/*
 * Builds and drives the "me" screen: a profile card, a set of shortcut entries and a settings
 * list, each opening another screen when tapped. onCreateView looks up the views, wires their
 * click listeners and builds the list; onStart and refreshUserCenter rebuild it from App.Session,
 * the shared session state that every row and the profile card read from. Data arrives
 * asynchronously: fetchUserCenterData and openAdsWall send requests, and onRequestInfo routes the
 * matching replies to refreshUserCenter or handleAdsWallResult. Taps on shortcut views go through
 * onClick by view id. Taps on list rows go through onItemClick, which turns the row index into an
 * action code stored in actionList in the order the rows were added.
 */
package com.elvavan.cnmeach.branch.plaza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.tableview.ALBasicListItem;
import com.caltenor.view.tableview.ALLevelListItem;
import com.caltenor.view.tableview.ALTableView;
import com.caltenor.view.tableview.TableItemListener;
import com.caltenor.view.tableview.TableRowItem;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.CheckMyMarryHomeActivity;
import com.elvavan.cnmeach.activity.MarryActivity;
import com.elvavan.cnmeach.activity.MyIntimateFriendsActivity;
import com.elvavan.cnmeach.activity.MyProtectActivity;
import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.activity.NewPersonInfo;
import com.elvavan.cnmeach.activity.NewTaskActivity;
import com.elvavan.cnmeach.activity.PersonalInfo;
import com.elvavan.cnmeach.activity.PhotoActivity;
import com.elvavan.cnmeach.activity.ProposeActivity;
import com.elvavan.cnmeach.activity.SettingReceivedgiftActivity;
import com.elvavan.cnmeach.activity.SwornDetailsActivity;
import com.elvavan.cnmeach.activity.SystemSettingActivity;
import com.elvavan.cnmeach.branch.activity.ActiveCenterActivity;
import com.elvavan.cnmeach.branch.activity.AdsWallActivity;
import com.elvavan.cnmeach.branch.activity.GameCenterActivity;
import com.elvavan.cnmeach.branch.activity.HelpAndFeedBackActivity;
import com.elvavan.cnmeach.branch.activity.InviteFriendsActivity;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.cnmeach.newpack.activity.AllMallMainActivity;
import com.elvavan.cnmeach.newpack.activity.MasterAndApprenticeActivity;
import com.elvavan.cnmeach.newpack.activity.MyPackageActivity;
import com.elvavan.cnmeach.newpack.activity.NewLookActivity;
import com.elvavan.cnmeach.newpack.activity.NewThrowBallIndexActivity1;
import com.elvavan.cnmeach.newpack.activity.NewVauthActivity;
import com.elvavan.cnmeach.newpack.activity.PersonalityDecorateActivity;
import com.elvavan.cnmeach.newpack.activity.PropsBuyPropActivity;
import com.elvavan.cnmeach.newpack.activity.SearchUserActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.AppConfig;
import net.dalrira.ApiResult;
import net.dalrira.UserInfo2;
import net.dalrira.WalletInfo;
import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

/**
 * 「我的」页面的内容片段：展示用户资料卡片、各功能入口以及设置列表。
 *
 * <p>
 *   通过 {@link ALTableView} 构建设置列表（个人信息/等级/认证/钱包/VIP/任务/道具等），
 *   通过 {@link #refreshUserCenter()} 方法刷新用户中心界面。
 * </p>
 *
 * @see ALBasicListItem 基础设置列表项组件
 * @see ALTableView 表格视图控件
 * @see TableItemListener 表格项点击监听器
 */
public class UserCenterFragment extends BaseFragment implements TableItemListener {
    /**
     * Title bar buttons: the left one opens the drawer and the right one, given an edit icon in
     * findViews, opens system settings; both are handled in onClick.
     */
    private ImageButton mLeaft, mRight;
    private TextView centerMsgTv;
    /**
     * Settings list container. buildSettingsList empties and refills it and registers this
     * fragment as its row listener, so row taps reach onItemClick.
     */
    private ALTableView aLTableView1;
    private TextView tvrencounter, tvlook, tvnear, tvhydrangea;

    private RelativeLayout my_info_layout;

    private RelativeLayout rl_search_user;
    /**
     * Shortcut entries; bindClickListeners binds each of them to onClick, which tells them apart
     * by view id.
     */
    private LinearLayout  my_hunyin_layout, duimian_shop_layout,huodong_center_layout,
            yaoqing_haoyou_layout, my_gift_layout;
    private RelativeLayout my_shitu_layout, game_center_layout;
    private LinearLayout my_shouhu_layout, my_jiebai_layout;

    private NetworkedCacheableImageView iv_icon;
    private ImageView iv_mingren, iv_renzheng;
    private ImageView viplevel_iv;
    private TextView  nick_name_tv, id_tv;

    /**
     * Message hint that UiHelper.startNewMessageHint animates when a SHOW_NEW_MESSAGE_HINT event
     * reaches onRequestInfo.
     */
    private ImageView iv_message_hint;

    /**
     * Row views are created anew on every buildSettingsList call, so these fields point at the
     * rows of the latest build; writing to one of them after a rebuild affects only the new row.
     */
    private ALBasicListItem integralItem, taskItem, rewardTaskItem,
            photoItem, walletItem,propsItem, authItem, genderItem, vipItem, decorateItem;
    private ALBasicListItem  packageItem,carItem;
    ImageView iv_shitu_notice;
    private ImageView iv_newgame_notice;
    /**
     * Action codes recorded in actionList, one per clickable row; onItemClick switches on them, so
     * every value must stay distinct. actionWallet and actionPoints lead to the same wallet screen
     * with the toPoint extra.
     */
    private final int actionTask = 0;
    private final int actionRewardTask = 1;
    private final int actionShop = 2;
    private final int actionWallet = 3;
    private final int actionActivityCenter = 4;
    private final int actionGameCenter = 5;
    private final int actionHelp = 6;
    private final int actionSettings = 7;
    private final int actionPersonalInfo = 8;
    private final int actionLevel = 9;
    private final int actionVip = 10;
    private final int actionPhoto = 11;
    private final int actionPoints = 13;
    private final int actionWalletExchange = 14;
    private final int actionPackage = 15;
    private final int actionCar=16;
    private final int actionDecorate=17;
    private final int actionProps = 18;
    private final int actionAuth = 19;

    /**
     * Level row: it shows level, experience and a progress bar, but it is made non-clickable and
     * gets no actionList entry; its rule button opens the level page through
     * levelRuleClickListener.
     */
    private ALLevelListItem levelitem;

    /**
     * One boxed Integer action code for each row added as clickable, in the order
     * buildSettingsList adds them; onItemClick casts entries back to Integer. It is cleared at the
     * start of every build, so repeated builds do not accumulate codes.
     */
    private ArrayList actionList = new ArrayList();
    private String pendingText = null;

    /**
     * Same destination as the actionLevel row case: the level page opened through WebViewLauncher
     * with the fixed keys a5 and level.
     */
    private View.OnClickListener levelRuleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //打开WebView
            WebViewLauncher.getInstance().openUrlWithFragment(activity, "a5", "level");
        }

    };

    /**
     * Both checks must pass: the status is sent only when the app has network and a login and the
     * background service instance exists; otherwise nothing is sent.
     */
    private void syncOnlineStatus() {
        // 发送软件当前连接状态的请求
        if (App.checkNetAndLogin() && LooveeService.instance != null) {
            LooveeService.instance.sendOnlineStatus();
        }
    }

    /**
     * Copies nickname, account id and the VIP, fame and auth badges from App.Session into the
     * profile card, then styles the VIP row and reloads the avatar. It writes into vipItem, so a
     * list must have been built before it runs.
     */
    public void refreshUserInfo() {

        nick_name_tv.setText(App.Session.getNick());
        // The ID text comes from App.currentAccount, not from the session.
        id_tv.setText("ID:" + App.currentAccount.getId());

        UiHelper.setVipIcon(App.Session.getVipLevel(),viplevel_iv,false);
        UiHelper.setCelebrityBadge(App.Session.getFameLevel(),iv_mingren);
        UiHelper.setVisibleIfPositive(App.Session.getAuthState(),iv_renzheng);
        // The buy-VIP title is the default; the branches for level 1 and above replace it.
        String vipInfo_1=getString(R.string.TxtChargeBuyVip);
        vipItem.titleView.setText(vipInfo_1);
        //设置vip字体
        if(App.Session.getVipLevel()<=0){
            vipItem.iconView.setBackgroundResource(R.drawable.icon_big_vip0);
            vipItem.infoView.setVisibility(View.GONE);
        }else if(App.Session.getVipLevel()==1){
            vipItem.iconView.setBackgroundResource(R.drawable.icon_big_vip1);
            vipItem.titleView.setText(getString(R.string.string_vip1));
            vipItem.infoView.setVisibility(View.VISIBLE);
            vipItem.infoView.setText(String.format(getString(R.string.TxtChargeVipExpired,TimeFormatUtils.formatYearMonthDay(App.Session.getVipExpireTime()))));
        }else if(App.Session.getVipLevel()==2){
            vipItem.iconView.setBackgroundResource(R.drawable.icon_big_vip2);
            vipItem.titleView.setText(getString(R.string.string_vip2));
            vipItem.infoView.setVisibility(View.VISIBLE);
            vipItem.infoView.setText(String.format(getString(R.string.TxtChargeVipExpired,TimeFormatUtils.formatYearMonthDay(App.Session.getVipExpireTime()))));
        }else{
            vipItem.iconView.setBackgroundResource(R.drawable.icon_big_vip3);
            vipItem.titleView.setText(getString(R.string.string_vip3));
            vipItem.infoView.setVisibility(View.VISIBLE);
            vipItem.infoView.setText(String.format(getString(R.string.TxtChargeVipExpired,TimeFormatUtils.formatYearMonthDay(App.Session.getVipExpireTime()))));
        }

        // The avatar is also reloaded in onResume and after the info screen returns a refresh
        // request.
        loadAvatar();
    }

    /**
     * An empty or null avatar path shows the bundled default image; otherwise App.getImageUrl
     * turns the path into a full URL, which is loaded into the cacheable view together with this
     * class's simple name.
     */
    private void loadAvatar() {
        String avatarUrl = App.Session.getAvatar();
        if (!TextUtils.isEmpty(avatarUrl)) {
            final String url = App.getImageUrl(avatarUrl);
            iv_icon.loadImage(url, false, 100.0F, getClass().getSimpleName());
        } else {
            iv_icon.setImageResource(R.drawable.yuanliangwo);
        }

    }

    /**
     * 请求用户中心数据
     */
    public void fetchUserCenterData() {
        // The load task is started every time; only the network request below depends on
        // App.checkNetAndLogin.
        new UserCenterLoadTask(this).execute("");
        if (App.checkNetAndLogin()) {
            LooveeService.controller.requestSelfCard(); // the user centre (jabber:iq:moblove:selfcenter), answered as XMPP_GET_USER_CENTER
        }
    }

    /**
     * Selecting this page does no work here.
     */
    public void onPageSelected() {}

    /**
     * Turns the tapped row into an Intent by its action code from actionList. Cases that open
     * something themselves (level page, ads wall, garage) leave the Intent null, as does any
     * unknown code, so only a non-null Intent is started at the end.
     */
    @Override
    public void onItemClick(int index) {
        Intent it = null;
        // The cast back to Integer holds because buildSettingsList adds only int action codes.
        switch (((Integer) actionList.get(index)).intValue()) {

            case actionWallet:  //我的钱包
                it = new Intent(activity, MyWallet.class);
                it.putExtra("toPoint", true);
                break;
            case actionActivityCenter:  //活动中心
                it = new Intent(activity, ActiveCenterActivity.class);
                break;
            case actionGameCenter:  //游戏中心
                it = new Intent(activity, GameCenterActivity.class);
                break;
            case actionShop:  //商城
                it = new Intent(activity, AllMallMainActivity.class);
                break;
            case actionPersonalInfo: //个人资料
                it = new Intent(activity, PersonalInfo.class);
                break;
            case actionPoints: //积分
                it = new Intent(activity, MyWallet.class);
                it.putExtra("toPoint", true);
                break;
            case actionWalletExchange://钱包兑换
                // Counts visits in the class_wallet preference before opening the wallet: a stored
                // 2 becomes 3, and a missing key starts from 0 and becomes 1. commit writes
                // synchronously, so the new count is stored before the screen starts.
                App.preferences.edit().putInt("class_wallet", App.preferences.getInt("class_wallet", 0) + 1).commit();
                it = new Intent(activity, MyWallet.class);
                break;
            case actionSettings: //系统设置
                it = new Intent(activity, SystemSettingActivity.class);
                break;
            case actionHelp://帮助与反馈
                it = new Intent(activity, HelpAndFeedBackActivity.class);
                break;
            case actionTask: //每日任务
                it = new Intent(activity, NewTaskActivity.class);
                // The task screen visit is recorded as a tracking event before the screen opens.
                EventTracker.onEvent(activity,"GOTO_NEW_MISSION_ACTIVITY", null, null);
                break;
            case actionLevel:
                //用webview方式展现
                it = null;
                WebViewLauncher.getInstance().openUrlWithFragment(activity,"a5","level");
                break;
            case actionRewardTask://悬赏任务
                // openAdsWall only sends a request; any screen is opened later by
                // handleAdsWallResult when the reply arrives.
                openAdsWall();
                it = null;
                break;
            case actionPhoto: //相片管理
                it = new Intent(activity, PhotoActivity.class);
                it.putExtra("isMyIcon",true);
                break;
            case actionVip: //VIP
                //判断vip等级
                if(App.Session.getVipLevel()>0){
                    //直接跳转商城VIP页面
                    it = new Intent(activity, AllMallMainActivity.class);
                    // Members reach the mall with isFromUserCenter, the same flag the props row
                    // sends, plus isShowMyProps set to 1.
                    it.putExtra("isFromUserCenter",true);
                    it.putExtra("isShowMyProps",1);
                }else{
                    //跳转到新vip购买
                    WalletInfo walletInfo = new WalletInfo();
                    // Non-members get a WalletInfo describing the VIP2 prop, which the purchase
                    // screen receives under the prop extra.
                    walletInfo.setHolderName("VIP2");
                    walletInfo.setPropId("VIP_VIP2");
                    walletInfo.setPhone("8ff801a7-693b-4838-0097-733e2fdcaccb");
                    it = new Intent(activity, PropsBuyPropActivity.class);
                    it.putExtra("prop",walletInfo);
                }
                break;
            case actionPackage://我的背包
                it = new Intent(activity, MyPackageActivity.class);
                break;
            case actionCar: //我的车库
            {
                // The garage is a web page. The URL comes from AppConfig.icarCurrentUrl, with no
                // title; the web screen loads the URL that the config carries as its error message.
                ApiResult result = new ApiResult();
                result.setTitle(null);
                result.setErrorMessage(AppConfig.icarCurrentUrl);

                Intent intent = new Intent();
                intent.setClass(activity, WebViewActivity.class);
                // The ApiResult carrying the garage URL travels as the config extra.
                intent.putExtra("config", result);
                startIntent(intent);
                // The web screen is already started above, so the Intent is set to null to keep
                // the shared call at the end from starting a second screen.
                it = null;
                break;
            }
            case actionDecorate://个性装扮
                it = new Intent(activity, PersonalityDecorateActivity.class);
                break;
            case actionProps://购买道具
                it = new Intent(activity, AllMallMainActivity.class);
                it.putExtra("isFromUserCenter",true);
                break;
            case actionAuth://认证入口
                it = new Intent(activity, NewVauthActivity.class);
                break;
            default:
                it = null;
                break;
        }
        if (it != null)
            startIntent(it);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 12345, the code the profile-info shortcut uses
        // in onClick, with is_refresh_vcard set to true leads to a refresh: the avatar is reloaded
        // from the session and the user's own vcard is requested again.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 12345:
                    if (data != null && data.getBooleanExtra("is_refresh_vcard", false)) {
                        loadAvatar();
                        sendVCardRequest(App.Session.getJid());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the avatar each time the fragment resumes, so a picture changed on another
        // screen shows on return.
        loadAvatar();
    }

    /**
     * Builds an IQ with two children, jid carrying the given user id and screen carrying the
     * display size as width and height attributes, and sends it under the vcard home namespace,
     * whose module id comes from NamespaceModuleMap. Nothing is sent when the network or login
     * check fails.
     */
    private void sendVCardRequest(String jid) {
        if (App.checkNetAndLogin()) {
            ArrayList values = new ArrayList();

            RequestParam jidParam = new RequestParam("jid");
            jidParam.setValue(jid);
            values.add(jidParam);

            RequestParam screenParam = new RequestParam("screen");
            screenParam.addAttribute("width", "" + App.screenWidth);
            screenParam.addAttribute("height", "" + App.screenHeight);
            values.add(screenParam);

            PacketSender.send(PacketSender.buildIq(values, NamespaceModuleMap.getInstance().getModuleId("jabber:iq:moblove:vcard:home"), "jabber:iq:moblove:vcard:home"));
        }

    }


    /**
     * Handles taps on the title bar and shortcut views by view id. Most cases only prepare an
     * Intent that is started at the end; the drawer, marriage and profile-info cases act directly
     * and leave it null, and an unmatched id starts nothing.
     */
    @Override
    public void onClick(View v) {
        Intent mIntent = null;
        switch (v.getId()) {
            case R.id.img_button_left:
                openDrawer();
                break;
            case R.id.img_button_right:
                mIntent = new Intent(activity, SystemSettingActivity.class);
                break;
            case R.id.tv_rencounter:
                mIntent = new Intent(activity, XieHouActivity.class);
                break;
            case R.id.tv_look: //看
                mIntent = new Intent(activity, NewLookActivity.class);
                mIntent.putExtra("type", "online");
                break;
            case R.id.tv_near: //在
                mIntent = new Intent(activity, NewLookActivity.class);
                mIntent.putExtra("type", "near");
                break;
            case R.id.tv_hydrangea: //撩
                mIntent = new Intent(activity, NewThrowBallIndexActivity1.class);
                break;
            case R.id.my_hunyin_layout: //我的婚姻
                handleMarriageStatus(App.Session);
                break;
            case R.id.my_info_layout: //我的相片和基本信息
                // Started for a result with 12345 so onActivityResult can refresh the avatar and
                // vcard when the info screen reports a change.
                startActivityForResult(new Intent(activity, NewPersonInfo.class), 12345);
                break;
            case R.id.rl_search_user: //搜索用户
                mIntent = new Intent(activity, SearchUserActivity.class);
                break;
            case R.id.my_shitu_layout://我的师徒
                mIntent = new Intent(activity, MasterAndApprenticeActivity.class);
                break;
            case R.id.game_center_layout:
                mIntent = new Intent(activity, GameCenterActivity.class);
                break;
            case R.id.my_jiebai_layout: //我的结拜
                // The sworn details screen opens only when sworn info exists and any one of three
                // states matches: return state 6, entire state 1 or confirm state 1; that path
                // also clears App.swornNoticePending. In every other case, including missing sworn
                // info, the intimate friends list opens.
                if (App.Session.getRelationInfo().getSwornInfo() != null) {
                    if (
                            NumberParser.parseIntOrDefault(App.Session.getRelationInfo().getSwornInfo().getReturnState(), 0) == 6 ||
                                    App.Session.getRelationInfo().getSwornInfo().getEntireState() == 1 ||
                                    NumberParser.parseIntOrDefault(App.Session.getRelationInfo().getSwornInfo().getConfirmState(),0) == 1) {
                        mIntent = new Intent(activity, SwornDetailsActivity.class);
                        mIntent.putExtra("swornId", App.Session.getRelationInfo().getSwornInfo().getSwornId());
                        mIntent.putExtra("isMyPage", true);
                        App.swornNoticePending = false;
                    } else {
                        mIntent = new Intent(activity, MyIntimateFriendsActivity.class);
                    }
                } else {
                    mIntent = new Intent(activity, MyIntimateFriendsActivity.class);
                }
                break;
            case R.id.my_shouhu_layout: //我的守护
                mIntent = new Intent(activity, MyProtectActivity.class);
                mIntent.putExtra("u", App.Session);
                mIntent.putExtra("isShowProtectOther",true);
                break;
            case R.id.duimian_shop_layout: //商城
                mIntent = new Intent(activity, AllMallMainActivity.class);
                break;
            case R.id.my_gift_layout://我的礼物
                mIntent = new Intent(activity, SettingReceivedgiftActivity.class);
                break;
            case R.id.huodong_center_layout://活动中心
                mIntent = new Intent(activity, ActiveCenterActivity.class);
                break;
            case R.id.yaoqing_haoyou_layout:
                mIntent = new Intent(activity, InviteFriendsActivity.class);
                break;
        }
        if (mIntent != null) {
            startIntent(mIntent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.gengduo_fragment_layout, container, false);
        // The host is cast to both TitleBarActivity and MainActivity, so this fragment works only
        // inside an activity that is both; any other host throws ClassCastException here.
        activity = (TitleBarActivity) getActivity();
        mainActivity = (MainActivity) getActivity();
        // activity must be assigned before this call, because findViews builds the
        // settings list and every row needs it as a Context.
        findViews();
        initTitleBar();
        return rootView;
    }

    /**
     * Hides the host's own title bar, clears its two count views and sets this layout's center
     * title; it uses activity, so it must run after onCreateView assigns it.
     */
    public void initTitleBar() {
        activity.hideTitleBar();
        activity.setNewNumViews((TextView) null, (TextView) null);
        ViewVisibility.setText(centerMsgTv,R.string.string_my_de);
    }

    /**
     * Every view used here must already be found; findViews calls this right after its lookups.
     */
    public void bindClickListeners() {
        mLeaft.setOnClickListener(this);
        mRight.setOnClickListener(this);
        tvrencounter.setOnClickListener(this);
        tvlook.setOnClickListener(this);
        tvnear.setOnClickListener(this);
        tvhydrangea.setOnClickListener(this);
        rl_search_user.setOnClickListener(this);
        my_hunyin_layout.setOnClickListener(this);
        my_shitu_layout.setOnClickListener(this);
        my_shouhu_layout.setOnClickListener(this);
        my_jiebai_layout.setOnClickListener(this);
        duimian_shop_layout.setOnClickListener(this);
        my_gift_layout.setOnClickListener(this);
        huodong_center_layout.setOnClickListener(this);
        game_center_layout.setOnClickListener(this);
        yaoqing_haoyou_layout.setOnClickListener(this);
        my_info_layout.setOnClickListener(this);
    }

    /**
     * All lookups go through rootView, so it must be inflated first; the listeners and the list
     * are set up only after every view is found.
     */
    public void findViews() {
        centerMsgTv = (TextView) findView(R.id.center_msg);
        iv_message_hint= (ImageView) findView(R.id.iv_message_hint);
        mLeaft = (ImageButton) findView(R.id.img_button_left);
        mRight = (ImageButton) findView(R.id.img_button_right);
        mRight.setImageResource(R.drawable.toolbar_icon_edit);
        aLTableView1 = (ALTableView) findView(R.id.aLTableView1);
        tvrencounter = (TextView) findView(R.id.tv_rencounter);
        tvlook = (TextView) findView(R.id.tv_look);
        tvnear = (TextView) findView(R.id.tv_near);
        tvhydrangea = (TextView) findView(R.id.tv_hydrangea);
        // 搜索用户
        rl_search_user = (RelativeLayout) findView(R.id.rl_search_user);
        // 我的婚姻
        my_hunyin_layout = (LinearLayout) findView(R.id.my_hunyin_layout);
        // 我的师徒
        my_shitu_layout = (RelativeLayout) findView(R.id.my_shitu_layout);
        // 我的守护
        my_shouhu_layout = (LinearLayout) findView(R.id.my_shouhu_layout);
        // 我的结拜
        my_jiebai_layout = (LinearLayout) findView(R.id.my_jiebai_layout);

        // 对面商城
        duimian_shop_layout = (LinearLayout) findView(R.id.duimian_shop_layout);

        //我的礼物
        my_gift_layout = (LinearLayout) findView(R.id.my_gift_layout);

        //活动中心
        huodong_center_layout = (LinearLayout) findView(R.id.huodong_center_layout);

        //游戏中心
        game_center_layout = (RelativeLayout) findView(R.id.game_center_layout);

        //邀请好友
        yaoqing_haoyou_layout = (LinearLayout) findView(R.id.yaoqing_haoyou_layout);

        //个人基本信息
        iv_icon = (NetworkedCacheableImageView) findView(R.id.my_icon);
        iv_mingren = (ImageView) findView(R.id.honor_halloffame);
        iv_renzheng = (ImageView) findView(R.id.my_authentication_state);
        viplevel_iv = (ImageView) findView(R.id.viplevel_iv);
        nick_name_tv = (TextView) findView(R.id.my_nick);
        id_tv = (TextView) findView(R.id.my_id);
        my_info_layout = (RelativeLayout) findView(R.id.my_info_layout);
        iv_shitu_notice= (ImageView) findView(R.id.iv_shitu_notice);
        iv_newgame_notice= (ImageView) findView(R.id.iv_newgame_notice);

        bindClickListeners();
        buildSettingsList();

    }

    @Override
    public void onStart() {
        super.onStart();

        syncOnlineStatus();
        fetchUserCenterData();
        // The list is also built in findViews; rebuilding here picks up whatever the session holds
        // at each start, before the user-center reply arrives.
        buildSettingsList();

        LogUtil.trace("GengDuoFragment onStart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Called when the main screen goes away: no dialog or task result refers to it afterwards.
     */
    public void release() {
        // A null token removes every pending callback and message on the handler, so nothing
        // already queued runs after release.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The proposer jid always goes in jid. marJid is the spouse when the session user is the
     * proposer, and the session user's own jid otherwise.
     */
    private void openProposeActivity() {
        Intent intent = new Intent(activity, ProposeActivity.class);
        intent.putExtra("jid", App.Session.getMarriageInfo().getProposerJid());
        if (App.Session.getJid().equals(App.Session.getMarriageInfo().getProposerJid())) {
            intent.putExtra("marJid", App.Session.getMarriageInfo().getSpouseJid());
        } else {
            intent.putExtra("marJid", App.Session.getJid());
        }
        startIntent(intent);
    }

    /**
     * A one-button notice; the positive listener dismisses the dialog through
     * DismissDialogListener.
     */
    private void showWaitingForWeddingDialog() {
        String message = getString(R.string.string_wait_other_side_wedding_arrange);
        CustomDialog dialog = new CustomDialog(activity, false, false,
                getString(R.string.home_dialog_title), message);
        dialog.setPositiveText(getString(R.string.dialog_know));
        dialog.setPositiveListener(new DismissDialogListener(this, dialog));
        dialog.setNegativeText("");
        dialog.show();
    }

    /**
     * Opens the marriage screen with the session user's jid and the spouse jid from the session
     * marriage info.
     */
    private void openMarryActivity() {
        Intent intent = new Intent(activity, MarryActivity.class);
        intent.putExtra("jid", App.Session.getJid());
        intent.putExtra("other", App.Session.getMarriageInfo().getSpouseJid());
        startIntent(intent);
    }

    /**
     * Handle the marriage status of the given user.
     *
     * @param user  User info
     */
    private void handleMarriageStatus(UserInfo2 user) {

        // A null user or null marriage info does nothing. Status 0, 1 and 3 show the same centered
        // toast; 2 depends on who proposed; 4 and 6 open the marriage screen; 5 opens the marriage
        // home with its id; any other value is ignored.
        if (user != null && user.getMarriageInfo() != null) {

            int marry_status = user.getMarriageInfo().getStatus();
            switch (marry_status) {
                case 0:
                case 3:
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_single_click_marry));
                    break;
                case 1:
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_single_click_marry));
                    break;
                case 2:
                    // getProposerJid must not be null here, because equals is called on it.
                    if (user.getMarriageInfo().getProposerJid().equals(user.getJid())) {
                        openProposeActivity();
                    } else {
                        //打开稍等通知
                        showWaitingForWeddingDialog();
                    }
                    break;
                case 4:
                case 6:
                    openMarryActivity();
                    break;
                case 5:
                    Intent intent = new Intent(activity, CheckMyMarryHomeActivity.class);
                    intent.putExtra("marryId", user.getMarriageInfo().getMarryId());
                    startIntent(intent);
                    break;
            }

        }

    }

    /**
     * Refresh the UI of user center.
     * Warning:the function should be thread safe.
     *
     */
    public synchronized void refreshUserCenter() {
        // Order matters: the build creates a new vipItem with no title, and refreshUserInfo then
        // writes the VIP title, icon and expiry into it. The method is synchronized on this
        // fragment, so two calls cannot run their rebuilds at the same time.
        buildSettingsList();
        refreshUserInfo();
    }

    /**
     *  构建设置列表
     */
    private void buildSettingsList() {
        // Starts from empty so each call, from findViews, onStart or refreshUserCenter, replaces
        // the rows and action codes instead of appending to them.
        aLTableView1.clearItems();
        actionList.clear();
        aLTableView1.setTableItemListener(this);

        // 基本信息
        personInfoItem = new ALBasicListItem(activity);
        personInfoItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        personInfoItem.iconView.setBackgroundResource(R.drawable.oneself_icon_datum);
        personInfoItem.titleView.setText(R.string.TxtPersonaInfo);
        personInfoItem.setArrowResource(R.drawable.duim_jinru_new);
        TableRowItem personInfoTableRowItem = new TableRowItem(personInfoItem);
        aLTableView1.addItem(personInfoTableRowItem);
        actionList.add(actionPersonalInfo);

        aLTableView1.addSeparator(R.layout.user_center_segmentation);

        // 等级
        levelitem = new ALLevelListItem(activity);
        levelitem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        levelitem.titleView.setText(R.string.string_personal_level);
        levelitem.iconView.setBackgroundResource(R.drawable.oneself_icon_lv);
        levelitem.ruleButton.setText(R.string.string_level_rule);
        levelitem.ruleButton.setOnClickListener(levelRuleClickListener);
        // Each value is shown only when present: the level text needs getLevel, and the exp text
        // and progress bar need both exp and max exp.
        if(App.Session.getLevelInfo()!=null) {
            if(App.Session.getLevelInfo().getLevel()!=null)
                levelitem.levelView.setText("LV " + App.Session.getLevelInfo().getLevel());
            if(App.Session.getLevelInfo().getExp()!=null&&App.Session.getLevelInfo().getMaxExp()!=null) {
                levelitem.expView.setText("Exp " + App.Session.getLevelInfo().getExp() + "/" + App.Session.getLevelInfo().getMaxExp());
                //设置进度条的进度，（当前经验/最大经验  做个百分比）
                int expNow = Integer.parseInt(App.Session.getLevelInfo().getExp());
                int expMax = Integer.parseInt(App.Session.getLevelInfo().getMaxExp());
                int progress = expMax != 0 ? expNow * 100 / expMax : 0;
                levelitem.progressBar.setProgress(progress);
            }
        }
        TableRowItem levelTableRowItem = new TableRowItem(levelitem);
        // Non-clickable and added without an actionList entry, so it takes no action code.
        levelTableRowItem.setClickable(false);
        aLTableView1.addItem(levelTableRowItem);

        aLTableView1.addSeparator(R.layout.user_center_segmentation);

        // 认证
        if(App.Session.getAuthState() != 1) {
            authItem = new ALBasicListItem(activity);
            authItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
            authItem.iconView.setBackgroundResource(R.drawable.oneself_icon_v);
            authItem.titleView.setText(R.string.authetication_action);
            authItem.setArrowResource(R.drawable.duim_jinru_new);
            TableRowItem authTableRowItem = new TableRowItem(authItem);
            aLTableView1.addItem(authTableRowItem);
            actionList.add(actionAuth);
        } else {
            if(authItem != null) {
                aLTableView1.removeView(authItem);
            }
        }

        // 男神/女神等级（未加入列表）
        genderItem = new ALBasicListItem(activity);
        genderItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        if(App.Session.isMale()){
            genderItem.iconView.setBackgroundResource(R.drawable.oneself_icon_boy);
            genderItem.titleView.setText(R.string.string_men_of_god_level);
        } else {
            genderItem.iconView.setBackgroundResource(R.drawable.oneself_icon_girl);
            genderItem.titleView.setText(R.string.string_goddess_level2);
        }

        // The Lv text and its color are set only when god level info exists; otherwise the value
        // view keeps its default.
        if(App.Session.getGodLevelInfo() != null) {
            genderItem.valueView.setText("Lv" + App.Session.getGodLevelInfo().getLevel());
            genderItem.valueView.setTextColor(activity.getResources().getColor(R.color.user_center_id_color));
        }
        genderItem.setArrowResource(R.drawable.duim_jinru_new);
        new TableRowItem(genderItem);
        aLTableView1.addSeparator(R.layout.user_center_segmentation);

        // 我的钱包
        walletItem = new ALBasicListItem(activity);
        walletItem.titleView.setText(getString(R.string.string_my_wallet));
        walletItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        walletItem.iconView.setBackgroundResource(R.drawable.oneself_icon_wallet);
        walletItem.setArrowResource(R.drawable.duim_jinru_new);
        walletItem.infoView.setVisibility(View.VISIBLE);
        // discountState 1 splits gold and yuanbao into the two value views and turns infoView into
        // a white discount badge. Any other value puts both balances into infoView as one line,
        // the gold label and amount, a space, then the yuanbao label and amount.
        if (App.Session.discountState == 1) {
            walletItem.valueView.setText(getString(R.string.exchange_gold_title) + ":" + App.Session.getGold());
            walletItem.valueView.setTextColor(activity.getResources().getColor(R.color.user_center_id_color));
            walletItem.secondValueView.setText(getString(R.string.string_yuanbao) + ":" + App.Session.getYuanbao());
            walletItem.secondValueView.setTextColor(activity.getResources().getColor(R.color.user_center_id_color));

            walletItem.infoView.setText(getString(R.string.string_discount));
            walletItem.infoView.setTextColor(Color.WHITE);
            walletItem.infoView.setBackgroundResource(R.drawable.oneself_icon_privilege);
        } else {
            String walletTxt = getString(R.string.exchange_gold_title) + ":" + App.Session.getGold() + " " + getString(R.string.string_yuanbao) + ":" + App.Session.getYuanbao();
            walletItem.infoView.setText(walletTxt);
            walletItem.infoView.setTextColor(activity.getResources().getColor(R.color.user_center_id_color));
        }
        TableRowItem walletTableRowItem = new TableRowItem(walletItem);
        aLTableView1.addItem(walletTableRowItem);
        // The wallet row uses actionWalletExchange, the case that counts visits, not actionWallet.
        actionList.add(actionWalletExchange);

        // VIP
        vipItem = new ALBasicListItem(activity);
        vipItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        // The icon set here is replaced by refreshUserInfo according to the VIP level, and the
        // title stays empty until then.
        vipItem.iconView.setBackgroundResource(R.drawable.vip_state_selector);
        vipItem.setArrowResource(R.drawable.duim_jinru_new);
        TableRowItem vipTableRowItem = new TableRowItem(vipItem);
        aLTableView1.addItem(vipTableRowItem);
        actionList.add(actionVip);
        aLTableView1.addSeparator(R.layout.user_center_segmentation);

        // 每日任务
        taskItem = new ALBasicListItem(activity);
        taskItem.titleView.setTextColor(activity.getResources().getColorStateList(R.color.newtask_title_color));
        taskItem.iconView.setBackgroundResource(R.drawable.find_icon_assignment);
        // red dot
        if (App.hasNewTask) {
            ViewVisibility.show(taskItem.redDotView);
        } else {
            ViewVisibility.hide(taskItem.redDotView);
        }
        taskItem.titleView.setText(R.string.string_my_mormal_task);
        taskItem.setArrowResource(R.drawable.duim_jinru_new);
        TableRowItem taskTableRowItem = new TableRowItem(taskItem);
        aLTableView1.addItem(taskTableRowItem);
        actionList.add(actionTask);

        // 悬赏任务
        if (App.rewardTaskEnabled && !App.hideRewardTask) {
            rewardTaskItem = new ALBasicListItem(activity);
            rewardTaskItem.titleView.setTextColor(activity.getResources().getColorStateList(R.color.newtask_title_color));
            rewardTaskItem.iconView.setBackgroundResource(R.drawable.duimian_shangjin_renwu);
            rewardTaskItem.titleView.setText(R.string.TxtRewardTask);
            rewardTaskItem.setArrowResource(R.drawable.duim_jinru_new);
            TableRowItem rewardTaskTableRowItem = new TableRowItem(rewardTaskItem);
            aLTableView1.addItem(rewardTaskTableRowItem);
            actionList.add(actionRewardTask);
        }
        // 我的车库
        carItem = new ALBasicListItem(activity);
        carItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        carItem.iconView.setBackgroundResource(R.drawable.oneself_icon_car);
        carItem.titleView.setText(R.string.string_my_car);
        carItem.setArrowResource(R.drawable.duim_jinru_new);
        TableRowItem carRowItem = new TableRowItem(carItem);
        aLTableView1.addItem(carRowItem);
        actionList.add(actionCar);

        photoItem = new ALBasicListItem(activity);
        photoItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        photoItem.iconView.setBackgroundResource(R.drawable.oneself_icon_albums);
        photoItem.titleView.setText(R.string.string_my_photo_list);
        // The count text comes from getPhotoCount only when the photo list exists; a null list
        // shows (0).
        if (App.Session.getPhotos() != null)
            photoItem.valueView.setText("(" + App.Session.getPhotoCount() + ")");
        else
            photoItem.valueView.setText("(0)");
        photoItem.valueView.setTextColor(activity.getResources().getColor(R.color.user_center_id_color));
        photoItem.setArrowResource(R.drawable.duim_jinru_new);
        TableRowItem photoTableRowItem = new TableRowItem(photoItem);
        aLTableView1.addItem(photoTableRowItem);
        actionList.add(actionPhoto);

        // 个性装扮
        decorateItem = new ALBasicListItem(activity);
        decorateItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        decorateItem.iconView.setBackgroundResource(R.drawable.oneself_icon_attire);
        decorateItem.titleView.setText(R.string.string_personality_decorate);
        decorateItem.setArrowResource(R.drawable.duim_jinru_new);
        TableRowItem decorateTableRowItem = new TableRowItem(decorateItem);
        aLTableView1.addItem(decorateTableRowItem);
        actionList.add(actionDecorate);

        // 积分商城
        integralItem = new ALBasicListItem(activity);
        integralItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        integralItem.iconView.setBackgroundResource(R.drawable.find_icon_jifen);
        integralItem.titleView.setText(R.string.string_Integral_mall);
        integralItem.setArrowResource(R.drawable.duim_jinru_new);
        TableRowItem integralTableRowItem = new TableRowItem(integralItem);
        aLTableView1.addItem(integralTableRowItem);
        actionList.add(actionPoints);

        //购买道具
        propsItem = new ALBasicListItem(activity);
        propsItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        propsItem.iconView.setBackgroundResource(R.drawable.oneself_icon_props);
        propsItem.titleView.setText(R.string.stirng_buy_props_game);
        propsItem.setArrowResource(R.drawable.duim_jinru_new);
        TableRowItem propsTableRowItem = new TableRowItem(propsItem);
        aLTableView1.addItem(propsTableRowItem);
        actionList.add(actionProps);

        // 我的背包
        packageItem = new ALBasicListItem(activity);
        packageItem.titleView.setTextColor(activity.getResources().getColor(R.color.user_center_nick_color));
        packageItem.iconView.setBackgroundResource(R.drawable.oneself_icon_backpack);
        packageItem.titleView.setText(R.string.string_my_package);
        packageItem.setArrowResource(R.drawable.duim_jinru_new);
        TableRowItem packageTableRowItem = new TableRowItem(packageItem);
        aLTableView1.addItem(packageTableRowItem);
        actionList.add(actionPackage);

        aLTableView1.addSeparator(R.layout.user_center_segmentation);
        aLTableView1.commit();

    }

    //请求广告联盟条目
    private void openAdsWall() {
        // Sends the ads-wall request with platform, version and App.channelName as downfrom, then
        // shows the loading indicator; handleAdsWallResult hides it when the XMPP_CHECK_ADS_WALL
        // reply comes back through onRequestInfo. Without network or login nothing is sent and no
        // loading is shown.
        if (App.checkNetAndLogin()) {
            ArrayList values = new ArrayList();

            RequestParam platformParam = new RequestParam("platform");
            platformParam.setValue("android");
            values.add(platformParam);

            RequestParam versionParam = new RequestParam("version");
            versionParam.setValue("V1.0.1");
            values.add(versionParam);

            RequestParam downfromParam = new RequestParam("downfrom");
            downfromParam.setValue(App.channelName);
            values.add(downfromParam);

            PacketSender.send(PacketSender.buildIq(
                    values, NamespaceModuleMap.getInstance().getModuleId("jabber:iq:adswall:selected"), "jabber:iq:adswall:selected"));
            if (activity != null)
                activity.showLoading();
        }
    }

    /**
     * Basic-info row, rebuilt with the others; a tap on it maps to actionPersonalInfo.
     */
    private ALBasicListItem personInfoItem;


    @Override
    public void onRequestInfo(RequestInfo requestInfo) {
        super.onRequestInfo(requestInfo);
        if (requestInfo.getHandler() == EventType.XMPP_CHECK_ADS_WALL) {
            handleAdsWallResult(requestInfo);
        } else if (requestInfo.getHandler() == EventType.XMPP_GET_USER_CENTER) {
            refreshUserCenter();
        } else if (requestInfo.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
            UiHelper.startNewMessageHint(activity, iv_message_hint);
        }
    }

    private void handleAdsWallResult(RequestInfo requestInfo) {

        // Loading is hidden first, for every reply, whatever its flags.
        if (activity != null)
            activity.hideLoading();
        int flags = requestInfo.getFlags();
        // Only a flag value of 0 leads on to the payload; any other value ends here once the
        // loading indicator is hidden.
        if (flags == 0) {
            //解析广告联盟数据
            ArrayList ads = (ArrayList) requestInfo.getPayload();
            if (ads != null && ads.size() > 0) {
                // Each of the two names is removed once, by position, if present. For example,
                // [youmi, dianle] becomes [dianle], a single entry, so no screen opens. [youmi, a,
                // b] becomes [a, b], so AdsWallActivity opens with that list.
                if (ads.indexOf("youmi") != -1) {
                    ads.remove(ads.indexOf("youmi"));
                }
                if (ads.indexOf("domob") != -1) {
                    ads.remove(ads.indexOf("domob"));
                }
                // Exactly one remaining entry opens no screen; a tracking event is recorded only
                // when that entry is dianle.
                if (ads.size() == 1) {

                    if ("dianle".equals((String) ads.get(0))) {
                        if (activity != null) {
                            EventTracker.onEvent(activity,"VIEW_MONEY_WALL", null, null);
                        }
                    }

                } else {

                    if (activity != null) {

                        // The filtered list is passed as the ads extra and started with the host's
                        // animated start.
                        Intent mIntent = new Intent(activity, AdsWallActivity.class);
                        mIntent.putExtra("ads", ads);
                        activity.startActivityWithAnim(mIntent);
                    }
                }
            }

        }

    }

}
