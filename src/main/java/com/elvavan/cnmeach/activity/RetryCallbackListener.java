package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.OnCompleteListener;

class RetryCallbackListener implements OnCompleteListener {
        final    CollectionActivity activity;

        RetryCallbackListener(CollectionActivity d) {
            this.activity=d;
        }

        /**
         * When the callback completes, the my favorites list is reloaded.
         */
        public void onComplete() {
            this.activity.refreshMy();
           }
    }
