package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import com.elvavan.cnmeach.Taps;
import org.robolectric.shadows.ShadowDialog;

/** Steps the bill, mall and backpack jobs share: a tap on the dialog in front. */
abstract class WalletJobBase extends GiftRankJobBase {

    /** Taps the button of the dialog in front that shows the text (or its nearest clickable parent). */
    protected void tapDialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull("\"" + text + "\" on the dialog: " + dialogText(), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Taps.tap(v);
        front();
    }

    /** Taps the view of the dialog in front that has the id (its left or right button). */
    protected void tapDialogView(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        View v = d.findViewById(id);
        assertNotNull("the view on the dialog: " + dialogText(), v);
        Taps.tap(v);
        front();
    }
}
