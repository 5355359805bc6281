package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.branch.activity.NewPageLonin;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** A QQ user signs in with QQ; the first time the app registers the QQ identity and goes on to the main screen. */
public class AccountQqLoginTest extends JobTestBase {

    @Test
    public void signUpWithQq() {
        // the QQ account that the QQ sign-in stand-in answers with
        System.setProperty("stub.qq.openid", "OPENID77");
        System.setProperty("stub.qq.token", "QQTOKEN77");
        launch();
        click(R.id.ll_towards_login);
        waitForScreen(NewPageLonin.class, 5000);
        click(R.id.ll_tencent_login);
        enterMain(30000);
        // the app signs the QQ user in with the openid that QQ gave it
        String user = server.userOf("qq:OPENID77");
        assertNotNull("an account for the QQ identity", user);
        assertTrue(server.isOnline(user));
    }
}
