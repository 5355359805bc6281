/*
 * Static helpers for the app's external-storage tree, drawable choice by gender, and MIME
 * guessing. Cache clearing runs in the background: clearCache stores the callback in a static
 * field and starts CacheCleanThread. That thread calls copyAttachmentsToTemp,
 * deleteAllIncludingDirs, restoreAttachmentsFromTemp and getFileSize in that order. Attachment
 * files are named by the text after "fileid=" in each contact's getCity and getAddress values and
 * live under iconsDir. calculateSize subtracts their sizes, since clearing keeps them.
 */
package com.elvavan.cnmeach.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import net.dalrira.ContactInfo;

public class FileUtils {

	public final static String appDir = Environment.getExternalStorageDirectory() + "/Meach";
	public final static String logDir = appDir + "/Log";
	public final static String iconsDir = appDir + "/Icons";
	public final static String imagesDir = appDir + "/Images";
	public final static String giftsDir = appDir + "/Gifts";
	public final static String tempDir = appDir + "/temp";

	/**
	 * Written by clearCache and read by CacheCleanThread. A second clearCache before the first run
	 * finishes replaces the callback that the first run calls.
	 */
	static CleanCallback cleanCallback = null;
	private static CacheListener listener = null;

	/**
	 * Returns null for a missing or zero-length file, so an empty file counts as absent.
	 */
	public static File getExistingFile(String filepath) {
		File file = new File(filepath);
		if (file.exists() && file.length() > 0) {
			return file;
		}

		return null;
	}

	/**
	 * Reads the DATA column of the first row the content resolver returns, and returns null when
	 * there is no row.
	 */
	public static String getPathFromUri(Uri uri) {
		String path = null;
		ContentResolver resolver = App.appContext.getContentResolver();
		Cursor cursor = resolver.query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
		if (cursor != null && cursor.moveToFirst()) {
			path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
			cursor.close();
		}
		return path;
	}

	public static String getMimeType(File file) {
		String end = file.getName()
				.substring(file.getName().lastIndexOf(".") + 1, file.getName().length())
				.toLowerCase();
		String type = "";
		if (end.equals("") || end.equals("") || end.equals("") || end.equals("")
				|| end.equals("mpeg") || end.equals("")) {
			type = "audio";
		} else {
			if (end.equals("jpg") || end.equals("gif") || end.equals("png")
					|| end.equals("jpeg")) {
				type = "image";
			} else {
				type = "*";
			}
		}
		type += "/*";
		return type;
	}


	/**
	 * id is parsed as an integer view id, so non-numeric text throws NumberFormatException, which
	 * the catch absorbs. The default avatar is used when fileId is empty, the file is missing or
	 * the bitmap fails to load.
	 */
	public static void setImageBackground(View view, String id, String fileId) {
		if(view == null || id == null) {
			return;
		}

		try {
			ImageView imageView = (ImageView)view.findViewById(Integer.parseInt(id));
			if(imageView != null) {
				imageView.setScaleType(ScaleType.CENTER_INSIDE);

				if (fileId != null && fileId.length() > 0) {

					File file = new File(fileId);
					if (file.exists()) {
						Bitmap bitmap = BitmapLoader.loadBitmap(fileId, 1);
						if (bitmap != null) {
							imageView.setBackgroundDrawable(new BitmapDrawable(bitmap));
						}else{
							imageView.setBackgroundResource(getDefaultAvatarRes());
						}
					}else{
						imageView.setBackgroundResource(getDefaultAvatarRes());

					}
				}else{
					imageView.setBackgroundResource(getDefaultAvatarRes());
				}
			}
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	/**
	 * Returns 0 when the session gender is null, empty or the text "null". Otherwise it chooses by
	 * whether the gender equals "female".
	 */
	public static int getDefaultAvatarRes(){
		int resid=0;
		String gender=App.Session.getGender();
		if(gender!=null&&!"".equals(gender)&&!"null".equals(gender)){
			if(gender.equals("female")){
				resid=R.drawable.avatar__;
			}else{
				resid=R.drawable.avatar_female;
			}
		}

		return resid;
	}

	/**
	 * The same rule as getDefaultAvatarRes, applied to the given gender; 0 means no resource.
	 */
	public static int getPersonCenterRes(String gender){
		int resid=0;
		if(gender!=null&&!"".equals(gender)&&!"null".equals(gender)){
			if(gender.equals("female")){
				resid=R.drawable.person_center_female;
			}else{
				resid=R.drawable.person_center_male;
			}
		}

		return resid;
	}


	/**
	 * Chooses between two chat service drawables by session gender, and returns 0 when gender is
	 * unset.
	 */
	public static int getChatServiceRes(){
		int resid=0;
		String gender=App.Session.getGender();
		if(gender!=null&&!"".equals(gender)&&!"null".equals(gender)){
			if(gender.equals("female")){
				resid=R.drawable.chat_services_man;
			}else{
				resid=R.drawable.chat_services_woman;
			}
		}

		return resid;
	}

	/**
	 * Copies in 1 KB chunks after creating missing parent directories. FileOutputStream truncates
	 * an existing target anyway, so isReplace only adds an explicit delete first. Returns false if
	 * the source is not a readable regular file or if any stream step throws.
	 */
	public static boolean copyFile(File from, File to, boolean isReplace) {
		boolean isSucess = false;
		if (from.exists() && from.isFile() && from.canRead()) {
			if (!to.getParentFile().exists()) {
				to.getParentFile().mkdirs();
			}
			if (to.exists() && isReplace) {
				to.delete();
			}
			try {
				FileInputStream fileInputStream = new FileInputStream(from);
				FileOutputStream fileOutputStream = new FileOutputStream(to);
				int length = -1;
				int i = 0;
				byte[] temp = new byte[1024];
				while ((length = fileInputStream.read(temp)) > 0) {
					fileOutputStream.write(temp, 0, length);
					i++;
				}
				fileInputStream.close();
				fileOutputStream.close();
				isSucess = true;
			} catch (Exception e) {
                e.printStackTrace();
			}

		}
		return isSucess;
	}

	/**
	 * Adds up each directory tree recursively, then subtracts the attachment files that clearing
	 * keeps.
	 */
	public static long calculateSize(String[] dirs){
		long totalSize = 0;
		for(String dirPath : dirs){
			File dir = new File(dirPath);
			try {
				totalSize +=  getFileSize(dir);
			} catch (Exception e) {
                e.printStackTrace();
			}
		}
		return totalSize - getAttachmentCacheSize();
	}
	
	/**
	 * A missing path is neither a file nor listable, so listFiles returns null and the size is 0.
	 */
	public static long getFileSize(File file) {
		long size = 0;

		if (null == file)
			return 0;
		if (file.isFile()) {
			size = file.length();
		} else {
			File[] fileArray = file.listFiles();
			if(fileArray!=null){
				for (int j = 0; j < fileArray.length; j++) {
					if (fileArray[j].isDirectory())
						size += getFileSize(fileArray[j]);
					else
						size += fileArray[j].length();
					fileArray[j] = null;
				}
			}
		}

		return size;
	}
	
	/**
	 * A missing attachment adds 0, because File.length() is 0 for absent files. Any exception,
	 * such as a null field, ends the loop and returns the sum so far.
	 */
	public static long getAttachmentCacheSize() {
		ArrayList<ContactInfo> contact = App.Session.getContacts();
		long fileLength = 0;
		try {
			if(contact != null && contact.size() > 0){
				for(ContactInfo info : contact){
					String workPhone = info.getCity();
					String homePhone = info.getAddress();
					String workCache = substringAfter(workPhone, "fileid=");
					File workFile = new File(iconsDir+ "/" + workCache);
					fileLength = fileLength + workFile.length();

					String homeCache = substringAfter(homePhone, "fileid=");
					File homeFile = new File(iconsDir + "/"+ homeCache);
					fileLength = fileLength + homeFile.length();
				}
			}
		} catch (Exception e) {
		}
		
		return fileLength;
	}
	
	/**
	 * Picks the divisor by the thresholds 1024, 1024² and 1024³ and formats with two decimals. For
	 * example, 1,572,864 bytes gives 1.50.
	 */
	public static String formatFileSize(long size){
		 DecimalFormat df = new DecimalFormat("#0.00");  
		    String fileSizeString = "";  
		    if (size == 0) {  
		        return df.format(0) + "";  
		    }  
		    if (size < 1024) {  
		        fileSizeString = df.format((double) size) + "";  
		    } else if (size < 1048576) {  
		        fileSizeString = df.format((double) size / 1024) + "";  
		    } else if (size < 1073741824) {  
		        fileSizeString = df.format((double) size / 1048576) + "";  
		    } else {  
		        fileSizeString = df.format((double) size / 1073741824) + "";  
		    }  
		    return fileSizeString;  
		
	}
	
	public static boolean isSdCardMounted() {
		String sdState = Environment.getExternalStorageState();
		if (sdState.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Deletes files only; directories, including the root, are emptied but left in place.
	 */
	public static void deleteAll(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (File f : files) {
					deleteAll(f);
				}
			}
		}
	}

	/**
	 * Children go first because File.delete fails on a non-empty directory; the directory itself
	 * is removed afterwards.
	 */
	public static void deleteAllIncludingDirs(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File[] files = file.listFiles();

				if (files == null || files.length == 0) {
					file.delete();
				} else {
					for (File f : files) {
						deleteAllIncludingDirs(f);
					}

					file.delete();
				}

			}
		}
	}

	/**
	 * Returns at once; the deletion and the callback run on the new thread, not the caller's.
	 */
	public static void clearCache(final String dirPath,CleanCallback cb) {
		cleanCallback = cb;
		new CacheCleanThread(dirPath).start();
	}

	/**
	 * Copies each contact's two attachments from iconsDir into tempDir without replacing; copyFile
	 * skips sources that do not exist. Any exception silently ends the loop.
	 */
	public static void copyAttachmentsToTemp() {
		ArrayList<ContactInfo> contact = App.Session.getContacts();
		try {
			if(contact != null){
				if(contact.size() > 0){
					File tempDirFile = new File(tempDir);
					if(!tempDirFile.exists()){
						tempDirFile.mkdirs();
					}

					for(ContactInfo info : contact){
						String workPhone = info.getCity();
						String homePhone = info.getAddress();
						String workCache = substringAfter(workPhone, "fileid=");
						String homeCache = substringAfter(homePhone, "fileid=");

						File workCacheSrc = new File(iconsDir + "/"+ workCache);
						File homeCacheSrc = new File(iconsDir + "/"+ homeCache);

						copyFile(workCacheSrc, new File(tempDir+"/"+workCache), false);
						copyFile(homeCacheSrc, new File(tempDir+"/"+homeCache), false);
					}
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Copies every top-level temp file back into iconsDir by name; copyFile recreates iconsDir if
	 * the wipe removed it.
	 */
	public static void restoreAttachmentsFromTemp() {
		File tempDirFile = new File(tempDir);

		File[] fileList = tempDirFile.listFiles();

		if(fileList != null && fileList.length > 0){
			for(File file : fileList){
				String filePath = file.getName();
				File target = new File(iconsDir + "/"+filePath);
				copyFile(file, target, false);
			}
		}
	}
	
	/**
	 * When str is absent, pos is -1, so the result starts at index str.length()-1, which is 6 for
	 * "fileid=". A null raw throws NullPointerException.
	 */
	public static String substringAfter(String raw,String str) { 
		int pos=raw.indexOf(str);
		return raw.substring(pos+str.length(), raw.length()); 
	}
	
	/**
	 * Returns false for a null or empty path, and treats any exception from File as absent.
	 */
	public static boolean fileExists(String path) {
		boolean ret = false;
		if(!TextUtils.isEmpty(path)){
			try {
				ret = new File(path).exists();
			} catch (Exception e) {
			}
		}
		return ret;
	}


}
