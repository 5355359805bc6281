package com.elvavan.cnmeach.jobs;

import android.content.DialogInterface;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The user throws a flower ball with a message; it is paid for and falls to another user. */
public class GameFlowerBallTest extends JobTestBase {

    @Test
    public void throwABall() throws Exception {
        String bob = newUser("Bob");
        String alice = newUser("Alice");
        server.credit(alice, 100, 0);
        OrgGameSteps.enter(this, alice, R.id.hydrangea_layout);
        waitFor("the flower ball screen", () -> front().getClass().getSimpleName().equals("NewThrowBallIndexActivity1"), 10000);
        // the price is paid only if the app knows her gold (stored after the login); under load it may still be on its way
        waitFor("her gold stored", () -> "100".equals(App.Session.getGold()), 10000);
        click(R.id.throwBall);
        click(R.id.btn_chat);
        waitFor("the text form", () -> view(R.id.chat_show_layout).getVisibility() == View.VISIBLE, 5000);
        type(R.id.chat_edit_view, "Catch me if you can");
        click(R.id.btn_text_press);
        click(R.id.btn_throw);
        waitFor("the price is asked", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        Taps.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the ball is paid for", () -> server.gold(alice) == 90, 10000);
        waitFor("the ball's message kept for Bob", () -> server.keptFor(bob).toString().contains("Catch me if you can"), 10000);
        waitFor("the throw form closes", () -> view(R.id.throw_ball_layout).getVisibility() == View.GONE, 10000);
    }
}
