/*
 * When profile voice playback ends, clears the owner's voice flags, refreshes its views, frees the
 * player and resumes background music.
 */
package com.elvavan.cnmeach.activity;

import android.media.MediaPlayer;

import com.elvavan.cnmeach.newpack.util.animation.AnimationEffects;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final NewPersonInfo owner;
	
	VoiceCompletionListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;		
	}
	
	@Override
	public void onCompletion(MediaPlayer mediaplayer) {
		owner.voicePlayed = false;
		owner.refreshDeferredVoice();
		// Steps outside the try still run when a later step throws.
		try {
			owner.voiceState = 0;
			owner.refreshVoiceButton();
			owner.mediaPlayer.reset();
			owner.mediaPlayer.release();
			AnimationEffects.resumeBgm();
		} catch (Exception e) {
			e.printStackTrace();
		}		

	}

}
