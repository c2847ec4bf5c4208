// Stand-in for the obfuscated name of the HTTP client the app was built with; it hands every
// request on to loopj android-async-http (AsyncHttpClient).
package com.a.a.a;

import com.loopj.android.http.AsyncHttpClient;

public class a {
	private final AsyncHttpClient client = new AsyncHttpClient();

	// Connect and response timeout in milliseconds.
	public void a(int timeout) {
		client.setTimeout(timeout);
	}

	public void a(String url, f handler) {
		client.get(url, handler);
	}

	public void a(String url, i params, f handler) {
		client.post(url, params.params, handler);
	}
}
