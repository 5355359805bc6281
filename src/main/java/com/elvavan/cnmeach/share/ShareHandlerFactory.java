/*
 * Maps a share type number to a cached ShareHandler. Types 1 and 11 each get their own QzoneShare,
 * 4 a WeiboShare and 5 a WeChatShare. Types 2, 3, 6 and any other number return null, and nothing
 * is cached for them. Once made, a handler is reused for its type, so a WeiboShare keeps the
 * activity it was first built with.
 */
package com.elvavan.cnmeach.share;

import com.elvavan.cnmeach.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import sina.WeiboShare;

public final class ShareHandlerFactory {

	private static Map handlerCache = new HashMap();

	public static ShareHandler getHandler(BaseActivity activity, int type) {

		ShareHandler result = (ShareHandler) handlerCache.get(new Integer(type));
		if (result == null) {
			switch (type) {
			case 1:
				result = createQzoneShare();
				break;
			case 2:
			case 3:
			case 6:
				break;
			case 4:
				result = createWeiboShare(activity);
				break;
			case 5:
				result = createWeChatShare();
				break;
			case 11:
				result = createQzoneShare();
				break;
			default:
				break;
			}
		}
		if (result != null) {
			handlerCache.put(new Integer(type), result);
		}
		return result;
	}

	private static ShareHandler createQzoneShare() {
		ShareHandler result = null;
		result = new QzoneShare();
		return result;
	}

	private static ShareHandler createWeiboShare(BaseActivity activity) {
		return new WeiboShare(activity);
	}

	private static ShareHandler createWeChatShare() {
		return new WeChatShare();
	}

}
