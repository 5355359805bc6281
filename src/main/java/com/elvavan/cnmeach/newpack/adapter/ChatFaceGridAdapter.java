/*
 * Shows one page of chat face images in a grid. The constructor copies the slice of the full face
 * list that belongs to the requested page. getView binds each ChatFace to a recycled item view and
 * asks its NetworkedCacheableImageView to load the image addressed by the face's file id. The
 * screen-width check runs once in the constructor and decides, for every row, whether the image
 * gets a fixed 72dp size.
 */
package com.elvavan.cnmeach.newpack.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;

import java.util.ArrayList;

import net.dalrira.ChatFace;

public class ChatFaceGridAdapter extends BaseImageAdapter {

    private Context context;

    private ArrayList items;

    private PackageManager pm;

    public int pageSize = 6;

    private boolean smallScreen = false;

    public ChatFaceGridAdapter(Context context, ArrayList items, int curPage,
                               int pageSize) {
        this.context = context;
        this.pm = this.context.getPackageManager();
        this.pageSize = pageSize;
        // Only this page's entries are copied into a new list; the caller's list itself is not
        // held.
        this.items = new ArrayList();
        // Copies indexes from curPage*pageSize up to the next page start, stopping early at the
        // list end: with 14 items, pageSize 6 and curPage 2 the loop copies items 12 and 13, so
        // getCount returns 2, and a page past the end gives an empty adapter.
        int i = curPage * pageSize;
        for (int j = i + this.pageSize; (i < items.size()) && (i < j); ++i) {
            this.items.add(items.get(i));
        }

        if (App.screenWidth < 480) {
            smallScreen = true;
        }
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;

        ImageItemHolder holder;
        ChatFace it = (ChatFace) getItem(position);
        if (convertView == null) {

            /** inflater view from xml layout file name */
            view = App.layoutInflater.inflate(
                    R.layout.chat_face_gridview_item, null);

            // The holder is stored as the view's tag so a recycled convertView hands back its
            // image view without another findViewById.
            holder = new ImageItemHolder(this);
            holder.image = (NetworkedCacheableImageView) view
                    .findViewById(R.id.chat_face_image);

            // When App.screenWidth was under 480, each image gets an explicit 72dp by 72dp size
            // with weight 17 instead of the size in the layout.
            if (smallScreen) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        App.dpToPx(context, 72.0F), App.dpToPx(
                        context, 72.0F), 17.0F);
                holder.image.setLayoutParams(lp);
            }

            view.setTag(holder);

        }
        else {
            /** get cached view */
            holder = (ImageItemHolder) convertView.getTag();
            view = convertView;
        }

        // An image is loaded only for a non-blank file id; App.getImageUrl turns the id into the
        // URL that is passed to loadImage together with getBaseUrl().
        if (!StringUtils.isBlank(it.getFileid())) {

            String url = App.getImageUrl(it.getFileid());

            /** set image data with cache file id */
            holder.image.loadImage(url, false, (float) 0, getBaseUrl(), false, true);
        }

        return view;
    }
}
