/*
 * Shows mall prop entries as GiftCategoryView cells, one per entry, and reuses a recycled cell
 * when the list provides one. The constructor also records whether App.screenWidth is below 480.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.adapter.BaseImageAdapter;
import com.elvavan.cnmeach.newpack.view.gift.GiftCategoryView;
import net.dalrira.FileEntry;

import java.util.ArrayList;

class MallPropsAdapter extends BaseImageAdapter {

    final AllMallMainActivity mallActivity;
    private BaseActivity baseActivity;
    private ArrayList props;
    private boolean smallScreen = false;

    public MallPropsAdapter(AllMallMainActivity activity, BaseActivity baseActivity, ArrayList props) {
        this.mallActivity = activity;
        this.baseActivity = baseActivity;
        this.props = props;

        if (App.screenWidth < 480) {
            smallScreen = true;
        }
    }

    @Override
    public int getCount() {
        return props.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftCategoryView v;
        if (convertView == null) {
            v = new GiftCategoryView(baseActivity);
        } else {
            v = (GiftCategoryView) convertView;
        }

        // Past the end of the list the cell is bound to null instead of throwing.
        if (position < props.size()) {
            FileEntry entry = (FileEntry) props.get(position);
            final int zero = 0;
            // The entry at position 0 has its file id set to null on every bind, and this changes
            // the entry object held in the props list itself.
            if (position == zero) {
                entry.setFileId(null);
            }
            v.bind(entry);
        } else {
            v.bind(null);
        }

        return v;
    }

    @Override
    public Object getItem(int position) {
        // Always null, with id 0; cells are bound straight from the props list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
}
