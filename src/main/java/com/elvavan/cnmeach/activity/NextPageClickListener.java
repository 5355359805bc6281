package com.elvavan.cnmeach.activity;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
        final    CollectionActivity activity;

        NextPageClickListener(CollectionActivity d) {
            this.activity=d;
        }

        public void onClick(View view) {
            CollectionActivity d=this.activity;

            // Advances the page index before loading, so loadToPage reads the new page.
            d.selectedIndex=d.selectedIndex + 1;
            d.loadToPage();
        }

  }
