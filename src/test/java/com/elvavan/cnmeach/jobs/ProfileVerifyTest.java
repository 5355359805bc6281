package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.GridView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.PhotoActivity;
import com.elvavan.cnmeach.newpack.activity.NewVauthActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The user asks for the real-person ("V") mark from the Me tab: a camera shot of the face and
 * one of the own album photos go to the server, which keeps them for review.
 */
public class ProfileVerifyTest extends ProfileJobBase {

    @Test
    public void submitFaceAndAlbumPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String user = newUser("Alice");
        // a photo the user put in the album before
        server.askAs(user, "<iq type='set' id='a1'><query xmlns='jabber:iq:moblove:vcard:edit'><vcard><photos>"
                + "<photo index='0' small_pic='pic1' large_pic='pic1'/></photos></vcard></query></iq>");
        openMe(user);
        clickText(str(R.string.authetication_action));
        open(NewVauthActivity.class);

        click(R.id.take_photo);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        camera();

        click(R.id.select_photo);
        PhotoActivity album = open(PhotoActivity.class);
        GridView grid = (GridView) view(R.id.gridview);
        // the album shows the photos that the app knows, and asks the server for them as it opens
        waitFor("the album's photo", () -> grid.getAdapter().getCount() > 0, 10000);
        Taps.tapItem(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        returnResult(album);

        open(NewVauthActivity.class);
        waitFor("the face shot uploaded", () -> view(R.id.submit).isEnabled(), 10000);
        click(R.id.submit);
        waitFor("the server keeps the request", () -> !server.records(user, "jabber:iq:vrecognize:commit").isEmpty(), 10000);
        String kept = server.records(user, "jabber:iq:vrecognize:commit").get(0);
        assertTrue(kept, kept.contains("pic1</vavatar>"));
        waitFor("the screen says it is under review", () -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), str(R.string.string_new_vauth_is_going)) != null, 10000);
    }
}
