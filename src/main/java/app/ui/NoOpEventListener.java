/*
 * Shared listener that ignores every request event, for places where a listener is required but
 * nothing should react.
 */
package app.ui;

public class NoOpEventListener implements EventListener {
	private static NoOpEventListener instance = null;

	/**
	 * The private constructor makes getInstance the only way to obtain an instance.
	 */
	private NoOpEventListener() {
	}

	/**
	 * Lazily creates the single instance, and is synchronized so concurrent first calls cannot
	 * create two.
	 */
	public static synchronized NoOpEventListener getInstance() {
		if (instance == null) {
			instance = new NoOpEventListener();
		}

		return instance;
	}

	@Override
	public void onStart(final RequestEvent event) {
	}

	@Override
	public void onStop(final RequestEvent event) {
	}

	@Override
	public void onSuccess(final RequestEvent event) {
	}

	@Override
	public void onFailure(final RequestEvent event) {
	}

	@Override
	public void onCancel(final RequestEvent event) {
	}

	@Override
	public void onProgress(final RequestEvent event) {
	}

	@Override
	public void onFinish(final RequestEvent event) {
	}

	@Override
	public void onCleared() {
	}
}
