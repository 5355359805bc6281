/*
 * Runs one upload per message on its own thread, so the blocking network calls stay off the
 * caller's thread. The media host and port, the username and the account token form the request,
 * and the file body is streamed in chunks. Whatever the request gives, the resulting id or null
 * then goes to the service from this thread.
 */
package net.calnovan;

import android.text.TextUtils;

import net.dalrira.Message2;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Uploads the file of a media message to the media server's FileServlet (as MediaTransferTask's
 * file upload does) and hands the file id from the reply's "fileid" header to
 * LooveeService.handleMessageFileId, which sends the message or reports the result. A missing
 * file, no media host or a failed request hands on null.
 */
class FileUploadThread extends Thread {
    final LooveeService service;
    final Message2 message;

    FileUploadThread(LooveeService service, Message2 message) {
        this.service = service;
        this.message = message;
    }

    @Override
    public void run() {
        String fileId = null;
        XmppClient client = LooveeService.controller;
        // Prefers the audio host and falls back to the media host when it is empty.
        String host = client.audioHost;
        if (TextUtils.isEmpty(host)) {
            host = client.mediaHost;
        }
        String path = message.getFilePath();
        File file = path == null ? null : new File(path);
        // File.length() is 0 for a missing file, so a missing path and an empty file both skip the
        // request.
        if (!TextUtils.isEmpty(host) && file != null && file.length() > 0L) {
            HttpURLConnection connection = null;
            try {
                // The file name is URL-encoded so spaces or other special characters stay within
                // the filename parameter.
                String url = "http://" + host + ":" + client.mediaPort
                        + "/MediaServerMblove/servlet/FileServlet?username=" + client.username
                        + "&type=upload&filename=" + URLEncoder.encode(file.getName(), "UTF-8");
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.setDoOutput(true);
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                connection.setRequestProperty("content-type", "application/octet-stream");
                connection.setRequestProperty("Connection", "close");
                connection.setRequestProperty("token", com.elvavan.cnmeach.App.currentAccount.getToken());
                OutputStream out = connection.getOutputStream();
                FileInputStream in = new FileInputStream(file);
                // Copies the file in 5120-byte chunks, so large files are never held whole in
                // memory.
                byte[] buffer = new byte[5120];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // The body must be fully written and the streams closed before getResponseCode
                // reads the reply.
                in.close();
                out.close();
                // Any status other than 200 leaves fileId null; a 200 reply without a fileid
                // header also gives null.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    fileId = connection.getHeaderField("fileid");
                }
            } catch (Exception e) {
                // Any failure is only printed, leaving fileId null for the call below.
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        // Runs on this worker thread, not the main thread, after the connection has been released.
        service.handleMessageFileId(message, fileId);
    }
}
