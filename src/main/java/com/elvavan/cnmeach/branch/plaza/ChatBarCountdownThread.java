package com.elvavan.cnmeach.branch.plaza;

class ChatBarCountdownThread implements Runnable {

	ChatBarCountdownThread(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void run() {
		while (fragment.isAdded()) {
			try {
				Thread.sleep(1000);
				if (!fragment.paused) {
					fragment.handler.sendEmptyMessage(20);
					// Ticks the countdown every second while not paused, until the fragment is
					// destroyed. At zero it resets the count to 10 and binds a new random
					// recommendation.
					if (fragment.maxRecommendCount <= 0) {
						fragment.maxRecommendCount = 10;
						fragment.handler.sendEmptyMessage(22);
					}
				}
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
