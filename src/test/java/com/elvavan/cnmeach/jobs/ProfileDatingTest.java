/*
 * Drives the dating-profile editor reached from Personal info and checks what the server stores.
 * Five own traits are picked: height takes row 2 and the other four take row 1. The right-hand
 * button moves on to the partner's five traits, each set to row 0, and a second press saves. Back
 * on Personal info, the test expects the saved toast and the chosen height text inside the self
 * part of the stored dating query.
 */
package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.GridView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.activity.PersonalInfo;
import com.elvavan.cnmeach.newpack.activity.DatingProfileActivity;
import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The user fills in the dating profile (own traits, then the partner's) from Personal info. */
public class ProfileDatingTest extends ProfileJobBase {

    @Test
    public void fillDatingProfile() {
        String user = openMeTab("Alice");
        clickText(str(R.string.TxtPersonaInfo));
        open(PersonalInfo.class);
        click(R.id.my_dating_profile);
        open(DatingProfileActivity.class);

        // The expected height is item 2 of the same string array the picker lists, so picking grid
        // row 2 should store that entry's text.
        String height = app.getResources().getStringArray(R.array.dating_profile_height)[2];
        pick(R.id.button_height, 2);
        for (int id : new int[] { R.id.button_body_size, R.id.button_nature, R.id.button_charm_part, R.id.button_food_taste }) {
            pick(id, 1);
        }
        click(R.id.img_button_right);
        for (int id : new int[] { R.id.button_expect_height, R.id.button_expect_body_size, R.id.button_expect_nature,
                R.id.button_expect_charm_part, R.id.button_expect_food_taste }) {
            pick(id, 0);
        }
        click(R.id.img_button_right);

        // Saving returns to Personal info, and the toast is read only after that screen is in
        // front.
        open(PersonalInfo.class);
        assertEquals(str(R.string.string_dating_profile_saved_tip), ShadowToast.getTextOfLatestToast());
        String stored = server.records(user, "jabber:iq:dating:infor:query").toString();
        assertTrue(stored, stored.contains("<self><height>" + height + "</height>"));
    }

    /** Opens a picker (once the profile has come from the server), chooses a row and confirms. */
    private void pick(int button, int row) {
        // The click is inside the polled condition, so the button is pressed again on each try
        // until a showing dialog with the item grid appears.
        waitFor("the picker", () -> {
            click(button);
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.grid_items) != null;
        }, 10000);
        Dialog d = ShadowDialog.getLatestDialog();
        GridView grid = d.findViewById(R.id.grid_items);
        // The row index is passed as both position and id, with no item view.
        Taps.tapItem(grid, null, row, row);
        Taps.tap(d.findViewById(R.id.button_accept));
        front();
    }
}
