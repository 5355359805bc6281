package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;

import java.io.IOException;
import java.net.Socket;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import net.dalrira.AddressInfo;
import net.dalrira.ChatFace;
import net.dalrira.FriendRequest;
import net.dalrira.LuckHeart;
import net.dalrira.RegionInfo;
import net.dalrira.UserInfo2;

/**
 * Holds one socket with its reader and writer. Each send method below builds a single stanza and
 * dereferences connection, so connection must be set before any of them is called.
 */
public class ResponseParser extends Thread {
    private Socket socket;
    private XmlReader parser;

    private XmlWriter connection;

    private String downFrom = "";
    private String text = "";
    public String content = "";
    private String lang = "";
    private String extra = "";
    private int status = -1;
    private String pendingText = null;
    public String result = null;
    public String resultExtra = null;

    private boolean connected = false;
    /**
     * The listener is static, so one callback serves every instance. Both disconnect paths call it
     * without a null check, so it has to be set before any connection can drop.
     */
    private static NetCallback listener = null;
    private final String domain;
    private final String serverName2;
    private UserInfo2 packet;
    private AddressInfo account2;

    /**
     * Returns null when the text does not match yyyy-MM-dd'T'HH:mm:ss'Z', so callers must handle
     * null. The Z is a quoted literal, not a zone pattern, so the UTC zone set below decides the
     * instant. A string ending in an offset such as +08:00 fails to parse.
     */
    private Date parseDate(String date) {
        Date date2 = null;
        try {
            // A new formatter is made on every call because SimpleDateFormat keeps mutable state
            // and cannot be shared between threads without locking.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            date2 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date2;
    }

    /**
     * Call with the parser on a start tag. Text is collected until the first later token that
     * carries the same name, normally the matching end tag, so a nested child of that same name
     * ends the scan at the child. Text inside other child elements is appended as well, and an
     * element with no text yields "".
     */
    private String readBodyText() throws IOException {
        String name = parser.getName();
        int eventType = parser.nextToken();
        StringBuffer value = new StringBuffer("");
        while (!(name.equals(parser.getName()))) {
            // 4: text event
            if (eventType == 4) {
                value.append(parser.getText());
            }
            eventType = parser.nextToken();
        }
        return value.toString();
    }

    /**
     * Call with the parser on a start tag; it returns with the parser on the matching end tag.
     * Each nested start tag recurses and consumes its own end tag, so only the end tag at this
     * depth returns here. Text and other events are read and dropped, and recursion depth equals
     * the nesting depth of the skipped subtree.
     */
    private void skipToEndTag() throws IOException {
        while (true) {
            int eventType = parser.nextToken();
            // 3: end tag, 2: start tag
            if (eventType == 3) {
                return;
            } else if (eventType == 2) {
                skipToEndTag();
            }
        }
    }

    /**
     * Unlike disconnectWithError, this closes connection, parser and socket without null checks,
     * so all three must exist. A failed socket close is ignored, and the listener still gets code
     * 10017 with an empty tag and empty info.
     */
    private void notifyDisconnected() {
        connected = false;
        connection.close();
        parser.close();
        try {
            socket.close();
        } catch (IOException e) {
        }
        listener.onNetEvent("", "", 10017);
    }

    /**
     * connected is cleared first, so isConnected already reads false when the listener runs. Each
     * resource is null-checked, so this also works on a partly built connection. The listener
     * receives the three arguments unchanged.
     */
    private void disconnectWithError(String errorTag, String errorInfo,
                                     int errorKey) {
        connected = false;
        if (connection != null) {
            connection.close();
        }
        if (parser != null) {
            parser.close();
        }
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        listener.onNetEvent(errorTag, errorInfo, errorKey);
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     *@description:关闭
     */
    private void closeSocket() {
        // The listener hears nothing when the close succeeds. Only a failed close leads to
        // setState(0) and an error report with an empty tag, null info and key 0, and that report
        // closes the socket a second time.
        if (socket != null) {
            try {
                // 关闭网络连接
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
                setState(0);
                disconnectWithError("", null, 0);
            }
        }
    }

    /**
     * This method and the next three let IOException reach the caller instead of printing it.
     * startLimit becomes the text of size, and the closing calls end size, query and iq in turn.
     */
    public void requestBackgroundList(String startLimit) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to",
                "dating." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:dating:backgrounds:list");
        xml.openTag("size");
        xml.appendText(startLimit);
        xml.closeTag();

        xml.closeTag();
        xml.closeTag();
        connection.write(xml.toString());
    }

    public void buyBackground(String imageid) throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to",
                "dating." + domain);
        xml.addAttribute("type", "set");
        xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:iq:dating:backgrounds:buy");
        xml.openTag("id");
        xml.appendText(imageid);
        xml.closeTag();

        xml.closeTag();
        xml.closeTag();
        connection.write(xml.toString());
    }

    public void requestFaceList() throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("iq");
        xml.addAttribute("to", "face." + domain);
        xml.addAttribute("type", "get");
        xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));

        xml.openTag("query");
        xml.addAttribute("xmlns", "jabber:face:list");
        xml.closeTag();
        xml.closeTag();
        connection.write(xml.toString());

    }

    /**
     * The body holds a plain-text upgrade notice in Chinese, so a receiver that reads only body
     * still shows something. The face element carries fileid and name for the emoticon itself.
     * Sender jid and nick come from App.session, which must be set. The language attribute stays
     * en whatever the body text is.
     */
    public void sendFaceEmoticon(ChatFace emotion, String mJID)
            throws IOException {
        XmlBuilder xml = new XmlBuilder();
        xml.openTag("message");
        xml.addAttribute("from", App.session.getJid());
        xml.addAttribute("to", mJID);
        xml.addAttribute("fromnick", App.session.getNick());
        xml.addAttribute("type", "text");
        xml.addAttribute("xml:lang", "en");
        xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
        xml.openTag("body");
        xml.appendText("我发了有趣的表情，请升级到最新版本");
        xml.closeTag();
        xml.openTag("face");
        xml.addAttribute("fileid", emotion.getFileid());
        xml.addAttribute("name", emotion.getName());
        xml.closeTag();
        xml.closeTag();
        connection.write(xml.toString());
    }

    /**
     * Here and in every sender below, write failures are printed and swallowed, so a caller gets
     * no sign that nothing was sent. The location requests address location. plus domain.
     */
    public void requestLocation() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "location." + domain);
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:loovee:get:location");
            xml.closeTag();
            xml.closeTag();

            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setLocation(String province, String city) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "location." + domain);
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:loovee:set:location");
            xml.openTag("province");
            xml.appendText(province);
            xml.closeTag();
            xml.openTag("city");
            xml.appendText(city);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void requestAreaList() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "location." + domain);
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:loovee:location:area:all");
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void requestAreaByCity(String city) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "location." + domain);
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:loovee:location:area");
            xml.openTag("city");
            xml.appendText(city);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The address is the fixed dating.mk rather than one built from domain, so it does not follow
     * a change of domain. The same holds for every sender below that names an .mk host.
     */
    public void requestUseProps() {

        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "dating.mk");
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:chance:useprop:list");
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty V400 element is placed before count, and count is the text of heart.getCount().
     */
    public void addUseProps(LuckHeart heart) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            xml.addAttribute("to", "dating.mk");
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:chance:add:useprop");
            xml.openTag("V400");
            xml.closeTag();
            xml.openTag("count");
            xml.appendText(heart.getCount());
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * eventid and awardid come from the static App.textBg and App.textBh, which must be filled
     * before the call. Ids here are 5 characters long, compared with 8 in the senders above and 7
     * in those below.
     */
    public void openEvent() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(5));
            xml.addAttribute("to", "eventaward.mk");
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:eventaward:open");
            xml.openTag("eventid");
            xml.appendText(App.textBg);
            xml.closeTag();
            xml.openTag("awardid");
            xml.appendText(App.textBh);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void joinEvent(String eventid, String username) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(5));
            xml.addAttribute("to", "meachact.mk");
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:meachact:join");
            xml.openTag("eventurl");
            xml.appendText(eventid);
            xml.closeTag();
            xml.openTag("jid");
            xml.appendText(username);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent with type result, whereas the other list queries here use get.
     */
    public void requestVoiceFavorPrices() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(7));
            xml.addAttribute("to", "plaza.mk");
            xml.addAttribute("type", "result");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:plaza:voice:favor:pricelist");
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The RegionInfo fields serve as carriers. Province goes out as msgid, city as orgid, county
     * as receiver and town as flowers, so a caller must fill them following that mapping.
     */
    public void sendVoiceFavor(RegionInfo favorInfo) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(7));
            xml.addAttribute("to", "happyevent.mk");
            xml.addAttribute("type", "set");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:plaza:voice:favor");
            xml.openTag("msgid");
            xml.appendText(favorInfo.getProvince());
            xml.closeTag();
            xml.openTag("orgid");
            xml.appendText(favorInfo.getCity());
            xml.closeTag();
            xml.openTag("receiver");
            xml.appendText(favorInfo.getCounty());
            xml.closeTag();
            xml.openTag("flowers");
            xml.appendText(favorInfo.getTown());
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * pageSize is sent as msgid and pageCount as orgid.
     */
    public void requestVoiceFavorUsers(String pageSize, String pageCount) {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(7));
            xml.addAttribute("to", "happyevent.mk");
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:plaza:voice:favor:userlist");
            xml.openTag("msgid");
            xml.appendText(pageSize);
            xml.closeTag();
            xml.openTag("orgid");
            xml.appendText(pageCount);
            xml.closeTag();
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void requestPriceList() {
        try {
            XmlBuilder xml = new XmlBuilder();
            xml.openTag("iq");
            xml.addAttribute("id", RandomStringGenerator.getInstance()
                    .nextId(7));
            xml.addAttribute("to", "plaza.mk");
            xml.addAttribute("type", "get");
            xml.openTag("query");
            xml.addAttribute("xmlns", "jabber:iq:plaza:price:list");
            xml.closeTag();
            xml.closeTag();
            connection.write(xml.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     *@description:请求推荐的背景图
     */
    public void requestRecommendBackgrounds() {
        // Goes to dating.mk under a vcard namespace, unlike requestBackgroundList, which addresses
        // dating. plus domain.
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "dating.mk");
            xmlBuilder.addAttribute("type", "get");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:iq:vcard:recommend:backgrounds");
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * imageid is sent as the text of an id element inside query.
     */
    public void buyRecommendBackground(String imageid) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "dating.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:iq:vcard:backgrounds:buy");
            xmlBuilder.openTag("id");
            xmlBuilder.appendText(imageid);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     *@description:设置亲密图腾
     */
    public void setIntimateTotem(String totemText) {
        // totemText is sent as the id attribute of intimate, not as element text.
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:totem");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", totemText);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void renameIntimate(String id, String newName) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:modname");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.addAttribute("newname", newName);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every element of the raw list is cast to FriendRequest, so any other type throws
     * ClassCastException. The nickname goes out as called and getAvatar2 as rank. An empty list
     * sends intimate with no fellow children, and the three closes after the loop end intimate,
     * query and iq.
     */
    public void updateIntimateSeniority(ArrayList fellows, String id) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:senority");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            for (int i = 0; i < fellows.size(); i++) {
                xmlBuilder.openTag("fellow");
                xmlBuilder.addAttribute("username", ((FriendRequest) fellows.get(i)).getUsername());
                xmlBuilder.addAttribute("called", ((FriendRequest) fellows.get(i)).getNickname());
                xmlBuilder.addAttribute("rank", ((FriendRequest) fellows.get(i)).getAvatar2());
                xmlBuilder.closeTag();
            }
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     *@description: 设置亲密福利
     */
    public void setIntimateWelfare(String id, String welfareJson) {
        // welfareJson is placed whole into a single attribute value beside the intimate id.
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:rite");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.addAttribute("welfare", welfareJson);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void finishIntimate(String id) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:finish");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void breakIntimate(String id) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:broken");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendIntimateEnvelope(String id) {
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:envelope");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * start and count are sent as attributes of page, not as element text.
     */
    public void requestIntimateToots(String start, String count) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "get");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:toots");
            xmlBuilder.openTag("page");
            xmlBuilder.addAttribute("start", start);
            xmlBuilder.addAttribute("count", count);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The type parameter becomes an attribute of reqstyle and is separate from the iq type, which
     * stays get. start and count sit beside it as attributes.
     */
    public void requestValidUsers(String type, String start, String count) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "get");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:validusers");
            xmlBuilder.openTag("reqstyle");
            xmlBuilder.addAttribute("type", type);
            xmlBuilder.addAttribute("start", start);
            xmlBuilder.addAttribute("count", count);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null and empty names are skipped. If every entry is skipped, an empty users element is still
     * sent. Duplicate names are sent as they are.
     */
    public void inviteIntimateUsers(ArrayList<String> usernames) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:invite");
            xmlBuilder.openTag("users");
            for (String string : usernames) {
                if (string != null && !TextUtils.isEmpty(string)) {
                    xmlBuilder.openTag("item");
                    xmlBuilder.addAttribute("jid", string);
                    xmlBuilder.closeTag();
                }
            }

            xmlBuilder.closeTag();

            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same filtering as inviteIntimateUsers, but each user sits directly inside intimate
     * instead of inside a users wrapper.
     */
    public void addIntimateMembers(String addMembersTargetIntimateID, ArrayList<String> membersList) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:addmember");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", addMembersTargetIntimateID);
            for (String username : membersList) {
                if (username != null && !TextUtils.isEmpty(username)) {
                    xmlBuilder.openTag("user");
                    xmlBuilder.addAttribute("jid", username);
                    xmlBuilder.closeTag();
                }
            }

            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void cancelIntimate(String id) {
        try {
            XmlBuilder xmlBuilder = new XmlBuilder();
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "set");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:cancel");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", id);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     *@description: 请求亲密组详情
     */
    public void requestIntimateDetail(String intamateID) {
        // intamateID is sent as the id attribute of intimate. The request uses type get, while the
        // other intimate calls that change state use set.
        XmlBuilder xmlBuilder = new XmlBuilder();
        try {
            xmlBuilder.openTag("iq");
            xmlBuilder.addAttribute("id", RandomStringGenerator
                    .getInstance().nextId(7));
            xmlBuilder.addAttribute("to", "intimate.mk");
            xmlBuilder.addAttribute("type", "get");
            xmlBuilder.openTag("query");
            xmlBuilder.addAttribute("xmlns", "jabber:moblove:intimate:detail");
            xmlBuilder.openTag("intimate");
            xmlBuilder.addAttribute("id", intamateID);
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            xmlBuilder.closeTag();
            connection.write(xmlBuilder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
