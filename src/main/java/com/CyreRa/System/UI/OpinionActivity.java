/*
 * Collects user feedback. Two image options choose a suggestion or a fault report, and
 * submitFeedback validates the text and the optional phone number. postFeedback then posts the
 * text as a form field to a feedback URL on the host given by app.getNickname(). The result
 * reaches FeedbackHandler, either through FeedbackCallback or as message 2 when there is no
 * network.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.storage.VersionHelper;
import com.CyreRa.System.storage.AppUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OpinionActivity extends superActivity implements View.OnClickListener {
	
	ChildrenApplication app;
	ImageView option1Icon;
	ImageView option2Icon;
	/**
	 * 提交意见按钮
	 */
	ImageButton submitButton;
	
	ImageView backButton;
	/**
	 * 是不是建议类型
	 */
	boolean isSuggestionType = true;
	/**
	 * 反馈意见类容
	 */
	EditText suggestionInput;
	EditText phoneInput;
	ProgressDialog progressDialog;
	private Handler handler = new FeedbackHandler(this);

	private void submitFeedback() {
		String suggestion = suggestionInput.getText().toString().trim();
		// trim() never returns null, so in practice only empty or all-space text is rejected.
		if ((suggestion == null) || (suggestion.length() == 0)) {
			Toast.makeText(this, "请输入反馈意见", Toast.LENGTH_SHORT).show();
			return;
		}
		String phone = phoneInput.getText().toString();
		// The phone number is optional; an empty field skips both checks.
		if (!("".equals(phone))){
			if(AppUtils.containsSpace(phone)){
				Toast.makeText(this, "手机号码不得有空格!",
						Toast.LENGTH_LONG).show();
				return;
			}
			// Accepts exactly 11 digits starting with 13, 15 or 18.
			if (!(phone.matches("^(13|15|18)\\d{9}$"))) {
				Toast.makeText(this, "请输入正确的手机号码!",
						Toast.LENGTH_LONG).show();
				return;
			}
		}
		// An empty number passes, because [0-9]* matches the empty string.
		if (!isNumeric(phone)) {
			Toast.makeText(this, "手机号码必须为数字!",
					Toast.LENGTH_LONG).show();
		}else if (app.getAccountId().equals("-1")) {
			Toast.makeText(this, "请登陆后进行反馈", Toast.LENGTH_LONG).show();
		} else {
			// Type 0 is a suggestion and type 1 a fault report.
			if (isSuggestionType) {
				postFeedback(suggestion, 0, phone, handler);
			} else {
				postFeedback(suggestion, 1, phone, handler);
			}
			// The dialog opens after the request starts; the post is asynchronous, so this line
			// runs before any reply.
			progressDialog = ProgressDialog.show(this, null, "正在提交您的意见，请稍等");
		}
	}

	private void postFeedback(String suggestion, int type,
			String phone, Handler resultHandler) {
		String appVersion = new VersionHelper(this, app).getVersionName(this);
		AsyncHttpClient httpClient = new AsyncHttpClient();
		// All values except the suggestion text go in the query string, including the MD5 hex of
		// app.getOwnerId() and the reported OS and app versions.
		String url = "http://" + app.getNickname()
		+ "/feedback?os=11&devsdk=" + AppUtils.getOsVersion() 
		+ "&version=" + appVersion
		+ "&account=" + app.getOwnerName() 
		+ "&pwd=" + AppUtils.md5Hex(app.getOwnerId())
		+ "&mbdev=" + app.getLastMessage()
		+ "&type=" + type
		+ "&phone=" + phone;
		RequestParams params = new RequestParams();
		params.put("suggestion", suggestion);
		// Without a network connection, no request is made and the handler receives what=2 at
		// once.
		if (AppUtils.isNetworkConnected(this))
			httpClient.post(url, params,
					new FeedbackCallback(this, resultHandler));
		else
			resultHandler.sendEmptyMessage(2);
	}
	
	public boolean isNumeric(String str){ 
		  // matches() needs the whole string to be digits, so "123" passes, "12a" fails and ""
		  // passes.
		  Pattern pattern = Pattern.compile("[0-9]*"); 
		  Matcher isNum = pattern.matcher(str);
		  if( !isNum.matches() ){
		   return false; 
		  } 
		  return true; 
    } 

	public void onClick(View view) {
		// Each option swaps both images, so exactly one option looks selected.
		switch (view.getId()) {
		default:
			return;
		case R.id.q1_option1://我有建议
			isSuggestionType = true;
			option2Icon.setImageBitmap(AppUtils.decodeRawBitmap(this, 2130837666));			
			option1Icon.setImageBitmap(AppUtils.decodeRawBitmap(this, 2130837665));
			break;
		case R.id.q1_option2://发生故障
			isSuggestionType = false;
			option2Icon.setImageBitmap(AppUtils.decodeRawBitmap(this, 2130837667));			
			option1Icon.setImageBitmap(AppUtils.decodeRawBitmap(this, 2130837664));
			break;
		case R.id.os_feedback_back://返回
			finish();
			break;
		case R.id.os_feedback_submit://提交反馈意见
			submitFeedback();
			break;
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903070);
		app = (ChildrenApplication)getApplication();
		option1Icon = (ImageView) findViewById(R.id.q1_option1);
		option2Icon = (ImageView) findViewById(R.id.q1_option2);
		submitButton = (ImageButton) findViewById(R.id.os_feedback_submit);
		backButton = (ImageView) findViewById(R.id.os_feedback_back);
		suggestionInput = (EditText)findViewById(R.id.suggestion_comment);
		phoneInput = (EditText)findViewById(R.id.backphone_input);
		option1Icon.setOnClickListener(this);
		option2Icon.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		// The starting images match isSuggestionType being true.
		option1Icon.setImageBitmap(AppUtils.decodeRawBitmap(this, 2130837665));
		option2Icon.setImageBitmap(AppUtils.decodeRawBitmap(this, 2130837666));
	}
	
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
