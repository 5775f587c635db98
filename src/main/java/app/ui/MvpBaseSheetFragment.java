/*
 * Bottom-sheet fragment base that detaches and destroys the subclass presenter when its view goes
 * away. After the parent's teardown it clears the view-lookup cache.
 */
package app.ui;

import android.support.annotation.CallSuper;

import java.util.HashMap;

public abstract class MvpBaseSheetFragment<T extends Presenter<?>> extends BaseTrackingBottomSheetFragment {
	private HashMap _$_findViewCache;

	protected abstract T getPresenter();

	@CallSuper()
	@Override()
	public void onDestroyView() {
		getPresenter().onViewDetached();
		getPresenter().destroy();
		super.onDestroyView();
		_$_clearFindViewByIdCache();
	}

	@Override
	public void _$_clearFindViewByIdCache() {
		if (_$_findViewCache != null) {
			_$_findViewCache.clear();
		}
	}

}
