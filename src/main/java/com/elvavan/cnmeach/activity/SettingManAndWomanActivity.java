/*
 * Lets the user pick a groomsman and a bridesmaid on two pages of a ViewPager. Each page is a list
 * with its own AudioSelectAdapter, and a load task fills it on every resume and on onStartLoad.
 * Pages change only through the two tab headers, and each header click recolors both headers so
 * the current one looks checked. Both adapters post to one shared handler, while list item clicks
 * go to separate male and female listeners. The save button returns manSelection and
 * womanSelection to the caller with result code 4, and a broadcast receiver for favorite-list and
 * search events lives from onCreate until onDestroy or releaseActivity.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ViewPagerAdapter;
import com.elvavan.cnmeach.branch.xianghu.XianghuManager;
import com.elvavan.cnmeach.newpack.adapter.AudioSelectAdapter;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.List;

public class SettingManAndWomanActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout protectMeBtn;

    private TextView protectMeText;
    private TextView mineProtectText;
    
    private ImageView protectMeBottomLine;
    private ImageView mineProtectBottomLine;
    
    RelativeLayout mineProtectBtn;
    
    private ViewPager pager;//页卡内容
    
    private ViewPagerAdapter pagerAdapter;
    
    /**
     * Holds the two page views in tab order, groomsman list at index 0 and bridesmaid list at
     * index 1; the ViewPagerAdapter is built from this list in initViews.
     */
    private List pageViews = new ArrayList();
    
    private int pageIndex = 0;// 0:选择伴郎 1：选择伴娘
    
    ListView protectMeList;
    ListView mineProtectList;
    
    AudioSelectAdapter protectMeAdapter;
    AudioSelectAdapter mineProtectAdapter;
    
    int protectMeSelected = 0;
    int mineSelected = 0;

    private ImageButton editOrSaveBtn;

    private View protectMeFooter;
    
    private Button protectMeMoreBtn;

    RelativeLayout protectMeMoreLayout;

    private View mineProtectFooter;

    private Button mineProtectMoreBtn;

    RelativeLayout mineProtectMoreLayout;

    LinearLayout protectMeNoNotice;
    
    LinearLayout mineProtectNoNotice;

    int protectMeState = 0;
    int mineState = 0;

    ArrayList protectMeItems = new ArrayList<>();
    ArrayList mineItems = new ArrayList<>();

    /**
     * These stay null until something assigns them, and saveAndFinish sends them back exactly as
     * they are, null included.
     */
    UserInfo2 manSelection;
    UserInfo2 womanSelection;

    /**
     * Read from the "otherJid" intent extra in onCreate; getStringExtra gives null when the
     * launching intent has no such extra.
     */
    String targetJid;


    /**
     * One handler instance is passed to both AudioSelectAdapters, so messages from either page
     * arrive at the same place.
     */
    private Handler handler = new SettingManAndWomanResultHandler(this);
    private AdapterView.OnItemClickListener protectMeItemClickListener = new SettingManAndWomanMaleItemClickListener(this);
    private AdapterView.OnItemClickListener mineItemClickListener = new SettingManAndWomanFemaleItemClickListener(this);


    
    private BroadcastReceiver settingReceiver = new SettingReceiver(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "SettingManAndWomanActivity");
        setContentLayout(R.layout.my_protect_layout);
        targetJid = getIntent().getStringExtra("otherJid");
        // initViews must run before initTitleBar and onRegisterListeners, because both use
        // editOrSaveBtn and the tab header views that only initViews looks up.
        initViews();
        initTitleBar();
        onRegisterListeners();

        // Registered here rather than in onResume, so the receiver also stays active while the
        // activity is paused.
        registerSettingReceiver();
        syncIfLoggedIn();
    }

    @Override
    protected void onResume() {
    	// A new page listener replaces the previous one on each resume, and both lists are then
    	// reloaded, so every return to this screen refetches their contents.
    	pager.setOnPageChangeListener(new SettingManAndWomanPageListener(this));
    	refreshProtectMe();
    	refreshMineProtect();
    	
        super.onResume();
    }




    private void initViews() {
        editOrSaveBtn = (ImageButton) findViewById(R.id.btn_edit_or_save);

        protectMeBtn = (RelativeLayout) findViewById(R.id.protect_me_btn);
        protectMeText = (TextView) findViewById(R.id.protect_me_text);
        setTextIfNotEmpty(protectMeText,getString(R.string.string_wedding_man));
        protectMeBottomLine = (ImageView) findViewById(R.id.protect_me_bottom_line);
        
        mineProtectBtn = (RelativeLayout) findViewById(R.id.mine_protect_btn);
        mineProtectText = (TextView) findViewById(R.id.mine_protect_text);
        setTextIfNotEmpty(mineProtectText,getString(R.string.string_wedding_woman));
        mineProtectBottomLine = (ImageView) findViewById(R.id.mine_protect_bottom_line);
        

        pager = (ViewPager) findViewById(R.id.vPager); 
        pageViews.add(createProtectMeView());
        pageViews.add(createMineProtectView());
        pagerAdapter = new ViewPagerAdapter(pageViews); 
        pager.setAdapter(pagerAdapter); 
        // With swiping turned off, the pager moves only when onClick calls setCurrentItem for a
        // header tap.
        setSwipeEnabled(false);
    }
    
    private View createProtectMeView(){
    	// Both pages inflate the same layout; they differ only in which fields receive the list,
    	// the notice and the footer, and in the item click listener used.
    	View view = App.layoutInflater.inflate(R.layout.send_invitation_item_view, null);
		protectMeList = (ListView) view.findViewById(R.id.listview);
		protectMeNoNotice = (LinearLayout) view.findViewById(R.id.no_protect_notice);
		// The footer is added before setAdapter, because ListView on older platform releases
		// refuses addFooterView once an adapter is set.
		protectMeList.addFooterView(createProtectMeFooter());
		protectMeAdapter = new AudioSelectAdapter(this, handler);
		protectMeAdapter.setPageName("SettingManAndWomanActivity");
		protectMeList.setAdapter(protectMeAdapter);
		protectMeList.setOnItemClickListener(protectMeItemClickListener);
		// Lets focusable widgets inside each row take focus instead of the whole row.
		protectMeList.setItemsCanFocus(true);
		return view;
    } 
    
    private View createMineProtectView(){
    	View view = App.layoutInflater.inflate(R.layout.send_invitation_item_view, null);
    	mineProtectList = (ListView) view.findViewById(R.id.listview);
    	mineProtectNoNotice = (LinearLayout) view.findViewById(R.id.no_protect_notice);
    	mineProtectList.addFooterView(createMineProtectFooter());
    	mineProtectAdapter = new AudioSelectAdapter(this, handler);
    	mineProtectAdapter.setPageName("SettingManAndWomanActivity");
    	mineProtectList.setAdapter(mineProtectAdapter);
    	mineProtectList.setOnItemClickListener(mineItemClickListener);
    	mineProtectList.setItemsCanFocus(true);
    	return view;
    }

    private View createProtectMeFooter() {
        protectMeFooter = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
        protectMeMoreBtn = (Button) protectMeFooter.findViewById(R.id.get_more_btn);
        protectMeMoreLayout = (RelativeLayout) protectMeFooter.findViewById(R.id.more_layout);
        // The "more" area starts hidden, but the footer view itself stays attached to the list.
        protectMeMoreLayout.setVisibility(View.GONE);
        // The groomsman footer gets the Next click listener, while the bridesmaid footer gets the
        // Prev one.
        protectMeMoreBtn.setOnClickListener(new SettingManAndWomanNextClickListener(this));
        return protectMeFooter;
    }
    
    private View createMineProtectFooter() {
        mineProtectFooter = LayoutInflater.from(this).inflate(R.layout.settings_button_morebg_layout, null);
        mineProtectMoreBtn = (Button) mineProtectFooter.findViewById(R.id.get_more_btn);
        mineProtectMoreLayout = (RelativeLayout) mineProtectFooter.findViewById(R.id.more_layout);
        mineProtectMoreLayout.setVisibility(View.GONE);
        mineProtectMoreBtn.setOnClickListener(new SettingManAndWomanPrevClickListener(this));
        return mineProtectFooter;
    }




    private void initTitleBar() {
        setBackgroundRes(editOrSaveBtn, R.drawable.toolbar_button_defaults);
        showView(editOrSaveBtn);
        setTextById(R.id.title,getString(R.string.string_setting_groomsman_and_bridesmaid));
    }



    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        setClickById(R.id.view_back,this);
        setClick(protectMeBtn,this);
        setClick(mineProtectBtn,this);
        setClick(editOrSaveBtn, this);
    }

    



    final void refreshProtectMe() {
    	SettingManAndWomanMaleLoadTask task = new SettingManAndWomanMaleLoadTask(this);
        // A new task is built on each call and run with a single empty-string argument.
        task.execute(new String[]{""});
    }

    final void refreshMineProtect() {
    	SettingManAndWomanFemaleLoadTask task = new SettingManAndWomanFemaleLoadTask(this);
        task.execute(new String[]{""});
    }



    private void syncIfLoggedIn() {
        // The favorite check is requested only for a logged-in user; otherwise nothing is synced.
        if (App.checkLogin()) {
            XianghuManager.getInstance().requestFavoriteCheck();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.btn_edit_or_save:
                saveAndFinish();
                break;
            case R.id.protect_me_btn:
                // Header 0 gets the checked color for its text and underline, while header 1 gets
                // the unchecked text and line colors; the mine_protect_btn case mirrors this for
                // page 1.
                protectMeText.setTextColor(getResources().getColor(R.color.new_tab_checked));
                protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
                mineProtectText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
                mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
                pager.setCurrentItem(0);
                break;
            case R.id.mine_protect_btn:
                mineProtectText.setTextColor(getResources().getColor(R.color.new_tab_checked));
                mineProtectBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_checked));
                protectMeText.setTextColor(getResources().getColor(R.color.new_tab_unchecked));
                protectMeBottomLine.setBackgroundColor(getResources().getColor(R.color.new_tab_line_unchecked));
                pager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    private void saveAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("man", manSelection);
        intent.putExtra("woman", womanSelection);
        // The caller has to check for result code 4 to read the "man" and "woman" extras.
        setResult(4, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterSettingReceiver();
        // Pairs with App.pushActivity in onCreate.
        App.removeActivity(this);
    }

    @Override
    public void releaseActivity() {
        super.releaseActivity();
        unregisterSettingReceiver();
        App.removeActivity(this);
    }



    private void registerSettingReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotifyActions.getMyFavoriteList);
        intentFilter.addAction(NotifyActions.getSearchEvent);
        registerReceiver(settingReceiver, intentFilter);
    }

    private void unregisterSettingReceiver() {
        try {
            // releaseActivity and onDestroy can both run for the same activity, and the second
            // unregisterReceiver call then throws IllegalArgumentException, which is caught and
            // printed here.
            unregisterReceiver(settingReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        // Repeats what onCreate and onResume do together: the login-gated sync and a reload of
        // both lists.
        syncIfLoggedIn();
        refreshProtectMe();
        refreshMineProtect();
    }

}
