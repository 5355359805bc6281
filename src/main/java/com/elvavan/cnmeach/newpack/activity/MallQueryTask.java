/*
 * Queries gifts for one gender and swaps them into the mall screen. queryMallList calls the
 * activity's queryGifts, and onQueryFinished hands the result to replaceDisplayed. It then empties
 * the list, clears the category adapter, scrolls the category list to the top and marks the
 * "AllMallMainActivity" image cache tag inactive.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.content.Context;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.context.BackgroundTask;

import java.util.ArrayList;

class MallQueryTask extends BackgroundTask {
    final AllMallMainActivity activity;
    
    MallQueryTask(AllMallMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected Object doInBackground(Object[] params) {
        return queryMallList((String[]) params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        onQueryFinished((ArrayList) result);
    }
    
    protected ArrayList queryMallList(String... params) {
    	
    	// Execute must receive a String array whose first element is the gender; an empty array
    	// throws ArrayIndexOutOfBoundsException.
    	String gender = params[0];
        return (this.activity).queryGifts(gender);
    }
    
    protected void onQueryFinished(ArrayList giftList) {
        super.onPostExecute(giftList);
        
        (this.activity).replaceDisplayed(giftList);
        
        // replaceDisplayed receives the list before it is emptied here.
        giftList.clear();
        this.activity.categoryAdapter.setItems((ArrayList) null);
        this.activity.giftCategoryList.setSelection(0);
        App.fromContext((Context) this.activity).getImageCache().setTagActive(false, "AllMallMainActivity");
    }
}
