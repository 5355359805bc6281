/*
 * Parses a sworn-group record reply into a new SwornInfo. parseWith routes each element back here,
 * and an error element stores its code as text on the SwornInfo. A result intimate element
 * supplies the id and the totem picture, and endDocument passes the SwornInfo to onJinLanPu.
 */
package net.welvelix.parser;

import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class JinLanPuParser extends IqParser implements XmlHandler {

	private SwornInfo sworn;
	private final String requestTag = "RequestJinLanPuParser"; // Request标签

	/**
	 * Description:金兰谱数据解析
	 * 
	 * @param com COMMAND指令
	 * @param xml 接收到的KXML内容
	 * @param listener 数据解析完成后的监听器
	 */
	@Override
	public void parse(Command com, String xml,
			NetCallback listener) {
		this.listener = listener;
		// A new object is made on each parse, so the object given to an earlier listener is not
		// changed by this reply.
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
			// The code is stored as the raw attribute string; no numeric conversion happens here,
			// so this step cannot fail on a non-numeric value.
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
			String id = getAttribute("id");// 结义ID
			sworn.setId(id);
			String totempic = getAttribute("totempic");// 结义图腾
			sworn.setTotemPic(totempic);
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
			listener.onJinLanPu(sworn);
		}
	}

}
