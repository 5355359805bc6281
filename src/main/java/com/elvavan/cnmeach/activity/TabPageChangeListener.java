package com.elvavan.cnmeach.activity;

public class TabPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final CollectionActivity activity;

    public TabPageChangeListener(CollectionActivity d) {
        this.activity=d;
    }

    public void onPageScrollStateChanged(int i) {
    }
	
	public void onPageScrolled(int i, float f, int j) {
	}
	
    /**
     * Page 0 is the my tab and sets receiverActive. Page 1 is the to tab and clears it.
     * performClick keeps the tab buttons in step with the swipe.
     */
    public void onPageSelected(int i) {
    	if(i == 0){
    		activity.receiverActive = true;
    		activity.myTabButton.performClick();
    		return;
    	}
    	if(i == 1){
    		activity.receiverActive = false;
    		activity.toTabButton.performClick();
    		return;
    	}
    }
}
