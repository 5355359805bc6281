/*
 * Parses the reply to renaming a sworn group. parse creates a fresh SwornInfo and runs parseWith
 * with this handler. An error element stores its code as text, and a result intimate element
 * supplies the id and the new name. endDocument passes the SwornInfo to onSwornName.
 */
package net.welvelix.parser;

import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class SwornNameParser extends IqParser implements XmlHandler {

	private SwornInfo sworn; // 结义信息对象
	private final String requestTag = "RequestSwornNameParser"; // Request标签

	/**
	 * Description:结义改名数据解析
	 * 
	 * @param com COMMAND指令
	 * @param xml 接收到的KXML内容
	 * @param listener 数据解析完成后的监听器
	 */
	@Override
	public void parse(Command com, String xml,
			NetCallback listener) {
		this.listener = listener;
		// A new object per parse, so a rename result never mixes with fields from a previous
		// reply.
		sworn = new SwornInfo();
		parseWith(com, xml, this);
	}

	/**
	 * Description:xml解析
	 */
	@Override
	public void onErrorText(String name) {
		if (name.equals("error")) {
			String errorCode = getAttribute("code");
			sworn.setErrorCode(errorCode);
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
		if (name.equals("intimate")) {
			// <intimate id="" newname="" />
			String id = getAttribute("id");// 结义id
			sworn.setId(id);
			String newname = getAttribute("newname");// 新结义名称
			// The newname attribute is stored as the group's name; the id and the name are the
			// only data fields set from this reply.
			sworn.setName(newname);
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
			listener.onSwornName(sworn);
		}
	}
}
