/*
 * Opens the task in the tapped row by passing the entry at the same position in taskList to
 * openMission, with false and 0.
 */
package com.elvavan.cnmeach.activity;

import com.caltenor.view.tableview.TableItemListener;


class NewTaskItemClickListener implements TableItemListener {
	final NewTaskActivity activity;

	NewTaskItemClickListener(NewTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int index) {
		// Only rows 0 to 4 are mapped; any other index, negative or 5 and above, falls to default
		// and does nothing.
		switch (index) {
        case 0:
            this.activity.openMission(this.activity.taskList.get(0), false, 0);
            return;

        case 1:
            this.activity.openMission(this.activity.taskList.get(1), false, 0);
            return;

        case 2:
            this.activity.openMission(this.activity.taskList.get(2), false, 0);
            return;

        case 3:
            this.activity.openMission(this.activity.taskList.get(3), false, 0);
            return;

        case 4:
            this.activity.openMission(this.activity.taskList.get(4), false, 0);
            return;

        default:
           return;
		}
	}
}
