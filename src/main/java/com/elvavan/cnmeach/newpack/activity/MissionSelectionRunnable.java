/*
 * Deferred work for a gallery selection. It shows the mission at the position, moves the
 * indicator, and then records the index.
 */
package com.elvavan.cnmeach.newpack.activity;

class MissionSelectionRunnable implements Runnable {
	final MissionItemSelectedListener	owner;
	final int	position;

	MissionSelectionRunnable(MissionItemSelectedListener owner,
			int position) {

		this.owner = owner;
		this.position = position;
	}

	@Override
	public void run() {

		// An empty mission list means there is nothing to show, so the index is not stored either.
		if (owner.activity.missions.size() == 0) return;
		owner.activity.showMission(position);
		owner.activity.updateIndicator(position);
		owner.activity.selectedIndex = position;
	}
}
