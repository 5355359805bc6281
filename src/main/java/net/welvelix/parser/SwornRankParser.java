/*
 * Parses the reply to ranking a sworn group. parse creates a fresh SwornInfo and hands the XML to
 * parseWith. An error element's code is kept as text and a result intimate element gives the id.
 * endDocument passes the SwornInfo to onSwornRank.
 */
package net.welvelix.parser;

import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class SwornRankParser extends IqParser implements XmlHandler {

	private SwornInfo sworn; // 结义信息对象
	private final String requestTag = "RequestSwornRankParser"; // Request标签

	/**
	 * Description:排位结义请求数据解析
	 * 
	 * @param com COMMAND指令
	 * @param xml 接收到的KXML内容
	 * @param listener 数据解析完成后的监听器
	 */
	@Override
	public void parse(Command com, String xml,
			NetCallback listener) {
		this.listener = listener;
		// A new object on each parse, so this reply's error code and id start unset.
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
			// Stored as the raw attribute string; no numeric parsing happens here.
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
			String id = getAttribute("id");// 结义id
			sworn.setId(id);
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
			listener.onSwornRank(sworn);
		}
	}
}
