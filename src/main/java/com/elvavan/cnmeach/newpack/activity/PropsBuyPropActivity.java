/*
 * Shows one purchasable prop passed in the "prop" intent extra, with its icon, name, HTML
 * description and a row per price option, and runs the purchase dialogs. onCreate binds the views,
 * registers propReceiver for three notify actions, then broadcasts requests for the current prop
 * info and recharge packages. The fields propList, ownedProp, ownedCount and notices are filled
 * from outside this file, after which refreshPropList and refreshNotices redraw the screen.
 * Purchase flows go through showBuyCheckDialog, showBuyCarDialog and the no-money or recharge
 * dialogs, whose button listeners are small classes built with this activity. The four dialog
 * fields hold at most one live dialog of each kind, and dismissDialogs clears them all.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.SubscribeNoticeAdapter;
import com.elvavan.cnmeach.branch.view.MoneyBannerView;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.animation.EffectType;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.UserPrefs;
import net.dalrira.WalletInfo;

import java.util.ArrayList;

/**
 * Each dialog field is dismissed and nulled before it is replaced, so opening a dialog twice never
 * stacks two copies.
 */
public class PropsBuyPropActivity extends TitleBarActivity {
    private final String logTag = "PropsBuyPropActivity";
    MoneyBannerView moneyBanner;
    private WalletInfo prop;
    private WalletInfo subscribedProp;
    private NetworkedCacheableImageView propIcon;
    private TextView propNameView;
    private TextView nameDescView;
    private TextView propDescView;
    private ImageView purchasedImage;
    private TextView previewButton;
    TextView unitPriceView;
    private RelativeLayout subscribeLayout;
    private RelativeLayout titleLayout;
    private LinearLayout propContentView;
    private LinearLayout recommendView;
    private LinearLayout noticeListLayout;
    private MyListView noticeListView;
    private final int code111 = 111;
    private final int code222 = 222;
    private final int code333 = 333;
    private final int code444 = 444;
    private final int code555 = 555;
    private final int code666 = 666;
    private final int code777 = 777;

    /**
     * The same filter object is reused on every registerPropReceiver call, and addAction adds the
     * three actions again each time.
     */
    private IntentFilter buyFilter = new IntentFilter();
    private LayoutInflater inflater = null;
    /**
     * Raw list of WalletInfo price options; refreshPropList casts it and draws one row per element
     * in list order.
     */
    ArrayList propList = new ArrayList();
    /**
     * Prop the user already owns; when it is null, refreshPropList shows the "not bought" tip, and
     * showBuyCheckDialog dereferences it without a null check.
     */
    WalletInfo ownedProp = null;
    /**
     * Option picked in the last buy dialog, set by showBuyCarDialog and showBuyCarConfirm.
     */
    WalletInfo selectedProp = null;
    /**
     * Count placed into the tip text by refreshPropList.
     */
    int ownedCount = 0;

    /**
     * Set from App.Session.getGold() in the no-money and recharge dialogs; an empty or null gold
     * string leaves the previous value.
     */
    int balanceAmount = 0;
    ArrayList notices = new ArrayList();
    private SubscribeNoticeAdapter noticeAdapter = null;
    /**
     * 86400 seconds in a day, the divisor for the days left in showBuyCheckDialog.
     */
    private long secondsPerDay = 3600 * 24;
    /**
     * Fixed 30-day month, 2592000 seconds; a balance of 7776000 seconds reads as 3 in the dialogs
     * and price rows.
     */
    long secondsPerMonth = 30 * secondsPerDay;
    CustomDialog successDialog = null;
    CustomDialog noMoneyDialog = null;
    CustomDialog buyCarDialog = null;
    CustomDialog confirmBuyDialog = null;
    /**
     * Set true in finish so showBuySuccessDialog does not show a dialog after the activity has
     * begun closing; onResume resets it.
     */
    private boolean finished = false;
    /**
     * Tracks whether a homepage effect is playing, so showHomepageEffect toggles between playing
     * and stopping.
     */
    private boolean effectShown = false;
    /**
     * True when the looked-up prop's union id is "ZITI"; onCreate also sends a tracking event for
     * the two known font ids.
     */
    boolean isZitiFont = false;
    private final String fontType = "ZITI";
    private final String nvshenFontId = "ZITI_NVSHEN";
    private final String dashenFontId = "ZITI_DASHEN";
    boolean nvshenFont = false;

    /**
     * Set by refreshPropList once the owned prop is found in the session store; it is never reset
     * to false in this file.
     */
    boolean hasPurchased = false;

    private final int code609 = 609;
    private final int code641 = 641;
    private final int code642 = 642;
    private final int code822 = 822;
    private final int code804 = 804;

    /**
     * When false, refreshPropList shows the TxtPropBuyDisable tip and hides the price rows,
     * whatever propList holds.
     */
    boolean showPrice = true;

    /**
     * Receiver for the three actions added in registerPropReceiver; it is built with this
     * activity, so its callbacks reach back into these fields.
     */
    private BroadcastReceiver propReceiver = new PropReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Registers this activity with App under its log tag before any layout work.
        App.pushActivity(this, "PropsBuyPropActivity");
        setContentLayout(R.layout.props_buy_prop_view);
        // The prop can be absent; every later use checks for null except showHomepageEffect, which
        // reads prop directly.
        prop = (WalletInfo) getIntent().getSerializableExtra("prop");
        if (prop != null && prop.getBankCardNo() != null) {
            // getBankCardNo() is the key passed to App.sessionStore.findProp everywhere in this
            // file; the result is kept as subscribedProp for the later SUBSCRIBE checks.
            subscribedProp = App.sessionStore.findProp(prop.getBankCardNo());
            if (subscribedProp != null && fontType.equals(subscribedProp.getUnionId())) {
                isZitiFont = true;
                if (nvshenFontId.equals(subscribedProp.getBankCardNo())) {
                    EventTracker.onEvent(this, "CLICK_NVSHEN_FONT", null, null);
                    nvshenFont = true;
                } else if (dashenFontId.equals(subscribedProp.getBankCardNo())) {
                    EventTracker.onEvent(this, "CLICK_DASHEN_FONT", null, null);
                }
            }
        }
        // Views must exist before the receiver is registered and before any request is sent, since
        // responses redraw those views.
        initViews();
        registerPropReceiver();
        setupNoticeList();
        bindProp();
        requestCurrentProp();
        requestRechargePackage();
    }

    @Override
    protected void onResume() {
        if (subscribedProp != null && subscribedProp.getUnionId().equals("SUBSCRIBE")) {
        }
        // Coming back to the screen clears the finished flag and any running effect, so the
        // preview toggle starts from "not shown".
        finished = false;
        stopEffects();
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Effects are cleared on pause as well, so none keeps running while the screen is hidden.
        stopEffects();
    }

    @Override
    public void finish() {
        try {
            // Dialogs are dismissed first, since showing or keeping a dialog on a finishing
            // activity can leak its window.
            dismissDialogs();
            registerPropReceiver();
            unregisterReceiver(propReceiver);
            // Blocks a success dialog from a late response; this is set only after the dismiss and
            // unregister steps have not thrown.
            finished = true;
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so the activity still finishes if dismissing or unregistering
        // throws.
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears this screen's cached images under logTag on stop; onDestroy repeats the call with
        // true.
        App.fromContext(this).getImageCache().clear(false, logTag);
    }

    @Override
    protected void onDestroy() {
        App.fromContext(this).getImageCache().clear(true, logTag);
        // Releases the icon's bitmap after the cache for this tag is cleared.
        recycleImageView(propIcon);
        try {
            registerPropReceiver();
            unregisterReceiver(propReceiver);
            hideLoading();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void initViews() {
        setSwipeEnabled(false);
        setTitleBarMode(Side.NON);
        setRightVisible(true);
        String mallTitle = getString(R.string.string_meach_mall);
        // Title falls back to the mall string when the prop or its name is missing.
        setCenterText(prop != null && prop.getHolderName() != null ? prop.getHolderName() : mallTitle);

        inflater = LayoutInflater.from(this);

        moneyBanner = (MoneyBannerView) findViewById(R.id.money_banner);
        propIcon = (NetworkedCacheableImageView) findViewById(R.id.props_buy_prop_icon_imageview);
        propNameView = (TextView) findViewById(R.id.props_buy_prop_name_textview);
        nameDescView = (TextView) findViewById(R.id.props_buy_prop_name_desc_textview);
        propContentView = (LinearLayout) findViewById(R.id.props_buy_prop_content_view);
        propDescView = (TextView) findViewById(R.id.props_buy_desc_content_textview);
        recommendView = (LinearLayout) findViewById(R.id.props_recommend_sub_view);
        noticeListLayout = (LinearLayout) findViewById(R.id.props_subcribe_notice_list_view);
        subscribeLayout = (RelativeLayout) findViewById(R.id.props_buy_subscribe_view);
        titleLayout = (RelativeLayout) findViewById(R.id.props_buy_prop_title_view);
        purchasedImage = (ImageView) findViewById(R.id.image_purchased);
        noticeListView = (MyListView) findViewById(R.id.props_subscribe_notice_list);

        previewButton = (TextView) findViewById(R.id.props_buy_prop_preview);

        // Notice rows, the recommend view, the preview button and the title bar share the single
        // listener objects created at the end of the class.
        noticeListView.setOnItemClickListener(onItemClick);

        recommendView.setOnClickListener(onClickListener);
        previewButton.setOnClickListener(onClickListener);
        titleLayout.setOnClickListener(onClickListener);

        // The preview button shows only for the homepage ids accepted by isPreviewable.
        if (isPreviewable()) {
            previewButton.setVisibility(View.VISIBLE);
        } else {
            previewButton.setVisibility(View.GONE);
        }
        unitPriceView = (TextView) findViewById(R.id.props_unit_price);
    }

    private void setupNoticeList() {
        // The adapter wraps the same notices list, so refreshNotices only needs
        // notifyDataSetChanged after the list is filled.
        noticeAdapter = new SubscribeNoticeAdapter(this, notices);
        noticeAdapter.setTag(logTag);
        noticeListView.setAdapter(noticeAdapter);
    }

    private void bindProp() {
        if (prop != null) {
            if (!StringUtils.isEmpty(prop.getPhone())) {
                LogUtil.info("" + prop.getPhone());
                // getPhone() is used as the icon's image source, loaded under logTag so the onStop
                // and onDestroy cache clears cover it.
                propIcon.loadImage(prop.getPhone(), false, 0, logTag, false, true);
            }

            if (!StringUtils.isEmpty(prop.getHolderName())) {
                propNameView.setText(prop.getHolderName());
            }
            bindDescription();
        }
    }

    /**
     * Rebuilds the tip line and the price rows from ownedProp, ownedCount, propList and showPrice;
     * it also hides the loading indicator, ending a load begun by one of the request methods.
     */
    final void refreshPropList() {
        hideLoading();
        propContentView.removeAllViews();
        String tips = "";
        if (ownedProp != null) {
            // The owned prop is looked up again in the session store; only a hit marks
            // hasPurchased and uses the owned prop's name in the tip.
            WalletInfo ownedPropTmp = App.sessionStore.findProp(ownedProp.getBankCardNo());
            if (ownedPropTmp != null) {
                String format = getString(R.string.string_props_buyed_tips);
                if (showPrice) {
                    tips = String.format(format, ownedPropTmp.getHolderName(), ownedCount);
                } else {
                    tips = String.format(getString(R.string.TxtPropBuyDisable), ownedCount);
                }
                hasPurchased = true;
            } else {
                String propName = prop != null ? prop.getHolderName() : "";
                String format = getString(R.string.string_props_no_buy_tips);
                if (showPrice) {
                    tips = String.format(format, propName, ownedCount);
                } else {
                    tips = String.format(getString(R.string.TxtPropBuyDisable), ownedCount);
                }
            }
            // The "purchased" badge appears only when the owned prop has the same key as the prop
            // on this screen.
            if (ownedProp != null && ownedProp.getBankCardNo() != null && ownedProp.getBankCardNo().equals(prop.getBankCardNo())) {
                purchasedImage.setVisibility(View.VISIBLE);
            } else {
                purchasedImage.setVisibility(View.GONE);
            }
        } else {
            String propName = prop != null ? prop.getHolderName() : "";
            String format = getString(R.string.string_props_no_buy_tips);
            if (showPrice) {
                tips = String.format(format, propName, ownedCount);
            } else {
                tips = String.format(getString(R.string.TxtPropBuyDisable), ownedCount);
            }
        }
        nameDescView.setText(tips);

        // A null or empty list hides the whole price area.
        if (propList != null && propList.size() > 0) {
            propContentView.setVisibility(View.VISIBLE);
            int index = 0;
            for (WalletInfo item : (ArrayList<WalletInfo>) propList) {
                ++index;
                // Each row is inflated without a parent and added to propContentView at the end of
                // the loop, after removeAllViews cleared the old rows.
                View view = inflater.inflate(R.layout.props_buy_prop_item_view, null);
                TextView avgView = (TextView) view.findViewById(R.id.props_buy_prop_item_avg_textview);
                TextView saveView = (TextView) view.findViewById(R.id.props_buy_prop_item_save_textview);
                TextView priceView = (TextView) view.findViewById(R.id.props_buy_prop_item_price_textview);

                priceView.setVisibility(View.GONE);

                // index is 1-based, so only the first option gets the yellow style and the "save"
                // label.
                if (index == 1) {
                    avgView.setBackgroundResource(R.drawable.yellow_button_selector);
                    avgView.setTextColor(Color.parseColor("#ffffff"));
                    saveView.setVisibility(View.VISIBLE);
                } else {
                    avgView.setBackgroundResource(R.drawable.dialogbox_button_share_selector);
                    avgView.setTextColor(Color.parseColor("#8a8a8a"));
                    saveView.setVisibility(View.GONE);
                }
                if (item != null) {
                    avgView.setText(describePrice(item));
                    priceView.setText(describePrice(item));
                }
                // The last row always has its save label hidden, so with a one-item list the first
                // row's save label is hidden again and never shows.
                if (index == propList.size()) {
                    if (subscribedProp != null && subscribedProp.getUnionId().equals("SUBSCRIBE")) {
                        saveView.setVisibility(View.GONE);
                    } else {
                        saveView.setVisibility(View.GONE);
                        priceView.setVisibility(View.GONE);
                    }
                }
                // Each row's listener is bound to its own WalletInfo, so a tap knows which option
                // was picked.
                view.setOnClickListener(new PropItemClickListener(this, item));
                propContentView.addView(view);
            }
        } else {
            propContentView.setVisibility(View.GONE);
        }
        // Checked last so it overrides the visibility chosen above.
        if (!showPrice) {
            propContentView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the description from the looked-up prop's getAvatar() value, rendered as HTML, and
     * shows the subscribe area only for union id "SUBSCRIBE"; a failed lookup leaves both
     * unchanged.
     */
    private void bindDescription() {
        if (prop != null && prop.getBankCardNo() != null) {
            WalletInfo subscribeProp = App.sessionStore.findProp(prop.getBankCardNo());
            if (subscribeProp != null) {
                if (!StringUtils.isEmpty(subscribeProp.getAvatar())) {
                    propDescView.setText(Html.fromHtml(subscribeProp.getAvatar()));
                }
                if ("SUBSCRIBE".equals(subscribeProp.getUnionId())) {
                    subscribeLayout.setVisibility(View.VISIBLE);
                } else {
                    subscribeLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The notice area is visible only when the list has items; the adapter is refreshed either
     * way, so an emptied list also clears its rows.
     */
    final void refreshNotices() {
        hideLoading();
        if (notices != null && notices.size() > 0) {
            noticeListLayout.setVisibility(View.VISIBLE);
        } else {
            noticeListLayout.setVisibility(View.GONE);
        }
        if (noticeAdapter != null) {
            noticeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from onCreate, finish and onDestroy; the later two call it right before
     * unregisterReceiver.
     */
    private void registerPropReceiver() {
        buyFilter.addAction(NotifyActions.actionRequestGetBuyPropsInfo);
        buyFilter.addAction(NotifyActions.getSubscriptionPackageList);
        buyFilter.addAction(NotifyActions.getRechargePackageList);
        registerReceiver(propReceiver, buyFilter);
    }

    /**
     * Without network or login nothing is shown or sent; with them, loading shows even when prop
     * is null, but the broadcast needs a prop.
     */
    private void requestCurrentProp() {
        if (App.checkNetAndLogin()) {
            showLoading();

            if (prop != null) {
                // Sends the prop's key under the "props" extra.
                Intent intent = new Intent(NotifyActions.actionRequestGetCurrentBuyPropsInfo);
                intent.putExtra("props", prop.getBankCardNo());
                sendBroadcast(intent);
            }
        }
    }

    /**
     * Acts as a toggle: the first call plays the effect mapped from the prop's key, and the next
     * call stops it through stopEffects.
     */
    final void showHomepageEffect() {

        if (!effectShown) {

            if (prop.getBankCardNo() != null) {

                // Keys not listed leave TYPE_NULL, so nothing plays and effectShown stays false.
                EffectType type = EffectType.TYPE_NULL;
                if (prop.getBankCardNo().equals("HOMEPAGE_FLOWER")) {
                    type = EffectType.TYPE_SAKURA;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_DEFOLIATION")) {
                    type = EffectType.TYPE_MAPLE;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_SNOW")) {
                    type = EffectType.TYPE_SNOW;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_ROSE")) {
                    type = EffectType.TYPE_ROSE;
                } else if (prop.getBankCardNo().equals("")) {
                    type = EffectType.TYPE_FIREFLY;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_QIPAO")) {
                    type = EffectType.TYPE_BUBBLE;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_PUGONGYING")) {
                    type = EffectType.TYPE_PUGONGYING;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_TIANSHI")) {
                    type = EffectType.TYPE_TIANSHI;
                } else if (prop.getBankCardNo().equals("")) {
                    type = EffectType.TYPE_LANSEYAOJI;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_LIGHTING")) {
                    type = EffectType.TYPE_FLASH;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_BIANFU")) {
                    type = EffectType.TYPE_BAT;
                } else if (prop.getBankCardNo().equals("")) {
                    type = EffectType.TYPE_METEOR;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_XINGGUANG")) {
                    type = EffectType.TYPE_STAR;
                } else if (prop.getBankCardNo().equals("HOMEPAGE_HUDIEPIANPIAN")) {
                    type = EffectType.TYPE_BUTTERFLY;
                }

                // The flag is set only when an effect actually started.
                if (type != EffectType.TYPE_NULL) {
                    AnimationEffects.playEffect(this, type);
                    effectShown = true;
                }
            }
        } else {
            stopEffects();
        }
    }

    /**
     * Resets the flag before clearing, so the next showHomepageEffect call plays again.
     */
    private void stopEffects() {
        effectShown = false;
        AnimationEffects.clearEffects();
    }

    /**
     * Returns true only for a non-null prop whose key is one of the listed homepage ids.
     */
    private boolean isPreviewable() {
        return prop != null && prop.getBankCardNo() != null
                && (prop.getBankCardNo().equals("HOMEPAGE_FLOWER") || prop.getBankCardNo().equals("HOMEPAGE_DEFOLIATION") || prop.getBankCardNo().equals("HOMEPAGE_SNOW") || prop.getBankCardNo().equals("HOMEPAGE_ROSE") || prop.getBankCardNo().equals("HOMEPAGE_HUDIEPIANPIAN") || prop.getBankCardNo().equals("HOMEPAGE_XINGGUANG") || prop.getBankCardNo().equals("") || prop.getBankCardNo().equals("HOMEPAGE_BIANFU") || prop.getBankCardNo().equals("HOMEPAGE_LIGHTING") || prop.getBankCardNo().equals("") || prop.getBankCardNo().equals(""));
    }

    /**
     * Sends the option's getKey() with the "props" type; the result goes to a PropImageCallback
     * holding this activity and the chosen option.
     */
    void buyProp(WalletInfo prop) {
        PropImageCallback callback = new PropImageCallback(this, prop);
        App.sendUserRequest(prop.getKey(), "props", callback);
    }

    /**
     * Builds the buy confirmation text from the option, then shows it beside the prop icon. For a
     * subscribe prop the text uses getOpenId() and the name; otherwise it shows the name and
     * months, where a balance of 5184000 seconds gives 2.
     */
    void showBuyCarDialog(WalletInfo prop) {
        if (buyCarDialog != null) {
            buyCarDialog.dismiss();
            buyCarDialog = null;
        }
        selectedProp = prop;
        int monthCount = 0;
        // A zero balance skips the division and leaves monthCount at 0.
        if (selectedProp.getBalance() != 0) {
            monthCount = (int) (selectedProp.getBalance() / secondsPerMonth);
        }
        String localString = getString(R.string.string_super_privilege_buy_dialog_base);
        // Reads subscribedProp.getUnionId() without a null check on the id.
        if (subscribedProp != null && subscribedProp.getUnionId().equals("SUBSCRIBE")) {
            localString += String.format(getString(R.string.setting_subscribed_notice_tips1), selectedProp.getOpenId()) + selectedProp.getHolderName();
        } else {
            localString += (selectedProp.getHolderName() + " "
                    + monthCount + getString(R.string.string_props_buy_durtion));
        }
        localString += (getString(R.string.string_cost_alert));
        // The "gold" memo selects getIdNo() with the gold label; any other memo uses
        // getSignature() with the yuanbao label.
        if ("gold".equals(prop.getMemo())) {
            localString += (selectedProp.getIdNo());
            localString += (getString(R.string.string_gold));
        } else {
            localString += (selectedProp.getSignature());
            localString += (getString(R.string.string_yuanbao));
        }

        // The bracketed price suffix is added only when the signature is non-empty and not "0".
        if (selectedProp.getSignature() != null && selectedProp.getSignature().length() > 0 && !selectedProp.getSignature().equals("0")) {
            localString += (getString(R.string.string_left_kk));
            localString += (getString(R.string.chat_main_sendgift_dialog_msg_suffix));

            if ("gold".equals(prop.getMemo())) {
                localString += (selectedProp.getIdNo());
                localString += (getString(R.string.string_gold));
            } else {
                localString += (selectedProp.getSignature());
                localString += (getString(R.string.string_yuanbao));
            }
            localString += (getString(R.string.string_right_kk));
        }

        View dialogContentView = inflater.inflate(R.layout.chat_send_gift_diglog_content_view, null);
        NetworkedCacheableImageView tmpIcon = (NetworkedCacheableImageView) dialogContentView.findViewById(R.id.icon);
        TextView tmpMsg = (TextView) dialogContentView.findViewById(R.id.msg);
        CheckBox checkBox = (CheckBox) dialogContentView.findViewById(R.id.checkbox);
        LinearLayout ll = (LinearLayout) dialogContentView.findViewById(R.id.dialog_content_view2);

        // The icon comes from the session-store copy of the option, not the option itself, and
        // stays blank if the lookup fails.
        WalletInfo tmpProp = App.sessionStore.findProp(selectedProp.getBankCardNo());
        if (tmpProp != null && !StringUtils.isEmpty(tmpProp.getPhone())) {
            tmpIcon.loadImage(tmpProp.getPhone(), false, 0, logTag, false, true);
        }
        tmpMsg.setText(localString);

        // The same text goes both to the dialog message and to the custom content view's msg text.
        buyCarDialog = new CustomDialog(this, false, true, selectedProp.getHolderName(), localString, dialogContentView);
        buyCarDialog.setMessage(localString);
        buyCarDialog.setLeftText(getString(R.string.dialog_accp));
        buyCarDialog.setRightText(getString(R.string.dialog_cancel));
        buyCarDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
        buyCarDialog.setLeftClickListener(new BuyCarConfirmListener(this));
        buyCarDialog.setRightClickListener(new BuyCarCancelListener(this));
        buyCarDialog.show();
    }

    /**
     * Short confirm dialog for a car option; the price shown follows the same gold or yuanbao rule
     * as showBuyCarDialog.
     */
    void showBuyCarConfirm(WalletInfo prop) {
        selectedProp = prop;
        com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.createConfirm(this, false);
        dialog.setTitle(getString(R.string.string_reminder));
        if ("gold".equals(prop.getMemo())) {
            dialog.setMessage(getString(R.string.string_ensure_buy_car, selectedProp.getIdNo() + getString(R.string.gold)));
        } else {
            dialog.setMessage(getString(R.string.string_ensure_buy_car, selectedProp.getSignature() + getString(R.string.string_yuanbao)));
        }
        // The listener gets the dialog itself, so it can act on or close that dialog.
        dialog.setOnConfirmListener(new BuyCarDialogListener(this, dialog));
        dialog.show();
    }

    /**
     * VIP props set the session's VIP flag and level at once and offer a share button; all others
     * get a single OK button.
     */
    void showBuySuccessDialog(WalletInfo prop) {

        if (successDialog != null) {
            successDialog.dismiss();
            successDialog = null;
        }
        String title = getString(R.string.string_buy_success_dialog_title);
        String desc = prop.getHolderName() + getString(R.string.string_buy_success_dialog_msg);
        successDialog = new CustomDialog(this, false, false, title, desc);
        // A prop missing from the session store takes the plain OK branch.
        WalletInfo superWalletInfo = App.sessionStore.findProp(prop.getBankCardNo());
        if (superWalletInfo != null && superWalletInfo.getUnionId().equals("VIP")) {
            App.Session.setVip(true);
            App.Session.setVipLevel(superWalletInfo.getLevel());
            successDialog.setLeftText(getString(R.string.dialog_share));
            successDialog.setLeftClickListener(new BuySuccessShareListener(this));
            successDialog.setRightText(getString(R.string.dialog_accp));
            successDialog.setRightClickListener(new BuySuccessCancelListener(this));
        } else {
            successDialog.setLeftText(getString(R.string.dialog_accp));
            successDialog.setLeftClickListener(new BuySuccessOkListener(this));
        }

        // The dialog is built but not shown once finish has run.
        if (successDialog != null && !finished) {
            successDialog.show();
        }
    }

    /**
     * Plain alert with one button; it keeps no field reference, so dismissDialogs does not close
     * it.
     */
    final void showCarSuccessDialog() {
        com.elvavan.cnmeach.newpack.view.dialog.CustomDialog dialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.createAlert(this, false);
        dialog.setTitle(getString(R.string.string_buy_success_dialog_title));
        dialog.setMessage(getString(R.string.string_buy_car_success_msg));
        dialog.setButtonText(getString(R.string.string_i_knowed));
        dialog.show();
    }

    /**
     * Tells the user how much is missing. With price 500 and no score the message shows 500; with
     * a positive score it shows the ScoreCalculator shortfall for 500.
     */
    void showNoMoneyDialog(WalletInfo prop) {

        if (noMoneyDialog != null) {
            noMoneyDialog.dismiss();
            noMoneyDialog = null;
        }
        // Integer.parseInt throws NumberFormatException on a non-numeric gold string.
        String amountStr = App.Session.getGold();
        if (amountStr != null && amountStr.length() > 0) {
            balanceAmount = Integer.parseInt(amountStr);
        }
        String msg = "";
        // Stays 1 when the price field is empty, so the message still has a number.
        long amount = 1;
        if ("gold".equals(prop.getMemo())) {
            if (prop.getSignature() != null && prop.getSignature().length() > 0) {
                msg = getResources().getString(R.string.chat_main_sendgift_fail_nogold_tips);
                int price = Integer.parseInt(prop.getIdNo());
                amount = price;
                // The gold path uses the primary score and shortfall, the other path the combined
                // ones.
                if (ScoreCalculator.getPrimaryScore() > 0) {
                    amount = ScoreCalculator.getPrimaryShortfall(price);
                }
            }
        } else {
            if (prop.getSignature() != null && prop.getSignature().length() > 0) {
                msg = getResources().getString(R.string.chat_main_sendgift_fail_noyuanbao_tips);
                int price = Integer.parseInt(prop.getSignature());
                amount = price;
                if (ScoreCalculator.getCombinedScore() > 0) {
                    amount = ScoreCalculator.getCombinedShortfall(price);
                }
            }
        }

        // The template is formatted with a long amount; when neither branch set it, msg stays
        // empty.
        msg = String.format(msg, amount);
        noMoneyDialog = new CustomDialog(this, false, false, getString(R.string.string_no_money_alert), msg, null);
        noMoneyDialog.setRightText(getString(R.string.dialog_cancel));

        noMoneyDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);

        noMoneyDialog.setRightClickListener(new NoMoneyCancelListener2(this));

        // The left button gets a listener but no text set here.
        noMoneyDialog.setLeftClickListener(new NoMoneyOkListener(this));

        noMoneyDialog.show();
    }

    /**
     * Same layout as showNoMoneyDialog, but always priced from getSignature() with the combined
     * shortfall, and the left button is labelled "recharge".
     */
    void showRechargeDialog(WalletInfo prop) {
        if (noMoneyDialog != null) {
            noMoneyDialog.dismiss();
            noMoneyDialog = null;
        }
        String amountStr = App.Session.getGold();
        if (amountStr != null && amountStr.length() > 0) {
            balanceAmount = Integer.parseInt(amountStr);
        }
        String msg = getResources().getString(R.string.string_buy_car_no_enough_money);
        long amount = 1;
        // An empty signature leaves the amount at 1.
        if (prop.getSignature() != null && prop.getSignature().length() > 0) {
            int price = Integer.parseInt(prop.getSignature());
            amount = price;
            if (ScoreCalculator.getCombinedScore() > 0) {
                amount = ScoreCalculator.getCombinedShortfall(price);
            }
        }

        msg = String.format(msg, amount);
        noMoneyDialog = new CustomDialog(this, false, false, getString(R.string.string_no_money_alert), msg, null);
        noMoneyDialog.setRightText(getString(R.string.dialog_cancel));
        noMoneyDialog.setLeftText(getString(R.string.string_recharge));
        noMoneyDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
        noMoneyDialog.setRightClickListener(new RechargeCancelListener(this));

        noMoneyDialog.setLeftClickListener(new RechargeOkListener(this));

        noMoneyDialog.show();
    }

    /**
     * Decides which dialog to show before buying. No owned copy in the session store, or the same
     * key at the same level as this screen's prop, goes straight to showBuyCarDialog. Otherwise a
     * dialog warns about replacing the owned prop and shows its days left.
     */
    void showBuyCheckDialog(WalletInfo prop) {
        if (confirmBuyDialog != null) {
            confirmBuyDialog.dismiss();
            confirmBuyDialog = null;
        }
        String title = prop.getHolderName();
        // ownedProp must be non-null here, since its key is read directly.
        WalletInfo owned = App.sessionStore.findProp(ownedProp.getBankCardNo());
        if (owned != null) {
            // Compares the owned level with the level of the screen's prop (this.prop), not with
            // the chosen option's level.
            if (owned.getLevel() == this.prop.getLevel() && ownedProp.getBankCardNo().equals(prop.getBankCardNo())) {
                showBuyCarDialog(prop);
            } else {
                String cancelMsg = getString(R.string.string_prop_buy_check_msg);
                long leftSecond = 0;
                int leftDays = 0;
                // Days left are counted only when both amounts are non-zero. An end of now+172800
                // seconds gives 2 days; integer division drops part days, and a past end time
                // gives a negative count.
                if (ownedProp.getTotalAmount() != 0 && ownedProp.getFrozenAmount() != 0) {
                    leftSecond = ownedProp.getTotalAmount() - System.currentTimeMillis() / 1000;
                    if (leftSecond != 0) {
                        leftDays = (int) (leftSecond / secondsPerDay);
                    }
                }
                // The template takes six values: owned name, days, new name, owned name twice,
                // then the new name.
                String msg = String.format(cancelMsg, owned.getHolderName(), "" + leftDays,
                        prop.getHolderName(), owned.getHolderName(), owned.getHolderName(), prop.getHolderName());
                msg += "";

                confirmBuyDialog = new CustomDialog(this, false, false, title, msg);

                confirmBuyDialog.setRightText(getString(R.string.string_cancel));
                confirmBuyDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
                confirmBuyDialog.setRightClickListener(new BuyConfirmCancelListener(this));

                confirmBuyDialog.setLeftText(getString(R.string.string_buy));
                confirmBuyDialog.setLeftClickListener(new BuyConfirmOkListener(this, prop));
                confirmBuyDialog.show();
            }
        } else {
            showBuyCarDialog(prop);
        }
    }

    /**
     * Builds one price row label. Subscribe props show price, period and the notice suffix; cars
     * in the list are priced per car; others show price and months.
     */
    public String describePrice(WalletInfo item) {
        String text = "";
        int unitPrice = 0;
        int daysPerUnitPrice = 0;
        // item is dereferenced here before the null check below, so a null item would throw at
        // this lookup.
        WalletInfo walletInfo = App.sessionStore.findProp(item.getBankCardNo());

        if (item != null) {
            if (item.getBalance() != 0) {
                // Whole 30-day months, so 2591999 seconds gives 0.
                daysPerUnitPrice = (int) (item.getBalance() / secondsPerMonth);
            }
            if ("gold".equals(item.getMemo())) {
                // The digit regex guards parseInt; a value that fails it leaves unitPrice at 0.
                if (item.getIdNo() != null && item.getIdNo().length() > 0 && item.getIdNo().matches("\\d*")) {
                    unitPrice = Integer.parseInt(item.getIdNo());
                }
            } else {
                if (item.getSignature() != null && item.getSignature().length() > 0 && item.getSignature().matches("\\d*")) {
                    unitPrice = Integer.parseInt(item.getSignature());
                }
            }
        }
        // Also reads getUnionId() without a null check.
        if (walletInfo != null && walletInfo.getUnionId().equals("SUBSCRIBE")) {
            if ("gold".equals(item.getMemo())) {
                text += unitPrice + getString(R.string.gold) + getString(R.string.stirng_crossed) + item.getOpenId() + getString(R.string.setting_subscribe_notice_list_item_text);
            } else {
                text += unitPrice + getString(R.string.string_yuanbao) + getString(R.string.stirng_crossed) + item.getOpenId() + getString(R.string.setting_subscribe_notice_list_item_text);
            }

        } else {
            // car props are priced per car, the others per duration
            if ("".equals(item
                    .getBankCardNo()) || "".equals(item.getBankCardNo()) || "xiali".equals(item.getBankCardNo())
                    || "".equals(item
                    .getBankCardNo()) || "benben".equals(item.getBankCardNo()) || "".equals(item
                    .getBankCardNo())
                    || "kone".equals(item.getBankCardNo()) || "".equals(item
                    .getBankCardNo()) || "".equals(item.getBankCardNo())
                    || "weihang".equals(item.getBankCardNo()) || "regal_gs".equals(item.getBankCardNo())
                    || "cc".equals(item
                    .getBankCardNo()) || "camry".equals(item.getBankCardNo())
                    || "mondeo".equals(item.getBankCardNo()) || "malibu".equals(item.getBankCardNo())) {
                if ("gold".equals(item.getMemo())) {
                    text += unitPrice + getString(R.string.gold) + getString(R.string.stirng_crossed) + getString(R.string.string_car_company);
                } else {
                    text += unitPrice + getString(R.string.string_yuanbao) + getString(R.string.stirng_crossed) + getString(R.string.string_car_company);
                }
            } else {
                // Months come from the division above, so a zero or short balance prints 0.
                if ("gold".equals(item.getMemo())) {
                    text += unitPrice + getString(R.string.gold) + getString(R.string.stirng_crossed) + daysPerUnitPrice
                            + getString(R.string.string_props_buy_durtion);
                } else {
                    text += unitPrice + getString(R.string.string_yuanbao) + getString(R.string.stirng_crossed) + daysPerUnitPrice
                            + getString(R.string.string_props_buy_durtion);
                }
            }
        }
        return text;
    }

    /**
     * Updates the session after a purchase: VIP props set the VIP flag and level, homepage props
     * store the mapped effect type, and each change is saved through UserPrefs.save.
     */
    void updateOwnership(WalletInfo prop) {
        WalletInfo superWalletInfo = App.sessionStore.findProp(prop.getBankCardNo());
        if (superWalletInfo != null) {
            if (superWalletInfo.getUnionId().equals("VIP")) {
                App.Session.setVip(true);
                App.Session.setVipLevel(superWalletInfo.getLevel());
                UserPrefs.save(App.Session);
            } else if (superWalletInfo.getUnionId().equals("HOMEPAGE")) {
                // UiHelper maps the prop key to the effect type kept in the session.
                EffectType homepageId = UiHelper.toHomepageEffectType(prop.getBankCardNo());

                App.Session.setHomepageEffect(homepageId);
                UserPrefs.save(App.Session);
            }
        }
    }

    /**
     * Broadcasts SHOW_SHARE with the share channels from ShareUtils and ShareParams type 6
     * carrying the user's nickname; another component receives it and shows the share menu.
     */
    final void shareProp() {
        ShareParams content = new ShareParams();
        content.type = 6;
        content.nickname = App.Session.getNick();
        ArrayList menus = ShareUtils.getShareChannels(this);
        Intent intent = new Intent(NotifyActions.SHOW_SHARE);
        intent.putExtra("menus", menus);
        intent.putExtra("content", content);
        sendBroadcast(intent);
    }

    /**
     * Dismisses and nulls each of the four tracked dialogs. It is safe to call repeatedly, since
     * each field is checked for null first.
     */
    public final void dismissDialogs() {
        if (buyCarDialog != null) {
            buyCarDialog.dismiss();
            buyCarDialog = null;
        }
        if (noMoneyDialog != null) {
            noMoneyDialog.dismiss();
            noMoneyDialog = null;
        }
        if (confirmBuyDialog != null) {
            confirmBuyDialog.dismiss();
            confirmBuyDialog = null;
        }
        if (successDialog != null) {
            successDialog.dismiss();
            successDialog = null;
        }
    }

    /**
     * Like requestCurrentProp, it shows loading only with network and login, and sends no extras.
     */
    public void requestRechargePackage() {
        if (App.checkNetAndLogin()) {
            showLoading();
            sendBroadcast(new Intent(NotifyActions.actionRequestRechargePackage));
        }
    }

    /**
     * Scans from the end and returns false at the first char outside 48..57, the ASCII digits 0 to
     * 9. An empty string returns true, and a null input throws.
     */
    boolean isDigits(String input) {
        int i = input.length();
        while (--i >= 0) {
            char c = input.charAt(i);
            if (c < 48 || c > 57) {
                return false;
            }
        }

        return true;
    }

    /**
     * Every key press, not only back, closes the tracked dialogs before the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismissDialogs();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Single listener for the notice list, built with this activity.
     */
    private AdapterView.OnItemClickListener onItemClick = new NoticeItemClickListener(this);

    /**
     * One listener object shared by the recommend view, preview button and title bar, set in
     * initViews.
     */
    private View.OnClickListener onClickListener = new PreviewClickListener2(this);

    /**
     * When the local money changes, the balance banner is redrawn if it has been bound.
     */
    @Override
    public void onXmppUpdateLocalMoney() {
        super.onXmppUpdateLocalMoney();
        if (moneyBanner != null) {
            moneyBanner.refresh();
        }
    }

    /**
     * Handler bound to this activity; it is created when the instance fields are initialized,
     * before onCreate runs.
     */
    Handler propHandler = new PropHandler(this);

}
