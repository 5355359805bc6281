/*
 * Displays, full screen, the image whose URL arrives in the "image_url" intent extra. Any touch on
 * the screen closes it.
 */
package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;

import com.elvavan.cnmeach.newpack.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.duimianduixiang.R;

public class ImageShoweActivity extends Activity {

    private NetworkedCacheableImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageshower);
        loadImage();
    }

    private void loadImage() {
      String  imagePAth = getIntent().getStringExtra("image_url");
        imageView = (NetworkedCacheableImageView) findViewById(R.id.iv_bigimage);
        imageView.displayImage(imagePAth, false, 1.0f, "");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	finish();
    	return true;
    }
}
