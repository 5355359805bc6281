/*
 * Maps a list of UserInfo2 users to InviteUserItem rows for InviteUserActivity, reusing the row
 * view itself. Each bind clears the item and sets the nickname. Avatars load only when the
 * activity's inviteType is 2.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.InviteUserItem;

import net.dalrira.UserInfo2;

import java.util.ArrayList;

class InviteUserAdapter extends BaseAdapter {
    private BaseActivity context;
    final InviteUserActivity activity;
    private ArrayList items;

    public InviteUserAdapter(InviteUserActivity inviteUserActivity, BaseActivity context2, ArrayList items2) {
        this.activity = inviteUserActivity;
        this.items = items2;
        this.context = context2;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int index) {
        // Always null; clicks are resolved by position through InviteUserActivity.shareInvite
        // instead.
        return null;
    }

    @Override // android.widget.Adapter
    public long getItemId(int index) {
        return 0L;
    }

    @Override // android.widget.Adapter
    public View getView(int index, View convertView, ViewGroup parent) {
        InviteUserItem item;
        if (convertView == null) {
            item = new InviteUserItem(this.context);
        } else {
            item = (InviteUserItem) convertView;
        }
        bindItem(item, index);
        return item;
    }

    private void bindItem(InviteUserItem item, int index) {
        UserInfo2 user = (UserInfo2) this.items.get(index);
        // Runs first so a reused row drops the previous user's content before the new nickname is
        // set.
        item.clearItem();
        item.setNick(user.getNick());
        // Only invite type 2 loads an avatar; every other type shows the nickname alone.
        if (this.activity.inviteType == 2) {
            item.loadIcon(user.getAvatarUrl());
        }
    }
}
