/*
 * Writes log lines only when App.debugConfig reports debug. Each line is tagged with the caller's
 * source file name and prefixed with the caller's file, method and line. Both lookups walk the
 * current thread's stack and take the first frame that is not native, not in Thread and not in
 * LogUtil, which is the code that called info, trace or error. callerLocation creates the instance
 * both walks compare against, so it must run before callerFileName.
 */
package com.elvavan.cnmeach.newpack.logging;

import android.util.Log;

import com.elvavan.cnmeach.App;

public class LogUtil {

    private static LogUtil instance = null;
    
    private static boolean enabled = true;
    
    /**
     * Returns null while instance is unset; for a caller in Foo.java it returns the tag Foo.
     */
    private static String callerFileName() {
        String callerString = null;
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        if (instance != null && elements != null) {
        	for (StackTraceElement e : elements) {
                // Skipping Thread frames drops getStackTrace itself, and skipping LogUtil frames
                // drops these helpers and the public method, leaving the caller.
                if (!e.isNativeMethod() && !e.getClassName().equals(Thread.class.getName()) && !e.getClassName().equals(instance.getClass().getName())){
                	return e.getFileName().replace(".java", "");
                }
            }
        }
        return callerString;
	}
	
    private static String callerLocation() {
        String callerString = null;
        // This lazy creation is what lets callerFileName find a caller.
        if (instance == null){
            instance = new LogUtil();
        }
        if (instance != null){
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            if (elements != null) {
                for (StackTraceElement e : elements) {
                    if (!e.isNativeMethod() && !e.getClassName().equals(Thread.class.getName()) && !e.getClassName().equals(instance.getClass().getName())) {
                        callerString = new StringBuffer()
                            .append(e.getFileName())
                            .append(' ')
                            .append(e.getMethodName())
                            .append(": line ")
                            .append(e.getLineNumber()).toString();
                        break;
                    }
                }
            }
        }
        return callerString;
	}
	
	private static String formatMessage(String message){
	    String caller = callerLocation();
	    StringBuffer msgBuffer = new StringBuffer();
	    if (caller != null){
            msgBuffer.append("[ ")
                .append(caller)
                .append(" - ")
                .append(message)
                .append(" ]");
        }else{
        	msgBuffer.append(message);
        }
	    return msgBuffer.toString();
	}
    
	public static void info(String message) {
		if (App.debugConfig.isDebug()) {
		    String formattedMessage =  formatMessage(message);
		    // Called after formatMessage, so instance is already set; if no caller frame is found,
		    // the fixed tag //Mylog is used.
		    String callerFileName = callerFileName();
		    if (callerFileName != null){
		        Log.i(callerFileName, formattedMessage);
		    } else {
		        Log.i("//Mylog", formattedMessage);
		    }
		}
	}
	
	//trace is really an info
	public static void trace(String message) {
		if (App.debugConfig.isDebug()) {
		    String formattedMessage =  formatMessage(message);
		    String callerFileName = callerFileName();
		    if (callerFileName != null){
                Log.i(callerFileName, formattedMessage);
            } else {
                Log.i("//Mylog", formattedMessage);
            }
		}
	}
	
	public static void error(String message) {
		if (App.debugConfig.isDebug()) {
			String formattedMessage =  formatMessage(message);
            String callerFileName = callerFileName();
            if (callerFileName != null){
                Log.e(callerFileName, formattedMessage);
            } else {
                Log.e("//Mylog", formattedMessage);
            }
        }
	}
}
