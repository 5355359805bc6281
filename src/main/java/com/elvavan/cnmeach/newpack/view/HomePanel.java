package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A panel of the home page; its organization cards open the organization's detail page
 * (OrganizationOpenListener, OpenOrganizationClickListener).
 */
public class HomePanel extends LinearLayout {

    public HomePanel(Context context) {
        super(context);
    }

    public HomePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
