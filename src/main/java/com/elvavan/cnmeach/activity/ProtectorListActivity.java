/*
 * Lists the protectors of the user in the jid extra. A bottom button opens ProtectInfoActivity
 * when isProtector is true, and the enable-protect screen otherwise. Each resume broadcasts a
 * protector-list request, if network and login allow, and shows loading. The protectors list, the
 * isProtector flag, the adapter and the handler it is given are shared with same-package classes.
 * A receiver for the list-result and list-finish actions is registered in onCreate and
 * unregistered in finish.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.ProtectorListAdapter;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class ProtectorListActivity extends BaseActivity implements View.OnClickListener {

    private TextView title;
    private ImageButton viewBack;
    private ListView listView;
    private FrameLayout buttomLayout;
    private ImageButton editOrSave;
    private String jid;
    private String sex;
    ProtectorListAdapter protectorAdapter;
    /**
     * Raw list handed to the adapter in initViews; the adapter gets this same list object.
     */
    ArrayList protectors = new ArrayList();
    /**
     * Starts false, so until it is set the bottom button opens the enable-protect screen.
     */
    boolean isProtector = false;
    /**
     * Built with this activity and given to the adapter; onDestroy clears its pending what=0
     * messages.
     */
    private Handler handler = new ProtectorListHandler(this);
    private BroadcastReceiver receiver = new ProtectorListReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "ProtectorListActivity");
        setContentLayout(R.layout.protector_list_layout);
        jid = getIntent().getStringExtra("jid");
        sex = getIntent().getStringExtra("sex");
        initViews();
        setTitleText();
        setListeners();
        registerProtectorReceiver();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume on every resume, so returning from the info or enable screen
        // reloads the list.
        requestProtectorList();
        showView(buttomLayout);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The adapter is created in initViews, so this is null only if onCreate did not get that
        // far.
        if (protectorAdapter != null) {
            protectorAdapter.release();
        }
        // Drops pending messages with what 0, so none are delivered after destroy.
        handler.removeMessages(0);
        App.removeActivity(this);
        super.onDestroy();
    }

    private void initViews() {
        title = (TextView) findViewById(R.id.title);
        viewBack = (ImageButton) findViewById(R.id.view_back);
        editOrSave = (ImageButton) findViewById(R.id.btn_edit_or_save);
        buttomLayout = (FrameLayout) findViewById(R.id.buttom_button_layout);
        listView = (ListView) findViewById(R.id.listview);
        protectorAdapter = new ProtectorListAdapter(this, protectors, jid, false);//jid是被保护人
        protectorAdapter.setHandler(handler);
        listView.setAdapter(protectorAdapter);
    }

    private void setTitleText() {
        String str = getString(R.string.string_protector);
        String string;
        // Only the exact string "male" gives the "he" form; null or any other value, such as
        // "female", gives "she".
        if (sex != null && sex.equals("male")) {
            string = String.format(str, getString(R.string.string_he));
        } else {
            string = String.format(str, getString(R.string.string_she));
        }
        setTextIfNotEmpty(title, string);
        showView(editOrSave);
        // Here the title-bar button shows an info icon and opens the introduction URL instead of
        // editing.
        editOrSave.setImageResource(R.drawable.info_white_title);

    }

    private void setListeners() {
        viewBack.setOnClickListener(this);
        editOrSave.setOnClickListener(this);
        buttomLayout.setOnClickListener(this);
    }

    @Override
    public void finish() {
        // The receiver is unregistered here, and the catch in unregisterProtectorReceiver absorbs
        // the IllegalArgumentException a second call would throw.
        unregisterProtectorReceiver();
        super.finish();
    }

    private void unregisterProtectorReceiver() {
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestProtectorList() {
        // Needs both network and login; otherwise nothing is sent and no loading shows.
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent request = new Intent(NotifyActions.actionRequestGetProtectorList);//此处获得的 保护者列表
            request.putExtra("jid", jid);
            sendBroadcast(request);
        }
    }

    private void registerProtectorReceiver() {
        IntentFilter iF = new IntentFilter();
        iF.addAction(NotifyActions.notifyRequestProtectorListResult);
        iF.addAction(NotifyActions.notifyProtectorListFinish);
        registerReceiver(receiver, iF);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.btn_edit_or_save:
                openUrl(getString(R.string.string_protect_introduction_url));
                break;
            case R.id.buttom_button_layout:
                if (isProtector) {
                    //如果抢了保护权则跳转到保护信息界面,没有抢到则跳转到启用保护界面
                    openProtectInfo();
                } else {
                    openEnableProtect();
                }
                break;
            default:
                break;
        }
    }

    private void openUrl(String url) {
        WebViewLauncher.getInstance().openUrl(this, url);
    }

    private void openEnableProtect() {
        // A null or blank jid makes this click do nothing.
        if (jid != null && !StringUtils.isBlank(jid)) {
            Intent intent = new Intent(this, EnableProtectActivity.class);
            intent.putExtra("jid", jid);
            startActivityWithAnim(intent);
        }
    }

    private void openProtectInfo() {
        Intent intent = new Intent(this, ProtectInfoActivity.class);
        // Passing the session jid as protector makes ProtectInfoActivity take its own-view branch,
        // with the "me" title and the edit button.
        intent.putExtra("protector", App.Session.getJid());
        intent.putExtra("jid", jid);
        intent.putExtra("nick", App.Session.getNick());
        // The intent is built first, but nothing starts when jid is null.
        if (jid != null) {
            startActivityWithAnim(intent);

        }

    }
}
