/*
 * Static helpers for local files. They cover existence checks, delete, rename and directory
 * creation on path strings, a media-store lookup from a content Uri to a file path, and three copy
 * routes. copyFileChannel hands the copy to NIO. copyFileBuffered wraps both files in buffered
 * streams and delegates to copyStream, which loops on an 8 KB buffer and returns the byte count.
 */
package com.elvavan.cnmeach.newpack.util.file;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class FileUtil {
    public static boolean ensureDirectory(String path) {
        File file = new File(path);
        // True only when the directory did not exist and mkdirs created it; an existing path gives
        // false.
        return !file.exists() ? file.mkdirs() : false;
    }

    public static boolean fileExists(String path) {
        // Null or empty paths count as absent, which also makes deleteFile and renameFile do
        // nothing for them.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    public static void deleteFile(String path) {
        if (fileExists(path)) {
            new File(path).delete();
        }
    }

    public static boolean renameFile(String from, String to) {
        if (!fileExists(from)) {
            return false;
        }
        // Passes on renameTo's own result, so false can mean the move failed even though the
        // source exists.
        return new File(from).renameTo(new File(to));
    }

    public static String getFilePathFromUri(Uri uri) {
        // Asks the media provider for the DATA column of the given Uri.
        Cursor cursor = App.appContext.getContentResolver().query(
                uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);

        // Reads only the first row. A null cursor or an empty result returns null.
        if (cursor != null && cursor.moveToFirst()) {
            String path = cursor.getString(cursor.getColumnIndex(
                    MediaStore.Images.Media.DATA));
            cursor.close();
            return path;
        }
        return null;
    }

    public static void copyFileChannel(File source, File dest) throws IOException {
        FileInputStream fis = new FileInputStream(source);
        FileOutputStream fos = new FileOutputStream(dest);
        FileChannel inChannel = fis.getChannel();
        FileChannel outChannel = fos.getChannel();
        try {
            // Same whole-file transfer as FileCopyUtil.copyFileChannel, from offset 0 into the
            // destination channel.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        }
        fis.close();
        fos.close();
    }

    /**
     * Copies until read returns -1 and returns the total. For example, a 20000-byte stream is
     * written as 8192, 8192 and 3616 bytes.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int totalBytesRead = 0;
        while (true) {
            int bytesRead = inputStream.read(buffer);
            if (-1 == bytesRead) {
                break;
            }
            outputStream.write(buffer, 0, bytesRead);
            totalBytesRead += bytesRead;
        }
        return totalBytesRead;
    }

    public static int copyFileBuffered(File source, File dest) throws IOException {
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(source));
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(dest));
        try {
            return copyStream(in, out);
        } finally {
            // closing flushes the buffered tail of the copy
            out.close();
            in.close();
        }
    }
}
