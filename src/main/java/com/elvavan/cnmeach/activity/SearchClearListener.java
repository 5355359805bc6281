package com.elvavan.cnmeach.activity;

import com.elvavan.cnmeach.view.ClearListener;

class SearchClearListener implements ClearListener {
   final ChooiceCardActivity activity;

   SearchClearListener(ChooiceCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClear() {
      // Nothing happens while the notice is still scrolling. Buffered text replaces the view's
      // text and the buffer is emptied. Scrolling then restarts whether or not there was buffered
      // text.
      if (!this.activity.inputView.isScrolling()) {
         if (this.activity.noticeBuffer.length() != 0) {
            this.activity.inputView.setVisibility(8);
            this.activity.inputView.getText().toString();
            String content = this.activity.noticeBuffer;
            this.activity.inputView.setText("");
            this.activity.inputView.setText(content);
            this.activity.noticeBuffer = "";
            this.activity.inputView.setVisibility(0);
            this.activity.inputView.invalidate();
         }

         this.activity.inputView.startScroll();
      }

   }
}
