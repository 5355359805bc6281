/*
 * Builds the gift-list popup content: two user panels, five protector avatar slots, a gift list
 * and a rank list fed by adapters passed in. showUsers fills the panels once, guarded by loaded.
 * On every call it also refreshes the registration badge, the gold value, the gift list and the
 * avatar click targets. The protector area is enabled only after a non-empty protector list is
 * loaded, and tapping it swaps the main panel for the rank list through GoldRankClickListener. On
 * dismiss, the image cache releases its entries under logTag.
 */
package com.elvavan.cnmeach.newpack.view.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.GiftRankAdapter;
import com.elvavan.cnmeach.newpack.adapter.GifeListAdapter;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;

public class GiftListPopWindow extends LinearLayout implements PopupWindow.OnDismissListener {
	private final String logTag = "GiftListPopWindow";
	private ListView giftListView;
	/**
	 * Package-private so GoldRankClickListener can make it visible.
	 */
	ListView rankList;
	private NetworkedCacheableImageView husbandIcon, wifeIcon;
	NetworkedCacheableImageView protectIcon1, protectIcon2, protectIcon3, protectIcon4, protectIcon5;
	private TextView accessoriesText1, ruyiText1, moneyText1;
	private TextView accessoriesText2, ruyiText2, moneyText2;
	private TextView nickText1, nickText2;
	private ImageView vipIcon1, vipIcon2;
	private ImageView regIcon1, regIcon2;
	private FrameLayout protectLayout1, protectLayout2, protectLayout3, protectLayout4, protectLayout5;
	private RelativeLayout baseProtectorLayout;
	/**
	 * Main panel that GoldRankClickListener hides when the rank list is shown.
	 */
	View parentView;
	private TextView goldValue;
	/**
	 * Package-private so GoldRankClickListener can change it to the rank title.
	 */
	TextView titleText;
	/**
	 * Read by both profile click listeners to start the NewFriendInfo activity.
	 */
	Context context;
	private GifeListAdapter giftAdapter;
	private GiftRankAdapter rankAdapter;
	private String dismissTag = "";
	/**
	 * Becomes true only after showUsers runs with a non-null husband; until then every call
	 * repeats the full fill.
	 */
	private boolean loaded = false;
	private com.nostra13.universalimageloader.core.DisplayImageOptions avatarOptions = null;
	
	public GiftListPopWindow(Context context, String tag, GifeListAdapter adapter, GiftRankAdapter rankAdapter) {
		super(context);
		this.context = context;
		this.dismissTag = tag;
		App.layoutInflater.inflate(R.layout.show_gift_list_layout, this);
		// Both adapters are stored before initViews, which attaches them to the lists; done in the
		// other order, the lists would get null.
		giftAdapter = adapter;
		this.rankAdapter = rankAdapter;
		initViews();
		dismissTag = logTag;
	}

	private void initViews() {
		titleText = (TextView) findViewById(R.id.title);
		titleText.setText(App.appContext.getString(R.string.string_gift_list));
		husbandIcon = (NetworkedCacheableImageView) findViewById(R.id.husband_icon);
		wifeIcon = (NetworkedCacheableImageView) findViewById(R.id.wife_icon);
		protectIcon1 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon1);
		protectIcon2 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon2);
		protectIcon3 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon3);
		protectIcon4 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon4);
		protectIcon5 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon5);
		protectLayout1 = (FrameLayout) findViewById(R.id.protect_layout1);
		protectLayout2 = (FrameLayout) findViewById(R.id.protect_layout2);
		protectLayout3 = (FrameLayout) findViewById(R.id.protect_layout3);
		protectLayout4 = (FrameLayout) findViewById(R.id.protect_layout4);
		protectLayout5 = (FrameLayout) findViewById(R.id.protect_layout5);
		nickText1 = (TextView) findViewById(R.id.num_nick1);
		nickText2 = (TextView) findViewById(R.id.num_nick2);
		accessoriesText1 = (TextView) findViewById(R.id.num_accessories1);
		accessoriesText2 = (TextView) findViewById(R.id.num_accessories2);
		ruyiText1 = (TextView) findViewById(R.id.num_ruyi1);
		ruyiText2 = (TextView) findViewById(R.id.num_ruyi2);
		moneyText1 = (TextView) findViewById(R.id.num_money1);
		moneyText2 = (TextView) findViewById(R.id.num_money2);
		vipIcon1 = (ImageView) findViewById(R.id.num_vip1);
		vipIcon2 = (ImageView) findViewById(R.id.num_vip2);
		regIcon1 = (ImageView) findViewById(R.id.num_reg1);
		regIcon2 = (ImageView) findViewById(R.id.num_reg2);
		baseProtectorLayout = (RelativeLayout) findViewById(R.id.base_protector_layout);
		giftListView = (ListView) findViewById(R.id.listview);
		rankList = (ListView) findViewById(R.id.rank_list);
		giftListView.setAdapter(giftAdapter);
		rankList.setAdapter(rankAdapter);
		parentView = findViewById(R.id.parent);
		goldValue = (TextView) findViewById(R.id.gold_value);
		baseProtectorLayout.setOnClickListener(goldRankListener);
		// Starts disabled so the rank view cannot open before loadRank finds at least one
		// protector.
		baseProtectorLayout.setEnabled(false);
	}
	/**
	 * A field initializer runs before the rest of the constructor body, so this listener already
	 * exists when initViews attaches it.
	 */
	private OnClickListener goldRankListener = new GoldRankClickListener(GiftListPopWindow.this);

	/** Same as {@link #showUsers(UserInfo2, UserInfo2, ArrayList)}. */
	public void bindUsers(UserInfo2 husband, UserInfo2 wife, ArrayList protectorList) {
		showUsers(husband, wife, protectorList);
	}

	/**
	 * This method set husband and wife infomation
	 * 
	 * @param husband
	 * @param wife
	 * @param protectorList
	 */
	public void showUsers(UserInfo2 husband, UserInfo2 wife, ArrayList protectorList) {

		// The one-time fill; later calls skip it and keep the panels as they are.
		if (!loaded) {
			resetProtectIcons();
			loadUserAvatar(husbandIcon, husband);
			loadUserAvatar(wifeIcon, wife);

			bindNickname(nickText1, husband);
			bindNickname(nickText2, wife);

			if (husband != null) {
				showVipIcon(husband.getRegState(), regIcon1);
				// The gold value comes from the husband only; the wife's panel has no gold field.
				goldValue.setText(husband.getGoldValue());
			}
			if (wife != null) {
				showVipIcon(wife.getRegState(), regIcon2);
			}
			if (husband != null) {
				UiHelper.setVipIcon(husband.getVipLevel(), vipIcon1, false);
			}
			if (wife != null) {
				UiHelper.setVipIcon(wife.getVipLevel(), vipIcon2, false);
			}
			if (husband != null) {
				// Each count goes through setTextSafely, so a failing label does not stop the
				// remaining ones.
				setTextSafely(accessoriesText1, String.valueOf(husband.getAccessoriesCount()));
				setTextSafely(ruyiText1, String.valueOf(husband.getRuyiCount()));
				setTextSafely(moneyText1, String.valueOf(husband.getMoneyCount()));
			}
			if (wife != null) {
				setTextSafely(accessoriesText2, String.valueOf(wife.getAccessoriesCount()));
				setTextSafely(ruyiText2, String.valueOf(wife.getRuyiCount()));
				setTextSafely(moneyText2, String.valueOf(wife.getMoneyCount()));
			}
			// A null or empty list leaves the five default pictures set by resetProtectIcons and
			// keeps the rank tap disabled.
			loadRank(protectorList);
			// A null husband keeps loaded false. For example, a call with (null, wife, list) fills
			// the wife's panel only, and a later call with (husband, wife, list) still runs the
			// full fill and then sets loaded.
			if(husband == null){
				loaded = false;
			}else{
				loaded = true;
			}
		}
		// Runs on every call, so the badge and the gold value follow the latest husband even after
		// the one-time fill.
		if (husband != null) {
			showVipIcon(husband.getRegState(), regIcon1);
			goldValue.setText(husband.getGoldValue());
		}
		if(giftAdapter != null){
			giftAdapter.notifyDataSetChanged();
		}
		// Listeners are rebuilt on each call to capture the latest users. A null user gives a
		// listener that does nothing on click.
		husbandIcon.setOnClickListener(new OpenProfileClickListener(GiftListPopWindow.this,husband));
		// This listener differs in one step: it also sets App.wedProfileOpened after opening a
		// profile.
		wifeIcon.setOnClickListener(new OpenProfileFlaggedClickListener(GiftListPopWindow.this,wife));
	}

	/**
	 * Makes all five protector slots visible with the default picture before any protector avatars
	 * arrive.
	 */
	private void resetProtectIcons() {
		showView(protectIcon1);
		showView(protectIcon2);
		showView(protectIcon3);
		showView(protectIcon4);
		showView(protectIcon5);
		protectIcon1.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon2.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon3.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon4.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon5.setImageResource(R.drawable.personal_information_pic_default);
	}

	private void showView(View view) {
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Any exception from setText is printed and swallowed, so the remaining fields still fill.
	 */
	private void setTextSafely(TextView label, String text) {
		try {
			label.setText(text);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadUserAvatar(NetworkedCacheableImageView contactImage, UserInfo2 info) {
		// The placeholder shows first. The remote avatar replaces it only for a non-null user with
		// a non-blank URL, and it is cached under dismissTag.
		contactImage.setImageResource(R.drawable.settings_hot_image3);
		if (info != null) {
			if (!StringUtils.isBlank(info.getAvatarUrl())) {
				String imageUrl = info.getAvatarUrl();
				contactImage.loadImage(App.getImageUrl(imageUrl), false, 0f, dismissTag);
			}
		}
	}

	private void bindNickname(TextView txtNickName, UserInfo2 info) {
		// A null user or nickname leaves the current text. VIP level 2 or higher turns the name
		// red; lower levels leave the colour unchanged.
		if (info != null && info.getNickname() != null) {
			txtNickName.setText(info.getNickname());
		}
		if (info != null && info.getVipLevel() > 1) {
			txtNickName.setTextColor(Color.RED);
		}
	}

	private void showVipIcon(int reg, ImageView icon) {
		// Only reg == 1 sets the badge background; any other value leaves the icon unchanged.
		if (reg == 1) {
			icon.setBackgroundResource(R.drawable.icon_v_small);
		}
	}

	private void loadRank(ArrayList list) {
		if (list != null && list.size() > 0) {
			// The rank tap target is enabled only here, which ties the rank view to a non-empty
			// protector list.
			baseProtectorLayout.setEnabled(true);
			LoadProtectorsTask task = new LoadProtectorsTask(GiftListPopWindow.this, list);
			task.execute(new String[] { "" });
		}
	}

	/**
	 * Fills one protector icon. A default picture is set first. If the contact has an avatar, the
	 * icon is made visible and Universal Image Loader fetches it from App's base URL plus the file
	 * id that App extracts. An empty avatar keeps the default; a null contactInfo throws.
	 */
	void loadFriendAvatar(int iconTag, UserInfo contactInfo, NetworkedCacheableImageView icon) {
		icon.setImageResource(R.drawable.person_center_female);
		String userIcon = contactInfo.getAvatar();
		if (!StringUtils.isEmpty(userIcon)) {
			icon.setVisibility(View.VISIBLE);
			String iconFileId = App.getFileId(userIcon);

			String avatarUrl = App.getImageBaseUrl(false) + iconFileId;

			ImageLoader.getInstance().displayImage(avatarUrl, icon, App.giftOptions);
		}
	}

	@Override
	public void onDismiss() {
		refreshAfterDismiss();
	}

	public void refreshAfterDismiss() {

		// Uses the application context and logTag, so the release does not depend on this popup's
		// own context.
		App.fromContext(App.appContext).getImageCache().release(true, logTag);

	}

}
