/*
 * Reads a home relatives reply and packs it into one ArticleInfo, whose general-purpose fields
 * carry the user's marriage, protector, master and apprentice data. The sworn-group data goes into
 * a SwornInfo that is stored as the ArticleInfo's extra info. parse resets the fields and runs the
 * parser with this object as the handler. onResultText fills user and jiebai, and the inProtector
 * and inApprentice flags route nested user elements. endDocument attaches the SwornInfo and sends
 * a GET_USER_HOME_RELATIVE response with the error code as flags and the ArticleInfo as payload.
 */
package net.welvelix.parser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.ArticleInfo;
import net.dalrira.FriendRequest;
import net.dalrira.SwornInfo;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.EventType;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;

public class HomeRelativeParser extends BaseIqParser implements XmlHandler {
    private ArticleInfo user;
    private boolean inProtector;
    private SwornInfo jiebai;
    private boolean inApprentice;
    private final String ERROR_TAG = "error";

    @Override
    public void parse(Command command, String data, ResultListener callback) {
        // Results accumulate in fields, so both holders are rebuilt and both flags cleared before
        // each run; one instance handles one reply at a time.
        user = null;
        jiebai = null;
        inProtector = false;
        inApprentice = false;
        errorCode = 0;
        user = new ArticleInfo();
        jiebai = new SwornInfo();
        this.callback = callback;
        runParser(command, data, this);
    }

    @Override
    public void onErrorText(String errorType) {
        if (errorType.equals(ERROR_TAG)) {
            // A missing or non-numeric code becomes 0, the value parse starts with.
            errorCode = NumberParser.parseIntOrDefault(readAttribute("code"),0);
        }
    }

    @Override
    public void onSetText(String tagName) {
    }

    @Override
    public void onGetText(String tagName) {

    }

    @Override
    public void onResultText(String tagName) {
        if ("jid".equals(tagName)) {
            user.setContent(readText());
        } else if ("marry".equals(tagName)) {
            String id = readAttribute("id");
            String status = readAttribute("status");
            String level = readAttribute("level");
            String stone = readAttribute("stone");
            String lover = readAttribute("lover");
            String avatar = readAttribute("avatar");
            String actor = readAttribute("actor");
            String applicant = readAttribute("applicant");
            String desc = readAttribute("desc");
            String color = readAttribute("color");
            String days = readAttribute("days");
            // Marriage attributes are stored in ArticleInfo setters of other names: id as update
            // time, status as type, level as sort, stone as create time, lover as name, avatar as
            // author, actor as location, applicant as tag, desc as url and color as icon. status
            // and level become ints, 0 when missing or bad.
            user.setUpdateTime(id);
            user.setType(NumberParser.parseIntOrDefault(status, 0));
            user.setSort(NumberParser.parseIntOrDefault(level, 0));
            user.setCreateTime(stone);
            user.setName(lover);
            user.setAuthor(avatar);
            user.setLocation(actor);
            user.setTag(applicant);
            user.setUrl(desc);
            user.setIcon(color);
            // days is parsed as an int and then widened to a long, so "30" gives 30L and a missing
            // value gives 0.
            user.setPublishTime((long) NumberParser.parseIntOrDefault(days, 0));
        } else if ("protector".equals(tagName)) {
            inProtector = true;
            user.setPosition(NumberParser.parseIntOrDefault(readAttribute("count"), 0));
            // These three flags are true only for the exact string "true"; "1", "TRUE" or a
            // missing attribute all give false.
            user.setTop("true".equals(readAttribute("mine")));
            user.setRecommended("true".equals(readAttribute("other")));
            // createTime is written both here (stoneid) and by the marry branch (stone), so
            // whichever element comes later in the reply wins.
            user.setCreateTime(readAttribute("stoneid"));
            user.setLikeCount(NumberParser.parseIntOrDefault(readAttribute("protectlev"), 0));
            user.setCommentCount(NumberParser.parseIntOrDefault(readAttribute("stonestate"), 0));
            user.setHidden("true".equals(readAttribute("protectto")));
        } else if ("user".equals(tagName)) {
            // Protector is checked first, so a user inside a protector block goes to the tag list
            // even after an apprentice element has been seen.
            if (inProtector) {
                UserInfo2 userInfo = new UserInfo2();
                ArticleInfo articleInfo = new ArticleInfo();
                userInfo.setJid(readAttribute("jid"));
                userInfo.setAvatar(readAttribute("avatar"));
                // The level attribute is read twice, into the nested ArticleInfo's score and into
                // the user's level field; days goes to the nested rank.
                articleInfo.setScore(NumberParser.parseIntOrDefault(readAttribute("level"), 0));
                articleInfo.setRank(NumberParser.parseIntOrDefault(readAttribute("days"), 0));
                userInfo.setArticleInfo(articleInfo);
                userInfo.level = NumberParser.parseIntOrDefault(readAttribute("level"), 0);
                user.getTags().add(userInfo);
            } else if (inApprentice) {
                UserInfo2 userInfo = new UserInfo2();
                userInfo.setJid(readAttribute("jid"));
                userInfo.setAvatar(readAttribute("avatar"));
                user.getItems().add(userInfo);
            }
        } else if ("master".equals(tagName)) {
            user.setSource(readAttribute("jid"));
            user.setChannel(readAttribute("nick"));
            user.setCoverUrl(readAttribute("avatar"));
            String viplevel = readAttribute("viplevel");
            // Only an all-digit viplevel is stored: "5" sets a read count of 5, while "v5" or a
            // blank value leaves the count unchanged.
            if (!StringUtils.isBlank(viplevel) && viplevel.matches("\\d*")) {
                user.setReadCount(NumberParser.parseIntOrDefault(viplevel, 0));
            }
            user.setSummary(readAttribute("halloffame"));
            user.setCommentState(NumberParser.parseIntOrDefault(readAttribute("starlevel"), 0));
            user.setSubtitle(readAttribute("birthday"));
        } else if ("jiebai".equals(tagName)) {
            String id = readAttribute("id");
            String name = readAttribute("name");
            String status = readAttribute("status");
            String callname = readAttribute("callname");
            String ismejoin = readAttribute("ismejoin");
            jiebai.setId(id);
            jiebai.setName(name);
            jiebai.setStatus(status);
            jiebai.setCallName(callname);
            // ismejoin becomes an int, 0 when missing or not numeric.
            jiebai.setMeJoin(NumberParser.parseIntOrDefault(ismejoin, 0));
        } else if ("fellow".equals(tagName)) {
            FriendRequest friend = new FriendRequest();
            String avatar = readAttribute("avatar");
            String isjoin = readAttribute("isjoin");
            friend.setAvatar(avatar);
            friend.setKind(NumberParser.parseIntOrDefault(isjoin, 0));
            // Fellows are appended to the sworn group whether or not a jiebai element came first,
            // because jiebai is created in parse.
            jiebai.getFellows().add(friend);
        } else if ("apprentice".equals(tagName)) {
            inApprentice = true;
        }
    }

    @Override
    public void endElement(String tagName) {
        // Only the protector flag is cleared here; nothing needs attaching, since user elements
        // are added straight to the ArticleInfo's collections.
        if ("protector".equals(tagName)) {
            inProtector = false;
        }

    }

    @Override
    public void startDocument() {

    }

    @Override
    public void endDocument() {
        // The SwornInfo is attached even when the reply had no jiebai element, so the payload then
        // carries an empty one.
        user.setExtraInfo(jiebai);
        notifyCallback();
    }

    @Override
    protected void notifyCallback() {
        super.notifyCallback();
        if (callback != null) {
            RequestInfo response = new RequestInfo(EventType.GET_USER_HOME_RELATIVE);
            response.setFlags(errorCode);
            response.setPayload(user);
            callback.onResponse(response);
        }
    }
}
