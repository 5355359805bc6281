/*
 * Turns load results into Handler messages. Each callback builds or takes a RequestInfo and sends
 * it with what 10086 to its MessageHandler, which runs on the looper of the thread that
 * constructed this dispatcher.
 */
package net.calnovan;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

public class EventDispatcher implements ResultListener{
	
	private Handler handler;
	/**
	 * Must equal the 10086 case in MessageHandler.handleMessage; that handler ignores any other
	 * what value.
	 */
	private final int messageWhat = 10086;
	
	public EventDispatcher(){
		handler = new MessageHandler(this);
	}
	
	private synchronized void postEvent(Object result){
		
		Message msg = handler.obtainMessage(messageWhat);
		msg.obj = result;
		
		handler.sendMessage(msg);
		
		
	}

	@Override
	public void onResponse(RequestInfo resultObj) {
		postEvent(resultObj);
	}

	@Override
	public void onListsLoaded(int flags, ArrayList categorys,
			ArrayList lists) {
		
		RequestInfo resultObj = new RequestInfo(EventType.XMPP_UPDATE_LOCAL_GIFT_EVENT);
		resultObj.setFlags(flags);
		// Non-zero flags skip the store update, but the event is still posted. A null or empty
		// list leaves the previously stored value unchanged.
		if(flags == 0){
			if(categorys != null && categorys.size() > 0){
				App.sessionStore.setGiftCategories(categorys);
			}
			if(lists != null && lists.size() > 0)
				App.sessionStore.setGifts(lists);
		}
			
		postEvent(resultObj);
	}

	@Override
	public void onListLoadedWithFlag(int flags, ArrayList lists,
			boolean encrypted, String id) {
		RequestInfo resultObj = new RequestInfo(EventType.XMPP_HORSE_MATCH_RANK_DETAIL_EVENT);
		resultObj.setFlags(flags);
		resultObj.setPayload(lists);
		resultObj.setEncrypted(encrypted);
		resultObj.setRequestId(id);
		postEvent(resultObj);
	}
}
