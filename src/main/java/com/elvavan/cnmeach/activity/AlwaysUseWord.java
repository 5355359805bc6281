/*
 * Lets the user pick a phrase from two lists and returns it to the caller as an activity result.
 * Custom words come from App.sessionStore, and frequent words arrive by broadcast. onCreate binds
 * views, then onPlayStop registers receiver for the common-tips action and requests the words when
 * the network and login check passes; refreshFrequentWords redraws that list from frequentWords.
 * refreshCustomWords runs on each onStart, and long-pressing a custom row opens a delete dialog.
 * The chosen word goes back through onGrabSuccess, and finish removes the receiver.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.util.keyboard.SoftInputHelper;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.view.AlwaysUseWordView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.SearchCondition;

import java.util.ArrayList;

public class AlwaysUseWord extends TitleBarActivity {

    /**
     * Holds SearchCondition entries copied from the session store, replaced on each refresh.
     */
    ArrayList customWords = new ArrayList();
    /**
     * Frequent phrases, cast to CharSequence for display.
     */
    ArrayList frequentWords = new ArrayList();
    private final String tag = "AlwaysUseWord";
    private LinearLayout customList;
    private LinearLayout frequentList;
    private RelativeLayout customButton;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        App.pushActivity(this, tag);
        setContentLayout(R.layout.always_use_word);
        onLoadError();
        onPlayStop();
        setTitleBarMode(Side.NON);
        setRightVisible(true);
    }

    @Override
    protected void onResume() {
        setBackView(findViewById(R.id.view_back));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the custom list matches the store after returning from another
        // screen.
        refreshCustomWords();
    }

    private void onLoadError() {
        setLeftImageMode(false);
        setCenterTextRes(R.string.string_frequent_used_words);

        customList = (LinearLayout) findViewById(R.id.list_custom);
        frequentList = (LinearLayout) findViewById(R.id.list_frequent);
        customButton = (RelativeLayout) findViewById(R.id.btn_custom);
        findViewById(R.id.view_back).setOnClickListener(clickListener);
        customButton.setOnClickListener(clickListener);
        setBackView(findViewById(R.id.view_back));
    }

    private void onPlayStop() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.receiveCommonTips);
        registerReceiver(receiver, filter);
        // Registration comes before the request so the reply is not missed. If the check fails, no
        // request is made.
        if (App.checkNetAndLogin()) {
            showLoading();
            sendBroadcast(new Intent(NotifyActions.actionRequestGetCommonTips));
        }
    }

    /**
     * 按手机上的键，会触发相应事件。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SoftInputHelper.hideSoftInput(this);
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // A second finish, or a receiver that was never registered, throws an exception that is
        // only printed.
        try {
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets RESULT_OK with the word under "WORD" and closes the screen.
     */
    final void onGrabSuccess(String word) {
        Intent data = new Intent();
        data.putExtra("WORD", word);
        setResult(RESULT_OK, data);
        finish();
    }

    private void registerActionReceiver() {
        // Clearing first means repeated refreshes replace the words instead of appending. An empty
        // store leaves customWords empty.
        customWords.clear();
        ArrayList wordList = App.sessionStore.getCommonWords();
        if (wordList.size() > 0) {
            customWords.addAll(wordList);
        }
    }

    final void refreshCustomWords() {
        registerActionReceiver();
        // With no custom words the button stands alone and the list is hidden. Otherwise the
        // button takes the top background, so each word row is a middle row except the last. For
        // example, 3 words give types 2, 2, 1.
        if (frequentWords == null || customWords.size() <= 0) {
            customButton.setBackgroundResource(R.drawable.setting_bg_4alone_selector);
            customList.removeAllViews();
            customList.setVisibility(View.GONE);
        } else {
            customButton.setBackgroundResource(R.drawable.setting_bg_1up_selector);
            customList.removeAllViews();
            for (int i = 0; i < customWords.size() - 1; i++) {
                addCustomWordView(2, i);
            }
            addCustomWordView(1, customWords.size() - 1);
            customList.setVisibility(View.VISIBLE);
        }
    }

    private void addCustomWordView(int viewType, int position) {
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
        item.wordText.setText(((SearchCondition) customWords.get(position)).getKeyword());
        item.setGravity(Gravity.CENTER);
        // Both the click and the long-press listener get the row's index into customWords.
        item.setOnClickListener(new AlwaysUseWordClickListener2(this, position));
        item.setOnLongClickListener(new AlwaysUseWordLongClickListener(this, position));
        customList.addView(item);
    }

    /**
     * Offers delete and cancel for one custom word. App.useNewDialog picks the dialog class, and
     * either listener receives the same condition.
     */
    final void showWordOptions(final SearchCondition condition) {
        String delOption = getString(R.string.dialog_del_picture);
        String cancelOption = getString(R.string.string_cancel);
        String[] items = new String[] { delOption, cancelOption };
        if (!App.useNewDialog) {
            shareDialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false, "", items, false);
            shareDialog.setItemsListener(new WordDialogClickListener(this, condition));
            shareDialog.show();
        } else {
            CustomDialog dialog = CustomDialog.createListDialog(this, false, items);
            dialog.setItemClickListener(new WordSelectedCallback(this, condition, dialog));
            dialog.show();
        }
    }

    final void refreshFrequentWords() {
        // Frequent rows have no button above them. With 4 words the types are 0, 2, 2, 1, and a
        // single word gets the standalone type -1. With no words the list is left as it was.
        if (frequentWords != null && frequentWords.size() >= 1) {
            frequentList.removeAllViews();
            if (frequentWords.size() > 1) {
                addFrequentWordView(0, 0);
                for (int i = 1; i < frequentWords.size() - 1; i++) {
                    addFrequentWordView(2, i);
                }
                addFrequentWordView(1, frequentWords.size() - 1);
                frequentList.setVisibility(View.VISIBLE);
            } else {
                addFrequentWordView(-1, 0);
            }
        }
    }

    private void addFrequentWordView(int viewType, int position) {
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
        item.wordText.setText((CharSequence) frequentWords.get(position));
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(new WordClickListener(this, position));
        frequentList.addView(item);
    }

    /**
     * Created with the instance, before onLoadError attaches it to the back view and the custom
     * button.
     */
    private android.view.View.OnClickListener clickListener = new AlwaysUseWordClickListener(this);

    private BroadcastReceiver receiver = new AlwaysUseWordReceiver(this);
}
