/*
 * Parses the reply to cancelling a sworn invitation. parse resets the error code and the
 * SwornInfo, and parseWith feeds each element back to this handler. The "id" attribute of a result
 * intimate element becomes the sworn id, and endDocument reports the code and the SwornInfo
 * through onCancelSwornInvite.
 */
package net.welvelix.parser;

import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class CancelSwornInviteParser extends IqParser implements XmlHandler {
	private SwornInfo sworn; // 结义信息实体
	private int code = 0; // Error代码

	private String requestTag = "RequestCancelSwornInvite"; // Request标签
	private final String errorTag = "error";

	/**
	 * Description:取消结义邀请返回数据解析
	 * 
	 * @param com COMMAND指令
	 * @param xml 接收到的KXML内容
	 * @param listener 数据解析完成后的监听器
	 */
	@Override
	public void parse(Command com, String xml,
			NetCallback listener) {
		this.listener = listener;
		// Cleared on each parse, so a reused instance reports 0 unless this reply carries an error
		// element.
		code = 0;
		sworn = new SwornInfo();
		parseWith(com, xml, this);
	}

	/**
	 * Description:xml解析
	 */
	@Override
	public void onErrorText(String name) {
		if (name.equals(errorTag)) {
			// A code that is not a decimal integer makes Integer.parseInt throw
			// NumberFormatException.
			code = Integer.parseInt(getAttribute("code"));
		}
	}

	@Override
	public void onSetText(String name) {

	}

	@Override
	public void onGetText(String name) {

	}

	@Override
	public void onResultText(String name) {

		// result tag
		if ("intimate".equals(name)) {
			sworn.setId(getAttribute("id"));
		}
	}

	@Override
	public void endElement(String name) {
	}

	@Override
	public void startDocument() {

	}

	@Override
	public void endDocument() {
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();

		if (listener != null) {
			listener.onCancelSwornInvite(code, sworn);
		}
	}
}
