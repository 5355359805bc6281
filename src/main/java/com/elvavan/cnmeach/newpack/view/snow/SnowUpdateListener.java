/*
 * Steps every flake of the owning SnowView on each animator tick, then requests a redraw.
 */
package com.elvavan.cnmeach.newpack.view.snow;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class SnowUpdateListener
  implements AnimatorUpdateListener
{
  final SnowView owner;

  SnowUpdateListener(SnowView view)
  {
    this.owner = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation)
  {
    long currentTime = System.currentTimeMillis();
    // Elapsed wall-clock seconds, so motion does not depend on frame rate: 16 ms at fallSpeed 300
    // moves a flake 4.8 px.
    float secondsSinceLastFrame = (float) (currentTime - owner.lastFrameTime) / 1000f;
    owner.lastFrameTime = currentTime;
    for (int i = 0; i < owner.flakeCount; ++i) {
      Snowflake flake = (Snowflake) owner.flakes.get(i);
      flake.y = flake.y + (secondsSinceLastFrame * flake.fallSpeed);
      // A flake past the bottom restarts just above the top, hidden by its own height.
      if (flake.y > owner.getHeight()) {
        // Place the flake back at the top
        flake.y = 0 - flake.height;
      }
      flake.drift += secondsSinceLastFrame * flake.driftSpeed;
    }
    owner.invalidate();
  }
}
