/*
 * Extends PlayerCallback with onPrepared, onProgress2, onItemChanged and onMessage. AudioEventHub
 * stores implementers, and ForwardingAudioListener calls them.
 */
package com.elvavan.cnmeach.newpack.model;

import com.elvavan.cnmeach.newpack.common.net.download.AudioError;
import com.elvavan.cnmeach.newpack.util.player.PlayerCallback;

public interface AudioEventListener extends PlayerCallback{
	
	public void onPrepared();
	
	public void onProgress2(int progress);
	
	public void onItemChanged(AudioError error);
	
	public void onMessage(String str);
}
