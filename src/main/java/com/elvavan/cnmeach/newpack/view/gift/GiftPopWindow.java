/*
 * Fills a gift detail panel that a PopupWindow hosts: it shows the name, price with a currency
 * icon, description text, image and corner badge for a shop gift, plaza gift, medal or honor. A
 * constructor inflates one of two layouts and caches the child views, and then the caller runs one
 * bind or show method for the item type. The list methods also attach a PagedView adapter and
 * page, arrow and send listeners built around this panel, and fill up to five friend icons that
 * pick the receiver. State is shared through gifts, currentGift, busy and public static fields
 * that every instance overwrites. On dismiss the panel drops its list and backgrounds and releases
 * the images cached under userId.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.library.PagedView;
import com.caltenor.view.library.ViewCallback;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.view.ViewVisibility;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.Contact;
import net.dalrira.FriendRequest;
import net.dalrira.GroupInfo;
import net.dalrira.NotifyActions;
import net.dalrira.OrgHonor;
import net.dalrira.ShopItem;

/**
 * Implements OnDismissListener so it can be registered on the PopupWindow it sits in and release
 * its cached images when that window closes.
 */
public class GiftPopWindow extends LinearLayout implements
        PopupWindow.OnDismissListener {


    /**
     * Exposes the label inside the send button; the free-gift branches of the show methods replace
     * its text, and the other branches leave whatever text it already had.
     */
    public TextView getButtonText() {
        return buttonText;
    }

    /**
     * Inflates show_gift_layout into this view and then caches the child views; bindViews has to
     * run after inflate, because findViewById only finds children that have already been added.
     * The listener given here receives selections through notifySelected.
     */
    public GiftPopWindow(Context context, OnGiftSelectedListener listener) {
        super(context);
        this.listener = listener;
        App.layoutInflater.inflate(R.layout.show_gift_layout, this);
        bindViews();
    }

    /**
     * Same wiring as the first constructor, but it inflates sworn_gift_layout, so the views cached
     * by bindViews come from that layout.
     */
    public GiftPopWindow(Context context, OnGiftSelectedListener listener,
                         boolean isSworn) {
        super(context);
        this.listener = listener;
        App.layoutInflater.inflate(R.layout.sworn_gift_layout, this);
        bindViews();
    }

    /**
     * Builds the panel without a listener, so notifySelected does nothing until setListener is
     * called. The cache key becomes userId, which image loads use and which sendGift and
     * sendGiftAndBroadcast release.
     */
    public GiftPopWindow(Context context, String cacheKey) {
        super(context);
        this.userId = cacheKey;
        App.layoutInflater.inflate(R.layout.show_gift_layout, this);
        bindViews();
    }

    /**
     * Set this before any image load so that the later release call frees the same group of cached
     * images that the loads filled.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Looks up every child once and keeps it in a field. A view the inflated layout does not
     * contain comes back null, and any method that touches that view would then throw.
     * newReceiverText, buttonLayout and limitText are static, so building a second panel points
     * them at that panel's views for all instances.
     */
    private void bindViews() {


        giftImage = (NetworkedCacheableImageView) findViewById(R.id.gift_img);
        giftName = (TextView) findViewById(R.id.gift_name);
        priceTitle = (TextView) findViewById(R.id.price_title);
        giftPrice = (TextView) findViewById(R.id.gift_price);
        receiverData = (TextView) findViewById(R.id.receiver_data);
        receiverTitle = (TextView) findViewById(R.id.receiver_title);
        limitText = (TextView) findViewById(R.id.limit_text);

        sendIndicator = (TextView) findViewById(R.id.send_inditor);

        broadcastCheckBox = (CheckBox) findViewById(R.id.checkbox_gift_broadcast);

        buttonLayout = (LinearLayout) findViewById(R.id.button_layout);

        receiverGiftPrice = (TextView) findViewById(R.id.receiver_gift_price);
        newReceiverText = (TextView) findViewById(R.id.new_receiver_data);
        receiverLayout = (LinearLayout) findViewById(R.id.receiver_layout);
        sendGiftLayout = (LinearLayout) findViewById(R.id.send_gift_layout);
        receiverPriceTitle = (TextView) findViewById(R.id.receiver_price_title);

        leftTopLabel = findViewById(R.id.left_top_label);

        buyListView = (ListView) findViewById(R.id.lv_buy_luck_heart_count);

        titleLayout = (RelativeLayout) findViewById(R.id.rl_title_layout);
        titleText = (TextView) findViewById(R.id.tv_title);

        leftButton = (ImageButton) findViewById(R.id.leftBtn);
        rightButton = (ImageButton) findViewById(R.id.rightBtn);

        swornSendLayout = (LinearLayout) findViewById(R.id.sworn_send_gift);
        swornIcon1Layout = (LinearLayout) findViewById(R.id.sworn_icon1_layout);
        swornIcon2Layout = (LinearLayout) findViewById(R.id.sworn_icon2_layout);
        swornIcon3Layout = (LinearLayout) findViewById(R.id.sworn_icon3_layout);
        swornIcon4Layout = (LinearLayout) findViewById(R.id.sworn_icon4_layout);
        swornIcon5Layout = (LinearLayout) findViewById(R.id.sworn_icon5_layout);

        swornIcon1 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon1);
        swornIcon2 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon2);
        swornIcon3 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon3);
        swornIcon4 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon4);
        swornIcon5 = (NetworkedCacheableImageView) findViewById(R.id.sworn_icon5);

        swornIcon1Cover = (ImageView) findViewById(R.id.sworn_icon1_cover);
        swornIcon2Cover = (ImageView) findViewById(R.id.sworn_icon2_cover);
        swornIcon3Cover = (ImageView) findViewById(R.id.sworn_icon3_cover);
        swornIcon4Cover = (ImageView) findViewById(R.id.sworn_icon4_cover);
        swornIcon5Cover = (ImageView) findViewById(R.id.sworn_icon5_cover);

        swornIcon1Text = (TextView) findViewById(R.id.sworn_icon1_text);
        swornIcon2Text = (TextView) findViewById(R.id.sworn_icon2_text);
        swornIcon3Text = (TextView) findViewById(R.id.sworn_icon3_text);
        swornIcon4Text = (TextView) findViewById(R.id.sworn_icon4_text);
        swornIcon5Text = (TextView) findViewById(R.id.sworn_icon5_text);

        buttonText = (TextView) findViewById(R.id.button_text);
        discountLayout = (LinearLayout) findViewById(R.id.discount_layout);
        discountTime = (TextView) findViewById(R.id.discount_time);

        sendGiftNotice = (TextView) findViewById(R.id.send_gift_notice);
    }

    /**
     * Display-only view of a plaza gift: it hides the send section, then looks up the matching
     * ShopItem by the gift id. When the session store has no such item, only the name is set, and
     * the price, text and image keep their earlier content.
     */
    public void bindGiftBrief(PlazaGift gift, String cacheKey) {
        ViewVisibility.hide(sendGiftLayout);
        giftName.setText(gift.getName());
        ShopItem shopItem = App.sessionStore.getShopItem(gift.getId());
        if (shopItem != null) {
            // The currency code decides both the description string and the price icon: a code
            // equal to currencyJindou selects the yuanbao string and the silver icon, and any
            // other code keeps the defaults set just below.
            boolean isSilver = ShopItem.currencyJindou.equals(shopItem
                    .getCode());
            int giftPriceResId = R.drawable.gift_icon_price_mini;
            String giftShowTextFormat = App.appContext
                    .getString(R.string.plaza_gift_show_content);
            String giftPriceFormat = shopItem.getName();
            if (isSilver) {
                giftShowTextFormat = App.appContext
                        .getString(R.string.plaza_gift_show_content_yuanbao);
                giftPriceResId = R.drawable.gift_icon_silver_mini;
            }

            // The chosen string resource receives three arguments in this order: the price name,
            // the gift name and the points.
            String giftShowText = String.format(giftShowTextFormat,
                    giftPriceFormat, gift.getName(), gift.getPoints());
            // A non-empty notice on the shop item replaces the formatted text completely.
            if (!TextUtils.isEmpty(gift.getId())) {
                ShopItem existingItem = App.sessionStore.getShopItem(gift.getId());
                if (existingItem != null
                        && !TextUtils.isEmpty(existingItem.getNotice())) {
                    giftShowText = existingItem.getNotice();
                }
            }

            receiverGiftPrice.setText(giftPriceFormat);
            setPriceIcon(giftPriceResId, receiverGiftPrice, 1);
            newReceiverText.setText(giftShowText);
            // The cache key is replaced only when there is an image to load. With no file id the
            // image is cleared and userId keeps its earlier value.
            if (!StringUtils.isEmpty(gift.getFileid())) {
                this.userId = cacheKey;
                String giftPic = App.getImageUrl(gift.getFileid());
                giftImage.loadImageWithOptions(giftPic, false, 0, userId, false, false, true);
            } else {
                giftImage.setImageBitmap(null);
            }
        }
    }

    /**
     * Sets up the send form for a plaza gift inside the given popup: the indicator shows, the
     * receiver block hides, and the send button's click goes to ConfirmSendListener with this
     * panel, the popup and the shop item. Without a matching ShopItem only the name changes.
     */
    public void bindGiftWithWindow(PlazaGift gift,
                                   final PopupWindow popupWindow) {
        ViewVisibility.hide(receiverLayout);
        ViewVisibility.show(sendIndicator);
        giftName.setText(gift.getName());
        ShopItem shopItem = App.sessionStore.getShopItem(gift.getId());
        if (shopItem != null) {
            boolean isSilver = ShopItem.currencyJindou.equals(shopItem
                    .getCode());
            int giftPriceResId = R.drawable.gift_icon_price_mini;
            String giftShowTextFormat = App.appContext
                    .getString(R.string.plaza_gift_show_content);
            String giftPriceFormat = shopItem.getName();
            if (isSilver) {
                giftShowTextFormat = App.appContext
                        .getString(R.string.plaza_gift_show_content_yuanbao);
                giftPriceResId = R.drawable.gift_icon_silver_mini;
            }

            String giftShowText = String.format(giftShowTextFormat,
                    giftPriceFormat, gift.getName(), gift.getPoints());
            if (!TextUtils.isEmpty(gift.getId())) {
                ShopItem existingItem = App.sessionStore.getShopItem(gift.getId());
                if (existingItem != null
                        && !TextUtils.isEmpty(existingItem.getNotice())) {
                    giftShowText = existingItem.getNotice();
                }
            }

            giftPrice.setText(giftPriceFormat);
            setPriceIcon(giftPriceResId, receiverGiftPrice, 1);

            // A new listener object replaces the earlier one on every call, so repeated binds do
            // not stack callbacks on the checkbox.
            broadcastCheckBox
                    .setOnCheckedChangeListener(new BroadcastCheckListener(this));

            // The broadcast option shows only when the hint is exactly the string "true". "TRUE",
            // "1" or an empty hint hide it, because equals is case-sensitive.
            if (!TextUtils.isEmpty(shopItem.getHint())
                    && shopItem.getHint().equals("true")) {

                broadcastCheckBox.setVisibility(VISIBLE);
            } else {
                broadcastCheckBox.setVisibility(GONE);
            }

            buttonLayout.setOnClickListener(new ConfirmSendListener(this, popupWindow, shopItem));
            receiverData.setText(giftShowText);
            // Here the picture comes from the shop item's item id, not from the plaza gift's file
            // id as in bindGiftBrief.
            if (!StringUtils.isEmpty(shopItem.getItemId())) {
                String giftPic = App.getImageUrl(shopItem.getItemId());
                giftImage.loadImageWithOptions(giftPic, false, 0, userId, false, false, true);
            } else {
                giftImage.setImageBitmap(null);
            }

            // these gift ids show the send notice
            if ("251".equals(shopItem.getTitle())
                    || "252".equals(shopItem.getTitle())
                    || "253".equals(shopItem.getTitle())
                    || "571".equals(shopItem.getTitle())
                    || "406".equals(shopItem.getTitle())
                    || "407".equals(shopItem.getTitle())
                    || "408".equals(shopItem.getTitle())
                    || "574".equals(shopItem.getTitle())) {
                // The notice shows at once, and hideTask is posted to run 3000 ms later. Each
                // matching call posts the task again.
                sendGiftNotice.setVisibility(View.VISIBLE);
                handler.postDelayed(hideTask, 3000L);
            }
        }
    }

    /**
     * The "position/count" text for the indicator, for example "3/5", built by the list methods.
     */
    String indicatorText;
    String giftTitle;
    int lastPosition;
    int priceIconRes;
    /**
     * Records whether the current list gift uses the currencyJindou code; the list methods use it
     * to choose priceIconRes.
     */
    boolean isSilver;
    TextView giftName, giftPrice, receiverData, sendIndicator;
    /**
     * Static, so it refers to the view of the most recently constructed panel, and every instance
     * that writes to it writes there.
     */
    public static TextView newReceiverText;
    CheckBox broadcastCheckBox;
    ArrayList<ShopItem> gifts;
    private int currentIndex;
    /**
     * Static: the gift that the send button currently acts on. The show methods set it, and
     * showGiftAt updates it on each page change.
     */
    public static ShopItem currentGift;
    private ImageButton leftButton, rightButton;
    /**
     * Static like newReceiverText: the clickable send area whose enabled state, background and
     * click listener the show methods replace.
     */
    public static LinearLayout buttonLayout;

    private OnGiftSelectedListener listener;
    private LinearLayout swornSendLayout, swornIcon1Layout, swornIcon2Layout,
            swornIcon3Layout, swornIcon4Layout, swornIcon5Layout;
    private NetworkedCacheableImageView swornIcon1, swornIcon2, swornIcon3,
            swornIcon4, swornIcon5;
    private TextView swornIcon1Text, swornIcon2Text, swornIcon3Text,
            swornIcon4Text, swornIcon5Text, priceTitle;
    public LinearLayout receiverLayout, sendGiftLayout;

    private NetworkedCacheableImageView giftImage;
    private TextView buttonText;
    private TextView receiverTitle;
    private TextView receiverPriceTitle, receiverGiftPrice;
    /**
     * Static so that showRemainLimit can update it without a panel reference.
     */
    public static TextView limitText;
    private final String tag = "GiftPopWindow";
    private LinearLayout discountLayout;
    private TextView discountTime;
    private RelativeLayout titleLayout;
    private TextView titleText;
    TextView sendGiftNotice;
    /**
     * Holds the last non-empty notice. Because the list methods only overwrite it when a new
     * notice exists, a gift without one shows the previous gift's notice, or nothing on the first
     * call.
     */
    String receiverText;
    private String userId = "";
    /**
     * Posts hideTask on the main looper to hide the send notice after its delay.
     */
    Handler handler = new GiftPopHandler(this);
    Runnable hideTask = new HideViewRunnable(this);
    /**
     * Reset to false each time a list is shown, and set to true by selectSwornFriend once a
     * receiver is chosen.
     */
    boolean busy = false;
    private ViewCallback viewCallback = new GiftViewCallback(this);
    private final int positionLeft = 1;
    private final int positionRight = 2;
    ImageView swornIcon1Cover, swornIcon2Cover, swornIcon3Cover,
            swornIcon4Cover, swornIcon5Cover;
    private View leftTopLabel;
    /**
     * Looked up when a list is shown, then used by showGiftAt to skip pages.
     */
    PagedView pagedView;

    /**
     * Shows a pageable list of shop gifts starting at showIndex, together with a row of receiver
     * icons. Preconditions: showIndex must be a valid index into gifts, and swornFriends must hold
     * at least two entries, because entries 0 and 1 are read unconditionally. The method first
     * resets the badge, title background, button and limit text, then binds the chosen gift, then
     * wires the pager and the listeners.
     */
    public void showGiftList(ArrayList<ShopItem> gifts, int showIndex,
                             final PopupWindow popupWindow,
                             ArrayList<FriendRequest> swornFriends, String content) {
        App.appTextM = null;
        busy = false;

        titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
        leftTopLabel.setVisibility(View.GONE);
        ViewVisibility.hide(receiverLayout);
        ViewVisibility.hide(giftImage);

        this.gifts = gifts;
        ShopItem item = gifts.get(showIndex);
        currentGift = item;
        int count = gifts.size();
        // Java evaluates left to right, so showIndex + 1 is added as numbers before the string
        // join: showIndex 2 with 5 gifts gives "3/5", not "21/5".
        indicatorText = showIndex + 1 + "/" + count;
        sendIndicator.setText(indicatorText);
        // The name label is filled from getIconUrl, the same source that showSingleGift and
        // showGiftAt use for the name.
        giftTitle = item.getIconUrl();
        giftName.setText(giftTitle);

        broadcastCheckBox.setClickable(true);

        ViewVisibility.hide(limitText);

        buttonLayout.setEnabled(true);
        buttonLayout
                .setBackgroundResource(R.drawable.gift_botton_celebrity_selector);

        String priceText = item.getName();
        giftPrice.setText(priceText);

        isSilver = ShopItem.currencyJindou.equals(item.getCode());
        priceIconRes = R.drawable.gift_icon_price_mini;

        if (isSilver) {
            priceIconRes = R.drawable.gift_icon_silver_mini;
        }

        setPriceIcon(priceIconRes, giftPrice, 1);

        // The notice is taken only when the session store knows the item by its title. Otherwise
        // receiverText keeps its earlier value.
        if (App.sessionStore.getShopItem(item.getTitle()) != null) {
            if (!TextUtils.isEmpty(item.getNotice())) {
                receiverText = item.getNotice();
            }
        }

        receiverData.setText(receiverText);

        if (!TextUtils.isEmpty(currentGift.getHint())
                && currentGift.getHint().equals("true")) {

            broadcastCheckBox.setVisibility(VISIBLE);
        } else {
            broadcastCheckBox.setVisibility(GONE);
        }
        // The pager is found here rather than in bindViews. The adapter must be set before
        // setCurrentPage so the requested page exists, and the page listener gets the count and
        // the first item.
        pagedView = (PagedView) findViewById(R.id.new_pageView);
        pagedView.setAdapter(new GiftPageAdapter(this, gifts,
                userId));
        pagedView.setCurrentPage(showIndex);
        pagedView.setOnPageChangeListener(new GiftPageListener(this, count, item));
        leftButton.setOnClickListener(new HeaderClickListener(this));
        rightButton.setOnClickListener(new FooterClickListener(this));
        buttonLayout.setOnClickListener(new SendGiftClickListener(this, content, popupWindow));

        // Only sizes 2 through 5 have a case. For a size such as 6, icons 3 to 5 keep whatever
        // visibility they had before, and friends after the fifth are never shown.
        final int size = swornFriends.size();
        swornIcon1Layout.setVisibility(VISIBLE);
        swornIcon2Layout.setVisibility(VISIBLE);
        swornIcon1Text.setText(swornFriends.get(0).getNickname());
        swornIcon2Text.setText(swornFriends.get(1).getNickname());
        swornIcon1.loadImage(App.getImageUrl(swornFriends.get(0).getAvatarFileId()),
                false, 0, "GiftPopWindow");
        swornIcon2.loadImage(App.getImageUrl(swornFriends.get(1).getAvatarFileId()),
                false, 0, "GiftPopWindow");

        switch (size) {
            case 2:
                swornIcon3Layout.setVisibility(GONE);
                swornIcon4Layout.setVisibility(GONE);
                swornIcon5Layout.setVisibility(GONE);
                break;
            case 3:
                swornIcon3.loadImage(App.getImageUrl(swornFriends
                                .get(2).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon3Text.setText(swornFriends.get(2)
                        .getNickname());
                swornIcon3Layout.setVisibility(VISIBLE);
                swornIcon4Layout.setVisibility(GONE);
                swornIcon5Layout.setVisibility(GONE);
                break;
            case 4:
                swornIcon3.loadImage(App.getImageUrl(swornFriends
                                .get(2).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon4.loadImage(App.getImageUrl(swornFriends
                                .get(3).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon3Text.setText(swornFriends.get(2)
                        .getNickname());
                swornIcon4Text.setText(swornFriends.get(3)
                        .getNickname());
                swornIcon3Layout.setVisibility(VISIBLE);
                swornIcon4Layout.setVisibility(VISIBLE);
                swornIcon5Layout.setVisibility(GONE);
                break;
            case 5:
                swornIcon3.loadImage(App.getImageUrl(swornFriends
                                .get(2).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon4.loadImage(App.getImageUrl(swornFriends
                                .get(3).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon5.loadImage(App.getImageUrl(swornFriends
                                .get(4).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon3Text.setText(swornFriends.get(2)
                        .getNickname());
                swornIcon4Text.setText(swornFriends.get(3)
                        .getNickname());
                swornIcon5Text.setText(swornFriends.get(4)
                        .getNickname());
                swornIcon3Layout.setVisibility(VISIBLE);
                swornIcon4Layout.setVisibility(VISIBLE);
                swornIcon5Layout.setVisibility(VISIBLE);
                break;
        }

        // Each icon gets its own listener holding the full friend list; the first icon uses
        // ShowGiftPanelClickListener rather than a numbered class.
        swornIcon1.setOnClickListener(new ShowGiftPanelClickListener(
                this, swornFriends));
        swornIcon2.setOnClickListener(new SwornIcon2ClickListener(
                this, swornFriends));
        swornIcon3.setOnClickListener(new SwornIcon3ClickListener(
                this, swornFriends));
        swornIcon4.setOnClickListener(new SwornIcon4ClickListener(
                this, swornFriends));
        swornIcon5.setOnClickListener(new SwornIcon5ClickListener(
                this, swornFriends));

        // For a promoted gift a broadcast asks for the remaining limit count with the title as
        // "id", the send button is disabled, and the limit text is shown; showRemainLimit later
        // fills that text in.
        if (currentGift.isPromoted()) {
            Intent intent = new Intent(
                    NotifyActions.actionRequestGetLimitGiftCount);
            intent.putExtra("id", item.getTitle());
            App.appContext.sendBroadcast(intent);
            buttonLayout.setEnabled(false);
            ViewVisibility.show(limitText);
            buttonLayout
                    .setBackgroundResource(R.drawable.gift_botton_limit_selector);
        } else {
            ViewVisibility.hide(limitText);
            buttonLayout.setEnabled(true);
            // Free gifts get the blue button and the string_edit_gift label. The other branches do
            // not touch buttonText.
            if (item.isFree()) {
                buttonLayout
                        .setBackgroundResource(R.drawable.blue_button_selector);
                buttonText.setText(R.string.string_edit_gift);
            } else if (item.isSpecial()) {
                buttonLayout
                        .setBackgroundResource(R.drawable.gift_botton_celebrity_selector);
            } else {
                buttonLayout
                        .setBackgroundResource(R.drawable.yellow_button_selector);
            }
        }

        if (!StringUtils.isEmpty(item.getItemId())) {
            String giftPic = App.getImageUrl(item.getItemId());
            giftImage.loadImageWithOptions(giftPic, false, 0, userId, false,
                    false, true);
        } else {
            giftImage.setImageBitmap(null);
        }

        // Badge order: selected, then promoted, free, special and bound, and only the first match
        // applies. A gift that is both promoted and special gets the limit badge. A selected gift
        // also gets the yellow button, even if the promoted block above disabled it.
        discountLayout.setVisibility(View.GONE);
        if (item.isSelected()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            discountLayout.setVisibility(View.VISIBLE);
            leftTopLabel.setBackgroundResource(R.drawable.gift_icon_discount);
            // The time text is cleared first, so an empty result from the formatter still wipes
            // the previous gift's time.
            discountTime.setText("");
            discountTime.setText(TimeFormatUtils.formatMonthDayHour(item
                    .getCreatedTime()));
            buttonLayout.setBackgroundResource(R.drawable.yellow_button_selector);
        } else if (item.isPromoted()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_limit_for_window);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_limit);
        } else if (item.isFree()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_customize_10);
            titleLayout
                    .setBackgroundResource(R.drawable.gift_bomb_bg_customize);
        } else if (item.isSpecial()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_celebrity_for_window);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_celebrity);
        } else if (item.isBound()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_hot_for_window);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
        } else {
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
            leftTopLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Does the same work as showGiftList, but for a Contact list as receivers, and the five icons
     * get the ReceiverIcon listeners. The same preconditions apply: showIndex must be in range and
     * the contact list must hold at least two entries.
     */
    public void showSwornGiftList(final ArrayList<ShopItem> gifts, int showIndex,
                                  final PopupWindow popupWindow,
                                  final ArrayList<Contact> swornFriends, String content) {
        App.appTextM = null;
        busy = false;

        titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
        leftTopLabel.setVisibility(View.GONE);
        ViewVisibility.hide(receiverLayout);
        ViewVisibility.hide(giftImage);

        this.gifts = gifts;
        currentGift = gifts.get(showIndex);
        int count = gifts.size();
        indicatorText = showIndex + 1 + "/" + count;
        sendIndicator.setText(indicatorText);
        giftTitle = currentGift.getIconUrl();
        giftName.setText(giftTitle);
        broadcastCheckBox.setClickable(true);
        ViewVisibility.hide(limitText);

        buttonLayout.setEnabled(true);
        buttonLayout
                .setBackgroundResource(R.drawable.gift_botton_celebrity_selector);

        String priceText = currentGift.getName();
        giftPrice.setText(priceText);

        isSilver = ShopItem.currencyJindou
                .equals(currentGift.getCode());
        priceIconRes = R.drawable.gift_icon_price_mini;

        if (isSilver) {
            priceIconRes = R.drawable.gift_icon_silver_mini;
        }

        setPriceIcon(priceIconRes, giftPrice, 1);

        // As in showGiftList, the notice is taken only for items the session store knows by title;
        // otherwise the earlier receiverText stays.
        if (App.sessionStore.getShopItem(currentGift.getTitle()) != null) {
            if (!TextUtils.isEmpty(currentGift.getNotice())) {
                receiverText = currentGift.getNotice();
            }
        }

        receiverData.setText(receiverText);

        if (!TextUtils.isEmpty(currentGift.getHint())
                && currentGift.getHint().equals("true")) {
            broadcastCheckBox.setVisibility(VISIBLE);
        } else {
            broadcastCheckBox.setVisibility(GONE);
        }
        pagedView = (PagedView) findViewById(R.id.new_pageView);
        pagedView.setAdapter(new GiftPageAdapter(this, gifts,
                userId));
        pagedView.setCurrentPage(showIndex);
        pagedView
                .setOnPageChangeListener(new GiftPageListener(this, count, currentGift));
        leftButton.setOnClickListener(new HeaderClickListener(this));
        rightButton.setOnClickListener(new FooterClickListener(this));
        buttonLayout.setOnClickListener(new SendGiftClickListener(this, content, popupWindow));

        final int size = swornFriends.size();
        swornIcon1Layout.setVisibility(VISIBLE);
        swornIcon2Layout.setVisibility(VISIBLE);
        swornIcon1Text.setText(swornFriends.get(0).getNickname());
        swornIcon2Text.setText(swornFriends.get(1).getNickname());
        swornIcon1.loadImage(App.getImageUrl(swornFriends.get(0).getAvatarFileId()),
                false, 0, "GiftPopWindow");
        swornIcon2.loadImage(App.getImageUrl(swornFriends.get(1).getAvatarFileId()),
                false, 0, "GiftPopWindow");

        // Only sizes 2 through 5 are handled; any other size leaves icons 3 to 5 as they were.
        switch (size) {
            case 2:
                swornIcon3Layout.setVisibility(GONE);
                swornIcon4Layout.setVisibility(GONE);
                swornIcon5Layout.setVisibility(GONE);
                break;
            case 3:
                swornIcon3.loadImage(App.getImageUrl(swornFriends
                                .get(2).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon3Text.setText(swornFriends.get(2)
                        .getNickname());
                swornIcon3Layout.setVisibility(VISIBLE);
                swornIcon4Layout.setVisibility(GONE);
                swornIcon5Layout.setVisibility(GONE);
                break;
            case 4:
                swornIcon3.loadImage(App.getImageUrl(swornFriends
                                .get(2).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon4.loadImage(App.getImageUrl(swornFriends
                                .get(3).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon3Text.setText(swornFriends.get(2)
                        .getNickname());
                swornIcon4Text.setText(swornFriends.get(3)
                        .getNickname());
                swornIcon3Layout.setVisibility(VISIBLE);
                swornIcon4Layout.setVisibility(VISIBLE);
                swornIcon5Layout.setVisibility(GONE);
                break;
            case 5:
                swornIcon3.loadImage(App.getImageUrl(swornFriends
                                .get(2).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon4.loadImage(App.getImageUrl(swornFriends
                                .get(3).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon5.loadImage(App.getImageUrl(swornFriends
                                .get(4).getAvatarFileId()), false,
                        0,
                        "GiftPopWindow");
                swornIcon3Text.setText(swornFriends.get(2)
                        .getNickname());
                swornIcon4Text.setText(swornFriends.get(3)
                        .getNickname());
                swornIcon5Text.setText(swornFriends.get(4)
                        .getNickname());
                swornIcon3Layout.setVisibility(VISIBLE);
                swornIcon4Layout.setVisibility(VISIBLE);
                swornIcon5Layout.setVisibility(VISIBLE);
                break;
        }

        // All five icons get a listener even when their layouts are GONE, so hidden icons keep a
        // handler that holds the full list.
        swornIcon1.setOnClickListener(new ReceiverIcon1ClickListener(this, swornFriends));
        swornIcon2.setOnClickListener(new ReceiverIcon2ClickListener(this, swornFriends));
        swornIcon3.setOnClickListener(new ReceiverIcon3ClickListener(this, swornFriends));
        swornIcon4.setOnClickListener(new ReceiverIcon4ClickListener(this, swornFriends));
        swornIcon5.setOnClickListener(new ReceiverIcon5ClickListener(this, swornFriends));

        // Promoted gifts request their remaining count by broadcast and disable sending. Later
        // branches only change backgrounds and never enable the button again.
        if (currentGift.isPromoted()) {
            Intent intent = new Intent(
                    NotifyActions.actionRequestGetLimitGiftCount);
            intent.putExtra("id", currentGift.getTitle());
            App.appContext.sendBroadcast(intent);
            buttonLayout.setEnabled(false);
            ViewVisibility.show(limitText);
            buttonLayout
                    .setBackgroundResource(R.drawable.gift_botton_limit_selector);
        } else {
            ViewVisibility.hide(limitText);
            buttonLayout.setEnabled(true);
            if (currentGift.isFree()) {
                buttonLayout
                        .setBackgroundResource(R.drawable.blue_button_selector);
                buttonText.setText(R.string.string_edit_gift);
            } else if (currentGift.isSpecial()) {
                buttonLayout
                        .setBackgroundResource(R.drawable.gift_botton_celebrity_selector);
            } else {
                buttonLayout
                        .setBackgroundResource(R.drawable.yellow_button_selector);
            }
        }
        if (!StringUtils.isEmpty(currentGift.getItemId())) {
            String giftPic = App.getImageUrl(currentGift.getItemId());
            giftImage.loadImageWithOptions(giftPic, false, 0, userId, false,
                    false, true);
        } else {
            giftImage.setImageBitmap(null);
        }

        discountLayout.setVisibility(View.GONE);
        // The badge order and its effects match showGiftList: the first matching flag wins, and a
        // selected gift always ends with the yellow button.
        if (currentGift.isSelected()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            discountLayout.setVisibility(View.VISIBLE);
            leftTopLabel.setBackgroundResource(R.drawable.gift_icon_discount);
            discountTime.setText("");
            discountTime.setText(TimeFormatUtils
                    .formatMonthDayHour(currentGift.getCreatedTime()));
            buttonLayout.setBackgroundResource(R.drawable.yellow_button_selector);
        } else if (currentGift.isPromoted()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_limit_for_window);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_limit);
        } else if (currentGift.isFree()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_customize_10);
            titleLayout
                    .setBackgroundResource(R.drawable.gift_bomb_bg_customize);
        } else if (currentGift.isSpecial()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_celebrity_for_window);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_celebrity);
        } else if (currentGift.isBound()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_hot_for_window);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
        } else {
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
            leftTopLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Shows one gift with no pager: the image is visible, and the send button goes to
     * ReceiverSendListener, which gets the item, the showDialog flag and the popup. showIndex must
     * be within gifts. The list is still stored, so a later clearGifts can drop it.
     */
    public void showSingleGift(final ArrayList<ShopItem> gifts, int showIndex,
                               final PopupWindow popupWindow, boolean showDialog) {
        ViewVisibility.hide(receiverLayout);
        ViewVisibility.show(giftImage);

        this.gifts = gifts;
        ShopItem item = gifts.get(showIndex);
        giftName.setText(item.getIconUrl());

        currentGift = item;
        if (item.isPromoted()) {
            Intent intent = new Intent(
                    NotifyActions.actionRequestGetLimitGiftCount);
            intent.putExtra("id", item.getTitle());
            App.appContext.sendBroadcast(intent);
            buttonLayout.setEnabled(false);
            ViewVisibility.show(limitText);
            buttonLayout
                    .setBackgroundResource(R.drawable.gift_botton_limit_selector);
        } else {
            ViewVisibility.hide(limitText);
            buttonLayout.setEnabled(true);
            if (item.isFree()) {
                buttonLayout
                        .setBackgroundResource(R.drawable.blue_button_selector);
                buttonText.setText(R.string.string_edit_gift);
            } else if (item.isSpecial()) {
                buttonLayout
                        .setBackgroundResource(R.drawable.gift_botton_celebrity_selector);
            } else {
                buttonLayout
                        .setBackgroundResource(R.drawable.yellow_button_selector);
            }
        }

        // The currency decides the string and the icon. The text arguments here are the price
        // name, the icon url and the remark, not the plaza name and points.
        boolean isSilver = ShopItem.currencyJindou.equals(item.getCode());
        int giftPriceResId = R.drawable.gift_icon_price_mini;
        String giftShowTextFormat = App.appContext
                .getString(R.string.plaza_gift_show_content);
        String giftPriceFormat = item.getName();
        if (isSilver) {
            giftShowTextFormat = App.appContext
                    .getString(R.string.plaza_gift_show_content_yuanbao);
            giftPriceResId = R.drawable.gift_icon_silver_mini;
        }

        String giftShowText = String.format(giftShowTextFormat, giftPriceFormat,
                item.getIconUrl(), item.getRemark());

        // Unlike the list methods, this check needs no session store match: any non-empty notice
        // on the item replaces the formatted text.
        if (!TextUtils.isEmpty(item.getNotice())) {
            giftShowText = item.getNotice();
        }

        giftPrice.setText(giftPriceFormat);
        setPriceIcon(giftPriceResId, giftPrice, 1);

        broadcastCheckBox.setClickable(true);

        if (!TextUtils.isEmpty(item.getHint())
                && item.getHint().equals("true")) {

            broadcastCheckBox.setVisibility(VISIBLE);
        } else {
            broadcastCheckBox.setVisibility(GONE);
        }
        buttonLayout.setOnClickListener(new ReceiverSendListener(this, item, showDialog, popupWindow));

        receiverData.setText(giftShowText);
        if (!StringUtils.isEmpty(item.getItemId())) {
            String giftPic = App.getImageUrl(item.getItemId());
            giftImage.loadImageWithOptions(giftPic, false, 0, userId, false,
                    false, true);
        } else {
            giftImage.setImageBitmap(null);
        }
        discountLayout.setVisibility(View.GONE);
        // The same first-match badge order as the list methods. A gift with none of the flags gets
        // the default title background and no label.
        if (item.isSelected()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            discountLayout.setVisibility(View.VISIBLE);
            leftTopLabel.setBackgroundResource(R.drawable.gift_icon_discount);
            discountTime.setText("");
            discountTime.setText(TimeFormatUtils.formatMonthDayHour(item
                    .getCreatedTime()));
            buttonLayout.setBackgroundResource(R.drawable.yellow_button_selector);
        } else if (item.isPromoted()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_limit_for_window);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_limit);
        } else if (item.isFree()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_customize_10);
            titleLayout
                    .setBackgroundResource(R.drawable.gift_bomb_bg_customize);
        } else if (item.isSpecial()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_celebrity_for_window);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_celebrity);
        } else if (item.isBound()) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel
                    .setBackgroundResource(R.drawable.gift_icon_hot_for_window);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
        } else {
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
            leftTopLabel.setVisibility(View.GONE);
        }
        // these gift ids show the send notice
        if ("251".equals(item.getTitle())
                || "252".equals(item.getTitle())
                || "253".equals(item.getTitle())
                || "571".equals(item.getTitle())
                || "406".equals(item.getTitle())
                || "407".equals(item.getTitle())
                || "408".equals(item.getTitle())
                || "574".equals(item.getTitle())) {
            sendGiftNotice.setVisibility(View.VISIBLE);
            handler.postDelayed(hideTask, 3000L);
        }
    }

    /**
     * Picks friend number index of the list as the receiver: only its cover shows, and the send
     * button may go ahead (busy).
     */
    void selectSwornFriend(ArrayList requests, int index) {
        // The array order matches the icon order, so index 2 shows only the third cover and hides
        // the other four. Any index outside 0 to 4 hides all five covers.
        ImageView[] covers = new ImageView[] {swornIcon1Cover, swornIcon2Cover, swornIcon3Cover,
                swornIcon4Cover, swornIcon5Cover};
        for (int i = 0; i < covers.length; i++) {
            covers[i].setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
        busy = true;
        // The list elements must be FriendRequest objects or the cast throws, and the index must
        // be below the list size. The chosen jid goes into the app-wide swornJid.
        App.swornJid = ((FriendRequest) requests.get(index)).getJid();
    }

    /**
     * Passes the gift, the current broadcast checkbox state and the show flag to the listener.
     * Without a listener the call does nothing.
     */
    void notifySelected(ShopItem item, boolean show) {
        if (listener != null) {
            listener.onGiftSelected(item, broadcastCheckBox.isChecked(), show);
        }
    }

    /**
     * Replaces any listener given to a constructor; passing null turns notifySelected into a
     * no-op.
     */
    public void setListener(OnGiftSelectedListener onGiftSelectedListener) {
        this.listener = onGiftSelectedListener;
    }

    /**
     * Moves the panel to the gift at targetIndex. gifts must not be null (clearGifts sets it to
     * null), and targetIndex must be in range. A null entry leaves everything unchanged. An entry
     * with an empty title is skipped by scrolling one more page the same way: from 3 to an empty
     * page 4 it scrolls to the next page, and from 3 to an empty page 2 it scrolls to the previous
     * one.
     */
    private void showGiftAt(int currentIndex, int targetIndex) {
        if (gifts.get(targetIndex) == null)
            return;
        ShopItem item = gifts.get(targetIndex);
        // pages without an id are skipped in the paging direction
        if (TextUtils.isEmpty(item.getTitle())) {
            if (targetIndex > currentIndex) {
                pagedView.scrollToNextPage();
            } else {
                pagedView.scrollToPreviousPage();
            }
        } else {
            currentGift = item;
            if (item.isPromoted()) {
                Intent intent = new Intent(
                        NotifyActions.actionRequestGetLimitGiftCount);
                intent.putExtra("id", item.getTitle());
                App.appContext.sendBroadcast(intent);
                buttonLayout.setEnabled(false);
                ViewVisibility.show(limitText);
                buttonLayout
                        .setBackgroundResource(R.drawable.gift_botton_limit_selector);
            } else {
                ViewVisibility.hide(limitText);
                buttonLayout.setEnabled(true);
                // Only the promoted and special cases change the button here. Free gifts get the
                // yellow button, and the label is not changed.
                if (item.isSpecial()) {
                    buttonLayout
                            .setBackgroundResource(R.drawable.gift_botton_celebrity_selector);
                } else {
                    buttonLayout
                            .setBackgroundResource(R.drawable.yellow_button_selector);
                }
            }

            if (!TextUtils.isEmpty(item.getHint())
                    && item.getHint().equals("true")) {
                broadcastCheckBox.setVisibility(VISIBLE);
            } else {
                broadcastCheckBox.setVisibility(GONE);
            }
            giftName.setText(item.getIconUrl());

            boolean isSilver = ShopItem.currencyJindou.equals(item
                    .getCode());
            int giftPriceResId = R.drawable.gift_icon_price_mini;
            String giftShowTextFormat = App.appContext
                    .getString(R.string.plaza_gift_show_content);
            String giftPriceFormat = item.getName();
            if (isSilver) {
                giftShowTextFormat = App.appContext
                        .getString(R.string.plaza_gift_show_content_yuanbao);
                giftPriceResId = R.drawable.gift_icon_silver_mini;
            }

            String giftShowText = String.format(giftShowTextFormat, giftPriceFormat,
                    item.getIconUrl(), item.getRemark());
            if (!TextUtils.isEmpty(item.getNotice())) {
                giftShowText = item.getNotice();
            }

            // The label, title background and discount row are reset first, because the chain
            // below has no final else. A gift with no flag keeps these defaults instead of the
            // previous page's badge.
            leftTopLabel.setVisibility(View.GONE);
            titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
            discountLayout.setVisibility(View.GONE);
            // Here bound is checked before special and free has no case, so a gift that is both
            // bound and special shows the hot badge over the default title background.
            if (item.isSelected()) {
                leftTopLabel.setVisibility(View.VISIBLE);
                discountLayout.setVisibility(View.VISIBLE);
                leftTopLabel.setBackgroundResource(R.drawable.gift_icon_discount);
                discountTime.setText("");
                discountTime.setText(TimeFormatUtils.formatMonthDayHour(item
                        .getCreatedTime()));
                buttonLayout.setBackgroundResource(R.drawable.yellow_button_selector);
            } else if (item.isPromoted()) {
                leftTopLabel.setVisibility(View.VISIBLE);
                leftTopLabel
                        .setBackgroundResource(R.drawable.gift_icon_limit_for_window);
                titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_limit);
            } else if (item.isBound()) {
                leftTopLabel.setVisibility(View.VISIBLE);
                leftTopLabel.setBackgroundResource(R.drawable.gift_icon_hot_for_window);
            } else if (item.isSpecial()) {
                leftTopLabel.setVisibility(View.VISIBLE);
                leftTopLabel
                        .setBackgroundResource(R.drawable.gift_icon_celebrity_for_window);
                titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_celebrity);
            }
            giftPrice.setText(giftPriceFormat);
            setPriceIcon(giftPriceResId, giftPrice, 1);

            receiverData.setText(giftShowText);

            // Stored only after a real gift is shown, so skipped empty pages never become the
            // current index.
            this.currentIndex = targetIndex;
            updateIndicator(targetIndex);
        }
    }

    /**
     * Shows a one-based position: target 0 of a 4-item list gives "1/4".
     */
    private void updateIndicator(int targetIndex) {
        sendIndicator.setText(targetIndex + 1 + "/" + gifts.size());
    }

    /**
     * Loads the drawable and gives it 12 dp square bounds; setCompoundDrawables draws with the
     * bounds as set, so without setBounds the icon would have no size. which 1 puts it left of the
     * text, 2 puts it right, and any other value leaves the view unchanged.
     */
    final void setPriceIcon(int resid, TextView view, int which) {
        Drawable drawable = App.appContext.getResources().getDrawable(
                resid);
        drawable.setBounds(0, 0, App.dpToPx(App.appContext, 12),
                App.dpToPx(App.appContext, 12));
        if (which == 1) {
            view.setCompoundDrawables(drawable, null, null, null);
        } else if (which == 2) {
            view.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Shows an honor with no send or price section. With a null info only the hide steps and the
     * title background run, and the name, text and image keep their earlier content.
     */
    public void showReceiverInfo(OrgHonor info) {
        ViewVisibility.hide(sendGiftLayout);
        ViewVisibility.hide(receiverGiftPrice);
        ViewVisibility.hide(receiverPriceTitle);
        titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
        if (info != null) {
            giftName.setText(info.getName());
            newReceiverText.setText(info.getDesc());

            if (!StringUtils.isEmpty(info.getFileId())) {
                String giftPic = App.getImageUrl(info.getFileId());
                giftImage.loadImage(giftPic, false, 0, userId);
            } else {
                giftImage.setImageBitmap(null);
            }
        }
    }

    /**
     * Shows a medal: string_medal_detail receives the banner, description and icon in that order,
     * and the picture comes from the title field. A null info leaves the earlier content in place.
     */
    public void showMedal(GroupInfo info) {
        ViewVisibility.hide(sendGiftLayout);
        ViewVisibility.hide(receiverGiftPrice);
        ViewVisibility.hide(receiverPriceTitle);
        titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
        if (info != null) {
            giftName.setText(info.getName());
            String s = App.appContext
                    .getString(R.string.string_medal_detail);
            newReceiverText.setText(String.format(s, info.getBanner(),
                    info.getDescription(), info.getIcon()));

            if (!StringUtils.isEmpty(info.getTitle())) {
                String giftPic = App.getImageUrl(info.getTitle());
                giftImage.loadImageWithOptions(giftPic, false, 0, userId, false,
                        false, false);
            } else {
                giftImage.setImageBitmap(null);
            }
        }
    }

    /**
     * Summary of a plaza gift with the send section hidden. It sets the name, image and
     * description, but not the price view.
     */
    public void showGiftSummary(PlazaGift gift) {
        ViewVisibility.hide(sendGiftLayout);
        ViewVisibility.hide(receiverPriceTitle);
        titleLayout.setBackgroundResource(R.drawable.gift_bomb_bg_2);
        giftName.setText(gift.getName());
        if (!StringUtils.isEmpty(gift.getFileid())) {
            String giftPic = App.getImageUrl(gift.getFileid());
            giftImage.loadImageWithOptions(giftPic, false, 0, userId, false,
                    false, true);
        } else {
            giftImage.setImageBitmap(null);
        }
        // Here the currency comes from the note field. For the currencyJindou code the price text
        // switches from gold to tag, and the yuanbao string is used.
        boolean isSilver = ShopItem.currencyJindou.equals(gift
                .getNote());
        String giftShowTextFormat = App.appContext
                .getString(R.string.plaza_gift_show_content);
        String giftPriceFormat = gift.getGold();
        if (isSilver) {
            giftShowTextFormat = App.appContext
                    .getString(R.string.plaza_gift_show_content_yuanbao);
            giftPriceFormat = gift.getTag();
        }

        String giftShowText = String.format(giftShowTextFormat, giftPriceFormat,
                gift.getName(), gift.getPoints());

        // As in bindGiftBrief, a non-empty notice on the shop item with this gift's id replaces
        // the formatted text.
        if (!TextUtils.isEmpty(gift.getId())) {
            ShopItem existingItem = App.sessionStore.getShopItem(gift.getId());
            if (existingItem != null
                    && !TextUtils.isEmpty(existingItem.getNotice())) {
                giftShowText = existingItem.getNotice();
            }
        }

        newReceiverText.setText(giftShowText);

    }

    /**
     * Static because the limit count arrives without a panel reference. It writes into the
     * limitText of the most recently built panel, and it does nothing when no panel has been built
     * yet. For example, remain "3" is inserted into string_limit_gift_remain.
     */
    public static void showRemainLimit(String remain) {
        if (limitText != null) {
            String s = App.appContext
                    .getString(R.string.string_limit_gift_remain);
            String text = String.format(s, remain);
            limitText.setText(text);
        }
    }

    /**
     * Runs when the hosting PopupWindow closes, provided this panel was registered as its dismiss
     * listener.
     */
    @Override
    public void onDismiss() {
        sendGiftAndBroadcast();
    }

    /**
     * Drops the list and backgrounds, then releases the images cached under userId with true as
     * the first argument.
     */
    public void sendGiftAndBroadcast() {
        clearGifts();
        App.fromContext(App.appContext).getImageCache().release(true, userId);
    }

    /**
     * The same clean-up as sendGiftAndBroadcast, except that release gets false.
     */
    public void sendGift() {
        clearGifts();
        App.fromContext(App.appContext).getImageCache().release(false, userId);
    }

    /** Clean-up after the popup closed without sending: same as {@link #sendGift()}. */
    public void hideDialog() {
        sendGift();
    }

    /** Clean-up after a summary popup closed: same as {@link #sendGift()}. */
    public void showDialog() {
        sendGift();
    }

    /** Clean-up after a medal popup closed: same as {@link #sendGift()}. */
    public void updateLayoutParams() {
        sendGift();
    }

    /**
     * -1 means no label: the call then leaves the label's visibility and background as they are.
     */
    public void setLabelBackground(int intentInt) {
        if (intentInt != -1) {
            leftTopLabel.setVisibility(View.VISIBLE);
            leftTopLabel.setBackgroundResource(intentInt);
        }
    }

    /**
     * After this, gifts is null, so a list or single show method must run before showGiftAt is
     * used again. The null checks let this run even when those views were never found in the
     * layout.
     */
    private void clearGifts() {
        gifts = null;
        if (leftTopLabel != null)
            leftTopLabel.setBackgroundDrawable(null);
        if (titleLayout != null)
            titleLayout.setBackgroundDrawable(null);
    }

    @SuppressWarnings("unused")
    private ListView buyListView;
}
