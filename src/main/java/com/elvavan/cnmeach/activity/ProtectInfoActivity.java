/*
 * Shows protection details for the user in the jid extra, as held by the protector in the
 * protector extra. When the protector is the session user, the title reads as "me" and an edit
 * button appears; otherwise the title uses the nick extra. onResume refreshes the details through
 * ProtectorBroadcastTask whenever both ids are present. A receiver created with this activity
 * listens for the protect-info, remove-protect and made-stone result actions. Clicks go through
 * one switch to settings, stone making, upgrade, renewal or cancellation. Dialogs get listener
 * objects built with this activity, and the package-private members are reachable from those
 * objects.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.PageResult;
import net.dalrira.RoomConfig;

import java.util.ArrayList;

public class ProtectInfoActivity extends BaseActivity implements View.OnClickListener {

    TextView days;
    TextView currentRank;
    TextView cancelProtect;
    TextView accelerateProtect;
    TextView madeOrLookStone;
    RelativeLayout madeSincerityStone;
    RelativeLayout titleLayout;
    TextView continueProtect;
    ImageView protectName;
    ImageView protectIcon;
    ImageView sincerityStoneImg;
    PageResult protectInfo;
    String jid;//被保护人的jid
    String protector;//当前保护人的jid
    private String nick;
    /**
     * Raw list of the six description TextViews in layout order, filled at the end of initViews.
     */
    ArrayList descTexts = new ArrayList();
    private TextView title;
    private ImageButton viewBack;
    private ImageButton editOrSave;
    /**
     * Created with this activity and registered for three result actions in
     * registerProtectReceiver.
     */
    private BroadcastReceiver receiver = new ProtectInfoReceiver(this);
    private TextView descText1;
    private TextView descText2;
    private TextView descText3;
    private TextView descText4;
    private TextView descText5;
    private TextView descText6;
    /**
     * Never assigned in this file, so it starts at 0. Values 1 to 3 choose the dialog wording and
     * the upgrade choices.
     */
    int level;
    /**
     * Never assigned in this file, so it starts null. Its title decides the stone click: "0" opens
     * the make-stone dialog, another non-blank value is passed on as a stone id, and null or blank
     * starts ProtectLevelTask.
     */
    RoomConfig stone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "ProtectInfoActivity");
        setContentLayout(R.layout.protect_info_layout);
        initViews();
        setListeners();
        registerProtectReceiver();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate and each return from a
        // child screen. It is skipped if either extra was missing.
        if (jid != null && protector != null) {
            fetchProtectInfo(jid, protector);
        }
        super.onResume();
    }

    @Override
    public void finish() {
        // finish() and onExitActivity() both unregister. unregisterProtectReceiver() swallows the
        // exception a second unregister would throw.
        unregisterProtectReceiver();
        // finish and onExitActivity both remove this activity from App's list, so either exit path
        // keeps that list current.
        App.removeActivity(this);
        super.finish();
    }

    @Override
    public void onExitActivity() {
        // Same teardown as finish, for the exit path that does not go through finish.
        unregisterProtectReceiver();
        App.removeActivity(this);
        super.onExitActivity();
    }

    private void unregisterProtectReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; this catch absorbs it.
            unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        jid = getIntent().getStringExtra("jid");
        protector = getIntent().getStringExtra("protector");
        nick = getIntent().getStringExtra("nick");

        viewBack = (ImageButton) findViewById(R.id.view_back);
        editOrSave = (ImageButton) findViewById(R.id.btn_edit_or_save);
        editOrSave.setImageResource(R.drawable.icon_edit_phote);
        title = (TextView) findViewById(R.id.title);
        // protector must be non-null here; if the extra is missing, equals throws
        // NullPointerException during onCreate.
        if (protector.equals(App.Session.getJid())) {
            setTextIfNotEmpty(title,
                    getString(R.string.string_me)
                            + getString(R.string.string_person_is_protect_info));
            showView(editOrSave);
        } else {
            setTextIfNotEmpty(title,
                    nick + getString(R.string.string_person_is_protect_info));
            goneView(editOrSave);
        }
        titleLayout = (RelativeLayout) findViewById(R.id.props_buy_prop_title_view);
        protectIcon = (ImageView) findViewById(R.id.protect_icon_imageview);
        protectName = (ImageView) findViewById(R.id.protect_name);
        days = (TextView) findViewById(R.id.days);
        currentRank = (TextView) findViewById(R.id.current_rank);
        cancelProtect = (TextView) findViewById(R.id.cancel_protect);
        accelerateProtect = (TextView) findViewById(R.id.accelerate_protect);
        madeSincerityStone = (RelativeLayout) findViewById(R.id.made_sincerity_stone);
        madeOrLookStone = (TextView) findViewById(R.id.made_or_look_stone);
        continueProtect = (TextView) findViewById(R.id.continue_protect);
        sincerityStoneImg = (ImageView) findViewById(R.id.sincerity_stone_img);

        descText1 = (TextView) findViewById(R.id.desc_text1);
        descText2 = (TextView) findViewById(R.id.desc_text2);
        descText3 = (TextView) findViewById(R.id.desc_text3);
        descText4 = (TextView) findViewById(R.id.desc_text4);
        descText5 = (TextView) findViewById(R.id.desc_text5);
        descText6 = (TextView) findViewById(R.id.desc_text6);

        // Added in layout order, so index 0 is desc_text1 and index 5 is desc_text6.
        descTexts.add(descText1);
        descTexts.add(descText2);
        descTexts.add(descText3);
        descTexts.add(descText4);
        descTexts.add(descText5);
        descTexts.add(descText6);
    }

    private void setListeners() {
        viewBack.setOnClickListener(this);
        cancelProtect.setOnClickListener(this);
        accelerateProtect.setOnClickListener(this);
        editOrSave.setOnClickListener(this);
        madeSincerityStone.setOnClickListener(this);
        // continueProtect goes through the setClick helper, while the others use
        // setOnClickListener directly.
        setClick(continueProtect, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            // The braces keep this intent local to this case.
            case R.id.btn_edit_or_save: {
                Intent intent = new Intent(this, AttentionSettingActivity.class);
                intent.putExtra("jid", jid);
                intent.putExtra("level", level);
                startActivityWithAnim(intent);
            }
            break;
            case R.id.made_sincerity_stone:
                // For example, title "0" shows the dialog, title "12" opens
                // MadeSincerityStoneActivity with id "12", and a null stone ends in
                // requestMakeStone.
                if (stone != null && !StringUtils.isBlank(stone.getTitle()) && stone.getTitle().equals("0")) {
                    showMadeStoneDialog();
                } else {
                    openMadeSincerityStone();
                }
                break;
            case R.id.accelerate_protect:
                // Level 1 offers two upgrade items and level 2 offers one. Any other value below 3
                // reaches newListDialog with a null item array, and 3 or above does nothing.
                if (level < 3) {
                    showUpgradeDialog(level);
                }
                break;
            case R.id.continue_protect:
                // Opens the enable screen in buy mode for the same jid.
                openEnableProtect();
                break;
            case R.id.cancel_protect:
                // Both ids are needed, because the confirm path sends them in the remove request.
                if (jid != null && protector != null) {
                    showCancelDialog();
                }
                break;
            default:
                break;
        }
    }

    private void openEnableProtect() {
        Intent intent = new Intent(this, EnableProtectActivity.class);
        intent.putExtra("isBuyProtect", true);
        intent.putExtra("jid", jid);
        startActivityWithAnim(intent);
    }

    private void showMadeStoneDialog() {
        // onClick is the only caller and checks stone first, so stone is non-null here. The
        // template takes three arguments: protect title, stone name and the stone's hp.
        String notice = getString(R.string.string_made_sincerity_stone_dialog_notice);

        // Each level picks its own title and stone-name resources. Level 0 or any value not listed
        // leaves the template unformatted.
        switch (level) {
            case 1:
                notice = String.format(notice, getString(R.string.string_protect_heart), getString(R.string.string_red_heart_stone), stone.getHp());
                break;
            case 2:
                notice = String.format(notice, getString(R.string.string_protect_angel), getString(R.string.string_sea_heart_stone), stone.getHp());
                break;
            case 3:
                notice = String.format(notice, getString(R.string.string_protect_god), getString(R.string.string_zijin_heart_stone), stone.getHp());
                break;
            case 0:

                break;
        }
        CustomDialog dialog = CustomDialog.newDialog(this, false);
        dialog.setTitle(getString(R.string.string_made_sincerity_stone));
        dialog.setMessage(notice);
        // The positive button is handled by a listener built with this activity.
        dialog.setPositiveListener(new ProtectInfoRefreshCallback(this));
        dialog.onSignal();
    }

    /**
     * Reached only from openMadeSincerityStone when the stone has no usable id. Without a network,
     * nothing happens and no loading shows.
     */
    private void requestMakeStone() {
        if (App.checkNetwork()) {
            showLoading();
            new ProtectLevelTask(ProtectInfoActivity.this).execute("");
        }
    }

    /**
     * Package-private and final so same-package listener classes can call it. With a stone id it
     * opens the stone screen; otherwise it asks for a stone to be made.
     */
    final void openMadeSincerityStone() {
        Intent intent = new Intent(this, MadeSincerityStoneActivity.class);

        if (stone != null && !StringUtils.isBlank(stone.getTitle()) && !stone.getTitle().equals("0")) {
            intent.putExtra("id", stone.getTitle());
            intent.putExtra("jid", jid);
            intent.putExtra("level", level);
            startActivityWithAnim(intent);
        } else {
            requestMakeStone();
        }

    }

    private void showCancelDialog() {
        CustomDialog dialog = CustomDialog.newDialog(this, false);
        dialog.setTitle(getString(R.string.string_cancel_protect));
        dialog.setMessage(getString(R.string.string_cancel_protect_detail_notify_info));
        dialog.setPositiveListener(new ProtectInfoConfirmCallback(this));
        dialog.onSignal();
    }

    private void showUpgradeDialog(int level) {
        // Local copy of the parameter; the switch below reads only this copy.
        int CURRENT_LEVEL = level;
        String[] listItemText = null;
        switch (CURRENT_LEVEL) {
            case 1:
                listItemText = new String[]{getString(R.string.string_upgreade_become_protect_god), getString(R.string.string_upgreade_become_protect_angel)};
                break;
            case 2:
                listItemText = new String[]{getString(R.string.string_upgreade_become_protect_god)};
                break;

            default:

        }
        // Built on the top activity from ActivityTracker, not necessarily this one, so the list
        // dialog attaches to whatever screen is current.
        CustomDialog dialog = CustomDialog.newListDialog(ActivityTracker.getInstance().getCurrentActivity(), false, listItemText);
        // The chosen index goes to a listener built with this activity.
        dialog.setIndexListener(new ProtectChoiceListener(this));
        dialog.onSignal();
    }

    /**
     * Passes the level and jid it is given, not the fields, to the upgrade screen.
     */
    void openUpgradeProtect(int CURRENT_LEVEL, String jid) {
        Intent it = new Intent(this, UpGreadeProtectActivity.class);
        it.putExtra("jid", jid);
        it.putExtra("level", CURRENT_LEVEL);
        startActivityWithAnim(it);
    }

    private void fetchProtectInfo(String jid, String protector) {
        if (App.checkNetwork()) {
            showLoading();
            // The task gets both ids and an empty string argument; loading is shown before it
            // starts.
            new ProtectorBroadcastTask(this, jid, protector).execute("");
        }
    }

    /**
     * Broadcasts the remove request with both ids; its result comes back as
     * notifyRequestRemoveProtectResult, which registerProtectReceiver listens for.
     */
    final void sendProtectRequest(String jid, String protector) {
        if (App.checkNetwork()) {
            showLoading();
            Intent request = new Intent(
                    NotifyActions.actionRequestRemoveProtect);
            request.putExtra("jid", jid);
            request.putExtra("protector", protector);
            sendBroadcast(request);
        }
    }

    /**
     * The receiver is only registered here, once, in onCreate.
     */
    private void registerProtectReceiver() {
        IntentFilter iF = new IntentFilter();
        iF.addAction(NotifyActions.notifyRequestProtectInfoResult);
        iF.addAction(NotifyActions.notifyRequestRemoveProtectResult);
        iF.addAction(NotifyActions.notifyMadeStoneResult);
        registerReceiver(receiver, iF);
    }
}
