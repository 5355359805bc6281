package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** The rank tab shows the goddess board: the women by the glamour their gifts earned, below the top three. */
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

    @Test
    public void goddessBoardOfOne() {
        server.createAccount("secret1", "Carol", "female");
        openTab(newUser("Alice"), RANK);
        waitFor("the goddess board's top three", () -> firstPlaceOnScreen(front().getWindow().getDecorView()) != null,
                10000);
        // Carol alone holds the first place; the second and third show empty: tapped, they open nothing
        View topThree = (View) firstPlaceOnScreen(front().getWindow().getDecorView()).getParent();
        Taps.tap(topThree.findViewById(R.id.fl_rank_no2));
        Taps.tap(topThree.findViewById(R.id.fl_rank_no3));
        assertTrue("the rank tab stays", front() instanceof MainActivity);
    }

    /** The first place of the top three on the board that the screen shows, or null while it shows none. */
    private static View firstPlaceOnScreen(View v) {
        if (v.getId() == R.id.fl_rank_no1 && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = firstPlaceOnScreen(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
