/*
 * Receives Tencent callbacks for both the reAuth and the share calls, using the helper's isQzone
 * flag to pick the target. An error retries that same share. A completion with ret 0 either
 * resumes the share held back for reauthentication or posts message 103 for ShareHandler.
 */
package com.elvavan.cnmeach.util;

import android.os.Message;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqUiListener implements IUiListener {
   final ShareHelper helper;

   QqUiListener(ShareHelper helper) {
      this.helper = helper;
   }

   @Override
   public void onError(UiError error) {
      if(this.helper.isQzone) {
         this.helper.shareToQzone();
      } else {
         this.helper.shareToQQ();
      }

   }

   @Override
   public void onComplete(Object response) {
      JSONObject json = (JSONObject)response;

      try {
         // A missing or non-numeric ret throws JSONException, which is only printed; a nonzero ret
         // does nothing.
         int ret = json.getInt("ret");
         if(ret == 0) {
            // Cleared before resuming, so the resumed share's own completion takes the success
            // branch.
            if(this.helper.reAuthPending) {
               this.helper.reAuthPending = false;
               if(this.helper.isQzone) {
                  this.helper.shareToQzone();
               } else {
                  this.helper.shareToQQ();
               }
            } else {
               this.helper.reAuthPending = false;
               Message message = new Message();
               message.what = 103;
               this.helper.handler.sendMessage(message);
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   @Override
   public void onCancel() {
   }
}
