package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

/**
 * One page of the first-run guide: the page picture is the view's background (set by the
 * adapter); near the bottom sit the enter button (shown on the last page) and a swipe hint.
 */
public class GuidePageView extends FrameLayout {

    public Button enterButton;
    public TextView hintView;

    public GuidePageView(Context context) {
        super(context);
        init(context);
    }

    public GuidePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        int bottom = (int) (48 * density + 0.5f);

        enterButton = new Button(context);
        enterButton.setBackgroundResource(R.drawable.enter);
        enterButton.setVisibility(GONE);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        buttonParams.bottomMargin = bottom;
        addView(enterButton, buttonParams);

        hintView = new TextView(context);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        hintView.setTextColor(0xFFFFFFFF);
        LayoutParams hintParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        hintParams.bottomMargin = bottom / 3;
        addView(hintView, hintParams);
    }
}
