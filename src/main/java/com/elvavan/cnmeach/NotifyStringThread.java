package com.elvavan.cnmeach;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

/**
 * Sets the given text as the duration of every UserInfo2 in App.taskQueue, on its own thread.
 */
final class NotifyStringThread extends Thread{
	final String text;

	NotifyStringThread(String str){
		this.text = str;
	}

	public void run() {
		// Holds the queue's lock for the whole loop, so code that also locks on App.taskQueue
		// cannot change it mid-iteration.
		synchronized (App.taskQueue) {
			for(UserInfo2 user : (ArrayList<UserInfo2>) App.taskQueue) {
				user.setDuration(text);
			}
		}
	}
}
