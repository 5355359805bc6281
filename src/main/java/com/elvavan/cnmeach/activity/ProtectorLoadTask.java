package com.elvavan.cnmeach.activity;

import android.widget.TextView;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;
import net.dalrira.UserInfo2;

import java.util.ArrayList;

/**
 * Fills up to four numbered user slots on the owner. The items are copied in the background, and
 * the views are bound on the UI thread.
 */
class ProtectorLoadTask extends BackgroundTask{

	final ArrayList items;
	final NewPersonInfo owner;
	
	ProtectorLoadTask(NewPersonInfo newPersonInfo,ArrayList items){
		this.owner = newPersonInfo;
		this.items = items;							
	}		
	
	@Override
	protected Object doInBackground(Object[] params) {		
		return collectItems((String[])params);
	}

	@Override
	protected void onPostExecute(Object values) {
		updateViews((ArrayList)values);
	}
	
	/**
	 * Returns a new list, so the result is not tied to the owner's list. Every element must be a
	 * UserInfo2, or the cast throws.
	 */
	protected ArrayList collectItems(String... params){
		ArrayList userinfos = new ArrayList();
		int size = items.size();
		for (int i = 0; i < size; i++) {
			userinfos.add((UserInfo2) items.get(i));
		}

		return userinfos;		
	}
	
	protected void updateViews(ArrayList userinfos){
		// Runs the base post-execute step first, with the same list.
		super.onPostExecute((Object) userinfos);
		
		NetworkedCacheableImageView avatar = null;
		TextView name = null;	
		// Indexes 0 to 3 map to slots 1 to 4. Each one hides that slot's badge and hint and sets
		// its value text.
		for (int j = 0; j < userinfos.size(); j++){
			switch (j) {
			case 0:
				avatar = owner.photo1;
				name = owner.label1;	
				owner.hideView(owner.badge1);
				owner.hideView(owner.hint1);
				owner.setTextValue(owner.valueText1, ((UserInfo2) userinfos.get(j)).value);
				break;
			case 1:
				avatar = owner.photo2;
				name =  owner.label2;
				owner.hideView(owner.badge2);
				owner.hideView(owner.hint2);
				owner.setTextValue(owner.valueText2, ((UserInfo2) userinfos.get(j)).value);
				break;
			case 2:
				avatar = owner.photo3;
				name =  owner.label3;
				owner.hideView(owner.badge3);
				owner.hideView(owner.hint3);
				owner.setTextValue(owner.valueText3, ((UserInfo2) userinfos.get(j)).value);
				break;
			case 3:
				avatar = owner.photo4;
				name =  owner.label4;
				owner.hideView(owner.badge4);
				owner.hideView(owner.hint4);
				owner.setTextValue(owner.valueText4, ((UserInfo2) userinfos.get(j)).value);
				break;
			default:
				break;
			}	
						
			// Binding happens after the switch, so avatar and name already point at the slot
			// chosen for this index.
			owner.bindUserHeader(j, (UserInfo2) userinfos.get(j), avatar, null, name);
		}			
		
	}

}
