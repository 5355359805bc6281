/*
 * Shows the current show room's online users in an expandable list, loading pages by offset. One
 * shared users list backs the adapter. onRequestInfo updates it for page replies, shower enter or
 * kick, kicks, quits, joins and shower switches, each under a lock on that list. Moved or new
 * users go through addUserToList: the room owner goes first, showers follow the last shower,
 * VIP-flagged users are placed by level against the first other flagged user, and everyone else is
 * appended. After each change the adapter is notified and, when selectedIndex is not -1, that
 * group is collapsed.
 */
package com.elvavan.cnmeach.branch.show.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.plaza.BaseFragment;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;
import com.elvavan.cnmeach.branch.show.rows.ExpandableUserAdapter;
import com.elvavan.cnmeach.branch.view.listview.ExpandableAndLoadMoreView;
import com.elvavan.cnmeach.branch.view.listview.ExpandableLoadMoreCallback;
import com.elvavan.cnmeach.newpack.activity.TitleBarActivity;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class ShowOnlineUsersFragment extends BaseFragment implements ExpandableLoadMoreCallback {

    /**
     * Shared list behind the adapter; the event handlers lock on it while they search, remove and
     * reinsert users.
     */
    ArrayList users = new ArrayList();

    private ExpandableUserAdapter adapter;

    ExpandableAndLoadMoreView expandListView;

    /**
     * Group index collapsed after every list update unless it is -1.
     */
    int selectedIndex = -1;

    private boolean hasMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.show_guibin_layout, container, false);
        activity = (TitleBarActivity) getActivity();
        initViews();
        initAdapter();
        return rootView;
    }

    public void initAdapter() {
        users.clear();

        // The adapter gets the host's showUserHandler, so the host has to be a
        // LooveeShowTimeActivity.
        adapter = new ExpandableUserAdapter(activity, users, ((LooveeShowTimeActivity) activity).showUserHandler);
        expandListView.setAdapter(adapter);

        // The first page is requested with offset "0", the size of the list just cleared.
        ShowRoomManager.getInstance().fetchRoomUsers(ShowRoomManager.getInstance().getCurrentShow().gift.roomJid, "" + users.size());

        expandListView.setOnGroupExpandListener(new GroupExpandListener(this));
    }

    public void initViews() {

        expandListView = (ExpandableAndLoadMoreView) findView(R.id.expand_listview);

        expandListView.setCacheColor(Color.TRANSPARENT);
        expandListView.setDrawingCacheEnabled(true);
        // Passing null removes the default expand indicator from the groups.
        expandListView.setGroupIndicator((Drawable) null);
        expandListView.setLoadMoreCallback(this);

        // The layout is the one the ranked-user screen also inflates; its plain list and info
        // button are hidden so only the expandable list shows.
        findView(R.id.guibin_list).setVisibility(View.GONE);
        findView(R.id.info).setVisibility(View.GONE);
        expandListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearImageCache() {

    }

    @Override
    public void onClick(View v) {
        // Every click falls through to the default case and is ignored.
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    @Override
    public void onRequestInfo(RequestInfo info) {
        super.onRequestInfo(info);

        // Each reply ends the load-more state first.
        expandListView.finishLoad();

        if (info.getFlags() == 0) {
            if (info.getHandler() == EventType.SHOW_ONLINE_USERS) {

                ArrayList tempList = (ArrayList) info.getPayload();

                // The reply's isEncrypted value serves as the has-more flag for paging.
                hasMore = info.isEncrypted();
                expandListView.setLoadingEnabled(hasMore);
                if (tempList != null && tempList.size() > 0) {
                    users.addAll(tempList);
                    adapter.notifyDataSetChanged();
                    if (selectedIndex != -1) {
                        expandListView.collapseGroup(selectedIndex);
                    }
                }
                
            } else if (info.getHandler() == EventType.SET_APPLY_SHOWER) {
                // The request id names the user and the request type holds the action; only
                // "enter" and "kick" change anything.
                String userId = info.getRequestId();
                String action = info.getRequestType();

                synchronized (users) {
                    if (users != null && users.size() > 0) {
                        // A probe carrying only the userId is used with contains and indexOf to
                        // reach the stored entry.
                        ShowUser2 tempUser = new ShowUser2();
                        tempUser.userId = userId;
                        if (users.contains(tempUser)) {
                            tempUser = (ShowUser2) users.get(users.indexOf(tempUser));
                            if (tempUser != null) {
                                if ("enter".equals(action)) {
                                    tempUser.isShower = true;
                                    // Removing and then reinserting lets addUserToList place the
                                    // user by the new isShower value; for example, a user who
                                    // becomes a shower moves up behind the last shower.
                                    users.remove(tempUser);
                                    addUserToList(tempUser);
                                } else if ("kick".equals(action)) {
                                    tempUser.isShower = false;
                                    users.remove(tempUser);
                                    addUserToList(tempUser);
                                }
                            }
                        }
                    }

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        if (selectedIndex != -1) {
                            expandListView.collapseGroup(selectedIndex);
                        }
                    }
                }
            } else if (info.getHandler() == EventType.SHOW_KICK_USER) {
                String userId = info.getRequestId();

                synchronized (users) {
                    // Kicks are ignored while the list is empty; otherwise the adapter is
                    // refreshed whether or not the user was found.
                    if (users != null && users.size() > 0) {
                        ShowUser2 tempUser = new ShowUser2();
                        tempUser.userId = userId;
                        if (users.contains(tempUser)) {
                            tempUser = (ShowUser2) users.get(users.indexOf(tempUser));
                            if (tempUser != null) {
                                users.remove(tempUser);
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            if (selectedIndex != -1) {
                                expandListView.collapseGroup(selectedIndex);
                            }
                        }
                    }
                }
            } else if (info.getHandler() == EventType.SHOW_USER_QUIT_ROOM) {
                // A quit is handled like a kick: the user found by id is removed.
                String userId = info.getRequestId();
                synchronized (users) {
                    if (users != null && users.size() > 0) {
                        ShowUser2 tempUser = new ShowUser2();
                        tempUser.userId = userId;
                        if (users.contains(tempUser)) {
                            tempUser = (ShowUser2) users.get(users.indexOf(tempUser));
                            if (tempUser != null) {
                                users.remove(tempUser);
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            if (selectedIndex != -1) {
                                expandListView.collapseGroup(selectedIndex);
                            }
                        }
                    }
                }

            } else if (info.getHandler() == EventType.SHOW_USER_JOIN_ROOM) {
                ShowUser2 showUser = (ShowUser2) info.getPayload();

                synchronized (users) {
                    // A joiner is added only when the list already has entries and does not
                    // contain them, so a join that arrives before the first page is dropped.
                    if (users != null && users.size() > 0 && !users.contains(showUser)) {
                        addUserToList(showUser);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            if (selectedIndex != -1) {
                                expandListView.collapseGroup(selectedIndex);
                            }
                        }
                    }
                }

            } else if (info.getHandler() == EventType.SHOW_SHOWER_SWITCH) {
                // The payload lists users who become showers; the request id, when set, names a
                // user who stops being one.
                ArrayList showerList = (ArrayList) info.getPayload();

                synchronized (users) {
                    if (showerList != null && showerList.size() > 0) {
                        if (users != null && users.size() > 0) {
                            ShowUser2 showerShowUser;
                            // Each listed user found in the list is marked as a shower and moved
                            // by removal and reinsertion; listed users not present are skipped.
                            for (ShowUser2 showUser : (ArrayList<ShowUser2>) showerList) {
                                if (users.contains(showUser)) {
                                    showerShowUser = (ShowUser2) users.get(users.indexOf(showUser));
                                    showerShowUser.isShower = true;
                                    users.remove(showerShowUser);
                                    addUserToList(showerShowUser);
                                }
                            }

                            // the user given by id leaves the shower group
                            String userId = info.getRequestId();
                            if (!TextUtils.isEmpty(userId)) {
                                ShowUser2 tempUser = new ShowUser2();
                                tempUser.userId = userId;
                                if (users.contains(tempUser)) {
                                    tempUser = (ShowUser2) users.get(users.indexOf(tempUser));
                                    tempUser.isShower = false;
                                    users.remove(tempUser);
                                    addUserToList(tempUser);
                                }
                            }

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                if (selectedIndex != -1) {
                                    expandListView.collapseGroup(selectedIndex);
                                }
                            }
                        }
                    } else {
                        // With an empty payload only the user named by the request id is demoted
                        // and repositioned.
                        String userId = info.getRequestId();
                        if (!TextUtils.isEmpty(userId)) {
                            ShowUser2 tempUser = new ShowUser2();
                            tempUser.userId = userId;
                            if (users.contains(tempUser)) {
                                tempUser = (ShowUser2) users.get(users.indexOf(tempUser));
                                tempUser.isShower = false;
                                users.remove(tempUser);
                                addUserToList(tempUser);
                            }
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            if (selectedIndex != -1) {
                                expandListView.collapseGroup(selectedIndex);
                            }
                        }
                    }
                }
                
                // The adapter is notified once more, outside the lock, after every shower-switch
                // reply.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据用户在不同房间内的条件，添加到不同的位置
     */
    private void addUserToList(ShowUser2 showUser) {
        // A null user is ignored.
        if (showUser == null) {
            return;
        }

        // The room owner, matched by the current show's gift user id, always goes to index 0.
        if (ShowRoomManager.getInstance().getCurrentShow() != null &&
                !TextUtils.isEmpty(ShowRoomManager.getInstance().getCurrentShow().gift.getUserId())
                && ShowRoomManager.getInstance().getCurrentShow().gift.getUserId().equals(showUser.userId)) {
            users.add(0, showUser);
            return;
        }

        // Set when a scan sees the owner's entry; it decides whether index 1 or index 0 is the
        // fallback slot.
        boolean isRoomOwner = false;
        
        if (showUser.isShower) {
            ShowUser2 showerUser = null;

            // Scans the whole list, so showerUser ends up as the last shower in list order.
            for (int i = 0; i < users.size(); i++) {
                ShowUser2 tempUser = (ShowUser2) users.get(i);
                if (ShowRoomManager.getInstance().getCurrentShow() != null 
                        && !TextUtils.isEmpty(ShowRoomManager.getInstance().getCurrentShow().gift.getUserId())
                        && ShowRoomManager.getInstance().getCurrentShow().gift.getUserId().equals(tempUser.userId)) {
                    isRoomOwner = true;
                }
                
                if (tempUser.isShower) {
                    showerUser = tempUser;
                }
            }

            // Both branches insert right after the last shower when there is one; otherwise at
            // index 1 behind a present owner, or at index 0. Example: [owner, showerA, guest] plus
            // showerB gives [owner, showerA, showerB, guest].
            if (isRoomOwner) {
                if (showerUser != null) {
                    int showerPosition = users.indexOf(showerUser);
                    if (!users.contains(showUser)) {
                        users.add(showerPosition + 1, showUser);
                    }
                } else {
                    if (!users.contains(showUser)) {
                        users.add(1, showUser);
                    }
                }
            } else {
                if (showerUser != null) {
                    int showerPosition = users.indexOf(showerUser);
                    if (!users.contains(showUser)) {
                        users.add(showerPosition + 1, showUser);
                    }
                } else {
                    if (!users.contains(showUser)) {
                        users.add(0, showUser);
                    }
                }
            }

            return;
        }
        
        // A VIP flag of "1" places the user by getVipLevel against other flagged users.
        if ("1".equals(showUser.getVipFlag())) {
            int inboxCount = showUser.getVipLevel();

            ShowUser2 showerUser = null;

            // The scan returns at the first flagged user who is neither owner nor shower, so
            // isRoomOwner and showerUser only matter when no such user exists.
            for (int i = 0; i < users.size(); i++) {
                ShowUser2 tempUser = (ShowUser2) users.get(i);
                if (ShowRoomManager.getInstance().getCurrentShow() != null && 
                        !TextUtils.isEmpty(ShowRoomManager.getInstance().getCurrentShow().gift.getUserId()) 
                        && ShowRoomManager.getInstance().getCurrentShow().gift.getUserId().equals(tempUser.userId)) {
                    isRoomOwner = true;
                }
                
                if (tempUser.isShower) {
                    showerUser = tempUser;
                }
                
                // insert next to the first flagged user that is neither the owner nor a shower
                if (tempUser != null && "1".equals(tempUser.getVipFlag())
                        && (ShowRoomManager.getInstance().getCurrentShow() == null 
                        || TextUtils.isEmpty(ShowRoomManager.getInstance().getCurrentShow().gift.getUserId())
                        || !ShowRoomManager.getInstance().getCurrentShow().gift.getUserId().equals(tempUser.userId))
                        && !tempUser.isShower) {
                    int tempInboxCount = tempUser.getVipLevel();
                    int userPosition = users.indexOf(tempUser);

                    // Only that one user is compared. If it has level 3 at index 2, a newcomer of
                    // level 5 or 3 goes to index 2 ahead of it, and one of level 1 goes to index 3
                    // behind it.
                    if (inboxCount >= tempInboxCount) {
                        users.add(userPosition, showUser);
                    } else {
                        users.add(userPosition + 1, showUser);
                    }

                    return;
                }
            }

            // With no other flagged user, the VIP goes after the last shower, otherwise at index 1
            // behind the owner, otherwise at the end.
            if (showerUser != null) {
                int showerPosition = users.indexOf(showerUser);
                if (!users.contains(showUser)) {
                    users.add(showerPosition + 1, showUser);
                }
            } else {
                if (isRoomOwner) {
                    users.add(1, showUser);
                } else {
                    if (!users.contains(showUser)) {
                        users.add(showUser);
                    }
                }
            }
        } else {
            // Users without the VIP flag are appended at the end.
            users.add(showUser);
        }
    }

    @Override
    public void onLoadMore(ExpandableAndLoadMoreView view) {
        if (App.checkNetwork()) {
            // The offset is the count of users already held, so a list of 30 requests from "30".
            ShowRoomManager.getInstance().fetchRoomUsers(ShowRoomManager.getInstance().getCurrentShow().gift.roomJid, "" + users.size());
        } else {
            expandListView.finishLoad();
        }

    }

    @Override
    public void onDestroy2() {
    }
}
