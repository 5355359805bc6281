package com.elvavan.cnmeach.branch.plaza;

class ChatBarRefreshThread implements Runnable {

	ChatBarRefreshThread(DiscoverFragment fragment) {
		this.fragment = fragment;
	}

	final DiscoverFragment fragment;

	@Override
	public void run() {
		while (fragment.isAdded()) {
			try {
				Thread.sleep(fragment.refreshInterval);
				// Polls until the fragment is destroyed. It posts a list refresh (what 21) only
				// while all chatbars are shown on tab 1.
				if (!fragment.showAllChatbars || fragment.tabMode != 1) {
					continue;
				}
				fragment.handler.sendEmptyMessage(21);
			} catch (InterruptedException e) {
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

}
