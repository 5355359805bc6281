package com.elvavan.cnmeach.view;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elvavan.cnmeach.adapter.ArrayWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The wheel of the silent-period and marriage pickers: a drag moves the chosen item by the items passed, and on
 * release the wheel settles on the nearest whole item; the listeners hear each index, which the screens use to
 * index their option arrays; the wheel stops at its ends.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void dragChoosesTheItemItSettlesOn() {
        String[] hours = new String[24];
        for (int i = 0; i < 24; i++) {
            hours[i] = i + ":00";
        }
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setTextSize(35);
        wheel.setAdapter(new ArrayWheelAdapter(hours));
        wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, 200, wheel.getMeasuredHeight());
        wheel.setCurrentItem(12);
        List<Integer> heard = new ArrayList<>();
        wheel.addChangingListener((w, from, to) -> heard.add(to));
        int h = wheel.getItemHeight();

        drag(wheel, 300, 300 - h * 2.6f); // finger up 2.6 items: later items come to the middle
        assertEquals(15, wheel.getCurrentItem());
        assertEquals("[13, 14, 15]", heard.toString());
        assertEquals("15:00", hours[heard.get(heard.size() - 1)]);

        drag(wheel, 300, 300 + h * 1.3f); // down 1.3 items: back by one
        assertEquals(14, wheel.getCurrentItem());

        drag(wheel, 100, 100 - h * 30); // far past the end
        assertEquals(23, wheel.getCurrentItem());
    }

    /** A slow drag in whole pixels (no fling), then the release and the settling. */
    private static void drag(WheelView wheel, float y0, float y1) {
        long t0 = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(t0, t0 + 300L * i, MotionEvent.ACTION_MOVE, 100, Math.round(y0 + (y1 - y0) * i / 10), 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(t0, t0 + 3300, MotionEvent.ACTION_UP, 100, y1, 0));
        // The scroll handler reposts itself until the scroller's time is up: one message per clock step.
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            looper.runOneTask();
        }
    }
}
