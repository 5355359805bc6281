/*
 * Lists recommended subscriptions delivered by broadcast. onCreate binds the views, registers
 * recommendReceiver for getRecommentSubscribeList, creates recommends and then broadcasts the
 * request, so the receiver is in place before any reply. refreshList wraps recommends in a new
 * SearchResultAdapter, and finish unregisters the receiver.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.SearchResultAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.RecommendSubscribe;

public class SettingRecommendSubcribeActivity extends TitleBarActivity {
    ArrayList recommends = null;
    boolean loaded = false;
    private ImageButton subscribeButton;
    private MyListView recommendList;
    private SearchResultAdapter recommendAdapter = null;
    private RelativeLayout recommendContainer;
    private BroadcastReceiver recommendReceiver;
    private final long timeoutMs = 10000L;
    private AdapterView.OnItemClickListener itemClickListener;
    private String recommendKey = "ckf33";
    private View.OnClickListener buttonClickListener;

    /**
     * The receiver and listeners are built in the constructor, so they already exist when onCreate
     * registers and attaches them.
     */
    public SettingRecommendSubcribeActivity() {
        recommendReceiver = new SettingRecommendSubcribeReceiver(this);
        itemClickListener = new SettingRecommendSubcribeItemClickListener(this);
        buttonClickListener = new SettingRecommendSubcribeClickListener(this);
    }

    /**
     * Forwards its three arguments unchanged to updateRecommend.
     */
    static void access$1100(SettingRecommendSubcribeActivity activity, String s, String s1, String s2) {
        activity.updateRecommend(s, s1, s2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "SettingRecommendSubcribeActivity");
        setContentLayout(R.layout.setting_recommend_subscribe_list);
        onLoadError();
        onPlayStop();
        recommends = new ArrayList();
        registerActionReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes only once loaded is true, and no code in this class sets it, so an earlier
        // start leaves the list as it is.
        if (loaded) {
            if (recommendAdapter != null) {
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    private void onLoadError() {
        setLeftImageMode(false);
        setTitleBarMode(Side.NON);
        setRightVisible(true);
        setCenterTextRes(R.string.setting_subscribe_recommend_notice_list);
        subscribeButton = (ImageButton) this
                .findViewById(R.id.setting_bar_recommend_subscribe_button);
        recommendList = (MyListView) this
                .findViewById(R.id.setting_recommend_listview);
        recommendContainer = (RelativeLayout) this
                .findViewById(R.id.setting_recommend_show);
        recommendList.setCacheColorHint(0);
        recommendList.setOnItemClickListener(itemClickListener);
        subscribeButton.setOnClickListener(buttonClickListener);
        setScrollListener((MyListView) findViewById(R.id.setting_recommend_listview));
    }

    private void onPlayStop() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.getRecommentSubscribeList);
        registerReceiver(recommendReceiver, filter);
    }

    private void registerActionReceiver() {
        // The request is broadcast only for a logged-in user; otherwise no loading indicator
        // appears and the list stays empty.
        if (App.checkLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestRecommentSubscribeList);
            sendBroadcast(intent);
        }

    }

    final void refreshList() {
        // A new adapter is built on every call. With no items the container becomes INVISIBLE,
        // which keeps its layout space instead of collapsing it.
        if (recommends != null && recommends.size() > 0) {
            recommendContainer.setVisibility(View.VISIBLE);
            recommendAdapter = new SearchResultAdapter(recommends, this);
            recommendAdapter.setType("SettingRecommendSubcribeActivity");
            setScrollListener(recommendList);
            recommendList.setAdapter(recommendAdapter);
        } else {
            recommendContainer.setVisibility(View.INVISIBLE);
        }
    }

    void updateRecommend(String name, String jid, String subscribe) {
        // Notifies only when recommends has items. It then relies on refreshList having created
        // recommendAdapter, which is used here without a null check.
        if (recommends != null && recommends.size() > 0) {
            for (int i = 0; i < recommends.size(); i++) {
                if (((RecommendSubscribe) recommends.get(i)).getId()
                        .equals(subscribe)) {
                }
            }
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        // The scroll listener is set again before super.onResume, matching onLoadError.
        setScrollListener((MyListView) findViewById(R.id.setting_recommend_listview));
        super.onResume();
    }

    @Override
    public void finish() {
        // The receiver is unregistered in finish rather than onPause, so it stays active for as
        // long as the activity is open. The try block absorbs the exception raised if it is
        // already unregistered.
        try {
            unregisterReceiver(recommendReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Partial cache release under this activity's tag; onDestroy passes true for the same tag.
        App.fromContext(this).getImageCache().release(false, "SettingRecommendSubcribeActivity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.fromContext(this).getImageCache().release(true, "SettingRecommendSubcribeActivity");
    }

    final void clearRecommends() {
        // Only empties the list; no view is refreshed here.
        if (recommends != null && recommends.size() > 0) {
            recommends.clear();
        }
    }

}
