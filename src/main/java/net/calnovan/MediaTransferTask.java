/*
 * Performs one media request on its own thread, chosen by type: 0 uploads a photo, 1 deletes one,
 * 3 uploads a file, and 2, 4, 5 and 6 download through the photo, file, props and audio servlets.
 * run builds the URL and fileId, skips everything if that URL is already in the static
 * XmppClient.pendingQueue, otherwise adds it, streams data in 5120-byte chunks and removes it in
 * finally. Results go to onFileEvent for 0 and 3, onOperationResult for 1, onFileProgress for 2, 4
 * and 5, and onViewFile for 6.
 */
package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.logging.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

class MediaTransferTask extends Thread {
    final XmppClient client;
    /**
     * Handed back unchanged only when a download completes, to onFileProgress or onViewFile.
     */
    final String extra;
    /**
     * Handed back only to onFileProgress when a download of type 2, 4 or 5 completes.
     */
    final String fileName;
    /**
     * For delete and downloads: either a bare file id, or a full URL that contains "fileid=".
     */
    final String fileRef;
    /**
     * Source file for uploads (types 0 and 3); target directory for downloads.
     */
    final String localPath;
    /**
     * Echoed in every onFileProgress call and in a successful onViewFile.
     */
    final String requestId;
    final int type;

    MediaTransferTask(XmppClient client, int type, String localPath, String fileRef, String requestId, String extra, String fileName) {
        this.client = client;
        this.type = type;
        this.localPath = localPath;
        this.fileRef = fileRef;
        this.requestId = requestId;
        this.extra = extra;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // A non-empty audioHost is preferred over mediaHost for uploads and deletes; downloads
        // built from a bare id always use mediaHost.
        String host = this.client.audioHost;
        if (TextUtils.isEmpty(host)) {
            host = this.client.mediaHost;
        }
        LogUtil.info("type=" + this.type);
        String fileId;
        String url;
        File file;
        switch (this.type) {
            case 0: {
                file = new File(this.localPath);
                // A missing local file reports failure at once, before the URL is queued; true as
                // the first onFileEvent argument marks the photo upload, false marks the file
                // upload.
                if (!file.exists()) {
                    this.client.listener.onFileEvent(true, null, null, null);
                    return;
                }
                // The upload name is the current time in milliseconds times three plus .jpg, e.g.
                // 1000 ms gives 3000.jpg.
                String uploadName = System.currentTimeMillis() * 3L + ".jpg";
                url = "http://" + host + ":" + this.client.mediaPort + "/MediaServerMblove/servlet/PhotoServlet?username=" + this.client.username
                        + "&type=upload&needreturndata=false&filename=" + uploadName;
                fileId = "";
                break;
            }
            case 1:
                url = "http://" + host + ":" + this.client.mediaPort + "/MediaServerMblove/servlet/PhotoServlet?fileid=" + this.fileRef
                        + "&type=delete&username=" + this.client.username;
                fileId = "";
                file = null;
                break;
            case 2:
                // A fileRef containing "http" is taken as the full URL, and fileId is the text
                // after "fileid=", e.g. ...?fileid=ab12 gives ab12; if "fileid=" is absent,
                // indexOf gives -1 and the substring starts at index 6.
                if (this.fileRef.contains("http")) {
                    url = this.fileRef + "&type=download&username=" + this.client.username;
                    fileId = this.fileRef.substring(this.fileRef.indexOf("fileid=") + 7);
                    file = null;
                    break;
                }
                // Otherwise fileRef itself is the id and is appended to the proxy servlet path.
                url = "http://" + this.client.mediaHost + ":" + this.client.mediaPort + "/MediaServerMblove/servlet/Proxy/PhotoServlet/" + this.fileRef;
                fileId = this.fileRef;
                file = null;
                break;
            case 3:
                file = new File(this.localPath);
                if (!file.exists()) {
                    this.client.listener.onFileEvent(false, null, null, null);
                    return;
                }
                url = "http://" + host + ":" + this.client.mediaPort + "/MediaServerMblove/servlet/FileServlet?username=" + this.client.username
                        + "&type=upload&filename=";
                fileId = "";
                break;
            case 4:
                // Types 4, 5 and 6 follow type 2's URL rules, differing only in the servlet path:
                // FileServlet, PropsServlet and AudioServlet.
                if (this.fileRef.contains("http")) {
                    url = this.fileRef + "&type=download&username=" + this.client.username;
                    fileId = this.fileRef.substring(this.fileRef.indexOf("fileid=") + 7);
                    file = null;
                    break;
                }
                url = "http://" + this.client.mediaHost + ":" + this.client.mediaPort + "/MediaServerMblove/servlet/Proxy/FileServlet/" + this.fileRef;
                fileId = this.fileRef;
                file = null;
                break;
            case 5:
                if (this.fileRef.contains("http")) {
                    url = this.fileRef + "&type=download&username=" + this.client.username;
                    fileId = this.fileRef.substring(this.fileRef.indexOf("fileid=") + 7);
                    file = null;
                    break;
                }
                url = "http://" + this.client.mediaHost + ":" + this.client.mediaPort + "/MediaServerMblove/servlet/Proxy/PropsServlet/" + this.fileRef;
                fileId = this.fileRef;
                file = null;
                break;
            case 6:
                if (this.fileRef.contains("http")) {
                    url = this.fileRef + "&type=download&username=" + this.client.username;
                    fileId = this.fileRef.substring(this.fileRef.indexOf("fileid=") + 7);
                    file = null;
                    break;
                }
                url = "http://" + this.client.mediaHost + ":" + this.client.mediaPort + "/MediaServerMblove/servlet/Proxy/AudioServlet/" + this.fileRef;
                fileId = this.fileRef;
                file = null;
                break;
            // Unknown types return without any request or callback.
            default:
                return;
        }
        LogUtil.info("图片下载url=" + url);
        // Skip requests that are already in progress
        if (!XmppClient.pendingQueue.contains(url)) {
            // pendingQueue is a static member of XmppClient shared by every task; the finally
            // block removes the URL on every exit from the try, including the early returns inside
            // it.
            XmppClient.pendingQueue.add(url);
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoInput(true);
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                // This sets a process-wide system property, so it affects every HttpURLConnection
                // opened later, not just this one.
                System.setProperty("http.keepAlive", "false");
                connection.setRequestProperty("content-type", "application/octet-stream");
                connection.setRequestProperty("Connection", "close");
                // The token header is attached only when the URL's host equals the chosen host or
                // mediaHost, so a full-URL fileRef pointing at another host is sent without it.
                if (connection.getURL().getHost().equalsIgnoreCase(host)
                        || connection.getURL().getHost().equalsIgnoreCase(this.client.mediaHost)) {
                    connection.setRequestProperty("token", this.client.token);
                }
                // Only uploads send a body; deletes and downloads leave doOutput unset and go out
                // as GET requests.
                if (this.type == 0 || this.type == 3) {
                    connection.setDoOutput(true);
                    // An empty file reports the matching upload failure and disconnects before
                    // anything is sent.
                    if (file.length() <= 0L) {
                        if (this.type == 0) {
                            this.client.listener.onFileEvent(true, null, null, null);
                        } else {
                            this.client.listener.onFileEvent(false, null, null, null);
                        }
                        connection.disconnect();
                        return;
                    }
                    file.length();
                    long sent = 0L;
                    OutputStream outputStream = connection.getOutputStream();
                    FileInputStream input = new FileInputStream(file);
                    // Streams the file in 5120-byte chunks, flushing after each; e.g. a 12000-byte
                    // file goes out as 5120, 5120 and 1760 bytes.
                    byte[] buffer = new byte[5120];
                    while (true) {
                        int read = input.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                        outputStream.flush();
                        sent += (long) read;
                    }
                    input.close();
                    outputStream.close();
                }
                // For deletes and downloads, getResponseCode is what actually sends the request.
                if (200 == connection.getResponseCode()) {
                    switch (this.type) {
                        case 0: {
                            // Either header may be null if the server omits it; the local path of
                            // the uploaded file is passed last.
                            String smallUrl = connection.getHeaderField("Smallurl");
                            String largeUrl = connection.getHeaderField("Largeurl");
                            this.client.listener.onFileEvent(true, smallUrl, largeUrl, file.getAbsolutePath());
                            break;
                        }
                        case 1:
                            this.client.listener.onOperationResult(true);
                            break;
                        case 2:
                        case 4:
                        case 5: {
                            InputStream inputStream = connection.getInputStream();
                            long received = 0L;
                            // The expected size comes from the filesize header, falling back to
                            // content-length.
                            String fileSize = connection.getHeaderField("filesize");
                            if (fileSize == null) {
                                fileSize = connection.getHeaderField("content-length");
                            }
                            // Data goes first to fileId plus "tmp" and is renamed to fileId only
                            // after the size check passes.
                            File tempFile = new File(this.localPath + "/" + fileId + "tmp");
                            // Both paths are canonicalised and must stay inside localPath, so a
                            // fileId such as ../x fails with a null onFileProgress and no file is
                            // written.
                            if (!isInsideDirectory(new File(this.localPath + "/"), tempFile)
                                    || !isInsideDirectory(new File(this.localPath + "/"), new File(this.localPath + "/" + fileId))) {
                                if (this.type == 2) {
                                    this.client.listener.onFileProgress(0, this.requestId, null, null, null);
                                } else if (this.type == 4) {
                                    this.client.listener.onFileProgress(1, this.requestId, null, null, null);
                                } else {
                                    this.client.listener.onFileProgress(2, this.requestId, null, null, null);
                                }
                                connection.disconnect();
                                return;
                            }
                            // A leftover temp file from an earlier attempt is removed so this
                            // download starts empty.
                            if (tempFile.exists()) {
                                tempFile.delete();
                            }
                            File parentFile = tempFile.getParentFile();
                            if (!parentFile.exists()) {
                                parentFile.mkdirs();
                            }
                            // If the temp file can't be created, run returns with no callback;
                            // finally still clears the URL from pendingQueue.
                            try {
                                tempFile.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            FileOutputStream stream = new FileOutputStream(tempFile);
                            byte[] buffer = new byte[5120];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                stream.write(buffer, 0, read);
                                stream.flush();
                                received += (long) read;
                            }
                            stream.close();
                            connection.disconnect();
                            if (received > 0L) {
                                // Long.valueOf throws NumberFormatException when fileSize is null
                                // or not a number; that reaches the generic catch below and
                                // reports failure.
                                if (received == Long.valueOf(fileSize).longValue()) {
                                    // The channel passed to onFileProgress is 0 for type 2, 1 for
                                    // type 4 and 2 for type 5, on success and on failure alike.
                                    if (tempFile.renameTo(new File(this.localPath + "/" + fileId))) {
                                        if (this.type == 2) {
                                            this.client.listener.onFileProgress(0, this.requestId, this.localPath + "/" + fileId, this.fileName, this.extra);
                                            return;
                                        }
                                        if (this.type == 4) {
                                            this.client.listener.onFileProgress(1, this.requestId, this.localPath + "/" + fileId, this.fileName, this.extra);
                                            return;
                                        }
                                        this.client.listener.onFileProgress(2, this.requestId, this.localPath + "/" + fileId, this.fileName, this.extra);
                                    }
                                    return;
                                }
                                // Size mismatch: report failure and delete the partial temp file.
                                if (this.type == 2) {
                                    this.client.listener.onFileProgress(0, this.requestId, null, null, null);
                                } else if (this.type == 4) {
                                    this.client.listener.onFileProgress(1, this.requestId, null, null, null);
                                } else {
                                    this.client.listener.onFileProgress(2, this.requestId, null, null, null);
                                }
                                if (tempFile != null && tempFile.exists()) {
                                    tempFile.delete();
                                }
                                return;
                            }
                            // An empty body (zero bytes received) is treated as failure.
                            if (this.type == 2) {
                                this.client.listener.onFileProgress(0, this.requestId, null, null, null);
                            } else if (this.type == 4) {
                                this.client.listener.onFileProgress(1, this.requestId, null, null, null);
                            } else {
                                this.client.listener.onFileProgress(2, this.requestId, null, null, null);
                            }
                            if (tempFile != null && tempFile.exists()) {
                                tempFile.delete();
                            }
                            break;
                        }
                        case 3: {
                            // The fileid response header is passed as the fourth argument, or null
                            // when the server sent none.
                            String uploadedId = connection.getHeaderField("fileid");
                            if (uploadedId != null) {
                                this.client.listener.onFileEvent(false, null, null, uploadedId);
                                break;
                            }
                            this.client.listener.onFileEvent(false, null, null, null);
                            break;
                        }
                        case 6: {
                            InputStream inputStream = connection.getInputStream();
                            long received = 0L;
                            String fileSize = connection.getHeaderField("filesize");
                            if (fileSize == null) {
                                fileSize = connection.getHeaderField("content-length");
                            }
                            // Audio is written straight to its final name, with no temp file, and
                            // is registered with deleteOnExit.
                            File audioFile = new File(this.localPath + "/" + fileId);
                            // Same containment rule as for other downloads; a path leaving
                            // localPath reports onViewFile with nulls.
                            if (!isInsideDirectory(new File(this.localPath + "/"), audioFile)) {
                                this.client.listener.onViewFile(null, null, null);
                                connection.disconnect();
                                return;
                            }
                            audioFile.deleteOnExit();
                            File parentFile = audioFile.getParentFile();
                            if (!parentFile.exists()) {
                                parentFile.mkdirs();
                            }
                            try {
                                audioFile.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                                return;
                            }
                            FileOutputStream stream = new FileOutputStream(audioFile);
                            byte[] buffer = new byte[5120];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                stream.write(buffer, 0, read);
                                stream.flush();
                                received += (long) read;
                            }
                            stream.close();
                            connection.disconnect();
                            if (received > 0L) {
                                // A complete audio download passes requestId, the absolute path
                                // and extra; a size mismatch passes nulls and deletes the file.
                                if (received == Long.valueOf(fileSize).longValue()) {
                                    this.client.listener.onViewFile(this.requestId, audioFile.getAbsolutePath(), this.extra);
                                    return;
                                }
                                this.client.listener.onViewFile(null, null, null);
                                if (audioFile != null && audioFile.exists()) {
                                    audioFile.delete();
                                }
                                return;
                            }
                            // With type 6 neither test matches, so an empty audio body is reported
                            // through onFileProgress with channel 2.
                            if (this.type == 2) {
                                this.client.listener.onFileProgress(0, this.requestId, null, null, null);
                            } else if (this.type == 4) {
                                this.client.listener.onFileProgress(1, this.requestId, null, null, null);
                            } else {
                                this.client.listener.onFileProgress(2, this.requestId, null, null, null);
                            }
                            if (audioFile != null && audioFile.exists()) {
                                audioFile.delete();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    connection.disconnect();
                    return;
                }
                // Non-200 status: each type gets the same failure callback as on a timeout or
                // other exception.
                switch (this.type) {
                    case 0:
                        this.client.listener.onFileEvent(true, null, null, null);
                        break;
                    case 1:
                        this.client.listener.onOperationResult(false);
                        break;
                    case 2:
                    case 4:
                    case 5:
                        if (this.type == 2) {
                            this.client.listener.onFileProgress(0, this.requestId, null, null, null);
                            break;
                        }
                        if (this.type == 4) {
                            this.client.listener.onFileProgress(1, this.requestId, null, null, null);
                            break;
                        }
                        this.client.listener.onFileProgress(2, this.requestId, null, null, null);
                        break;
                    case 3:
                        this.client.listener.onFileEvent(false, null, null, null);
                        break;
                    case 6:
                        this.client.listener.onViewFile(null, null, null);
                        break;
                    default:
                        break;
                }
                connection.disconnect();
                return;
            } catch (SocketTimeoutException e) {
                switch (this.type) {
                    case 0:
                        this.client.listener.onFileEvent(true, null, null, null);
                        break;
                    case 1:
                        this.client.listener.onOperationResult(false);
                        break;
                    case 2:
                    case 4:
                    case 5:
                        if (this.type == 2) {
                            this.client.listener.onFileProgress(0, this.requestId, null, null, null);
                            break;
                        }
                        if (this.type == 4) {
                            this.client.listener.onFileProgress(1, this.requestId, null, null, null);
                            break;
                        }
                        this.client.listener.onFileProgress(2, this.requestId, null, null, null);
                        break;
                    case 3:
                        this.client.listener.onFileEvent(false, null, null, null);
                        break;
                    case 6:
                        this.client.listener.onViewFile(null, null, null);
                        break;
                    default:
                        break;
                }
                connection.disconnect();
            } catch (Exception e) {
                switch (this.type) {
                    case 0:
                        this.client.listener.onFileEvent(true, null, null, null);
                        break;
                    case 1:
                        this.client.listener.onOperationResult(false);
                        break;
                    case 2:
                    case 4:
                    case 5:
                        if (this.type == 2) {
                            this.client.listener.onFileProgress(0, this.requestId, null, null, null);
                            break;
                        }
                        if (this.type == 4) {
                            this.client.listener.onFileProgress(1, this.requestId, null, null, null);
                            break;
                        }
                        this.client.listener.onFileProgress(2, this.requestId, null, null, null);
                        break;
                    case 3:
                        this.client.listener.onFileEvent(false, null, null, null);
                        break;
                    case 6:
                        this.client.listener.onViewFile(null, null, null);
                        break;
                    default:
                        break;
                }
                e.printStackTrace();
                // disconnect is wrapped because connection is still null if openConnection itself
                // threw.
                try {
                    connection.disconnect();
                    return;
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return;
                }
            } finally {
                // Runs on every exit from the try, so the same URL can be requested again
                // afterwards.
                XmppClient.pendingQueue.remove(url);
            }
        }
    }

    /**
     * Compares canonical paths, which resolve .. and symbolic links, and appends a separator to
     * the base so /data/ab is not counted as inside /data/a. A failed canonicalisation throws
     * IOException, which the caller's generic catch turns into a failure callback.
     */
    private static boolean isInsideDirectory(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return target.getCanonicalPath().startsWith(basePath);
    }
}
