package com.elvavan.cnmeach.branch.xianghu;

/**
 * Callbacks for range paging: the start of a loaded range, or a failure.
 */
public interface XianghuListener {
	void onRangeLoaded(int rangeStart);
	
	void onLoadError();
}
