package com.elvavan.cnmeach.jobs;

import android.app.Dialog;

import com.elvavan.cnmeach.branch.activity.NewPageLonin;
import com.elvavan.cnmeach.newpack.view.WaitingDialog;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A WeChat user signs in with WeChat; when WeChat's server can't be reached, the sign-in ends and its wait goes away. */
public class AccountWeixinLoginTest extends JobTestBase {

    @Test
    public void signInWithWeixinWhileItsServerIsDown() {
        System.setProperty("stub.weixin.code", "WXCODE77"); // WeChat on this "phone" authorizes the app
        launch();
        click(R.id.ll_towards_login);
        waitForScreen(NewPageLonin.class, 5000);
        server.stop(); // the stand-in plays WeChat's server too: the code can't be exchanged
        click(R.id.ll_weixin_login);
        waitFor("the failed sign-in ends its wait", () -> {
            Dialog wait = ShadowDialog.getLatestDialog();
            return wait instanceof WaitingDialog && !wait.isShowing();
        }, 10000);
    }
}
