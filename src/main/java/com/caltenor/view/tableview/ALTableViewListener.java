package com.caltenor.view.tableview;

/**
 * Host of an {@link ALTableView} set through {@link ALTableView#setTableViewListener}; it is told
 * the index of the clickable row that was tapped (counted as for {@link TableItemListener}).
 */
public interface ALTableViewListener {
    void onItemSelected(int index);
}
