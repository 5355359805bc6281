/*
 * Sends app requests to an XMPP server as iq stanzas and reads iq replies from the same stream.
 * Each request method builds a get or set iq with an 8-character id and addresses it to a service
 * subdomain of domain. It writes the iq through connection, which is set only after
 * sendStreamHeader has written the stream opening and read past the server's header. connect
 * releases the previous streams and socket, stores the new target and listener, and runs
 * connectTask on a new thread. On the read side, readLoop passes each top-level iq to handleIq,
 * which builds a Command, hands it with the raw received text to iqDispatcher and closes the
 * socket.
 */
package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;

import net.dalrira.Organization;

import java.io.IOException;
import com.elvavan.cnmeach.App;
import java.net.Socket;
import java.util.ArrayList;
import net.dalrira.ChargeRequest;
import net.dalrira.UserInfo2;
import net.dalrira.Conversation;
import net.dalrira.FlowerBall;
import net.dalrira.ShopItem;
import net.dalrira.UserProfileInfo;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.util.StringUtils;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One shared object, reached through getInstance, holds the outgoing request builders, the
 * incoming parser state and the socket and stream fields. Every request method has the same shape:
 * open iq, add to, type and a fresh id, open query with a namespace, add optional children, close
 * query and iq, then write.
 */
public class XmppConnection extends Thread {
    private static IqPacketRouter cache;
    private static NetCallback listener = null;
    private static ResultListener config = null;
    /**
     * Writer used by every request method. It is null until sendStreamHeader copies xmlWriter into
     * it. closeAll does not clear it, so after a reconnect starts it can still point at the old,
     * closed writer until the next header is sent.
     */
    private XmlWriter connection;
    private String username;
    private String appKey2 = "";
    private String text = "";
    private String channel2 = "";
    public String content = "";
    public String serverName = null;
    public String avatarUrl = null;
    private int heartbeatInterval;
    private int maxRetries2;
    private int mode;
    private int flags;
    private int pageSize;
    private int connectTimeout;
    private int maxRetries;
    /**
     * Every request from one instance goes to services under the same domain.
     */
    private String domain = "mk";
    private String password;
    private String account;
    private String deviceId;

    /**
     * 获取荣誉信息
     *
     * @param jid 为空时不发送 jid
     */
    public void getHonorsList(String jid) {
        // Only IOException from building or writing is caught and printed, so the caller gets no
        // failure signal. The method returns as soon as the text is written and does not wait for
        // a reply.
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            // With the default domain "mk" this addresses honors.mk. Every request method builds
            // its to address the same way, from its own service prefix plus domain.
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "get");
            // nextId(8) gives each iq an 8-character id. The id is not stored anywhere in this
            // class.
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:honors:list");
            // TextUtils.isEmpty is true for both null and "", so either value leaves the jid
            // element out and the query carries only V400.
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            // V400 is sent as an empty marker child whether or not a jid was given.
            builder.openTag("V400");
            builder.closeTag();
            // The last two closes end query and then iq, balancing the two opens made before the
            // optional children.
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 领取或者升级荣誉信息
     *
     * @param id    荣誉对应的id，为空时不发送
     * @param level 荣誉等级，为空时不发送
     */
    public void setHonorItemLevel(String id, String level) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:honors:item:light");
            // id and level are checked separately, so either can be sent alone. With both empty,
            // the query goes out with only its namespace.
            if (!TextUtils.isEmpty(id)) {
                builder.openTag("id");
                builder.appendText(id);
                builder.closeTag();
            }
            if (!TextUtils.isEmpty(level)) {
                builder.openTag("level");
                builder.appendText(level);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取名人堂等级信息
     *
     * @param start 从哪里开始
     * @param count 结果集长度
     */
    public void getHallOfFameLevel(String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:hall:of:fame:list:level");
            builder.openTag("page");
            // start and count are copied as attribute text without checks, so the caller must pass
            // already formatted numbers such as "0" and "20". The int-based list methods do that
            // formatting themselves.
            builder.addAttribute("start", start);
            builder.addAttribute("count", count);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取名人堂信息
     *
     * @param start 从哪里开始
     * @param count 结果集长度
     */
    public void getHallOfFameList(String start, String count) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:hall:of:fame:list");
            // V400 comes before page here, whereas the single-user honors queries put it after the
            // optional jid.
            builder.openTag("V400");
            builder.closeTag();
            builder.openTag("page");
            builder.addAttribute("start", start);
            builder.addAttribute("count", count);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户的名人堂信息
     *
     * @param jid 为空时不发送 jid
     */
    public void getHallOfFameSpec(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "honors." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:hall:of:fame:spec");
            // Same optional-jid rule as getHonorsList. An empty jid asks without naming a user.
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            builder.openTag("V400");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 给用户添加特别关注
     *
     * @param jid 为空时不发送 jid
     */
    public void addSpecialFavorite(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            // Favorites changes go to the favorites subdomain as set requests.
            builder.addAttribute("to", "favorites." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:favorites:add:special");
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 从特别关注列表中移除
     *
     * @param jid 为空时不发送 jid
     */
    public void removeSpecialFavorite(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "favorites." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            // Identical to addSpecialFavorite except for the del:special namespace.
            builder.addAttribute("xmlns", "jabber:iq:moblove:favorites:del:special");
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取"我的"功能列表
     *
     * @param jid 为空时不发送 jid
     */
    public void getMyMeachLife(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            // Sent to the mymeachlife subdomain. An empty jid leaves the query with only its
            // namespace.
            builder.addAttribute("to", "mymeachlife." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:moblove:mymeachlife");
            if (!TextUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();
            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取工会列表
     *
     * @param start 开始
     * @param end   结束
     */
    public void getOrganizationsAll(int start, int end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:getall");
            builder.openTag("index");
            // start + "" turns each int into decimal text, so start 0 and end 19 send start="0"
            // end="19". No range check is made, so negative or reversed bounds are sent as given.
            builder.addAttribute("start", start + "");
            builder.addAttribute("end", end + "");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建工会，发送 logo、largelogo、name 和 join
     *
     * @param org
     */
    public void createOrganization(Organization org) {
        // Only IOException is caught, so a null org throws NullPointerException out to the caller.
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:create");
            // All four children are always written, even for empty values, unlike
            // editOrganization, which leaves empty fields out.
            builder.openTag("logo");
            builder.appendText(org.getLogo());
            builder.closeTag();
            builder.openTag("largelogo");
            builder.appendText(org.getLargeLogo());
            builder.closeTag();
            builder.openTag("name");
            builder.appendText(org.getName());
            builder.closeTag();
            builder.openTag("join");
            // joinType is read as a field directly rather than through a getter.
            builder.appendText(org.joinType);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取工会请求列表
     *
     * @param start 开始
     * @param end   结束
     */
    public void getJoinRequests(int start, int end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            // Same index-range shape as getOrganizationsAll, under the reqlist namespace.
            builder.addAttribute("xmlns", "jabber:iq:organizations:reqlist");
            builder.openTag("index");
            builder.addAttribute("start", start + "");
            builder.addAttribute("end", end + "");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取指定工会
     *
     * @param id 工会id
     */
    public void getOrganizationById(String id) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:specific:query");
            // The id is appended without an empty check. V400 follows it as an empty marker.
            builder.openTag("id");
            builder.appendText(id);
            builder.closeTag();
            builder.openTag("V400");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑工会信息，只发送不为空的字段
     *
     * @param org
     */
    public void editOrganization(Organization org) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:edit");
            // Each field goes out only when the app's StringUtils.isEmpty reports content. An
            // Organization with only a name set therefore sends a query holding just name, and one
            // with nothing set sends an empty query.
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getLogo())) {
                builder.openTag("logo");
                builder.appendText(org.getLogo());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getLargeLogo())) {
                builder.openTag("largelogo");
                builder.appendText(org.getLargeLogo());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getName())) {
                builder.openTag("name");
                builder.appendText(org.getName());
                builder.closeTag();
            }
            // The signature is sent under the shorter tag sig.
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getSignature())) {
                builder.openTag("sig");
                builder.appendText(org.getSignature());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getOpen())) {
                builder.openTag("open");
                builder.appendText(org.getOpen());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getBackground())) {
                builder.openTag("background");
                builder.appendText(org.getBackground());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getOpenPlaza())) {
                builder.openTag("openplaza");
                builder.appendText(org.getOpenPlaza());
                builder.closeTag();
            }
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.getOpenSpeak())) {
                builder.openTag("openspeak");
                builder.appendText(org.getOpenSpeak());
                builder.closeTag();
            }
            // The direct-join flag (autoJoin) is likewise read as a field, not through a getter.
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(org.autoJoin)) {
                builder.openTag("directjoin");
                builder.appendText(org.autoJoin);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取工会成员列表
     *
     * @param start 开始
     * @param end   结束
     * @param id    哪个工会
     * @param sort  排序方式
     */
    public void getMembersList(int start, int end, String id, int sort) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:members:list");
            builder.openTag("index");
            builder.addAttribute("start", start + "");
            builder.addAttribute("end", end + "");
            builder.closeTag();
            // id and sort follow index inside query. sort is an int written as decimal text, so 1
            // becomes "1".
            builder.openTag("id");
            builder.appendText(id);
            builder.closeTag();
            builder.openTag("sort");
            builder.appendText(sort + "");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 任命副社长
     *
     * @param jid
     */
    public void appointCochairman(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:cochairman:appoint");
            // jid is appended without an empty check, unlike the honors and favorites requests.
            builder.openTag("jid");
            builder.appendText(jid);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 撤销副社长
     *
     * @param jid
     */
    public void relieveCochairman(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:cochairman:relieve");
            // Mirror of appointCochairman, differing only in the relieve namespace.
            builder.openTag("jid");
            builder.appendText(jid);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 踢出工会
     *
     * @param jid
     */
    public void kickOutMember(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:kickout");
            // Targets a member by jid with no empty check.
            builder.openTag("jid");
            builder.appendText(jid);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解散工会
     *
     * @param id
     */
    public void dissolveOrganization(String id) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:dissolve");
            // The organization id is sent as a child element, not as an attribute.
            builder.openTag("id");
            builder.appendText(id);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求加入工会
     *
     * @param id 请求加入的工会
     */
    public void joinOrganization(String id) {
        // Prints the id to standard output before any stanza is built. The print happens even if
        // the write later fails.
        System.out.println("--------setOrganizationJion:" + id);
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:join");
            builder.openTag("id");
            builder.appendText(id);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同意请求加入工会
     *
     * @param jid
     */
    public void agreeJoinOrganization(String jid) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:join:agree");
            builder.openTag("jid");
            builder.appendText(jid);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拒绝请求加入工会
     *
     * @param jid       请求的jid，为空时不发送
     * @param ignoreall 是否要忽略全部申请
     */
    public void rejectJoinOrganization(String jid, boolean ignoreall) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:join:reject");
            // jid and ignoreall are independent. An empty jid with ignoreall true sends only the
            // ignoreall marker, and with neither present the query is empty.
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(jid)) {
                builder.openTag("jid");
                builder.appendText(jid);
                builder.closeTag();
            }
            if (ignoreall) {
                builder.openTag("ignoreall");
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出工会
     *
     * @param id 工会id
     */
    public void exitOrganization(String id) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:exit");
            // Same single-id shape as joinOrganization, but under the exit namespace.
            builder.openTag("id");
            builder.appendText(id);
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取所在工会广场的价格列表
     */
    public void getPlazaPriceList() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "plaza." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            // Takes no parameters, so query carries only its namespace.
            builder.addAttribute("xmlns", "jabber:iq:plaza:org:price:list");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出揪团
     *
     * @param group 广场分组，为空时不发送
     */
    public void exitPlazaGroup(String group) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "plaza." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:plaza:exit");
            // Without a group, the plaza exit request carries no child, unlike
            // exitPlazaOrganization, which always sends group "1".
            if (!com.elvavan.cnmeach.util.StringUtils.isEmpty(group)) {
                builder.openTag("group");
                builder.appendText(group);
                builder.closeTag();
            }
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出工会揪团（group 为 1）
     *
     * @param id 工会id，为空时不发送请求
     */
    public void exitPlazaOrganization(String id) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "plaza." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:plaza:exit");
            // group is fixed at "1" and written before the id check.
            builder.openTag("group");
            builder.appendText("1");
            builder.closeTag();
            // Both closes and the write are inside this branch. With an empty or null id, the
            // partly built text is dropped and nothing reaches the server.
            if (!TextUtils.isEmpty(id)) {
                builder.openTag("orgid");
                builder.appendText(id);
                builder.closeTag();
                builder.closeTag();
                builder.closeTag();
                connection.write(builder.toString());
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取颁奖典礼信息
     */
    public void getAwardCeremony() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            // Goes to the organizations service as a get request with an empty query.
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:organizations:award:ceremony");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取推荐背景
     */
    public void getRecommendBackgrounds() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            // Also an organizations get request with an empty query, differing only in namespace.
            builder.addAttribute("xmlns", "jabber:iq:organizations:recommend:backgrounds");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取风云榜
     *
     * @param start 开始
     * @param end   结束
     */
    public void getTrends(int start, int end) {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            // Trends requests go to the flowerball subdomain. The index range is formatted the
            // same way as in getOrganizationsAll.
            builder.addAttribute("to", "flowerball." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:flowerball:trends:get");
            builder.openTag("index");
            builder.addAttribute("start", start + "");
            builder.addAttribute("end", end + "");
            builder.closeTag();
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 终止请求风云榜
     */
    public void exitTrends() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "flowerball." + domain);
            // The counterpart to getTrends: a set request with an empty query under the
            // trends:exit namespace.
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            builder.addAttribute("xmlns", "jabber:iq:flowerball:trends:exit");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取送花球排行榜
     */
    public void getFlowerballRanking() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "flowerball." + domain);
            builder.addAttribute("type", "get");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            // A parameterless get request to flowerball under the ranking namespace.
            builder.addAttribute("xmlns", "jabber:iq:flowerball:ranking");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 工会签到
     */
    public void signOrganization() {
        try {
            XmlBuilder builder = new XmlBuilder();
            builder.openTag("iq");
            builder.addAttribute("to", "organizations." + domain);
            builder.addAttribute("type", "set");
            builder.addAttribute("id", RandomStringGenerator.getInstance().nextId(8));
            builder.openTag("query");
            // Sign-in is a set request with an empty query on the organizations service.
            builder.addAttribute("xmlns", "jabber:iq:organizations:signed");
            builder.closeTag();
            builder.closeTag();

            connection.write(builder.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closed by closeSocket on every connect and after every iq handled. The reference itself is
     * never cleared.
     */
    Socket socket;

    private String serverName2;

    private String lang = "";

    private XmlReader parser;

    /**
     * Shared instance returned by getInstance.
     */
    private static XmppConnection instance;

    /**
     * Stored as strings by connect for connectTask to use.
     */
    String port, host;

    /**
     * Token source for readLoop and handleIq. Its rawBuffer collects the raw received text that
     * handleIq dispatches and logAndClearReceived empties.
     */
    XmlReader xmlReader;

    /**
     * Set to null by closeAll. sendStreamHeader copies it into connection.
     */
    XmlWriter xmlWriter;

    /**
     * Replaced on each connect and passed to iqDispatcher with every received iq.
     */
    private ResultListener resultListener = null;

    /**
     * Created once with this instance, so every connect runs the same Runnable on a fresh Thread.
     */
    private Runnable connectTask = new ConnectTask(this);

    /**
     * Previous code point read by skipDeclaration. It starts at -1 and keeps its last value after
     * the loop ends.
     */
    int lastChar = -1;

    /**
     * Receives each parsed Command together with the raw text of its iq.
     */
    private IqPacketRouter iqDispatcher = new IqPacketRouter();

    String jid;

    /**
     * sendStreamHeader writes to outputStream directly. closeAll closes both streams but leaves
     * these references set.
     */
    InputStream inputStream;

    OutputStream outputStream;


    /**
     * Creates the single instance on first call and returns the same object on every later call.
     */
    public static XmppConnection getInstance() {
        if (instance == null) {
            instance = new XmppConnection();
        }
        return instance;
    }


    public void connect(String host, String port,
            String jid, String deviceId, ResultListener resultListener) {
        // Closes streams, reader and writer first, then the socket, so nothing from an earlier
        // connect stays open once the new target is stored.
        closeAll();
        closeSocket();
        // These fields are assigned before t.start(). Thread.start creates a happens-before edge,
        // so code running on the new thread sees these values.
        this.deviceId = deviceId;
        this.host = host;
        this.port = port;
        this.jid = jid;
        this.resultListener = resultListener;
        // connect returns at once, and the connection work runs on the new thread.
        Thread t = new Thread(connectTask);
        t.start();
    }


    /**
     * Loops while nextToken returns 2. An element named iq goes to handleIq, and any other name
     * goes to waitForEnd, which consumes it. The first token other than 2 ends the loop and closes
     * the reader. IOException from the reader propagates to the caller.
     */
    final void readLoop() throws IOException {
        while (xmlReader.nextToken() == 2) {
            if (xmlReader.getName().equals("iq")) {
                handleIq();
            } else {
                waitForEnd();
            }
        }
        xmlReader.close();
    }


    /**
     * Reads tokens until a 3 that balances the element already entered. Each 2 starts a recursive
     * call that consumes its own matching 3. For example, after entry the sequence 2, 3, 3 returns
     * only after the second 3.
     */
    private void waitForEnd() throws IOException {
        for (;;) {
            int event = xmlReader.nextToken();
            if (event == 3) {
                break;
            } else if (event == 2) {
                waitForEnd();
            }
        }
    }


    private void handleIq() throws IOException {
        // The four attributes are read while the reader is still on the iq element, before any
        // further token is pulled.
        String type = this.xmlReader.getAttribute("type");
        String id = this.xmlReader.getAttribute("id");
        String from = this.xmlReader.getAttribute("from");
        String to = this.xmlReader.getAttribute("to");
        Command cmd = new Command(from, to, id);
        // parseIqType returns null for a missing or unrecognised type, so the Command's action can
        // be null.
        cmd.setAction(parseIqType(type));
        String command = null;
        int event;
        for (;;) {
            event = xmlReader.nextToken();
            command = xmlReader.getName();
            // Tokens with no name are skipped without changing cmd.
            if (command == null) {
                continue;
            }
            // The namespace of query, or of ping when ping closes, becomes cmd's value. Whichever
            // comes last before iq closes wins.
            if ((event == 2) && (command.equals("query"))) {
                cmd.setValue(this.xmlReader.getAttribute("xmlns"));
                continue;
            }
            if ((event == 3) && (command.equals("ping"))) {
                cmd.setValue(this.xmlReader.getAttribute("xmlns"));
                continue;
            }
            // Only the end of iq leaves the loop. Other elements inside query are passed over
            // without being recorded.
            if ((event == 3) && (command.equals("iq"))) {
                break;
            }
        }
        // rawBuffer still holds all text read since the last clear. Dispatch must therefore happen
        // before logAndClearReceived empties it.
        iqDispatcher.dispatchToShow(cmd, this.xmlReader.rawBuffer.toString(), resultListener);
        logAndClearReceived();
        // The socket is closed after every iq handled here.
        closeSocket();
        return;
    }


    /**
     * Writes the stream opening, reads past the server's header, and only then makes xmlWriter the
     * connection used by the request methods. Returns false if the write or flush throws, leaving
     * connection unchanged.
     */
    final boolean sendStreamHeader() {
        boolean result = false;
        // Current time in milliseconds as decimal text, sent as the timestamp attribute.
        String streamId = System.currentTimeMillis() + "";
        // domain is inserted unescaped inside single quotes. With the default it yields to='mk'.
        String cmd = "<stream:stream xmlns='jabber:client' "
                + "xmlns:stream='http://etherx.jabber.org/streams' to='"
                + this.domain;
        cmd = cmd + "' timestamp='" + streamId + "'";
        // deviceId sits inside single quotes, so it is escaped first. For example, a'b becomes
        // a&apos;b. A blank deviceId leaves the attribute out.
        if (!StringUtils.isBlank(this.deviceId))
        {
            cmd = cmd + " deviceid='" + escapeAttribute(this.deviceId) + "'";
        }
        cmd = cmd + " version='1.0'>";
        try {
            // getBytes() encodes with the platform default charset.
            this.outputStream.write(cmd.getBytes());
            LogUtil.trace("SEND: " + cmd);
        } catch (IOException e) {
            // result is still false at this point, so a failed write returns false.
            return result;
        }
        try {
            this.outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The boolean from skipDeclaration is not checked, so true is returned even when reading
        // the server header failed.
        skipDeclaration();
        // Empties the buffer that skipDeclaration filled, so the first iq's raw text starts clean.
        logAndClearReceived();
        this.connection = this.xmlWriter;
        return true;
    }


    private static String escapeAttribute(String value) {
        // Replaces the five XML special characters with entity references and copies every other
        // character. For example, x<y&z becomes x&lt;y&amp;z.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '"':
                sb.append("&quot;");
                break;
            case '&':
                sb.append("&amp;");
                break;
            case '\'':
                sb.append("&apos;");
                break;
            default:
                sb.append(c);
            }
        }
        return sb.toString();
    }


    // Reads until the end of the server's stream header ('>' right after a quote)
    private boolean skipDeclaration() {
        // Before each read, the previous code point is saved in lastChar. The loop stops at the
        // first 62 whose predecessor is 39 and then returns true. It returns false as soon as
        // readCodePoint throws.
        int nextChar = -1;
        do {
            this.lastChar = nextChar;
            try {
                nextChar = this.xmlReader.readCodePoint();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        } while ((nextChar == -1) || (nextChar != 62) || (this.lastChar != 39));
        return true;
    }


    private void logAndClearReceived() {
        // Logs the raw text collected since the last clear, then sets the buffer length to 0 so
        // the next packet is logged and dispatched on its own.
        LogUtil.trace("RECV: "
                + this.xmlReader.rawBuffer.toString());
        if ((this.xmlReader != null) && (this.xmlReader.rawBuffer != null)){
            this.xmlReader.rawBuffer.setLength(0);
        }
    }


    final void closeSocket() {
        // The socket is closed but its reference is kept. Closing an already closed Socket has no
        // effect.
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    final void closeAll() {
        // Each stream close has its own try, so a failure closing input does not stop output,
        // reader and writer from being closed.
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (xmlReader != null) {
            xmlReader.close();
        }
        if (xmlWriter != null) {
            xmlWriter.close();
        }
        // Only the reader and writer are nulled here. The stream fields keep their closed objects.
        xmlReader = null;
        xmlWriter = null;
    }


    private CommandType parseIqType(String type) {
        // Case-sensitive mapping of the four iq type strings. "result" gives RESULT, while null,
        // "", "Result" or any other text gives null.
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
}
