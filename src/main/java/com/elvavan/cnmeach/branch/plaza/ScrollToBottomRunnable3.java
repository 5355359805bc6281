package com.elvavan.cnmeach.branch.plaza;

class ScrollToBottomRunnable3 implements Runnable{
	
	final RankFragment outer;

    ScrollToBottomRunnable3(RankFragment outer){
		this.outer = outer;
	}

    @Override
    public void run() {
    	// Waits until pages are built and the header has been laid out. Offset is height plus
    	// bottom padding, e.g. 40 + 8 = 48 px.
    	if(outer.pagesLoaded && outer.pageViews != null && 
				outer.pageViews.size() > 0 && outer.yourRankTextKge.getHeight()!=0){
    		outer.kgeRankList.pullToRefresh.scrollTo(0, outer.yourRankTextKge.getHeight()+outer.yourRankTextKge.getPaddingBottom());
    		}
	}

};
