package app.ui;

import android.os.AsyncTask;

/**
 * Records one use of a behaviour off the main thread.
 */
class RecordUseTask extends AsyncTask<Void, Void, Void> {
    private final long behaviourId;

    RecordUseTask(long behaviourId) {
        this.behaviourId = behaviourId;
    }

    @Override
    protected Void doInBackground(Void... params) {
        BehaviourTracker.recordBehaviourUse(behaviourId);
        return null;
    }
}
