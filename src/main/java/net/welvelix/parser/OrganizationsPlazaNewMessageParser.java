/*
 * Turns one plaza message document into a Tweet and hands it to the listener. parse clears every
 * per-message field and then runs the shared XML walk, which reports elements by name to
 * onSetText; each known name fills one or more fields from its text or attributes. When the
 * document ends, endDocument calls dispatchResult, which copies all the fields into a new Tweet.
 * That Tweet is delivered, and a plazaReceiveSystemTweet broadcast sent, only when the group
 * element carried "1".
 */
package net.welvelix.parser;

import android.content.Intent;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.model.KeyValueItem;
import com.elvavan.cnmeach.newpack.model.MagicItem;
import com.elvavan.cnmeach.newpack.model.Tweet;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.cnmeach.util.StringUtils;
import net.dalrira.NotifyActions;
import net.dalrira.SkillInfo;
import net.dalrira.TweetGame;
import net.dalrira.TweetTruewords;
import net.dalrira.UserProfile;
import net.calnovan.Command;
import net.calnovan.NetCallback;

public class OrganizationsPlazaNewMessageParser extends IqParser implements
        XmlHandler {
    private final String parserName = "OrganizationsPlazaNewMessageParser";

    /**
     * Built only in dispatchResult and set back to null at the start of each parse.
     */
    Tweet message = null;
    long id = 0;
    String jid = "";
    String sex = "";
    String vipLevel = "";
    String body = "";
    String vauthed = "";
    String nick = "";
    String avatar = "";
    String time = "";
    String color = "";
    String color2 = "";
    String topmost = "";
    String type = "";
    String notify = "";
    String title = "";
    String titleColor = "";
    String coming = "";
    String subtype = "";
    /**
     * Stays 0 unless a redpacket element has a non-empty raining attribute.
     */
    int redPacket = 0;
    String giftId = null;
    MagicItem magic = null;
    String hallOfFame = null;
    /**
     * The int fields without initializers start at 0, and parse sets them back to 0 for each
     * document.
     */
    int starLevel;
    String group = null;
    /**
     * Defaults to "0" rather than empty, so the Tweet gets "0" when the element is missing;
     * nvshenLevel works the same way.
     */
    String meiliLevel = "0";
    String nvshenLevel = "0";
    String orgName = "";
    TweetGame game = null;
    TweetTruewords trueWords = null;
    String voice = null;
    String voiceLength = null;
    String playCount;
    String praiseCount;
    String orgId = null;
    String identify = null;
    String identifyColor = null;
    private KeyValueItem voiceFlower = null;
    int idCardLevel;
    int comingCount;
    int famousLevel;
    String gongdianSendNick = null;
    String gongdianSendAvatar = null;
    String gongdianRecvNick = null;
    String gongdianRecvAvatar = null;
    String qixiSendNick = null;
    String qixiRecvNick = null;
    String qixiSendAvatar = null;
    String qixiRecvAvatar = null;
    /**
     * Filled from the newgame element and handed to the Tweet through its maoXianGame field rather
     * than through a setter.
     */
    TweetGame newGame = null;
    UserProfile saddle;
    SkillInfo skill;

    public OrganizationsPlazaNewMessageParser() {
        super();
    }

    @Override
    public void parse(Command command, String body, NetCallback listener) {
        super.parse(command, body, listener);
        this.resultType = command.getAction();
        this.listener = listener;

        // Every field is cleared because this instance keeps its values between calls. Without
        // this, an element missing from the new document would carry over the previous message's
        // value into the next Tweet.
        this.message = null;
        this.id = 0;
        this.jid = "";
        this.sex = "";
        this.vipLevel = "";
        this.body = "";
        this.vauthed = "";
        this.nick = "";
        this.avatar = "";
        this.time = "";
        this.color = "";
        this.color2 = "";
        this.topmost = "";
        this.type = "";
        this.notify = "";
        this.title = "";
        this.titleColor = "";
        this.coming = "";
        this.subtype = "";
        this.redPacket = 0;
        this.giftId = null;
        this.magic = null;
        this.hallOfFame = null;
        starLevel = 0;
        this.group = null;
        meiliLevel = "0";
        nvshenLevel = "0";
        orgName = "";

        game = null;
        trueWords = null;
        voice = null;
        voiceLength = null;
        playCount = null;
        praiseCount = null;
        orgId = null;
        identify = null;
        identifyColor = null;
        voiceFlower = null;
        idCardLevel = 0;
        comingCount = 0;
        famousLevel = 0;
        gongdianSendNick = null;
        gongdianSendAvatar = null;
        gongdianRecvNick = null;
        gongdianRecvAvatar = null;
        qixiSendNick = null;
        qixiRecvNick = null;
        qixiSendAvatar = null;
        qixiRecvAvatar = null;
        newGame = null;
        saddle = null;
        skill = null;

        // Parsing starts only after the reset; endDocument then builds and dispatches the result.
        this.parseWith(command, body, this);
    }

    @Override
    public void onSetText(String name) {

        if (name.equals("id")) {
            // Long.parseLong throws NumberFormatException for empty or non-numeric text, while the
            // NumberParser helpers used elsewhere fall back to a default.
            this.id = Long.parseLong(readText());
        } else if (name.equals("body")) {
            this.body = readText();
        } else if (name.equals("jid")) {
            this.jid = readText();
        } else if (name.equals("sex")) {
            this.sex = readText();
        } else if (name.equals("viplevel")) {
            this.vipLevel = readText();
        } else if (name.equals("vauthed")) {
            this.vauthed = readText();
        } else if (name.equals("nick")) {
            this.nick = readText();
        } else if (name.equals("avatar")) {
            this.avatar = readText();
        } else if (name.equals("time")) {
            this.time = readText();
        } else if (name.equals("color")) {
            this.color = readText();
        } else if (name.equals("color2")) {
            this.color2 = readText();
        } else if (name.equals("topmost")) {
            this.topmost = readText();
        } else if (name.equals("type")) {
            this.type = readText();
        } else if (name.equals("notify")) {
            this.notify = readText();
        } else if (name.equals("title")) {
            // The title element gives two values: its color attribute becomes titleColor and its
            // text becomes the title.
            this.titleColor = getAttribute("color");
            this.title = readText();
        }
        else if (name.equals("coming")){
            // The ani attribute is counted separately from the text. For example, ani "3" gives
            // comingCount 3, which later goes to setAnimate; a missing or unparseable value gives
            // 0.
            String animateString = getAttribute("ani");
            comingCount = NumberParser.parseIntOrDefault(animateString, 0);
            this.coming = readText();
        }
        else if (name.equals("subtype")) {
            this.subtype = readText();
        } else if (name.equals("redpacket")) {
            String raining = getAttribute("raining");
            // Without a non-empty raining attribute, redPacket keeps 0 from the reset; a
            // non-numeric value makes Integer.parseInt throw.
            if (!StringUtils.isEmpty(raining)) {
                this.redPacket = Integer.parseInt(raining);
            }
        } else if (name.equals("gift")) {
            // Only the id attribute is stored, and it later goes to setGiftid.
            giftId = getAttribute("id");
            getAttribute("gold");
        } else if (name.equals("gongdian")) {
            // The gongdian sender and receiver attributes become the Tweet's palace nick and
            // avatar fields in dispatchResult.
            gongdianSendNick = getAttribute("sendnick");
            gongdianSendAvatar = getAttribute("sendavatar");
            gongdianRecvNick = getAttribute("recvnick");
            gongdianRecvAvatar = getAttribute("recvavatar");
        } else if (name.equals("qixi")) {
            qixiSendNick = getAttribute("sendnick");
            qixiSendAvatar = getAttribute("sendavatar");
            qixiRecvNick = getAttribute("recvnick");
            qixiRecvAvatar = getAttribute("recvavatar");
        }

        else if (name.equals("magic")) {
            // These locals shadow the id, jid, nick, sex and avatar fields, so the message's own
            // sender fields are left unchanged by a magic element.
            String id = getAttribute("id");
            String jid = getAttribute("jid");
            String nick = getAttribute("nick");
            String desc = getAttribute("desc");
            String sex = getAttribute("sex");
            String avatar = getAttribute("avatar");
            String ani = getAttribute("ani");

            magic = new MagicItem(id, jid, nick, desc, sex, avatar, ani);
            // The id is remapped in two steps. First "7"→"23", "8"→"24" and "9"→"26"; then an ani
            // of "1" or "2" overrides the id with "7" or "8". For example, id "7" with ani "1"
            // becomes "23" and then "7", while id "9" with no ani ends as "26".
            if (magic.getId().equals("7")) {
                magic.setId("23");
            } else if (magic.getId().equals("8")) {
                magic.setId("24");
            } else if (magic.getId().equals("9")) {
                magic.setId("26");
            }
            if (!TextUtils.isEmpty(ani) && ("1".equals(ani) || "2".equals(ani))) {
                if ("1".equals(ani)) {
                    magic.setId("7");
                } else if ("2".equals(ani)) {
                    magic.setId("8");
                }
            }
        } else if (name.equals("halloffame")) {
            hallOfFame = readText();
        } else if (name.equals("starlevel")) {
            starLevel = NumberParser.parseIntOrDefault(readText(), 0);
        } else if (name.equals("group")) {
            group = readText();
        } else if (name.equals("meililevel")) {
            meiliLevel = readText();
        } else if (name.equals("nvshenlevel")) {
            nvshenLevel = readText();
        } else if (name.equals("orgname")) {
            orgName = readText();
        } else if (name.equals("game")) {
            // A missing type or arg1 defaults to 1, so a game element with only type "2" yields
            // TweetGame(2, 1). A value that is present but non-numeric throws.
            String typeStr = getAttribute("type");
            String argStr = getAttribute("arg1");
            int type = !StringUtils.isEmpty(typeStr) ? Integer.parseInt(typeStr)
                    : 1;
            int arg1 = !StringUtils.isEmpty(argStr) ? Integer.parseInt(argStr)
                    : 1;
            game = new TweetGame(type, arg1);
        } else if (name.equals("newgame")) {
            // Decoded the same way as game but stored separately in newGame.
            String typeStr = getAttribute("type");
            String argStr = getAttribute("arg1");
            int type = !StringUtils.isEmpty(typeStr) ? Integer.parseInt(typeStr)
                    : 1;
            int arg1 = !StringUtils.isEmpty(argStr) ? Integer.parseInt(argStr)
                    : 1;
            newGame = new TweetGame(type, arg1);
        } else if (name.equals("truewords")) {
            // The q attribute is the content, and the other four attributes are passed to the
            // constructor in the order they are read.
            String content = getAttribute("q");
            String attacker = getAttribute("attacker");
            String attackernick = getAttribute("attackernick");
            String defenser = getAttribute("defenser");
            String defensernick = getAttribute("defensernick");
            trueWords = new TweetTruewords(content, attacker, attackernick,
                    defenser, defensernick);
        } else if (name.equals("voice")) {
            // len becomes the audio length, the element text the audio URL, playcount the play
            // count and praisecount the Tweet's heart count.
            voiceLength = getAttribute("len");
            playCount = getAttribute("playcount");
            praiseCount = getAttribute("praisecount");
            voice = readText();
        } else if (name.equals("orgid")) {
            orgId = readText();
        } else if (name.equals("identify")) {
            identify = readText();
            identifyColor = getAttribute("color");
        } else if (name.equals("voiceflower")) {
            // flowers is parsed as a long with default 0; sender goes into the key and receiver
            // into the value.
            voiceFlower = new KeyValueItem();
            voiceFlower.setCount(NumberParser.parseLongOrDefault(
                    getAttribute("flowers"), 0));
            voiceFlower.setKey(getAttribute("sender"));
            voiceFlower.setValue(getAttribute("receiver"));
        } else if (name.equals("idcard")) {
            String level = readText();
            // A missing or unparseable level gives 0; famouslevel below follows the same rule.
            idCardLevel = NumberParser.parseIntOrDefault(level, 0);
        }
        else if (name.equals("famouslevel")) {
            String level = readText();
            famousLevel = NumberParser.parseIntOrDefault(level, 0);
        }
        else if (name.equals("saddle")) {
            // Only the name attribute is kept, and it is stored as the profile's signature.
            saddle = new UserProfile();
            String signature = getAttribute("name");
            saddle.setSignature(signature);
        }
        else if (name.equals("skill")){
            // The skid and fromavatar attributes are the only skill data kept.
            skill = new SkillInfo();
            String skId = getAttribute("skid");
            String fromavatar= getAttribute("fromavatar");
            skill.setSkid(skId);
            skill.setFromavatar(fromavatar);
        }

    }

    @Override
    public void onResultText(String name) {

    }

    @Override
    public void onErrorText(String name) {

    }

    @Override
    public void onGetText(String name) {

    }

    @Override
    public void startDocument() {

    }

    @Override
    public void endDocument() {
        // The end of the document is the only point at which the message is built and delivered.
        dispatchResult();
    }

    @Override
    protected void dispatchResult() {
        super.dispatchResult();
        // Without a listener, no Tweet is built at all.
        if (listener != null) {
            message = new Tweet(id, jid, vipLevel, vauthed, nick, avatar, time,
                    color, body, topmost, type,saddle,skill);
            message.setNotify(notify);
            message.setTitle(title);
            message.setTitlecolor(titleColor);
            message.setMagicItem(magic);

            message.setComing(coming);
            message.setSubtype(subtype);
            // Every Tweet from this parser is flagged new, with magicPlay set to false.
            message.setNew(true);
            message.setMagicPlay(false);
            message.setRaining(redPacket);
            message.setGiftid(giftId);
            message.setHalloffame(hallOfFame);
            message.setMeililevel(meiliLevel);
            message.setNvshenlevel(nvshenLevel);
            message.setOrgname(orgName);
            message.setTweetGame(game);
            message.setTweetTruewords(trueWords);
            message.setStarState(starLevel);
            message.setAudioLen(voiceLength);
            message.setAudioUrl(voice);
            message.setOrgId(orgId);
            message.setIdentify(identify);
            message.setIdentifyColor(identifyColor);
            message.setVoiceFlowers(voiceFlower);
            message.setIdCard(idCardLevel);
            message.setAnimate(comingCount);
            message.setFamouslevel(famousLevel);
            message.setPalaceSendNick(gongdianSendNick);
            message.setPalaceSendAvatar(gongdianSendAvatar);
            message.setPalaceRecvNick(gongdianRecvNick);
            message.setPalaceRecvAvatar(gongdianRecvAvatar);
            message.setPlayCount(playCount);
            message.setHeartCount(praiseCount);

            message.setQixiRecvAvatar(qixiRecvAvatar);
            message.setQixiRecvNick(qixiRecvNick);
            message.setQixiSendAvatar(qixiSendAvatar);
            message.setQixiSendNick(qixiSendNick);
            message.setColor2(color2);
            message.setSex(sex);
            message.maoXianGame=newGame;

            // Delivery depends on group: only the exact string "1" sends the Tweet to onTweet and
            // broadcasts plazaReceiveSystemTweet. A null, empty or other value such as "0" leaves
            // the built Tweet undelivered.
            if (!StringUtils.isEmpty(group)) {
                if (group.equals("1")) {
                    message.setGroup(group);
                    listener.onTweet(message);
                    Intent intent = new Intent(
                            NotifyActions.plazaReceiveSystemTweet);
                    // The broadcast intent carries no extras, only its action.
                    App.appContext.sendBroadcast(intent);
                }
            }
        }
    }

    @Override
    public void endElement(String name) {
    }

}
