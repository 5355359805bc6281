package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.newpack.activity.MedalActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;

/** From the drawer's "Medals" row the user opens the medal wall and lights a medal earned. */
public class ProfileMedalsTest extends ProfileJobBase {

    @Test
    public void lightAnEarnedMedal() {
        String user = newUser("Alice");
        logIn(user, "secret1");
        MainTabs.drawerEntry(this, R.id.medal_shops_layout);
        open(MedalActivity.class);
        GridView grid = (GridView) view(R.id.medal_gridview);
        waitFor("the medal wall", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3, 10000);

        // the first medal (for registering) has been earned by every user
        Taps.tapItem(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow();
        // its popup tells its level 1 (not lit yet: its exp 1, its glamour 0)
        TextView info = (TextView) popup.getContentView().findViewById(R.id.medal_level_info);
        assertEquals(String.format(str(R.string.string_medal_leve_detail1), "1", "0"), info.getText().toString());
        Taps.tap(popup.getContentView().findViewById(R.id.btn_light_medal));
        waitFor("the medal is lit", () -> toastText().endsWith("Newcomer"), 10000);
        assertTrue(server.records(user, "honors").toString().contains("level='1'"));
    }
}
