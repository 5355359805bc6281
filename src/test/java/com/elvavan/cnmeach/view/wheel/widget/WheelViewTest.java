package com.elvavan.cnmeach.view.wheel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.view.wheel.widget.adapters.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The birthday wheels (year, month, day with NumericWheelAdapter): position i shows min + i over min..max, a drag
 * moves the chosen item by the items passed and settles on the nearest one, and the wheel stops at its ends.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void numericWheelReportsTheDraggedValue() {
        NumericWheelAdapter days = new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 1, 31);
        assertEquals(31, days.getItemsCount());
        assertEquals("1", ((TextView) days.getItem(0, null, null)).getText().toString());
        assertEquals("31", ((TextView) days.getItem(30, null, null)).getText().toString());
        assertNull(days.getItem(31, null, null));

        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(days);
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 200, wheel.getMeasuredHeight());
        int h = wheel.getMeasuredHeight() / 5;
        wheel.setCurrentItem(9); // the 10th
        List<Integer> heard = new ArrayList<>();
        wheel.addChangingListener((w, from, to) -> heard.add(to));

        drag(wheel, 300, 300 - h * 2.6f); // finger up 2.6 items
        assertEquals(12, wheel.getCurrentItem());
        assertEquals("[10, 11, 12]", heard.toString());

        drag(wheel, 300, 300 + h * 1.3f); // down 1.3 items
        assertEquals(11, wheel.getCurrentItem());

        drag(wheel, 100, 100 + h * 40); // far past the start
        assertEquals(0, wheel.getCurrentItem());
    }

    /** A slow drag in whole pixels (no fling), then the release and the settling. */
    private static void drag(WheelView wheel, float y0, float y1) {
        long t0 = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(t0, t0 + 300L * i, MotionEvent.ACTION_MOVE, 100, Math.round(y0 + (y1 - y0) * i / 10), 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(t0, t0 + 3300, MotionEvent.ACTION_UP, 100, y1, 0));
        for (int i = 0; i < 50; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            wheel.computeScroll();
        }
    }
}
