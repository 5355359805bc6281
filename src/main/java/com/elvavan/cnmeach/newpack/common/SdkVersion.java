/*
 * Reports whether the device runs API level 16, Jelly Bean, or newer.
 */
package com.elvavan.cnmeach.newpack.common;

import android.os.Build;

public class SdkVersion {

	public static boolean isJellyBeanOrNewer() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
	}

}
