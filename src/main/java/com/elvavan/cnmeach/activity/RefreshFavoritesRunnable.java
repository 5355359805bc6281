package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.App;

class RefreshFavoritesRunnable implements Runnable {
        final CollectionActivity activity;

        RefreshFavoritesRunnable(CollectionActivity d) {
            this.activity=d;
        }

        /**
         * Refreshes the stored favorites first, so scheduleRefresh is reached only after that call
         * returns.
         */
        public void run() {
            App.sessionStore.refreshFavorites();
            this.activity.scheduleRefresh();
        }
}
