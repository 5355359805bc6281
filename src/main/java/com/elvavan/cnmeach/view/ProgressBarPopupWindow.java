/*
 * A PopupWindow subclass that adds no behaviour; its three constructors pass their arguments to
 * the matching PopupWindow constructors.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public class ProgressBarPopupWindow extends PopupWindow{

	public ProgressBarPopupWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ProgressBarPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ProgressBarPopupWindow() {
		super();
	}

}
