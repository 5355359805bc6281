package com.elvavan.cnmeach;

import java.util.ArrayList;

import net.dalrira.UserInfo2;

/**
 * Sets the given flag as the pinned state of every UserInfo2 in App.taskQueue, on its own thread.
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
			for(UserInfo2 user : (ArrayList<UserInfo2>) App.taskQueue) {
				user.setPinned(flag);
			}
		}
	}
}
