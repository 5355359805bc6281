/*
 * Copies one file to another through NIO channels; transferTo moves bytes from the source channel
 * straight into the destination channel.
 */
package com.elvavan.cnmeach.newpack.util.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileCopyUtil {
    public static void copyFileChannel(File source, File dest) throws IOException {
        FileInputStream fis = new FileInputStream(source);
        FileOutputStream fos = new FileOutputStream(dest);
        FileChannel inChannel = fis.getChannel();
        FileChannel outChannel = fos.getChannel();
        try {
            // Copies from offset 0 for the source's current size. An existing destination has
            // already been truncated by FileOutputStream.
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
}
