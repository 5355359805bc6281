/*
 * Shows a wedding invitation with the groom's and bride's avatars, a certificate text rendered as
 * HTML, a level icon and a button into the wedding hall. onCreate builds the views, leaves the
 * hall button disabled and starts a background fetch. onQingtieDetails receives the outcome, hides
 * the loading view and, on success, binds the data, enabling the button only when the wedding
 * allows entry. Links in the certificate text are drawn without underline and handed to
 * InnerGotoManager together with messageHandler. The background bitmap is decoded on load and
 * recycled when the page is hidden or destroyed.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.newpack.util.InnerGotoManager;
import com.elvavan.cnmeach.newpack.view.ImageRecycler;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import net.dalrira.UserInfo2;
import net.dalrira.WeddingInfo;
import net.calnovan.RequestInfo;

public class WeddingInvitationActivity extends BaseActivity implements OnClickListener {
    private NetworkedCacheableImageView bridegroomAvatar;
    private NetworkedCacheableImageView brideAvatar;
    private TextView certTimeView;
    private TextView gotoWeddingButton;

    private UserInfo2 bridegroom;
    private UserInfo2 bride;
    private WeddingInfo weddingInfo;
    /**
     * Stays false until a successful result says the wedding can be entered. bindData can only
     * turn the button on, never off.
     */
    private boolean gotoWeddingEnabled = false;
    private ImageButton backButton;

    /**
     * Read from the launching Intent's "marryId" extra and passed on unchanged to
     * WeddingHallActivity.
     */
    String marryId;
    /**
     * Html.fromHtml uses this to supply drawables for image tags in the certificate text.
     */
    private Html.ImageGetter imageGetter = new EmoticonImageGetter(this);

    /**
     * Passed with each clicked certificate link to InnerGotoManager.handleUrl.
     */
    Handler messageHandler = new IntentRouterHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.pushActivity(this, "WeddingInvitationActivity");
        setContentLayout(R.layout.wedding_invitation_layout);
        // Must run before setBackgroundById, because onStartLoad is where backgroundDrawable gets
        // decoded.
        onStartLoad();
        setBackgroundById(R.id.parents, backgroundDrawable);
        initViews();
        bindListeners();
        fetchInvitation();
    }

    private void initViews() {
        marryId = getIntent().getStringExtra("marryId");
        backButton = (ImageButton) findViewById(R.id.view_back);
        setTextById(R.id.title, getString(R.string.string_marry_invitation));
        bridegroomAvatar = (NetworkedCacheableImageView) findViewById(R.id.bridegroom_avatar);
        brideAvatar = (NetworkedCacheableImageView) findViewById(R.id.bride_avatar);
        bridegroomAvatar.setImageResource(R.drawable.menu_no_picture);
        brideAvatar.setImageResource(R.drawable.menu_no_picture);
        certTimeView = (TextView) findViewById(R.id.cer_time);
        gotoWeddingButton = (TextView) findViewById(R.id.goto_wedding);
    }

    private void bindListeners() {
        // The hall button starts disabled, and only bindData enables it.
        findViewById(R.id.goto_wedding).setEnabled(false);
        setClick(backButton, this);
        setClickById(R.id.goto_wedding, this);
        setClickById(R.id.info, this);
    }

    @Override
    public void onStartLoad() {
        super.onStartLoad();
        backgroundDrawable = BitmapLoader.decodeResource(R.drawable.wedding_invitation_bg);
    }

    private void bindData() {
        // Each avatar loads only when its user and avatar path are both present. Otherwise the
        // placeholder set in initViews stays.
        if (bridegroom != null && !StringUtils.isBlank(bridegroom.getAvatar())) {
            bridegroomAvatar.loadImage(App.getImageUrl(bridegroom.getAvatar()), false, 100.0F, "WeddingInvitationActivity");
        }
        if (bride != null && !StringUtils.isBlank(bride.getAvatar())) {
            brideAvatar.loadImage(App.getImageUrl(bride.getAvatar()), false, 100.0F, "WeddingInvitationActivity");
        }

        if (gotoWeddingEnabled) {
            gotoWeddingButton.setEnabled(true);
            setBackgroundRes(gotoWeddingButton, R.drawable.yellow_button_selector);
            gotoWeddingButton.setTextColor(Color.parseColor("#ffffff"));
        }
        if (weddingInfo != null && !StringUtils.isBlank(weddingInfo.getCertificateText())) {
            // The certificate text is converted to half-width before it is parsed as HTML.
            String content = toHalfWidth(weddingInfo.getCertificateText());
            setHtmlText(certTimeView, content);
        }
        // weddingInfo is non-null here, because onQingtieDetails calls bindData only after
        // checking it.
        setWeddingLevelIcon(weddingInfo.getLevel());
    }

    private void setWeddingLevelIcon(int level) {
        // Codes 101, 102 and 103 each pick one icon. Any other level leaves the icon as the layout
        // defines it.
        switch (level) {
            case 101:
                setImageResourceById(R.id.wedding_level_icon, R.drawable.wedding_invitation_icon_putong);
                break;
            case 102:
                setImageResourceById(R.id.wedding_level_icon, R.drawable.wedding_invitation_icon_jingzhi);
                break;
            case 103:
                setImageResourceById(R.id.wedding_level_icon, R.drawable.wedding_invitation_icon_haohua);
                break;
            default:
                break;
        }
    }

    /**
     * Converts full-width forms to ASCII. U+3000 (12288) becomes a plain space, and characters
     * 65281 to 65374 move down by 65248, so 'Ａ' (65313) becomes 'A' (65) and '１' (65297) becomes
     * '1' (49). All other characters are kept.
     */
    private String toHalfWidth(String content) {
        char[] c = content.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    private void setHtmlText(TextView textView, String content) {
        textView.setText(Html.fromHtml(content, imageGetter, null));
        // The movement method makes link spans clickable, and replaceUrlSpans then swaps them for
        // the no-underline kind.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        replaceUrlSpans(textView);
    }

    /**
     * Each URLSpan is removed and replaced, over the same start and end, by a URLSpanNoUnderline
     * plus a transparent background span. The edited text is then set back on the view.
     */
    private void replaceUrlSpans(TextView textView) {
        Spannable spannableHtml = (Spannable) textView.getText();
        URLSpan[] spans = spannableHtml.getSpans(0, spannableHtml.length(), URLSpan.class);
        for (URLSpan span : spans) {
            int start = spannableHtml.getSpanStart(span);
            int end = spannableHtml.getSpanEnd(span);
            spannableHtml.removeSpan(span);
            spannableHtml.setSpan(new URLSpanNoUnderline(span.getURL()), start, end, 0);
            spannableHtml.setSpan(new BackgroundColorSpan(Color.TRANSPARENT), start, end, 0);
        }
        textView.setText(spannableHtml);
    }

    void fetchInvitation() {
        // Nothing is requested when the network or login check fails, and the loading view is not
        // shown either.
        if (App.checkNetAndLogin()) {
            showLoading();
            new WeddingBroadcastTask(this).execute(new String[] { "" });
        }
    }

    @Override
    public void finish() {
        // finish and onExitActivity both drop this page from App's activity list before leaving.
        App.removeActivity(this);
        super.finish();
    }

    @Override
    public void onExitActivity() {
        App.removeActivity(this);
        super.onExitActivity();
    }

    @Override
    protected void onDestroy() {
        // Calling onPageHidden here recycles the background bitmap on destroy even if the page was
        // not hidden first.
        onPageHidden();
        super.onDestroy();
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        ImageRecycler.recycleBitmap(backgroundDrawable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            case R.id.info:
                showInfoDialog();
                break;
            case R.id.goto_wedding:
                gotoWedding();
                break;
        }
    }

    private void showInfoDialog() {
        CustomDialog dialog = CustomDialog.newGuildDialog(this, false, true);
        // Without loaded wedding data, the dialog opens with no message set.
        if (weddingInfo != null) {
            dialog.setMessage(weddingInfo.getIntroduction());
        }
        dialog.onSignal();
    }

    private void gotoWedding() {
        Intent intent = new Intent(this, WeddingHallActivity.class);
        intent.putExtra("marryId", marryId);
        startActivityWithAnim(intent);
    }

    @Override
    public void onQingtieDetails(RequestInfo ri) {
        super.onQingtieDetails(ri);
        hideLoading();
        // Sequence 0 means success: the payload is the groom, the extra is the bride and the user
        // data is the WeddingInfo. Codes 101 and 999 only show a toast, and any other code just
        // leaves loading hidden.
        switch (ri.getSequence()) {
            case 0:
                bridegroom = (UserInfo2) ri.getPayload();
                bride = (UserInfo2) ri.getExtra();
                weddingInfo = (WeddingInfo) ri.getUserData();
                if (weddingInfo != null) {
                    gotoWeddingEnabled = weddingInfo.canEnterWedding();
                    bindData();
                }
                break;
            case 101: // 无婚礼
                ToastUtil.getInstance().showCenterToast(getString(R.string.stirng_no_exits_marry_info));
                break;
            case 999: // 其他错误
                ToastUtil.getInstance().showCenterToast(getString(R.string.string_other_error_toast));
                break;
            default:
                break;
        }
    }

    /**
     * A link span drawn in blue without underline. On click it passes a non-null URL to
     * InnerGotoManager with the application context and messageHandler.
     */
    private class URLSpanNoUnderline extends URLSpan {

        private String url = null;

        public URLSpanNoUnderline(String url) {
            super(url);
            this.url = url;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.BLUE);
        }

        @Override
        public void onClick(View widget) {
            if (url != null) {
                InnerGotoManager.getInstance().handleUrl(App.appContext, messageHandler, url, "app", false);
            }
        }
    }
}
