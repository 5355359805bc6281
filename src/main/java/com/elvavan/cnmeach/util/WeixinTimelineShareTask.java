/*
 * Runnable started on a new thread to send the helper's stored title, summary, image URL and link
 * to weixinApi.shareToTimeline, with 150 and 150.
 */
package com.elvavan.cnmeach.util;

class WeixinTimelineShareTask implements Runnable {
   final ShareHelper helper;

   WeixinTimelineShareTask(ShareHelper helper) {
      this.helper = helper;
   }

   @Override
   public void run() {
      this.helper.weixinApi.shareToTimeline(this.helper.title, this.helper.summary, this.helper.imageUrl, this.helper.targetUrl, 150, 150);
   }
}
