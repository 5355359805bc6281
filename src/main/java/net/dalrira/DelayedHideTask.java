/*
 * Background thread that sleeps for the given number of one-second steps, then posts a what=1
 * message to the caller's handler carrying cancelFlag in arg1 and the view in obj.
 */
package net.dalrira;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

public class DelayedHideTask extends Thread{
	public int cancelFlag = 0;
	private int seconds = 5;
	private Handler handler = null;
	private Handler innerHandler = new DelayedHideHandler(this);
	ViewGroup view = null;
	
	public DelayedHideTask(ViewGroup view, Handler handler, int seconds){
		this.view = view;
		this.seconds = seconds;
		this.handler = handler;
	}
	
	@Override
	public void run() {
		for (int i = 0; i < seconds; i++) {
			try {
				// An interrupt only cuts the current one-second step short; the loop goes on, so
				// the message is still posted after the remaining steps.
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		Message message = new Message();
		message.what = 1;
		message.arg1 = cancelFlag;
		message.obj = view;
		
		handler.sendMessage(message);
	}
	
	public void cancel(){
		// Only makes arg1 of the coming message 1; it does not stop the sleep loop.
		cancelFlag = 1;
	}
}
