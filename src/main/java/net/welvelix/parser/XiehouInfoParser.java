/*
 * Builds a UserInfo2 profile from a response and delivers it as a REQUEST_XIEHOU event, with the
 * error code in the sequence field. parse resets the error code and creates a fresh profile,
 * runParser hands each tag to the handler, and endDocument calls notifyCallback. Result tags fill
 * profile fields by name. An error tag records a code and drops the profile, so an error response
 * arrives with a null payload.
 */
package net.welvelix.parser;

import net.dalrira.UserInfo2;
import net.dalrira.UserStats;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;

public class XiehouInfoParser extends BaseIqParser implements XmlHandler {

	private final String introKey = "intro";
	private final String photoKey = "photo";
	private final String jidKey = "jid";
	private final String nickKey = "nick";
	private final String sexKey = "sex";
	private final String birthdayKey = "birthday";
	private final String hallOfFameKey = "halloffame";
	private final String vipLevelKey = "viplevel";

	private final String voiceIntroKey = "voiceintro";

	private final String voiceIntroNewUrlKey = "voiceintronewurl";

	private final String starLevelKey = "starlevel";

	/**
	 * Hides any field of the same name in BaseIqParser; this is the value sent as the sequence.
	 */
	private int errorCode = 0;
	private UserInfo2 userInfo;

	@Override
	public void parse(Command parseWith, String data, ResultListener callback) {
		this.callback = callback;
		errorCode = 0;
		userInfo = null;
		userInfo = new UserInfo2();

		runParser(parseWith, data, this);
	}

	@Override
	public void onErrorText(String currentTag) {
		if ("error".equals(currentTag)) {
			// Unlike the other numeric reads, a missing or unparsable code defaults to 801. An
			// error tag therefore yields a non-zero code unless its code attribute reads 0.
			errorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 801);
			// Dropping the profile makes the payload null for error responses, so a failure can be
			// told apart from an empty profile.
			userInfo = null;
		}
	}

	@Override
	public void onSetText(String currentTag) {
	}

	@Override
	public void onGetText(String currentTag) {
	}

	@Override
	public void onResultText(String currentTag) {
		if (introKey.equals(currentTag))
			userInfo.setIntro(readText());
		else if (photoKey.equals(currentTag))
			userInfo.setPhoto(readText());
		else if (jidKey.equals(currentTag))
			userInfo.setJid(readText());
		else if (nickKey.equals(currentTag))
			userInfo.setNick(readText());
		else if (sexKey.equals(currentTag))
			userInfo.setSex(readText());
		else if (birthdayKey.equals(currentTag))
			userInfo.setBirthday(readText());
		else if (hallOfFameKey.equals(currentTag))
			userInfo.setHallOfFame(readText());
		else if (starLevelKey.equals(currentTag)) {
			String starLevel = readText();
			// Non-numeric starlevel text gives 0.
			userInfo.setStarLevel(NumberParser
					.parseIntOrDefault(starLevel, 0));
		} else if (vipLevelKey.equals(currentTag)) {
			String vipLevel = readText();
			// vipLevel is set only for non-blank, all-digit text such as "3". Text like "v3", or
			// blank text, leaves the profile's existing value unchanged.
			if (!StringUtils.isBlank(vipLevel)
					&& vipLevel.matches("\\d*")) {
				userInfo.setVipLevel(Integer.parseInt(vipLevel));
			}
		} else if (voiceIntroKey.equals(currentTag)) {
			// Both voice-intro tags store their text as the title of a new UserStats in the same
			// voiceIntro slot, so whichever tag comes later replaces the earlier one.
			UserStats voidUserStats = new UserStats();
			voidUserStats.setTitle(readText());
			userInfo.setVoiceIntro(voidUserStats);
		} else if (voiceIntroNewUrlKey.equals(currentTag)) {
			UserStats voidUserStats = new UserStats();
			voidUserStats.setTitle(readText());
			userInfo.setVoiceIntro(voidUserStats);
		} else if ("count".equals(currentTag))
			userInfo
					.setCount(NumberParser.parseIntOrDefault(readText(), 0));

	}

	@Override
	public void endElement(String namespace) {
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
			RequestInfo r = new RequestInfo(EventType.REQUEST_XIEHOU);
			r.setPayload(userInfo);
			r.setSequence(errorCode);
			callback.onResponse(r);
		}
	}

}
