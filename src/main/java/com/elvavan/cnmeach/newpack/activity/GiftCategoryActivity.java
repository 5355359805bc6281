/*
 * Shows a gift picker that lets the user choose a gift, then either sends it to the user passed in
 * the launch intent or, in throw-ball mode, returns the chosen gift to the caller. onCreate reads
 * the extras, binds views, builds the title bar and list, posts a delayed load and registers
 * giftReceiver. onCategoriesLoaded then fills the list adapter and builds the category grid panel.
 * Category picks and sort-tab taps start query tasks backed by queryGiftsForOrder and queryGifts,
 * and the lists they return replace categoryItems in place. onGiftSelected checks blocks and
 * balance, then opens the edit screen, broadcasts a give-gift request or shows a not-enough-funds
 * dialog, with balanceString carrying the last cost into the shortfall math.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ActivityViewListener;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.animation.AnimationListenerAdapter;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.adapter.GiftCategoryAdapter;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.FileEntry;
import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

import java.util.ArrayList;

/**
 * Acts as its own ActivityViewListener for the category panel callbacks and the message hint, and
 * as the OnGiftSelectedListener that the list adapter calls through setItemListener(this).
 */
public class GiftCategoryActivity extends TitleBarActivity implements
        ActivityViewListener, PopupDismissCallback, OnGiftSelectedListener {
    ListView categoryList;
    GiftCategoryAdapter adapter;
    String categoryId;
    UserInfo2 user;
    private boolean closeOnSend = false;
    private boolean showMenu = true;
    private boolean throwBall = false;

    /**
     * Backs the list adapter for this screen's lifetime. It is refilled with clear and addAll
     * rather than reassigned, so the adapter keeps seeing the same list object.
     */
    private ArrayList categoryItems = new ArrayList();
    /**
     * Holds items waiting for onCategoriesLoaded, which copies them into categoryItems once and
     * then drops this list.
     */
    ArrayList pendingItems = new ArrayList();
    /**
     * Holds the categories for the grid panel. setupGridView inserts an extra "all gifts" entry at
     * index 0 after the loaded categories are copied in.
     */
    ArrayList gridCategories = new ArrayList();

    /**
     * Keeps startLoading from posting the delayed load more than once per instance.
     */
    private boolean loadScheduled = false;
    private TextView titleText;
    /**
     * Holds the result of the last queryGiftsForOrder call. It is reassigned to whatever list
     * sessionStore returns.
     */
    ArrayList gifts = new ArrayList();

    /**
     * Request code for EditGiftAcitivty, matched in onActivityResult so the edited gift goes to
     * handleEditGiftResult.
     */
    private final int editGiftRequestCode = 100;

    /**
     * Set in onCreate and cleared in finish. The close-on-send paths use it to finish whichever
     * instance is currently registered.
     */
    public static GiftCategoryActivity instance = null;

    /**
     * Kept in step by onNoticeShown and onNoticeDismissed so that togglePanel knows whether to
     * show or dismiss the panel.
     */
    private boolean panelOpen = false;

    private View.OnClickListener backClickListener = new BackClickListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new ItemClickDismissListener(this);

    View titleLayout;

    private final int tabHot = 0;
    private final int tabSell = 1;
    private final int tabPrice = 2;
    // category view: no sort tab selected
    private final int tabUnused = 3;
    /**
     * Starts on tabHot. onCategorySelected sets it to tabUnused, so any later selectSortTab call
     * passes its change check and runs a query.
     */
    private int sortTab = tabHot;
    /**
     * Sets the price order for the next tap on the price tab. selectSortTab flips it after each
     * price query, and the hot and sell tabs reset it to true.
     */
    boolean priceAscending = true;
    private final String colorNormal = "#ffffff";
    private final String colorSelected = "#ff9a17";
    private final int yuanbaoErrorCode = 602;
    private final int unusedCode = 608;
    /**
     * Both balances start at -1. updateBalanceText shows any value below 1 as 0.
     */
    long goldBalance = -1;
    long yinbiBalance = -1;
    /**
     * Decimal string of the cost of the last gift tried in onGiftSelected. It starts as "0", and
     * getShortfall and getCostDifference parse it back.
     */
    private String balanceString = "0";
    /**
     * Registered in registerGiftReceiver and unregistered in finish.
     */
    private BroadcastReceiver giftReceiver = new GiftCategoryReceiver(this);

    private View backView;
    private boolean direct;

    private ImageView messageHintIcon;

    /**
     * The order of calls matters: readIntentExtras may throw before any view work happens, and
     * setupTitleBar finds categoryList, which startLoading then uses.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers this screen with the app under the tag "GiftCategoryActivity", the same tag
        // that onStop and onDestroy pass to the image cache.
        App.pushActivity(this, "GiftCategoryActivity");
        setContentLayout(R.layout.gift_category_activity);

        instance = this;

        readIntentExtras();
        bindViews();
        onRegisterListeners();
        setupTitleBar();
        startLoading();
    }

    protected void onResume() {
        super.onResume();

        // Asks for recharge package data each time the screen comes to the foreground.
        // giftReceiver listens for the getRechargePackageList action.
        sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Turns off the image cache tag for this screen while it is stopped. onDestroy turns the
        // same tag back on.
        App.fromContext((Context) this).getImageCache().setTagActive(false, "GiftCategoryActivity");
    }

    public void finish() {
        super.finish();

        instance = null;
        // Unregistering a receiver that is not currently registered throws
        // IllegalArgumentException, so the exception is caught and logged rather than allowed to
        // end finish.
        try {
            unregisterReceiver(giftReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onDestroy() {
        super.onDestroy();

        unregisterReceivers();

        // Releases the adapter and drops the reference, so later code that checks adapter for null
        // sees no adapter.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
        App.fromContext((Context) this).getImageCache().setTagActive(true, "GiftCategoryActivity");
    }

    private void readIntentExtras() {
        Intent launchIntent = getIntent();
        // A missing user is allowed only in throw-ball mode. In every other case the check below
        // throws IllegalArgumentException from onCreate.
        user = (UserInfo2) launchIntent.getSerializableExtra("user");
        closeOnSend = launchIntent.getBooleanExtra("close", false);
        showMenu = launchIntent.getBooleanExtra("showMenu", true);

        throwBall = launchIntent.getBooleanExtra("isThrowBall", false);
        // Passed to adapter.setSelectable when the adapter is built in onCategoriesLoaded.
        direct = launchIntent.getBooleanExtra("direct", false);

        if (!throwBall && user == null) {
            throw new IllegalArgumentException("user can't be empty");
        }
    }

    private void setupTitleBar() {
        setTitleBarMode(Side.NON);

        setRightVisible(true);
        // Inflates the custom title. Its back view and its title area get their own click
        // listeners before it is added to the title bar.
        View inflate = App.layoutInflater.inflate(R.layout.send_gift_cutom_title, null);
        titleText = (TextView) inflate.findViewById(R.id.title);
        titleLayout = inflate.findViewById(R.id.layout_title);
        backView = inflate.findViewById(R.id.view_back);
        setClick(backView, new BackClickListener2(this));
        setClick(titleLayout, new ScreeningClickListener(this));
        addCustomTitleView(inflate);

        setCenterTextRes(R.string.string_choose_gift);
        setCenterDrawable(R.drawable.gift_bar_icon_arrow, 2);
        setLeftImageMode(false);
        setLeftImage(R.drawable.setting_navi_bar_button);
        setLeftImageClickListener(backClickListener);

        messageHintIcon = (ImageView) findViewById(R.id.iv_message_hint);

        // The list gets item-click and touch listeners, both built around this activity, plus the
        // scroll listener installed by the no-argument setScrollListener.
        categoryList = (ListView) findViewById(R.id.list_gift_category);
        categoryList.setCacheColorHint(Color.TRANSPARENT);
        categoryList.setOnItemClickListener(this.itemClickListener);
        categoryList.setVisibility(View.VISIBLE);

        categoryList.setOnTouchListener(new TouchDismissListener(this));

        setScrollListener();

        bindRechargeButton();

        inflate.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutHeightListener(this, inflate));
    }

    /**
     * Only onCreate calls this private method. The load is posted to a new Handler with a 500 ms
     * delay, while the receiver is registered straight away.
     */
    private void startLoading() {
        if (!this.loadScheduled) {
            loadScheduled = true;

            new Handler().postDelayed(new LoadDataRunnable(this), 500);
        }

        registerGiftReceiver();

        // Uses the one-argument setScrollListener, which is a different method from the private
        // no-argument overload that installs ScrollListener.
        setScrollListener(categoryList);

    }

    @Override
    public void onRegisterListeners() {
        super.onRegisterListeners();
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
    }

    /**
     * Copies the categories, moves any pending items into categoryItems, and builds the adapter
     * only when pending items exist. It then hides loading, builds the grid panel and hooks the
     * panel callbacks to this activity.
     */
    void onCategoriesLoaded(ArrayList gridCategories) {
        this.gridCategories.clear();

        if (gridCategories != null) {
            this.gridCategories.addAll(gridCategories);
        }

        categoryList.setVisibility(View.VISIBLE);

        // When pendingItems is empty, no adapter is created here and the hot tab is not selected.
        if (this.pendingItems.size() > 0) {
            categoryItems.clear();
            categoryItems.addAll(pendingItems);

            pendingItems.clear();
            pendingItems = null;

            adapter = new GiftCategoryAdapter(this.categoryItems, this, this);
            adapter.setSelectable(direct);
            adapter.setItemListener(this);
            adapter.setShowBadge(throwBall);
            adapter.setSourceName("GiftCategoryActivity");

            categoryList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Marks the hot tab as selected to match the default sortTab of tabHot. This only
            // changes the selector views and runs no query.
            selectHotTab();
        }

        hideLoading();

        // Must run before gridAdapter.notifyDataSetChanged, because setupGridView is what creates
        // gridAdapter.
        setupGridView();
        setNoticeListener((ActivityViewListener) this);

        this.gridAdapter.notifyDataSetChanged();

        setCenterClickListener(new ButtonClickListener(this));
    }

    /**
     * A throw-ball result with RESULT_OK is passed on unchanged to this screen's caller before
     * finishing. An edit-gift result with RESULT_OK is sent as a gift.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == NewThrowBallIndexActivity1.giftRequestCode) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);

                finish();
            }
        } else if (requestCode == editGiftRequestCode) {
            if (resultCode == RESULT_OK) {
                handleEditGiftResult(data);
            }
        }
    }

    final void togglePanel() {
        if (panelOpen) {
            dismissNotice();
        } else {
            showNotice();
        }
    }

    private GiftGridAdapter gridAdapter;
    private GridView gridView;
    private ShopItem pendingGift;

    /**
     * Builds the grid panel from gridCategories. For example, loaded categories [A, B] become
     * [All, A, B]. The "All" entry has a name but no id, which sends onCategorySelected down its
     * empty-id branch.
     */
    private void setupGridView() {
        View v = LayoutInflater.from(this).inflate(R.layout.new_gift_category_gridview, null);
        gridView = (GridView) v.findViewById(R.id.gridview);

        FileEntry file = new FileEntry();
        file.setName(getString(R.string.string_new_all_gift));
        gridCategories.add(0, file);

        gridAdapter = new GiftGridAdapter(this, this, gridCategories);
        gridView.setAdapter(gridAdapter);

        // Auto-dismiss is turned off, so the panel stays open until togglePanel or the panel's own
        // dismissal closes it.
        setNoticeAutoDismiss(false);

        gridView.setOnItemClickListener(new GiftItemClickListener(this));
        setNoticeView(v);

        bindOrderButtons();
    }

    /**
     * Acts only when the pick differs from the current category, or when no category is set. For
     * example, with categoryId "5", picking "5" again does nothing. Picking "All" (null id) sets
     * categoryId to null and calls selectSortTab(0), which queries because sortTab is tabUnused.
     */
    void onCategorySelected(FileEntry c) {
        if (TextUtils.isEmpty(categoryId) || !categoryId.equals(c.getId())) {
            categoryId = c.getId();
            setCenterText(c.getName());
            setTextIfNotEmpty(titleText, c.getName());

            // A real category highlights the hot selector, clears currentOrder and runs
            // GiftNameQueryTask with the empty order. It then sets sortTab to tabUnused so the
            // next tab tap always queries.
            if (!TextUtils.isEmpty(categoryId)) {
                resetSortSelectors();

                setTextColorById(R.id.hot_selector_text, colorSelected);
                setTextColorById(R.id.sell_selector_text, colorNormal);
                setTextColorById(R.id.value_selector_text, colorNormal);
                currentOrder = "";

                new GiftNameQueryTask(this).execute(new String[] {""});
                sortTab = tabUnused;
            } else {
                gifts.clear();
                categoryId = null;
                selectSortTab(0);
                showById(R.id.top);
            }
        }
    }

    /**
     * Maps an order key to the matching sessionStore query for categoryId and stores the result in
     * gifts. An unknown key leaves gifts as the empty cleared list, and the method returns "" in
     * every case.
     */
    String queryGiftsForOrder(String order) {
        gifts.clear();

        if (TextUtils.isEmpty(order)) {
            gifts = App.sessionStore.getGiftsByCategory(categoryId);
        } else if (order.equals("ORDER_BY_SELL")) {
            gifts = App.sessionStore.getGiftsByCategoryOrderBySell(categoryId);
        } else if (order.equals("ORDER_BY_PRICE_UP")) {
            gifts = App.sessionStore.getGiftsByCategoryOrderByPrice(categoryId, true);
        } else if (order.equals("ORDER_BY_PRICE_DOWN")) {
            gifts = App.sessionStore.getGiftsByCategoryOrderByPrice(categoryId, false);
        }
        return "";
    }

    private void bindOrderButtons() {
        setClickById(R.id.order_by_hot, new OrderHotClickListener(this));
        setClickById(R.id.order_by_sell, new OrderSellClickListener(this));
        setClickById(R.id.order_by_value, new OrderValueClickListener(this));
    }

    /**
     * Sets all three selector texts to the normal color and puts the hot icon in its "on" state,
     * with the sell and price icons off and the price direction arrow hidden.
     */
    private void resetSortSelectors() {
        setTextColorById(R.id.hot_selector_text, colorNormal);
        setTextColorById(R.id.sell_selector_text, colorNormal);
        setTextColorById(R.id.value_selector_text, colorNormal);
        setBackgroundResById(R.id.hot_selector, R.drawable.gift_icon_recommend_on);
        setBackgroundResById(R.id.sell_selector, R.drawable.gift_icon_sales_off);
        setBackgroundResById(R.id.value_selector, R.drawable.gift_icon_price_off);
        hideViewById(R.id.value_order_selector);
    }

    private void selectHotTab() {
        setTextColorById(R.id.hot_selector_text, colorSelected);
        setTextColorById(R.id.sell_selector_text, colorNormal);
        setTextColorById(R.id.value_selector_text, colorNormal);
        setBackgroundResById(R.id.hot_selector, R.drawable.gift_icon_recommend_on);
        setBackgroundResById(R.id.sell_selector, R.drawable.gift_icon_sales_off);
        setBackgroundResById(R.id.value_selector, R.drawable.gift_icon_price_off);
        hideViewById(R.id.value_order_selector);
    }
    
    /**
     * Runs when the tab changes, and on every tap of the price tab. For example, with
     * priceAscending true, the first price tap requests ORDER_BY_PRICE_UP, shows the price_down
     * icon and flips the flag to false; the next tap requests ORDER_BY_PRICE_DOWN with the
     * price_up icon.
     */
    void selectSortTab(int tab) {
        if (sortTab != tab || tab == tabPrice) {
            int valueIcon;
            switch (tab) {
                case tabHot:
                    priceAscending = true;
                    new GiftQueryTask(this).execute(new String[] {""});

                    setTextColorById(R.id.hot_selector_text, colorSelected);
                    setTextColorById(R.id.sell_selector_text, colorNormal);
                    setTextColorById(R.id.value_selector_text, colorNormal);
                    setBackgroundResById(R.id.hot_selector, R.drawable.gift_icon_recommend_on);
                    setBackgroundResById(R.id.sell_selector, R.drawable.gift_icon_sales_off);
                    setBackgroundResById(R.id.value_selector, R.drawable.gift_icon_price_off);
                    hideViewById(R.id.value_order_selector);
                    break;
                case tabSell:

                    priceAscending = true;
                    new GiftQueryTask(this).execute(new String[] {"ORDER_BY_SELL"});

                    // The sell and price branches pass null extra items to the adapter. The hot
                    // branch does not call onExtraItemsLoaded.
                    adapter.onExtraItemsLoaded((ArrayList) null);
                    setTextColorById(R.id.sell_selector_text, colorSelected);
                    setTextColorById(R.id.hot_selector_text, colorNormal);
                    setTextColorById(R.id.value_selector_text, colorNormal);
                    setBackgroundResById(R.id.hot_selector, R.drawable.gift_icon_recommend_off);
                    setBackgroundResById(R.id.sell_selector, R.drawable.gift_icon_sales_on);
                    setBackgroundResById(R.id.value_selector, R.drawable.gift_icon_price_off);
                    hideViewById(R.id.value_order_selector);
                    break;
                case tabPrice:
                    valueIcon = R.drawable.gift_icon_price_down;
                    if (priceAscending) {
                        new GiftQueryTask(this).execute(new String[] {"ORDER_BY_PRICE_UP"});
                    } else {
                        new GiftQueryTask(this).execute(new String[] {"ORDER_BY_PRICE_DOWN"});
                        valueIcon = R.drawable.gift_icon_price_up;
                    }

                    adapter.onExtraItemsLoaded((ArrayList) null);

                    setBackgroundResById(R.id.value_order_selector, valueIcon);
                    showById(R.id.value_order_selector);
                    setTextColorById(R.id.value_selector_text, colorSelected);
                    setTextColorById(R.id.hot_selector_text, colorNormal);
                    setTextColorById(R.id.sell_selector_text, colorNormal);
                    setBackgroundResById(R.id.hot_selector, R.drawable.gift_icon_recommend_off);
                    setBackgroundResById(R.id.sell_selector, R.drawable.gift_icon_sales_off);
                    setBackgroundResById(R.id.value_selector, R.drawable.gift_icon_price_on);

                    priceAscending = !priceAscending;
                    break;
                default:
                    break;
            }
            // Records the tab and scrolls the list back to its first row whichever branch ran,
            // including the default branch for unknown tab values.
            sortTab = tab;

            categoryList.setSelection(0);
        }
    }

    /**
     * Replaces the list contents in place and refreshes the adapter. The adapter must already
     * exist.
     */
    void replaceGiftItems(ArrayList gifts) {
        this.categoryItems.clear();
        categoryItems.addAll(gifts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Works like replaceGiftItems, but also hands hotGifts to the adapter through onItemsLoaded
     * before the refresh.
     */
    private void replaceGiftItemsWithExtra(ArrayList gifts, ArrayList hotGifts) {
        this.categoryItems.clear();
        this.categoryItems.addAll(gifts);

        adapter.onItemsLoaded(hotGifts);
        adapter.notifyDataSetChanged();
    }

    /**
     * The empty string stands for the default hot order. The sell and price keys are the same
     * literals that queryGifts, queryGiftsForOrder and updateSortSelection compare against.
     */
    String currentOrder = "";
    private final String orderNone = "";
    private final String orderSell = "ORDER_BY_SELL";
    private final String orderPriceUp = "ORDER_BY_PRICE_UP";
    private final String orderPriceDown = "ORDER_BY_PRICE_DOWN";
    private final String orderPrice = "ORDER_BY_PRICE";

    /**
     * Same key mapping as queryGiftsForOrder, but across all gifts and with no category filter. An
     * unknown key returns null.
     */
    ArrayList queryGifts(String order) {
        ArrayList results = null;

        if (TextUtils.isEmpty(order)) {
            results = App.sessionStore.getAllGifts();
        } else if (order.equals("ORDER_BY_SELL")) {
            results = App.sessionStore.getAllGiftsOrderBySell();
        } else if (order.equals("ORDER_BY_PRICE_UP")) {
            results = App.sessionStore.getAllGiftsOrderByPrice(true);
        } else if (order.equals("ORDER_BY_PRICE_DOWN")) {
            results = App.sessionStore.getAllGiftsOrderByPrice(false);
        }
        return results;
    }

    /**
     * Parses the last cost only if balanceString is a non-empty run of digits. It is always
     * written from an int, so parseInt fits. The cost goes to the combined or primary
     * ScoreCalculator shortfall, and the absolute value comes back. The default "0" passes a cost
     * of 0.
     */
    public long getShortfall(boolean yuanbao) {
        long shortfall = 0;

        if (balanceString != null && balanceString.length() > 0
                && balanceString.matches("\\d*")) {
            int costAmount = Integer.parseInt(balanceString);

            if (!yuanbao) {
                shortfall = ScoreCalculator.getPrimaryShortfallAlt(costAmount);
            } else {
                shortfall = ScoreCalculator.getCombinedShortfall(costAmount);
            }
        }
        return Math.abs(shortfall);
    }

    /**
     * Returns the last cost minus goldBalance. For example, a cost of 300 with goldBalance 120
     * gives 180. When goldBalance is 0 the cost comes back unchanged, and a non-digit
     * balanceString gives 0.
     */
    public int getCostDifference() {
        int costDifference = 0;

        if (balanceString != null && balanceString.length() > 0
                && balanceString.matches("\\d*")) {
            costDifference = Integer.parseInt(balanceString);

            if (goldBalance != 0L) {
                costDifference = (int) (costDifference - goldBalance);
            }
        }
        return costDifference;
    }

    @Override
    public void onGiftSelected(ShopItem gift, boolean notice, boolean pandoraNotice) {
        if (gift == null) {
            return;
        } else {
            // Logs the send attempt with the gift title, whether its price string is "free", and
            // the notice flag before any check runs, so failed attempts are logged too.
            EventTracker.onEvent(this,
                            "SEND_GIFT",
                            new String[] { "礼物ID", "是否免费", "是否全站通告" },
                            new String[] { gift.getTitle(),
                                    "free".equals(gift.getPrice()) ? "是" : "否",
                                    notice ? "是" : "否" });
            // Stops silently when the network or login check fails.
            if (!App.checkNetAndLogin()) {
                return;
            } else {
                try {
                    int total = 0;

                    // With no recipient, normal mode only shows a toast. Throw-ball mode refuses
                    // free (custom) gifts, and otherwise returns the gift plus a FileEntry whose
                    // id is the gift's level.
                    if (user == null || TextUtils.isEmpty(user.getJid())) {
                        if (!throwBall) {
                            Toast.makeText(
                                    this,
                                    R.string.chat_main_sendgift_faill_noman_tips,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            if (gift.isFree()) {
                                ToastUtil.getInstance().showCustomCenterToast(
                                        "不能抛出定制礼物");
                            } else {
                                Intent data = new Intent();
                                data.putExtra("gift", gift);

                                FileEntry category = new FileEntry();
                                category.setId(gift.getLevel());
                                data.putExtra("category", category);

                                setResult(RESULT_OK, data);

                                finish();
                            }
                        }
                        return;
                    } else {
                        if (user != null) {
                            // Blocks in either direction end the attempt with a toast. When
                            // closeOnSend is set, the close also finishes the registered instance
                            // and any NewFriendInfo screen.
                            if (user.isChatBlocked()) {
                                ToastUtil
                                        .getInstance()
                                        .showCenterToast(
                                                getString(R.string.TxtBlockChat));

                                if (closeOnSend) {
                                    finish();
                                    // finish has already set instance to null, so this finishes
                                    // only an instance that registered itself later.
                                    if (GiftCategoryActivity.instance != null) {
                                        GiftCategoryActivity.instance.finish();
                                    }
                                    if (NewFriendInfo.instance != null) {
                                        NewFriendInfo.instance.finish();
                                    }
                                }
                                return;
                            } else if (user.isChatBlockedByOther()) {
                                ToastUtil
                                        .getInstance()
                                        .showCenterToast(
                                                getString(R.string.TxtBlockChat2));

                                if (closeOnSend) {
                                    finish();
                                    if (GiftCategoryActivity.instance != null) {
                                        GiftCategoryActivity.instance.finish();
                                    }
                                    if (NewFriendInfo.instance != null) {
                                        NewFriendInfo.instance.finish();
                                    }
                                }
                                return;
                            }
                        }
                        try {
                            // The cost comes from parsing the string that
                            // gift.getPrice(App.Session) returns, with getDescription() as the
                            // fallback. If neither is an int, the outer NumberFormatException
                            // catch ends the attempt with no message to the user.
                            total = Integer.parseInt(gift.getPrice(App.Session));

                        } catch (NumberFormatException e) {
                            total = Integer.parseInt(gift.getDescription());
                        }

                        // Stored so that the shortfall text in showNotEnoughFunds is worked out
                        // from this gift's cost.
                        balanceString = total + "";

                        // Gifts in the ShopItem.currencyJindou currency use error code 602 and the
                        // combined balance check. For example, a cost of 50 runs
                        // isCombinedAtLeast(50), and a false result opens the dialog with the
                        // code-602 message. Other gifts keep 821 and use the primary check.
                        int errorCode = 821;
                        boolean compareToYuanbao = false;
                        if (gift.getCode().equals(ShopItem.currencyJindou)) {
                            compareToYuanbao = true;
                        }

                        if (compareToYuanbao) {
                            errorCode = 602;
                            compareToYuanbao = ScoreCalculator
                                    .isCombinedAtLeast(total);
                        } else {
                            compareToYuanbao = ScoreCalculator
                                    .isPrimaryAtLeast(total);
                        }

                        if (compareToYuanbao) {
                            // Free gifts go to the edit screen first. The notice flag travels in
                            // setNewItem and the recipient jid in setOriginalPrice, and
                            // handleEditGiftResult reads both back.
                            if (gift.isFree()) {
                                Intent i = new Intent(GiftCategoryActivity.this,
                                        EditGiftAcitivty.class);
                                gift.setNewItem(notice);
                                gift.setOriginalPrice(user.getJid());
                                gift.setNewItem(notice);
                                i.putExtra("gift", gift);
                                GiftCategoryActivity.this.startActivityForResultWithAnim(i,
                                        GiftCategoryActivity.this.editGiftRequestCode);

                            } else {

                                // Paid gifts are sent as a broadcast request rather than a direct
                                // call. The gift is kept in pendingGift, and a recharge package
                                // refresh is requested right after.
                                Intent sendGift = new Intent();
                                sendGift.setAction(NotifyActions.actionRequestGiveGiftToUser);
                                sendGift.putExtra("id", gift.getTitle());
                                sendGift.putExtra("jid", user.getJid());
                                sendGift.putExtra("notice", notice);
                                sendBroadcast(sendGift);

                                this.pendingGift = gift;

                                sendBroadcast(new Intent(
                                        NotifyActions.actionRequestRechargePackage));

                                if (closeOnSend) {
                                    finish();
                                    if (GiftCategoryActivity.instance != null) {
                                        GiftCategoryActivity.instance.finish();
                                    }
                                    if (NewFriendInfo.instance != null) {
                                        NewFriendInfo.instance.finish();
                                    }
                                } else {
                                    this.showLoading();
                                }
                            }
                        } else {
                            showNotEnoughFunds(errorCode);
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Code 602 switches to the yuanbao message and shortfall. Every other code uses the general
     * no-money message. The shortfall is put into the message with String.format, and
     * App.useNewDialog picks which dialog class shows it.
     */
    void showNotEnoughFunds(int errorCode) {
        boolean yuanbao = false;
        String str = this.getResources().getString(
                R.string.chat_main_sendgift_fail_nomoney_tips);
        if (errorCode == 602) {
            yuanbao = true;
            str = this
                    .getResources()
                    .getString(R.string.chat_main_sendgift_fail_no_yuanbao_tips);
        }

        String message = String.format(str, getShortfall(yuanbao));

        if (!App.useNewDialog) {
            com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
                    this, false, false, this.getResources().getString(
                            R.string.chat_main_sendgift_fiall_dilog_title),
                    message, null);

            dialog.setRightText(getString(R.string.dialog_cancel));
            dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
            dialog.setRightClickListener(new DialogCancelListener(this, dialog));
            dialog.setLeftClickListener(new DialogConfirmListener(this, dialog));

            dialog.show();
        } else {
            CustomDialog d = CustomDialog.create(this, false);
            d.setMessage(message);
            d.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
            d.setOnButtonClickListener(new ListBase(this, d));

            d.onSignal();
        }
    }

    /**
     * Registers the six gift and recharge actions that giftReceiver handles. This runs once, from
     * startLoading.
     */
    private void registerGiftReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.giveGiftsSuccess);
        filter.addAction(NotifyActions.giveGiftsFail);
        filter.addAction(NotifyActions.getRechargePackageList);
        filter.addAction(NotifyActions.actionNotifySendTimeGift);
        filter.addAction(NotifyActions.actionNotifyGiftReceiveError);
        filter.addAction(NotifyActions.notifyGetLimitGiftCount);

        registerReceiver(giftReceiver, filter);
    }

    /**
     * Scans from the last character back to the first and returns false at the first non-digit.
     * For example, "12a" fails at 'a' straight away. An empty string returns true, and null throws
     * NullPointerException at length().
     */
    boolean isDigits(String str) {
        int i = str.length();
        while (--i >= 0) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Like showNotEnoughFunds, but the amount comes from getCostDifference and the confirm action
     * goes to the wallet listeners.
     */
    final void showNoMoneyDialog() {
        String message = String.format(
                this.getResources().getString(
                        R.string.chat_main_sendgift_fail_nomoney_tips),
                getCostDifference());

        if (!App.useNewDialog) {
            com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(
                    this,
                    false,
                    false,
                    this.getResources().getString(
                            R.string.chat_main_sendgift_fiall_dilog_title),
                    message, null);

            dialog.setRightText(getString(R.string.dialog_cancel));
            dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
            dialog.setRightClickListener(new DialogCancelClickListener(this, dialog));
            dialog.setLeftClickListener(new DialogWalletClickListener(this, dialog));

            dialog.show();
        } else {
            CustomDialog d = CustomDialog.create(this, false);
            d.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
            d.setMessage(message);
            d.setOnButtonClickListener(new WalletPromptListener(this, d));

            d.onSignal();
        }
    }

    @Override
    public void onNoticeShown() {
        panelOpen = true;
    }

    /**
     * Restores the title area background when the panel closes.
     */
    @Override
    public void onNoticeDismissed() {
        panelOpen = false;
        setBackgroundResById(R.id.layout_title, R.drawable.send_gift_title_selector);
    }

    private void bindRechargeButton() {
        setClickById(R.id.recharge, new WalletClickListener(this));
    }

    /**
     * For example, goldBalance -1 shows "0", and 250 shows "250".
     */
    final void updateBalanceText() {
        setTextById(R.id.gold, (goldBalance < 1 ? 0 : goldBalance) + "");
        setTextById(R.id.yinbi, (yinbiBalance < 1 ? 0 : yinbiBalance) + "");
    }

    View myBalanceLayout;
    View topLayout;
    Animation bottomDownAnim;
    Animation bottomUpAnim;
    Animation titleDownAnim;
    Animation titleUpAnim;

    private float startX = 0;
    private float startY = 0;

    private void setScrollListener() {
        categoryList.setOnScrollListener(new ScrollListener(this));
    }

    /**
     * Finds the balance and top layouts and loads four animations. Only bottomDownAnim and
     * titleUpAnim get listeners.
     */
    private void bindViews() {
        myBalanceLayout = findViewById(R.id.my_balance_layout);
        topLayout = findViewById(R.id.top);

        bottomDownAnim = AnimationUtils.loadAnimation(this,
                R.anim.gift_bottom_down);
        bottomUpAnim = AnimationUtils
                .loadAnimation(this, R.anim.gift_bottom_up);
        titleDownAnim = AnimationUtils
                .loadAnimation(this, R.anim.gift_title_down);
        titleUpAnim = AnimationUtils.loadAnimation(this, R.anim.gift_title_up);

        bottomDownAnim.setAnimationListener(hideFirstListener);
        titleUpAnim.setAnimationListener(hideSecondListener);
    }

    private AnimationListenerAdapter hideFirstListener = new HideFirstViewAnimationListener(
            this);

    private AnimationListenerAdapter hideSecondListener = new HideSecondViewAnimationListener(
            this);

    /**
     * Sets the selector views to match an order key. Unlike selectSortTab, it runs no query. The
     * price keys leave priceAscending unchanged, and an unknown key leaves the reset state.
     */
    private void updateSortSelection(String order) {
        resetSortSelectors();

        if (orderNone.equals(order)) {
            priceAscending = true;
            setTextColorById(R.id.hot_selector_text, colorSelected);
            setTextColorById(R.id.sell_selector_text, colorNormal);
            setTextColorById(R.id.value_selector_text, colorNormal);
            setBackgroundResById(R.id.hot_selector, R.drawable.gift_icon_recommend_on);
            setBackgroundResById(R.id.sell_selector, R.drawable.gift_icon_sales_off);
            setBackgroundResById(R.id.value_selector, R.drawable.gift_icon_price_off);
            hideViewById(R.id.value_order_selector);
        } else if (orderSell.equals(order)) {
            priceAscending = true;
            setTextColorById(R.id.sell_selector_text, colorSelected);
            setTextColorById(R.id.hot_selector_text, colorNormal);
            setTextColorById(R.id.value_selector_text, colorNormal);
            setBackgroundResById(R.id.hot_selector, R.drawable.gift_icon_recommend_off);
            setBackgroundResById(R.id.sell_selector, R.drawable.gift_icon_sales_on);
            setBackgroundResById(R.id.value_selector, R.drawable.gift_icon_price_off);
            hideViewById(R.id.value_order_selector);
        } else if (orderPriceUp.equals(order)) {
            setBackgroundResById(R.id.value_order_selector, R.drawable.gift_icon_price_down);
            showById(R.id.value_order_selector);
            setTextColorById(R.id.value_selector_text, colorSelected);
            setTextColorById(R.id.hot_selector_text, colorNormal);
            setTextColorById(R.id.sell_selector_text, colorNormal);
            setBackgroundResById(R.id.hot_selector, R.drawable.gift_icon_recommend_off);
            setBackgroundResById(R.id.sell_selector, R.drawable.gift_icon_sales_off);
            setBackgroundResById(R.id.value_selector, R.drawable.gift_icon_price_on);
        } else if (orderPriceDown.equals(order)) {
            setBackgroundResById(R.id.value_order_selector, R.drawable.gift_icon_price_up);
            showById(R.id.value_order_selector);
            setTextColorById(R.id.value_selector_text, colorSelected);
            setTextColorById(R.id.hot_selector_text, colorNormal);
            setTextColorById(R.id.sell_selector_text, colorNormal);
            setBackgroundResById(R.id.hot_selector, R.drawable.gift_icon_recommend_off);
            setBackgroundResById(R.id.sell_selector, R.drawable.gift_icon_sales_off);
            setBackgroundResById(R.id.value_selector, R.drawable.gift_icon_price_on);
        }
    }

    @Override
    public void onPopupDismiss() {

    }

    /**
     * Rebuilds the give-gift broadcast from the edit result. The recipient jid comes from
     * getOriginalPrice, notice from isNewItem and voclen from getStatusText, and the fileid and
     * txt extras are passed through. A failed network or login check drops the send silently.
     */
    private void handleEditGiftResult(Intent data) {
        String fileid = data.getStringExtra("fileid");
        String txt = data.getStringExtra("txt");
        ShopItem editingGift = (ShopItem) data.getSerializableExtra("gift");

        LogUtil.error("fileid " + fileid);
        LogUtil.error("txt " + txt);

        if (!App.checkNetAndLogin())
            return;

        Intent sendGift = new Intent();
        sendGift.setAction(NotifyActions.actionRequestGiveGiftToUser);
        sendGift.putExtra("id", editingGift.getTitle());
        sendGift.putExtra("jid", editingGift.getOriginalPrice());
        sendGift.putExtra("notice", editingGift.isNewItem());
        sendGift.putExtra("fileid", fileid);
        sendGift.putExtra("txt", txt);
        sendGift.putExtra("voclen", editingGift.getStatusText());

        sendBroadcast(sendGift);

        if (closeOnSend) {
            finish();
            if (GiftCategoryActivity.instance != null) {
                GiftCategoryActivity.instance.finish();
            }
            if (NewFriendInfo.instance != null) {
                NewFriendInfo.instance.finish();
            }
        } else {
            this.showLoading();
        }
    }
    /**
     * Only SHOW_NEW_MESSAGE_HINT events start the hint on messageHintIcon. Every event still goes
     * to the superclass first.
     */
    @Override
    public void onShowNewMessageHint(RequestInfo data) {
        super.onShowNewMessageHint(data);
        if (data.getHandler() == EventType.SHOW_NEW_MESSAGE_HINT) {
            UiHelper.startNewMessageHint(this,messageHintIcon);
        }
    }
}
