/*
 * Runs on its own thread and tries to delete each file that CacheFileFilter accepts in the gifts,
 * home-image and icon cache directories, in that order.
 */
package com.elvavan.cnmeach;

import java.io.File;

class CacheCleanThread extends Thread {
	final App app;

	CacheCleanThread(App app) {
		this.app = app;

	}

	public void run() {
		try {
			// 礼物目录清理
			File file = new File(App.giftsDir);
			if (!file.exists()) {
				file.mkdirs();
			}

			File[] files = file.listFiles(new CacheFileFilter(
							this.app));
			for (File f : files) {
				f.delete();
			}

			// 主页图片目录清理
			files = new File(App.imagesDir).listFiles(new CacheFileFilter(
							this.app));
			for (File f : files) {
				f.delete();
			}

			// 图标文件清理
			files = new File(App.icons2Dir).listFiles(new CacheFileFilter(
							this.app));
			for (File f : files) {
				f.delete();
			}
		} catch (Exception e) {
			// An exception stops the pass, so the directories after the failing one are left
			// untouched.
			e.printStackTrace();
		}
	}
}
