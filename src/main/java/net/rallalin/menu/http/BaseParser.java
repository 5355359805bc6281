/*
 * Shared plumbing for the XML response parsers: a subclass's parse stores its callback with
 * setCallback, then calls startParse with itself as the handler. startParse builds a fresh
 * XmlParseTask for each document and keeps it in xmlParser, which readText and readAttribute use
 * during handler calls. finish is an empty hook that subclasses override to report their result.
 */
package net.rallalin.menu.http;

import net.dorroria.XmlHandler;

public class BaseParser implements Parser {
	protected DataCallback callback;
	protected XmlParseTask xmlParser;
	/**
	 * Starts at 200, and setCallback puts it back to 200; nothing in this class changes it.
	 */
	protected int statusCode = 200;
	protected int errorCount = 0;
	protected final String errorTag = "error";
	protected final String taskTypeTag = "task_type", taskTypeNameTag = "task_type_name",
			taskTypeDescTag = "task_type_desc", stepStatusTag = "step_status",
			taskActivityTag = "task_activity", itemTag = "item", taskStepIdTag = "task_step_id",
			stepTitleTag = "step_title", stepAwardDescTag = "step_award_desc",
			addGoldTag = "addgold", addJindouTag = "addjindou", addGlamourTag = "addglamour",
			addExpTag = "addexp", stepStatusKey = "step_status",
			stepActivityTag = "step_activity", taskIdTag = "task_id", taskNameTag = "task_name",
			taskDetailTag = "task_detail", taskStatusTag = "task_status",
			redirectTag = "redirect", taskAwardDescTag = "task_award_desc",
			taskRequireTag = "task_require", taskDifficultyTag = "task_difficulty",
			addPointsTag = "addpoints", inviteTypeTag = "invite_type",
			inviteRedirectTag = "invite_redirect", inviteSumTag = "invite_sum",
			inviteTag = "invite", completeTag = "complete", dailyCompleteTag = "daily_complete",
			progressTag = "progress", stepDifficultyTag = "step_difficulty",
			stepTaskDetailTag = "step_task_detail";
	protected final String giftIdTag = "gift_id", giftPicUrlTag = "gift_picurl",
			giftPointsTag = "gift_points", giftSalesTag = "gift_sales";

	public BaseParser() {

	}

	public void parse(String xml, DataCallback callback) {

	}

	protected void setCallback(DataCallback c) {
		this.statusCode = 200;
		this.callback = c;
		errorCount = 0;
	}

	/**
	 * A parse error is reported to the callback through onError. Any handler calls made before a
	 * failure keep their effects.
	 */
	protected void startParse(String xml, XmlHandler listener) {
		try {
			// A new task is built on each call, so one parser object can be reused for response
			// after response.
			xmlParser = new XmlParseTask(this, xml, listener);
			xmlParser.parseAll();
		} catch (Exception e) {
			e.printStackTrace();
			// QueryParser never calls setCallback, so for it this stays null and a parse error is
			// only printed.
			if (callback != null) {
				callback.onError();
			}
		}

	}

	/**
	 * Returns null when nextText throws, after printing the error, so the parse goes on and the
	 * caller gets null for that tag.
	 */
	protected String readText() {
		String text = null;
		try {
			text = xmlParser.nextText();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * Usable only during or after startParse, because xmlParser is null until the first call.
	 */
	protected String readAttribute(String attrName) {
		return xmlParser.getAttribute(attrName);
	}

	protected void finish() {

	}

}
