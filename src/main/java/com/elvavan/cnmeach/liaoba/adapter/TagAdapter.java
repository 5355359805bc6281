/*
 * Shows a list of TagInfo objects as rows that read "#" plus the tag name, with an icon that
 * appears only for selected tags. setTags must be called before the list asks for a count. Each
 * row's two child views are cached in a TagHolder stored as the view's tag, so recycled rows skip
 * the lookups.
 */
package com.elvavan.cnmeach.liaoba.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.liaoba.model.TagInfo;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

public class TagAdapter extends BaseAdapter {
    /**
     * Holds TagInfo elements. It is cast back on every bind.
     */
    private ArrayList tags;

    public void setTags(ArrayList tags) {
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view already carries its TagHolder, so inflation and lookups happen only when
        // no view is passed in.
        if (null == convertView) {
            TagHolder holder = new TagHolder(this);
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_liaoba_tags, parent, false);
            holder.tagText = (TextView) convertView.findViewById(R.id.text_tag);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.image_selected);
            convertView.setTag(holder);
        }
        TagHolder holder = (TagHolder) convertView.getTag();

        // For a tag named "music", the text becomes "#music".
        holder.tagText.setText("#" + ((TagInfo) tags.get(position)).getTagName());
        // Both branches set visibility, so a recycled row never keeps the icon state of the tag it
        // showed before.
        if (((TagInfo) tags.get(position)).isSelected()) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }
        return convertView;
    }
}
