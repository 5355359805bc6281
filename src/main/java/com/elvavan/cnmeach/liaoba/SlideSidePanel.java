/*
 * Slides a view down into place from one height above, and back up, with 400 ms
 * TranslateAnimations. The show or hide listener attached to each animation sets the view's
 * visibility. setView must be called first; slideIn and slideOut do nothing while the view is
 * null.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideSidePanel {
    View view;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Holds the last requested state. It is set when an animation starts rather than when it
     * finishes, so isShowing already reports the new state during the 400 ms slide.
     */
    private boolean visible = false;

    public SlideSidePanel(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setView(final View v) {
        view = v;
    }

    public void slideIn() {
        if (view != null) {
            view.startAnimation(createInAnimation());
            visible = true;
        }
    }

    public void slideOut() {
        if (view != null) {
            view.startAnimation(createOutAnimation());
            visible = false;
        }
    }

    public boolean isShowing() {
        return visible;
    }

    private Animation createInAnimation() {

        // Y goes from -1.0 to 0 of the view's own height, so the view starts one full height above
        // its place and ends in place; X stays fixed.
        TranslateAnimation show = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        show.setDuration(400);
        show.setAnimationListener(new SlideSideShowListener(this));
        return show;
    }

    private Animation createOutAnimation() {

        // The reverse path, from in place to one height above; SlideSideHideListener sets the view
        // GONE at the end.
        TranslateAnimation hide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                -1.0f);
        hide.setDuration(400);
        hide.setAnimationListener(new SlideSideHideListener(this));
        return hide;
    }
}
