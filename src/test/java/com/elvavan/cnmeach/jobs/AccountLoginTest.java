package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.NewPageLonin;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Log in with the account id and password; an empty password is refused on the screen first. */
public class AccountLoginTest extends JobTestBase {

    @Test
    public void logInWithIdAndPassword() {
        String user = newUser("Alice");
        launch();
        click(R.id.ll_towards_login);
        waitForScreen(NewPageLonin.class, 5000);
        type(R.id.et_account, user);
        click(R.id.tv_login);
        assertEquals(app.getString(R.string.string_please_enter_password), ShadowToast.getTextOfLatestToast());
        settle(1000);
        assertFalse("nothing was sent", server.isOnline(user));

        settle(2500); // the screen ignores a second tap within 3 s
        type(R.id.et_new_pwd, "secret1");
        click(R.id.tv_login);
        enterMain(20000);
        assertTrue(server.isOnline(user));
        assertEquals(user, App.currentAccount.getUsername());
        assertEquals(user, App.preferences.getString("lastLoginUserId", ""));
    }
}
