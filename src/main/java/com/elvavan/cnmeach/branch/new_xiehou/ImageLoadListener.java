package com.elvavan.cnmeach.branch.new_xiehou;

import android.graphics.Bitmap;
import android.view.View;

import com.elvavan.cnmeach.view.BlurHelper;

/**
 * Only the completed-load callback does any work. The other image loader callbacks are left empty.
 */
class ImageLoadListener implements com.f.a.b.f.a_2 {
    final XieHouActivity activity;

    ImageLoadListener (XieHouActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String s, View view) {

    }
    @Override
    public void a(String s, View view, Bitmap bitmap) {
        // The loaded bitmap is passed through BlurHelper with argument 50 and shown as the
        // background.
        activity.blurredBackground.setImageBitmap(BlurHelper.blur(bitmap, 50));
    }
    @Override
    public void a(String s, View view, com.f.a.b.a.b_2 reason) {

    }
    @Override
    public void b(String s, View view) {

    }
}
