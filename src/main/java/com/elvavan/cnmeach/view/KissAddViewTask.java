/*
 * When run, adds the given image view to the SkillKiss container.
 */
package com.elvavan.cnmeach.view;

import android.widget.ImageView;

class KissAddViewTask implements Runnable {

    final SkillKiss kiss;
    final ImageView image;

    KissAddViewTask(SkillKiss kiss, ImageView image) {
        this.kiss = kiss;
        this.image = image;
    }

    @Override
    public void run() {
        kiss.container.addView(image);
    }

}
