/*
 * Watches toSearchInput and, after each edit, shows a delete icon and fetches matching users while
 * text is present, or removes the icon when the box is blank.
 */
package com.elvavan.cnmeach.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.elvavan.duimianduixiang.R;

class SearchTextWatcher2 implements TextWatcher {
   final CollectionActivity activity;

   SearchTextWatcher2(CollectionActivity activity) {
      this.activity = activity;
   }

   @Override
   public void afterTextChanged(Editable s) {
      String searchText = this.activity.toSearchInput.getText().toString();
      // Spaces alone count as empty, so typing only spaces removes the icon and fetches nothing.
      if (searchText.trim().length() != 0) {
         Drawable dr = this.activity.getResources().getDrawable(R.drawable.ssetting_search_delete);
         // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum
         // size first or the icon would not show.
         dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
         this.activity.toSearchInput.setCompoundDrawables((Drawable)null, (Drawable)null, dr, (Drawable)null);
         // Each edit with text triggers a new fetch, one per change.
         this.activity.fetchToCollection(searchText);
      } else {
         this.activity.toSearchInput.setCompoundDrawables((Drawable)null, (Drawable)null, (Drawable)null, (Drawable)null);
      }

   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
