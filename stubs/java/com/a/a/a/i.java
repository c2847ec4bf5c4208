// Stand-in for the obfuscated name of the HTTP client's request parameters; they are handed on
// to loopj android-async-http (RequestParams).
package com.a.a.a;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class i {
	final RequestParams params = new RequestParams();

	public void a(String key, String value) {
		params.put(key, value);
	}

	// Sends the file as a multipart part.
	public void a(String key, File file) throws FileNotFoundException {
		params.put(key, file);
	}
}
