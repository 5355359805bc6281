/*
 * Runs one connection's life on a worker: it opens the socket to owner.host and owner.port and
 * wraps its streams in an XmlWriter and XmlReader stored on the owner. It then sends the stream
 * header and, when that returns true, the jid, and blocks in owner.readLoop until it ends.
 */
package net.calnovan;

import com.elvavan.cnmeach.newpack.util.file.HttpClient;

import java.io.IOException;

class ConnectTask implements Runnable {
    final XmppConnection owner;

    ConnectTask(XmppConnection owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.socket = HttpClient.openSocket(owner.host, owner.port);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        try {
            owner.inputStream = owner.socket.getInputStream();
            owner.outputStream = owner.socket.getOutputStream();
            owner.xmlWriter = new XmlWriter(owner.outputStream);
            owner.xmlReader = new XmlReader(owner.inputStream);
            if ((owner.xmlWriter != null) && owner.sendStreamHeader()) {
                owner.xmlWriter.write(owner.jid);
            }
            owner.readLoop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally{
            // Runs whether readLoop returns or anything above throws, closing the owner's streams
            // before its socket.
            owner.closeAll();
            owner.closeSocket();
        }
    }
}
