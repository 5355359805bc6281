/*
 * Lets the user build an advanced search. It shows the sex, age and distance labels of a
 * SearchCondition2, opens a picker screen for each of those three rows, flips two boolean filters
 * in place, and launches the results screen with the condition. The condition object is the shared
 * state: the picker receives it under the "data" extra and returns a replacement the same way,
 * which overwrites the field and refreshes the labels. Setup must run views first, then data, then
 * the label refresh, because the refresh reads both.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.SearchResultActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;
import net.dalrira.SearchCondition2;

public class AdvanceSearchActivity extends TitleBarActivity {
    /**
     * 日志标记.
     */
    private final String logTag = "AdvanceSearchActivity";
    /**
     * 是否开启高级搜索的Switch.
     */
    private ImageView vauthSwitch, onlineSwitch;
    
    /**
     * 显示在列表中相关联View的标题以及内容.
     */
    private TextView sexConditionView, ageConditionView, distanceConditionView;
    
    /**
     * 表达当前高级搜索结构的bean.
     */
    private SearchCondition2 searchCondition;
    
    /**
     * Request code for the picker screen; onActivityResult accepts a result only when it carries
     * this value, so other results leave the condition as it was.
     */
    private final int requestCode = 114;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        // Order matters: updateConditionViews reads the TextViews found by onInitViews and the
        // condition created by onInitData, so calling it any earlier would dereference null.
        onInitViews();
        onInitData();
        
        updateConditionViews();
    }
    
    @Override
    public void finish() {
        super.finish();
    }
    
    @Override
    protected void onInitData() {
        super.onInitData();
        // A fresh condition is created each time the screen is set up; its label getters supply
        // the first text of the three rows.
        searchCondition = new SearchCondition2();
    }
    

    @Override
    public void onInitViews() {
        super.onInitViews();
        
        App.pushActivity(this, "AdvanceSearchActivity");
        setContentLayout(R.layout.advance_search_layout);
        setCenterTextRes(R.string.string_advance_search);
        setTitleBarMode(Side.NON);
        setLeftImageMode(false);
        setRightVisible(true);
        
        vauthSwitch = (ImageView) this.findViewById(R.id.vauth_switch);
        onlineSwitch = (ImageView) this.findViewById(R.id.online_switch);
        
        sexConditionView = (TextView) this.findViewById(R.id.sex_condition);
        ageConditionView = (TextView) this.findViewById(R.id.age_condition);
        distanceConditionView = (TextView) this.findViewById(R.id.distance_condition);
        
        // Listeners are wired from here, so they are attached as soon as the views are found.
        onRegisterListeners();
    }
    
    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        
        findViewById(R.id.select_sex).setOnClickListener(this);
        findViewById(R.id.select_age).setOnClickListener(this);
        findViewById(R.id.select_distance).setOnClickListener(this);
        findViewById(R.id.select_auth).setOnClickListener(this);
        findViewById(R.id.select_online).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The three picker rows share one path and the two switches share another; any other id is
        // left to the superclass handler.
        switch (v.getId()) {
        
        case R.id.select_sex:
        case R.id.select_age:
        case R.id.select_distance:
            openConditionPicker(v.getId());
            break;
        case R.id.select_auth:
        case R.id.select_online:
            toggleSwitch(v.getId());
            break;
        case R.id.search:
            startSearch();
            break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        
        super.onActivityResult(requestCode, resultCode, data);
        
        // Both checks are needed: a cancelled picker or a result for another request keeps the
        // current condition. On success the returned object replaces the field outright rather
        // than being merged.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            searchCondition = (SearchCondition2) data.getSerializableExtra("data");
            
            updateConditionViews();
        }
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 当获取到所有类型的条件时调用此方法更新UI.
     */
    private void updateConditionViews() {
        sexConditionView.setText(searchCondition.getSexLabel());
        ageConditionView.setText(searchCondition.getAgeLabel());
        distanceConditionView.setText(searchCondition.getDistanceLabel());
    }
    
    /**
     * 展开选择界面.
     */
    private void openConditionPicker(int type) {
        // The picker learns which row to edit from the integer "type" extra: sex 1, age 0,
        // distance 2. For example, a tap on the age row sends type 0 together with the current
        // condition.
        final Intent intent = new Intent(this, SetAdvanceSearchConActivity.class);
        switch (type) {
        case R.id.select_sex:
            intent.putExtra("type", 1);
            EventTracker.onEvent(this, "SELECT_GENDER", null, null);
            break;
        case R.id.select_age:
            intent.putExtra("type", 0);
            EventTracker.onEvent(this, "SELECT_AGE", null, null);
            break;
        case R.id.select_distance:
            intent.putExtra("type", 2);
            EventTracker.onEvent(this, "SELECT_DISTANCE", null, null);
            break;
        }
        // The whole current condition goes to the picker, so it can send back a complete
        // replacement.
        intent.putExtra("data", searchCondition);
        startActivityForResultWithAnim(intent, requestCode);
    }
    
    /**
     * 打开或关闭诚信认证或在线这种开关.
     */
    private void toggleSwitch(int type) {
        // Each branch logs its event, then flips one flag of the condition and shows the on or off
        // image that matches the new value.
        switch (type) {
        case R.id.select_auth:
            EventTracker.onEvent(this, "SELECT_AUTH", null, null);
            if (searchCondition.isOnlineOnly()) {
                searchCondition.setOnlineOnly(false);
                vauthSwitch.setImageResource(R.drawable.registration_invitation_off);
            } else {
                searchCondition.setOnlineOnly(true);
                vauthSwitch.setImageResource(R.drawable.registration_invitation_on);
            }
            break;
        case R.id.select_online:
            EventTracker.onEvent(this, "SELECT_ONLINE", null, null);
            if (searchCondition.isVipOnly()) {
                searchCondition.setVipOnly(false);
                onlineSwitch.setImageResource(R.drawable.registration_invitation_off);
            } else {
                searchCondition.setVipOnly(true);
                onlineSwitch.setImageResource(R.drawable.registration_invitation_on);
            }
            break;
        }
    }
    
    /**
     * 点击搜索触发的事件.
     */
    private void startSearch() {
        EventTracker.onEvent(this, "SELECT_SEARCH", null, null);
        final Intent intent = new Intent(this, SearchResultActivity.class);
        // The results screen receives the condition as built so far, including both switch flags,
        // and the same title as this screen.
        intent.putExtra("data", searchCondition);
        intent.putExtra("title", 
                getString(R.string.string_advance_search));
        startActivityWithAnim(intent);
    }
}
