/*
 * Shows the game center menu with three entries: a pet game, a card game, and a points lottery
 * opened as a web page. initView, called from onCreate, finds the badge image and makes this
 * activity the click listener for the three rows. onResume then shows or hides the badge from a
 * stored preference on every resume, so the badge reflects changes made while the screen was away.
 * onClick sends each row to its own activity with the transition animation.
 */
package com.elvavan.cnmeach.branch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChooiceCardActivity;
import com.elvavan.cnmeach.activity.CutePetActivity;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;

import net.dalrira.ApiResult;
import net.dalrira.AppConfig;

public class GameCenterActivity extends TitleBarActivity {
    private ImageView newGameNoticeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView((View) null);
        setSwipeEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerActionReceiver();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        App.pushActivity(this, getClass().getSimpleName());
        setTitleBarMode(Side.NON);
        setContentLayout(R.layout.my_game_center);
        setCenterTextRes(R.string.txt_game_center);
        setRightVisible(false);
        setLeftVisible(true);
        setLeftImageClickListener(this);

        // Must run before onResume reads newGameNoticeView; calling initView from onCreate
        // guarantees this order.
        onLoadError();
        onPlayStop();
    }

    private void onLoadError() {
        newGameNoticeView = (ImageView) findViewById(R.id.iv_newgame_notice);
    }

    private void onPlayStop() {
        setClickById(R.id.chooice_card_layout, this);
        setClickById(R.id.jifen_layout, this);
        setClickById(R.id.cute_pet_layout, this);
    }

    // Shows the new-game badge until the game center entry has been clicked.
    private void registerActionReceiver() {
        // A missing key counts as not clicked, so the badge is visible the first time.
        if (App.preferences.getBoolean("isclickgame", false)) {
            newGameNoticeView.setVisibility(View.GONE);
        } else {
            newGameNoticeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Passed on first so the base class still receives every click, including the left
        // title-bar image registered in initView.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.cute_pet_layout:
                Intent petIntent = new Intent();
                petIntent.setClass(this, CutePetActivity.class);
                startActivityWithAnim(petIntent);
                break;
            case R.id.chooice_card_layout:
                Intent crtIntent = new Intent();
                crtIntent.setClass(this, ChooiceCardActivity.class);
                startActivityWithAnim(crtIntent);
                break;
            case R.id.jifen_layout:
                // WebViewActivity gets an ApiResult under "config": setTitle receives the lottery
                // label, and the error-message field carries AppConfig.lotteryUrl as the address.
                ApiResult config = new ApiResult();
                config.setTitle(getString(R.string.string_jifen_choujiang));
                config.setErrorMessage(AppConfig.lotteryUrl);
                Intent jiFenIntent = new Intent();
                jiFenIntent.setClass(this, WebViewActivity.class);
                jiFenIntent.putExtra("config", config);
                startActivityWithAnim(jiFenIntent);
                break;
        }
    }
}
