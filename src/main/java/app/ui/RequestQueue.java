/*
 * Runs the legacy WebService's HTTP requests one at a time, in submission order, on one shared
 * background thread. enqueue hands each request to a single-thread executor, and execute picks the
 * HttpHelper call by the request's kind. init must run before any upload executes, because only
 * the multipart path uses the stored application context.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the requests of the legacy WebService one after another on a background thread, through
 * HttpHelper, and reports each outcome to the request's listener.
 */
public final class RequestQueue {

    /**
     * Told when the running requests were canceled.
     */
    public interface CancelListener {
        void onCanceled();
    }

    /**
     * Static and not shut down anywhere here, so the single thread keeps one order across all
     * callers for the life of the process.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static Context context;

    private RequestQueue() {
    }

    public static void init(Context context) {
        // Keeping the application context instead of the caller's keeps this static field from
        // holding on to an activity.
        RequestQueue.context = context.getApplicationContext();
    }

    public static void enqueue(final RequestData request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(request);
            }
        });
    }

    private static void execute(RequestData request) {
        // Uploads are checked first, so an UploadRequest is sent as multipart whatever its method.
        if (request instanceof UploadRequest) {
            UploadRequest upload = (UploadRequest) request;
            HttpHelper.postAsyncMultipart(context, upload.url, null, upload.fileUri, upload.fileFieldName, upload.mediaType, upload.headers, upload.fields, upload.listener);
        } else if ("GET".equals(request.method)) {
            HttpHelper.get2(request.url, null, request.headers, request.listener);
        } else if ("DELETE".equals(request.method)) {
            HttpHelper.delete2(request.url, null, request.headers, request.listener);
        } else if ("PUT".equals(request.method)) {
            HttpHelper.put2(request.url, null, request.headers, request.body, request.listener);
        } else {
            HttpHelper.post2(request.url, null, request.headers, request.body, request.listener);
        }
    }
}
