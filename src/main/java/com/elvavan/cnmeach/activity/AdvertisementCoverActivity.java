/*
 * Shows a full-screen cover image taken from App.sharedBitmap, with a skip button, then moves on
 * to the next screen. The countdown length comes from the "left_time" string extra, and a delayed
 * AdCountdownTask is posted on messageHandler; finish removes it. skipToNextScreen picks the
 * destination from app-wide flags and closes this screen. onDestroy recycles the bitmap and clears
 * the shared reference.
 */
package com.elvavan.cnmeach.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.branch.activity.MainActivity;
import com.elvavan.cnmeach.branch.activity.UpgradeDataActivity;
import com.elvavan.cnmeach.newpack.util.NumberParser;
import com.elvavan.duimianduixiang.R;

public class AdvertisementCoverActivity extends BaseActivity implements View.OnClickListener {

    private final int coverDelay = 1000;

    private ImageView coverView;
    private Bitmap coverBitmap;

    /**
     * Non-private, so classes in this package can read or change it.
     */
    int leftTime;

    private Runnable hideRunnable = new AdCountdownTask(this);

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentLayout(R.layout.advertisement_cover_layout);
        String intLeftTime = getIntent().getStringExtra("left_time");
        // A missing or unparsable extra becomes 0, which means no countdown is started.
        leftTime = NumberParser.parseIntOrDefault(intLeftTime, 0);
        getIntent().getStringExtra("photos");
        coverBitmap = App.sharedBitmap;
        coverView = (ImageView) findViewById(R.id.cover);
        if (coverBitmap != null) {
            coverView.setBackgroundDrawable(new BitmapDrawable(coverBitmap));
        }

        setClickById(R.id.btnSkip, this);
        startCountdown();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSkip:
                skipToNextScreen();
                break;
            default:
                break;
        }
    }

    private void startCountdown() {
        // With zero, only the skip button leaves this screen.
        if (leftTime == 0) {
            return;
        }
        messageHandler.postDelayed(hideRunnable, 1000);
    }

    final void skipToNextScreen() {
        Intent i = new Intent();
        // Checks run in this order: a pending data upgrade wins. Next, being logged off or having
        // no user leads to GetAccountActivity. A user with firstRunFlag unset goes to MainActivity
        // with "first" = true. On a first run, GuideActivity is shown only when App.showGuide is
        // set, otherwise MainActivity again.
        if (App.needUpgradeData) {
            i.setClass(AdvertisementCoverActivity.this, UpgradeDataActivity.class);
        } else {
            if (App.logoffFlag) {
                i.setClass(AdvertisementCoverActivity.this, GetAccountActivity.class);
            } else {
                if (App.currentAccount.getUser() != null) {
                    if (!App.firstRunFlag) {
                        i.setClass(AdvertisementCoverActivity.this, MainActivity.class);
                        i.putExtra("first", true);
                    } else {
                        if (App.showGuide) {
                            i.setClass(AdvertisementCoverActivity.this, GuideActivity.class);
                        } else {
                            i.setClass(AdvertisementCoverActivity.this, MainActivity.class);
                            i.putExtra("first", true);
                        }
                    }
                } else {
                    i.setClass(AdvertisementCoverActivity.this, GetAccountActivity.class);
                }
            }
        }
        startActivityWithAnim(i);

        // 结束
        AdvertisementCoverActivity.this.finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Removing the pending task keeps it from running after the screen has finished.
        messageHandler.removeCallbacks(hideRunnable);
    }

    protected void onDestroy() {
        super.onDestroy();
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            coverBitmap.recycle();
            coverBitmap = null;
        }
        // The shared field is checked separately because coverBitmap can be the same object.
        // isRecycled prevents a second recycle, and setting the field to null keeps later readers
        // from getting a recycled bitmap.
        if (App.sharedBitmap != null && !App.sharedBitmap.isRecycled()) {
            App.sharedBitmap.recycle();
            App.sharedBitmap = null;
        }
    }

}
