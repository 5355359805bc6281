/*
 * Reads the reply to a medal activation request, running itself as handler via runParser. Result
 * elements id and level give their text, and nextlevel gives a MedalLevel built from its
 * attributes; an error element sets the error code. At document end notifyCallback sends an
 * ACTIVE_MEDAL result holding the code, the medal level object, the id and the level.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.MedalLevel;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class ActiveMedalIqParser extends BaseIqParser implements XmlHandler {

	private final String logTag = "ActiveMedalIQParser";
	private int errorCode = 0;
	private final String errorTag = "error";
	private String medalId="";
	private String level = "";
	MedalLevel medalInfo;

	@Override
	public void parse(Command cmd, String xml, ResultListener callback) {
		this.callback = callback;
		// Only errorCode is reset per call; medalId, level and medalInfo keep their values from an
		// earlier parse on this instance.
		errorCode = 0;
		runParser(cmd, xml, this);
	}

	public ActiveMedalIqParser() {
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
			RequestInfo taskResult = new RequestInfo(EventType.ACTIVE_MEDAL);
            taskResult.setFlags(errorCode);
            taskResult.setPayload(medalInfo);
            taskResult.setRequestId(medalId);
            taskResult.setRequestType(level);
			callback.onResponse(taskResult);
		}
	}

	@Override
	public void endElement(String tag) {
	}

	@Override
	public void onErrorText(String tag) {
		if (errorTag.equals(tag)) {
			// With 601 as the fallback, an error element still leaves errorCode nonzero whenever
			// the helper falls back.
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"),
					601);
		}
	}

	@Override
	public void onGetText(String tag) {
	}

	@Override
	public void onSetText(String tag) {
	}

	@Override
	public void onResultText(String tag) {
		if (tag.equals("id")) {
			medalId = readText();
		}else if (tag.equals("level")) {
				level = readText();
		}else if (tag.equals("nextlevel")) {
			medalInfo = new MedalLevel();
			medalInfo.setLevel(readAttribute("lv"));
			medalInfo.setDesc(readAttribute("desc"));
			medalInfo.setExp(readAttribute("exp"));
			medalInfo.setGlamour(readAttribute("glamour"));
			int lighten = NumberParser.parseIntOrDefault(readAttribute("lighten"), 0);
			// Only a parsed value of 1 sets true; 0, 2 or the fallback 0 all give false, and
			// canlight below follows the same rule.
			if (lighten == 1) {
				medalInfo.setLighten(true);
			} else {
				medalInfo.setLighten(false);
			}
			int canLight = NumberParser.parseIntOrDefault(readAttribute("canlight"), 0);
			if (canLight == 1) {
				medalInfo.setCanLight(true);
			} else {
				medalInfo.setCanLight(false);
			}
		}
	}

}
