/*
 * Receives a task's progress percent, success with a high-res flag, failure and completion.
 */
package app.ui;

public interface ProgressCallback<T> {

    void onComplete();

    void onFailure(Throwable throwable);

    void onProgress(float percent);

    void onSuccess(T result, boolean isHighRes);
}
