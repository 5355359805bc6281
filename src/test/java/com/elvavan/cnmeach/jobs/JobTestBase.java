package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.AppHost;
import com.elvavan.cnmeach.Taps;
import com.elvavan.duimianduixiang.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/**
 * A job as its user runs it: the stand-in server on this machine, the app from its launcher, a real login, then
 * the screens that the app opens, each started by the system's part (the host) when the app asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected StandInServer server;
    protected Application app;
    /** The app's screens, the one in front last. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startHost() throws Exception {
        server = AppHost.startServer();
        app = RuntimeEnvironment.getApplication();
        if (com.elvavan.cnmeach.App.appContext != null && com.elvavan.cnmeach.App.appContext != app) {
            restartApp(); // a case after the first in its class: the app's process starts anew
        }
        AppHost.showAppTask();
        AppHost.networkUp();
        AppHost.watchCrashes();
    }

    @After
    public void stopHost() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that fails to close does not matter to the next test
            }
        }
        screens.clear();
        AppHost.reset();
        server.stop();
    }

    /**
     * The app's process ends and starts again: its screens close, its services stop, and App runs its start
     * anew against what the last run saved (its preferences and databases). Its other statics stay, as the
     * host (one JVM) can't drop them.
     */
    protected void restartApp() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).get().finish();
        }
        front();
        AppHost.reset();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.elvavan.cnmeach.App.class, "appContext", null);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.elvavan.cnmeach.App.class, "initStarted", false);
        // the service's once-per-process set-up and the connection state start cleared
        org.robolectric.util.ReflectionHelpers.setStaticField(net.calnovan.LooveeService.class, "charging", false);
        org.robolectric.util.ReflectionHelpers.setStaticField(net.calnovan.ResponseParser.class, "counter", 0);
        app.onCreate();
    }

    /** Opens the app from its launcher and waits until the welcome screen has moved on. */
    protected Activity launch() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        waitFor("the welcome screen moves on", () -> !"WelcomeActivity".equals(front().getClass().getSimpleName()), 20000);
        return front();
    }

    /** A new account on the stand-in server; returns its user name (the id that the user types). */
    protected String newUser(String nick) {
        // the app writes a user's sex as "male" or "female"
        return server.createAccount("secret1", nick, "male");
    }

    /** From the launcher to the main screen, through the login screen with the user's id and password. */
    protected Activity logIn(String user, String password) {
        launch();
        click(R.id.ll_towards_login);
        type(R.id.et_account, user);
        type(R.id.et_new_pwd, password);
        waitFor("the dispatcher's answer", AppHost::dispatcherAnswered, 10000);
        click(R.id.tv_login);
        enterMain(20000);
        return front();
    }

    /** Waits for the guide or the main screen; on the first run's guides, taps the way in; ends on the main screen. */
    protected void enterMain(long ms) {
        waitFor("the guide or the main screen", () -> {
            String name = front().getClass().getSimpleName();
            return name.equals("GuideActivity") || name.equals("MainActivity");
        }, ms);
        if (front().getClass().getSimpleName().equals("GuideActivity")) {
            // the first run's guide: the user swipes to its last page, which has the way in
            com.caltenor.view.library.PagedView pages = (com.caltenor.view.library.PagedView) view(R.id.pageView);
            int last = pages.getChildCount() - 1;
            pages.scrollToPage(last);
            // the host draws no frames: each look plays the slide's next frame, as drawing the screen does
            waitFor("the guide's last page", () -> {
                pages.computeScroll();
                return pages.getCurrentPage() == last;
            }, 5000);
            waitFor("the guide's enter button", () -> findEnter(front().getWindow().getDecorView()) != null, 5000);
            View enter = findEnter(front().getWindow().getDecorView());
            assertNotNull("the guide's enter button", enter);
            Taps.tap(enter);
        }
        waitFor("the main screen", () -> front().getClass().getSimpleName().startsWith("Main"), 10000);
        if (front().getClass().getSimpleName().equals("MainGuideActivity")) {
            // the main screen's first-run guide: its two steps
            click(R.id.btn_guide_left_menu_next);
            click(R.id.btn_guide_faxian_start);
        }
        waitFor("the main screen", () -> front().getClass().getSimpleName().equals("MainActivity"), 10000);
    }

    /** The first view of the type in the tree, depth first; null if none. */
    protected static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findEnter(View v) {
        if (v instanceof android.widget.Button && v.getVisibility() == View.VISIBLE && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findEnter(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The screen in front, after the host has started each screen that the app asked for and closed each one
     * that finished.
     */
    protected Activity front() {
        for (int round = 0; round < 50; round++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (!screens.isEmpty() && !top().isFinishing()) {
                    screens.get(screens.size() - 1).pause().stop();
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                    // the screens above an open one of this class close, and it closes too (it is started anew)
                    for (int i = screens.size() - 1; i >= 0; i--) {
                        if (screens.get(i).get().getClass().getName().equals(next.getComponent().getClassName())) {
                            for (int j = screens.size() - 1; j >= i; j--) {
                                screens.get(j).get().finish();
                            }
                            break;
                        }
                    }
                }
                try {
                    Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    screens.add(Robolectric.buildActivity(cls, next).setup());
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                continue;
            }
            boolean topGone = false;
            for (int i = screens.size() - 1; i >= 0; i--) {
                if (screens.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> gone = screens.remove(i);
                    topGone |= i == screens.size();
                    try {
                        gone.pause().stop().destroy();
                    } catch (RuntimeException ignored) {
                        // already paused or stopped
                    }
                }
            }
            if (topGone && !screens.isEmpty()) {
                screens.get(screens.size() - 1).restart().resume();
                continue;
            }
            break;
        }
        return top();
    }

    private Activity top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
    }

    /** Lets the app work until the condition holds; fails with what was awaited if it does not. */
    protected void waitFor(String what, BooleanSupplier condition, long timeoutMs) {
        assertTrue("waited in vain for: " + what + " (in front: " + top() + ")",
                AppHost.waitFor(() -> {
                    front();
                    return condition.getAsBoolean();
                }, timeoutMs * AppHost.PATIENCE));
    }

    /** Waits until the given screen is in front and returns it. */
    protected <T extends Activity> T waitForScreen(Class<T> screen, long timeoutMs) {
        waitFor(screen.getSimpleName() + " in front", () -> screen.isInstance(front()), timeoutMs);
        return screen.cast(front());
    }

    /** Lets the app work for a while (replies, broadcasts, timers). */
    protected void settle(long ms) {
        AppHost.waitFor(() -> false, ms);
        front();
    }

    protected View view(int id) {
        View v = front().findViewById(id);
        assertNotNull("view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id)
                + " on " + front().getClass().getSimpleName(), v);
        return v;
    }

    protected void click(int id) {
        Taps.tap(view(id));
        front();
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /** All the text that the screen in front shows. */
    protected String shownText() {
        StringBuilder sb = new StringBuilder();
        collectText(front().getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collectText(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectText(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
