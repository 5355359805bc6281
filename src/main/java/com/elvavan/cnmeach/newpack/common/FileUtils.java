/*
 * Static file helpers: an existence check that treats a null or empty path as missing, and a size
 * formatter that scales to MB or KB units.
 */
package com.elvavan.cnmeach.newpack.common;

import android.text.TextUtils;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtils {

    public static boolean fileExists(String dirFullName) {
        if (TextUtils.isEmpty(dirFullName)) {
            return false;
        } else {
            return (new File(dirFullName)).exists();
        }
    }

    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.##");
        String fileSizeString = "";
        // Integer division picks the scale, for example 2621440 bytes gives 2.5, 1536 gives 1.5
        // and 512 stays 512, with at most two decimals.
        if (size / 1048576L > 0L) {
            fileSizeString = (new StringBuilder()).append(df.format((float) size / 1048576F)).append("").toString();
        } else if (size / 1024L > 0L) {
            fileSizeString = (new StringBuilder()).append(df.format((float) size / 1024F)).append("").toString();
        } else {
            fileSizeString = (new StringBuilder()).append(size).append("").toString();
        }
        return fileSizeString;
    }
}
