// Stand-in for WorkManager (androidx.work.Worker): one unit of background work.
package androidx.work;

import android.content.Context;

/**
 * Holds only the context and input that are set before doWork() runs.
 */
public abstract class Worker {
    public enum Result {
        SUCCESS, FAILURE, RETRY
    }

    private Context applicationContext;
    private Data inputData;

    public abstract Result doWork();

    public final Context getApplicationContext() {
        return applicationContext;
    }

    public final Data getInputData() {
        return inputData;
    }

    final void setUp(Context applicationContext, Data inputData) {
        this.applicationContext = applicationContext;
        this.inputData = inputData;
    }
}
