package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elvavan.cnmeach.Taps;

/** Steps the profile jobs share: the "Me" tab of the main screen and its rows. */
abstract class ProfileJobBase extends JobTestBase {

    /** A new user logged in, with the main screen's "Me" tab (the fifth) in front. */
    protected String openMeTab(String nick) {
        return openMe(newUser(nick));
    }

    /** The user logged in, with the main screen's "Me" tab in front. */
    protected String openMe(String user) {
        logIn(user, "secret1");
        View tab = front().getWindow().getDecorView().findViewWithTag(4);
        assertNotNull("the Me tab", tab);
        Taps.tap(tab);
        waitFor("the Me tab's rows", () -> find(front().getWindow().getDecorView(), str(com.elvavan.duimianduixiang.R.string.TxtPersonaInfo)) != null, 10000);
        return user;
    }

    protected String str(int res) {
        return app.getString(res);
    }

    /** Clicks the row or button that shows the given text, as the user taps it. */
    protected void clickText(String text) {
        View v = find(front().getWindow().getDecorView(), text);
        assertNotNull("a view showing \"" + text + "\" on " + front().getClass().getSimpleName(), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Taps.tap(v);
        front();
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Plays the other app (gallery, camera) that the screen in front started for a result: it answers
     * with the given result.
     */
    protected void answer(int resultCode, android.content.Intent data) {
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(front());
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = screen.getNextStartedActivityForResult();
        assertNotNull("a screen started for a result by " + front().getClass().getSimpleName(), asked);
        screen.receiveResult(asked.intent, resultCode, data);
        front();
    }

    /**
     * Plays the camera app that the screen in front started: it writes a picture where it was asked to
     * (EXTRA_OUTPUT) and answers OK.
     */
    protected void camera() throws java.io.IOException {
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(front());
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = screen.getNextStartedActivityForResult();
        assertNotNull("the camera started by " + front().getClass().getSimpleName(), asked);
        android.net.Uri out = asked.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertNotNull("where the camera writes", out);
        java.nio.file.Files.copy(picture("shot.jpg").toPath(), new java.io.File(out.getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        screen.receiveResult(asked.intent, Activity.RESULT_OK, new android.content.Intent());
        front();
    }

    /** Hands the result that a finished screen set to the screen that started it for a result. */
    protected void returnResult(Activity finished) {
        org.robolectric.shadows.ShadowActivity done = org.robolectric.Shadows.shadowOf(finished);
        waitFor("the screen ends", finished::isFinishing, 5000);
        org.robolectric.shadows.ShadowActivity caller = org.robolectric.Shadows.shadowOf(front());
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = caller.getNextStartedActivityForResult();
        assertNotNull("the screen started for a result by " + front().getClass().getSimpleName(), asked);
        caller.receiveResult(asked.intent, done.getResultCode(), done.getResultIntent());
        front();
    }

    /** A small JPEG picture in the app's cache folder, as a gallery or a camera would give it. */
    protected java.io.File picture(String name) throws java.io.IOException {
        java.io.File f = new java.io.File(app.getCacheDir(), name);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The text of the last toast, also of one that shows its own view (R.id.text). */
    protected static String toastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t != null && t.getView() != null) {
            View v = t.getView().findViewById(com.elvavan.duimianduixiang.R.id.text);
            if (v instanceof TextView) {
                return ((TextView) v).getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return waitForScreen(screen, 10000);
    }
}
