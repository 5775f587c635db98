/*
 * Defines the plan preview contract in three roles. An interactor reports premium status, loads a
 * plan row as an RxJava Observable and records a selected plan type. A view shows the preview,
 * scrolls to the paywall, closes itself or starts a purchase. An abstract presenter bound to View
 * leaves loading, closing and purchase start to its subclasses.
 */
package com.dradatro.android.balance.plan.planpreview;

import android.support.annotation.NonNull;

import com.dradatro.android.balance.data.local.plan.tables.NutritionPlan;

import app.ui.BaseView;
import app.ui.NutritionPlanType;
import io.reactivex.Observable;

public interface PlanPreviewContract {

    public interface PlanPreviewInteractor {
        boolean isPremiumUser();

        Observable<NutritionPlan.Row> loadPlanRow(NutritionPlanType planType);

        void selectPlan(NutritionPlanType planType);
    }

    public interface View extends BaseView {
        public static final int SUBJECT_SHOW_PREVIEW = 1;

        void closeScreen();

        void purchase(String productId, int quantity);

        void scrollToPaywall();

        void showPlanPreview(NutritionPlanType planType, boolean isPremiumPlan);
    }

    public static abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            super(View.class);
        }

        public abstract void loadPreview();

        public abstract void onCloseRequested();

        public abstract void startPurchase(@NonNull String productId, @NonNull int quantity);
    }
}
