package com.CyreRa.System;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Runs the app in Robolectric as its host does: starts the activities the app asks for, ends the
 * ones that finish, and lets the main looper's clock run while the stand-in server answers.
 */
public class AppDriver {
	public final Application app = RuntimeEnvironment.getApplication();
	/** Intents for activities outside the app (the browser). */
	public final List<Intent> external = new ArrayList<Intent>();
	/** Every activity class the app reached, in order. */
	public final List<Class<?>> reached = new ArrayList<Class<?>>();
	private final List<ActivityController<? extends Activity>> live = new ArrayList<ActivityController<? extends Activity>>();
	private final List<ActivityController<? extends Activity>> stopped = new ArrayList<ActivityController<? extends Activity>>();
	public StandInServer server;

	/** Starts the stand-in server with the sample data on the app's port. */
	public AppDriver withServer() throws IOException {
		server = new StandInServer(Paths.get("stubs/server/sample-data.txt"));
		server.start(StandInServer.PORT);
		return this;
	}

	/** Starts the stand-in server with the sample data and these data lines after it. */
	public AppDriver withServer(String... lines) throws IOException {
		java.nio.file.Path data = java.nio.file.Files.createTempFile("standin", ".txt");
		data.toFile().deleteOnExit();
		List<String> all = new ArrayList<String>(java.nio.file.Files.readAllLines(Paths.get("stubs/server/sample-data.txt")));
		all.addAll(java.util.Arrays.asList(lines));
		java.nio.file.Files.write(data, all);
		server = new StandInServer(data);
		server.start(StandInServer.PORT);
		return this;
	}

	public void stop() {
		if (server != null) server.stop();
	}

	/** What the stand-in answers another client (another phone) for this path and query. */
	public String ask(String pathAndQuery) throws IOException {
		try (java.io.InputStream in = new java.net.URL("http://localhost:" + StandInServer.PORT + pathAndQuery).openStream()) {
			return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		}
	}

	/** Reads a reply laid out on indented lines through the app's parse of a stored reply. */
	public void parseIndented(String type, String content) {
		String reply = "<pcgreenetres>\n  <result>0</result>\n" + (content.isEmpty() ? "" : "  " + content + "\n") + "</pcgreenetres>\n";
		com.CyreRa.System.storage.FileStore.parseXmlByName(new java.io.ByteArrayInputStream(reply.getBytes(java.nio.charset.StandardCharsets.UTF_8)), type, app);
	}

	/** Saves an account as a remembered login, as the login screen does. */
	public void remember(String name, String pwd) {
		app.getSharedPreferences("UserInfo", 0).edit().putBoolean("isRemPwd", true)
				.putString("name", name).putString("pwd", pwd).commit();
	}

	/** Marks the first-run guide as seen. */
	public void notFirstRun() {
		new com.CyreRa.System.storage.AppUtils().checkFirstRun(app);
	}

	/**
	 * Logs in as the app does for a remembered account: the launcher signs in and goes on to the
	 * account's first screen (the account guide on its first login, the main screen or the PC
	 * picker), leaving the account and its PC selected in the app.
	 */
	public void logIn(String name, String pwd) {
		remember(name, pwd);
		notFirstRun();
		start(com.CyreRa.System.UI.SplashActivity.class);
		until("logged in as " + name, () -> current() instanceof com.CyreRa.System.UI.Load.LoadOne
				|| current() instanceof com.CyreRa.System.UI.MainActivity
				|| current() instanceof com.CyreRa.System.UI.SelectDeviceActivity);
	}

	/** Logs in as an account whose guide was seen, so the launcher goes on to the main screen. */
	public com.CyreRa.System.UI.MainActivity logInToMain(String name, String pwd) {
		new com.CyreRa.System.storage.AppUtils().checkFirstLogin(app, name);
		logIn(name, pwd);
		return until(com.CyreRa.System.UI.MainActivity.class);
	}

	public <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent(app, cls));
	}

	/** Opens a screen over the one in front, which is paused and stopped as the new one shows. */
	public <T extends Activity> T start(Class<T> cls, Intent intent) {
		ActivityController<? extends Activity> below = front();
		if (below != null) below.pause();
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		if (below != null) {
			below.stop();
			stopped.add(below);
		}
		live.add(c);
		reached.add(cls);
		return c.get();
	}

	private ActivityController<? extends Activity> front() {
		for (int i = live.size() - 1; i >= 0; i--) {
			if (!live.get(i).get().isFinishing()) return live.get(i);
		}
		return null;
	}

	/** The activity in front: the newest one that is not finishing. */
	public Activity current() {
		ActivityController<? extends Activity> c = front();
		return c == null ? null : c.get();
	}

	/** One step: run what is due on the main looper, start and end activities. */
	public void step(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
				try {
					@SuppressWarnings("unchecked")
					Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
					start(cls, next);
				} catch (ClassNotFoundException e) {
					throw new AssertionError(e);
				}
			} else {
				external.add(next);
			}
		}
		for (int i = live.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = live.get(i);
			if (c.get().isFinishing() && !c.get().isDestroyed()) {
				if (!stopped.remove(c)) c.pause().stop();
				c.destroy();
				live.remove(i);
			}
		}
		ActivityController<? extends Activity> top = front();
		if (top != null && stopped.remove(top)) top.restart().resume();
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Steps until the condition holds; fails after ten seconds of real time. */
	public void until(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("never reached: " + what + " (now on " + describe() + ")");
			step(50);
		}
	}

	/** Steps until the activity in front is of the class, and returns it. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T until(Class<T> cls) {
		until(cls.getSimpleName(), () -> cls.isInstance(current()));
		return (T) current();
	}

	/** Steps until a toast with this text shows. */
	public void untilToast(String text) {
		until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Steps until a showing dialog holds this text. */
	public Dialog untilDialog(String text) {
		until("dialog " + text, () -> dialog() != null && dialog().isShowing() && texts(dialog().getWindow().getDecorView()).contains(text));
		return dialog();
	}

	public <T extends View> T view(int id) {
		return current().findViewById(id);
	}

	public void click(int id) {
		View v = view(id);
		if (v == null) throw new AssertionError("no view " + id + " on " + describe());
		v.performClick();
		step(10);
	}

	public void type(int id, String text) {
		((TextView) view(id)).setText(text);
	}

	/** Presses and lets go of a view as a finger does (for controls that act on touch, not click). */
	public void press(int id) {
		View v = view(id);
		if (v == null) throw new AssertionError("no view " + id + " on " + describe());
		long t = android.os.SystemClock.uptimeMillis();
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
		step(10);
	}

	/** Clicks the shown view with this text on the screen in front (for buttons without an id). */
	public void clickText(String text) {
		View v = withText(current().getWindow().getDecorView(), text);
		if (v == null) throw new AssertionError("no \"" + text + "\" on " + describe());
		v.performClick();
		step(10);
	}

	private static View withText(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = withText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** The texts shown in a view tree, in layout order. */
	public static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
		}
	}

	public String describe() {
		Activity a = current();
		return a == null ? "no screen" : a.getClass().getSimpleName() + " " + texts(a.getWindow().getDecorView());
	}
}
