/*
 * Builds one OrganizationSummary from a response that may hold a myorg block plus five item
 * sections, and passes it to the NetCallback when the document ends. In onResultText a section
 * start creates a list and raises that section's flag, and each item element becomes one object
 * for every raised flag. endElement stores the list in the summary and lowers the flag. While
 * inMyOrg is set, fields are written straight onto the summary. Element order matters because a
 * myorg element replaces the summary.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import java.util.ArrayList;
import net.dalrira.AwardInfo;
import net.dalrira.OrganizationApply;
import net.dalrira.OrganizationInvite;
import net.dalrira.OrganizationLevelInfo;
import net.dalrira.OrganizationRankInfo;
import net.dalrira.OrganizationSummary;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * 箱包总排行榜解析
 * 
 */
public class OrganizationAllRankParser extends IqParser implements XmlHandler {

	private final String parserName = "OrganizationAllRankParser";

	/**
	 * 箱包总排行榜结果
	 */
	private OrganizationSummary allRankResult;

	/**
	 * 推荐列表
	 */
	private ArrayList headlineItems;
	/**
	 * 本周荣耀榜
	 */
	private ArrayList weekGloryItems;
	/**
	 * 本周花妖榜
	 */
	private ArrayList weekFlowerItems;
	/**
	 * 本周活跃榜
	 */
	private ArrayList weekActiveItems;
	/**
	 * 本周KGE榜
	 */
	private ArrayList weekKgeItems;

	/**
	 * 标记是否是头条
	 */
	private boolean inHeadlines = false;
	/**
	 * 标记是否是本周荣耀榜
	 */
	private boolean inWeekGlory = false;
	/**
	 * 标记是否是本周花妖榜
	 */
	private boolean inWeekFlowers = false;
	/**
	 * 标记是否是本周活跃榜
	 */
	private boolean inWeekActive = false;
	/**
	 * 标记是否是本周KGE榜
	 */
	private boolean inWeekKge = false;
	/**
	 * 标记是否在本箱包信息内
	 */
	private boolean inMyOrg = false;

	/**
	 * 解析结果
	 * 
	 * @param listener
	 */
	public void parse(Command request, String result, NetCallback listener) {
		super.parse(request, result, listener);
		resultType = request.getAction();
		this.listener = listener;
		// A fresh summary is made per parse, but the section lists and flags are not reset here.
		allRankResult = new OrganizationSummary();
		super.parseWith(request, result, this);
	}

	public void onErrorText(String name) {

	}

	public void onSetText(String name) {

	}

	public void onGetText(String name) {

	}

	public void onResultText(String name) {

		// While inMyOrg is set every element is routed into this branch, so section or item
		// elements nested inside myorg never reach the logic below.
		if ("myorg".equals(name) || inMyOrg) {
			if ("myorg".equals(name)) {
				// Replacing the summary discards lists stored by endElement and any more flag set
				// earlier in the same response, so those survive only when they come after myorg.
				allRankResult = new OrganizationSummary();
				inMyOrg = true;
			} else if ("id".equals(name)) {
				allRankResult.setTotal(NumberParser.parseIntOrDefault(readText(), 0));
			} else if ("logo".equals(name)) {
				// logo and largelogo both write the keyword, so when both appear the later one
				// wins.
				allRankResult.setKeyword(readText());
			} else if ("largelogo".equals(name)) {
				allRankResult.setKeyword(readText());
			} else if ("name".equals(name)) {
				allRankResult.setSortBy(readText());// 箱包名称sortBy
				// The color attribute of the same name element goes to the filter.
				allRankResult.setFilter(getAttribute("color"));
			} else if ("rank".equals(name)) {
				allRankResult.setPage(NumberParser.parseIntOrDefault(readText(), 0));
			} else if ("title".equals(name)) {
				allRankResult.setRegion(readText());
			} else if ("weekgp".equals(name)) {
				allRankResult.setPageSize(NumberParser.parseIntOrDefault(readText(), 0));
			}
		} else if ("headlines".equals(name)) {
			// Each section start makes a new list and raises its flag; the list reaches the
			// summary only when endElement sees the matching close.
			headlineItems = new ArrayList();
			inHeadlines = true;

		} else if ("weekglory".equals(name)) {
			weekGloryItems = new ArrayList();
			inWeekGlory = true;
		} else if ("weekflowers".equals(name)) {
			weekFlowerItems = new ArrayList();
			inWeekFlowers = true;
		} else if ("weekactive".equals(name)) {
			weekActiveItems = new ArrayList();
			inWeekActive = true;
		} else if ("weekkge".equals(name)) {
			weekKgeItems = new ArrayList();
			inWeekKge = true;

		} else if ("more".equals(name)) {
			String val = this.readText();
			// Only the exact text true gives true; anything else, including missing text, sets
			// false.
			if ("true".equals(val))
				allRankResult.setHasMore(true);
			else
				allRankResult.setHasMore(false);
		} else if ("item".equals(name)) {

			// The five checks are separate ifs, so an item inside two raised sections is added to
			// both lists, and an item outside every section is dropped.
			if (inHeadlines) {
				AwardInfo headlines = new AwardInfo();

				// Headline items map fileid to title, theme to price with default 0, and url to
				// remark.
				headlines.setTitle(getAttribute("fileid"));
				headlines.setCount(NumberParser.parseIntOrDefault(getAttribute("orgid"), 0));// 箱包ID
				headlines.setIcon(getAttribute("orglogo"));// 箱包LOGO
				headlines.setPrice(NumberParser.parseIntOrDefault(getAttribute("theme"), 0));
				headlines.setRemark(getAttribute("url"));
				headlines.setUnit(getAttribute("adlink"));// 跳转链接

				headlineItems.add(headlines);
			}
			if (inWeekGlory) {
				OrganizationRankInfo rank = new OrganizationRankInfo();
				// Attributes go to setters as written rather than by matching names: id to level,
				// logo to name, name to logo, namecolor to slogan.
				rank.setLevel(NumberParser.parseIntOrDefault(getAttribute("id"), 0));
				rank.setName(getAttribute("logo"));
				rank.setLogo(getAttribute("name"));// 名称
				rank.setSlogan(getAttribute("namecolor"));
				rank.setMemberCount(NumberParser.parseIntOrDefault(getAttribute("weekgp"), 0));// 周GP
				rank.setWeekGp(NumberParser
						.parseIntOrDefault(getAttribute("level"), 0));// 等级
				rank.setRank(NumberParser.parseIntOrDefault(
						getAttribute("curnum"), 0));// 当前人数
				rank.setRanking(NumberParser.parseIntOrDefault(
						getAttribute("maxnum"), 0));// 成员上限
				rank.setJoinLimit(NumberParser.parseIntOrDefault(
						getAttribute("rank"), 0));
				rank.setRemark(getAttribute("largelogo"));// 大图标路径

				weekGloryItems.add(rank);
			}
			if (inWeekFlowers) {
				OrganizationLevelInfo level = new OrganizationLevelInfo();

				// Flower-section items are OrganizationLevelInfo objects: id to level, logo to
				// rank name, name to title, level to current experience, curnum to max experience.
				level.setLevel(NumberParser.parseIntOrDefault(
						getAttribute("id"), 0));
				level.setRankName(getAttribute("logo"));
				level.setTitle(getAttribute("name"));
				level.setIcon(getAttribute("namecolor"));// 称号颜色
				level.setRanking(NumberParser.parseIntOrDefault(
						getAttribute("flowers"), 0));// 花朵
				level.setExpCur(NumberParser.parseIntOrDefault(
						getAttribute("level"), 0));
				level.setExpMax(NumberParser.parseIntOrDefault(
						getAttribute("curnum"), 0));
				level.setWeekGp(NumberParser.parseIntOrDefault(
						getAttribute("maxnum"), 0));
				level.setDayLimit(NumberParser.parseIntOrDefault(
						getAttribute("rank"), 0));
				level.setRemark(getAttribute("largelogo"));// 大图标路径

				weekFlowerItems.add(level);
			}
			if (inWeekActive) {
				OrganizationInvite invite = new OrganizationInvite();

				// Active-section items are OrganizationInvite objects: id to request type, logo to
				// requester, name to requester avatar, namecolor to message, level to max count,
				// curnum to min level, rank to cost.
				invite.setRequestType(NumberParser.parseIntOrDefault(
						getAttribute("id"), 0));
				invite.setRequester(getAttribute("logo"));
				invite.setRequesterAvatar(getAttribute("name"));
				invite.setMessage(getAttribute("namecolor"));
				invite.setCount(NumberParser.parseIntOrDefault(
						getAttribute("activep"), 0));// 活跃度
				invite.setMaxCount(NumberParser.parseIntOrDefault(
						getAttribute("level"), 0));
				invite.setMinLevel(NumberParser.parseIntOrDefault(
						getAttribute("curnum"), 0));
				invite.setMaxMembers(NumberParser.parseIntOrDefault(
						getAttribute("maxnum"), 0));
				invite.setCost(NumberParser.parseIntOrDefault(
						getAttribute("rank"), 0));
				invite.setReason(getAttribute("largelogo"));// 大图标路径

				weekActiveItems.add(invite);
			}
			if (inWeekKge) {
				OrganizationApply apply = new OrganizationApply();

				// KGE items are per member rather than per organization: jid to uid, score to
				// avatar, avatar to message, rank to status with default 0, largeavatar to reason.
				apply.setUid(getAttribute("jid"));
				apply.setNick(getAttribute("nick"));
				apply.setAvatar(getAttribute("score"));
				apply.setMessage(getAttribute("avatar"));
				apply.setStatus(NumberParser.parseIntOrDefault(
						getAttribute("rank"), 0));
				apply.setReason(getAttribute("largeavatar"));

				weekKgeItems.add(apply);
			}
		}
	}

	public void endElement(String name) {
		// A section absent from the response never reaches its setter, so that list is left unset
		// on the summary.
		if ("headlines".equals(name)) {
			allRankResult.setRecommendList(headlineItems);
			inHeadlines = false;
		} else if ("weekglory".equals(name)) {
			allRankResult.setTopList(weekGloryItems);
			inWeekGlory = false;
		} else if ("weekflowers".equals(name)) {
			allRankResult.setHotList(weekFlowerItems);
			inWeekFlowers = false;
		} else if ("weekactive".equals(name)) {
			allRankResult.setNewList(weekActiveItems);
			inWeekActive = false;
		} else if ("weekkge".equals(name)) {
			allRankResult.setFavoriteList(weekKgeItems);
			inWeekKge = false;
		} else if ("myorg".equals(name)) {
			// Closing myorg hands later elements back to the section and item logic.
			inMyOrg = false;
		}
	}

	public void startDocument() {

	}

	public void endDocument() {
		dispatchResult();
	}

	protected void dispatchResult() {
		super.dispatchResult();
		// The summary is passed even when no section was present.
		if (listener != null) {
			listener.onResult(allRankResult);
		}
	}
}
