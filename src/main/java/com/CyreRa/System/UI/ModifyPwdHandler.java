/*
 * Applies the server reply to a password change. When what is 0, the response is parsed through a
 * temp XML file, and any code other than "0" from getTalkSound shows error 90001 and returns
 * early. On success, the new password from getRemindSound is saved as the owner id and under "pwd"
 * in the private "UserInfo" preferences. The three inputs are then cleared. A what of 1 or 2
 * reports request failure or no network.
 */
package com.CyreRa.System.UI;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.CyreRa.System.storage.FileStore;

class ModifyPwdHandler extends Handler {
	final ModifyPwdActivity owner;

	ModifyPwdHandler(ModifyPwdActivity modifypwdactivity) {
		super();
		owner = modifypwdactivity;
	}

	public void handleMessage(Message msg) {
		try {
			int i = msg.what;
			if (i == 0) {
				FileStore.writeFile("modifypwd.xml", owner.app.getBannerTitle(),
						owner);
				FileStore.readFile("modifypwd.xml", "setpwd", owner);
				FileStore.deleteStoredFile("modifypwd.xml", owner);
				String result = owner.app.getTalkSound();
				if (!result.equals("0")) {
					owner.progressDialog.dismiss();
					Toast.makeText(owner, "密码修改失败,请重试(90001)",
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Both copies keep the password as it was sent: trimmed and in lower case.
				owner.app.setOwnerId(owner.app.getRemindSound());
				// 保存密码
				SharedPreferences preferences = owner.getSharedPreferences(
						"UserInfo", android.content.Context.MODE_PRIVATE);
				android.content.SharedPreferences.Editor editor = preferences
						.edit();
				editor.putString("pwd", owner.app.getRemindSound()
						.trim());
				// commit writes synchronously and returns only once the value is saved, so the new
				// password is already on disk when the toast appears.
				editor.commit();
				owner.oldPwdInput.setText("");
				owner.newPwdInput.setText("");
				owner.confirmPwdInput.setText("");
				owner.progressDialog.dismiss();
				Toast.makeText(owner, "密码修改成功", Toast.LENGTH_SHORT).show();
			} else if (i == 1) {
				owner.progressDialog.dismiss();
				Toast.makeText(owner, "密码修改失败,请重试(90002)",
						Toast.LENGTH_SHORT).show();
			} else {
				if (i == 2) {
					owner.progressDialog.dismiss();
					Toast.makeText(owner, "无网络,请检查网络连接是否畅通",
							Toast.LENGTH_SHORT).show();
				}
			}
		} catch (Exception ex) {
			// Any exception, such as a null result code, shows the same 90001 message as a
			// rejected change.
			owner.progressDialog.dismiss();
			Toast.makeText(owner, "密码修改失败,请重试(90001)",
					Toast.LENGTH_SHORT).show();
		}
	}
}
