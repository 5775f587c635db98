/*
 * Makes every DiaryContract.View call an anonymous Call subclass passed to ViewProxy.dispatch, so
 * the presenter, which gets this proxy from getView, never calls a screen directly. Persistent
 * calls carry one id per piece of state: 1 for the diary day, 2 for the weight goal, 3 for the
 * premium flag and 4 for the sport activities notification. Navigation, errors, the weight picker
 * and scrolling all use id 0 and are not persistent.
 */
package com.dradatro.android.balance.features.diary.diaryview;

import app.ui.DiaryData;
import app.ui.MealType;
import app.ui.NutritionWeightGoalContract;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import org.threeten.bp.LocalDate;

/**
 * The proxy the presenter talks to: each call becomes an action, applied at once while a view is
 * attached and kept for the next attach while none is. The day, the weight goal and the premium
 * state stay for every later attach; a newer one replaces the older.
 */
public class DiaryContract$ViewViewProxy extends ViewProxy<DiaryContract.View> implements DiaryContract.View {

    /**
     * The proxy is the view handed out, so every call below goes through dispatch.
     */
    @Override
    public DiaryContract.View getView() {
        return this;
    }

    @Override
    public void showDiaryDay(final DiaryData diaryData, final boolean animate) {
        // diaryData and animate are captured together, so applying the action repeats the call
        // with the same animate flag it was dispatched with.
        dispatch(new Call(1, true) {
            @Override
            public void apply(DiaryContract.View view) {
                view.showDiaryDay(diaryData, animate);
            }
        });
    }

    @Override
    public void showWeightGoal(final NutritionWeightGoalContract.Row weightGoal) {
        dispatch(new Call(2, true) {
            @Override
            public void apply(DiaryContract.View view) {
                view.showWeightGoal(weightGoal);
            }
        });
    }

    @Override
    public void showError(final Throwable throwable) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(DiaryContract.View view) {
                view.showError(throwable);
            }
        });
    }

    @Override
    public void invalidateIsUserPremiumState(final boolean isUserPremium) {
        dispatch(new Call(3, true) {
            @Override
            public void apply(DiaryContract.View view) {
                view.invalidateIsUserPremiumState(isUserPremium);
            }
        });
    }

    /**
     * The action holds the android.view.View passed as the shared element until it is applied.
     */
    @Override
    public void openMeal(final LocalDate date, final MealType mealType, final android.view.View sharedElement) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(DiaryContract.View view) {
                view.openMeal(date, mealType, sharedElement);
            }
        });
    }

    @Override
    public void openTrackingDashboard(final LocalDate date, final MealType mealType, final int x, final int y) {
        // x and y are passed through unchanged, along with the date and the meal type.
        dispatch(new Call(0, false) {
            @Override
            public void apply(DiaryContract.View view) {
                view.openTrackingDashboard(date, mealType, x, y);
            }
        });
    }

    @Override
    public void showWeightPicker(final float weight, final boolean isWeightUnitInKg) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(DiaryContract.View view) {
                view.showWeightPicker(weight, isWeightUnitInKg);
            }
        });
    }

    @Override
    public void openManualSportActivity(final LocalDate date) {
        dispatch(new Call(0, false) {
            @Override
            public void apply(DiaryContract.View view) {
                view.openManualSportActivity(date);
            }
        });
    }

    @Override
    public void showNewSportActivitiesNotification() {
        // Show and hide share id 4, since they are the two values of the same notification state.
        dispatch(new Call(4, true) {
            @Override
            public void apply(DiaryContract.View view) {
                view.showNewSportActivitiesNotification();
            }
        });
    }

    @Override
    public void hideNewSportActivitiesNotification() {
        dispatch(new Call(4, true) {
            @Override
            public void apply(DiaryContract.View view) {
                view.hideNewSportActivitiesNotification();
            }
        });
    }

    @Override
    public void scrollToSportActivities() {
        dispatch(new Call(0, false) {
            @Override
            public void apply(DiaryContract.View view) {
                view.scrollToSportActivities();
            }
        });
    }

    /**
     * Base of every action here. It keeps the id and the flag for getId and isPersistent and
     * leaves apply to each anonymous subclass, which receives the view already typed through the
     * generic Action.
     */
    abstract static class Call implements ViewProxy.Action<DiaryContract.View> {
        private final int id;
        private final boolean persistent;

        Call(int id, boolean persistent) {
            this.id = id;
            this.persistent = persistent;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public boolean isPersistent() {
            return persistent;
        }
    }
}
