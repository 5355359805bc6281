package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.activity.OrganizationCreateActivity;
import com.elvavan.duimianduixiang.R;

import net.calnovan.LooveeService;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A user of the required level, with the price, opens the creation form from the organization screen; a
 * name longer than the form takes is refused; with a good name and a logo (picked in the gallery, cropped in the
 * app) the organization is founded and paid for.
 */
public class OrgCreateTest extends JobTestBase {

    @Test
    public void create() throws Exception {
        String alice = newUser("Alice");
        server.setLevel(alice, 5);
        server.credit(alice, 1000, 0);
        OrgGameSteps.enter(this, alice, R.id.organization_layout);
        // the form's checks read what the login told: what founding takes, her level and her gold
        waitFor("what founding takes, her level and gold", () -> LooveeService.instance.listener != null
                && "5".equals(App.Session.getLevelInfo().getLevel()) && "1000".equals(App.Session.getGold()), 10000);
        click(R.id.create_btn_new);
        OrganizationCreateActivity form = waitForScreen(OrganizationCreateActivity.class, 10000);
        type(R.id.name_et, "Knights of the Round");
        click(R.id.create_btn);
        waitFor("the name is refused", () -> app.getString(R.string.string_organization_create_name_too_long)
                .equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(server.records("*", "jabber:iq:organizations").toString().contains("Knights"));

        // the logo: "select a photo", the gallery's answer (a picture on the phone), the app's crop screen
        type(R.id.name_et, "Kngt");
        click(R.id.icon_layout);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        File picture = new File(app.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        form.onActivityResult(3, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor("the crop screen", () -> front().getClass().getSimpleName().equals("CropImage"), 10000);
        Activity crop = front();
        click(R.id.save);
        waitFor("the crop is saved", crop::isFinishing, 10000);
        form.onActivityResult(7, Shadows.shadowOf(crop).getResultCode(), Shadows.shadowOf(crop).getResultIntent());
        // the cropped logo goes up to the media server; once there, the form shows it
        waitFor("the logo uploaded", () -> form.findViewById(R.id.imIcon).getBackground() instanceof BitmapDrawable, 10000);
        click(R.id.create_btn);
        OrgGameSteps.clickInDialog(this, R.id.bt_right);
        // the stand-in makes her its chairman just after keeping the organization
        waitFor("the organization is founded", () -> server.records("*", "jabber:iq:organizations").toString().contains("Kngt")
                && !server.records(alice, "org:mine").isEmpty(), 10000);
        assertTrue(!server.records(alice, "org:mine").isEmpty());
        assertEquals(0, server.gold(alice)); // the price, 1000 gold
    }
}
