/*
 * Shows four shop-gift slots in one row. Each slot has a network image, a cover frame, a
 * description line, a price line with a small icon, and an optional badge icon. Callers fill slot
 * data with setGiftAt, setGiftTagAt and, for list mode, setGiftList, and set flags and listeners.
 * They then call markDrawablesReady and bindItems or bindItemsWithExtras; each bind runs
 * resetViews first and fills only the slots whose gift passes that binder's test. The listMode
 * flag fixed at construction picks the binder family and the click branch in onGiftClicked. That
 * branch opens a detail screen, shows a gift popup, passes the gift to a listener, or asks for
 * confirmation in a buy dialog.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.activity.ReceiveGiftDetailInfoActivity;
import com.elvavan.cnmeach.newpack.activity.ShowCustomGiftDetailActivity;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.ShopItem;

/**
 * Keeps four parallel sets of slot views and slot data, numbered 1 to 4. setGiftAt and
 * setGiftTagAt take zero-based indexes, so index 0 fills slot 1 and index 3 fills slot 4.
 */
public class GiftItemView extends LinearLayout {
    private final String TAG = "NewGiftItem";
    private BaseActivity activity;
    /**
     * Set by the constructor. When true, bind methods use bindGiftN or bindGiftNWithImages and
     * onGiftClicked resolves taps through giftList. When false, the Simple binders run and taps
     * use the gift passed in. In the first constructor it also chooses between the plain and the
     * titled layout.
     */
    boolean listMode = true;
    /**
     * Read only in onGiftClicked's non-list branch. True opens a detail screen for the gift. False
     * shows a gift popup and broadcasts a detail request instead.
     */
    private boolean detailEnabled = true;
    /**
     * Passed unchanged to every image load and every gift popup. It starts empty and is replaced
     * by the constructor argument or by setSourceId.
     */
    private String sourceId = "";
    /**
     * Read only for list-mode taps. When true, the clicked gift goes straight to giftListener, and
     * neither popup nor buy dialog is shown.
     */
    private boolean useCallback = false;
    /**
     * Read only for list-mode taps. When true, the list popup opens even for a gift whose summary
     * text is exactly "gift", so the buy dialog is skipped.
     */
    private boolean directSend;
    /**
     * Read only for non-list taps with details disabled. True selects the popup variant that also
     * takes giftListener and the send-request prompt text.
     */
    private boolean sendWithPrompt = false;
    /**
     * Read only by the Simple binders. When true, every slot shows a sender cover: filled slots
     * get the plain cover plus a sender image, and empty slots get the cover with a hole.
     */
    private boolean showSenderCover = false;
    /**
     * Set by the first constructor or setGiftListener, so it can be null after the second
     * constructor. The list callback path checks for null, while popups receive it as it is.
     */
    private OnGiftSelectedListener giftListener;
    /**
     * Target of dispatchGiftSend; while it is null, confirmed gifts are dropped there.
     */
    private OnGiftConfirmListener sendListener;
    private TextView priceText1;
    private TextView priceText2;
    private TextView priceText3;
    private TextView priceText4;
    private TextView descText1;
    private TextView descText2;
    private TextView descText3;
    private TextView descText4;
    private TextView titleText;
    private ImageView hotIcon1;
    private ImageView hotIcon2;
    private ImageView hotIcon3;
    private ImageView hotIcon4;
    private RelativeLayout priceLayout1;
    private RelativeLayout priceLayout2;
    private RelativeLayout priceLayout3;
    private RelativeLayout priceLayout4;
    private ImageView senderCover1;
    private ImageView senderCover2;
    private ImageView senderCover3;
    private ImageView senderCover4;
    private NetworkedCacheableImageView giftImage1;
    private NetworkedCacheableImageView giftImage2;
    private NetworkedCacheableImageView giftImage3;
    private NetworkedCacheableImageView giftImage4;
    private NetworkedCacheableImageView senderImage1;
    private NetworkedCacheableImageView senderImage2;
    private NetworkedCacheableImageView senderImage3;
    private NetworkedCacheableImageView senderImage4;
    private NetworkedCacheableImageView categoryImage;
    private PopupDismissCallback popupCallback;
    private boolean withTitle;
    /**
     * Raised only by markDrawablesReady. Both bind entry points test it but carry on with binding
     * whatever its value.
     */
    private boolean drawablesReady = false;
    /**
     * In list mode the binders store these ints as the gift images' view tags. onGiftClicked's
     * list branch treats its tag argument as an index into giftList.
     */
    private int giftTag1;
    private int giftTag2;
    private int giftTag3;
    private int giftTag4;
    private ShopItem gift1;
    private ShopItem gift2;
    private ShopItem gift3;
    private ShopItem gift4;
    /**
     * Raw list whose elements are cast to ShopItem when read. A list-mode tap reads it at click
     * time, so it must be set by then or the lookup fails on null.
     */
    private ArrayList giftList;
    /**
     * Sent as the "jid" extra of the detail-request broadcast. It stays null until setChatJid is
     * called.
     */
    private String chatJid;
    private View backView;
    /**
     * One instance shared by all four gift images. attachClickListener(ImageView) installs it and
     * resetViews removes it again.
     */
    private View.OnClickListener clickListener = new GiftItemClickListener(this);
    /**
     * Side selectors for setCompoundIcon; every call in this class passes ICON_LEFT.
     */
    private final int ICON_LEFT = 1;
    private final int ICON_RIGHT = 2;

    /**
     * When list is false this inflates the plain layout; when true it inflates the titled one and
     * sets withTitle. findViews must come after the inflate, because the child views it looks up
     * exist only once the layout has been added to this view.
     */
    public GiftItemView(BaseActivity ctx, boolean list, OnGiftSelectedListener listener, PopupDismissCallback popcallback, String source) {
        super(ctx);
        this.activity = ctx;
        this.listMode = list;
        if (!this.listMode) {
            App.layoutInflater.inflate(R.layout.new_gift_item, this);
        } else {
            App.layoutInflater.inflate(R.layout.new_gift_item_with_title, this);
            this.withTitle = true;
        }
        // Handed to every gift popup opened from onGiftClicked.
        this.popupCallback = popcallback;
        this.findViews();
        this.giftListener = listener;
        this.sourceId = source;
    }

    /**
     * Inflates the titled layout whichever mode is chosen, but sets withTitle only when list is
     * true. giftListener stays null here until setGiftListener is called.
     */
    public GiftItemView(BaseActivity ctx, boolean list, String source, PopupDismissCallback popcallback) {
        super(ctx);
        this.activity = ctx;
        this.sourceId = source;
        this.listMode = list;
        if (!this.listMode) {
            App.layoutInflater.inflate(R.layout.new_gift_item_with_title, this);
        } else {
            App.layoutInflater.inflate(R.layout.new_gift_item_with_title, this);
            this.withTitle = true;
        }
        this.popupCallback = popcallback;
        this.findViews();
    }

    /**
     * Takes effect at the next bind, and only while listMode is false, since only the Simple
     * binders read it.
     */
    public void setShowSenderCover(boolean show) {
        this.showSenderCover = show;
    }

    public void setGiftListener(OnGiftSelectedListener listener) {
        this.giftListener = listener;
    }

    public void setSendWithPrompt(boolean withPrompt) {
        this.sendWithPrompt = withPrompt;
    }

    public void setSendListener(OnGiftConfirmListener listener) {
        this.sendListener = listener;
    }

    /**
     * Matters only for list-mode taps when useCallback is false.
     */
    public void setDirectSend(boolean directSend) {
        this.directSend = directSend;
    }

    /**
     * Raises drawablesReady so the bind entry points find the flag set; call it before bindItems
     * or bindItemsWithExtras.
     */
    public void markDrawablesReady(BitmapDrawable bm1, BitmapDrawable bm2,
                                   BitmapDrawable bm3, BitmapDrawable bm4,
                                   BitmapDrawable bmCover) {
        this.drawablesReady = true;
    }

    /**
     * Read when a non-list tap with details disabled sends the detail-request broadcast.
     */
    public void setChatJid(String chatJid) {
        this.chatJid = chatJid;
    }

    public void setUseCallback(boolean useCallback) {
        this.useCallback = useCallback;
    }

    /**
     * Read on each tap, so a change applies from the next click without a rebind.
     */
    public void setDetailEnabled(boolean enabled) {
        this.detailEnabled = enabled;
    }

    /**
     * Caches every slot view by id from the inflated layout. The hot icons are dereferenced right
     * here, so the inflated layout must contain hot1 to hot4 or construction fails on null. The
     * category and title views are only touched later through the null-checking hideView.
     */
    private void findViews() {
        this.priceText1 = (TextView) this.findViewById(R.id.price1);
        this.priceText2 = (TextView) this.findViewById(R.id.price2);
        this.priceText3 = (TextView) this.findViewById(R.id.price3);
        this.priceText4 = (TextView) this.findViewById(R.id.price4);
        this.hotIcon1 = (ImageView) this.findViewById(R.id.hot1);
        this.hotIcon2 = (ImageView) this.findViewById(R.id.hot2);
        this.hotIcon3 = (ImageView) this.findViewById(R.id.hot3);
        this.hotIcon4 = (ImageView) this.findViewById(R.id.hot4);
        this.giftImage1 = (NetworkedCacheableImageView) this.findViewById(R.id.gift1);
        this.giftImage2 = (NetworkedCacheableImageView) this.findViewById(R.id.gift2);
        this.giftImage3 = (NetworkedCacheableImageView) this.findViewById(R.id.gift3);
        this.giftImage4 = (NetworkedCacheableImageView) this.findViewById(R.id.gift4);
        this.priceLayout1 = (RelativeLayout) this.findViewById(R.id.layout_price_bg1);
        this.priceLayout2 = (RelativeLayout) this.findViewById(R.id.layout_price_bg2);
        this.priceLayout3 = (RelativeLayout) this.findViewById(R.id.layout_price_bg3);
        this.priceLayout4 = (RelativeLayout) this.findViewById(R.id.layout_price_bg4);
        // The binders draw badges with setBackgroundResource, so clearing the image drawable once
        // leaves the background as the only thing each icon shows.
        this.hotIcon1.setImageDrawable(null);
        this.hotIcon2.setImageDrawable(null);
        this.hotIcon3.setImageDrawable(null);
        this.hotIcon4.setImageDrawable(null);
        this.descText1 = (TextView) this.findViewById(R.id.desc1);
        this.descText2 = (TextView) this.findViewById(R.id.desc2);
        this.descText3 = (TextView) this.findViewById(R.id.desc3);
        this.descText4 = (TextView) this.findViewById(R.id.desc4);
        this.senderCover1 = (ImageView) this.findViewById(R.id.sender_cover1);
        this.senderCover2 = (ImageView) this.findViewById(R.id.sender_cover2);
        this.senderCover3 = (ImageView) this.findViewById(R.id.sender_cover3);
        this.senderCover4 = (ImageView) this.findViewById(R.id.sender_cover4);
        this.senderImage1 = (NetworkedCacheableImageView) this.findViewById(R.id.sender1);
        this.senderImage2 = (NetworkedCacheableImageView) this.findViewById(R.id.sender2);
        this.senderImage3 = (NetworkedCacheableImageView) this.findViewById(R.id.sender3);
        this.senderImage4 = (NetworkedCacheableImageView) this.findViewById(R.id.sender4);
        this.backView = this.findViewById(R.id.back);
        this.categoryImage = (NetworkedCacheableImageView) this.findViewById(R.id.category);
        this.titleText = (TextView) this.findViewById(R.id.text_title);
    }

    /**
     * Affects loads and popups started after the call; loads already started keep the id they were
     * given.
     */
    public void setSourceId(String sourceType) {
        this.sourceId = sourceType;
    }

    /**
     * Returns all four slots to empty: covers, sender images, price rows, badges and gift images
     * are hidden, texts are blanked, and compound icons and click listeners are removed. Both bind
     * entry points call it first. A slot whose gift fails its binder's test therefore stays hidden
     * and untappable instead of showing the previous gift.
     */
    public void resetViews() {
        this.senderCover1.setVisibility(View.GONE);
        this.senderCover2.setVisibility(View.GONE);
        this.senderCover3.setVisibility(View.GONE);
        this.senderCover4.setVisibility(View.GONE);
        this.senderImage1.setVisibility(View.GONE);
        this.senderImage2.setVisibility(View.GONE);
        this.senderImage3.setVisibility(View.GONE);
        this.senderImage4.setVisibility(View.GONE);
        this.priceLayout1.setVisibility(View.GONE);
        this.priceLayout2.setVisibility(View.GONE);
        this.priceLayout3.setVisibility(View.GONE);
        this.priceLayout4.setVisibility(View.GONE);
        // Blanked because a slot left empty by its binder would otherwise keep the text of the
        // gift bound before.
        priceText1.setText("");
        priceText2.setText("");
        priceText3.setText("");
        priceText4.setText("");
        this.descText1.setText("");
        this.descText2.setText("");
        this.descText3.setText("");
        this.descText4.setText("");
        this.hotIcon1.setVisibility(View.GONE);
        this.hotIcon2.setVisibility(View.GONE);
        this.hotIcon3.setVisibility(View.GONE);
        this.hotIcon4.setVisibility(View.GONE);
        // Gift images come back only through loadImage or loadImageConditional, which make them
        // visible again.
        this.hideView(giftImage1);
        this.hideView(giftImage2);
        this.hideView(giftImage3);
        this.hideView(giftImage4);
        // Every filled slot sets a fresh left icon on its price line. Clearing here keeps an empty
        // slot from carrying the last icon.
        this.clearCompoundIcon(priceText1);
        this.clearCompoundIcon(priceText2);
        this.clearCompoundIcon(priceText3);
        this.clearCompoundIcon(priceText4);

        this.clearGiftCover(R.id.gift_cover1);
        this.clearGiftCover(R.id.gift_cover2);
        this.clearGiftCover(R.id.gift_cover3);
        this.clearGiftCover(R.id.gift_cover4);

        // Passing null removes the shared listener, so an empty slot no longer forwards taps.
        this.attachClickListener(this.giftImage1, null);
        this.attachClickListener(this.giftImage2, null);
        this.attachClickListener(this.giftImage3, null);
        this.attachClickListener(this.giftImage4, null);

        // These two go through the null-checking hideView instead of setVisibility, so a layout
        // without the category or text_title views is tolerated.
        this.hideView(categoryImage);
        this.hideView(titleText);
    }

    /**
     * Stores the caller's list by reference. A later change to that list changes which gift a tag
     * resolves to on the next list-mode tap.
     */
    public void setGiftList(ArrayList gifts) {
        this.giftList = gifts;
    }

    /**
     * Maps a zero-based index to a slot: 0 fills gift1, 1 fills gift2, and so on up to 3. Any
     * other index, negative or above 3, is ignored without error. A null gift leaves that slot
     * empty at the next bind.
     */
    public void setGiftAt(int index, ShopItem gift) {
        switch (index) {
            case 0:
                this.gift1 = gift;
                break;
            case 1:
                this.gift2 = gift;
                break;
            case 2:
                this.gift3 = gift;
                break;
            case 3:
                this.gift4 = gift;
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same index mapping as setGiftAt. For example, setGiftTagAt(2, 7) stores 7 in
     * giftTag3, and list-mode binding later puts 7 on giftImage3 as its tag.
     */
    public void setGiftTagAt(int index, int tag) {
        switch (index) {
            case 0:
                this.giftTag1 = tag;
                break;
            case 1:
                this.giftTag2 = tag;
                break;
            case 2:
                this.giftTag3 = tag;
                break;
            case 3:
                this.giftTag4 = tag;
                break;
            default:
                break;
        }
    }

    /**
     * Full redraw in a fixed order: reset every slot, set the frame background, then run the
     * binder family for the current mode. Every filled slot loads its image here; use
     * bindItemsWithExtras to bind without loading images in list mode.
     */
    public void bindItems(boolean isNeedChangeFrame) {
        if (!drawablesReady) {
            // Created but never thrown.
            new Throwable("你没有初始化bitmapdrawable");
        }

        resetViews();

        updateFrameBackground(isNeedChangeFrame);
        bindAllByMode();
    }

    /**
     * Same order as bindItems. In list mode, withImages false leaves each gift image hidden,
     * because loadImageConditional then neither loads nor shows it. In non-list mode the Simple
     * binders run and load images regardless of withImages.
     */
    public void bindItemsWithExtras(boolean isNeedChangeFrame, boolean withImages) {
        if (!drawablesReady) {
            // Created but never thrown.
            new Throwable("你没有初始化bitmapdrawable");
        }

        resetViews();

        updateFrameBackground(isNeedChangeFrame);
        bindAllWithImages(withImages);
    }

    /**
     * backView is used without a null check, so the inflated layout must provide R.id.back.
     */
    private void updateFrameBackground(boolean isNeedChangeFrame) {
        if (!withTitle) {
            if (isNeedChangeFrame) {
                backView.setBackgroundResource(R.drawable.mall_bg_frame);
            } else {
                backView.setBackgroundResource(R.drawable.mall_bg_frame);
            }
        } else {
            if (isNeedChangeFrame) {
                backView.setBackgroundResource(R.drawable.mall_bg_frame);
            } else {
                backView.setBackgroundResource(R.drawable.mall_bg_frame);
            }
        }
    }

    /**
     * Binds slots 1 to 4 in order; each binder here reads and writes only its own slot's fields
     * and views.
     */
    private void bindAllByMode() {
        if (this.listMode) {
            bindGift1();
            bindGift2();
            bindGift3();
            bindGift4();
        } else {
            bindGift1Simple();
            bindGift2Simple();
            bindGift3Simple();
            bindGift4Simple();
        }
    }

    /**
     * List mode uses the binders that honour isWithImages; the other mode falls back to the Simple
     * binders, which load images unconditionally.
     */
    private void bindAllWithImages(boolean isWithImages) {
        if (this.listMode) {
            bindGift1WithImages(isWithImages);
            bindGift2WithImages(isWithImages);
            bindGift3WithImages(isWithImages);
            bindGift4WithImages(isWithImages);
        } else {
            bindGift1Simple();
            bindGift2Simple();
            bindGift3Simple();
            bindGift4Simple();
        }
    }

    /**
     * A slot counts as filled only when its gift is non-null and has a non-empty title. Otherwise
     * the view tag and image drawable are cleared, so the image no longer carries the old gift's
     * tag or picture.
     */
    private void bindGift1WithImages(boolean isWithImages) {
        if (this.gift1 != null && !TextUtils.isEmpty(this.gift1.getTitle())) {
            this.giftImage1.setTag(this.giftTag1);
            this.attachClickListener(this.giftImage1);
            // The default cover is set first and may be overwritten by the badge branch below; for
            // example, a promoted gift ends with gift_cover_limit.
            setViewBackground(R.id.gift_cover1, R.drawable.gift_cover);
            this.priceLayout1.setVisibility(View.VISIBLE);
            loadImageConditional(giftImage1, gift1.getItemId(), isWithImages);
            this.setGiftName(descText1, gift1);

            // Badge priority in this binder is selected, promoted, free, special, bound, and the
            // first match wins. A gift that is both promoted and special gets the limit badge and
            // limit cover, never the celebrity ones. A selected gift keeps the default cover.
            if (gift1.isSelected()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift1.isPromoted()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                setViewBackground(R.id.gift_cover1, R.drawable.gift_cover_limit);
            } else if (gift1.isFree()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_customize);
                this.setViewBackground(R.id.gift_cover1, R.drawable.gift_cover_customize);
            } else if (gift1.isSpecial()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover1, R.drawable.gift_cover_celebrity);
            } else if (gift1.isBound()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else {
                this.hotIcon1.setVisibility(View.GONE);
            }

            // In list mode the price line shows the gift name with priceIconFor's icon. Otherwise
            // it shows the value of getBannerUrl with the gift mini icon.
            if (listMode) {
                this.priceText1.setText(gift1.getName());
                this.setCompoundIcon(priceIconFor(gift1), priceText1, ICON_LEFT);
            } else {
                this.priceText1.setText(gift1.getBannerUrl());
                setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText1, ICON_LEFT);
            }

        } else {
            this.clearGiftCover(R.id.gift_cover1);
            this.giftImage1.setTag(null);
            this.giftImage1.setImageDrawable(null);
        }
    }

    /**
     * Applies the same fill test, badge priority and price-line rules as bindGift1WithImages, for
     * slot 2. The price line is set before the badge, which is harmless since they touch different
     * views.
     */
    private void bindGift2WithImages(boolean isWithImages) {
        if (this.gift2 != null && !TextUtils.isEmpty(gift2.getTitle())) {
            this.giftImage2.setTag(this.giftTag2);
            this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover);
            this.setGiftName(descText2, gift2);

            this.priceLayout2.setVisibility(View.VISIBLE);
            loadImageConditional(giftImage2, gift2.getItemId(), isWithImages);
            this.attachClickListener(giftImage2);

            if (listMode) {
                this.priceText2.setText(gift2.getName());
                this.setCompoundIcon(priceIconFor(gift2), priceText2, ICON_LEFT);
            } else {
                this.priceText2.setText(gift2.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText2, ICON_LEFT);
            }

            if (gift2.isSelected()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift2.isPromoted()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover_limit);
            } else if (gift2.isFree()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_customize);
                this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover_customize);
            } else if (gift2.isSpecial()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover_celebrity);
            } else if (gift2.isBound()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else {
                this.hotIcon2.setVisibility(View.GONE);
            }

        } else {
            this.giftImage2.setTag(null);
            this.clearGiftCover(R.id.gift_cover2);
            this.giftImage2.setImageDrawable(null);
        }
    }

    /**
     * Applies the same rules as bindGift1WithImages to slot 3's views and its giftTag3.
     */
    private void bindGift3WithImages(boolean isWithImages) {
        if (this.gift3 != null && !TextUtils.isEmpty(gift3.getTitle())) {
            this.giftImage3.setTag(this.giftTag3);
            this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover);
            this.setGiftName(descText3, gift3);
            this.attachClickListener(giftImage3);

            this.priceLayout3.setVisibility(View.VISIBLE);
            loadImageConditional(giftImage3, gift3.getItemId(), isWithImages);

            if (listMode) {
                this.priceText3.setText(gift3.getName());
                this.setCompoundIcon(priceIconFor(gift3), priceText3, ICON_LEFT);
            } else {
                this.priceText3.setText(gift3.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText3, ICON_LEFT);
            }

            if (gift3.isSelected()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift3.isPromoted()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover_limit);
            } else if (gift3.isFree()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_customize);
                this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover_customize);
            } else if (gift3.isSpecial()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover_celebrity);
            } else if (gift3.isBound()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else {
                this.hotIcon3.setVisibility(View.GONE);
            }

        } else {
            this.giftImage3.setTag(null);
            this.clearGiftCover(R.id.gift_cover3);
            this.giftImage3.setImageDrawable(null);
        }
    }

    /**
     * Slot 4 counterpart of bindGift1WithImages, using giftTag4 and the gift_cover4 frame.
     */
    private void bindGift4WithImages(boolean isWithImages) {
        if (this.gift4 != null && !TextUtils.isEmpty(gift4.getTitle())) {
            this.giftImage4.setTag(this.giftTag4);
            this.attachClickListener(giftImage4);

            this.priceLayout4.setVisibility(View.VISIBLE);
            this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover);
            this.setGiftName(descText4, gift4);
            this.priceLayout1.setVisibility(View.VISIBLE);

            loadImageConditional(giftImage4, gift4.getItemId(), isWithImages);
            if (listMode) {
                this.priceText4.setText(gift4.getName());
                this.setCompoundIcon(priceIconFor(gift4), priceText4, ICON_LEFT);
            } else {
                this.priceText4.setText(gift4.getBannerUrl());
                setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText4, ICON_LEFT);
            }

            if (gift4.isSelected()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift4.isPromoted()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover_limit);
            } else if (gift4.isFree()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_customize);
                this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover_customize);
            } else if (gift4.isSpecial()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover_celebrity);
            } else if (gift4.isBound()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else {
                this.hotIcon4.setVisibility(View.GONE);
            }

        } else {
            this.giftImage4.setTag(null);
            this.clearGiftCover(R.id.gift_cover4);
            this.giftImage4.setImageDrawable(null);
        }
    }

    /**
     * A gift whose currency code equals ShopItem.currencyJindou gets the silver mini icon. Any
     * other code gets the price mini icon, including one that differs only in letter case, since
     * equals is case-sensitive.
     */
    private int priceIconFor(ShopItem gift) {
        return ShopItem.currencyJindou.equals(gift.getCode()) ? R.drawable.gift_icon_silver_mini : R.drawable.gift_icon_price_mini;
    }

    /**
     * Badge order here is selected, promoted, bound, special, and there is no free case. A free
     * gift therefore shows neither the customize badge nor the customize cover. A gift that is
     * both bound and special shows the hot badge and keeps the default cover.
     */
    private void bindGift1() {
        if (this.gift1 != null && !TextUtils.isEmpty(gift1.getTitle())) {
            this.giftImage1.setTag(this.giftTag1);
            this.attachClickListener(giftImage1);
            // setGiftCoverDefault applies the same gift_cover background that the other slots set
            // through setViewBackground.
            setGiftCoverDefault(R.id.gift_cover1);
            setGiftName(descText1, gift1);

            this.priceLayout1.setVisibility(View.VISIBLE);
            // loadImage makes the image visible after starting the load, undoing the hide done by
            // resetViews.
            loadImage(giftImage1, gift1.getItemId());

            if (gift1.isSelected()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift1.isPromoted()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover1, R.drawable.gift_cover_limit);
            } else if (gift1.isBound()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else if (gift1.isSpecial()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover1, R.drawable.gift_cover_celebrity);
            } else {
                this.hotIcon1.setVisibility(View.GONE);
            }

            if (listMode) {
                this.priceText1.setText(gift1.getName());
                this.setCompoundIcon(priceIconFor(gift1), priceText1, ICON_LEFT);
            } else {
                this.priceText1.setText(gift1.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText1, ICON_LEFT);
            }

        } else {
            this.clearGiftCover(R.id.gift_cover1);
            this.giftImage1.setTag(null);
            this.giftImage1.setImageDrawable(null);
        }
    }

    /**
     * Same fill test and badge order as bindGift1, for slot 2.
     */
    private void bindGift2() {
        if (this.gift2 != null && !TextUtils.isEmpty(gift2.getTitle())) {

            this.giftImage2.setTag(this.giftTag2);

            this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover);
            this.setGiftName(descText2, gift2);
            this.priceLayout2.setVisibility(View.VISIBLE);
            loadImage(giftImage2, gift2.getItemId());
            this.attachClickListener(giftImage2);
            if (listMode) {
                this.priceText2.setText(gift2.getName());
                this.setCompoundIcon(priceIconFor(gift2), priceText2, ICON_LEFT);
            } else {
                this.priceText2.setText(gift2.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText2, ICON_LEFT);
            }

            if (gift2.isSelected()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift2.isPromoted()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover_limit);
            } else if (gift2.isBound()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else if (gift2.isSpecial()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover_celebrity);
            } else {
                this.hotIcon2.setVisibility(View.GONE);
            }

        } else {
            this.giftImage2.setTag(null);
            this.clearGiftCover(R.id.gift_cover2);
            this.giftImage2.setImageDrawable(null);
        }
    }

    /**
     * Same fill test and badge order as bindGift1, for slot 3 and giftTag3.
     */
    private void bindGift3() {
        if (this.gift3 != null && !TextUtils.isEmpty(gift3.getTitle())) {
            this.giftImage3.setTag(this.giftTag3);
            this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover);
            this.priceLayout3.setVisibility(View.VISIBLE);
            this.setGiftName(descText3, gift3);
            this.attachClickListener(giftImage3);
            loadImage(giftImage3, gift3.getItemId());
            if (listMode) {
                this.priceText3.setText(gift3.getName());
                this.setCompoundIcon(priceIconFor(gift3), priceText3, ICON_LEFT);
            } else {
                this.priceText3.setText(gift3.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText3, ICON_LEFT);
            }

            if (gift3.isSelected()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift3.isPromoted()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover_limit);
            } else if (gift3.isBound()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else if (gift3.isSpecial()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover_celebrity);
            } else {
                this.hotIcon3.setVisibility(View.GONE);
            }

        } else {
            this.giftImage3.setTag(null);
            this.clearGiftCover(R.id.gift_cover3);
            this.giftImage3.setImageDrawable(null);
        }
    }

    /**
     * Same fill test and badge order as bindGift1, for slot 4 and giftTag4.
     */
    private void bindGift4() {
        if (this.gift4 != null && !TextUtils.isEmpty(gift4.getTitle())) {
            this.giftImage4.setTag(this.giftTag4);
            this.attachClickListener(giftImage4);
            this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover);
            this.setGiftName(descText4, gift4);
            this.priceLayout4.setVisibility(View.VISIBLE);
            loadImage(giftImage4, gift4.getItemId());
            if (listMode) {
                this.priceText4.setText(gift4.getName());
                this.setCompoundIcon(priceIconFor(gift4), priceText4, ICON_LEFT);
            } else {
                this.priceText4.setText(gift4.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText4, ICON_LEFT);
            }

            if (gift4.isSelected()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift4.isPromoted()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover_limit);
            } else if (gift4.isBound()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else if (gift4.isSpecial()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover_celebrity);
            } else {
                this.hotIcon4.setVisibility(View.GONE);
            }
        } else {
            this.giftImage4.setTag(null);
            this.clearGiftCover(R.id.gift_cover4);
            this.giftImage4.setImageDrawable(null);
        }
    }

    /**
     * Fills the slot whenever gift1 is non-null, even with an empty title. The view tag is the
     * ShopItem itself rather than giftTag1. This binder runs only while listMode is false, so the
     * price line shows getBannerUrl's value with the gift mini icon.
     */
    private void bindGift1Simple() {
        if (this.gift1 != null) {
            this.giftImage1.setTag(this.gift1);
            this.attachClickListener(giftImage1);
            this.setViewBackground(R.id.gift_cover1, R.drawable.gift_cover);
            this.setGiftName(descText1, gift1);
            this.priceLayout1.setVisibility(View.VISIBLE);
            loadImage(giftImage1, gift1.getItemId());
            if (listMode) {
                this.priceText1.setText(gift1.getName());
                this.setCompoundIcon(R.drawable.gift_icon_price_mini, priceText1, ICON_LEFT);
            } else {
                this.priceText1.setText(gift1.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText1, ICON_LEFT);
            }

            // Same priority as the WithImages binders: selected, promoted, free, special, bound.
            // The first match decides both the badge and any replacement cover.
            if (gift1.isSelected()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift1.isPromoted()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover1, R.drawable.gift_cover_limit);
            } else if (gift1.isFree()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_customize);
                this.setViewBackground(R.id.gift_cover1, R.drawable.gift_cover_customize);
            } else if (gift1.isSpecial()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover1, R.drawable.gift_cover_celebrity);
            } else if (gift1.isBound()) {
                this.hotIcon1.setVisibility(View.VISIBLE);
                this.hotIcon1.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else {
                this.hotIcon1.setVisibility(View.GONE);
            }

            // A filled slot gets the plain sender cover and a visible sender image, loaded from
            // getEndDate's value through loadImageSimple. loadImageSimple does not change
            // visibility, so the image is shown here first.
            if (this.showSenderCover) {
                this.senderCover1.setVisibility(View.VISIBLE);
                this.senderCover1.setBackgroundResource(R.drawable.gift_picture_cover);
                this.senderImage1.setVisibility(View.VISIBLE);
                loadImageSimple(senderImage1, gift1.getEndDate());
            }
        } else {
            this.clearGiftCover(R.id.gift_cover1);
            this.giftImage1.setTag(null);
            this.giftImage1.setImageDrawable(null);

            // An empty slot still gets a cover, using the variant with a hole. Its sender image
            // stays hidden, as resetViews left it.
            if (this.showSenderCover) {
                this.senderCover1.setVisibility(View.VISIBLE);
                this.senderCover1.setBackgroundResource(R.drawable.gift_picture_cover_with_hole);
            }
        }
    }

    /**
     * Slot 2 counterpart of bindGift1Simple, including the sender-cover handling for filled and
     * empty slots.
     */
    private void bindGift2Simple() {
        if (this.gift2 != null) {

            this.giftImage2.setTag(this.gift2);

            this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover);
            this.setGiftName(descText2, gift2);
            this.priceLayout2.setVisibility(View.VISIBLE);
            loadImage(giftImage2, gift2.getItemId());
            this.attachClickListener(giftImage2);
            if (listMode) {
                this.priceText2.setText(gift2.getName());
                this.setCompoundIcon(R.drawable.gift_icon_price_mini, priceText2, ICON_LEFT);
            } else {
                this.priceText2.setText(gift2.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText2, ICON_LEFT);
            }

            if (gift2.isSelected()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift2.isPromoted()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover_limit);
            } else if (gift2.isFree()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_customize);
                this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover_customize);
            } else if (gift2.isSpecial()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover2, R.drawable.gift_cover_celebrity);
            } else if (gift2.isBound()) {
                this.hotIcon2.setVisibility(View.VISIBLE);
                this.hotIcon2.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else {
                this.hotIcon2.setVisibility(View.GONE);
            }

            if (this.showSenderCover) {
                this.senderCover2.setVisibility(View.VISIBLE);
                this.senderCover2.setBackgroundResource(R.drawable.gift_picture_cover);
                this.senderImage2.setVisibility(View.VISIBLE);
                loadImageSimple(senderImage2, gift2.getEndDate());
            }

        } else {
            this.giftImage2.setTag(null);
            this.clearGiftCover(R.id.gift_cover2);
            this.giftImage2.setImageDrawable(null);

            if (this.showSenderCover) {
                this.senderCover2.setVisibility(View.VISIBLE);
                this.senderCover2.setBackgroundResource(R.drawable.gift_picture_cover_with_hole);
            }
        }
    }

    /**
     * Slot 3 counterpart of bindGift1Simple; the tag is gift3 itself.
     */
    private void bindGift3Simple() {
        if (this.gift3 != null) {
            this.giftImage3.setTag(this.gift3);
            this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover);
            this.setGiftName(descText3, gift3);
            this.priceLayout3.setVisibility(View.VISIBLE);
            this.attachClickListener(giftImage3);
            loadImage(giftImage3, gift3.getItemId());
            if (listMode) {
                this.priceText3.setText(gift3.getName());
                this.setCompoundIcon(R.drawable.gift_icon_price_mini, priceText3, ICON_LEFT);
            } else {
                this.priceText3.setText(gift3.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText3, ICON_LEFT);
            }

            if (gift3.isSelected()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift3.isPromoted()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover_limit);
            } else if (gift3.isFree()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_customize);
                this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover_customize);
            } else if (gift3.isSpecial()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover3, R.drawable.gift_cover_celebrity);
            } else if (gift3.isBound()) {
                this.hotIcon3.setVisibility(View.VISIBLE);
                this.hotIcon3.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else {
                this.hotIcon3.setVisibility(View.GONE);
            }

            if (this.showSenderCover) {
                this.senderCover3.setVisibility(View.VISIBLE);
                this.senderCover3.setBackgroundResource(R.drawable.gift_picture_cover);
                this.senderImage3.setVisibility(View.VISIBLE);
                loadImageSimple(senderImage3, gift3.getEndDate());
            }

        } else {
            this.giftImage3.setTag(null);
            this.clearGiftCover(R.id.gift_cover3);
            this.giftImage3.setImageDrawable(null);

            if (this.showSenderCover) {
                this.senderCover3.setVisibility(View.VISIBLE);
                this.senderCover3.setBackgroundResource(R.drawable.gift_picture_cover_with_hole);
            }
        }
    }

    // Does nothing; covers keep their current background.
    private void clearGiftCover(int coverid) {
    }

    /**
     * findViewById returns null for an id missing from this layout, so such an id makes this call
     * fail.
     */
    private void setGiftCoverDefault(int id) {
        this.findViewById(id).setBackgroundResource(
                R.drawable.gift_cover);
    }

    /**
     * Slot 4 counterpart of bindGift1Simple; the tag is gift4 itself.
     */
    private void bindGift4Simple() {
        if (this.gift4 != null) {
            this.giftImage4.setTag(this.gift4);
            this.attachClickListener(giftImage4);
            this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover);
            this.setGiftName(descText4, gift4);
            this.priceLayout4.setVisibility(View.VISIBLE);
            loadImage(giftImage4, gift4.getItemId());
            if (listMode) {
                this.priceText4.setText(gift4.getName());
                this.setCompoundIcon(R.drawable.gift_icon_price_mini, priceText4, ICON_LEFT);
            } else {
                this.priceText4.setText(gift4.getBannerUrl());
                this.setCompoundIcon(R.drawable.gift_icon_gift_mini, priceText4, ICON_LEFT);
            }

            if (gift4.isSelected()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_discount_mini);
            } else if (gift4.isPromoted()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_limit_for_item);
                this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover_limit);
            } else if (gift4.isFree()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_customize);
                this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover_customize);
            } else if (gift4.isSpecial()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_celebrity_for_item);
                this.setViewBackground(R.id.gift_cover4, R.drawable.gift_cover_celebrity);
            } else if (gift4.isBound()) {
                this.hotIcon4.setVisibility(View.VISIBLE);
                this.hotIcon4.setBackgroundResource(R.drawable.gift_icon_hot_for_item);
            } else {
                this.hotIcon4.setVisibility(View.GONE);
            }

            if (this.showSenderCover) {
                this.senderCover4.setVisibility(View.VISIBLE);
                this.senderCover4.setBackgroundResource(R.drawable.gift_picture_cover);
                this.senderImage4.setVisibility(View.VISIBLE);
                loadImageSimple(senderImage4, gift4.getEndDate());
            }
        } else {
            this.giftImage4.setTag(null);
            this.clearGiftCover(R.id.gift_cover4);
            this.giftImage4.setImageDrawable(null);
            if (this.showSenderCover) {
                this.senderCover4.setVisibility(View.VISIBLE);
                this.senderCover4.setBackgroundResource(R.drawable.gift_picture_cover_with_hole);
            }
        }
    }

    /**
     * Looks the view up on every call instead of caching it. The id must exist in the inflated
     * layout, or the call fails on null.
     */
    private void setViewBackground(int viewId, int bgId) {
        this.findViewById(viewId).setBackgroundResource(bgId);
    }

    /**
     * Resolves the url through App.getImageUrl and starts a basic load with the same sourceId as
     * the other loads. Unlike loadImage, it leaves visibility to the caller.
     */
    private void loadImageSimple(final NetworkedCacheableImageView img, String url) {
        String imgurl = App.getImageUrl(url);
        img.loadImageBasic(imgurl,
                false, 0.0F, this.sourceId);
    }

    /**
     * Runs the id through App.getImageUrl, like loadImageConditional and loadImageSimple. The
     * view is made visible after the load call starts.
     */
    private void loadImage(final NetworkedCacheableImageView img, String url) {
        String imgurl = App.getImageUrl(url);
        img.loadImage(imgurl,
                false, 0.0F, this.sourceId, false, true);
        showView(img);
    }

    /**
     * With isWithImages false nothing is requested, and the view keeps the GONE state set by
     * resetViews. With true, the view is shown before the load starts, the reverse of loadImage's
     * order.
     */
    private void loadImageConditional(final NetworkedCacheableImageView img, String url, boolean isWithImages) {
        if (isWithImages) {
            showView(img);
            String imgurl = App.getImageUrl(url);
            img.loadImage(imgurl,
                    false, 0.0F, this.sourceId, false, true);
        }
    }

    /**
     * Used by resetViews with a null listener to detach taps from a slot.
     */
    private void attachClickListener(ImageView view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Installs the shared clickListener; the binders call it only for filled slots.
     */
    private void attachClickListener(ImageView view) {
        view.setOnClickListener(this.clickListener);
    }

    /**
     * Handles a gift tap. Non-list mode uses the gift argument directly. List mode ignores that
     * argument and reads giftList at tag, so tag must be a valid index: tag 2 reads
     * giftList.get(2), and a tag at or past the list size throws.
     */
    void onGiftClicked(ShopItem gift, int tag) {
        if (!this.listMode) {
            // A special gift is refused with a centred toast when the session's celebrity level is
            // zero or below; any positive level lets the tap continue.
            if (gift.isSpecial() && App.Session.getCelebrityLevel() <= 0) {
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_not_celebrity_gifts_hint));
                return;
            }

            if (this.detailEnabled) {
                Intent receienGift = null;
                // A free gift opens the custom-gift detail screen and any other gift the
                // received-gift detail screen. Both intents carry the gift under the "gift" key.
                // They are started from the tracker's current activity, not from the activity this
                // view holds.
                if (gift.isFree()) {

                    receienGift = new Intent(ActivityTracker.getInstance().getCurrentActivity(),
                            ShowCustomGiftDetailActivity.class);
                    receienGift.putExtra("gift", gift);
                } else {
                    receienGift = new Intent(ActivityTracker.getInstance().getCurrentActivity(),
                            ReceiveGiftDetailInfoActivity.class);
                }

                receienGift.putExtra("gift", gift);
                ActivityTracker.getInstance().getCurrentActivity().startActivityWithAnim(receienGift);
            } else {
                // With details disabled, a popup is shown. sendWithPrompt selects the variant that
                // also takes giftListener and the send-request prompt string.
                if (!this.sendWithPrompt) {
                    GiftPopupManager.getInstance().showGiftPopupFlagged(App.appContext, this, gift,
                            this.sourceId, this.popupCallback, false);
                } else {
                    GiftPopupManager.getInstance().showGiftPopupWithListener(App.appContext, this, gift,
                            this.sourceId, this.popupCallback, false, this.giftListener,
                            App.appContext.getString(R.string.TxtSendGiftRequst));
                }

                // After the popup, a broadcast asks for the received-gift detail. It carries the
                // gift's title as "giftid" and chatJid as "jid".
                Intent request = new Intent(NotifyActions.actionRequestGetReceiveGiftDetailInfo);
                request.putExtra("giftid", gift.getTitle());
                request.putExtra("jid", chatJid);
                App.appContext.sendBroadcast(request);
            }
        } else {
            // The same celebrity-level refusal as in non-list mode, applied to the gift looked up
            // by tag.
            ShopItem clickedGift = (ShopItem) this.giftList.get(tag);
            if (clickedGift.isSpecial() && App.Session.getCelebrityLevel() <= 0) {
                ToastUtil.getInstance().showCenterToast(activity.getString(R.string.string_not_celebrity_gifts_hint));
                return;
            }

            // Hands the gift to giftListener with both flags false and shows nothing. If
            // giftListener is null, the tap does nothing.
            if (useCallback) {
                if (this.giftListener != null) {
                    this.giftListener.onGiftSelected(clickedGift, false, false);
                }
            } else {
                // The buy dialog opens only when directSend is off and the gift's summary text is
                // exactly "gift". Every other case, such as directSend on or another summary text,
                // opens the list popup positioned at this tag.
                if (this.directSend || clickedGift == null ||
                        !"gift".equals(clickedGift.getSummaryText())) {
                    GiftPopupManager.getInstance().showListPopup(App.appContext, this, this.giftList, tag,
                            this.giftListener, this.sourceId, this.popupCallback, false, false);
                } else {
                    showBuyDialog(clickedGift, this.giftList, tag);
                }
            }
        }

    }

    /**
     * Builds and shows a confirmation dialog; a null gift shows nothing. The message uses the
     * gold-purchase string unless the currency code equals currencyJindou, in which case the
     * jindou string replaces it. Both strings are formatted with the gift name and getIconUrl's
     * value.
     */
    private void showBuyDialog(final ShopItem gift, final ArrayList gifts, final int tag) {
        if (gift != null) {
            String silver = activity.getString(R.string.string_commit_buy_gift_for_gold,
                    gift.getName(), gift.getIconUrl());
            boolean isJindou = ShopItem.currencyJindou.equals(gift.getCode());
            if (isJindou) {
                silver = activity.getString(R.string.string_commit_buy_gift_for_jindou,
                        gift.getName(), gift.getIconUrl());
            }
            // The two false flags and the null last argument are passed to CustomDialog as they
            // are. The no-money alert string and the built message fill its text arguments.
            final CustomDialog giftDialog = new CustomDialog(activity, false, false,
                    activity.getString(R.string.string_no_money_alert), silver, null);
            giftDialog.setTitleText(activity.getString(R.string.home_dialog_title));
            giftDialog.setCancelText(activity.getString(R.string.dialog_cancel));
            giftDialog.setCancelButtonBackground(R.drawable.dialogbox_button_cancel_selector);
            // Cancel and confirm are handled by separate listener objects that receive this view
            // and the dialog. The confirm listener also gets the gift, the list and the tag.
            giftDialog.setCancelListener(new DismissClickListener(this, giftDialog));
            giftDialog.setConfirmListener(new ConfirmGiftClickListener(this, giftDialog, gift, gifts, tag));
            giftDialog.showDialog();
        }
    }

    /**
     * Forwards a confirmed gift with its list and tag to sendListener. If none was set through
     * setSendListener, the call does nothing.
     */
    final void dispatchGiftSend(ShopItem gift, ArrayList list, int tag) {
        if (this.sendListener != null) {
            this.sendListener.onGiftConfirm(gift, list, tag);
        }
    }

    /**
     * Bounds are set to a 10dp square because setCompoundDrawables draws a drawable only at the
     * bounds it already has. The chosen side replaces all four compound drawables, so the other
     * sides become empty. Any type other than ICON_LEFT or ICON_RIGHT leaves the text view
     * unchanged.
     */
    private void setCompoundIcon(int iconId, TextView textView, int type) {
        Drawable drawable = App.appContext.getResources().getDrawable(iconId);
        drawable.setBounds(0, 0, App.dpToPx(App.appContext, 10.0F),
                App.dpToPx(App.appContext, 10.0F));
        if (type == ICON_LEFT) {
            textView.setCompoundDrawables(drawable, null, null, null);
        } else if (type == ICON_RIGHT) {
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    private void clearCompoundIcon(TextView textView) {
        textView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Null-safe, so views that may be absent from the layout can be passed.
     */
    private void showView(View v) {
        if (v != null) {
            v.setVisibility(View.VISIBLE);
        }
    }

    private void hideView(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * The description line shows getIconUrl's value. That same value also fills the second
     * argument of the buy-dialog message.
     */
    private void setGiftName(TextView tv, ShopItem gift) {
        String gName = gift.getIconUrl();
        tv.setText(gName);
    }
}
