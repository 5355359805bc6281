package net.calnovan;
import android.app.Service;
import android.content.Intent;
import android.location.LocationListener;
import android.os.Handler;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.ChatMain;
import com.elvavan.cnmeach.activity.SecretaryActivity;
import com.elvavan.cnmeach.branch.misc.NoticeManager;
import com.elvavan.cnmeach.newpack.activity.NewThrowBallIndexActivity1;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.util.JidUtil;
import com.elvavan.cnmeach.util.StringUtils;
import com.elvavan.duimianduixiang.R;
import java.util.Date;
import net.dalrira.ActivityNotice;
import net.dalrira.ChatUser;
import net.dalrira.Message2;
import net.dalrira.MessageRecord;
import net.dalrira.NotifyActions;
import net.dalrira.ProfileDetail;
import net.dalrira.ShopItem;
import net.dalrira.ThrowBall;
import net.dalrira.UserInfo2;
import net.dalrira.UserProfileStore;

/**
 * A service that receives chat messages as a ChatListener2 and turns them into stored records,
 * notices and broadcasts.
 */
public class LooveeService extends Service implements LocationListener,
        ChatListener2 {

    public static XmppClient sessionManager = null;
    public com.elvavan.cnmeach.newpack.model.PlazaPriceList chatHelper;
    public static int counter = 0;
    public static com.elvavan.cnmeach.newpack.model.Tweet chatTask = null;
    public static com.elvavan.cnmeach.newpack.model.Tweet backgroundClient = null;
    public static LooveeService instance = null;
    public static boolean flagE = false;
    public final int serviceId;
    Handler handler;
    MessageRecord currentMessage;
    private String currentUserId2;
    private Runnable delayedNotice;
    private int counterAN;

    /**
     * Dispatches on the message type. Each branch sets the intent action and stores or notifies as
     * needed, then falls through to the shared broadcast at the end unless it returns early.
     */
    private void handleIncomingMessage(Message2 inMessage) {

        Intent intent = new Intent();
        // getFrom() must not be null: indexOf is called on it right away.
        String from = inMessage.getFrom();
        // Every incoming message is set to status 3 before any type is checked.
        inMessage.setStatus(3);
        // Strips the resource, for example "u@host/res" becomes "u@host". Later code uses this
        // bare from, while inMessage.getFrom() keeps the resource.
        if (from.indexOf("/") != -1) {
            from = from.substring(0, from.indexOf("/"));
        }
        // System messages are kept only once per message id.
        if (inMessage.getType() == 6) {
            String second = inMessage.getId();
            if (!App.sessionStore.hasSystemMessage(second)) {
                MessageRecord messageRecord = new MessageRecord();
                // counterAN is reset to 5000 each time, so every system and throw-ball notice uses
                // the same notice id "5000".
                counterAN = 5000;
                messageRecord.setNoticeId("" + (counterAN));
                messageRecord.setText(inMessage.getBody());
                messageRecord.setType(8);
                showNotice(messageRecord);
                App.sessionStore.saveSystemMessage(inMessage);
                intent.setAction(NotifyActions.receiveSystemNewMessage);
                NoticeManager.getInstance().addNotice(inMessage, 3);
            }
        } else {
            // Types 10, 30, 31 and 32 share the leave-message path, including gift and evaluation
            // handling.
            if (inMessage.getType() == 10 || inMessage.getType() == 30 || inMessage.getType() == 31 || inMessage.getType() == 32) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.getLeaveBody();
                inMessage.setPeerJid(from);
                int size = App.activityStack.size();
                boolean isTopChatMain = false;
                // Guards get(size - 1) against an empty activity stack.
                if (size > 0) {
                    isTopChatMain = ((BaseActivity) App.activityStack
                            .get(size - 1)).activityName.equals("ChatMain")
                            && ChatMain.instance != null;
                }
                boolean isBanaosong = false;
                boolean isEvaProduce;
                boolean isEvaProduce2;
                boolean createThread;
                Message2 message2;
                Message2 messageGift;
                String number;
                ChatUser chatUser = null;
                if (inMessage.getGift() != null) {
                    sendBroadcast(new Intent(NotifyActions.actionRequestUserInfomation));
                    ShopItem gift = inMessage.getGift();
                    ShopItem shopItem = App.sessionStore.findShopItem(gift
                            .getId());
                    App.sessionStore.saveGift(inMessage.getGift());
                    inMessage.getGift().setSenderNick(inMessage.getNick());
                    number = inMessage.getGift().getFromJid();
                    // number is the sender JID without its resource. It stays null if the gift has
                    // no fromJid.
                    if (number != null && number.indexOf("/") != -1) {
                        number = number
                                .substring(0, number.indexOf("/"));
                    }
                    // A gift notice is built only when the gift id is found in the local shop
                    // catalogue. Its text is the sender nick, the fixed string, and the catalogue
                    // name.
                    if (shopItem != null) {
                        messageGift = new Message2();
                        messageGift.copyFrom(inMessage);
                        messageGift.setBody(inMessage.getNick() + getString(R.string.string_send_user_msg) + shopItem.getName());
                        messageGift.setGift(shopItem);
                        messageGift.setChatJid(number);
                    } else {
                        messageGift = null;
                    }
                    if (!TextUtils.isEmpty(number)) {
                        inMessage.setChatJid(number);
                    }
                    NoticeManager.getInstance().addNotice(inMessage, 0);
                    App.setNewMessageFlag(inMessage.getFrom(),
                            true);
                    // A gift from a peer who already has a chat user is turned into a type 14
                    // "leave" chat message. It is saved with the local time and linked to the gift
                    // through the message id.
                    if (App.findChatUser(number) != null) {
                        isEvaProduce = true;
                        createThread = false;
                        inMessage.realType = "leave";
                        inMessage.setType(14);
                        inMessage.setPeerJid(number);
                        inMessage.setToJid(App.Session
                                .getJid());
                        inMessage.setToNick(App.Session
                                .getNick());
                        inMessage.setChatJid(number);
                        inMessage.setPeerNick(inMessage.getGift()
                                .getSenderNick());
                        inMessage.setTime(new Date(System
                                .currentTimeMillis()));
                        inMessage.setRead(false);
                        App.sessionStore.saveChatMessage(inMessage);
                        App.updateLastMessage(App.findChatUser(number),
                                inMessage);
                        ShopItem savedGift = inMessage.getGift();
                        savedGift.setMessageId(inMessage.getId());
                        App.sessionStore.updateGift(savedGift);
                        chatUser = App.findChatUser(number);
                        // If that peer's chat is open on top, the system notice is dropped and the
                        // gift is shown in place instead (see isBanaosong below).
                        if (isTopChatMain && ChatMain.instance != null
                                && ChatMain.instance.chatUser != null
                                && ChatMain.instance.chatUser.getJid().equals(number)) {
                            messageGift = null;
                            message2 = inMessage;
                            isBanaosong = true;
                        } else {
                            message2 = inMessage;
                            isBanaosong = false;
                        }
                    } else {
                        isEvaProduce = false;
                        createThread = true;
                        message2 = null;
                        chatUser = null;
                        isBanaosong = false;
                    }
                    // This resets the chat JID to the gift's full fromJid, resource included,
                    // replacing the bare JID set above.
                    inMessage.setChatJid(inMessage.getGift().getFromJid());
                    isEvaProduce2 = true;
                } else {
                    messageGift = null;
                    isEvaProduce = false;
                    isEvaProduce2 = false;
                    message2 = null;
                    createThread = true;
                    number = null;
                }
                // The evaluation path runs after the gift path and overwrites number, messageGift,
                // message2 and createThread. If a message carries both, the evaluation's values
                // win.
                ProfileDetail message = inMessage.getEvaluation();
                if (message != null) {
                    number = message.getFromJid();
                    if (number != null && number.indexOf("/") != -1) {
                        number = number
                                .substring(0, number.indexOf("/"));
                    }
                    String content = inMessage.getEvaluation().getContent();
                    // A blank content falls back to the text for the evaluation code, first from
                    // appraiseMap and then from appraiseMap2.
                    if (StringUtils.isBlank(content)) {
                        content = (String) App.appraiseMap.get(inMessage.getEvaluation().getCode());
                        if (content == null)
                            content = (String) App.appraiseMap2.get(inMessage.getEvaluation().getCode());
                    }

                    messageGift = new Message2();
                    messageGift.copyFrom(inMessage);
                    messageGift.setBody(inMessage.getNick() + getString(R.string.string_send_evaluate_msg2) + content);
                    messageGift.setEvaluation(message);
                    messageGift.setChatJid(number);
                    String evaluateMessageBody = inMessage.getNick() + getString(R.string.string_send_evaluate_msg2)
                            + content;
                    if (!TextUtils.isEmpty(number)) {
                        inMessage.setChatJid(number);
                    }
                    // The lookup uses the raw fromJid, resource included, while chatUser is then
                    // fetched with the bare number.
                    if (App.findChatUser(inMessage.getEvaluation().getFromJid()) != null) {
                        chatUser = App.findChatUser(number);
                        inMessage.realType = "leave";
                        inMessage.setType(13);
                        int index = message.getFromJid().indexOf("/");
                        String from2 = "";
                        // Peer and chat JID take only the part before "/"; with no "/", from2
                        // stays "".
                        if (index != -1) {
                            from2 = message.getFromJid().substring(0, index);
                        }
                        inMessage.setPeerJid(from2);
                        inMessage.setToJid(
                                App.Session
                                        .getJid());
                        inMessage.setToNick(
                                App.Session.getNick());
                        inMessage.setChatJid(from2);
                        inMessage.setPeerNick(message
                                .getNick());
                        inMessage.setTime(new Date(System
                                .currentTimeMillis()));
                        inMessage.setRead(false);
                        App.sessionStore.saveChatMessage(inMessage);
                        message.setMessageId(inMessage.getId());
                        App.sessionStore.updateEvaluation(
                                message);
                        // The notice is suppressed when the open, topmost chat is with this peer.
                        messageGift = isTopChatMain && ChatMain.instance != null
                                && ChatMain.instance.chatUser != null && ChatMain.instance.chatUser.getJid()
                                .equals(number) ? null : messageGift;
                        NoticeManager.getInstance().addNotice(inMessage, 0);
                        isEvaProduce = true;
                        message2 = inMessage;
                    } else {
                        inMessage.realType = "leave";
                        inMessage.setType(13);
                        int index = message.getFromJid().indexOf("/");
                        String from2 = "";
                        if (index != -1) {
                            from2 = message.getFromJid().substring(0, index);
                        }
                        inMessage.setPeerJid(from2);
                        inMessage.setToJid(
                                App.Session
                                        .getJid());
                        inMessage.setToNick(
                                App.Session
                                        .getNick());
                        inMessage.setChatJid(from2);
                        inMessage.setPeerNick(message
                                .getNick());
                        inMessage.setTime(new Date(System
                                .currentTimeMillis()));
                        inMessage.setRead(false);
                        App.sessionStore.saveChatMessage(inMessage);
                        message.setMessageId(inMessage.getId());
                        App.sessionStore.updateEvaluation(
                                message);
                        App.sessionStore.updateChatThread(
                                inMessage.getFrom(), true);
                        NoticeManager.getInstance().addNotice(inMessage, 0);
                        App.setNewMessageFlag(inMessage.getFrom(),
                                true);
                        App.updateLastMessage(App.findChatUser(number), inMessage);
                        isEvaProduce = true;
                        message2 = inMessage;
                    }
                    // This ends with the full fromJid, replacing the bare from2 set above.
                    inMessage.setChatJid(
                            message.getFromJid());
                    // Evaluation messages never reach the leave-message block below, so they are
                    // saved only as chat messages.
                    createThread = false;
                    isEvaProduce2 = true;
                }

                // isBanaosong is set only in the gift path with an open chat, where message2 is
                // always the incoming message, so message2 is not null here.
                if (isBanaosong) {
                    ShopItem giftOfBoyAndGivler = inMessage.getGift();
                    giftOfBoyAndGivler.setMessageId(message2.getId());
                    showGift(giftOfBoyAndGivler);
                } else if (inMessage.getGift() != null) {
                    Intent giftToSelf = new Intent(NotifyActions.userGiveGifts);
                    giftToSelf.putExtra("gift", inMessage.getGift());
                    sendBroadcast(giftToSelf);
                }
                if (messageGift != null) {
                    MessageRecord user = new MessageRecord();
                    user.setMessage(messageGift);
                    user.setType(11);
                    user.setChatUser(chatUser);
                    user.setExisting(isEvaProduce);
                    // This reduces to: notify unless friend-only notices are on and this peer is
                    // not a friend.
                    if (!App.requestQueue.isFriendNoticeOnly()
                            || (App.requestQueue.isFriendNoticeOnly() && App.sessionStore
                            .findFriend(number) != null)) {
                        showNotice(user);
                        int unReadCount = App.sessionStore
                                .getUnreadCount(number);
                        // With more than nine unread from this peer, the same record becomes a
                        // type 9 summary. Removing the pending callback before posting again means
                        // a burst of messages within two seconds produces one delayed notice
                        // instead of one per message.
                        if (unReadCount > 9) {
                            String unReadCountText = getString(R.string.TxtUnReadMsgAlert, unReadCount);
                            user.setTitle(unReadCountText);
                            user.setType(9);
                            // Set just before delayedNotice is posted, and overwritten by each
                            // later burst, so only the newest record is current when the delay
                            // ends.
                            currentMessage = user;
                            handler.removeCallbacks(delayedNotice);
                            handler.postDelayed(delayedNotice, 2000);
                        }
                    }

                }
                // Reached only when there was no evaluation and either no gift or a gift from a
                // peer with no chat user. The message id guards against storing the same leave
                // message twice.
                if (createThread) {
                    if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                        // Type 30 takes any locally stored remark for the sender before it is
                        // saved.
                        if (inMessage.getType() == 30) {
                            String data = App.sessionStore.findRemark(inMessage.getFrom());
                            if (data != null) {
                                inMessage.setRemark(data);
                            }
                        }

                        App.sessionStore.saveLeaveMessage(inMessage);
                        MessageRecord getPraiseMeRequest = new MessageRecord();
                        //点赞提示
                        if (message != null) {
                            App.setNewMessageFlag("praise", true);
                        }

                        // isEvaProduce2 is true whenever a gift or evaluation was present. A gift
                        // from a peer with no chat user is saved as a leave message here but gets
                        // none of the per-type notices below.
                        if (!isEvaProduce2) {
                            if (inMessage.getType() == 10) {
                                getPraiseMeRequest.setMessage(inMessage);
                                getPraiseMeRequest.setType(9);
                                intent.setAction(NotifyActions.receiveNewMessage);
                                intent.putExtra("msg", inMessage);
                                sendBroadcast(intent);
                                NoticeManager.getInstance().addNotice(inMessage, 0);
                                App.setNewMessageFlag(inMessage.getFrom(),
                                        true);
                                from = inMessage.getFrom();
                                if (from != null && from.indexOf("/") != -1) {
                                    from = from.substring(0, from.indexOf("/"));
                                }
                                ChatUser user = App
                                        .findChatUser(from);
                                if (user != null) {
                                    getPraiseMeRequest.setChatUser(user);
                                    if (isTopChatMain) {
                                        if (ChatMain.instance != null) {
                                            if (ChatMain.instance.chatUser != null) {
                                                // No notification when the open, topmost chat is
                                                // already with this sender.
                                                if (ChatMain.instance.chatUser.getJid().equals(from)) {
                                                    return;
                                                } else {
                                                    notifyNewMessage(from, inMessage.getBody());
                                                }
                                            } else {
                                                notifyNewMessage(from, inMessage.getBody());
                                            }
                                        } else {
                                            notifyNewMessage(from, inMessage.getBody());
                                        }
                                    } else {
                                        notifyNewMessage(from, inMessage.getBody());
                                    }
                                }
                                // Type 10 always returns here, after its own broadcast of
                                // receiveNewMessage, so the final broadcast is skipped whether or
                                // not a chat user was found.
                                return;
                            } else if (inMessage.getType() == 31) {
                                getPraiseMeRequest.setMessage(inMessage);
                                getPraiseMeRequest.setType(25);
                                showNotice(getPraiseMeRequest);
                                NoticeManager.getInstance().addNotice(inMessage, 7);
                            } else if (inMessage.getType() == 32) {
                                // The popup is skipped while SecretaryActivity is current, but the
                                // broadcast and notice entry still happen.
                                if (!ActivityTracker.getInstance().isCurrentActivityNamed(SecretaryActivity.class.getSimpleName())) {
                                    getPraiseMeRequest.setMessage(inMessage);
                                    getPraiseMeRequest.setType(21);
                                    showNotice(getPraiseMeRequest);
                                }
                                intent.setAction(NotifyActions.notifyReceiveSecretaryNewMessage);
                                intent.putExtra("msg", inMessage);
                                sendBroadcast(intent);
                                NoticeManager.getInstance().addNotice(inMessage, 8);

                            } else {
                                NoticeManager.getInstance().addNotice(inMessage, 6);
                            }
                        }
                    }
                }
            } else if (inMessage.getType() == 11) {
                UserInfo2 userInfo = inMessage.getUserInfo();
                if (userInfo != null) {
                    int followState = userInfo.getFollowState();
                    // followState -1 is a new follower. It is stored only once per peer JID, and
                    // only when a peer JID is present.
                    if (followState == -1) {
                        if (inMessage.getPeerJid() != null && App.sessionStore.findFollower(inMessage.getPeerJid()) == null) {
                            App.sessionStore.saveFollowMessage(inMessage);
                            App.sessionStore.saveContact(inMessage.getContact());
                            intent.setAction(NotifyActions.receiveFollowNotice);
                            // On a mutual follow, the favorite list version from the message is
                            // saved under FAVORITE_FORMY_VERSION.
                            if ("true".equals(userInfo.getMutualFlag())) {
                                App.sessionStore.refreshFavorite(userInfo.getJid());
                                App.sessionStore.saveFavoriteUser(userInfo);
                                App.favoriteVersion = inMessage.version;
                                App.preferences.edit().putString("FAVORITE_FORMY_VERSION", App.favoriteVersion).commit();
                            }
                            // A follower count that does not parse as an int is left unchanged.
                            // The exception is only printed.
                            try {
                                int followerCount = Integer.parseInt(App.Session.getFollowerCount());
                                App.Session.setFollowerCount("" + (followerCount + 1));
                                UserProfileStore.save(App.Session);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (inMessage.getPeerJid() != null) {
                                // Removing before adding keeps a single entry for the peer.
                                App.favoriteJids.remove(inMessage.getPeerJid());
                                App.favoriteJids.add(inMessage.getPeerJid());
                            }
                        }
                    } else {
                        // followState 0 and any other value other than -1 both remove the
                        // favorite. Only 0 updates the stored favorite version.
                        if (followState == 0) {
                            intent.setAction(NotifyActions.receiveFollowConfirm);
                            App.sessionStore.saveContact(inMessage.getContact());
                            App.sessionStore.refreshFavorite(userInfo.getJid());
                            App.sessionStore.removeFavorite(userInfo.getJid());
                            App.favoriteVersion = inMessage.version;
                            App.preferences.edit().putString("FAVORITE_FORMY_VERSION", App.favoriteVersion).commit();
                        } else {
                            intent.setAction(NotifyActions.receiveFollowCancel);
                            App.sessionStore.saveContact(inMessage.getContact());
                            App.sessionStore.refreshFavorite(userInfo.getJid());
                            App.sessionStore.removeFavorite(userInfo.getJid());
                            if (userInfo.getJid() != null) {
                                App.favoriteJids.remove(userInfo.getJid());
                            }
                        }
                        intent.putExtra("code", 0);
                        intent.putExtra("jid", userInfo.getJid());
                    }
                    if (!StringUtils.isBlank(userInfo.getMutualFlag())) {
                    }
                }
            } else if (inMessage.getType() == 7) {
                // Success needs result code 0 and error code 0. Result code 0 with an error gives
                // the generic failure text; any other result code gives the text for the error
                // code.
                switch (inMessage.getResultCode()) {
                    case 0: {
                        if (inMessage.getErrorCode() == 0) {
                            intent.setAction(NotifyActions.rechargeSuccess);
                            break;
                        }
                        intent.setAction(NotifyActions.rechargeFail);
                        intent.putExtra("error", getString(R.string.string_recharge_fail_msg));
                        break;
                    }
                    default: {
                        intent.setAction(NotifyActions.rechargeFail);
                        intent.putExtra("error", getErrorText(inMessage.getErrorCode()));
                        break;
                    }
                }
            } else if (inMessage.getType() == 15) {
                ActivityNotice activityNotice = new ActivityNotice();
                activityNotice.setTitle(inMessage.getTitle());
                activityNotice.setContent(inMessage.getSubject());
                activityNotice.setOwner(JidUtil.getUserName(App.Session.getJid()));
                activityNotice.setTime(new Date(System.currentTimeMillis()));
                activityNotice.setState(0);
                activityNotice.setMessageId(inMessage.getId());
                // Only the first arrival of an id saves the notice and sets the action. The
                // activity message and the notice entry are saved on every arrival.
                if (!App.sessionStore.hasActivityNotice(inMessage.getId())) {
                    App.sessionStore.saveActivityNotice(activityNotice);
                    intent.setAction(NotifyActions.receiveActivityNotice);
                    intent.putExtra("activities", activityNotice);
                }
                App.sessionStore.saveActivityMessage(inMessage);
                NoticeManager.getInstance().addNotice(inMessage, 12);
            } else if (inMessage.getType() == 16) {
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setType(23);
                    showNotice(messageRecord);
                }
            } else if (inMessage.getType() == 18) {
                intent.setAction(NotifyActions.receiveThrowBall);
                // The current ball is replaced by each incoming one and stamped with local receive
                // time.
                App.currentThrowBall = inMessage.getThrowBall();
                App.currentThrowBall.setReceivedTime(new Date());
                // The popup is shown only when the throw-ball screen is absent or paused.
                if (NewThrowBallIndexActivity1.instance == null || NewThrowBallIndexActivity1.instance.isPaused) {
                    MessageRecord messageRecord = new MessageRecord();
                    counterAN = 5000;
                    messageRecord.setNoticeId("" + counterAN);
                    messageRecord.setText(inMessage.getThrowBall().getMessageText());
                    messageRecord.setType(14);
                    showNotice(messageRecord);
                }
            } else if (inMessage.getType() == 20) {
                intent.setAction(NotifyActions.receiveBallUpdate);
                ThrowBall ball = inMessage.getThrowBall();
                // Throw time is optional; the stored time is updated only when it is present.
                if (ball.getThrowTime() != null) {
                    long time = ball.getThrowTime().getTime();
                    App.sessionStore.updateBallTime(ball.getBallId(), ball.getOwnerJid(), time);
                }
                ball.setMine(false);
                App.sessionStore.saveThrowBall(ball);
            } else if (inMessage.getType() == 19) {
                intent.setAction(NotifyActions.receiveBallReply);
                ThrowBall ball = inMessage.getThrowBall();
                ball.setMine(false);
                App.sessionStore.updateThrowBall(ball);
                // the own ball as sent, stored under the original id + "1"
                ThrowBall sentBall = new ThrowBall();
                sentBall.setReply(ball.getReply());
                sentBall.setId(ball.getId() + "1");
                sentBall.setOwnerJid(ball.getOwnerJid());
                sentBall.setSenderJid(App.Session.getJid());
                sentBall.setNick(App.Session.getNick());
                sentBall.setAvatar(App.Session.getAvatar());
                sentBall.setImage("");
                sentBall.setAudio("");
                sentBall.setDescription(sentBall.getDescription());
                sentBall.setMine(true);
                sentBall.setReplied(true);
                // the received reply, stored under the original id + "2"
                ThrowBall replyBall = new ThrowBall();
                replyBall.setReply(ball);
                replyBall.setId(ball.getId() + "2");
                replyBall.setContent(ball.getReply().getContent());
                replyBall.setImage(ball.getReply().getImage());
                replyBall.setAudio(ball.getReply().getAudio());
                replyBall.setNick(ball.getReply().getNick());
                replyBall.setMine(false);
                replyBall.setReplied(true);
                App.sessionStore.saveThrowBall(sentBall);
                App.sessionStore.saveThrowBall(replyBall);
                inMessage.setChatJid(ball.getOwnerJid());
                // These changes come after the store calls above, and the ball takes the message
                // id before it is passed on.
                ball.setReplied(true);
                ball.setContent(ball.getReply().getContent());
                ball.setImage(ball.getReply().getImage());
                ball.setAudio(ball.getReply().getAudio());
                ball.setNick(ball.getReply().getNick());
                ball.setId(inMessage.getId());
                handleThrowBallReply(inMessage);
            } else if (inMessage.getType() == 27) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                intent.putExtra("isInviteMessage", true);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setPeerJid(inMessage.getPeerJid());
                inMessage.setChatJid(inMessage.getPeerJid());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setSenderName(inMessage.getSenderName());
                inMessage.setDisplayName(inMessage.getSubject());
                inMessage.setRead(inMessage.isRead());
                inMessage.setType(inMessage.getType());
                // Invite and similar leave messages are stored and popped up once per message id.
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(12);
                    showNotice(messageRecord);
                }
            } else if (inMessage.getType() == 28) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                intent.putExtra("isInviteMessage", true);
                inMessage.setCategory(inMessage.getCategory());
                inMessage.setPeerNick(inMessage.getDisplayName());
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setSenderName(inMessage.getSenderName());
                inMessage.setDisplayName(inMessage.getSubject());
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(12);
                    showNotice(messageRecord);
                }
            } else if (inMessage.getType() == 29) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setDisplayName(inMessage.getSenderName());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setCategory(inMessage.getCategoryCode());
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(12);
                    showNotice(messageRecord);
                }
            } else if (inMessage.getType() == 25) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setDisplayName(inMessage.getSenderName());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setCategory(inMessage.getCategoryCode());
                // The notice entry is added before the duplicate check, so it runs even for an id
                // that is already stored.
                NoticeManager.getInstance().addNotice(inMessage, 5);
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(19);
                    showNotice(messageRecord);
                }
            } else if (inMessage.getType() == 33) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setDisplayName(inMessage.getSenderName());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setCategory(inMessage.getCategoryCode());
                NoticeManager.getInstance().addNotice(inMessage, 9);
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(22);
                    showNotice(messageRecord);
                }
            } else if (inMessage.getType() == 34) {
                intent.setAction(NotifyActions.receiveLeaveMessage);
                inMessage.setNick(inMessage.getDisplayName());
                inMessage.setBody(inMessage.getBody());
                inMessage.setDisplayName(inMessage.getSenderName());
                inMessage.setPeerNick(inMessage.getNick());
                inMessage.setCategory(inMessage.getCategoryCode());
                inMessage.setPeerJid(inMessage.getPeerJid());
                inMessage.setChatJid(inMessage.getFrom());
                inMessage.setSenderName(inMessage.getSenderName());
                inMessage.setRead(inMessage.isRead());
                inMessage.setType(inMessage.getType());
                inMessage.setCategory(inMessage.getCategory());
                // Like types 25 and 33, the notice entry is added even for a duplicate id.
                NoticeManager.getInstance().addNotice(inMessage, 11);
                if (!App.sessionStore.containsLeaveMessage(inMessage.getId())) {
                    App.sessionStore.saveLeaveMessage(inMessage);
                    MessageRecord messageRecord = new MessageRecord();
                    messageRecord.setMessage(inMessage);
                    messageRecord.setType(24);
                    showNotice(messageRecord);
                }
            } else {
                // All other types are treated as chat messages. body is the notification text,
                // replaced by fixed strings for types 1 and 3.
                intent.setAction(NotifyActions.receiveNewMessage);
                String body = inMessage.getBody();
                LogUtil.info("---------type" + inMessage.getType());
                switch (inMessage.getType()) {
                    case 1:
                        body = getString(R.string.string_receive_audio_msg);
                        break;
                    case 3:
                        body = getString(R.string.string_receive_img_msg);
                        break;
                    case 35: {
                        final String scene = inMessage.getBody();
                        // For type 35 the stored body is rewritten with the sender nick and scene
                        // name. The wording differs for a first scene, a changed scene, or scenes
                        // turned off for the current user.
                        if (App.sessionStore.isSceneEnabled(App.Session.getJid())) {
                            if (!TextUtils.isEmpty(inMessage.getFrom())) {
                                if (App.sessionStore.findScene(inMessage.getFrom()) == null) {
                                    inMessage.setBody(getString(R.string.string_first_other_side_setting_scene, inMessage.getNick(), scene));
                                } else {
                                    inMessage.setBody(getString(R.string.string_other_set_dynamic_scene, inMessage.getNick(), scene));
                                }
                                handleMessageFileId(App.sessionStore.findSceneFile("" + inMessage.getSceneId()), inMessage.getFrom());
                            } else {
                                inMessage.setBody(getString(R.string.string_other_set_dynamic_scene, inMessage.getNick(), scene));
                            }
                        } else {
                            inMessage.setBody(getString(R.string.string_first_other_side_setting_scene_close, inMessage.getNick(), scene));
                        }
                        body = inMessage.getBody();
                        break;
                    }
                    case 47:
                        LogUtil.info("-----收到:" + inMessage.getFrom());
                        LogUtil.info("-----BZAvatar:" + inMessage.promotionAvatar);
                        LogUtil.info("-----URL:" + inMessage.promotionUrl);

                        break;
                }
                // 如果有对方才存聊天记录
                if (inMessage.getFrom() != null
                        && inMessage.getFrom().length() > 0
                        && !inMessage.getFrom()
                        .equals("waiter.mk")
                        && inMessage.getType() != 12) {
                    if (inMessage.getType() == 3) {// 接受群聊消息处理，如果是群聊隐身人消息，不显示在聊天记录中
                        boolean checkRet;
                        String userjid = inMessage.getFrom();
                        // With the group-chat filter on, a type 3 message from a non-friend is
                        // dropped with no broadcast.
                        if (StringUtils.isEmpty(userjid) || !App.requestQueue.isGroupChatFilterOn()) {
                            checkRet = true;
                        } else {
                            ChatUser chatuser = App.sessionStore.findFriend(userjid);
                            if (chatuser != null) {
                                checkRet = true;
                            } else {
                                checkRet = false;
                            }
                        }
                        if (!checkRet) {
                            return;
                        }
                    }
                    // Stored only once per message id. The send time becomes the stored time.
                    if (App.sessionStore
                            .findMessage(inMessage.getId()) == null) {

                        inMessage.setPeerJid(inMessage.getFrom());
                        inMessage.setToJid(App.Session.getJid());
                        inMessage.setToNick(App.Session.getNick());
                        inMessage.setPeerNick(inMessage.getNick());
                        inMessage.setTime(inMessage.getSendTime());
                        // 机器人聊天记录不能多于两条
                        if (!TextUtils.isEmpty(inMessage.getRobotId())
                                && !TextUtils.isEmpty(inMessage.getRobotName())
                                && App.sessionStore.getMessageCount(
                                        inMessage.getPeerJid()
                                        ) > 1) {
                            LogUtil.error("机器人聊天记录超过2条，不想保存了  聊天数量=" + App.sessionStore.getMessageCount(
                                    inMessage.getPeerJid()));
                            return;
                        }
                        App.sessionStore.updateChatThread(inMessage.getFrom(), true);
                        App.sessionStore.saveChatMessage(inMessage);
                        NoticeManager.getInstance().addNotice(inMessage, 0);
                        App.setNewMessageFlag(inMessage.getFrom(), true);
                    }
                }
                boolean isWaiterMkRevice = false;
                if (inMessage.getFrom()
                        .equals("waiter.mk")) {
                    isWaiterMkRevice = true;
                }
                ChatUser chatUser = App.findChatUser(from);
                if (chatUser != null && inMessage.getDate() != null) {
                    chatUser.setLastTime(inMessage.getDate().getTime());
                }

                // "waiter.mk" messages do not update the last message or time, and never notify
                // when no chat screen exists.
                if (!isWaiterMkRevice){
                    App.updateLastMessage(chatUser, inMessage);
                    App.updateLastTime(chatUser, inMessage.getDate());
                }

                // 未在聊天页面，直接通知
                if (ChatMain.instance == null) {
                    if (isWaiterMkRevice) {
                        return;
                    } else {
                        notifyNewMessage(from, body);
                    }
                } else {
                    int size = App.activityStack.size();
                    boolean isTopChatMain = ((BaseActivity) App.activityStack
                            .get(size - 1)).activityName.equals("ChatMain");
                    if (!isTopChatMain) {

                        // ChatMain exists but is not on top. A message for its open peer is only
                        // broadcast, with no notification.
                        if (ChatMain.instance != null
                                && ChatMain.instance.chatUser != null
                                && ChatMain.instance.chatUser.getJid().equals(inMessage.getFrom())) {
                            intent.putExtra("msg", inMessage);
                            sendBroadcast(intent);
                            return;
                        } else {

                            notifyNewMessage(from, body);
                        }
                    } else {
                        if (isSoundOn()
                                && ChatMain.instance != null) {
                            ChatUser user = ChatMain.instance.chatUser;

                            // With ChatMain on top, a message for the open peer only plays a
                            // sound.
                            if (user != null
                                    && inMessage.getFrom().equals(user.getJid())) {

                                playSound(R.raw.msg);
                            } else {
                                // With ChatMain on top, a sender with no chat user is only
                                // broadcast. Otherwise a notification is shown.
                                if (App.findChatUser(from) == null) {
                                    intent.putExtra("msg", inMessage);
                                    sendBroadcast(intent);
                                    return;
                                }
                                notifyNewMessage(from, body);
                            }
                        } else {
                            if (App.findChatUser(from) == null) {
                                intent.putExtra("msg", inMessage);
                                sendBroadcast(intent);
                                return;
                            }
                            notifyNewMessage(from, body);
                        }

                    }
                }
            }
        }
        // Every branch that does not return early ends here, so the intent is broadcast with "msg"
        // even when no action was set. For example, a duplicate system message or a duplicate
        // activity notice still goes out with an empty action.
        intent.putExtra("msg", inMessage);
        sendBroadcast(intent);
    }

}
