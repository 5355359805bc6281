package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** Job 63: the rank tab shows the goddess board: the women the server ranks, below the top three. */
public class RankBoardsTest extends GiftRankJobBase {

    @Test
    public void goddessBoard() {
        for (String nick : new String[] { "Carol", "Dora", "Emma", "Fiona" }) {
            server.createAccount("secret1", nick, "female");
        }
        newUser("Bob");
        openTab(newUser("Alice"), RANK);
        // the fourth woman is the first row of the list under the top three
        waitFor("the goddess board's rows", () -> listRowsText().contains("Fiona"), 10000);
        assertFalse("men are not on the goddess board", listRowsText().contains("Bob"));
    }
}
