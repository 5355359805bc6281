/*
 * Record-mode tap handler: it finishes the take if the owner's recorder is running, and starts a
 * new one otherwise.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.view.View;

import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;

class ToggleRecordListener implements View.OnClickListener {
    final ClickRecordView owner;

    ToggleRecordListener(ClickRecordView v) {
        owner = v;
    }

    @Override
    public void onClick(View v) {
        // The null check covers the very first tap, before any recorder exists.
        if(owner.voiceRecorder!=null&&owner.voiceRecorder.isRecording()){
            owner.finishRecording();
        }else{
        	AnimationEffects.clearAnimationState();
        	owner.beginRecording();
        }	    	
    }
}
