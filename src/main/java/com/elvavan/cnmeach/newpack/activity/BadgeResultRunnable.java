/*
 * Runs after the badge animation's one-second delay. It hides the icon, egg and gift views, clears
 * the icon bitmap, and shows the badge string as fading text with its emoticons replaced.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class BadgeResultRunnable implements Runnable {

    final BadgeAnimationListener parent;

    BadgeResultRunnable(BadgeAnimationListener badgeanimationlistener) {
        super();
        parent = badgeanimationlistener;
    }

    @Override
    public void run() {
        parent.activity.iconView.setVisibility(View.GONE);
        // The view stops referencing its bitmap once the icon is hidden.
        parent.activity.iconView.setImageBitmap(null);
        parent.activity.eggView.setVisibility(View.GONE);
        parent.activity.giftView.setVisibility(View.GONE);
        String text = parent.activity.getString(R.string.string_hit_egg_badge);
        CharSequence content = App.imageLoaderHelper.replaceEmoticons(text);
        parent.activity.showFadeText(content);
    }
}
