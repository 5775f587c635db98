/*
 * Declares the operations the empty-state presenter drives on its view, and a base presenter that
 * keeps that view in a public field set by subclasses.
 */
package app.ui;

import android.support.annotation.StringRes;

public interface EmptyStateContract {
    interface EmptyStateContractView {
        void setCtaText(@StringRes int ctaTextRes);

        void setCtaVisible(boolean visible);

        void setTitle(String title);

        void setVisibility(Boolean aBoolean);

        void onCtaClicked();
    }

    abstract class BasePresenter {
        public EmptyStateContractView view;

        public abstract void onCtaClick();
    }
}
