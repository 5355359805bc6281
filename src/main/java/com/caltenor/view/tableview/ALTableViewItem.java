package com.caltenor.view.tableview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * A table row either wrapping a ready view, or described by a title, an optional description and
 * an optional icon, in which case an {@link ALBasicListItem} is built for it when the table is
 * committed.
 */
public class ALTableViewItem extends TableItem {

    private String title;
    private String description;
    private int iconRes;

    public ALTableViewItem(View view) {
        super(view);
    }

    public ALTableViewItem(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public View getView(Context context) {
        if (view == null) {
            ALBasicListItem item = new ALBasicListItem(context);
            item.titleView.setText(title);
            if (iconRes != 0) {
                item.setIcon(iconRes);
            }
            if (!TextUtils.isEmpty(description)) {
                item.infoView.setText(description);
                item.infoView.setVisibility(View.VISIBLE);
            }
            view = item;
        }
        return view;
    }
}
