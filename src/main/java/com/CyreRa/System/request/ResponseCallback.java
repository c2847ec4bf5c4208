package com.CyreRa.System.request;

import android.os.Handler;

import com.CyreRa.System.android.ChildrenApplication;
import com.a.a.a.f;

class ResponseCallback extends f{
	
	private final ChildrenApplication app;
	private final Handler handler;
	
	ResponseCallback(ChildrenApplication app,Handler handler){
		this.app=app;
		this.handler=handler;
	}
	
	@Override
	public void a(String whole) {
		app.setBannerTitle(whole);
		handler.sendEmptyMessage(0);
	}
	@Override
	public void a(Throwable error) {
		handler.sendEmptyMessage(1);	
	}

}
