/*
 * Copies the given items into a list of UserInfo2 in the background. On completion it hands each
 * user, together with an avatar view of NewPersonInfo, to access$4700. With an empty label the
 * first four users fill masterIcon1 to masterIcon4; with a label set, at most three fill
 * masterIcon2 to masterIcon4.
 */
package com.elvavan.cnmeach.activity;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import net.dalrira.UserInfo2;

import java.util.ArrayList;
import java.util.List;

class MasterLoadTask extends BackgroundTask{

	final List items;
	final String label;
	final NewPersonInfo owner;
	
	MasterLoadTask(NewPersonInfo newPersonInfo,List items,String label){
		this.owner = newPersonInfo;
		this.items = items;
		this.label = label;								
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
		ArrayList userinfos = new ArrayList();
		int size = items.size();
		for (int i = 0; i < size; i++) {
			// Each item is cast to UserInfo2, so an item of any other type throws
			// ClassCastException in the background.
			userinfos.add((UserInfo2) items.get(i));
		}		
		
		return userinfos;		
	}
	
	protected void updateViews(ArrayList userinfos){
		super.onPostExecute((Object) userinfos);
		
		NetworkedCacheableImageView photo = null;
		// The loop stops at the shorter of the list and the slot count; for example, five users
		// and a non-empty label give j = 0 to 2 only.
		for (int j = 0; j < userinfos.size() && j < (TextUtils.isEmpty(label) ? 4 : 3); j++){
			
			switch (j) {		
			case 0:	
						
				if (!TextUtils.isEmpty(label)){
					photo = owner.masterIcon2;
				}else{
					photo = owner.masterIcon1;
				}
				break;
			case 1:
				
				if (!TextUtils.isEmpty(label)){
					photo = owner.masterIcon3;
				}else{
					photo = owner.masterIcon2;
				}
				break;
			case 2:
				
				if (!TextUtils.isEmpty(label)){
					photo = owner.masterIcon4;
				}else{
					photo = owner.masterIcon3;
				}
				break;
			case 3:
				
				if (TextUtils.isEmpty(label)){
					photo = owner.masterIcon4;
				}
				break;
			default:
				break;
			}						
			
			// Runs for every entry that has a slot, using the photo view chosen by the switch above.
			NewPersonInfo.access$4700(owner, (UserInfo2) userinfos.get(j), photo);			
		}			
		
	}

}
