package com.elvavan.cnmeach.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.dalrira.Message2;
import net.dalrira.NotifyActions;

import com.elvavan.cnmeach.App;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Chat: a message the user sends reaches its addressee (kept for Bob while he is offline); the receipt that
 * comes back reaches the screens by its message id; a message that comes in reaches the screens and the client
 * answers it with a "delivered" receipt to its sender; a voice's clip on another file server is fetched without
 * the session token.
 */
public class ChatTest extends NetTestBase {

    private boolean keptForContains(String user, String... parts) {
        for (String s : server.keptFor(user)) {
            boolean all = true;
            for (String p : parts) {
                all &= s.contains(p);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void messagesAndReceiptsGoBothWays() throws Exception {
        String bob = server.createAccount("secret2", "Bob", "1");
        String alice = server.createAccount("secret1", "Alice", "0");
        listen(NotifyActions.receiveNewMessage, NotifyActions.receiveMessageReceipt);
        logIn(alice, "secret1");

        // out: what the chat screen sends
        Message2 out = new Message2();
        String id = String.valueOf(System.currentTimeMillis());
        out.setId(id);
        out.setMsgId(id);
        out.setType(0);
        out.setFrom(alice + "@mk");
        out.setTo(bob + "@mk");
        out.setJid(bob + "@mk");
        out.setOutgoing(true);
        out.setDate(new Date());
        out.setBody("hello Bob");
        Intent send = new Intent(NotifyActions.actionSendMessage);
        send.putExtra("msg", out);
        app.sendBroadcast(send);
        waitFor("the message is kept for Bob", () -> keptForContains(bob, "hello Bob", "id='" + id + "'"), 10000);

        // Bob's receipt for it
        int mark = seen.size();
        server.sendAs(bob, "<message to='" + alice + "@mk'><x xmlns='jabber:x:event'><id>" + id
                + "</id><delivered/></x></message>");
        Intent receipt = awaitBroadcast(NotifyActions.receiveMessageReceipt, mark, 10000);
        assertEquals(id, receipt.getStringExtra("id"));

        // in: Bob writes to Alice
        mark = seen.size();
        server.sendAs(bob, "<message type='text' chattype='text' to='" + alice + "@mk' id='m77' fromnick='Bob'>"
                + "<body>hi Alice</body><chatbody>hi Alice</chatbody></message>");
        Intent in = awaitBroadcast(NotifyActions.receiveNewMessage, mark, 10000);
        Message2 got = (Message2) in.getSerializableExtra("msg");
        assertEquals("hi Alice", got.getBody());
        assertEquals(bob + "@mk", got.getFrom());
        waitFor("Alice's client sent Bob a delivered receipt", () -> keptForContains(bob, "<delivered", "m77"), 10000);
        List<String> kept = server.keptFor(bob);
        assertTrue(kept.toString(), kept.size() >= 2);

        // in: a voice whose clip is on a file server other than the app's media server (here named localhost, the
        // media server 127.0.0.1); the download that the chat screen asks for on a tap fetches it there without the
        // session token
        List<String> tokens = new CopyOnWriteArrayList<>();
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", x -> {
            tokens.add(String.valueOf(x.getRequestHeaders().getFirst("token")));
            x.sendResponseHeaders(404, -1);
            x.close();
        });
        files.start();
        mark = seen.size();
        server.sendAs(bob, "<message type='audio' chattype='audio' to='" + alice + "@mk' id='m78' fromnick='Bob' reclen='3'>"
                + "<body>voice</body><url>http://localhost:" + files.getAddress().getPort() + "/clips?fileid=v1</url>"
                + "<chatbody>voice</chatbody></message>");
        Message2 voice = (Message2) awaitBroadcast(NotifyActions.receiveNewMessage, mark, 10000).getSerializableExtra("msg");
        Intent download = new Intent(NotifyActions.actionDownloadAttachment);
        download.putExtra("fileid", voice.getFileId());
        download.putExtra("viewid", voice.getMsgId());
        download.putExtra("path", App.audioDir);
        app.sendBroadcast(download);
        waitFor("the clip is asked for", () -> !tokens.isEmpty(), 10000);
        files.stop(0);
        assertEquals("[null]", tokens.toString());

        // in: a message without a type is still noticed by its id
        mark = seen.size();
        server.sendAs(bob, "<message to='" + alice + "@mk' id='n95'><body>hi</body><time>1500000000</time></message>");
        assertEquals("n95", awaitBroadcast(NotifyActions.receiveMessageReceipt, mark, 10000).getStringExtra("id"));
    }
}
