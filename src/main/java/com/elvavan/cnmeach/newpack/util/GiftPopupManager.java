/*
 * Builds and shows the app's gift popups: a single gift card, gift lists, an honor summary, a
 * medal brief, adapter-backed lists and a sent-gift list. Entry points that take a ShopItem look
 * the real item up in App.sessionStore by title and copy it into a PlazaGift before handing it to
 * a show method. Each show method builds a GiftPopWindow or list window and wraps it in a
 * PopupConfig. That config's dismiss callback runs one view step and then forwards to the caller's
 * callback. The popup is displayed through PopupFactory.
 */
package com.elvavan.cnmeach.newpack.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.GiftRankAdapter;
import com.elvavan.cnmeach.newpack.adapter.GifeListAdapter;
import com.elvavan.cnmeach.newpack.model.PlazaGift;
import com.elvavan.cnmeach.newpack.util.callback.PopupConfig;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.util.callback.PopupFactory;
import com.elvavan.cnmeach.newpack.view.gift.BuyLuckPopWindow;
import com.elvavan.cnmeach.newpack.view.gift.GiftListPopWindow;
import com.elvavan.cnmeach.newpack.view.gift.GiftPopWindow;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.GroupInfo;
import net.dalrira.OrgHonor;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;

public class GiftPopupManager {
	/**
	 * Shared instance, created lazily on the first getInstance call. The class keeps no other
	 * state, so every popup works only from its arguments and App.sessionStore.
	 */
	private static GiftPopupManager instance = null;

	public static GiftPopupManager getInstance() {
		if (instance == null) {
			instance = new GiftPopupManager();
		}
		return instance;
	}
	
	/**
	 * Looks a gift up by its title id alone. The id is wrapped in a new ShopItem only to run the
	 * same lookup as showGiftPopup, and the result goes to the plain showGiftSelection popup.
	 */
	public void showGiftPopupById(Context context, View parent, String id, String userId, PopupDismissCallback dimissCallback) {
		ShopItem item = new ShopItem();
		item.setTitle(id);
		if(item != null && !TextUtils.isEmpty(item.getTitle())){
			ShopItem realItem = App.sessionStore.getShopItem(item.getTitle());
			// Nothing is shown unless the stored item exists and has a non-empty notice, so an
			// unknown title fails silently.
			if(realItem != null && !TextUtils.isEmpty(realItem.getNotice())){
				PlazaGift gift = new PlazaGift();
				
				// Field mapping: gift id = item title, file id = item id, gift name = item icon
				// URL. The show methods look the item up again by gift.getId(), so the title must
				// stay the session-store key.
				gift.setId(realItem.getTitle());
				gift.setFileid(realItem.getItemId());
				gift.setName(realItem.getIconUrl());
				
				showGiftSelection(context, parent, gift, userId, dimissCallback);
			}
		}
	}
	
	/**
	 * Same lookup as showGiftPopup, but routed to showGiftSelectionPopup. That popup adds the
	 * selection listener, a send button labelled with titleText, and a gift send on dismiss.
	 */
	public void showGiftPopupWithListener(Context context, View parent, ShopItem item, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast, OnGiftSelectedListener listener, String titleText) {
		if(item != null && !TextUtils.isEmpty(item.getTitle())){
			// Only the title of the passed item is used, as the key into the session store; its
			// other fields are ignored.
			ShopItem realItem = App.sessionStore.getShopItem(item.getTitle());
			if(realItem != null && !TextUtils.isEmpty(realItem.getNotice())){
				PlazaGift giftRealItem = new PlazaGift();
				
				giftRealItem.setId(realItem.getTitle());
				giftRealItem.setFileid(realItem.getItemId());
				giftRealItem.setName(realItem.getIconUrl());
				
				showGiftSelectionPopup(context, parent, giftRealItem, userId, dimissCallback, shouldBroadcast, listener, titleText);
			}
		}
	}
	
	
	
	/**
	 * Same lookup, routed to showGiftSelectionFlagged, so closing the popup sends the gift and
	 * broadcasts it when shouldBroadcast is true.
	 */
	public void showGiftPopupFlagged(Context context, View parent, ShopItem item, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast) {
		if(item != null && !TextUtils.isEmpty(item.getTitle())){
			ShopItem realItem = App.sessionStore.getShopItem(item.getTitle());
			if(realItem != null && !TextUtils.isEmpty(realItem.getNotice())){
				PlazaGift gift = new PlazaGift();
				
				gift.setId(realItem.getTitle());
				gift.setFileid(realItem.getItemId());
				gift.setName(realItem.getIconUrl());
				
				showGiftSelectionFlagged(context, parent, gift, userId, dimissCallback, shouldBroadcast);
			}
		}
	}
	
	
	
	/**
	 * Same lookup, routed to showGiftSelection, whose dismiss step only hides the view's dialog.
	 */
	public void showGiftPopup(Context context, View parent, ShopItem item, String userId, PopupDismissCallback dimissCallback) {
		if(item != null && !TextUtils.isEmpty(item.getTitle())){
			ShopItem realItem = App.sessionStore.getShopItem(item.getTitle());
			if(realItem != null && !TextUtils.isEmpty(realItem.getNotice())){
				PlazaGift gift = new PlazaGift();
				
				gift.setId(realItem.getTitle());
				gift.setFileid(realItem.getItemId());
				gift.setName(realItem.getIconUrl());
				
				showGiftSelection(context, parent, gift, userId, dimissCallback);
			}
		}
	}
	
	
	/**
	 * Single gift card whose dismissal sends the gift. It needs a non-null gift with an id;
	 * otherwise nothing happens.
	 */
	public void showGiftSelectionFlagged(Context context, View parent, PlazaGift gift, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast) {
		if (gift != null && gift.hasId()) {
			final GiftPopWindow popupView = createGiftView(context, gift, userId);		
			PopupConfig popConfig = new PopupConfig(context);
			
			popConfig.setDismissCallback(new PopupDismissCallback() {
				@Override
				public void onPopupDismiss() {
					// The send runs on every dismissal, before the caller's callback is told.
					if(shouldBroadcast){
						popupView.sendGiftAndBroadcast();
					} else {
						popupView.sendGift();
					}
					if(dimissCallback != null){
						dimissCallback.onPopupDismiss();
					}
					
				}
			});
			popConfig.setKeepBackground(false);
			
			// The badge comes from the stored item, not the gift. The first true flag wins, in the
			// order selected, promoted, free, special, bound. No badge is set when none is true or
			// the item is missing.
			ShopItem item = App.sessionStore.getShopItem(gift.getId());
			if (item != null) {
				if(item.isSelected()){
					popupView.setLabelBackground(R.drawable.gift_icon_discount);
				} else if (item.isPromoted()) {
					popupView.setLabelBackground(R.drawable.gift_icon_limit_for_window);
				}else if (item.isFree()) {
					popupView.setLabelBackground(R.drawable.gift_icon_customize_10);
				}  else if (item.isSpecial()) {
					popupView.setLabelBackground(R.drawable.gift_icon_celebrity_for_window);
				}  else if (item.isBound()) {
					popupView.setLabelBackground(R.drawable.gift_icon_hot_for_window);
				}
			}
			
			PopupFactory.showBasePopup(parent, popupView, popConfig);
		}
	}
	
	
	
	/**
	 * Like showGiftSelectionFlagged, but it also wires the selection listener and shows the send
	 * layout with titleText as its button text. It binds the gift to its window before showing it
	 * centred.
	 */
	public void showGiftSelectionPopup(Context context, View parent, PlazaGift gift, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast, OnGiftSelectedListener listener, String titleText) {
		if (gift != null && gift.hasId()) {
			final GiftPopWindow popupView = createGiftView(context, gift, userId);	
			popupView.setListener(listener);
			popupView.sendGiftLayout.setVisibility(View.VISIBLE);
			popupView.getButtonText().setText(titleText);
			
			PopupConfig popConfig = new PopupConfig(context);
			
			// GiftPopupDismissCallback does the same send-or-broadcast step as the inline callback
			// in showGiftSelectionFlagged.
			popConfig.setDismissCallback(new GiftPopupDismissCallback(this, shouldBroadcast, popupView, dimissCallback));
			
			popConfig.setKeepBackground(false);
			
			ShopItem item = App.sessionStore.getShopItem(gift.getId());
			
			if (item != null) {
				// Same badge order as showGiftSelectionFlagged.
				if(item.isSelected()){
					popupView.setLabelBackground(R.drawable.gift_icon_discount);
				} else if (item.isPromoted()) {
					popupView.setLabelBackground(R.drawable.gift_icon_limit_for_window);
				}else if (item.isFree()) {
					popupView.setLabelBackground(R.drawable.gift_icon_customize_10);
				}  else if (item.isSpecial()) {
					popupView.setLabelBackground(R.drawable.gift_icon_celebrity_for_window);
				}  else if (item.isBound()) {
					popupView.setLabelBackground(R.drawable.gift_icon_hot_for_window);
				}
			}
			
			// The window is created first and shown separately, so the view can be bound to it
			// before it appears.
			PopupWindow popupWindow = PopupFactory.createBasePopup(popupView, popConfig);
			popupView.bindGiftWithWindow(gift, popupWindow);
			
			PopupFactory.showAtCenter(parent, popupWindow);
		}
	}
	
	/**
	 * Plain gift card: on dismiss it hides the view's dialog, then forwards to the caller's
	 * callback.
	 */
	public void showGiftSelection(Context context, View parent, PlazaGift gift, String userId, PopupDismissCallback dimissCallback) {
		if (gift != null && gift.hasId()) {
			final GiftPopWindow popupView = createGiftView(context, gift, userId);		
			PopupConfig popConfig = new PopupConfig(context);
			popConfig.setDismissCallback(new PopupDismissCallback() {
				@Override
				public void onPopupDismiss() {
					popupView.hideDialog();
					if(dimissCallback != null){
						dimissCallback.onPopupDismiss();
					}
				}
			});
			popConfig.setKeepBackground(false);
			
			ShopItem item = App.sessionStore.getShopItem(gift.getId());
			if (item != null) {
				// This badge order differs from the sending popups: selected, promoted, bound,
				// special. The free flag is not checked.
				if(item.isSelected()){
					popupView.setLabelBackground(R.drawable.gift_icon_discount);
				} else if (item.isPromoted()) {
					popupView.setLabelBackground(R.drawable.gift_icon_limit_for_window);
				}else if (item.isBound()) {
					popupView.setLabelBackground(R.drawable.gift_icon_hot_for_window);
				} else if (item.isSpecial()) {
					popupView.setLabelBackground(R.drawable.gift_icon_celebrity_for_window);
				}
			}
			
			PopupFactory.showBasePopup(parent, popupView, popConfig);
		}
	}
	
	/**
	 * Gift card built through showGiftSummary instead of bindGiftBrief.
	 */
	public void showGiftSelectionAndUpdate(Context context, View parent, PlazaGift gift, String userId, PopupDismissCallback dimissCallback) {
		if (gift != null && gift.hasId()) {
			ShopItem item = App.sessionStore.getShopItem(gift.getId());
			// A non-empty stored item id overwrites the gift's file id before the view is created,
			// so the summary is built with it.
			if(item != null && !TextUtils.isEmpty(item.getItemId())){
				gift.setFileid(item.getItemId());
			}
			final GiftPopWindow popupView = createGiftViewWithUpdate(context, gift, userId);				
			PopupConfig popConfig = new PopupConfig(context);
			
			popConfig.setDismissCallback(new PopupDismissCallback() {
				@Override
				public void onPopupDismiss() {
					popupView.hideDialog();
					if(dimissCallback != null){
						dimissCallback.onPopupDismiss();
					}
				}
			});
			popConfig.setKeepBackground(false);
			
			if (item != null) {
				if(item.isSelected()){
					popupView.setLabelBackground(R.drawable.gift_icon_discount);
				} else if (item.isPromoted()) {
					popupView.setLabelBackground(R.drawable.gift_icon_limit_for_window);
				}else if (item.isBound()) {
					popupView.setLabelBackground(R.drawable.gift_icon_hot_for_window);
				}  else if (item.isSpecial()) {
					popupView.setLabelBackground(R.drawable.gift_icon_celebrity_for_window);
				}
				// The file id is copied a second time after the view was built; the view was
				// already created from the first copy.
				if(!TextUtils.isEmpty(item.getItemId())){
					gift.setFileid(item.getItemId());
				}
			}
			
			PopupFactory.showBasePopup(parent, popupView, popConfig);
		}
	}
	
	
	/**
	 * Honor summary card, shown only for a non-null honor. On dismiss it calls the view's
	 * showDialog, then the caller's callback.
	 */
	public void showSummaryPopup(Context context, View parent, OrgHonor honor, String userId, PopupDismissCallback dimissCallback) {
		if (honor != null) {
			final GiftPopWindow popupView = createSummaryView(context, honor, userId);				
			PopupConfig popConfig = new PopupConfig(context);
			
			popConfig.setDismissCallback(new PopupDismissCallback() {
				@Override
				public void onPopupDismiss() {
					popupView.showDialog();
					if(dimissCallback != null){
						dimissCallback.onPopupDismiss();
					}
				}
			});
			popConfig.setKeepBackground(false);
			PopupFactory.showBasePopup(parent, popupView, popConfig);
		}
	}
	
	private GiftPopWindow createSummaryView(Context context, OrgHonor honor, String userId) {
		GiftPopWindow view = new GiftPopWindow(context, userId);
		view.setUserId(userId);
		view.showReceiverInfo(honor);
		return view;
	}

	
	
	
	/**
	 * Medal brief card, shown only for a non-null group. On dismiss it updates the view's layout
	 * params, then runs the caller's callback.
	 */
	public void showBriefPopup(Context context, View parent, GroupInfo medal, String userId, PopupDismissCallback dimissCallback) {
		if (medal != null) {
			final GiftPopWindow popupView = createBriefView(context, medal, userId);				
			PopupConfig popConfig = new PopupConfig(context);
			
			popConfig.setDismissCallback(new PopupDismissCallback() {
				@Override
				public void onPopupDismiss() {
					popupView.updateLayoutParams();
					if(dimissCallback != null){
						dimissCallback.onPopupDismiss();
					}
				}
			});
			popConfig.setKeepBackground(false);
			PopupFactory.showBasePopup(parent, popupView, popConfig);
		}
	}
	
	private GiftPopWindow createBriefView(Context context, GroupInfo medal, String userId) {
		GiftPopWindow view = new GiftPopWindow(context, userId);
		view.setUserId(userId);
		view.showMedal(medal);
		return view;
	}
	
	
	
	
	
	/**
	 * Same pattern as createSummaryView, createBriefView and createGiftViewWithUpdate: build the
	 * view for the user, set the user id, then fill in one kind of content.
	 */
	private GiftPopWindow createGiftView(Context context, PlazaGift gift, String userId) {
		GiftPopWindow view = new GiftPopWindow(context, userId);
		view.setUserId(userId);
		view.bindGiftBrief(gift, userId);
		return view;
	}
	
	
	private GiftPopWindow createGiftViewWithUpdate(Context context, PlazaGift gift, String userId) {
		GiftPopWindow view = new GiftPopWindow(context, userId);
		view.setUserId(userId);
		view.showGiftSummary(gift);
		return view;
	}
	
	
	
	/**
	 * Adapter-backed list windows; the WithTitle variant also passes a prompt title to the view.
	 */
	private BuyLuckPopWindow createAdapterView(Context context, String title, BaseAdapter adapter) {
		BuyLuckPopWindow view = new BuyLuckPopWindow(context);
		view.showTitledList(title, adapter);
		return view;
	}
	
	private BuyLuckPopWindow createAdapterViewWithTitle(Context context, String title, BaseAdapter adapter, String showTitle) {
		BuyLuckPopWindow view = new BuyLuckPopWindow(context);
		view.showTitledListWithPrompt(title, adapter,showTitle);
		return view;
	}
	
	
	

	/**
	 * These three public list methods only delegate to their private builders with the same
	 * arguments.
	 */
	public void showListPopupWithItems(Context context, View parent, ArrayList gifts, final int selected, OnGiftSelectedListener listener, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast,ArrayList filteredGifs,String textString) {
		buildListPopupWithItems(context, parent, gifts, selected, listener, userId ,dimissCallback, shouldBroadcast,filteredGifs,textString);
	}
	
	public void showListPopup(Context context, View parent, ArrayList gifs, final int selected, OnGiftSelectedListener listener, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast,boolean showTwitchCardButton) {
		buildListPopup(context, parent, gifs, selected, listener, userId ,dimissCallback, shouldBroadcast,showTwitchCardButton);
	}
	
	public void showSelectablePopup(Context context, View parent, ArrayList gifs, final int selected, OnGiftSelectedListener listener, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast,ArrayList filteredGifs,String textString) {
		buildSelectablePopup(context, parent, gifs, selected, listener, userId, dimissCallback, shouldBroadcast, filteredGifs,textString);
	}

	/**
	 * Adapter popup with no dismiss callback. The returned window is also stored in the view's
	 * moneyBanner, which gives the banner a handle on its own window. The titled variant below
	 * does not do this.
	 */
	public PopupWindow showAdapterPopup(Context context, View parent, String title, BaseAdapter adapter) {
		BuyLuckPopWindow view = createAdapterView(context, title, adapter);				
		PopupConfig popConfig = new PopupConfig(context);
		PopupWindow popupWindow =  PopupFactory.showBasePopup(parent, view, popConfig);
		view.moneyBanner.popupWindow = popupWindow;
		return popupWindow;
	}
	
	public PopupWindow showAdapterPopupWithTitle(Context context, View parent, String title, BaseAdapter adapter, String showTitle) {
		BuyLuckPopWindow view = createAdapterViewWithTitle(context, title, adapter, showTitle);				
		PopupConfig popConfig = new PopupConfig(context);
		return PopupFactory.showBasePopup(parent, view, popConfig);
	}
	
	/**
	 * Sent-gift list popup. The users and sent list are bound through bindUsers before it is
	 * shown. On dismiss, GifPopupDismissCallback refreshes the list window. The view is returned
	 * so the caller can keep working with it.
	 */
	public GiftListPopWindow showGifPopup(Context context, View parent, String sendId, UserInfo2 selfUser, UserInfo2 foreignUser, ArrayList sendedList, GiftRankAdapter rankAdapter, GifeListAdapter adapter) {
		final GiftListPopWindow view = createGifView(context, sendId, selfUser, foreignUser, sendedList, rankAdapter, adapter);	
		PopupConfig popConfig = new PopupConfig(context);
		popConfig.setDismissCallback(new GifPopupDismissCallback(this, view));
		popConfig.setKeepBackground(false);
		view.bindUsers(selfUser, foreignUser, sendedList);
		PopupFactory.showBasePopup(parent, view, popConfig);
		return view;
	}
	
	private GiftListPopWindow createGifView(Context context, String sendId, UserInfo2 selfUser, UserInfo2 foreignUser, ArrayList sendedList, GiftRankAdapter rankAdapter, GifeListAdapter adapter) {
		return new GiftListPopWindow(context, sendId, adapter, rankAdapter);
	}
	
	
	
	/**
	 * A null or empty gifs list shows nothing. Otherwise selected and the card-button flag are
	 * handed to the view together with the list and the window.
	 */
	private void buildListPopup(Context context, View parent, ArrayList gifs, final int selected, OnGiftSelectedListener listener, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast,boolean showTwitchCardButton) {
		if (gifs != null && gifs.size() > 0) {
			final GiftPopWindow view = new GiftPopWindow(context, listener);	
			view.setUserId(userId);			
			PopupConfig popConfig = new PopupConfig(context);
			popConfig.setDismissCallback(new PopupDismissCallback() {
				
				@Override
				public void onPopupDismiss() {
					view.hideDialog();
					if(dimissCallback != null){
						dimissCallback.onPopupDismiss();
					}
				}
			});
			popConfig.setKeepBackground(false);
			// The window is created before showSingleGift so the view receives it, and it is shown
			// centred afterwards.
			PopupWindow popupWindow = PopupFactory.createBasePopup(view, popConfig);
			view.showSingleGift(gifs, selected, popupWindow,showTwitchCardButton);
			PopupFactory.showAtCenter(parent, popupWindow);
		}
	}
	
	private void buildListPopupWithItems(Context context, View parent, ArrayList gifs, final int selected, OnGiftSelectedListener listener, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast,ArrayList filteredGifs,String textString) {
		// A null or empty gifs list shows nothing.
		if (gifs != null && gifs.size() > 0) {
			final GiftPopWindow view = new GiftPopWindow(context, listener,false);	
			view.setUserId(userId);			
			PopupConfig popConfig = new PopupConfig(context);
			// Dismissal sends the current gift, broadcasting when shouldBroadcast is true, then
			// runs the caller's callback.
			popConfig.setDismissCallback(new ListPopupDismissCallback(this, shouldBroadcast, view, dimissCallback));
			popConfig.setKeepBackground(false);
			PopupWindow popupWindow = PopupFactory.createBasePopup(view, popConfig);
			view.showGiftList(gifs, selected, popupWindow,filteredGifs,textString);
			PopupFactory.showAtCenter(parent, popupWindow);
		}
	}

	
	private void buildSelectablePopup(Context context, View parent, final ArrayList gifs, final int selected, OnGiftSelectedListener listener, String userId, PopupDismissCallback dimissCallback, boolean shouldBroadcast,ArrayList filteredGifs,String textString) {
		
		// Same flow as buildListPopupWithItems, but the view is filled by showSwornGiftList and
		// dismissal goes through SelectablePopupDismissCallback.
		if (gifs != null && gifs.size() > 0) {
			final GiftPopWindow view = new GiftPopWindow(context, listener,false);	
			view.setUserId(userId);			
			
			PopupConfig popConfig = new PopupConfig(context);
			popConfig.setDismissCallback(new SelectablePopupDismissCallback(this, shouldBroadcast, view, dimissCallback));
			popConfig.setKeepBackground(false);
			
			PopupWindow popupWindow = PopupFactory.createBasePopup(view, popConfig);
			view.showSwornGiftList(gifs, selected, popupWindow,filteredGifs,textString);
			PopupFactory.showAtCenter(parent, popupWindow);
		}
	}
}
