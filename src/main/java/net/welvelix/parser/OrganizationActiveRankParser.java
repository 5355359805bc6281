/*
 * Turns a ranked-list response into an OrganizationMemberPage and hands it to the NetCallback once
 * the document ends. parse sets up a fresh page and lets parseWith drive the element callbacks,
 * and only onResultText reads data. A query element opens the item list and each item element
 * appends one OrganizationRankInfo. A more element attaches the list and sets the has-more flag,
 * and a my element stores the caller's own rank and gap.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.OrganizationMemberPage;
import net.dalrira.OrganizationRankInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 活跃箱包英雄榜解析
 *
 */
public class OrganizationActiveRankParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationActiveRankParser";

	/**
	 * 活跃箱包英雄榜结果
	 */
	private OrganizationMemberPage activeRankResult;
	/**
	 * 活跃箱包英雄榜列表
	 */
	private ArrayList rankItems;

	/**
	 * 解析结果
	 * 
	 * @param listener
	 */
	public void parse(Command request, String result, NetCallback listener) {
		super.parse(request, result, listener);
		resultType = request.getAction();
		this.listener = listener;
		// A new page per parse keeps values from an earlier response out of this result.
		activeRankResult = new OrganizationMemberPage();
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
			// Items collect only after this list exists, and the list reaches the page only when a
			// more element arrives; with no more element the page gets no item list.
			rankItems = new ArrayList();

		} else if ("item".equals(name)) {
			OrganizationRankInfo ranks = new OrganizationRankInfo();

			// Attributes feed the setters exactly as written, not by matching names, with 0 passed
			// as the default for each numeric one.
			ranks.setLevel(NumberParser.parseIntOrDefault(getAttribute("id"), 0));
			ranks.setName(getAttribute("logo"));
			ranks.setLogo(getAttribute("name"));// 名称
			ranks.setSlogan(getAttribute("namecolor"));
			ranks.setExpLimit(NumberParser.parseIntOrDefault(getAttribute("activep"), 0));// 箱包活跃度
			ranks.setWeekGp(NumberParser.parseIntOrDefault(getAttribute("level"), 0));// 箱包等级
			ranks.setRank(NumberParser.parseIntOrDefault(getAttribute("curnum"), 0));
			ranks.setRanking(NumberParser.parseIntOrDefault(getAttribute("maxnum"), 0));// 箱包的成员上限
			ranks.setJoinLimit(NumberParser.parseIntOrDefault(getAttribute("rank"), 0));
			ranks.setFame(NumberParser.parseIntOrDefault(getAttribute("topvoice"), 0));

			rankItems.add(ranks);
		} else if ("more".equals(name)) {
			activeRankResult.setItems(rankItems);
			String val = this.readText();
			// Only the exact text true sets the flag; empty, absent or differently cased text
			// gives false.
			if ("true".equals(val)) {
				activeRankResult.setHasMore(true);
			} else {
				activeRankResult.setHasMore(false);
			}
		} else if ("my".equals(name)) {
			// The default passed here is -1 rather than the 0 used for item fields, and gap is
			// kept as raw text.
			activeRankResult.pageIndex = NumberParser.parseIntOrDefault(getAttribute("orgrank"), -1);// 我的箱包排名
			activeRankResult.cursor = getAttribute("gap");// 距离下级别箱包的差距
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
			listener.onResult(activeRankResult);
		}
	}

}
