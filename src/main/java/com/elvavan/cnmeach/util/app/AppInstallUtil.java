/*
 * A package manager lookup finds the package's info; a missing package throws
 * NameNotFoundException, which is turned into false.
 */
package com.elvavan.cnmeach.util.app;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInstallUtil {

    /**
     * True when the package is installed on this device.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
