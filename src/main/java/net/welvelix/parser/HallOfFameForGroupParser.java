package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import java.util.ArrayList;

import net.dalrira.Celebrity;
import net.dalrira.GroupInfo;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

/**
 * Parses the hall of fame, grouped by level, into one flat list. Each group is padded so that
 * every row holds three entries.
 */
public class HallOfFameForGroupParser extends BaseIqParser implements
		XmlHandler {

	// <iq type='result' from='XXXXXXX'>
	// <query xmlns="jabber:iq:celebrities">
	//
	// <groups>
	// <group name="一线经纪人" level="1" count="15">
	// <item jid="123456789" nick="将军J" avatar="110013.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="1" starlevel="30" index="0"/>
	// <item jid="123456781" nick="将军K" avatar="110011.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="1" starlevel="30" index="1"/>
	// <item jid="123456782" nick="将军L" avatar="110012.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="1" starlevel="30" index="2"/>
	// </group>
	//
	// <group name="二线经纪人" level="2" count="20">
	// <honors>
	// <item id="xxxxx" fileid="xxxx" name="恋城主1" desc="xxxxxxxxx..." exp="" glamour=""/>
	// <item id="xxxxx" fileid="xxxx" name="恋城主2" desc="xxxxxxxxx..." exp="" glamour=""/>
	// <item id="xxxxx" fileid="xxxx" name="恋城主3" desc="xxxxxxxxx..." exp="" glamour=""/>
	// <item id="xxxxx" fileid="xxxx" name="恋城主4" desc="xxxxxxxxx..." exp="" glamour=""/>
	// </honors>
	// <item jid="123456764" nick="将军J" avatar="110013.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="2" starlevel="31" index="0"/>
	// <item jid="123456761" nick="将军K" avatar="110011.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="2" starlevel="31" index="1"/>
	// <item jid="123456772" nick="将军L" avatar="110012.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="2" starlevel="31" index="2"/>
	// <item jid="123456661" nick="将军J" avatar="110013.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="2" starlevel="31" index="3"/>
	// <item jid="123456672" nick="将军K" avatar="110011.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="2" starlevel="31" index="4"/>
	// <item jid="123456673" nick="将军L" avatar="110012.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="2" starlevel="31" index="5"/>
	// </group>
	//
	// <group name="三线经纪人" level="3" count="20">
	// <item jid="123456561" nick="将军J" avatar="110013.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="3" starlevel="32" index="0"/>
	// <item jid="123456562" nick="将军K" avatar="110011.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="3" starlevel="33" index="1"/>
	// <item jid="123456563" nick="将军L" avatar="110012.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="3" starlevel="34" index="2"/>
	// <item jid="123456544" nick="将军J" avatar="110013.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="3" starlevel="35" index="3"/>
	// <item jid="123456345" nick="将军K" avatar="110011.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="3" starlevel="36" index="4"/>
	// <item jid="123456546" nick="将军L" avatar="110012.png" desc="给女****性签个大名" photo="XXXXXX.png" glory="MMMMM" famouslevel="3" starlevel="37" index="5"/>
	// </group>
	//
	// </groups>
	//
	// <lack>100</lack>
	//
	// <more>false</more>
	//
	// </query>
	//
	// </iq>

	private final String parserLabel = "HallOfFameForGroupParser";
	private ArrayList allItems;
	private ArrayList rows;
	private String groupLevel;
	private String groupName;

	/**
	 * These statics are shared by all instances and are not reset by parse. Only the first group
	 * seen for each level sets its count.
	 */
	public static int level3Count = 0,
			level2Count = 0,
			level1Count = 0;
	public static boolean level3Done = false, level2Done = false,
			level1Done = false;

	private final String itemTag = "item";
	private final String honorsTag = "honors";
	private final String groupTag = "group";
	private Celebrity current;
	private ArrayList pending = null;
	private ArrayList honors;
	private ArrayList extraItems;
	private boolean inHonors = false;
	private boolean inGroup = false;
	private boolean more = false;
	private int lack = 0;

	public HallOfFameForGroupParser() {
	}

	@Override
	public void parse(Command command, String rawInfo,
			ResultListener responseListener) {
		// The fields are reset after super.parse and before runParser, so each response starts
		// with empty lists and flags.
		super.parse(command, rawInfo, responseListener);
		this.callback = responseListener;
		allItems = new ArrayList();
		rows = new ArrayList();
		extraItems = new ArrayList();
		pending = new ArrayList();
		groupName = null;
		groupLevel = null;
		inGroup = false;
		inHonors = false;
		more = false;
		lack = 0;
		LogUtil.info("---开始解析名人堂列表");
		runParser(command, rawInfo, this);
	}

	@Override
	public void onErrorText(String localname) {
	}

	@Override
	public void onSetText(String localname) {
	}

	@Override
	public void onGetText(String localname) {
	}

	@Override
	public void onResultText(String localName) {
		/*** 分组 ***/
		if (itemTag.equals(localName)) {
			// An item inside honors is a medal; any other item is a member.
			if (inHonors) {
				parseHonor();
			} else {
				parseMember();
			}
		} else if (honorsTag.equals(localName)) {
			// Each honors element starts a new list, so medals from one block never mix with
			// another.
			inHonors = true;
			honors = new ArrayList();
		} else if (groupTag.equals(localName)) {
			groupName = readAttribute("name");
			groupLevel = readAttribute("level");
			inGroup = true;
			honors = null;
			// Levels other than 1 to 3 record name and level but no count.
			switch (NumberParser.parseIntOrDefault(
					groupLevel, 0)) {
			case 1:
				if (!level1Done) {
					level1Done = true;
					level1Count = NumberParser
							.parseIntOrDefault(
									readAttribute("count"), 0);
				}
				break;
			case 2:
				if (!level2Done) {
					level2Done = true;
					level2Count = NumberParser
							.parseIntOrDefault(
									readAttribute("count"), 0);
				}
				break;
			case 3:
				if (!level3Done) {
					level3Done = true;
					level3Count = NumberParser
							.parseIntOrDefault(
									readAttribute("count"), 0);
				}
				break;
			}
		} else if ("more".equals(localName)) {
			String moreStr = readText();
			if (!TextUtils.isEmpty(moreStr) && "true".equals(moreStr)) {
				more = true;
			}
		} else if ("lack".equals(localName)) {
			lack = NumberParser.parseIntOrDefault(
					readText(), 0);
		}
	}

	@Override
	public void endElement(String localName) {
		// inHonors is cleared before the item check, so the closing honors tag is not treated as
		// an honor item.
		if ("honors".equals(localName)) {
			inHonors = false;
		}
		if (itemTag.equals(localName)) {
			if (inHonors) {
				// Honor items never go into rows. The honors list becomes the medals of the
				// group's members as they are parsed.
			} else if (inGroup) {
				// Members outside a group element are dropped.
				rows.add(current);
			}
		} else if ("group".equals(localName)) {
			// The group is flushed before inGroup is cleared, while groupName and groupLevel still
			// describe it.
			flushGroup();
			inGroup = false;
		}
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
		// The counts stored in the session store come from the statics, so they reflect the first
		// page seen for each level.
		App.sessionStore.clearCelebrityCounts();
		App.sessionStore.setCelebrityCounts(level3Count,
				level2Count,
				level1Count,
				lack);
		if (callback != null) {
			RequestInfo info = new RequestInfo(EventType.HALL_OF_FAME);
			info.setFlags(errorCode);
			info.setPayload(allItems);
			info.setEncrypted(more);
			// more travels in encrypted and lack in sequence; the payload is the padded flat list.
			info.setSequence(lack);
			callback.onResponse(info);
		}
	}

	private void parseHonor() {
		/***** 解析荣誉字段 *****/
		GroupInfo honorGroup = new GroupInfo();
		honorGroup.setId(readAttribute("id"));
		honorGroup.setTitle(readAttribute("fileid"));
		honorGroup.setName(readAttribute("name"));
		honorGroup.setBanner(readAttribute("desc"));
		honorGroup.setDescription(readAttribute("exp"));
		honorGroup.setIcon(readAttribute("glamour"));
		honors.add(honorGroup);
	}

	private void parseMember() {
		/****** 解析普通明星字段 ******/
		current = new Celebrity();
		current.setJid(readAttribute("jid"));
		current.setAvatar(readAttribute("avatar"));
		current.setNick(readAttribute("nick"));
		current.setIntroduction(readAttribute("desc"));
		current.setPhoto(readAttribute("photo"));
		current.setFamousLevel(NumberParser.parseIntOrDefault(
				readAttribute("famouslevel"), -1));
		current.setStar(NumberParser.parseIntOrDefault(
				readAttribute("starlevel"), 0));
		current.setGlory(readAttribute("glory"));
		String index = readAttribute("index");
		current.setIndex(NumberParser.parseIntOrDefault(index, 0));
		if (honors != null) {
			current.setMedals(honors);
		}
	}

	/**
	 * Moves the current group's rows into allItems, first adding placeholder entries when needed.
	 */
	private void flushGroup() {
		/***************************************************************
		 * 经纪人的排序，从左至右按照一个一个人往下排序；不足的用空位补齐。
		 **************************************************************/
		if (rows.size() == 0) {
			// 空状态时补3个占位
			Celebrity celebrity = new Celebrity();
			celebrity.setGroup(groupName);
			celebrity.setLevel(groupLevel);
			rows.add(celebrity);
			Celebrity celebrity1 = new Celebrity();
			celebrity1.setGroup(groupName);
			celebrity1.setLevel(groupLevel);
			celebrity1.setFake(true);
			rows.add(celebrity1);
			Celebrity celebrity2 = new Celebrity();
			celebrity2.setGroup(groupName);
			celebrity2.setLevel(groupLevel);
			rows.add(celebrity2);
		}
		if (rows.size() > 0) {
			// Padding depends on the famous level of the last row, not on the group's level
			// attribute.
			switch (((Celebrity) rows.get(rows.size() - 1))
					.getFamousLevel()) {
			case 1:// 某等级经纪人最后一个加载完成且总数不是3的倍数时补齐
				// Padding happens only when the last member is the final one of its level (index
				// equals count - 1). It fills up to a multiple of three, e.g. 7 rows gives 3 - 7 %
				// 3 = 2 placeholders, for 9.
				if (((Celebrity) rows.get(rows.size() - 1))
						.getIndex() == level1Count - 1) {
					if (rows.size() % 3 != 0) {
						int residue = 3 - rows.size() % 3;
						for (int i = 0; i < residue; i++) {
							Celebrity celebrity = new Celebrity();
							celebrity.setGroup(groupName);
							celebrity.setLevel(groupLevel);
							rows.add(celebrity);
						}
					}
				}
				break;
			case 2:
				if (((Celebrity) rows.get(rows.size() - 1))
						.getIndex() == level2Count - 1) {
					if (rows.size() % 3 != 0) {
						int residue = 3 - rows.size() % 3;
						for (int i = 0; i < residue; i++) {
							Celebrity celebrity = new Celebrity();
							celebrity.setGroup(groupName);
							celebrity.setLevel(groupLevel);
							rows.add(celebrity);
						}
					}
				}
				break;
			case 3:
				if (((Celebrity) rows.get(rows.size() - 1))
						.getIndex() == level3Count - 1) {
					if (rows.size() % 3 != 0) {
						int residue = 3 - rows.size() % 3;
						for (int i = 0; i < residue; i++) {
							Celebrity celebrity = new Celebrity();
							celebrity.setGroup(groupName);
							celebrity.setLevel(groupLevel);
							rows.add(celebrity);
						}
					}
				}
				break;
			}
			allItems.addAll(rows);
		}
		// rows is reused for the next group. allItems keeps its own references through addAll.
		rows.clear();
	}
}
