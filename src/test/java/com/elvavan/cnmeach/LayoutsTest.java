/*
 * Walks every field of the generated R.layout class and inflates each layout into a FrameLayout,
 * then measures, lays it out and draws it into a bitmap. Each failure is recorded with its deepest
 * cause, and the walk goes on rather than stopping at the first one. A layout whose root is merge
 * is inflated straight into the frame; any other is inflated unattached and then added.
 */
package com.elvavan.cnmeach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elvavan.duimianduixiang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates (the project's own views by their full class names), measures and draws on a
 * phone-sized screen; the failures are gathered into one message.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesMeasuresAndDraws() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        int count = 0;
        // Each public static field of R.layout is one layout; getInt(null) reads its static
        // resource id.
        for (Field f : R.layout.class.getFields()) {
            count++;
            int id = f.getInt(null);
            try {
                FrameLayout root = new FrameLayout(activity);
                View view;
                // A merge root has to be inflated with a parent and attachToRoot true, or
                // inflation throws, so the root tag is checked first.
                if (isMerge(activity.getResources().getLayout(id))) {
                    inflater.inflate(id, root, true);
                    view = root;
                } else {
                    view = inflater.inflate(id, root, false);
                    root.addView(view);
                }
                // Width is exactly 480 while height is at most 800, so a tall layout is capped and
                // a short one keeps its own height.
                root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
                root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
                Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
            } catch (Throwable t) {
                // Follows the cause chain to its end; the self-cause check stops a loop. An
                // InflateException wrapping a ClassNotFoundException is reported as "name:
                // InflateException <- ClassNotFoundException".
                Throwable c = t;
                while (c.getCause() != null && c.getCause() != c) {
                    c = c.getCause();
                }
                failures.add(f.getName() + ": " + t + (c != t ? " <- " + c : ""));
            }
        }
        // Needs more than 400 layouts, so a wrong or empty R class cannot pass with zero failures.
        assertTrue("layouts found", count > 400);
        assertEquals(failures.size() + " of " + count + " layouts fail:\n" + String.join("\n", failures), 0, failures.size());
    }

    /**
     * Skips START_DOCUMENT and any other events up to the first start tag; an empty document gives
     * false, and the parser is closed either way.
     */
    private static boolean isMerge(XmlResourceParser parser) throws Exception {
        try {
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                // skip to the root element
            }
            return type == XmlPullParser.START_TAG && "merge".equals(parser.getName());
        } finally {
            parser.close();
        }
    }
}
