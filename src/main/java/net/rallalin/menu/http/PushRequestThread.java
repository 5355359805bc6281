/*
 * Same fetch as ListRequestThread, except that the body goes to HttpManager.dispatchPush, so
 * ProtocolRouter looks the namespace up in its push map. Parsing and every DataCallback call run
 * on this thread.
 */
package net.rallalin.menu.http;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.file.HttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

class PushRequestThread extends Thread {
	final HttpManager manager;
	final String url;

	PushRequestThread(HttpManager mgr, String url) {
		this.manager = mgr;
		this.url = url;
	}

	@Override
	public void run() {
		HttpURLConnection conn = null;
		BufferedReader br = null;

		try {
			conn = HttpClient.openConnection(url, App.baseParams());
			br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String str = "";
			String temp = null;
			while ((temp = br.readLine()) != null) {
				// Lines are joined with no separator, since readLine strips line endings.
				str += temp;
			}
			if (App.isDebugLog())
				LogUtil.error("哼哈" + str);
			conn.disconnect();
			br.close();
			manager.dispatchPush(str);
		} catch (IOException e) {
			e.printStackTrace();
			// Only an IOException reaches onError here; a parse error is handled further on, by
			// the parser the body is routed to.
			if (manager.listener != null) {
				manager.listener.onError();
			}
		} finally {
			try {
				conn.disconnect();
				br.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
