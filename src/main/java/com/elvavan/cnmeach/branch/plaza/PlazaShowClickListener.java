package com.elvavan.cnmeach.branch.plaza;

import android.view.View;

import com.elvavan.duimianduixiang.R;

/**
 * Menu action that brings the plaza back into view.
 */
class PlazaShowClickListener implements View.OnClickListener {
    final PlazaFragment plaza;

    PlazaShowClickListener(PlazaFragment plaza) {
        this.plaza = plaza;
    }

    @Override
    public void onClick(View view) {
        if (this.plaza.menuPopup != null) {
            this.plaza.menuPopup.dismiss();
        }
        // The content and the main container are shown together, and only when
        // the content was not visible.
        if (this.plaza.plazaContent.getVisibility() != View.VISIBLE) {
            this.plaza.plazaContent.setVisibility(View.VISIBLE);
            this.plaza.findView(R.id.plaza_main).setVisibility(View.VISIBLE);
        }
    }
}
