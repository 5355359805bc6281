package com.elvavan.cnmeach.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import net.calnovan.EventType;
import net.calnovan.LooveeService;
import net.calnovan.RequestInfo;
import net.dalrira.NotifyActions;
import net.dalrira.UserInfo2;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;

/**
 * Replies find their readers: one by its fixed id (getuserinfo, ResponseParser's id switch, parseVCard), one
 * by its query namespace (jabber:iq:search:nearby, IqPacketRouter to NearbyParser, on to the screens by
 * EventBus).
 */
public class IqRoutingTest extends NetTestBase {

    /** Takes the events that the router's readers post to the screens. */
    public static class Events {
        final List<RequestInfo> got = new CopyOnWriteArrayList<>();

        public void onEvent(RequestInfo info) {
            got.add(info);
        }
    }

    @Test
    public void repliesReachTheReaderOfTheirIdOrNamespace() {
        String bob = server.createAccount("secret2", "Bob", "1");
        String alice = server.createAccount("secret1", "Alice", "0");
        server.locate(bob, 39.91, 116.40); // their phones' places
        server.locate(alice, 39.90, 116.40);
        listen(NotifyActions.getUserInfomation);
        logIn(alice, "secret1");

        // by fixed id: a user's card, as the profile screen asks for it
        int mark = seen.size();
        Intent ask = new Intent(NotifyActions.actionRequestUserInfomation);
        ask.putExtra("jid", bob + "@mk");
        app.sendBroadcast(ask);
        Intent card = awaitBroadcast(NotifyActions.getUserInfomation, mark, 10000);
        UserInfo2 user = (UserInfo2) card.getSerializableExtra("user");
        assertNotNull("the card's user", user);
        assertEquals("Bob", user.getNick());

        // by namespace: the people nearby
        Events events = new Events();
        EventBus.getDefault().register(events);
        LooveeService.controller.searchNearby("", "0", "20", "");
        RequestInfo[] nearby = new RequestInfo[1];
        waitFor("the nearby list event", () -> {
            for (RequestInfo r : events.got) {
                if (r.getType() == EventType.GET_NEARBY_LIST) {
                    nearby[0] = r;
                    return true;
                }
            }
            return false;
        }, 10000);
        EventBus.getDefault().unregister(events);
        assertEquals("no error flag", 0, nearby[0].getFlags());
        boolean hasBob = false;
        for (Object o : (List<?>) nearby[0].getPayload()) {
            hasBob |= (bob + "@mk").equals(((UserInfo2) o).getHost());
        }
        assertTrue("Bob is among the people nearby: " + nearby[0].getPayload(), hasBob);

        // by fixed id: a gift's exchange rate; by namespace: a custom gift's background
        listen(NotifyActions.getGiftsExchangeRate, NotifyActions.notifyGetCustomGiftBackgroundId);
        mark = seen.size();
        LooveeService.controller.checkExchangeRate("1", "1");
        awaitBroadcast(NotifyActions.getGiftsExchangeRate, mark, 10000);
        mark = seen.size();
        LooveeService.controller.requestGiftBackPicIfConnected("1");
        awaitBroadcast(NotifyActions.notifyGetCustomGiftBackgroundId, mark, 10000);
    }
}
