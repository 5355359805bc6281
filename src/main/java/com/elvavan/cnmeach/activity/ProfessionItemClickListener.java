/*
 * Tapping a profession row starts InputActivity with edit type 112, the row's job name and the Job
 * itself. The row position indexes professions directly, so the list must hold Job objects in
 * adapter order.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import net.dalrira.Job;

import java.io.Serializable;

class ProfessionItemClickListener implements AdapterView.OnItemClickListener{
	final EditProfession activity;

	ProfessionItemClickListener(EditProfession activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> viewGroup, View convertView, int arg2,
			long arg3) {
		Intent intent = new Intent(activity, InputActivity.class);

		intent.putExtra("editType", 112);
		intent.putExtra("jobName", ((Job) activity.professions.get(arg2)).getName());
		intent.putExtra("job", (Serializable) activity.professions.get(arg2));

		activity.startActivityWithAnim(intent);
	}

}
