/*
 * Turns the outcome of an asynchronous upload into two Android messages. Any outcome other than a
 * parsed result of "0", including a transport failure, re-sends requestMessage with what = 2 to
 * SharedState.handler. In both callbacks the caller's handler then gets resultMessage, with what =
 * 0 when a reply arrived and 1 on failure.
 */
package com.CyreRa.System.request;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.storage.AppUtils;
import com.CyreRa.System.storage.SharedState;
import com.loopj.android.http.AsyncHttpResponseHandler;

class UploadCallback extends AsyncHttpResponseHandler {
	private final ChildrenApplication app;
	private final Message requestMessage;
	private final Message resultMessage;
	private final Handler handler;
	
	UploadCallback(ChildrenApplication app,Message requestMessage,Message resultMessage,Handler handler){
		this.app=app;
		this.requestMessage=requestMessage;
		this.resultMessage=resultMessage;
		this.handler=handler;
	}
	
	@Override
	public void onSuccess(String whole) {
		// The raw reply is stored before parsing, so it is kept even when the result is not "0".
		app.setBannerContent(whole);
		String result=AppUtils.parseResultXml(whole);
		if(!result.equals("0")){
			requestMessage.what=2;
			SharedState.handler.sendMessage(requestMessage);
		}
		resultMessage.what=0;
		handler.sendMessage(resultMessage);
	}
	@Override
	public void onFailure(Throwable error) {
		 requestMessage.what=2;  
		 SharedState.handler.sendMessage(requestMessage);
		 resultMessage.what=1;
		 handler.sendMessage(resultMessage);		
	}

}
