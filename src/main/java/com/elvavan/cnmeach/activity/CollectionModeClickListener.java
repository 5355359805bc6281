package com.elvavan.cnmeach.activity;

import android.view.View;

class CollectionModeClickListener implements View.OnClickListener {
        final    CollectionActivity activity;
        CollectionModeClickListener(CollectionActivity d) {
            this.activity=d;

        }

        /**
         * Always requests page 0. The second argument is passed through as 3.
         */
        public void onClick(View view) {
            CollectionActivity d=this.activity;

            d.sendPageRequest(0, 3);
        }

}
