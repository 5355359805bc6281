/*
 * Opens a mission screen for a tapped menu row, chosen by the type code that shownTypes holds at
 * that row's position rather than by the position itself. Code 11 opens the mission list at
 * position 0. Codes 12 and 14 copy the activity's dailyTask or achievementTask into a new RoomTask
 * and pass it as the info extra to the detail screen. Any other code does nothing.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;

import com.caltenor.view.tableview.TableItemListener;
import com.elvavan.cnmeach.newpack.activity.MissionListActivity;
import com.elvavan.cnmeach.newpack.activity.NewMissionDetailActivity;

import net.dalrira.RoomTask;

class NewTaskMenuClickListener implements TableItemListener {
	final NewTaskActivity activity;

	NewTaskMenuClickListener(NewTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int index) {
		// The cast requires shownTypes to hold Integer values; for example, a row at index 2 whose
		// entry is 14 takes the achievement branch.
		switch (((Integer)this.activity.shownTypes.get(index)).intValue()) {
        case 11:
            Intent intent = new Intent(this.activity, MissionListActivity.class);
            intent.putExtra("position", 0);
            intent.putExtra("isNormal", true);
            this.activity.startActivityWithAnim(intent);
            return;

        case 12:
            intent = new Intent(this.activity, NewMissionDetailActivity.class);
            RoomTask roomTask = new RoomTask();
            roomTask.setTitle(this.activity.dailyTask.getTaskName());
            roomTask.setName(this.activity.dailyTask.getTaskName());
            // The daily count goes through setCount with isNormal false, while case 14 stores its
            // count with setTotal and sets isNormal to true.
            roomTask.setCount("" + this.activity.dailyTask.getCount());
            intent.putExtra("info", roomTask);
            intent.putExtra("isNormal", false);
            this.activity.startActivityWithAnim(intent);
            return;

        case 14:
            intent = new Intent(this.activity, NewMissionDetailActivity.class);
            RoomTask roomTask2 = new RoomTask();
            roomTask2.setTitle(this.activity.achievementTask.getName());
            roomTask2.setName(this.activity.achievementTask.getName());
            roomTask2.setTotal("" + this.activity.achievementTask.getCount());
            intent.putExtra("info", roomTask2);
            intent.putExtra("isNormal", true);
            this.activity.startActivityWithAnim(intent);
            return;

        default:
           return;
		}
	}
}
