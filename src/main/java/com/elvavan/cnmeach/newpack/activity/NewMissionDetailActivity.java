/*
 * Shows one task's detail screen: its description, star rating, reward rows, progress text and an
 * action button that either claims the reward or sends the user somewhere to do the task. The task
 * arrives as the "info" intent extra. Each resume re-fetches it through HttpManager, and good
 * results replace the task and post message 0 to refreshHandler. Broadcasts request the reward
 * claim, the share text and an invite code, and the invite code comes back through
 * onRequestInviteCode. Invites go out by SMS or WeChat and need a pending invite code, which is
 * used for one invite and then cleared.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.MyWallet;
import com.elvavan.cnmeach.activity.SimpleCallback;
import com.elvavan.cnmeach.branch.new_xiehou.XieHouActivity;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.InnerGotoManager;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.newpack.util.file.PhoneUtil;
import com.elvavan.cnmeach.newpack.view.callback.AnimationCallback;
import com.elvavan.cnmeach.newpack.view.dialog.IconListDialog;
import com.elvavan.cnmeach.share.ShareChannel;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.share.WeChatShare;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.AppConfig;
import net.dalrira.NotifyActions;
import net.dalrira.PlayerAttributes;
import net.dalrira.RoomTask;
import net.rallalin.menu.http.DataCallback;
import net.rallalin.menu.http.HttpManager;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class NewMissionDetailActivity extends TitleBarActivity implements SimpleCallback,AnimationCallback, DataCallback {
    private TextView rewardGlamourText;
    private TextView missionPlanText;
    /**
     * Current task data; onItemLoaded and onItemUpdated replace it when a response returns result
     * code 200.
     */
    RoomTask task;
    private TextView rewardGoldText;
    private TextView infoText;
    private TextView rewardExpText;
    private LinearLayout starLayout;
    private TextView rewardIntegrationText;
    private TextView rewardYinbiText;
    private Button actionButton;
    private Button inviteButton;
    /**
     * Key used in request URLs and the reward broadcast: task.getGender() when isNormal,
     * task.getStartTime() otherwise.
     */
    String taskId;
    private TextView missionLevelText;
    private TextView missionDetailText;
    boolean isNormal = false;
    /**
     * Set by onLoadError from the task status; when true, the action button claims the reward
     * instead of navigating.
     */
    private boolean canComplete = false;
    private String inviteImageUrl;
    String extraTextA ="";
    ALIapJumpUtils iapJumpUtils;
    String extraTextB ="";
    String extraTextC ="";
    String extraTextD ="";
    boolean isXmission = false;
    boolean isTaskTxt = true;
    /**
     * The codes 11, 12 and 13 that shareMission maps to entries 0, 1 and 3 of the share channel
     * list.
     */
    private final int typeA = 11;
    private final int typeB = 12;
    private final int typeC = 13;
    String shareFallbackText;
    /**
     * Guard for handleShare: while it is true, further share requests are ignored.
     */
    boolean shareInProgress = false;
    /**
     * The what values 0, 1 and 2 this class sends to refreshHandler: 0 after a good item response,
     * 1 after an error or non-200 result, 2 after a share completes.
     */
    private final int codeZero = 0;
    private final int codeOne = 1;
    private final int codeTwo = 2;
    private final int codeOneB = 1;
    private final int codeTwoB = 2;

    Handler saveHandler = new MissionSaveHandler(this);
    /**
     * Phone number kept from onContactPicked so sendInvite can be replayed once an invite code
     * arrives.
     */
    private String inviteTarget;
    private HttpManager httpManager;
    Handler gotoHandler = new MissionGotoHandler(this);
    private ALIapJumpUtils iapJumpHelper;
    private BroadcastReceiver missionReceiver = new MissionDetailReceiver(this);
    private final String logTag="NewMissionDetailActivity";
    String rewardGold, rewardJindou, rewardGlamour, rewardExp;
    boolean shareTextLoaded = false;
    int unusedInt;
    
    private Html.ImageGetter imageGetter = new MissionImageGetter(this);
    private Handler refreshHandler = new MissionRefreshHandler(this);
	/**
	 * Invite code parts from the last onRequestInviteCode; both must be non-empty for
	 * hasInviteCode, and sendInvite clears them after one use.
	 */
	private String pendingRequestId = "";
	private String pendingRequestType = "";
	/**
	 * Set when sendInvite had no code; onRequestInviteCode then replays the invite using
	 * inviteTarget and shareViaWeChat.
	 */
	private boolean awaitingInviteCode = false;
	private boolean shareViaWeChat = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		App.pushActivity(this, "NewMissionDetailActivity");
		
		iapJumpUtils  = new ALIapJumpUtils(this);
        
        // onInitData must run before onInitViews, because the view binding dereferences task,
        // which is only read from the intent there.
        onInitData();
        onInitViews();
        // This clears the stored invite text. sendInvite uses App.serverInviteText whenever it is
        // non-empty.
        App.serverInviteText = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.info("-----onResume");
        // Re-fetches on every resume, so the detail reflects changes made in screens opened by the
        // action button.
        requestData();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    

    @Override
    public void finish() {
        super.finish();
        // Detaching the callback and nulling the manager stops late responses from reaching this
        // screen and makes requestData skip further requests.
        if(null != httpManager) {
        	httpManager.setCallback(null);
        	httpManager = null;
        }
        App.isSharing = false;
        unregisterReceivers();
        onReleaseResources();
        isTaskTxt = true;
    }
    
    @Override
    public void releaseActivity() {
        super.releaseActivity();
        // Same teardown as finish; either path can run it, and unregisterReceivers tolerates a
        // receiver that is already unregistered.
        if(null != httpManager) {
        	httpManager.setCallback(null);
        	httpManager = null;
        }
        App.isSharing = false;
        unregisterReceivers();
        onReleaseResources();
        isTaskTxt = true;
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        Intent intent = getIntent();
        // The "info" extra is required: task is dereferenced right below and again while binding
        // views.
        task = (RoomTask) intent.getSerializableExtra("info");
        // isNormal defaults to true when the extra is missing, so the daily endpoint and the
        // normal fields are used.
        isNormal = getIntent().getBooleanExtra("isNormal",true);
        isXmission = getIntent().getBooleanExtra("isXmission",false);
        if(isNormal){
            taskId = task.getGender();
        }else{
            taskId = task.getStartTime();
        }
        LogUtil.info("----taskId:"+taskId);
        
        registerReceivers();
        httpManager = new HttpManager(this);
        if(isNormal) {
        	// Asks for the task share text; the answer comes back as notifyGetTaskShareTextResult,
        	// which registerReceivers listens for.
        	broadcastTaskText(isTaskTxt);
        }
    }
    
    private void broadcastTaskText(boolean isTaskTxt) {
    	Intent intent = new Intent(NotifyActions.actionRequestTaskShareText);
		intent.putExtra("isTaskTxt", isTaskTxt);
		sendBroadcast(intent);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        setTitleBarMode(Side.NON);
        setLeftVisible(true);
        setRightVisible(false);
        // The layout must be set before initViews, since every findViewById there resolves against
        // it.
        setContentLayout(R.layout.new_mission_detail_layout);
        initViews();
        if(isXmission  ) {
        	ScrollView sc = (ScrollView) findViewById(R.id.scroll);
        	sc.setBackgroundColor(Color.parseColor("#ffffff"));
        	findViewById(R.id.main_layout).setBackgroundResource(R.drawable.xmission_treasure_bg);
        	//设置顶底背景图可见
        	findViewById(R.id.xmission_image_up).setVisibility(View.VISIBLE);
        	findViewById(R.id.xmission_image_down).setVisibility(View.VISIBLE);
        	findViewById(R.id.task_detail_down_bg).setVisibility(View.GONE);
        	
        	infoText.setText(task.getEndTime());
        	//设置Scrollview的边距
        	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        			RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

        	//距左、上、右、下
        	params.setMargins(55, 80, 55, 80);
        	
        	sc.setLayoutParams(params);
        }
        bindTaskInfo();
        iapJumpHelper = new ALIapJumpUtils(this);
    }
    
    final void requestData() {
        if(App.checkNetAndLogin()){
            // A null httpManager means the screen is finishing, and an empty taskId would produce
            // a URL with no key. Either case skips the request.
            if(null != httpManager && !TextUtils.isEmpty(taskId)){
                if(!isNormal){
                    // For example, taskId "7" becomes AppConfig.apiHost +
                    // "/task/level_info/index/7" for a non-normal task and
                    // ".../task/daily_info/index/7" for a normal one.
                    httpManager.request(AppConfig.apiHost + "/task/level_info/index/"+taskId);
                }else{
                    httpManager.request(AppConfig.apiHost + "/task/daily_info/index/"+taskId);
                }
                // onDone hides this loading indicator again.
                showLoading();
            }
        }
    }
    
    private void requestInviteCode() {
		if (App.checkNetAndLogin()) {
			showLoading();
			// The reply arrives in onRequestInviteCode, which hides the loading indicator and
			// stores the code.
			Intent intent = new Intent(NotifyActions.actionRequestInviteCode);
			sendBroadcast(intent);
		}
	}

    private void initViews() {
        infoText = (TextView) findViewById(R.id.info);
        missionDetailText = (TextView) findViewById(R.id.mission_detail);
        missionLevelText = (TextView) findViewById(R.id.mission_level);
        rewardGoldText = (TextView) findViewById(R.id.reward_gold);
        rewardGlamourText = (TextView) findViewById(R.id.reward_glamour);
        rewardYinbiText = (TextView) findViewById(R.id.reward_yinbi);
        rewardIntegrationText = (TextView) findViewById(R.id.reward_integration);
        rewardExpText = (TextView) findViewById(R.id.reward_exp);
        // The star row is the view with id start_layout; bindStars fills it.
        starLayout = (LinearLayout) findViewById(R.id.start_layout);
        missionPlanText = (TextView) findViewById(R.id.mission_plan);
        actionButton = (Button) findViewById(R.id.button);
        inviteButton = (Button) findViewById(R.id.liji_invite_btn);
        initExtras();
        onRegisterListeners();
    }

    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        findViewById(R.id.button).setOnClickListener(this);
        findViewById(R.id.contacts_invite_bt).setOnClickListener(this);
        findViewById(R.id.weixin_invite_bt).setOnClickListener(this);
        findViewById(R.id.weibo_invite_bt).setOnClickListener(this);
        inviteButton.setOnClickListener(this);
    }

    private void registerReceivers() {
        IntentFilter receiverFilter = new IntentFilter(
				NotifyActions.notifyLoginProcessDone);
		receiverFilter.addAction(NotifyActions.notifyReceiveMissionAwards);
		receiverFilter.addAction(NotifyActions.notifyGetTaskShareTextResult);

		registerReceiver(missionReceiver, receiverFilter);
    }

    @Override
    protected void unregisterReceivers() {
        super.unregisterReceivers();
        // unregisterReceiver throws when the receiver is not registered, so the catch makes
        // repeated teardown harmless.
        try {
			unregisterReceiver(missionReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.button: {
                onActionClick();
            }
            break;
            case R.id.liji_invite_btn: {
            	// Requests the share text with isTaskTxt false before the channel dialog opens.
            	isTaskTxt = false;
                broadcastTaskText(isTaskTxt);
                showInviteDialog();
            }
            break;
            case R.id.contacts_invite_bt:{
            	// The picked number comes back through onContactPicked, which sends the invite by
            	// SMS.
            	pickContact();
            	break;
            }
            case R.id.weixin_invite_bt:{
        		// A null phone number with true selects the WeChat path of sendInvite.
        		sendInvite(null,true);
                break;
            }
            case R.id.weibo_invite_bt:{
                InviteUserActivity.start(this, 2);
                break;
            }

            default:
                break;
        }
    }
    
    private void showInviteDialog(){
        // Six channel icons are paired by position with the labels in R.array.invate_task_arr;
        // InviteChannelListener handles the choice.
        IconListDialog.create(this, false,
                getResources().getStringArray(R.array.invate_task_arr), new int[] {
                R.drawable.icon_qqzone, R.drawable.icon_pengyouquan, R.drawable.icon_weibo,
                R.drawable.icon_contact, R.drawable.icon_weixin,
                R.drawable.icon_weibo }, new InviteChannelListener(this)).show();
    }
    
    void handleShare(final int code) {
    	if(!shareInProgress) {
    		shareInProgress = true;
    		// The loading indicator is made non-cancelable so it cannot be dismissed while a share
    		// is being prepared.
    		setLoadingCancelable(false);
        	showLoading();
    		postShareAction(code);
    	}
    }
    
    private void postShareAction(final int type) {
		// The Handler binds to the calling thread's looper, so MissionShareRunnable runs on a
		// later pass of that loop, not inline.
		new Handler().post(new MissionShareRunnable(this, type));
	}
    
    void shareMission(final int code) {
		App.isSharing = true;

		ArrayList thirds = ShareUtils.getShareChannels(this);

		ShareParams params = new ShareParams();
		params.type = 11;
		// The task description is shared when present; otherwise shareFallbackText is used, which
		// may still be null if no share text was received.
		if(!TextUtils.isEmpty(task.description)) {
			params.rawText = (task.description);
		} else {
			params.rawText = shareFallbackText;
		}

		int shareType = 0;
		String imageUrl = "";
		switch (code) {
		// For typeA (11) the share goes to channel index 0 and typeB (12) uses index 1. typeC (13)
		// uses index 3, so the channel list needs at least four entries, and it also attaches
		// inviteImageUrl. Any other code leaves shareType at 0 with no image.
		case typeA:
			shareType = ((ShareChannel) thirds.get(0)).channelId;
			break;
		case typeB:
			shareType = ((ShareChannel) thirds.get(1)).channelId;
			break;
		case typeC:
			shareType = ((ShareChannel) thirds.get(3)).channelId;
			imageUrl = inviteImageUrl;
			break;
		default:
			break;
		}
		
		shareByType(shareType, params, false, false, taskId, imageUrl);
	}

    private void onActionClick() {
        if(null != task){
            if(canComplete){
                //去领取奖励
                if(App.checkNetAndLogin()){
                    // The claim goes out as a broadcast carrying the task key and its kind flags,
                    // and a reply is delivered as notifyReceiveMissionAwards to missionReceiver.
                    Intent intent = new Intent(NotifyActions.actionRequestSystemReceiveAwards);
                    intent.putExtra("id",taskId);
                    intent.putExtra("isNew",true);
                    intent.putExtra("isNormal",isNormal);
                    intent.putExtra("isXmission",isXmission);
                    sendBroadcast(intent);
                }
            }
            else if(task.getEmail() != null || "60014".equals(task.getGender()) ||
            "60015".equals(task.getGender()) || "60016".equals(task.getGender())){
                // These five getGender() values open a fixed screen in the app. Any other value
                // hands the getEmail() URL to InnerGotoManager.
                if("60002".equals(task.getGender()) || "60004".equals(task.getGender())
                		|| "60018".equals(task.getGender())|| "60026".equals(task.getGender())|| "60027".equals(task.getGender())){
                	Intent intent = null;
                    if("60002".equals(task.getGender())){
                        intent = new Intent(this, XieHouActivity.class);
                    }
                    else if("60004".equals(task.getGender())){
                        intent = new Intent(this, PlazaSendActivity.class);
                    }else if("60018".equals(task.getGender())){
                        intent = new Intent(this,AllMallMainActivity.class);
                    }else if("60026".equals(task.getGender())){
                        intent = new Intent(this,MyWallet.class);
                    }else if("60027".equals(task.getGender())){
                        // Switching the plaza to type 1 also marks it unloaded, so the plaza
                        // content loads again. If it is already type 1, the loaded flag is left
                        // alone.
                        if(PlazaFragment.plazaType != 1){
                            PlazaFragment.plazaType = 1;
                            App.plazaLoaded = false;
                        }
                        gotoPlazaOrFinish();
                    }
                    // intent stays null for "60027", which navigates through gotoPlazaOrFinish
                    // instead.
                    if(null != intent)
                    	startActivityWithAnim(intent);
                }
                else{
                    String url = task.getEmail();
                    // gotoHandler receives any callbacks InnerGotoManager posts while handling the
                    // URL.
                    InnerGotoManager.getInstance().handleUrl(NewMissionDetailActivity.this, gotoHandler, url, "app", false);
                }
            }
        }
    }

    private void bindTaskInfo() {
        setCenterText(task.getNickname());
        bindInfo();
    }
    
    private void initExtras() {
    }

    private void bindInfo() {
        // Non-normal tasks show getEndTime(). Normal tasks show getReason(), and the progress row
        // appears only when getRemark() is non-empty.
        if(!isNormal){
            infoText.setText(task.getEndTime());
        }else{
            infoText.setText(task.getReason());
            if(StringUtils.isEmpty(task.getRemark())){
                hideViewById(R.id.progress_layout);
            }else{
                showView(findViewById(R.id.progress_layout));
                missionPlanText.setText(task.getRemark());
            }
        }
    }

    final void refreshAll(){
        if(isNormal){
            // taskId is derived again because onItemLoaded or onItemUpdated may have swapped in a
            // new task object.
            taskId = task.getGender();
        }else{
            taskId = task.getStartTime();
        }
        if(!isNormal){
            // The detail text is a title string followed by HTML from getBirthday() for non-normal
            // tasks or getSign() for normal ones.
            setHtmlText(missionDetailText, getString(R.string.string_mission_detail_title)+task.getBirthday() );
        }else{
            setHtmlText(missionDetailText, getString(R.string.string_mission_detail_title)+task.getSign() );
        }
        // Rebuilds every section from the current task: stars, invite area, reward rows
        // (onPlayStop), the action button and its claim flag (onLoadError), then the info text.
        bindStars();
        bindInviteLayout();
        onPlayStop();
        onLoadError();
        bindInfo();
    }

    private void setHtmlText(TextView desc, String str) {
        // Text set to the colour 'white' in the HTML is changed to the grey #535353 before
        // parsing.
        if(!TextUtils.isEmpty(str) && str.contains("'white'")){
            str = str.replace("'white'","'#535353'");
        }
		
		Spanned sp = Html.fromHtml(str, imageGetter, null);
		desc.setText(sp);

		// LinkMovementMethod makes the links clickable and keeps the TextView text spannable,
		// which the instanceof check below relies on.
		desc.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = desc.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp1 = (Spannable) desc.getText();
			URLSpan[] urls = sp1.getSpans(0, end, URLSpan.class);
			ImageSpan[] imags = sp1.getSpans(0, end, ImageSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// After clearing, only link and image spans are copied back, so any other styling
			// spans that Html.fromHtml created are dropped.
			style.clearSpans();// should clear old spans
			for (URLSpan url : urls) {
                // Each link becomes a MissionUrlSpan over the same range, so link taps go through
                // this activity.
                MissionUrlSpan myURLSpan = new MissionUrlSpan(this, url.getURL());
				style.setSpan(myURLSpan, sp1.getSpanStart(url), sp1.getSpanEnd(url),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			for (ImageSpan image : imags) {
				style.setSpan(image, sp1.getSpanStart(image), sp1.getSpanEnd(image),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			desc.setMaxWidth(getResources().getDimensionPixelSize(R.dimen.plaza_item_nick_width));
			desc.setText(style);
		}
	}

    public void onLoadError() {
        if(!isNormal){
            // Status code 1 makes the task claimable for non-normal tasks. The button text, text
            // colour and background come from the task's status getters.
            if(task.getStatusCode() == 1){
                canComplete = true;
            }
            if(task.getStatusCode() == 3){
                
            }else{
                if(task.isSilentPeriod() && task.getStatusCode()==2){
                    
                }
            }
            actionButton.setText(task.getStatusText());
            actionButton.setTextColor(Color.parseColor(task.getStatusColorHex()));
            actionButton.setBackgroundResource(task.getStatusColor());
            // A non-empty task.title overrides the status text on the button.
            if(!TextUtils.isEmpty(task.title)){
                actionButton.setText(task.title);
            }
        }else{
            // For normal tasks the claim state comes from getRegion() parsed as an int, where 1
            // means claimable. The button styling uses the action-text getters.
            if(task.parseIntValue(task.getRegion()) == 1){
                canComplete = true;
            }
            String gen = task.getGender().toString().trim();
            if(task.parseIntValue(task.getRegion()) == 3 || task.parseIntValue(task.getRegion()) == 2){
                if("60014".equals(gen) || "60015".equals(gen) || "60016".equals(gen) || "60017".equals(gen) || "60019".equals(gen) || "60021".equals(gen) ){
                    
                }else{
                    
                }
            }
            actionButton.setText(task.getActionText());
            actionButton.setTextColor(Color.parseColor(task.getTextColorHex()));
            actionButton.setBackgroundResource(task.getBgColor());
            if(!TextUtils.isEmpty(task.title)){
                actionButton.setText(task.title);
            }
        }
    }

    @Override
    public void onDone() {
		hideLoading();
	}
    
	public void onPlayStop() {
        // Each reward row is made visible only when its value is positive; otherwise its
        // visibility stays as the layout set it. For example, getPhone() of "20" shows the glamour
        // row with 20 formatted into string_reward_glamour.
        if(task.isPositiveNumber(task.getPhone())){
            findViewById(R.id.reward_glamour_layout).setVisibility(View.VISIBLE);
            String str = String.format(getString(R.string.string_reward_glamour), task.getPhone());
            rewardGlamourText.setText(str);
        }
        if(task.isPositiveNumber(task.getImageUrl())){
            findViewById(R.id.reward_gold_layout).setVisibility(View.VISIBLE);
            String str = String.format(getString(R.string.string_reward_gold), task.getImageUrl());
            rewardGoldText.setText(str);
        }
        if(task.isPositiveNumber(task.getIconUrl())){
            findViewById(R.id.reward_yinbi_layout).setVisibility(View.VISIBLE);
            String str = String.format(getString(R.string.string_reward_yinbi), task.getIconUrl());
            rewardYinbiText.setText(str);
        }
        if(task.isPositiveNumber(task.getRewardPoint())){
            findViewById(R.id.reward_integration_layout).setVisibility(View.VISIBLE);
            String str = String.format(getString(R.string.string_reward_point), task.getRewardPoint());
            rewardIntegrationText.setText(str);
        }
        if(task.isPositiveNumber(task.getAddress())){
            findViewById(R.id.reward_exp_layout).setVisibility(View.VISIBLE);
            String str = String.format(getString(R.string.string_reward_exp), task.getAddress());
            rewardExpText.setText(str);
        }
	}
	private void bindStars() {
        // Clearing first stops repeated refreshes from adding more stars.
        starLayout.removeAllViews();
        int w = task.getScore();
        // Five stars are always drawn, and the first getScore() of them are filled. A score of 3
        // gives three filled and two empty, a score of 5 or more fills all five, and 0 or less
        // leaves all five empty.
        for (int i = 0; i < 5; i++) {
            if(w>0){
                ImageView iv = new ImageView(this);
                iv.setPadding(5, 0, 5, 0);
                iv.setImageResource(R.drawable.task_star_on);
                starLayout.addView(iv);
                w--;
            }else{
                ImageView iv = new ImageView(this);
                iv.setPadding(5, 0, 5, 0);
                iv.setImageResource(R.drawable.task_star_empty);
                starLayout.addView(iv);
            }
        }
    }
    
    private void bindInviteLayout() {
        // A non-empty member list swaps the star and level area for the invite area and invite
        // button. An empty or null list only hides the invite area and leaves the rest as it was.
        if(null!=task.getMembers() && task.getMembers().size()>0){
            findViewById(R.id.invite_layout).setVisibility(View.VISIBLE);
            starLayout.setVisibility(View.GONE);
            findViewById(R.id.mission_level).setVisibility(View.GONE);
            findViewById(R.id.liji_invite_btn).setVisibility(View.VISIBLE);
        }else{
            findViewById(R.id.invite_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        super.onError();
        refreshHandler.sendEmptyMessage(codeOneB);
    }

    @Override
    public void onItemLoaded(RoomTask task, int resultCode) {
        super.onItemLoaded(task, resultCode);
        // Only result code 200 replaces the task; UI work is left to refreshHandler via message 0,
        // and failures send message 1.
        if(resultCode == 200){
            this.task = task;
            refreshHandler.sendEmptyMessage(codeZero);
        }else{
            refreshHandler.sendEmptyMessage(codeOneB);
        }
    }

    @Override
    public void onItemUpdated(RoomTask task, int resultCode) {
        super.onItemUpdated(task, resultCode);
        if(resultCode == 200){
            this.task = task;
            refreshHandler.sendEmptyMessage(codeZero);
        }else{
            refreshHandler.sendEmptyMessage(codeOneB);
        }
    }
    
    @Override
    public void onListAppended(ArrayList lists, int resultCode) {
    }
    
    @Override
    public void onListRefreshed(ArrayList lists, int resultCode) {
    }
    
    @Override
    public void onTaskGroupLoaded(PlayerAttributes current,
                                  PlayerAttributes next,
                                  PlayerAttributes remaining,
                                  PlayerAttributes goal,
                                  int resultCode) {

    }
    
    @Override
    public void onRequestInviteCode(RequestInfo ri) {
		super.onRequestInviteCode(ri);
		hideLoading();
		// Stores the new code even when no invite is waiting, so the next sendInvite can use it
		// without another request.
		pendingRequestId = ri.getRequestId();
		pendingRequestType = ri.getRequestType();
		if(awaitingInviteCode) {
			awaitingInviteCode = false;
			sendInvite(inviteTarget,shareViaWeChat);
		}
	}
    
    public void onPrepare() {
        
    }

    public void onReset() {
        // All four extra texts are set to null here, not to the empty strings they start with.
        extraTextA = null;
        extraTextB = null;
        extraTextD = null;
        extraTextC = null;
    }

    @Override
	public void onShareSuccess() {
		super.onShareSuccess();
		refreshHandler.sendEmptyMessage(codeTwoB);
	}
    
    final void shareWeiboContent() {
    	// Opens the share dialog with empty ShareParams, the current taskId and the image URL from
    	// string_weibo_share_meach_img_url.
    	super.showShareDialog(ShareUtils.getShareChannels(this), new ShareParams(), true, true, taskId,
    			getString(R.string.string_weibo_share_meach_img_url));
    }
    
    @Override
    protected void onContactPicked(String contact, String phoneNumber) {
    	// An empty number is ignored; otherwise it is kept in inviteTarget so the invite can be
    	// retried after an invite code arrives.
    	if(!TextUtils.isEmpty(phoneNumber)) {
    		inviteTarget = phoneNumber;
        	sendInvite(inviteTarget,false);
    	}
    }
    
    private boolean hasInviteCode() {
    	return !TextUtils.isEmpty(pendingRequestId)&&!TextUtils.isEmpty(pendingRequestType);
    }
    
    void sendInvite(String phoneNumber,boolean b) {
    	// Without a code the invite is deferred: the channel is recorded, a toast is shown and a
    	// code is requested, and onRequestInviteCode calls back here when it arrives.
    	if(!hasInviteCode()) {
			awaitingInviteCode = true;
			if(b) {
				shareViaWeChat = true;
			}
			else shareViaWeChat = false;
			ToastUtil.getInstance().showCenterToast(getString(R.string.string_requesting_invite_code));
			requestInviteCode();
		}
		else {
			String textInfo;
			// The formatted text with the code is used only when App.serverInviteText is empty.
			if(TextUtils.isEmpty(App.serverInviteText)) {
				// The invite code id and type fill the two placeholders of string_invite_message.
				textInfo = String.format(getString(R.string.string_invite_message), pendingRequestId,pendingRequestType);
			} else {
				textInfo = App.serverInviteText;
			}
			/*
			 * Here begin to invite.
			 */
			if(!b)
				PhoneUtil.sendSms(this, phoneNumber, textInfo);
			else
				WeChatShare.shareToWeChat(this, textInfo, inviteImageUrl);
			// The code is cleared after each send, so every later invite requests a fresh one.
			pendingRequestId = "";
			pendingRequestType = "";
		}
    }

    @Override
    public void onWeiboShareCallback() {
        super.onWeiboShareCallback();
        LogUtil.trace("Weibo--回调到了没，擦！");
        // Clears the global sharing flag and sends message 2 to refreshHandler, as onShareSuccess
        // also does.
        App.isSharing = false;
        refreshHandler.sendEmptyMessage(codeTwoB);
    }
}
