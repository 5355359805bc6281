/*
 * A Runnable whose only work is calling settings.pollCacheSize(), which lets that poll be posted
 * or scheduled.
 */
package com.elvavan.cnmeach.activity;

class SystemSettingRefresher implements Runnable {

	final SystemSetting settings;

	SystemSettingRefresher(SystemSetting settings) {
		this.settings = settings;
	}

	@Override
	public void run() {
		settings.pollCacheSize();
	}

}
