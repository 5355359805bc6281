/*
 * When notice text finishes clearing, loads any buffered notice into it and restarts scrolling,
 * unless it is still scrolling. The buffered text is moved into the view once and the buffer
 * emptied.
 */
package com.elvavan.cnmeach.activity;

import android.view.View;

import com.elvavan.cnmeach.view.ClearListener;

class SearchClearListener implements ClearListener {
   final ChooiceCardActivity activity;

   SearchClearListener(ChooiceCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClear() {
      // While scrolling nothing happens, so the buffer waits for a later clear.
      if (!this.activity.noticeText.isScrolling()) {
         if (this.activity.noticeBuffer.length() != 0) {
            this.activity.noticeText.setVisibility(View.GONE);
            this.activity.noticeText.getText().toString();
            String content = this.activity.noticeBuffer;
            // Setting empty text before the content ensures the view takes the new text even if it
            // matches the old.
            this.activity.noticeText.setText("");
            this.activity.noticeText.setText(content);
            // Clearing the buffer makes the next clear only restart scrolling, not reload the same
            // text.
            this.activity.noticeBuffer = "";
            this.activity.noticeText.setVisibility(View.VISIBLE);
            this.activity.noticeText.invalidate();
         }

         this.activity.noticeText.startScroll();
      }

   }
}
