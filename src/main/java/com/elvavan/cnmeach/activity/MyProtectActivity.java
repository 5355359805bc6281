/*
 * Shows two pages of protect relationships in a ViewPager: page 0 lists the people protecting the
 * shown user, and page 1 lists the people that user protects. Both pages come from the same item
 * layout, and each gets its own list, adapter and set of summary views. onCreate picks the
 * starting tab from an intent extra and the user's protect info. onResume reloads both lists
 * through background tasks that hold a reference to the activity. A broadcast receiver is
 * registered in onCreate and removed in finish, and the two adapters are released in onDestroy.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ProtectorListAdapter;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.List;

public class MyProtectActivity extends BaseActivity implements OnClickListener {

    private TextView                   titleView;

    RelativeLayout                     protectMeLayout;
    RelativeLayout                     mineProtectLayout;
    
    private TextView                   protectMeText;
	private TextView                   mineProtectText;
    private ImageView                  protectMeBottomLine;
    private ImageView                  mineProtectBottomLine;

    private ViewPager                  viewPager;
    private ViewPagerAdapter           pagerAdapter;

    /**
     * The protect/mine field pairs below share view ids; each pair is looked up in its own
     * inflated page, so the ids never clash.
     */
    TextView                           protectSumDays;
    TextView                           mineSumDays;
    
    TextView                           protectCurRank;
    TextView                           mineCurRank;
    
    TextView                           protectFirstDayDistance;
    TextView                           mineFirstDayDistance;
    
    FrameLayout                        protectBottomLayout;
    FrameLayout                        mineBottomLayout;
    
    LinearLayout                       protectNoticeLayout;
    LinearLayout                       mineNoticeLayout;
    
    private TextView					 protectMessageText;
    private TextView					 mineMessageText;
    
    private ListView                   protectListView;
    private ListView                   mineListView;
    
    ProtectorListAdapter               protectAdapter;
    ProtectorListAdapter               mineAdapter;
    
    /**
     * Holds the pages in order: index 0 is the protect page and index 1 is the mine page. Every
     * setCurrentItem call and tab colour in this class depends on that order.
     */
    private List                       pageViews        = new ArrayList();
    /**
     * These lists are passed to the two adapters when they are built: protectList to the page-0
     * adapter and mineList to the page-1 adapter.
     */
    ArrayList                          protectList      = new ArrayList();
    ArrayList                          mineList 		= new ArrayList();

    private String                     currentUserId;
    private UserInfo2                  userInfo;

    private ImageButton                backButton;
    private ImageButton                editButton;
    
    /**
     * Filled from the "isShowProtectOther" intent extra in initViews; it is false when the extra
     * is absent.
     */
    private boolean					isShowProtectOther = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(MyProtectActivity.this, "MyProtectActivity");
        setContentLayout(R.layout.my_protect_layout);
        // initViews assigns userInfo and every view field, so it has to run before the listeners,
        // the receivers and the tab selection below use them.
        initViews();
        setSwipeEnabled(false);
        setClickListeners();
        registerReceivers();
        
        // Tab choice: the extra forces page 1. Otherwise page 1 is chosen only when the user
        // protects others and has no protector. For example, protectingOthers=true and
        // hasProtector=false gives page 1, while protectingOthers=true and hasProtector=true gives
        // page 0.
        if(isShowProtectOther){
			viewPager.setCurrentItem(1);
			mineProtectText.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
			mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
			protectMeText.setTextColor(this.getResources().getColor(R.color.new_tab_unchecked));
			protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
        }else{
        	if(userInfo.getProtectInfo().isProtectingOthers()){
        		if(!userInfo.getProtectInfo().hasProtector()){
        			viewPager.setCurrentItem(1);
        			mineProtectText.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
        			mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
        			protectMeText.setTextColor(this.getResources().getColor(R.color.new_tab_unchecked));
        			protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
        		}else{
        			viewPager.setCurrentItem(0);
        			protectMeText.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
        			protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
        			mineProtectText.setTextColor(this.getResources().getColor(R.color.new_tab_unchecked));
        			mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
        		}
        	}else{
        		viewPager.setCurrentItem(0);
        		protectMeText.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
    			protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
    			mineProtectText.setTextColor(this.getResources().getColor(R.color.new_tab_unchecked));
    			mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
        	}
        }
    }

    @Override
    protected void onResume() {
        // A new page-change listener is attached on every resume and replaces the previous one.
        viewPager.setOnPageChangeListener(new ProtectPageChangeListener2(this));
        // The protect list is requested only for a non-blank user id. The mine list is always
        // requested, subject to the login check inside its loader.
        if (!StringUtils.isBlank(currentUserId)) {
            loadProtectList(currentUserId);
        }
        loadMineProtectList();
        super.onResume();
    }

    @Override
    public void finish() {
        // Unregisters the receivers added in onCreate and removes the activity from the App stack
        // before the normal finish.
        unregisterReceivers();
        App.removeActivity(this);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The adapters exist only once the page builders have run, hence the null checks.
        if (protectAdapter != null) {
            protectAdapter.release();
        }
        if (mineAdapter != null) {
            mineAdapter.release();
        }
        super.onDestroy();
    }

    private void initViews() {
        // Precondition: the intent must carry a UserInfo2 under "u", because its jid is read on
        // the next line.
        userInfo = (UserInfo2) getIntent().getSerializableExtra("u");
        isShowProtectOther = getIntent().getBooleanExtra("isShowProtectOther", false);
        currentUserId = userInfo.getJid();
        backButton = (ImageButton) findViewById(R.id.view_back);
        editButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
        titleView = (TextView) findViewById(R.id.title);
        setTextIfNotEmpty(titleView, getString(R.string.string_my_protect));
        showView(editButton);
        // The title bar's edit button is reused as an info button; onClick opens the introduction
        // URL from it.
        editButton.setImageResource(R.drawable.info_white_title);
        
        protectMeLayout = (RelativeLayout) findViewById(R.id.protect_me_btn);
        protectMeText = (TextView) findViewById(R.id.protect_me_text);
		protectMeBottomLine = (ImageView) findViewById(R.id.protect_me_bottom_line);
		
		mineProtectLayout = (RelativeLayout) findViewById(R.id.mine_protect_btn);
		mineProtectText = (TextView) findViewById(R.id.mine_protect_text);
		mineProtectBottomLine = (ImageView) findViewById(R.id.mine_protect_bottom_line);
		
        viewPager = (ViewPager) findViewById(R.id.vPager);
        // The add order fixes the page indices that the tab logic relies on.
        pageViews.add(createProtectPage());
        pageViews.add(createMineProtectPage());
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
    }

    private View createProtectPage() {
        // Inflated with no parent. Each page's findViewById calls then search only this page's
        // views, which keeps the two copies of the same ids apart.
        View view = App.layoutInflater.inflate(R.layout.my_protect_item, null);
        protectListView = (ListView) view.findViewById(R.id.listview);
        // The last argument is false here and true for the mine page; beyond that, the adapters
        // for both pages are built the same way and use the session jid.
        protectAdapter = new ProtectorListAdapter (this, protectList, App.Session.getJid(), false);
        protectListView.setAdapter(protectAdapter);
        
        protectSumDays = (TextView) view.findViewById(R.id.sum_days);
        protectCurRank = (TextView) view.findViewById(R.id.cur_rank);
        protectFirstDayDistance = (TextView) view.findViewById(R.id.distance_first_day);
        protectBottomLayout = (FrameLayout) view.findViewById(R.id.buttom_layout);
        protectNoticeLayout = (LinearLayout) view.findViewById(R.id.no_protect_notice);
        protectMessageText = (TextView) view.findViewById(R.id.message_text);
        setTextIfNotEmpty(protectMessageText, getString(R.string.string_no_people_protect_me_and_mine_no_protect_other));
        return view;
    }
    
    private View createMineProtectPage() {
        View view = App.layoutInflater.inflate(R.layout.my_protect_item, null);
        mineListView = (ListView) view.findViewById(R.id.listview);
        mineAdapter = new ProtectorListAdapter (this, mineList, App.Session.getJid(), true);
        mineListView.setAdapter(mineAdapter);
        
        mineSumDays = (TextView) view.findViewById(R.id.sum_days);
        mineCurRank = (TextView) view.findViewById(R.id.cur_rank);
        mineFirstDayDistance = (TextView) view.findViewById(R.id.distance_first_day);
        mineBottomLayout = (FrameLayout) view.findViewById(R.id.buttom_layout);
        mineNoticeLayout = (LinearLayout) view.findViewById(R.id.no_protect_notice);
        mineMessageText = (TextView) view.findViewById(R.id.message_text);
        setTextIfNotEmpty(mineMessageText, getString(R.string.string_cur_not_protect_other_people));
        return view;
    }

    private void loadProtectList(String userId) {
        // Nothing is loaded unless logged in. The loading indicator is shown before the task
        // starts, and the task gets this activity and the user id. Its execute argument is a
        // single empty string.
        if (App.checkLogin()) {
            showLoading();
            new ProtectJidTask(MyProtectActivity.this, userId).execute(new String[] { "" });
        }
    }
    
    private void loadMineProtectList() {
        if (App.checkLogin()) {
            showLoading();
            new ProtectRequestTask(MyProtectActivity.this).execute(new String[] { "" });
        }
    }

    private void setClickListeners() {
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        
        protectMeLayout.setOnClickListener(this);
        mineProtectLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicking a tab recolours both tabs, switches the pager and reloads only that tab's list.
        // Page changes made by swiping go to the page-change listener instead.
        switch (v.getId()) {
        case R.id.view_back:
            finish();
            break;
        case R.id.btn_edit_or_save:
        	openUrl(getString(R.string.string_protect_introduction_url));
            break;
        case R.id.protect_me_btn:
        	protectMeText.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
            protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
            
            mineProtectText.setTextColor(this.getResources().getColor(R.color.new_tab_unchecked));
            mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
            viewPager.setCurrentItem(0);
            loadProtectList(currentUserId);
            break;
            
        case R.id.mine_protect_btn:
        	mineProtectText.setTextColor(this.getResources().getColor(R.color.new_tab_checked));
            mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
            
            protectMeText.setTextColor(this.getResources().getColor(R.color.new_tab_unchecked));
            protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
           
            viewPager.setCurrentItem(1);
            loadMineProtectList();
            break;
            
        default:
            break;
        }
    }

    private void openUrl(String url) {
        WebViewLauncher.getInstance().openUrl(this, url);
    }


    /**
     * Built when the activity object is constructed, passing this activity, so the field exists
     * before registerReceivers runs in onCreate.
     */
    private BroadcastReceiver protectReceiver = new ProtectReceiver3(this);

    /**
     * Listens for exactly two actions: the protector-list result and the my-protect-user-list
     * result.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.notifyRequestProtectorListResult);
        filter.addAction(NotifyActions.notifyGetMyProtectUserListResult);
        registerReceiver(protectReceiver, filter);
    }

    protected void unregisterReceivers() {
        super.unregisterReceivers();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; the catch keeps that, or any other failure, from breaking finish.
        try {
            unregisterReceiver(protectReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
