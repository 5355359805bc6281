package com.elvavan.cnmeach;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Shadows;

/**
 * Taps a control as its user does: only one that can be seen. A control on a window must be shown, have a
 * width and a height, lie at least partly within its window once brought into view (as the user scrolls to it)
 * and paint something (a background, a text or hint, an image, a child that paints, or a drawing of its own);
 * a list's row that its adapter draws for the tap must paint.
 */
public final class Taps {

    private Taps() {
    }

    public static void tap(View v) {
        seen(v);
        v.performClick();
    }

    public static void longTap(View v) {
        seen(v);
        v.performLongClick();
    }

    /** Taps a row of a shown list; the row is the view its adapter draws, or null where the list takes none. */
    public static void tapItem(AdapterView<?> list, View row, int position, long id) {
        seen(list);
        if (row != null) {
            seen(row);
        }
        list.performItemClick(row, position, id);
    }

    private static void seen(View v) {
        if (v.isAttachedToWindow()) {
            if (!v.isShown()) {
                throw new AssertionError(describe(v) + " is not shown");
            }
            if (v.getWidth() == 0 || v.getHeight() == 0) {
                throw new AssertionError(describe(v) + " has no size");
            }
            // the screen settles before the user looks; then the user scrolls the control into view, and scrolls
            // again where the screen moved it meanwhile (a message or an image that came and changed the layout)
            Rect onWindow = new Rect();
            boolean inView = false;
            for (int scrolls = 0; scrolls < 3 && !inView; scrolls++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                inView = v.getGlobalVisibleRect(onWindow) && !onWindow.isEmpty();
            }
            if (!inView) {
                throw new AssertionError(describe(v) + " lies outside the window");
            }
        } else if (v.getVisibility() != View.VISIBLE) {
            throw new AssertionError(describe(v) + " is not shown");
        }
        if (!paints(v)) {
            throw new AssertionError(describe(v) + " paints nothing");
        }
    }

    static boolean paints(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getAlpha() == 0f) {
            return false;
        }
        Drawable bg = v.getBackground();
        if (bg != null && !(bg instanceof ColorDrawable && Color.alpha(((ColorDrawable) bg).getColor()) == 0)) {
            return true;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (!TextUtils.isEmpty(t.getText()) || !TextUtils.isEmpty(t.getHint())) {
                return true;
            }
            for (Drawable d : t.getCompoundDrawables()) {
                if (d != null) {
                    return true;
                }
            }
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            return true;
        }
        if (drawsItself(v.getClass())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if ((!c.isAttachedToWindow() || c.getWidth() > 0 && c.getHeight() > 0) && paints(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A view of the app's or a library's own that draws in onDraw. */
    private static boolean drawsItself(Class<?> c) {
        for (; c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            try {
                c.getDeclaredMethod("onDraw", android.graphics.Canvas.class);
                return true;
            } catch (NoSuchMethodException e) {
                // look at its superclass
            }
        }
        return false;
    }

    private static String describe(View v) {
        String name = v.getClass().getSimpleName();
        if (v.getId() != View.NO_ID) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // an id that the code made
            }
        }
        Context c = v.getContext();
        while (c instanceof ContextWrapper && !(c instanceof android.app.Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return "the control " + name + " on " + (c == null ? "?" : c.getClass().getSimpleName());
    }
}
