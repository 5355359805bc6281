/*
 * Builds a region row in code: a single-line name that takes the width left over and an arrow
 * image at its own size, both kept in public fields that setName and setArrowVisible change.
 */
package com.elvavan.cnmeach.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.duimianduixiang.R;

/**
 * One row of the region picker: the region name at the left and an arrow at the right (made
 * invisible by the caller where there is no further level to open).
 */
public class RegionItemView extends LinearLayout {

    public TextView nameText;
    public ImageView arrowView;

    public RegionItemView(Context context) {
        super(context);
        init(context);
    }

    public RegionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp, rounded to pixels; at density 2 the 12 dp padding is 24 px and the 48
        // dp minimum height is 96 px.
        int pad = (int) (12 * density + 0.5f);
        setPadding(pad, pad, pad, pad);
        setMinimumHeight((int) (48 * density + 0.5f));
        setClickable(true);

        nameText = new TextView(context);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        nameText.setTextColor(0xFF303030);
        nameText.setSingleLine(true);
        // Width 0 with weight 1 gives the name only the space the arrow leaves, so a long name is
        // cut rather than pushing the arrow out.
        addView(nameText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        arrowView = new ImageView(context);
        arrowView.setImageResource(R.drawable.duim_jinru_new);
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setName(CharSequence name) {
        nameText.setText(name);
    }

    public void setArrowVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the arrow's space, so names line up whether a row shows
        // its arrow or not.
        arrowView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
