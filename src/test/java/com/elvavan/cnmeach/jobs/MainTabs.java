package com.elvavan.cnmeach.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.view.TabItemView;

/** The main screen's bottom tabs (TabItemView, tagged 0 discover, 1 messages, 2 plaza, 3 rank, 4 me). */
final class MainTabs {

    static View find(View v, int index) {
        if (v instanceof TabItemView && Integer.valueOf(index).equals(v.getTag())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), index);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab as the user does. */
    static void tap(Activity main, int index) {
        View tab = find(main.getWindow().getDecorView(), index);
        if (tab == null) {
            throw new AssertionError("no tab " + index + " on " + main);
        }
        Taps.tap(tab);
    }

    /** The control with the id on the shown tab's page (the drawer and the hidden pages have ids of the same names). */
    static View onShownTab(Activity main, int id) {
        ViewGroup pages = main.findViewById(com.elvavan.duimianduixiang.R.id.realtabcontent);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getVisibility() == View.VISIBLE && pages.getChildAt(i).findViewById(id) != null) {
                return pages.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError("no " + main.getResources().getResourceEntryName(id) + " on the shown tab of " + main);
    }

    /** Taps the control with the id on the shown tab's page (the Me tab's settings button and the like). */
    static void tapOnShownTab(Activity main, int id) {
        Taps.tap(onShownTab(main, id));
    }

    /** From the main screen: opens the drawer with the shown tab's menu button and taps the drawer's entry. */
    static void drawerEntry(JobTestBase t, int id) {
        com.caltenor.view.DragLayout.DragLayout drawer = t.front().findViewById(com.elvavan.duimianduixiang.R.id.dl);
        Taps.tap(onShownTab(t.front(), com.elvavan.duimianduixiang.R.id.view_back));
        // the host draws no frames: each look plays the drawer's next frame of its slide, as drawing the screen does
        t.waitFor("the drawer open", () -> {
            drawer.computeScroll();
            return drawer.isOpen();
        }, 5000);
        Taps.tap(t.front().findViewById(com.elvavan.duimianduixiang.R.id.myLeftMenu).findViewById(id));
        t.front();
    }

    /** From the main screen: the messages tab, then its row of the hall's messages, which opens their list. */
    static void openHall(JobTestBase t) {
        tap(t.front(), 1);
        android.widget.ListView rows = ((com.elvavan.cnmeach.branch.view.ChatListView) t.view(
                com.elvavan.duimianduixiang.R.id.chat_item)).getListView();
        t.waitFor("the hall's row", () -> hallRow(rows) >= 0, 10000);
        int at = hallRow(rows);
        Taps.tapItem(rows, rows.getAdapter().getView(at, null, rows), at, at);
        t.waitForScreen(com.elvavan.cnmeach.activity.HallMsgActivity.class, 5000);
    }

    /** The messages tab's row of the hall's messages (its entry of speed level 11), or -1. */
    private static int hallRow(android.widget.ListView rows) {
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof net.dalrira.UserInfo2 && ((net.dalrira.UserInfo2) item).getSpeedLevel() == 11) {
                return i;
            }
        }
        return -1;
    }

    /** The shown text whose link (its tag, the url that it follows) holds the given part. */
    static android.widget.TextView link(View v, String part) {
        if (v instanceof android.widget.TextView && v.getTag() instanceof String && v.isShown()
                && ((String) v.getTag()).contains(part)) {
            return (android.widget.TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.widget.TextView f = link(((ViewGroup) v).getChildAt(i), part);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The text of every row of a list, as its adapter draws them (rows off the screen included). */
    static String rowsText(android.widget.ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            text(list.getAdapter().getView(i, null, list), sb);
        }
        return sb.toString();
    }

    private static void text(View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                text(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    private MainTabs() {
    }
}
