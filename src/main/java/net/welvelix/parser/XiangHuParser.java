/*
 * Parses a user list reply into UserInfo2 entries and reports it as one of two events. parse
 * resets the error code and flags, builds a new list, and switches to mass mode when the command
 * value is the mass user-info namespace. Each item tag becomes one user, and the favours and fans
 * texts and the more attribute on friends are kept beside the list. The document end sends either
 * the full set or just the list, depending on the mode.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

import java.util.ArrayList;
import java.util.Calendar;

public class XiangHuParser extends BaseIqParser implements XmlHandler {

	private ArrayList xianghuList;
	/**
	 * Whether the server reports more entries; sent in the encrypted field of the non-mass event.
	 */
	private boolean moreFlag = false;

	private String fans;
	private String favours;

	/**
	 * Selects the event type and payload in notifyCallback; set on each parse from the command
	 * value.
	 */
	private boolean massMode = false;

	@Override
	public void parse(Command command, String values, ResultListener runner) {
		errorCode = 0;
		moreFlag = false;
		callback = runner;
		if (xianghuList != null) {
			xianghuList.clear();
			xianghuList = null;
		}
		moreFlag = false;
		massMode = false;
		if ("jabber:iq:moblove:userinfo:mass".equals(command.getValue())) {
			massMode = true;
		}
		xianghuList = new ArrayList<UserInfo2>();
		fans = null;
		favours = null;
		runParser(command, values, this);
	}

	@Override
	public void onErrorText(String var) {
		if (var.equals("error")) {
			errorCode = NumberParser.parseIntOrDefault(readAttribute("code"), 0);
		}
	}

	@Override
	public void onSetText(String var) {
	}

	@Override
	public void onGetText(String var) {
	}

	@Override
	public void onResultText(String var) {
		// result element processing.
		if (var.equals("favours")) {
			favours = readText();
		} else if (var.equals("fans")) {
			fans = readText();
		} else if (var.equals("friends")) {
			// The friends element's more attribute, read with BoolStringUtils.isTrue.
			moreFlag = BoolStringUtils.isTrue(readAttribute("more"));
		} else if (var.equals("item")) {

			UserInfo2 ui = new UserInfo2();

			ui.setJid(readAttribute("jid"));
			ui.setNick(readAttribute("nick"));
			ui.setAvatar(readAttribute("avatar"));
			ui.setSex(readAttribute("sex"));
			ui.setBirthday(readAttribute("birthday"));
			// 得到当前时间年份
			Calendar calendar = Calendar.getInstance();
			String age = ui.getBirthday();
			// a "yyyy-..." birthday is replaced by the age in years
			if (!StringUtils.isBlank(age) && age.indexOf("-") != -1) {
				// The text before the first dash is parsed as a year and subtracted from the
				// current year. A year 20 less than the current one becomes "20", and a
				// non-numeric prefix parses as 0, so the result is the current year itself.
				age = age.substring(0, age.indexOf("-"));
				age = calendar.get(Calendar.YEAR)
						- NumberParser.parseIntOrDefault(age, 0) + "";
				if (!TextUtils.isEmpty(age))
					ui.setBirthday(age);
			}

			ui.setSignature(readAttribute("sig"));
			// Numeric levels default to 0 when missing or non-numeric.
			ui.setVauth(NumberParser.parseIntOrDefault(readAttribute("vauth"), 0));
			ui.setHotDegree(readAttribute("hotdegree"));
			ui.setVipLevel(NumberParser.parseIntOrDefault(readAttribute("viplev"), 0));
			ui.setFamLevel(NumberParser.parseIntOrDefault(readAttribute("famlev"), 0));
			ui.setFamousLevel(NumberParser.parseIntOrDefault(
					readAttribute("famouslevel"), 0));

			ui.shen = readAttribute("shen");

			// Any famous level above 0 sets famous to "1".
			int rounds = ui.getFamousLevel();
			if (rounds > 0)
				ui.setFamous("1");

			ui.setSpecial(readAttribute("isspecial")); // 特别关注
			// Only subscribed equal to "1" sets the subscription to "to"; otherwise it is left as
			// created.
			if ("1".equals(readAttribute("subscribed"))) {
				ui.setSubscription("to");
			}
			xianghuList.add(ui);
		}

	}

	@Override
	public void endElement(String var) {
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
		if (callback != null) {
			RequestInfo ri = null;
			// Non-mass replies carry the more flag, the fans text in the request id and the
			// favours text in the request type. Mass replies carry only the list, and neither
			// event sets an error code.
			if (!massMode) {
				ri = new RequestInfo(EventType.XMPP_CHECK_MY_XIANGHU);
				ri.setPayload(xianghuList);
				ri.setEncrypted(moreFlag);
				ri.setRequestId(fans);
				ri.setRequestType(favours);
			} else {
				ri = new RequestInfo(EventType.XMPP_GET_MASS_USER_INFO);
				ri.setPayload(xianghuList);
			}
			callback.onResponse(ri);
		}
	}

}
