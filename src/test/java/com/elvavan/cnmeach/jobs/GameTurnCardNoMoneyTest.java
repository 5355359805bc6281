package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A user without the fee who turns a card is told so; nothing is paid or won. */
public class GameTurnCardNoMoneyTest extends JobTestBase {

    @Test
    public void noFee() throws Exception {
        String alice = newUser("Alice");
        logIn(alice, "secret1");
        MainTabs.tap(front(), 4);
        waitFor("the me tab shown", () -> front().findViewById(R.id.game_center_layout) != null
                && front().findViewById(R.id.game_center_layout).isShown(), 5000);
        click(R.id.game_center_layout);
        waitFor("the game centre", () -> front().getClass().getSimpleName().equals("GameCenterActivity"), 10000);
        click(R.id.chooice_card_layout);
        waitFor("the card game", () -> front().getClass().getSimpleName().equals("ChooiceCardActivity"), 10000);
        // the cards take a tap once the game has answered the screen's join (their listeners are set then)
        waitFor("the cards can be turned", () -> view(R.id.default_flop_one).hasOnClickListeners(), 10000);
        click(R.id.default_flop_one);
        waitFor("the user is told the fee is missing", () -> app.getString(R.string.string_chooice_card_toast_no_money)
                .equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(0, server.jindou(alice));
        assertEquals(true, view(R.id.default_flop_two).isClickable()); // the cards can be turned again
    }
}
