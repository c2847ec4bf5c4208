package com.CyreRa.System.request;

import android.os.Handler;

import com.CyreRa.System.android.ChildrenApplication;
import com.loopj.android.http.AsyncHttpResponseHandler;

class ResponseCallback extends AsyncHttpResponseHandler {
	
	private final ChildrenApplication app;
	private final Handler handler;
	
	ResponseCallback(ChildrenApplication app,Handler handler){
		this.app=app;
		this.handler=handler;
	}
	
	@Override
	public void onSuccess(String whole) {
		app.setBannerTitle(whole);
		handler.sendEmptyMessage(0);
	}
	@Override
	public void onFailure(Throwable error) {
		handler.sendEmptyMessage(1);	
	}

}
