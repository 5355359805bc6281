/*
 * Builds a task row in code from children that init creates once: a left icon, a weighted middle
 * column, and an action icon and status text on the right. The middle column stacks three lines: a
 * title line (title plus progress text), a gift line, and a reward line where a label is followed
 * by five icon-and-amount slots held in two parallel arrays. Each setter changes the text, color,
 * image or visibility of one child. Hiding always uses GONE, so hidden parts give their space
 * back. The reward setters take a 1-based slot number and turn it into an array index.
 */
package com.caltenor.view.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Task row: task icon at the left; in the middle the title with a progress text, a gift text line
 * and a reward line (label plus up to five icon/amount pairs); at the right a claim icon or a
 * status text. {@link #useSimpleLayout()} drops the progress and gift lines for rows that show
 * only a title and a status in the reward line.
 */
public class ALTaskListItem extends LinearLayout {

    public ImageView taskIconView;
    public TextView titleView;
    public TextView progressView;
    public TextView giftView;
    public TextView rewardLabelView;
    /**
     * Slot i's icon and amount share index i and sit side by side in the reward line, in the order
     * label, icon 1, amount 1, icon 2, amount 2, and so on.
     */
    public final ImageView[] rewardIcons = new ImageView[5];
    public final TextView[] rewardTexts = new TextView[5];
    public ImageView actionIconView;
    public TextView statusView;
    private LinearLayout rewardLine;

    public ALTaskListItem(Context context) {
        super(context);
        init(context);
    }

    public ALTaskListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(56));
        setPadding(dp(12), dp(8), dp(12), dp(8));

        taskIconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(10);
        addView(taskIconView, iconParams);

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(VERTICAL);

        LinearLayout titleLine = new LinearLayout(context);
        titleLine.setOrientation(HORIZONTAL);
        titleLine.setGravity(Gravity.CENTER_VERTICAL);
        titleView = text(context, 15, 0xFF303030);
        titleLine.addView(titleView);
        progressView = text(context, 12, 0xFF787878);
        LayoutParams progressParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.leftMargin = dp(6);
        titleLine.addView(progressView, progressParams);
        middle.addView(titleLine);

        giftView = text(context, 12, 0xFF787878);
        // The gift line starts GONE and is shown only by setGiftText with non-empty text.
        giftView.setVisibility(GONE);
        middle.addView(giftView);

        rewardLine = new LinearLayout(context);
        rewardLine.setOrientation(HORIZONTAL);
        rewardLine.setGravity(Gravity.CENTER_VERTICAL);
        rewardLabelView = text(context, 12, 0xFF787878);
        rewardLine.addView(rewardLabelView);
        // Creates exactly five slots. This count must match the array length, since the setters
        // index the arrays directly.
        for (int i = 0; i < 5; i++) {
            ImageView icon = new ImageView(context);
            // Icons get a fixed 16dp box, so a slot without an image still takes 16dp plus its 4dp
            // margin until it is hidden.
            LayoutParams p = new LayoutParams(dp(16), dp(16));
            p.leftMargin = dp(4);
            rewardLine.addView(icon, p);
            rewardIcons[i] = icon;
            TextView amount = text(context, 12, 0xFF787878);
            LayoutParams tp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tp.leftMargin = dp(2);
            rewardLine.addView(amount, tp);
            rewardTexts[i] = amount;
        }
        LayoutParams rewardParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rewardParams.topMargin = dp(4);
        middle.addView(rewardLine, rewardParams);

        // Width 0 with weight 1 makes the middle column take all width left by the task icon,
        // action icon and status text, which keep their natural sizes at the edges.
        addView(middle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        actionIconView = new ImageView(context);
        // Starts hidden. setActionIcon only changes the image, so showing the icon also needs
        // setActionIconHidden(false).
        actionIconView.setVisibility(GONE);
        addView(actionIconView);
        statusView = text(context, 13, 0xFF787878);
        LayoutParams statusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        statusParams.leftMargin = dp(6);
        addView(statusView, statusParams);
    }

    /**
     * Shared factory for every text in the row: sp size and ARGB color as given, single line. It
     * sets no gravity, so texts keep the default start alignment.
     */
    private TextView text(Context context, int sp, int color) {
        TextView t = new TextView(context);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setSingleLine(true);
        return t;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view takes no room and the views after it in its
     * line close up.
     */
    private static void hide(View v, boolean hidden) {
        v.setVisibility(hidden ? GONE : VISIBLE);
    }

    /** Hides the progress and gift lines, leaving the title and the reward line. */
    public void useSimpleLayout() {
        // Only visibility changes. A later setGiftText with non-empty text shows the gift line
        // again, while setProgressText leaves the progress text hidden.
        progressView.setVisibility(GONE);
        giftView.setVisibility(GONE);
    }

    public void setTaskIcon(int resId) {
        taskIconView.setImageResource(resId);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setProgressText(CharSequence text) {
        progressView.setText(text);
    }

    public void setProgressTextColor(int color) {
        progressView.setTextColor(color);
    }

    /** Sets the gift line and shows it (hidden while empty). */
    public void setGiftText(CharSequence text) {
        giftView.setText(text);
        // Null and zero-length text both hide the line: setGiftText("") and setGiftText(null)
        // leave it GONE, while setGiftText("x") makes it VISIBLE.
        hide(giftView, text == null || text.length() == 0);
    }

    public void setGiftTextColor(int color) {
        giftView.setTextColor(color);
    }

    public void setRewardLabel(CharSequence text) {
        rewardLabelView.setText(text);
    }

    public void setRewardLabelHidden(boolean hidden) {
        hide(rewardLabelView, hidden);
    }

    public void setActionIcon(int resId) {
        actionIconView.setImageResource(resId);
    }

    public void setActionIconHidden(boolean hidden) {
        hide(actionIconView, hidden);
    }

    public void setStatusText(CharSequence text) {
        statusView.setText(text);
    }

    public void setStatusTextColor(int color) {
        statusView.setTextColor(color);
    }

    // reward icon / amount n (1..5)

    public void setRewardIcon(int n, int resId) {
        // n is 1-based: n = 1 addresses rewardIcons[0] and n = 5 addresses rewardIcons[4]; 0 or 6
        // throws ArrayIndexOutOfBoundsException.
        rewardIcons[n - 1].setImageResource(resId);
    }

    public void setRewardIconHidden(int n, boolean hidden) {
        hide(rewardIcons[n - 1], hidden);
    }

    public void setRewardText(int n, CharSequence text) {
        // Only the amount changes; the slot's icon keeps its own image and visibility, so clearing
        // a slot takes both the icon and the text setters.
        rewardTexts[n - 1].setText(text);
    }

    public void setRewardTextColor(int n, int color) {
        rewardTexts[n - 1].setTextColor(color);
    }

    public void setRewardTextHidden(int n, boolean hidden) {
        hide(rewardTexts[n - 1], hidden);
    }

    /**
     * Shortcuts for a fixed slot, one per slot, each forwarding to the numbered setter with the
     * same 1-based rule.
     */
    public void setRewardIcon1(int resId) { setRewardIcon(1, resId); }
    public void setRewardIcon2(int resId) { setRewardIcon(2, resId); }
    public void setRewardIcon3(int resId) { setRewardIcon(3, resId); }
    public void setRewardIcon4(int resId) { setRewardIcon(4, resId); }
    public void setRewardIcon5(int resId) { setRewardIcon(5, resId); }

    public void setRewardIcon1Hidden(boolean hidden) { setRewardIconHidden(1, hidden); }
    public void setRewardIcon2Hidden(boolean hidden) { setRewardIconHidden(2, hidden); }
    public void setRewardIcon3Hidden(boolean hidden) { setRewardIconHidden(3, hidden); }
    public void setRewardIcon4Hidden(boolean hidden) { setRewardIconHidden(4, hidden); }
    public void setRewardIcon5Hidden(boolean hidden) { setRewardIconHidden(5, hidden); }

    public void setRewardText1(CharSequence text) { setRewardText(1, text); }
    public void setRewardText2(CharSequence text) { setRewardText(2, text); }
    public void setRewardText3(CharSequence text) { setRewardText(3, text); }
    public void setRewardText4(CharSequence text) { setRewardText(4, text); }
    public void setRewardText5(CharSequence text) { setRewardText(5, text); }

    public void setRewardText1Color(int color) { setRewardTextColor(1, color); }
    public void setRewardText2Color(int color) { setRewardTextColor(2, color); }
    public void setRewardText3Color(int color) { setRewardTextColor(3, color); }
    public void setRewardText4Color(int color) { setRewardTextColor(4, color); }
    public void setRewardText5Color(int color) { setRewardTextColor(5, color); }

    public void setRewardText1Hidden(boolean hidden) { setRewardTextHidden(1, hidden); }
    public void setRewardText2Hidden(boolean hidden) { setRewardTextHidden(2, hidden); }
    public void setRewardText3Hidden(boolean hidden) { setRewardTextHidden(3, hidden); }
    public void setRewardText4Hidden(boolean hidden) { setRewardTextHidden(4, hidden); }
    public void setRewardText5Hidden(boolean hidden) { setRewardTextHidden(5, hidden); }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 3, dp(56) is 168.5 truncated to 168.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
