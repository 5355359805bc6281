package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.newpack.util.alutils.BoolStringUtils;
import com.elvavan.cnmeach.util.NameIndexUtil;
import com.elvavan.cnmeach.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

import net.dalrira.ChatRoom;
import net.dalrira.ChatUser;
import net.dalrira.ContactInfo3;
import net.dalrira.Job;
import net.dalrira.KeyValueEntry;
import net.dalrira.ResultGroup;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;
import net.dalrira.ReportRequest;
import net.dalrira.WalletInfo;

import org.xmlpull.v1.XmlPullParser;

/**
 * This class reads reply tags from the parser field and reports each parsed reply to the static
 * listener.
 */
public class ResponseParser extends Thread {
    /**
     * This field is static, so one listener is shared by all instances. Every parse method
     * dereferences it without a null check, so it must be set before any reply is parsed.
     */
    private static ConnectionListener2 listener = null;
    /**
     * This value is used as the key in Crypto.decrypt when reading login account replies.
     */
    private final String appKey = LooveeService.getExplevel();
    private final String serverName2;
    private final String password;
    private final String deviceId;
    private XmlReader parser;

    private String text = "";

    private void parseUserList3() throws IOException {
        ArrayList<UserInfo2> userInfoList = new ArrayList<UserInfo2>();
        ArrayList<String> zodiacMatchedList = new ArrayList<String>();
        String type = null;
        boolean more = false;



        // The loop skips tokens that have no name, such as text, and stops at the first token
        // named iq. That token is normally the closing tag of the reply. Its event type is not
        // checked, so any tag named iq ends the list, and the listener is called once with what
        // was collected so far.
        while (true) {
            parser.nextToken();
            String name = parser.getName();

            if (name == null) {
                continue;
            }

            // start match
            if ((parser.getEventType() == XmlPullParser.START_TAG) && (name
                    .equals("item"))) {
                UserInfo2 userInfo = new UserInfo2();
                userInfo.setJid(parser.getAttribute("jid")); // item 中的 key 和 userinfo 中
                // 的不同
                userInfo.setNick(parser.getAttribute("nick"));
                userInfo.setSex(parser.getAttribute("sex"));
                userInfo.setAge(parser.getAttribute("birthday"));
                userInfo.setSignature(parser.getAttribute("sig"));
                userInfo.setAvatar(parser.getAttribute("avatar"));

                userInfo.shen = parser.getAttribute("shen");

                // The avatar URL is also wrapped as the only photo, so code that reads photos sees
                // the avatar even without a photo list.
                ArrayList<ContactInfo3> _photos3 = new ArrayList<ContactInfo3>();
                ContactInfo3 photo4 = new ContactInfo3();

                photo4.setPhotoUrl(parser.getAttribute("avatar"));
                _photos3.add(photo4);
                userInfo.setPhotos(_photos3);

                String vip = parser.getAttribute("vip");
                // Only an explicit "0" clears vip, so a missing vip attribute counts as vip.
                if ("0".equals(vip)) {
                    userInfo.setVip(false);
                } else {
                    userInfo.setVip(true);
                }

                String vauthed = parser.getAttribute("vauthed");
                userInfo.setVauthed(NumberParser.parseIntOrDefault(vauthed, 0));

                String halloffame = parser.getAttribute("halloffame");
                userInfo.setHallOfFame(halloffame);

                String famouslevel = parser.getAttribute("famouslevel");
                userInfo.setFamousLevel(NumberParser.parseIntOrDefault(famouslevel, 0));

                String starLevel = parser.getAttribute("starlevel");
                userInfo.setStarLevel(NumberParser.parseIntOrDefault(starLevel, 0));

                // processing viplevel
                String levelStr = parser.getAttribute("viplevel");
                // viplevel is applied only when it is non-blank and all digits. A value like "-1"
                // or "v3" leaves the UserInfo2 default in place.
                if (!StringUtils.isBlank(levelStr) && levelStr.matches("\\d*")) {
                    int viplevel = NumberParser.parseIntOrDefault(levelStr, 0);
                    userInfo.setVipLevel(viplevel);
                }

                String interests = parser.getAttribute("interests");
                if (!StringUtils.isBlank(interests)) {
                    // For example, "3,7" becomes two entries keyed "3" and "7". An empty segment
                    // such as in "3,,7" becomes an entry with an empty key, and trailing empty
                    // segments are dropped by split.
                    String[] tmp = interests.split(",");

                    ArrayList<KeyValueEntry> interestList = new ArrayList<KeyValueEntry>();
                    for (String s : tmp) {
                        if (s != null) {
                            KeyValueEntry kv_pair = new KeyValueEntry();
                            kv_pair.setKey(s);
                            // 这里反查一下ID对应的内容，放在value中
                            if (App.listAs != null && App.listAs.size() > 0) {
                                // indexOf matches through KeyValueEntry.equals, so the lookup
                                // finds a label only if that equality compares keys. An entry with
                                // no match keeps its key and no value.
                                int index = App.listAs.indexOf(kv_pair);
                                if (index >= 0) {
                                    KeyValueEntry tempKv = (KeyValueEntry) App.listAs.get(index);
                                    kv_pair.setValue(tempKv.getValue());
                                }
                            }
                            interestList.add(kv_pair);
                        }
                    }
                    userInfo.setInterests(interestList);
                }
                userInfoList.add(userInfo);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("matchzodiac"))) {
                // This inner loop consumes the nested item tags up to the token named matchzodiac,
                // normally its closing tag. Those items are kept only as zodiac names and never
                // reach the user branch above. Reading them in the outer loop would turn each one
                // into an empty user.
                while (true) {
                    parser.nextToken();
                    String matchStr = parser.getName();
                    if (matchStr == null) {
                        continue;
                    }

                    if ((parser.getEventType() == XmlPullParser.START_TAG)
                            && (matchStr.equals("item"))) {
                        String tmp = parser.getAttribute("name");
                        zodiacMatchedList.add(tmp);
                    } else {
                        if (matchStr.equals("matchzodiac")) {
                            break;
                        }
                    }
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("type"))) {
                type = readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("more"))) {
                String bstr = readBodyText();
                // Only the exact body "true" sets more. Any other text, including "TRUE", leaves
                // it false.
                if (bstr.equals("true")) {
                    more = true;
                }
            } else if ((name.equals("iq"))) {
                // This method notifies the listener and returns from inside the loop. The other
                // parse methods break out of the loop first.
                listener.onUserListReceived(userInfoList, zodiacMatchedList, type, more);
                return;
            }
        }
    }

    private void parseCheckList() throws IOException {
        ArrayList<KeyValueEntry> entryList = new ArrayList<KeyValueEntry>();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("item"))) {
                KeyValueEntry entry = new KeyValueEntry();

                entry.setKey(parser.getAttribute("id"));
                entry.setValue(parser.getAttribute("name"));

                String cb = parser.getAttribute("check");
                // Only "0" and "1" set the checked state. A missing or other value leaves the
                // KeyValueEntry default.
                if (cb != null) {
                    if (cb.equals("0")) {
                        entry.setChecked(false);
                    } else if (cb.equals("1")) {
                        entry.setChecked(true);
                    }
                }

                entryList.add(entry);
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        listener.onCheckListReceived(entryList);
    }

    private void parseSelectableList() throws IOException {
        ArrayList<Job> jobs = new ArrayList<Job>();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("item"))) {
                Job item = new Job();
                item.setId(parser.getAttribute("id"));
                item.setName(parser.getAttribute("name"));
                String check = parser.getAttribute("check");
                // Only "1" marks a job as checked. Anything else, including absence, leaves the
                // Job default.
                if (check != null) {
                    if (check.equals("1")) {
                        item.setChecked(true);
                    }
                }
                jobs.add(item);
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        listener.onJobListReceived(jobs);
    }

    private void parseIntResult() throws IOException {
        String param = null;

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("param"))) {
                param = readBodyText();
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        int val = 0;
        // A missing or empty param gives 0, and so does a non-numeric one through the
        // parseIntOrDefault fallback. If several param tags arrive, the last one wins.
        if (param != null && param.length() > 0) {
            val = NumberParser.parseIntOrDefault(param, 0);
        }

        listener.onIntResultReceived(val);
    }

    private void parseLoginAccount() throws IOException {
        String userId = "";
        String userPassword = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("account"))) {
                userId = parser.getAttribute("uid");
                userPassword = parser.getAttribute("password");

                // The uid and password attributes both go through Crypto.decrypt with appKey. When
                // uid is absent it becomes "" and only the password is decrypted. If decrypt
                // throws, the values that were not yet replaced stay as received, so a failure on
                // the password leaves a decrypted uid paired with the raw password.
                try {
                    if (userId != null) {
                        userId = Crypto.decrypt(userId, appKey);
                        userPassword = Crypto.decrypt(userPassword, appKey);
                    } else {
                        userId = "";
                        userPassword = Crypto.decrypt(userPassword,
                                appKey);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tag.equals("iq")) {
                // closeSocket runs before the listener is told, so the callback runs with this
                // connection already closed.
                closeSocket();
                listener.onLoginAccountReceived(userId,
                        userPassword);
                break;
            }
        }
    }

    private void parseUserPage() throws IOException {
        ArrayList<UserInfo2> usrs = new ArrayList<UserInfo2>();
        String version = "0";
        boolean more = false;
        String count = "0";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                UserInfo2 userInfo = new UserInfo2();
                userInfo.setId(parser.getAttribute("id"));
                userInfo.setJid(parser.getAttribute("jid"));
                userInfo.setNick(parser.getAttribute("nick"));

                String nickStr = parser.getAttribute("nick");
                // The index letter is derived from the nick here, so lists that are grouped by
                // letter depend on the nick attribute being present.
                char s = NameIndexUtil.getIndexLetter(nickStr);
                userInfo.setIndexLetter(s);

                userInfo.setSex(parser.getAttribute("sex"));

                userInfo.shen = parser.getAttribute("shen");

                userInfo.setAge(parser.getAttribute("age"));

                // beginprocessing isfriend
                String isFriendStr = parser.getAttribute("isfriend");
                userInfo.setIsFriend(isFriendStr);

                // beginprocessing subscribed
                String subscribedStr = parser.getAttribute("subscribed");
                // Only "1" sets the subscription to "to". Any other value leaves the existing
                // subscription unchanged rather than clearing it.
                if ("1".equals(subscribedStr)) {
                    userInfo.setSubscription("to");
                }
                String m = parser.getAttribute("subendtime");
                userInfo.setSubscriptionEndTime(m);

                // processing vip
                String vip = parser.getAttribute("vip");
                // Only an explicit "0" clears vip, so a missing vip attribute counts as vip.
                if ("0".equals(vip)) {
                    userInfo.setVip(false);
                } else {
                    userInfo.setVip(true);
                }

                // processing halloffame
                String halloffame = parser.getAttribute("halloffame");
                userInfo.setHallOfFame(halloffame);

                // processing starlevel
                String starLevel = parser.getAttribute("starlevel");
                userInfo.setStarLevel(NumberParser.parseIntOrDefault(starLevel, 0));

                // processing famouslevel
                String famouslevel = parser.getAttribute("famouslevel");
                userInfo.setFamousLevel(NumberParser.parseIntOrDefault(famouslevel, 0));

                // processing vauthed
                String vauthed = parser.getAttribute("vauthed");
                userInfo.setVauthed(NumberParser.parseIntOrDefault(vauthed, 0));

                // processing viplevel
                String levelStr = parser.getAttribute("viplevel");
                // viplevel is applied only when it is non-blank and all digits. Any other value
                // leaves the UserInfo2 default in place.
                if (!StringUtils.isBlank(levelStr) && levelStr.matches("\\d*")) {
                    int viplevel = NumberParser.parseIntOrDefault(levelStr, 0);
                    userInfo.setVipLevel(viplevel);
                }

                String avaterurl = parser.getAttribute("avatar");
                ContactInfo3 photo4 = new ContactInfo3();
                ArrayList<ContactInfo3> _photos3 = new ArrayList<ContactInfo3>();
                photo4.setPhotoUrl(avaterurl);
                _photos3.add(photo4);
                userInfo.setPhotos(_photos3);

                String timeStamp = parser.getAttribute("time");

                userInfo.setAvatar(avaterurl);
                userInfo.setTimestamp(timeStamp);
                String sig = parser.getAttribute("sig");
                userInfo.setSignature(sig);

                usrs.add(userInfo);

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("version"))) {
                version = readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("more"))) {
                // The more flag is read from the body text of the more tag, not from an attribute
                // as parseMoreUsers does.
                more = BoolStringUtils.isTrue(readBodyText());
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("count"))) {
                count = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }
        // version and count stay as the strings "0" when their tags are absent.
        listener.onUserPageReceived(usrs, version, more, count);
    }

    private void parseNumberResult() throws IOException {
        String uid = "";
        String number = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("jid"))) {
                uid = readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("number"))) {
                number = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        // The success flag is always true here. Either field stays "" when its tag is absent.
        listener.onNumberResultReceived(true, uid, number);
    }

    private void parseVoiceSettings(boolean isUpload) throws IOException {
        String path = "";
        int vol = 0;
        int timbre = 0;
        int freq = 0;
        int tone = 0;
        int val = 0;
        String value = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("score"))) {
                value = readBodyText();
                // An empty or non-digit score leaves val at 0. Each repeated tag overwrites the
                // value read before it.
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    val = NumberParser.parseIntOrDefault(value, 0);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("vol"))) {
                value = readBodyText();
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    vol = NumberParser.parseIntOrDefault(value, 0);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("timbre"))) {
                value = readBodyText();
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    // The digits-only check filters out signs and letters. Integer.parseInt still
                    // throws on a digit string beyond int range, such as "3000000000".
                    timbre = Integer.parseInt(value);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("freq"))) {
                value = readBodyText();
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    freq = Integer.parseInt(value);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("tone"))) {
                value = readBodyText();
                if (value != null && value.length() > 0
                        && value.matches("\\d*")) {
                    tone = Integer.parseInt(value);
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("save"))) {
                path = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        listener.onVoiceSettingsReceived(path, val, vol, timbre, freq, tone, isUpload);
    }

    private void parseJidRequest() throws IOException {
        String uid = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("jid"))) {
                uid = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        // The second argument is always "".
        listener.onJidRequestReceived(uid, "");
    }

    private void parseJidAction() throws IOException {
        String uid = "";

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("jid"))) {
                uid = readBodyText();
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        listener.onJidActionReceived(uid);
    }

    private void parseMoreUsers() throws IOException {
        ArrayList<UserInfo2> usrs = new ArrayList<UserInfo2>();
        boolean more = false;

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                UserInfo2 userInfo = new UserInfo2();
                userInfo.setJid(parser.getAttribute("jid"));
                userInfo.setNick(parser.getAttribute("nick"));
                userInfo.setSex(parser.getAttribute("sex"));
                userInfo.setAge(parser.getAttribute("age"));

                String starLevel = parser.getAttribute("starlevel");
                userInfo.setStarLevel(NumberParser.parseIntOrDefault(starLevel, 0));

                ArrayList<ContactInfo3> _photos3 = new ArrayList<ContactInfo3>();
                ContactInfo3 photo4 = new ContactInfo3();
                photo4.setPhotoUrl(parser.getAttribute("avatar"));
                _photos3.add(photo4);
                userInfo.setPhotos(_photos3);

                usrs.add(userInfo);
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("items"))) {
                System.out.println("-------Parse:"
                        + parser.getAttribute("more"));
                // Boolean.parseBoolean ignores case and treats a missing attribute as false, so
                // only "true" in any case sets more.
                more = Boolean.parseBoolean(parser.getAttribute("more"));
            } else if ((tag.equals("iq"))) {
                break;
            }
        }

        listener.onMoreUsersReceived(usrs, more);
    }

    private void parseUserInfo() throws IOException {
        ChatUser usr = null;

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                // Each item replaces the previous user, so the last item wins. With no item the
                // listener receives null.
                usr = new ChatUser();
                usr.setJid(parser.getAttribute("jid"));
                usr.setNick(parser.getAttribute("nick"));
                usr.setSignature(parser.getAttribute("sig"));
                usr.setAvatar(parser.getAttribute("photo"));
            } else if ((tag.equals("iq"))) {
                break;
            }
        }
        listener.onUserInfoReceived(usr);
    }

    private void parsePoints2() throws IOException {
        String points = null;

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("points"))) {
                points = readBodyText();
            } else if (tag.equals("iq")) {
                break;
            }
        }

        // points is null when no points tag arrived.
        listener.onPointsReceived(points);
    }

    private void parseGiftRecords() throws IOException {
        ArrayList<ShopItem> records = new ArrayList<ShopItem>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                ShopItem si = new ShopItem();
                String dateString = parser.getAttribute("date");
                // A blank date or type attribute leaves the ShopItem default rather than setting
                // 0.
                if (!StringUtils.isBlank(dateString)) {
                    long date = Long.parseLong(dateString);
                    si.setDate(date);
                }
                String type = parser.getAttribute("type");
                if (!StringUtils.isBlank(type)) {
                    int t = Integer.parseInt(type);
                    si.setType(t);
                }
                si.setGiftId(parser.getAttribute("giftid"));
                si.setGiftName(parser.getAttribute("giftname"));
                si.setPoints(parser.getAttribute("points"));
                si.setDescription(parser.getAttribute("desc"));
                records.add(si);
            } else if (tag.equals("iq")) {
                break;
            }
        }
        listener.onGiftRecordsReceived(records);
    }

    private void parseStatusList() throws IOException {
        ArrayList<ReportRequest> reportRequestList = new ArrayList<ReportRequest>();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("item"))) {
                ReportRequest reportRequest = new ReportRequest();
                reportRequest.setJid(parser.getAttribute("jid"));
                reportRequest.setNick(parser.getAttribute("nick"));
                reportRequest.setAvatar(parser.getAttribute("avatar"));
                try {
                    // Integer.parseInt throws NumberFormatException for a missing or non-numeric
                    // status. The catch keeps the entry in the list with its default status.
                    reportRequest.setStatus(Integer.parseInt(parser
                            .getAttribute("status")));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                reportRequestList.add(reportRequest);
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        listener.onStatusListReceived(reportRequestList);
    }

    private void parseTextList(boolean isHot) throws IOException {
        ArrayList<String> entryList = new ArrayList<String>();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (name.equals("text"))) {
                String entry = new String();
                entry = readBodyText();

                // Each text tag adds one entry in document order. The isHot flag is passed through
                // unchanged.
                entryList.add(entry);
            } else if ((name.equals("iq"))) {
                break;
            }
        }

        listener.onTextListReceived(entryList, isHot);
    }

    private void parseMatchInfo() throws IOException {
        ChatRoom chatRoom = new ChatRoom();
        ChatUser usr = new ChatUser();

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("item"))) {
                // All items write into the same ChatUser, so attributes of a later item overwrite
                // an earlier one.
                usr.setJid(parser.getAttribute("jid"));
                usr.setNick(parser.getAttribute("nick"));
                usr.setSex(parser.getAttribute("sex"));
                usr.setSignature(parser.getAttribute("sig"));
                usr.setBirthday(parser.getAttribute("birthday"));
                usr.setAvatar(parser.getAttribute("avatar"));

                String onlineStatus = parser.getAttribute("online");

                // Only the exact value "true" marks the user online. Anything else leaves the
                // default.
                if (!TextUtils.isEmpty(onlineStatus)
                        && onlineStatus.equals("true")) {
                    usr.setOnline(true);
                }

            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("point"))) {
                chatRoom.point = readBodyText();
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("samejob"))) {
                // Each match flag is only ever set to true. An absent tag or any body other than
                // "true" leaves the ChatRoom default.
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.sameJob = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("samecity"))) {
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.sameCity = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("zodiac"))) {
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.sameZodiac = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("interests"))) {
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.sameInterests = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("aventure"))) {
                String value = readBodyText();
                if (value != null && value.equals("true")) {
                    chatRoom.adventure = true;
                }
            } else if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("isfriend"))) {
                String value = readBodyText();
                if (value != null) {
                    usr.setIsFriend(value);
                }
            } else if ((tag.equals("iq"))) {
                // The match info is attached here, before the loop ends, so the user passed to the
                // listener always carries the ChatRoom, even if no flag tags arrived.
                usr.setMatchInfo(chatRoom);
                break;
            }
        }

        listener.onMatchInfoReceived(usr);
    }

    private void parseJidList() throws IOException {
        ArrayList<String> uids = new ArrayList<String>();
        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("jid"))) {
                // Body texts are added in document order, and duplicates are kept.
                uids.add(readBodyText());
            } else if (tag.equals("iq")) {
                break;
            }
        }
        listener.onJidListReceived(uids);
    }

    private void parsePropCategories() throws IOException {
        ArrayList<ResultGroup> alRg = new ArrayList<ResultGroup>();
        ArrayList<WalletInfo> alItems = new ArrayList<WalletInfo>();

        while (true) {
            parser.nextToken();
            String tag = parser.getName();
            if (tag == null) {
                continue;
            }

            if ((parser.getEventType() == XmlPullParser.START_TAG)
                    && (tag.equals("items"))) {
                ResultGroup rg = new ResultGroup();
                String type = parser.getAttribute("type");
                String typename = parser.getAttribute("typename");
                String ind = parser.getAttribute("index");
                int groupIndex = 0;
                // A missing, empty or non-digit group index becomes 0. For example, index="2"
                // gives 2, but "-1" gives 0.
                if (ind != null && ind.length() > 0 && ind.matches("\\d*")) {
                    groupIndex = Integer.parseInt(ind);
                }

                rg.setType(type);
                rg.setTypeName(typename);
                rg.setIndex(groupIndex);

                // This inner loop reads one group's items and stops at the next token named items,
                // normally this group's closing tag. Each item copies the group's type, typename
                // and index, so the flat list passed to the listener still records which group
                // every item came from.
                while (true) {
                    parser.nextToken();
                    tag = parser.getName();
                    if (tag == null) {
                        continue;
                    }

                    if ((parser.getEventType() == XmlPullParser.START_TAG)
                            && (tag.equals("item"))) {
                        WalletInfo wi = new WalletInfo();

                        wi.setJindou(parser.getAttribute("jindou"));
                        wi.setPropId(parser.getAttribute("props"));
                        wi.setType(type);
                        wi.setTypeName(typename);
                        wi.setPropName(parser.getAttribute("propname"));
                        String levelString = parser.getAttribute("level");
                        int wiLevel = 0;
                        if (levelString != null && levelString.length() > 0
                                && levelString.matches("\\d*")) {
                            wiLevel = Integer.parseInt(levelString);
                        }
                        wi.setLevel(wiLevel);
                        wi.setFileId(parser.getAttribute("fileid"));
                        wi.setDescription(parser.getAttribute("desc"));
                        String ip = parser.getAttribute("index");
                        int itemIndex = 0;
                        // A missing, empty or non-digit item index becomes 0. salecount falls back
                        // to 0 through parseIntOrDefault.
                        if (ip != null && ip.length() > 0 && ip.matches("\\d*")) {
                            itemIndex = Integer.parseInt(ip);
                        }

                        // A missing or non-numeric salecount becomes 0.
                        wi.setSaleCount(NumberParser.parseIntOrDefault(parser.getAttribute("salecount"), 0));
                        wi.setIndex(itemIndex);
                        wi.setGroupIndex(groupIndex);

                        alItems.add(wi);
                    } else if (tag.equals("items")) {
                        rg.setItems(alItems);
                        alRg.add(rg);
                        break;
                    }
                }
            } else if (tag.equals("iq")) {
                // The listener gets one flat list of the items from every group, in document
                // order. Groups with no items add nothing to it.
                listener.onPropItemsReceived(alItems);
                break;
            }
        }
    }

}
