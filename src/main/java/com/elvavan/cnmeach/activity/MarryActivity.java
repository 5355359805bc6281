/*
 * Shows a marriage screen for two users. onCreate builds the views with placeholder avatars and a
 * disabled wedding button. Every onResume requests the marriage data, but only when network and
 * login pass and the jid and other extras are both non-blank. The reply comes back through
 * onWeddingInfo, which stores two profiles and a marriage record in fields; the click handlers
 * read those fields, so the invite and wedding buttons only act after a successful reply. The
 * avatars, notice text, couple icons and ring image are filled from that reply, and the background
 * drawable from onStartLoad is released through onPageHidden when the activity is destroyed.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;
import net.dalrira.UserInfo;
import net.dalrira.UserInfo2;
import net.calnovan.RequestInfo;

/**
 * Handles its own clicks: initListeners routes the back, invite and wedding views to onClick.
 */
public class MarryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Profile taken from the request payload on a successful reply; null until then.
     */
    private UserInfo2 selfProfile;

    private NetworkedCacheableImageView brideAvatar;
    private NetworkedCacheableImageView bridegroomAvatar;
    private TextView noticeText;
    private TextView inviteMoreButton;
    private TextView gotoWeddingButton;

    private ImageButton backButton;

    /**
     * Intent extras read in initViews; loadMarryInfo sends no request unless both are non-blank.
     */
    String jid;
    String other;
    /**
     * Second profile, taken from the reply's extra field; together with selfProfile it decides
     * which jid the invite screen receives.
     */
    private UserInfo2 partnerProfile;
    /**
     * Marriage record from a successful reply; while it is null, the invite button does nothing.
     */
    private UserInfo marryInfo;

    private ImageView ringImage;
    private ImageView brideIcon;
    private ImageView groomIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity with App under its tag; finish and onReleaseResources both undo
        // it with App.removeActivity.
        App.pushActivity(this, "MarryActivity");

        setContentLayout(R.layout.marry_layout);

        onStartLoad();

        // loadIcons must run first because it assigns backgroundDrawable.
        setBackgroundById(R.id.parents, backgroundDrawable);

        initViews();
        initListeners();

    }

    private void initViews() {

        jid = this.getIntent().getStringExtra("jid");
        other = this.getIntent().getStringExtra("other");
        backButton = (ImageButton) this.findViewById(R.id.view_back);
        inviteMoreButton = (TextView) this.findViewById(R.id.invite_more);
        gotoWeddingButton = (TextView) this.findViewById(R.id.goto_wedding);
        // Stays disabled until onWeddingInfo receives a marriage record that reports online.
        gotoWeddingButton.setEnabled(false);

        bridegroomAvatar = (NetworkedCacheableImageView) this.findViewById(R.id.bridegroom_avatar);
        brideAvatar = (NetworkedCacheableImageView) this.findViewById(R.id.bride_avatar);

        noticeText = (TextView) this.findViewById(R.id.marry_notice_content);
        ringImage = (ImageView) this.findViewById(R.id.ring_img);
        brideIcon = (ImageView) this.findViewById(R.id.womain_icon);
        groomIcon = (ImageView) this.findViewById(R.id.main_icon);

        // Placeholders stay until loadAvatars replaces them; a profile with no avatar hash keeps
        // its placeholder.
        bridegroomAvatar.setImageResource(R.drawable.menu_no_picture);
        brideAvatar.setImageResource(R.drawable.menu_no_picture);

        setTextById(R.id.title, getString(R.string.string_marry));

    }

    private void initListeners() {

        setClick(backButton, this);
        setClick(inviteMoreButton, this);
        setClick(gotoWeddingButton, this);

    }

    @Override
    protected void onResume() {

        super.onResume();

        // Runs on every resume, so coming back from another screen refetches the data and redraws
        // it.
        loadMarryInfo();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.invite_more:

                Intent inviteMore = new Intent(MarryActivity.this, SendInvitationActivity.class);
                if (marryInfo != null) {
                    inviteMore.putExtra("max", marryInfo.getFollowers());
                    inviteMore.putExtra("marryId", marryInfo.getHometown());
                    // If the payload profile belongs to the logged-in user, the partner's jid is
                    // passed; otherwise the payload profile's own jid is passed.
                    if (selfProfile.getJid().equals(App.Session.getJid())) {
                        inviteMore.putExtra("otherJid", partnerProfile.getJid());
                    } else {
                        inviteMore.putExtra("otherJid", selfProfile.getJid());

                    }

                    this.startActivityWithAnim(inviteMore);

                }

                break;
            case R.id.goto_wedding:

                openWeddingHall();

                break;

        }

    }

    private void openWeddingHall() {

        Intent iwedding = new Intent(MarryActivity.this, WeddingHallActivity.class);
        // marryInfo is non-null here, because the wedding button is only enabled inside the
        // non-null branch of onWeddingInfo.
        iwedding.putExtra("marryId", marryInfo.getHometown());
        this.startActivityWithAnim(iwedding);

    }

    private void setCoupleIcons(int type) {

        // Only 201 and 202 change the images; any other value, including 0, leaves the icons from
        // the layout.
        switch (type) {
            case 201:
                brideIcon.setImageResource(R.drawable.flash_marry_woman2);
                groomIcon.setImageResource(R.drawable.flash_marry_man2);
                break;
            case 202:
                brideIcon.setImageResource(R.drawable.flash_marry_woman);
                groomIcon.setImageResource(R.drawable.flash_marry_man);
                break;

        }

    }

    private void setRingImage(int type) {

        // Cases do not follow drawable name order (304 uses the 05 ring and 306 the 04 ring);
        // values outside 301 to 306 leave the current image.
        switch (type) {

            case 301:
                ringImage.setImageResource(R.drawable.flash_marry_ring_big);
                break;
            case 302:
                ringImage.setImageResource(R.drawable.flash_marry_ring_02_big);
                break;
            case 303:
                ringImage.setImageResource(R.drawable.flash_marry_ring_03_big);
                break;
            case 304:
                ringImage.setImageResource(R.drawable.flash_marry_ring_05_big);
                break;
            case 305:
                ringImage.setImageResource(R.drawable.flash_marry_ring_06_big);
                break;
            case 306:
                ringImage.setImageResource(R.drawable.flash_marry_ring_04_big);
                break;

        }

    }

    private void loadMarryInfo() {

        if (App.checkNetAndLogin() && !StringUtils.isBlank(jid) && !StringUtils.isBlank(other)) {

            // hideLoading at the top of onWeddingInfo ends this loading state; when a check fails,
            // neither the loading view nor the request happens.
            showLoading();
            new MarryInfoSendTask(this).execute("");
        }

    }

    @Override
    public void onStartLoad() {

        super.onStartLoad();

        backgroundDrawable = BitmapLoader.loadDrawable(R.drawable.married_bg);

    }

    @Override
    public void onPageHidden() {

        super.onPageHidden();

        // Releases the backgroundDrawable that loadIcons loaded; onDestroy calls this.
        ImageRecycler.recycleDrawableLater(backgroundDrawable);

    }

    private void loadAvatars() {

        // A profile goes to the groom slot only when its sex is exactly "male"; a blank or any
        // other value sends it to the bride slot. For example, self "female" and partner "male"
        // fill bride then groom, while two "male" profiles both load into the groom slot.
        if (selfProfile != null && !StringUtils.isBlank(selfProfile.getAvatarHash())) {

            if (!StringUtils.isBlank(selfProfile.getSex()) && selfProfile.getSex().equals("male")) {

                bridegroomAvatar.loadImage(App.getImageUrl(selfProfile.getAvatarHash()), false, 100,
                        "MarryActivity");
            } else {
                brideAvatar.loadImage(App.getImageUrl(selfProfile.getAvatarHash()), false, 100,
                        "MarryActivity");
            }

        }

        if (partnerProfile != null && !StringUtils.isBlank(partnerProfile.getAvatarHash())) {

            if (!StringUtils.isBlank(partnerProfile.getSex())
                    && partnerProfile.getSex().equals("male")) {

                bridegroomAvatar.loadImage(
                        App.getImageUrl(partnerProfile.getAvatarHash()), false, 100,
                        "MarryActivity");
            } else {
                brideAvatar.loadImage(
                        App.getImageUrl(partnerProfile.getAvatarHash()), false, 100,
                        "MarryActivity");
            }

        }

    }

    private void showNotice() {

        String noticeTemplate = getString(R.string.string_conmit_wedding_cer_notice);
        // The notice is written only when both values are non-blank; they fill the template's two
        // format arguments in order, company first and then email. Otherwise the text keeps its
        // layout content.
        if (!StringUtils.isBlank(marryInfo.getCompany()) && !StringUtils.isBlank(marryInfo.getEmail())) {

            String notice = String.format(noticeTemplate, marryInfo.getCompany(), marryInfo.getEmail());

            setTextIfNotEmpty(noticeText, notice);

        }

    }

    @Override
    public void finish() {
        App.removeActivity(this);
        super.finish();

    }

    @Override
    public void onReleaseResources() {
        App.removeActivity(this);
        super.onReleaseResources();

    }

    @Override
    protected void onDestroy() {

        onPageHidden();

        super.onDestroy();

    }

    @Override
    public void onWeddingInfo(RequestInfo requestInfo) {

        super.onWeddingInfo(requestInfo);
        hideLoading();

        // Sequence 0 fills the screen; 101, 102 and 999 each show their own centered toast; any
        // other sequence only hides the loading view.
        switch (requestInfo.getSequence()) {
            case 0:
                // success: both profiles and the marriage info arrived
                selfProfile = (UserInfo2) requestInfo.getPayload();
                partnerProfile = (UserInfo2) requestInfo.getExtra();
                marryInfo = (UserInfo) requestInfo.getUserData();
                if (marryInfo != null) {
                    loadAvatars();
                    showNotice();
                    // Enables and restyles the wedding button only for an online record; an
                    // offline one leaves the button as initViews set it.
                    if (marryInfo.isOnline()) {
                        setBackgroundRes(gotoWeddingButton, R.drawable.yellow_button_selector);
                        gotoWeddingButton.setEnabled(true);
                        gotoWeddingButton.setTextColor(Color.parseColor("#ffffff"));
                    }

                    if (marryInfo.getMainAvatar() != null) {
                    }
                    // The ids are parsed as ints with 0 as the fallback, and 0 matches no case in
                    // setCoupleIcons or setRingImage.
                    if (marryInfo.getCoverPhoto() != null)
                        setCoupleIcons(NumberParser.parseIntOrDefault(marryInfo.getCoverPhoto().getId(), 0));
                    if (marryInfo.getThumbnail() != null)
                        setRingImage(NumberParser.parseIntOrDefault(marryInfo.getThumbnail().getId(), 0));
                }

                break;
            case 101:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_propose_request_fail));
                break;
            case 102:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_this_wedding_no_exits));
                break;
            case 999:
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
                break;

        }

    }

}
