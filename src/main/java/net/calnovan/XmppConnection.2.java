package net.calnovan;

import com.elvavan.cnmeach.App;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;

import net.dalrira.ChargeRequest;
import net.dalrira.ChatUser;
import net.dalrira.Conversation;
import net.dalrira.FlowerBall;
import net.dalrira.ShopItem;
import net.dalrira.UserInfo2;
import net.dalrira.UserProfileInfo;

/**
 * A reader thread for one server connection: it owns the socket and the XML reader and writer. The
 * listener, config and router are static, so every instance reports to the same callbacks and
 * whichever instance set them last wins.
 */
public class XmppConnection extends Thread {
    private Socket socket;
    private final String serverName2;
    private final String domain;
    /**
     * Starts empty and is passed unchanged to changePassword in both the success and the error
     * path.
     */
    private String lang = "";
    private String username;
    private final String password;
    private final String deviceId;

    /**
     * These are static and shared by all instances. handleIqStanza calls them without null checks,
     * so they must be set before any stanza is read.
     */
    private static NetCallback listener = null;
    private static ResultListener config = null;
    private static IqPacketRouter cache;
    private XmlWriter connection;
    private XmlReader parser;

    /**
     * Handles an incoming iq stanza and dispatches it by its type and id.
     * Parser event type 2 is a start tag, 3 an end tag.
     */
    private void handleIqStanza() throws IOException {
        // These attributes must be read now, while the parser still sits on the iq start tag; the
        // first nextToken below moves past it. The type attribute must be present, because
        // type.equals is called on it without a null check.
        String type = this.parser.getAttribute("type");
        String id = this.parser.getAttribute("id");
        String from = this.parser.getAttribute("from");
        String to = this.parser.getAttribute("to");
        // One event per stanza. It always keeps the original from, to and id, even when the local
        // id is rewritten further down.
        Command event = new Command(from, to, id);

        // The event value starts as the parsed type and is replaced by the query namespace if a
        // query child appears. Handlers therefore see the namespace when there is one and the type
        // otherwise.
        event.setValue(parseMessageType(type));
        if (type.equals("error")) {
            String errorCode = "";
            String ballId = "";
            String jid = "";
            String operate = "";
            String groupName = null;
            String jid2 = null;
            ArrayList<UserInfo2> accountList = null;
            // The account list exists only for this id. Account elements are collected into it and
            // handed to getAccountList on failure.
            if ("getaccountiq".equals(id)) {
                accountList = new ArrayList<UserInfo2>();
            }
            // Child values are only collected inside the loop, and nothing is reported until the
            // closing iq tag. This way ballid, jid, operate, group and the error code are all
            // known whatever order the server sends them in.
            while (true) {
                this.parser.nextToken();
                String elementName = this.parser.getName();
                if (elementName != null) {
                    if (this.parser.getEventType() == 2 && elementName.equals("query")) {
                        String params = this.parser.getAttribute("xmlns");
                        event.setValue(params);
                        // The local id is rewritten only to steer the per-id branch below. The
                        // event passed to the router still carries the id the server sent. The new
                        // id matches none of the listed ids, so a timer gift error reaches the
                        // router and the log but no listener callback.
                        if (params != null && params.equals("jabber:moblove:timer:gift:request")) {
                            id = "timergiftRequestIq";
                        }
                    } else if (this.parser.getEventType() == 2 && elementName.equals("error")) {
                        // errorCode stays "" when the stanza has no error element. Callbacks that
                        // take a String get it unchanged; the others receive it through
                        // Integer.parseInt.
                        errorCode = this.parser.getAttribute("code");
                    } else if (this.parser.getEventType() == 2 && elementName.equals("gold")) {
                        try {
                            Integer.parseInt(readBodyText());
                        } catch (NumberFormatException e) {
                        }
                    } else if (this.parser.getEventType() == 2 && elementName.equals("ballid")) {
                        ballId = readBodyText();
                    } else if (this.parser.getEventType() == 2 && elementName.equals("jid")) {
                        jid2 = readBodyText();
                        // The bare jid drops the resource, so "a@b/res" becomes "a@b" and "a@b"
                        // stays as it is. The respondBall callback gets the full jid2, while
                        // deleteBall and the apprentice callbacks get the bare form.
                        jid = jid2.indexOf('/') == -1 ? jid2 : jid2.substring(0, jid2.indexOf('/'));
                    } else if (this.parser.getEventType() == 2 && elementName.equals("operate")) {
                        operate = readBodyText();
                    } else if (this.parser.getEventType() == 2 && elementName.equals("group")) {
                        groupName = readBodyText();
                    } else if (this.parser.getEventType() == 2 && elementName.equals("account")) {
                        UserInfo2 userAccount = new UserInfo2();
                        userAccount.setUsername(this.parser.getAttribute("username"));
                        userAccount.setNick(this.parser.getAttribute("nick"));
                        accountList.add(userAccount);
                    } else if (this.parser.getEventType() == 3 && elementName.equals("iq")) {
                        // Every error iq goes to the router with the raw text of the whole stanza,
                        // before any per-id callback runs, so the router sees it even when the id
                        // is unknown or null.
                        cache.dispatch(event, this.parser.rawBuffer.toString(), listener, config);
                        logReceivedXml();
                        // A null id, or one not matched below, ends the method right after routing
                        // and logging, and no listener callback fires.
                        if (id != null) {
                            if (id.equals("logout")) {
                                listener.logout(false);
                                return;
                            } else if (id.equals("bindaccount")) {
                                listener.bindAccount(false);
                                return;
                            } else if (id.equals("invitesomone")) {
                                listener.inviteSomeone(null, Integer.parseInt(errorCode), null);
                                return;
                            } else if (id.equals("cancelinvite")) {
                                listener.cancelInvite(false);
                                return;
                            } else if (id.equals("acceptsomone")) {
                                listener.acceptSomeone(false, null, Integer.parseInt(errorCode));
                                return;
                            } else if (id.equals("refusesomone")) {
                                listener.refuseSomeone(false);
                                return;
                            } else if (id.equals("modifymyinfo")) {
                                listener.modifyMyInfo(true);
                                return;
                            } else if (id.equals("givegift")) {
                                listener.giveGift(Integer.parseInt(errorCode), (ShopItem) null);
                                return;
                            } else if (id.equals("exchangeforobject")) {
                                ShopItem shopItem = new ShopItem();
                                // On failure the listener still gets a non-null item, marked only
                                // by its price "exchange".
                                shopItem.setPrice("exchange");
                                listener.exchangeForObject(Integer.parseInt(errorCode), shopItem);
                                return;
                            } else if (id.equals("kicksomeone")) {
                                listener.kickSomeone(Integer.parseInt(errorCode), (ChatUser) null);
                                return;
                            } else if (id.equals("buyvip")) {
                                listener.buyVip(Integer.parseInt(errorCode), (UserProfileInfo) null);
                                return;
                            } else if (id.equals("buykick")) {
                                listener.buyKick(Integer.parseInt(errorCode), (UserProfileInfo) null);
                                return;
                            } else if (id.equals("buypresence")) {
                                listener.buyPresence(Integer.parseInt(errorCode), (UserProfileInfo) null);
                                return;
                            } else if (id.equals("buyadvertise")) {
                                listener.buyAdvertise((UserProfileInfo) null);
                                return;
                            } else if (id.equals("buypresencepeople")) {
                                listener.buyPresenceForPerson(Integer.parseInt(errorCode), null, null);
                                return;
                            } else if (id.equals("changepassword")) {
                                listener.changePassword(Integer.parseInt(errorCode), lang);
                                return;
                            } else if (id.equals("praiseuser")) {
                                listener.praiseUser(Integer.parseInt(errorCode));
                                return;
                            } else if (id.equals("getaccountiq")) {
                                // The socket is closed before the listener hears of the failure,
                                // so the callback runs on a connection that is already closed.
                                closeSocket();
                                listener.getAccountList(null, null, null, Integer.parseInt(errorCode), accountList);
                                return;
                            } else if (id.equals("checkIntroductor")) {
                                listener.checkIntroductor(false);
                                return;
                            } else if (id.equals("commitIntroductor")) {
                                listener.commitIntroductor(false);
                                return;
                            } else if (id.equals("deleteconsumrecord")) {
                                listener.deleteConsumeRecord(false);
                                return;
                            } else if (id.equals("twitterfriend")) {
                                listener.twitterFriend(false);
                                return;
                            } else if (id.equals("twittershare")) {
                                listener.twitterShare(false);
                                return;
                            } else if (id.equals("facebookfriend")) {
                                listener.facebookFriend(false);
                                return;
                            } else if (id.equals("facebookshare")) {
                                listener.facebookShare(false);
                                return;
                            } else if (id.equals("googlecharge")) {
                                listener.googleCharge((ChargeRequest) null);
                                return;
                            } else if (id.equals("addFavorite")) {
                                listener.addFavorite(Integer.parseInt(errorCode), null, null, 0, "0");
                                return;
                            } else if (id.equals("delFavorite")) {
                                listener.delFavorite(Integer.parseInt(errorCode), null, "0", "0");
                                return;
                            } else if (id.equals("changeuserstate")) {
                                listener.changeUserState(Integer.parseInt(errorCode));
                                return;
                            } else if (id.equals("c2s_ping")) {
                                // A ping error is reported with kind 1, the same value the
                                // successful c2s_ping result uses further down. The listener
                                // cannot tell the two apart.
                                listener.ping(1, id, from, to);
                                return;
                            } else if (id.equals("sitdown")) {
                                listener.sitDown(0, Integer.parseInt(errorCode), (ChatUser) null);
                                return;
                            } else if (id.equals("adduserblacklist")) {
                                listener.addUserBlacklist("", errorCode);
                                return;
                            } else if (id.equals("setvoicefilescore")) {
                                listener.setVoiceFileScore("", 0, 0, 0, 0, 0, false);
                                return;
                            } else if (id.equals("deletePurchaseInfoList")) {
                                listener.deletePurchaseInfo(false);
                                return;
                            } else if (id.equals("seteffectiveprop")) {
                                listener.setEffectiveProp(false);
                                return;
                            } else if (id.equals("throwball")) {
                                listener.throwBall((FlowerBall) null, errorCode);
                                return;
                            } else if (id.equals("pickupball")) {
                                listener.pickupBall((FlowerBall) null, errorCode);
                                return;
                            } else if (id.equals("responseball")) {
                                listener.respondBall((FlowerBall) null, errorCode, jid2);
                                return;
                            } else if (id.equals("deleteball")) {
                                listener.deleteBall(ballId, jid, errorCode);
                                return;
                            } else if (id.equals("sendballmsg")) {
                                listener.sendBallMessage(null, null, null, errorCode);
                                return;
                            } else if (id.equals("publishIq")) {
                                listener.publish(false, null, errorCode, null, groupName, null, false);
                                return;
                            } else if (id.equals("tweetlistIq")) {
                                listener.tweetList(null, null, null, errorCode);
                                return;
                            } else if (id.equals("transferpoint")) {
                                listener.transferPoints(errorCode);
                                return;
                            } else if (id.equals("mymasterinformation")) {
                                listener.masterInfo(false, null, errorCode);
                                return;
                            } else if (id.equals("myapprenticeinformation")) {
                                listener.apprenticeInfo(false, (Conversation) null, errorCode);
                                return;
                            } else if (id.equals("apprenticetograduate")) {
                                listener.graduateApprentice(false, jid, errorCode);
                                return;
                            } else if (id.equals("handletheapprenticebeg")) {
                                listener.handleApprenticeBeg(false, operate, jid, errorCode);
                                return;
                            } else if (id.equals("fireapprentice")) {
                                listener.fireApprentice(false, jid, errorCode);
                                return;
                            } else if (id.equals("firemaster")) {
                                listener.fireMaster(false, errorCode);
                                return;
                            } else if ("reportuser".equals(id)) {
                                listener.reportUser(errorCode);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    }
                }
            }
        } else if (!type.equals("result")) {
            // A get stanza is answered only once its closing iq tag is reached.
            if (type.equals("get")) {
                while (true) {
                    this.parser.nextToken();
                    String tagName = this.parser.getName();
                    if (tagName != null) {
                        if (this.parser.getEventType() == 2 && tagName.equals("ping")) {
                            if (this.parser.getAttribute("xmlns").equals("urn:xmpp:ping")) {
                            }
                        } else if (tagName.equals("iq")) {
                            listener.ping(0, id, from, to);
                            return;
                        }
                    }
                }
            } else if (type.equals("set")) {
                // xmlns stays "" when the set carries no query, and finishSetIq receives that
                // empty value.
                String xmlns = "";
                while (true) {
                    this.parser.nextToken();
                    String tagName = this.parser.getName();
                    if (tagName != null) {
                        // Each namespace reader consumes the query's contents. The loop then goes
                        // on until the iq end tag, and unknown namespaces are passed over child by
                        // child.
                        if (this.parser.getEventType() == 2 && tagName.equals("query")) {
                            xmlns = this.parser.getAttribute("xmlns");
                            event.setValue(xmlns);
                            if (xmlns != null) {
                                if (xmlns.equals("jabber:moblove:appointment:invite")) {
                                    readAppointmentResponse();
                                } else if (xmlns.equals("jabber:free:for:gold")) {
                                    readTokenQuery();
                                } else if (xmlns.equals("jabber:moblove:gold:system:give")) {
                                    readGiftQuery();
                                } else if (xmlns.equals("jabber:moblove:gift:receive")) {
                                    readGiftInfo();
                                } else if (xmlns.equals("jabber:moblove:scene:user")) {
                                    readFlowerBallResponse();
                                } else if (xmlns.equals("jabber:moblove:praise:receive")) {
                                    readPraiseResponse();
                                } else if (xmlns.equals("jabber:moblove:kickout:kick")) {
                                    readKickerResponse();
                                } else if (xmlns.equals("jabber:moblove:scene:sitdown")) {
                                    // Sitdown and standup notices share the reader used for
                                    // scene:user.
                                    readFlowerBallResponse();
                                } else if (xmlns.equals("jabber:moblove:scene:standup")) {
                                    readFlowerBallResponse();
                                } else if (xmlns.equals("jabber:iq:typing:state")) {
                                    // These two readers also need the sender, because the stanza's
                                    // own content does not carry it.
                                    readSwitchState(from);
                                } else if (xmlns.equals("jabber:moblove:scene:deskuser:status")) {
                                    readStatusUpdate(from);
                                } else if (xmlns.equals("jabber:iq:business:server:state")) {
                                    readMediaServer();
                                } else if (xmlns.equals("jabber:moblove:gold:change")) {
                                    readPointsInfo();
                                } else if (xmlns.equals("jabber:iq:plaza:newmessage")) {
                                    readItemList2();
                                } else if (xmlns.equals("jabber:iq:plaza:item:hide")) {
                                    readGroupOrg();
                                } else if (xmlns.equals("jabber:iq:business:version:update")) {
                                    readVersion();
                                } else if (xmlns.equals("jabber:iq:plaza:price:list:notify")) {
                                    readChatStyles();
                                } else if (xmlns.equals("jabber:iq:vrecognize:status:notify")) {
                                    parseQueryResult();
                                } else if (xmlns.equals("jabber:iq:plaza:2013event")) {
                                    readEggAnimation();
                                } else if (xmlns.equals("jabber:iq:master:apprentice:complete")) {
                                    finishAndCount();
                                } else if (xmlns.equals("jabber:iq:master:apprentice:request")) {
                                    parseQuery();
                                } else if (xmlns.equals("jabber:iq:master:apprentice:fire")) {
                                    parseQueryJid();
                                } else if (xmlns.equals("jabber:iq:email:bind:success")) {
                                    // Only this namespace calls the listener directly instead of a
                                    // reader, so any children of the query are left for the loop
                                    // to step over.
                                    listener.emailBound("success");
                                } else if (xmlns.equals("jabber:iq:eventaward:notify")) {
                                    parseEventQuery();
                                } else if (xmlns.equals("jabber:iq:plaza:voice:favor:pricelist")) {
                                    parseItemList2();
                                }
                            }
                        } else if (tagName.equals("iq")) {
                            cache.dispatch(event, this.parser.rawBuffer.toString(), listener, config);
                            logReceivedXml();
                            finishSetIq(id, from, xmlns);
                            return;
                        }
                    }
                }
            } else {
                // Only start tags keep these loops running. The first token that is not a start
                // tag ends the stanza walk, and the router is called after that.
                while (this.parser.nextToken() == 2) {
                    if (this.parser.getName().equals("query")) {
                        String xmlns = this.parser.getAttribute("xmlns");
                        // Roster item attributes are read but not stored, so a roster push reaches
                        // the router and nothing else.
                        if (xmlns.equals("jabber:iq:roster")) {
                            while (this.parser.nextToken() == 2) {
                                if (this.parser.getName().equals("item")) {
                                    this.parser.getAttribute("type");
                                    this.parser.getAttribute("jid");
                                    this.parser.getAttribute("name");
                                    this.parser.getAttribute("subscription");
                                    boolean group = true;
                                    while (this.parser.nextToken() == 2) {
                                        if (this.parser.getName().equals("group")) {
                                            group = false;
                                        } else {
                                            skipToEndTag();
                                        }
                                    }
                                } else {
                                    skipToEndTag();
                                }
                            }
                        } else if (xmlns.equals("jabber:iq:version")) {
                            // The children of the version request are skipped first so the parser
                            // ends in the right place, and then the reply is written straight to
                            // the connection.
                            while (this.parser.nextToken() == 2) {
                                skipToEndTag();
                            }
                            XmlBuilder response = new XmlBuilder();
                            response.openTag("iq");
                            response.addAttribute("type", "result");
                            // The reply repeats the request's id and is addressed to its sender,
                            // so the requester can pair the two.
                            response.addAttribute("id", id);
                            response.addAttribute("to", from);
                            response.openTag("query");
                            response.addAttribute("xmlns", "jabber:iq:version");
                            response.openTag("name");
                            response.appendText("jxa");
                            response.closeTag();
                            response.openTag("version");
                            response.appendText("1.0");
                            response.closeTag();
                            response.openTag("os");
                            response.appendText("Android");
                            response.closeTag();
                            response.closeTag();
                            this.connection.write(response.toXml());
                        } else {
                            skipToEndTag();
                        }
                    } else {
                        skipToEndTag();
                    }
                }
                // Here the router runs after the reply is written, so the routed raw buffer covers
                // the request only.
                cache.dispatch(event, this.parser.rawBuffer.toString(), listener, config);
                logReceivedXml();
                return;
            }
        } else if (id != null) {
            if (id.equals("getaccountiq")) {
                parseAccountList();
            } else if (id.equals("cancelvauth")) {
                skipToEndTag();
                listener.cancelVauth();
            } else if (id.equals("checkdatingstate")) {
                readLoginResponse();
            } else if (id.equals("checkapp")) {
                readCount();
            } else if (id.equals("popular")) {
                // The list kinds do not follow the order of the ids: popular is 0, rich 1, glamour
                // 2 and rookie 3.
                readSearchResults(0);
            } else if (id.equals("endall")) {
                skipToEndTag();
                listener.endAll();
            } else if (id.equals("rich")) {
                readSearchResults(1);
            } else if (id.equals("rookie")) {
                readSearchResults(3);
            } else if (id.equals("glamour")) {
                readSearchResults(2);
            } else if (id.equals("deleteconsumrecord")) {
                skipToEndTag();
                listener.deleteConsumeRecord(true);
            } else if (id.equals("modifymyaccount")) {
                skipToEndTag();
            } else if (id.equals("getprivileges")) {
                parseSpecialItems();
            } else if (id.equals("setprivacy")) {
                skipToEndTag();
                listener.setPrivacy();
            } else if (id.equals("getPrivacy")) {
                parsePrivacySettings();
            } else if (id.equals("getmyinfo")) {
                // The vCard modes are 0 for my info, 1 for another user's info, 2 for my extra
                // info and 3 for another user's extra info.
                parseVCard(0);
                // The flag is set only after parseVCard returns, so it is raised only once the
                // whole vCard has been parsed.
                App.myInfoLoaded = true;
            } else if (id.equals("getuserinfo")) {
                parseVCard(1);
            } else if (id.equals("getmyextrainfo")) {
                parseVCard(2);
            } else if (id.equals("getuserextrainfo")) {
                parseVCard(3);
            } else if (id.equals("modifymyinfo")) {
                skipToEndTag();
                // A modifymyinfo result reports true here, the same value the error branch passes.
                listener.modifyMyInfo(true);
            } else if (id.equals("c2s_ping")) {
                skipToEndTag();
                // A successful c2s_ping reports kind 1, and a server-initiated get ping reports
                // kind 0.
                listener.ping(1, id, from, to);
            } else if (id.equals("sendLocalInfo")) {
                parseSettings();
            } else if (id.equals("logout")) {
                skipToEndTag();
                listener.logout(true);
            } else if (id.equals("bindaccount")) {
                skipToEndTag();
                listener.bindAccount(true);
            } else if (id.equals("changepassword")) {
                skipToEndTag();
                // On success the error code passed is 0, together with the current lang, which
                // starts as "".
                listener.changePassword(0, lang);
            } else if (id.equals("getmyappointment")) {
                parseAppointments2();
            } else if (id.equals("getappointmentbyhot")) {
                parseAppointments2();
            } else if (id.equals("getspecappointment")) {
                parseSchedule();
            } else if (id.equals("invitesomone")) {
                parseUserList();
            } else if (id.equals("cancelinvite")) {
                skipToEndTag();
                listener.cancelInvite(true);
            } else if (id.equals("acceptsomone")) {
                parseAppointmentDetail();
            } else if (id.equals("refusesomone")) {
                skipToEndTag();
                listener.refuseSomeone(true);
            } else if (id.equals("getgiftversion")) {
                parseGiftList();
            } else if (id.equals("goldprice")) {
                parseGoldItems();
            } else if (id.equals("uploadorder")) {
                skipToEndTag();
                listener.uploadOrder();
            } else if (id.equals("googlecharge")) {
                parseOrder();
            } else if (id.equals("getconsumrecord")) {
                parseJindouHistory();
            } else if (id.equals("givegift")) {
                parseGiftSend();
            } else if (id.equals("getmygifts")) {
                // true selects my own gifts and false another user's. The praise lists and the
                // common/strike text lists use the same flag in the same way.
                parseGifts(true);
            } else if (id.equals("getusergifts")) {
                parseGifts(false);
            } else if (id.equals("checkexchangerate")) {
                parseGiftResult();
            } else if (id.equals("exchangforgold")) {
                parseGoldResult();
            } else if (id.equals("usegift")) {
                parseFunctionResult();
            } else if (id.equals("exchangeforobject")) {
                parseTypeResult();
            } else if (id.equals("checkvipprice")) {
                parseShopItemList();
            } else if (id.equals("buyvip")) {
                parseShopItemCost();
            } else if (id.equals("givevip")) {
                parseShopItemDetail();
            } else if (id.equals("checkkickprice")) {
                parseVipShopItemList();
            } else if (id.equals("buykick")) {
                parseVipShopItem();
            } else if (id.equals("kicksomeone")) {
                parseJid();
            } else if (id.equals("checkdvertiseprice")) {
                parseItemsWithVipState();
            } else if (id.equals("buyadvertise")) {
                parseEffectiveItem();
            } else if (id.equals("getadvertisepeople")) {
                parseUserList2();
            } else if (id.equals("checksubscribeprice")) {
                parseDatingItemList();
            } else if (id.equals("buypresence")) {
                parseDatingItem();
            } else if (id.equals("buypresencepeople")) {
                parseJidAndPeople();
            } else if (id.equals("getsubscribelist")) {
                parseFriendList();
            } else if (id.equals("getSubRecommendList")) {
                parseFriendDetails();
            } else if (id.equals("unsubscribe")) {
                parseJidOnly();
            } else if (id.equals("lottery")) {
                parseGoldGiftId();
            } else if (id.equals("getscenebg")) {
                parseBackgroundList();
            } else if (id.equals("getsceneinfo")) {
                parseSceneDescription();
            } else if (id.equals("getallsceneinfo")) {
                parseSceneList();
            } else if (id.equals("getsceneusers")) {
                parseUserSearch();
            } else if (id.equals("sitdown")) {
                parseAppointment();
            } else if (id.equals("standup")) {
                parseJidUser();
            } else if (id.equals("setDnd")) {
                parseUndisturbed();
            } else if (id.equals("getnearby")) {
                readUserListWithMore();
            } else if (id.equals("getonline")) {
                readUserListPlain();
            } else if (id.equals("reportuser")) {
                readIqJid();
            } else if (id.equals("requestOptionalPraise")) {
                readItemList();
            } else if (id.equals("praiseuser")) {
                skipToEndTag();
                listener.praiseUser(0);
            } else if (id.equals("getMyPraiseList")) {
                parseAwardItems(true);
            } else if (id.equals("getUserPraiseList")) {
                parseAwardItems(false);
            } else if (id.equals("goldfree")) {
                parseTaskAwards();
            } else if (id.equals("twitterfriend")) {
                skipToEndTag();
                listener.twitterFriend(true);
            } else if (id.equals("twittershare")) {
                skipToEndTag();
                listener.twitterShare(true);
            } else if (id.equals("facebookfriend")) {
                skipToEndTag();
                listener.facebookFriend(true);
            } else if (id.equals("facebookshare")) {
                skipToEndTag();
                listener.facebookShare(true);
            } else if (id.equals("addFavorite")) {
                parseSingleFriend();
            } else if (id.equals("delFavorite")) {
                parseJidNumber();
            } else if (id.equals("getMyFavorite")) {
                parseFriendListWithCount();
            } else if (id.equals("searchMyFavoriteListIq")) {
                parseFriendList2();
            } else if (id.equals("search")) {
                parseUserList3();
            } else if (id.equals("getuserinterestlist")) {
                parseCheckList();
            } else if (id.equals("getjob")) {
                parseSelectableList();
            } else if (id.equals("changeuserstate")) {
                parseIntResult();
            } else if (id.equals("thirdpartlogin")) {
                parseLoginAccount();
            } else if (id.equals("getomefavoitelist")) {
                parseUserPage();
            } else if (id.equals("deletetomefavorite")) {
                parseNumberResult();
            } else if (id.equals("setvoicefilescore")) {
                parseVoiceSettings(true);
            } else if (id.equals("adduserblacklist")) {
                parseJidRequest();
            } else if (id.equals("deluserblacklist")) {
                parseJidAction();
            } else if (id.equals("getuserblacklist")) {
                parseMoreUsers();
            } else if (id.equals("getMyPoints")) {
                parsePoints2();
            } else if (id.equals("getrecommenduser")) {
                parseUserInfo();
            } else if (id.equals("getMyPointsHistory")) {
                parseGiftRecords();
            } else if (id.equals("clearMyPointsHistory")) {
                skipToEndTag();
                listener.clearPointsHistory();
            } else if (id.equals("muluserinfo")) {
                parseStatusList();
            } else if (id.equals("getcommon")) {
                parseTextList(true);
            } else if (id.equals("getstrike")) {
                parseTextList(false);
            } else if (id.equals("aventurefind")) {
                parseMatchInfo();
            } else if (id.equals("deleteapp")) {
                parseJidList();
            } else if (id.equals("deleteallapp")) {
                skipToEndTag();
                listener.deleteAllApp(null);
            } else if (id.equals("sendleave")) {
                skipToEndTag();
                listener.sendLeave();
            } else if (id.equals("getPropsMallList")) {
                parsePropCategories();
            } else if (id.equals("getCurrentBuyPropsInfo")) {
                parseBuyProps();
            } else if (id.equals("getMyProps")) {
                parseSubscribeProps();
            } else if (id.equals("getPurchaseInfoList")) {
                parseItems();
            } else if (id.equals("deletePurchaseInfoList")) {
                skipToEndTag();
                listener.deletePurchaseInfo(true);
            } else if (id.equals("transferpoint")) {
                parsePoints();
            } else if (id.equals("queryinfo")) {
                parseDatingInfo();
            } else if (id.equals("commitinfo")) {
                skipToEndTag();
                listener.commitInfo(true);
            } else if (id.equals("vauthetication")) {
                readVoiceAvatar();
            } else if (id.equals("requsetreceivegiftdetailinfo")) {
                parseGift();
            } else if (id.equals("vautheticationstate")) {
                parseVavatarStatus();
            } else if (id.equals("deletePraise")) {
                parseSid();
            } else if (id.equals("seteffectiveprop")) {
                skipToEndTag();
                listener.setEffectiveProp(true);
            } else if (id.equals("queryball")) {
                parseBallStats();
            } else if (id.equals("throwball")) {
                readPickupReply();
            } else if (id.equals("pickupball")) {
                readBallMessage();
            } else if (id.equals("responseball")) {
                readBallRecord();
            } else if (id.equals("balllist")) {
                readBallList();
            } else if (id.equals("deleteball")) {
                readBallLockStatus();
            } else if (id.equals("sendballmsg")) {
                readBallTimeStatus();
            } else if (id.equals("tweetlistIq")) {
                parseItemList();
            } else if (id.equals("publishIq")) {
                readPayInfo();
            } else if (id.equals("pricelistIq")) {
                readChatStylesIq();
            } else if (id.equals("loginPlazaIq")) {
                readKnowledgeContest();
            } else if (id.equals("goldeggHitIq")) {
                readGoldEgg();
            } else if (id.equals("setTitles")) {
                readTitleMap();
            } else if (id.equals("magicShowIq")) {
                parseShopItems();
            } else if (id.equals("masterandapprenticestatus")) {
                parseMasterInfo();
            } else if (id.equals("theapprenticebeg")) {
                parseCommentList();
            } else if (id.equals("apprenticetograduate")) {
                parseJid2();
            } else if (id.equals("mymasterinformation")) {
                parseMasterDetail();
            } else if (id.equals("myapprenticelist")) {
                parseApprenticeList();
            } else if (id.equals("bolelist")) {
                parseFamousApprenticeList();
            } else if (id.equals("mingshilist")) {
                parseApprenticeListBasic();
            } else if (id.equals("myapprenticeinformation")) {
                parseComments();
            } else if (id.equals("handletheapprenticebeg")) {
                parseOperateJid();
            } else if (id.equals("fireapprentice")) {
                parseJidOnly2();
            } else if (id.equals("firemaster")) {
                finishWithoutArgs();
            } else if (id.equals("redPackageHitIq")) {
                readRewardResult();
            } else {
                // Only in this fallback for unknown result ids does this method route the event
                // itself. It records the query namespace and hands the stanza to the router at the
                // closing iq tag.
                while (true) {
                    this.parser.nextToken();
                    String tagName = this.parser.getName();
                    if (tagName != null) {
                        if (this.parser.getEventType() == 2 && tagName.equals("query")) {
                            event.setValue(this.parser.getAttribute("xmlns"));
                        } else if (this.parser.getEventType() == 3 && tagName.equals("iq")) {
                            cache.dispatch(event, this.parser.rawBuffer.toString(), listener, config);
                            logReceivedXml();
                            return;
                        }
                    }
                }
            }
        } else {
            // A result without an id is skipped without routing or callbacks.
            skipToEndTag();
        }
        // Only result stanzas with a known id, or with no id, reach this log call. Every other
        // path logs and returns earlier.
        logReceivedXml();
    }
}
