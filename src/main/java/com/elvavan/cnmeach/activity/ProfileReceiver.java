/*
 * Handles the result of a photo upload for the profile screen. When the profile is the current
 * activity, it takes the new small and large file ids and resets the photo state to "0". If the
 * upload's path matches the pending photo, the local file is renamed after the small id and copied
 * under the large id. It is then either added to the photo list or set as the icon, depending on
 * activityResultPending.
 */
package com.elvavan.cnmeach.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.NotifyActions;

import java.io.File;

class ProfileReceiver extends BroadcastReceiver {

	final NewPersonInfo owner;

	/**
	 * Instantiates a new File download receiver.
	 *
	 * @param newPersonInfo the new person info
	 */
	ProfileReceiver(NewPersonInfo newPersonInfo){
		owner = newPersonInfo;		
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent != null){
			
			owner.hideLoading();
			
			final String path = intent.getStringExtra("path");
			            
			final String lFileId = intent.getStringExtra("lFileid");
			
			final String sFileId = intent.getStringExtra("sFileid");
			
			if (ActivityTracker.getInstance().isCurrentActivity(owner)){
				owner.userProfile.setSmallPhotoId(sFileId);
				owner.userProfile.setLargePhotoId(lFileId);
				owner.userProfile.setPhotoState("0");				
			}
			
			// A blank path, no pending photo, or a path other than the pending one leaves
			// pendingPhoto untouched, so an unrelated upload result does not consume it.
			if ((StringUtils.isBlank(path)) || (owner.pendingPhoto == null) || (!owner.pendingPhoto.getPath().equals(path))){
				
			}else{
				
				owner.pendingPhoto.setLargeId(lFileId);
				owner.pendingPhoto.setSmallId(sFileId);
				
				final File target = new File(path);
				// If the file no longer exists nothing is renamed or copied, but pendingPhoto is
				// still cleared below.
				if (target.exists()) {
					target.renameTo(new File(App.icons2Dir + "/"+ App.getFileId(sFileId)));
					
					owner.pendingPhoto.setFullPath(App.icons2Dir + "/"+App.getFileId(sFileId));
					owner.pendingPhoto.setPath(owner.pendingPhoto.getPath());
					owner.copyFile(new File(App.icons2Dir + "/"+App.getFileId(sFileId)),new File(App.icons2Dir + "/"+App.getFileId(lFileId)), true);
					
					// When false, the photo is appended to the profile's photos and the upload
					// broadcast is sent. When true, the flag is cleared, the large id becomes the
					// icon and the set-icon request is broadcast.
					if (!owner.activityResultPending){					
						
						owner.userProfile.getPhotos().add(owner.pendingPhoto);
						owner.loadAvatar();
						
						owner.sendBroadcast(new Intent(NotifyActions.actionUploadMyPhotos));					
						
					}else{
						
						owner.activityResultPending = false;
						owner.userProfile.setIconId(lFileId);
						owner.sendBroadcast(new Intent(
		                        NotifyActions.actionRequestSetMyIconBack));												
					}					
				}
				
				owner.pendingPhoto = null;
			}		
		}		
	}

}
