// Stand-in for the obfuscated name of the HTTP client's response handler; loopj
// android-async-http does the work and its callbacks are handed on to the methods below.
package com.a.a.a;

import android.os.Looper;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

public class f extends AsyncHttpResponseHandler {

	// Made on a thread without a looper (the chat's send queue), the callbacks run on the
	// request's own thread; otherwise on the thread that made it.
	public f() {
		super(Looper.myLooper() == null);
	}

	// The request starts.
	public void a() {
	}

	// The request ends, after success or failure.
	public void b() {
	}

	// Status below 300; the body as text.
	public void a(String content) {
	}

	public void a(Throwable error) {
	}

	// Failure with the body, if any.
	public void a(Throwable error, String content) {
		a(error);
	}

	@Override
	public void onStart() {
		a();
	}

	@Override
	public void onFinish() {
		b();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		a(TextHttpResponseHandler.getResponseString(body, getCharset()));
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable throwable) {
		a(throwable, TextHttpResponseHandler.getResponseString(body, getCharset()));
	}
}
