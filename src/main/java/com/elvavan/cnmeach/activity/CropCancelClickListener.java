package com.elvavan.cnmeach.activity;

import android.app.Activity;
import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
        final CropImage cropImage;

        CropCancelClickListener(CropImage d) {
            this.cropImage=d;
        }

        public void onClick(View view) {
            CropImage d = this.cropImage;

            // RESULT_CANCELED is set before the activity finishes.
            d.setResult(Activity.RESULT_CANCELED);
            d = this.cropImage;

            d.finish();
        }
    }
