/*
 * Turns each AudioPlayCallback event into calls on the listeners stored in AudioEventHub, renaming
 * some on the way: position changes arrive as onProgress2, grabbed strings as onMessage and errors
 * as onItemChanged. Start sends the play broadcast, while pause and completion send the stop
 * broadcast, in each case before any listener is called. One instance is held in
 * AudioEventHub.audioCallback, and the class itself is package-private.
 */
package com.elvavan.cnmeach.newpack.model;

import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;

// Passes playback events on to every registered listener and broadcasts play/stop state.
 final class ForwardingAudioListener implements AudioPlayCallback{
	
	@Override
	public void onPlayCompletion() {
	    AudioEventHub.sendStopIntent();
		if(AudioEventHub.listeners.size() > 0){
			// size() is read again on every pass, so a listener added mid-dispatch is also called,
			// while one removed mid-dispatch shifts later entries down by one index.
			for(int i = 0; i < AudioEventHub.listeners.size(); i++){
				// The cast relies on the list holding only AudioEventListener objects, which
				// addListener ensures but the raw Vector does not.
				AudioEventListener listener = (AudioEventListener) AudioEventHub.listeners.get(i); 
				listener.onPlayCompletion();
			}
		}
	}

	@Override
	public void onProgress(int progress) {
		if(AudioEventHub.listeners.size() > 0){
			for(int i = 0; i < AudioEventHub.listeners.size(); i++){
				AudioEventListener listener = (AudioEventListener) AudioEventHub.listeners.get(i); 
				listener.onProgress(progress);
			}
		}
	}

	@Override
	public void onPlayStart() {
	    AudioEventHub.sendPlayIntent();
		if(AudioEventHub.listeners.size() > 0){
			for(int i = 0; i < AudioEventHub.listeners.size(); i++){
				AudioEventListener listener = (AudioEventListener) AudioEventHub.listeners.get(i); 
				listener.onPlayStart();
			}
		}
	}

	@Override
	public void onPlayPause() {
	    // Pause sends the same stop broadcast as completion, and the intent carries only its
	    // action, so receivers cannot tell the two apart.
	    AudioEventHub.sendStopIntent();
		if(AudioEventHub.listeners.size() > 0){
			for(int i = 0; i < AudioEventHub.listeners.size(); i++){
				AudioEventListener listener = (AudioEventListener) AudioEventHub.listeners.get(i); 
				listener.onPlayPause();
			}
		}
	}

	@Override
	public void onPlayError() {
		if(AudioEventHub.listeners.size() > 0){
			for(int i = 0; i < AudioEventHub.listeners.size(); i++){
				AudioEventListener listener = (AudioEventListener) AudioEventHub.listeners.get(i); 
				listener.onPlayError();
			}
		}
	}

	@Override
	public void onPositionChanged(int position) {
		if(AudioEventHub.listeners.size() > 0){
			for(int i = 0; i < AudioEventHub.listeners.size(); i++){
				AudioEventListener listener = (AudioEventListener) AudioEventHub.listeners.get(i); 
				listener.onProgress2(position);
			}
		}
	}

	@Override
	public void onLoadError() {
		if(AudioEventHub.listeners.size() > 0){
			for(int i = 0; i < AudioEventHub.listeners.size(); i++){
				AudioEventListener listener = (AudioEventListener) AudioEventHub.listeners.get(i); 
				listener.onPrepared();
			}
		}
	}

	@Override
	public void onGrabSuccess(String str) {
		if(AudioEventHub.listeners.size() > 0){
			for(int i = 0; i < AudioEventHub.listeners.size(); i++){
				AudioEventListener listener = (AudioEventListener) AudioEventHub.listeners.get(i); 
				listener.onMessage(str);
			}
		}
	}

	@Override
	public void onError(AudioError error) {
		if(AudioEventHub.listeners.size() > 0){
			for(int i = 0; i < AudioEventHub.listeners.size(); i++){
				AudioEventListener listener = (AudioEventListener) AudioEventHub.listeners.get(i); 
				listener.onItemChanged(error);
			}
		}
	}

}
