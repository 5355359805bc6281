/*
 * CacheCleanThread calls this once a cache wipe leaves the temp directory empty.
 */
package com.elvavan.cnmeach.util;

public interface CleanCallback {
	public void onCleanFinished();
}
