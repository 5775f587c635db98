/*
 * Hands out process-wide Android handlers: one main-thread handler, plus one background
 * HandlerThread per job name that is created on first request and reused afterwards. The singleton
 * and the thread map are both created lazily under the same static lock, so callers on any thread
 * get the same Handler for the same name.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;

import java.util.HashMap;

public class HandlerManager {
    private static volatile HandlerManager instance = null;
    private static volatile Object lock = new Object();
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile HashMap<String, Pair<HandlerThread, Handler>> handlerThreads;

    private HandlerManager() {
    }

    public static HandlerManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HandlerManager();
                }
            }
        }
        return instance;
    }

    public Handler getMainHandler() {
        return this.mainHandler;
    }

    public Handler getHandler(String jobName) {
        if (this.handlerThreads == null) {
            synchronized (lock) {
                if (this.handlerThreads == null) {
                    this.handlerThreads = new HashMap<>();
                }
            }
        }
        // Lookup and creation share one lock, so two threads asking for a new name at once cannot
        // start two threads. getLooper blocks until the started thread has its looper. Example:
        // calling getHandler("sync") twice returns the same Handler, which posts to the thread
        // named "sync".
        synchronized (lock) {
            if (!this.handlerThreads.containsKey(jobName)) {
                HandlerThread handlerThread = new HandlerThread(jobName);
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                Handler handler = new Handler(looper);
                this.handlerThreads.put(jobName, new Pair<>(handlerThread, handler));
            }
            return this.handlerThreads.get(jobName).second;
        }
    }
}
