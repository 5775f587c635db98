package com.dradatro.android.mvp.view.proxy;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Proxy that stores actions performed on the view to replay them when
 * the real view becomes available. Allows to abstract view usage and decouple presenter logic from view implementation.
 */
public abstract class ViewProxy<T> {

	public static final String CLASS_SUFFIX = "ViewProxy";

	/**
	 * Action to perform on the view. Pending actions with the same non-zero id replace each other.
	 */
	public interface Action<V> {
		void apply(V view);

        int getId();

		boolean isPersistent();
	}

	private final List<Action<T>> actions = new LinkedList<>();
	private T view;


	/**
	 * Instantiates the generated proxy for the given view class; its class name is
	 * the view class name with suffix {@link #CLASS_SUFFIX}.
	 */
	public static <T> ViewProxy<T> create(Class<? extends T> clazz) {
		// getName uses $ for nested types, so TermsOfServiceContract.View resolves to
		// TermsOfServiceContract$ViewViewProxy.
		String className = clazz.getName() + CLASS_SUFFIX;
		// newInstance needs an accessible no-arg constructor. Any lookup or construction failure
		// becomes a RuntimeException.
		try {
			//noinspection unchecked
			return (ViewProxy<T>) Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new RuntimeException("ViewProxy not found for " + clazz.getName() + ", make sure you added the @ProxyView annotation", e);
		}
	}


	/**
	 * @return view contract that will be implemented by this view proxy.
	 */
	abstract public T getView();

	/**
	 * Notifies this proxy that the actual view is now attached; pending actions are replayed on it.
	 */
	public void onViewAttached(T view) {
		this.view = view;
		replayActions(view);
	}

	private void replayActions(T view) {
		synchronized (this.actions) {
			int i = 0;
			while (i < this.actions.size()) {
				final Action<T> action = this.actions.get(i);
				// A non-persistent action is removed before it is applied, so it replays only
				// once; the index then already points at the next element.
				if (!action.isPersistent()) {
					this.actions.remove(action);
				} else {
					// Persistent actions stay in the list and are reapplied on every attach.
					i++;
				}
				// Actions run while the lock is held, in the order they were dispatched.
				action.apply(view);
			}
		}
	}

	/**
	 * Notifies this proxy that the actual view is now detached.
	 */
	public void onViewDetached() {
		this.view = null;
	}

	/**
	 * Removes all unprocessed actions.
	 */
	public void clear() {
        synchronized (this.actions) {
            this.actions.clear();
        }
	}

	/**
	 * Removes unprocessed action with given id; id 0 is ignored.
	 */
	public void clear(int id) {
		if (id == 0) {
			return;
		}

        synchronized (this.actions) {
            // Only the first match is removed; dispatch keeps at most one pending action per
            // non-zero id.
            final Iterator<Action<T>> iterator = this.actions.iterator();
            while (iterator.hasNext()) {
                final Action action = iterator.next();
                if (action.getId() == id) {
                    iterator.remove();
                    return;
                }
            }
        }
	}

	/**
	 * Dispatches the action to the view if attached, and keeps it for replay
	 * when it is persistent or no view is attached.
	 */
	public void dispatch(Action<T> action) {
		boolean viewAttached = isViewAttached();
		// Attached and not persistent: the action is applied once and never stored.
		if (viewAttached) {
			action.apply(view);
		}
		// Detached: the action is stored for replay. Persistent: it is stored even after being
		// applied, so later attaches see it again.
		if (action.isPersistent() || !viewAttached) {
			synchronized (this.actions) {
				// Drops an older pending action with the same non-zero id, so only the latest
				// survives; id-0 actions all accumulate.
				removeViewAction(action);
				actions.add(action);
			}
		}
	}

	private void removeViewAction(Action action) {
        clear(action.getId());
	}

	/**
	 * @return <code>true</code> if the actual view attached to this proxy is not null.
	 */
	private boolean isViewAttached() {
		return view != null;
	}
}
