/*
 * Callback that shareToWeibo hands to weiboShareApi.a. Only the Bundle variant acts: it builds a
 * token with b_2.a and saves it through WeiboPrefs when token.a() is true, and shareToWeibo reads
 * the saved token next time.
 */
package com.elvavan.cnmeach.util;

import android.app.Activity;
import android.os.Bundle;

import sina.WeiboPrefs;

class WeiboAuthListener implements com.sina.weibo.sdk.a.c_2 {
   final ShareHelper helper;
   final Activity activity;

   WeiboAuthListener(ShareHelper helper, Activity activity) {
      this.helper = helper;
      this.activity = activity;
   }

   @Override
   public void a(com.sina.weibo.sdk.c.c_2 error) {
   }

   @Override
   public void a(Bundle values) {
      com.sina.weibo.sdk.a.b_2 token = com.sina.weibo.sdk.a.b_2.a(values);
      if (token.a()) {
         WeiboPrefs.saveToken(this.activity, token);
      }
   }

   @Override
   public void a() {
   }

}
