/*
 * Parses a list of marriage props and sorts them by type into style, dress, ring and other lists
 * of Photo objects. parse sets the listener, resets the error code, gives each of the four lists a
 * fresh instance and runs parseWith with this handler. Each item element becomes one Photo. At
 * document end all four lists go with the error code to listener.onMarryPropsList.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import net.dalrira.Photo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

import java.util.ArrayList;

/**
 * 用于解析获取道具列表 包含名称，id，图标链接，价格，货币类型
 * 
 */
public class MarryPropsListParser extends IqParser implements XmlHandler {
	private final String errorTagName = "error";
	private final String parserName = "MarryPropsListParse";

	private int errorCode;
	private ArrayList styles;
	private ArrayList dresses;
	private ArrayList rings;
	private ArrayList others;

	@Override
	public void parse(Command command, String values, NetCallback runner) {

		this.listener = runner;
		errorCode = 0;
		styles = null;
		dresses = null;
		rings = null;
		// New lists on every parse, so items from an earlier reply are not reported again.
		styles = new ArrayList();
		dresses = new ArrayList();
		rings = new ArrayList();
		others = new ArrayList();

		// 解析数据包
		this.parseWith(command, values, this);
	}

	@Override
	public void onErrorText(String var) {
		if (var.equals(errorTagName)) {
			errorCode = NumberParser.parseIntOrDefault(getAttribute("code"), 0);
		}

	}

	@Override
	public void onSetText(String var) {

	}

	@Override
	public void onGetText(String var) {

	}

	@Override
	public void onResultText(String var) {
		if (var.equals("item")) {
			Photo photo = new Photo();
			// Photo fields hold prop data: id in url, name in thumbUrl, icon in localPath, price
			// in name and privilege in md5.
			photo.setUrl(this.getAttribute("id"));
			photo.setThumbUrl(this.getAttribute("name"));
			photo.setLocalPath(this.getAttribute("pic"));

			// The currency is reduced to a number: 0 for gold, 1 for any other value.
			if (this.getAttribute("moneytype").equals("gold")) {
				photo.setSize(0);
			} else {
				photo.setSize(1);
			}
			photo.setName(this.getAttribute("price"));
			photo.setMd5(this.getAttribute("privilege"));

			// Type matching is case-sensitive; an item whose type is not exactly STYLE, DRESS or
			// RING goes to others.
			if (getAttribute("type").equals("STYLE")) {
				styles.add(photo);
			} else if (getAttribute("type").equals("DRESS")) {
				dresses.add(photo);
			} else if (getAttribute("type").equals("RING")) {
				rings.add(photo);
			} else {
				others.add(photo);
			}

		}
	}

	@Override
	public void endElement(String var) {

	}

	@Override
	public void startDocument() {
	}


	@Override
	public void endDocument() {
		this.dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onMarryPropsList(errorCode, styles, dresses, rings, others);
		}
	}

}
