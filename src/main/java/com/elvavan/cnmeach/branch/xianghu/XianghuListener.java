package com.elvavan.cnmeach.branch.xianghu;

/**
 * Callbacks for range paging: the start of a loaded range, or a failure.
 */
public interface XianghuListener {
	void onRangeLoaded(int rangeStart);
	
	void onLoadError();

	/**
	 * Told by the side menu once it has redrawn the user info and badges; hosts that do not care
	 * keep this no-op.
	 */
	default void onRefreshComplete() {
	}
}
