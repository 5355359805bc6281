/*
 * Singleton that holds the client state of one show room: the current room, its text messages, its
 * media queue and a clock counted in seconds. Outgoing actions are built as set or get packets by
 * PacketSender, under a namespace looked up in MessageRouter, and sent over ShowConnectionManager.
 * Server replies come back as RequestInfo events through EventBus on the main thread. They fill
 * the message list, the media queue and the clock. Media items are also handed to ShowVoicePlayer,
 * which calls back through PlayerCallback so the clock counts down and the ShowListener hears
 * about progress. reset clears all of this when the user leaves a room or switches to another.
 */
package com.elvavan.cnmeach.branch.show;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.activity.BaseActivity;
import com.elvavan.cnmeach.activity.EnableProtectActivity;
import com.elvavan.cnmeach.branch.show.activity.FreeFlowerCountdown;
import com.elvavan.cnmeach.branch.show.activity.LooveeShowTimeActivity;
import com.elvavan.cnmeach.branch.show.model.ShowRoomState;
import com.elvavan.cnmeach.branch.show.model.ShowUser;
import com.elvavan.cnmeach.branch.show.chatlist.MessageRouter;
import com.elvavan.cnmeach.branch.show.chatlist.PlayerCallback;
import com.elvavan.cnmeach.branch.show.chatlist.ShowVoicePlayer;
import com.elvavan.cnmeach.branch.show.connection.ShowConnectionManager;
import com.elvavan.cnmeach.branch.show.floatwindow.FloatWindowManager;
import com.elvavan.cnmeach.branch.show.gift.ShowPhotoCache;
import com.elvavan.cnmeach.newpack.context.ActivityTracker;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.newpack.util.NumberParser;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import net.dalrira.ContactInfo3;
import net.dalrira.UserInfo2;
import net.calnovan.PacketSender;
import net.calnovan.RequestInfo;
import net.calnovan.RequestParam;

public class ShowRoomManager implements PlayerCallback {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ShowRoomManager instance;
    /**
     * Null when no room is entered; set by enterRoom, bindShow and SHOW_LOGIN_SUCCESS, and cleared
     * by reset.
     */
    private ShowRoomState currentShow;
    private ShowListener progressListener;
    /**
     * Text messages in display order: history pages are put in front, live messages at the end.
     */
    private ArrayList<ShowUser> messages;
    /**
     * Count sent with every paged request (message list, room users, shot history).
     */
    private int pageSize;
    /**
     * Audio and picture items known for the room, in the order they were handed to
     * ShowVoicePlayer.
     */
    private ArrayList<ShowUser> mediaQueue;
    /**
     * nextOffset pages back through text history; cursor is the media paging point, taken from a
     * history reply or from the id of the latest live media item.
     */
    private String nextOffset, cursor;
    /**
     * totalLength is the sum of the seconds of every counted item; playedLength holds the seconds
     * still left to play, rising as items arrive and falling by one per tick; pendingLength is the
     * seconds left in the current item (-1 before any has started); shotScale is the seconds
     * already played of the current item.
     */
    private int totalLength, playedLength, pendingLength, shotScale;
    /**
     * Copied from the room's isGuest and sortOrder in enterRoom and written back onto the gift by
     * bindShow.
     */
    private String hostName, hostAvatar;
    private boolean opened = false;

    public ShowRoomManager() {
        messages = new ArrayList<>();
        pageSize = 20;
        mediaQueue = new ArrayList<>();
        nextOffset = "0";
        cursor = "0";
        totalLength = 0;
        playedLength = 0;
        pendingLength = -1;
        // Registering with EventBus lets onEventMainThread receive RequestInfo events, and the
        // player callback sends playback ticks here.
        EventBus.getDefault().register(this);
        ShowVoicePlayer.getInstance().setCallback(this);
    }

    public static ShowRoomManager getInstance() {
        if (instance == null) {
            instance = new ShowRoomManager();
        }

        return instance;
    }

    public ShowRoomState getCurrentShow() {
        return currentShow;
    }

    /**
     * Swaps in a new room state but keeps the previous ownerNick and puts the saved hostName and
     * hostAvatar back on its gift; currentShow and show.gift must both be non-null.
     */
    public void bindShow(ShowRoomState show) {
        String nick = currentShow.ownerNick;
        currentShow = show;
        currentShow.ownerNick = nick;
        currentShow.gift.isGuest = hostName;
        currentShow.gift.sortOrder = hostAvatar;
    }

    public void setProgressListener(ShowListener listener) {
        progressListener = listener;
    }

    /**
     * Does nothing unless there is a top activity and a current room; the state travels to the
     * show screen as the "host" extra.
     */
    public void openShowActivity() {
        BaseActivity currentActivity = getTopActivity();
        if (currentActivity != null && currentShow != null) {
            Intent intent = new Intent(currentActivity, LooveeShowTimeActivity.class);
            intent.putExtra("host", currentShow);
            currentActivity.startActivityWithAnim(intent);
            opened = true;
        }
    }

    /**
     * Entering the room that is already current only refreshes its gift and reopens the screen;
     * entering any other room first leaves the old one on the connection, then builds a fresh
     * state from the room.
     */
    public void enterRoom(UserInfo2 room) {
        BaseActivity currentActivity = getTopActivity();
        if (currentActivity != null && room != null) {
            if (currentShow != null && currentShow.gift != null) {
                if (room.getJid().equals(currentShow.gift.getJid())) {
                    currentShow.gift = room;
                    openShowActivity();
                    return;
                }

                ShowConnectionManager.getInstance().exitShow();
            }

            Intent intent = new Intent(currentActivity, LooveeShowTimeActivity.class);
            ShowRoomState host = new ShowRoomState();
            host.pageUrl = room.getNick();
            host.gift = room;
            hostName = room.isGuest;
            hostAvatar = room.sortOrder;
            host.ownerAvatar = room.getAvatar();
            intent.putExtra("host", host);
            currentActivity.startActivityWithAnim(intent);

            // reset runs only when a different room was current, and it nulls currentShow, so the
            // new state has to be assigned after it.
            if (currentShow != null && !currentShow.gift.getJid().equals(room.getJid())) {
                reset();
            }
            currentShow = host;
            opened = true;
        }
    }

    public int getPlayedLength() {
        return playedLength;
    }

    public String getNextOffset() {
        return nextOffset;
    }

    public String getCursor() {
        return cursor;
    }

    public ArrayList<ShowUser> getMessages() {
        return messages;
    }

    /**
     * Leaving the room clears every list, cursor and the clock, and stops the player.
     */
    public void reset() {
        // If something is playing or paused, its userId is saved in App.showShareContent; a later
        // history page that holds an equal item is cut to start there, so playback picks up at
        // that item.
        if (ShowVoicePlayer.getInstance().isPlaying() || ShowVoicePlayer.getInstance().isPaused()) {
            ShowUser share = new ShowUser();
            share.userId = ShowVoicePlayer.getInstance().getCurrentMessage().userId;
            App.showShareContent = share;
        }

        currentShow = null;
        messages.clear();
        totalLength = 0;
        playedLength = 0;
        nextOffset = "0";
        cursor = "0";
        mediaQueue.clear();
        ShowVoicePlayer.getInstance().setCallback(null);
        ShowVoicePlayer.getInstance().stopPlayback();
        ShowVoicePlayer.getInstance().clear();
        // The floating window is hidden without an avatar.
        FloatWindowManager.getInstance().showFloat(false, null);
    }

    /**
     * Resets the room connection before the local state.
     */
    public void exitShow() {
        ShowConnectionManager.getInstance().reset();
        reset();
        ShowVoicePlayer.getInstance().stopPlayback();
        ShowVoicePlayer.getInstance().clear();
    }

    /**
     * Sends one audio or picture message; the filesize attribute is the byte length of the local
     * file at the voice path, which File.length gives as 0 when the file is missing.
     */
    public void sendMedia(String voice, String fileId, boolean isAudio, String duration, String thumbPath, String thumb, String picFileId) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param;
        File file;

        param = new RequestParam("msg");
        file = new File(voice);

        if (isAudio) {
            param.addAttribute("type", "audio");
            param.addAttribute("len", duration);
            param.addAttribute("fileid", fileId);
        } else {
            param.addAttribute("type", "pic");
            param.addAttribute("thumb", thumb);
            param.addAttribute("fileid", picFileId);
        }

        param.addAttribute("filesize", "" + file.length());
        params.add(param);

        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("send-msgs"), "send-msgs");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * An older page goes in front of the current messages, and its offset is kept for the next
     * request.
     */
    public void prependMessages(ArrayList<ShowUser> items, String offset) {
        messages.addAll(0, items);
        nextOffset = offset;
    }

    /**
     * The whole page goes into mediaQueue. It is handed to the player only if the queue was empty
     * before this call, because otherwise the player already has items and later pages only fill
     * in history.
     */
    public void prependMediaQueue(ArrayList<ShowUser> items, String nextCursor) {
        boolean isEmpty = mediaQueue.size() == 0;
        if (items != null && items.size() > 0) {
            mediaQueue.addAll(0, items);
            cursor = nextCursor;
            if (isEmpty) {
                // Example: page [a, b, c, d] with the saved item equal to c (index 2) becomes [c,
                // d]; if the saved item is last, the list becomes just that saved item.
                if (items.contains(App.showShareContent)) {
                    int startIndex = items.indexOf(App.showShareContent);
                    if (startIndex == items.size() - 1) {
                        items.clear();
                        items.add(0, (ShowUser) App.showShareContent);
                    } else {
                        ArrayList<ShowUser> datas = new ArrayList<>();
                        datas.addAll(items.subList(startIndex, items.size()));
                        items.clear();
                        items.addAll(datas);
                    }
                }

                ShowVoicePlayer.getInstance().enqueueAll(items);
                ShowVoicePlayer.getInstance().setCallback(this);
                ShowVoicePlayer.getInstance().playNext();
            }
        }
    }

    /**
     * Adds one live media item. Null items and items equal to one already queued are ignored.
     */
    public void enqueueMedia(ShowUser user) {
        if (user == null || mediaQueue.contains(user)) {
            return;
        }

        if (mediaQueue == null) {
            mediaQueue = new ArrayList<>();
        }

        if (mediaQueue.size() == 0) {
            mediaQueue.add(user);
            // When the player is paused and not playing, the item is only queued, so the pause
            // holds; in every other state playNext is called as well.
            if (!ShowVoicePlayer.getInstance().isPlaying() && ShowVoicePlayer.getInstance().isPaused()) {
                ShowVoicePlayer.getInstance().enqueue(user);
                ShowVoicePlayer.getInstance().setCallback(this);
            } else {
                ShowVoicePlayer.getInstance().enqueue(user);
                ShowVoicePlayer.getInstance().setCallback(this);
                ShowVoicePlayer.getInstance().playNext();
            }
        } else {
            // A queued item with the same userId also counts as a duplicate, even when equals says
            // otherwise.
            boolean isContain = false;
            for (int i = 0; i < mediaQueue.size(); i++) {
                ShowUser queue = mediaQueue.get(i);
                if (queue.userId.equals(user.userId)) {
                    isContain = true;
                }
            }
            if (!isContain) {
                mediaQueue.add(user);
                if (!ShowVoicePlayer.getInstance().isPlaying() && ShowVoicePlayer.getInstance().isPaused()) {
                    ShowVoicePlayer.getInstance().enqueue(user);
                    ShowVoicePlayer.getInstance().setCallback(this);
                } else {
                    ShowVoicePlayer.getInstance().enqueue(user);
                    ShowVoicePlayer.getInstance().setCallback(this);
                    ShowVoicePlayer.getInstance().playNext();
                }
            }
        }
    }

    public ArrayList<ShowUser> getMediaQueue() {
        return mediaQueue;
    }

    public void onIdle() {

    }

    /**
     * Sent only when App reports network and login and the room connection is up; otherwise
     * nothing is sent.
     */
    public void grabBonusRain(String id) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param;

        param = new RequestParam("rainid");
        param.setValue(id);
        params.add(param);

        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("grab-bonus-rain"), "grab-bonus-rain");
        if (App.checkNetAndLogin() && ShowConnectionManager.getInstance().isConnected()) {
            ShowConnectionManager.getInstance().send(packet);
        }
    }

    /**
     * A get request with no parameters.
     */
    public void fetchConfigValue() {
        String packet = PacketSender.buildGetPacket(null, MessageRouter.getInstance().getNamespace("config-value"), "config-value");
        ShowConnectionManager.getInstance().send(packet);
    }

    public void renameRoom(String name) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("name");
        param.setValue(name);
        params.add(param);
        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("rename-room"), "rename-room");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * The type is sent as given, and the page element asks for pageSize items from offset; it has
     * the same send condition as grabBonusRain.
     */
    public void fetchMsgList(String type, String offset) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("type");
        param.setValue(type);
        params.add(param);

        param = new RequestParam("page");
        param.addAttribute("offset", offset);
        param.addAttribute("count", "" + pageSize);
        params.add(param);

        String packet = PacketSender.buildGetPacket(params, MessageRouter.getInstance().getNamespace("msg-list"), "msg-list");
        if (App.checkNetAndLogin() && ShowConnectionManager.getInstance().isConnected()) {
            ShowConnectionManager.getInstance().send(packet);
        }
    }

    public void fetchVigList(String room, String offset) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("roomid");
        param.setValue(room);
        params.add(param);

        param = new RequestParam("page");
        param.addAttribute("offset", offset);
        param.addAttribute("count", "" + pageSize);
        params.add(param);

        String packet = PacketSender.buildGetPacket(params, MessageRouter.getInstance().getNamespace("vig-list"), "vig-list");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * Always asks for a count of 1.
     */
    public void sendBonusRain(String type) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param;

        param = new RequestParam("type");
        param.setValue(type);
        params.add(param);

        param = new RequestParam("count");
        param.setValue("1");
        params.add(param);

        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("send-bonus-rain"), "send-bonus-rain");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * currentShow and its gift must be set, because the room jid is passed as the "jid" extra.
     */
    public void openEnableProtect(BaseActivity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, EnableProtectActivity.class);
            intent.putExtra("jid", currentShow.gift.getJid());
            activity.startActivityWithAnim(intent);
        }
    }

    /**
     * The uid and action values are sent as given.
     */
    public void setShower(String guest, String shower) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("uid");
        param.setValue(guest);
        params.add(param);

        param = new RequestParam("action");
        param.setValue(shower);
        params.add(param);

        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("set-shower"), "set-shower");
        ShowConnectionManager.getInstance().send(packet);
    }

    public void kickUser(String user) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("uid");
        param.setValue(user);
        params.add(param);
        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("kick-user"), "kick-user");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * Joins the getCity() value of each photo with ';' and no trailing separator: three photos x,
     * y and z give "x;y;z", and an empty list gives an empty value.
     */
    public void modifyRoomPhotos(ArrayList<ContactInfo3> photos) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;
        param = new RequestParam("photos");
        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < photos.size(); i++) {
            if (i == photos.size() - 1) {
                stringBuffer.append(photos.get(i).getCity());
            } else {
                stringBuffer.append(photos.get(i).getCity() + ";");
            }
        }

        param.setValue(stringBuffer.toString());
        params.add(param);
        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("modify-room"), "modify-room");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * Shares the modify-room namespace with modifyRoomPhotos but sends a tag element instead.
     */
    public void modifyRoomTag(String tag) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("tag");
        param.setValue(tag);
        params.add(param);
        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("modify-room"), "modify-room");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * Sends the room id in a roomid element.
     */
    public void buyPicTurn(String id) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("roomid");
        param.setValue(id);
        params.add(param);
        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("buy-pic-turn"), "buy-pic-turn");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * A text message; when a target user is given, an atusers element marked as having children is
     * added, followed by a user element with that user's jid and nick.
     */
    public void sendText(String text, UserInfo2 to) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("msg");
        param.addAttribute("type", "text");
        param.addAttribute("body", text);
        params.add(param);

        if (to != null) {
            param = new RequestParam("atusers");
            param.setHasChildren(true);
            params.add(param);

            param = new RequestParam("user");
            param.addAttribute("jid", to.getJid());
            param.addAttribute("nick", to.getNick());
            params.add(param);
        }

        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("send-msgs"), "send-msgs");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * scale is shotScale, the seconds of the current item played up to the latest tick.
     */
    public void sendShot(String msgid, String body) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("msgid");
        param.setValue(msgid);
        params.add(param);

        param = new RequestParam("body");
        param.setValue(body);
        params.add(param);

        param = new RequestParam("scale");
        param.setValue("" + shotScale);
        params.add(param);

        String packet = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("send-shot"), "send-shot");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * Page request for the room's user list, pageSize entries from offset.
     */
    public void fetchRoomUsers(String roomid, String offset) {
        ArrayList<RequestParam> datas = new ArrayList<>();
        RequestParam param = null;
        param = new RequestParam("roomid");
        param.setValue(roomid);
        datas.add(param);
        param = new RequestParam("page");
        param.addAttribute("offset", offset);
        param.addAttribute("count", "" + pageSize);
        datas.add(param);
        String resultStr = PacketSender.buildGetPacket(datas, MessageRouter.getInstance().getNamespace("room-users"), "room-users");
        ShowConnectionManager.getInstance().send(resultStr);
    }

    /**
     * Get request for the current showers, keyed by room id.
     */
    public void fetchCurrentShowers(String id) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("roomid");
        param.setValue(id);
        params.add(param);

        String packet = PacketSender.buildGetPacket(params, MessageRouter.getInstance().getNamespace("current-showers"), "current-showers");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * A get request with no parameters.
     */
    public void fetchRoomGiftsList() {
        String packet = PacketSender.buildGetPacket(null, MessageRouter.getInstance().getNamespace("room-gifts-list"), "room-gifts-list");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * Get request for the room info, keyed by room id.
     */
    public void fetchRoomInfo(String id) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;
        param = new RequestParam("roomid");
        param.setValue(id);
        params.add(param);

        String packet = PacketSender.buildGetPacket(params, MessageRouter.getInstance().getNamespace("room-info"), "room-info");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * Paged request tied to one message id, with timelen passed through as given.
     */
    public void fetchShotHistory(String msgId, String offset, String timeLen) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = null;

        param = new RequestParam("msgid");
        param.setValue(msgId);
        params.add(param);

        param = new RequestParam("page");
        param.addAttribute("offset", offset);
        param.addAttribute("count", "" + pageSize);
        params.add(param);

        param = new RequestParam("timelen");
        param.setValue(timeLen);
        params.add(param);

        String packet = PacketSender.buildGetPacket(params, MessageRouter.getInstance().getNamespace("shot-history"), "shot-history");
        ShowConnectionManager.getInstance().send(packet);
    }

    /**
     * Built as a set packet, then changed as text: String.replace swaps every "query" for "ping"
     * and every "showroom.mk" for "mk".
     */
    public void pingRoom() {
        String packet = PacketSender.buildSetPacket(null, MessageRouter.getInstance().getNamespace("room-ping"), "room-ping").replace("query", "ping")
                .replace("showroom.mk", "mk");
        ShowConnectionManager.getInstance().send(packet);
    }

    public void setDanmuEnabled(boolean enable) {
        // commit writes the preference at once; all three flags read as true until set.
        App.preferences.edit().putBoolean("show_danmu_state", enable).commit();
    }

    public boolean isDanmuEnabled() {
        return App.preferences.getBoolean("show_danmu_state", true);
    }

    public boolean isFloatEnabled() {
        return App.preferences.getBoolean("show_float_state", true);
    }

    public void setAnimEnabled(boolean enable) {
        App.preferences.edit().putBoolean("show_effect_state", enable).commit();
    }

    public boolean isAnimEnabled() {
        return App.preferences.getBoolean("show_effect_state", true);
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so every change to state
     * made here happens on that thread.
     */
    public void onEventMainThread(RequestInfo info) {
        switch (info.getHandler()) {
            // A text message is appended unless an equal one is already held; any other type moves
            // the media cursor to its userId, adds its seconds to the clock and queues it for
            // playback.
            case SHOW_NEW_MSG: {
                ShowUser msg = (ShowUser) info.getPayload();
                if (msg != null) {
                    if ("text".equals(msg.type)) {
                        if (!messages.contains(msg)) {
                            messages.add(msg);
                        }
                    } else {
                        cursor = msg.userId;
                        advanceProgress(msg);
                        enqueueMedia(msg);
                    }
                }
            }
            break;
            case XMPP_CONNECTION_ESTABLISHED_EVENT:
                // The free-flower countdown restarts only when the sequence is below 3.
                if (info.getSequence() < 3) {
                    FreeFlowerCountdown.getInstance().stop();
                    FreeFlowerCountdown.getInstance().start();
                }
                break;
            // After being kicked the room is fully left, and the float window manager is told
            // using the top activity.
            case SHOW_KICK_OUT_NOTIFY:
                exitShow();
                FloatWindowManager.getInstance().onKickedOut(getTopActivity());
                break;
            // Only pages with flags 0 are used. The page is cut to start at the saved share item
            // first, the same way prependMediaQueue does it.
            case SHOW_MSG_HISTORY: {
                if (info.getFlags() == 0) {
                    ArrayList<ShowUser> datas = (ArrayList<ShowUser>) info.getPayload();
                    if (datas.contains(App.showShareContent)) {
                        int startIndex = datas.indexOf(App.showShareContent);
                        if (startIndex == datas.size() - 1) {
                            datas.clear();
                            datas.add(0, (ShowUser) App.showShareContent);
                        } else {
                            ArrayList<ShowUser> one = new ArrayList<>();
                            one.addAll(datas.subList(startIndex, datas.size()));
                            datas.clear();
                            datas.addAll(one);
                        }
                    }

                    String requestId = info.getRequestId();
                    // The request type of the reply carries the next offset, and the request id
                    // tells text pages from media pages.
                    String nextOffset = info.getRequestType();
                    if ("text".equals(requestId)) {
                        if (datas != null && datas.size() > 0) {
                            prependMessages(datas, nextOffset);
                        }
                    } else if ("media".equals(requestId)) {
                        if (datas != null && datas.size() > 0) {
                            prependMediaQueue(datas, nextOffset);
                            // Media pages are queued before the clock is updated, and their photos
                            // are preloaded.
                            updateProgress(datas);
                            ShowPhotoCache.getInstance().preload(datas);
                        }
                    }
                }
            }
            break;
            // The room state in the login reply replaces currentShow; a reply without one leaves
            // it as it was.
            case SHOW_LOGIN_SUCCESS: {
                if (info.getPayload() != null) {
                    currentShow = (ShowRoomState) info.getPayload();
                }
            }
            break;
            case SHOW_PRAISE_RESULT: {
                if (info.getSequence() < 3) {
                    FreeFlowerCountdown.getInstance().start();
                }
            }
            break;
            case SHOW_ADD_ROSE_RESULT: {
                // Like the connection event, but only for flags 0.
                if (info.getFlags() == 0) {
                    if (info.getSequence() < 3) {
                        FreeFlowerCountdown.getInstance().stop();
                        FreeFlowerCountdown.getInstance().start();
                    }
                }
            }
            break;
        }
    }

    /**
     * Adds a page's length to the clock: an audio item counts its duration value as seconds (0 if
     * unparsable), a picture counts 5. playedLength works as the remaining seconds. The progress
     * sent is 0 when the queue is empty at the time of the call.
     */
    private void updateProgress(ArrayList<ShowUser> datas) {
        // Checked before counting; when true the progress sent is 0.
        boolean canFetch = mediaQueue.size() == 0;
        if (datas != null && datas.size() > 0) {
            int addLength = 0;
            for (ShowUser data : datas) {
                // type must be non-null; items that are neither audio nor picture add no time.
                if (data.type.equals("audio")) {
                    totalLength += NumberParser.parseIntOrDefault(data.duration, 0);
                    playedLength += NumberParser.parseIntOrDefault(data.duration, 0);
                    addLength += NumberParser.parseIntOrDefault(data.duration, 0);
                    if (App.isDebugLog()) {
                        LogUtil.trace("增加一条语音消息时长" + totalLength);
                    }
                } else if (data.type.equals("pic")) {
                    totalLength += 5;
                    playedLength += 5;
                    addLength += 5;
                    if (App.isDebugLog()) {
                        LogUtil.trace("增加一条图片消息时长" + totalLength);
                    }
                }
            }

            if (progressListener != null) {
                // addLength is added back so the new page counts as played: with 20 s total and 8
                // left, a page of 15 s gives total 35 and 23 left, so (35-23+15)*100/35 = 77.
                int computed = (totalLength - playedLength + addLength) * 100 / totalLength;
                int progress = canFetch ? 0 : computed;
                progressListener.onPositionChanged(playedLength, progress);
                if (App.isDebugLog()) {
                    LogUtil.trace("进度更新" + progress);
                }
            }

            if (App.isDebugLog()) {
                LogUtil.trace("总时长是多少呀" + totalLength);
            }
        }
    }

    /**
     * Same clock rule for one live item: audio adds its duration seconds, a picture adds 5.
     */
    private void advanceProgress(ShowUser user) {
        if (user != null && (user.type.equals("audio") || user.type.equals("pic"))) {
            if (user.type.equals("audio")) {
                totalLength += NumberParser.parseIntOrDefault(user.duration, 0);
                playedLength += NumberParser.parseIntOrDefault(user.duration, 0);
            } else {
                totalLength += 5;
                playedLength += 5;
            }

            if (progressListener != null) {
                // The progress is the played share of the total: with 30 s total and 10 left, a
                // picture makes it 35 and 15, so 20*100/35 = 57.
                int progress = (totalLength - playedLength) * 100 / totalLength;
                progressListener.onPositionChanged(playedLength, progress);
            }
        }
    }

    private BaseActivity getTopActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    /**
     * Called once per second of playback; it takes a second off the time left for the room and for
     * the current item.
     */
    @Override
    public void onProgressTick(ShowUser user) {
        if (user == null) {
            if (App.isDebugLog()) {
                LogUtil.trace("为毛语音这个为空了");
            }
        } else {
            playedLength--;

            if (pendingLength > 0) {
                pendingLength--;
            }

            if (user.type.equals("audio")) {
                // Seconds played of the item: a 10 s audio after 3 ticks has pendingLength 7, so
                // shotScale is 3.
                shotScale = Math.abs(NumberParser.parseIntOrDefault(user.duration, 0) - pendingLength);
            } else {
                shotScale = Math.abs(5 - pendingLength);
            }

            if (playedLength < 0) {
                playedLength = 0;
            }

            if (progressListener != null) {
                // Example: 35 s total with 15 left becomes 14 after the tick, giving 21*100/35 =
                // 60.
                int progress = Math.abs((totalLength - playedLength) * 100 / totalLength);
                progressListener.onMessageInserted(progress, playedLength, user);

                if (App.isDebugLog()) {
                    LogUtil.trace("进度更新" + progress);
                    LogUtil.trace("剩时间" + playedLength);
                }
            }
        }
    }

    /**
     * Once the queue runs dry, the time left drops to 0, so the progress reported is 100, then the
     * listener hears that the room is closed.
     */
    @Override
    public void onQueueEmpty() {
        playedLength = 0;
        if (progressListener != null) {
            int progress = (totalLength - playedLength) * 100 / totalLength;
            progressListener.onMessageInserted(progress, playedLength, null);
        }
        if (progressListener != null) {
            progressListener.onRoomClosed();
        }
        // currentShow must be non-null here, because its owner avatar is passed to the float
        // window.
        FloatWindowManager.getInstance().showFloat(false, currentShow.ownerAvatar);
    }

    /**
     * An audio item starts with its duration value in seconds left.
     */
    @Override
    public void onAudioStarted(ShowUser user) {
        // pendingLength feeds shotScale in onProgressTick.
        pendingLength = NumberParser.parseIntOrDefault(user.duration, 0);
        if (progressListener != null) {
            progressListener.onMessageAdded(user);
        }
    }

    @Override
    public void onPlaybackPaused() {
        // A pause only asks the listener to refresh; the clock is not changed.
        if (progressListener != null) {
            progressListener.onRefresh();
        }
    }

    /**
     * Moves the clock to the start of msg. Only the audio and picture items in the queue count,
     * and the time left becomes the total minus the seconds of the counted items before msg.
     */
    public void seekToSegment(ShowUser msg) {
        if (msg != null) {
            ArrayList<ShowUser> prevItems = new ArrayList<>();
            ArrayList<ShowUser> allItems = new ArrayList<>();
            allItems.addAll(mediaQueue);

            int startPos = 0;
            for (ShowUser item : allItems) {
                if (item != null) {
                    if ("audio".equals(item.type)) {
                        prevItems.add(item);
                        startPos += NumberParser.parseIntOrDefault(item.duration, 0);
                    } else if ("pic".equals(item.type)) {
                        prevItems.add(item);
                        startPos += 5;
                    }
                }
            }

            if (prevItems.size() > 0) {
                int index = prevItems.indexOf(msg);

                ArrayList<ShowUser> removeList = new ArrayList<>();
                // With two or more counted items, every item ahead of msg is treated as already
                // played.
                if (prevItems.size() >= 2) {
                    removeList.addAll(prevItems.subList(0, index));
                } else if (index != 0) {
                    removeList.add(prevItems.get(0));
                }

                int removeSize = 0;
                if (removeList.size() > 0) {
                    for (ShowUser item : removeList) {
                        if ("audio".equals(item.type)) {
                            removeSize += NumberParser.parseIntOrDefault(item.duration, 0);
                        } else if ("pic".equals(item.type)) {
                            removeSize += 5;
                        }
                    }
                }

                // Example: queue audio 10 s, picture, audio 8 s gives 23 s total; seeking to the
                // third item removes 15 s, leaving 8 s and progress 1500/23 = 65.
                playedLength = totalLength - removeSize;
                if (progressListener != null) {
                    int progress = Math.abs(removeSize * 100 / totalLength);
                    progressListener.onPositionChanged(playedLength, progress);
                    if (App.isDebugLog()) {
                        LogUtil.trace("点击语音进度更新" + progress);
                    }
                }
            }
        }
    }

    @Override
    public void onPictureShown(ShowUser user) {
        // A picture always counts as 5 seconds, the same value the clock methods add for it.
        pendingLength = 5;
        if (progressListener != null) {
            progressListener.onMessageRemoved(user);
        }
    }

    /**
     * Asks the server to delete one message by id.
     */
    public void deleteMsg(String msgId) {
        ArrayList<RequestParam> params = new ArrayList<>();
        RequestParam param = new RequestParam("id");
        param.setValue(msgId);
        params.add(param);
        String xml = PacketSender.buildSetPacket(params, MessageRouter.getInstance().getNamespace("delete-msg"), "delete-msg");
        ShowConnectionManager.getInstance().send(xml);
    }
}
