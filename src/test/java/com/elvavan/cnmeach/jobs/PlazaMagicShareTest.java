package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;
import com.elvavan.cnmeach.newpack.activity.NewShareCropMagicViewActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/**
 * Bob casts the "I love you" magic on Alice with a world plaza post; Alice, on the plaza, sees the
 * magic play in the animation screen, taps its crop button and gets the picture to share or save.
 */
public class PlazaMagicShareTest extends JobTestBase {

    @Test
    public void sharesTheMagicPicture() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(bob, 1000, 0);
        // Alice's avatar is a picture on the media server, not yet on the phone
        server.askAs(alice, "<iq type='set' id='e1'><query xmlns='jabber:iq:moblove:vcard:edit'><vcard>"
                + "<avatar picindex='0' small_avatar='bg1' large_avatar='bg1'/></vcard></query></iq>");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 2);
        waitFor("the plaza shown", () -> view(R.id.progress_bar_player).getVisibility() != View.VISIBLE, 5000);
        server.sendAs(bob, "<iq type='set' to='plaza.mk' id='m'><query xmlns='jabber:iq:plaza:publish'>"
                + "<body>for you</body><magic id='2' jid='" + alice + "@mk'/></query></iq>");
        assertEquals("Bob paid the magic", 900, server.gold(bob));
        assertTrue("the post keeps its magic", server.records("*", "plaza:world").toString().contains("<magic id='2'"));
        waitForScreen(NewAnimationActivity.class, 10000);
        waitFor("the crop button", () -> view(R.id.crop).getVisibility() == View.VISIBLE, 5000);
        click(R.id.crop);
        waitForScreen(NewShareCropMagicViewActivity.class, 10000);
        assertEquals(View.VISIBLE, view(R.id.dialog_layout).getVisibility());
        assertTrue("the love picture", ((ViewGroup) view(R.id.share_content_layout)).getChildCount() > 0);
        assertTrue(shownText().contains("分享"));
        ImageView avatar = (ImageView) view(R.id.share_content_layout).findViewById(R.id.icon);
        waitFor("her avatar, downloaded, in the picture", () -> avatar.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) avatar.getDrawable()).getBitmap() != null, 10000);
    }
}
