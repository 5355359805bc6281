/*
 * Reads a vote description from a reply into a VoteInfo and hands it to the listener. parse stores
 * the listener, resets errorCode and starts a fresh VoteInfo, then parses with this object as the
 * handler. onResultText fills the vote from the event, title and desc tags, and onErrorText
 * records the error code. endDocument calls dispatchResult, which reports the vote.
 */
package net.welvelix.parser;

import net.dalrira.VoteInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class ActivityVoteParser extends IqParser implements XmlHandler {

	private int errorCode = 0;

	private String logTag;

	private VoteInfo vote;

	private final String errorTag = "error";

	public ActivityVoteParser() {
		logTag = "ActivityVote";
	}

	@Override
	public void parse(Command command, String from, NetCallback listener) {
		// The listener is stored before parseWith runs, because dispatchResult reads it once the
		// document ends.
		this.listener = listener;
		errorCode = 0;
		vote = new VoteInfo();
		this.parseWith(command, from, this);
	}

	@Override
	public void onErrorText(String tag) {
		if (tag.equals(errorTag)) {
			// Integer.parseInt throws NumberFormatException if the code attribute is not a decimal
			// integer.
			errorCode = Integer.parseInt(readAttribute("code"));
		}
	}

	@Override
	public void onSetText(String tagName) {
	}

	@Override
	public void onGetText(String tagName) {
	}

	@Override
	public void onResultText(String tag) {
		if ("event".equals(tag)) {
			vote.setFileId(readAttribute("fileid"));
			vote.setNumber(readAttribute("number"));
			vote.setUrl(readAttribute("url"));
			vote.setType(readAttribute("type"));
		} else if ("title".equals(tag)) {
			vote.setTitle(readText());
		} else if ("desc".equals(tag)) {
			vote.setDescription(readText());
		}
	}

	@Override
	public void endElement(String tagName) {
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
		// With a null listener the parsed vote is simply not reported.
		if (listener != null) {
			listener.onVoteInfoLoaded(vote);
		}
	}

}
