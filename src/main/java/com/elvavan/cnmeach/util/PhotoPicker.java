/*
 * Offers a take-or-choose photo dialog in three variants and launches the chosen source. Each show
 * method picks, by App.useNewDialog, either a CustomDialog with two items and a cancel button or
 * an IosStyleDialog whose positive listener receives the chosen index. The listeners then call
 * takePhoto or pickPhoto with request codes 2 and 3, whose results come back to the given
 * activity. takePhoto records the camera's target file in the static imageUri.
 */
package com.elvavan.cnmeach.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.newpack.view.dialog.IosStyleDialog;
import com.elvavan.duimianduixiang.R;

import java.io.File;

public class PhotoPicker {

	/**
	 * Computed once when the class loads, from the external storage root plus "loovee/Image/", so
	 * it does not follow later storage changes.
	 */
	public static String photoDir = Environment
			.getExternalStorageDirectory() + File.separator + "loovee/Image/";
	private static File tempFile;
	/**
	 * Holds the file URI of the latest camera target; each takePhoto call replaces it, so only the
	 * most recent capture can be located through it.
	 */
	public static Uri imageUri;

	public static void showPhotoDialogWithCallback(BaseActivity context,
			String type, String PublicPlatform) {

		String[] itemNames = new String[] { App.appContext
				.getString(R.string.string_take_photo),
				App.appContext.getString(R.string.string_select_photo), };

		// The type argument sits in the title position of the CustomDialog constructor, where the
		// other two methods pass fixed title strings.
		if (!App.useNewDialog) {
			CustomDialog dialog = new CustomDialog(context, true, false,
					type, itemNames);

			dialog.setItemsListener(
					new PhotoDialogClickListener(dialog, PublicPlatform, context));
			dialog.setNegativeText(App.appContext.getString(R.string.dialog_cancel));
			dialog.setNegativeListener(new DismissDialogListener(dialog));
			dialog.show();
		} else {
			// In this branch the popup listener gets no dialog reference, and PhotoPopupListener
			// does not call dismiss.
			IosStyleDialog dialog = IosStyleDialog.newGuildDialog(context, false,new String[] {});
			dialog.setConfirmText(context.getString(R.string.dialog_cancel));
			dialog.setPositiveListener(new PhotoPopupListener(PublicPlatform, context));
			dialog.show();			
		}
	}

	public static void showSelectPicDialog(BaseActivity context,
			String PublicPlatform) {

		String[] itemNames = new String[] { App.appContext
				.getString(R.string.string_take_photo),
				App.appContext.getString(R.string.string_select_photo), };

		if (!App.useNewDialog) {
			CustomDialog dialog = new CustomDialog(
					context,
					true,
					false,
					App.appContext
							.getString(R.string.string_select_pic_title),
					itemNames);

			dialog.setItemsListener(new PhotoDialogSafeClickListener(
					dialog, PublicPlatform, context));
			dialog.setNegativeText(App.appContext.getString(R.string.dialog_cancel));
			dialog.setNegativeListener(new DismissPopupListener(dialog));
			dialog.show();
		} else {
			IosStyleDialog dialog = IosStyleDialog.newGuildDialog(context, false,new String[] {});
			dialog.setTitle(context.getString(R.string.string_select_pic_title));
			dialog.setConfirmText(context.getString(R.string.dialog_cancel));
			dialog.setPositiveListener(new SelectPicPopupListener(PublicPlatform, context));
			dialog.show();	
		}
	}

	public static void showProtocolPhotoDialog(BaseActivity context, String intent,
			boolean isNormal) {

		String[] itemNames = new String[] { App.appContext
				.getString(R.string.string_take_photo),
				App.appContext.getString(R.string.string_select_photo), };

		if (!App.useNewDialog) {
			CustomDialog dialog = new CustomDialog(
					context,
					true,
					false,
					App.appContext
							.getString(R.string.enter_person_info_icon_protocol),
					itemNames);

			dialog.setItemsListener(new ProtocolPhotoDialogListener(
					dialog, intent, context));
			dialog.setNegativeText(App.appContext.getString(R.string.dialog_cancel));
			dialog.setNegativeListener(new DismissProtocolListener(dialog));
			dialog.show();
		} else {
			IosStyleDialog dialog = IosStyleDialog.newGuildDialog(context, false,new String[] {});
			dialog.setTitle(context.getString(R.string.enter_person_info_icon_protocol));
			dialog.setConfirmText(context.getString(R.string.dialog_cancel));
			// Only this variant hands the IosStyleDialog to its listener, which dismisses it
			// before acting on the choice.
			dialog.setPositiveListener(new ProtocolPhotoPopupListener(dialog,intent, context));
			dialog.show();	
		}
	}
	
	public static void takePhoto(Activity context, int requestCode) {
		try {
			Intent getImageByCamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// Creates the photo directory on demand; if mkdirs fails, createTempFile throws and
			// the empty catch ends the method without starting the camera.
			File fileDir = new File(photoDir);
			if (!fileDir.exists()) {
				fileDir.mkdirs();
			}

			// The current time in milliseconds forms the file-name prefix, which meets
			// createTempFile's three-character minimum; createTempFile appends a random number to
			// it.
			tempFile = File.createTempFile(System.currentTimeMillis() + "",
					"", fileDir);

			imageUri = Uri.fromFile(tempFile);
			getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

			// With a null context the temp file is still created and imageUri set, but no activity
			// starts.
			if (context != null)
				context.startActivityForResult(getImageByCamera, requestCode);

		} catch (Exception e) {
		}
	}

	/**
	 * Returns true only for MEDIA_MOUNTED; a read-only mount counts as not mounted.
	 */
	public static boolean isSdCardMounted() {
		String sdcardState = Environment.getExternalStorageState();
		return (sdcardState.equals(Environment.MEDIA_MOUNTED));
	}

	public static void pickPhoto(Activity context, int requestCode) {
		try {
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

			photoPickerIntent.setType("image/*");

			// Wraps the pick intent in a chooser with no title, so the user selects which gallery
			// app handles it.
			Intent wrapperIntent = Intent.createChooser(photoPickerIntent, null);

			if (context != null)
				context.startActivityForResult(wrapperIntent, requestCode);
		} catch (Exception e) {
		}
	}

}
