/*
 * GridView that hands setEmptyView calls to its owning PullToRefreshGridView instead of handling
 * them itself. The owner passes the chosen view back through onViewSelected, which calls the
 * superclass method directly so the call does not loop through the override.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.GridView;

class PullGridViewWrapper extends GridView implements OnViewSelectedListener {
    final PullToRefreshGridView owner;

    public PullGridViewWrapper(PullToRefreshGridView view, Context context, AttributeSet attrs) {
        super(context, attrs);
        owner = view;
    }

    public void setEmptyView(View view) {
        owner.setEmptyViewInternal(view);
    }

    public void onViewSelected(View view) {
        super.setEmptyView(view);
    }

    /**
     * Widens View's protected method to public.
     */
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }
}
