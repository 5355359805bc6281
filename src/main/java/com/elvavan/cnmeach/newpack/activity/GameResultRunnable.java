package com.elvavan.cnmeach.newpack.activity;

/**
 * Holds a result so sendGameResult can be called later, when run.
 */
class GameResultRunnable implements Runnable{
	final GameGIfRunActivity activity;
	final int result;
	GameResultRunnable(GameGIfRunActivity activity,int result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void run() {
		activity.sendGameResult(result);
	}    		
}
