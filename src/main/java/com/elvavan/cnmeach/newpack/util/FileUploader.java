/*
 * Sends one local file to a server as a multipart/form-data POST, tagged with device and account
 * details in request headers. uploadInBackground wraps the call in an UploadRunnable on a thread
 * pool, while upload does the work synchronously. It sets up the connection, skips missing or
 * empty files, streams the file between the opening part header and the closing delimiter, then
 * reads the response. Failures are caught inside upload, so callers get no result or error.
 */
package com.elvavan.cnmeach.newpack.util;

import android.os.Build;

import com.elvavan.cnmeach.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileUploader {

    private static ExecutorService executor = null;

    public static void uploadInBackground(String uploadUrl, String filePath, String username, Map params) {
        // Each call builds a fresh cached pool, stores it in the shared static field and queues
        // one UploadRunnable on it, so the caller returns at once.
        executor = Executors.newCachedThreadPool();
        executor.execute(new UploadRunnable(uploadUrl, filePath, username, params));
    }

    public static void upload(String uploadUrl, String filePath, String username, Map params) {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(uploadUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);

            // Multipart delimiter as written in the body (two dashes more than the header boundary)
            String boundary = "-------------------------------748270674536";
            // Keep-alive is switched off process-wide and for this request, so each upload uses
            // its own connection.
            System.setProperty("http.keepAlive", "false");
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("Content-type",
                    "multipart/form-data; boundary=-----------------------------748270674536");

            // MANUFACTURER and MODEL are read from the params map and cast to String. The OS
            // release, the screen size written as widthxheight and the channel come from the
            // platform and App.
            final String brand = (String) params.get("MANUFACTURER");
            final String model = (String) params.get("MODEL");
            final String version = android.os.Build.VERSION.RELEASE;
            final String dpi = App.screenWidth + "x" + App.screenHeight;
            final String downfrom = App.channelName;
            conn.setRequestProperty("username", username);
            conn.setRequestProperty("brand", brand);
            conn.setRequestProperty("dpi", dpi);
            conn.setRequestProperty("version", version);
            conn.setRequestProperty("model", model);
            conn.setRequestProperty("downfrom", downfrom);

            File file = new File(filePath);
            // A missing or zero-length file stops here, before the output stream is opened, so no
            // body is sent and nothing is reported.
            if (!file.exists() || file.length() == 0) {
                conn.disconnect();
                return;
            }
            OutputStream out = conn.getOutputStream();

            FileInputStream instream = new FileInputStream(file);

            // Opening part header: the delimiter line, a form field named attach with a fixed
            // filename, a generic content type, then the blank line after which the file bytes
            // start.
            String formData = boundary
                    + "\r\n"
                    + "Content-Disposition: form-data; "
                    + "name=\""
                    + "attach"
                    + "\"; filename=\""
                    + "AndroidRec"
                    + "\"\r\n"
                    + "Content-Type: "
                    + "unknown/unknown" + "\r\n\r\n";
            byte[] data = formData.getBytes();
            out.write(data);
            byte[] buffer = new byte[1024];
            int length = -1;
            // 读取内容
            long total = 0;
            // Copies the file in 1024-byte chunks, flushing after each one; total counts the bytes
            // written.
            while ((length = instream.read(buffer)) != -1) {
                out.write(buffer, 0, length);
                out.flush();
                total += length;
            }
            // Closing delimiter: CRLF, the same delimiter, then a trailing "--" that ends the
            // multipart body.
            data = "\r\n-------------------------------748270674536--".getBytes();
            out.write(data);

            instream.close();
            out.close();

            int code = conn.getResponseCode();

            // Only a 200 response has its body read, line by line into a buffer without the line
            // breaks; other codes just disconnect.
            if (HttpURLConnection.HTTP_OK == code) {

                InputStream in = conn.getInputStream();

                StringBuffer buff = new StringBuffer();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in,
                        "UTF-8"));
                String line = null;

                while ((line = reader.readLine()) != null) {
                    buff.append(line);
                }
            }
            conn.disconnect();
        } catch (SocketTimeoutException e) {
            conn.disconnect();
            return;
        } catch (Exception e) {
            e.printStackTrace();
            conn.disconnect();
            return;
        }
    }
}
