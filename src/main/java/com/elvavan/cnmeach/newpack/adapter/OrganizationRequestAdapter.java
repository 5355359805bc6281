/*
 * Expandable list of join requests. Each group is one OrganizationIdentity and has exactly one
 * child, the action row, and getChild maps that child back to the same request. Group and child
 * views are built anew on every call, and convertView is not reused. Agree acts directly: it
 * broadcasts the agree action with the jid, drops the request from the list and signals the
 * screen. Reject leaves the list untouched here and hands the jid to the screen's Handler.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.NotifyActions;
import net.dalrira.OrganizationIdentity;

/**
 * The requests to join the organization: each request (group) shows the user's avatar and nick;
 * expanded, it offers agree and reject. Agree sends the agree request and asks the screen to
 * reload the list (message 0x111); reject asks the screen to reject the user (message 0x110 with
 * the jid).
 */
public class OrganizationRequestAdapter extends BaseExpandableListAdapter {
    /**
     * These values are what the Handler passed to the constructor receives as Message.what, so
     * changing them means changing that handler's cases too.
     */
    private static final int MSG_REJECT = 0x110;
    private static final int MSG_RELOAD = 0x111;

    private final BaseActivity activity;
    private final Handler handler;
    private ArrayList groups = new ArrayList();
    /**
     * If no tag has been set yet, avatars load under a null tag.
     */
    private String groupId;

    public OrganizationRequestAdapter(BaseActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /**
     * The image tag the avatars are loaded under.
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroups(ArrayList groups) {
        // A null list becomes an empty one, so getGroupCount returns 0.
        this.groups = groups == null ? new ArrayList() : groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every request expands to exactly one child, the agree/reject row.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child stands for the same request as its group, because the child's buttons act on
        // it.
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, and these shift when agree removes a request from the list.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Elements are cast to OrganizationIdentity; any other type throws ClassCastException
        // here.
        OrganizationIdentity request = (OrganizationIdentity) groups.get(groupPosition);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        NetworkedCacheableImageView avatar = new NetworkedCacheableImageView(activity);
        int size = (int) (44 * density);
        row.addView(avatar, new LinearLayout.LayoutParams(size, size));
        avatar.loadImage(App.getImageUrl(request.getAvatarUrl()), false, 100f, groupId);
        TextView nick = new TextView(activity);
        nick.setPadding(padding, 0, 0, 0);
        nick.setText(request.getName());
        row.addView(nick);
        return row;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        // Final so the click listeners can capture it; they hold the request object rather than
        // its position, so a removal made before the click cannot redirect the action to another
        // request.
        final OrganizationIdentity request = (OrganizationIdentity) groups.get(groupPosition);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        Button agree = new Button(activity);
        agree.setText(R.string.dialog_accp);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the network or login check fails, the click does nothing and the request
                // stays in the list.
                if (App.checkNetAndLogin()) {
                    Intent intent = new Intent(NotifyActions.actionRequestOrganizationJoinAgree);
                    intent.putExtra("jid", request.getJid());
                    activity.sendBroadcast(intent);
                    // ArrayList.remove(Object) removes the first element equal to the request,
                    // found by equals, not by position.
                    groups.remove(request);
                    notifyDataSetChanged();
                    // Sent after the local removal; it is an empty message, so the screen gets no
                    // jid with it.
                    handler.sendEmptyMessage(MSG_RELOAD);
                }
            }
        });
        Button reject = new Button(activity);
        reject.setText(R.string.dialog_cancel);
        reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obtainMessage(what, obj) carries the jid in Message.obj, and the request stays
                // in the list until the screen changes it.
                handler.sendMessage(handler.obtainMessage(MSG_REJECT, request.getJid()));
            }
        });
        row.addView(agree);
        row.addView(reject);
        return row;
    }
}
