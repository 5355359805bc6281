package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the gift, wallet, mall and rank jobs share: a main-screen tab, a row or button by the text it shows (and the people steps: another user's profile). */
abstract class GiftRankJobBase extends PeopleJobBase {

    /** Logs the user in and taps the main screen's bottom tab (3 rank, 4 me). */
    protected void openTab(String user, int index) {
        logIn(user, "secret1");
        MainTabs.tap(front(), index);
        front();
    }

    /** Logs the user in, opens the "Me" tab and taps its row that shows the given text. */
    protected void openMeRow(String user, int rowText) {
        openTab(user, 4);
        waitFor("the Me tab's rows", () -> shows(str(rowText)), 10000);
        tapText(str(rowText));
    }

    protected String str(int res) {
        return app.getString(res);
    }

    protected boolean shows(String text) {
        return find(front().getWindow().getDecorView(), text) != null;
    }

    /** Taps the first shown view that carries the text (or its nearest clickable parent), as the user does. */
    protected void tapText(String text) {
        View v = find(front().getWindow().getDecorView(), text);
        assertNotNull("a view showing \"" + text + "\" on " + front().getClass().getSimpleName(), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Taps.tap(v);
        front();
    }

    /** The text of the rows the shown lists hold (each row as its adapter draws it), whether laid out yet or not. */
    protected String listRowsText() {
        StringBuilder sb = new StringBuilder();
        rows(front().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void rows(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.AbsListView && ((android.widget.AbsListView) v).getAdapter() != null) {
            android.widget.ListAdapter a = ((android.widget.AbsListView) v).getAdapter();
            for (int i = 0; i < a.getCount(); i++) {
                View row = a.getView(i, null, (ViewGroup) v);
                if (row != null) {
                    collect(row, sb);
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                rows(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** The text of the dialog in front, or "" when none shows. */
    protected String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        collect(d.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /** The text of the last toast (plain or with its own view), or "". */
    protected String toastText() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(String.valueOf(ShadowToast.getTextOfLatestToast()));
        if (t.getView() != null) {
            collect(t.getView(), sb);
        }
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static final int ME = 4;
    static final int RANK = 3;
    static final int WALLET_ROW = R.string.string_my_wallet;
}
