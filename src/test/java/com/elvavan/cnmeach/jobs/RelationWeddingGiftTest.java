package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import net.dalrira.SettingItem2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Gifts: in the hall of his wedding (on now), the bridegroom Alice asks the guests for gifts
 * from the hall's gift panel; he confirms its price, pays it, and the hall shows the gift as his; then he lets
 * sweets rain on the hall, and is told what they cost.
 */
public class RelationWeddingGiftTest extends WeddingJobBase {

    @Test
    public void askForGiftsInTheHall() throws Exception {
        engage();
        String id = weddingNow(null);
        server.credit(alice, 1000, 0);

        intoHall();
        ViewGroup panel = (ViewGroup) view(R.id.effect_container);
        waitFor("the couple's gifts in the panel", () -> panel.getChildCount() == 3 && panel.isShown(), 5000);
        View ask = null;
        for (int i = 0; i < panel.getChildCount(); i++) {
            SettingItem2 item = (SettingItem2) panel.getChildAt(i).getTag();
            ask = "wantgift".equals(item.getType()) ? panel.getChildAt(i) : ask;
        }
        assertEquals(app.getString(R.string.string_wedding_wantgift), ((TextView) ask.findViewById(R.id.action_text)).getText().toString());
        long gold = server.gold(alice);

        Taps.tap(ask);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString().contains("50"));
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_button));
        waitFor("the hall shows Alice's gift", () -> "Alice".equals(((TextView) view(R.id.sender_name)).getText().toString()), 5000);
        assertEquals(gold - 50, server.gold(alice));
        String kept = server.records("*", "wedding:gifts:" + id).toString();
        assertTrue(kept, kept.contains("name='wantgift'") && kept.contains("from='" + alice + "@mk'"));

        View sweets = null;
        for (int i = 0; i < panel.getChildCount(); i++) {
            sweets = "sweet".equals(((SettingItem2) panel.getChildAt(i).getTag()).getType()) ? panel.getChildAt(i) : sweets;
        }
        Taps.tap(sweets);
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.left_button)); // let them rain
        String cost = app.getString(R.string.string_consume) + "100" + app.getString(R.string.gold);
        waitFor("the sweets' cost told", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && cost.equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString()), 5000);
    }
}
