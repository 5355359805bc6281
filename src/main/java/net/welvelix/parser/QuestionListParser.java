/*
 * Builds an ordered question list from a reply, storing each question in a MediaAttachment. parse
 * resets errorCode, the running count and the list, and runParser then calls onResultText for each
 * element. Each subject element becomes one entry. endDocument sends the list and the error code
 * to the callback as an XMPP_REQUEST_DATI RequestInfo.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.MediaAttachment;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;

public class QuestionListParser extends BaseIqParser implements XmlHandler {
	private ArrayList questions;
	private int questionCount;

	@Override
	public void parse(Command com, String xml,
			net.calnovan.ResultListener c) {
		errorCode = 0;
		callback = c;
		// The count restarts on each parse, so numbering in the next reply starts at 1 again.
		questionCount = 0;
		questions = new ArrayList();
		runParser(com, xml, this);
	}

	@Override
	public void onErrorText(String name) {
		if (name.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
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
		if ("subject".equals(name)) {
			// Attachment fields are reused by position: id goes to type, content to title, optiona
			// to url, optionb to thumbnail and optionc to text. A reader of the payload must map
			// them back the same way.
			int type = NumberParser.parseIntOrDefault(readAttribute("id"), 0);
			String answer = readAttribute("content");
			String answerId = readAttribute("optiona");
			String answerContent = readAttribute("optionb");
			String explain = readAttribute("optionc");
			String rightAnswer = readAttribute("answer");
			// "B" -> 2, "C" -> 3, anything else -> 1
			int questionNo = 0;
			if ("B".equals(rightAnswer)) {
				questionNo = 2;
			} else if ("C".equals(rightAnswer)) {
				questionNo = 3;
			} else {
				questionNo = 1;
			}
			MediaAttachment mediaAttachment = new MediaAttachment();
			mediaAttachment.type = type;
			mediaAttachment.title = answer;
			mediaAttachment.url = answerId;
			mediaAttachment.thumbnail = answerContent;
			mediaAttachment.text = explain;
			// width holds the index of the correct option and height the question's 1-based
			// position. For three subjects whose answers are C, A and B, the entries get
			// width/height 3/1, 1/2 and 2/3.
			mediaAttachment.width = questionNo;
			mediaAttachment.height = ++questionCount;
			questions.add(mediaAttachment);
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
		notifyCallback();
	}

	@Override
	protected void notifyCallback() {
		super.notifyCallback();
		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.XMPP_REQUEST_DATI);
			info.setFlags(errorCode);
			info.setPayload(questions);
			callback.onResponse(info);
		}
	}
}
