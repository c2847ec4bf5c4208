/*
 * Connects the async HTTP feedback request to a Handler. onSuccess stores the raw response with
 * app.setBannerTitle and then posts what 0; onFailure posts what 1 and ignores the error.
 */
package com.CyreRa.System.UI;

import android.os.Handler;

import com.loopj.android.http.AsyncHttpResponseHandler;

class FeedbackCallback extends AsyncHttpResponseHandler {
    final OpinionActivity activity;
    private final Handler handler;

    FeedbackCallback(OpinionActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String response) {
        // Stored before the message is sent, so a handler that reads getBannerTitle sees this
        // response.
        activity.app.setBannerTitle(response);
        handler.sendEmptyMessage(0);
        return;
    }

    @Override
    public void onFailure(Throwable error, String content) {
        handler.sendEmptyMessage(1);
        return;
    }
}
