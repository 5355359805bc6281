/*
 * Draws one plaza list row from a Tweet and keeps that row in step with the shared voice-clip
 * player. Both constructors inflate the plaza_tweet_item layout into this LinearLayout and cache
 * its child views. The same instance is reused for other tweets, so bind or bindAt first reset the
 * row and then fill it again. Body HTML goes through setHtmlText, which swaps each link for a
 * SweetItemLinkSpan; the text colour is pulled out of the markup and applied to the whole
 * TextView. Playback state lives in static fields of PlazaFragment: rebinding the tweet whose clip
 * is current makes this row PlazaFragment.playingItem, and the playback methods act only while the
 * bound tweet's id equals PlazaFragment.currentTweet's id. Popups, org messages and refreshes go
 * out through the handler given to setHandler, which must be set before any of them is sent.
 */
package com.elvavan.cnmeach.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltenor.view.image.AutoBgButton;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.adapter.FlowerSendAdapter;
import com.elvavan.cnmeach.branch.plaza.PlazaFragment;
import com.elvavan.cnmeach.branch.misc.ResourceIcons;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.TimeFormatUtils;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.util.ChatMsgUtil;
import com.elvavan.cnmeach.util.DateUtils2;
import com.elvavan.cnmeach.util.ImageCallback;
import com.elvavan.cnmeach.util.StringUtils;

import java.util.ArrayList;

import net.dalrira.ActionConstants;
import net.dalrira.ItemInfo;
import net.dalrira.SkillInfo;
import net.dalrira.TweetGame;
import net.dalrira.TweetTruewords;
import net.calnovan.LooveeService;

/**
 * A row instance is reused for many tweets. bind and bindAt first hide or clear the optional views
 * and listeners they touch, then show only what the new tweet needs.
 */
public class PlazaSweetListItem extends LinearLayout implements
		ImageCallback {

	/**
	 * Holds the dialog from the latest showUseSkillDialog call; each call replaces it, and the
	 * dialog's button listeners receive this row.
	 */
	AlertDialog skillDialog = null;
	
	/**
	 * Holds the tweet from the latest bind or bindAt. The playback methods compare its id with
	 * PlazaFragment.currentTweet, so they need a tweet to be bound first.
	 */
	public Tweet tweet;
	
	/**
	 * Holds the popup opened by showFlowerPopup; the same object is also handed to the handler in
	 * a message with what 22.
	 */
	PopupWindow flowerPopup;
	/** The name's colour as the layout gives it; a bind restores it (style 0, no highlight). */
	private int nameColor = 0xFF3D3D3D;
	public LayoutInflater inflater;
	public RelativeLayout avatarLayout;
	public RelativeLayout flowerLayout, heartLayout;
	public LinearLayout clickLayout, playBackLayout, audioLayout;
	public ImageView loadingView, hallOfFameIcon, vipIcon,
			authedIcon, gameIcon;
	public NetworkedCacheableImageView avatar, rightAvatar;
	/**
	 * An animated view beside rightAvatar, shown and started only for skill skid "1"; bind checks
	 * it for null before using it.
	 */
	public AnimOgle animOgle;
	/**
	 * Frame animation taken from loadingView's background. Each reset sets that background again
	 * and takes the new drawable from it, so the next start uses a fresh, stopped drawable.
	 */
	AnimationDrawable loadingAnimation;
	/**
	 * When true, rebinding the row whose clip is playing also shows loadingView.
	 */
	boolean showLoading = false;
	public TextView nameView, timeView, topView, bodyView, magicView,
			visitorView, titleView, audioLength;
	private TextView adventureText, flowerCount, heartCount,
			audioPlayCount, addAnimationView, audioGuide;

	Context context;
	/**
	 * Pixel widths. Both constructors overwrite these literals with the plaza_item_*_add_width
	 * dimension resources.
	 */
	int titleAddWidth = 70;
	int honorAddWidth = 20;
	int topOrMagicAddWidth = 40;

	private final String tag = "PlazaSweetListItem";

	/**
	 * Resolves img tags while setHtmlText parses a body with Html.fromHtml.
	 */
	private Html.ImageGetter imageGetter = new SweetItemEmojiImageGetter(this);
	public LinearLayout tweetLayout;

	/**
	 * The handler receives messages 22, 23 and 304 through dispatchMessage, which runs
	 * handleMessage at once on the caller's thread. It must therefore be set before
	 * showFlowerPopup, sendOrgTweetMessage or requestRefresh is called.
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Handler handler;

	/**
	 * Row index passed to bindAt; it is stored only for tweets that carry a voice clip.
	 */
	public int position;
	private final int msgCode300 = 300;
	private final int msgCode301 = 301;
	private final int msgCode302 = 302;
	private final int msgCode303 = 303;
	/**
	 * sendRefreshMessage sends its refresh with the literal what value 304, which equals this
	 * constant.
	 */
	private final int msgRefresh = 304;

	private ImageView newTopIcon, avatarBg;
	/**
	 * Built with an empty url in both constructors; each real link gets its own SweetItemLinkSpan
	 * in setHtmlText.
	 */
	private SweetItemLinkSpan spanHelper;
	private ImageView hotIcon;

	public ImageButton voiceButton;
	private ImageView heartIcon;

	private ImageView sexIcon;
	private ImageView godHeartIcon;
	private TextView godText;
	private ImageView carLogo;

	/**
	 * Shared listener instances. attachPrimaryLongClick and attachSecondaryLongClick install one
	 * of these two, so switching between them only swaps the reference.
	 */
	private View.OnLongClickListener primaryLongClick = new SweetItemCopyLongClickListener(this);
	private View.OnLongClickListener secondaryLongClick = new SweetItemForwardLongClickListener(this);
	/**
	 * Read by the next bind or bindAt to choose night or day colours; changing it does not restyle
	 * a row that is already bound.
	 */
	private boolean nightMode;

	/**
	 * Constructor for rows made in code with the adapter's inflater. The layout is inflated with
	 * this view as root, so the findViewById calls below find its children directly.
	 */
	public PlazaSweetListItem(Context context, LayoutInflater inflater) {
		super(context);
		this.context = context;
		this.inflater = inflater;

		this.inflater.inflate(
				com.elvavan.duimianduixiang.R.layout.plaza_tweet_item, this);

		// getDimensionPixelSize converts the dimension resource to a whole number of pixels for
		// the current screen.
		titleAddWidth = context
				.getResources()
				.getDimensionPixelSize(
						com.elvavan.duimianduixiang.R.dimen.plaza_item_title_add_width);
		honorAddWidth = context
				.getResources()
				.getDimensionPixelSize(
						com.elvavan.duimianduixiang.R.dimen.plaza_item_honor_add_width);
		topOrMagicAddWidth = context
				.getResources()
				.getDimensionPixelSize(
						com.elvavan.duimianduixiang.R.dimen.plaza_item_top_or_magic_add_width);

		// Each cast below assumes the layout declares that view type for the id; a different type
		// throws ClassCastException here.
		avatarLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.ava_ll);
		tweetLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.tweet_ll);
		avatar = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_avater);
		rightAvatar = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_right_avater);
		animOgle = (AnimOgle) findViewById(com.elvavan.duimianduixiang.R.id.anim_ogle);
		nameView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_name);
		// Read right after nameView is found and before any bind recolours it, so it holds the
		// colour set in the layout.
		nameColor = nameView.getCurrentTextColor();
		authedIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_vauthed);
		vipIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_vip);
		topView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_top);
		timeView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_time);
		bodyView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_body);
		titleView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_title);
		magicView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_magic);
		clickLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.click_ll);
		hallOfFameIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_halloffame);
		playBackLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.play_back_layout);
		gameIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_body_game);
		newTopIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_top_new);
		audioLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.audio_layout);
		audioLength = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.audio_len);
		voiceButton = (ImageButton) findViewById(com.elvavan.duimianduixiang.R.id.voice_intro_buttom);
		loadingView = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.loading);
		visitorView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.vistor);
		// The loading view's background in the layout must be an AnimationDrawable, otherwise this
		// cast throws.
		loadingAnimation = (AnimationDrawable) loadingView.getBackground();
		flowerLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.sender_flower_layout);
		flowerCount = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.flower_count);
		hotIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.hot_icon);
		heartLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.sender_heart_layout);
		heartCount = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.heart_count);
		audioPlayCount = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.audio_play_count);
		heartIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.heart);
		addAnimationView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.add_animation);
		audioGuide = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.audio_guide);
		avatarBg = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_avater_bg);
		adventureText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.maoxian_txt);
		sexIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_sex);
		godHeartIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_god_heart);
		godText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_god);
		carLogo = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_car_logo);
		
		spanHelper = new SweetItemLinkSpan(this, "");

	}

	/**
	 * Constructor used when the row comes from XML. It gets the LayoutInflater from the system
	 * service, then inflates the same layout and looks up the same views as the other constructor.
	 */
	public PlazaSweetListItem(Context context, AttributeSet attrs) {

		super(context, attrs);

		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.inflater.inflate(com.elvavan.duimianduixiang.R.layout.plaza_tweet_item,
				this);

		spanHelper = new SweetItemLinkSpan(this, "");
		titleAddWidth = context
				.getResources()
				.getDimensionPixelSize(
						com.elvavan.duimianduixiang.R.dimen.plaza_item_title_add_width);
		honorAddWidth = context
				.getResources()
				.getDimensionPixelSize(
						com.elvavan.duimianduixiang.R.dimen.plaza_item_honor_add_width);
		topOrMagicAddWidth = context
				.getResources()
				.getDimensionPixelSize(
						com.elvavan.duimianduixiang.R.dimen.plaza_item_top_or_magic_add_width);

		avatarLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.ava_ll);
		tweetLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.tweet_ll);
		avatar = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_avater);
		rightAvatar = (NetworkedCacheableImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_right_avater);
		animOgle = (AnimOgle) findViewById(com.elvavan.duimianduixiang.R.id.anim_ogle);
		nameView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_name);
		nameColor = nameView.getCurrentTextColor();
		authedIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_vauthed);
		vipIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_vip);
		topView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_top);
		timeView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_time);
		bodyView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_body);

		titleView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_title);
		magicView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_magic);
		clickLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.click_ll);
		hallOfFameIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_halloffame);
		playBackLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.play_back_layout);
		gameIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_body_game);
		audioLayout = (LinearLayout) findViewById(com.elvavan.duimianduixiang.R.id.audio_layout);
		audioLength = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.audio_len);
		voiceButton = (ImageButton) findViewById(com.elvavan.duimianduixiang.R.id.voice_intro_buttom);
		loadingView = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.loading);
		loadingAnimation = (AnimationDrawable) loadingView.getBackground();
		visitorView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.vistor);
		newTopIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_top_new);
		flowerLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.sender_flower_layout);
		flowerCount = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.flower_count);
		hotIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.hot_icon);
		heartLayout = (RelativeLayout) findViewById(com.elvavan.duimianduixiang.R.id.sender_heart_layout);
		heartCount = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.heart_count);
		audioPlayCount = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.audio_play_count);
		heartIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.heart);
		addAnimationView = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.add_animation);
		audioGuide = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.audio_guide);

		avatarBg = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.tweet_avater_bg);
		
		adventureText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.maoxian_txt);
		sexIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_sex);
		godHeartIcon = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_god_heart);
		godText = (TextView) findViewById(com.elvavan.duimianduixiang.R.id.tv_god);
		carLogo = (ImageView) findViewById(com.elvavan.duimianduixiang.R.id.iv_car_logo);
	}

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }
    
	/**
	 * Loads only when the name is non-empty: App.getImageUrl turns it into the url given to the
	 * cacheable view. An empty name leaves the current image in place.
	 */
	private void loadAvatar(NetworkedCacheableImageView imageView, String avatar){
		if (!StringUtils.isEmpty(avatar)) {
			imageView.loadImage(App.getImageUrl(avatar), false, 100.0F, "PlazaFragment");
		}
	}
	
    /**
     * Fills the row from item; a null item leaves every view as it was. The parts run in this
     * order: identity badges, avatar block, name colour, subtype, time, body, game, hot, audio,
     * car. A later part may hide a view that an earlier part showed, as the game and voice parts
     * do with bodyView.
     */
    public void bind(final Context context, final Tweet item) {
        if (item != null) {
            // Clear the badge, god text and long-click state left by the previous tweet before
            // anything is decided for this one.
            visitorView.setVisibility(View.GONE);
            visitorView.setBackgroundResource(0);

            godText.setText("");
            godHeartIcon.setBackgroundResource(0);
            godText.setBackgroundResource(0);

            tweetLayout.setOnLongClickListener(null);
            bodyView.setOnLongClickListener(null);

            tweet = item;
            // Updates the public audio and type fields before the views are filled.
            bindAudioInfo(item);
            visitorView.setBackgroundResource(0);
            visitorView.setText("");
            // The identify text is coloured with identifyColor plus a leading "#", so "ff8800"
            // becomes "#ff8800"; an empty colour uses the fixed default. If parseColor throws, the
            // exception is printed and the badge stays hidden, because the visibility call comes
            // after it.
            if (!TextUtils.isEmpty(tweet.getIdentify())) {
                try {
                    visitorView.setText(tweet.getIdentify());
                    if (!TextUtils.isEmpty(tweet.getIdentifyColor()))
                        visitorView.setTextColor(Color.parseColor("#" + tweet.getIdentifyColor()));
                    else visitorView.setTextColor(Color.parseColor("#6cd3d9"));
                    visitorView.setVisibility(View.VISIBLE);
                    visitorView.setBackgroundResource(0);
                    visitorView.setPadding(0, 15, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The primary long-click goes on the row and body only when the user's
                // organization equals PlazaFragment.selectedOrgId and the chat room role is 1 or
                // 2. LooveeService.instance is read without a null check, so it must exist here.
                if ((App.Session.getMyOrganization() != null)
                        && (App.Session.getMyOrganization()
                                .equals(PlazaFragment.selectedOrgId))) {
                    if (LooveeService.instance.chatRoom != null
                            && (LooveeService.instance.chatRoom
                                    .getRole() == 1 || LooveeService.instance.chatRoom
                                    .getRole() == 2)) {
                        attachPrimaryLongClick(tweetLayout);
                        attachPrimaryLongClick(bodyView);
                    }
                }
            } else {
                visitorView.setText("");
            }

            // idCard chooses a badge background. Values 1 and 2 also show avatarBg and keep any
            // identify text. Value 4 shows the guest badge, clears the text and may attach the
            // primary long-click by the same org and role test. Other values add nothing.
            avatarBg.setVisibility(View.GONE);
            if (item.getIdCard() == 1) {
                visitorView
                        .setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.society_plaza_icon_bangzhu);
                visitorView.setVisibility(View.VISIBLE);
                avatarBg.setVisibility(View.VISIBLE);
            } else if (item.getIdCard() == 2) {
                visitorView
                        .setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.society_plaza_icon_fubangzhu);
                visitorView.setVisibility(View.VISIBLE);
                avatarBg.setVisibility(View.VISIBLE);
            } else if (item.getIdCard() == 4) {
                visitorView
                        .setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.society_plaza_icon_guest);
                visitorView.setVisibility(View.VISIBLE);
                visitorView.setText("");
                if ((App.Session.getMyOrganization() != null)
                        && (App.Session.getMyOrganization()
                                .equals(PlazaFragment.selectedOrgId))) {
                    if (LooveeService.instance.chatRoom != null
                            && (LooveeService.instance.chatRoom
                                    .getRole() == 1 || LooveeService.instance.chatRoom
                                    .getRole() == 2)) {
                        attachPrimaryLongClick(tweetLayout);
                        attachPrimaryLongClick(bodyView);
                    }
                }
            }
            
            // Hidden here so a skill avatar from the previous tweet cannot remain; only skid "1"
            // below shows it again.
            rightAvatar.setVisibility(View.GONE);
            if (animOgle != null) {
                animOgle.setVisibility(View.GONE);
                animOgle.clearAnimation();
            }
            // Type "0" gets the full user block with its listeners; every other type is drawn as a
            // system row with no listeners. getType must not return null, because equals is called
            // on it.
            if (item.getType().equals("0")) {
                String avatar_url = item.getAvatar();
                // Clears the old image first so the previous tweet's avatar is not left in place
                // when this tweet has none to load.
                avatar.setImageResource(0);
                if (!TextUtils.isEmpty(avatar_url)) {
                    avatar.loadImage(App.getImageUrl(avatar_url), false, 100.0F, "PlazaFragment");
                } else {
                    avatar.setImageResource(com.elvavan.duimianduixiang.R.drawable.yuanliangwo);
                }

                // Skill skid "1" shows the sender's avatar from getFromavatar on the right and
                // starts the ogle animation. Skid "2" replaces the avatar with the
                // skill_favicon_01 drawable. Any other skid changes nothing.
                if (item.getSkill() != null) {
                    if ("1".equals(item.getSkill().getSkid())) {
                        rightAvatar.setVisibility(View.VISIBLE);
                        if (animOgle != null) {
                            animOgle.setVisibility(View.VISIBLE);
                            animOgle.startOgle();
                        }
                        rightAvatar.loadImage(App.getImageUrl(item
                                .getSkill().getFromavatar()), false, 100.0F, "PlazaFragment");
                    } else if ("2".equals(item.getSkill().getSkid())) {
                        avatar.setImageResource(com.elvavan.duimianduixiang.R.drawable.skill_favicon_01);
                    }
                }

                avatar.setOnClickListener(new AvatarPopupListener(this,context,item));

                // The night/day block after this branch sets the name colour again, so that block
                // decides the final colour.
                nameView.setTextColor(nameColor);
                nameView.setText(item.getNick());
                // isBlank also treats a whitespace-only sex value as absent. The background is
                // cleared before ResourceIcons picks the icon for the value.
                if (StringUtils.isBlank(item.getSex())) {
                    sexIcon.setVisibility(View.GONE);
                } else {
                	sexIcon.setVisibility(View.VISIBLE);
                	sexIcon.setBackgroundResource(0);
                    sexIcon.setBackgroundResource(ResourceIcons.getSmallAvatarIcon(item.getSex()));
                }
                godText.setText("");
                godHeartIcon.setBackgroundResource(0);
                godText.setBackgroundResource(0);
                nameView.setOnClickListener(new SweetItemSendMessageClickListener(this, item));

                // refresh the title string
                if (!StringUtils.isEmpty(item.getTitle())) {
                    // Title precedence: a non-empty title is shown on the honour background.
                    // Otherwise, and only when group is empty, the org name is shown: gold on the
                    // first-place background for orgrank "1", white for any other rank. Otherwise
                    // the title is hidden.
                    titleView.setText(item.getTitle().trim());
                    // Any non-empty titlecolor gives the fixed colour #ffe2bf; the titlecolor text
                    // itself is never parsed.
                    if (!StringUtils.isEmpty(item.getTitlecolor())) {
                        titleView.setTextColor(Color.parseColor("#ffe2bf"));
                    }
                    titleView.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.plaza_square_honourbg);
                    titleView.setVisibility(View.VISIBLE);
                } else if (StringUtils.isEmpty(item.getGroup())) {
                    if (!StringUtils.isEmpty(item.getOrgname())) {
                        titleView.setVisibility(View.VISIBLE);
                        titleView.setText(item.getOrgname().trim());
                        titleView.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.plaza_personal_icon_group_bg);
                        if (!StringUtils.isEmpty(item.getOrgrank())
                                && item.getOrgrank().equals("1")) {
                            titleView.setTextColor(Color.parseColor("#fbd835"));
                            titleView.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.personal_icon_group_first_bg);
                        } else {
                            titleView.setTextColor(Color.WHITE);
                        }
                    } else {
                        titleView.setVisibility(View.GONE);
                    }
                } else {
                    titleView.setVisibility(View.GONE);
                }

                avatarLayout.setOnClickListener(new SweetItemReplyClickListener(this, item));
                // Empty vip or "0" hides the icon. "1", "2" and "3" each pick their own icon, and
                // any other number falls back to the level-1 icon, so "7" shows honor_vip1_a.
                // Integer.parseInt throws NumberFormatException for non-numeric text, and nothing
                // here catches it.
                if (!StringUtils.isEmpty(item.getVip())) {
                    if (item.getVip().equals("0")) {
                        vipIcon.setVisibility(View.GONE);
                    } else {
                        vipIcon.setVisibility(View.VISIBLE);
                        int vipLevel = Integer.parseInt(item.getVip());
                        if (vipLevel == 1) {
                            vipIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.honor_vip1_a);
                        } else if (vipLevel == 2) {
                            vipIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.honor_vip2_a);
                        } else if (vipLevel == 3) {
                            vipIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.honor_vip3_a);
                        } else {
                            vipIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.honor_vip1_a);
                        }
                    }

                } else {
                    vipIcon.setVisibility(View.GONE);
                }

                // Any vauthed text other than "0" shows the verified icon, for example "2"; bindAt
                // parses the value as a number instead.
                if (!StringUtils.isEmpty(item.getVauthed())) {
                    if (item.getVauthed().equals("0")) {
                        authedIcon.setVisibility(View.GONE);
                    } else {
                        authedIcon.setVisibility(View.VISIBLE);

                    }
                } else {
                    authedIcon.setVisibility(View.GONE);
                }

                // FAMOUS_LEVEL
                hallOfFameIcon.setImageResource(0);
                // Levels 1, 2 and 3 map to the 3head, 2head and 1head icons, in that reverse
                // order. Other levels use INVISIBLE rather than GONE, so the icon's space stays in
                // the layout.
                switch (item.getFamouslevel()) {
                case 1:
                    hallOfFameIcon.setVisibility(View.VISIBLE);
                    hallOfFameIcon
                            .setImageResource(com.elvavan.duimianduixiang.R.drawable.icon_celebrity_3head_small);
                    break;
                case 2:
                    hallOfFameIcon.setVisibility(View.VISIBLE);
                    hallOfFameIcon
                            .setImageResource(com.elvavan.duimianduixiang.R.drawable.icon_celebrity_2head_small);
                    break;
                case 3:
                    hallOfFameIcon.setVisibility(View.VISIBLE);
                    hallOfFameIcon
                            .setImageResource(com.elvavan.duimianduixiang.R.drawable.icon_celebrity_1head_small);
                    break;
                default:
                    hallOfFameIcon.setVisibility(View.INVISIBLE);
                    break;
                }
                
            } else {
                // System rows get the default image first, replaced only when the tweet has an
                // avatar name. The click listeners on the avatar block, avatar and name are
                // removed so a recycled user row's handlers cannot fire.
                rightAvatar.setVisibility(View.GONE);
                animOgle.setVisibility(View.GONE);
                hallOfFameIcon.setImageResource(0);
                avatar.setImageResource(com.elvavan.duimianduixiang.R.drawable.plaza_system_img);

                if (item.getAvatar() != null && item.getAvatar().length() > 0) {
                    loadAvatar(avatar, item.getAvatar());
                }else{
                	avatar.setImageResource(com.elvavan.duimianduixiang.R.drawable.plaza_system_img);
                }

                nameView.setText(item.getNick());

                sexIcon.setVisibility(View.GONE);
                authedIcon.setVisibility(View.GONE);
                vipIcon.setVisibility(View.GONE);
                // Clear both the text and the visibility so a title from a previous user row
                // cannot remain.
                titleView.setText("");
                titleView.setVisibility(View.GONE);
                avatarLayout.setOnClickListener(null);
                avatar.setOnClickListener(null);
                nameView.setOnClickListener(null);
            }

            // Name colour comes from color in night mode and color2 in day mode, each with or
            // without a leading "#", so "ff6600" becomes "#ff6600". Empty values use the night or
            // default colour resource. The value must be one Color.parseColor accepts, since no
            // exception is caught in this block.
            if (nightMode) {
                if (!StringUtils.isEmpty(item.getColor())) {
                    if (item.getColor().substring(0, 1).equals("#")) {
                        nameView.setTextColor(Color.parseColor(item.getColor()));
                    } else {
                        nameView.setTextColor(Color.parseColor("#" + item.getColor()));
                    }
                } else {
                    nameView.setTextColor(context.getResources().getColor(com.elvavan.duimianduixiang.R.color.plaza_nick_night_color));
                }
            } else {
                if (!StringUtils.isEmpty(item.getColor2())) {
                    if (item.getColor2().substring(0, 1).equals("#")) {
                        nameView.setTextColor(Color.parseColor(item.getColor2()));
                    } else {
                        nameView.setTextColor(Color.parseColor("#" + item.getColor2()));
                    }
                } else {
                    nameView.setTextColor(context.getResources().getColor(com.elvavan.duimianduixiang.R.color.tweet_default));
                }
            }

            // Hide the subtype and audio views and drop their listeners, so only the branches
            // below can show them again.
            topView.setVisibility(View.GONE);
            newTopIcon.setVisibility(View.GONE);
            magicView.setVisibility(View.GONE);
            playBackLayout.setVisibility(View.GONE);
            clickLayout.setOnClickListener(null);
            audioLayout.setVisibility(View.GONE);
            audioLayout.setOnClickListener(null);
            flowerCount.setVisibility(View.GONE);

            // Subtype "2" shows the playback row and the magic view, each with a click listener.
            // Subtype "1" shows the super icon; the voice part later swaps it for the mic icon
            // when the tweet has a clip.
            if (!StringUtils.isEmpty(item.getSubtype())) {
                if (item.getSubtype().equals("2")) {
                    playBackLayout.setVisibility(View.VISIBLE);
                    magicView.setVisibility(View.VISIBLE);
                    magicView.setOnClickListener(new SweetItemPraiseClickListener(this, item));
                    clickLayout.setOnClickListener(new SweetItemPraiseAltClickListener(this, item));
                } else if (item.getSubtype().equals("1")) {
                    newTopIcon.setVisibility(View.VISIBLE);
                    newTopIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.plaza_icon_super);
                }
            }

            if (!StringUtils.isEmpty(item.getTime())) {
                timeView.setVisibility(View.VISIBLE);
                // time holds seconds and is turned into milliseconds for formatSmartDate: "1500"
                // gives 1500000. Long.parseLong throws for non-numeric text.
                long date = Long.parseLong(item.getTime()) * 1000L;
                timeView.setText(DateUtils2
                        .formatSmartDate(date));
            } else {
                timeView.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(item.getBody())) {
                bodyView.setVisibility(View.VISIBLE);
                StringBuilder builder1 = null;
                String b = item.getBody();
                String hexString = "#303030";

                TweetTruewords truewords = item.getTweetTruewords();
                if (truewords != null
                        && !StringUtils.isEmpty(truewords.getDefenser())
                        && (truewords.getDefenser().equals(App.Session.getUsername()) || truewords
                                .getDefenser().equals(App.Session.getJid()))) {
                    builder1 = new StringBuilder();
                    builder1.append("<a href='").append("app://")
                            .append("truewords").append("\u3041")
                            .append(truewords.serialize()).append("\u3041")
                            .append(item.getId()).append("'>")
                            .append(context.getString(com.elvavan.duimianduixiang.R.string.string_plaza_item_add_to_answer_q))
                            .append("</a>");
                }

                if (builder1 != null) {
                    b += builder1.toString();
                }

                // the text colour is taken from the color / color2 attribute inside the html body
                if (nightMode) {
                    // Night mode first reads from just after "color='" up to "' color2='". If that
                    // fails, it reads from after the double-quoted color= up to the first double
                    // quote followed by >. The start+7 test requires a non-empty span. For <font
                    // color='b6b5b5' color2='303030'> this gives "b6b5b5", which is then prefixed
                    // with "#"; when nothing matches, #b6b5b5 stays.
                    hexString = "#b6b5b5";

                    int start;

                    start = b.indexOf("color=\'");
                    int s2 = b.indexOf("\' color2='");
                    if ((start + 7) < s2) {
                        hexString = b.substring(start + 7, s2);
                    } else {
                        start = b.indexOf("color=\"");
                        int s1 = b.indexOf("\">");
                        if ((start + 7) < s1) {
                            hexString = b.substring(start + 7, s1);
                        }
                    }

                    if (!StringUtils.isEmpty(hexString)) {
                        // Only values that contain the default grey get a "#" added. Other text,
                        // such as a colour name, goes to parseColor unchanged, and "white" is
                        // replaced by the night grey.
                        if (hexString.contains("b6b5b5")
                                && !hexString.startsWith("#")) {
                            hexString = "#" + hexString;
                        }
                        if (hexString.equals("white")) {
                            hexString = "#b6b5b5";
                        }

                        // A value parseColor rejects, such as "ff0000" with no "#", falls back to
                        // the resource picked by resolveColorRes.
                        try {
                            bodyView.setTextColor(Color.parseColor(hexString));
                        } catch (Exception e) {
                            bodyView.setTextColor(context.getResources()
                                    .getColor(resolveColorRes(hexString)));
                        }
                    } else {
                        bodyView.setTextColor(Color.parseColor("#b6b5b5"));
                    }

                } else {
                    // Day mode prefers color2 when the body has one, reading from after "color2='"
                    // to the first "'>": <font color='ff0000' color2='303030'> gives "303030",
                    // which then gets a "#". Without color2 the same search runs on "color='", so
                    // <font color='red'> gives "red". The double-quoted forms are tried when the
                    // single-quoted start/end test fails.
                    if (b.contains("color2='") || b.contains("color2=\"")) {
                        int start = b.indexOf("color2='");
                        int end = b.indexOf("'>");
                        if ((start + 8) < end) {
                            hexString = b.substring(start + 8, end);
                        } else {
                            start = b.indexOf("color2=\"");
                            end = b.indexOf("\">");
                            if ((start + 8) < end) {
                                hexString = b.substring(start + 8, end);
                            }
                        }
                    } else {
                        int start = b.indexOf("color=\'");
                        int end = b.indexOf("'>");
                        if ((start + 7) < end) {
                            hexString = b.substring(start + 7, end);
                        } else {
                            start = b.indexOf("color=\"");
                            end = b.indexOf("\">");
                            if ((start + 7) < end) {
                                hexString = b.substring(start + 7, end);
                            }
                        }
                    }
                    // As at night, only values containing 303030 get a "#", "white" becomes
                    // #303030, and anything parseColor rejects goes to resolveColorRes.
                    if (!StringUtils.isEmpty(hexString)) {
                        if (hexString.contains("303030")
                                && !hexString.startsWith("#")) {
                            hexString = "#" + hexString;
                        }
                        if (hexString.equals("white")) {
                            hexString = "#303030";
                        }
                        try {
                            bodyView.setTextColor(Color.parseColor(hexString));
                        } catch (Exception e) {
                            bodyView.setTextColor(context.getResources()
                                    .getColor(resolveColorRes(hexString)));
                        }
                    } else {
                        bodyView.setTextColor(Color.parseColor("#303030"));

                    }
                }
                // Cleared first, then setHtmlText renders b, so the appended truewords link is
                // part of the shown text.
                bodyView.setText("");

                setHtmlText(bodyView, b);
            } else {
                bodyView.setVisibility(View.GONE);
            }

            // A game tweet hides the body and shows a game icon. getGameDrawableId returns -1 when
            // it has no drawable for that type and arg1; the icon then keeps whatever image it
            // already had.
            TweetGame tweetGame = item.getTweetGame();
            adventureText.setVisibility(View.GONE);
            if (tweetGame != null) {
                bodyView.setVisibility(View.GONE);
                gameIcon.setVisibility(View.VISIBLE);
                int id = ChatMsgUtil.getGameDrawableId(
                        "" + tweetGame.getType(), "" + tweetGame.getArg1());
                if (id != -1) {
                    gameIcon.setImageResource(id);
                }

            } else {
                gameIcon.setVisibility(View.GONE);
            }

            // 冒险游戏的动态特殊处理
            if (item.maoXianGame != null
                    && item.maoXianGame.getGameType() == 4) {
                // maoXianGame type 4 overrides the plain game icon with the turntable and shows
                // the body in adventureText. The text is coloured by the same night and day
                // extraction used for bodyView above.
                bodyView.setVisibility(View.GONE);
                gameIcon.setVisibility(View.VISIBLE);

                gameIcon.setImageResource(com.elvavan.duimianduixiang.R.drawable.chat_game_turntable);

                if (!StringUtils.isEmpty(item.getBody())) {
                    adventureText.setVisibility(View.VISIBLE);
                    String b = item.getBody();
                    String hexString = "#303030";
                    if (nightMode) {
                        hexString = "#b6b5b5";
                        int start;
                        start = b.indexOf("color=\'");
                        int s2 = b.indexOf("\' color2='");
                        if ((start + 7) < s2) {
                            hexString = b.substring(start + 7, s2);
                        } else {
                            start = b.indexOf("color=\"");
                            int s1 = b.indexOf("\">");
                            if ((start + 7) < s1) {
                                hexString = b.substring(start + 7, s1);
                            }
                        }
                        if (!StringUtils.isEmpty(hexString)) {
                            if (hexString.contains("b6b5b5")
                                    && !hexString.startsWith("#")) {
                                hexString = "#" + hexString;
                            }
                            if (hexString.equals("white")) {
                                hexString = "#b6b5b5";
                            }

                            try {
                                adventureText.setTextColor(Color
                                        .parseColor(hexString));
                            } catch (Exception e) {
                                adventureText.setTextColor(context
                                        .getResources().getColor(
                                                resolveColorRes(hexString)));
                            }
                        } else {
                            adventureText.setTextColor(Color
                                    .parseColor("#b6b5b5"));
                        }
                    } else {
                        if (b.contains("color2='") || b.contains("color2=\"")) {
                            int start = b.indexOf("color2='");
                            int end = b.indexOf("'>");
                            if ((start + 8) < end) {
                                hexString = b.substring(start + 8, end);
                            } else {
                                start = b.indexOf("color2=\"");
                                end = b.indexOf("\">");
                                if ((start + 8) < end) {
                                    hexString = b.substring(start + 8, end);
                                }
                            }
                        } else {
                            int start = b.indexOf("color=\'");
                            int end = b.indexOf("'>");
                            if ((start + 7) < end) {
                                hexString = b.substring(start + 7, end);
                            } else {
                                start = b.indexOf("color=\"");
                                end = b.indexOf("\">");
                                if ((start + 7) < end) {
                                    hexString = b.substring(start + 7, end);
                                }
                            }
                        }
                        if (!StringUtils.isEmpty(hexString)) {
                            if (hexString.contains("303030")
                                    && !hexString.startsWith("#")) {
                                hexString = "#" + hexString;
                            }
                            if (hexString.equals("white")) {
                                hexString = "#303030";
                            }
                            try {
                                adventureText.setTextColor(Color
                                        .parseColor(hexString));
                            } catch (Exception e) {
                                adventureText.setTextColor(context
                                        .getResources().getColor(
                                                resolveColorRes(hexString)));
                            }
                        } else {
                            adventureText.setTextColor(Color
                                    .parseColor("#303030"));
                        }
                    }
                    adventureText.setText("");

                    setHtmlText(adventureText, b);
                } else {
                    adventureText.setVisibility(View.GONE);
                }
            }

            // Only a hot value of exactly 1 shows the hot icon.
            hotIcon.setVisibility(View.GONE);
            if (item.getHot() == 1) {
                hotIcon.setVisibility(View.VISIBLE);
            }

            // A voice tweet needs both an audio url and a length. It hides the body and shows the
            // mic icon. The length goes through parseIntOrDefault, which yields 0 for text that
            // does not parse, so "abc" is formatted as a zero duration.
            if (!TextUtils.isEmpty(item.getAudioUrl())
                    && !TextUtils.isEmpty(item.getAudioLen())) {
                newTopIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.plaza_icon_mic);
                newTopIcon.setVisibility(View.VISIBLE);
                bodyView.setVisibility(View.GONE);
                int aLen = NumberParser.parseIntOrDefault(item.getAudioLen(), 0);
                audioLength.setText(TimeFormatUtils.formatVoiceDuration(aLen));
                audioLayout.setVisibility(View.VISIBLE);
                App.setBubbleBackground(audioLayout, item.bubble);
                // The tweet is stored as audioLayout's tag, as it is for flowerLayout below, whose
                // tag showFlowerPopup reads back.
                audioLayout.setTag(item);
                // reset the anim
                loadingAnimation.stop();
                // Reset the loading animation: stop the old drawable, show the voice button, set
                // the animation background again, and take the new AnimationDrawable from it. A
                // recycled row then starts with a stopped animation.
                voiceButton.setVisibility(View.VISIBLE);
                loadingView
                        .setBackgroundResource(com.elvavan.duimianduixiang.R.anim.audio_load_animotion);
                loadingView.setVisibility(View.GONE);
                loadingAnimation = (AnimationDrawable) loadingView
                        .getBackground();

                // flower
                flowerLayout.setTag(item);
                // showFlowerPopup reads this tag back as the Tweet. A null flower count is shown
                // as "0".
                flowerLayout.setVisibility(View.VISIBLE);
                flowerCount.setVisibility(View.VISIBLE);
                flowerCount.setText("");

                if (item.getFlowers() == null) {
                    flowerCount.setText("0");
                } else {
                    flowerCount.setText(item.getFlowers());
                }

                // Start from the idle voice icon, then restore player state if this row now shows
                // PlazaFragment.currentTweet's clip, matched by audio url. The row becomes
                // playingItem. Playing: optionally show the loading view, show currentAudioName
                // and run updatePlayingUi. Loaded: startPlaying. Paused: name text and playing
                // icon. Any other state: stopPlaying. currentTweet's audio url must not be null.
                setVoiceIcon(com.elvavan.duimianduixiang.R.drawable.plaza_icon_sonic_3);
                if (PlazaFragment.playingItem != null
                        && PlazaFragment.currentTweet != null) {
                    if (PlazaFragment.currentTweet.getAudioUrl().equals(
                            tweet.getAudioUrl())) {
                        PlazaFragment.playingItem = this;
                        if (PlazaFragment.isAudioPlaying()) {
                            if (showLoading) {
                                loadingView.setVisibility(View.VISIBLE);
                            }
                            audioLength
                                    .setText(PlazaFragment.currentAudioName);
                            updatePlayingUi();
                        } else {
                            if (PlazaFragment.isAudioLoaded()) {
                                startPlaying();
                            } else if (PlazaFragment.isAudioPaused()) {
                                audioLength
                                        .setText(PlazaFragment.currentAudioName);
                                showPlayingIcon();
                            } else {
                                stopPlaying();
                            }
                        }
                    } else {
                        // A different clip calls stopPlaying, which changes views only while this
                        // row's tweet id still equals currentTweet's id.
                        stopPlaying();
                    }
                }

                audioLayout.setOnClickListener(new SweetItemSelectClickListener(this, item));
                // The author gets SweetItemTagClickListener on the flower area, and other users
                // get SweetItemViewClickListener2. getUsername must not return null.
                if (item.getUsername().equals(App.Session.getUsername())) {
                    flowerLayout.setOnClickListener(new SweetItemTagClickListener(this));
                } else {
                    flowerLayout
                            .setOnClickListener(new SweetItemViewClickListener2(this));
                }

                heartLayout.setOnClickListener(new SweetItemActionClickListener2(this));

                heartLayout.setVisibility(View.VISIBLE);
                heartIcon.setVisibility(View.VISIBLE);
                audioPlayCount.setVisibility(View.VISIBLE);
                heartCount.setText(item.getHeartCount());
                // The play count is put into the string_plaza_audio_play_count format;
                // increasePlayCount later rebuilds the same text.
                String playCountText = String.format(App.appContext.getString(com.elvavan.duimianduixiang.R.string.string_plaza_audio_play_count), item.getPlayCount());
                audioPlayCount.setText(playCountText);

            } else {
                // Non-voice rows hide the audio, flower and heart areas and choose the body's
                // long-click. For idCard 4 or 5 inside the selected org, chat role 1 or 2 gets the
                // primary listener, while no chat room or another role gets the secondary. Every
                // other case gets the secondary, which replaces a primary one attached to the body
                // earlier.
                audioLayout.setVisibility(View.GONE);
                flowerLayout.setVisibility(View.GONE);
                audioPlayCount.setVisibility(View.GONE);
                heartLayout.setVisibility(View.GONE);
                if (item.getIdCard() == 4 || item.getIdCard() == 5) {
                    if ((App.Session.getMyOrganization() != null)
                            && (App.Session.getMyOrganization()
                                    .equals(PlazaFragment.selectedOrgId))) {
                        if (LooveeService.instance.chatRoom == null) {
                            attachSecondaryLongClick(bodyView);
                        } else if (LooveeService.instance.chatRoom
                                .getRole() == 1
                                || LooveeService.instance.chatRoom
                                        .getRole() == 2) {
                            attachPrimaryLongClick(bodyView);
                        } else {
                            attachSecondaryLongClick(bodyView);
                        }
                    } else {
                        attachSecondaryLongClick(bodyView);
                    }
                } else {
                    attachSecondaryLongClick(bodyView);
                }
            }
            // A non-empty saddle shows the car logo chosen by UiHelper.setCarLogoByName; an empty
            // one hides it.
            if (item != null && !TextUtils.isEmpty(item.getSaddle())) {
                carLogo.setVisibility(View.VISIBLE);
                UiHelper.setCarLogoByName(carLogo, item.getSaddle());
            } else {
                carLogo.setVisibility(View.GONE);
            }
        }
    }

	/**
	 * Sends what 23 with an Intent carrying msgId, the tweet id as text, and orgId, taken from
	 * PlazaFragment.selectedOrgId. dispatchMessage runs the handler at once on this thread. These
	 * keys differ in case from the ones sendOrgTweetBroadcast uses.
	 */
	void sendOrgTweetMessage(Tweet item) {
		String orgId = PlazaFragment.selectedOrgId;
		Message message = new Message();
		message.what = 23;
		Intent intent = new Intent();
		intent.putExtra("msgId", "" + item.getId());
		intent.putExtra("orgId", orgId);
		message.obj = intent;
		handler.dispatchMessage(message);
	}

	/**
	 * Called with the flower area, whose tag bind set to its Tweet. If
	 * LooveeService.instance.flowerList is non-empty, it opens the list popup titled
	 * string_plaza_send_flower and passes that popup to the handler as what 22. An empty list or a
	 * missing tag shows nothing.
	 */
	void showFlowerPopup(View view) {
		Tweet clickedTweet = (Tweet) view.getTag();
		if (clickedTweet != null) {
			ArrayList flowers = LooveeService.instance.flowerList;
			FlowerSendAdapter adapter = new FlowerSendAdapter(context, flowers, clickedTweet, handler);
			if (flowers.size() != 0) {
				ItemInfo firstFlower = (ItemInfo) flowers.get(0);
				String.format(context.getString(com.elvavan.duimianduixiang.R.string.string_plaza_send_flower_free_prompt),
						firstFlower.getIcon()); // the free count (freecount) is kept as the icon
				flowerPopup = showListPopup(view,
						context.getString(com.elvavan.duimianduixiang.R.string.string_plaza_send_flower), adapter);
				Message message = new Message();
				message.what = 22;
				message.obj = flowerPopup;
				handler.dispatchMessage(message);
			}
		}
	}
	
	/**
	 * A focusable popup under the anchor: a title over a list of the adapter's rows, white on a
	 * rounded dark panel; a tap outside closes it.
	 */
	private PopupWindow showListPopup(View anchor, String title, android.widget.ListAdapter adapter) {
		// Sizes are in dp scaled by density. With density 2.0 the corners round at 12 px, the
		// padding is 16 px and the popup is 480 px wide, while its height wraps the content.
		float density = context.getResources().getDisplayMetrics().density;
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		android.graphics.drawable.GradientDrawable bg = new android.graphics.drawable.GradientDrawable();
		bg.setColor(0xEE333333);
		bg.setCornerRadius(6 * density);
		panel.setBackgroundDrawable(bg);
		int pad = (int) (8 * density);
		panel.setPadding(pad, pad, pad, pad);
		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextColor(android.graphics.Color.WHITE);
		titleView.setPadding(0, 0, 0, pad);
		panel.addView(titleView);
		android.widget.ListView list = new android.widget.ListView(context);
		list.setAdapter(adapter);
		panel.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// The last constructor argument makes the popup focusable, so it receives key and touch
		// events while open.
		PopupWindow popup = new PopupWindow(panel, (int) (240 * density),
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popup.setOutsideTouchable(true);
		// Transparent, so only the panel's own rounded background shows.
		popup.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
		popup.showAsDropDown(anchor);
		return popup;
	}

	/**
	 * Fills the row the same way as bind, with these differences: item must not be null, position
	 * is stored for voice tweets, and other listener classes are used. vauthed is parsed as a
	 * number, and color2 always gets a "#" inside a try. When the current clip is a different one,
	 * the playback views are left in their reset state and stopPlaying is not called.
	 */
	public void bindAt(final Context context, final Tweet item, final int position) {
		tweet = item;
		bindAudioInfo(item);
		visitorView.setVisibility(View.GONE);
		visitorView.setBackgroundResource(0);
		
		godText.setText("");
		godHeartIcon.setBackgroundResource(0);
		godText.setBackgroundResource(0);

		tweetLayout.setOnLongClickListener(null);
		bodyView.setOnLongClickListener(null);
		
		visitorView.setText("");
		visitorView.setBackgroundResource(0);
		// Same identify badge as in bind: a bad identifyColor prints the exception and leaves the
		// badge hidden.
		if (!TextUtils.isEmpty(tweet.getIdentify())) {
			try {
				visitorView.setText(tweet.getIdentify());
				if (!TextUtils.isEmpty(tweet.getIdentifyColor()))
					visitorView.setTextColor(Color.parseColor("#"+tweet.getIdentifyColor()));
				else visitorView.setTextColor(Color.parseColor("#6cd3d9"));
				visitorView.setVisibility(View.VISIBLE);
				visitorView.setPadding(0, 15, 0, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if ((App.Session.getMyOrganization() != null) && (App.Session.getMyOrganization()
					.equals(PlazaFragment.selectedOrgId))) {
				if (LooveeService.instance.chatRoom != null
						&& (LooveeService.instance.chatRoom
								.getRole() == 1 || LooveeService.instance.chatRoom
								.getRole() == 2)) {
					attachPrimaryLongClick(tweetLayout);
					attachPrimaryLongClick(bodyView);
				}
			}
		}
		
		avatarBg.setVisibility(View.GONE);
		if (item.getIdCard() == 1) {
			visitorView.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.society_plaza_icon_bangzhu);
			visitorView.setVisibility(View.VISIBLE);
			avatarBg.setVisibility(View.VISIBLE);
		}else if(item.getIdCard() == 2){
			visitorView.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.society_plaza_icon_fubangzhu);
			visitorView.setVisibility(View.VISIBLE);
			avatarBg.setVisibility(View.VISIBLE);
		}else if(item.getIdCard() == 4){
			visitorView.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.society_plaza_icon_guest);
			visitorView.setText("");
			visitorView.setVisibility(View.VISIBLE);
			if ((App.Session.getMyOrganization() != null) && (App.Session.getMyOrganization()
					.equals(PlazaFragment.selectedOrgId))) {
				if (LooveeService.instance.chatRoom != null
						&& (LooveeService.instance.chatRoom
								.getRole() == 1 || LooveeService.instance.chatRoom
								.getRole() == 2)) {
					attachPrimaryLongClick(tweetLayout);
					attachPrimaryLongClick(bodyView);
				}
			}
		}
		
		rightAvatar.setVisibility(View.GONE);
		if (animOgle != null) {
			animOgle.setVisibility(View.GONE);
			animOgle.clearAnimation();
		}
		// Type "0" again selects the user block, and every other type selects the system row.
		if (item.getType().equals("0")) {
			String avatar_url = item.getAvatar();
			avatar.setImageResource(0);
			if (!TextUtils.isEmpty(avatar_url)) {
				avatar.loadImage(App.getImageUrl(avatar_url), false, 100.0F, "PlazaFragment");
			} else {
				avatar.setImageResource(com.elvavan.duimianduixiang.R.drawable.yuanliangwo);
			}
			
			if(item.getSkill() != null){
				if("1".equals(item.getSkill().getSkid())){
					rightAvatar.setVisibility(View.VISIBLE);
					animOgle.setVisibility(View.VISIBLE);
					animOgle.startOgle();
					rightAvatar.loadImage(App.getImageUrl(item.getSkill().getFromavatar()), false, 100.0F, "PlazaFragment");
				}else if("2".equals(item.getSkill().getSkid())){
					avatar.setImageResource(com.elvavan.duimianduixiang.R.drawable.skill_favicon_01);
				}
			}
			
			avatar.setOnClickListener(new AvatarPopupListener(this, context, item));
			
			nameView.setTextColor(nameColor);
			nameView.setText(item.getNick());
			
			if (StringUtils.isBlank(item.getSex())) {
				sexIcon.setVisibility(View.GONE);
			} else {
				sexIcon.setVisibility(View.VISIBLE);
				sexIcon.setBackgroundResource(0);
				sexIcon.setBackgroundResource(ResourceIcons.getSmallAvatarIcon(item.getSex()));
			}
			godText.setText("");
			godHeartIcon.setBackgroundResource(0);
			godText.setBackgroundResource(0);
			// The name is wired to ActionOneClickListener here, where bind uses
			// SweetItemSendMessageClickListener.
			nameView.setOnClickListener(new ActionOneClickListener(this, item));
			
			// refresh the title string
			if (!StringUtils.isEmpty(item.getTitle())) {
				titleView.setText(item.getTitle().trim());
				if(!StringUtils.isEmpty(item.getTitlecolor())){
					titleView.setTextColor(Color
							.parseColor("#ffe2bf"));
				}
				titleView.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.plaza_square_honourbg);
				titleView.setVisibility(View.VISIBLE);
			} else if (StringUtils.isEmpty(item.getGroup())) {
				if (!StringUtils.isEmpty(item.getOrgname())) {
					titleView.setVisibility(View.VISIBLE);
					titleView.setText(item.getOrgname().trim());
					titleView.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.plaza_personal_icon_group_bg);
					if (!StringUtils.isEmpty(item.getOrgrank())
							&& item.getOrgrank().equals("1")) {
						titleView.setTextColor(Color
								.parseColor("#fbd835"));
						titleView.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.personal_icon_group_first_bg);
					} else {
						titleView.setTextColor(Color.WHITE);
					}
				} else {
					titleView.setVisibility(View.GONE);
				}
			} else {
				titleView.setVisibility(View.GONE);
			}
			
			avatarLayout.setOnClickListener(new SweetItemReplyClickListener(this, item));
			
			if (!StringUtils.isEmpty(item.getVip())) {
				if (item.getVip().equals("0")) {
					vipIcon.setVisibility(View.GONE);
				} else {
					vipIcon.setVisibility(View.VISIBLE);
					int vipLevel = Integer.parseInt(item.getVip());
					if ( vipLevel == 1 ) {
						vipIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.honor_vip1_a);
					}else if ( vipLevel == 2 ) {
						vipIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.honor_vip2_a);
					}else if ( vipLevel == 3 ) {
						vipIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.honor_vip3_a);
					}else{
						vipIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.honor_vip1_a);
					}
				}
				
			} else {
				vipIcon.setVisibility(View.GONE);
			}
			
			if (!StringUtils.isEmpty(item.getVauthed())) {
				// vauthed is parsed with non-numeric text counting as 0, and
				// UiHelper.setVisibleIfPositive decides the icon's visibility from that number.
				int imgType = NumberParser.parseIntOrDefault(item.getVauthed(), 0);
				UiHelper.setVisibleIfPositive(imgType, authedIcon);
			} else {
				authedIcon.setVisibility(View.GONE);
			}

			// FAMOUS_LEVEL
			hallOfFameIcon.setImageResource(0);
			switch (item.getFamouslevel()) {
			case 1:
				hallOfFameIcon.setVisibility(View.VISIBLE);
				hallOfFameIcon.setImageResource(com.elvavan.duimianduixiang.R.drawable.icon_celebrity_3head_small);
				break;
			case 2:
				hallOfFameIcon.setVisibility(View.VISIBLE);
				hallOfFameIcon.setImageResource(com.elvavan.duimianduixiang.R.drawable.icon_celebrity_2head_small);
				break;
			case 3:
				hallOfFameIcon.setVisibility(View.VISIBLE);
				hallOfFameIcon.setImageResource(com.elvavan.duimianduixiang.R.drawable.icon_celebrity_1head_small);
				break;
			default:
				hallOfFameIcon.setVisibility(View.INVISIBLE);
				break;
			}

			// Repeats the sex icon setup done above, with the same result.
			if (StringUtils.isBlank(item.getSex())) {
				sexIcon.setVisibility(View.GONE);
			} else {
				sexIcon.setVisibility(View.VISIBLE);
				sexIcon.setBackgroundResource(0);
				sexIcon.setBackgroundResource(ResourceIcons.getSmallAvatarIcon(item.getSex()));
			}
		} else {
			rightAvatar.setVisibility(View.GONE);
			hallOfFameIcon.setImageResource(0);
			avatar.setImageResource(com.elvavan.duimianduixiang.R.drawable.plaza_system_img);
			if (!TextUtils.isEmpty(item.getAvatar())) {
				loadAvatar(avatar, item.getAvatar());
			} else {
				avatar.setImageResource(com.elvavan.duimianduixiang.R.drawable.plaza_system_img);
			}
			// System rows also clear the god badge again, as the start of bindAt already did.
			godText.setText("");
			godHeartIcon.setBackgroundResource(0);
			godText.setBackgroundResource(0);
			nameView.setText(item.getNick());
			sexIcon.setVisibility(View.GONE);
			authedIcon.setVisibility(View.GONE);
			vipIcon.setVisibility(View.GONE);
			titleView.setText("");
			titleView.setVisibility(View.GONE);
			avatarLayout.setOnClickListener(null);
			avatar.setOnClickListener(null);
			nameView.setOnClickListener(null);
		}

		if (nightMode) {
			if (!StringUtils.isEmpty(item.getColor())) {
				if (item.getColor().substring(0, 1).equals("#")) {
					nameView.setTextColor(Color.parseColor(item.getColor()));
				} else {
					nameView.setTextColor(Color.parseColor("#" + item.getColor()));
				}
			} else {
				nameView.setTextColor(context.getResources().getColor(com.elvavan.duimianduixiang.R.color.plaza_nick_night_color));
			}
		} else if (!StringUtils.isEmpty(item.getColor2())) {
			// Day colour: color2 always gets a "#" here, so "ff6600" becomes "#ff6600". A value
			// that already starts with "#" becomes "##..." and parseColor rejects it. Any parse
			// failure prints the exception and falls back to tweet_default.
			try {
				nameView.setTextColor(Color.parseColor("#" + item.getColor2()));
			} catch (Exception e) {
				e.printStackTrace();
				nameView.setTextColor(context.getResources().getColor(com.elvavan.duimianduixiang.R.color.tweet_default));
			}
		} else {
			nameView.setTextColor(context.getResources().getColor(com.elvavan.duimianduixiang.R.color.tweet_default));
		}

		// Same reset as in bind, except flowerCount, which is hidden further down.
		topView.setVisibility(View.GONE);
		newTopIcon.setVisibility(View.GONE);
		magicView.setVisibility(View.GONE);
		playBackLayout.setVisibility(View.GONE);
		clickLayout.setOnClickListener(null);
		audioLayout.setVisibility(View.GONE);
		audioLayout.setOnClickListener(null);

		if (!StringUtils.isEmpty(item.getSubtype())) {
			if (item.getSubtype().equals("2")) {
				playBackLayout.setVisibility(View.VISIBLE);
				magicView.setVisibility(View.VISIBLE);
				magicView.setOnClickListener(new ActionThreeClickListener(this, item));
				clickLayout.setOnClickListener(new ActionFourClickListener(this, item));
			} else if (item.getSubtype().equals("1")) {
				newTopIcon.setVisibility(View.VISIBLE);
				newTopIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.plaza_icon_super);
			}
		}

		if (!StringUtils.isEmpty(item.getTime())) {
			timeView.setVisibility(View.VISIBLE);
			long date = Long.parseLong(item.getTime()) * 1000L;
			timeView.setText(DateUtils2.formatSmartDate(date));
		} else {
			timeView.setVisibility(View.GONE);
		}

		if (!StringUtils.isEmpty(item.getBody())) {
			bodyView.setVisibility(View.VISIBLE);
			StringBuilder builder1 = null;
			String b = item.getBody();
			String hexString = "#303030";

			TweetTruewords truewords = item.getTweetTruewords();
			if (truewords != null
					&& !StringUtils.isEmpty(truewords.getDefenser())
					&& (truewords.getDefenser().equals(App.Session.getUsername()) || truewords
							.getDefenser().equals(App.Session.getJid()))) {
				builder1 = new StringBuilder();
				builder1.append("<a href='").append("app://")
						.append("truewords").append("\u3041")
						.append(truewords.serialize()).append("\u3041")
						.append(item.getId()).append("'>")
						.append(context.getString(com.elvavan.duimianduixiang.R.string.string_plaza_item_add_to_answer_q))
						.append("</a>");
			}

			if (builder1 != null) {
				b += builder1.toString();
			}

			// the text colour is taken from the color / color2 attribute inside the html body
			if (nightMode) {
				// Same night extraction and fallbacks as in bind; see the worked example there.
				hexString = "#b6b5b5";
				int start = b.indexOf("color=\'");
				int s2 = b.indexOf("\' color2='");
				if ((start + 7) < s2) {
					hexString = b.substring(start + 7, s2);
				} else {
					start = b.indexOf("color=\"");
					int s1 = b.indexOf("\">");
					if ((start + 7) < s1) {
						hexString = b.substring(start + 7, s1);
					}
				}
				if (!StringUtils.isEmpty(hexString)) {
					if (hexString.contains("b6b5b5") && !hexString.startsWith("#")) {
						hexString = "#" + hexString;
					}
					if (hexString.equals("white")) {
						hexString = "#b6b5b5";
					}
					try {
						bodyView.setTextColor(Color.parseColor(hexString));
					} catch (Exception e) {
						bodyView.setTextColor(context.getResources().getColor(resolveColorRes(hexString)));
					}
				} else {
					bodyView.setTextColor(Color.parseColor("#b6b5b5"));
				}
			} else {
				// Same day extraction as in bind: color2 first, then color, then the double-quoted
				// forms.
				if (b.contains("color2='") || b.contains("color2=\"")) {
					int start = b.indexOf("color2='");
					int end = b.indexOf("'>");
					if ((start + 8) < end) {
						hexString = b.substring(start + 8, end);
					} else {
						start = b.indexOf("color2=\"");
						end = b.indexOf("\">");
						if ((start + 8) < end) {
							hexString = b.substring(start + 8, end);
						}
					}
				} else {
					int start = b.indexOf("color=\'");
					int end = b.indexOf("'>");
					if ((start + 7) < end) {
						hexString = b.substring(start + 7, end);
					} else {
						start = b.indexOf("color=\"");
						end = b.indexOf("\">");
						if ((start + 7) < end) {
							hexString = b.substring(start + 7, end);
						}
					}
				}
				if (!StringUtils.isEmpty(hexString)) {
					if (hexString.contains("303030") && !hexString.startsWith("#")) {
						hexString = "#" + hexString;
					}
					if (hexString.equals("white")) {
						hexString = "#303030";
					}
					try {
						bodyView.setTextColor(Color.parseColor(hexString));
					} catch (Exception e) {
						bodyView.setTextColor(context.getResources().getColor(resolveColorRes(hexString)));
					}
				} else {
					bodyView.setTextColor(Color.parseColor("#303030"));
				}
			}
			bodyView.setText("");
			setHtmlText(bodyView, b);
		} else {
			bodyView.setVisibility(View.GONE);
		}

		TweetGame tweetGame = item.getTweetGame();
		adventureText.setVisibility(View.GONE);
		if (tweetGame != null) {
			bodyView.setVisibility(View.GONE);
			gameIcon.setVisibility(View.VISIBLE);
			int id = ChatMsgUtil.getGameDrawableId("" + tweetGame.getType(), "" + tweetGame.getArg1());
			if (id != -1) {
				gameIcon.setImageResource(id);
			}
		} else {
			gameIcon.setVisibility(View.GONE);
		}

		// 冒险游戏的动态特殊处理
		if (item.maoXianGame != null && item.maoXianGame.getGameType() == 4) {
			// Turntable icon and adventureText, coloured by the same rules as in bind.
			bodyView.setVisibility(View.GONE);
			gameIcon.setVisibility(View.VISIBLE);
			gameIcon.setImageResource(com.elvavan.duimianduixiang.R.drawable.chat_game_turntable);
			if (!StringUtils.isEmpty(item.getBody())) {
				adventureText.setVisibility(View.VISIBLE);
				String b = item.getBody();
				String hexString = "#303030";
				if (nightMode) {
					hexString = "#b6b5b5";
					int start = b.indexOf("color=\'");
					int s2 = b.indexOf("\' color2='");
					if ((start + 7) < s2) {
						hexString = b.substring(start + 7, s2);
					} else {
						start = b.indexOf("color=\"");
						int s1 = b.indexOf("\">");
						if ((start + 7) < s1) {
							hexString = b.substring(start + 7, s1);
						}
					}
					if (!StringUtils.isEmpty(hexString)) {
						if (hexString.contains("b6b5b5") && !hexString.startsWith("#")) {
							hexString = "#" + hexString;
						}
						if (hexString.equals("white")) {
							hexString = "#b6b5b5";
						}
						try {
							adventureText.setTextColor(Color.parseColor(hexString));
						} catch (Exception e) {
							adventureText.setTextColor(context.getResources().getColor(resolveColorRes(hexString)));
						}
					} else {
						adventureText.setTextColor(Color.parseColor("#b6b5b5"));
					}
				} else {
					if (b.contains("color2='") || b.contains("color2=\"")) {
						int start = b.indexOf("color2='");
						int end = b.indexOf("'>");
						if ((start + 8) < end) {
							hexString = b.substring(start + 8, end);
						} else {
							start = b.indexOf("color2=\"");
							end = b.indexOf("\">");
							if ((start + 8) < end) {
								hexString = b.substring(start + 8, end);
							}
						}
					} else {
						int start = b.indexOf("color=\'");
						int end = b.indexOf("'>");
						if ((start + 7) < end) {
							hexString = b.substring(start + 7, end);
						} else {
							start = b.indexOf("color=\"");
							end = b.indexOf("\">");
							if ((start + 7) < end) {
								hexString = b.substring(start + 7, end);
							}
						}
					}
					if (!StringUtils.isEmpty(hexString)) {
						if (hexString.contains("303030") && !hexString.startsWith("#")) {
							hexString = "#" + hexString;
						}
						if (hexString.equals("white")) {
							hexString = "#303030";
						}
						try {
							adventureText.setTextColor(Color.parseColor(hexString));
						} catch (Exception e) {
							adventureText.setTextColor(context.getResources().getColor(resolveColorRes(hexString)));
						}
					} else {
						adventureText.setTextColor(Color.parseColor("#303030"));
					}
				}
				adventureText.setText("");
				setHtmlText(adventureText, b);
			} else {
				adventureText.setVisibility(View.GONE);
			}
		}

		// flowerCount is hidden here rather than in the earlier reset; the voice branch shows it
		// again.
		flowerCount.setVisibility(View.GONE);
		hotIcon.setVisibility(View.GONE);
		if (item.getHot() == 1) {
			hotIcon.setVisibility(View.VISIBLE);
		}

		if (!TextUtils.isEmpty(item.getAudioUrl()) && !TextUtils.isEmpty(item.getAudioLen())) {
			newTopIcon.setBackgroundResource(com.elvavan.duimianduixiang.R.drawable.plaza_icon_mic);
			newTopIcon.setVisibility(View.VISIBLE);
			bodyView.setVisibility(View.GONE);
			int aLen = NumberParser.parseIntOrDefault(item.getAudioLen(), 0);
			audioLength.setText(TimeFormatUtils.formatVoiceDuration(aLen));
			audioLayout.setVisibility(View.VISIBLE);
			App.setBubbleBackground(audioLayout, item.bubble);
			audioLayout.setTag(item);
			// position is stored only on this path, so rows without a clip keep the position from
			// an earlier bind.
			this.position = position;
			// reset the anim
			loadingAnimation.stop();
			voiceButton.setVisibility(View.VISIBLE);
			loadingView.setBackgroundResource(com.elvavan.duimianduixiang.R.anim.audio_load_animotion);
			loadingView.setVisibility(View.GONE);
			loadingAnimation = (AnimationDrawable) loadingView.getBackground();

			// flower
			flowerLayout.setTag(item);
			flowerLayout.setVisibility(View.VISIBLE);
			flowerCount.setVisibility(View.VISIBLE);
			flowerCount.setText("");
			if (item.getFlowers() == null) {
				flowerCount.setText("0");
			} else {
				flowerCount.setText(item.getFlowers());
			}

			setVoiceIcon(com.elvavan.duimianduixiang.R.drawable.plaza_icon_sonic_3);
			// The row takes over as playingItem only when both static fields are set and the audio
			// urls match. Otherwise the voice views keep the idle state set just above: animation
			// stopped, button visible, sonic_3 icon.
			if (PlazaFragment.playingItem != null && PlazaFragment.currentTweet != null
					&& PlazaFragment.currentTweet.getAudioUrl().equals(tweet.getAudioUrl())) {
				PlazaFragment.playingItem = this;
				if (PlazaFragment.isAudioPlaying()) {
					if (showLoading) {
						loadingView.setVisibility(View.VISIBLE);
					}
					audioLength.setText(PlazaFragment.currentAudioName);
					updatePlayingUi();
				} else if (PlazaFragment.isAudioLoaded()) {
					startPlaying();
				} else if (PlazaFragment.isAudioPaused()) {
					audioLength.setText(PlazaFragment.currentAudioName);
					showPlayingIcon();
				} else {
					stopPlaying();
				}
			}

			// PlayClickListener, TagClickListener, SweetItemViewClickListener and
			// SweetItemActionClickListener replace bind's SweetItemSelectClickListener,
			// SweetItemTagClickListener, SweetItemViewClickListener2 and
			// SweetItemActionClickListener2.
			audioLayout.setOnClickListener(new PlayClickListener(this, item));
			if (item.getUsername().equals(App.Session.getUsername())) {
				flowerLayout.setOnClickListener(new TagClickListener(this));
			} else {
				flowerLayout.setOnClickListener(new SweetItemViewClickListener(this));
			}
			heartLayout.setOnClickListener(new SweetItemActionClickListener(this));
			heartLayout.setVisibility(View.VISIBLE);
			heartIcon.setVisibility(View.VISIBLE);
			audioPlayCount.setVisibility(View.VISIBLE);
			heartCount.setText(item.getHeartCount());
			String playCountText = String.format(App.appContext.getString(com.elvavan.duimianduixiang.R.string.string_plaza_audio_play_count), item.getPlayCount());
			audioPlayCount.setText(playCountText);
		} else {
			// Same long-click choice as in bind.
			audioLayout.setVisibility(View.GONE);
			flowerLayout.setVisibility(View.GONE);
			audioPlayCount.setVisibility(View.GONE);
			heartLayout.setVisibility(View.GONE);
			if (item.getIdCard() == 4 || item.getIdCard() == 5) {
				if ((App.Session.getMyOrganization() != null)
						&& (App.Session.getMyOrganization().equals(PlazaFragment.selectedOrgId))) {
					if (LooveeService.instance.chatRoom == null) {
						attachSecondaryLongClick(bodyView);
					} else if (LooveeService.instance.chatRoom.getRole() == 1
							|| LooveeService.instance.chatRoom.getRole() == 2) {
						attachPrimaryLongClick(bodyView);
					} else {
						attachSecondaryLongClick(bodyView);
					}
				} else {
					attachSecondaryLongClick(bodyView);
				}
			} else {
				attachSecondaryLongClick(bodyView);
			}
		}
		if (item != null && !TextUtils.isEmpty(item.getSaddle())) {
			carLogo.setVisibility(View.VISIBLE);
			UiHelper.setCarLogoByName(carLogo, item.getSaddle());
		} else {
			carLogo.setVisibility(View.GONE);
		}
	}

	// renders the html and replaces its links with in-app link spans, keeping image spans
	private void setHtmlText(TextView view, String html) {
		// The movement method is set before the text is read back, because it makes the TextView
		// hold a Spannable; the instanceof test then normally passes, and links can take taps.
		// clearSpans removes every span, including any font colour, so the colour comes only from
		// bind's setTextColor. Only the links, rebuilt as SweetItemLinkSpan with each URLSpan's
		// url and range, and the image spans are put back.
		view.setText(Html.fromHtml(html, imageGetter, null));
		view.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = view.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) view.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			ImageSpan[] images = sp.getSpans(0, end, ImageSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();
			for (URLSpan url : urls) {
				style.setSpan(new SweetItemLinkSpan(this, url.getURL()), sp.getSpanStart(url),
						sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			for (ImageSpan image : images) {
				style.setSpan(image, sp.getSpanStart(image), sp.getSpanEnd(image),
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			view.setText(style);
		}
	}

	// maps a colour name to a colour resource, depending on night mode
	private int resolveColorRes(String colorName) {
		// Used when Color.parseColor rejects a value. Names match ignoring case: red, orange,
		// green, blue, violte or purple, gray and white each have a resource, and gray and white
		// differ between night and day. Any other value, such as "ff0000", gets white at night and
		// user_center_nick_color by day.
		int res = com.elvavan.duimianduixiang.R.color.tweet_red;
		if (nightMode) {
			if (!StringUtils.isEmpty(colorName)) {
				if (colorName.equalsIgnoreCase("red")) {
					return res;
				}
				if (colorName.equalsIgnoreCase("orange")) {
					return com.elvavan.duimianduixiang.R.color.tweet_orange;
				}
				if (colorName.equalsIgnoreCase("green")) {
					return com.elvavan.duimianduixiang.R.color.tweet_green;
				}
				if (colorName.equalsIgnoreCase("blue")) {
					return com.elvavan.duimianduixiang.R.color.tweet_blue;
				}
				if (colorName.equalsIgnoreCase("violte") || colorName.equalsIgnoreCase("purple")) {
					return com.elvavan.duimianduixiang.R.color.tweet_violte;
				}
				if (colorName.equalsIgnoreCase("gray")) {
					return com.elvavan.duimianduixiang.R.color.plaza_nick_night_color;
				}
				if (colorName.equalsIgnoreCase("white")) {
					return android.R.color.white;
				}
			}
			res = android.R.color.white;
		} else {
			if (!StringUtils.isEmpty(colorName)) {
				if (colorName.equalsIgnoreCase("red")) {
					return res;
				}
				if (colorName.equalsIgnoreCase("orange")) {
					return com.elvavan.duimianduixiang.R.color.tweet_orange;
				}
				if (colorName.equalsIgnoreCase("green")) {
					return com.elvavan.duimianduixiang.R.color.tweet_green;
				}
				if (colorName.equalsIgnoreCase("blue")) {
					return com.elvavan.duimianduixiang.R.color.tweet_blue;
				}
				if (colorName.equalsIgnoreCase("violte") || colorName.equalsIgnoreCase("purple")) {
					return com.elvavan.duimianduixiang.R.color.tweet_violte;
				}
				if (colorName.equalsIgnoreCase("gray")) {
					return com.elvavan.duimianduixiang.R.color.tweet_default;
				}
				if (colorName.equalsIgnoreCase("white")) {
					return com.elvavan.duimianduixiang.R.color.user_center_nick_color;
				}
			}
			res = com.elvavan.duimianduixiang.R.color.user_center_nick_color;
		}
		return res;
	}

	synchronized void requestRefresh(String text) {
		// Asks the handler to refresh this row by sending what 304 with arg1 set to 1; this method
		// and sendRefreshMessage both lock on this row.
		sendRefreshMessage(true);
	}

	void setVoiceIcon(int resId) {
		// The voice state is shown as the button's background, not its image.
		voiceButton.setBackgroundResource(resId);
	}

	/** The voice clip of the bound tweet (url and length in seconds as text). */
	public static class AudioInfo {
		private final String url;
		private final String duration;

		public AudioInfo(String url, String duration) {
			this.url = url;
			this.duration = duration;
		}

		public String getUrl() {
			return url;
		}

		public String getDuration() {
			return duration;
		}
	}

	/** The bound tweet's voice clip; null for rows without one. */
	public AudioInfo audio;
	/** The bound tweet's type as a number (0 when it is not numeric). */
	public int type;

	/**
	 * Keeps audio and type in step with item. type comes from the numeric type text, so "3" gives
	 * 3 and "abc" gives 0. audio is set only when the url is non-empty, and its duration may still
	 * be empty.
	 */
	private void bindAudioInfo(Tweet item) {
		if (item == null) {
			audio = null;
			type = 0;
			return;
		}
		type = NumberParser.parseIntOrDefault(item.getType(), 0);
		audio = TextUtils.isEmpty(item.getAudioUrl()) ? null
				: new AudioInfo(item.getAudioUrl(), item.getAudioLen());
	}

	// Player events for the row that is playing (PlazaFragment.playingItem).

	/** Playback ended or failed: back to the idle voice button and the clip length. */
	public void onStopped() {
		stopPlaying();
	}

	/** Playback paused: the loading animation stops, the shown time stays. */
	public void onPaused() {
		// stopLoading also puts back the idle sonic icon and shows the voice button again.
		stopLoading();
	}

	/** Playback started: the loading animation gives way to the playing icon. */
	public void onStarted() {
		stopLoading();
		showPlayingIcon();
	}

	/** A player message arrived: refresh the playing animation. */
	public void onMessageReceived() {
		updatePlayingUi();
	}

	/** Same as {@link #updatePlayingUi()}. */
	public void updatePlayState() {
		updatePlayingUi();
	}

	/** Same as {@link #updateAudioText(String)}. */
	public void setDurationText(String text) {
		updateAudioText(text);
	}

	/** The row stops showing playback (same as {@link #onStopped()}). */
	public void dismiss() {
		stopPlaying();
	}

	/**
	 * context must be an Activity because of the cast. The animation task is posted to that
	 * Activity's UI thread, so this can be called from another thread.
	 */
	public void updatePlayingUi() {
		((Activity) context).runOnUiThread(new SweetItemAudioAnimationTask(this));
	}

	public void updateAudioText(String text) {
		// Posts the text only while this row's tweet id equals PlazaFragment.currentTweet's id.
		// currentTweet is read without a check, so it must be set.
		if (tweet.getId() == PlazaFragment.currentTweet.getId()) {
			((Activity) context).runOnUiThread(new SweetItemSetTextTask(this, text));
		}
	}

	public void startPlaying() {
		// Unlike updatePlayingUi, the methods from here on change views directly, so they must be
		// called on the UI thread. Only a row whose tweet id matches currentTweet starts its
		// loading animation and hides the voice button.
		if (tweet.getId() == PlazaFragment.currentTweet.getId()) {
			loadingView.setVisibility(View.VISIBLE);
			loadingAnimation.start();
			voiceButton.setVisibility(View.GONE);
		}
	}

	public void stopPlaying() {
		// Back to idle: stop the animation, show the button, install a fresh animation drawable as
		// at bind time, and put the formatted clip length back, which is 0 when audioLen does not
		// parse. Then reset the icon.
		if (tweet.getId() == PlazaFragment.currentTweet.getId()) {
			loadingAnimation.stop();
			voiceButton.setVisibility(View.VISIBLE);
			loadingView.setBackgroundResource(com.elvavan.duimianduixiang.R.anim.audio_load_animotion);
			loadingView.setVisibility(View.GONE);
			loadingAnimation = (AnimationDrawable) loadingView.getBackground();
			audioLength.setText(TimeFormatUtils.formatVoiceDuration(NumberParser.parseIntOrDefault(tweet.getAudioLen(), 0)));
			setVoiceIcon(com.elvavan.duimianduixiang.R.drawable.plaza_icon_sonic_3);
		}
	}

	public void stopLoading() {
		// Like stopPlaying but leaves audioLength's text alone, so a name set from
		// PlazaFragment.currentAudioName stays shown.
		if (tweet.getId() == PlazaFragment.currentTweet.getId()) {
			loadingAnimation.stop();
			voiceButton.setVisibility(View.VISIBLE);
			loadingView.setBackgroundResource(com.elvavan.duimianduixiang.R.anim.audio_load_animotion);
			loadingView.setVisibility(View.GONE);
			loadingAnimation = (AnimationDrawable) loadingView.getBackground();
			setVoiceIcon(com.elvavan.duimianduixiang.R.drawable.plaza_icon_sonic_3);
		}
	}

	public void showPlayingIcon() {
		// Switches the button to the playing image and leaves the loading views as they are.
		if (tweet.getId() == PlazaFragment.currentTweet.getId()) {
			setVoiceIcon(com.elvavan.duimianduixiang.R.drawable.plaza_icon_playing);
		}
	}

	private synchronized void sendRefreshMessage(boolean refresh) {
		// Only a true argument sends anything, so inside this check arg1 is always 1. The message
		// carries this row as obj.
		if (refresh) {
			Message message = new Message();
			message.what = 304;
			message.obj = this;
			if (refresh) {
				message.arg1 = 1;
			} else {
				message.arg1 = 0;
			}
			handler.dispatchMessage(message);
		}
	}

	/**
	 * The hash is the bound tweet's id cut to an int, or the identity hash before any bind, so it
	 * changes whenever the row is rebound.
	 */
	@Override
	public int hashCode() {
		return tweet != null ? (int) tweet.getId() : super.hashCode();
	}

	/**
	 * this == o is checked first, so equals is true only for the same instance, and the remaining
	 * tests then always hold.
	 */
	@Override
	public boolean equals(Object o) {
		return this == o && o != null && getClass() == o.getClass() && hashCode() == o.hashCode();
	}

	private void attachPrimaryLongClick(View view) {
		// Replaces any long-click listener already on the view.
		view.setOnLongClickListener(primaryLongClick);
	}

	private void attachSecondaryLongClick(View view) {
		view.setOnLongClickListener(secondaryLongClick);
	}

	/**
	 * Broadcasts ORG_TWEET_ACTION for the bound tweet with msgid, orgid from
	 * PlazaFragment.selectedOrgId, and the author's username as receiver. It needs a bound tweet.
	 */
	final void sendOrgTweetBroadcast() {
		Intent intent = new Intent(ActionConstants.ORG_TWEET_ACTION);
		intent.putExtra("msgid", "" + tweet.getId());
		intent.putExtra("orgid", PlazaFragment.selectedOrgId);
		intent.putExtra("receiver", tweet.getUsername());
		App.appContext.sendBroadcast(intent);
	}

	/**
	 * Adds one to the model's play count and redraws the label. "41" becomes "42", and text that
	 * does not parse counts as 0, so it becomes "1".
	 */
	public void increasePlayCount() {
		String format = App.appContext.getString(com.elvavan.duimianduixiang.R.string.string_plaza_audio_play_count);
		int count = NumberParser.parseIntOrDefault(tweet.getPlayCount(), 0);
		tweet.setPlayCount("" + (count + 1));
		String playCountText = String.format(format, tweet.getPlayCount());
		audioPlayCount.setText(playCountText);
	}

	/**
	 * Builds a dialog showing the skill's description and price. Currency type "jindou" shows
	 * string_yuanbao, and any other type shows the gold string. skillDialog is replaced on each
	 * call. The cancel listener gets this row, and the confirm listener gets this row, the skill,
	 * the context and the tweet.
	 */
	void showUseSkillDialog(Context context, SkillInfo skill, Tweet item) {
		skillDialog = new AlertDialog.Builder(context).create();
		View dialogView = App.layoutInflater.inflate(com.elvavan.duimianduixiang.R.layout.use_skill_dialog_view, null);
		TextView descView = (TextView) dialogView.findViewById(com.elvavan.duimianduixiang.R.id.tv_desc);
		TextView priceView = (TextView) dialogView.findViewById(com.elvavan.duimianduixiang.R.id.tv_price);
		AutoBgButton cancelButton = (AutoBgButton) dialogView.findViewById(com.elvavan.duimianduixiang.R.id.btn_cancel);
		AutoBgButton okButton = (AutoBgButton) dialogView.findViewById(com.elvavan.duimianduixiang.R.id.btn_ok);
		descView.setText(skill.getDescription());
		String currency = "jindou".equals(skill.getCurrencyType())
				? context.getResources().getString(com.elvavan.duimianduixiang.R.string.string_yuanbao)
				: context.getResources().getString(com.elvavan.duimianduixiang.R.string.gold);
		priceView.setText(String.format(context.getString(com.elvavan.duimianduixiang.R.string.string_price),
				Integer.valueOf(skill.getPrice()), currency));
		cancelButton.setOnClickListener(new SweetItemDismissDialogClickListener(this));
		okButton.setOnClickListener(new SweetItemUseSkillClickListener(this, skill, context, item));
		skillDialog.show();
		// Must come after show(): AlertDialog builds its window content on first show, and setting
		// the view afterwards replaces the default alert layout with the custom one.
		skillDialog.getWindow().setContentView(dialogView);
	}
}
