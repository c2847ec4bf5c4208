package com.CyreRa.System;

import static org.junit.Assert.assertEquals;

import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.MainActivity;
import com.CyreRa.System.UI.ModifyPwdActivity;
import com.CyreRa.System.UI.SplashActivity;
import com.CyreRa.System.UI.Load.LoadOne;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing the password. The screen is opened directly once a remembered login through the
 * splash screen has put the account in the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private void submit(String old, String pwd, String again) {
		run.type(R.id.oldpwd, old);
		run.type(R.id.newpwd, pwd);
		run.type(R.id.aginpwd, again);
		run.click(R.id.submitpwd);
	}

	@Test
	public void theNewPasswordLogsInAndTheOldOneNoLonger() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		run.until(LoadOne.class);
		run.start(ModifyPwdActivity.class);
		// Passwords are not case-sensitive: the screen sends the new one in lower case.
		submit("pass0101", "NewPass77", "NewPass77");
		run.untilToast("密码修改成功");
		assertEquals("", run.<android.widget.EditText>view(R.id.newpwd).getText().toString());

		// The next start logs in with the password the screen saved.
		run.start(SplashActivity.class);
		run.until(MainActivity.class);
		run.remember("parent01", "pass0101");
		run.start(SplashActivity.class);
		run.until(LoginActivity.class);
		run.untilToast("账号或密码错误,请重新登录(20002)");
	}

	@Test
	public void theChecksKeepABadChangeFromTheServer() throws Exception {
		run.withServer();
		run.logIn("parent01", "pass0101");
		run.until(LoadOne.class);
		run.start(ModifyPwdActivity.class);
		submit("pass0101", "short", "short");
		run.untilToast("确认密码输入格式不正确，（密码不能为空，长度6至20位之间）");
		submit("pass0101", "newpass77", "newpass78");
		run.untilToast("新密码与再次输入密码不一致");
		submit("pass0199", "newpass77", "newpass77");
		run.untilToast("旧密码输入不正确");

		// Nothing was changed: the old password still logs in.
		run.start(SplashActivity.class);
		run.until(MainActivity.class);
	}
}
