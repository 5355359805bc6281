/*
 * Reads the headline options response into an OrganizationListHolder. A themes section becomes a
 * list of OrganizationNotice and a durations section becomes a list of OrganizationSetting.
 * Section start elements create a list and raise a flag, and items are filed by the raised flags.
 * endElement stores each list and lowers its flag, and the holder goes to the listener at document
 * end.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.OrganizationListHolder;
import net.dalrira.OrganizationNotice;
import net.dalrira.OrganizationSetting;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 箱包头条主题列表解析
 * 
 */
public class OrganizationTouTiaoThemesParser extends IqParser implements
		XmlHandler {

	private final String parserName = "OrganizationTouTiaoThemesParser";

	/**
	 * 箱包头条主题列表结果
	 */
	private OrganizationListHolder touTiaoThemesResult;
	/**
	 * 箱包头条主题列表
	 */
	private ArrayList themeItems;
	/**
	 * 时长列表
	 */
	private ArrayList durationItems;

	/**
	 * 标记是否是箱包头条主题列表
	 */
	private boolean inThemes = false;
	/**
	 * 标记是否是时长列表
	 */
	private boolean inDurations = false;

	/**
	 * 解析结果
	 * 
	 * @param listener
	 */
	public void parse(Command request, String result, NetCallback listener) {
		super.parse(request, result, listener);
		resultType = request.getAction();
		this.listener = listener;
		// Only the holder is fresh per parse; the lists and flags keep their last values.
		touTiaoThemesResult = new OrganizationListHolder();
		super.parseWith(request, result, this);
	}

	public void onErrorText(String name) {

	}

	public void onSetText(String name) {

	}

	public void onGetText(String name) {

	}

	public void onResultText(String name) {

		if ("themes".equals(name)) {
			themeItems = new ArrayList();
			inThemes = true;
			// The themes list is attached at once and again on close, so it is present even
			// without a close tag; durations are attached only on close.
			touTiaoThemesResult.setApplyList(themeItems);

		} else if ("durations".equals(name)) {
			durationItems = new ArrayList();
			inDurations = true;

		} else if ("item".equals(name)) {

			// These are separate ifs, so an item seen while both flags are raised lands in both
			// lists.
			if (inThemes) {
				OrganizationNotice theme = new OrganizationNotice();
				theme.setType(NumberParser.parseIntOrDefault(
						getAttribute("theme"), 0));// 主题
				theme.setTitle(getAttribute("name"));// 名称
				theme.setContent(getAttribute("fileid"));// 文件ID

				themeItems.add(theme);
			}
			if (inDurations) {
				OrganizationSetting duration = new OrganizationSetting();
				// Duration items map seconds to index, desc to value and jindou to amount, with
				// numbers defaulting to 0.
				duration.setIndex(NumberParser.parseIntOrDefault(
						getAttribute("seconds"), 0));
				duration.setValue(getAttribute("desc"));
				duration.setAmount(NumberParser.parseIntOrDefault(
						getAttribute("jindou"), 0));

				durationItems.add(duration);
			}
		}
	}

	public void endElement(String name) {
		if ("themes".equals(name)) {
			touTiaoThemesResult.setApplyList(themeItems);
			inThemes = false;
		} else if ("durations".equals(name)) {
			touTiaoThemesResult.setInviteList(durationItems);
			inDurations = false;
		}
	}

	public void startDocument() {

	}

	public void endDocument() {
		dispatchResult();
	}

	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onResult(touTiaoThemesResult);
		}
	}

}
