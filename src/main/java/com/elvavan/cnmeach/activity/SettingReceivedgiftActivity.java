/*
 * Shows the user's received gifts and a paged ranking of gift senders behind a two-tab title bar.
 * onCreate loads the icons, binds the views and creates the empty gift lists. onResume registers
 * updateReceiver, broadcasts actionRequestMyGiftList and queues messages on timeoutHandler, and
 * onPause unregisters the receiver. Gifts in allGifts are copied or sorted into freeGifts, which
 * refreshGiftLists binds to a new SettingGiftAdapter. The ranking tab pages through
 * requestMoreRanks and onXmppGiftSenderRank, appending to rankedSenders, with isLoading keeping
 * requests from overlapping.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.SettingGiftAdapter;
import com.elvavan.cnmeach.branch.adapter.GiftRankAdapter;
import com.elvavan.cnmeach.branch.view.GiftSendListener;
import com.elvavan.cnmeach.branch.view.RadioTitleBar;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.DrawableRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class SettingReceivedgiftActivity extends TitleBarActivity implements
        GiftSendListener, PopupDismissCallback {

    private RadioTitleBar titleBar;
    private ArrayList<ShopItem> freeGifts;
    private ArrayList<ShopItem> goldGifts;
    private ArrayList<ShopItem> useGifts;
    /**
     * Within this class allGifts is only read and cleared. refreshGiftLists calls size() on it
     * without a null check, so it must stay non-null once onPlayStop has created it.
     */
    ArrayList<ShopItem> allGifts;
    private GiftRankAdapter rankAdapter;

    private BitmapDrawable limitIcon;
    private BitmapDrawable hotIcon;
    private BitmapDrawable celebrityIcon;
    private BitmapDrawable frameBackground;
    private BitmapDrawable frameBackgroundAlt;

    private ListView freeGiftList;
    private SettingGiftAdapter giftAdapter;
    private ListView sendersList;

    private View rankGiftView;

    private ALIapJumpUtils iapJumpUtils;

    private NetworkedCacheableImageView avatarImage;
    private TextView titleText;

    /**
     * 总共有多少收支
     */
    private TextView itemCountText;

    /**
     * 花了多少积分
     */
    private TextView subtitleText;
    private TextView noGiftTipsText;

    /**
     * Message codes for timeoutHandler. onResume sends MSG_REQUEST at once and MSG_TIMEOUT_SECOND
     * after REQUEST_TIMEOUT_MS (10 s), and cancelTimeouts removes only the two timeout codes.
     */
    private final int MSG_REQUEST = 0;
    private final int MSG_TIMEOUT_FIRST = 1;
    private final int MSG_TIMEOUT_SECOND = 2;
    private final long REQUEST_TIMEOUT_MS = 10000L;

    boolean isInitialized = false;

    /**
     * Holds the sender rows shown by rankAdapter; each page is appended here. Its size is the
     * start offset of the next rank request, so emptying it would make requestMoreRanks start
     * again from 0.
     */
    ArrayList rankedSenders = new ArrayList();
    Handler timeoutHandler = new SettingReceivedgiftHandler(this);

    private BroadcastReceiver updateReceiver = new SettingReceivedgiftReceiver(this);

    private View.OnClickListener titleBarClickListener = new SettingReceivedgiftCloseListener(this);
    private int currentTab = 0;
    private AdapterView.OnItemClickListener senderClickListener = new SettingReceivedgiftItemClickListener(this);

    /**
     * Window of the last rank request. requestMoreRanks sets pageStart to the number of senders
     * already held and pageEnd to pageStart + PAGE_SIZE; for example, 18 loaded senders request 18
     * to 27. The initial 0 and 9 are overwritten before the first request.
     */
    private int pageStart = 0;
    private int pageEnd = 9;
    private final int PAGE_SIZE = 9;
    /**
     * isLoading is true from sending a rank request until onXmppGiftSenderRank runs, which blocks
     * repeat requests from both the tab switch and the footer button. loaded is set on the first
     * response with flags 0.
     */
    private boolean isLoading = false;
    private boolean loaded = false;
    private Button getMoreButton;
    private RelativeLayout moreLayout;
    private TextView noMoreText;

    private View moreFooterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRightVisible(true);
        iapJumpUtils = new ALIapJumpUtils(this);
        App.pushActivity(this, "SettingReceivedgiftActivity");
        this.setContentLayout(R.layout.received_gift);
        // The icons exist before any adapter receives them, and onPlayStop creates the lists
        // before onResume registers updateReceiver.
        onPreInit();
        onLoadError();
        onPlayStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered before the request is broadcast, so a reply cannot arrive
        // unheard. Because it is unregistered in onPause, updates are received only while the
        // screen is resumed.
        registerUpdateReceiver();
        // registerActionReceiver returns false after a toast when App.networkConnected is false,
        // and then no messages are queued.
        if (registerActionReceiver()) {
            timeoutHandler.sendEmptyMessage(MSG_REQUEST);
            timeoutHandler.sendEmptyMessageDelayed(MSG_TIMEOUT_SECOND,
                    REQUEST_TIMEOUT_MS);
        }
    }

    @Override
    public void onPreInit() {
        super.onPreInit();
        limitIcon = BitmapLoader.loadDrawable(R.drawable.gift_icon_limit_for_item);
        hotIcon = BitmapLoader.loadDrawable(R.drawable.gift_icon_hot_for_item);
        celebrityIcon = BitmapLoader.loadDrawable(R.drawable.gift_icon_celebrity_for_item);
        frameBackground = BitmapLoader.loadDrawable(R.drawable.mall_bg_frame);
        frameBackgroundAlt = BitmapLoader.loadDrawable(R.drawable.mall_bg_frame);
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();
        DrawableRecycler.recycle(limitIcon);
        DrawableRecycler.recycle(hotIcon);
        DrawableRecycler.recycle(celebrityIcon);
        DrawableRecycler.recycle(frameBackground);
        DrawableRecycler.recycle(frameBackgroundAlt);
    }

    /**
     * Replaces the default title bar with the RadioTitleBar from the layout, whose tab changes
     * reach onTabStateChanged through tabListener. It also wires the senders list with its footer
     * and rankAdapter, then shows the user's avatar and nickname.
     */
    private void onLoadError() {
        setLeftImageMode(false);
        hideTitleBar();
        this.hideViewById(R.id.itemContainer);
        titleBar = (RadioTitleBar) findViewById(R.id.radio_titles);
        setTitleView(titleBar);
        titleBar.setTabTitles(this.getString(R.string.TxtReceiveGifts),
                this.getString(R.string.TxtGiftRank));

        titleBar.tabListener = this;
        this.goneView(titleBar.extraButton);

        titleBar.navButton.setImageResource(R.drawable.setting_navi_bar_button);
        titleBar.navButton.setOnClickListener(titleBarClickListener);
        this.setCenterTextRes(R.string.setting_navi_bar_gift);
        this.freeGiftList = (ListView) this
                .findViewById(R.id.setting_gift_free_gridview);

        rankGiftView = findViewById(R.id.rank_gift);
        sendersList = (ListView) findViewById(R.id.senders_list);

        sendersList.setOnItemClickListener(senderClickListener);
        sendersList.setCacheColorHint(0);
        // The footer is added before setAdapter and starts gone, so it appears only when a rank
        // response reports more pages.
        sendersList.addFooterView(createMoreFooter());
        rankAdapter = new GiftRankAdapter(this, rankedSenders);
        sendersList.setAdapter(rankAdapter);

        avatarImage = (NetworkedCacheableImageView) findViewById(R.id.image);
        titleText = (TextView) findViewById(R.id.title);
        itemCountText = (TextView) findViewById(R.id.itemCount);
        subtitleText = (TextView) findViewById(R.id.subtitle);
        noGiftTipsText = (TextView) findViewById(R.id.no_gift_tips);

        loadUserAvatar();
    }

    private void onPlayStop() {
        // sortGift, refreshFromAllGifts and refreshGiftLists use these lists without null checks,
        // so they must be created before any of them runs.
        this.allGifts = new ArrayList<ShopItem>();
        this.freeGifts = new ArrayList<ShopItem>();
        this.goldGifts = new ArrayList<ShopItem>();
        this.useGifts = new ArrayList<ShopItem>();
    }

    final boolean registerActionReceiver() {
        if (App.networkConnected) {
            Intent intent = new Intent();
            intent.setAction(NotifyActions.actionRequestMyGiftList);
            sendBroadcast(intent);
            return true;
        } else {
            ToastUtil.getInstance().showCenterToast(
                    this.getString(R.string.string_network_error));
            return false;
        }
    }

    /**
     * MSG_REQUEST stays queued. finish calls this so that neither timeout message is delivered
     * after the screen closes.
     */
    final void cancelTimeouts() {
        timeoutHandler.removeMessages(MSG_TIMEOUT_FIRST);
        timeoutHandler.removeMessages(MSG_TIMEOUT_SECOND);
    }


    public void hideLoading() {
        super.hideLoading();
    }

    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotifyActions.getMyGiftList);
        intentFilter.addAction(NotifyActions.userGiveGifts);
        intentFilter.addAction(NotifyActions.getLotteryDrawResultRepeat);
        registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * 按 filter 过滤收到的礼物，并按付费类型分类
     */
    public void filterGiftsByType(String prefix, String filter) {
        // Rebuilds the three typed lists from the gifts whose getGiftId() equals filter exactly,
        // so filter must be non-null. For ids a, b, a and filter a, two items reach sortGift. When
        // allGifts is null or empty, nothing is cleared or redrawn.
        if (allGifts != null && allGifts.size() > 0) {
            freeGifts.clear();
            goldGifts.clear();
            useGifts.clear();
            for (ShopItem item : allGifts) {
                String giftId = item.getGiftId();
                if (filter.equals(giftId)) {
                    this.sortGift(item);
                }
            }
            this.refreshGiftLists();
        }
    }

    final void refreshFromAllGifts() {
        // Puts every gift into freeGifts whatever its type. refreshGiftLists still runs when
        // allGifts is empty, so the no-gift hint can appear.
        if (allGifts != null && allGifts.size() > 0) {
            freeGifts.clear();
            freeGifts.addAll(allGifts);
        }
        this.refreshGiftLists();
    }

    final void refreshGiftLists() {
        if (freeGifts.size() > 0) {
            giftAdapter = new SettingGiftAdapter(freeGifts, this, this);
            giftAdapter.setDrawables(limitIcon, hotIcon, celebrityIcon,
                    frameBackground, frameBackgroundAlt);
            giftAdapter.setTag("SettingReceivedgiftActivity");
            freeGiftList.setAdapter(giftAdapter);
            this.setScrollListener(freeGiftList);
            freeGiftList.setVisibility(View.VISIBLE);
        } else {
            freeGiftList.setVisibility(View.GONE);
        }

        if (allGifts.size() == 0) {
            findViewById(R.id.no_gift).setVisibility(View.VISIBLE);
            String urlRegex = ALIapJumpUtils.buildLink("app://pointstore",
                    getString(R.string.chat_main_services_item_name_points));
            String content = getString(R.string.string_no_gifts_tip_new);
            content = String.format(content, urlRegex);
            iapJumpUtils.setHtmlText((TextView)this.findViewById(R.id.no_dating_tv), content);
        } else {
            findViewById(R.id.no_gift).setVisibility(View.GONE);
        }
    }

    /**
     * Copies the link URL from App.sessionStore when it knows the gift. getType() must not be null.
     * Types other than "free", "gold" and "use" are dropped.
     */
    private void sortGift(ShopItem item) {
        Intent mIntent = new Intent();
        mIntent.setAction(NotifyActions.actionRequestDownloadGiftPicture);
        // The item object from allGifts is changed in place, so the copied link stays on that
        // entry.
        if (App.sessionStore.findGift(item.getId()) != null) {
            item.setLinkUrl(App.sessionStore.findGift(item.getId()).getLinkUrl());
        }
        if (item.getType().equals("free")) {
            this.freeGifts.add(item);
        }
        if (item.getType().equals("gold")) {
            this.goldGifts.add(item);
        }
        if (item.getType().equals("use")) {
            this.useGifts.add(item);
        }
    }

    final void clearAllLists() {
        if (freeGifts != null) {
            freeGifts.clear();
        }
        if (goldGifts != null) {
            goldGifts.clear();
        }
        if (useGifts != null) {
            useGifts.clear();
        }
        if (allGifts != null) {
            allGifts.clear();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.hideLoading();
        // unregisterReceiver throws when the receiver is not registered; catching the exception
        // lets onPause always complete.
        try {
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onReleaseResources();
        if (null != giftAdapter) {
            giftAdapter.release();
            giftAdapter = null;
        }
        // Releases cached images under the same tag that loadUserAvatar and the gift adapter use.
        // onStop passes false, while onDestroy and finish pass true.
        App.fromContext(this).getImageCache().release(true, "SettingReceivedgiftActivity");
    }

    @Override
    protected void onStop() {
        super.onStop();
        App.fromContext(this).getImageCache().release(false, "SettingReceivedgiftActivity");
    }

    @Override
    public void finish() {
        super.finish();
        App.fromContext(this).getImageCache().release(true, "SettingReceivedgiftActivity");
        clearAllLists();
        cancelTimeouts();
    }

    @Override
    public void onPopupDismiss() {
        if (this.giftAdapter != null) {
            giftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTabStateChanged(int tabState) {
        // Tab 0 shows the received-gift list and the curtain and hides the ranking; tab 1 does the
        // reverse. Tab 1 loads the first page only while rankedSenders is empty, so switching tabs
        // back and forth does not request again.
        switch (tabState) {
            case 0:
                noGiftTipsText.setText("11111");
                System.out.println("11111");
                noGiftTipsText.setText(getResources().getString(
                        R.string.string_no_receive_gift_tips));
                hideViewById(R.id.ranks_layout);
                showView((View) freeGiftList);
                showById(R.id.curtain);

                break;
            case 1:
                noGiftTipsText.setText(getResources().getString(
                        R.string.string_no_gift_tips));
                showById(R.id.ranks_layout);
                goneView(freeGiftList);
                hideViewById(R.id.curtain);
                if (rankedSenders.size() == 0) {
                    requestMoreRanks();
                }
                break;
        }
        this.currentTab = tabState;
    }

    private void loadUserAvatar() {
        String url = App.getImageUrl(App.Session.getAvatar());
        avatarImage.loadImage(url, false,
                10.0F, "SettingReceivedgiftActivity");
        titleText.setText(App.Session.getNickname());
    }

    private void showRankCost(String totalCost, int numOfItems) {
        subtitleText.setText(getString(R.string.TxtGiftRankCost, totalCost));

        String formatted = numOfItems + "";
        // For example, 150 items display as "100+" and exactly 100 displays as "100".
        if (numOfItems > 100) {
            formatted = "100+";
        }
        itemCountText.setText(formatted);
    }

    private View createMoreFooter() {
        moreFooterView = LayoutInflater.from(this).inflate(
                R.layout.settings_button_morebg_layout, null);

        getMoreButton = (Button) moreFooterView.findViewById(R.id.get_more_btn);
        moreLayout = (RelativeLayout) moreFooterView
                .findViewById(R.id.more_layout);
        noMoreText = (TextView) moreFooterView.findViewById(R.id.no_more_text);
        getMoreButton.setOnClickListener(new SettingReceivedgiftClickListener(this));
        goneView(moreFooterView);
        return moreFooterView;
    }

    final void requestMoreRanks() {
        // isLoading is set only when the request is actually sent, so without a login or a
        // controller nothing changes and the call can be retried.
        if (isLoading) {
            return;
        }
        if (App.checkLogin()) {
            if (LooveeService.controller != null) {
                isLoading = true;
                showLoading();
                pageStart = rankedSenders.size();
                pageEnd = pageStart + PAGE_SIZE;
                LooveeService.controller.requestGiftRank(App.Session.getJid(),
                        pageStart, pageEnd);
            }
        }
    }

    @Override
    public void onXmppGiftSenderRank(RequestInfo mRequestInfo) {
        // The loading state is cleared for every response, but only a response with flags 0
        // updates the lists and header.
        isLoading = false;
        hideLoading();
        if (mRequestInfo.getFlags() == 0) {
            loaded = true;
            ArrayList senders = (ArrayList) mRequestInfo.getPayload();
            // isEncrypted() is read as the flag that says whether more pages exist.
            boolean more = mRequestInfo.isEncrypted();
            if (senders != null && senders.size() > 0) {
                this.rankedSenders.addAll(senders);
                if (rankedSenders.size() != 0) {
                    if (sendersList.getVisibility() == View.GONE) {
                        showView((View) sendersList);
                    }
                    rankAdapter.notifyDataSetChanged();
                }
            }

            // The empty-state hint appears only when no page so far has returned any sender.
            if (rankedSenders.size() == 0) {
                goneView(sendersList);
                findViewById(R.id.no_gift2).setVisibility(View.VISIBLE);
                String urlRegex = ALIapJumpUtils.buildLink("app://pointstore",
                        getString(R.string.chat_main_services_item_name_points));
                String content = getString(R.string.string_no_gifts_tip_new);
                content = String.format(content, urlRegex);
                iapJumpUtils.setHtmlText((TextView)this.findViewById(R.id.no_dating_tv2), content);
            }

            if (more) {
                showView(moreFooterView);
            } else {
                // Once removed, the footer is not added back anywhere in this class.
                sendersList.removeFooterView(moreFooterView);
            }
            // getRequestId() supplies the total cost text and getSequence() supplies the item
            // count shown in the header.
            showRankCost(mRequestInfo.getRequestId(), mRequestInfo
                    .getSequence());
        }
    }


}
