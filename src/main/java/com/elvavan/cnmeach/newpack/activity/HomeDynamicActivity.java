/*
 * Lists the props of one prop group, chosen by the "type" extra, and opens the buy screen for a
 * tapped item. onCreate calls onLoadError, which sets the title, binds the adapter to the shared
 * items list and registers dataReceiver through onRegisterListeners. onPlayStop then broadcasts a
 * request for all prop groups. The result broadcast replaces items with the filtered props and
 * hides the loading indicator.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.BroadcastActions;
import net.dalrira.Prop;
import net.dalrira.PropGroup;

/**
 * type 0 为动态列表，其它为泡泡
 */
public class HomeDynamicActivity extends TitleBarActivity implements AdapterView.OnItemClickListener{
    /**
     * Shared with the adapter and always replaced as a whole, so a click position indexes the same
     * list the adapter shows.
     */
    List items = new ArrayList();
    com.elvavan.cnmeach.adapter.DynamicListAdapter adapter;
    private ListView listView;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, this.getClass().getSimpleName());

        setContentLayout(R.layout.home_dynamic_layout);
        setLeftImageMode(false);

        onLoadError();
        onPlayStop();
    }

    private void onLoadError() {
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            setCenterTextRes(R.string.string_home_dynamics);
        } else {
            setCenterTextRes(R.string.string_voice_pp);
        }
        listView = (ListView) findViewById(R.id.listview);
        adapter = new com.elvavan.cnmeach.adapter.DynamicListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The receiver is registered before onPlayStop sends the request, so the reply cannot
        // arrive unheard.
        onRegisterListeners();
    }

    private void onPlayStop() {
        if (App.checkNetAndLogin()) {
            showLoading();
            sendBroadcast(new Intent(BroadcastActions.ACTION_REQUEST_PROP_GROUPS));
        }
    }

    /**
     * Type 0 keeps the items of groups titled "HOMEPAGE", and any other type keeps those titled
     * "BUBBLE". For example, groups of 3 HOMEPAGE and 2 BUBBLE props give 3 items for type 0 and 2
     * otherwise. Groups with the same title are concatenated.
     */
    List filterItems(List items) {
        List result = new ArrayList();
        for(Object obj : items){
            PropGroup group = (PropGroup)obj;
            if(type==0){
                if(group.getTitle().equals("HOMEPAGE")){
                    result.addAll(group.getItems());
                }
                continue;
            }
            if(group.getTitle().equals("BUBBLE")){
                result.addAll(group.getItems());
            }

        }
        return result;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The position indexes items directly, which assumes the list has no header rows.
        Prop w = (Prop) items.get(i);
        Intent intent = new Intent(this, PropsBuyPropActivity.class);
        intent.putExtra("prop", w);
        startActivityWithAnim(intent);
    }

    private BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BroadcastActions.ACTION_PROP_GROUPS_RESULT.equals(action)) {
                items.clear();
                items.addAll(filterItems((List)intent.getSerializableExtra("payload")));
                adapter.notifyDataSetChanged();
                hideLoading();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver was never registered, so the failure is caught
        // and logged.
        try {
            unregisterReceiver(dataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        IntentFilter fileter = new IntentFilter(BroadcastActions.ACTION_PROP_GROUPS_RESULT);
        registerReceiver(dataReceiver, fileter);
    }
}
