package app.ui;

import android.support.annotation.CallSuper;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\b&\u0018\0*\f\b\0\u0010\u0001*\u0006\u0012\u0002\b\u00030\u00022\u00020\u0003B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\b\u001a\u00020\tH\u0015R\u0012\u0010\u0005\u001a\u00028\0X\u00a4\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007\u00a8\u0006\n", d2 = {"Lcom/dradatro/android/balance/mvp/MvpBaseBillingActivity;", "T", "Lcom/dradatro/android/mvp/presenter/BasePresenter;", "Lcom/dradatro/android/balance/features/paywall/BaseBillingActivity;", "()V", "presenter", "getPresenter", "()Lcom/dradatro/android/mvp/presenter/BasePresenter;", "onDestroy", "", "app_productionRelease"})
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
