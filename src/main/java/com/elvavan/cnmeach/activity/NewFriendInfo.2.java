package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.misc.AvatarUrls;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.callback.PlaybackListener;
import com.elvavan.cnmeach.newpack.util.BadgeHelper;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.view.HomeScorllView;
import com.elvavan.cnmeach.newpack.view.IndexSelectListener;
import com.elvavan.cnmeach.newpack.view.cacheimage.ImageCacheManager;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.ArrayUtils;
import com.elvavan.cnmeach.util.ConstellationUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.UserInfo2;
import net.dalrira.UserStats;
import net.calnovan.NamespaceModuleMap;
import net.calnovan.PacketSender;
import net.calnovan.RequestParam;
import java.util.ArrayList;
import java.util.Calendar;

// Profile screen showing another user's details.
public class NewFriendInfo extends TitleBarActivity implements PlaybackListener,IndexSelectListener{
    private final int contentLayoutId;
    static Handler mainHandler;
    View footerView;
    private AnimationDrawable loadingAnimation;
    private ImageView coverImage;
    private NetworkedCacheableImageView avatarView;
    private NetworkedCacheableImageView avatarView1;
    private NetworkedCacheableImageView avatarView2;
    private NetworkedCacheableImageView avatarView3;
    private NetworkedCacheableImageView avatarView4;
    private NetworkedCacheableImageView avatarView5;
    private NetworkedCacheableImageView avatarView6;
    private NetworkedCacheableImageView avatarView7;
    private NetworkedCacheableImageView avatarView8;
    private NetworkedCacheableImageView childAvatarOne;
    private NetworkedCacheableImageView childAvatarTwo;
    private NetworkedCacheableImageView childAvatarThree;
    private NetworkedCacheableImageView bigAvatarView;
    private ImageButton backButton;
    private TextView greetingView;
    private TextView idText;
    private TextView statusText;
    private TextView addressText;
    private TextView marriageView;
    private LinearLayout actionLayout;
    private ImageView genderIcon;
    private ImageView occupationIcon;
    private ImageView zodiacIcon;
    private NetworkedCacheableImageView backgroundPhoto;
    private NetworkedCacheableImageView avatarPhoto;
    private ImageView ageIcon;
    private TextView levelText;
    private TextView titleIconView;
    private ImageView titleBadgeView;
    private ArrayList photoList;
    private UserStats voiceInfo;
    private ImageView relationIcon;
    private TextView noteView;
    private NetworkedCacheableImageView backgroundImage;
    private HomeScorllView homeScrollView;
    NetworkedCacheableImageView galleryImage1;
    NetworkedCacheableImageView galleryImage2;
    NetworkedCacheableImageView galleryImage3;
    NetworkedCacheableImageView galleryImage4;
    NetworkedCacheableImageView galleryImage5;
    NetworkedCacheableImageView galleryImage6;
    NetworkedCacheableImageView galleryImage7;
    NetworkedCacheableImageView galleryImage8;
    private NetworkedCacheableImageView bottomImage5;
    NetworkedCacheableImageView bottomImage1;
    NetworkedCacheableImageView bottomImage2;
    NetworkedCacheableImageView bottomImage3;
    NetworkedCacheableImageView bottomImage4;
    NetworkedCacheableImageView thumbPhoto9;
    private LinearLayout giftLayout7;
    private FrameLayout actionFrame1;
    private TextView actionText1;
    private TextView actionText3;
    private boolean flagSelf;
    private boolean flagUpload;
    private Organization cachedUser;
    public static NewFriendInfo instance = null;

    public UserInfo2 user;
    boolean paused;
    boolean stopped;
    boolean finished;
    private boolean destroyed;
    private Runnable cleanupTask;
    boolean receiversRegistered;
    boolean giftIconLoaded;
    private boolean experienceLoaded;
    private ArrayList pendingKeys;
    String dataKey;
    private BroadcastReceiver actionReceiver;
    private BroadcastReceiver secondaryReceiver;

    String evaluateText;
    private ImageCacheManager imageCache;

    /**
     * Copies a freshly received profile onto the displayed user in place, then rebinds the
     * affected views and stores the result. Does nothing while user is null.
     */
    public void applyFriendData(UserInfo2 source) {
        if (user != null) {

            user.setProfileStatus(source.getProfileStatus());
            user.setLastActiveTime(source.getLastActiveTime());
            user.setNick(source.getNick());
            user.setGender(source.getGender());
            user.setBirthday(source.getBirthday());
            user.setLocation(source.getLocation());

            user.setAvatar(source.getAvatar());
            user.setMarriageStatus(source.getMarriageStatus());

            user.setInviteRole(source.getInviteRole());
            // Keeps the local photo list when it has been modified, so an incoming profile cannot
            // overwrite pending photo edits.
            if(!user.isPhotosModified()) {
                user.setPhotos(source.getPhotos());
            }

            user.setVoicePlayed(source.getVoicePlayed());
            user.setDatingStatus(source.getDatingStatus());
            user.setVoiceShow(source.getVoiceShow());
            user.setJoinedActivity(source.getJoinedActivity());

            user.setLevelInfo(source.getLevelInfo());
            user.setGlamour(source.getGlamour());
            user.setCharm(source.getCharm());
            user.setAge(source.getAge());
            user.setMemberLevel(source.getMemberLevel());

            user.setCouncilor(source.getCouncilor());
            user.setVoiceDownloadAllowed(source.getVoiceDownloadAllowed());
            user.setRepresentative(source.getRepresentative());
            user.setCoinInfo(source.getCoinInfo());
            user.setFans(source.getFans());

            user.setContractAmount(source.getContractAmount());
            user.setDeposit(source.getDeposit());

            user.setAdmin(source.getAdmin());

            user.setTags(source.getTags());
            user.setOccupation(source.getOccupation());
            user.setJobList(source.getJobList());
            user.setAnchorVoiceSeconds(source.getAnchorVoiceSeconds());

            user.setAgencyUser(source.getAgencyUser());
            user.setCoinType(source.getCoinType());
            user.setZodiacAnimal(source.getZodiacAnimal());
            user.setStarSign(source.getStarSign());
            user.setSchedule(source.getSchedule());
            user.setChannel(source.getChannel());

            user.setZodiac(source.getZodiac());
            user.setDiligence(source.getDiligence());

            // String concatenation turns a null value into the text "null" rather than null; the
            // same holds for fansDegree and personalTag below.
            user.setAttention("" + source.getAttention());
            user.setAnchor(source.getAnchor());
            user.setInviter(source.getInviter());
            user.setStarLevel(source.getStarLevel());
            user.setBananas(source.getBananas());

            user.setGroup(source.getGroup());
            user.setFansDegree("" + source.getFansDegree());
            user.setCommonFriends(source.getCommonFriends());
            user.setCertification(source.getCertification());

            user.setPersonalTag("" + source.getPersonalTag());
            user.setLastLogin(source.getLastLogin());
            user.setUserTitle(source.getUserTitle());
            user.setExperience(source.getExperience());

            user.setNetCoins(source.getNetCoins());
            user.setCommunityStar(source.getCommunityStar());
            user.setSkill(source.getSkill());

            // A profile without a remark leaves the existing remark in place instead of clearing
            // it.
            if (source.getRemark() != null) {
                user.setRemark(source.getRemark());
            }
            // With flagUpload false, the next onStart requests the profile again through
            // loadFriendData.
            flagUpload = false;

            updateAttentionButton();

            user.getRelationInfo().setInviteList(source.getRelationInfo().getInviteList());
            user.getRelationInfo().setBoostList(source.getRelationInfo().getBoostList());

            user.setRelationInfo(source.getRelationInfo());


            user.intimacyLevel = source.intimacyLevel;
            user.contractLevel = source.contractLevel;
            user.contractTime = source.contractTime;
            user.authState = source.authState;


            user.expressionId = source.expressionId;

            bindReserved(user);
            bindGiftsNum(user);

            showOrganizationTitle();

            if (user != null) {
                App.sessionStore.saveUser(user);
                App.sessionStore.updateContact(user);
            }
            // Only friends get their stored relation updated.
            if (user.isFriend()) {
                App.sessionStore.updateRelation(user.getJid(), 5);
            }


            user.setBackground(source.getBackground());
            user.redPacketShown = source.redPacketShown;

            user.blockState = source.blockState;
            user.videoDownloadAllowed = source.videoDownloadAllowed;

            updateCachedFriend();
        }

    }

    @Override
    public void finish() {
        finished = true;
        cachedUser = null;
        super.finish();
        if (homeScrollView != null) {
            homeScrollView.setScrollListener(null);
        }
        homeScrollView = null;
        dismissNotice2();
        hideEffectView();
        // Clears the static reference so the closing activity is no longer reachable through it.
        instance = null;
        this.loadingAnimation = null;
        // unregisterReceiver throws when the receiver is not registered. Each receiver has its own
        // try, so a failure on the first still lets the second be unregistered.
        try {
            if (this.actionReceiver != null) {
                unregisterReceiver(actionReceiver);
            }
            actionReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (this.secondaryReceiver != null) {
                unregisterReceiver(secondaryReceiver);
            }
            secondaryReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // mainHandler is static, so its pending cleanup task is removed before the shared handler
        // is dropped.
        if (mainHandler != null) {
            mainHandler.removeCallbacks(this.cleanupTask);
            cleanupTask = null;
            mainHandler = null;
        }
        this.receiversRegistered = false;
        this.giftIconLoaded = false;
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }

        if (backgroundPhoto != null) {
            backgroundPhoto.setLoadListener(null);
            backgroundPhoto = null;
        }

        if (avatarPhoto != null) {
            avatarPhoto.setLoadListener(null);
            avatarPhoto = null;
        }
        if (imageCache != null) {
            imageCache = null;
        }
        AnimationEffects.clearEffects();
        // Only finish sets destroyed and clears pendingKeys; closeActivity leaves both unchanged.
        destroyed = true;
        this.pendingKeys.clear();
    }

    /**
     * Same teardown as finish, with closeActivity called on the superclass instead of finish.
     */
    @Override
    public void closeActivity() {
        finished = true;
        cachedUser = null;
        super.closeActivity();
        if (homeScrollView != null) {
            homeScrollView.setScrollListener(null);
        }
        homeScrollView = null;
        dismissNotice2();
        hideEffectView();
        instance = null;
        this.loadingAnimation = null;
        try {
            if (this.actionReceiver != null) {
                unregisterReceiver(actionReceiver);
            }
            if (this.secondaryReceiver != null) {
                unregisterReceiver(secondaryReceiver);
            }
            actionReceiver = null;
            secondaryReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacks(this.cleanupTask);
            cleanupTask = null;
            mainHandler = null;
        }
        this.receiversRegistered = false;
        this.giftIconLoaded = false;
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }

        if (backgroundPhoto != null) {
            backgroundPhoto.setLoadListener(null);
            backgroundPhoto = null;
        }

        if (avatarPhoto != null) {
            avatarPhoto.setLoadListener(null);
            avatarPhoto = null;
        }
        if (imageCache != null) {
            imageCache = null;
        }
        AnimationEffects.clearEffects();
    }


    /**
     * Releases all cached images and bitmaps with corresponding tag
     */
    public void releaseImages(boolean clearMemory) {
        if (clearMemory) {
            // Every view below must already be bound, because none of them is null-checked.
            // thumbPhoto9 also loses its background drawable here and is not part of
            // recycleImages.
            this.avatarView.setImageBitmap(null);
            this.galleryImage1.setImageBitmap(null);
            this.galleryImage2.setImageBitmap(null);
            this.galleryImage3.setImageBitmap(null);
            this.galleryImage4.setImageBitmap(null);
            this.galleryImage5.setImageBitmap(null);
            this.galleryImage6.setImageBitmap(null);
            this.galleryImage7.setImageBitmap(null);
            this.galleryImage8.setImageBitmap(null);
            this.avatarView1.setImageBitmap(null);
            this.avatarView2.setImageBitmap(null);
            this.avatarView3.setImageBitmap(null);
            this.avatarView4.setImageBitmap(null);
            this.avatarView5.setImageBitmap(null);
            this.avatarView6.setImageBitmap(null);
            this.avatarView7.setImageBitmap(null);
            this.avatarView8.setImageBitmap(null);
            this.childAvatarOne.setImageBitmap(null);
            this.childAvatarTwo.setImageBitmap(null);
            this.childAvatarThree.setImageBitmap(null);
            this.bigAvatarView.setImageBitmap(null);
            this.bottomImage1.setImageBitmap(null);
            this.bottomImage2.setImageBitmap(null);
            this.bottomImage3.setImageBitmap(null);
            this.bottomImage4.setImageBitmap(null);
            this.bottomImage5.setImageBitmap(null);
            this.thumbPhoto9.setImageBitmap(null);
            this.thumbPhoto9.setBackgroundDrawable(null);
            this.backgroundImage.setImageBitmap(null);
        }
        recycleImages();
        // Releases cache entries under the "NewFriendInfo" tag, the same tag loadAvatar passes to
        // loadImage, so images loaded by this screen are freed together.
        App.getInstance((Context) this).getImageCache().release(clearMemory, "NewFriendInfo");
    }

    private void recycleImages() {
        recycleImageView(avatarView);
        recycleImageView(galleryImage1);
        recycleImageView(galleryImage2);
        recycleImageView(galleryImage3);
        recycleImageView(galleryImage4);
        recycleImageView(galleryImage5);
        recycleImageView(galleryImage6);
        recycleImageView(galleryImage7);
        recycleImageView(galleryImage8);
        recycleImageView(avatarView1);
        recycleImageView(avatarView2);
        recycleImageView(avatarView3);
        recycleImageView(avatarView4);
        recycleImageView(avatarView5);
        recycleImageView(avatarView6);
        recycleImageView(avatarView7);
        recycleImageView(avatarView8);
        recycleImageView(childAvatarOne);
        recycleImageView(childAvatarTwo);
        recycleImageView(childAvatarThree);
        recycleImageView(bigAvatarView);
        recycleImageView(bottomImage1);
        recycleImageView(bottomImage2);
        recycleImageView(bottomImage3);
        recycleImageView(bottomImage4);
        recycleImageView(bottomImage5);
        recycleImageView(backgroundImage);
    }




    @Override
    protected void onResume() {
        initTitleBar(findViewById(R.id.title));
        super.onResume();
        App.flagBi = false;
        bindFriend(user);
        playTitleAnimation();

    }

    @Override
    public void onPause() {
        super.onPause();
        this.stopVoice();
        this.hideEffectView();
        dismissNotice2();

    }

    /**
     * The paused flag is set here in onStop, not in onPause. With false, bitmaps stay on the views
     * while the tagged cache entries are released.
     */
    @Override
    protected void onStop() {
        super.onStop();
        paused = true;
        cancelPendingMessages();
        releaseImages(false);

    }

    @Override
    protected void onStart() {
        super.onStart();
        this.paused = false;
        this.stopped = false;
        // The catch covers a coverImage or loadingAnimation that is null, for example after finish
        // has cleared loadingAnimation.
        try {
            this.coverImage.setVisibility(View.GONE);
            this.loadingAnimation.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rebinds from the current user before any network reload, so the screen shows cached data
        // first.
        this.bindFriendInfo();

        if (!this.flagUpload) {
            loadFriendData(false);
        }
    }



    /**
     * Actions handled by actionReceiver; actionReceiver must be set before this runs, and finish
     * and closeActivity unregister it.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter(
                NotifyActions.downloadIconSuccess);
        filter.addAction(NotifyActions.downloadIconFail);
        filter.addAction(NotifyActions.downloadVoiceFileResult);
        filter.addAction(NotifyActions.getUserInfomation);
        filter.addAction(NotifyActions.getUserExtraInfomation);
        filter.addAction(NotifyActions.downloadGiftPictureSuccess);
        filter.addAction(NotifyActions.getAddFavoriteResult);
        filter.addAction(NotifyActions.getDeleteFavoriteResult);
        filter.addAction(NotifyActions.addUserBlackListResult);
        filter.addAction(NotifyActions.delUserBlackListResult);

        filter.addAction(NotifyActions.praiseUserSuccess);
        filter.addAction(NotifyActions.praiseUserFail);

        filter.addAction(NotifyActions.actionResultSetAddUserSpecial);
        filter.addAction(NotifyActions.actionResultSetDelUserSpecial);
        filter.addAction(NotifyActions.actionRequestActivityVoteSuccess);
        filter.addAction(NotifyActions.notifyGetUserPhotoList);

        filter.addAction(NotifyActions.notifySwornBroken);

        filter.addAction(NotifyActions.notifyGetInvicationResult);
        filter.addAction(NotifyActions.notifyInvateUserToOrganizationResult);

        registerReceiver(this.actionReceiver, filter);
        registerSecondaryReceiver();
    }

    /**
     * Subscription results go to a separate receiver that is unregistered on its own.
     */
    private void registerSecondaryReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.subscribeUserSuccess);
        filter.addAction(NotifyActions.subscribeUserFail);
        filter.addAction(NotifyActions.unsubscribeUserSuccess);
        registerReceiver(this.secondaryReceiver, filter);
    }

    /**
     * Requires a connection and a user. The profile and relation requests are always sent; forced
     * additionally shows progress and sends the friend broadcast.
     */
    private void loadFriendData(boolean forced) {
        if (App.isOnline() && user != null) {
            this.onGrabSuccess(user.getJid());
            this.requestRelation(user.getJid());
            if (forced) {
                showLoadingProgress();
                sendFriendBroadcast();
            }
        }
    }

    /**
     * Sends the profile request for the given jid together with the screen size, and shows loading
     * progress while online.
     */
    private void onGrabSuccess(String data) {
        if (App.isOnline()) {
            showLoadingProgress();
            ArrayList<RequestParam> params = new ArrayList<RequestParam>();
            RequestParam param = new RequestParam("jid");
            param.setText(data);
            params.add(param);
            RequestParam param2 = new RequestParam("screen");
            param2.addAttribute("width", App.screenWidth + "");
            param2.addAttribute("height", App.screenHeight + "");
            params.add(param2);
            PacketSender.send(PacketSender.buildPacket(params, NamespaceModuleMap.getInstance()
                            .getModuleName("jabber:iq:moblove:vcard:home"),
                    "jabber:iq:moblove:vcard:home"));
        }
    }


    final void reloadFriendData() {
        this.loadFriendData(false);
    }


    final void updateFooterButtons() {

        // Footer actions and the greeting apply only when viewing someone else's profile.
        if (!flagSelf) {
            this.findViewById(R.id.footer_viewe)
                    .setVisibility(View.VISIBLE);
            this.findViewById(R.id.btn_gift)
                    .setVisibility(View.VISIBLE);
            if (user.getDatingStatus() == 1 || user.getDatingStatus() == 2) {
                this.findViewById(R.id.btn_dating).setEnabled(
                        true);
            } else {
                this.findViewById(R.id.btn_dating).setEnabled(
                        true);
            }

            // Any gender other than "male", including null or blank, gets the "she" wording.
            if ("male".equals(user.getGender())) {
                greetingView.setText(getString(R.string.string_friend_info_call) +
                        getString(R.string.string_he));
            } else {
                greetingView.setText(getString(R.string.string_friend_info_call) +
                        getString(R.string.string_she));
            }
        }
    }

    /**
     * user must be non-null; its fields are read without checks.
     */
    final void bindFriendInfo() {
        this.voiceInfo = user.getVoiceShow();
        this.levelText.setText(user.getNick());
        ((TextView) this.findViewById(R.id.user_id))
                .setText(this.getString(R.string.string_change_pws_id)
                        + formatUserId(user.getJid()));

        bindBasicInfo();

        updateOnlineStatus();

        clearPendingUpdates();

        clearPendingRefresh();

        refreshAll();

    }

    private void loadAvatar(boolean loaded) {
        // Loads only when loaded is false, using the same cache tag that releaseImages frees.
        if (!loaded) {
            String avatarUrl = App.getImageUrl(user.getAvatarFileId());
            avatarView.loadImage(avatarUrl, false, 100.0f, "NewFriendInfo");
        }
    }


    private void bindBasicInfo() {
        setTextById(R.id.tv_nick, user.getNick());
        if (!StringUtils.isBlank(user.getGender())) {
            genderIcon.setBackgroundResource(AvatarUrls.getSmallAvatarIcon(user
                    .getGender()));
        }

        if (user.getLevelInfo() != null) {
            if (!StringUtils.isBlank(user.getLevelInfo().getLevel()))
                setTextById(R.id.tv_level, "Lv " + user.getLevelInfo().getLevel());
        }

        UiHelper.setAgeIcon(user.getAge(), ageIcon, false);

        UiHelper.setOccupationIcon(user.getOccupation(), occupationIcon);
        UiHelper.setZodiacIcon(user.getZodiac(), zodiacIcon);

        bindIcons();

        if (!StringUtils.isBlank(user.getFans())) {
            setTextById(R.id.fans,  user.getFans());
        }
        if (!StringUtils.isBlank(user.getGlamour())) {
            setTextById(R.id.glamour,  user.getGlamour());
        }


        String bornData = user.getBirthday();
        if (!StringUtils.isBlank(bornData)) {
            try {
                ConstellationUtil.getConstellation(bornData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Takes the text before the first '-' as the birth year; a non-numeric year is parsed
            // as 0.
            if (!StringUtils.isBlank(bornData) && bornData.indexOf("-")!= -1){
                String birthYear = bornData.substring(0,bornData.indexOf("-"));

                String yearAge = "" + (Calendar.getInstance().get(Calendar.YEAR) - NumberParser.parseIntOrDefault
                        (birthYear,0));
            }


        }

        if (user.getLevelInfo() != null) {
            setTextById(R.id.tv_level, "Lv " + user.getLevelInfo().getLevel());
        }


        // Experience is shown only when both the current and the max value are present.
        if (user.getLevelInfo() != null && !TextUtils.isEmpty(user.getLevelInfo().getExp()) && !TextUtils.isEmpty(user.getLevelInfo().getMaxExp())) {
            setTextById(R.id.experience_num, "Exp " + user.getLevelInfo().getExp() + "/" + user.getLevelInfo().getMaxExp());
            int currentEx = Integer.parseInt(user.getLevelInfo().getExp());
            int maxEx = Integer.parseInt(user.getLevelInfo().getMaxExp());
            int currentExProgress = 0;
            if (maxEx != 0) {
                // Integer percentage of the level's experience, e.g. 450 of 1000 gives 45000 /
                // 1000 = 45. A max of 0 leaves the bar at 0. Both values must be integer strings,
                // since a NumberFormatException is not caught here, and an exp above about 21
                // million overflows the product.
                currentExProgress = (currentEx*100)/maxEx;
            }
            ProgressBar progressBar = (ProgressBar)findViewById(R.id.experience_progressBar);
            progressBar.setProgress(currentExProgress);
        }


        this.refreshVoiceIntro();

        refreshHonorSlots();

        if (user.getLevelInfo() != null) {
        }

        // An empty background hides the background view instead of loading an image.
        if(!TextUtils.isEmpty(user.getBackground())) {
            loadBackground(user.getBackground());
        }else {
            hideView(backgroundImage);
        }

        setViewText(idText, ArrayUtils.getDisplayId(user.getJid()));
        // getProvince must not return null. An empty province shows the no-content text in the id
        // colour instead of the address.
        if( user.getProvince().length() > 0) {
            setViewText(addressText, user.getProvince() + " " + user.getCity());
            addressText.setTextColor(getResources().getColor(R.color.user_center_nick_color));
        }else{
            setViewText(addressText, getString(R.string.string_person_info_no_content));
            addressText.setTextColor(getResources().getColor(R.color.user_center_id_color));
        }
        setViewText(marriageView, user.getMarriageStatus());

    }

    private void bindIcons() {
        BadgeHelper.showGodLevel(this, titleIconView, titleBadgeView, user);
    }


    /**
     * The icon is cleared first so a stale relation does not remain when none of the cases below
     * match.
     */
    private void bindRelationIcon(UserInfo2 user2) {
        relationIcon.setImageBitmap(null);
        String userMasterRelationKey = App.Session.getRelationInfo().getMasterJid();
        String userClassmateRelationKey = user2.getRelationInfo().getMasterJid();
        String jid = user2.getJid();

        // When the session user has a master, only the classmate (same master) and master (this
        // user is that master) icons apply. The apprentice case is checked only when the session
        // user has no master.
        if (!StringUtils.isBlank(userMasterRelationKey)) {
            if (userMasterRelationKey.equals(userClassmateRelationKey)) {
                relationIcon
                        .setImageResource(R.drawable.personal_icon_classmate);
            } else if (userMasterRelationKey.equals(jid)) {
                relationIcon.setImageResource(R.drawable.personal_icon_master);
            }
        } else if (!StringUtils.isBlank(userClassmateRelationKey)
                && userClassmateRelationKey.equals(App.Session.getJid())) {
            relationIcon.setImageResource(R.drawable.personal_icon_apprentice);
        }
    }

    private void bindNote(UserInfo2 friend) {
        // 显示备注
        if (friend.getRemark() != null) {
            String displayName = friend.getRemark().getName();
            // The note view appears only for a remark with a non-empty name; otherwise it is
            // hidden.
            if (!TextUtils.isEmpty(displayName)) {
                noteView.setVisibility(View.VISIBLE);
                noteView.setText(displayName);
            } else {
                noteView.setVisibility(View.GONE);
            }
        } else {
            noteView.setVisibility(View.GONE);
        }
    }

    private void loadBackground(String cover) {
        // Made visible before loading, because bindBasicInfo hides it when no background is set.
        showView(backgroundImage);
        backgroundImage.loadImageWithOptions(App.getImageUrl(cover),0.0f,false,App.plainImageOptions);
    }
}
