/*
 * Adapts an async HTTP response callback to an Android Handler, so the handler's owner learns each
 * request's outcome as an empty message on the handler's thread.
 */
package com.CyreRa.System.request;

import android.os.Handler;

import com.loopj.android.http.AsyncHttpResponseHandler;

// Forwards request results to a handler: message 0 on success, 1 on failure.
class HandlerListener extends AsyncHttpResponseHandler {
   private final Handler handler;

   HandlerListener(Handler handler) {
      this.handler = handler;
   }

   /**
    * Start and finish need no action here; only the final outcome is reported.
    */
   @Override
   public void onStart() {
   }

   @Override
   public void onSuccess(String response) {
      this.handler.sendEmptyMessage(0);
   }

   @Override
   public void onFailure(Throwable error, String response) {
      this.handler.sendEmptyMessage(1);
   }

   @Override
   public void onFinish() {
   }
}
