/*
 * Performs a blocking HTTP GET or POST and returns the whole response body as bytes. Both entry
 * points go through request, where a null body means GET and any other body, even an empty one,
 * means a POST of that text as UTF-8 with a text/xml content type. Every failure, including a
 * non-200 status, yields an empty array rather than null or an exception, so callers must treat a
 * zero length as failure.
 */
package com.elvavan.cnmeach.helper.weixin;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The WeChat open-platform calls (sign-in token, user info, unified order): a GET or a POST whose
 * answer body is returned whole; empty when the call fails or is not answered with 200.
 */
class HttpUtil {

    static byte[] httpGet(String url) {
        return request(url, null);
    }

    static byte[] httpPost(String url, String body) {
        // A null body becomes empty, so the call still goes out as a POST.
        return request(url, body == null ? "" : body);
    }

    private static byte[] request(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each give up after 30 seconds.
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "text/xml");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e("MicroMsg.SDKSample.PayActivity", "http " + connection.getResponseCode() + " for " + url);
                return new byte[0];
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            Log.e("MicroMsg.SDKSample.PayActivity", "http request failed: " + e.getMessage());
            return new byte[0];
        } finally {
            if (connection != null) {
                // Runs on every path, including the early returns for a non-200 status or an
                // exception.
                connection.disconnect();
            }
        }
    }
}
