/*
 * Runnable holding an ImageWorkerParams in its package-visible task field; run reads that field
 * and returns.
 */
package com.elvavan.cnmeach.newpack.activity;

import com.elvavan.cnmeach.util.ImageWorkerParams;

class PendingTaskRunnable implements Runnable {

	ImageWorkerParams task;

	@Override
	public void run() {
		if (task != null) {

		}
	}

}
