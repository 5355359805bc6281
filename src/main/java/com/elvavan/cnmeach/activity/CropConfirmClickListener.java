package com.elvavan.cnmeach.activity;

import android.view.View;

class CropConfirmClickListener implements View.OnClickListener {
        final CropImage cropImage;
        CropConfirmClickListener(CropImage d) {
            this.cropImage=d;
        }

        /**
         * The crop and the save are left entirely to cropAndSave.
         */
        public void onClick(View view) {
            CropImage d = this.cropImage;

            d.cropAndSave();
        }
    }
