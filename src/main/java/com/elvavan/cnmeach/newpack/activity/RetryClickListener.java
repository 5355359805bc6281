/*
 * Retry action for a failed image: hides the fragment's fail view and reloads the fragment's
 * imageUrl into its MagicImageView through loadImage.
 */
package com.elvavan.cnmeach.newpack.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener { final ShowFailViewRunnable owner;

RetryClickListener(ShowFailViewRunnable showFailViewRunnable) {
    this.owner = showFailViewRunnable;
}
@Override
public void onClick(View view) {
    this.owner.fragment.failView.setVisibility(View.GONE);
    this.owner.fragment.imageView.loadImage(this.owner.fragment.imageUrl, false, 0.0f, "ViewLargerPic");
}
}
