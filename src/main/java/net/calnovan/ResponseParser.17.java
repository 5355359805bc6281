package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.PlazaPriceList;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;

import net.dalrira.GoldEgg;
import net.dalrira.RewardType;
import net.dalrira.TalkerInfo;
import net.dalrira.UserInfo;

import java.io.IOException;

/**
 * Each read method below loops over tokens until the closing tag of its wrapper element, then
 * hands the result to the shared static listener exactly once and returns. The listener must be
 * set before any read method reaches that closing tag.
 */
public class ResponseParser extends Thread {
    private XmlReader parser;
    private String text = "";
    private static ConnectionListener2 listener = null;

    /**
     * 读取各类发言方式对应的价格
     *
     * @throws IOException
     */
    private void readChatStyles() throws IOException {
        PlazaPriceList priceList = new PlazaPriceList();

        // Tokens with no name, such as text, are skipped. A start tag named "query" is matched by
        // no inner branch and ignored, so only the closing "query" ends the loop.
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            // Nameless tokens are skipped; empty price texts leave the PlazaPriceList default in
            // place instead of overwriting it.
            if (name == null) {
                continue;
            }

            // 事件类型 2 为开始标签
            if (parser.getEventType() == 2) {
                if (name.equals("normal")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setNormalPrice(tempText);
                    }
                } else if (name.equals("color")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setColorPrice(tempText);
                    }
                } else if (name.equals("topmost")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setTopmostPrice(tempText);
                    }
                } else if (name.equals("colorandtop")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setColorAndTopPrice(tempText);
                    }
                } else if (name.equals("njd")) {
                    // An empty njd or tjd value becomes 0. Non-numeric text makes Long.parseLong
                    // throw NumberFormatException, which leaves the method without calling the
                    // listener.
                    String tempText = readBodyText();
                    if (priceList != null) {
                        priceList.setNjd(StringUtils.isEmpty(tempText) ? 0 : Long
                                .parseLong(tempText));
                    }
                } else if (name.equals("tjd")) {
                    String tempText = readBodyText();
                    if (priceList != null) {
                        priceList.setTjd(StringUtils.isEmpty(tempText) ? 0 : Long
                                .parseLong(tempText));
                    }
                } else if (name.equals("voice")) {
                    String tempText = readBodyText();
                    if (priceList != null && !TextUtils.isEmpty(tempText)) {
                        priceList.setBubblePrice(tempText);
                    }
                }

            } else if (name.equals("query")) {
                listener.onPlazaPriceList(priceList);
                return;
            }
        }
    }

    /**
     * Same fields as readChatStyles, but the result is delivered on the closing "iq" tag instead
     * of "query".
     */
    private void readChatStylesIq() throws IOException {
        PlazaPriceList priceList = new PlazaPriceList();

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {
                if (name.equals("normal")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setNormalPrice(tempText);
                    }
                } else if (name.equals("color")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setColorPrice(tempText);
                    }
                } else if (name.equals("topmost")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setTopmostPrice(tempText);
                    }
                } else if (name.equals("colorandtop")) {
                    String tempText = readBodyText();
                    if (!StringUtils.isEmpty(tempText)) {
                        priceList.setColorAndTopPrice(tempText);
                    }
                } else if (name.equals("njd")) {
                    String tempText = readBodyText();
                    if (priceList != null) {
                        priceList.setNjd(StringUtils.isEmpty(tempText) ? 0 : Long
                                .parseLong(tempText));
                    }
                } else if (name.equals("tjd")) {
                    String tempText = readBodyText();
                    if (priceList != null) {
                        priceList.setTjd(StringUtils.isEmpty(tempText) ? 0 : Long
                                .parseLong(tempText));
                    }
                } else if (name.equals("voice")) {
                    String tempText = readBodyText();
                    if (priceList != null && !TextUtils.isEmpty(tempText)) {
                        priceList.setBubblePrice(tempText);
                    }
                }

            } else if (name.equals("iq")) {
                listener.onPlazaPriceList(priceList);
                return;
            }
        }
    }

    /**
     * 读取知识问答的信息
     *
     * @throws IOException
     */
    private void readKnowledgeContest() throws IOException {
        // Stays null if no group element arrives; if several arrive, the last one wins.
        String group = null;
        // Cleared first so a repeated response replaces the time slots instead of appending to the
        // previous list.
        App.timeSlots.clear();
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {

                if (name.equals("group")) {
                    group = readBodyText();
                } else if (name.equals("sec")) {
                    // Slots are kept in the order the sec elements appear.
                    App.timeSlots.add(readBodyText());
                } else if (name.equals("onetime")) {
                    App.knowledgeOneTime = readBodyText();
                } else if (name.equals("perday")) {
                    App.knowledgePerDay = readBodyText();
                } else if (name.equals("knowledgecontest")) {
                    // Attributes are read while the current token is the knowledgecontest start
                    // tag. The constants passed to parseIntOrDefault are the values used when an
                    // attribute is missing or unparsable.
                    App.knowledgeSubjectNum = NumberParser.parseIntOrDefault(
                            parser.getAttribute("subjectnum"), 20);// 每轮答题的题目数量
                    App.knowledgeTimeLimit = NumberParser.parseIntOrDefault(parser.getAttribute("time"),
                            10);// 每道题目时间限制
                    App.knowledgeRewardJindou = NumberParser.parseIntOrDefault(
                            parser.getAttribute("rewardjindou"), 30);// 金豆奖励
                    App.knowledgeRewardGlory = NumberParser.parseIntOrDefault(
                            parser.getAttribute("rewardglory"), 1);// 荣耀奖励基数值
                }

            } else if (name.equals("iq")) {
                listener.onKnowledgeContestGroup(group);
                return;
            }
        }
    }

    /**
     * 读取购买项的费用信息
     *
     * @throws IOException
     */
    private void readPayInfo() throws IOException {
        String id = null;
        String cost = null;
        String group = null;
        String jindou = null;
        String money = null;
        // Set only when the moneytype text is exactly "gold". Once true it stays true for this
        // response.
        boolean isGold = false;

        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2 && name.equals("id")) {
                id = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("cost")) {
                cost = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("group")) {
                group = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("jindou")) {
                jindou = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("moneytype")) {
                money = readBodyText();
                if ("gold".equals(money)) {
                    isGold = true;
                }
            } else if (name.equals("iq")) {
                // Fields whose elements never arrived are passed as null.
                listener.onPayInfo(true, id, null, cost, group, jindou, isGold);
                return;
            }
        }
    }

    /**
     * 读取动态条目
     *
     * @throws IOException
     */
    private void readItemList2() throws IOException {
        // Stays null if the response holds no item, and the listener then receives null.
        Tweet tweet = null;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            // Every item replaces the previous tweet, so only the last item in the response
            // reaches onItemList.
            if (parser.getEventType() == 2 && name.equals("item")) {
                tweet = new Tweet();
                // A missing or non-numeric id attribute makes Long.parseLong throw, and no tweet
                // is delivered.
                long id = Long.parseLong(parser.getAttribute("id"));
                String jid = parser.getAttribute("username");
                String vip = parser.getAttribute("vip");
                String vauthed = parser.getAttribute("vauthed");
                String nick = parser.getAttribute("nick");
                String avatar = parser.getAttribute("avatar");
                String time = parser.getAttribute("time");
                String color = parser.getAttribute("color");
                String body = parser.getAttribute("body");
                String topmost = parser.getAttribute("topmost");
                String type = parser.getAttribute("type");
                String notify = parser.getAttribute("notify");
                String starLevel = parser.getAttribute("starlevel");
                UserInfo commentPeople = new UserInfo();
                commentPeople.setJid(parser.getAttribute("nick"));
                commentPeople.setNick(parser.getAttribute("avatar"));
                commentPeople.setMood(parser.getAttribute("famlev"));
                commentPeople.setHometown(parser.getAttribute("oldlevel"));
                commentPeople.setEmail(parser.getAttribute("newlevel"));

                TalkerInfo talker = new TalkerInfo();
                talker.setSkid(parser.getAttribute("skid"));
                talker.setFromavatar(parser.getAttribute("fromavatar"));
                tweet = new Tweet(id, jid, vip, vauthed, nick, avatar, time, color, body,
                        topmost, type, commentPeople, talker);
                tweet.setNotify(notify);
                // A missing or unparsable starlevel gives star state 0.
                tweet.setStarState(NumberParser.parseIntOrDefault(starLevel, 0));
            } else if (name.equals("query")) {
                listener.onItemList(tweet);
                return;
            }
        }
    }

    /**
     * 读取id、群组和组织id
     *
     * @throws IOException
     */
    private void readGroupOrg() throws IOException {
        String id = null;
        String group = null;
        String orgId = null;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2 && name.equals("id")) {
                id = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("group")) {
                group = readBodyText();
            } else if (parser.getEventType() == 2
                    && name.equals("orgid")) {
                orgId = readBodyText();
            } else if (name.equals("query")) {
                listener.onGroupOrg(id, group, orgId);
                return;
            }
        }
    }

    /**
     * 读取获取客户端版本命令中的信息
     *
     * @throws IOException
     */
    private void readVersion() throws IOException {
        // The fields start as empty strings, so the listener gets "" rather than null when no
        // version element is present. If there are several, the last one wins.
        String version = "";
        String url = "";
        String mustUpdate = "";
        String tempText = "";
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2 && name.equals("version")) {
                // Attributes are taken while the current token is the version start tag;
                // readBodyText comes after.
                version = parser.getAttribute("ver");
                url = parser.getAttribute("url");
                mustUpdate = parser.getAttribute("mustupdate");
                tempText = readBodyText();
            } else if (name.equals("query")) {
                listener.onVersion(version, url, mustUpdate, tempText);
                return;
            }
        }
    }

    /**
     * 读取金蛋、红包等动画的配置
     *
     * @throws IOException
     */
    private void readEggAnimation() throws IOException {
        // The egg and the locals collect values from several child elements. They are copied into
        // the egg only at the closing query tag.
        GoldEgg egg = new GoldEgg();
        int gold = 0;
        int rankBonus = 0;
        int seconds = 0;
        String id = null;
        // -1 is kept when the redpacket element is missing or has no raining attribute.
        int raining = -1;
        // The last of ani, goldegg or redpacket seen decides the type. It stays null if none
        // appears.
        RewardType type = null;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {
                if (name.equals("ani")) {
                    egg.setFooter(readBodyText());
                    type = RewardType.MERRY_CHRISTMAS_PEOPLE_COME;
                } else if (name.equals("goldegg")) {
                    id = parser.getAttribute("id");
                    String bonusTemp = parser.getAttribute("seconds");
                    if (!StringUtils.isEmpty(bonusTemp)) {
                        // seconds is shared by goldegg and redpacket; whichever element comes
                        // later sets it.
                        seconds = Integer.parseInt(bonusTemp);
                    }
                    egg.setUrl(parser.getAttribute("egg"));
                    egg.setImage(parser.getAttribute("egg_broken"));
                    egg.setTag(parser.getAttribute("egg_t"));
                    egg.setBgImage(parser.getAttribute("hit"));
                    egg.setTitle(parser.getAttribute("soundhit"));
                    egg.setSubtitle(parser.getAttribute("soundbroken"));
                    type = RewardType.GOLDEGG;
                } else if (name.equals("redpacket")) {
                    String rainingStr = parser.getAttribute("raining");
                    if (!StringUtils.isEmpty(rainingStr)) {
                        raining = Integer.parseInt(rainingStr);
                    }
                    String goldTemp = parser.getAttribute("gold");
                    if (!StringUtils.isEmpty(goldTemp)) {
                        gold = Integer.parseInt(goldTemp);
                    }

                    id = parser.getAttribute("id");
                    String bonusTemp = parser.getAttribute("seconds");
                    if (!StringUtils.isEmpty(bonusTemp)) {
                        seconds = Integer.parseInt(bonusTemp);
                    }
                    egg.setIcon(parser.getAttribute("pic"));
                    String dir = parser.getAttribute("dir");
                    // Enabled only when dir is exactly "up"; any other value leaves the egg's
                    // default.
                    if(!TextUtils.isEmpty(dir) && "up".equals(dir)){
                        egg.setEnabled(true);
                    }
                    type = RewardType.REDPACKET;

                } else if (name.equals("group")) {
                    // A missing or unparsable group body gives a rank bonus of 0.
                    rankBonus = NumberParser.parseIntOrDefault(readBodyText(), 0);
                } else if (name.equals("desc")) {
                    egg.setBanner(readBodyText());
                }

            } else if (name.equals("query")) {
                egg.setId(id);
                egg.setSeconds(seconds);
                egg.setRaining(raining);
                egg.setGold(gold);
                egg.setType(type);
                egg.setRankBonus(rankBonus);
                listener.onEggAnimation(egg);
                return;
            }
        }
    }

    /**
     * 读取砸蛋获得的奖励
     */
    private void readGoldEgg() throws IOException {
        String id = null;
        String desc = "";
        int multiplier = 0;
        int giftid = 0;
        int gold = 0;
        // 30 is used when the egg element carries no seconds attribute.
        int seconds = 30;
        int exp = 0;
        int glamour = 0;
        String badge = null;
        RewardType type = null;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {
                if (name.equals("egg")) {
                    id = parser.getAttribute("id");
                    String secondsTemp = parser.getAttribute("seconds");

                    if (!StringUtils.isEmpty(secondsTemp)) {
                        seconds = Integer.parseInt(secondsTemp);
                    }

                    // The reward checks run in a fixed order, and each present attribute
                    // overwrites type. The later check wins: badge, then glamour, exp, giftid,
                    // jindou, gold. For example, gold="5" with exp="10" gives GOLDEGG_EXP, while
                    // gold is still passed on as 5.
                    String goldTemp = parser.getAttribute("gold");
                    if (!StringUtils.isEmpty(goldTemp)) {
                        type = RewardType.GOLDEGG_GOLD;
                        gold = Integer.parseInt(goldTemp);
                    }

                    String jindouTemp = parser.getAttribute("jindou");
                    if (!StringUtils.isEmpty(jindouTemp)) {
                        type = RewardType.GOLDEGG_JINDOU;
                        // The jindou attribute is stored as the multiplier, not as an amount.
                        multiplier = Integer.parseInt(jindouTemp);
                    }

                    String giftidTemp = parser.getAttribute("giftid");
                    if (!StringUtils.isEmpty(giftidTemp)) {
                        type = RewardType.GOLDEGG_GIFT;
                        giftid = Integer.parseInt(giftidTemp);
                    }

                    String expTemp = parser.getAttribute("exp");
                    if (!StringUtils.isEmpty(expTemp)) {
                        type = RewardType.GOLDEGG_EXP;
                        exp = Integer.parseInt(expTemp);
                    }

                    String glamourTemp = parser.getAttribute("glamour");
                    if (!StringUtils.isEmpty(glamourTemp)) {
                        type = RewardType.GOLDEGG_GLAMOUR;
                        glamour = Integer.parseInt(glamourTemp);
                    }
                    // The badge string is kept even when empty, but only a non-empty badge changes
                    // the type.
                    badge = parser.getAttribute("badge");
                    if(!TextUtils.isEmpty(badge)){
                        type = RewardType.GOLDEGG_BADGE;
                    }

                } else if (name.equals("desc")) {
                    desc = readBodyText();
                }
            } else if (name.equals("iq")) {
                // type is null when the egg carried none of the reward attributes.
                GoldEgg egg = new GoldEgg(id, gold, giftid, exp, glamour, badge, type, seconds);
                egg.setMultiplier(multiplier);
                egg.setBanner(desc);
                listener.onGoldEgg(egg);
                return;
            }
        }
    }

    /**
     * 解析服务器返回的奖励结果
     */
    private void readRewardResult() throws IOException {
        // Amounts stay 0 and desc stays null when their elements are absent. Non-numeric gold or
        // jindou text makes Integer.parseInt throw before the listener is called.
        String desc = null;
        int jindou = 0;
        int gold = 0;
        while (true) {
            parser.nextToken();
            String name = parser.getName();
            if (name == null) {
                continue;
            }

            if (parser.getEventType() == 2) {
                if (name.equals("gold")) {
                    String goldTemp = readBodyText();
                    if(!TextUtils.isEmpty(goldTemp)){
                        gold = Integer.parseInt(goldTemp);
                    }
                } else if("jindou".equals(name)){
                    String jindouTemp = readBodyText();
                    if(!TextUtils.isEmpty(jindouTemp)){
                        jindou = Integer.parseInt(jindouTemp);
                    }
                }else if("desc".equals(name)){
                    desc = readBodyText();
                }
            } else if (name.equals("iq")) {
                listener.onRewardResult(gold, jindou, desc);
                return;
            }
        }
    }

    /**
     * 解析命令的类型
     */
    private CommandType parseMessageType(String commandType) {
        // Returns null for a null or empty string and for any value other than the four listed.
        // Matching is case-sensitive, so "Result" gives null.
        CommandType type = null;
        if (!TextUtils.isEmpty(commandType)) {
            if (commandType.equals("error")) {
                type = CommandType.ERROR;
            } else if (commandType.equals("set")) {
                type = CommandType.SET;
            } else if (commandType.equals("get")) {
                type = CommandType.GET;
            } else if (commandType.equals("result")) {
                type = CommandType.RESULT;
            }
        }
        return type;
    }
}
