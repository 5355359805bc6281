package com.elvavan.cnmeach.newpack.common;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {

    /**
     * Checks whether SD card is mounted or not.
     */
    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns the SD card absolute path, or null if it is not mounted.
     */
    public static String getSdCardPath() {
        if (isSdCardMounted()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return null;
        }
    }

    /**
     * Returns the available SD card size.
     *
     * @return available size in number of bytes or 0 if SD card could
     * not be read
     */
    public static long getAvailableSdCardBytes() {
        long availableBytes = 0;

        try {
            StatFs fs = new StatFs(getSdCardPath());

            long blocks = fs.getAvailableBlocks();
            long blockSize = fs.getBlockSize();

            availableBytes = blocks * blockSize;
        } catch (RuntimeException exc) {
            // We end up here if the SD card path is missing or StatFs fails
        }

        return availableBytes;
    }

}
