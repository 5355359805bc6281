/*
 * List adapter for MedalActivity that shows one LevelInfoView per MedalLevel in the given list. It
 * reuses recycled views and, on every bind, tags each view with the MedalActivity source and loads
 * that level's image.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewGroup;

import com.caltenor.view.library.BaseListAdapter;
import com.elvavan.cnmeach.view.LevelInfoView;

import net.dalrira.MedalLevel;

import java.util.ArrayList;

class MedalListAdapter extends BaseListAdapter {
    final MedalActivity activity;
    private ArrayList items;

    public MedalListAdapter(final MedalActivity activity2, ArrayList objects) {
        // This empty list is replaced at once by objects, so the adapter shares the caller's list
        // and sees the caller's later changes to it.
        this.items = new ArrayList();
        this.activity = activity2;
        this.items = objects;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int itemIndex, View convertView, ViewGroup parent) {
        MedalLevel info = (MedalLevel) items.get(itemIndex);
        LevelInfoView holder;
        if (convertView == null) {
            holder = new LevelInfoView(activity);
        } else {
            holder = (LevelInfoView) convertView;
        }
        // The tag is set on every bind, including recycled views.
        holder.setSourceTag("MedalActivity");
        holder.loadLevelImage(info.getImage());
        return holder;
    }
}
