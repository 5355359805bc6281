/*
 * Parses a hall-of-fame reply into Celebrity members, each of which can carry a list of honors. In
 * a result, item elements outside an honors block build a member, and items inside one build a
 * GroupInfo honor. total and more elements fill the paging values. endElement attaches the honors
 * list to the current member and adds the member unless it was marked forbidden. endDocument sends
 * members, total and more to onMembersLoaded.
 */
package net.welvelix.parser;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;

import java.util.ArrayList;

import net.dalrira.Celebrity;
import net.dalrira.GroupInfo;
import net.calnovan.Command;
import net.calnovan.NetCallback;

/**
 * HallOfFameParser
 * <p/>
 * This class parses the xml of hall of fame members.
 */
public class HallOfFameParser extends IqParser implements IqElementHandler {

    private final String tag = "HallOfFameMemberParser";
    private final String itemTag = "item";
    private final String totalTag = "total";
    private final String moreTag = "more";
    private final String honorsTag = "honors";
    private int total = 0;
    private boolean more = false;
    /**
     * True between an honors start tag and its end tag; it decides whether an item element is read
     * as an honor or as a member.
     */
    private boolean inHonors = false;
    private ArrayList<Celebrity> members;
    private Celebrity currentMember;
    /**
     * Replaced by a new list at each honors start tag, so two members never share one honors list.
     */
    private ArrayList<GroupInfo> honors;

    @Override
    public void parse(Command c, String d, NetCallback callback) {
        super.parse(c, d, callback);
        listener = callback;
        total = 0;
        more = false;
        members = new ArrayList<Celebrity>();
        parseWith(c, d, this);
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
        if (itemTag.equals(tag)) {
            if (inHonors) {
                parseHonor();
            } else {
                parseMember();
            }
        } else if (totalTag.equals(tag)) {
            // parse the total of members
            total = NumberParser.parseIntOrDefault(readText(), 0);
        } else if (moreTag.equals(tag)) {
            // parse the more flag
            String moreStr = readText();
            // Only the exact text "true" sets more; empty or any other text leaves it false.
            if (!TextUtils.isEmpty(moreStr)) {
                if ("true".equals(moreStr)) {
                    more = true;
                }
            }
        } else if (honorsTag.equals(tag)) {
            inHonors = true;
            honors = new ArrayList<GroupInfo>();
        } else if (moreTag.equals(tag)) {

        }
    }

	@Override
    public void endElement(String tag) {
        if (itemTag.equals(tag)) {
            if (inHonors) {
                // Runs at the end of every honor item, each time with the same growing list, so by
                // the last honor the member holds all honors of the block.
                currentMember.setMedals(honors);
            } else {
                // parsed holds the forbidden flag set in parseMember: a forbidden member is left
                // out of the list. The flag is then cleared so the next member starts unflagged.
                if (!parsed) members.add(currentMember);
                parsed = false;
            }
        }
        if (honorsTag.equals(tag)) {
            inHonors = false;
        }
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
            listener.onMembersLoaded(members, total, more);
        }
    }

    /**
     * Maps honor attributes onto GroupInfo fields under different names: fileid into title, desc
     * into banner, exp into description and glamour into icon.
     */
    private void parseHonor() {
        GroupInfo honor = new GroupInfo();
        honor.setId(getAttribute("id"));
        honor.setTitle(getAttribute("fileid"));
        honor.setName(getAttribute("name"));
        honor.setBanner(getAttribute("desc"));
        honor.setDescription(getAttribute("exp"));
        honor.setIcon(getAttribute("glamour"));
        honors.add(honor);
    }

    /**
     * Starts a new current member. famouslevel defaults to -1 and starlevel to 0 when missing or
     * not numeric. The forbidden attribute, read with default false, waits in parsed until the
     * item closes.
     */
    private void parseMember() {
        currentMember = new Celebrity();
        currentMember.setJid(getAttribute("jid"));
        currentMember.setAvatar(getAttribute("avatar"));
        currentMember.setNick(getAttribute("nick"));
        currentMember.setIntroduction(getAttribute("desc"));
        currentMember.setPhoto(getAttribute("photo"));
        currentMember.setFamousLevel(NumberParser.parseIntOrDefault(getAttribute("famouslevel"), -1));
        currentMember.setStar(NumberParser.parseIntOrDefault(getAttribute("starlevel"), 0));
        currentMember.setGlory(getAttribute("glory"));
        parsed = BoolStringUtils.parseFlag(getAttribute("forbidden"), false);
        String golden = getAttribute("golden");
        // golden is set only for the exact value "1"; any other value leaves the member as
        // constructed.
        if (!TextUtils.isEmpty(golden) && golden.equals("1")) {
            currentMember.setGolden(true);
        }
    }

}
