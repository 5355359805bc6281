package com.elvavan.cnmeach.branch.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.activity.EvaluateActivity;
import com.elvavan.cnmeach.activity.HallMsgActivity;
import com.elvavan.cnmeach.activity.NoticeMsgActivity;
import com.elvavan.cnmeach.activity.OfflineMsgActivity;
import com.elvavan.cnmeach.activity.PlazaAtActivity;
import com.elvavan.cnmeach.activity.SecretaryActivity;
import com.elvavan.cnmeach.activity.VisitNoticeActivity;
import com.elvavan.cnmeach.branch.activity.OrgMessageActivity;
import com.elvavan.cnmeach.liaoba.adapter.NoticeListAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.view.OnRefreshListener;
import com.elvavan.cnmeach.view.PullToRefreshListView;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

/**
 * The conversation list of the chat tab: App.taskQueue (conversations and notice entries, newest
 * first) shown through {@link NoticeListAdapter}. Pulling down reloads the stored sessions; a tap
 * opens the conversation (ChatMain) or, for notice entries, the screen of that notice kind.
 * The host sets {@link #activity} and then calls {@link #initView()}.
 */
public class ChatListView extends PullToRefreshListView {

    public TitleBarActivity activity;
    private NoticeListAdapter adapter;
    private boolean initialized;
    private LoadSessionsTask loadTask;

    public ChatListView(Context context) {
        super(context);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets up the adapter, taps and pull-to-refresh, and shows the current list. */
    public void initView() {
        if (initialized) {
            return;
        }
        initialized = true;
        adapter = new NoticeListAdapter(getContext());
        ListView list = getListView();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - getListView().getHeaderViewsCount();
                if (adapter != null && index >= 0 && index < adapter.getCount()) {
                    openItem((UserInfo2) adapter.getItem(index));
                }
            }
        });
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        loadData(false);
    }

    /**
     * Shows App.taskQueue. With queryWholeData the queue is first refilled from every stored
     * session (off the main thread, with the loading state shown until it is done).
     */
    public synchronized void loadData(boolean queryWholeData) {
        if (adapter == null) {
            return;
        }
        if (queryWholeData && App.sessionStore != null) {
            if (loadTask == null) {
                setLoading(true);
                loadTask = new LoadSessionsTask();
                loadTask.execute();
            }
            return;
        }
        adapter.setItems(snapshot(), false);
        adapter.notifyDataSetChanged();
    }

    /** Redraws the rows with the data already loaded. */
    public void refreshView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Reloads (the whole stored data when asked) and redraws. */
    public void refresh(boolean queryWholeData) {
        loadData(queryWholeData);
        refreshView();
    }

    /** Ends a pull-to-refresh and shows the current queue. */
    public void finishRefresh() {
        loadData(false);
        onRefreshComplete();
    }

    private static ArrayList snapshot() {
        ArrayList copy = new ArrayList();
        synchronized (App.taskQueue) {
            copy.addAll(App.taskQueue);
        }
        return copy;
    }

    /** Opens what a row stands for: the notice screen of its kind, else the conversation. */
    void openItem(UserInfo2 user) {
        if (user == null) {
            return;
        }
        Context context = activity != null ? activity : getContext();
        Intent intent;
        switch (user.getSpeedLevel()) {
            case 3: // system notices
            case 12: // activity notices
                intent = new Intent(context, OfflineMsgActivity.class);
                intent.putExtra("isNotice", true);
                break;
            case 4: // evaluations
                intent = new Intent(context, EvaluateActivity.class);
                break;
            case 5: // plaza @ notices
                intent = new Intent(context, PlazaAtActivity.class);
                break;
            case 6: // who visited me
                intent = new Intent(context, VisitNoticeActivity.class);
                intent.putExtra("isVisit", true);
                break;
            case 7: // organization messages
                intent = new Intent(context, OrgMessageActivity.class);
                break;
            case 8: // secretary
                intent = new Intent(context, SecretaryActivity.class);
                break;
            case 9: // tips
                intent = new Intent(context, NoticeMsgActivity.class);
                break;
            case 11: // hall messages
                intent = new Intent(context, HallMsgActivity.class);
                break;
            default:
                intent = new Intent(context, ChatMain.class);
                intent.putExtra("info", user);
                break;
        }
        if (activity != null) {
            activity.startActivityWithAnim(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /** Refills App.taskQueue from the stored sessions, then shows it. */
    private class LoadSessionsTask extends AsyncTask<Void, Void, ArrayList> {
        @Override
        protected ArrayList doInBackground(Void... params) {
            try {
                return App.sessionStore.getAllSessions();
            } catch (RuntimeException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList sessions) {
            if (sessions != null) {
                synchronized (App.taskQueue) {
                    ArrayList merged = new ArrayList(sessions);
                    // Entries already in memory keep their live state and position.
                    for (int i = App.taskQueue.size() - 1; i >= 0; i--) {
                        merged.remove(App.taskQueue.get(i));
                    }
                    App.taskQueue.addAll(merged);
                }
            }
            loadTask = null;
            setLoading(false);
            finishRefresh();
        }
    }
}
