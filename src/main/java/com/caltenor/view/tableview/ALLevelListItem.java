/*
 * Builds a two-line level row in code. The top line holds the icon, title and level text, plus a
 * rule button that a weighted spacer pushes to the right. The bottom line holds a horizontal
 * progress bar that stretches beside the experience text. The class has no setters, so screens
 * fill every part through its public fields after construction.
 */
package com.caltenor.view.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Settings row for the user's level: icon, title and level text with a rule button at the
 * right, and under them a 0-100 progress bar with the experience text.
 */
public class ALLevelListItem extends LinearLayout {

    public ImageView iconView;
    public TextView titleView;
    public TextView levelView;
    public Button ruleButton;
    public ProgressBar progressBar;
    public TextView expView;

    public ALLevelListItem(Context context) {
        super(context);
        init(context);
    }

    public ALLevelListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setPadding(dp(12), dp(8), dp(12), dp(8));

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(HORIZONTAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(10);
        top.addView(iconView, iconParams);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(0xFF303030);
        top.addView(titleView);
        levelView = new TextView(context);
        levelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        levelView.setTextColor(0xFFFF9C00);
        LayoutParams levelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        levelParams.leftMargin = dp(8);
        top.addView(levelView, levelParams);
        // A zero-width spacer with weight 1 takes the spare width, so the rule button ends up at
        // the right edge of the top line.
        top.addView(new View(context), new LayoutParams(0, 1, 1f));
        ruleButton = new Button(context);
        ruleButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Button's default style gives it a minimum height, which TextView and View each hold
        // separately; both are zeroed so the button can be as short as its text.
        ruleButton.setMinHeight(0);
        ruleButton.setMinimumHeight(0);
        top.addView(ruleButton);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        // The style attribute selects the horizontal bar; without it the ProgressBar would be the
        // default spinning circle.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Progress values are read against 100, so callers pass a percentage: setProgress(45)
        // fills 45 percent of the bar.
        progressBar.setMax(100);
        // Width 0, weight 1 and a fixed 8dp height: the bar fills whatever width the experience
        // text leaves on the line.
        bottom.addView(progressBar, new LayoutParams(0, dp(8), 1f));
        expView = new TextView(context);
        expView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        expView.setTextColor(0xFF787878);
        LayoutParams expParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        expParams.leftMargin = dp(8);
        bottom.addView(expView, expParams);
        LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 6dp gap separates the progress line from the top line.
        bottomParams.topMargin = dp(6);
        addView(bottom, bottomParams);
    }

    /**
     * Rounds to the nearest pixel in the same way as the other rows: at density 2, dp(8) is 16.5
     * truncated to 16.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
