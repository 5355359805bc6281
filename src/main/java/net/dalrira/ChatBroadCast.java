/*
 * Abstract receiver base: subclasses add actions to the public filter before calling register,
 * which registers against the given activity; unregister prints and swallows the exception raised
 * when the receiver was not registered, and both calls do nothing when activity is null.
 */
package net.dalrira;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public abstract class ChatBroadCast extends BroadcastReceiver {
	
	public Activity activity;
	public boolean registered = false;
	
	public IntentFilter filter = new IntentFilter();
	
	public ChatBroadCast(Activity activity){
		this.activity = activity;
	}
	
	public void register(){
		if(activity != null){
			activity.registerReceiver(this, filter);
			registered = true;
		}
	}
	
	public void unregister(){
		if(activity != null){
			try {
				activity.unregisterReceiver(this);
			} catch (Exception e) {
				e.printStackTrace();
			}
			registered = false;
		}
	}
	
}
