/*
 * Changes the account password. submitPasswordChange checks the confirmation field's length and
 * passes every character of all three trimmed inputs through AppUtils.toLowerAscii. It then
 * requires the two new values to match, and the old value to equal app.getOwnerId(). Only after
 * all these checks does it store the new value with app.setRemindSound, show a progress dialog and
 * send the "userpwdmodify" request, whose reply goes to ModifyPwdHandler.
 */
package com.CyreRa.System.UI;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.AppUtils;
import com.umeng.analytics.MobclickAgent;

public class ModifyPwdActivity extends superActivity {

	EditText oldPwdInput;//旧密码
	EditText newPwdInput;//新密码
	EditText confirmPwdInput;//再次输入新密码
	private Button confirmButton;//确认按钮
	private Button backButton;//返回键
	ChildrenApplication app;
	ProgressDialog progressDialog;
	
	private Handler handler = new ModifyPwdHandler(this);
	
	final void submitPasswordChange() {
         String oldPassword = oldPwdInput.getText().toString().trim();
         String newPassword = newPwdInput.getText().toString().trim();
         String newPassword2 = confirmPwdInput.getText().toString().trim();
        // Only the confirmation field is checked for 6 to 20 characters; the new-password field is
        // checked just by having to equal it after conversion.
        if (newPassword2.equals("") || newPassword2.length() < 6 || newPassword2.length() > 20 ) {
        	Toast.makeText(this, "确认密码输入格式不正确，（密码不能为空，长度6至20位之间）", 0).show();  
        } else {
	         String password = "";
	         String confirmPassword = "";
	         String pwd = "";
	         // Conversion is done per character after trimming, so comparisons below use the
	         // converted strings, not the raw input.
	         for(int i=0;i<oldPassword.length();i++){
	                  pwd += AppUtils.toLowerAscii(oldPassword.charAt(i));
	         }
	         for(int i=0;i<newPassword.length();i++){
	                  password += AppUtils.toLowerAscii(newPassword.charAt(i));
	         }
	         for(int i=0;i<newPassword2.length();i++){
	                  confirmPassword += AppUtils.toLowerAscii(newPassword2.charAt(i));
	         }
	         if(!password.equals(confirmPassword)){
	               Toast.makeText(this, "新密码与再次输入密码不一致", 0).show(); 
	         } else {
		         if(!app.getOwnerId().equals(pwd)){
		               Toast.makeText(this, "旧密码输入不正确", 0).show(); 
		         } else {
		        	// The new value is stored in app before the request is sent; the dialog is
		        	// kept in a field reachable from the handler.
		        	app.setRemindSound(confirmPassword);
		        	progressDialog = ProgressDialog.show(this, null,
					"正在更改密码，请稍后");
		            ServerRequests.requestServer(this, "userpwdmodify", handler);
		         }
	         }
        }
    }

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903067);
		app = (ChildrenApplication)getApplication();
		oldPwdInput = (EditText) findViewById(R.id.oldpwd);
		newPwdInput = (EditText) findViewById(R.id.newpwd);
		confirmPwdInput = (EditText) findViewById(R.id.aginpwd);
		confirmButton = (Button) findViewById(R.id.submitpwd);
		backButton = (Button) findViewById(R.id.cancelpwd);
		confirmButton.setOnClickListener(new ModifyPwdSubmitListener(this));
		backButton.setOnClickListener(new ModifyPwdCloseListener(this));
	}

	/**
	 * Finishes and still passes the key on to the superclass.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			finish();
		return super.onKeyDown(keyCode, event);
	}

	public void select_backl_click(View view) {
		finish();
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
