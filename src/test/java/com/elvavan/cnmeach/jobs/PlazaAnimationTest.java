package com.elvavan.cnmeach.jobs;

import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.newpack.activity.NewAnimationActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A red packet of 100 gold comes down on the world plaza; the plaza plays its rain in the animation
 * screen; the user taps the rain and grabs a share (a tenth), which the server adds to the balance and the
 * screen shows. (Gold eggs come the same way. The picture share follows the magic animations:
 * PlazaMagicShareTest.)
 */
public class PlazaAnimationTest extends JobTestBase {

    @Test
    public void grabsARedPacket() throws Exception {
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 2);
        // the plaza is in front once its loading wheel has run (the app shows its effects only then)
        waitFor("the plaza shown", () -> view(R.id.progress_bar_player).getVisibility() != View.VISIBLE, 5000);
        // the rain falls for seconds, as on a device (the host's frames otherwise end each animation at once)
        ShadowChoreographer.setPaused(true);
        server.dropRedPacket(100);
        waitForScreen(NewAnimationActivity.class, 10000);
        View rain = (View) view(R.id.snow1).getParent();
        waitFor("the rain falling", () -> rain.getWidth() > 0 && falling(rain), 5000);
        Taps.tap(rain);
        waitFor("the share is credited", () -> server.gold(alice) == 10, 10000);
        waitFor("the share is shown", () -> shownText().contains("10"), 5000);
    }

    private static boolean falling(View rain) {
        for (int i = 0; i < ((ViewGroup) rain).getChildCount(); i++) {
            View drop = ((ViewGroup) rain).getChildAt(i);
            if (drop.getVisibility() == View.VISIBLE && drop.getWidth() > 0) {
                return true;
            }
        }
        return false;
    }
}
