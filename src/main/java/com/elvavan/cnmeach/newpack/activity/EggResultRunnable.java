/*
 * Runs one second after the egg result animation. It hides the icon, egg and gift views, clears
 * the gift bitmap, and shows the result string, filled with the won item's icon URL, as fading
 * text.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.duimianduixiang.R;

class EggResultRunnable implements Runnable {

    final EggResultAnimationListener parent;

    EggResultRunnable(EggResultAnimationListener eggresultanimationlistener) {
        super();
        parent = eggresultanimationlistener;
    }

    @Override
    public void run() {
        parent.activity.iconView.setVisibility(View.GONE);
        parent.activity.eggView.setVisibility(View.GONE);
        parent.activity.giftView.setVisibility(View.GONE);
        parent.activity.giftView.setImageBitmap(null);

        // The icon URL is the first format argument and an empty string is the second.
        String text = String.format(parent.activity.getString(R.string.string_hit_egg_result),parent.result.getIconUrl(),"");
        CharSequence content = App.imageLoaderHelper.replaceEmoticons(text);
        parent.activity.showFadeText(content);
    }
}
