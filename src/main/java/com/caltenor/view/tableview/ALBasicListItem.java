/*
 * Builds one horizontal settings row in code, with no layout file. init creates every child once,
 * in a fixed order, and the setters only change text, images or visibility on those children. A
 * weighted, zero-height spacer after the title takes all spare width, which pins the info text,
 * the value column and the arrow to the right edge. Sizes are given in dp and turned into pixels
 * by dp; text sizes are in sp.
 */
package com.caltenor.view.tableview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The standard settings row: icon, title with a small red dot after it, then at the right an
 * info text, a value column (value over an optional second value) and an arrow. The parts are
 * public so screens can style them directly; texts that stay empty take no room.
 */
public class ALBasicListItem extends LinearLayout {

    public ImageView iconView;
    public TextView titleView;
    /** The same view as {@link #titleView}. */
    public TextView title;
    /**
     * The red dot starts GONE and no method here shows it, so callers switch it on through this
     * field.
     */
    public View redDotView;
    public TextView infoView;
    /**
     * This is the top line of the right-hand value column. secondValueView sits under it and has
     * no setter, so it is filled through its field.
     */
    public TextView valueView;
    public TextView secondValueView;
    public ImageView arrowView;

    public ALBasicListItem(Context context) {
        super(context);
        init(context);
    }

    public ALBasicListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 48dp floor keeps rows the same height when their texts are short or empty.
        setMinimumHeight(dp(48));
        setPadding(dp(12), dp(8), dp(12), dp(8));

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(10);
        addView(iconView, iconParams);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(0xFF303030);
        titleView.setSingleLine(true);
        // Single line with an end ellipsis, so a long title is cut at the end rather than wrapping
        // onto more lines.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        title = titleView;
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        redDotView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redDotView.setBackgroundDrawable(dot);
        redDotView.setVisibility(GONE);
        LayoutParams dotParams = new LayoutParams(dp(8), dp(8));
        dotParams.leftMargin = dp(4);
        // TOP overrides the row's CENTER_VERTICAL for this child only, so the 8dp dot sits high
        // beside the title like a badge.
        dotParams.gravity = Gravity.TOP;
        addView(redDotView, dotParams);

        View spacer = new View(context);
        // Width 0 with weight 1 gives this empty view all width left over after the other
        // children, so everything added after it sits flush right.
        addView(spacer, new LayoutParams(0, 1, 1f));

        infoView = smallText(context);
        LayoutParams infoParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        infoParams.leftMargin = dp(6);
        addView(infoView, infoParams);

        LinearLayout values = new LinearLayout(context);
        values.setOrientation(VERTICAL);
        // Right gravity lines the value and the second value up by their right edges when their
        // widths differ.
        values.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        valueView = smallText(context);
        secondValueView = smallText(context);
        values.addView(valueView);
        values.addView(secondValueView);
        LayoutParams valuesParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        valuesParams.leftMargin = dp(6);
        addView(values, valuesParams);

        // The arrow starts with no image. An empty ImageView measures zero wide, but its 6dp left
        // margin still counts until setArrowResource(0) hides it.
        arrowView = new ImageView(context);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(6);
        addView(arrowView, arrowParams);
    }

    /**
     * Shared style for the info text and both value texts: 13sp grey, single line, right-aligned
     * within their own bounds.
     */
    private TextView smallText(Context context) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setTextColor(0xFF787878);
        text.setSingleLine(true);
        text.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        return text;
    }

    /** Shows the given drawable as the left icon. */
    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        // Visibility is reset because iconView is public and a caller may have hidden it.
        iconView.setVisibility(VISIBLE);
    }

    /** Shows the given drawable as the arrow at the right; 0 hides it. */
    public void setArrowResource(int resId) {
        // Resource id 0 never names a resource, so it serves as the hide signal; any other id both
        // sets the image and shows the arrow again.
        if (resId == 0) {
            arrowView.setVisibility(GONE);
        } else {
            arrowView.setImageResource(resId);
            arrowView.setVisibility(VISIBLE);
        }
    }

    /** Same as {@link #setArrowResource(int)}. */
    public void setRightIcon(int resId) {
        setArrowResource(resId);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitle(int resId) {
        // Looks the string up in the app's resources; an id that does not exist throws
        // Resources.NotFoundException.
        titleView.setText(resId);
    }

    public void setValue(CharSequence text) {
        valueView.setText(text);
    }

    public void setInfo(CharSequence text) {
        infoView.setText(text);
    }

    /**
     * Multiplies by screen density and adds 0.5 before the int cast, which rounds to the nearest
     * pixel: at density 1.5, dp(12) is 18.5 truncated to 18, and dp(5) is 7.5 + 0.5 = 8.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
