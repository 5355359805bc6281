package com.caltenor.view.tableview;

/**
 * Receives taps on the clickable rows of an {@link ALTableView}. The index counts only the
 * clickable rows, in the order they were added, starting at 0; separators and rows marked
 * not clickable are skipped.
 */
public interface TableItemListener {
    void onItemClick(int index);
}
