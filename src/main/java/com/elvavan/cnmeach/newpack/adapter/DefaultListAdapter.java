package com.elvavan.cnmeach.newpack.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * An empty base adapter: no items, null item and view, and id 0. Subclasses override these and
 * must supply getKind.
 */
public abstract class DefaultListAdapter extends BaseAdapter {
	protected final long defaultId = 0;
	protected final float defaultRadius = 10;

	protected boolean loadImages = true;

	private String label;

	public DefaultListAdapter() {
		super();
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return defaultId;
	}

	/**
	 * A no-op hook that subclasses may override.
	 */
	protected void onDataChanged() {
		// Override me.
	}

	/**
	 * A no-op hook: subclasses that hold bitmaps load them here.
	 */
	protected void loadBitmaps() {
	}

	public abstract int getKind();

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/** Same as {@link #setLabel(String)}: the image-cache tag passed to the row image loads. */
	public void setImageTag(String tag) {
		setLabel(tag);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}
