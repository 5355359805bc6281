/*
 * On a playback error, clears the owner's voice flags and redraws its button, then resets and
 * releases its player, printing any throw; returning false lets MediaPlayer then call its
 * completion listener.
 */
package com.elvavan.cnmeach.activity;

import android.media.MediaPlayer;

class VoiceErrorListener implements MediaPlayer.OnErrorListener {
	
	final NewPersonInfo owner;
	
	VoiceErrorListener(NewPersonInfo newPersonInfo){
		this.owner = newPersonInfo;		
	}
	
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		owner.voicePlayed = false;
		owner.refreshDeferredVoice();
		try {
			owner.voiceState = 0;
			owner.refreshVoiceButton();
			owner.mediaPlayer.reset();
			owner.mediaPlayer.release();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

}
