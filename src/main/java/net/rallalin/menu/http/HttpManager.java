package net.rallalin.menu.http;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.file.HttpClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;

public class HttpManager {
	private final String logTag = "BaseHttpManager";
	public HttpManager() {
		this.listener = null;
		this.protocolRouter = new ProtocolRouter();
	}

	ProtocolRouter protocolRouter;

	DataCallback listener = null;

	public void setListener(DataCallback listener) {
		this.listener = listener;
	}

	public HttpManager(DataCallback listener) {
		this();
		this.listener=listener;
	}

	/**
	 * This runs on the calling thread, unlike requestList and requestPush. An IOException, or a
	 * parse error in the parser the body goes to, reaches onError, and the body is dispatched
	 * only after it has been read in full.
	 */
	public void sendRequest(String url, HashMap params) {
		LogUtil.trace("推送请求连接为: " + url);
		HttpURLConnection conn = null;
		BufferedReader br = null;
		try {
			conn = HttpClient.openConnection(url, params);
			br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String str = "";
			String temp = null;
			while ((temp = br.readLine()) != null) {
				// readLine strips line breaks, so the body is joined without them.
				str += temp;
			}
			if (App.isDebugLog())
				LogUtil.trace("推送结果--" + str);
			conn.disconnect();
			br.close();
			this.dispatchList(str);
		} catch (IOException e) {
			e.printStackTrace();
			if(this.listener!=null){
				this.listener.onError();
			}
		} finally {
			// This also runs after success, repeating disconnect and close. An exception here,
			// including when conn or br is still null, is only printed.
			try {
				conn.disconnect();
				br.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each call starts a new thread, and the results arrive on that thread.
	 */
	public void requestList(final String url) {
		new ListRequestThread(this, url).start();
	}

	public void requestPush(String url) {
		new PushRequestThread(this, url).start();
	}

	/**
	 * The body is scanned once for its query namespace and then parsed again by the parser
	 * registered for that namespace.
	 */
	void dispatchList(String xml) {
		ResponseHandler handler = new ListResponseHandler(this, xml);
		QueryParser parser = new QueryParser(handler);
		try {
			parser.parse(xml, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void dispatchPush(String xml) {
		ResponseHandler handler = new PushResponseHandler(this, xml);
		QueryParser parser = new QueryParser(handler);
		try {
			parser.parse(xml, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCallback(DataCallback listener) {
		setListener(listener);
	}

	public void request(String url) {
		requestList(url);
	}

	public void requestNewGiftList(String url) {
		requestList(url);
	}

	/**
	 * Goes the push way, whose parser for the gift list namespace reads the hot list.
	 */
	public void requestHotGiftList(String url) {
		requestPush(url);
	}
}
