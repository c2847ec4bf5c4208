/*
 * Tests registration, opened by the register text on the login screen. A valid form creates the
 * account, returns to login, and a login with the new account reaches the PC picker with no PCs.
 * The second test runs a table of inputs, each refused with its own toast, ending with a name the
 * server already has.
 */
package com.CyreRa.System;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.CyreRa.System.UI.LoginActivity;
import com.CyreRa.System.UI.RegisteredActivity;
import com.CyreRa.System.UI.SelectDeviceActivity;
import com.CyreRa.System.UI.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Registering from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
	private final AppDriver run = new AppDriver();

	@After
	public void tearDown() {
		run.stop();
	}

	private void openRegister() throws Exception {
		run.withServer();
		run.notFirstRun();
		run.start(SplashActivity.class);
		run.until(LoginActivity.class);
		// The registration screen is reached by clicking the visible text, not by a view id.
		run.clickText("注册");
		run.until(RegisteredActivity.class);
	}

	private void register(String name, String pwd, String again, String email) {
		run.type(R.id.et_usernameinput, name);
		run.type(R.id.et_passwordinput, pwd);
		run.type(R.id.et_passwordagain, again);
		run.type(R.id.et_emailinput, email);
		run.click(R.id.bn_registered_submit);
	}

	@Test
	public void aNewAccountIsCreatedAndLogsIn() throws Exception {
		openRegister();
		register("newdad77", "secret77", "secret77", "newdad77@example.com");
		run.untilToast("注册成功");
		// After a successful registration the app goes back to the login screen, where the new
		// account is typed in by hand.
		run.until(LoginActivity.class);
		run.type(R.id.username_text, "newdad77");
		run.type(R.id.password_text, "secret77");
		run.press(R.id.tv_pwd);
		run.until(SelectDeviceActivity.class);
		// A new account has no PCs, so the picker shows its empty image.
		assertEquals(View.VISIBLE, run.view(R.id.iv_empty).getVisibility());
	}

	@Test
	public void checksAndAnExistingAccountAreRefused() throws Exception {
		openRegister();
		// Each row holds name, password, repeated password, email and the expected toast. Every
		// row breaks exactly one rule: "dad77" and "sec77" have five characters, below the minimum
		// of six, and "new_dad77" has an underscore. The last row passes all local checks and is
		// refused only because parent01 already exists.
		String[][] refused = {
				{"", "secret77", "secret77", "a@b.cn", "注册失败，请输入用户名"},
				{"dad77", "secret77", "secret77", "a@b.cn", "用户名长度不能小于6位"},
				{"newdad77", "", "", "a@b.cn", "注册失败，请输入密码"},
				{"newdad77", "sec77", "sec77", "a@b.cn", "密码长度不能小于6位"},
				{"newdad77", "secret77", "secret78", "a@b.cn", "两次密码输入不相同"},
				{"new_dad77", "secret77", "secret77", "a@b.cn", "用户名只能为数字或字符"},
				{"newdad77", "secret77", "secret77", "", "注册失败，请输入邮箱"},
				{"newdad77", "secret77", "secret77", "newdad77.example.com", "邮箱输入不符合规范"},
				{"parent01", "secret77", "secret77", "a@b.cn", "注册失败，账号已存在"}};
		for (String[] r : refused) {
			// The form stays open after each refusal, so the rows run one after another on the
			// same screen.
			register(r[0], r[1], r[2], r[3]);
			run.untilToast(r[4]);
		}
	}
}
