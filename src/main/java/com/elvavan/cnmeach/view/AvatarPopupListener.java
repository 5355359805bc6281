/*
 * Shows a three-entry popup beside a tapped avatar in a plaza list item. On click it inflates the
 * popup layout and creates the window through PopupHelper for the current tracked activity. It
 * then gives each entry's click listener this listener and the window, so each entry can dismiss
 * the popup and reach the list item, context and tweet held here.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.util.PopupHelper;
import com.elvavan.duimianduixiang.R;

class AvatarPopupListener implements View.OnClickListener {


    @Override
    public void onClick( View view ) {

        View inflate = App.layoutInflater.inflate( R.layout.plaza_onclick_avater_popup, null );
        PopupWindow window = PopupHelper.createViewPopup(ActivityTracker.getInstance().getCurrentActivity(), inflate);
        TextView tvGoHome = (TextView) inflate.findViewById( R.id.tv_go_home );
        TextView tvTa = (TextView) inflate.findViewById( R.id.tv_ta );
        TextView tvUseSkill = (TextView) inflate.findViewById( R.id.tv_use_skill );

        //home
        tvGoHome.setOnClickListener( new ViewHomeClickListener(this, window));

        //ta
        tvTa.setOnClickListener( new ViewTaClickListener( this, window) );

        tvUseSkill.setOnClickListener( new SkillPopupListener(this, window) );

        int[] location = new int[2];
        view.getLocationInWindow( location );
        int y = -80;
        // The vertical offset depends on where the anchor's top sits in its window: below 970 px
        // it is -80, and from 970 on it is -150, so a top of 1000 gives -150.
        if ( location[1] < 970 ){
            y = -80;
        } else {
            y = -150;
        }
        // The x offset passed is the anchor's own window x plus 64, so an anchor at x 20 gets an
        // offset of 84.
        window.showAsDropDown( view, location[0] + 64, y );

    }

    AvatarPopupListener(PlazaSweetListItem plazaSweetListItem, Context context2, Tweet h) {
        listItem = plazaSweetListItem;
        user = h;
        context = context2;
    }

    final PlazaSweetListItem listItem;
    final Context context;
    final Tweet user;
}
