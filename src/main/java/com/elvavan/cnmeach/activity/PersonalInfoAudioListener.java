/*
 * Refreshes the personal info page's voice section from App.Session when a recording finishes. The
 * popup-shown and record-dismissed callbacks do nothing.
 */
package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.audio.record.RecordListener;

/**
 * 个人信息录音监听器
 * 该监听器实现了RecordListener接口，用于处理录音完成后的回调
 * 主要功能：
 * 1. 录音完成后刷新个人信息中的语音签名部分
 */
class PersonalInfoAudioListener implements RecordListener {
	final PersonalInfo infoPage;

	PersonalInfoAudioListener(PersonalInfo info) {
		infoPage = info;
	}

	@Override
	public void onPopupShown() {
	}

	@Override
	public void onRecordDismissed() {
	}

	/**
	 * 录音结束回调方法
	 * 当录音完成后被调用，用于刷新显示的语音签名信息
	 *
	 * @param audioPath 录音文件的存储路径
	 * @param duration 录音时长
	 */
	@Override
	public void onRecordFinished(String audioPath, int duration) {
		// The audio path and duration arguments are not passed on; only App.Session is.
		infoPage.refreshVoiceUi(App.Session);
	}
}
