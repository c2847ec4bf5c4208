package com.CyreRa.System.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.SendMediaDao;
import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.storage.VersionHelper;
import com.CyreRa.System.storage.AppUtils;
import com.CyreRa.System.storage.SharedState;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ServerRequests{
	
	public static String appVersion;
	public static String protocolVersion;
	public static String serverAddress="";
	
	public static String resolveHost(Context context) {
		String str="";
	    try{
		    InetAddress address=InetAddress.getByName(context.getString(R.string.serverAddress));
		    str=address.getHostAddress();
	    }catch(UnknownHostException e){
	    	e.printStackTrace();
	    }
	    return str;
	}
	
	public static void uploadTalk(Context context,Handler handler,PlaybackState entity){
		AsyncHttpClient client=new AsyncHttpClient();
		new SendMediaDao(context);
		ChildrenApplication app=(ChildrenApplication)context.getApplicationContext();
		String url="http://"+app.getAvatarUrl()+"/upload?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId());
		Message resultMessage=handler.obtainMessage();
		Message requestMessage=SharedState.handler.obtainMessage();
		resultMessage.obj=entity;
		requestMessage.obj=entity;
		if(AppUtils.isNetworkConnected(context)){
			url=url+"&protover="+protocolVersion;
			client.setTimeout(10000);
			client.get(url, new UploadCallback(app, requestMessage, resultMessage, handler));
		}else{
			requestMessage.what=2;
			SharedState.handler.sendMessage(requestMessage);
			resultMessage.what=2;
			handler.sendMessage(resultMessage);
		}
        
	}
	
	public static void sendControl(Context context,RequestParams params,String request,Handler handler){
		AsyncHttpClient restClient =new AsyncHttpClient();
		protocolVersion=context.getString(R.string.currentProtocolVersion);
		ChildrenApplication app=(ChildrenApplication) context.getApplicationContext();
		SharedPreferences preferences = context.getSharedPreferences("server_address", 0);
		SharedPreferences sharedPreferences = context.getSharedPreferences("UserInfo", 0);
		String address = preferences.getString("server_login", "");
		String account = sharedPreferences.getString("name", "");
		String pwd = sharedPreferences.getString("pwd", "");
		String srcdev="000000000000000000000000";
		try {
			if(app.getLastMessage().equals("")&&app.getLastMessage()==null){
				srcdev="";
			}else{
				srcdev=app.getLastMessage();
			}
		} catch (Exception e) {
			
		}
		
		String url="";
		if(request.equals("sendControMessage")){
			url = "http://" + address + "/controlrecord?os=1&account="+ account+"&pwd="+AppUtils.md5Hex(pwd)+"&mbdev="+srcdev+"&protover="+protocolVersion;	
		}
		
		if(AppUtils.isNetworkConnected(context)){
			restClient.post(url, params, new HandlerListener(handler));
		}else{
			handler.sendEmptyMessage(2);
		}
	}
	
	public static void sendTalk(Context context,RequestParams params,String request,Handler handler,PlaybackState entity){
		AsyncHttpClient client=new AsyncHttpClient();
		Message requestMessage=SharedState.handler.obtainMessage();
		requestMessage.obj=entity;
		new SendMediaDao(context);
		String url="";
		client.setTimeout(5000);
		ChildrenApplication app=(ChildrenApplication)context.getApplicationContext();
		if(request.equals("sendTextMessage")){
			url="http://"+app.getNickname()+"/mbsendmsg?&os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&srcdev="+app.getLastMessage()+"&destdev="+app.getTalkRecord().getDeviceId()+"&protover="+protocolVersion;	
			if(app.getNickname().equals("")){
				requestMessage.what=2;
				SharedState.handler.sendMessage(requestMessage);
				return;
			}
		}else if(request.equals("sendMediaMessage")){
			url="http://"+app.configBean.getHost()+":"+app.configBean.getPort()+"/upload"+"?protover="+protocolVersion;		
			if(app.configBean.getHost()==null){
				requestMessage.what=2;
				SharedState.handler.sendMessage(requestMessage);
				return;
			}			
		}
		Message handlerMessage=handler.obtainMessage();
		handlerMessage.obj=entity;
		if(AppUtils.isNetworkConnected(context)){
			client.post(url, params, new TalkCallback(app, requestMessage, entity, handlerMessage, handler));
		}else{
			requestMessage.what=2;
			SharedState.handler.sendMessage(requestMessage);
			handlerMessage.what=2;
			handler.sendMessage(handlerMessage);
		}
        
	}

	
	
	public static void requestServer(Context context,String request,Handler handler){
		AsyncHttpClient client=new AsyncHttpClient();
		ChildrenApplication app=(ChildrenApplication) context.getApplicationContext();	
		int time=5000;
		try {
			String url="";
			if(request.equals("server_address")){
				VersionHelper versionHelper = new VersionHelper(context, app);
				appVersion=versionHelper.getVersionName(context);
				protocolVersion=context.getString(R.string.currentProtocolVersion);
				String addressWithPort=serverAddress+":26888";
				if(!serverAddress.equals("")&&serverAddress!=""){
					url="http://"+addressWithPort+"/getserver?os=11"+"&version="+appVersion;   
				}else{
					handler.sendEmptyMessage(2);
					return;
				}				
			}else if(request.equals("register")){
				url="http://"+app.getRegisterServer()+"/register?os=11&version="+appVersion+"&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&email="+app.getTalkId()+"&osver="+AppUtils.getOsVersion()+"&ip="+app.getPhone()+"&province="+app.getLoginUrl()+"&city="+app.getLogoutUrl();	
				time=10000;
			}else if(request.equals("login")){
				if(app.getNickname().equals("")||app.getNickname()==""){
					handler.sendEmptyMessage(2);
					return;
				}				
				url="http://"+app.getNickname()+"/login?os=11&version="+appVersion+"&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&mbdev="+app.getLastMessage()+"&osver="+AppUtils.getOsVersion()+"&ip="+app.getPhone()+"&province="+app.getLoginUrl()+"&city="+app.getLogoutUrl();	
			}else if(request.equals("devinfo")){
				if(app.getNickname().equals("")||app.getNickname()==""){
					handler.sendEmptyMessage(2);
					return;
				}	
				url="http://"+app.getNickname()+"/devinfo?os=11&version="+appVersion+"&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId());
				time=10000;
			}else if(request.equals("main_activities")){
				if(app.getNickname().equals("")||app.getNickname()==""){
					handler.sendEmptyMessage(2);
					return;
				}	
				SharedPreferences activityShare=context.getSharedPreferences(app.getOwnerName(),0);
				String fileId=activityShare.getString(app.getTalkRecord().getDeviceId()+"_activitiesFileid", "");
				if(fileId!=null&&fileId!=""){
					url="http://"+app.getNickname()+"/activity?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&devid="+app.getTalkRecord().getDeviceId()+"&fileid="+fileId;
				}else{
					url="http://"+app.getNickname()+"/activity?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&devid="+app.getTalkRecord().getDeviceId()+"&fileid="+0;
				}	
				time=10000;
			}else if(request.equals("main_time")){
				if(app.getNickname().equals("")||app.getNickname()==""){
					handler.sendEmptyMessage(2);
					return;
				}	
				url="http://"+app.getNickname()+"/activitytime?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&devid="+app.getTalkRecord().getDeviceId();
				time=10000;
			}else if(request.equals("main_remind")){
				if(app.getNickname().equals("")||app.getNickname()==""){
					handler.sendEmptyMessage(2);
					return;
				}	
				SharedPreferences activityShares=context.getSharedPreferences(app.getOwnerName(),0);
				String messageFileId=activityShares.getString(app.getTalkRecord().getDeviceId()+"_remindmessage", "");
				if(messageFileId!=null&&messageFileId!=""){
					url="http://"+app.getNickname()+"/remindtotal?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&devid="+app.getTalkRecord().getDeviceId()+"&msgseq="+messageFileId;
				}else{
					url="http://"+app.getNickname()+"/remindtotal?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&devid="+app.getTalkRecord().getDeviceId()+"&msgseq="+0;
				}
				time=10000;
			}else if(request.equals("webstatistics")){
				if(app.getNickname().equals("")||app.getNickname()==""){
					handler.sendEmptyMessage(2);
					return;
				}	
				url="http://"+app.getNickname()+"/getwebrecord?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&devid="+app.getTalkRecord().getDeviceId()+"&fileid="+0;
				time=10000;
			}else if(request.equals("software_sorted")){
				if(app.getNickname().equals("")||app.getNickname()==""){
					handler.sendEmptyMessage(2);
					return;
				}	
				url="http://"+app.getNickname()+"/getsoftwrecord?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&devid="+app.getTalkRecord().getDeviceId()+"&fileid="+0;
				time=10000;
			}else if(request.equals("timestatistics")){
				if(app.getNickname().equals("")||app.getNickname()==""){
					handler.sendEmptyMessage(2);
					return;
				}	
				url="http://"+app.getNickname()+"/gettimerecord?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&devid="+app.getTalkRecord().getDeviceId()+"&fileid="+0;
				time=10000;
			} else if (request.equals("update")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}
				VersionHelper versionHelper = new VersionHelper(context, app);
				appVersion=versionHelper.getVersionName(context);
				url = "http://" + app.getNickname() + "/getupdate?os=11&version=" + appVersion;
				time=10000;
			} else if (request.equals("lockscreen")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}
				url = "http://" + app.getNickname()
						+ "/setlockscreen?os=11&account="
						+ app.getOwnerName() + "&pwd="
						+ AppUtils.md5Hex(app.getOwnerId()) + "&devid="
						+ app.getTalkRecord().getDeviceId() + "&lock=1&stime=136021100&long="
						+ app.getUnreadCount();
				time=10000;
			} else if (request.equals("unlockscreen")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}
				url = "http://" + app.getNickname()
						+ "/setlockscreen?os=11&account="
						+ app.getOwnerName() + "&pwd="
						+ AppUtils.md5Hex(app.getOwnerId()) + "&devid="
						+ app.getTalkRecord().getDeviceId()
						+ "&lock=0"
						+ "&stime=136021100&long=0";
				time=10000;
			} else if (request.equals("timesetting_read")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}
				url = "http://" + app.getNickname()
						+ "/gettimesetting?os=11&account="
						+ app.getOwnerName() + "&pwd="
						+ AppUtils.md5Hex(app.getOwnerId()) + "&devid="
						+ app.getTalkRecord().getDeviceId();
				time=10000;
			} else if (request.equals("timesetting_write0")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}
				// the setting is a bit string; it is sent reversed and parsed as binary
				StringBuffer sb = new StringBuffer(
						String.valueOf(app.getPublicKey()));
				int time0=Integer.valueOf(sb.reverse().toString(),2);

				url = "http://" + app.getNickname()
						+ "/settime?os=11&account="
						+ app.getOwnerName() + "&pwd="
						+ AppUtils.md5Hex(app.getOwnerId()) + "&devid="
						+ app.getTalkRecord().getDeviceId() + "&type=0&time="+time0;
				time=10000;
			} else if (request.equals("timesetting_write1")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}
				StringBuffer sb = new StringBuffer(
						String.valueOf(app.getPrivateKey()));
				int time0=Integer.valueOf(sb.reverse().toString(),2);

				url = "http://" + app.getNickname()
						+ "/settime?os=11&account="
						+ app.getOwnerName() + "&pwd="
						+ AppUtils.md5Hex(app.getOwnerId()) + "&devid="
						+ app.getTalkRecord().getDeviceId() + "&type=1&time=" + time0;
				time=10000;
			} else if (request.equals("remind_message")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}
				
				SharedPreferences si = context.getSharedPreferences(
						app.getOwnerName(), 0);
				String msgseq = si.getString(
						app.getTalkRecord().getDeviceId() + "_remindmessage", "");
				if (msgseq != null && msgseq != "") {
					url = "http://" + app.getNickname()
							+ "/remindmsg?os=11&account="
							+ app.getOwnerName() + "&pwd="
							+ AppUtils.md5Hex(app.getOwnerId())+ "&devid="
							+ app.getTalkRecord().getDeviceId() + "&count="
							+ app.getLastRemind() + "&msgseq="
							+ msgseq;
				} else {
					url = "http://" + app.getNickname()
							+ "/remindmsg?os=11&account="
							+ app.getOwnerName() + "&pwd="
							+ AppUtils.md5Hex(app.getOwnerId()) + "&devid="
							+ app.getTalkRecord().getDeviceId() + "&count="
							+ app.getLastRemind() + "&msgseq=0";
				}
				time=10000;
			} else if (request.equals("permissions")) {
				app.setBannerTitle("<pcgreenetres  length=\"29\"><result>0</result><package timeset=\"1\" webfilterset=\"1\" appfilterset=\"1\" customweb=\"1\" customapp=\"1\" msgdialog=\"1\" tiredremind=\"1\" screenlock=\"1\"/></pcgreenetres>");
				handler.sendEmptyMessage(0);
				return;
			} else if (request.equals("opinion_chanpin")) {

				app.setBannerTitle("<pcgreenetres  length=\"29\"><result>0</result></pcgreenetres>");
				handler.sendEmptyMessage(0);
				return;
			}else if (request.equals("opinion_gongneng")) {

				app.setBannerTitle("<pcgreenetres  length=\"29\"><result>0</result></pcgreenetres>");
				handler.sendEmptyMessage(0);
				return;
			}else if (request.equals("pcvoiceinfo")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}

				url = "http://" + app.getNickname()
						+ "/getvoicesetting?os=11&account="
						+ app.getOwnerName() + "&pwd="
						+ AppUtils.md5Hex(app.getOwnerId())+ "&devid="
						+ app.getTalkRecord().getDeviceId();
				time=10000;
			} else if (request.equals("pcvoiceOpen")||request.equals("pcvoiceClose")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}

				if (request.equals("pcvoiceOpen")) {
					url = "http://" + app.getNickname()
							+ "/setpcvoice?os=11&account="
							+ app.getOwnerName() + "&pwd="
							+ AppUtils.md5Hex(app.getOwnerId())+ "&devid="
							+ app.getTalkRecord().getDeviceId() + "&voice=1";
				} else if(request.equals("pcvoiceClose")){
					url = "http://" + app.getNickname()
							+ "/setpcvoice?os=11&account="
							+ app.getOwnerName() + "&pwd="
							+ AppUtils.md5Hex(app.getOwnerId()) + "&devid="
							+ app.getTalkRecord().getDeviceId() + "&voice=0";
				} 
				time=10000;
			} else if (request.equals("delmodeinfo")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}

				url = "http://" + app.getNickname()
						+ "/getdefmode?os=11&account="
						+ app.getOwnerName() + "&pwd="
						+ AppUtils.md5Hex(app.getOwnerId())+ "&devid="
						+ app.getTalkRecord().getDeviceId();
				time=10000;
			} else if (request.equals("delmodeParent")||request.equals("delmodeChild")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}

				if (request.equals("delmodeParent")) {
					url = "http://" + app.getNickname()
							+ "/setdefmode?os=11&account="
							+ app.getOwnerName() + "&pwd="
							+ AppUtils.md5Hex(app.getOwnerId())+ "&devid="
							+ app.getTalkRecord().getDeviceId() + "&mode=2";
				} else if(request.equals("delmodeChild")){
					url = "http://" + app.getNickname()
							+ "/setdefmode?os=11&account="
							+ app.getOwnerName() + "&pwd="
							+ AppUtils.md5Hex(app.getOwnerId()) + "&devid="
							+ app.getTalkRecord().getDeviceId() + "&mode=1";
				} 
				time=10000;
			} else if (request.equals("useremailmodify")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}

				url = "http://" + app.getNickname()
						+ "/modifyemail?os=11&account="
						+ app.getOwnerName() + "&pwd="
						+ AppUtils.md5Hex(app.getOwnerId())+ "&newemail="
						+ app.getChatRoomId()	;
				time=10000;
			}else if (request.equals("userpwdmodify")) {
				if (app.getNickname().equals("") || app.getNickname() == "") {
					handler.sendEmptyMessage(2);
					return;
				}

				url = "http://" + app.getNickname()
						+ "/modifypwd?os=11&account="
						+ app.getOwnerName() + "&pwd="
						+ AppUtils.md5Hex(app.getOwnerId())+ "&newpwd="
						+ AppUtils.md5Hex(app.getRemindSound())	;
				time=10000;
			}else if(request.equals("getMediaTalkMessage")){	
				url="http://"+app.getNickname()+"/mbrecvmsg?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId())+"&srcdev="+app.getTalkRecord().getDeviceId()+"&destdev="+app.getLastMessage();
				time=10000;
			}else if(request.equals("TalkMessgaeUpload")){
				url="http://"+app.getAvatarUrl()+"/upload?os=11&account="+app.getOwnerName()+"&pwd="+AppUtils.md5Hex(app.getOwnerId());
				time=10000;
			}else{
				time=10000;
			}
			if(AppUtils.isNetworkConnected(context)){
				url+="&protover="+protocolVersion;	
				client.setTimeout(time);
				client.get(url, new ResponseCallback(app, handler));
			}else{
				handler.sendEmptyMessage(2);
			}
			
		} catch (Exception e) {
			handler.sendEmptyMessage(1);
		}
	}	
		
}
