/*
 * Runs when the egg's landing animation ends. It hides the first image, shows the second in its
 * place, then starts the break animation on the layout around the stored start point.
 */
package com.elvavan.cnmeach.view;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

class EggLandListener implements Animation.AnimationListener {

    final SkillThrowEgg egg;
    final ImageView firstImage;
    final ImageView secondImage;
    final RelativeLayout layout;
	final float startX;
	final float startY;

    EggLandListener(SkillThrowEgg egg, ImageView firstImage,
                    ImageView secondImage, RelativeLayout layout, float startX, float startY) {
        this.egg = egg;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.layout = layout;
		this.startX = startX;
		this.startY = startY;
	}

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The images are swapped before the break animation starts, so the second image is already
        // visible while the break plays.
        this.firstImage.setVisibility(View.INVISIBLE);
        this.secondImage.setVisibility(View.VISIBLE);
		this.egg.playBreakAnimation(this.layout, startX, startX + 0.01f, startY, startY + 0.01f);
	}

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
