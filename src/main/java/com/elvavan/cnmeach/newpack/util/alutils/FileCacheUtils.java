/*
 * Stores one string, Base64-encoded, in a fixed hidden file named .meach under the SD card path,
 * and reads it back decoded; I/O failures are printed, not thrown.
 */
package com.elvavan.cnmeach.newpack.util.alutils;

import com.elvavan.cnmeach.newpack.common.StorageUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.calnovan.Base64Encoder;

public class FileCacheUtils {

	public static void writeCacheFile (String key, String value) {
		File file = new File(StorageUtils.getSdCardPath() + "/.meach");
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		try {
			// FileWriter truncates the file, so each write replaces the previous value.
			BufferedWriter bw = new BufferedWriter(new FileWriter(file));
			value = Base64Encoder.encode(value.getBytes());
			bw.write(value);
			bw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static String readCacheFile (String key) {
		File file = new File(StorageUtils.getSdCardPath() + "/.meach");
		BufferedReader br = null;
		String result = "";
		try {
			br = new BufferedReader(new FileReader(file));
			result = br.readLine();
			// Only the first line is read; if opening or reading fails the initial empty result is
			// returned, and if decoding fails the raw line is returned.
			result = new String(Base64Encoder.decode(result));
		} catch(Exception e2) {
			e2.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return result;
	}
}
