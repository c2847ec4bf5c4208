package com.CyreRa.System.UI;

import android.os.Handler;

import com.a.a.a.f;

class FeedbackCallback extends f {
    final OpinionActivity activity;
    private final Handler handler;

    FeedbackCallback(OpinionActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void a(String response) {
        activity.app.setBannerTitle(response);
        handler.sendEmptyMessage(0);
        return;
    }

    @Override
    public void a(Throwable error, String content) {
        handler.sendEmptyMessage(1);
        return;
    }
}
