package com.elvavan.cnmeach;

import java.util.ArrayList;

import net.dalrira.ChatUser;

/**
 * Sets the given flag as the pinned state of every ChatUser in App.taskQueue, on its own thread.
 */
final class NotifyBooleanThread extends Thread{
	final boolean flag;

	NotifyBooleanThread(boolean flag){
		this.flag = flag;
	}

	public void run() {
		// Holds the queue's lock for the whole loop, so code that also locks on App.taskQueue
		// cannot change it mid-iteration.
		synchronized (App.taskQueue) {
			for(ChatUser user : (ArrayList<ChatUser>) App.taskQueue) {
				user.setPinned(flag);
			}
		}
	}
}
