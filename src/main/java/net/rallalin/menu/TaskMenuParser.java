/*
 * Turns a task menu response of up to four item elements into four PlayerAttributes objects and
 * hands them to DataCallback.onTaskGroupLoaded. ProtocolRouter calls parse for the
 * meach:task:menu2 namespace. parse resets the callback and the items, then BaseParser.startParse
 * runs a pull parser with this class as the handler, so opening tags reach startElement and the
 * end of the document reaches endDocument. startElement remembers the last opened item tag in
 * currentItemType and writes each later field tag into that item, reading the tag's text through
 * readText. endDocument calls finish, which reports the four items with the status code.
 */
package net.rallalin.menu;

import com.elvavan.cnmeach.newpack.util.NumberParser;

import net.dalrira.PlayerAttributes;
import net.rallalin.menu.http.BaseParser;
import net.rallalin.menu.http.DataCallback;
import net.dorroria.XmlHandler;

public class TaskMenuParser extends BaseParser implements XmlHandler {
	private final String logTag = "TaskMenuParser";
	/**
	 * ProtocolRouter registers one instance and reuses it for every response. These fields are
	 * cleared at the start of each parse, so an item missing from a later document stays null.
	 */
	private PlayerAttributes itemOne, itemTwo, itemThree, itemFour;
	/**
	 * These are final and set from literals, which makes them constant variables, and the case
	 * labels in startElement compile only while that holds.
	 */
	private final int item1Type = 1, item2Type = 2, item3Type = 3,
			item4Type = 4;
	/**
	 * Names the item that field tags are written into: the item tag opened most recently, or
	 * item1Type before any has been seen. parse does not reset it and endElement does not change
	 * it, so a field tag after </item2> still lands in itemTwo.
	 */
	private int currentItemType = item1Type;

	public TaskMenuParser() {
	}

	public void parse(String xml, DataCallback callback) {
		// setCallback also puts statusCode back to 200 and errorCount to 0, so nothing from the
		// previous response carries into this callback.
		this.setCallback(callback);
		itemOne = itemTwo = itemThree = itemFour = null;
		// Passes itself as the handler, so the pull parser calls back into startElement and
		// endDocument below.
		this.startParse(xml, this);
	}

	/**
	 * The callback is reached through finish, after the field tags of the document have been
	 * handled.
	 */
	public void endDocument() {
		this.finish();
	}

	public void endElement(String name) {
	}

	@Override
	protected void finish() {
		// BaseParser.finish is empty, so the callback below is the only effect of this method.
		super.finish();
		// The callback is the one given to the latest parse; with null, the parsed items stay in
		// the fields but are reported to no one.
		if (this.callback != null) {
			// statusCode is the 200 set by setCallback, because nothing in this class changes it.
			this.callback.onTaskGroupLoaded(itemOne, itemTwo, itemThree,
					itemFour, this.statusCode);
		}
	}

	public void startDocument() {
	}

	/**
	 * Tags outside this chain, such as the document root, fall through with no effect, and their
	 * text is not read. For example, <item2><name>Daily</name><gold>15</gold></item2> creates
	 * itemTwo, sets its name to Daily and passes the text 15 through
	 * NumberParser.parseIntOrDefault to setHp.
	 */
	public void startElement(String name) {
		if ("item1".equals(name)) {
			currentItemType = item1Type;
			// A repeated item1 tag replaces itemOne with a fresh object and drops the values read
			// for the earlier one; the same holds for the other three item tags.
			itemOne = new PlayerAttributes();
		} else if ("item2".equals(name)) {
			currentItemType = item2Type;
			itemTwo = new PlayerAttributes();
		} else if ("item3".equals(name)) {
			currentItemType = item3Type;
			itemThree = new PlayerAttributes();
		} else if ("item4".equals(name)) {
			currentItemType = item4Type;
			itemFour = new PlayerAttributes();
		} else if ("name".equals(name)) {
			// readText is called inside the case, so the tag's text is consumed once; if reading
			// fails it returns null and the name is set to null.
			switch (currentItemType) {
			case item1Type:
				itemOne.setName(this.readText());
				break;
			case item2Type:
				itemTwo.setName(this.readText());
				break;
			case item3Type:
				itemThree.setName(this.readText());
				break;
			case item4Type:
				itemFour.setName(this.readText());
				break;
			}
		} else if ("complete".equals(name)) {
			// The numeric branches store into fields whose names differ from the tags: complete
			// fills level, undone experience, receive maxHp, gold hp, jindou mp, glamour strength,
			// exp agility, task_id luck, status intellect and medal wisdom.
			switch (currentItemType) {
			case item1Type:
				// 0 is the default handed to NumberParser.parseIntOrDefault here and for every
				// other numeric field, and a null from readText is passed to it unchanged.
				itemOne.setLevel(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item2Type:
				itemTwo.setLevel(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item3Type:
				itemThree.setLevel(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item4Type:
				itemFour.setLevel(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			}
		} else if ("undone".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setExperience(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item2Type:
				itemTwo.setExperience(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item3Type:
				itemThree.setExperience(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item4Type:
				itemFour.setExperience(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			}
		} else if ("receive".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setMaxHp(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item2Type:
				itemTwo.setMaxHp(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item3Type:
				itemThree.setMaxHp(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item4Type:
				itemFour.setMaxHp(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			}
		} else if ("gold".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setHp(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item2Type:
				itemTwo.setHp(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item3Type:
				itemThree.setHp(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item4Type:
				itemFour.setHp(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			}
		} else if ("jindou".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setMp(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item2Type:
				itemTwo.setMp(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item3Type:
				itemThree.setMp(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item4Type:
				itemFour.setMp(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			}
		} else if ("glamour".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setStrength(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item2Type:
				itemTwo.setStrength(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item3Type:
				itemThree.setStrength(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item4Type:
				itemFour.setStrength(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			}
		} else if ("exp".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setAgility(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item2Type:
				itemTwo.setAgility(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item3Type:
				itemThree.setAgility(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item4Type:
				itemFour.setAgility(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			}
		} else if ("task_id".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setLuck(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item2Type:
				itemTwo.setLuck(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item3Type:
				itemThree.setLuck(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item4Type:
				itemFour.setLuck(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			}
		} else if ("task_type_name".equals(name)) {
			// The text branches map the same way: task_type_name fills description, step_title
			// avatar, step_name signature, and desc, further down, playerId.
			switch (currentItemType) {
			case item1Type:
				itemOne.setDescription(this.readText());
				break;
			case item2Type:
				itemTwo.setDescription(this.readText());
				break;
			case item3Type:
				itemThree.setDescription(this.readText());
				break;
			case item4Type:
				itemFour.setDescription(this.readText());
				break;
			}
		} else if ("step_title".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setAvatar(this.readText());
				break;
			case item2Type:
				itemTwo.setAvatar(this.readText());
				break;
			case item3Type:
				itemThree.setAvatar(this.readText());
				break;
			case item4Type:
				itemFour.setAvatar(this.readText());
				break;
			}
		} else if ("step_name".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setSignature(this.readText());
				break;
			case item2Type:
				itemTwo.setSignature(this.readText());
				break;
			case item3Type:
				itemThree.setSignature(this.readText());
				break;
			case item4Type:
				itemFour.setSignature(this.readText());
				break;
			}
		} else if ("status".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setIntellect(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item2Type:
				itemTwo.setIntellect(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item3Type:
				itemThree.setIntellect(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			case item4Type:
				itemFour.setIntellect(NumberParser.parseIntOrDefault(this.readText(),
						0));
				break;
			}
		} else if ("medal".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				itemOne.setWisdom(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item2Type:
				itemTwo.setWisdom(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item3Type:
				itemThree.setWisdom(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			case item4Type:
				itemFour.setWisdom(NumberParser.parseIntOrDefault(this.readText(), 0));
				break;
			}
		} else if ("desc".equals(name)) {
			switch (currentItemType) {
			case item1Type:
				// desc is the only tag that is written straight to a field instead of through a
				// setter.
				itemOne.playerId = this.readText();
				break;
			case item2Type:
				itemTwo.playerId = this.readText();
				break;
			case item3Type:
				itemThree.playerId = this.readText();
				break;
			case item4Type:
				itemFour.playerId = this.readText();
				break;
			}
		}
	}
}
