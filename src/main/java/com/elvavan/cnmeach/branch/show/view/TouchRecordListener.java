/*
 * Drives TouchRecordView's hold-to-record flow from raw touch events. A press starts the waves and
 * the recorder, a release or cancel stops them and reports the take, and a move decides whether
 * the finger is over the delete button. State is shared by writing the owner's package-private
 * fields. It returns false for every event.
 */
package com.elvavan.cnmeach.branch.show.view;

import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;
import com.elvavan.cnmeach.util.ToastUtil;
import com.elvavan.duimianduixiang.R;

import java.io.File;

class TouchRecordListener implements View.OnTouchListener {
    final TouchRecordView owner;

    TouchRecordListener(TouchRecordView v) {
        owner = v;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On a press, the per-take state is reset, the ViewPager is told not to steal the gesture,
        // the delete button is shown and the start time is taken before anything else.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
        	AnimationEffects.clearAnimationState();
            if(owner.viewPager!=null){
        		owner.viewPager.requestDisallowInterceptTouchEvent(true);
        	}
            // These flags are reset on every press. onMaxDuration may have set cancelled true
            // during the last take.
            owner.willSend = true;
            owner.cancelled = false;
            owner.views.deleteButton.setVisibility(View.VISIBLE);
            owner.startTime = System.currentTimeMillis();
            if(owner.callback!=null){
                owner.callback.onRecordBegin();
            }
            owner.startWaveAnimation();
            boolean gotSdcard = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
            int[] location = new int[2];
            // Stores the delete button's top-left corner in screen coordinates; move events
            // compare against it.
            owner.views.deleteButton.getLocationOnScreen(location);
            owner.touchX = location[0];
            owner.touchY = location[1];
            LogUtil.trace("delete x = "+location[0]);
            LogUtil.trace("delete y = "+location[1]);
            // With no SD card it shows a toast and returns before a recorder is created, but the
            // waves and the delete button were already started.
            if (!gotSdcard) {  
            	try {
            		ToastUtil.getInstance().showCenterToast(
                            owner.activity.getString(R.string.string_no_sd_memory_card));
				} catch (Exception e) {
					e.printStackTrace();
				}
            	return false;
            }
            try {
               owner.recordFile = new File(App.audioDir);
               if(!owner.recordFile.exists()){
            	   owner.recordFile.mkdirs();
               }
               owner.startRecording(App.audioDir);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if(owner.viewPager!=null){
        		owner.viewPager.requestDisallowInterceptTouchEvent(false);
        	}
            owner.stopRecording();
            owner.stopWaveAnimation();
            owner.views.deleteButton.setVisibility(View.INVISIBLE);
            if(!owner.cancelled){
                owner.endTime = System.currentTimeMillis();
                // Whole seconds must exceed 1: 1999 ms gives 1 and is discarded, while 2000 ms
                // gives 2 and is kept.
                if((owner.endTime - owner.startTime)/1000 > 1){
                	if (owner.voiceRecorder != null
        					&& owner.voiceRecorder.getFile() != null
        					&& owner.voiceRecorder.getFile().exists()) {
	                	// A release over the delete button discards a valid take instead of
	                	// sending it.
	                	if(owner.willSend){
	                		if(owner.callback!=null){
	                		    owner.callback.onRecordFinished(owner.voiceRecorder.getFilePath(), owner.getDurationText());
	        				}
	                	}else{
	                		if(owner.callback!=null){
	                		owner.callback.onRecordDiscarded();
	        				} 
	                	}
	                	owner.views.recordTime.setText(owner.activity.getString(R.string.string_dating_matches_button_tip_speak));
        	        }else{
	                	if(owner.callback!=null){
	                		owner.callback.onRecordDiscarded();
	        			}
        		        owner.views.recordTime.setText(owner.activity.getString(R.string.string_dating_matches_button_tip_speak));
	                }
		        }else{
		        	if(owner.callback!=null){
		        		owner.callback.onRecordDiscarded();
					}
		        	ToastUtil.getInstance().showCenterToast(
        			owner.activity.getString(R.string.TxtPressTimeSoShort));
		        	owner.views.recordTime.setText(owner.activity.getString(R.string.string_dating_matches_button_tip_speak));
		        }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
        	AnimationEffects.clearAnimationState();
            Float y = event.getRawY();
            Float x = event.getRawX();
            LogUtil.trace("touch x = " + x);
            LogUtil.trace("touch y = " + y);
            // Example: the button corner is at (100, 900) and the finger at (150, 940); the deltas
            // of 50 and 40 are both under 65, so releasing there discards.
            float xDelta = Math.abs(x - owner.touchX);
            float yDelta = Math.abs(y - owner.touchY);
            
            // finger over the delete button: releasing discards the recording
            if (xDelta < 65 && yDelta < 65) {
                owner.views.deleteButton.setBackgroundResource(R.drawable.show_voice_push_delete_press);
                owner.willSend = false;
            } else {
                owner.views.deleteButton.setBackgroundResource(R.drawable.show_voice_push_delete);
                owner.willSend = true;
            }
        }
        return false;
    }
}
