package com.elvavan.cnmeach.jobs;

import android.view.View;
import android.view.ViewGroup;
import com.elvavan.cnmeach.Taps;

/** Steps shared by the organization and game job tests. */
final class OrgGameSteps {

    private OrgGameSteps() {
    }

    /** From the launcher through a real login to the main screen, then a tap on one of the drawer's entries. */
    static void enter(JobTestBase t, String user, int row) {
        t.logIn(user, "secret1");
        MainTabs.drawerEntry(t, row);
    }

    /**
     * Whether the main screen shows its plaza tab: the tab's page is added only when its opening progress (about
     * 0.8 s of the app's clock) is done.
     */
    static boolean plazaShown(android.app.Activity main) {
        View menu = main.findViewById(com.elvavan.duimianduixiang.R.id.plaza_menu_button);
        return menu != null && menu.isShown();
    }

    /**
     * Whether the organization page (the organization screen or an organization's detail) shows the user's own
     * organization: its detail has come from the server with her rank, on which its menu and sign-in act (its
     * title then reads "my organization").
     */
    static boolean ownOrgShown(android.app.Activity page) {
        View title = page.findViewById(com.elvavan.duimianduixiang.R.id.org_title_tv);
        return title instanceof android.widget.TextView
                && page.getString(com.elvavan.duimianduixiang.R.string.string_organization_myorg)
                        .equals(((android.widget.TextView) title).getText().toString());
    }

    /** All the text that the dialog in front shows ("" when none is showing). */
    static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Clicks the view with that id in the dialog in front. */
    static void clickInDialog(JobTestBase t, int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Taps.tap(find(d.getWindow().getDecorView(), id));
        t.front();
    }

    /** The shown view with that id in the row (a child of an adapter view) that shows the text. */
    static View inRow(View v, String text, int id) {
        if (v instanceof android.widget.AdapterView) {
            ViewGroup list = (ViewGroup) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return find(list.getChildAt(i), id);
                }
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = inRow(((ViewGroup) v).getChildAt(i), text, id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The first shown view with that id under v. */
    static View find(View v, int id) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
