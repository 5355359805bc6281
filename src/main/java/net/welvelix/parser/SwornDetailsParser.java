/*
 * Parses a sworn-group details reply into one SwornInfo plus its member list. parse creates the
 * SwornInfo and an empty list, then runs parseWith with this handler. A result intimate element
 * fills the group attributes, each fellow element appends one FriendRequest, and the list is
 * attached to the SwornInfo. endDocument passes the SwornInfo to onSwornDetails, and an error
 * element's code is stored as a string on it.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.FriendRequest;
import net.dalrira.SwornInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * Description:结义信息请求数据返回数据
 */
public class SwornDetailsParser extends IqParser implements XmlHandler {
	private SwornInfo sworn; // 结义信息实体
	private FriendRequest fellow; // 结义中的每个人实体
	private ArrayList fellows; // 结义中的每个人实体数组

	private final String requestTag = "RequestSwornDetailsParser"; // Request标签
	private final String errorTag = "error";

	/**
	 * Description:查询结义信息数据解析
	 * 
	 * @param com COMMAND指令
	 * @param xml [ 接收到的kxml ]
	 * @param listener [ 返回的数据收集器 ]
	 */
	@Override
	public void parse(Command com, String xml,
			NetCallback listener) {
		this.listener = listener;
		sworn = new SwornInfo();
		fellow = null;
		// A fresh list on each parse, so members from an earlier reply are not carried into this
		// one.
		fellows = new ArrayList();
		parseWith(com, xml, this);
	}

	/**
	 * Description:xml解析
	 */
	@Override
	public void onErrorText(String name) {
		if (name.equals(errorTag)) {
			String errorCode = getAttribute("code");
			sworn.setErrorCode(errorCode);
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
		if (name.equals("intimate")) {
			// <intimate id=\"\" state=\"\" name=\"\" level=\"\"
			// levelname=\"\" tache=\"\" uptache=\"\" launch=\"\" isaddnew=\"\"
			// ismodinfo=\"\"/>
			String id = getAttribute("id");// 结义id
			sworn.setId(id);
			String state = getAttribute("state");// 结义状态
			sworn.setState(state);
			String name2 = getAttribute("name");// 结义名称
			sworn.setName(name2);
			String level = getAttribute("level");// 结义等级
			sworn.setLevel(level);
			String levelname = getAttribute("levelname");// 等级名称
			sworn.setLevelName(levelname);
			// tache, uptache, launch, isaddnew and ismodinfo are copied as raw strings with no
			// conversion, so their meaning is left to the SwornInfo's users.
			String tache = getAttribute("tache");
			sworn.setTache(tache);
			String uptache = getAttribute("uptache");
			sworn.setUpTache(uptache);
			String launch = getAttribute("launch");
			sworn.setLaunch(launch);
			String isaddnew = getAttribute("isaddnew");
			sworn.setIsAddNew(isaddnew);
			String ismodinfo = getAttribute("ismodinfo");
			sworn.setIsModInfo(ismodinfo);
		}
		// <fellow username="" seniority="" sex="" avatar="" agreestate=""
		// nick="" isjoin=""/>
		else if (name.equals("fellow")) {
			// FriendRequest fields are reused for sworn data: seniority goes to nickname, rank to
			// avatar2, agreestate to reason and isjoin to kind. Anything reading the members must
			// apply the same mapping.
			fellow = new FriendRequest();
			String username = getAttribute("username");// 结义成员JID
			fellow.setUsername(username);
			String seniority = getAttribute("seniority");
			fellow.setNickname(seniority);
			String rank = getAttribute("rank");// 结义排位
			fellow.setAvatar2(rank);
			String sex = getAttribute("sex");// 性别
			fellow.setSex(sex);
			String avatar = getAttribute("avatar");// 结义成员图片
			fellow.setAvatar(avatar);
			String agreestate = getAttribute("agreestate");// 同意状态
			fellow.setReason(agreestate);
			String nick = getAttribute("nick");// 结义成员名字
			fellow.setNick(nick);

			String isjoin = getAttribute("isjoin");
			// isjoin goes through parseIntOrDefault with 0 as the default argument; for example,
			// "1" gives kind 1.
			fellow.setKind(NumberParser.parseIntOrDefault(isjoin, 0));
			fellows.add(fellow);
		}

		// Runs after every result element, whatever its name, so the SwornInfo holds the current
		// list even when no intimate or fellow element appears.
		sworn.setFellows(fellows);
	}

	@Override
	public void endElement(String name) {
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

		if (listener != null) {
			listener.onSwornDetails(sworn);
		}
	}

}
