/*
 * Fills up to four protector slots on the profile from a list of UserInfo2 items. The background
 * step only copies the given list, casting each element to UserInfo2. The post-execute step then
 * binds each entry to its slot's avatar and text view, hiding that slot's level image.
 */
package com.elvavan.cnmeach.activity;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

class ProtectorLoadTask extends BackgroundTask{

	final ArrayList items;
	final NewPersonInfo owner;
	
	ProtectorLoadTask(NewPersonInfo newPersonInfo,ArrayList items){
		this.owner = newPersonInfo;
		this.items = items;							
	}		
	
	@Override
	protected Object doInBackground(Object[] params) {		
		// The params are cast to String[] but collectItems ignores them; the copy comes from
		// items.
		return collectItems((String[])params);
	}

	@Override
	protected void onPostExecute(Object values) {
		updateViews((ArrayList)values);
	}
	
	protected ArrayList collectItems(String... params){
		ArrayList userinfos = new ArrayList();
		int size = items.size();
		for (int i = 0; i < size; i++) {
			// Any element that is not a UserInfo2 throws a ClassCastException here.
			userinfos.add((UserInfo2) items.get(i));
		}

		return userinfos;		
	}
	
	protected void updateViews(ArrayList userinfos){
		super.onPostExecute((Object) userinfos);
		
		NetworkedCacheableImageView avatar = null;
		TextView name = null;	
		// Indexes 0 to 3 map to slots 1 to 4. Each one hides that slot's level image and sets
		// its value text.
		for (int j = 0; j < userinfos.size(); j++){
			switch (j) {
			case 0:
				avatar = owner.protectIcon1;
				name = owner.protectDay1;	
				owner.goneView(owner.protectLevelImage1);
				owner.setTextIfNotEmpty(owner.protectDay1, ((UserInfo2) userinfos.get(j)).value);
				break;
			case 1:
				avatar = owner.protectIcon2;
				name =  owner.protectDay2;
				owner.goneView(owner.protectLevelImage2);
				owner.setTextIfNotEmpty(owner.protectDay2, ((UserInfo2) userinfos.get(j)).value);
				break;
			case 2:
				avatar = owner.protectIcon3;
				name =  owner.protectDay3;
				owner.goneView(owner.protectLevelImage3);
				owner.setTextIfNotEmpty(owner.protectDay3, ((UserInfo2) userinfos.get(j)).value);
				break;
			case 3:
				avatar = owner.protectIcon4;
				name =  owner.protectDay4;
				owner.goneView(owner.protectLevelImage4);
				owner.setTextIfNotEmpty(owner.protectDay4, ((UserInfo2) userinfos.get(j)).value);
				break;
			// For index 4 and above no case matches, so avatar and name still hold the views from
			// the previous iteration when passed on below.
			default:
				break;
			}	
						
			// Each entry goes to NewPersonInfo.access$4000 with its index, avatar view and text
			// view; the fifth argument is null.
			NewPersonInfo.access$4000(owner, j, (UserInfo2) userinfos.get(j), avatar, null, name);
		}			
		
	}

}
