package com.elvavan.cnmeach.activity;

import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
        final CropImage cropImage;

        CropCancelClickListener(CropImage d) {
            this.cropImage=d;
        }

        public void onClick(View view) {
            CropImage d = this.cropImage;

            // 0 is Activity.RESULT_CANCELED, and it is set before the activity finishes.
            d.setResult(0);
            d = this.cropImage;

            d.finish();
        }
    }
