package com.elvavan.cnmeach.net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.elvavan.cnmeach.AppHost;

import net.calnovan.LooveeService;
import net.dalrira.NotifyActions;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * The network layer as the app runs it: the stand-in server on this machine, the app's service (LooveeService,
 * started by the app itself and run by the host) and its client (XmppClient, ResponseParser's connection
 * thread), driven by the broadcasts that the screens send and checked by the broadcasts the screens wait for.
 * One app boot per test class (the app keeps its state in statics).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class NetTestBase {

    protected static final String DEVICE_ID = "355000000000017";

    protected StandInServer server;
    protected Application app;
    /** Every broadcast seen by the receiver of the test (the actions given to listen). */
    protected final List<Intent> seen = new CopyOnWriteArrayList<>();
    private final BroadcastReceiver recorder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            seen.add(intent);
        }
    };

    @Before
    public void startHost() throws Exception {
        server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        AppHost.showAppTask();
        // the phone's id, which the client sends (encrypted) as the device id of its login
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(DEVICE_ID);
        AppHost.networkUp();
        AppHost.watchCrashes();
        listen(NotifyActions.loginSuccess, NotifyActions.loginFail);
        // up, with the dispatcher's answer (a user's login comes later, after the first screens)
        waitFor("the app's service is up", () -> LooveeService.controller != null && AppHost.dispatcherAnswered(), 10000);
    }

    @After
    public void stopHost() {
        AppHost.reset();
        server.stop();
    }

    protected void listen(String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String a : actions) {
            filter.addAction(a);
        }
        app.registerReceiver(recorder, filter);
    }

    protected void waitFor(String what, BooleanSupplier condition, long timeoutMs) {
        assertTrue("waited in vain for: " + what, AppHost.waitFor(condition, timeoutMs * AppHost.PATIENCE));
    }

    /** The first broadcast of that action after the given count of seen broadcasts. */
    protected Intent awaitBroadcast(String action, int after, long timeoutMs) {
        Intent[] found = new Intent[1];
        AppHost.waitFor(() -> {
            for (int i = after; i < seen.size(); i++) {
                if (action.equals(seen.get(i).getAction())) {
                    found[0] = seen.get(i);
                    return true;
                }
            }
            return false;
        }, timeoutMs * AppHost.PATIENCE);
        assertNotNull("no broadcast " + action, found[0]);
        return found[0];
    }

    /** What the login screen does on its login button: the service logs in with that id and password. */
    protected void sendLogin(String user, String password) {
        Intent intent = new Intent(NotifyActions.actionLoginWithCustomAccount);
        intent.putExtra("name", user);
        intent.putExtra("pwd", password);
        app.sendBroadcast(intent);
    }

    /** Logs in and waits for the service's loginSuccess broadcast. */
    protected void logIn(String user, String password) {
        int mark = seen.size();
        sendLogin(user, password);
        awaitBroadcast(NotifyActions.loginSuccess, mark, 20000);
    }
}
