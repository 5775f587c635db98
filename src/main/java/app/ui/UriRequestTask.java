/*
 * Task that adds a request to the shared queue, passing along the given key and headers. The
 * request type and priority are read from the URI's query parameters.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

public class UriRequestTask extends BaseTask {
	private static final String TAG = UriRequestTask.class.getSimpleName();
	private final Context context;
	private final Uri uri;
	private final String key;
	private final Map<String, String> headers;

	public UriRequestTask(final Context context, final String key, final Uri uri, final Map<String, String> headers) {
		this.context = context;
		this.key = key;
		this.uri = uri;
		this.headers = headers;
	}
	
	@Override
	public void run() {
		final RequestQueue2 requestQueue = RequestQueue2.getInstance(context);
		
		// Default used when the URI has no priority parameter or its value cannot be used.
		Priority2 eventPriority = Priority2.IMMEDIATE;
		
		final String priority = uri.getQueryParameter("priority");
		if (!TextUtils.isEmpty(priority)) {
			try {
				// The parameter is an ordinal into Priority2, so priority=0 picks the first
				// constant. Non-numeric or out-of-range values are caught, and IMMEDIATE stays.
				eventPriority = Priority2.values()[Integer.valueOf(priority).intValue()];
			}
			catch(final Exception e) {}
		}

        requestQueue.enqueue(key, headers, uri.getQueryParameter("type"), eventPriority);
	}

	@Override
	public Task.Listener getCallback() {
		return null;
	}
}
