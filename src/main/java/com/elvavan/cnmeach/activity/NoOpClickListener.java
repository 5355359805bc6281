package com.elvavan.cnmeach.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
        final CollectionActivity activity;

        NoOpClickListener(CollectionActivity d) {
            this.activity=d;
        }

        /**
         * Empty body: a click on the attached view does nothing.
         */
        public void onClick(View view) {
        }
    }
