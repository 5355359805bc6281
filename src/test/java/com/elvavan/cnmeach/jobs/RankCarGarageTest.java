package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.elvavan.cnmeach.newpack.activity.WebViewActivity;
import com.elvavan.duimianduixiang.R;

import net.dalrira.AppConfig;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.Map;

/** The "my garage" row of the Me tab opens the garage, a web page of the server's, for the user logged in. */
public class RankCarGarageTest extends GiftRankJobBase {

    @Test
    public void garage() {
        String alice = newUser("Alice");
        openMeRow(alice, R.string.string_my_car);
        waitForScreen(WebViewActivity.class, 10000);
        WebView page = (WebView) view(R.id.webView);
        waitFor("the garage page is asked for", () -> Shadows.shadowOf(page).getLastLoadedUrl() != null, 10000);
        assertEquals(AppConfig.icarCurrentUrl, Shadows.shadowOf(page).getLastLoadedUrl());
        assertTrue(AppConfig.icarCurrentUrl, AppConfig.icarCurrentUrl.startsWith("http://" + server.address() + "/"));
        Map<String, String> asked = Shadows.shadowOf(page).getLastAdditionalHttpHeaders();
        assertEquals(alice, asked.get("username"));

        // a link followed in the garage, then the volume key: the page stays, only back goes back
        Shadows.shadowOf(page).setCanGoBack(true);
        front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(0, Shadows.shadowOf(page).getGoBackInvocations());
        front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, Shadows.shadowOf(page).getGoBackInvocations());
    }
}
