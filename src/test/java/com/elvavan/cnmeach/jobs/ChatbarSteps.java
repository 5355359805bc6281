package com.elvavan.cnmeach.jobs;

import android.app.Activity;
import android.widget.ListView;

import com.elvavan.cnmeach.Taps;
import com.elvavan.cnmeach.branch.view.RadioTitleBar;
import com.elvavan.cnmeach.branch.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.liaoba.ChatbarInfo;
import com.elvavan.duimianduixiang.R;

import standin.server.StandInServer;

/** The chat-bar steps that several jobs share: a bar of another user, the chat-bar tab, a bar in its list. */
final class ChatbarSteps {

    /** The other user creates a bar (chatbar:create) and stays in it (chatbar:enter). */
    static void barOf(StandInServer server, String owner, String topic) throws Exception {
        server.sendAs(owner, "<iq type='set' to='chatbar.mk' id='cb1'><query xmlns='chatbar:create'><barid/>"
                + "<tagid>2</tagid><topic>" + topic + "</topic><noticetext>all welcome</noticetext></query></iq>");
        String id = server.chatbars().get(server.chatbars().size() - 1).replaceAll("(?s).*?bar_id='([0-9]+)'.*", "$1");
        server.sendAs(owner, "<iq type='set' to='chatbar.mk' id='cb2'><query xmlns='chatbar:enter'><barid>" + id
                + "</barid></query></iq>");
    }

    /** On the main screen: the discover tab, then its chat-bar tab (the second title tab). */
    static void openChatbarTab(Activity main) {
        MainTabs.tap(main, 0);
        Taps.tap(((RadioTitleBar) main.findViewById(R.id.radio_titles)).getSecondTab());
    }

    /** Position (headers counted) of the bar with the topic in the chat-bar list, or -1. */
    static int row(Activity main, String topic) {
        ListView rows = list(main);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object item = rows.getAdapter().getItem(i);
            if (item instanceof ChatbarInfo && topic.equals(((ChatbarInfo) item).getTopic())) {
                return i;
            }
        }
        return -1;
    }

    static ListView list(Activity main) {
        return ((PullRefreshAndLoadMoreNewView) main.findViewById(R.id.lv_chatbar_detail)).getListView();
    }

    /** All the text of the bar's row as the list draws it. */
    static String rowText(Activity main, String topic) {
        ListView rows = list(main);
        StringBuilder sb = new StringBuilder();
        collect(rows.getAdapter().getView(row(main, topic), null, rows), sb);
        return sb.toString();
    }

    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) {
            sb.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Taps the bar's row as the user does. */
    static void tapRow(Activity main, String topic) {
        ListView rows = list(main);
        int at = row(main, topic);
        Taps.tapItem(rows, rows.getAdapter().getView(at, null, rows), at, at);
    }

    /** From the main screen into the bar with the topic, through the chat-bar tab's list. */
    static void enter(JobTestBase t, String topic) {
        openChatbarTab(t.front());
        t.waitFor("the bar in the list", () -> row(t.front(), topic) >= 0, 15000);
        tapRow(t.front(), topic);
        t.waitForScreen(com.elvavan.cnmeach.liaoba.ChatBarActivity.class, 10000);
    }

    /** The first shown view with the id under v whose text includes the given text. */
    static android.view.View withText(android.view.View v, int id, String text) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        if (!sb.toString().contains(text)) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = withText(((android.view.ViewGroup) v).getChildAt(i), id, text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The text of every row of every list under v, each row drawn by its adapter as the list draws it. */
    static String listText(android.view.View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.widget.AdapterView && ((android.widget.AdapterView) v).getAdapter() != null) {
            android.widget.Adapter a = ((android.widget.AdapterView) v).getAdapter();
            for (int i = 0; i < a.getCount(); i++) {
                collect(a.getView(i, null, (android.view.ViewGroup) v), sb);
            }
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                sb.append(listText(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    private ChatbarSteps() {
    }
}
