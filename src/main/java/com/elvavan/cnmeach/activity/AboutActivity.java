/*
 * Shows the about screen: a version label, several web links, email contact, a help video, the
 * user agreement and a manual update check. The update check is a broadcast round trip.
 * checkUpdate shows a loading indicator and broadcasts a request, and updateReceiver listens for
 * the result action from onCreate onward. handleUpdateResult takes an outcome flag, refreshes the
 * new-version badge and picks a dialog. finish and unregisterReceivers can both remove the same
 * receiver, so each must tolerate it being gone already. Pages opened in WebViewActivity get their
 * address inside an ApiResult under the "config" extra.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.cnmeach.newpack.activity.side.Side;
import com.elvavan.cnmeach.newpack.util.file.SystemServiceUtil;
import com.elvavan.cnmeach.newpack.view.dialog.CustomDialog;
import com.elvavan.cnmeach.util.EventTracker;
import com.elvavan.duimianduixiang.R;
import net.dalrira.ApiResult;
import net.dalrira.AppConfig;
import net.dalrira.NotifyActions;

public class AboutActivity extends TitleBarActivity {

    private TextView versionText;
    private TextView newVersionAlert;
    private TextView userAgreementView;
    private TextView authorityWebView;

    private final String tag = "AboutActivity";

    private Handler handler2 = new AboutHandler(this);

    /**
     * Built together with the activity instance, so it exists before onCreate registers it. The
     * same instance must be the one passed to unregisterReceiver.
     */
    private BroadcastReceiver updateReceiver = new AboutResultReceiver(this);

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        App.pushActivity(this, tag);
        setContentLayout(R.layout.about);
        // Binds views and listeners before the receiver is registered. The badge view found here
        // is required later by onPlayStop.
        onLoadError();
        // Registered here and unregistered in finish() or at destroy, so the receiver lives from
        // creation until finish or destruction.
        registerActionReceiver();
    }

    @Override
    protected void unregisterReceivers() {
        super.unregisterReceivers();
        // Also covers destruction without finish(), such as a configuration change. The receiver
        // may already be unregistered by finish().
        try {
            unregisterReceiver(updateReceiver);
        } catch (IllegalArgumentException e) {
            // Already unregistered.
        }
    }

    @Override
    public void finish() {
        try {
            unregisterReceiver(updateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_back:
                finish();
                break;
            // checkUpdate may return without doing anything, but the event is still recorded
            // first.
            case R.id.rlCheckUpdate:
                EventTracker.onEvent(this, "CHECK_UPDATE", null, null);
                checkUpdate();
                break;
            case R.id.rlemailContection:
                SystemServiceUtil.sendEmail(AboutActivity.this, getString(R.string.my_email_address), null, null);

                break;
            case R.id.rlduimianMainWeb:
                Uri uri = Uri.parse(getString(R.string.string_goto_duimian_main_web_url));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
            case R.id.rlvideohelp:
                // The help video address comes from the stored preference "helpVideoPath", falling
                // back to AppConfig.videoUrl. An empty result makes the tap do nothing.
                String key = "helpVideoPath";
                String value = AppConfig.videoUrl;
                String videoUrl = App.preferences.getString(key, value);
                if (!TextUtils.isEmpty(videoUrl)) {
                    ApiResult viewObject = new ApiResult();
                    viewObject.setTitle(null);
                    // The page address travels in the errorMessage field of ApiResult, as in
                    // openUserAgreement, here with no title set.
                    viewObject.setErrorMessage(videoUrl);
                    Intent i = new Intent(this, WebViewActivity.class);
                    i.putExtra("config", viewObject);
                    startActivityWithAnim(i);
                }
                break;
            case R.id.tvUserAgreement:
                EventTracker.onEvent(this, "VIEW_INSTRUCTION", null, null);
                openUserAgreement();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        setBackView(findViewById(R.id.view_back));
        super.onResume();
        // Runs on every resume so the badge follows App.hasNewVersion even if the flag changed
        // while the screen was hidden.
        onPlayStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void onLoadError() {
        newVersionAlert = (TextView) findViewById(R.id.new_version_alert);
        setCenterTextRes(R.string.string_about);

        setLeftImageMode(false);

        setLeftImageMode(false);
        setTitleBarMode(Side.NON);
        setRightVisible(true);
        setLeftImageClickListener(new AboutCloseListener(this));
        findViewById(R.id.view_back).setOnClickListener(this);

        versionText = (TextView) findViewById(R.id.version);
        String weiboUrl = getString(R.string.string_about_weibo_url);

        userAgreementView = (TextView) findViewById(R.id.tvUserAgreement);
        userAgreementView.setOnClickListener(this);

        authorityWebView = (TextView) findViewById(R.id.tvAuthorityWeb);
        authorityWebView.setOnClickListener(new AuthorityWebClickListener(this));
        findViewById(R.id.rlauthorityWeibo).setOnClickListener(new UrlClickListener(this, weiboUrl));

        // Drops the first character, so "V1.0.1" is shown as "version 1.0.1".
        String ver = "V1.0.1".substring(1);

        versionText.setText("version " + ver);

        findViewById(R.id.rlCheckUpdate).setOnClickListener(this);
        findViewById(R.id.rlemailContection).setOnClickListener(this);
        findViewById(R.id.rlduimianMainWeb).setOnClickListener(this);
        findViewById(R.id.rlvideohelp).setOnClickListener(this);

        // For one channel name the check-update row is hidden, which makes checkUpdate unreachable
        // from this screen there.
        if ("wostore.com".equalsIgnoreCase(App.channelName)) {
            findViewById(R.id.rlCheckUpdate).setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the badge from App.hasNewVersion. It needs onLoadError to have run first,
     * since newVersionAlert is null before then.
     */
    private void onPlayStop() {
        if (App.hasNewVersion) {
            newVersionAlert.setVisibility(View.VISIBLE);
        } else {
            newVersionAlert.setVisibility(View.GONE);
        }
    }

    private void registerActionReceiver() {
        // Listens only for the result action. The request sent by checkUpdate uses a different
        // action, so the activity does not hear its own request.
        IntentFilter filter = new IntentFilter(NotifyActions.getCheckVersionUpdateResult);
        registerReceiver(updateReceiver, filter);
    }

    private void openUserAgreement() {
        Intent i = new Intent();
        i.setClass(AboutActivity.this, WebViewActivity.class);

        ApiResult viewObject = new ApiResult();
        viewObject.setTitle(getString(R.string.string_use_protocol));
        // The agreement address is the debug-config base URL with App.getUrlSuffix() appended.
        viewObject.setErrorMessage(App.debugConfig.agreeUrl + App.getUrlSuffix());

        i.putExtra("config", viewObject);

        startActivityWithAnim(i);
    }

    private void checkUpdate() {
        // Without network or login nothing is sent and no loading indicator appears, so nothing is
        // left waiting for a reply.
        if (!App.checkNetAndLogin()) {
            return;
        }
        showLoading();

        Intent intent = new Intent(NotifyActions.actionRequestCheckVersionUpdate);
        AboutActivity.this.sendBroadcast(intent);
    }

    /**
     * Flag -1 shows the server-failure dialog, 0 shows the already-latest dialog and 1 only hides
     * the loading indicator. Any other value just refreshes the badge. The method is
     * package-visible so classes in this package can call it.
     */
    final void handleUpdateResult(int errorFlag) {
        onPlayStop();
        switch (errorFlag) {
            case -1:
                showUpdateErrorDialog();
                break;
            case 0:
                showUpToDateDialog();
                break;
            case 1:
                hideLoading();
                break;
        }
    }

    private void showUpToDateDialog() {
        // App.useNewDialog chooses between two dialog classes. The older one confirms with a
        // positive button and the newer one with its center button.
        if (!App.useNewDialog) {
            com.elvavan.cnmeach.util.CustomDialog customDialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false, getString(R.string.string_check_update_title),
                    getString(R.string.string_already_the_latest), null);
            customDialog.setPositiveText(getString(R.string.dialog_accp));
            customDialog.setPositiveListener(new AboutDialogOkListener(this, customDialog));
            customDialog.show();
        } else {
            CustomDialog dialog = CustomDialog.createMessageDialog(this, false);
            dialog.setTitle(getString(R.string.string_check_update_title));
            dialog.setMessage(getString(R.string.string_already_the_latest));
            dialog.setCenterListener(new AboutActivityCallback(this, dialog));
            dialog.show();
        }
    }

    private void showUpdateErrorDialog() {
        // Same two-way choice as showUpToDateDialog, with the error title and the server-failure
        // message.
        if (!App.useNewDialog) {
            com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(this, true, false, getString(R.string.string_error),
                    getResources().getString(R.string.string_check_update_connect_server_fail), null);
            dialog.setPositiveText(getString(R.string.dialog_accp));
            dialog.setPositiveListener(new DialogDismissListener(this, dialog));
            dialog.show();
        } else {
            CustomDialog dialog = CustomDialog.createMessageDialog(this, false);
            dialog.setTitle(getString(R.string.string_error));
            dialog.setMessage(getResources().getString(R.string.string_check_update_connect_server_fail));
            dialog.setCenterListener(new AboutActivityCallback2(this, dialog));
            dialog.show();
        }
    }
}
