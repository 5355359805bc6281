/*
 * Places the upImage view relative to a header image just before a draw, using the header's layout
 * params and measured height, then makes upImage visible. The work runs in a pre-draw callback
 * because the header's height is only known after layout.
 */
package com.elvavan.cnmeach.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class GuildCreateOrganizationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final GuildCreateOrganizationActivity activity;
    final ImageView headerImage;
    final FrameLayout.LayoutParams imageParams;
    final View rootView;

    GuildCreateOrganizationPreDrawListener(GuildCreateOrganizationActivity guildcreateorganizationactivity, View view, FrameLayout.LayoutParams params, ImageView imageview) {
        activity = guildcreateorganizationactivity;
        rootView = view;
        imageParams = params;
        headerImage = imageview;
    }

    @Override
    public boolean onPreDraw() {
        ImageView upImage = (ImageView) rootView.findViewById(R.id.upImage);
        android.widget.FrameLayout.LayoutParams upParams = (android.widget.FrameLayout.LayoutParams) upImage.getLayoutParams();
        // The top margin puts the image above the header, raised by half of App.verticalOffset: a
        // header top margin of 300, a height of 100 and an offset of 40 give 300 - 100 - 20 = 180.
        upParams.topMargin = (imageParams.topMargin - headerImage.getHeight()) - (App.verticalOffset / 2);
        upParams.leftMargin = imageParams.leftMargin;
        upParams.rightMargin = imageParams.rightMargin;
        // Copying the header's side margins and using CENTER_HORIZONTAL lines the image up with
        // the header.
        upParams.gravity = Gravity.CENTER_HORIZONTAL;
        upImage.setLayoutParams(upParams);
        upImage.setVisibility(View.VISIBLE);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
