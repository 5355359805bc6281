/*
 * Turns a row click into the row's index, read from the tag that NewTableView.populate set on it.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.view.View;

class TableItemClickListener implements View.OnClickListener {
    final NewTableView table;

    TableItemClickListener(NewTableView t) {
        table = t;
    }

    @Override
    public void onClick(View v) {
    	// A click with no listener set is ignored.
    	if(table.listener!=null){
    		Integer index = (Integer) v.getTag();
    		table.listener.onItemClick(index);
    	}
    }
}
