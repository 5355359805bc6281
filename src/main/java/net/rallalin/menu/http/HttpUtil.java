/*
 * Sends a form string to a URL and returns the response body as one string, making up to two
 * attempts. A 2xx body longer than 20 characters ends the loop. A short body, a non-2xx status or
 * an exception leads to a second attempt, and whatever ret holds after the last attempt is
 * returned.
 */
package net.rallalin.menu.http;

import android.os.Build;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtil {

	public static String postForm(String _strUrl, String _strIn) {
		String strIn = _strIn;
		String strUrl = _strUrl;
		HttpURLConnection connection = null;
		URL url;
		OutputStream os;
		byte[] postData;
		String ret = "";
		LogUtil.error("url=" + strUrl);
		
		try {
			url = new URL(strUrl);
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("invalid url: " + strUrl);
		}

		postData = strIn.getBytes();
		for (int i = 0; i < 2; i++) {
			try {
				connection = (HttpURLConnection) url.openConnection();
				connection.setDoOutput(true);
				connection.setUseCaches(false);
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(40000);
				connection.setFixedLengthStreamingMode(postData.length);
				connection.setRequestMethod("GET");
				connection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded;charset=UTF-8");
				// This system property applies to the whole process, so it also affects every
				// later HttpURLConnection in the app.
				System.setProperty("http.keepAlive", "false");

				if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
					connection.setRequestProperty("Connection", "close");
				}

				os = connection.getOutputStream();
				os.write(postData);
				os.close();

				int responseCode = connection.getResponseCode();

				if (responseCode > 199 && responseCode < 300) {

					InputStreamReader is = new InputStreamReader(connection.getInputStream());

					BufferedReader br = new BufferedReader(is);
					String line;
					ret = "";
					while ((line = br.readLine()) != null) {
						// Appends to the body of this attempt only.
						ret += line;
					}
					is.close();
					br.close();
					// a short body is retried once
					if (ret.length() > 20) {
						break;
					}
				} else {
					// The error text is returned like a body if the second attempt does not
					// replace it; for example, a 503 followed by an exception before reading
					// returns "Server error code :503", because that exception leaves ret
					// untouched.
					ret = "Server error code :" + responseCode;
				}
			} catch (Exception e) {
				// If both attempts throw before ret is assigned, the empty string is returned.
				e.printStackTrace();
			} finally {
				if (connection != null)
					connection.disconnect();
			}
		}
		return ret;
	}

}
