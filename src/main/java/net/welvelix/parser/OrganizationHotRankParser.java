/*
 * Turns a popular-organization ranking response into an OrganizationListResult for the
 * NetCallback. A query element opens the list and each item element appends an
 * OrganizationLevelInfo built from its attributes. A more element attaches the list and sets the
 * has-next flag. The result goes out when the document ends.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.OrganizationLevelInfo;
import net.dalrira.OrganizationListResult;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 箱包热门排行榜解析
 * 
 */
public class OrganizationHotRankParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationHotRankParser";

	/**
	 * 箱包热门排行榜结果
	 */
	private OrganizationListResult hotRankResult;
	/**
	 * 热门箱包排行榜列表
	 */
	private ArrayList hotItems;

	/**
	 * 解析结果
	 * 
	 * @param listener
	 */
	public void parse(Command request, String result, NetCallback listener) {
		super.parse(request, result, listener);
		resultType = request.getAction();
		this.listener = listener;
		// A new result per parse keeps values from an earlier response from carrying over.
		hotRankResult = new OrganizationListResult();
		super.parseWith(request, result, this);
	}

	public void onErrorText(String name) {

	}

	public void onSetText(String name) {

	}

	public void onGetText(String name) {

	}

	public void onResultText(String name) {

		if ("query".equals(name)) {
			// Items need this list to exist first, and it reaches the result only when more
			// arrives.
			hotItems = new ArrayList();
		} else if ("item".equals(name)) {
			OrganizationLevelInfo hot = new OrganizationLevelInfo();

			// Attributes map to setters as written, not by name: id to level, logo to rank name,
			// level to current experience, curnum to max experience, maxnum to weekGp, rank to day
			// limit, topvoice to member limit, each numeric one with default 0.
			hot.setLevel(NumberParser.parseIntOrDefault(getAttribute("id"), 0));
			hot.setRankName(getAttribute("logo"));
			hot.setTitle(getAttribute("name"));// 名称
			hot.setIcon(getAttribute("namecolor"));
			hot.setRanking(NumberParser
					.parseIntOrDefault(getAttribute("flowers"), 0));// 花朵数
			hot.setExpCur(NumberParser.parseIntOrDefault(
					getAttribute("level"), 0));
			hot.setExpMax(NumberParser.parseIntOrDefault(
					getAttribute("curnum"), 0));
			hot.setWeekGp(NumberParser.parseIntOrDefault(
					getAttribute("maxnum"), 0));
			hot.setDayLimit(NumberParser.parseIntOrDefault(
					getAttribute("rank"), 0));
			hot.setMemberLimit(NumberParser.parseIntOrDefault(
					getAttribute("topvoice"), 0));

			hotItems.add(hot);
		} else if ("more".equals(name)) {

			hotRankResult.setList(hotItems);
			String val = this.readText();
			// Only the exact text true gives true; empty, absent or differently cased text gives
			// false.
			if ("true".equals(val)) {
				hotRankResult.setHasNext(true);
			} else {
				hotRankResult.setHasNext(false);
			}
		}
	}

	public void endElement(String name) {
	}

	public void startDocument() {

	}

	public void endDocument() {
		dispatchResult();
	}

	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			listener.onResult(hotRankResult);
		}
	}

}
