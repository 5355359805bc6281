/*
 * Collects a list of user entries and one car record from a response and delivers them as a
 * GET_DUIMIAN_F1_DATA event. parse creates fresh containers, runParser hands each tag to the
 * handler, and endDocument calls notifyCallback. Each item tag becomes a UserProfile in items, and
 * the cur and upgrade tags both fill the single CarInfo. An items tag with more="true" marks that
 * further entries exist.
 */
package net.welvelix.parser;

import java.util.ArrayList;
import net.dalrira.CarInfo;
import net.dalrira.UserProfile;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import com.elvavan.cnmeach.newpack.util.NumberParser;

public class DuimianDataParser extends BaseIqParser implements XmlHandler {

	private final String errorKey = "error";

	private int errorCode;
	/**
	 * Raw list of UserProfile objects in document order; it becomes the event payload.
	 */
	private ArrayList items;
	/**
	 * A single CarInfo that both cur and upgrade fill. It is created in parse, so it is non-null
	 * when sent even if neither tag appears.
	 */
	private CarInfo cur;
	/**
	 * An items tag can only set this to true, never back to false, within one parse.
	 */
	private boolean more;

	@Override
	public void parse(Command parseWith, String data, ResultListener callback) {
		this.callback = callback;
		errorCode = 0;
		items = new ArrayList();
		cur = new CarInfo();
		more = false;

		runParser(parseWith, data, this);

	}

	@Override
	public void onErrorText(String currentTag) {
		if (currentTag.equals(errorKey))
			errorCode = NumberParser.parseIntOrDefault(
					readAttribute("code"), 0);
	}

	@Override
	public void onSetText(String currentTag) {
	}

	@Override
	public void onGetText(String currentTag) {
	}

	@Override
	public void onResultText(String currentTag) {
		if ("items".equals(currentTag)) {
			String more = readAttribute("more");
			// Only the exact string "true" sets the flag. An absent attribute or any other value
			// leaves it false.
			if ("true".equals(more)) {
				this.more = true;
			}
		} else if ("item".equals(currentTag)) {
			// Each attribute goes to the setter on its own line whatever the name, so the nick
			// attribute is stored with setJid and jid with setId. Read the profile fields by this
			// mapping.
			UserProfile user = new UserProfile();

			user.setId(readAttribute("jid"));
			user.setSex(readAttribute("rank"));
			user.setNick(readAttribute("avatar"));
			user.setJid(readAttribute("nick"));

			user.setBirthday(readAttribute("color"));
			user.setSignature(readAttribute("saddle"));
			user.setHometown(readAttribute("level"));
			user.setCompany(readAttribute("speed"));

			user.setSchool(readAttribute("mileage"));
			user.setJob(readAttribute("light"));
			user.setHobby(readAttribute("running"));
			user.setMood(readAttribute("famlev"));
			user.setAvatar(readAttribute("base"));

			user.setPhoto(readAttribute("famadd"));
			user.setBigPhoto(readAttribute("expadd"));
			user.setCover(readAttribute("gasadd"));
			user.setMedal(readAttribute("status"));

			user.setRank(readAttribute("vicejid"));
			user.setLevel(readAttribute("viceavatar"));
			user.setScore(readAttribute("vicenick"));
			user.setPhone(readAttribute("vicefamle"));

			items.add(user);
		} else if ("cur".equals(currentTag)) {
			cur.setRank(readAttribute("rank"));
			cur.setCarName(readAttribute("saddle"));
			cur.setCarId(readAttribute("sadid"));
			// level, running and status are parsed to int, and missing or non-numeric values give
			// 0. The other attributes are kept as strings.
			cur.setLevel(NumberParser.parseIntOrDefault(
					readAttribute("level"), 0));
			cur.setSpeed(readAttribute("speed"));
			cur.setMileage(readAttribute("mileage"));
			cur.setScore(readAttribute("score"));
			cur.setRunning(NumberParser.parseIntOrDefault(
					readAttribute("running"), 0));
			cur.setLight(readAttribute("light"));
			cur.setStatus(NumberParser.parseIntOrDefault(
					readAttribute("status"), 0));
			cur.setGasType(readAttribute("gastye"));
			String leftGas = readAttribute("leftgas");
			cur.setLeftGas(leftGas);
			cur.setTimed(readAttribute("timed"));
		} else if ("upgrade".equals(currentTag)) {
			// upgrade writes different fields of the same CarInfo than cur does, so the order in
			// which the two tags arrive does not change the result.
			cur.setNextLevel(NumberParser.parseIntOrDefault(
					readAttribute("nextlevel"), 0));
			cur.setMoneyType(readAttribute("moneytype"));
			cur.setMoneyCount(readAttribute("fee"));
		}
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
			RequestInfo r = new RequestInfo(EventType.GET_DUIMIAN_F1_DATA);
			r.setFlags(errorCode);
			r.setPayload(items);
			r.setExtra(cur);
			// more travels in the encrypted field and cur in the extra field of RequestInfo, so
			// receivers must read them from there.
			r.setEncrypted(more);
			callback.onResponse(r);
		}
	}
}
