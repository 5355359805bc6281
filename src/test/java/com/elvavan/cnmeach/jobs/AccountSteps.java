package com.elvavan.cnmeach.jobs;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.elvavan.duimianduixiang.R;

/** Steps that several account jobs share: the first run's guide on the way to the main screen. */
final class AccountSteps {

    private AccountSteps() {
    }

    /** Waits for the guide or the main screen; on the guide, taps its way in; returns the main screen. */
    static void enterMain(JobTestBase t, long ms) {
        t.waitFor("the guide or the main screen", () -> {
            String name = t.front().getClass().getSimpleName();
            return name.equals("GuideActivity") || name.equals("MainActivity");
        }, ms);
        if (t.front().getClass().getSimpleName().equals("GuideActivity")) {
            // the first run's guide: the user swipes to its last page, which has the way in
            com.caltenor.view.library.PagedView pages = (com.caltenor.view.library.PagedView) t.view(R.id.pageView);
            pages.scrollToPage(pages.getChildCount() - 1);
            t.settle(500);
            View enter = findEnter(t.front().getWindow().getDecorView());
            assertNotNull("the guide's enter button", enter);
            enter.performClick();
        }
        t.waitFor("the main screen", () -> t.front().getClass().getSimpleName().startsWith("Main"), 10000);
        if (t.front().getClass().getSimpleName().equals("MainGuideActivity")) {
            // the main screen's first-run guide: its two steps
            t.click(R.id.btn_guide_left_menu_next);
            t.click(R.id.btn_guide_faxian_start);
        }
        t.waitFor("the main screen", () -> t.front().getClass().getSimpleName().equals("MainActivity"), 10000);
    }

    static View findEnter(View v) {
        if (v instanceof Button && v.getVisibility() == View.VISIBLE && v.hasOnClickListeners()) {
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
}
