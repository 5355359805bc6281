/*
 * Slides a view up into place from one height below, and back down, with 1000 ms
 * TranslateAnimations. setView must be called before show or hide, which do nothing while the view
 * is null. The hide animation ends with the view GONE through SlideUpListener.
 */
package com.elvavan.cnmeach.liaoba;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class SlideUpPanel {

    View view;

    private Context context;

    private LayoutInflater inflater;

    /**
     * Set when an animation starts, not when it finishes.
     */
    private boolean visible = false;

    public SlideUpPanel(final Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setView(final View v) {
        view = v;
    }

    public void show() {
        if (view != null) {
            view.startAnimation(createShowAnimation());
            visible = true;
        }
    }

    public void hide() {
        if (view != null) {
            view.startAnimation(createHideAnimation());
            visible = false;
        }
    }

    private Animation createShowAnimation() {

        // Y goes from 1.0 to 0 of the view's own height, so the view rises from one full height
        // below its place. The listener is a ProfileLoadTask built with this panel.
        TranslateAnimation show = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
                0.0f);
        show.setDuration(1000);
        show.setAnimationListener(new ProfileLoadTask(this));
        return show;
    }

    private Animation createHideAnimation() {

        // The reverse, from in place down one height; SlideUpListener then sets the view GONE.
        TranslateAnimation hide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                1.0f);
        hide.setDuration(1000);
        hide.setAnimationListener(new SlideUpListener(this));
        return hide;
    }

}
