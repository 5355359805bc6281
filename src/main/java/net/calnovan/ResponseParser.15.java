package net.calnovan;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.Conversation;
import net.dalrira.MediaMessage;
import net.dalrira.ReplyItem;
import net.dalrira.RoomInfo;
import net.dalrira.StatusCode;
import net.dalrira.UserInfo2;

/**
 * Reads server replies from an XmlReader and hands each decoded result to the listener. Every
 * parse method pulls tokens in a loop until it meets a tag named "iq", makes one listener call and
 * returns. An IOException from the reader leaves the method with no call at all.
 */
public class ResponseParser extends Thread {
    private XmlReader parser;
    private String text = "";
    /**
     * Static, so every instance reports to the same listener. It has to be set before any parse
     * method reaches its closing iq, since each one calls it without a null check.
     */
    private static ConnectionListener2 listener = null;

    /**
     * Builds one RoomInfo from a master-info reply, plus a separate notice flag. The check for
     * "iq" ignores the event type, so the first iq token of either kind ends the reply. Numeric
     * fields pass 0 as the fallback for a missing or unreadable value.
     */
    private void parseMasterInfo() throws IOException
    {
        // guests is scratch space reused by several branches; no value carries over between them.
        int guests = 0;
        boolean notice = false;
        RoomInfo roominfo = new RoomInfo();
        ArrayList<UserInfo2> vips = new ArrayList<UserInfo2>();
        ArrayList<UserInfo2> users = new ArrayList<UserInfo2>();
        ArrayList<UserInfo2> gifts = new ArrayList<UserInfo2>();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            // Text, whitespace and other tokens without a name are skipped here.
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                guests = NumberParser.parseIntOrDefault(readBodyText(),0);
                roominfo.setLevel(new StatusCode(guests));
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("master")) {
                // jid is read before readBodyText, so it comes from this master start tag.
                roominfo.setRoomIcon(parser.getAttribute("jid"));
                roominfo.setPassword(readBodyText());
                
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("topest")) {
                roominfo.setLocked("true".equals(readBodyText()));

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("level")) {
                // Both attributes are read before readBodyText, so they come from this level start
                // tag.
                int guests1 = NumberParser.parseIntOrDefault(
                        parser.getAttribute("current"),0);
                int guests2 = NumberParser.parseIntOrDefault(
                        parser.getAttribute("target"),0);
                roominfo.setGuests(guests1); 
                roominfo.setGiftCount(guests2); 
                guests = NumberParser.parseIntOrDefault(readBodyText(), 0);
                roominfo.setOnlineCount(guests);

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("notice")) {
                // Only the exact body "true" turns the flag on; anything else, an empty body
                // included, leaves it false. The flag goes to the listener next to the RoomInfo,
                // not into it.
                notice = "true".equals(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("currentname")) {
                roominfo.setRoomName(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("mincount")) {
                roominfo.setOwnerName(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("nextname")) {
                roominfo.setRoomDesc(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("currentcount")) {
                guests = NumberParser.parseIntOrDefault(readBodyText(), 0);
                roominfo.setCurrentCount(guests);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("nextcount")) {
                // nextcount is stored as text, unlike currentcount, which is parsed to an int.
                roominfo.setNextCount(readBodyText());

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("precent")) {
                roominfo.setFans(NumberParser.parseIntOrDefault(readBodyText(), 0));
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("level")) {
                int guests1 = NumberParser.parseIntOrDefault(
                        parser.getAttribute("current"),0);
                int guests2 = NumberParser.parseIntOrDefault(
                        parser.getAttribute("target"),0);
                roominfo.setGuests(guests1); 
                roominfo.setGiftCount(guests2); 
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("glamour")) {
                int level = NumberParser.parseIntOrDefault(parser
                        .getAttribute("current"),0);
                int pointNow = NumberParser
                        .parseIntOrDefault(parser.getAttribute("target"),0);
                roominfo.setRankValue(level); 
                roominfo.setMicCount(pointNow); 
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("consume")) {
                int level = NumberParser.parseIntOrDefault(parser
                        .getAttribute("current"),0);
                int pointNow = NumberParser
                        .parseIntOrDefault(parser.getAttribute("target"),0);
                roominfo.setVipCount(level);
                roominfo.setAdminCount(pointNow);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprenticelist")) {
                // count stays a string and is not checked against the number of items that follow.
                String count = parser.getAttribute("count");
                roominfo.setApprenticeCount(count);
                // Inner loop over the list body. Each item start tag adds one user, and the loop
                // ends at the first non-start token named apprenticelist, which is its closing
                // tag. The list is stored only then, so an empty list is stored as empty, and
                // items are never stored without that closing tag.
                while (true) {
                    parser.nextToken();
                    String name2 = parser.getName();
                    if (name2 == null) {
                        continue;
                    }
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (name2.equals("item")) {
                            UserInfo2 userTemp = new UserInfo2();
                            userTemp.setJid(parser.getAttribute("jid"));// 用户jid
                            userTemp.setName(parser.getAttribute("nick"));
                            userTemp.setNick(parser.getAttribute("nick"));// 用户昵称
                            userTemp.setAge(parser.getAttribute("age"));// 用户年龄
                            userTemp.setSignature(parser.getAttribute("sig"));// 用户描述
                            userTemp.setAvatar(parser.getAttribute("avatar"));// 用户表像
                            int vipLevel = NumberParser.parseIntOrDefault(parser.getAttribute("viplevel"),0);
                            userTemp.setVipLevel(vipLevel);
                            int isVipAuthed = NumberParser.parseIntOrDefault(parser
                                    .getAttribute("vauthed"),0);
                            userTemp.setVipAuthed(isVipAuthed);
                            // Only the exact value "true" marks the user online; a missing
                            // attribute reads as offline.
                            userTemp.setOnline("true".equals(parser.getAttribute("online")));
                            int level5 = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("status"),0);
                            userTemp.setStatus(new StatusCode(level5));
                            vips.add(userTemp);
                        }
                    } else if (name2.equals("apprenticelist")) {
                        roominfo.setMicList(vips);
                        break;
                    }
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("brotherlist")) {
                String count = parser.getAttribute("count");
                roominfo.setBrotherCount(count);
                while (true) {
                    parser.nextToken();
                    String name2 = parser.getName();
                    if (name2 == null) {
                        continue;
                    }
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (name2.equals("item")) {
                            UserInfo2 userTemp = new UserInfo2();
                            userTemp.setJid(parser.getAttribute("jid"));// 用户jid
                            userTemp.setName(parser.getAttribute("nick"));
                            userTemp.setNick(parser.getAttribute("nick"));// 用户昵称
                            userTemp.setAge(parser.getAttribute("age"));// 用户年龄
                            userTemp.setSignature(parser.getAttribute("sig"));// 用户描述
                            userTemp.setAvatar(parser.getAttribute("avatar"));// 用户表像
                            int vipLevel = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("viplevel"),0);
                            userTemp.setVipLevel(vipLevel);
                            int vip = NumberParser.parseIntOrDefault(parser
                                    .getAttribute("vauthed"),0);
                            userTemp.setVipAuthed(vip);
                            userTemp.setOnline("true".equals(parser.getAttribute("online")));
                            int level5 = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("status"),0);
                            userTemp.setStatus(new StatusCode(level5));
                            // Brother and mingshi entries also carry halloffame; apprenticelist
                            // entries do not.
                            userTemp.setHallOfFame(parser.getAttribute("halloffame"));
                            users.add(userTemp);
                        }
                    } else if (name2.equals("brotherlist")) {
                        roominfo.setUserList(users);
                        break;
                    }
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("mingshilist")) {
                // Same shape as the brother list, but without a count attribute. Its users end up
                // in the gift list.
                while (true) {
                    parser.nextToken();
                    String name2 = parser.getName();
                    if (name2 == null) {
                        continue;
                    }
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (name2.equals("item")) {
                            UserInfo2 userTemp = new UserInfo2();
                            userTemp.setJid(parser.getAttribute("jid"));// 用户jid
                            userTemp.setName(parser.getAttribute("nick"));
                            userTemp.setNick(parser.getAttribute("nick"));// 用户昵称
                            userTemp.setAge(parser.getAttribute("age"));// 用户年龄
                            userTemp.setSignature(parser.getAttribute("sig"));// 用户描述
                            userTemp.setAvatar(parser.getAttribute("avatar"));// 用户表像
                            int vipLevel = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("viplevel"),0);
                            userTemp.setVipLevel(vipLevel);
                            int vip = NumberParser.parseIntOrDefault(parser
                                    .getAttribute("vauthed"),0);
                            userTemp.setVipAuthed(vip);
                            userTemp.setOnline("true".equals(parser.getAttribute("online")));
                            int level5 = NumberParser.parseIntOrDefault(
                                    parser.getAttribute("status"),0);
                            userTemp.setStatus(new StatusCode(level5));
                            userTemp.setHallOfFame(parser.getAttribute("halloffame"));
                            gifts.add(userTemp);
                        }
                    } else if (name2.equals("mingshilist")) {
                        roominfo.setGiftList(gifts);
                        break;
                    }
                }
            } else if (name.equals("iq")) {
                // Fires once with whatever was gathered. Fields whose elements never appeared keep
                // the RoomInfo defaults.
                listener.onMasterInfo(roominfo, notice);
                break;
            }
        }
    }
    /**
     * Collects one MediaMessage per apprentice element, each pairing the comment with the
     * commenter's jid, nick and avatar. start and end come from the index element and stay 0 if it
     * is absent.
     */
    private void parseCommentList() throws IOException
    {
        int start = 0;
        int end = 0;
        ArrayList<MediaMessage> messageList = new ArrayList<MediaMessage>();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("index")) {
                start = NumberParser.parseIntOrDefault(
                        parser.getAttribute("start"),0);
                end = NumberParser.parseIntOrDefault(parser.getAttribute("end"),0);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                Conversation c = new Conversation();
                c.setJid(parser.getAttribute("jid"));
                c.setAvatar(parser.getAttribute("avatar"));
                c.setNick(parser.getAttribute("nick"));
                MediaMessage mediaMessage = new MediaMessage();
                mediaMessage.setComment(parser.getAttribute("comment"));
                mediaMessage.setConversation(c);
                messageList.add(mediaMessage);
            } else if (name.equals("iq")) {
                listener.onCommentList(start, end, messageList);
                break;
            }

        }
    }
    /**
     * Reports the body of the last jid element seen. With no jid element, the listener still gets
     * success true and an empty jid.
     */
    private void parseJid2() throws IOException
    {
        String jid = "";
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("jid")) {
                jid = readBodyText();
            } else if (name.equals("iq")) {
                listener.onMasterJid(true, jid, null);
                break;
            }

        }
    }

    /**
     * Reads one master's profile, an optional comment and reward tips. Success depends only on
     * whether a master element appeared, not on which of its attributes were present.
     */
    private void parseMasterDetail() throws IOException
    {
        Conversation c = new Conversation();
        String exp = "";
        String money = "";
        String jindou = "";
        boolean hasC = false;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("master")) {
                // Only the exact value "female" maps to 2; any other value, a missing one
                // included, maps to 1.
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                c.setJid(parser.getAttribute("jid"));
                c.setNick(parser.getAttribute("nick"));
                c.setAvatar(parser.getAttribute("avatar"));
                c.setSex(sex);
                c.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                c.setLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("level"),0));
                c.setCurExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curexp"),0));
                c.setNextExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextexp"),0));
                hasC = true;
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("comment")) {
                ReplyItem r = new ReplyItem();
                r.setText(parser.getAttribute("text"));
                // dateline is multiplied as a long to turn it into milliseconds, e.g.
                // 1,000,000,000 becomes 1,000,000,000,000, which would not fit in an int. A
                // missing or unreadable value gives a time of 0.
                r.setTime(NumberParser.parseLongOrDefault(
                        parser.getAttribute("dateline"),0)*1000L);
                // A later comment element replaces an earlier one, so only the last is kept.
                c.setComment(r);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("tips")) {
                // Tips are kept as raw strings and copied onto the Conversation only at the
                // closing iq.
                money = parser.getAttribute("gold");
                jindou = parser.getAttribute("jindou");
                exp = parser.getAttribute("exp");
            } else if (name.equals("iq")) {
                if(c != null){
                    c.setExpTip(exp);
                    c.setGoldTip(money);
                    c.setJindouTip(jindou);
                }
                // Without a master element the listener gets failure, no Conversation and the code
                // "1". The tips gathered are dropped along with c.
                if(hasC){
                    listener.onMasterDetail(true, c, "");
                }else{
                    listener.onMasterDetail(false, null, "1");
                }
                break;
            }

        }
    }

    /**
     * Builds one list from two element kinds, kept in document order. apprentice elements carry
     * the full progress fields, and item elements carry a shorter summary with count. The complate
     * element sets the flag passed to the listener, while the complate attribute on each
     * apprentice goes into that Conversation.
     */
    private void parseApprenticeList() throws IOException
    {
        Conversation temp = null;
        int start = 0;
        int end = 0;
        ArrayList<Conversation> list = new ArrayList<Conversation>();
        boolean complate = false;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                // Same sex mapping as in parseMasterDetail: "female" is 2, anything else is 1.
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("level"),0));
                temp.setCurExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curexp"),0));
                temp.setNextExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextexp"),0));
                temp.setComplete("true".equals(parser.getAttribute("complate")));
                temp.setCurGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curgla"),0));
                temp.setCurConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curconsume"),0));
                temp.setNextGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextgla"),0));
                temp.setNextConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextconsume"),0));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                temp.setStarLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("starlevel"),0));
                temp.setSignature(parser.getAttribute("sig"));

                // viplevel and vauthed are set only when they are non-empty and all digits.
                // Otherwise the Conversation keeps its own default instead of being set to 0.
                String vip = parser.getAttribute("viplevel");
                if (!StringUtils.isBlank(vip) && vip.matches("\\d*")) {
                    temp.setVipLevel(Integer.parseInt(vip));
                }
                String isVipAuthed = parser.getAttribute("vauthed");
                if (isVipAuthed != null && isVipAuthed.length() > 0
                        && isVipAuthed.matches("\\d*")) {
                    temp.setVipAuthed(Integer.parseInt(isVipAuthed));
                }
                // The status code comes from the apprentice attribute, not from level.
                int level = NumberParser.parseIntOrDefault(
                        parser.getAttribute("apprentice"),0);
                temp.setStatus(new StatusCode(level));
                temp.setTargetLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("targetlevel"),0));
                list.add(temp);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("index")) {
                start = NumberParser.parseIntOrDefault(
                        parser.getAttribute("start"),0);
                end = NumberParser.parseIntOrDefault(parser.getAttribute("end"),0);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("complate")) {
                // Only the exact body "true" counts; without a complate element the flag stays
                // false.
                complate = "true".equals(readBodyText());
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("item")) {
                // item elements carry no level or progress fields, so those keep the Conversation
                // defaults.
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                temp.setVipLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("viplevel"),0));
                temp.setVipAuthed(NumberParser.parseIntOrDefault(
                        parser.getAttribute("vauthed"),0));
                // count is stored as the raw attribute string.
                temp.setCount(parser.getAttribute("count"));
                list.add(temp);
            } else if (name.equals("iq")) {
                listener.onApprenticeList(start, end, complate, list);
                break;
            }

        }
    }

    /**
     * Same element handling as parseApprenticeList, with famouslevel on both element kinds and
     * starlevel on items. The complate body is read but not kept, and the listener always gets
     * false for the complete flag.
     */
    private void parseApprenticeListBasic() throws IOException
    {
        Conversation temp = null;
        int start = 0;
        int end = 0;
        ArrayList<Conversation> list = new ArrayList<Conversation>();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("level"),0));
                temp.setCurExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curexp"),0));
                temp.setNextExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextexp"),0));
                temp.setComplete("true".equals(parser.getAttribute("complate")));
                temp.setCurGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curgla"),0));
                temp.setCurConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curconsume"),0));
                temp.setNextGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextgla"),0));
                temp.setNextConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextconsume"),0));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                String vip = parser.getAttribute("viplevel");
                if (!StringUtils.isBlank(vip) && vip.matches("\\d*")) {
                    temp.setVipLevel(Integer.parseInt(vip));
                }
                String isVipAuthed = parser.getAttribute("vauthed");
                if (isVipAuthed != null && isVipAuthed.length() > 0
                        && isVipAuthed.matches("\\d*")) {
                    temp.setVipAuthed(Integer.parseInt(isVipAuthed));
                }
                int level = NumberParser.parseIntOrDefault(
                        parser.getAttribute("apprentice"),0);
                temp.setStatus(new StatusCode(level));
                temp.setTargetLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("targetlevel"),0));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                list.add(temp);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("index")) {
                start = NumberParser.parseIntOrDefault(
                        parser.getAttribute("start"),0);
                end = NumberParser.parseIntOrDefault(parser.getAttribute("end"),0);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("complate")) {
                // The body is read and its value discarded.
                readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("item")) {
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setVipLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("viplevel"),0));
                temp.setVipAuthed(NumberParser.parseIntOrDefault(
                        parser.getAttribute("vauthed"),0));
                temp.setCount(parser.getAttribute("count"));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                temp.setStarLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("starlevel"),0));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                list.add(temp);
            } else if (name.equals("iq")) {
                listener.onApprenticeList(start, end, false, list);
                break;
            }

        }
    }

    /**
     * Like parseApprenticeListBasic, except that apprentice elements carry no starlevel and the
     * listener always gets true for the complete flag. The complate body is read but not kept.
     */
    private void parseFamousApprenticeList() throws IOException
    {
        Conversation temp = null;
        int start = 0;
        int end = 0;
        ArrayList<Conversation> list = new ArrayList<Conversation>();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }
            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("apprentice")) {
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("level"),0));
                temp.setCurExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curexp"),0));
                temp.setNextExp(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextexp"),0));
                temp.setComplete("true".equals(parser.getAttribute("complate")));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                temp.setCurGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curgla"),0));
                temp.setCurConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("curconsume"),0));
                temp.setNextGlamour(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextgla"),0));
                temp.setNextConsume(NumberParser.parseIntOrDefault(
                        parser.getAttribute("nextconsume"),0));
                temp.setHallOfFame(parser.getAttribute("halloffame"));
                String vip = parser.getAttribute("viplevel");
                if (!StringUtils.isBlank(vip) && vip.matches("\\d*")) {
                    temp.setVipLevel(Integer.parseInt(vip));
                }
                String isVipAuthed = parser.getAttribute("vauthed");
                if (isVipAuthed != null && isVipAuthed.length() > 0
                        && isVipAuthed.matches("\\d*")) {
                    temp.setVipAuthed(Integer.parseInt(isVipAuthed));
                }
                int level = NumberParser.parseIntOrDefault(
                        parser.getAttribute("apprentice"),0);
                temp.setStatus(new StatusCode(level));
                temp.setTargetLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("targetlevel"),0));
                list.add(temp);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("index")) {
                start = NumberParser.parseIntOrDefault(
                        parser.getAttribute("start"),0);
                end = NumberParser.parseIntOrDefault(parser.getAttribute("end"),0);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("complate")) {
                readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && name.equals("item")) {
                final int sex = "female".equals(parser.getAttribute("sex")) ? 2
                        : 1;
                temp = new Conversation();
                temp.setJid(parser.getAttribute("jid"));
                temp.setAvatar(parser.getAttribute("avatar"));
                temp.setNick(parser.getAttribute("nick"));
                temp.setSex(sex);
                temp.setAge(NumberParser.parseIntOrDefault(
                        parser.getAttribute("age"),0));
                temp.setFamousLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("famouslevel"),0));
                temp.setVipLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("viplevel"),0));
                temp.setVipAuthed(NumberParser.parseIntOrDefault(
                        parser.getAttribute("vauthed"),0));
                temp.setCount(parser.getAttribute("count"));
                temp.setHallOfFame(parser.getAttribute("halloffame"));

                temp.setStarLevel(NumberParser.parseIntOrDefault(
                        parser.getAttribute("starlevel"),0));
                list.add(temp);
            } else if (name.equals("iq")) {
                listener.onApprenticeList(start, end, true, list);
                break;
            }

        }
    }

    
}
