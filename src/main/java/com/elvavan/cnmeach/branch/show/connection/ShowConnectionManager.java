/*
 * Holds one show room connection at a time, together with its heartbeats. connect replaces any
 * live ShowConnection with a new thread, and that connection reports back through the
 * ShowConnectionListener methods. Those methods set the connected and connecting flags and start
 * or stop the three-minute HeartbeatTask. EventBus events from the main long connection
 * disconnect, reconnect, or cancel the 0x10 timeout countdown run by HeartbeatHandler.
 */
package com.elvavan.cnmeach.branch.show.connection;

import android.os.Handler;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.show.ShowRoomManager;
import com.elvavan.cnmeach.newpack.logging.LogUtil;

import de.greenrobot.event.EventBus;

import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;

public class ShowConnectionManager implements ShowConnectionListener {
    /**
     * Created lazily on first use; the constructor registers it with EventBus, so onEvent starts
     * receiving RequestInfo events from that point.
     */
    private static ShowConnectionManager instance;

    private ShowConnection connection;

    private final int heartbeatWhat = 0x10;
    /**
     * Created with the object, so the handler is bound to the looper of the thread that first
     * calls getInstance, and heartbeat messages and tasks run on that thread.
     */
    Handler handler = new HeartbeatHandler(this);

    private final int pingTimeout = 180000;


    /**
     * Set by the connection's callbacks; HeartbeatTask reads it to choose between pinging and
     * reconnecting.
     */
    boolean connected = false;
    /**
     * Blocks overlapping connect calls; it is cleared only when the connection reports onConnected
     * or onDisconnected.
     */
    private boolean connecting;


    public static ShowConnectionManager getInstance() {

        if (instance == null) {
            instance = new ShowConnectionManager();
        }

        return instance;
    }

    public ShowConnectionManager() {
        EventBus.getDefault().register(this);
    }

    public void reset() {
        exitShow();
        connected = false;
        connecting = false;
        handler.removeCallbacks(heartbeatTask);
    }

    public void onEvent(RequestInfo event) {

        switch (event.getHandler()) {

            case XMPP_CONNECTION_LOST_EVENT: // 长连接失败
                if (connection != null) {
                    connection.disconnect();
                    if (App.isDebugLog()) {
                        LogUtil.trace("断开秀场连接");
                    }
                }
                break;

            case XMPP_CONNECTION_ESTABLISHED_EVENT: // 长连接提示可连接

                if (ShowRoomManager.getInstance().getCurrentShow() == null) {
                    break;
                }

                if (App.checkLogin()) {
                    ShowConnectionManager.getInstance().connect(ShowRoomManager.getInstance().getCurrentShow().gift.host,
                                                                ShowRoomManager.getInstance().getCurrentShow().gift.port,
                                                                App.currentAccount.getToken(),
                                                                ShowRoomManager.getInstance().getCurrentShow().gift.roomId,
                                                                App.Session.getJid() + "/android-" + LooveeService.instance.getNetworkTypeName());
                }
                break;
            case SHOW_PING_RESPONSE:
                if (App.isDebugLog()) {
                    LogUtil.trace("服务器响应c2s心跳包");
                }

                // 停止超时重连
                handler.removeMessages(heartbeatWhat);
                break;
            default:
                break;

        }

    }


    /**
     * Ignores calls with any empty argument, and calls made while a previous connect is still
     * pending. A live connection, meaning any state other than STATE_NO, is disconnected first.
     * Pending countdown messages are then dropped, and a fresh ShowConnection thread is started
     * with LooveeService.getReqcnt() as its listener.
     */
    synchronized public void connect(String IP, String port, String token, String jid, String uid) {
        if (TextUtils.isEmpty(IP) || TextUtils.isEmpty(port) ||
                TextUtils.isEmpty(token) || TextUtils.isEmpty(jid) ||
                TextUtils.isEmpty(uid)) {
            return;
        }

        if (connecting) return;
        
        connecting = true;

        // 如果秀场连接没有断开
        if (connection != null && connection.getConnectionState() != ShowConnection.STATE_NO) {
            if (App.isDebugLog()) {
                LogUtil.trace("当前正在连接，首先断开");
            }
            connection.disconnect();
        }

        // 尝试重新连接
        handler.removeMessages(heartbeatWhat);
        connection = new ShowConnection(IP, port, token, jid, uid, this);
        connection.setListener(LooveeService.getReqcnt());
        connection.start();
    }


    /**
     * Closes the socket and cancels both heartbeats but leaves the flags unchanged; reset also
     * clears the flags.
     */
    public void exitShow() {
        if (connection != null) {
            connection.disconnect();

        }
        if (App.isDebugLog()) {
            LogUtil.trace("退出秀场");
        }

        handler.removeCallbacks(heartbeatTask);
        handler.removeMessages(heartbeatWhat);
    }

    public void send(String msg) {

        if (connected && connection != null) {
            connection.send(msg);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    public void onStateChanged(int state) {

    }

    /**
     * Called on the connection thread after a successful login; it restarts the heartbeat so the
     * first room ping goes out three minutes later.
     */
    @Override
    public void onConnected(String IP, String PORT) {
        connected = true;

        connecting = false;
        // 登录秀场成功后，开始定时发送ping包

        handler.removeMessages(heartbeatWhat);
        handler.removeCallbacks(heartbeatTask);
        handler.removeMessages(heartbeatWhat);
        handler.postDelayed(heartbeatTask, pingTimeout);

    }


    /**
     * Also called after a failed login or any IOException in the connection thread, so a new
     * connect is allowed again and no heartbeat is left running.
     */
    @Override
    public void onDisconnected() {
        connected = false;

        connecting = false;

        handler.removeCallbacks(heartbeatTask);
        handler.removeMessages(heartbeatWhat);

    }

    Runnable heartbeatTask = new HeartbeatTask(this);


}
