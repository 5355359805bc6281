package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.PlaybackListener;
import com.elvavan.cnmeach.newpack.callback.SignalListener;
import com.elvavan.cnmeach.newpack.view.HomeScorllView;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.share.ShareParams;
import com.elvavan.cnmeach.share.ShareUtils;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import java.util.ArrayList;

/**
 * Profile screen for the user held in `user`. It shows their medals, marriage state, protectors
 * and share entry, and receives playback and scroll-index callbacks.
 */
public class NewFriendInfo extends TitleBarActivity implements
		PlaybackListener, IndexSelectListener {

	private String timeFormat;
	private TextView countText;
	private LinearLayout medalsLayout, medalsLayout1, medalsLayout2, medalsLayout4;
    private NetworkedCacheableImageView childAvatarOne, childAvatarTwo,
            childAvatarThree, bigAvatarView;
    private LinearLayout hasMarryLayout;

	private RelativeLayout evaluation2Layout;
	private NetworkedCacheableImageView honorIcon1, honorIcon2, honorIcon3,
			honorIcon4, honorIcon5, honorIcon6, honorIcon7,
			groupIcon, honorIcon8;

	NetworkedCacheableImageView thumbPhoto9;
	ImageView protectLevelImage1, protectLevelImage2, protectLevelImage3,
			protectLevelImage4;
	private LinearLayout protectorLayout;
	private LinearLayout noProtectLayout;
	private TextView noProtectText;

    private HomeScorllView homeScrollView;
	private View menuView, pathMenuLayout;
	private Animation slideInAnimation, slideOutAnimation;

    public static NewFriendInfo instance = null;

	private LinearLayout evaluationLayout, honorContainer;

	private boolean noProtector;
	public net.dalrira.UserInfo2 user;
	int playState;
	private String voiceUrl;
	boolean stopped;
	boolean finished;
	View footerView;
	boolean receiversRegistered;
	boolean giftIconLoaded;
	boolean honorsLoaded;

	boolean shareStarted;

	private ImageView effectView,marryAnimView;

	private net.dalrira.ArticleInfo articleInfo;
	private NetworkedCacheableImageView marryAvatar;
	private TextView marryLevelText;


	private FrameLayout flameCover,hallOfFameFrame,flameDating,flameCall,flameGift,flamePraise,groupFrame;
	private boolean hallOfFameFlag,noOneGroupFlag,fadeBgFlagN;
	private FrameLayout actionFrame1,actionFrame2,actionFrame3,actionFrame4;
	private LinearLayout shouhuBaseLayout;
	private LinearLayout actionLayout;
	private TextView actionText4;
	private NetworkedCacheableImageView backgroundPhoto;
	private NetworkedCacheableImageView avatarPhoto;
	private ImageView sendIconBg;
	private ArrayList cachedList;

	NetworkedCacheableImageView protectIcon1,protectIcon2,protectIcon3,protectIcon4;
	TextView protectDayText1,protectDayText2,protectDayText3,protectDayText4;
	private LinearLayout apprenticeLayout;
	private boolean experienceLoaded;
	private boolean profileLoaded;

	private final int reloadPending;
	private final int requestCode;


    /**
     * 显示勋章图标
     */
    private void showMedals(net.dalrira.UserInfo2 user2){
        // A null user returns before any view is touched. An empty medal list still makes both
        // layouts visible, with all four slots INVISIBLE.
        String firstIcon = null, secondIcon = null, thirdIcon = null, fourthIcon = null;
        if(user2 == null) return;
        apprenticeLayout.setVisibility(View.VISIBLE);
        medalsLayout.setVisibility(View.VISIBLE);
        ArrayList<net.dalrira.MedalItem> medallist = user2.getMedals();
        // Only indices 0 to 7 are read, and the loop stops at 7. Slots one to three take indices
        // 0, 1 and 2. The fourth slot ends up with the last icon found at index 3, 5, 6 or 7.
        // Index 4 fills no slot.
        for (int i = 0; i < medallist.size(); i++) {
            if (i == 0) {
                firstIcon = medallist.get(i).getIcon();
            }else if (i == 1) {
                secondIcon = medallist.get(i).getIcon();
            } else if (i == 2) {
                thirdIcon = medallist.get(i).getIcon();
            } else if (i == 3) {
                fourthIcon = medallist.get(i).getIcon();
            } else if (i == 4) {
                medallist.get(i).getIcon();
            } else if (i == 5) {
                fourthIcon = medallist.get(i).getIcon();
            } else if (i == 6) {
                fourthIcon = medallist.get(i).getIcon();
            } else if (i == 7) {
                fourthIcon =  medallist.get(i).getIcon();
                break;
            }
        }
        // INVISIBLE rather than GONE keeps each slot's space, so the other slots keep their
        // positions when one has no icon.
        if (firstIcon != null) {
            medalsLayout1.setVisibility(View.VISIBLE);
            loadAvatar(firstIcon,childAvatarOne);
        }else {
            medalsLayout1.setVisibility(View.INVISIBLE);
        }
        if (secondIcon != null) {
            medalsLayout2.setVisibility(View.VISIBLE);
            loadAvatar(secondIcon,childAvatarTwo);
        }else {
            medalsLayout2.setVisibility(View.INVISIBLE);
        }
        if (thirdIcon != null) {
            // The third slot toggles honorContainer instead of a medal layout, so everything
            // inside that container shows or hides with it.
            honorContainer.setVisibility(View.VISIBLE);
            loadAvatar(thirdIcon,childAvatarThree);
        }else {
            honorContainer.setVisibility(View.INVISIBLE);
        }
        if (fourthIcon != null) {
            medalsLayout4.setVisibility(View.VISIBLE);
            loadAvatar(fourthIcon,bigAvatarView);
        }else {
            medalsLayout4.setVisibility(View.INVISIBLE);
        }
        // Reached only when user2 is non-null.
        hookSpare();
    }

    /**
     * An empty url returns without touching the view, so the view keeps whatever image it already
     * had.
     */
    private void loadAvatar(String url,NetworkedCacheableImageView img_child) {
        if (TextUtils.isEmpty(url)) return;
        String uri = App.toImageUrl(url);
        // 每个图片控件只加载一次同一地址
        if (hasLoaded(uri + img_child.hashCode())) return;

        // The key is marked before the load starts, so a load that fails is not retried through
        // this method.
        markLoaded(uri + img_child.hashCode());
        img_child.loadImage(uri, 0.0f, false, App.plainImageOptions);
    }
	private void hideHonorViews() {
		findViewById(R.id.honor_shitu_fl).setVisibility(View.GONE);
		hallOfFameFrame.setVisibility(View.GONE);
		flameGift.setVisibility(View.GONE);
		flamePraise.setVisibility(View.GONE);
		flameDating.setVisibility(View.GONE);
		flameCall.setVisibility(View.GONE);
		groupFrame.setVisibility(View.GONE);
	}
	private void bindHonorInfo(net.dalrira.UserInfo2 user) {
	}

    private void bindGroupInfo(net.dalrira.UserInfo2 user) {
    }

	private View.OnClickListener marryClickListener;
	private SignalListener joinWeddingListener;
    private View.OnClickListener protectorClickListener;
    private View.OnClickListener noProtectorClickListener;


    /**
     * The checks run in a fixed order, and the first match wins. First, the viewed user is the
     * session's master. Next, the session has a pending request. Then, the session already has a
     * master. Only when none applies does the input screen open for this jid.
     */
    final void onApprenticeClicked() {
		EventTracker.onEvent(this,"APPRENTICE", null, null);
		if (user.getJid().equals(App.Session.getMarryInfo().getMasterJid())) {
			 showMasterRequestFailed();
		} else if (App.Session.getApprenticeInfo().hasPendingRequest()) {
			showMasterOwnRequestFailed();
		} else if (App.Session.getApprenticeInfo().hasMaster()) {
			 showExistingMasterDialog();
		} else {
			Intent localIntent = new Intent(NewFriendInfo.this,
					InputActivity.class);
			localIntent.putExtra("editType", 114);

			localIntent.putExtra("jid", user.getJid());
			startMyActivity(localIntent);
		}
	}

	/**
	 * Each case stores toggleHonorView's result back into that frame's own flag, so the next click
	 * flips it again.
	 */
	private void onHonorFrameClick(int itemId) {
		switch (itemId) {
        case R.id.honor_shitu_fl:
                fadeBgFlagN = toggleHonorView(
                        flameCover, fadeBgFlagN, "10");
	        break;
	    case R.id.honor_halloffame_fl:
	            hallOfFameFlag = toggleHonorView(hallOfFameFrame,
                        hallOfFameFlag, "11");
	        break;
	    case R.id.no_one_group_fl:
	            noOneGroupFlag = toggleHonorView(groupFrame, noOneGroupFlag, "21");
	        break;
		}
	}
	
	final void shareProfile() {
		// 分享
		ArrayList shareChannels = ShareUtils.getShareChannels(this);
		ShareParams shareParams = new ShareParams();
		shareParams.shareType = 9;
		shareParams.showCopyLink = false;
		shareParams.showMore = false;
		shareParams.link = getShareUrl(user.getJid());
		shareParams.title = user.getNick();
		
		//默认屏蔽女生
		if("female".equals(user.getSex())){
			shareParams.allowPublicShare = false;
		}
		super.showShareDialog(shareChannels, shareParams, false,
				false, "50402", App.weiboShareImage);
	}
	
	/**
	 * The first call always runs, because shareStarted is still false. Later calls run only when
	 * both nick and sex are non-empty. The loading dialog cannot be cancelled while the screenshot
	 * work is pending.
	 */
	final void prepareShare() {
		String nickname = user.getNick();
		String gender = user.getSex();
		if ((!TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(gender))
				|| !shareStarted) {
			shareStarted = true;
			setLoadingCancelable(false);
			showLoadingDialog();
			initLater();
		}
	}

	private void initLater() {
		// Posting defers the runnable until the current message finishes. This lets the loading
		// dialog appear first. Handler() binds to the calling thread's looper, so this must be
		// called on a looper thread.
		new Handler().post(new ScreenshotRunnable(this));
	}

	/**
	 * The order matters. Each view must be found before the step that uses it: thumbPhoto9 before
	 * registerImageView, and homeScrollView before initScrollView. collectHonorViews stores
	 * whatever the frame fields hold at that moment. resetPhotos dereferences the protector icon
	 * and level fields, so those must already be assigned.
	 */
	private void initViews() {
		thumbPhoto9 = (NetworkedCacheableImageView)findViewById(R.id.icon_background);
		thumbPhoto9.setBackgroundResource(R.drawable.baishi_bg_press);

		marryAnimView = (ImageView)findViewById(R.id.marry_anim);
		marryAvatar = (NetworkedCacheableImageView)findViewById(R.id.marry_avatar);
		hasMarryLayout = (LinearLayout)findViewById(R.id.has_marry_layout);
		marryLevelText = (TextView)findViewById(R.id.marry_level);

		homeScrollView = (HomeScorllView)findViewById(R.id.scrollView);


		initScrollView();
		onResumeHook2();


		initMenuAnimations();

		registerImageView(thumbPhoto9, this);
		collectHonorViews();
		
		initTitleViews();
		bindClickListener();
		adjustGalleryLayout();
		adjustSingleLayout();

		adjustBottomLayouts();
		resizeHonorFrames();


		layoutPhotos();
		layoutAvatarGrid();
		initGiftViews();
		resetPhotos();
		bindClickListeners();
		bindMoreViews();
	}

	/**
	 * The list is rebuilt on every call. It holds the action frames first, then the honor frames,
	 * then the dynamic frame looked up by id.
	 */
	private void collectHonorViews() {
		cachedList = new ArrayList();
		cachedList.add(actionFrame1);
		cachedList.add(actionFrame2);
		cachedList.add(actionFrame3);
		cachedList.add(actionFrame4);
		cachedList.add(flameDating);
		cachedList.add(flameGift);
		cachedList.add(flamePraise);
		cachedList.add(flameCall);
		cachedList.add(hallOfFameFrame);
		cachedList.add(flameCover);
		cachedList.add(groupFrame);
		cachedList.add(findViewById(R.id.honor_dongtai_fl));
	}

	private void initMenuAnimations() {
		menuView = findViewById(R.id.menu);
		pathMenuLayout = findViewById(R.id.path_menu_layout);

		slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.path_l2r);
		slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.path_r2l);

		// Only the slide-in animation gets an end listener. Slide-out finishes without a callback.
		slideInAnimation.setAnimationListener(new AnimationEndListener3(this));
	}

    private void initScrollView() {
        homeScrollView.setScrollListener(this);
    }

	private void refreshAll() {
		bindPicCount(user);
		bindReserved(user);
        bindGiftsNum(user);
		bindClickListeners2();
		loadPortrait(user);
        playBeamAnimation(this,user);

		loadAvatar(user);
		playGiftAnimation(user);
		refreshCounters();
	}

	private void updateMarryStatus(net.dalrira.UserInfo2 mUser) {
		// Both views are hidden first, so any state not handled below leaves them hidden.
		hideView(marryAnimView);
		hideView(hasMarryLayout);
		if (mUser != null) {
			setViewClickListener(marryAnimView, marryClickListener);
			setViewClickListener(hasMarryLayout, marryClickListener);
			String color = mUser.getMarryInfo().getLevelColor();
			// An empty level color falls back to white, and "#" is prepended below. For example,
			// "ff8800" becomes "#ff8800".
			if(TextUtils.isEmpty(color))color = "ffffff";
			switch (mUser.getMarryInfo().getState()) {
			case 0:
			case 1:
			case 2:
			case 3:
				// In states 0 to 3 the propose icon appears only when the viewed user's sex
				// differs from the session user's.
				if(mUser.getSex().equals(App.Session.getSex())){
					hideView(marryAnimView);
				}else{
					showProposeIcon(mUser,false);
				}
				break;
			case 4:
			case 6:
				showProposeIcon(mUser,true);
				break;
			case 5:
				showView(hasMarryLayout);
				setViewText(marryLevelText,mUser.getMarryInfo().getLevelName());
				// parseColor throws on a malformed value. The exception is caught, so the text
				// keeps its previous color.
				try {
					marryLevelText.setTextColor(Color.parseColor("#"+color));
				} catch (Exception e) {
					e.printStackTrace();
				}
				marryAvatar.loadImage(App.toImageUrl(mUser.getMarryInfo().getCoupleAvatar()),false,0.0f,"NewFriendInfo");
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Branches first on the viewed user's marriage state. Within states 0, 1 and 3, it then
	 * branches on the session user's own state.
	 */
	private void onMarryButtonClick(net.dalrira.UserInfo2 mUser) {
		if(mUser != null){
			switch (mUser.getMarryInfo().getState()) {

			case 5:
				// The two home screens read different extra keys, "marryId" and "getMarryId". A
				// target must receive the key it expects.
				if (mUser.getMarryInfo().getPartnerJid().equals(App.Session.getJid())) {
					Intent intent = new Intent(NewFriendInfo.this,CheckMyMarryHomeActivity.class);
					intent.putExtra("marryId", user.getMarryInfo().getMarryId());
					startMyActivity(intent);
				} else {
					Intent intent = new Intent(NewFriendInfo.this,CheckOtherMarryHomeActivity.class);
					intent.putExtra("getMarryId", user.getMarryInfo().getMarryId());
					startMyActivity(intent);
				}
				break;
			case 0:
			case 1:
			case 3:
				// A blank partner jid means the session user is not paired, so a new proposal
				// opens directly.
				if(StringUtils.isBlank(App.Session.getMarryInfo().getPartnerJid())){
					openProposeFromSelf();
				}else{//已求婚
					switch (App.Session.getMarryInfo().getState()) {
					case 0:
					case 3:
						openProposeFromSelf();
						break;
					case 1:
						if(App.Session.getMarryInfo().getProposerJid().equals(mUser.getJid())){
							ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_side_has_propose_for_me));
						}else{
							if(App.Session.getMarryInfo().getPartnerJid().equals(mUser.getJid())){
								showProposeWaitDialog();
							}else{
								showHasProposeDialog();
							}
						}
						break;
					case 2:
						if(App.Session.getMarryInfo().getProposerJid().equals(App.Session.getJid())){
							showHasProposeDialog();
						}else{
							ToastUtil.getInstance().showCustomCenterToast(getString(R.string.string_has_allow_marry));
						}
						break;
					case 4:
					case 6:
						showHasProposeDialog();
						break;
					case 5:
						showMeMarryDialog();
						break;
					default:
						break;
					}

				}
				break;
			case 2:
				// The viewed user is the one who proposed to the session user.
				if(mUser.getJid().equals(App.Session.getMarryInfo().getProposerJid())){
					ToastUtil.getInstance().showCenterToast(getString(R.string.string_me_agree_marry_to_other_side));
				}else{
					if(App.Session.getMarryInfo()==null || !mUser.getJid().equals(App.Session.getMarryInfo().getPartnerJid())){
						showMarryFailDialog();
					}else openProposeActivity();
				}
				break;
			case 4:
			case 6:
				// Only the partner opens the marry screen. Anyone else requests a broadcast for
				// that marriage id.
				if(mUser.getMarryInfo().getPartnerJid().equals(App.Session.getJid())){
					openMarryActivity();
				}else{
					requestMarryBroadcast(user.getMarryInfo().getMarryId());
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * "jid" is always the proposer. "marJid" is the other party: the partner when the viewed user
	 * proposed, otherwise the viewed user.
	 */
	private void openProposeActivity() {
		Intent newIntent = new Intent(NewFriendInfo.this,ProposeActivity.class);
		newIntent.putExtra("jid", user.getMarryInfo().getProposerJid());
		if(user.getJid().equals(user.getMarryInfo().getProposerJid())){
			newIntent.putExtra("marJid", user.getMarryInfo().getPartnerJid());
		}else{
			newIntent.putExtra("marJid", user.getJid());
		}
		startMyActivity(newIntent);
	}

	/**
	 * "jid" is always the proposer. "other" is whichever party did not propose.
	 */
	private void openMarryActivity() {
		Intent newIntent = new Intent(NewFriendInfo.this,MarryActivity.class);
		if(user.getJid().equals(user.getMarryInfo().getProposerJid())){
			newIntent.putExtra("jid", user.getMarryInfo().getProposerJid());
			newIntent.putExtra("other", user.getMarryInfo().getPartnerJid());
		}else{
			newIntent.putExtra("jid", user.getMarryInfo().getProposerJid());
			newIntent.putExtra("other", user.getJid());
		}
		startMyActivity(newIntent);
	}
	private void openProposeFromSelf() {
		Intent newIntent = new Intent(NewFriendInfo.this,ProposeActivity.class);
		newIntent.putExtra("jid", App.Session.getJid());
		newIntent.putExtra("marJid", user.getJid());
		newIntent.putExtra("avatar", user.getAvatar());
		startMyActivity(newIntent);
	}

	private void requestMarryBroadcast(String marryId) {
		// Does nothing when offline. The loading dialog appears only when the task actually
		// starts.
		if(App.isConnected()){
			showLoadingDialog();
			new SendMarryBroadcastTask(this,marryId).start(new String[]{""});
		}
	}

	final void requestMarryInfo() {
		// Does nothing unless logged in. The loading dialog appears only when the task starts.
		if(App.isLoggedIn()){
			showLoadingDialog();
			new SendMarryInfoTask(this).start(new String[]{""});
		}
	}


	private void showProposeIcon(net.dalrira.UserInfo2 mUser,boolean isAgree) {
		showView(marryAnimView);
		if(isAgree)marryAnimView.setBackgroundResource(R.drawable.selfpage_icon_proposed2);
		else marryAnimView.setBackgroundResource(R.drawable.selfpage_icon_proposed);
	}

	private void openWeddingInvitation() {
		Intent newIntent = new Intent(NewFriendInfo.this,WeddingInvitationActivity.class);
		newIntent.putExtra("marryId", user.getMarryInfo().getMarryId());
		startMyActivity(newIntent);
	}

	final void showInvitationSuccessDialog() {
		String noticeString = String.format(getString(R.string.string_get_invication_success_content), Uri.decode(user.getNick()));
		CustomDialog showCustomDialog = CustomDialog.createNotice(this,false);
		showCustomDialog.setTitle(getString(R.string.string_please_invication));
		showCustomDialog.setMessage(noticeString);
		showCustomDialog.show();
	}

	private void showJoinWeddingDialog() {
		String noticeString = getString(R.string.string_join_wedding_notice);
		CustomDialog showCustomDialog = CustomDialog.create(this,false);
		showCustomDialog.setTitle(getString(R.string.string_join_wedding));
		showCustomDialog.setMessage(noticeString);
		showCustomDialog.setPositiveText(getString(R.string.string_please_invication));
		showCustomDialog.setPositiveListener(joinWeddingListener);
		showCustomDialog.show();
	}

	private void showProposeWaitDialog() {
		String noticeString = getString(R.string.string_newfriendinfo_propose_wait_product_content);
		com.elvavan.cnmeach.util.ConfirmDialog showCustomDialog = new com.elvavan.cnmeach.util.ConfirmDialog(this, false, false,
				getString(R.string.string_newfriendinfo_propose_wait_product),
				noticeString);
		showCustomDialog.setConfirmText(getString(R.string.dialog_know));
		showCustomDialog.setOnConfirmListener(new PhotoDialogDismissListener(this, showCustomDialog));
		showCustomDialog.setCancelText("");
		showCustomDialog.show();
	}

	private void showMarryFailDialog() {
		String noticeString = getString(R.string.string_newfriendinfo_other_side_marry_content);
		CustomDialog showCustomDialog = CustomDialog.create(this,false);
		showCustomDialog.setTitle(getString(R.string.string_request_propose_fail));
		showCustomDialog.setMessage(noticeString);
		showCustomDialog.show();
	}
	private void showMeMarryDialog() {
		String noticeString = getString(R.string.string_newfriendinfo_me_marry_content);
		com.elvavan.cnmeach.util.ConfirmDialog showCustomDialog = new com.elvavan.cnmeach.util.ConfirmDialog(this, false, false,
				getString(R.string.string_request_propose_fail),
				noticeString);
		showCustomDialog.setConfirmText(getString(R.string.dialog_know));
		showCustomDialog.setOnConfirmListener(new ReportDialogDismissListener(this, showCustomDialog));
		showCustomDialog.setCancelText("");
		showCustomDialog.show();
	}

	private void showHasProposeDialog() {
		String noticeString = getString(R.string.string_newfriendinfo_has_propose_for_other);
		com.elvavan.cnmeach.util.ConfirmDialog showCustomDialog = new com.elvavan.cnmeach.util.ConfirmDialog(this, false, false,
				getString(R.string.string_request_propose_fail),
				noticeString);
		showCustomDialog.setConfirmText(getString(R.string.dialog_know));
		showCustomDialog.setOnConfirmListener(new ConfirmDialogDismissListener(this, showCustomDialog));
		showCustomDialog.setCancelText("");
		showCustomDialog.show();
	}

	private void updateProtectorSection(net.dalrira.UserInfo2 mUser) {
		// A null user hides the whole protector section.
		if (mUser == null) {
            hideView(shouhuBaseLayout);
		} else {
			// The current articleInfo is attached to the user before the section is bound.
			mUser.setArticleInfo(articleInfo);
			if (mUser.getMarryInfo().getProtectors() == null
					|| mUser.getMarryInfo().getProtectors().size() == 0) {
				noProtector = true;
				showView(shouhuBaseLayout);
				showView(protectorLayout);
				hideView(noProtectLayout);
                showView((View) noProtectText);
				hideView(protectDayText1);
				hideView(protectDayText2);
				hideView(protectDayText3);
				hideView(protectDayText4);
	            // The user is stored as the layout's tag, presumably for the click listener to
	            // read back.
	            protectorLayout.setTag(mUser);
				protectorLayout.setOnClickListener(noProtectorClickListener);
				String noticeString = getString(R.string.string_no_protector_notice);
				if(mUser.getSex().equals(App.Session.getSex())){
					if(mUser.getSex().equals("male")){
						String gender = getString(R.string.string_cur_not_people_protect_he_or_she);
						String.format(gender, getString(R.string.string_he));
					}else{
						String gender = getString(R.string.string_cur_not_people_protect_he_or_she);
						String.format(gender, getString(R.string.string_she));
					}
				}else{
					if(mUser.getSex().equals("male")){
						String gender = getString(R.string.string_he);
						String.format(noticeString, gender, gender);
					}else{
						String gender = getString(R.string.string_she);
						String.format(noticeString, gender, gender);
					}
				}

			} else {
				hideView(noProtectText);
				hideView(noProtectLayout);
                showView(shouhuBaseLayout);

                showView(protectorLayout);
                loadProtectorAvatars(mUser.getMarryInfo().getProtectors());
	            protectorLayout.setTag(mUser);
				protectorLayout.setOnClickListener(protectorClickListener);
			}
		}
	}

	/**
	 * Restores the default state for all four protector slots: icons visible, level badges cleared
	 * with resource 0, and the default picture set.
	 */
	private void resetPhotos() {
		showView(protectIcon1);
		showView(protectIcon2);
		showView(protectIcon3);
		showView(protectIcon4);
		protectLevelImage1.setBackgroundResource(0);
		protectLevelImage2.setBackgroundResource(0);
		protectLevelImage3.setBackgroundResource(0);
		protectLevelImage4.setBackgroundResource(0);
		protectIcon1.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon2.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon3.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon4.setImageResource(R.drawable.personal_information_pic_default);
	}

	private void loadProtectorAvatars(ArrayList<net.dalrira.UserInfo2> protectors) {
		// An empty list starts no task and leaves actionLayout's visibility unchanged.
		if (protectors.size() > 0) {
			showView(actionLayout);
			new TopFriendsTask(this, protectors).start(new String[]{""});
		}
	}

	private void bindUserHeader(int position, net.dalrira.UserInfo2 mUser, NetworkedCacheableImageView icon,
                                ImageView levelImage, TextView protectDayText) {
		icon.loadImage(App.toImageUrl(mUser.getSmallAvatar()), false, false, 100.0F, "NewFriendInfo");
        // Levels 1 to 3 each get a badge. Any other level clears the badge, so a reused view never
        // shows a stale one.
        switch (mUser.protectLevel) {
        case 1:
            levelImage.setBackgroundResource(R.drawable.selfpage_icon_star);
            break;
        case 2:
            levelImage.setBackgroundResource(R.drawable.selfpage_icon_angel);
            break;
        case 3:
            levelImage.setBackgroundResource(R.drawable.selfpage_icon_god);
            break;
        default:
            levelImage.setBackgroundResource(0);
            break;
        }

        // protectDayText may be null, in which case no days label is set. The text is the day
        // count followed by the unit string, for example 12 plus that string.
        if (protectDayText != null) {
            protectDayText.setText(mUser.getMarryInfo().getProtectDays() + getString(R.string.day));
        }
	}

}
