package com.elvavan.cnmeach.branch.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.NewFriendInfo;
import com.elvavan.cnmeach.adapter.UserListAdapter;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.dalrira.UserInfo2;

/**
 * The friend tab: the stored friends in a list, ordered by name (their group letter) with an
 * alphabet bar at the right for jumping, or by intimacy ("hot") with the bar hidden. A tap opens
 * the friend's profile. The host sets {@link #activity}, calls {@link #initView()}, toggles
 * {@link #orderByHot} / {@link #needReload} and calls {@link #loadFriends()}.
 */
public class ChatFriendItemLayout extends FrameLayout {

    public TitleBarActivity activity;
    /** true: ordered by intimacy; false: ordered by name letter. */
    public boolean orderByHot = false;
    /** Set when the friend list must be read again on the next selection. */
    public boolean needReload = true;
    /** The alphabet bar (hidden while ordering by hot). */
    public SideBar indexBar;
    public ListView listView;
    private TextView emptyView;
    private UserListAdapter adapter;
    private final ArrayList friends = new ArrayList();

    public ChatFriendItemLayout(Context context) {
        super(context);
    }

    public ChatFriendItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Builds the list and the alphabet bar (once) and loads the friends. */
    public void initView() {
        if (listView != null) {
            return;
        }
        Context context = getContext();
        listView = new ListView(context);
        adapter = new UserListAdapter(friends, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int index = position - listView.getHeaderViewsCount();
                if (index >= 0 && index < friends.size()) {
                    openFriend((UserInfo2) friends.get(index));
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(0xFF787878);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);

        indexBar = new SideBar(context);
        indexBar.setListView(listView, adapter);
        int barWidth = (int) (24 * getResources().getDisplayMetrics().density + 0.5f);
        addView(indexBar, new LayoutParams(barWidth, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        indexBar.setVisibility(orderByHot ? GONE : VISIBLE);

        needReload = true;
        loadFriends();
    }

    /** Reads the stored friends again and shows them in the current order. */
    public synchronized void loadFriends() {
        if (adapter == null) {
            return;
        }
        ArrayList stored = App.sessionStore != null ? App.sessionStore.getFriendList() : null;
        friends.clear();
        if (stored != null) {
            friends.addAll(stored);
        }
        sort(friends, orderByHot);
        needReload = false;
        App.needRefreshFriends = false;
        adapter.setItems(friends);
        if (indexBar != null) {
            indexBar.setVisibility(orderByHot ? GONE : VISIBLE);
        }
    }

    /** Called when the tab is shown again: reloads when something asked for it, else redraws. */
    public void refreshState() {
        if (adapter == null) {
            return;
        }
        if (needReload || App.needRefreshFriends) {
            loadFriends();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /** Called when the friend tab is chosen. */
    public void onSelected() {
        if (adapter == null) {
            initView();
        } else {
            refreshState();
        }
    }

    void openFriend(UserInfo2 user) {
        Context context = activity != null ? activity : getContext();
        Intent intent = new Intent(context, NewFriendInfo.class);
        intent.putExtra("user", user);
        if (activity != null) {
            activity.startActivityWithAnim(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /** By intimacy (highest first), or by group letter then nickname. */
    static void sort(ArrayList list, boolean byHot) {
        if (byHot) {
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object a, Object b) {
                    int ia = NumberParser.parseIntOrDefault(((UserInfo2) a).getIntimacy(), 0);
                    int ib = NumberParser.parseIntOrDefault(((UserInfo2) b).getIntimacy(), 0);
                    return ib < ia ? -1 : (ib == ia ? 0 : 1);
                }
            });
        } else {
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object a, Object b) {
                    String ga = key(((UserInfo2) a).getGroup(), ((UserInfo2) a).getNickname());
                    String gb = key(((UserInfo2) b).getGroup(), ((UserInfo2) b).getNickname());
                    return ga.compareTo(gb);
                }
            });
        }
    }

    private static String key(String group, String nick) {
        String g = group == null || group.trim().length() == 0 ? "~" : group.trim().toUpperCase();
        // Letters first, everything else (#, digits, empty) after Z.
        if (!Character.isLetter(g.charAt(0))) {
            g = "~" + g;
        }
        return g + "\u0000" + (nick == null ? "" : nick);
    }
}
