/*
 * Cancel listener attached to the PlazaAudioWaitTask dialog; it holds the task and does nothing on
 * cancel.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.DialogInterface;

class PlazaWaitCancelListener implements DialogInterface.OnCancelListener
{
	final PlazaAudioWaitTask outer;

	PlazaWaitCancelListener(PlazaAudioWaitTask task) {
		outer = task;
    }

	@Override
	public void onCancel(DialogInterface dialog) {
    }

}
