/*
 * Runs a first start with a splash ad listed on the server, then logs a new user in. It checks
 * that the guide shows and that it is marked as seen.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.AdvertisementCoverActivity;
import com.elvavan.cnmeach.activity.GetAccountActivity;
import com.elvavan.cnmeach.activity.GuideActivity;
import com.elvavan.duimianduixiang.R;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * The first start shows the welcome screen, the server's splash ad, then the account screen; the first
 * login shows the guide, and only once.
 */
public class AccountLaunchGuideTest extends JobTestBase {

    @Test
    public void splashThenFirstRunGuide() {
        String user = newUser("Carol");
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // An 8×8 PNG gives the splash screen a real picture to load, which is why launch lands on
        // the ad screen.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        server.setSplash(picture.toByteArray(), 1);

        assertEquals(AdvertisementCoverActivity.class, launch().getClass());
        waitForScreen(GetAccountActivity.class, 10000);
        click(R.id.ll_towards_login);
        type(R.id.et_account, user);
        type(R.id.et_new_pwd, "secret1");
        click(R.id.tv_login);
        waitForScreen(GuideActivity.class, 20000);
        enterMain(10000);
        // The key defaults to true, so this assert holds only once the guide has written false
        // under first.
        assertFalse("the guide is not shown again", App.preferences.getBoolean("first", true));
    }
}
