package net.calnovan;

import android.text.TextUtils;

import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * XMPP连接管理器
 *
 */
public class XmppConnection {
    private static XmppConnection instance;
    String port, host;
    Socket socket;
    private String domain = "mk";
    XmlReader xmlReader;
    XmlWriter xmlWriter;
    private ResultListener listener = null;
    private Runnable connectTask = new ConnectTask(this);
    int lastChar = -1;
    private IqPacketRouter iqDispatcher = new IqPacketRouter();
    String jid;
    private String deviceId;
    InputStream inputStream;
    OutputStream outputStream;

    public static XmppConnection getInstance() {
        if (instance == null) {
            instance = new XmppConnection();
        }
        return instance;
    }

    public void connect(String host, String port,
            String jid, String deviceId, ResultListener listener) {
        closeAll();
        closeSocket();
        this.deviceId = deviceId;
        this.host = host;
        this.port = port;
        this.jid = jid;
        this.listener = listener;
        Thread t = new Thread(connectTask);
        t.start();
    }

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
        String type = this.xmlReader.getAttribute("type");
        String id = this.xmlReader.getAttribute("id");
        String from = this.xmlReader.getAttribute("from");
        String to = this.xmlReader.getAttribute("to");
        Command cmd = new Command(from, to, id);
        cmd.setAction(parseIqType(type));
        String command = null;
        int event;
        for (;;) {
            event = xmlReader.nextToken();
            command = xmlReader.getName();
            if (command == null) {
                continue;
            }
            if ((event == 2) && (command.equals("query"))) {
                cmd.setValue(this.xmlReader.getAttribute("xmlns"));
                continue;
            }
            if ((event == 3) && (command.equals("ping"))) {
                cmd.setValue(this.xmlReader.getAttribute("xmlns"));
                continue;
            }
            if ((event == 3) && (command.equals("iq"))) {
                break;
            }
        }
        iqDispatcher.dispatchToShow(cmd, this.xmlReader.rawBuffer.toString(), listener);
        logAndClearReceived();
        closeSocket();
        return;
    }

    final boolean sendStreamHeader() {
        boolean result = false;
        String streamId = System.currentTimeMillis() + "";
        String cmd = "<stream:stream xmlns='jabber:client' "
                + "xmlns:stream='http://etherx.jabber.org/streams' to='"
                + this.domain;
        cmd = cmd + "' timestamp='" + streamId + "'";
        if (!StringUtils.isBlank(this.deviceId))
        {
            cmd = cmd + " deviceid='" + escapeAttribute(this.deviceId) + "'";
        }
        cmd = cmd + " version='1.0'>";
        try {
            this.outputStream.write(cmd.getBytes());
            LogUtil.trace("SEND: " + cmd);
        } catch (IOException e) {
            return result;
        }
        try {
            this.outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        skipDeclaration();
        logAndClearReceived();
        return true;
    }

    private static String escapeAttribute(String value) {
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
        LogUtil.trace("RECV: "
                + this.xmlReader.rawBuffer.toString());
        if ((this.xmlReader != null) && (this.xmlReader.rawBuffer != null)){
            this.xmlReader.rawBuffer.setLength(0);
        }
    }

    final void closeSocket() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    final void closeAll() {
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
        xmlReader = null;
        xmlWriter = null;
    }

    private CommandType parseIqType(String type) {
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
