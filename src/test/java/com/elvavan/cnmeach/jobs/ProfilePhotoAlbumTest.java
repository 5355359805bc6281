/*
 * Adds a gallery picture to the own photo album and checks that the server keeps it. With storage
 * marked mounted, the test opens My photos from the Me tab and expects an empty grid. It taps add,
 * picks the chooser's second item, then answers like a gallery with OK and a fresh JPEG's URI.
 * After one photo shows, finish should store a photo in the vcard.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.elvavan.cnmeach.activity.PhotoActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The user adds a picture from the gallery to the own album (Me tab, "My photos") and saves it. */
public class ProfilePhotoAlbumTest extends ProfileJobBase {

    @Test
    public void addPhotoFromGallery() throws Exception {
        // the phone has its memory card in
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        String user = openMeTab("Alice");
        clickText(str(R.string.string_my_photo_list));
        open(PhotoActivity.class);
        GridView grid = (GridView) view(R.id.gridview);
        assertEquals(0, grid.getAdapter().getCount());

        click(R.id.add_button);
        // Item 1 of the chooser is the choice that leads to the gallery answer below.
        org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("beach.jpg"))));
        waitFor("the uploaded photo in the album", () -> grid.getAdapter().getCount() == 1, 15000);

        click(R.id.bt_finish);
        waitFor("the server keeps the photo", () -> server.records(user, "jabber:iq:moblove:vcard").toString().contains("<photo "), 10000);
        String stored = server.records(user, "jabber:iq:moblove:vcard").toString();
        // The greedy pattern captures the last small_pic value in the records, and the server's
        // media store must hold a file under that name.
        assertTrue(stored, server.media(stored.replaceAll("(?s).*small_pic='([^']*)'.*", "$1")) != null);
    }
}
