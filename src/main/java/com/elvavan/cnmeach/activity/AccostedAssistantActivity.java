/*
 * Shows a list of suggested greeting phrases fetched by broadcast and hands the one the user taps
 * back to the caller as an activity result. onCreate binds views, then onPlayStop registers
 * receiver for the tips action and, when the network and login check passes, shows loading and
 * broadcasts the request. registerActionReceiver rebuilds listLayout from items. A pick ends in
 * onGrabSuccess, while the back key returns a cancel.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.view.AlwaysUseWordView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;

import java.util.ArrayList;

public class AccostedAssistantActivity extends TitleBarActivity {

    private final String tag = "AccostedAssistant";
    private LinearLayout listLayout;
    private Button nextListButton;
    /**
     * Raw list whose entries are cast to CharSequence when displayed. It must be filled before
     * registerActionReceiver is called.
     */
    ArrayList items = new ArrayList();

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        App.pushActivity(this, tag);
        setContentLayout(R.layout.accosted_assistant_layout);
        onLoadError();
        onPlayStop();
    }

    @Override
    protected void onResume() {
        setBackView(findViewById(R.id.view_back));
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void onLoadError() {
        setLeftImageMode(false);
        setCenterTextRes(R.string.string_accosted_assistant_activity_title);

        listLayout = (LinearLayout) findViewById(R.id.list_accosted);
        nextListButton = (Button) findViewById(R.id.btn_get_next_list);
        findViewById(R.id.view_back).setOnClickListener(clickListener);
        nextListButton.setOnClickListener(clickListener);
        setBackView(findViewById(R.id.view_back));
    }

    private void onPlayStop() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.receiveStrikeTips);
        registerReceiver(receiver, filter);
        // Registration comes before the request so the reply is not missed. If the check fails,
        // nothing is requested and the list stays empty.
        if (App.checkNetAndLogin()) {
            showLoading();
            sendBroadcast(new Intent(NotifyActions.actionRequestGetStrikeTips));
        }
    }

    /**
     * 按手机上的键，会触发相应事件。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish. A second finish, or a receiver that was never registered,
        // throws an exception that is only printed.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the chosen phrase under the "WORD" extra with RESULT_OK and closes the screen.
     */
    final void onGrabSuccess(String word) {
        Intent data = new Intent();
        data.putExtra("WORD", word);
        setResult(RESULT_OK, data);
        finish();
    }

    final void registerActionReceiver() {
        // Backgrounds follow row position. With 3 items the types are 0, 2, 1 (top, middle,
        // bottom), and a single item gets the standalone type -1. With no items the existing rows
        // are left untouched.
        if (items.size() >= 1) {
            listLayout.removeAllViews();
            if (items.size() > 1) {
                addItemView(0, 0);
                for (int i = 1; i < items.size() - 1; i++) {
                    addItemView(2, i);
                }
                addItemView(1, items.size() - 1);
                listLayout.setVisibility(View.VISIBLE);
            } else {
                addItemView(-1, 0);
            }
        }
    }

    private void addItemView(int viewType, int position) {
        AlwaysUseWordView item = new AlwaysUseWordView(this);
        switch (viewType) {
            case 0:
                item.setBackgroundResource(R.drawable.setting_bg_1up_selector);
                break;
            case 1:
                item.setBackgroundResource(R.drawable.setting_bg_3down_selector);
                break;
            case -1:
                item.setBackgroundResource(R.drawable.setting_bg_4alone_selector);
                break;
            default:
                item.setBackgroundResource(R.drawable.setting_bg_2center_selector);
                break;
        }
        item.wordText.setText((CharSequence) items.get(position));
        item.setGravity(Gravity.CENTER);
        // The listener gets the row's index into items rather than the text.
        item.setOnClickListener(new AccostedItemClickListener(this, position));
        listLayout.addView(item);
    }

    /**
     * Field initializers run when the instance is built, so this listener and receiver both exist
     * before onCreate uses them.
     */
    private android.view.View.OnClickListener clickListener = new AccostedAssistantClickListener(this);

    private BroadcastReceiver receiver = new AccostedReceiver(this);

}
