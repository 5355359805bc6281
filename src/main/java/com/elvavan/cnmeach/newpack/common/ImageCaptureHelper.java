/*
 * Launches the camera, gallery and crop screens for a BaseActivity and creates the image files
 * they write into. openCamera creates a timestamped JPEG under imageDir, stores its absolute path
 * in currentPath and starts capture with request code 4, so the result handler reads the image
 * through getCurrentPath. openGallery uses code 5 and cropImage code 6. showImageSource offers
 * camera or gallery in a dialog whose clicks go to ImageSourceClickListener. openCamera and
 * cropImage return without launching when StorageUtils reports no mounted SD card; cropImage
 * checks its request first and throws IllegalArgumentException for bad fields.
 */
package com.elvavan.cnmeach.newpack.common;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.CropImage;
import com.elvavan.cnmeach.newpack.common.crop.CropRequest;
import com.elvavan.cnmeach.newpack.common.crop.CropResultHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImageCaptureHelper {

	/**
	 * Built once when the class loads, from the external storage root; createImageFile creates the
	 * directory on demand.
	 */
	public static String imageDir = Environment.getExternalStorageDirectory() + File.separator + "alonso/images/";

	private static boolean isEnabled() {
		return StorageUtils.isSdCardMounted();
	}

	private static File createImageFile() throws IOException {
		// Timestamps have one-second resolution, and createTempFile adds its own unique part after
		// the trailing underscore, so calls in the same second still get distinct files named like
		// IMG_yyyyMMdd_HHmmss_<unique>.jpg.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "IMG_" + timeStamp + "_";

		File aSdDir = new File(imageDir);
		if (!aSdDir.exists()) {
			aSdDir.mkdirs();
		}
		File image = File.createTempFile(imageFileName, /* prefix */
		".jpg", /* suffix */
		aSdDir /* directory */
		);
		return image;
	}

	/**
	 * Same naming scheme as createImageFile, but the directory and prefix come from the caller;
	 * both crop methods pass "CROP_".
	 */
	private static File createCropFile(String dir, String prefix) throws IOException {
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String increment = prefix;
		String imageFileName = increment + timeStamp + "_";

		File aSdDir = new File(dir);
		if (!aSdDir.exists()) {
			aSdDir.mkdirs();
		}

		File image = File.createTempFile(imageFileName, /* prefix */
		".jpg", /* suffix */
		aSdDir /* directory */
		);
		return image;
	}

	/**
	 * Path of the latest camera target, shared by all callers because it is static; openCamera
	 * sets it to null when the file cannot be created.
	 */
	private static String currentPath;

	private static File createCameraImageFile() throws IOException {
		File image = createImageFile();
		currentPath = image.getAbsolutePath();
		return image;
	}

	public static String getCurrentPath() {
		return currentPath;
	}

	public static void openCamera(BaseActivity self) {
		if (!isEnabled()) {
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		try {
			File image = createCameraImageFile();
			currentPath = image.getAbsolutePath();
			// EXTRA_OUTPUT makes the camera write the full image into this file instead of
			// returning only a thumbnail.
			intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
		} catch (IOException e) {
			// No output file is attached in this case and currentPath is null, but the camera is
			// still launched below.
			e.printStackTrace();
			currentPath = null;
		}
		final PackageManager packageManager = self.getPackageManager();
		final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
		try {
			for (ResolveInfo info : list) {
				// Pins the intent to the first resolved activity whose package name contains
				// "android"; if none matches, the intent stays implicit.
				if (info.activityInfo.packageName.contains("android")) {
					intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		self.startActivityForResult(intent, 4);
	}

	/**
	 * 
	 * @param self
	 *            需要自行处理操作结果
	 */
	public static void cropImage(BaseActivity self, CropRequest request) {
		// Width and height are turned into text, so only a leading minus sign can fail this check;
		// a height of -1 becomes "-1" and is rejected.
		if (!TextUtils.isDigitsOnly(request.getHeight() + "")) {
			throw new IllegalArgumentException("requestHeight param error!");
		}
		if (!TextUtils.isDigitsOnly(request.getWidth() + "")) {
			throw new IllegalArgumentException("requestWidth param error!");
		}
		if (TextUtils.isEmpty(request.getPath())) {
			throw new IllegalArgumentException("image path param error!");
		}
		if (TextUtils.isEmpty(request.getSavePath())) {
			throw new IllegalArgumentException("save image path param error!");
		}

		if (!isEnabled()) {
			return;
		}

		Intent intent = new Intent(self, CropImage.class);

		// The aspect ratio is fixed at 1:1 whatever width and height the request holds.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", request.getWidth());
		intent.putExtra("outputY", request.getHeight());
		intent.putExtra("return-data", false);
		
		File file = new File(request.getSavePath());
		if(!file.exists()){
			file.mkdirs();
		}
		File cropFileName = null;
		try {
			// The crop screen gets the source image path and this newly created empty CROP_ file
			// as its save path.
			cropFileName = createCropFile(request.getSavePath(), "CROP_");
		} catch (IOException e1) {
			e1.printStackTrace();
		}		
		intent.putExtra("image-path", request.getPath());
		intent.putExtra("save_path", cropFileName.getPath());
		intent.putExtra("scale", true);

		self.startActivityForResult(intent, 6);
	}
	
	/**
	 * @param self
	 * @param request
	 * @return 裁切后的图像路径（绝对路径）
	 */
	public static String cropImageResult(BaseActivity self, CropRequest request) {
		String fileName = "";
		try {
			// Replaces the request's path with another newly created CROP_ file before
			// CropResultHelper reads the request; if creation fails, the path is left unchanged.
			File cropFile = createCropFile(request.getSavePath(), "CROP_");
			fileName = cropFile.getAbsolutePath();
			request.setPath(fileName);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		return CropResultHelper.getResult(request);
	}

	/**
	 * Lets the user take a photo (request code 4, see openCamera) or pick one from the gallery
	 * (request code 5); TitleBarActivity.onActivityResult handles both.
	 */
	public static void showImageSource(BaseActivity self) {
		String[] items = new String[] { self.getString(com.elvavan.duimianduixiang.R.string.string_take_photo),
				self.getString(com.elvavan.duimianduixiang.R.string.string_select_photo) };
		com.elvavan.cnmeach.util.CustomDialog dialog = new com.elvavan.cnmeach.util.CustomDialog(self, true, false,
				self.getString(com.elvavan.duimianduixiang.R.string.string_select_pic_title), items);
		dialog.setItemsListener(new ImageSourceClickListener(self));
		dialog.setNegativeText(self.getString(com.elvavan.duimianduixiang.R.string.dialog_cancel));
		dialog.show();
	}

	/**
	 * Picks from the external images store, with the result returned under request code 5; unlike
	 * openCamera, there is no SD card check here.
	 */
	static void openGallery(BaseActivity self) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		self.startActivityForResult(intent, 5);
	}
}
