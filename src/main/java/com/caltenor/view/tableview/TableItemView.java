package com.caltenor.view.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A table row with a title and subtitle at the left and a detail text at the right. It can carry
 * a data object, and with {@link #setItemClickListener} it handles its own taps (the table then
 * does not report them).
 */
public class TableItemView extends LinearLayout {

    public TextView titleView;
    public TextView subTitleView;
    public TextView detailView;
    private Object itemData;

    public TableItemView(Context context) {
        super(context);
        init(context);
    }

    public TableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(12), dp(8), dp(12), dp(8));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(0xFF303030);
        addView(titleView);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        subTitleView.setTextColor(0xFF787878);
        LayoutParams subParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subParams.leftMargin = dp(10);
        addView(subTitleView, subParams);
        addView(new View(context), new LayoutParams(0, 1, 1f));
        detailView = new TextView(context);
        detailView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        detailView.setTextColor(0xFFFF9C00);
        addView(detailView);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setSubTitle(CharSequence text) {
        subTitleView.setText(text);
    }

    public void setDetail(CharSequence text) {
        detailView.setText(text);
    }

    public void setItemData(Object data) {
        this.itemData = data;
    }

    public Object getItemData() {
        return itemData;
    }

    /** Taps on this row go to the listener, with this view (whose id is its row index). */
    public void setItemClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
        setClickable(listener != null);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
