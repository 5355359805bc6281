/*
 * Keeps one static, process-wide list of AudioEventListener objects and exposes a shared
 * AudioPlayCallback that fans playback events out to them. Play and stop transitions are also
 * announced app-wide as broadcast intents sent through App.appContext.
 */
package com.elvavan.cnmeach.newpack.model;

import android.content.Intent;

import com.elvavan.cnmeach.App;

import java.util.Vector;

import net.dalrira.NotifyActions;

import com.elvavan.cnmeach.newpack.util.audio.player.AudioPlayCallback;

public class AudioEventHub{
    static Vector listeners = new Vector();
    public static AudioPlayCallback audioCallback = new ForwardingAudioListener();
    
    /**
     * Null and duplicates (by equals) are ignored, so each listener gets one copy of each event.
     */
    public static void addListener(AudioEventListener listener){
	 if(listener != null && !listeners.contains(listener))
	     listeners.addElement(listener);
    }
    
    public static void removeListener(AudioEventListener listener){
	if(listener != null)
	    listeners.remove(listener);
    }
    
    static void sendPlayIntent() {
      Intent intent = new Intent(NotifyActions.notifyPlazaAudioStartPlay);
      App.appContext.sendBroadcast(intent);
    }
    
    static void sendStopIntent() {
      Intent intent = new Intent(NotifyActions.notifyPlazaAudioStopPlay);
      App.appContext.sendBroadcast(intent);
    }

    
}
