package com.elvavan.cnmeach.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.PlaybackListener;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.view.HorizontalListView;
import com.elvavan.duimianduixiang.R;

// Holds the view lookups for the car, gift, medal, protection, marriage and relation
// sections, and wires their click listeners.
public class NewFriendInfo extends TitleBarActivity implements PlaybackListener, IndexSelectListener {

	private LinearLayout giftLayout1;
	private LinearLayout giftLayout2;
	private LinearLayout giftLayout3;
	private LinearLayout contentLayout2;
	private LinearLayout giftLayout5;
	private LinearLayout giftLayout6;
	private LinearLayout giftLayout7;
	private LinearLayout giftLayout8;
	private TextView evaluationText1;
	private TextView evaluationText2;
	private NetworkedCacheableImageView avatarView1;
	private NetworkedCacheableImageView avatarView2;
	private NetworkedCacheableImageView avatarView3;
	private NetworkedCacheableImageView avatarView4;
	private NetworkedCacheableImageView avatarView5;
	private NetworkedCacheableImageView avatarView6;
	private NetworkedCacheableImageView avatarView7;
	private NetworkedCacheableImageView avatarView8;
	private TextView protectLabel;
	private TextView discipleLabel;
	private TextView swornFriendText;
	private TextView xunzhanText;
	private LinearLayout medalsLayout1;
	private LinearLayout medalsLayout2;
	private LinearLayout honorContainer;
	private LinearLayout medalsLayout4;
	private NetworkedCacheableImageView childAvatarOne;
	private NetworkedCacheableImageView childAvatarTwo;
	private NetworkedCacheableImageView childAvatarThree;
	private NetworkedCacheableImageView bigAvatarView;
	private LinearLayout baseMedalsLayout;
	private TextView countText;
	private LinearLayout evaluationLayout;
	private RelativeLayout evaluation2Layout;
	private ImageView kgeArrowImage;
	private LinearLayout giftsLayout;
	private RelativeLayout layoutBaishi;
	private LinearLayout coverLayout;
	private TextView idText;
	private TextView addressText;
	private TextView marriageView;
	private TextView kgePraiseText;
	private TextView ageText;
	private RelativeLayout baseKgeLayout;
	private LinearLayout kgePraiseLayout;
	private LinearLayout kgeFlowerLayout;
	private LinearLayout shouhuBaseLayout;
	private LinearLayout shifuLayout;
	private LinearLayout giftListLayout;
	private LinearLayout actionLayout;
	private RelativeLayout showLayout;
	private TextView showNameText;
	private TextView showValueText;
	private ImageView showLevelImage;
	/**
	 * Fields without private are open to other classes in com.elvavan.cnmeach.activity, so
	 * writes to them are not limited to this class.
	 */
	ImageView protectLevelImage1;
	ImageView protectLevelImage2;
	ImageView protectLevelImage3;
	ImageView protectLevelImage4;
	private HorizontalListView carList;
	private LinearLayout protectorLayout;
	private LinearLayout lowerLayoutB;
	private LinearLayout firstSectionLayout;
	private LinearLayout noProtectLayout;
	private LinearLayout noMasterLayout;
	private LinearLayout emptyLayout;
	private TextView noProtectText;
	private FrameLayout galleryFrame5;
	private FrameLayout galleryFrame6;
	private FrameLayout galleryFrame7;
	private FrameLayout galleryFrame8;
	private LinearLayout friendsListLayout;
	private LinearLayout friendsRowLayout;
	private LinearLayout medalsLayout;
	private LinearLayout rankLayout;
	private LinearLayout baseAppraiseLayout;
	private ImageView carIcon;
	FrameLayout bottomFrame1;
	FrameLayout bottomFrame2;
	FrameLayout bottomFrame3;
	FrameLayout bottomFrame4;
	private FrameLayout bottomFrame5;
	NetworkedCacheableImageView bottomImage1;
	NetworkedCacheableImageView bottomImage2;
	NetworkedCacheableImageView bottomImage3;
	NetworkedCacheableImageView bottomImage4;
	private NetworkedCacheableImageView bottomImage5;
	private TextView photoNumText;
	private TextView medalsNumText;
	private TextView giftCountText;
	private TextView rankScore1;
	private TextView rankScore2;
	private TextView rankScore3;
	private TextView evaluationText3;
	private TextView carCountText;
	private TextView noCarText;
	private TextView carTitleText;
	NetworkedCacheableImageView galleryImage1;
	NetworkedCacheableImageView galleryImage2;
	NetworkedCacheableImageView galleryImage3;
	NetworkedCacheableImageView galleryImage4;
	NetworkedCacheableImageView galleryImage5;
	NetworkedCacheableImageView galleryImage6;
	NetworkedCacheableImageView galleryImage7;
	NetworkedCacheableImageView galleryImage8;
	private LinearLayout showGiftsLayout;
	private LinearLayout showMedalsLayout;
	private LinearLayout carContainer;
	private FrameLayout galleryFrame1;
	private FrameLayout galleryFrame2;
	private FrameLayout galleryFrame3;
	private FrameLayout galleryFrame4;
	NetworkedCacheableImageView ivMaster3;
	NetworkedCacheableImageView ivMaster4;
	LinearLayout protectBaseLayout1;
	LinearLayout protectBaseLayout2;
	LinearLayout protectBaseLayout3;
	LinearLayout protectBaseLayout4;
	FrameLayout protectLayout1;
	FrameLayout protectLayout2;
	FrameLayout protectLayout3;
	FrameLayout protectLayout4;
	NetworkedCacheableImageView protectIcon1;
	NetworkedCacheableImageView protectIcon2;
	NetworkedCacheableImageView protectIcon3;
	NetworkedCacheableImageView protectIcon4;
	TextView protectDayText1;
	TextView protectDayText2;
	TextView protectDayText3;
	TextView protectDayText4;
	private FrameLayout marryLayout;
	private NetworkedCacheableImageView loverAvatar;
	private LinearLayout marryBaseLayout;
	private TextView marryDaysText;
	FrameLayout flMaster1;
	FrameLayout flMaster2;
	FrameLayout flMaster3;
	FrameLayout flMaster4;
	NetworkedCacheableImageView ivMaster1;
	NetworkedCacheableImageView ivMaster2;
	/**
	 * Both counts are final with no initializer, so every constructor must assign each of them
	 * exactly once.
	 */
	private final int photoSlotCount;
	private final int giftSlotCount;

	// Looks up the car, photo, show, gift, medal and evaluation views.
	private void bindCarAndGiftViews() {
		// Every lookup here needs the content view set first. A view whose type in the layout
		// differs from its cast throws ClassCastException. A missing id gives null, which fails
		// only when that field is used.
		carList = (HorizontalListView) findViewById(R.id.lv_car);
		// Field names do not follow their ids, so go by the id: giftsLayout holds photo_layout,
		// marriageView holds sig_text and ageText holds kgeflower.
		giftsLayout = (LinearLayout) findViewById(R.id.photo_layout);
		photoNumText = (TextView) findViewById(R.id.photo_num);
		coverLayout = (LinearLayout) findViewById(R.id.view_all);
		idText = (TextView) findViewById(R.id.id_text);
		addressText = (TextView) findViewById(R.id.address_text);
		marriageView = (TextView) findViewById(R.id.sig_text);

		layoutBaishi = (RelativeLayout) findViewById(R.id.rl_my_photos);

		// Photo slots run 1 to 8, with photos_layoutN paired with photos_iconN by suffix. Adding a
		// slot means adding both lookups.
		galleryFrame1 = (FrameLayout) findViewById(R.id.photos_layout1);
		galleryFrame2 = (FrameLayout) findViewById(R.id.photos_layout2);
		galleryFrame3 = (FrameLayout) findViewById(R.id.photos_layout3);
		galleryFrame4 = (FrameLayout) findViewById(R.id.photos_layout4);
		galleryFrame5 = (FrameLayout) findViewById(R.id.photos_layout5);
		galleryFrame6 = (FrameLayout) findViewById(R.id.photos_layout6);
		galleryFrame7 = (FrameLayout) findViewById(R.id.photos_layout7);
		galleryFrame8 = (FrameLayout) findViewById(R.id.photos_layout8);

		galleryImage1 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon1);
		galleryImage2 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon2);
		galleryImage3 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon3);
		galleryImage4 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon4);
		galleryImage5 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon5);
		galleryImage6 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon6);
		galleryImage7 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon7);
		galleryImage8 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon8);
		showLayout = (RelativeLayout) findViewById(R.id.show_layout);
		showNameText = (TextView) findViewById(R.id.show_name_txt);
		showValueText = (TextView) findViewById(R.id.show_value_txt);
		showLevelImage = (ImageView) findViewById(R.id.show_level_img);
		kgeArrowImage = (ImageView) findViewById(R.id.kge_arrow_img);
		kgePraiseText = (TextView) findViewById(R.id.kgepraise);
		ageText = (TextView) findViewById(R.id.kgeflower);
		baseKgeLayout = (RelativeLayout) findViewById(R.id.base_kge_layout);
		kgePraiseLayout = (LinearLayout) findViewById(R.id.ll_base_kgepraise);
		kgeFlowerLayout = (LinearLayout) findViewById(R.id.ll_base_kgeflower);
		showGiftsLayout = (LinearLayout) findViewById(R.id.show_gifts_layout);
		giftCountText = (TextView) findViewById(R.id.gifts_num);
		// friendsListLayout and friendsRowLayout are the gift section containers, gift_layout and
		// ll_gift.
		friendsListLayout = (LinearLayout) findViewById(R.id.gift_layout);
		friendsRowLayout = (LinearLayout) findViewById(R.id.ll_gift);
		showMedalsLayout = (LinearLayout) findViewById(R.id.show_medals_layout);
		medalsNumText = (TextView) findViewById(R.id.medals_num);
		baseMedalsLayout = (LinearLayout) findViewById(R.id.base_medals_layout);
		medalsLayout = (LinearLayout) findViewById(R.id.medals_layout);

		rankLayout = (LinearLayout) findViewById(R.id.total_praise_layout);

		baseAppraiseLayout = (LinearLayout) findViewById(R.id.base_appraise_layout);
		countText = (TextView) findViewById(R.id.title_evalute);

		evaluationLayout = (LinearLayout) findViewById(R.id.evaluation_layout);
		evaluation2Layout = (RelativeLayout) findViewById(R.id.evaluation2_layout);
		xunzhanText =(TextView)findViewById(R.id.tv_xunzhan);
		// Gift slots 1 to 8 map to giftLayoutN and avatarViewN, except slot 4, whose layout is
		// contentLayout2.
		giftLayout1 = (LinearLayout) findViewById(R.id.gift_layout1);
		giftLayout2 = (LinearLayout) findViewById(R.id.gift_layout2);
		giftLayout3 = (LinearLayout) findViewById(R.id.gift_layout3);
		contentLayout2 = (LinearLayout) findViewById(R.id.gift_layout4);
		giftLayout5 = (LinearLayout) findViewById(R.id.gift_layout5);
		giftLayout6 = (LinearLayout) findViewById(R.id.gift_layout6);
		giftLayout7 = (LinearLayout) findViewById(R.id.gift_layout7);
		giftLayout8 = (LinearLayout) findViewById(R.id.gift_layout8);
		avatarView1 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon1);
		avatarView2 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon2);
		avatarView3 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon3);
		avatarView4 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon4);
		avatarView5 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon5);
		avatarView6 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon6);
		avatarView7 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon7);
		avatarView8 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon8);
		// Medal slots 1 to 4 map to medalsLayout1, medalsLayout2, honorContainer and
		// medalsLayout4. Their icons are childAvatarOne to childAvatarThree and bigAvatarView.
		medalsLayout1 = (LinearLayout) findViewById(R.id.medals_layout1);
		medalsLayout2 = (LinearLayout) findViewById(R.id.medals_layout2);
		honorContainer = (LinearLayout) findViewById(R.id.medals_layout3);
		medalsLayout4 = (LinearLayout) findViewById(R.id.medals_layout4);
		childAvatarOne = (NetworkedCacheableImageView) findViewById(R.id.medals_icon1);
		childAvatarTwo = (NetworkedCacheableImageView) findViewById(R.id.medals_icon2);
		childAvatarThree = (NetworkedCacheableImageView) findViewById(R.id.medals_icon3);
		bigAvatarView = (NetworkedCacheableImageView) findViewById(R.id.medals_icon4);
		evaluationText1 = (TextView) findViewById(R.id.tv_evaluation1);
		evaluationText2 = (TextView) findViewById(R.id.tv_evaluation2);
		evaluationText3 = (TextView) findViewById(R.id.tv_evaluation3);
		// rankScore1 to rankScore3 hold the timed evaluations, and evaluationText1 to
		// evaluationText3 above hold the plain ones.
		rankScore1 = (TextView) findViewById(R.id.tv_timing_evaluation1);
		rankScore2 = (TextView) findViewById(R.id.tv_timing_evaluation2);
		rankScore3 = (TextView) findViewById(R.id.tv_timing_evaluation3);
		noCarText =(TextView)findViewById(R.id.tv_no_car_tips);
		carTitleText =(TextView)findViewById(R.id.tv_car_title); 
		carCountText = (TextView)findViewById(R.id.car_num);  
		carIcon = (ImageView) findViewById(R.id.iv_into_my_car);
		// carContainer is no_car_layout, the no-car panel, not the car list, which is carList.
		carContainer =(LinearLayout)findViewById(R.id.no_car_layout);
	}

	// Looks up the protection, sworn, master and marriage views and wires their clicks.
	private void bindProtectAndRelationViews() {
		
		// actionLayout holds protect_layout, the protection section.
		actionLayout = (LinearLayout) findViewById(R.id.protect_layout);
		// giftListLayout is looked up again below with the same id. Both lookups return the same
		// view while the content view is unchanged.
		giftListLayout = (LinearLayout) findViewById(R.id.ll_base_jiebai_layout);

		// There are four protection slots. Index N links protectBaseLayoutN, protectLayoutN,
		// protectIconN, protectDayTextN and protectLevelImageN, so all five groups must keep the
		// same count.
		protectBaseLayout1 = (LinearLayout) findViewById(R.id.protect_base_layout1);
		protectBaseLayout2 = (LinearLayout) findViewById(R.id.protect_base_layout2);
		protectBaseLayout3 = (LinearLayout) findViewById(R.id.protect_base_layout3);
		protectBaseLayout4 = (LinearLayout) findViewById(R.id.protect_base_layout4);
		
		protectLayout1 = (FrameLayout) findViewById(R.id.protect_layout1);
		protectLayout2 = (FrameLayout) findViewById(R.id.protect_layout2);
		protectLayout3 = (FrameLayout) findViewById(R.id.protect_layout3);
		protectLayout4 = (FrameLayout) findViewById(R.id.protect_layout4);
		
		protectIcon1 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon1);
		protectIcon2 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon2);
		protectIcon3 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon3);
		protectIcon4 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon4);
		protectDayText1 = (TextView) findViewById(R.id.protect_day1);
		protectDayText2 = (TextView) findViewById(R.id.protect_day2);
		protectDayText3 = (TextView) findViewById(R.id.protect_day3);
		protectDayText4 = (TextView) findViewById(R.id.protect_day4);

		protectLabel = (TextView) findViewById(R.id.tv_shouhu);
		discipleLabel = (TextView) findViewById(R.id.tv_shitu);
		swornFriendText = (TextView) findViewById(R.id.tv_jiebai);

		// The sworn section has five slots, one more than the protection and master sections.
		bottomFrame1 = (FrameLayout) findViewById(R.id.brothers_layout1);
		bottomFrame2 = (FrameLayout) findViewById(R.id.brothers_layout2);
		bottomFrame3 = (FrameLayout) findViewById(R.id.brothers_layout3);
		bottomFrame4 = (FrameLayout) findViewById(R.id.brothers_layout4);
		bottomFrame5 = (FrameLayout) findViewById(R.id.brothers_layout5);

		bottomImage1 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon1);
		bottomImage2 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon2);
		bottomImage3 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon3);
		bottomImage4 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon4);
		bottomImage5 = (NetworkedCacheableImageView) findViewById(R.id.brothers_icon5);

		// Master slots 1 to 4 pair flMasterN with ivMasterN. Only the images get click wiring
		// below, not the frames.
		flMaster1 = (FrameLayout) findViewById(R.id.fl_master1);
		flMaster2 = (FrameLayout) findViewById(R.id.fl_master2);
		flMaster3 = (FrameLayout) findViewById(R.id.fl_master3);
		flMaster4 = (FrameLayout) findViewById(R.id.fl_master4);
		ivMaster1 = (NetworkedCacheableImageView) findViewById(R.id.iv_master1);
		ivMaster2 = (NetworkedCacheableImageView) findViewById(R.id.iv_master2);
		ivMaster3 = (NetworkedCacheableImageView) findViewById(R.id.iv_master3);
		ivMaster4 = (NetworkedCacheableImageView) findViewById(R.id.iv_master4);
		protectLevelImage1 = (ImageView)findViewById(R.id.iv_protect_level1);
		protectLevelImage2 = (ImageView)findViewById(R.id.iv_protect_level2);
		protectLevelImage3 = (ImageView)findViewById(R.id.iv_protect_level3);
		protectLevelImage4 = (ImageView)findViewById(R.id.iv_protect_level4);
		loverAvatar = (NetworkedCacheableImageView) findViewById(R.id.lover_avatar);
		marryDaysText = (TextView) findViewById(R.id.tv_marrydays);

		marryBaseLayout = (LinearLayout) findViewById(R.id.ll_base_marry);
		marryLayout = (FrameLayout) findViewById(R.id.fl_marry_layout);

		shouhuBaseLayout = (LinearLayout) findViewById(R.id.ll_base_shouhu_layout);
		shifuLayout = (LinearLayout) findViewById(R.id.ll_base_shitu_layout);
		// This assignment replaces the one made at the top of the method with the same id.
		giftListLayout = (LinearLayout) findViewById(R.id.ll_base_jiebai_layout); 
		protectorLayout = (LinearLayout) findViewById(R.id.ll_protector_layout);
		lowerLayoutB = (LinearLayout) findViewById(R.id.ll_master_layout);
		firstSectionLayout = (LinearLayout) findViewById(R.id.ll_sworn_layout);
		// Each section has an empty-state layout: noProtectLayout, noMasterLayout and emptyLayout
		// for sworn friends.
		noProtectLayout = (LinearLayout) findViewById(R.id.ll_no_preotect_layout);
		noMasterLayout = (LinearLayout) findViewById(R.id.ll_no_master_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_no_sworm_layout);
		noProtectText = (TextView) findViewById(R.id.tv_no_shouhu);
		// This is the only listener set directly. It throws NullPointerException if the layout
		// lacks tv_no_shouhu. Passing this requires the activity to be a View.OnClickListener, so
		// the tap is handled in this activity's onClick.
		noProtectText.setOnClickListener(this);

		// The marriage section, the master section and each master image are handed to
		// bindSectionClick with this activity as the second argument. This call must follow the
		// lookups above so the fields are filled.
		bindSectionClick(marryBaseLayout, this);
		bindSectionClick(shifuLayout, this);
		bindSectionClick(ivMaster1, this);
		bindSectionClick(ivMaster2, this);
		bindSectionClick(ivMaster3, this);
		bindSectionClick(ivMaster4, this);

	}

}
