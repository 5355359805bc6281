/*
 * Runs the sworn-brotherhood screen. On creation it registers one receiver for eight notification
 * actions, and when an intimateId extra is present it broadcasts a details query, which it sends
 * again on each restart. Outgoing requests (join, query, confirm, set ranks) are broadcasts built
 * from the current fields, and each is gated by App.checkNetAndLogin() with a loading indicator
 * shown first. updateStage(type) switches the visible panels and fills the name and avatar row
 * from either App's static fields or defaultSwornName and pendingFellowList. Clicks open
 * GuanGongMiaoDetailsActivity in one of three modes, or validate and send the confirm request.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.FriendRequest;
import net.dalrira.NotifyActions;
import net.dalrira.SwornInfo;

import java.util.ArrayList;

public class GuanGongMiaoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used for App.pushActivity, for the image-cache tag toggled in onStop and onDestroy, and as
     * the tag of every avatar load, so all of this screen's images share one tag.
     */
    private final String logTag = "GuanGongMiaoActivity";
    private TextView titleView;
    // 关公庙场景
    private TextView swornNameView;
    /**
     * Avatar slots in rank order: showFellowIcons fills slot n from list index n-1 and hides slots
     * beyond the list size.
     */
    private NetworkedCacheableImageView swornIcon1;
    private NetworkedCacheableImageView swornIcon2;
    private NetworkedCacheableImageView swornIcon3;
    private NetworkedCacheableImageView swornIcon4;
    private NetworkedCacheableImageView swornIcon5;
    /**
     * Paired by number with the swornIcon fields; showFellowIcons shows or hides each layout
     * together with its icon.
     */
    private FrameLayout rankIcon1Layout;
    private FrameLayout rankIcon2Layout;
    private FrameLayout rankIcon3Layout;
    private FrameLayout rankIcon4Layout;
    private FrameLayout rankIcon5Layout;
    // end 关公庙场景

    String intimateId;
    /**
     * Read by updateStage for stages 2 and 3 when App.flagBu is false; the value "unname" is
     * treated as no name and keeps the name view invisible.
     */
    String defaultSwornName;
    String swornName;
    /**
     * Sent with both the confirm and the rank requests; unless intimate is confirmed or finished,
     * next_btn shows a toast instead of sending when this is empty.
     */
    String swornId;
    /**
     * Raw list whose elements are cast to FriendRequest wherever they are read; in stages 2 and 3
     * it becomes fellowList.
     */
    ArrayList pendingFellowList;
    /**
     * Starts as an empty list, but updateStage replaces it by reference, so nicknames written by
     * broadcastFellowRanks change the same objects held in pendingFellowList or App.listBs.
     */
    private ArrayList fellowList = new ArrayList<>();
    int rankCount;

    /**
     * Passed to every details screen; its isConfirmed() and isFinished() decide whether next_btn
     * skips the name, id and rank checks.
     */
    SwornInfo intimate;

    boolean hasPendingRequest = false;

    /**
     * Registered once in onCreate and unregistered in onDestroy; it is built with this activity.
     */
    private BroadcastReceiver swornReceiver = new GuanGongMiaoReceiver(this);
    /**
     * Request code handed to showCenterLoadingDialog when the join dialog is accepted.
     */
    private final int swornRequestCodeOne = 11;
    private final int swornRequestCodeTwo = 12;

    Handler handler = new GuanGongMiaoHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this activity with App under logTag before any layout work.
        App.pushActivity(this, logTag);

        setContentLayout(R.layout.guangongmiao_layout);
        intimateId = getIntent().getStringExtra("intimateId");
        registerSwornReceiver();

        // The query is sent only when an id was passed; with no extra, nothing is requested and
        // the panels keep their layout defaults.
        if (intimateId != null && !TextUtils.isEmpty(intimateId)) {
            sendSwornQuery(intimateId);// 进入关公庙场景发送详情查询
        }
        // Must run before the next line, because onStartLoad assigns backgroundDrawable and
        // setBackgroundById reads it; swapped, the background would be whatever the field held
        // before.
        onStartLoad();
        setBackgroundById(R.id.parents, backgroundDrawable);

        setBackView(findViewById(R.id.view_back));
        findViewById(R.id.view_back).setOnClickListener(this);

        // Reset on every creation; next_btn needs this flag true for an unconfirmed sworn group,
        // and this class itself only ever sets it to false.
        App.flagBz = false;
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        // Decodes a fresh bitmap on each call; onPageHidden recycles it, so the two must stay
        // paired.
        backgroundDrawable = BitmapLoader.decodeResource(R.drawable.guangongmiao_bg);
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        // Also called from onDestroy, so the background bitmap is recycled when the activity ends.
        ImageRecycler.recycleBitmap(backgroundDrawable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-queries on restart, for example after returning from the details screen, so the stage
        // reflects changes made there.
        if (!TextUtils.isEmpty(intimateId)) {
            sendSwornQuery(intimateId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the logTag image tag inactive while stopped; onDestroy sets it active again.
        App.fromContext(this).getImageCache().setTagActive(false, logTag);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onPageHidden();
        App.fromContext(this).getImageCache().setTagActive(true, logTag);
        // Matches the single registration in onCreate.
        unregisterReceiver(swornReceiver);
    }

    private void registerSwornReceiver() {
        // One filter covers all eight actions, so every reply arrives at the same swornReceiver
        // instance.
        final IntentFilter swornFilter = new IntentFilter();
        swornFilter.addAction(NotifyActions.notifyGetJinlanpu);// 金兰谱请求返回
        swornFilter.addAction(NotifyActions.notifySwornDetailsResult);// 金兰谱详情查询返回
        swornFilter.addAction(NotifyActions.notifySwornDestroy);// 金兰谱/结拜成功后的义绝
        swornFilter.addAction(NotifyActions.notifyGetSwornComplete);// 结拜流程完成
        swornFilter.addAction(NotifyActions.notifySwornRankCompleteNoSwornAgain);// 结拜流程完成后义绝
        swornFilter.addAction(NotifyActions.notifySetOrModifySwornName);// 结拜确认后返回
        swornFilter.addAction(NotifyActions.notifySetSwornRankResult);// 设置金兰结义结果返回
        swornFilter.addAction(NotifyActions.notifySwornStyleResult);// 结拜错误信息
        registerReceiver(swornReceiver, swornFilter);
    }

    /**
     * When App.checkNetAndLogin() is false nothing is sent and no loading indicator appears. The
     * same holds for the other send methods.
     */
    private void sendSwornJoin(String swornId) {// 请求通知服务器创建金兰谱
        // The caller's argument travels under the "swornId" key; the join dialog passes intimateId
        // here.
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestGetJinlanpu);
            intent.putExtra("swornId", swornId);
            sendBroadcast(intent);
        }
    }

    private void sendSwornQuery(String swornId) {// 请求通知服务器通过swornid请求查询结拜详情
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestSwornDetails);
            intent.putExtra("swornId", swornId);
            sendBroadcast(intent);
        }
    }

    /**
     * Sends whatever swornId and swornName hold now, so it relies on updateStage having set them;
     * swornName may be null after a details click replaced "unname".
     */
    void sendSwornConfirm() {// 设置金兰名发送
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestSetOrModifySwornName);
            intent.putExtra("swornId", swornId);
            intent.putExtra("swornName", swornName);
            sendBroadcast(intent);
        }
    }

    /**
     * Gives each member a rank nickname by list position and gender, then broadcasts the list with
     * swornId. Example: three members [male, female, male] become one_brother, two_sister,
     * three_di.
     */
    final void broadcastFellowRanks() {// 设置金兰排名发送
        if (App.checkNetAndLogin()) {
            showLoading();
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestSetSwornRank);
            // With five members every position uses the brother or sister title.
            if (fellowList.size() == 5) {
                for (int i = 0; i < fellowList.size(); i++) {
                    switch (i) {
                        case 0:
                            // Only a gender exactly equal to "male" gets the brother form; any
                            // other value gets the sister form.
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_one_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_one_sister));
                            break;
                        case 1:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_two_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_two_sister));
                            break;
                        case 2:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_three_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_three_sister));
                            break;
                        case 3:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_four_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_four_sister));
                            break;
                        case 4:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_five_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_five_sister));
                            break;
                        default:
                            break;
                    }

                }

            }
            // With four members the last position uses the string_four_di or string_four_mei
            // resource instead of the brother or sister title.
            if (fellowList.size() == 4) {
                for (int i = 0; i < fellowList.size(); i++) {
                    switch (i) {
                        case 0:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_one_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_one_sister));
                            break;
                        case 1:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_two_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_two_sister));
                            break;
                        case 2:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_three_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_three_sister));
                            break;
                        case 3:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_four_di));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_four_mei));
                            break;
                        default:
                            break;
                    }

                }

            }
            // With three members the last position uses the string_three_di or string_three_mei
            // resource.
            if (fellowList.size() == 3) {
                for (int i = 0; i < fellowList.size(); i++) {
                    switch (i) {
                        case 0:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_one_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_one_sister));
                            break;
                        case 1:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_two_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_two_sister));
                            break;
                        case 2:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_three_di));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_three_mei));
                            break;
                        default:
                            break;
                    }

                }

            }
            // With two members the second position uses the string_two_di or string_two_mei
            // resource.
            if (fellowList.size() == 2) {
                for (int i = 0; i < fellowList.size(); i++) {
                    switch (i) {
                        case 0:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_one_brother));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_one_sister));
                            break;
                        case 1:
                            if (((FriendRequest) fellowList.get(i)).getGender().equals("male"))
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_two_di));
                            else
                                ((FriendRequest) fellowList.get(i)).setNickname(getString(R.string.string_two_mei));
                            break;
                        default:
                            break;
                    }

                }

            }

            // For a one-member list this is the only nickname set; for two to five it writes the
            // value the loop already wrote. An empty list or one over five gets no nicknames but
            // is still sent.
            if (fellowList.size() >= 1) {
                FriendRequest first = ((FriendRequest) fellowList.get(0));
                if (first.getGender().equals("male"))
                    first.setNickname(getString(R.string.string_one_brother));
                else
                    first.setNickname(getString(R.string.string_one_sister));
            }

            // The list is sent after the in-place nickname changes, so fellowList keeps the new
            // nicknames afterwards.
            intent.putExtra("fellowList", fellowList);
            intent.putExtra("swornId", swornId);
            sendBroadcast(intent);
        }
    }

    /**
     * updateStage and showFellowIcons use the views assigned here, so this must run before either
     * of them.
     */
    final void initViews() {
        showById(R.id.content_layout);

        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(R.string.string_guangongmiao_title);

        swornNameView = (TextView) findViewById(R.id.sworn_name_name);

        swornIcon1 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon1);
        swornIcon2 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon2);
        swornIcon3 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon3);
        swornIcon4 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon4);
        swornIcon5 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon5);

        rankIcon1Layout = (FrameLayout) findViewById(R.id.sworn_rank_icon1_layout);
        rankIcon2Layout = (FrameLayout) findViewById(R.id.sworn_rank_icon2_layout);
        rankIcon3Layout = (FrameLayout) findViewById(R.id.sworn_rank_icon3_layout);
        rankIcon4Layout = (FrameLayout) findViewById(R.id.sworn_rank_icon4_layout);
        rankIcon5Layout = (FrameLayout) findViewById(R.id.sworn_rank_icon5_layout);

        bindClickListeners();
    }

    /**
     * next_btn and the three detail layouts route to onClick; view_back is bound separately in
     * onCreate.
     */
    private void bindClickListeners() {
        findViewById(R.id.get_jinlanpu).setOnClickListener(this);
        findViewById(R.id.next_btn).setOnClickListener(this);
        findViewById(R.id.sworn_world_layout).setOnClickListener(this);
        findViewById(R.id.sworn_name_layout).setOnClickListener(this);
        findViewById(R.id.sworn_rank_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:// 关公庙设置返回
                // flagBu is cleared when leaving, so the next entry to stages 2 and 3 does not
                // reuse App's static name and list.
                finish();
                App.flagBu = false;
                break;
            case R.id.sworn_name_layout: {
                Intent intent = new Intent(GuanGongMiaoActivity.this, GuanGongMiaoDetailsActivity.class);
                // The extra key comes from a string resource; its value, "swornName", "swornRank"
                // or "tellWorld", selects the details mode.
                intent.putExtra(getResources().getString(R.string.string_guangongmiao_details_from), "swornName");
                intent.putExtra("intimate", intimate);
                // The "unname" marker is replaced by null before it is passed on, and the field
                // keeps the null afterwards.
                if ("unname".equals(swornName)) {
                    swornName = null;
                }
                intent.putExtra("currentSwornName", swornName);
                intent.putExtra("currentFellowList", fellowList);
                startActivityWithAnim(intent);
                break;
            }
            case R.id.sworn_rank_layout: {
                Intent intent = new Intent(GuanGongMiaoActivity.this, GuanGongMiaoDetailsActivity.class);
                intent.putExtra(getResources().getString(R.string.string_guangongmiao_details_from), "swornRank");
                intent.putExtra("currentFellowList", fellowList);
                intent.putExtra("intimate", intimate);

                if ("unname".equals(swornName)) {
                    swornName = null;
                }
                intent.putExtra("currentSwornName", swornName);
                startActivityWithAnim(intent);
                break;
            }
            case R.id.sworn_world_layout: {
                Intent intent = new Intent(GuanGongMiaoActivity.this, GuanGongMiaoDetailsActivity.class);
                // The announce mode passes only intimate, with no name or member list.
                intent.putExtra(getResources().getString(R.string.string_guangongmiao_details_from), "tellWorld");
                intent.putExtra("intimate", intimate);
                startActivityWithAnim(intent);
                break;
            }
            case R.id.get_jinlanpu:
                showJinlanpuDialog();
                break;
            case R.id.next_btn:
                // A confirmed or finished group skips all checks and resends the confirm request.
                if (intimate.isConfirmed() || intimate.isFinished()) {
                    sendSwornConfirm();
                } else if (TextUtils.isEmpty(swornName)) {
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_sworn_name_is_no_full));
                } else if (TextUtils.isEmpty(swornId)) {
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_jinlanpu_toast_no_worn));
                } else if (!App.flagBz || fellowList == null || fellowList.size() < 2 || fellowList.size() > 5) {
                    ToastUtil.getInstance().showCenterToast(getString(R.string.string_sworn_rank_is_no_full));
                } else {
                    sendSwornConfirm();
                }
                break;
        }
    }

    /**
     * Types 0 and 1 show the jinlanpu panel, 2 and 3 the name and rank panel with the next button,
     * 4 the announce panel; any other type leaves visibility unchanged.
     */
    void updateStage(int type) {
        switch (type) {
            case 0:
            case 1:
                showById(R.id.jinlanpu_layout);
                showById(R.id.get_jinlanpu);

                hideViewById(R.id.sworn_name_layout);
                hideViewById(R.id.sworn_rank_layout);
                hideViewById(R.id.next_btn);

                hideViewById(R.id.sworn_world_layout);
                hideViewById(R.id.tell_world);
                break;
            case 2:
            case 3:
                showById(R.id.sworn_name_layout);
                showById(R.id.sworn_rank_layout);
                showById(R.id.next_btn);
                showView(swornNameView);

                hideViewById(R.id.jinlanpu_layout);
                hideViewById(R.id.get_jinlanpu);
                hideViewById(R.id.sworn_world_layout);
                hideViewById(R.id.tell_world);

                // When flagBu is set, the name and members come from App's static fields, and
                // fellowList then references App.listBs itself.
                if (App.flagBu) {
                    swornNameView.setText(App.appTextR);
                    showFellowIcons(App.listBs);
                    fellowList = App.listBs;// 保存好友信息
                    swornName = App.appTextR;
                } else {

                    // Rewrites the character at index 2 with a rank mark chosen by member count.
                    // Example: "ABCDE" with four pending members becomes "AB" +
                    // string_chinese_four + "DE". For counts outside two to five the mark stays
                    // empty, so the character is simply removed.
                    if (!TextUtils.isEmpty(defaultSwornName) && !"unname".equals(defaultSwornName) && defaultSwornName.length() >= 4) {
                        // 按人数替换名称中的排行字
                        String rnakMark = "";
                        switch (pendingFellowList.size()) {
                            case 2:
                                rnakMark = getResources().getString(R.string.string_chinese_two);
                                break;
                            case 3:
                                rnakMark = getResources().getString(R.string.string_chinese_three);
                                break;
                            case 4:
                                rnakMark = getResources().getString(R.string.string_chinese_four);
                                break;
                            case 5:
                                rnakMark = getResources().getString(R.string.string_chinese_five);
                                break;
                        }

                        // Because defaultSwornName is reassigned, a later call applies the
                        // replacement again to the already rewritten name.
                        defaultSwornName = defaultSwornName.substring(0, 2) + rnakMark + defaultSwornName.substring(3);
                    }
                    swornNameView.setText(defaultSwornName);
                    showFellowIcons(pendingFellowList);
                    fellowList = pendingFellowList;// 保存好友信息
                    swornName = defaultSwornName;
                    // setInvisible is used rather than goneView, so the name view keeps its place
                    // in the layout while hidden.
                    if (TextUtils.isEmpty(defaultSwornName) || defaultSwornName.equals("unname")) {
                        setInvisible(swornNameView);
                    } else {
                        showView(swornNameView);
                    }
                }
                break;
            case 4:
                // Clearing App's statics here makes any later stage 2 or 3 fall back to
                // defaultSwornName and pendingFellowList.
                App.appTextR = null;
                App.appTextQ = null;
                App.listBs = null;
                App.flagBu = false;

                showById(R.id.sworn_world_layout);
                showById(R.id.tell_world);

                hideViewById(R.id.jinlanpu_layout);
                hideViewById(R.id.get_jinlanpu);
                hideViewById(R.id.sworn_name_layout);
                hideViewById(R.id.sworn_rank_layout);
                hideViewById(R.id.next_btn);
                break;
            default:
                break;
        }

    }

    /**
     * The parameter shadows the field of the same name. A null list or a size outside two to five
     * returns early and leaves all icons as they were.
     */
    private void showFellowIcons(ArrayList fellowList) {
        if (fellowList == null) {
            return;
        }
        int size = fellowList.size();

        if (size < 2 || size > 5) {
            return;
        }

        showView(rankIcon1Layout);
        showView(rankIcon1Layout);
        showView(swornIcon1);
        showView(swornIcon2);

        // The first two avatars are loaded for every accepted size; the switch below handles slots
        // three to five.
        swornIcon1.loadImage(App.getImageUrl(((FriendRequest) fellowList.get(0))
                .getAvatar()), false, 0, logTag);
        swornIcon2.loadImage(App.getImageUrl(((FriendRequest) fellowList.get(1))
                .getAvatar()), false, 0, logTag);

        // Each case loads the avatars for the slots it uses and hides the rest. Example: with
        // three members slots one to three are shown and slots four and five are gone.
        switch (size) {

            case 2:
                goneView(rankIcon3Layout);
                goneView(swornIcon3);
                goneView(rankIcon4Layout);
                goneView(swornIcon4);
                goneView(rankIcon5Layout);
                goneView(swornIcon5);
                break;
            case 3:
                swornIcon3.loadImage(App.getImageUrl(((FriendRequest) fellowList.get(2))
                        .getAvatar()), false, 0, logTag);

                showView(rankIcon3Layout);
                showView(swornIcon3);
                goneView(rankIcon4Layout);
                goneView(swornIcon4);
                goneView(rankIcon5Layout);
                goneView(swornIcon5);
                break;
            case 4:
                swornIcon3.loadImage(App.getImageUrl(((FriendRequest) fellowList.get(2))
                        .getAvatar()), false, 0, logTag);
                swornIcon4.loadImage(App.getImageUrl(((FriendRequest) fellowList.get(3))
                        .getAvatar()), false, 0, logTag);

                showView(rankIcon3Layout);
                showView(swornIcon3);
                showView(rankIcon4Layout);
                showView(swornIcon4);
                goneView(rankIcon5Layout);
                goneView(swornIcon5);
                break;
            case 5:
                swornIcon3.loadImage(App.getImageUrl(((FriendRequest) fellowList.get(2))
                        .getAvatar()), false, 0, logTag);
                swornIcon4.loadImage(App.getImageUrl(((FriendRequest) fellowList.get(3))
                        .getAvatar()), false, 0, logTag);
                swornIcon5.loadImage(App.getImageUrl(((FriendRequest) fellowList.get(4))
                        .getAvatar()), false, 0, logTag);
                showView(rankIcon3Layout);
                showView(swornIcon3);
                showView(rankIcon4Layout);
                showView(swornIcon4);
                showView(rankIcon5Layout);
                showView(swornIcon5);
                break;
            default:
                break;
        }

    }

    private void showJinlanpuDialog() {
        String price = "100000";
        // The fixed price string is inserted into the resource message through String.format.
        String message = String.format(getResources().getString(R.string.message_jinlanpu), price);
        CustomDialog dialog = CustomDialog.createDialog(this, false, getResources().getString(R.string.string_jinlanpu_title), message, R.drawable.jinlanpu);
        dialog.setPositiveListener(new CustomDialog.PositiveListener() {
            @Override
            public void onClick() {
                // The join request carries intimateId as its swornId, and the loading dialog uses
                // request code 11.
                sendSwornJoin(intimateId);// 立即发送通知服务器金兰谱创建请求
                showCenterLoadingDialog(swornRequestCodeOne);// 变为提示结拜生成中
            }
        });
        dialog.onSignal();
    }

}
