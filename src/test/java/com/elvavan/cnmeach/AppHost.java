package com.elvavan.cnmeach;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import net.calnovan.LooveeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.BindException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * Plays the host's part for the app under Robolectric: runs the services that the app starts (Robolectric
 * only records them), and starts the stand-in server at the address of the app's one server setting
 * (duimian.server, which ForkPort sets to a free port on this machine).
 */
public final class AppHost {

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    private AppHost() {
    }

    public static StandInServer startServer() throws Exception {
        String setting = System.getProperty("duimian.server");
        int port = Integer.parseInt(setting.substring(setting.lastIndexOf(':') + 1));
        // between two tests the port is free, and a connection that some process opens meanwhile may take it
        // for a while: wait until it is free again
        for (long end = System.currentTimeMillis() + 30000; ; Thread.sleep(100)) {
            StandInServer server = new StandInServer();
            try {
                server.start(port);
                return server;
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
        }
    }

    /**
     * The app's task is the one in front, as on a device, where getRunningTasks always lists it (Robolectric
     * lists none unless told).
     */
    public static void showAppTask() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent();
        task.baseActivity = task.topActivity;
        Shadows.shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    /**
     * The network is up: the system's sticky CONNECTIVITY_ACTION, which Android delivers to every receiver for it
     * as it registers (the app learns that it is online only from this broadcast).
     */
    public static void networkUp() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // a Wi-Fi network as a device reports it, with its type name (Robolectric's default has none)
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf(cm).setActiveNetworkInfo(wifi);
        Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi);
        intent.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
        app.sendStickyBroadcast(intent);
    }

    /** Creates (once) and starts each service that the app asked for since the last call. */
    public static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> controller = services.get(name);
            if (controller == null) {
                try {
                    controller = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent);
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                controller.create();
                services.put(name, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
        }
    }

    private static volatile Throwable crash;

    /**
     * An uncaught exception in any of the app's threads ends its process on Android (after the app's own handler
     * has seen it): from now on it is kept, and waitFor and follow fail with it.
     */
    public static void watchCrashes() {
        crash = null;
        final Thread.UncaughtExceptionHandler appHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (crash == null) {
                crash = new AssertionError("the app crashed in thread " + thread.getName(), e);
            }
            if (appHandler != null) {
                appHandler.uncaughtException(thread, e);
            }
        });
    }

    private static void checkCrash() {
        Throwable e = crash;
        if (e != null) {
            crash = null;
            throw (AssertionError) e;
        }
    }

    /**
     * Whether the app's service is up with the IM server's address from the dispatcher, which it asks for as the
     * network comes up: a login sent before asks the dispatcher again and is not resumed for a new account.
     */
    public static boolean dispatcherAnswered() {
        return LooveeService.instance != null && ReflectionHelpers.<Boolean>getField(LooveeService.instance, "distributorLoaded");
    }

    /** How many times its given time a wait for a condition may take: a loaded machine (CI) is slower. */
    public static final int PATIENCE = 3;

    /** Lets the app run (main looper, services, its network threads) until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            checkCrash();
            runServices();
            // the app's clock moves with real time, so its delayed messages come due; in short steps, so that
            // a screen asked for is started soon, as on a device (a reply that comes just after finds it)
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Starts, as the system would, the activities that the app asked for since the last call (from the given
     * activity or from elsewhere, such as a service) and returns the one in front.
     */
    public static Activity follow(Activity front) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 20; i++) {
            Intent next = front == null ? null : Shadows.shadowOf(front).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(app).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                return front;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                front = Robolectric.buildActivity(cls, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return front;
    }

    /** Stops the services and forgets them (between tests). */
    public static void reset() {
        for (ServiceController<? extends Service> c : services.values()) {
            try {
                c.destroy();
            } catch (RuntimeException ignored) {
                // a service that fails to stop does not matter to the next test
            }
        }
        services.clear();
    }
}
