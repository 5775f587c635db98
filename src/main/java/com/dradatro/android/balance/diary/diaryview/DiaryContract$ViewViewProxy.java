/*
 * Stands in for DiaryContract.View: each view method packs its arguments into a ViewAction and
 * passes it to dispatch, inherited from ViewProxy, and the action's execute makes the same call on
 * whatever object it is given. getView returns the proxy itself, so callers asking for the view
 * talk to this class instead of a concrete screen. Every action answers getSubject and
 * isPersistent; only the daily session action reports SUBJECT_DAILY_SESSION and persistence, while
 * every other action reports subject 0 and not persistent.
 */
package com.dradatro.android.balance.diary.diaryview;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import java.util.Calendar;

import app.ui.DailySessions.DailySession;
import com.dradatro.android.balance.diary.diaryview.DiaryListener;

public class DiaryContract$ViewViewProxy extends ViewProxy<DiaryContract.View> implements DiaryContract.View {

    /**
     * Returns this rather than a wrapped view, so every call made through getView goes through
     * dispatch.
     */
    @Override
    public DiaryContract.View getView() {
        return this;
    }

    @Override
    public void showDailySession(final DailySession session, final boolean asNotification) {
        // The arguments are captured in the action at call time; the view method itself runs only
        // when the action executes.
        dispatch(new ShowDailySessionAction(session,asNotification));
    }

    /**
     * The one action whose subject is SUBJECT_DAILY_SESSION and whose isPersistent is true.
     */
    static final class ShowDailySessionAction implements ViewAction {
        /**
         * The object passed in must implement DiaryContract.View; otherwise the cast throws
         * ClassCastException.
         */
        @Override
        public final void execute(Object object) {
            ((DiaryContract.View) object).showDailySession(this.session,this.asNotification);
        }

        @Override
        public final int getSubject() {
            return DiaryContract.View.SUBJECT_DAILY_SESSION;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }

        /**
         * Private constructor, so instances come only from showDailySession above.
         */
        private ShowDailySessionAction(final DailySession session, boolean asNotification) {
            this.session = session;
            this.asNotification = asNotification;
        }

        private final DailySession session;
        private final boolean asNotification;
    }

    @Override
    public void openMeal(final Calendar requestedDate, final DiaryListener listener) {
        dispatch(new OpenMealAction(requestedDate, listener));
    }

    /**
     * Subject 0 and not persistent, the same pair returned by the remaining actions below.
     */
    static final class OpenMealAction implements ViewAction {
        @Override
        public final void execute(Object object) {
            ((DiaryContract.View) object).openMeal(this.requestedDate, this.listener);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private OpenMealAction(final Calendar requestedDate, final DiaryListener listener) {
            this.requestedDate = requestedDate;
            this.listener = listener;
        }

        /**
         * Keeps the Calendar reference as passed, so changes made to that Calendar before
         * execution are what the view receives.
         */
        private final Calendar requestedDate;
        private final DiaryListener listener;
    }

    @Override
    public void showError(final Throwable throwable) {
        dispatch(new ShowErrorAction(throwable));
    }

    static final class ShowErrorAction implements ViewAction {
        @Override
        public final void execute(Object object) {
            ((DiaryContract.View) object).showError(this.throwable);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ShowErrorAction(final Throwable throwable) {
            this.throwable = throwable;
        }

        private final Throwable throwable;
    }

    @Override
    public void openTrackingDashboard(final Calendar calendar, final DiaryListener listener) {
        dispatch(new OpenTrackingDashboardAction(calendar, listener));
    }

    static final class OpenTrackingDashboardAction implements ViewAction {
        @Override
        public final void execute(Object object) {
            ((DiaryContract.View) object).openTrackingDashboard(this.calendar, this.listener);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private OpenTrackingDashboardAction(final Calendar calendar, final DiaryListener listener) {
            this.calendar = calendar;
            this.listener = listener;
        }

        private final Calendar calendar;
        private final DiaryListener listener;
    }

    @Override
    public void showWeightPicker(final float currentWeightKg, final boolean isTargetWeight) {
        dispatch(new ShowWeightPickerAction(currentWeightKg, isTargetWeight));
    }

    /**
     * The fields weight and isTarget carry currentWeightKg and isTargetWeight unchanged.
     */
    static final class ShowWeightPickerAction implements ViewAction {
        @Override
        public final void execute(Object object) {
            ((DiaryContract.View) object).showWeightPicker(this.weight, this.isTarget);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private ShowWeightPickerAction(final float weight, final boolean isTarget) {
            this.weight = weight;
            this.isTarget = isTarget;
        }

        private final float weight;
        private final boolean isTarget;
    }

    @Override
    public void invalidateIsUserPremiumState(final boolean getRunplan) {
        dispatch(new InvalidatePremiumStateAction(getRunplan));
    }

    /**
     * The field named getRunplan fills the interface's hideAds argument; the value passes through
     * untouched.
     */
    static final class InvalidatePremiumStateAction implements ViewAction {
        @Override
        public final void execute(Object object) {
            ((DiaryContract.View) object).invalidateIsUserPremiumState(this.getRunplan);
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        private InvalidatePremiumStateAction(final boolean getRunplan) {
            this.getRunplan = getRunplan;
        }

        private final boolean getRunplan;
    }
}
