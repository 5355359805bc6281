/*
 * Click handler for one page of a grid, forwarding the choice to the parent's selectListener when
 * one is set. Modes 1 and 2 report an index across all pages; any other mode reports a computed
 * code.
 */
package com.elvavan.cnmeach.util;

import android.view.View;
import android.widget.AdapterView;

final class PageClickListener implements AdapterView.OnItemClickListener {
   public int[] items;
   public int page;
   private int pageSize;
   final EmojiTable parent;
   private int mode;

   public PageClickListener(EmojiTable parent, int[] items, int page, int pageSize, int mode) {
      this.parent = parent;
      this.items = items;
      this.page = page;
      this.pageSize = pageSize;
      this.mode = mode;
   }

   @Override
   public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
      if(this.parent.selectListener != null) {
         if(this.mode != 1 && this.mode != 2) {
            // page counts from 1: page 2, position 1 gives (2 - 1) * 2 + 4 + 1 = 7.
            this.parent.selectListener.code = (this.page - 1) * 2 + 4 + position;
            this.parent.selectListener.onResult(this.parent.selectListener.code);
         } else if(position < this.items.length && this.items[position] != 0) {
            this.parent.selectListener.code = this.mode;
            this.parent.selectListener.onResult((this.page - 1) * this.pageSize + position);
         }
      }

   }
}
