/*
 * Appends timestamped lines to one log file under App.logDir, with each write holding the class
 * lock. The first write registers a receiver for media mount and unmount broadcasts, creates the
 * directory and file, and opens an appending stream; later writes reuse the static writer. The
 * first write of the process also adds a header line. Once the file reaches 2,000,000 bytes it is
 * deleted and reopened empty.
 */
package com.elvavan.cnmeach.util;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.elvavan.cnmeach.App;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;

public class Logger {
	static File logFile = null;
	/**
	 * Read from App.logDir once, when the class loads.
	 */
	public final static String logDir = App.logDir;

	static FileOutputStream fileStream = null;
	static OutputStreamWriter writer = null;
	private static boolean registered = false;
	private static boolean firstWrite = true;
	private static boolean enabled = true;
	private static BroadcastReceiver mountReceiver = new SdCardStateReceiver();

	public static synchronized void write(String name,String type,String str) {
		if(!enabled)
			return;

		if (str == null) {
			return;
		}

		// registered is set before setup, so a failed directory or file creation is never retried.
		// writer then stays null, and later writes emit nothing.
		if (!registered) {
			registered = true;

			IntentFilter f = new IntentFilter();
			f.addAction(Intent.ACTION_MEDIA_MOUNTED);
			f.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			f.addDataScheme("file");

			App.appContext.registerReceiver(
					mountReceiver, f);

			if (logFile == null) {
				File dir = new File(logDir);
				logFile = new File(logDir+"/AndroidRec.vmd");
				if (!dir.exists()) {
					if(!dir.mkdirs()){
						return;
					}
				}
				if (!logFile.exists()) {
					try {
						if (!logFile.createNewFile()) {
							return;
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				try {
					fileStream = new FileOutputStream(logFile, true);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					return;
				}
				try {
					writer = new OutputStreamWriter(fileStream,"");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}

		// start a fresh log file once it grows too large
		if (logFile != null && logFile.exists()) {
			// Deleting first lets createNewFile in reopenLogFile succeed, because it returns false
			// for an existing file.
			if (logFile.length() >= 2000000l) {
				logFile.delete();
				reopenLogFile();
			}
		} 

		try {

			SimpleDateFormat myFmt1=new SimpleDateFormat("");
			String dataStr= myFmt1.format(System.currentTimeMillis());
			if(firstWrite){
				firstWrite = false;
				String headerStr = dataStr
				+ "开始更新日志"
				+ "***********************************************************************/\r\n";
				if (writer != null) {
					writer.write(headerStr);
					writer.flush();
				}
			}
			
			String valStr = "";
			valStr+=dataStr+ ": "+name+"/"+str+"\r\n\r\n";

			if (writer != null) {
				writer.write(valStr);
				writer.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns false at the first step that fails; fields set by earlier steps keep their new
	 * values.
	 */
	private static synchronized boolean reopenLogFile() {
		try {
			if (!logFile.createNewFile()) {
				return false;
			}
		} catch (IOException e1) {
			e1.printStackTrace();
			return false;
		}
		try {
			fileStream = new FileOutputStream(logFile, true);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			return false;
		}
		try {
			writer = new OutputStreamWriter(fileStream,"");
		} catch (UnsupportedEncodingException e3) {
			e3.printStackTrace();
			return false;
		}

		return true;
	}

}
