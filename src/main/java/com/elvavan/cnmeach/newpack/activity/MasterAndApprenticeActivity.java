/*
 * Shows the logged-in user's master and apprentice status screen from the shared App.pendingFeed,
 * with the user's own title line taken from App.Session instead. On resume it broadcasts a status
 * request and shows loading. A receiver registered in onCreate routes three broadcasts back to
 * handleMasterStatusResult, handleBegCountResult and handleGraduationAllowed, which redraw the
 * views bound earlier. A master sees level progress and apprentice counts; an apprentice sees
 * level, glamour and spend progress against goals; both see up to five photos in each of three
 * rows. Taps reach the open methods, which start a detail activity or show a reminder dialog
 * depending on the status code.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.common.NewbieGuideManager;
import com.elvavan.cnmeach.newpack.util.WebViewLauncher;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Besides the platform lifecycle, it overrides the TitleBarActivity hooks onPreInit, onPageHidden
 * and unregisterReceivers. The inherited backgroundDrawable is shared state: onPreInit loads it,
 * onLoadError applies it and onPageHidden recycles it.
 */
public class MasterAndApprenticeActivity extends TitleBarActivity {

    /**
     * True from the moment a status request is broadcast until handleMasterStatusResult has drawn a
     * non-null feed. While it is true, handleGraduationAllowed skips its partial redraw so the full
     * redraw is not raced.
     */
    private boolean refreshPending = false;

    // My information.
    private View myInformationLayout;
    /**
     * Filled by loadAvatar on each showMasterInfo, and handed to recycleImageView in onDestroy.
     */
    private NetworkedCacheableImageView myAvatarImage;
    private TextView nicknameText;
    private TextView titleText;

    /**
     * Wraps both the master and the apprentice sections, so hiding it hides all status detail at
     * once.
     */
    private View statusLayout;
    private TextView statusTitleText;

    // If in master status:
    private View masterLayout;
    private TextView masterLevelText;
    private TextView masterNextLevelText;
    private TextView apprenticeCountText;
    private TextView minApprenticeCountText;
    private TextView nextApprenticeCountText;
    /**
     * Its max is fixed at 100 in showMasterLevel, so the feed's master level progress is read as a
     * percentage.
     */
    private ProgressBar masterLevelBar;

    // If in apprentice status:
    private View apprenticeLayout;
    private TextView apprenticeLevelText;
    private TextView apprenticeGoalLevelText;
    private TextView apprenticeGlamourText;
    private TextView apprenticeGoalGlamourText;
    private TextView apprenticeSpendText;
    private TextView apprenticeGoalSpendText;
    /**
     * The three apprentice bars each take their goal as max and the current value as progress, set
     * in showApprenticeInfo.
     */
    private ProgressBar apprenticeLevelBar;
    private ProgressBar apprenticeGlamourBar;
    private ProgressBar apprenticeSpendBar;

    // Buttons.
    private View buttonsLayout;
    /**
     * Both buttons share clickListener with the message banner; the listener tells them apart.
     */
    private ImageView myMasterButton;
    private ImageView myApprenticeButton;

    // New messages.
    private View messageLayout;
    /**
     * Holds the formatted count of new applications; set only in setMessageCount, and only when
     * the count is positive.
     */
    private TextView messageContentText;

    // Photos.
    // 师父
    // Famous master
    private NetworkedCacheableImageView famousPhotoIcon1;
    /**
     * The five icons in each row are filled by list index 0 to 4 in the matching show...Photos
     * method.
     */
    private NetworkedCacheableImageView famousPhotoIcon2;
    private NetworkedCacheableImageView famousPhotoIcon3;
    private NetworkedCacheableImageView famousPhotoIcon4;
    private NetworkedCacheableImageView famousPhotoIcon5;
    // My commrades
    private NetworkedCacheableImageView commradePhotoIcon1;
    private NetworkedCacheableImageView commradePhotoIcon2;
    private NetworkedCacheableImageView commradePhotoIcon3;
    private NetworkedCacheableImageView commradePhotoIcon4;
    private NetworkedCacheableImageView commradePhotoIcon5;
    // My apprentices.
    private NetworkedCacheableImageView photoIcon1;
    private NetworkedCacheableImageView photoIcon2;
    private NetworkedCacheableImageView photoIcon3;
    private NetworkedCacheableImageView photoIcon4;
    private NetworkedCacheableImageView photoIcon5;

    /**
     * Built with this activity as the field initialisers run. It is registered in onPlayStop and
     * unregistered in both finish and unregisterReceivers.
     */
    private BroadcastReceiver statusReceiver = new MasterApprenticeReceiver(this);
    private View.OnClickListener clickListener = new MasterApprenticeClickListener(this);
    /**
     * Set on the three row headers in bindPhotoViews, separate from clickListener.
     */
    private View.OnClickListener detailClickListener = new MasterApprenticeTabClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the activity with App under a name that matches the image cache tag passed to
        // loadImage and setTagActive below.
        App.pushActivity(this, "MasterAndApprenticeActivity");
        // The layout must be set before onLoadError, because every findViewById there depends on
        // it.
        setContentLayout(R.layout.master_and_apprentice_activity);
        // Must run before onLoadError, which passes the backgroundDrawable loaded here to
        // setBackgroundById.
        this.onPreInit();
        setCenterTextRes(R.string.master_and_apprentice);

        NewbieGuideManager.showDialogOnceWithRank(getResources().getString(R.string.sp_key_master), this, getResources()
            .getString(R.string.guild_title_master), getResources().getString(R.string.message_master), R.drawable.guide_icon_master, 10);

        // Binds all views and hides the status section. The receiver is registered only after
        // this, so no handler can run with null view fields.
        onLoadError();
        onPlayStop();
        registerActionReceiver();

        // The right title-bar button becomes an info icon; its taps reach onClick below.
        setRightImageMode(true);
        setTitleBarMode(Side.NON);
        setRightImage(R.drawable.info_white_title);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button_right:
            case R.id.img_button_right:
                // Both ids are handled because the right button can be a text or an image button;
                // either opens the same page.
                WebViewLauncher.getInstance().openPlayPage(this, 10);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPreInit() {
        super.onPreInit();
        // Loaded here and recycled in onPageHidden, so each load is paired with one recycle.
        backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.master_bg);
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        ImageRecycler.recycle(backgroundDrawable);
    }

    @Override
    protected void onResume() {
        // The request goes out before super.onResume. The loading state it shows is cleared only
        // by handleMasterStatusResult, so no reply means the loading indicator stays up.
        refreshIfLoggedIn();
        // Seeds the message banner from the stored count. A later count broadcast overwrites it
        // through handleBegCountResult.
        setMessageCount(App.sessionStore.getCount("apprentice"));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void finish() {
        // unregisterReceiver throws IllegalArgumentException if the receiver is no longer
        // registered. Both this method and unregisterReceivers unregister it, so the second call
        // ends up here and is only printed.
        try {
            unregisterReceiver(statusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        try {
            unregisterReceiver(statusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The page's image cache tag goes inactive when the page is not visible. onDestroy sets
        // the same tag active again.
        App.fromContext((Context) this).getImageCache().setTagActive(false, "MasterAndApprenticeActivity");
    }

    @Override
    protected void onStart() {
        super.onStart();
       
    }

    @Override
    protected void onDestroy() {

        // Recycles the background before the base class tears down, because onPageHidden uses
        // backgroundDrawable.
        onPageHidden();
        super.onDestroy();
        App.fromContext((Context) this).getImageCache().setTagActive(true, "MasterAndApprenticeActivity");
        // The avatar is recycled after super.onDestroy and after the cache tag is reactivated.
        recycleImageView(myAvatarImage);
    }

    /**
     * Despite its name, this binds every status view and wires the button listeners. It expects
     * setContentLayout and onPreInit to have run already.
     */
    private void onLoadError() {

        setBackgroundById(R.id.parent, backgroundDrawable);
        myInformationLayout = findViewById(R.id.layout_my_information);
        myAvatarImage = (NetworkedCacheableImageView) findViewById(R.id.image_my_avatar);
        nicknameText = (TextView) findViewById(R.id.text_my_nickname);
        titleText = (TextView) findViewById(R.id.text_my_title);

        statusLayout = findViewById(R.id.layout_status);
        statusTitleText = (TextView) findViewById(R.id.text_status_title);
        masterLayout = findViewById(R.id.layout_master);
        masterLevelText = (TextView) findViewById(R.id.text_master_level);
        masterNextLevelText = (TextView) findViewById(R.id.text_master_next_level);
        apprenticeCountText = (TextView) findViewById(R.id.text_my_apprentice_count);
        minApprenticeCountText = (TextView) findViewById(R.id.text_my_min_apprentice_count);
        nextApprenticeCountText = (TextView) findViewById(R.id.text_my_next_apprentice_count);
        masterLevelBar = (ProgressBar) findViewById(R.id.progress_bar_master_level);

        apprenticeLayout = findViewById(R.id.layout_apprentice);
        apprenticeLevelText = (TextView) findViewById(R.id.text_apprentice_level);
        apprenticeGoalLevelText = (TextView) findViewById(R.id.text_apprentice_goal_level);
        apprenticeGlamourText = (TextView) findViewById(R.id.text_apprentice_glamour);
        apprenticeGoalGlamourText = (TextView) findViewById(R.id.text_apprentice_goal_glamour);
        apprenticeSpendText = (TextView) findViewById(R.id.text_apprentice_spend);
        apprenticeGoalSpendText = (TextView) findViewById(R.id.text_apprentice_goal_spend);

        apprenticeLevelBar = (ProgressBar) findViewById(R.id.progress_bar_apprentice_level);
        apprenticeGlamourBar = (ProgressBar) findViewById(R.id.progress_bar_apprentice_glamour);
        apprenticeSpendBar = (ProgressBar) findViewById(R.id.progress_bar_apprentice_spend);

        buttonsLayout = findViewById(R.id.layout_buttons);
        myMasterButton = (ImageView) findViewById(R.id.button_my_master);
        myApprenticeButton = (ImageView) findViewById(R.id.button_my_apprentice);
        messageLayout = findViewById(R.id.layout_msg);
        messageContentText = (TextView) findViewById(R.id.text_msg_content);

        // The banner and both buttons share one listener, which tells them apart by the clicked
        // view.
        messageLayout.setOnClickListener(clickListener);
        myMasterButton.setOnClickListener(clickListener);
        myApprenticeButton.setOnClickListener(clickListener);

        // Stays hidden until the first non-null status arrives in handleMasterStatusResult.
        statusLayout.setVisibility(View.GONE);
        bindPhotoViews();

    }

    /**
     * Despite its name, this registers statusReceiver for the status, beg count and graduation
     * broadcasts. All three arrive on the main thread, so the handlers may touch views directly.
     */
    private void onPlayStop() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotifyActions.notifyGetMasterAndApprenticeStatus);
        intentFilter.addAction(NotifyActions.notifyApprenticeBegCountReceived);
        intentFilter.addAction(NotifyActions.notifyMasterAllowApprenticeToGraduate);
        this.registerReceiver(statusReceiver, intentFilter);
    }

    private void registerActionReceiver() {

    }

    /**
     * Request master and apprentice status if the user has logged in.
     */
    private void refreshIfLoggedIn() {
        // When the user is logged out, no request is sent and refreshPending keeps its old value.
        if (App.checkLogin()) {
            showLoading();
            refreshPending = true;
            Intent request = new Intent(NotifyActions.actionRequestMasterApprenticeStatus);
            sendBroadcast(request);
        }
    }

    /**
     * Handle the received master and apprentice status.
     */
    void handleMasterStatusResult(Intent data) {
        // Loading is hidden even when the feed is null; in that case nothing else changes,
        // statusLayout stays hidden and refreshPending stays true.
        hideLoading();

        if (App.pendingFeed != null) {
            showMasterInfo();
            // A feed that is neither master nor apprentice leaves both sections as they were, but
            // the photo rows are still drawn.
            if (App.pendingFeed.getStatus().isMaster()) {
                showMasterLevel();
            } else if (App.pendingFeed.getStatus().isApprentice()) {
                showApprenticeInfo();
            }
            showFamousPhotos();
            showCommradePhotos();
            showApprenticePhotos();
            refreshPending = false;
            // Revealed only after every section has been filled, so the user never sees half-drawn
            // data.
            statusLayout.setVisibility(View.VISIBLE);

            // The extra defaults to false when absent. When true, a type 4 reminder is shown after
            // the redraw.
            boolean remindToBecomeAnApprentice = data.getBooleanExtra("graduateNotice", false);
            if (remindToBecomeAnApprentice) {
                showReminderDialog(4, getString(R.string.string_i_am_graduate));
            }
        }
    }

    /**
     * Show the number of the new apprentice applications.
     */
    void handleBegCountResult(Intent data) {
        // A missing extra reads as 0, which hides the banner through setMessageCount.
        int count = data.getIntExtra("count", 0);
        setMessageCount(count);
    }

    /**
     * Refresh my status unless a full refresh is pending.
     */
    void handleGraduationAllowed(Intent data) {
        // Only a partial redraw of the title and level sections. Photos are not refreshed, and
        // statusLayout visibility is not touched.
        if (!refreshPending && App.pendingFeed != null) {
            if (App.pendingFeed.getStatus().isMaster()) {
                showMasterInfo();
                showMasterLevel();
            } else if (App.pendingFeed.getStatus().isApprentice()) {
                showMasterInfo();
                showApprenticeInfo();
            }
        }
    }

    /**
     * Open the apprentice beg list activity.
     */
    final void openApprenticeBeg() {
        Intent intent = new Intent(this, TheApprenticeBegActivity.class);
        startActivityWithAnim(intent);
    }

    /**
     * Open the master details activity.
     */
    final void openMasterDetails() {
        // Does nothing when no feed has arrived. This check uses the feed's status code, while the
        // title in showMasterInfo uses App.Session's.
        if (App.pendingFeed != null) {
            if (App.pendingFeed.getStatus().getCode() == 0) {
                // Code 0 gives reminder type 1 and code 3 gives type 2; every other code opens the
                // details page with view_type 1.
                showReminderDialog(1, getString(R.string.string_my_status_no_master_tip));
            } else if (App.pendingFeed.getStatus().getCode() == 3) {
                showReminderDialog(2, getString(R.string.string_my_status_no_master_self_education_tip));
            } else {
                Intent intent = new Intent(this, MasterAndApprenticeDetailsActivity.class);
                intent.putExtra("view_type", 1);
                startActivityWithAnim(intent);
            }
        }
    }

    /**
     * Open my apprentice activity.
     */
    final void openMyApprentices() {
        if (App.pendingFeed != null) {
            // An apprentice gets reminder type 3; any other status opens MyApprenticesActivity
            // with no extras.
            if (App.pendingFeed.getStatus().isApprentice()) {
                showReminderDialog(3, getString(R.string.string_my_status_ungraduate_tip));
            } else {
                Intent intent = new Intent(this, MyApprenticesActivity.class);
                startActivityWithAnim(intent);
            }
        }
    }

    private void loadAvatar(String userAvatar, NetworkedCacheableImageView view) {
        // An empty or null avatar key shows the default drawable instead of loading; otherwise the
        // key is turned into a URL by App.getImageUrl.
        if (TextUtils.isEmpty(userAvatar)) {
            view.setImageResource(R.drawable.person_center_male);

        } else {
            String url = App.getImageUrl(userAvatar);
            view.loadImage(url, false, 10.0F, "MasterAndApprenticeActivity");
        }
    }
    /**
     * Show my information.
     */
    private void showMasterInfo() {
        // Expects App.pendingFeed to be non-null, because codes 1 and 2 read the master nick from
        // it. All callers check this first.
        loadAvatar(App.Session.getAvatar(), myAvatarImage);
        nicknameText.setText(App.Session.getNick());
        SpannableString content = null;

        // The title comes from App.Session's status code, while the master nick comes from
        // App.pendingFeed. Codes outside 0–3 leave content null, which clears the title.
        switch (App.Session.getMasterStatus().getCode()) {
            case 0:
                String selflearningTitle = getString(R.string.string_new_master_self_study_and_leaning);
                content = new SpannableString(selflearningTitle);
                break;
            case 1:
                String ungraduate = getString(R.string.string_new_master_study_with_and_leaning) + App.pendingFeed.getMasterNick();
                content = new SpannableString(ungraduate);
                // The span starts at index 2, so it colours exactly the nick only when the prefix
                // string is two characters long. For example, a two-character prefix plus the nick
                // "Ann" gives a span from 2 to 5.
                content.setSpan(new ForegroundColorSpan(Color.parseColor("#fff600")), 2, App.pendingFeed.getMasterNick().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 2:
                String normallearningTitle = getString(R.string.string_new_master_study_with) + App.pendingFeed.getMasterNick();
                content = new SpannableString(normallearningTitle);
                content.setSpan(new ForegroundColorSpan(Color.parseColor("#fff600")), 2, App.pendingFeed.getMasterNick().length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3: {
                String masterTitle = getString(R.string.string_new_master_self_study);
                content = new SpannableString(masterTitle);
                break;
            }
            default:
                break;
        }

        // A null content clears the title text rather than keeping the previous one.
        titleText.setText(content);

        // A new listener is set on each redraw, replacing the previous one on the title.
        setClick(titleText, new MasterDetailsLaunchListener(this));
    }

    /**
     * Show information for master.
     */
    private void showMasterLevel() {

        // Master mode hides the status title; showApprenticeInfo sets its text but never sets its
        // visibility, so it stays hidden after a master redraw.
        statusTitleText.setVisibility(View.GONE);

        masterLevelText.setText(App.pendingFeed.getMasterLevelName());
        // Numbers are turned into strings by concatenation, so setText takes a CharSequence rather
        // than treating the int as a resource id.
        minApprenticeCountText.setText("" + App.pendingFeed.getMinApprenticeCount());
        String myApprentice = String.format(getString(R.string.string_my_apprentice_count), App.pendingFeed.getApprenticeCount());

        apprenticeCountText.setText(myApprentice);
        masterNextLevelText.setText(App.pendingFeed.getNextMasterLevelName());
        // An empty next level name means there is no next level, so the next count is blanked
        // instead of showing a number.
        if (TextUtils.isEmpty(App.pendingFeed.getNextMasterLevelName())) {
            nextApprenticeCountText.setText("");
        } else {
            nextApprenticeCountText.setText("" + App.pendingFeed.getNextApprenticeCount());
        }

        // Runs after the texts are set, because it restyles masterNextLevelText and
        // masterLevelText.
        updateMasterLevelStyle();

        masterLevelBar.setMax(100);
        masterLevelBar.setProgress(App.pendingFeed.getMasterLevelProgress());
        // The two sections are shown one at a time; showApprenticeInfo flips the same pair the
        // other way.
        masterLayout.setVisibility(View.VISIBLE);
        apprenticeLayout.setVisibility(View.GONE);
    }

    /**
     * Show information for apprentice.
     */
    private void showApprenticeInfo() {

        String statusText = getString(R.string.string_apprentice_status);
        statusTitleText.setText(statusText);

        // Level.
        String levelText = getString(R.string.string_level);
        String levelTextValue = String.format(levelText, App.pendingFeed.getGuests());
        levelTextValue = String.format(getString(R.string.string_level), levelTextValue);
        levelTextValue = "" + App.pendingFeed.getGuests();
        // The level text ends up as the bare guests number, so the view shows a number and not the
        // formatted label.
        apprenticeLevelText.setText(levelTextValue);

        levelTextValue = String.format(levelText, App.pendingFeed.getGoalLevel());
        levelTextValue = "" + App.pendingFeed.getGoalLevel();
        apprenticeGoalLevelText.setText(levelTextValue);
        // Max is the goal and progress is the current value. ProgressBar clamps progress to the
        // range 0 to max, so a value past the goal shows as a full bar.
        apprenticeLevelBar.setMax(App.pendingFeed.getGoalLevel());
        apprenticeLevelBar.setProgress(App.pendingFeed.getGuests());

        // Glamour
        String glamourText = getString(R.string.string_apprentice_glamour);
        String glamourTextValue = String.format(glamourText, App.pendingFeed.getGlamour());
        glamourTextValue = "" + App.pendingFeed.getGlamour();
        apprenticeGlamourText.setText(glamourTextValue);
        apprenticeGoalGlamourText.setText("" + App.pendingFeed.getGoalGlamour());
        // For example, a goal glamour of 500 and a glamour of 200 fill 40% of the bar.
        apprenticeGlamourBar.setMax(App.pendingFeed.getGoalGlamour());
        apprenticeGlamourBar.setProgress(App.pendingFeed.getGlamour());

        // Spend
        String spendText = getString(R.string.string_apprentice_spend);
        String spendTextValue = String.format(spendText, App.pendingFeed.getSpend());
        spendTextValue = "" + App.pendingFeed.getSpend();
        apprenticeSpendText.setText(spendTextValue);
        // Only the goal spend text gets the currency string appended; the current spend is shown
        // as a bare number.
        apprenticeGoalSpendText.setText(App.pendingFeed.getGoalSpend() + getString(R.string.string_yuanbao));
        apprenticeSpendBar.setMax(App.pendingFeed.getGoalSpend());
        apprenticeSpendBar.setProgress(App.pendingFeed.getSpend());

        masterLayout.setVisibility(View.GONE);
        apprenticeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Set the messages count.
     */
    private void setMessageCount(int messageCount) {
        // Zero and negative counts both hide the banner. A positive count shows the banner and
        // makes R.id.layout invisible, so the two take turns in the same space.
        if (messageCount > 0) {
            // The format string must take one integer argument for the count.
            String content = String.format(getString(R.string.string_new_to_be_apprentice_contnet), messageCount);
            messageContentText.setText(content);
            messageLayout.setVisibility(View.VISIBLE);
            setInvisibleById(R.id.layout);
        } else {
            messageLayout.setVisibility(View.GONE);
            showById(R.id.layout);
        }
    }

    /**
     * Show according reminder dialog.
     * <p>
     * Please keep the corresponding constants set;
     * 
     * <pre>
     * 1 Reminder dialog for "No master" and "No self study".
     * 2 Reminder dialog for "No master" and "Self study".
     * 3 Reminder dialog for "Ungraduated".
     * 4 Reminder dialog for "Graduate and set as an apprentice".
     * </pre>
     * 
     * @param type
     *            The reminder type.
     * @param message
     *            The dialog message.
     */
    private void showReminderDialog(int type, String message) {
        // While App.suppressDialogs is set, no reminder of any type is shown.
        if (!App.suppressDialogs) {
            String title = getString(R.string.string_reminder);
            String buttonTitle;
            // Type 4 gets its own button text; types 1 to 3 and any other value use the generic
            // acknowledge text.
            switch (type) {
                case 4:
                    buttonTitle = getString(R.string.string_i_am_graduate_button_text);
                    break;

                default:
                    buttonTitle = getString(R.string.dialog_know);
                    break;
            }

            // App.useNewDialog chooses between two dialog classes. Both get the type, so the
            // dismiss handling can react to it.
            if (!App.useNewDialog) {
                CustomDialog dialog = new CustomDialog(this, false, false, title, message);
                dialog.setPositiveButtonText(buttonTitle);
                dialog.setLeftClickListener(new DialogDismissClickListener(this, dialog, type));
                // The empty negative text leaves the old dialog with a single button.
                dialog.setNegativeButtonText("");
                dialog.showDialog();
            } else {
                com.elvavan.cnmeach.newpack.view.dialog.CustomDialog mCustomDialog = com.elvavan.cnmeach.newpack.view.dialog.CustomDialog.create(this, false);

                mCustomDialog.setButtonText(buttonTitle);
                mCustomDialog.setTitleText(title);
                mCustomDialog.setMessageText(message);
                mCustomDialog.setButtonCallback(new DialogDismissCallback(this, type, mCustomDialog));
                mCustomDialog.showDialog();
            }

        }
    }

    /**
     * Set the photo layouts size.
     * 
     * @param viewIds
     *            The layout ids.
     */
    private void setPhotoLayoutSize(ArrayList viewIds) {
        // Five photos share the screen width, each less a margin of 12 times the density, cut to
        // an int. For example, width 1080 and density 3.0 give 216 - 36 = 180 px; a density of
        // 2.75 is cut to 2, giving a 24 px margin.
        final int size = App.screenWidth / 5 - 12 * (int) App.screenDensity;
        // One params object is shared by every view in the list. It assumes each view's parent is
        // a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        Iterator iterator = viewIds.iterator();
        while (iterator.hasNext()) {
            int id = (Integer) iterator.next();
            try {
                // An id missing from the layout makes findViewById return null; the resulting
                // exception is printed and the loop moves on to the next id.
                findViewById(id).setLayoutParams(params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bind the photo views.
     */
    private void bindPhotoViews() {

        // Bind master photos.
        famousPhotoIcon1 = (NetworkedCacheableImageView) findViewById(R.id.famous_photos_icon1);
        famousPhotoIcon2 = (NetworkedCacheableImageView) findViewById(R.id.famous_photos_icon2);
        famousPhotoIcon3 = (NetworkedCacheableImageView) findViewById(R.id.famous_photos_icon3);
        famousPhotoIcon4 = (NetworkedCacheableImageView) findViewById(R.id.famous_photos_icon4);
        famousPhotoIcon5 = (NetworkedCacheableImageView) findViewById(R.id.famous_photos_icon5);

        // Bind commrade photos.
        commradePhotoIcon1 = (NetworkedCacheableImageView) findViewById(R.id.commrade_photos_icon1);
        commradePhotoIcon2 = (NetworkedCacheableImageView) findViewById(R.id.commrade_photos_icon2);
        commradePhotoIcon3 = (NetworkedCacheableImageView) findViewById(R.id.commrade_photos_icon3);
        commradePhotoIcon4 = (NetworkedCacheableImageView) findViewById(R.id.commrade_photos_icon4);
        commradePhotoIcon5 = (NetworkedCacheableImageView) findViewById(R.id.commrade_photos_icon5);

        // Bind apprentice photos.
        photoIcon1 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon1);
        photoIcon2 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon2);
        photoIcon3 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon3);
        photoIcon4 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon4);
        photoIcon5 = (NetworkedCacheableImageView) findViewById(R.id.photos_icon5);

        // The same list is reused for all three rows. setPhotoLayoutSize walks it before
        // returning, so clearing it afterwards is fine.
        final ArrayList viewIds = new ArrayList<Integer>();
        viewIds.add(R.id.commrade_photos_layout1);
        viewIds.add(R.id.commrade_photos_layout2);
        viewIds.add(R.id.commrade_photos_layout3);
        viewIds.add(R.id.commrade_photos_layout4);
        viewIds.add(R.id.commrade_photos_layout5);
        // Set commrades' photos layout size.
        setPhotoLayoutSize(viewIds);

        viewIds.clear();
        viewIds.add(R.id.photos_layout1);
        viewIds.add(R.id.photos_layout2);
        viewIds.add(R.id.photos_layout3);
        viewIds.add(R.id.photos_layout4);
        viewIds.add(R.id.photos_layout5);
        // Set apprentices' photos layout size.
        setPhotoLayoutSize(viewIds);

        viewIds.clear();
        viewIds.add(R.id.famous_photos_layout1);
        viewIds.add(R.id.famous_photos_layout2);
        viewIds.add(R.id.famous_photos_layout3);
        viewIds.add(R.id.famous_photos_layout4);
        viewIds.add(R.id.famous_photos_layout5);
        // Set famous masters' photos layout size.
        setPhotoLayoutSize(viewIds);

        // The headers, not the single photos, receive taps; detailClickListener handles all three.
        setClickById(R.id.famous_master, detailClickListener);
        setClickById(R.id.my_commrades, detailClickListener);
        setClickById(R.id.my_apprentices, detailClickListener);

    }

    /**
     * Show the famous master photos.
     */
    private void showFamousPhotos() {
        // A null or empty list hides the whole famous master row.
        if (App.pendingFeed.getFamousMasters() != null && App.pendingFeed.getFamousMasters().size() > 0) {
            showById(R.id.famous_master);

            NetworkedCacheableImageView icon = null;
            // Indexes 0 to 4 map to the five icons. From index 5 on, the default case keeps icon
            // at the fifth view, so each later entry reloads into it and the last one stays.
            for (int i = 0; i < App.pendingFeed.getFamousMasters().size(); i++) {
                switch (i) {
                    case 0:
                        icon = famousPhotoIcon1;
                        break;
                    case 1:
                        icon = famousPhotoIcon2;
                        break;
                    case 2:
                        icon = famousPhotoIcon3;
                        break;
                    case 3:
                        icon = famousPhotoIcon4;
                        break;
                    case 4:
                        icon = famousPhotoIcon5;
                        break;
                    default:
                        break;
                }
                // Unlike the other two rows, this row does not call showView on its icons before
                // loading.
                loadPhoto(((UserInfo2) App.pendingFeed.getFamousMasters().get(i)).getIcon(), icon);
            }
        } else {
            hideViewById(R.id.famous_master);
        }
    }

    /**
     * Show the mates.
     */
    private void showCommradePhotos() {
        if (App.pendingFeed.getCommrades() != null && App.pendingFeed.getCommrades().size() > 0) {
            showById(R.id.my_commrades);

            // The count label uses getCommradeCount, not the list size, so it can show more than
            // the five photos.
            setTextById(R.id.my_brother_count, String.format(getString(R.string.string_my_apprentice_partner_new), App.pendingFeed.getCommradeCount()));
            // All five icons are made visible even when the list is shorter; loadPhoto draws
            // nothing into icons past the list's end, so they keep whatever they showed before.
            showView(commradePhotoIcon1);
            showView(commradePhotoIcon2);
            showView(commradePhotoIcon3);
            showView(commradePhotoIcon4);
            showView(commradePhotoIcon5);
            NetworkedCacheableImageView icon = null;
            for (int i = 0; i < App.pendingFeed.getCommrades().size(); i++) {
                switch (i) {
                    case 0:
                        icon = commradePhotoIcon1;
                        break;
                    case 1:
                        icon = commradePhotoIcon2;
                        break;
                    case 2:
                        icon = commradePhotoIcon3;
                        break;
                    case 3:
                        icon = commradePhotoIcon4;
                        break;
                    case 4:
                        icon = commradePhotoIcon5;
                        break;
                    default:
                        break;
                }
                loadPhoto(((UserInfo2) App.pendingFeed.getCommrades().get(i)).getIcon(), icon);
            }
        } else {
            hideViewById(R.id.my_commrades);
        }
    }

    /**
     * Show my apprentice.
     */
    private void showApprenticePhotos() {
        if (App.pendingFeed.getApprentices() != null && App.pendingFeed.getApprentices().size() > 0) {
            showById(R.id.my_apprentices);

            // The label uses getApprenticeTotal, which can differ from the number of photos drawn.
            setTextById(R.id.my_apprentices_count, String.format(getString(R.string.string_my_apprentice_new), App.pendingFeed.getApprenticeTotal()));
            showView(photoIcon1);
            showView(photoIcon2);
            showView(photoIcon3);
            showView(photoIcon4);
            showView(photoIcon5);

            NetworkedCacheableImageView icon = null;
            for (int i = 0; i < App.pendingFeed.getApprentices().size(); i++) {
                switch (i) {
                    case 0:
                        icon = photoIcon1;
                        break;
                    case 1:
                        icon = photoIcon2;
                        break;
                    case 2:
                        icon = photoIcon3;
                        break;
                    case 3:
                        icon = photoIcon4;
                        break;
                    case 4:
                        icon = photoIcon5;
                        break;
                    default:
                        break;
                }
                loadPhoto(((UserInfo2) App.pendingFeed.getApprentices().get(i)).getIcon(), icon);
            }
        } else {
            hideViewById(R.id.my_apprentices);
        }
    }

    /**
     * Load a user's photo to a view.
     * 
     * @param photoUrl
     *            The photo url
     * @param target
     *            The target view;
     */
    private void loadPhoto(String photoUrl, NetworkedCacheableImageView target) {
        // A null target is skipped, so the icon variables, which start as null, cannot fail here.
        if (target != null) {
            // The placeholder is set before the load, so an empty URL, or a load that has not
            // finished, shows the default image rather than an older photo.
            target.setImageResource(R.drawable.person_center_female);
            if (!StringUtils.isEmpty(photoUrl)) {
                target.loadImage(App.getImageUrl(photoUrl), false, 10.0F,
                    "MasterAndApprenticeActivity");
            }
            // The view is released with the page's image cache tag (onStop / onDestroy).
        }

    }

    /**
     * Open my mates' page.
     */
    final void openMyMates() {
        // Expects App.pendingFeed to be non-null; there is no check here. Only the user id is set
        // on the UserInfo2 passed to the next page.
        UserInfo2 userBean = new UserInfo2();
        userBean.setUserId(App.pendingFeed.getMatesUserId());
        Intent intent = new Intent(this, UserApprenticeActivity.class);
        intent.putExtra("isViewMyMates", true);
        intent.putExtra("user", userBean);
        startActivityWithAnim(intent);
        // The event is logged after the activity starts; openStudentList logs before it starts.
        EventTracker.onEvent(this, "CLICK_MY_MATES", null, null);
    }

    /**
     * Open student list.
     */
    final void openStudentList() {
        EventTracker.onEvent(this, "SELECT_STUTEND", null, null);
        Intent intent = new Intent(this, MyApprenticesActivity.class);
        startActivityWithAnim(intent);
    }

    /**
     * Open apprentice list.
     */
    final void openApprenticeList() {
        Intent viewApprenticeIntent = new Intent(this, MyApprenticesActivity.class);
        // Passes viewMyApprentice as false, while openStudentList and openMyApprentices start the
        // same activity with no extra.
        viewApprenticeIntent.putExtra("viewMyApprentice", false);
        startActivityWithAnim(viewApprenticeIntent);
    }

    private void updateMasterLevelStyle() {
        // When the next level is reached, the next-level label gets the alternate background and
        // colour, and the next count is made visible. The other branch leaves the count's
        // visibility as it was.
        if (App.pendingFeed.isNextLevelReached()) {
            masterNextLevelText.setBackgroundResource(R.drawable.apprentice_title_next_bg_o);
            showView(nextApprenticeCountText);
            masterNextLevelText.setTextColor(Color.parseColor("#935f1d"));
        } else {
            masterNextLevelText.setBackgroundResource(R.drawable.apprentice_title_next_bg);
            masterNextLevelText.setTextColor(Color.parseColor("#f7e8c0"));
        }

        int iconId = R.drawable.apprentice_title_bg;
        // Indexes 4, 5 and 6 map to the lv5, lv6 and lv7 backgrounds, so index 5 gives lv6. Every
        // other index keeps the default background.
        switch (App.pendingFeed.getMasterLevelIndex()) {
            case 4:
                iconId = R.drawable.apprentice_title_lv5;
                break;
            case 5:
                iconId = R.drawable.apprentice_title_lv6;
                break;
            case 6:
                iconId = R.drawable.apprentice_title_lv7;
                break;
        }
        masterLevelText.setBackgroundResource(iconId);
    }
}
