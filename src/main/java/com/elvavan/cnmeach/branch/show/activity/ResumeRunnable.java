/*
 * Deferred refresh that calls refreshOnResume only if the activity's resumed flag is still set
 * when the runnable finally executes.
 */
package com.elvavan.cnmeach.branch.show.activity;

class ResumeRunnable implements Runnable {
	final LooveeShowTimeActivity activity;

	ResumeRunnable(LooveeShowTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Check if still in resumed state.
		if (activity.resumed) {
			activity.refreshOnResume();
		}
	}
}
