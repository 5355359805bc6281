/*
 * Writes info, warning and error entries to the Android log only while App.debugConfig.isDebug()
 * is true, wrapping each message in hash marks, so logInfo("Tag", "hi") logs "### hi ###" under
 * Tag.
 */
package com.elvavan.cnmeach.util;

import android.util.Log;

import com.elvavan.cnmeach.App;

public class LogUtil {

	public static boolean debugEnabled = true;

	public static void logInfo(String tag,String logMsg){
		if(App.debugConfig.isDebug()){
			Log.i(tag, "### " +logMsg+" ###");
		}
	}
	
	public static void logWarn(String tag,String logMsg){
		if(App.debugConfig.isDebug()){
			Log.w(tag, "### " +logMsg+" ###");
		}
	}
	
	public static void logError(String tag, String logMsg) {
		if (App.debugConfig.isDebug()) {
			Log.e(tag, "### " +logMsg+" ###" );
		}
	}
}
