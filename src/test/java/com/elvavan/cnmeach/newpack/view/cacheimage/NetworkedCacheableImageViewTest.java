/*
 * Checks NetworkedCacheableImageView against real files and Robolectric's main looper. The first
 * test derives the cache name from a URL, drops an empty file under that name in App.icons2Dir and
 * reads the start callback's URI. The second puts an unrelated drawable on the view, then loads an
 * empty URL and a missing file with App.chatBarOptions. After each load it reads which resource
 * the shown drawable came from. Listener gives every callback an empty body, so each test
 * overrides only the callback it checks.
 */
package com.elvavan.cnmeach.newpack.view.cacheimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;
import com.nostra13.universalimageloader.core.assist.FailReason;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The image cache of NetworkedCacheableImageView: a URL's cached file is named by the URL (same URL, same name;
 * another URL, another name) and a load of a URL with such a file reads the file; with the screens' display
 * options, a missing URL or a failed load shows the options' default drawable, never the row's old image.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkedCacheableImageViewTest {

    @Test
    public void cachedFileIsFoundByTheUrl() throws Exception {
        String url = "http://127.0.0.1:1/photo/a.jpg";
        assertEquals(CacheImageUtil.getFileName(url), CacheImageUtil.getFileName("http://127.0.0.1:1/photo/a.jpg"));
        // A query string changes the name, so only the exact URL finds its file.
        assertNotEquals(CacheImageUtil.getFileName(url), CacheImageUtil.getFileName(url + "?size=2"));

        File file = new File(App.icons2Dir, CacheImageUtil.getFileName(url));
        file.getParentFile().mkdirs();
        // An empty file is enough, since only the URI the load starts from is checked, not what
        // gets decoded.
        new FileOutputStream(file).close();
        String[] started = new String[1];
        NetworkedCacheableImageView view = new NetworkedCacheableImageView(RuntimeEnvironment.getApplication());
        view.setLoadListener(new Listener() {
            public void onLoadingStarted(String uri, View v) { started[0] = uri; }
        });
        view.loadImage(url, false, 0f, "test");
        assertEquals("file://" + file.getAbsolutePath(), started[0]);
    }

    @Test
    public void missingOrFailedImageShowsTheDefault() throws Exception {
        NetworkedCacheableImageView view = new NetworkedCacheableImageView(RuntimeEnvironment.getApplication());
        // A drawable not made from a resource, so a view that kept it would fail the resource-id
        // check.
        view.setImageDrawable(new ColorDrawable(1)); // the image of the user this row showed before
        view.loadImage("", 0f, false, App.chatBarOptions);
        assertEquals(R.drawable.default_chat_bar_image_error, resIdOf(view));

        CountDownLatch failed = new CountDownLatch(1);
        view.setLoadListener(new Listener() {
            public void onLoadingFailed(String uri, View v, FailReason reason) { failed.countDown(); }
        });
        view.loadImage("file:///no/such/picture.jpg", 0f, false, App.chatBarOptions);
        // The failure can arrive later. This polls for up to 100 rounds of 50 ms, about 5 s, and
        // idles the main looper each round so callbacks posted there can run.
        for (int i = 0; i < 100 && failed.getCount() > 0; i++) {
            failed.await(50, TimeUnit.MILLISECONDS);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets anything posted along with the failure callback run before the
        // drawable is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, failed.getCount());
        assertEquals(R.drawable.default_chat_bar_image_error, resIdOf(view));
    }

    private static int resIdOf(NetworkedCacheableImageView view) {
        assertTrue(view.getDrawable() != null);
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private abstract static class Listener implements ImageLoadListener {
        public void onLoadingStarted(String uri, View v) { }
        public void onLoadingFailed(String uri, View v, FailReason reason) { }
        public void onLoadingCancelled(String uri, View v) { }
        public void onImageReady(String uri, View v, Bitmap bitmap) { }
    }
}
