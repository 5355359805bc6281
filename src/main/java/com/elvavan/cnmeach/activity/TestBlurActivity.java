/*
 * Drag test screen with a blurred strip. onCreate decodes a drawable, scales it to the screen size
 * and crops a band 100 dp tall from its top. It then blurs that band through BlurHelper and sets
 * it as the background of an overlay view added to the root layout. The overlay height comes from
 * a separate formula in createBlurOverlay, so the background drawable is drawn to that height.
 * onTouch keeps dX and dY between the down and move events so the image follows the finger, and
 * returns it to 0,0 on release.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.newpack.logging.LogUtil;
import com.elvavan.cnmeach.util.BitmapLoader;
import com.elvavan.cnmeach.view.BlurHelper;
import com.elvavan.duimianduixiang.R;

public class TestBlurActivity extends BaseActivity implements View.OnTouchListener {

    private ImageView blurImageView;
    private RelativeLayout rootLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_test_blur);

        blurImageView = (ImageView) findViewById(R.id.image);
        rootLayout = (RelativeLayout) findViewById(R.id.root);
        
        Bitmap bkBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.guide1);
        // Scaling to screen size first means the crop width equals the scaled width and the band
        // height is measured in screen pixels.
        bkBitmap = BitmapLoader.scaleBitmap(bkBitmap, App.screenWidth, App.screenHeight);
        // At density 3.0 this is 300 px; createBitmap throws if it exceeds the scaled bitmap's
        // height.
        int cropHeight = dpToPx(100);
        Bitmap cropBitmap = Bitmap.createBitmap(bkBitmap, 0, 0, bkBitmap.getWidth(), cropHeight);
        
        View blurView = createBlurOverlay();
        blurView.setBackgroundDrawable(new BitmapDrawable(BlurHelper.blurScaled(this, cropBitmap)));
        rootLayout.addView(blurView);
        blurImageView.setOnTouchListener(this);
        setSwipeEnabled(false);
    }
    
    public int dpToPx(int dp) {
    	float density = getResources().getDisplayMetrics().density;
    	// The cast truncates: 100 dp at density 1.5 gives 150, and 33 dp at 1.5 gives 49.
    	return (int) (dp * density);
    }
    
    private View createBlurOverlay() {
		View view = new View(this);
		// Height is density / 2 * 165 px: density 2.0 gives 165 and 3.0 gives 247.5, truncated to
		// 247, unlike the 200 and 300 px crop.
		double cropHeight = getResources().getDisplayMetrics().density / 2.0 * 165;
		int cropHeightInt = (int) cropHeight;
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(App.screenWidth, cropHeightInt);
    	layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    	view.setLayoutParams(layoutParams);
    	return view;
	}

    float dX;
    float dY;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Offset from the finger's screen position to the view's position, kept so moves
                // preserve the point where the view was grabbed.
                dX = v.getX() - event.getRawX();
                dY = v.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                
                float offsetX = event.getRawX() + dX;
                float offsetY = event.getRawY() + dY;
                
                // Duration 0 makes the view jump to each new position with no animation.
                v.animate()
                        .x(offsetX)
                        .y(offsetY)
                        .setDuration(0)
                        .start();
                
                LogUtil.trace("X移动距离--"+offsetX);
                LogUtil.trace("Y移动距离--"+offsetY);
                break;

            case MotionEvent.ACTION_UP:
            	// Release returns the view to the parent's top-left corner, not to where the drag
            	// began.
            	v.animate()
                .x(0)
                .y(0)
                .setDuration(0)
                .start();
                break;
            default:
                // Other actions return false so they are not consumed.
                return false;
        }
        return true;
    }
}
