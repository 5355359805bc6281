package com.elvavan.cnmeach.newpack.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Small helpers that show, hide and fill views. A null view is ignored.
 */
public class ViewVisibility {

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public static void visible(View view) {
        show(view);
    }

    public static void gone(View view) {
        hide(view);
    }

    public static void invisible(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    public static void hideIcon(View view) {
        hide(view);
    }

    /**
     * Before an image starts loading the view keeps its place but shows nothing.
     */
    public static void beforeLoad(View view) {
        invisible(view);
    }

    /**
     * Once the load has started the view is shown again.
     */
    public static void afterLoad(View view) {
        show(view);
    }

    /**
     * Sets the text and shows the view.
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the text of a string resource and shows the view.
     */
    public static void setText(TextView view, int resId) {
        if (view != null) {
            view.setText(resId);
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void setTextValue(TextView view, CharSequence text) {
        setText(view, text);
    }

    public static void setTextRes(TextView view, int resId) {
        setText(view, resId);
    }

    /**
     * Shows the text, or hides the view when the text is empty.
     */
    public static void setTextOrHide(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Puts the drawable on the left of the text (0 removes it).
     */
    public static void setLeftDrawable(Context context, TextView view, int resId) {
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                    resId == 0 ? null : context.getResources().getDrawable(resId), null, null, null);
        }
    }

    public static void setDrawableLeft(Context context, TextView view, int resId) {
        setLeftDrawable(context, view, resId);
    }

    public static void setTextWithIcon(Context context, TextView view, int resId) {
        setLeftDrawable(context, view, resId);
    }

    public static void setIcon(Context context, TextView view, int resId) {
        setLeftDrawable(context, view, resId);
    }

    /**
     * Uses the drawable as the view's background and shows the view.
     */
    public static void setIconBackground(Context context, TextView view, int resId) {
        if (view != null) {
            view.setBackgroundResource(resId);
            view.setVisibility(View.VISIBLE);
        }
    }
}
