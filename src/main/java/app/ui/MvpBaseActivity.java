/*
 * Activity base that, when destroyed, detaches and then destroys the presenter the subclass
 * supplies, and only then runs the parent's teardown.
 */
package app.ui;

import android.support.annotation.CallSuper;

public abstract class MvpBaseActivity<T extends Presenter<?>> extends BaseBillingActivity {

	protected abstract T getPresenter();

	@CallSuper()
	@Override()
	public void onDestroy() {
		getPresenter().onViewDetached();
		getPresenter().destroy();
		super.onDestroy();
	}

}
