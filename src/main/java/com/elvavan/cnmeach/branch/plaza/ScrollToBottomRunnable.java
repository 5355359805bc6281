package com.elvavan.cnmeach.branch.plaza;

class ScrollToBottomRunnable implements Runnable{
	
	final RankFragment outer;

    ScrollToBottomRunnable(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void run() {
    	// Waits until pages are built and the header has been laid out, since its height is 0
    	// before layout. Offset is height plus bottom padding, e.g. 40 + 8 = 48 px.
    	if(outer.pagesLoaded && outer.pageViews != null && 
				outer.pageViews.size() > 0 && outer.yourRankTextNewPerson.getHeight()!=0){
    		 outer.newPersonRankList.pullToRefresh.scrollTo(0, outer.yourRankTextNewPerson.getHeight() + outer.yourRankTextNewPerson.getPaddingBottom());
    	}
	}

};
