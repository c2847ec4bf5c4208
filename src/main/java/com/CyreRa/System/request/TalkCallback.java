package com.CyreRa.System.request;

import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.UI.MediaTalkActivity;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.storage.AppUtils;
import com.CyreRa.System.storage.SharedState;
import com.loopj.android.http.AsyncHttpResponseHandler;

class TalkCallback extends AsyncHttpResponseHandler {
	
	private final ChildrenApplication app;
	private final Message requestMessage;
	private final PlaybackState talkItem;
	private final Message resultMessage;
	private final Handler handler;
	
	TalkCallback(ChildrenApplication app,Message requestMessage,PlaybackState talkItem,Message resultMessage,Handler handler){
		this.app=app;
		this.requestMessage=requestMessage;
		this.talkItem=talkItem;
		this.resultMessage=resultMessage;
		this.handler=handler;
	}
	
	@Override
	public void onStart() {	
		
	}	
	
	@Override
	public void onSuccess(String whole) {
		app.setBannerLink(whole);
		String result=AppUtils.parseResultXml(whole);
		if(!result.equals("0")){
			requestMessage.what=2;
			SharedState.handler.sendMessage(requestMessage);
		}else{	
			MediaTalkActivity.messageList.add(talkItem);
			requestMessage.what=0;
			SharedState.handler.sendMessage(requestMessage);
		}
		resultMessage.what=0;
		handler.sendMessage(resultMessage);
	}
	
	@Override
	public void onFailure(Throwable error, String whole) {
		requestMessage.what=2;  
		SharedState.handler.sendMessage(requestMessage);
		resultMessage.what=1;
		handler.sendMessage(resultMessage);		
	}
	
	@Override
	public void onFinish() {
		
	}
	
	

}
