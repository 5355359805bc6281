/*
 * Shows one user's medals in a grid, and a popup that pages through a medal's levels with a button
 * to light or upgrade the shown level. onCreate reads the user from the intent before building
 * views, because the title and the light button depend on whether that user equals App.Session.
 * Requests go out as broadcasts from onInitData and sendActivateBroadcast, and their results come
 * back through onMedalList and onActiveMedal. onMedalList refills the shared medals list, and
 * onActiveMedal reloads the list and closes the popup. buildLevelView must run before showLevel,
 * since it creates the popup's views and the levels list that showLevel reads.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.greenrobot.event.EventBus;
import com.caltenor.view.library.PageChangeListener;
import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.SimpleCallback;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.callback.PopupConfig;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.GroupInfo;
import net.dalrira.MedalLevel;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

public class MedalActivity extends TitleBarActivity implements SimpleCallback, PopupDismissCallback {
    GridView medalGrid;
    MedalItemView levelHolder;
    MedalItemView previewHolder;
    PopupWindow popupWindow;
    private MedalGridAdapter medalAdapter;
    /**
     * Set only when onMedalList runs while the adapter exists, and onStart refreshes the grid only
     * when it is true.
     */
    private boolean dataLoaded; // Medal List data loaded from server
    /**
     * Loaded the first time a popup is built and reused by later popups, then recycled in
     * onReleaseResources.
     */
    private BitmapDrawable levelBackground;
    private TextView medalNameView;
    private TextView levelView;
    private TextView descView;
    private TextView levelInfoView;
    Button leftButton;
    Button rightButton;
    private Button lightButton;


    /**
     * One key used for App.pushActivity, the adapter's page tag and the image cache's active flag.
     */
    private final String tag = "MedalActivity";

    /**
     * Field initializers run after super() and before the rest of this body, so the passed list
     * replaces the default empty medals list.
     */
    public MedalActivity(ArrayList medals) {
        super();
        this.medals = medals;
    }

    public MedalActivity() {
        super();
    }

    /**
     * The grid adapter holds this same list, so onMedalList clears and refills it in place instead
     * of assigning a new one.
     */
    ArrayList<GroupInfo> medals = new ArrayList<GroupInfo>();
    private final int initialValue = 0;
    private boolean pendingRefresh = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarMode(Side.NON);
        // Must come first: onInitViews builds the title from isSelf and viewedUser, and onInitData
        // sends viewedUser's jid.
        handleIntentOnly();
        onStartLoad();
        onInitViews();
        onInitData();
        App.medalFlag = false;
        setSwipeEnabled(true);
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        // Recycled together with levelBackground in onReleaseResources.
        backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.medal_bg);
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        ImageRecycler.recycleBitmap(backgroundDrawable);
        ImageRecycler.recycleBitmap(levelBackground);
    }

    @Override
    public void onInitViews() {
        super.onInitViews();
        App.pushActivity(this, tag);
        setContentLayout(R.layout.medal_layout);
        setLeftImageMode(false);
        setRightVisible(true);
        // Sets the title text, so it needs isSelf and viewedUser from handleIntentOnly.
        onLoadError();
        onRegisterListeners();
        // Runs after setContentLayout because it looks up the grid inside that layout.
        setupGrid();
    }

    boolean isSelf;

    private UserInfo2 viewedUser;

    @Override
    protected void handleIntentOnly() {
        super.handleIntentOnly();
        viewedUser = (UserInfo2) getIntent().getSerializableExtra("user");
        // isSelf stays false when the extra is missing or names another user, and it decides the
        // title wording and whether the light button is shown.
        if (viewedUser != null && viewedUser.equals(App.Session)) {
            isSelf = true;
        }
    }

    @Override
    protected void onRegisterListeners() {
        super.onRegisterListeners();
        IntentFilter filter = new IntentFilter();
        registerReceiver(receiver, filter);
    }

    @Override
    protected void unregisterReceivers() {
        super.unregisterReceivers();
        // Both finish and the base class can reach this, so a failed unregister only prints the
        // stack trace instead of throwing.
        try {
            unregisterReceiver(receiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onInitData() {
        super.onInitData();
        // Without a network and login nothing is sent and no loading indicator appears, so the
        // grid keeps its current list; the reply arrives in onMedalList.
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent i = new Intent(NotifyActions.actionRequestGetMedalList);
            i.putExtra("jid", viewedUser.getJid());
            sendBroadcast(i);
            onPlayStop();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posts a RequestInfo with handler SHOW_NEI_PAGER on the default EventBus for its
        // subscribers, then drops the receiver.
        RequestInfo requestInfo = new RequestInfo();
        requestInfo.setHandler(EventType.SHOW_NEI_PAGER);
        EventBus.getDefault().post(requestInfo);
        unregisterReceivers();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Skipped until data has arrived at least once, so an empty grid is not redrawn for
        // nothing.
        if (medalAdapter != null && dataLoaded) {
            medalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Both drawables are recycled before the base teardown, and afterwards the image cache tag
        // is marked active again; onStop and onPopupDismiss mark it inactive.
        onReleaseResources();
        super.onDestroy();
        App.fromContext(this).getImageCache().setTagActive(true, tag);
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.fromContext(this).getImageCache().setTagActive(false, tag);
    }

    /**
     * Same as launch for a BaseActivity (with its animation). Any other context starts the screen
     * plainly, in a new task when the context is not an activity.
     */
    public static void start(android.content.Context context, UserInfo2 user) {
        if (context instanceof BaseActivity) {
            launch((BaseActivity) context, user);
        } else if (user != null && context != null) {
            Intent intent = new Intent(context, MedalActivity.class);
            intent.putExtra("user", user);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * Does nothing for a null user.
     */
    public static void launch(BaseActivity activity, UserInfo2 user) {
        if (user != null) {
            Intent intent = new Intent(activity, MedalActivity.class);
            intent.putExtra("user", user);
            activity.startActivityWithAnim(intent);
        }
    }

    private void onLoadError() {
        // The format is filled with the "me" string for the viewer's own medals and with the
        // nickname otherwise.
        String format = getString(R.string.string_medals_detail_title);
        setCenterText(isSelf ? String.format(format, getString(R.string.string_me)) : String.format(
                format, viewedUser.getNickname()));

    }

    /**
     * text is the medal id from a successful activation. The toast wording comes from level, which
     * showLevel last set: level 1 gives the activate message and level 3 gives the upgrade
     * message. The listed medal is found through GroupInfo equality with a probe that carries only
     * the id. When there is no match, no toast shows and the list is not reloaded.
     */
    void onMedalActivated(String text) {
        if (!TextUtils.isEmpty(text)) {
            String toast;
            if (level == 1) {
                toast = getString(R.string.string_active_medal_success);
            } else {
                toast = getString(R.string.string_update_medal_success);
            }
            GroupInfo medalInfo = new GroupInfo();
            medalInfo.setId(text);
            if (medals.contains(medalInfo)) {
                int position = medals.indexOf(medalInfo);
                GroupInfo medal = medals.get(position);
                if (medal != null) {
                    // Requests the medal list again so the grid shows the new level.
                    onInitData();
                    toast = String.format(toast, medal.getName());
                    ToastUtil.getInstance().showCustomTopToast(toast);
                }
            }
        }
    }

    private void onPlayStop() {
        showLoading();
    }

    /**
     * Hides the loading indicator; onDone calls it.
     */
    final void registerActionReceiver() {
        hideLoading();
    }

    private void setupGrid() {
        medalGrid = (GridView) findViewById(R.id.medal_gridview);
        // The adapter gets this activity twice plus the shared medals list, so later changes to
        // medals show after notifyDataSetChanged.
        medalAdapter = new MedalGridAdapter(this, this, medals);
        medalAdapter.setPageTag(tag);
        medalGrid.setAdapter(medalAdapter);
        medalGrid.setOnItemClickListener(itemClickListener);
        setScrollListener(medalGrid);
    }

    /**
     * level is sent as a string; the server reply is handled in onActiveMedal.
     */
    final void sendActivateBroadcast(String resourceId, String level) {
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent i = new Intent(NotifyActions.actionRequestActiveMedal);
            i.putExtra("id", resourceId);
            i.putExtra("level", level);
            sendBroadcast(i);
            onPlayStop();
        }
    }

    /**
     * Built with this activity so incoming broadcasts can reach its methods.
     */
    private BroadcastReceiver receiver = new MedalActivationReceiver(this);

    @Override
    public void onDone() {
        registerActionReceiver();
    }

    private AdapterView.OnItemClickListener itemClickListener = new MedalItemClickListener(this);
    /**
     * isActivated and canUpgrade describe the light button for the level currently shown;
     * buildLevelView and showLevel rewrite them.
     */
    boolean isActivated = false;
    boolean canUpgrade = false;
    private boolean isMaxLevel = false;
    ArrayList<MedalLevel> levels = null;

    /**
     * This activity is the dismiss callback, so onPopupDismiss runs when the popup closes, and
     * popupWindow is kept so onActiveMedal can close it after a success.
     */
    public void showMedalPopup(GroupInfo mInfo) {
        PopupConfig config = new PopupConfig(this);
        config.setDismissCallback(this);
        popupWindow = PopupFactory.showBasePopup(
                ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                        R.layout.page_login, null), buildLevelView(mInfo), config);
    }

    /**
     * Each call replaces selectedMedal, the popup's view fields, pagedView and levels. The medal's
     * tag holds its level as a string, and a blank tag is written back as "1" on the medal itself.
     * The medal's own fields are turned into a level-1 entry that is put in front of the members
     * unless they already start at level "1". For example, members [LV2, LV3] become [LV1, LV2,
     * LV3].
     */
    public View buildLevelView(GroupInfo medalInfo) {
        selectedMedal = medalInfo;
        View levelLayout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.new_medal_level, null);

        if (levelBackground == null) {
            levelBackground = BitmapLoader.loadDrawable(R.drawable.gift_bomb_bg);
        }
        levelLayout.findViewById(R.id.level_title_layout).setBackgroundDrawable(levelBackground);

        medalNameView = (TextView) levelLayout.findViewById(R.id.medal_name);
        levelView = (TextView) levelLayout.findViewById(R.id.medal_level);
        descView = (TextView) levelLayout.findViewById(R.id.medal_des);
        levelInfoView = (TextView) levelLayout.findViewById(R.id.medal_level_info);
        leftButton = (Button) levelLayout.findViewById(R.id.btn_show_left);
        leftButton.setOnClickListener(leftClickListener);
        rightButton = (Button) levelLayout.findViewById(R.id.btn_show_right);
        rightButton.setOnClickListener(rightClickListener);
        lightButton = (Button) levelLayout.findViewById(R.id.btn_light_medal);
        lightButton.setOnClickListener(lightClickListener);
        pagedView = (PagedView) levelLayout.findViewById(R.id.medal_pageView);
        String text = getString(R.string.string_medal_leve_detail);
        String text1 = getString(R.string.string_medal_leve_detail1);
        if (isSelf) {
            lightButton.setVisibility(View.VISIBLE);
        } else {
            lightButton.setVisibility(View.GONE);
        }
        if (StringUtils.isBlank(medalInfo.getTag())) {
            medalInfo.setTag("1");
        }
        // A tag of 1 uses the second format string. Both formats take the description and the icon
        // value, and a tag that is not numeric throws here.
        if (Integer.parseInt(medalInfo.getTag()) == 1) {
            text = String.format(text1, medalInfo.getDescription(), medalInfo.getIcon());
            levelInfoView.setText(text);
        } else {
            text = String.format(text, medalInfo.getDescription(), medalInfo.getIcon());
            levelInfoView.setText(text);
        }

        medalNameView.setText(medalInfo.getName());
        levelView.setText("(LV." + medalInfo.getTag() + ")");
        descView.setText(medalInfo.getBanner());
        levelInfoView.setText(text);
        if (medalInfo.isPinned()) {
            isActivated = false;
            lightButton.setText(getString(R.string.string_medal_actived));
        }
        // Runs after the pinned check, so a medal that is both pinned and joined ends with the
        // joined text and orange background.
        if (medalInfo.isJoined()) {
            isActivated = true;
            lightButton.setText(getString(R.string.string_active_medal));
            lightButton.setBackgroundResource(R.drawable.button_default_orange);

        }
        levels = medalInfo.getMembers();
        MedalLevel medalLevel = new MedalLevel();
        medalLevel.setLevel(medalInfo.getTitle());
        medalLevel.setDesc(medalInfo.getBanner());
        medalLevel.setExp(medalInfo.getDescription());
        medalLevel.setLighten(medalInfo.isOpen());
        medalLevel.setGlamour(medalInfo.getIcon());
        // This second setLighten overrides the isOpen value above, so the level-1 entry is lit
        // exactly when the medal isPinned.
        medalLevel.setLighten(medalInfo.isPinned());
        medalLevel.setLevel("1");
        if (levels.size() != 0) {
            if (!levels.get(0).getLevel().equals("1")) {
                levels.add(0, medalLevel);
            }
        } else {
            // With no member levels, the only page is level 1, so both arrow buttons get their
            // "off" backgrounds.
            levels.add(0, medalLevel);
            rightButton.setBackgroundResource(R.drawable.medal_bomb_arrow_right_off);
            leftButton.setBackgroundResource(R.drawable.medal_bomb_arrow_left_off);
        }
        pagedView.setAdapter(new MedalListAdapter(this, levels));
        pagedView.setOnPageChangeListener(pageListener);
        // Pages are 0-based and the tag is the level number, so tag "2" normally opens page 1
        // (LV.2). For the viewer's own muted medal it opens page 2, the level above.
        if (isSelf) {
            if (medalInfo.isMuted()) {
                pagedView.setCurrentPage(Integer.parseInt(medalInfo.getTag()));
            } else {
                pagedView.setCurrentPage(Integer.parseInt(medalInfo.getTag()) - 1);
            }
        } else {
            pagedView.setCurrentPage(Integer.parseInt(medalInfo.getTag()) - 1);
        }
        return levelLayout;
    }

    /**
     * Refreshes the popup for page index. index must be within levels, and each level string must
     * be numeric. It also sets level, which onMedalActivated reads later.
     */
    public void showLevel(int index) {
        MedalLevel medalLevel = levels.get(index);
        String text = getString(R.string.string_medal_leve_detail);
        String text1 = getString(R.string.string_medal_leve_detail1);
        levelView.setText("(LV." + medalLevel.getLevel() + ")");
        descView.setText(medalLevel.getDesc());
        // The parsed level is also the page index of the next level, because page i holds level
        // i+1; the isMaxLevel check below relies on that order.
        level = Integer.parseInt(medalLevel.getLevel());
        if (isSelf) {
            lightButton.setVisibility(View.VISIBLE);
        } else {
            lightButton.setVisibility(View.GONE);
        }
        if (level == 1) {
            text1 = String.format(text1, medalLevel.getExp(), medalLevel.getGlamour());
            levelInfoView.setText(text1);
        } else {
            text = String.format(text, medalLevel.getExp(), medalLevel.getGlamour());
            levelInfoView.setText(text);
        }
        // A single-level medal hides the level label and both arrows.
        if (levels.size() <= 1) {
            levelView.setVisibility(View.INVISIBLE);
            leftButton.setVisibility(View.INVISIBLE);
            rightButton.setVisibility(View.INVISIBLE);
        } else {
            levelView.setVisibility(View.VISIBLE);
            leftButton.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.VISIBLE);
        }
        // Set when no unlit level lies above the shown one: it is the last page (LV.3 of 3
        // pages) or the next level is lit already. Cleared for any other level.
        isMaxLevel = level == levels.size() || levels.get(level).isLighten();
        // There are three button states: the shown level is already lit, it can be lit now, or it
        // is still locked. For example, with 3 levels, a lit LV.2 and an unlit LV.3, isMaxLevel is
        // false, canUpgrade becomes true and the button offers the upgrade.
        if (medalLevel.isLighten()) {
            isActivated = false;
            // A lit medal with only one level can never upgrade, so it shows the activated state.
            if (levels.size() == 1) {
                canUpgrade = false;
                lightButton.setBackgroundResource(R.drawable.botton_unopened_big);
                lightButton.setTextColor(Color.WHITE);
                lightButton.setText(getString(R.string.string_medal_actived));
            } else {
                isActivated = false;
                if (isMaxLevel) {
                    canUpgrade = false;
                    switch ((level)) {
                    case 1:

                        lightButton.setBackgroundResource(R.drawable.botton_unopened_big);
                        lightButton.setTextColor(Color.WHITE);
                        lightButton.setText(getString(R.string.string_medal_actived));
                        break;

                    default:

                        lightButton.setBackgroundResource(R.drawable.botton_unopened_big);
                        lightButton.setTextColor(Color.WHITE);
                        lightButton.setText(getString(R.string.string_medal_updated));
                        break;
                    }

                } else {
                    canUpgrade = true;
                    lightButton.setBackgroundResource(R.drawable.dialogbox_button_share_selector);
                    switch ((level)) {
                    case 1:
                        lightButton.setText(getString(R.string.string_medal_actived_canupdate));
                        break;

                    default:
                        lightButton.setText(getString(R.string.string_medal_updated_canupdate));
                        break;
                    }

                }
            }

        } else if (medalLevel.isCanLight()) {
            isActivated = true;
            canUpgrade = false;
            lightButton.setBackgroundResource(R.drawable.yellow_button_selector);
            lightButton.setTextColor(Color.WHITE);
            switch ((level)) {
            case 1:
                lightButton.setText(getString(R.string.string_active_medal));
                break;

            default:
                lightButton.setText(getString(R.string.string_upgrade_medal));
                break;
            }

        } else {
            isActivated = false;
            canUpgrade = false;
            lightButton.setBackgroundResource(R.drawable.botton_unopened_big);
            lightButton.setTextColor(Color.WHITE);
            switch ((level)) {
            case 1:
                lightButton.setText(getString(R.string.string_unupdrade_medal));
                break;

            default:
                lightButton.setText(getString(R.string.string_unupdate_medal));
                break;
            }

        }

    }

    /**
     * Each of the three button listeners is built with this activity.
     */
    View.OnClickListener leftClickListener = new MedalPrevClickListener(this);
    View.OnClickListener rightClickListener = new MedalNextClickListener(this);
    View.OnClickListener lightClickListener = new MedalEquipClickListener(this);

    @Override
    public void onPopupDismiss() {
        // Clears the max-level state of the closed popup and marks the image cache tag inactive.
        isMaxLevel = false;
        App.fromContext(this).getImageCache().setTagActive(false, tag);
    }
    /**
     * Replaced by each buildLevelView call.
     */
    PagedView pagedView;
    int pageIndex;
    PageChangeListener pageListener = new MedalPageChangeListener(this);
    private int level;
    GroupInfo selectedMedal;

    @Override
    public void onMedalList(RequestInfo requestInfo) {
        super.onMedalList(requestInfo);
        hideLoading();
        // A null or empty payload keeps the previous medals, but the grid is still refreshed and
        // dataLoaded is set.
        ArrayList<GroupInfo> medals = (ArrayList<GroupInfo>) requestInfo.getPayload();
        if (medals != null && medals.size() > 0) {
            this.medals.clear();
            this.medals.addAll(medals);
        }
        if (medalAdapter != null) {
            medalAdapter.notifyDataSetChanged();
            dataLoaded = true;
        }
    }

    @Override
    public void onActiveMedal(RequestInfo requestInfo) {
        super.onActiveMedal(requestInfo);
        hideLoading();
        // Flags 0 means success, and requestId carries the medal id passed to onMedalActivated. Any
        // other code shows a failure toast and leaves the popup open.
        int retCode = requestInfo.getFlags();
        String requestId = requestInfo.getRequestId();
        String resourceId = requestInfo.getRequestType();
        MedalLevel medalLevel = (MedalLevel) requestInfo.getPayload();
        switch (retCode) {
        case 0:
            onMedalActivated(requestId);
            // Null until a popup has been shown at least once.
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            break;
        default:
            String toast = getString(R.string.string_active_medal_failed);
            ToastUtil.getInstance().showCenterToast(toast);
            break;
        }

    }

    /**
     * The background of dizuoImage must be an AnimationDrawable, or the cast throws. Starting only
     * when it is not running keeps repeated calls from restarting the animation.
     */
    final void startLevelAnimation() {
        AnimationDrawable _animDrawable = (AnimationDrawable) levelHolder.dizuoImage
                .getBackground();
        if (!_animDrawable.isRunning()) {
            _animDrawable.start();
        }
    }

}
