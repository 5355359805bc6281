/*
 * Shows wallet entries as a grid with four entries per row and at least five rows, so a short list
 * is padded with empty rows. getView reuses one PropItemView per row and passes it that row's up
 * to four entries, with null for slots past the end, plus the shared callback.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.PropItemCallback;
import com.elvavan.cnmeach.newpack.view.PropItemView;

import java.util.ArrayList;

import net.dalrira.WalletInfo;

public class ThumbnailGridAdapter extends ListAdapterBase {
    private BaseActivity activity     = null;
    private ArrayList    items        = null;
    private PropItemCallback listener     = null;

    public ThumbnailGridAdapter(BaseActivity activity, ArrayList items,
                                PropItemCallback listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // four items per row, never fewer than five rows
        int count = 0;

        if ((items != null) && (items.isEmpty() == false)) {
            // Rounds the row count up: 9 entries give 8/4+1 = 3 rows, which is then raised to 5;
            // 25 entries give 24/4+1 = 7 rows.
            count = (items.size() - 1) / 4 + 1;
        }

        if (count < 5) {
            count = 5;
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PropItemView thumbView = null;

        if (convertView == null) {
            // The 2 and the label are set only when the view is created; a reused view keeps the
            // values it already has.
            thumbView = new PropItemView(activity, 2);
            thumbView.setLabel(getBaseUrl());
        } else {
            thumbView = (PropItemView) convertView;
        }

        // Slots past the data get null, so padding rows get four nulls; with 9 entries, row 2 gets
        // entry 8 and three nulls.
        WalletInfo item1 = items.size() > position * 4 ? (WalletInfo) items.get(position * 4)
                : null;
        WalletInfo item2 = items.size() > position * 4 + 1 ? (WalletInfo) items
                .get(position * 4 + 1) : null;
        WalletInfo item3 = items.size() > position * 4 + 2 ? (WalletInfo) items
                .get(position * 4 + 2) : null;
        WalletInfo item4 = items.size() > position * 4 + 3 ? (WalletInfo) items
                .get(position * 4 + 3) : null;

        thumbView.bindItems(item1, item2, item3, item4);
        // The header and listener are reset on every bind, so a reused view carries no state from
        // its earlier row.
        thumbView.setHeaderText(null);
        thumbView.setListener(listener);

        return thumbView;
    }

}
