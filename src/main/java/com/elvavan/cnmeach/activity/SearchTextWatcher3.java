package com.elvavan.cnmeach.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class SearchTextWatcher3 implements TextWatcher {
    final CollectionActivity activity;

    SearchTextWatcher3(CollectionActivity d) {
        this.activity=d;
    }

    public void afterTextChanged(Editable editable) {
        CollectionActivity d = this.activity;

        String inputString = d.mySearchInput.getText().toString();

        // Whitespace-only input counts as empty. The clear icon is removed and no search runs, so
        // the previous results stay on screen.
        if(inputString.trim().length()!=0) {
            d = this.activity;
            Drawable drawable = d.getResources().getDrawable(R.drawable.ssetting_search_delete);
            // Bounds must be set by hand, because setCompoundDrawables does not size the drawable,
            // unlike the WithIntrinsicBounds variant.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            d = this.activity;
            d.mySearchInput.setCompoundDrawables(null, null, drawable, null);
            d = this.activity;

            d.fetchMyCollection(inputString);
        } else {
            CollectionActivity collectionactivity2 = this.activity;

            collectionactivity2.mySearchInput.setCompoundDrawables(null, null, null, null);
        }
    }


    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
