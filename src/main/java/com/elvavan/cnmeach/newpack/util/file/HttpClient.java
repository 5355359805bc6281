package com.elvavan.cnmeach.newpack.util.file;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The plain connections the app opens: a form POST, a GET with headers, and a raw socket.
 * Timeouts are 30 s, like the other requests of the app.
 */
public class HttpClient {

    private static final int TIMEOUT = 30000;

    /**
     * POSTs the parameters as a url-encoded form and returns the connection, ready to be read.
     */
    public static HttpURLConnection openConnection(String url, HashMap params) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        StringBuilder body = new StringBuilder();
        if (params != null) {
            for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8"));
                body.append('=');
                body.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
        }
        OutputStream out = conn.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.flush();
        out.close();
        return conn;
    }

    /**
     * GETs the url with the given request headers and returns the connection.
     */
    public static HttpURLConnection get(String url, HashMap headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestMethod("GET");
        conn.setUseCaches(false);
        if (headers != null) {
            for (Iterator it = headers.entrySet().iterator(); it.hasNext();) {
                Map.Entry entry = (Map.Entry) it.next();
                conn.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        conn.connect();
        return conn;
    }

    /**
     * Opens a socket to host:port.
     */
    public static Socket openSocket(String host, String port) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(host, Integer.parseInt(port)), TIMEOUT);
        return socket;
    }
}
