/*
 * Runs one HTTP transfer against the media server on its own thread, chosen by mode: mode 1 posts
 * the bytes of a local file, mode 2 fetches a file into a folder, and mode 3 sends a delete
 * request. run() builds the URL from baseUrl and urlTail for modes 1 and 3, or from the client's
 * media host, port and fileId for mode 2, then opens a connection carrying the client's token.
 * Results go out through client.listener. A download is written to a temporary file and renamed to
 * its final name only when its byte count matches the size the server announced, and both names
 * must stay under localPath. Failures in modes 1 and 2 are reported with empty values rather than
 * thrown.
 */
package net.calnovan;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Every field is final and set once in the constructor, so each instance describes exactly one
 * transfer. Call start() once to run it off the calling thread.
 */
class MediaTransferThread extends Thread {

    final XmppClient client;

    final int mode; // 1 upload, 2 download, 3 delete

    /**
     * For mode 1 this is the file to send. For mode 2 it is the folder that receives the file and
     * the root that isInsideFolder checks against. Mode 3 does not read it.
     */
    final String localPath;

    /**
     * Used by modes 1 and 3 as a prefix: "upload" or "delete" is appended, then urlTail. For
     * example, base "B/" with tail "?x" becomes "B/upload?x".
     */
    final String baseUrl;

    final String urlTail;

    /**
     * Read only in mode 2. It is appended to the proxy servlet path, and the part after any
     * "fileid=" marker becomes the saved file name.
     */
    final String fileId;

    /**
     * Mode 1 only. When true and the client's connection is up, the published URL is also sent
     * through trySetVoiceFileScore with notifyTag.
     */
    final boolean notifyEnabled;

    final String notifyTag;

    /**
     * Handed back unchanged as the second argument of onFileDownload after a successful upload, so
     * the listener can match the result to its request.
     */
    final String callbackTag;

    MediaTransferThread(XmppClient client, int mode,
            String localPath, String baseUrl,
            String urlTail, String fileId,
            boolean notifyEnabled, String notifyTag,
            String callbackTag) {

        this.client = client;
        this.mode = mode;
        this.localPath = localPath;
        this.baseUrl = baseUrl;
        this.urlTail = urlTail;
        this.fileId = fileId;
        this.notifyEnabled = notifyEnabled;
        this.notifyTag = notifyTag;
        this.callbackTag = callbackTag;
    }

    @Override
    public void run() {
        // Set only in case 1. The later upload branch relies on it being non-null, which holds
        // because only mode 1 enters that branch.
        File localFile = null;
        String url;
        switch (mode) {
            case 1:
                localFile = new File(localPath);
                // A missing upload source ends the thread before any connection is made, with no
                // listener call.
                if (!localFile.exists()) {
                    return;
                }
                url = baseUrl + "upload" + urlTail;
                break;
            case 2: {
                String field = fileId + "&type=download" + "&username=" + client.username;
                // The download address ignores baseUrl and urlTail entirely. It uses the client's
                // media host and port plus fileId.
                url = "http://" + client.mediaHost + ":" + client.mediaPort
                        + "/MediaServerMblove/servlet/Proxy/AudioServlet/" + fileId;
                break;
            }
            case 3:
                url = baseUrl + "delete" + urlTail;
                break;
            // Any other mode value returns before connecting.
            default:
                return;
        }
        try {
            URL Url = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) Url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // The connect and read limits are 30 seconds each. A timeout is thrown as an exception
            // and ends up in the catch at the bottom, which reports failure.
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            // This sets a JVM-wide system property, so it applies to every HttpURLConnection in
            // the process, not only this request.
            System.setProperty("http.keepAlive", "false");
            connection.setRequestProperty("content-type", "application/octet-stream");
            connection.setRequestProperty("Connection", "close");
            // The client's token is sent as a request header in all three modes.
            connection.setRequestProperty("token", client.token);
            if (mode == 1) // upload
            {

                // An empty file is not sent. The connection is closed and no listener method is
                // called.
                if (localFile.length() <= 0) {
                    connection.disconnect();
                    return;
                }

                long fileLength = localFile.length();
                long fileSize = 0L;

                // With doOutput set, calling getOutputStream makes HttpURLConnection send a POST.
                // The file is copied in 5 KiB chunks, so it is never held in memory whole.
                OutputStream outStream = connection.getOutputStream();
                FileInputStream fileInput = new FileInputStream(localFile);
                byte[] buffer = new byte[5 * 1024];
                int n;
                while ((n = fileInput.read(buffer)) != -1) {
                    fileSize = fileSize + n;
                    outStream.write(buffer, 0, n);
                    outStream.flush();
                }
                fileInput.close();
                outStream.close();
            }
            // getResponseCode sends the request if it has not gone out yet. That is how modes 2
            // and 3, which write no body, actually reach the server.
            long respcode = connection.getResponseCode();
            if (respcode == HttpURLConnection.HTTP_OK) {
                switch (mode) {
                    case 1:
                        // The published address arrives in a custom "url" response header.
                        // getHeaderField returns null if the header is missing, and that null is
                        // passed on as it is.
                        String pubUrl = connection.getHeaderField("url");

                        // When the client's connection is missing or down, both the score
                        // notification and onFileDownload are skipped, so the upload ends without
                        // a callback.
                        if (client.connection != null && client.connection.isConnected()) {
                            if (notifyEnabled) {
                                client.connection.trySetVoiceFileScore(pubUrl, "true", notifyTag);
                            }
                            client.listener.onFileDownload(pubUrl, callbackTag);
                        }
                        break;
                    case 2:
                        InputStream webIn = connection.getInputStream();
                        // The size announced by the server comes from the custom "filesize"
                        // header, falling back to content-length. It is kept as text and parsed
                        // only in the length check below.
                        String fileSize = connection.getHeaderField("filesize");
                        if (fileSize == null) {
                            fileSize = connection.getHeaderField("content-length");
                        }

                        // Example: localPath "/v" and fileId "a?fileid=42" give "/v/42tmp",
                        // because indexOf plus the 7 characters of "fileid=" skips the marker.
                        // Without the marker the whole fileId is used, giving "/v/a?fileid=42tmp"
                        // style names.
                        String tmpFileName = localPath + "/" + fileId + "tmp";
                        if (fileId.contains("fileid=")) {
                            tmpFileName = localPath + "/"
                                    + fileId.substring(fileId.indexOf("fileid=") + 7) + "tmp";
                        }
                        File tmpFile = new File(tmpFileName);
                        // The temporary file must resolve inside localPath. A fileId whose ".."
                        // segments climb out of the folder is refused and reported as an empty
                        // result.
                        if (!isInsideFolder(localPath, tmpFile)) {
                            connection.disconnect();
                            client.listener.onFileLocal("");
                            break;
                        }
                        // Marks the temporary path for deletion when the JVM exits.
                        tmpFile.deleteOnExit();
                        File parent = tmpFile.getParentFile();
                        if (!parent.exists()) {
                            parent.mkdirs();
                        }
                        try {
                            tmpFile.createNewFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                        FileOutputStream fileOut = new FileOutputStream(tmpFile);
                        long fileLength = 0L;
                        int n;
                        byte[] buffer = new byte[5 * 1024];
                        while ((n = webIn.read(buffer)) != -1) {
                            fileLength = fileLength + (long) n;
                            fileOut.write(buffer, 0, n);
                            fileOut.flush();
                        }
                        fileOut.close();
                        connection.disconnect();
                        // Only a non-empty body whose length equals the announced size is kept.
                        // For example, 10240 bytes read against filesize 10240 passes, while 8192
                        // against 10240 reports "". A zero-length body skips parsing; a null or
                        // non-numeric size makes Long.valueOf throw, which the outer catch turns
                        // into onFileLocal("").
                        if (fileLength > 0 && fileLength == Long.valueOf(fileSize)) {
                            String saveFilePath = localPath + "/" + fileId;
                            if (fileId.contains("fileid=")) {
                                saveFilePath = localPath + "/"
                                        + fileId.substring(fileId.indexOf("fileid=") + 7);
                            }
                            if (saveFilePath != null && saveFilePath.length() > 0) {
                                File saveFile = new File(saveFilePath);
                                // The final name is checked against localPath again before the
                                // rename. If renameTo returns false, the listener also gets an
                                // empty string.
                                if (isInsideFolder(localPath, saveFile)
                                        && tmpFile.renameTo(saveFile) && mode == 2) {
                                    client.listener.onFileLocal(saveFilePath);
                                } else {
                                    client.listener.onFileLocal("");
                                }
                            }
                            else {
                                client.listener.onFileLocal("");
                            }
                        }
                        else {
                            client.listener.onFileLocal("");
                        }
                        break;
                }
            }
            else {
                // A non-200 status is reported the same way as an exception. Uploads get
                // onVoiceScore with empty and zero values, downloads get an empty path, and mode 3
                // reports nothing.
                switch (mode) {
                    case 1:
                        client.listener.onVoiceScore("", 0, 0, 0, 0, 0, false);
                        break;
                    case 2:
                        client.listener.onFileLocal("");
                        break;
                }
            }
        } catch (Exception e) {
            switch (mode) {
                case 1:
                    client.listener.onVoiceScore("", 0, 0, 0, 0, 0, false);
                    break;
                case 2:
                    client.listener.onFileLocal("");
                    break;
            }
            e.printStackTrace();
        }
    }

    /**
     * Both paths are made canonical, which resolves "..", and then compared by prefix. The
     * separator is appended so a sibling such as "/v2" does not count as inside "/v". Any
     * IOException propagates into run's catch, which reports failure.
     */
    private static boolean isInsideFolder(String folderPath, File file) throws IOException {
        String base = new File(folderPath + "/").getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

}
