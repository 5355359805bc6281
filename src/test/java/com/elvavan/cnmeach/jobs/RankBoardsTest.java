package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Job 63: the rank tab shows the goddess board: the women by the glamour their gifts earned, below the top three. */
public class RankBoardsTest extends GiftRankJobBase {

    @Test
    public void goddessBoard() {
        for (String nick : new String[] { "Carol", "Dora", "Emma" }) {
            server.createAccount("secret1", nick, "female");
        }
        server.creditPoints(server.createAccount("secret1", "Fiona", "female"), 30); // as her gifts earned them
        newUser("Bob");
        openTab(newUser("Alice"), RANK);
        // the fourth woman is the first row of the list under the top three
        waitFor("the goddess board's rows", () -> listRowsText().contains("Emma"), 10000);
        assertFalse("men are not on the goddess board", listRowsText().contains("Bob"));
        assertFalse("Fiona, with the most glamour, is among the top three", listRowsText().contains("Fiona"));
    }
}
