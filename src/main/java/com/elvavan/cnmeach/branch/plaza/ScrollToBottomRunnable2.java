package com.elvavan.cnmeach.branch.plaza;

class ScrollToBottomRunnable2 implements Runnable{
	
	final RankFragment outer;

    ScrollToBottomRunnable2(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void run() {
    	// Waits until pages are built and the header has been laid out, since its height is 0
    	// before layout. Offset is height plus bottom padding, e.g. 40 + 8 = 48 px.
    	if(outer.pagesLoaded && outer.pageViews != null && 
				outer.pageViews.size() > 0 && outer.yourRankTextOrganization.getHeight()!=0){
    		outer.organizationRankList.pullToRefresh.scrollTo(0, outer.yourRankTextOrganization.getHeight()+outer.yourRankTextOrganization.getPaddingBottom());
    	}
		
	}

};
