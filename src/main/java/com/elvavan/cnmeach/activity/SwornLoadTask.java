/*
 * Fills the brother avatar slots on NewPersonInfo: the background step collects the avatar of each
 * fellow of kind 1 in order, and the UI step hands each avatar, its index and a slot view to
 * access$3900.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import net.dalrira.FriendRequest;
import net.dalrira.SwornInfo;

import java.util.ArrayList;

class SwornLoadTask extends BackgroundTask {

	final SwornInfo intimate;
	final NewPersonInfo owner;
	
	SwornLoadTask(NewPersonInfo newPersonInfo,SwornInfo intimate){
		this.owner = newPersonInfo;
		this.intimate = intimate;		
	}	
	@Override
	protected Object doInBackground(Object[] params) {		
		return collectItems((String[])params);
	}

	@Override
	protected void onPostExecute(Object values) {
		updateViews((ArrayList)values);
	}	
	
	protected ArrayList collectItems(String... params){
		ArrayList photoIds = new ArrayList();
		
		int size = intimate.getFellows().size();

		FriendRequest request;
		for (int i = 0; i < size; i++) {
			request = (FriendRequest) intimate.getFellows().get(i);
			// Only kind-1 fellows are collected, so an index in the result counts matching
			// fellows, not positions in getFellows.
			if (request.getKind() == 1){
				photoIds.add(request.getAvatar());
			}
		}		
		
		return photoIds;		
	}
	
	protected void updateViews(ArrayList photoIds){
		// Runs BackgroundTask's own post-execute step with the result before any view is touched.
		super.onPostExecute((Object) photoIds);
		
		NetworkedCacheableImageView photo = null;
		for (int j = 0; j < photoIds.size(); j++){
			
			switch (j) {
			case 0:
				photo = owner.brothersIcon1;
				break;
			case 1:
				photo = owner.brothersIcon2;
				break;
			case 2:
				photo = owner.brothersIcon3;
				break;
			case 3:
				photo = owner.brothersIcon4;
				break;
			default:
				// For a fifth or later avatar, photo keeps the fourth slot's view, so access$3900
				// receives brothersIcon4 again with the higher index, for example index 4.
				break;
			}
			
			NewPersonInfo.access$3900(owner, j,(String) photoIds.get(j), photo);

		}			
		
	}

}
