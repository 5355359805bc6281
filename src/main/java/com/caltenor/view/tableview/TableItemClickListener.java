package com.caltenor.view.tableview;

/**
 * Another name for {@link TableItemListener}, used by some menus; anything taking a
 * TableItemListener accepts it.
 */
public interface TableItemClickListener extends TableItemListener {
}
