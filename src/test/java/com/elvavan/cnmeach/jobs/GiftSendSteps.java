package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.newpack.activity.GiftCategoryActivity;
import com.elvavan.duimianduixiang.R;

import org.robolectric.Shadows;

/** Steps the gift-sending tests share: another user's profile to the gift screen, a rose sent from its grid. */
abstract class GiftSendSteps extends GiftRankJobBase {

    /** From the main screen to the gift screen of another user's profile, its grid filled. */
    protected void openGiftScreen(String user, String nick) {
        openProfile(user, nick);
        click(R.id.btn_gift);
        waitForScreen(GiftCategoryActivity.class, 10000);
        waitFor("the gift grid", () -> shows("Rose"), 10000);
    }

    /** The rose's tile shows its name and price; its picture opens the gift's window, whose button sends. */
    protected PopupWindow sendRose() {
        View tile = (View) find(front().getWindow().getDecorView(), "Rose").getParent();
        assertEquals("10", ((TextView) tile.findViewById(R.id.price1)).getText().toString());
        Taps.tap(tile.findViewById(R.id.gift1));
        front();
        PopupWindow window = Shadows.shadowOf(app).getLatestPopupWindow();
        Taps.tap(window.getContentView().findViewById(R.id.button_layout));
        front();
        return window;
    }
}
