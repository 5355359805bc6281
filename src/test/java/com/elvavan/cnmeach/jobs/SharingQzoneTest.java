package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.activity.InviteFriendsActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing, the QQ part: from the invite page Alice shares the app to her Qzone; the QQ SDK's stand-in signs
 * her in as the QQ account the run names and, with the QQ app of this "phone" taking shares, takes the
 * share (the app's name and its invite text); the page reports it shared.
 */
public class SharingQzoneTest extends PeopleJobBase {

    @Test
    public void shareToQzone() {
        System.setProperty("stub.qq.openid", "qq-openid-1"); // the QQ account on this "phone"
        System.setProperty("stub.qq.token", "qq-token-1");
        System.setProperty("stub.qq.share", "1");
        System.clearProperty("stub.qq.shared");
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 4);
        click(R.id.yaoqing_haoyou_layout);
        waitForScreen(InviteFriendsActivity.class, 5000);
        View row = ProfileJobBase.find(front().getWindow().getDecorView(), str(R.string.string_weibo_share_tencent));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        Taps.tap(row);
        waitFor("Qzone gets the share", () -> System.getProperty("stub.qq.shared") != null, 10000);
        String shared = System.getProperty("stub.qq.shared");
        assertTrue(shared, shared.startsWith("qzone|" + str(R.string.app_name) + "|" + app.getString(R.string.string_invite_message)));
        waitFor("the page says it is shared",
                () -> str(R.string.string_get_share_success).equals(ShadowToast.getTextOfLatestToast()), 5000);

        // she shares once more from the same page, and that share goes out too
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the page is free again", () -> loading == null || !loading.isShowing(), 10000);
        System.clearProperty("stub.qq.shared");
        Taps.tap(row);
        waitFor("Qzone gets the second share", () -> System.getProperty("stub.qq.shared") != null, 10000);
    }
}
