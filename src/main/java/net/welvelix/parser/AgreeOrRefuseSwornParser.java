/*
 * Parses the reply to agreeing to or refusing a sworn-brotherhood invitation. parse resets state
 * and hands the XML to parseWith, which calls onErrorText and onResultText back for each element.
 * endDocument then passes the error code and the filled SwornInfo to the listener.
 */
package net.welvelix.parser;

import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class AgreeOrRefuseSwornParser extends IqParser implements XmlHandler {
	private SwornInfo sworn; // 结义信息实体
	private int code = 0; // Error代码

	private String requestTag = "RequestAgreeOrRefuseSwornIsSuccess"; // Request标签
	private final String errorTag = "error";

	/**
	 * Description:同意或拒绝结义返回数据解析
	 * 
	 * @param command COMMAND指令
	 * @param xml 接收到的KXML内容
	 * @param listener 数据解析完成后的监听器
	 */
	@Override
	public void parse(Command command, String xml, NetCallback listener) {

		this.listener = listener;
		// Reset so that an error code from a previous reply on this reused parser is not reported
		// again; it stays 0 when no error element arrives.
		code = 0;

		sworn = new SwornInfo();

		parseWith(command, xml, this);
	}

	/**
	 * Description:xml解析
	 */
	@Override
	public void onErrorText(String name) {
		if (name.equals(errorTag)) {
			// Integer.parseInt throws NumberFormatException for a code that is not a plain decimal
			// integer.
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
		if ("answer".equals(name)) {
			// The group id is read from the answer element's "intimate" attribute, not from an
			// "id" attribute.
			sworn.setId(getAttribute("intimate")); // 结义id
			sworn.setAction(getAttribute("action"));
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
			listener.onAgreeOrRefuseSworn(code, sworn);
		}
	}
}
