/*
 * Feeds a list view of OrganizationMember rows whose widgets are built in code, not from a layout.
 * setData and setItems replace the whole list and refresh it, and release empties it. getView
 * builds the widgets once for each recycled view, keeps them in a Row stored as the view's tag,
 * and then fills the avatar, texts and sort-dependent value on every bind. The arrow's visibility
 * depends on three flags together, and only flag can change after construction.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import net.dalrira.OrganizationMember;

/**
 * The members of an organization: avatar, nick, level and badge, and a value chosen by the sort
 * type (0 this week's contribution, 1 the total contribution, otherwise the join date). A
 * manager's list (showSetting) marks each row with an arrow while the flag is set.
 */
public class OrganizationMemberAdapter extends BaseImageAdapter {
    private final BaseActivity activity;
    private final int role;
    private final boolean showSetting;
    private final boolean vipList;
    /**
     * Starts true, so a manager's list shows its arrows until setFlag(false) is called.
     */
    private boolean flag = true;
    /**
     * Read on every bind; it changes only through setData, which refreshes the list straight away.
     */
    private int sortType;
    private String activityName;
    /**
     * Raw list whose elements are cast to OrganizationMember in getView, so an element of any
     * other type throws ClassCastException while binding.
     */
    private ArrayList items = new ArrayList();
    /**
     * Formats the join date as year-month-day with the device's locale; it is used only from
     * getView.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public OrganizationMemberAdapter(BaseActivity activity, int role, boolean showSetting, boolean vipList) {
        this.activity = activity;
        this.role = role;
        this.showSetting = showSetting;
        this.vipList = vipList;
    }

    public void setData(ArrayList items, int sortType) {
        // Set before setItems, so the refresh that setItems triggers already binds with the new
        // sort type.
        this.sortType = sortType;
        setItems(items);
    }

    public void setItems(ArrayList items) {
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    /**
     * The screen the list belongs to; its images are loaded under this name when no image tag
     * is set.
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    @Override
    public void release() {
        // Swaps in a new empty list rather than clearing the old one, so a list the caller passed
        // to setItems is left unchanged.
        items = new ArrayList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever setItems replaces the list.
        return position;
    }

    private static class Row {
        NetworkedCacheableImageView avatar;
        TextView nick;
        TextView level;
        TextView value;
        ImageView arrow;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row;
        if (convertView == null) {
            row = new Row();
            // Sizes are given in dp and converted here; at density 2.0 the padding is 20 px and
            // the avatar is 88 px square.
            float density = activity.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            LinearLayout layout = new LinearLayout(activity);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            row.avatar = new NetworkedCacheableImageView(activity);
            int size = (int) (44 * density);
            layout.addView(row.avatar, new LinearLayout.LayoutParams(size, size));
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(padding, 0, 0, 0);
            row.nick = new TextView(activity);
            row.level = new TextView(activity);
            texts.addView(row.nick);
            texts.addView(row.level);
            // A width of 0 with weight 1 lets the text column take all leftover width, which
            // pushes the value and the arrow to the right edge.
            layout.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.value = new TextView(activity);
            layout.addView(row.value);
            row.arrow = new ImageView(activity);
            row.arrow.setImageResource(android.R.drawable.ic_media_play);
            layout.addView(row.arrow);
            // The tag is how the else branch gets the Row back for a recycled view.
            layout.setTag(row);
            convertView = layout;
        } else {
            row = (Row) convertView.getTag();
        }
        OrganizationMember member = (OrganizationMember) items.get(position);
        // The base image tag from BaseImageAdapter wins; activityName is used only when that tag
        // is null.
        String tag = getBaseUrl() != null ? getBaseUrl() : activityName;
        row.avatar.loadImage(App.getImageUrl(member.getAvatar()), false, 100f, tag);
        row.nick.setText(member.getNick());
        String badge = member.getBadge();
        // For level 3 with badge "B" this shows "Lv3  B"; with a null badge it shows just "Lv3".
        row.level.setText("Lv" + member.getLevel() + (badge == null ? "" : "  " + badge));
        String value;
        if (sortType == 0) {
            value = member.getWeekGp();
        } else if (sortType == 1) {
            value = member.getTotalGp();
        } else {
            // A null join date gives empty text; because setText always runs, a recycled row never
            // keeps the previous member's value.
            value = member.getJoinDate() == null ? "" : dateFormat.format(member.getJoinDate());
        }
        row.value.setText(value);
        // Visible only in a manager's list with flag set and vipList false; in every other case it
        // is GONE, so the row keeps no space for it.
        row.arrow.setVisibility(showSetting && flag && !vipList ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
