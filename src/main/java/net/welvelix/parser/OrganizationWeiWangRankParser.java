/*
 * Turns a prestige ranking response into an OrganizationRecordPage for the NetCallback. A query
 * element opens the list and each item appends an OrganizationRankInfo. A more element attaches
 * the list and sets the finished flag from its text, and a my element records the caller's own
 * rank and gap. The page goes out when the document ends.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.OrganizationRankInfo;
import net.dalrira.OrganizationRecordPage;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 威望箱包排行榜解析
 * 
 */
public class OrganizationWeiWangRankParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationWeiWangRankParser";

	/**
	 * 威望箱包排行榜结果
	 */
	private OrganizationRecordPage weiWangRankResult;
	/**
	 * 威望箱包排行榜列表
	 */
	private ArrayList weiWangItems;

	/**
	 * 解析结果
	 * 
	 * @param listener
	 */
	public void parse(Command request, String result, NetCallback listener) {
		super.parse(request, result, listener);
		resultType = request.getAction();
		this.listener = listener;
		// A new page per parse keeps earlier values out of this result.
		weiWangRankResult = new OrganizationRecordPage();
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
			// Items collect only after this list exists, and they reach the page only when more
			// arrives.
			weiWangItems = new ArrayList();

		} else if ("item".equals(name)) {
			OrganizationRankInfo ranks = new OrganizationRankInfo();

			// Attributes feed setters as written: id to level, logo to name, namecolor to slogan,
			// rank to join limit, topvoice to fame, with numbers defaulting to 0.
			ranks.setLevel(NumberParser.parseIntOrDefault(getAttribute("id"), 0));
			ranks.setName(getAttribute("logo"));
			ranks.setLogo(getAttribute("name"));// 名称
			ranks.setSlogan(getAttribute("namecolor"));
			ranks.setMemberCount(NumberParser.parseIntOrDefault(getAttribute("weekgp"), 0));// 周GP
			ranks.setWeekGp(NumberParser.parseIntOrDefault(getAttribute("level"), 0));// 等级
			ranks.setRank(NumberParser.parseIntOrDefault(getAttribute("curnum"), 0));// 人数
			ranks.setRanking(NumberParser.parseIntOrDefault(getAttribute("maxnum"), 0));// 人数上限
			ranks.setJoinLimit(NumberParser.parseIntOrDefault(getAttribute("rank"), 0));
			ranks.setFame(NumberParser.parseIntOrDefault(getAttribute("topvoice"), 0));

			weiWangItems.add(ranks);
		} else if ("more".equals(name)) {
			weiWangRankResult.setRecords(weiWangItems);
			String val = this.readText();
			// The exact text true sets finished to true; anything else sets false.
			if ("true".equals(val)) {
				weiWangRankResult.setFinished(true);
			} else {
				weiWangRankResult.setFinished(false);
			}
		} else if ("my".equals(name)) {
			// Rank uses -1 as its default, unlike the 0 of item fields, and gap is kept as raw
			// text.
			weiWangRankResult.pageNo = NumberParser.parseIntOrDefault(getAttribute("orgrank"), -1);// 我的箱包排名
			weiWangRankResult.token = getAttribute("gap");// 距离下级别箱包的差距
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
			listener.onResult(weiWangRankResult);
		}
	}
}
