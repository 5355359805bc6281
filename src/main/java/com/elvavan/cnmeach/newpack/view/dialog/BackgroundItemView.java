/*
 * A list item view that inflates the background-change item layout into itself. It exposes that
 * layout's image and text views as public fields, so callers can fill each row directly.
 */
package com.elvavan.cnmeach.newpack.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

public class BackgroundItemView extends RelativeLayout {
    public ImageView icon;
    public TextView label;

    public BackgroundItemView(Context pContext) {
        super(pContext);
        // Because this view is passed as the root, the inflated layout is attached to it and
        // returned as convertView. The two lookups below therefore search this view's own
        // children.
        View convertView = ((LayoutInflater) App.appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_page_change_background_item, this);
        icon = (ImageView) convertView.findViewById(R.id.item_image);
        label = (TextView) convertView.findViewById(R.id.item_text);
    }
}
