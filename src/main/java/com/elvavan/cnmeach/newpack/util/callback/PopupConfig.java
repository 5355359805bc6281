/*
 * Holds the options that PopupFactory.createBasePopup reads: the context used to inflate, an
 * optional dismiss callback, label and background resource ids, whether to show the close button,
 * and whether to keep the layout's default background.
 */
package com.elvavan.cnmeach.newpack.util.callback;

import android.content.Context;

public class PopupConfig {
	private PopupDismissCallback dismissCallback;
	private Context context;
	private int labelBackground;
	private int backgroundResource;
	private boolean showClose;
	private boolean keepBackground;
	
	{
		// -1 means no resource: createBasePopup then leaves the background view alone and hides
		// the label. The close button and the default background are on unless changed.
		labelBackground = -1;
		backgroundResource = -1;
		showClose = true;
		keepBackground = true;
	}
	
	public PopupConfig(Context context) {
		this.context = context;
	}

	public int getLabelBackground() {
		return labelBackground;
	}
	
	public int getBackgroundResource() {
		return backgroundResource;
	}
	
	public Context getContext() {
		return context;
	}
	
	public void setDismissCallback(PopupDismissCallback dismissCallback) {
		this.dismissCallback = dismissCallback;
	}
	
	public PopupDismissCallback getDismissCallback() {
		return dismissCallback;
	}
	
	public boolean isShowClose() {
		return showClose;
	}
	
	public void setKeepBackground(boolean keepBackground) {
		this.keepBackground = keepBackground;
	}
	
	public boolean isKeepBackground() {
		return keepBackground;
	}
}
