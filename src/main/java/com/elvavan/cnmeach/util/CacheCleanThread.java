/*
 * Wipes a cache directory on its own thread while keeping contact attachment files. The
 * attachments are copied into the temp directory, the target is deleted, the attachments are
 * copied back, and the temp directory is then removed.
 */
package com.elvavan.cnmeach.util;

import java.io.File;

final class CacheCleanThread extends Thread {

	final String targetPath;

	CacheCleanThread(String pathToDel) {
		this.targetPath = pathToDel;
	}

	@Override
	public void run() {

		FileUtils.copyAttachmentsToTemp();

		try {
			FileUtils.deleteAllIncludingDirs(new File(targetPath));
		} catch (Exception e) {
            e.printStackTrace();
		}

		FileUtils.restoreAttachmentsFromTemp();

		File tempFile = new File(FileUtils.tempDir);
		FileUtils.deleteAllIncludingDirs(tempFile);

		try {
			// A removed temp directory measures 0, so the callback fires after a successful
			// cleanup.
			long tempSize = FileUtils.getFileSize(tempFile);
			if(tempSize == 0){
				if(FileUtils.cleanCallback != null){
					FileUtils.cleanCallback.onCleanFinished();
				}
			}
		} catch (Exception e1) {
            e1.printStackTrace();
		}

	}

}
