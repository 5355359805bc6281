/*
 * Turns the item elements of a nearby-users reply into UserInfo2 objects. At the end of the
 * document it sends the list with the more flag as a GET_NEARBY_LIST RequestInfo. Attributes are
 * copied only when present. The presence of the distance attribute also decides whether the age,
 * zodiac, level and vauthed fields are filled.
 */
package net.welvelix.parser;

import java.util.ArrayList;

import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * 附近的人列表解析
 * 
 * 
 */
public class NearbyParser extends BaseIqParser implements XmlHandler {
	private final String parserName = "GetNearbyIQParser";
	private boolean more = false;
	private ArrayList nearbyList;

	public NearbyParser() {

	}

	@Override
	public void parse(Command command, String xml, ResultListener listener) {
		this.callback = listener;
		more = false;
		nearbyList = new ArrayList();
		errorCode = 0;
		runParser(command, xml, this);
	}

	@Override
	public void onErrorText(String tag) {

	}

	@Override
	public void onSetText(String tag) {

	}

	@Override
	public void onGetText(String tag) {

	}

	@Override
	public void onResultText(String tag) {
		if (tag.equals("item")) {
			String jid = readAttribute("jid");
			String nick = readAttribute("nick");
			// Each nick is printed to standard output as it is read.
			System.out.println("nick:" + nick);
			String sex = readAttribute("sex");
			String avatar = readAttribute("avatar");
			String distance = readAttribute("distance");
			UserInfo2 user = new UserInfo2();
			// UserInfo2 fields are reused with other meanings: host holds the jid, source the nick,
			// school the sex, group the avatar and online the vip flag.
			if (jid != null) {
				user.setHost(jid);
			}
			if (nick != null) {
				user.setSource(nick);
			}
			if (sex != null) {
				user.setSchool(sex);
			}
			if(avatar != null){
				user.setGroup(avatar);
			}
			String vip = readAttribute("vip");

			if (vip != null) {
				// vip is true only for the exact string "1".
				user.setOnline(vip.equals("1"));
			}
			String viplevel = readAttribute("viplevel");
			if(viplevel != null){
				// viplevel is stored in token here. When distance is present, token is overwritten
				// below with the viplev attribute.
				user.setToken(viplevel);
			}
			if (distance != null) {
				// Distance is read as metres and shown in kilometres: "2500" gives "2.5km", "0"
				// gives "0km", and text that is not a number leaves an empty string.
				String juli = "";
				try {

					Double jul = Double.parseDouble(distance);
					if (jul == 0) {
						juli = "0km";
					} else {
						// Double concatenation formats the result, so 1234 gives "1.234km" and 0.1
						// gives "1.0E-4km".
						juli = jul / 1000.0 + "km";
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				user.picA = readAttribute("age");
				user.picB = readAttribute("zodiac");
				user.picC = readAttribute("shenlev");
				user.picD = readAttribute("famlev");
				user.setSecret(readAttribute("vauthed"));
				user.setToken(readAttribute("viplev"));
				user.setJob(juli);
				
			}
			// The saddle fields are read for every item, whether or not distance is present.
			user.getSaddleInfo().setSaddle(readAttribute("saddle"));
			user.getSaddleInfo().setSaddleLevel(readAttribute("sdlev"));
			
			nearbyList.add(user);
		} else if (tag.equals("more")) {
			more = Boolean.parseBoolean(readText());
		}
	}

	@Override
	public void endElement(String tag) {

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
		if (null != callback) {

			RequestInfo info = new RequestInfo(EventType.GET_NEARBY_LIST);
			// payload carries the list and encrypted carries the more flag; no error code is set
			// on this response.
			info.setPayload(nearbyList);
			info.setEncrypted(more);
			callback.onResponse(info);
		}
	}

}
