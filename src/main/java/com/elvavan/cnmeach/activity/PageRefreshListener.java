/*
 * Pull-to-refresh loads the next history page. pageIndex is messages.size() / PAGE_SIZE, so with a
 * PAGE_SIZE of 20, 45 messages give page 2.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.OnRefreshListener;

class PageRefreshListener implements OnRefreshListener {
    final ChatMain chatMain;
    
    PageRefreshListener(ChatMain chatmain) {
        super();
    	chatMain = chatmain;
    }
    
	@Override
	public void onRefresh() {
		chatMain.pageIndex = chatMain.messages.size() / ChatMain.PAGE_SIZE;
		chatMain.loadChatHistory(false);
	}
}
