package com.elvavan.cnmeach.jobs;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** From the game centre the user plays the turn-card game: pays its fee, turns a card and wins its silver. */
public class GameTurnCardTest extends JobTestBase {

    @Test
    public void turnACard() throws Exception {
        String alice = newUser("Alice");
        server.credit(alice, 500, 0);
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
        waitFor("the fee is paid", () -> server.gold(alice) == 400, 10000);
        waitFor("the prize is won", () -> server.jindou(alice) > 0, 10000);
        waitFor("the card shows the prize", () -> shownText().contains(String.valueOf(server.jindou(alice))), 10000);
    }
}
