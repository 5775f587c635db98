/*
 * Connects a model's three streams to the view and holds the subscriptions in one
 * CompositeDisposable. Rebinding or destroying disposes all of them together.
 */
package app.ui;

import io.reactivex.disposables.CompositeDisposable;

public class EmptyStatePresenter extends EmptyStateContract.BasePresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EmptyStatePresenter(EmptyStateContract.EmptyStateContractView view) {
        this.view = view;
    }

    public void attachView(EmptyStateContract.EmptyStateContractView view) {
        this.view = view;
    }

    public void destroy() {
        // The subscriptions are cleared before the view is dropped, so no stream can push to a
        // view that has been released.
        disposables.clear();
        this.view = null;
    }

    @Override
    public void onCtaClick() {
        this.view.onCtaClicked();
    }

    public void bind(EmptyStateModel model) {
        // Old subscriptions are disposed first. Binding null therefore only unsubscribes.
        disposables.clear();
        if (model != null) {
            subscribeCtaText(model);
            subscribeVisibility(model);
            subscribeTitle(model);
        }
    }

    private void subscribeTitle(EmptyStateModel model) {
        if (model.titleStream() != null) {
            // TitleBinder and VisibilityConsumer2 capture the view at subscribe time, so a later
            // attachView does not redirect them. CTA updates go through the presenter and always
            // reach the current view.
            disposables.add(model.titleStream().subscribe(new TitleBinder(view)));
        }
    }

    private void subscribeVisibility(EmptyStateModel model) {
        if (model.visibilityStream() != null) {
            disposables.add(model.visibilityStream().subscribe(new VisibilityConsumer2(view)));
        }
    }

    private void subscribeCtaText(EmptyStateModel model) {
        if (model.ctaTextStream() != null) {
            disposables.add(model.ctaTextStream().subscribe(new CtaTextConsumer(this)));
        }
    }

    final void onCtaTextChanged(Integer ctaTextRes) throws Exception {
        // -1 hides the CTA button. Any other value shows it with that string resource.
        if (ctaTextRes == -1) {
            view.setCtaVisible(false);
        } else {
            view.setCtaVisible(true);
            view.setCtaText(ctaTextRes);
        }
    }


}
