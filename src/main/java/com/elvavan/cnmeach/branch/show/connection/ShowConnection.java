/*
 * Runs one show room session on its own thread: it opens a TCP socket, sends an XML auth request
 * with token, room and jid, parses the server's success reply into a ShowRoomState, then reads
 * stanzas until the stream ends. Progress is reported in three ways: a shared static state code
 * with a ShowConnectionListener callback on each change, the loggedIn flag that gates send, and
 * EventBus RequestInfo events for login success or failure. Incoming iq stanzas are acknowledged
 * and handed to an IqPacketRouter with the raw received XML. ShowConnectionManager creates a new
 * instance per connect and calls start.
 */
package com.elvavan.cnmeach.branch.show.connection;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.UiHelper;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import com.elvavan.cnmeach.branch.show.model.ShowRoomState;
import com.elvavan.cnmeach.branch.show.model.ShowUser2;
import com.elvavan.cnmeach.util.Logger;
import com.elvavan.cnmeach.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import net.dalrira.ContactInfo3;
import net.dalrira.UserInfo2;
import net.calnovan.Command;
import net.calnovan.CommandType;
import net.calnovan.EventType;
import net.calnovan.IqPacketRouter;
import net.calnovan.NetCallback;
import net.calnovan.RequestInfo;
import net.calnovan.ResultListener;
import net.calnovan.XmlBuilder;
import net.calnovan.XmlReader;
import net.calnovan.XmlWriter;

import org.xmlpull.v1.XmlPullParser;

// 秀场socket连接. 包含对 ip 和 port 的检查，和通过socket 发送的消息。
public class ShowConnection extends Thread {

    /**
     * Connection parameters set by the constructor; port is kept as text and parsed only when the
     * socket opens.
     */
    public String host;
    public String port;
    public String token;
    public String room;
    public String jid;
    public ShowConnectionListener callback;

    /**
     * Becomes true only after the success reply is fully parsed, and false again when the session
     * ends or login fails; send drops anything written while it is false.
     */
    public boolean loggedIn = false;

    private Socket socket;
    private InputStream is;
    private OutputStream os;
    private XmlReader reader;
    private XmlWriter writer;
    private IqPacketRouter iqProcessor;
    /**
     * Static, so every ShowConnection instance reads and writes the same state code, and
     * getConnectionState reports it whichever instance is asked.
     */
    private static int state = ShowConnection.STATE_NO;

    private NetCallback roomListener = null;
    /**
     * Result listener handed to each IqPacketRouter dispatch; the manager sets it through
     * setListener before starting the thread.
     */
    private ResultListener listener = null;

    public int getConnectionState() {
        return state;
    }

    /**
     * State codes in connection order; 3 has no constant, so describeState maps only these five
     * values and returns an empty string for anything else.
     */
    final public static int STATE_NO = 0;
    final public static int STATE_CONNECTING = 1;
    final public static int STATE_CONNECTED = 2;
    final public static int STATE_AUTHORING = 4;
    final public static int STATE_AUTHORED = 5;

    /**
     * Stores the new code in the shared static field, logs the old and new descriptions when debug
     * logging is on, and forwards the code to the callback if one was given.
     */
    private synchronized void setState(int state) {
        String old = ShowConnection.describeState();
        ShowConnection.state = state;
        if (App.isDebugLog()) {
            LogUtil.error("秀场连接状态已改变！当前状态为" + ShowConnection.describeState() + " 上一状态为:" + old);
        }

        if (callback != null) {
            callback.onStateChanged(state);
        }
    }

    public static String describeState() {
        String text = "";

        switch (state) {
            case STATE_NO:
                text = "当前未登录到服务器";
                break;
            case STATE_CONNECTING:
                text = "正在连接socket";
                break;
            case STATE_CONNECTED:
                text = "socket连接已建立";
                break;
            case STATE_AUTHORING:
                text = "正在进行登陆协议交互";
                break;
            case STATE_AUTHORED:
                text = "已经登录到秀场服务器";
                break;
            default:
                break;
        }

        return text;
    }

    /**
     * Any empty argument makes the constructor return early, leaving every field, including
     * iqProcessor, null; ShowConnectionManager.connect rejects the same empty values before
     * constructing.
     */
    public ShowConnection(String host, String port, String token, String room, String jid, ShowConnectionListener callback) {

        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(port) || TextUtils.isEmpty(token) || TextUtils.isEmpty(room) || TextUtils.isEmpty(jid)) {
            return;
        }

        this.host = host;
        this.port = port;
        this.token = token;
        this.room = room;
        this.jid = jid;
        this.callback = callback;
        iqProcessor = new IqPacketRouter();
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }


    /**
     * Writes only once logged in; before that, or after the session ends, the content is dropped
     * without notice, and write errors are printed and swallowed.
     */
    public void send(String content) {
        if (loggedIn) {
            try {
                writer.write(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Thread body: connect, log in, then read stanzas until the stream ends. A failed login closes
     * the socket inside joinRoom, so the isClosed check stops here. A normal end of stream resets
     * state to STATE_NO, closes everything and calls onDisconnected. Any IOException, even one
     * raised after login, also calls onDisconnected and posts SHOW_LOGIN_FAILED.
     */
    public void run() {
        try {
            connectSocket(host, port);
            joinRoom(token, room, jid);
            if (socket.isClosed()) {
                return;
            }
            processStanzas();
            flushRecvBuffer();
            if (App.isDebugLog()) {
                LogUtil.trace("秀场连接已断开");
            }
            this.loggedIn = false;
            this.setState(STATE_NO);
            disconnect();
            if (callback != null) {
                callback.onDisconnected();
            }
        } catch (IOException e) {

            e.printStackTrace();
            this.setState(STATE_NO);

            if (callback != null) {
                callback.onDisconnected();
            }

            RequestInfo info = new RequestInfo(EventType.SHOW_LOGIN_FAILED);
            EventBus.getDefault().post(info);

            // Only an exception whose text contains Invalid argument calls disconnect here; other
            // failures do not close the socket in this block.
            if (e.toString().contains("Invalid argument")) {
                disconnect();
            }
        }
    }

    /**
     * Uses the host and port fields, parsing the port with Integer.parseInt. The connect call
     * waits up to 10 seconds and throws IOException on failure, which run turns into a disconnect
     * report.
     */
    private void connectSocket(String ip, String port) throws IOException {
        if (App.isDebugLog()) {
            LogUtil.trace("开始连接秀场服务器 ip " + ip + " port " + port);
        }
        this.setState(STATE_CONNECTING);
        InetSocketAddress socketAddr = new InetSocketAddress(this.host, Integer.parseInt(this.port));

        socket = new Socket();
        socket.connect(socketAddr, 10000); // 连接超时为10秒

        is = socket.getInputStream();
        os = socket.getOutputStream();


        reader = new XmlReader(is);
        writer = new XmlWriter(os);
        is = socket.getInputStream();
        os = socket.getOutputStream();

        reader = new XmlReader(is);
        writer = new XmlWriter(os);

        if (App.isDebugLog()) {
            LogUtil.trace("连接秀场服务器成功");
        }
        this.setState(STATE_CONNECTED);
    }

    // 构造加入房间的登陆协议
    private void joinRoom(String token, String room, String jid) throws IOException {
        String tokenString;
        ArrayList<ContactInfo3> photos;
        UserInfo2 gift;

        photos = new ArrayList<ContactInfo3>();

        // Builds an auth element with xmlns join-room and mechanism PLAIN that holds token, room
        // and jid child elements, each with its value as text; the final closeTag closes auth.
        XmlBuilder login = new XmlBuilder();

        login.openTag("auth");
        login.addAttribute("xmlns", "join-room");
        login.addAttribute("mechanism", "PLAIN");

        login.openTag("token");
        login.appendText(token);
        login.closeTag();
        login.openTag("room");
        login.appendText(room);
        login.closeTag();
        login.openTag("jid");
        login.appendText(jid);
        login.closeTag();
        login.closeTag();

        writer.write(login.build());
        // STATE_AUTHORING is set only after the request is written, so a write failure leaves the
        // state at STATE_CONNECTED until run's catch resets it.
        this.setState(STATE_AUTHORING);

        // The first token decides the outcome: a success element starts the room info parse and a
        // failed element reports the code. Any other name matches neither branch, and the method
        // returns with no event.
        reader.nextToken();
        String name = reader.getName();
        if (name.equals("success")) {

            gift = new UserInfo2();
            ShowRoomState badge = new ShowRoomState();
// Each pass reads one token and checks its name against the known child elements of success; text
// tokens have a null name, which the null checks pass over. Simple children are read whole by
// readElementText and the loop continues. photos, shower and vig are walked by inner loops that
// return to outer at their own end tag. Unrecognised tokens fall through and the next token is
// read.
outer:
            while (true) {
                reader.nextToken();
                tokenString = reader.getName();
                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("id")) {
                    String rawId = readElementText();
                    badge.description = rawId;
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("name")) {
                    String rawName = readElementText();
                    badge.pageTitle = rawName;
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("anchor")) {
                    String roomState = readElementText();
                    badge.pageUrl = roomState;
                    gift.setAnchor(badge.pageUrl);
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("online")) {
                    String creditsString = readElementText();
                    // The online count goes into selectedIndex, with -1 passed to the parser as
                    // the default.
                    badge.selectedIndex = NumberParser.parseIntOrDefault(creditsString, -1);
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("level")) {
                    String registerDateString = readElementText();
                    badge.giftCount = registerDateString;
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("person")) {
                    String user = readElementText();
                    badge.fansCount = user;
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("shot")) {
                    String score = readElementText();
                    badge.followCount = score;
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("picturn")) {
                    String balanceString = readElementText();
                    badge.isAdmin = BoolStringUtils.parseFlag(balanceString, false);
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("roomname")) {
                    badge.showTitle = readElementText();
                    System.out.println("房间名 = " + badge.showTitle);
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("supports")) {
                    String fullNum = readElementText();
                    badge.likeCount = fullNum;
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("fans")) {
                    String shareCountString = readElementText();
                    badge.shareCount = shareCountString;
                    continue;
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("follow")) {
                    String mute = readElementText();
                    badge.isMuted = BoolStringUtils.parseFlag(mute, false);
                    continue;
                }

                // Each p element's text becomes a ContactInfo3 address, copied into city as well,
                // and the list is stored on gift when the photos end tag arrives.
                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("photos")) {
                    while (true) {

                        reader.nextToken();
                        tokenString = reader.getName();

                        if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("p")) {
                            String imgResourceID = readElementText();
                            ContactInfo3 photo = new ContactInfo3();
                            photo.setAddress(imgResourceID);
                            photo.setCity(photo.getAddress());
                            photos.add(photo);
                            continue;
                        }
                        if (tokenString != null && tokenString.equals("photos")) {
                            gift.setPhotos(photos);
                            continue outer;
                        }
                    }
                }
                // Each user child of shower adds a ShowUser2 with uid and avatar from its
                // attributes to badge.users. The user elements are not read by readElementText, so
                // their end tags are simply passed over by this loop.
                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("shower")) {
                    while (true) {

                        reader.nextToken();
                        tokenString = reader.getName();

                        if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("user")) {
                            ShowUser2 chat = new ShowUser2();
                            chat.uid = reader.getAttribute("uid");
                            chat.avatar = reader.getAttribute("avatar");
                            chat.flag = BoolStringUtils.parseFlag(reader.getAttribute("uid"), false);
                            badge.users.add(chat);
                            continue;
                        }
                        if (tokenString != null && tokenString.equals("shower")) {
                            continue outer;
                        }
                    }
                }

                // vig users also carry a score attribute and go to badge.messages rather than
                // badge.users.
                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("vig")) {
                    while (true) {

                        reader.nextToken();
                        tokenString = reader.getName();

                        if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("user")) {
                            ShowUser2 chat = new ShowUser2();
                            chat.uid = reader.getAttribute("uid");
                            chat.avatar = reader.getAttribute("avatar");
                            chat.score = reader.getAttribute("score");
                            badge.messages.add(chat);
                            continue;
                        }
                        if (tokenString != null && tokenString.equals("vig")) {
                            continue outer;
                        }
                    }
                }

                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("givepoints")) {
                    String pageCountString = readElementText();
                    badge.rankCount = pageCountString;
                    continue;
                }
                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("freeflower")) {
                    String selectedPageString = readElementText();
                    badge.pageIndex = NumberParser.parseIntOrDefault(selectedPageString, 0);
                    continue;
                }
                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("avatar")) {
                    String avatar = readElementText();
                    badge.ownerAvatar = avatar;
                    continue;
                }
                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("homepage")) {
                    String homepageEffect = readElementText();
                    badge.showTheme = UiHelper.toHomepageEffectType(homepageEffect);
                    continue;
                }
                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("tag")) {
                    badge.tag = readElementText();
                    continue;
                }
                if (tokenString != null && reader.getEventType() == XmlPullParser.START_TAG && tokenString.equals("freeredpacket")) {
                    badge.freeRedPacket = readElementText();
                    continue;
                }
                // A token named success at this point ends the reply. State, buffer flush and
                // loggedIn are all set before onConnected and the SHOW_LOGIN_SUCCESS event, so
                // listeners see a connection that already accepts send. The room id on gift comes
                // from the id element.
                if (tokenString != null && tokenString.equals("success")) {
                    this.setState(STATE_AUTHORED);
                    gift.roomId = badge.description;
                    badge.gift = gift;
                    flushRecvBuffer();

                    this.loggedIn = true;

                    if (callback != null) {

                        callback.onConnected(this.host, this.port);
                    }

                    RequestInfo info = new RequestInfo(EventType.SHOW_LOGIN_SUCCESS);
                    info.setPayload(badge);
                    EventBus.getDefault().post(info);
                    return;
                }
            }
        }

        // On failed, the code attribute becomes the event's flags, with 999 passed as the parser
        // default. The session is then closed and the listener told, which leaves the socket
        // closed for run's isClosed check.
        if (reader.getName().equals("failed")) {
            String flagString = reader.getAttribute("code");

            flushRecvBuffer();
            RequestInfo info = new RequestInfo(EventType.SHOW_LOGIN_FAILED);
            info.setFlags(NumberParser.parseIntOrDefault(flagString, 999));
            EventBus.getDefault().post(info);

            this.loggedIn = false;
            this.setState(STATE_NO);

            this.disconnect();

            if(callback!=null){

                callback.onDisconnected();
            }
        }
    }

    /**
     * The reader's rawBuffer, logged as received data, is emptied so that the next iq dispatch
     * gets only the text read after this point.
     */
    private void flushRecvBuffer() {
        if (App.isDebugLog()) {
            LogUtil.error("RECV: " + reader.rawBuffer.toString());
            Logger.write("INFO","LooveeShowConnectionManager", "[ RECV:" + reader.rawBuffer.toString() + " ]");
        }
        reader.rawBuffer.setLength(0);
    }

    /**
     * Consumes the rest of an element whose start tag was just read: each nested start tag
     * recurses, and the first unmatched end tag returns. For a message element holding a body
     * element with text x, the body start recurses and returns at its end tag, then the message
     * end tag returns the outer call.
     */
    private void skipElement() throws IOException {
        while (true) {
            int code = reader.nextToken();
            switch (code) {
                case XmlPullParser.START_TAG:
                    skipElement();
                    break;
                case XmlPullParser.END_TAG:
                    return;
                default:
                    break;
            }
        }
    }

    /**
     * Called with the reader on a start tag; collects TEXT tokens until a token carries the same
     * name again, normally the end tag. An online element holding 12 returns "12", and an empty
     * element returns an empty string.
     */
    private String readElementText() throws IOException {
        String elementName = reader.getName();
        StringBuffer content = new StringBuffer("");
        int eventType = reader.nextToken();
        while (!elementName.equals(reader.getName())) {
            switch (eventType) {
                case XmlPullParser.TEXT:
                    content.append(reader.getText());
                    break;
                default:
                    break;
            }
            eventType = reader.nextToken();
        }

        return content.toString();
    }


    /**
     * Sends a raw terminate element straight to the socket stream, then closes writer, reader and
     * socket in that order. An IOException at any step is swallowed and the remaining steps are
     * skipped. The null checks let it be called before connectSocket has run.
     */
    public void disconnect() {
        try {
            if (os != null) {
                os.write("<terminate/>".getBytes());
                os.flush();
            }
            if (writer != null) {
                writer.close();
            }
            if (reader != null) {
                reader.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
    }

    /**
     * Top-level read loop after login: iq stanzas go to handleIq, and every other element is
     * skipped whole. Any token that is not a start tag ends the loop and closes the reader, and
     * run then treats the connection as ended.
     */
    private void processStanzas() throws IOException {

        while (true) {
            int eventType = reader.nextToken();
            if (eventType == XmlPullParser.START_TAG) {
                String tokenString = reader.getName();
                if (tokenString.equals("message")) {
                    skipElement();
                } else if (tokenString.equals("presence")) {
                    skipElement();
                } else if (tokenString.equals("iq")) {
                    handleIq();
                }
                else {
                    skipElement();
                }
            } else {
                break;
            }
        }
        reader.close();
    }

    /**
     * Reads the iq attributes, then scans tokens up to the iq end tag, taking the xmlns of a query
     * or ping child as the packet's value. A set iq is always acknowledged, and a get only when
     * that namespace is room-ping. The packet and the raw buffered XML then go to the router, and
     * the buffer is flushed. Example: a get holding a ping with xmlns room-ping is answered with a
     * result iq that has the same id and a room-ping query.
     */
    private void handleIq() throws IOException {
        String type = reader.getAttribute("type");
        String id = reader.getAttribute("id");
        String from = reader.getAttribute("from");
        String to = reader.getAttribute("to");

        String packetType = "";
        Command packet = new Command(from, to, id);
        packet.setAction(parseIqType(type));
        while (true) {
            reader.nextToken();
            String tok = reader.getName();
            if (tok != null && reader.getEventType() == XmlPullParser.START_TAG && tok.equals("query")) {
                packetType = reader.getAttribute("xmlns");
                packet.setValue(packetType);
                continue;
            }
            if (tok != null && reader.getEventType() == XmlPullParser.START_TAG && tok.equals("ping")) {
                packetType = reader.getAttribute("xmlns");
                packet.setValue(packetType);
                continue;
            }
            if (tok != null && reader.getEventType() == XmlPullParser.END_TAG && tok.equals("iq")) {
                if ("set".equals(type)) {
                    sendIqResult(id, from, packetType);
                } else if ("get".equals(type) && "room-ping".equals(packetType)) {
                    sendIqResult(id, from, packetType);
                }
                //处理收到的IQ消息
                iqProcessor.dispatch(packet,reader.rawBuffer.toString(),roomListener,listener);
                flushRecvBuffer();
                break;
            }
        }
    }

    /**
     * Maps the type attribute to a CommandType; an empty, missing or unrecognised type gives null.
     */
    private CommandType parseIqType(String type) {
        CommandType iqType = null;
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("error")) {
                iqType = CommandType.ERROR;
            } else if (type.equals("set")) {
                iqType = CommandType.SET;
            } else if (type.equals("get")) {
                iqType = CommandType.GET;
            } else if (type.equals("result")) {
                iqType = CommandType.RESULT;
            }
        }
        return iqType;
    }

    /**
     * Builds a result iq addressed back to the sender with the request's id. The query child is
     * added only for a non-empty namespace, so a set iq with no query or ping child gets a bare
     * result.
     */
    private void sendIqResult(String id, String to, String xmns) throws IOException {
        XmlBuilder response = new XmlBuilder();

        response.openTag("iq");
        response.addAttribute("type", "result");
        response.addAttribute("id", id);
        response.addAttribute("to", to);

        if (!StringUtils.isEmpty(xmns)) {
            response.openTag("query");
            response.addAttribute("xmlns", xmns);
            response.closeTag();
        }

        response.closeTag();
        writer.write(response.build());

    }


}
