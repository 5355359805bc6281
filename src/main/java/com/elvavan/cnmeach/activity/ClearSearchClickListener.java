package com.elvavan.cnmeach.activity;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {
        final CollectionActivity activity;

        ClearSearchClickListener(CollectionActivity d) {
            this.activity=d;
        }

        public void onClick(View view) {
            CollectionActivity d = this.activity;

            // Clears the text first. refreshMy then reloads the full my list.
            d.mySearchInput.setText("");
            d = this.activity;

           d.refreshMy();

        }
    }
