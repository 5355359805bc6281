/*
 * Callbacks for ShareUtils.saveBitmap; success passes the saved file's absolute path.
 */
package com.elvavan.cnmeach.share;

public interface SaveImageListener {
	public void onSaveSucceeded(String absPath);

	public void onSaveFailed();
}
