package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.data.bean.DatingInfo;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.RandomStringGenerator;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import net.dalrira.ItemInfo3;
import net.dalrira.ShopItem;
import net.dalrira.WalletInfo;

import java.io.IOException;
import java.util.ArrayList;

public class ResponseParser extends Thread {

    private final String domain;
    private final String serverName2;
    private final String deviceId;
    private String deviceModel = "";
    private String downFrom = "";
    /**
     * listener is static, so every ResponseParser instance delivers its results to the same
     * callback object.
     */
    private static NetCallback listener = null;
    private XmlReader parser;
    private XmlWriter connection;
    private String text = "";
    public String content = "";
    public String serverName = null;

    /**
     * 解析商城道具列表
     */
    public void parseBuyProps() throws IOException {
        ArrayList list = new ArrayList();
        // mineProps stays null when the reply has no mineprops element, and it is passed to the
        // listener as null.
        WalletInfo mineProps = null;
        // canBuy starts as true and only changes when a canbuy element is present. true is also
        // passed as the fallback to parseFlag.
        boolean canBuy = true;
        // buyCount stays 0 when buycount is missing or not a plain digit string.
        int buyCount = 0;

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            // Each loop pulls tokens until any element named iq turns up, whether opening or
            // closing, and then reports once to the listener. Tokens with no name are skipped.
            // Closing tags of other elements fall through to the else branch and are ignored.
            if (parser.getEventType() == 2 && tag.equals("props")) {
                WalletInfo prop = new WalletInfo();
                prop.setId(parser.getAttribute("id"));
                prop.setProps(parser.getAttribute("props"));
                prop.setPropsName(parser.getAttribute("propsname"));
                String s2 = parser.getAttribute("duration");
                long time = 0L;
                // Only a non-empty, all-digit value is parsed. For example, "3600" gives 3600,
                // while "", "-5", " 60" and "1.5" leave 0. The empty check is needed because \d*
                // also matches the empty string.
                if ((s2 != null) && (s2.length() > 0) && (s2.matches("\\d*"))) {
                    time = Long.parseLong(s2);
                }
                prop.setDuration(time);
                prop.setPeople(parser.getAttribute("people"));
                prop.setGold(parser.getAttribute("gold"));
                prop.setJindou(parser.getAttribute("jindou"));
                prop.setVipGold(parser.getAttribute("vipgold"));
                prop.setItunesId(parser.getAttribute("itunesid"));
                prop.setRmb(parser.getAttribute("rmb"));
                prop.setDollar(parser.getAttribute("dollar"));
                String count = parser.getAttribute("save");
                // save falls back to 0 under the same digits-only rule used for duration.
                if ((count != null) && (count.length() > 0) && (count.matches("\\d*"))) {
                    prop.setSave(Integer.parseInt(count));
                } else {
                    prop.setSave(0);
                }
                prop.setMoneyType(parser.getAttribute("moneytype"));
                list.add(prop);
            } else if ((parser.getEventType() == 2) && (tag.equals("mineprops"))) {
                mineProps = new WalletInfo();
                mineProps.setProps(parser.getAttribute("props"));
                String level = parser.getAttribute("level");
                int levelInt = 0;
                if ((level != null) && (level.length() > 0) && (level.matches("\\d*"))) {
                    levelInt = Integer.parseInt(level);
                }
                mineProps.setLevel(levelInt);
                long l = 0;
                String n = parser.getAttribute("starttime");
                if ((n != null) && (n.length() > 0) && (n.matches("\\d*"))) {
                    l = Long.parseLong(n);
                }
                mineProps.setStartTime(l);
                long endTime = 0;

                String endTimeStr = parser.getAttribute("endtime");
                if ((endTimeStr != null) && (endTimeStr.length() > 0) && (endTimeStr.matches("\\d*"))) {
                    endTime = Long.parseLong(endTimeStr);
                }
                mineProps.setEndTime(endTime);

                mineProps.setPeople(parser.getAttribute("people"));
            } else if ((parser.getEventType() == 2) && (tag.equals("buycount"))) {
                // buycount is read from the element's body text, not from an attribute.
                String count = readBodyText();
                if ((count != null) && (count.length() > 0) && (count.matches("\\d*"))) {
                    buyCount = Integer.parseInt(count);
                }
            } else if ((parser.getEventType() == 2) && (tag.equals("canbuy"))) {
                String s = readBodyText();
                canBuy = BoolStringUtils.parseFlag(s, true);
            } else {
                if (tag.equals("iq") == true) {
                    break;
                }
            }
        }

        listener.onShopPropsList(list, mineProps, buyCount, canBuy);
    }

    /**
     * 解析已订阅的道具列表
     */
    private void parseSubscribeProps() throws IOException {
        ArrayList list = new ArrayList();
        int buyCount = 0;
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if (parser.getEventType() == 2 && tag.equals("props")) {
                WalletInfo prop = new WalletInfo();
                prop.setPropsType(parser.getAttribute("propstype"));
                prop.setProps(parser.getAttribute("props"));
                prop.setPropsName(parser.getAttribute("propsname"));
                String s2 = parser.getAttribute("duration");
                long time = 0L;
                if ((s2 != null) && (s2.length() > 0) && (s2.matches("\\d*"))) {
                    time = Long.parseLong(s2);
                }
                prop.setDuration(time);

                String levelStartTime = parser.getAttribute("starttime");
                long staTime = 0;
                if ((levelStartTime != null) && (levelStartTime.length() > 0) && (levelStartTime.matches("\\d*"))) {
                    staTime = Long.parseLong(levelStartTime);
                }
                prop.setStartTime(staTime);

                long endTime = 0;

                String endTimeStr = parser.getAttribute("endtime");
                if ((endTimeStr != null) && (endTimeStr.length() > 0) && (endTimeStr.matches("\\d*"))) {
                    endTime = Long.parseLong(endTimeStr);
                }
                prop.setEndTime(endTime);

                prop.setPeople(parser.getAttribute("people"));
                String effective = parser.getAttribute("effective");
                // This is an exact, case-sensitive match. A missing attribute, "TRUE" or "1" all
                // give false.
                prop.setEffective("true".equals(effective));

                String forever = parser.getAttribute("forever");
                // This gives the same result as "true".equals(forever): an empty or null value
                // yields false.
                if (!TextUtils.isEmpty(forever) && "true".equals(forever)) {
                    prop.setForever(true);
                } else {
                    prop.setForever(false);
                }

                list.add(prop);
            } else if ((parser.getEventType() == 2) && (tag.equals("subscribecount"))) {
                String count = readBodyText();
                if ((count != null) && (count.length() > 0) && (count.matches("\\d*"))) {
                    buyCount = Integer.parseInt(count);
                }
            } else {
                if (tag.equals("iq") == true) {
                    break;
                }
            }
        }

        listener.onMyPropsList(list, buyCount);
    }

    /**
     * 解析道具购买记录
     */
    private void parseItems() throws IOException {
        ArrayList list = new ArrayList();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if (parser.getEventType() == 2 && tag.equals("item")) {
                WalletInfo item = new WalletInfo();
                item.setPropsName(parser.getAttribute("propsname"));
                // buytime and duration use the same digits-only rule. For example, "1700000000"
                // parses, while "abc" gives 0.
                String s2 = parser.getAttribute("buytime");
                long time = 0L;
                if ((s2 != null) && (s2.length() > 0) && (s2.matches("\\d*"))) {
                    time = Long.parseLong(s2);
                }
                item.setBuyTime(time);
                s2 = parser.getAttribute("duration");
                time = 0L;
                if ((s2 != null) && (s2.length() > 0) && (s2.matches("\\d*"))) {
                    time = Long.parseLong(s2);
                }
                item.setDuration(time);
                item.setMoneyType(parser.getAttribute("moneytype"));
                // The jindou attribute of a purchase record is stored through setGold.
                item.setGold(parser.getAttribute("jindou"));
                item.setRmb(parser.getAttribute("rmb"));
                item.setDollar(parser.getAttribute("dollar"));
                list.add(item);
            } else if (tag.equals("iq"))
                break;
        }
        listener.onPropsPurchaseRecords(list);
    }

    /**
     * 解析用户积分
     */
    private void parsePoints() throws IOException {
        String uid = "";
        long points = 0L;
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            // uid and points come from element body text. A missing element leaves "" and 0
            // respectively.
            if ((parser.getEventType() == 2) && (tag.equals("uid"))) {
                uid = readBodyText();
            } else if ((parser.getEventType() == 2) && (tag.equals("points"))) {
                // 0 is passed as the fallback for a points body that does not parse.
                points = NumberParser.parseLong(readBodyText(), 0);
            } else {
                if (tag.equals("iq") == true) {
                    break;
                }
            }
        }

        listener.onPointsResult(uid, points);
    }

    /**
     * 解析礼物详情及赠送者列表
     */
    private void parseGift() throws IOException {
        ShopItem gift = null;
        ArrayList store = new ArrayList();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if (parser.getEventType() == 2 && tag.equals("gift")) {
                gift = new ShopItem();
                gift.setId(parser.getAttribute("id"));
                gift.setPoints(parser.getAttribute("points"));
                gift.setGold(parser.getAttribute("gold"));
                // Price defaults to the gold attribute. It must be set before the moneytype check
                // so that the jindou branch can overwrite it.
                gift.setPrice(gift.getGold());
                String moneyType = parser.getAttribute("moneytype");
                // Only the exact value "jindou" switches price to the jindou attribute. Any other
                // money type keeps gold as the price.
                if (!TextUtils.isEmpty(moneyType) && moneyType.equals("jindou")) {
                    gift.setPrice(parser.getAttribute("jindou"));
                }
                gift.setMoneyType(moneyType);
                gift.setExp(parser.getAttribute("exp"));
                gift.setGlamour(parser.getAttribute("glamour"));
                gift.setDesc(parser.getAttribute("desc"));
            } else if (parser.getEventType() == 2 && tag.equals("sender")) {
                ItemInfo3 sender = new ItemInfo3();
                sender.setNick(parser.getAttribute("nick"));
                sender.setJid(parser.getAttribute("jid"));
                String time = parser.getAttribute("time");
                long timeLng = 0;
                if ((time != null) && (time.length() > 0) && (time.matches("\\d*"))) {
                    timeLng = Long.parseLong(time);
                }
                sender.setTime(timeLng);
                String avatar = parser.getAttribute("avatar");
                sender.setAvatar(avatar);
                sender.setCount(parser.getAttribute("count"));
                store.add(sender);
            } else {
                if (tag.equals("iq") == true) {
                    break;
                }
            }
        }

        // Senders are attached after the loop, so every sender in the reply ends up on the last
        // gift element parsed.
        gift.setSenders(store);
        listener.onGiftDetail(gift);
    }

    /**
     * 请求约会信息
     */
    public void requestDatingInfo() {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            // Dating requests are addressed to the dating subdomain of the configured domain. For
            // example, with domain "example.org" the target is "dating.example.org".
            xmlBusiness.attribute("to", "dating." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "queryinfo");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:dating:infor:query");
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            // A failure while building or sending is only printed. The caller gets no error, and
            // no reply will arrive for this request.
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交约会信息
     *
     * @param datingInfo 用户约会信息
     */
    public void commitDatingInfo(DatingInfo datingInfo) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "dating." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "commitinfo");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:dating:infor:commit");

            // The child tags here (height, bodytype, warestyle, character, taste) are the same
            // names that parseDatingInfo matches. Renaming one on either side breaks the round
            // trip.
            xmlBusiness.startTag("self");                                       // <self>
            xmlBusiness.startTag("height");
            xmlBusiness.text(datingInfo.getHeight());
            xmlBusiness.endTag();
            xmlBusiness.startTag("bodytype");
            xmlBusiness.text(datingInfo.getBodyType());
            xmlBusiness.endTag();
            xmlBusiness.startTag("warestyle");
            // The element name is warestyle while the getter is getWearStyle. The parser reads
            // warestyle too.
            xmlBusiness.text(datingInfo.getWearStyle());
            xmlBusiness.endTag();
            xmlBusiness.startTag("character");
            xmlBusiness.text(datingInfo.getCharacter());
            xmlBusiness.endTag();
            xmlBusiness.startTag("taste");
            xmlBusiness.text(datingInfo.getTaste());
            xmlBusiness.endTag();
            xmlBusiness.endTag();                                               // </self>

            xmlBusiness.startTag("partner");                                    // <partner>
            xmlBusiness.startTag("height");
            xmlBusiness.text(datingInfo.getPartnerHeight());
            xmlBusiness.endTag();
            xmlBusiness.startTag("bodytype");
            xmlBusiness.text(datingInfo.getPartnerBodyType());
            xmlBusiness.endTag();
            xmlBusiness.startTag("warestyle");
            xmlBusiness.text(datingInfo.getPartnerWearStyle());
            xmlBusiness.endTag();
            xmlBusiness.startTag("character");
            xmlBusiness.text(datingInfo.getPartnerCharacter());
            xmlBusiness.endTag();
            xmlBusiness.startTag("taste");
            xmlBusiness.text(datingInfo.getPartnerTaste());
            xmlBusiness.endTag();
            xmlBusiness.endTag();                                               // </partner>
            // These two calls close query and then iq, after self and partner have been closed
            // above.
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析约会信息
     */
    private void parseDatingInfo() throws IOException {
        DatingInfo datingInfo = new DatingInfo();
        String tag;
        // The label lets the iq check leave the outer loop. The plain break statements inside only
        // end the self or partner sub-loop.
        L:
        while (true) {
            this.parser.nextToken();
            tag = this.parser.getName();
            if (tag != null) {
                // The opening self tag has already been read here. The sub-loop below therefore
                // stops at the next token named self, which is the closing tag. Children may
                // arrive in any order, and a child that is absent leaves its DatingInfo field
                // untouched.
                if (this.parser.getEventType() == 2 && tag.equals("self")) {
                    while (true) {
                        this.parser.nextToken();
                        tag = this.parser.getName();
                        if (tag != null) {
                            if (this.parser.getEventType() == 2 && tag.equals("height")) {
                                datingInfo.setHeight(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("bodytype")) {
                                datingInfo.setBodyType(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("character")) {
                                datingInfo.setCharacter(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("taste")) {
                                datingInfo.setTaste(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("warestyle")) {
                                datingInfo.setWearStyle(readBodyText());
                            } else if (tag.equals("self")) {
                                break;
                            }
                        }
                    }
                } else if (this.parser.getEventType() == 2 && tag.equals("partner")) {
                    while (true) {
                        this.parser.nextToken();
                        tag = this.parser.getName();
                        if (tag != null) {
                            if (this.parser.getEventType() == 2 && tag.equals("height")) {
                                datingInfo.setPartnerHeight(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("bodytype")) {
                                datingInfo.setPartnerBodyType(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("character")) {
                                datingInfo.setPartnerCharacter(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("taste")) {
                                datingInfo.setPartnerTaste(readBodyText());
                            } else if (this.parser.getEventType() == 2 && tag.equals("warestyle")) {
                                datingInfo.setPartnerWearStyle(readBodyText());
                            } else if (tag.equals("partner")) {
                                break;
                            }
                        }
                    }
                } else if (tag.equals("iq")) {
                    break L;
                }
            }
        }
        listener.onDatingInfo(datingInfo);
    }

    /**
     * 请求师徒关系状态
     */
    public void requestMasterStatus() {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            // All master and apprentice requests go to the master subdomain of the configured
            // domain.
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "masterandapprenticestatus");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:status");
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请新徒弟库信息列表
     */
    public void requestApprenticeRequests(int min, int max) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "theapprenticebeg");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:request:list");
            xmlBusiness.startTag("index");
            // The index bounds are sent as decimal strings. For example, min 0 and max 19 give
            // start="0" end="19". No check is made that start is not above end.
            xmlBusiness.attribute("start", "" + min);
            xmlBusiness.attribute("end", "" + max);
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求出师
     */
    public void graduateApprentice(String jid) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "apprenticetograduate");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:complete");

            xmlBusiness.startTag("jid");                                          // <jid>
            xmlBusiness.text(jid);
            xmlBusiness.endTag();                                                 // </jid>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求我的师傅详细信息
     */
    public void requestMasterInfo() {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "mymasterinformation");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:information");
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求徒弟列表
     */
    public void requestApprenticeList(String jid, int min, int max) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            // Unlike the other requests, this id is a random string from nextId(8), so the reply
            // cannot be recognised by a fixed id.
            xmlBusiness.attribute("id", RandomStringGenerator.getInstance().nextId(8));
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:apprentice:list:other");

            // The jid element is sent only when jid is non-null. An empty string still produces an
            // empty jid element.
            if (jid != null) {
                xmlBusiness.startTag("jid");                                          // <jid>
                xmlBusiness.text(jid);
                xmlBusiness.endTag();                                                 // </jid>
            }

            xmlBusiness.startTag("index");                                          // <index>
            xmlBusiness.attribute("start", "" + min);
            xmlBusiness.attribute("end", "" + max);
            xmlBusiness.endTag();                                                   // </index>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求徒弟列表
     */
    public void requestApprenticeListByType(String jid, int min, int max, boolean complete, boolean bole, boolean mingshi) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            // bole takes precedence over mingshi. When both are true, the bolelist query is sent
            // and mingshi is ignored.
            if (bole || mingshi) {
                if (bole) {
                    xmlBusiness.attribute("id", "bolelist");
                    xmlBusiness.startTag("query");
                    xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:bole");
                } else {
                    xmlBusiness.attribute("id", "mingshilist");
                    xmlBusiness.startTag("query");
                    xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:mingshi");
                }
            } else {
                xmlBusiness.attribute("id", "myapprenticelist");
                xmlBusiness.startTag("query");
                xmlBusiness.attribute("xmlns", "jabber:iq:apprentice:list");
            }

            // jid and complate are sent only for the plain apprentice list. The bole and mingshi
            // queries carry nothing but the index range.
            if (!bole && !mingshi) {
                if (jid != null) {
                    xmlBusiness.startTag("jid");                                          // <jid>
                    xmlBusiness.text(jid);
                    xmlBusiness.endTag();                                                 // </jid>
                }

                // The element name is spelled complate, and its body is the literal "true" or
                // "false".
                xmlBusiness.startTag("complate");                                         // <complate>
                xmlBusiness.text(complete ? "true" : "false");
                xmlBusiness.endTag();                                                     // </complate>
            }

            xmlBusiness.startTag("index");                                          // <index>
            xmlBusiness.attribute("start", "" + min);
            xmlBusiness.attribute("end", "" + max);
            xmlBusiness.endTag();                                                   // </index>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求我的徒弟信息
     */
    public void requestApprenticeInfo(String jid) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "get");
            xmlBusiness.attribute("id", "myapprenticeinformation");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:apprentice:information");

            xmlBusiness.startTag("jid");                                          // <jid>
            xmlBusiness.text(jid);
            xmlBusiness.endTag();                                                 // </jid>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理徒弟申请
     */
    public void handleApprenticeRequest(String operate, String jid, String reply_text) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "handletheapprenticebeg");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:request");

            // operate is sent as given, with no check on its value.
            xmlBusiness.startTag("operate");                                      // <operate>
            xmlBusiness.text(operate);
            xmlBusiness.endTag();                                                 // </operate>
            // The jid element is always present. It is left empty when jid is null or "".
            xmlBusiness.startTag("jid");                                          // <jid>
            if (!TextUtils.isEmpty(jid))
                xmlBusiness.text(jid);
            xmlBusiness.endTag();                                                 // </jid>

            // The comment element is omitted entirely when the reply text is null or empty.
            if (!TextUtils.isEmpty(reply_text)) {
                xmlBusiness.startTag("comment");                                      // <comment>
                xmlBusiness.text(reply_text);
                xmlBusiness.endTag();                                                 // </comment>
            }

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 逐出徒弟
     */
    public void fireApprentice(String jid, boolean isBole) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "fireapprentice");
            xmlBusiness.startTag("query");
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:fire");

            // The query carries only the jid. isBole does not change what is sent.
            xmlBusiness.startTag("jid");                                        // <jid>
            xmlBusiness.text(jid);
            xmlBusiness.endTag();                                               // </jid>

            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 叛出师门/放弃师门
     */
    public void leaveMaster(boolean isBole) {
        XmlBuilder xmlBusiness = new XmlBuilder();
        try {
            xmlBusiness.startTag("iq");
            xmlBusiness.attribute("to", "master." + this.domain);
            xmlBusiness.attribute("type", "set");
            xmlBusiness.attribute("id", "firemaster");
            xmlBusiness.startTag("query");
            // This is an empty query; isBole does not change what is sent.
            xmlBusiness.attribute("xmlns", "jabber:iq:master:apprentice:runaway");
            xmlBusiness.endTag();
            xmlBusiness.endTag();
            this.connection.send(xmlBusiness.toXml());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
