// Stand-in for the Umeng analytics SDK, which no package registry serves: the app's calls are
// accepted and nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
