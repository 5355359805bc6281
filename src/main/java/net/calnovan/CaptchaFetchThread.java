/*
 * Fetches a captcha image over HTTP on its own thread and reports it through
 * owner.listener.onBitmapResult: code 0 with the decoded Bitmap on success, code 1 with null on a
 * bad status, an undecodable body or an I/O error. It also stores the response's session cookie in
 * owner.sessionKey.
 */
package net.calnovan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elvavan.cnmeach.App;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import net.dalrira.AppConfig;

/**
 * 图片校验码获取线程
 *
 */
class CaptchaFetchThread extends Thread {
	final XmppClient		owner;

	CaptchaFetchThread(XmppClient owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		String strUrlPath = ServerSetting.url("http://api.app.example/code/main/getcode/");
		// When App.debugConfig is set, AppConfig.codeGetUrl replaces the URL from ServerSetting.
		if(App.debugConfig != null) {
			strUrlPath = AppConfig.codeGetUrl;
		}
		System.out.println("获取验证码图片：" + strUrlPath);
		try {
			URL url = new URL(strUrlPath);

			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);

			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			conn.setRequestProperty("keepAlive", "false");
			conn.setRequestProperty("content-type", "application/octet-stream");
			conn.setRequestProperty("Connection", "close");

			// Opening and closing the output stream with an empty body sends the request as a
			// POST.
			DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

			dos.flush();
			dos.close();

			// The cookie is read before the status check, so sessionKey changes even when no image
			// comes back; only the part before the first ';' is kept, e.g. "sid=ab12; Path=/"
			// becomes "sid=ab12".
			String cookie = conn.getHeaderField("Set-Cookie");
			if(cookie != null)  {
				int end = cookie.indexOf(";");
				this.owner.sessionKey = end >= 0 ? cookie.substring(0, end) : cookie;
			}

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream is = conn.getInputStream();
				Bitmap b = BitmapFactory.decodeStream(is);
				if (b != null)  {
					this.owner.listener.onBitmapResult(0, b);
					return;
				}
			}
			this.owner.listener.onBitmapResult(1, (Bitmap)null);
		} catch (MalformedURLException e) {
			e.printStackTrace();
			this.owner.listener.onBitmapResult(1, (Bitmap)null);
		} catch (IOException e) {
			e.printStackTrace();
			this.owner.listener.onBitmapResult(1, (Bitmap)null);
		}
	}
}
