/*
 * Builds its whole view tree in code in the constructor: a RelativeLayout holding a left row
 * pinned to the left edge, a tab group centred in the parent, and a right row pinned to the right
 * edge. Sub-views are public fields, so the host sets images, texts and visibility on them
 * directly. Counters, hints and the right button start GONE until the host shows them. A tap on
 * either tab goes through notifyTab, which tells up to three listeners the tab's index in a fixed
 * order.
 */
package com.elvavan.cnmeach.branch.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

/**
 * A title bar with two tabs in the middle (radio buttons, each with a hint dot), buttons on the
 * left (menu icon, button, navigation) and on the right (a text or image button, an extra button,
 * and new/unread counters). Picking a tab tells the listener its index (0 or 1).
 */
public class RadioTitleBar extends RelativeLayout {

    /**
     * A title button that shows either a text or an image (as its background).
     */
    public static class TitleButton extends TextView {
        /**
         * Centred white text; when an image is set through setImageResource, it becomes the
         * background, so any text is drawn over it and the image is stretched to the view's
         * bounds.
         */
        public TitleButton(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.WHITE);
        }

        public void setImageResource(int resId) {
            setBackgroundResource(resId);
        }
    }

    public LinearLayout leftLayout;
    public ImageView leftIcon;
    public ImageView leftButton;
    public ImageView navButton;
    public LinearLayout titleLayout;
    public RadioGroup tabGroup;
    public ImageView chatTabHint;
    public ImageView friendTabHint;
    public LinearLayout rightView;
    public TitleButton rightButton;
    public ImageView extraButton;
    public TextView newNumView;
    public TextView newDotView;
    public TextView unreadView;
    public GiftSendListener tabListener;
    public GiftSendListener onTabListener;
    public GiftSendListener listener;
    private RadioButton firstTab;
    private RadioButton secondTab;

    public RadioTitleBar(Context context) {
        this(context, null);
    }

    public RadioTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // 8dp converted to pixels and truncated (density 3.0 gives 24 px), used as the side
        // padding of both button rows.
        int padding = (int) (8 * density);
        setBackgroundColor(0xFF222222); // under the tabs' white titles

        leftLayout = new LinearLayout(context);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftIcon = new ImageView(context);
        leftButton = new ImageView(context);
        // Fixed ids let the host find the back and right buttons with findViewById.
        leftButton.setId(R.id.view_back);
        navButton = new ImageView(context);
        leftLayout.addView(leftIcon);
        leftLayout.addView(leftButton);
        leftLayout.addView(navButton);
        newNumView = new TextView(context);
        newNumView.setVisibility(View.GONE);
        leftLayout.addView(newNumView);
        newDotView = new TextView(context);
        newDotView.setVisibility(View.GONE);
        leftLayout.addView(newDotView);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        leftLayout.setPadding(padding, 0, padding, 0);
        addView(leftLayout, leftParams);

        titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER);
        tabGroup = new RadioGroup(context);
        tabGroup.setOrientation(RadioGroup.HORIZONTAL);
        // Children go into the RadioGroup in the order first tab, its hint, second tab, its hint.
        // Hints are plain ImageViews, which RadioGroup lays out without treating them as choices.
        firstTab = tab(context, 0);
        secondTab = tab(context, 1);
        tabGroup.addView(firstTab);
        chatTabHint = hint(context);
        tabGroup.addView(chatTabHint);
        tabGroup.addView(secondTab);
        friendTabHint = hint(context);
        tabGroup.addView(friendTabHint);
        // setChecked does not fire the click listener, so listeners are not told about this
        // starting selection of index 0.
        firstTab.setChecked(true);
        titleLayout.addView(tabGroup);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleLayout, titleParams);

        rightView = new LinearLayout(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightButton = new TitleButton(context);
        rightButton.setId(R.id.square_button);
        rightButton.setVisibility(View.GONE);
        extraButton = new ImageView(context);
        unreadView = new TextView(context);
        unreadView.setVisibility(View.GONE);
        // The right row reads unread counter, extra button, right button, so the right button sits
        // at the far right edge.
        rightView.addView(unreadView);
        rightView.addView(extraButton);
        rightView.addView(rightButton);
        rightView.setPadding(padding, 0, padding, 0);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        rightParams.addRule(CENTER_VERTICAL);
        addView(rightView, rightParams);
    }

    private RadioButton tab(Context context, final int index) {
        RadioButton tab = new RadioButton(context);
        // Removing the button drawable drops the radio circle, so a tab shows only its text.
        tab.setButtonDrawable(null);
        tab.setGravity(Gravity.CENTER);
        // ColorStateList takes the first state set that matches. A checked tab is white. The empty
        // set matches any state, giving 0xFF90A4AE to the unchecked tab. The empty set must stay
        // last or it would match every time.
        tab.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_checked}, {}},
                new int[] {Color.WHITE, 0xFF90A4AE}));
        // Each tab gets its own generated id, which RadioGroup uses to keep only one tab checked.
        tab.setId(View.generateViewId());
        // A click listener fires on every tap, including a tap on the tab already checked, so
        // listeners can receive the same index twice in a row.
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyTab(index);
            }
        });
        return tab;
    }

    private ImageView hint(Context context) {
        ImageView hint = new ImageView(context);
        hint.setVisibility(View.GONE);
        return hint;
    }

    /**
     * Each non-null listener is called in the order tabListener, onTabListener, listener. An
     * object assigned to two of these fields is told twice. onTabSelected's default chain ends in
     * switchMode, so an implementer overriding any step still receives the index.
     */
    private void notifyTab(int index) {
        if (tabListener != null) {
            tabListener.onTabSelected(index);
        }
        if (onTabListener != null) {
            onTabListener.onTabSelected(index);
        }
        if (listener != null) {
            listener.onTabSelected(index);
        }
    }

    public void setTitles(String first, String second) {
        firstTab.setText(first);
        secondTab.setText(second);
    }

    /**
     * Same as setTitles; first goes on tab 0, second on tab 1.
     */
    public void setTabTitles(String first, String second) {
        setTitles(first, second);
    }

    /**
     * Calling setChecked on this tab moves the selection without notifying any listener.
     */
    public RadioButton getSecondTab() {
        return secondTab;
    }
}
