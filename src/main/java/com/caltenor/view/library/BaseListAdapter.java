package com.caltenor.view.library;

/**
 * A PagedAdapter, under the name its list-like callers use.
 */
public abstract class BaseListAdapter extends PagedAdapter {
}
