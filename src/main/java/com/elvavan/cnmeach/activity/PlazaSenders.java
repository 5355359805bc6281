/*
 * Shows the senders of one plaza message: onCreate reads the msgId and orgId extras, binds the
 * back button, list and empty-record views, then broadcasts a request carrying both ids and shows
 * a loading indicator the user cannot cancel. A receiver created with this activity is registered
 * for the sender-list-success action. The list fields and the openSenderInfo and formatTime
 * helpers are package-private, so the receiver and adapter classes in this package can reach them.
 * The receiver is unregistered in finish and the adapter is recycled in onDestroy.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.RegionInfo;
import net.dalrira.UserInfo2;

import java.text.SimpleDateFormat;

public class PlazaSenders extends TitleBarActivity {

    /**
     * Built as a field initializer with this activity, so it already exists when
     * registerActionReceiver registers it at the end of onCreate.
     */
    private BroadcastReceiver receiver = new PlazaSendersReceiver(this);
    ListView listView;
    PlazaSendersAdapter senderAdapter;
    RegionInfo sender;
    LinearLayout noRecordView;
    private String messageId;
    private String orgId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "PlazaSenders");
        setContentLayout(R.layout.plaza_sender_list_info);
        hideTitleBar();
        // Both ids must be read before onPlayStop, which copies them into the request; a missing
        // extra gives null.
        messageId = this.getIntent().getStringExtra("msgId");
        orgId = this.getIntent().getStringExtra("orgId");
        // Only binds views, so it has to run before anything touches listView or noRecordView.
        onLoadError();
        setTitleBarMode(Side.NON);
        onPlayStop();
        registerActionReceiver();
    }

    private void onLoadError() {

        setBackView(findViewById(R.id.view_back));
        findViewById(R.id.view_back).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview);
        noRecordView = (LinearLayout) findViewById(R.id.no_appraise_record);
        // The empty-record view starts hidden, so it does not show while the first request is
        // loading.
        noRecordView.setVisibility(View.GONE);

    }


    private void onPlayStop() {

        Intent request = new Intent(NotifyActions.actionRequestPlazaSenderListInfo);
        request.putExtra("msgId", messageId);
        request.putExtra("orgId", orgId);
        sendBroadcast(request);
        showLoading();
        // The user cannot cancel the loading indicator, so the screen stays blocked until code
        // elsewhere hides it.
        setLoadingCancelable(false);
    }

    private void registerActionReceiver() {
        IntentFilter iF = new IntentFilter();
        iF.addAction(NotifyActions.notifyPlazaSenderListSuccess);
        // Only the success action is registered here.
        registerReceiver(receiver, iF);
    }

    @Override
    public void onClick(View view) {
        // The back view is the only view given this listener here, so after the base class handles
        // the click the screen always closes.
        super.onClick(view);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (senderAdapter != null) {
            senderAdapter.recycle();
            senderAdapter = null;
        }
        // Uses the same "PlazaSenders" tag that onCreate passes to pushActivity.
        App.fromContext(this).getImageCache().setTagActive(true, "PlazaSenders");
    }

    @Override
    public void finish() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, and the catch absorbs that if finish runs twice.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    void openSenderInfo(UserInfo2 user) {
        Intent intent = new Intent(this, NewFriendInfo.class);
        intent.putExtra("user", user);
        startActivityWithAnim(intent);

    }

    /**
     * time is in seconds, and multiplying by 1000 gives milliseconds (e.g. 90 becomes 90000 ms).
     * The format has no year and uses the device's default time zone.
     */
    String formatTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return sdf.format(time * 1000L);
    }

}
