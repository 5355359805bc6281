/*
 * Shows a couple's marriage home screen and sends this screen's server requests as broadcasts. The
 * screen covers the level icons, the experience bar, love messages, both avatars, up to four
 * received gifts and the hug, kiss, voice, magic and gift buttons. onCreate registers a receiver
 * for the result actions, and onResume asks for the marriage info again on every resume. initViews
 * binds all the views and fills them the first time. refreshInfo later refills the same views, so
 * it needs initViews to have run. In the gift flow, the popup hands a selection to onGiftSelected,
 * which stores the gift's price in balance and broadcasts the request. The failure dialogs read
 * that stored price back later.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.NewPlazaAudioRecordActivity;
import com.elvavan.cnmeach.newpack.activity.PlazaSendActivity;
import com.elvavan.cnmeach.newpack.adapter.LoveMsgListAdapter;
import com.elvavan.cnmeach.newpack.util.GiftPopupManager;
import com.elvavan.cnmeach.newpack.util.ScoreCalculator;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.newpack.util.audio.record.RecordState;
import com.elvavan.cnmeach.newpack.util.callback.PopupDismissCallback;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.view.gift.OnGiftSelectedListener;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.cnmeach.view.MyListView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.Contact;
import net.dalrira.GiftResult;
import net.dalrira.MarryGift;
import net.dalrira.MarryInfo;
import net.dalrira.NotifyActions;
import net.dalrira.Organization;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class CheckMyMarryHomeActivity extends BaseActivity implements View.OnClickListener, PopupDismissCallback, OnGiftSelectedListener {
    private LinearLayout marryLevelImageLayout;

    private TextView marryLevelName;

    private TextView marryLevelNum;

    private ProgressBar experienceProgressBar;

    private TextView experienceNum;

    private RelativeLayout parentsLayout;

    private RelativeLayout baseGiftLayout;

    private RelativeLayout loveHomeLayout;

    private ImageButton editOrSaveButton;

    MyListView loveHomeList;

    LoveMsgListAdapter adapter;

    private TextView loveDaysText;

    private NetworkedCacheableImageView groomIcon;

    private NetworkedCacheableImageView brideIcon;

    private NetworkedCacheableImageView giftIcon1;

    private NetworkedCacheableImageView giftIcon2;

    private NetworkedCacheableImageView giftIcon3;

    private NetworkedCacheableImageView giftIcon4;

    TextView noLoveInfoText;

    private TextView noGiftHint;

    private LinearLayout giftLayout;

    private LinearLayout hugLayout;

    private LinearLayout kissLayout;

    private LinearLayout speakLayout;

    private LinearLayout magicLayout;

    private LinearLayout sendGiftLayout;

    private LinearLayout footerLayout;

    String marryId;

    String userJid;

    String nickName;

    private TextView titleView;

    /**
     * Single tag shared by the activity stack entry, the image cache activation in onStop, every
     * image load and the gift popup, so images loaded here can be switched off together.
     */
    private final String tag = "CheckMyMarryHomeActivity";

    /**
     * Error code that showSendGiftFail treats as a yuanbao shortfall; any other code gets the
     * generic no-money text.
     */
    private final int yuanbaoErrorCode = 602;

    private final int noMoneyErrorCode = 601;

    /**
     * Starts as an empty MarryInfo, so the click handlers that read it before the first result see
     * default values rather than null.
     */
    MarryInfo marryInfo = new MarryInfo();

    /**
     * Cleared when initViews has bound the views, and set again by finish and onReleaseResources.
     */
    boolean needRefresh = true;

    ArrayList msgList = new ArrayList();

    /**
     * Receives every action added in registerReceivers; it is registered in onCreate and
     * unregistered in finish or onReleaseResources.
     */
    private BroadcastReceiver receiver = new CheckMyMarryBroadcastReceiver(this);

    /**
     * Levels folded into one big level icon; levelsPerSmallIcon below folds the remainder into
     * smaller icons (see setLevelIcons).
     */
    private final int levelsPerBigIcon  = 16;

    private final int levelsPerSmallIcon = 4;
    private boolean sending = false;
    long usedAmount = -1;
    long pendingAmount = -1;

    /**
     * Price of the last gift chosen in onGiftSelected, kept as a string; the shortfall dialogs
     * compute their amounts from it.
     */
    private String balance = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, tag);
        setContentLayout(R.layout.check_my_marry_home);

		// Id of the marriage to show; onResume passes it to requestMarryInfo each time the screen
		// comes back.
		marryId = getIntent().getStringExtra("marryId");

	    registerReceivers();
        // Must run before setBackgroundById on the next line, because onStartLoad is what decodes
        // backgroundDrawable.
        onStartLoad();
        setBackgroundById(R.id.parents, backgroundDrawable);
        setBackView(findViewById(R.id.view_back));
        findViewById(R.id.view_back).setOnClickListener(this);

        editOrSaveButton = (ImageButton) findViewById(R.id.btn_edit_or_save);
        // The edit button is reused as a "more" button; onClick routes its taps through the
        // divorce status check.
        editOrSaveButton.setImageResource(R.drawable.married_bar_icon_more);
        showView(editOrSaveButton);
        editOrSaveButton.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the data is fetched again after returning
        // from any child screen opened here.
        requestMarryInfo(marryId,true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void registerReceivers() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(NotifyActions.notifyMarryInfoResult);
        filter.addAction(NotifyActions.notifyDivorceResult);
        filter.addAction(NotifyActions.notifyLoveHugResult);
        filter.addAction(NotifyActions.giveGiftsSuccess);
        filter.addAction(NotifyActions.giveGiftsFail);
        // Covers the info, divorce, hug, gift success and failure, and recharge package results;
        // an action not listed here never reaches this screen.
        filter.addAction(NotifyActions.getRechargePackageList);

        registerReceiver(receiver, filter);
    }

    @Override
    public void onStartLoad() {

        super.onStartLoad();

        backgroundDrawable = BitmapLoader.decodeResource(R.drawable.married_bg);
    }

    @Override
    public void onPageHidden() {

        super.onPageHidden();

        // Recycles the bitmap decoded in onStartLoad; onDestroy also calls this, so the background
        // is released when the activity goes away.
        ImageRecycler.recycleBitmap(backgroundDrawable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks images loaded under this screen's tag as inactive in the shared image cache while
        // the screen is not visible.
        App.fromContext((Context) this).getImageCache().setTagActive(false,tag);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        onPageHidden();
    }

    /**
     * Refills the views that initViews bound. It reads marryLevelName, marryLevelImageLayout, the
     * progress bar, the experience text and the gift views directly, so calling it before
     * initViews would hit unassigned fields.
     */
    final void refreshInfo() {
        String title = "";
        if (!StringUtils.isBlank(marryInfo.getLevelName())) {
            title = marryInfo.getLevelName();
        }
        marryLevelName.setText(title);
        int level = marryInfo.getLevel();

        marryLevelNum = (TextView) findViewById(R.id.marry_level_num);
        marryLevelNum.setText(level + "");
        setLevelIcons(marryLevelImageLayout, level);

        int exp = 0;
        if (!StringUtils.isEmpty(marryInfo.getExperience()) && !StringUtils.isEmpty(marryInfo.getMaxExperience())) {
            // Turns the two experience strings into a whole percentage using long arithmetic
            // before the cast; for experience 45 and max 120, 45*100/120 = 4500/120 = 37.
            exp = (int) (Long.parseLong(marryInfo.getExperience()) * 100 / Long.parseLong(marryInfo.getMaxExperience()));
        }

        // The bar's default maximum is already 100, so setting progress before setMax still shows
        // the percentage correctly.
        experienceProgressBar.setProgress(exp);
        experienceProgressBar.setMax(100);

        String expStr = marryInfo.getExperience() + "/" + marryInfo.getMaxExperience();
        experienceNum.setText(expStr);

        ArrayList photos = marryInfo.getGifts();

        if (photos != null && photos.size() > 0) {

            goneView(noGiftHint);
            showView(giftLayout);

        }
        else {

            showView(noGiftHint);
            goneView(giftLayout);

        }

        // With no gifts the icons are left as they were; only the hint and the gift layout switch
        // visibility above.
        loadGiftImages(photos);
    }

    final void initViews() {

        // Later results can tell from this flag that the views now exist.
        needRefresh = false;

        showById(R.id.main_scroll_view);
        showById(R.id.add_button_parent);

        titleView = (TextView) findViewById(R.id.title);
        String title = getString(R.string.string_title_my_marry);
        titleView.setText(title);

        title = "";
        if (!StringUtils.isBlank(marryInfo.getLevelName())) {
            title = marryInfo.getLevelName();
        }

        marryLevelName = (TextView) findViewById(R.id.marry_level_name);
        marryLevelName.setText(title);
        int level = marryInfo.getLevel();

        marryLevelNum = (TextView) findViewById(R.id.marry_level_num);
        marryLevelNum.setText(level + "");

        marryLevelImageLayout = (LinearLayout) findViewById(R.id.marry_level_image_layout);
        setLevelIcons(marryLevelImageLayout, level);

        int exp = 0;

        if (!StringUtils.isEmpty(marryInfo.getExperience()) && !StringUtils.isEmpty(marryInfo.getMaxExperience())) {
            exp = (int) (Long.parseLong(marryInfo.getExperience()) * 100 / Long.parseLong(marryInfo.getMaxExperience()));
        }

        experienceProgressBar = (ProgressBar) findViewById(R.id.experience_progressBar);
        experienceProgressBar.setProgress(exp);
        experienceProgressBar.setMax(100);

        String expStr = marryInfo.getExperience() + "/" + marryInfo.getMaxExperience();

        experienceNum = (TextView) findViewById(R.id.experience_num);
        experienceNum.setText(expStr);

        parentsLayout = (RelativeLayout) findViewById(R.id.parents);

        baseGiftLayout = (RelativeLayout) findViewById(R.id.base_gift_layout);
        baseGiftLayout.setOnClickListener(this);

        loveHomeLayout = (RelativeLayout) findViewById(R.id.love_home_layout);
        loveHomeLayout.setOnClickListener(this);

        loveHomeList = (MyListView) findViewById(R.id.list_love_home);
        noLoveInfoText = (TextView) findViewById(R.id.text_love_home_no_info);

        msgList = marryInfo.getLoveMessages();

        if (msgList != null && msgList.size() > 0) {

            // The adapter is created only when there are messages; when the list is empty the list
            // view keeps no adapter and stays hidden behind the "no info" text.
            adapter = new LoveMsgListAdapter(this, msgList);
            loveHomeList.setAdapter(adapter);

            goneView(noLoveInfoText);
            showView((View) loveHomeList);
        }
        else {

            showView(noLoveInfoText);
            goneView(loveHomeList);
        }

        loveHomeList.setOnItemClickListener(new CheckMyMarryItemClickListener(this));
        loveDaysText = (TextView) findViewById(R.id.love_days);

        String days = getString(R.string.string_organization_rank_show_result_time_value);
        // The love days value fills the placeholder of a shared ranking time string.
        days = String.format(days, marryInfo.getLoveDays());

        loveDaysText.setText(days);

        groomIcon = (NetworkedCacheableImageView) findViewById(R.id.groom_icon);
        brideIcon = (NetworkedCacheableImageView) findViewById(R.id.bride_icon);

        // Both avatars load under this screen's tag; tapping one opens that user's profile unless
        // it is the current user.
        groomIcon.loadImage(App.getImageUrl(marryInfo.getGroomAvatar()), false, 0.0F, tag);
        brideIcon.loadImage(App.getImageUrl(marryInfo.getBrideAvatar()), false, 0.0F, tag);
        brideIcon.setOnClickListener(this);
        groomIcon.setOnClickListener(this);

        noGiftHint = (TextView) findViewById(R.id.no_gift_hint);
        giftLayout = (LinearLayout) findViewById(R.id.gift_layout);

        ArrayList photos = marryInfo.getGifts();

        if (photos != null && photos.size() > 0) {

            goneView(noGiftHint);
            showView(giftLayout);

        }
        else {

            showView(noGiftHint);
            goneView(giftLayout);

        }

        giftIcon1 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon1);
        giftIcon2 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon2);
        giftIcon3 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon3);
        giftIcon4 = (NetworkedCacheableImageView) findViewById(R.id.gift_icon4);

        loadGiftImages(photos);

        footerLayout = (LinearLayout) findViewById(R.id.footer_viewe);
        // The footer and the send gift bar are forced visible here, since initViews runs only once
        // data has arrived.
        footerLayout.setVisibility(View.VISIBLE);

        hugLayout = (LinearLayout) findViewById(R.id.married_layout_hug);
        hugLayout.setOnClickListener(this);

        kissLayout = (LinearLayout) findViewById(R.id.married_layout_kiss);
        kissLayout.setOnClickListener(this);

        speakLayout = (LinearLayout) findViewById(R.id.married_layout_speak);
        speakLayout.setOnClickListener(this);

        magicLayout = (LinearLayout) findViewById(R.id.married_layout_magic);
        magicLayout.setOnClickListener(this);

        sendGiftLayout = (LinearLayout) findViewById(R.id.send_gift_layout);
        sendGiftLayout.setVisibility(View.VISIBLE);
        sendGiftLayout.setOnClickListener(this);

        findViewById(R.id.btn_dating_icon).setOnClickListener(this);
    }

    /**
     * Shows one icon per gift, up to four, in list order. One gift shows icon 1 only; three gifts
     * show icons 1 to 3 and hide icon 4; six gifts show the first four. A null or empty list
     * changes nothing.
     */
    private void loadGiftImages(ArrayList photos) {

        if (photos != null && photos.size() > 0) {
            int size = photos.size();

            showView(giftIcon1);
            giftIcon1.loadScaledImage(App.getImageUrl(((MarryGift) photos.get(0)).getIcon()), false, 0.0F,
                    tag, false, true);

            // Each case both shows the icons it fills and hides the rest, so a shorter list after
            // a refresh does not leave old icons showing.
            switch (size) {
                case 1:
                    goneView(giftIcon2);
                    goneView(giftIcon3);
                    goneView(giftIcon4);

                    break;

                case 2:

                    showView(giftIcon2);
                    giftIcon2.loadScaledImage(App.getImageUrl(((MarryGift) photos.get(1)).getIcon()), false, 0.0F,
                            tag, false, true);

                    goneView(giftIcon3);
                    goneView(giftIcon4);

                    break;

                case 3:
                    showView(giftIcon2);
                    giftIcon2.loadScaledImage(App.getImageUrl(((MarryGift) photos.get(1)).getIcon()), false, 0.0F,
                            tag, false, true);

                    showView(giftIcon3);
                    giftIcon3.loadScaledImage(App.getImageUrl(((MarryGift) photos.get(2)).getIcon()), false, 0.0F,
                            tag, false, true);
                    goneView(giftIcon4);

                    break;

                default:

                    showView(giftIcon2);
                    giftIcon2.loadScaledImage(App.getImageUrl(((MarryGift) photos.get(1)).getIcon()), false, 0.0F,
                            tag, false, true);

                    showView(giftIcon3);
                    giftIcon3.loadScaledImage(App.getImageUrl(((MarryGift) photos.get(2)).getIcon()), false, 0.0F,
                            tag, false, true);

                    showView(giftIcon4);
                    giftIcon4.loadScaledImage(App.getImageUrl(((MarryGift) photos.get(3)).getIcon()), false, 0.0F,
                            tag, false, true);

                    break;
            }
        }
    }

    @Override
    public void finish() {
       super.finish();
        // Unregisters here because finish may be the exit path; onReleaseResources does the same
        // cleanup for the other path.
        App.removeActivity(this);

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        needRefresh = true;
    }

    @Override
    public void onReleaseResources() {
        super.onReleaseResources();

        App.removeActivity(this);

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        needRefresh = true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:

                finish();
                break;

            case R.id.groom_icon:
                openUserInfo(marryInfo.getGroomJid());
                break;

            case R.id.bride_icon:
                openUserInfo(marryInfo.getBrideJid());
                break;

            case R.id.love_home_layout:
                openLoveHome();
                break;

            case R.id.base_gift_layout:
                openGiftsList();
                break;

            case R.id.married_layout_hug:
                AnimationEffects.clearEffects();
                sendAction("neck");
                break;

            case R.id.married_layout_kiss:
                AnimationEffects.clearEffects();
                sendAction("kiss");
                break;

            // The dating icon falls through to the send gift case, so both buttons open the same
            // gift popup.
            case R.id.btn_dating_icon:

            case R.id.send_gift_layout:
                openGiftPopup();
                break;

            case R.id.married_layout_speak:
                openVoiceRecord();
                break;

            case R.id.married_layout_magic:
                openMagicPlaza();
                break;

            case R.id.btn_edit_or_save:
                if (marryInfo != null) {
                    // Divorce status 0 or 1 opens the edit menu, and status 2 only shows a toast
                    // that the request failed. Any other value leaves the tap with no effect.
                    switch (marryInfo.getDivorceStatus()) {
                        case 0:
                        case 1:

                            openEditMenu();
                            break;
                        case 2:

                            ToastUtil.getInstance().showCenterToast(getString(R.string.string_force_divorce_status_request_fail));
                            break;

                        default:
                            break;
                    }
                }
                break;
        }
    }

    private void openUserInfo(String jid) {
        // Tapping the current user's own avatar does nothing; only another user's jid opens the
        // friend info screen.
        if (!App.Session.getJid().equals(jid)) {
            UserInfo user = new UserInfo();
            user.setJid(jid);
            Intent intent = new Intent(this, NewFriendInfo.class);
            intent.putExtra("user", user);
            startActivityWithAnim(intent);
        }
    }

    private void openEditMenu() {

        if (marryInfo != null) {
            // The menu has no item strings; what the positive action does is decided by
            // CheckMyMarryDivorceStatusCallback.
            CustomDialog dialog = CustomDialog.createMenu(this, false, new String[] {});

            dialog.setPositiveListener(new CheckMyMarryDivorceStatusCallback(this));

            dialog.show();
        }
    }

    /**
     * Confirmation dialog for an ordinary divorce; its positive button is handled by
     * CheckMyMarryNameCallback.
     */
    final void showDivorceDialog() {

        CustomDialog dialog = CustomDialog.create(this, false);

        dialog.setMessage(getString(R.string.string_message_divorce));
        dialog.setTitle(getString(R.string.string_title_divorce));

        dialog.setPositiveListener(new CheckMyMarryNameCallback(this));
        dialog.show();

    }

    /** 显示分手对话框(强制分手) **/
    final void showForceDivorceDialog() {
        String content = getString(R.string.string_force_divorce_dielog_content);
        CustomDialog dialog = CustomDialog.create(this, false);
        dialog.setTitle(getString(R.string.string_force_divorce));
        dialog.setMessage(content);
        dialog.setPositiveListener(new CheckMyMarryNameShareCallback(this));
        dialog.show();
    }

    /**
     * Offers the groom and the bride, in that order, as gift recipients. The activity is passed in
     * as the owner, and it implements both OnGiftSelectedListener and PopupDismissCallback.
     */
    private void openGiftPopup() {

            ArrayList giftsList = App.sessionStore.getGiftList();
            ArrayList<Contact> contactList = new ArrayList<Contact>();
            Contact contact = new Contact();

            contact.setAvatar(marryInfo.getGroomAvatar());
            contact.setJid(marryInfo.getGroomJid());
            contact.setNick(marryInfo.getGroomNick());

            Contact contact2 = new Contact();
            contact2.setAvatar(marryInfo.getBrideAvatar());
            contact2.setJid(marryInfo.getBrideJid());
            contact2.setNick(marryInfo.getBrideNick());

            contactList.clear();
            contactList.add(contact);
            contactList.add(contact2);

            // The congratulation text is passed along with the popup together with the two
            // contacts.
            String sworn = getString(R.string.string_send_gift__sworn_congratulate);
            GiftPopupManager popupManager = GiftPopupManager.getInstance();
            popupManager.showSelectablePopup(App.appContext, parentsLayout, giftsList,
                    0, CheckMyMarryHomeActivity.this, tag, this, false, contactList, sworn);

    }

    private void openGiftsList() {
        Intent intent = new Intent(this, MarryRecieveGiftsAcivity.class);
        // The marriage id is read by the gifts list under the "marryId" key, next to the groom's
        // jid.
        intent.putExtra("", marryInfo.getGroomJid());
        intent.putExtra("marryId", marryInfo.getMarryId());
        startActivityWithAnim(intent);
    }

    final void openLoveHome() {
        Intent intent = new Intent(this, LoveHomeActivity.class);
        startActivityWithAnim(intent);
    }

    /**
     * Draws the level as icons after clearing the layout, so repeated refreshes never stack icons.
     * Level 0 gets a single level_0 icon. Otherwise each 16 levels give a big icon, each remaining
     * 4 a level_3 icon and each leftover level a level_4 icon. Level 37 gives 2 big icons (32),
     * then 5 remaining gives 1 level_3 and 1 level_4, so 4 icons in all.
     */
    private void setLevelIcons(LinearLayout levelImageLayout, int level) {

        showView(levelImageLayout);
        levelImageLayout.removeAllViews();

        if (level == 0) {

            ImageView iconImage = new ImageView(this);
            iconImage.setPadding(5, 0, 5, 0);
            // Only this level 0 icon keeps default layout params; all the other icons are fixed at
            // 20dp square.
            iconImage.setImageResource(R.drawable.underworld_level_0);
            levelImageLayout.addView(iconImage);

        } else {
            int bigIconCount = level / levelsPerBigIcon;

            if (bigIconCount > 0) {
                for (int i = 0; i < bigIconCount; i++) {

                    ImageView iconImage = new ImageView(this);
                    iconImage.setPadding(5, 0, 5, 0);
                    iconImage.setImageResource(R.drawable.underworld_level_1);
                    iconImage.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(this, 20), App.dpToPx(this, 20)));

                    levelImageLayout.addView(iconImage);
                }
            }

            int lastLevels = level % levelsPerBigIcon;

            if (lastLevels > 0) {

                int smallIconCount = lastLevels / levelsPerSmallIcon;
                if (smallIconCount > 0) {

                    for (int j = 0; j < smallIconCount; j++) {

                        ImageView iconImage = new ImageView(this);
                        iconImage.setPadding(5, 0, 5, 0);
                        iconImage.setImageResource(R.drawable.underworld_level_3);
                        iconImage.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(this, 20), App.dpToPx(this, 20)));

                        levelImageLayout.addView(iconImage);
                    }
                }

                int lastSplitLevels = lastLevels % levelsPerSmallIcon;

                if (lastSplitLevels > 0) {

                    for (int k = 0; k < lastSplitLevels; k++) {
                        ImageView iconImage = new ImageView(this);
                        iconImage.setPadding(5, 0, 5, 0);
                        iconImage.setImageResource(R.drawable.underworld_level_4);
                        iconImage.setLayoutParams(new LinearLayout.LayoutParams(App.dpToPx(this, 20), App.dpToPx(this, 20)));

                        levelImageLayout.addView(iconImage);

                    }
                }
            }
        }
    }

    @Override
    public void onGiftSelected(ShopItem item, boolean checked, boolean upgrade) {

            if (App.checkNetwork()) {
                Intent intent = new Intent();
                intent.setAction(NotifyActions.actionRequestGiveMarryGiftToUser);

                intent.putExtra("", item.getId());
                intent.putExtra("", App.giftExtra);
                intent.putExtra("notice", checked);
                intent.putExtra("intimate", "-1");
                intent.putExtra("marryId", marryInfo.getMarryId());

                int balance = 0;
                try{
                    // Prefers the price for the current session's user, and falls back to the list
                    // price when that string does not parse as an int. A list price that also
                    // fails to parse throws out of this method.
                    balance = Integer.parseInt(item.getPriceFor(App.Session));
                }catch (NumberFormatException e){
                    balance = Integer.parseInt(item.getPrice());
                }
                // Stored before the broadcast so a later failure result can show the shortfall
                // through showSendGiftFail or showNoMoneyDialog.
                this.balance = balance + "";

                sendBroadcast(intent);

                App.isGiftPopupOpen = false;
            }
    }

    @Override
    public void onPopupDismiss() {}

    /**
     * Only starts the request: the loading indicator shown here is not hidden by this method, and
     * the answer arrives through the receiver as a marry info result. Without network neither the
     * indicator nor the request happens.
     */
    void requestMarryInfo(String marryId,
            boolean isLookUpOwn) {

            if (App.checkNetwork()) {

                showLoading();

                Intent intent = new Intent();
                intent.setAction(NotifyActions.actionRequestMarryInfo);
                intent.putExtra("", marryId);
                intent.putExtra("", isLookUpOwn);

                sendBroadcast(intent);
            }
    }

    /**
     * Same pattern as requestMarryInfo. The isForcedDivorce flag separates a forced divorce from
     * an ordinary one, and the result returns on the divorce action.
     */
    void requestDivorce(String marryId, boolean isForceDivorse) {

            if (App.checkNetwork()) {

                showLoading();

                Intent intent = new Intent();
                intent.setAction(NotifyActions.actionRequestDivorce);

                intent.putExtra("marryId", marryId);
                intent.putExtra("isForcedDivorce", isForceDivorse);
                sendBroadcast(intent);
            }
    }

    /**
     * Sends the hug ("neck") or kiss action on a background task after the network and login
     * check; onClick clears running animation effects first.
     */
    private void sendAction(String type) {
            if (App.checkNetAndLogin()) {

                showLoading();
                new AnimationSendTask(this,type).execute("");

            }
    }

    private void openVoiceRecord() {
        RecordState obj = new RecordState();
        obj.setFilePath( getString(R.string.string_edit_send_text));

        String price =  getString(R.string.string_plaza_audio);

        Intent intent = new Intent(this,NewPlazaAudioRecordActivity.class);

        // VIP users and user type 3 are priced from chatHelper and send a normal voice broadcast.
        // Everyone else must belong to an organization, or the method stops with a toast before
        // opening anything.
        if(App.Session.isVip() || App.Session.getUserType()==3){

            price = String.format(price, LooveeService.instance.chatHelper.getBubblePrice());
        }else{
            if(App.Session.getOrganization()==null){
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_not_allow_send_voice_broadcast));
                return;
            }
            price = String.format(price,  LooveeService.instance.chatHolder.getBubblePrice());
            // Non-VIP users post to their group. Only the organization's id and name are copied
            // into a fresh Organization for the intent.
            intent.putExtra("group","1");
            Organization org = new Organization();
            org.setId(App.Session.getOrganization().getId());
            org.setName(App.Session.getOrganization().getName());
            intent.putExtra("org",org);
        }


        // The formatted price goes both into the record state and into the "price" extra.
        obj.setFileName(price);

        intent.putExtra("price",price);
        UserInfo user = new UserInfo();
        user.setJid(userJid);
        user.setNick(nickName);

        intent.putExtra("user",user);

        startActivityWithAnim(intent);
    }

    private void openMagicPlaza() {
        Intent intent = new Intent(this,PlazaSendActivity.class);
        intent.putExtra("",userJid);
        intent.putExtra("nick",nickName);
        intent.putExtra("isShowMagic", true);
        startActivityWithAnim(intent);
    }

    /** 显示送礼物失败的对话框 **/
    void showSendGiftFail(int errorCode) {

        String msg = getResources().getString(R.string.chat_main_sendgift_fail_nomoney_tips);

        boolean noYuanBao = false;

        if (errorCode == yuanbaoErrorCode) {
            noYuanBao = true;
            msg = getResources().getString(R.string.chat_main_sendgift_fail_no_yuanbao_tips);
        }
        // The shortfall is computed from the price stored by the last onGiftSelected, not from the
        // error result.
        long amount = getGiftCost(noYuanBao);
        msg = String.format(msg, amount);

        if (!App.useNewDialog) {

            // The old dialog style has separate cancel and wallet buttons, while the new style
            // below only wires a positive action.
            com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this,
                    false, false, getResources().getString(R.string.chat_main_sendgift_fiall_dilog_title), msg, null);

            dialog.setRightText(getString(R.string.dialog_cancel));
            dialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
            dialog.setRightClickListener(new CheckMyMarryCloseClickListener(this,dialog));
            dialog.setLeftClickListener(new CheckMyMarryWalletClickListener(this,dialog));

            dialog.show();

        }
        else {
            CustomDialog popupDialog = CustomDialog.create(this, false);
            popupDialog.setMessage(msg);
            popupDialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));

            popupDialog.setPositiveListener(new CheckMyMarryWalletCallback(this,popupDialog));
            popupDialog.show();
        }
    }

    /** 显示没钱的对话框 **/
    final void showNoMoneyDialog() {

        String msg = getResources().getString(R.string.chat_main_sendgift_fail_nomoney_tips);

        msg = String.format(msg, getRemainingBalance());

        if (!App.useNewDialog) {
            com.elvavan.cnmeach.util.CustomDialog popupDialog = new com.elvavan.cnmeach.util.CustomDialog(this,
                    false, false, getResources().getString(R.string.chat_main_sendgift_fiall_dilog_title), msg, null);

            popupDialog.setRightText(getString(R.string.dialog_cancel));
            popupDialog.setRightBackgroundRes(R.drawable.dialogbox_button_cancel_selector);
            popupDialog.setRightClickListener(new CheckMyMarryDismissClickListener(this,popupDialog));
            popupDialog.setLeftClickListener(new CheckMyMarryWalletDialogClickListener(this,popupDialog));
            popupDialog.show();

        }
        else {
            CustomDialog popupDialog = CustomDialog.create(this, false);
            popupDialog.setTitle(getString(R.string.chat_main_sendgift_fiall_dilog_title));
            popupDialog.setMessage(msg);
            popupDialog.setPositiveListener(new CheckMyMarryWalletDialogCallback(this,popupDialog));
            popupDialog.show();
        }
    }

    /**
     * Starts at 0 and only returns a parsed balance, less usedAmount when that is non-zero, when
     * the stored string passes both checks.
     */
    public int getRemainingBalance() {

        int balance = 0;

        if (this.balance != null && this.balance.length() > 0) {
            if (this.balance.matches("")) {

                balance = Integer.parseInt(this.balance);

                if (usedAmount != 0) {
                    balance = (int) (balance - usedAmount);
                }
            }
        }

        return balance;
    }

    /**
     * Picks the primary shortfall for money or the combined shortfall for yuanbao, computed from
     * the stored price. The result goes through Math.abs, so the amount is always non-negative.
     */
    public  long getGiftCost(boolean isYuanBao){

        long acount = 0;
        if (this.balance != null && this.balance.length() > 0) {
            if (this.balance.matches("")) {
                int money = Integer.parseInt(balance);
                if(!isYuanBao){
                    acount = ScoreCalculator.getPrimaryShortfallAlt(money);
                }else{
                    acount = ScoreCalculator.getCombinedShortfall(money);
                }
            }
        }
        return  Math.abs(acount);
    }


    /**
     * Scans from the last character back to the first and stops at the first non-digit: "12a"
     * fails at 'a', and "" returns true because the loop never runs.
     */
    boolean isDigits(String str) {
        for (int i = str.length(); --i >= 0;) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCancleLihun(RequestInfo requestInfo) {
        super.onCancleLihun(requestInfo);
        hideLoading();

        // The result code travels in the request's sequence field. Codes not listed below produce
        // no message.
        int errorType = requestInfo.getSequence();
        switch (errorType) {
            case 0:
                if (marryInfo != null) {
                    // Code 0 means the cancellation went through, so the local divorce status is
                    // reset to 0. The edit button then opens the menu again.
                    marryInfo.setDivorceStatus(0);
                }

                break;

            case 101:
                // 无效结婚信息
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_marry_info_no_exits));

                break;
            // Codes 102 and 103 show the same "not allowed to cancel" message.
            case 102:

                ToastUtil.getInstance().showCenterToast(getString(R.string.string_not_request_divorce_not_allow_cancel));

                break;

            case 103:
                // 非离婚协议, 不能取消
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_not_request_divorce_not_allow_cancel));

                break;
            case 999:

                ToastUtil.getInstance().showCenterToast(getString(R.string.string_not_allow_execute_this_action));

                break;
        }
    }

    @Override
    public void onSendLovehomeGift(RequestInfo requestInfo) {
        super.onSendLovehomeGift(requestInfo);
        hideLoading();

        // Only a zero flag is read as success. Failed sends get no message here; the broadcast
        // failure action is handled by the receiver.
        if (requestInfo.getFlags() == 0) {
                GiftResult result = (GiftResult) requestInfo.getPayload();

                if (result != null) {
                    String currency = result.getCurrency();
                    // Maps the server's currency codes to local names. A code other than "jindou"
                    // or "gold" is shown as it came.
                    if ("jindou".equals(currency)) {
                        currency = getResources().getString(R.string.string_yuanbao);
                    } else if ("gold".equals(currency)) {
                        currency = getResources().getString(R.string.gold);
                    }

                    // The toast appears only when the gift gave something back, showing the
                    // returned amount followed by the currency.
                    if (result.hasReturn()) {
                        String name = result.getReturnAmount();
                        String message = getResources().getString(R.string.string_send_sworn_gift_return);
                        message = String.format(message, name, currency);
                        ToastUtil.getInstance().showCenterToast(message);
                    }
                }
        }
    }
}
