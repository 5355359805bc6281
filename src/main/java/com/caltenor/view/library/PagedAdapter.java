package com.caltenor.view.library;

import android.widget.BaseAdapter;

/**
 * The pages of a PagedView: getCount pages, getView builds each.
 */
public abstract class PagedAdapter extends BaseAdapter {
}
