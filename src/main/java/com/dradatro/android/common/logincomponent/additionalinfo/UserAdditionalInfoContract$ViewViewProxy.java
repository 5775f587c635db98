/*
 * Stands in for the additional-info View by turning each View call into a small action object.
 * That object goes to the inherited dispatch method rather than straight to a screen. Each action
 * keeps the call's arguments in final fields. Its execute later casts the target to
 * UserAdditionalInfoContract.View and repeats the same call with them. All seven actions report
 * subject 0. Only the goal and target-weight actions report themselves as persistent, while the
 * weight, height, loading and error actions do not.
 */
package com.dradatro.android.common.logincomponent.additionalinfo;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public class UserAdditionalInfoContract$ViewViewProxy extends ViewProxy implements UserAdditionalInfoContract.View {
    /**
     * Carries a goal value and animate flag for a later setGoal call, e.g. (70.5f, true) is
     * replayed as setGoal(70.5f, true).
     */
    static final class SetGoalAction implements ViewAction {
        private final boolean animate;
        private final float goal;

        /**
         * The byte argument is never read; it only gives the outer class a package-visible path to
         * the private constructor, and callers pass 0.
         */
        SetGoalAction(float f, boolean z, byte b) {
            this(f, z);
        }

        private SetGoalAction(float f, boolean z) {
            this.goal = f;
            this.animate = z;
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        /**
         * Returns true here and in SetTargetWeightAction; every other action in this proxy returns
         * false.
         */
        @Override
        public final boolean isPersistent() {
            return true;
        }

        /**
         * The target must implement UserAdditionalInfoContract.View, or the cast throws
         * ClassCastException.
         */
        @Override
        public final void execute(Object obj) {
            ((UserAdditionalInfoContract.View) obj).setGoal(this.goal, this.animate);
        }
    }

    /**
     * Has no state, since hideLoading takes no arguments.
     */
    static final class HideLoadingAction implements ViewAction {
        HideLoadingAction(byte b) {
            this();
        }

        private HideLoadingAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((UserAdditionalInfoContract.View) obj).hideLoading();
        }
    }

    /**
     * Unlike the target weight, a weight update reports itself as not persistent.
     */
    static final class SetWeightAction implements ViewAction {
        private final boolean animate;
        private final float weight;

        SetWeightAction(float f, boolean z, byte b) {
            this(f, z);
        }

        private SetWeightAction(float f, boolean z) {
            this.weight = f;
            this.animate = z;
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            // Height, weight, loading and error actions all share this false value.
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((UserAdditionalInfoContract.View) obj).setWeight(this.weight, this.animate);
        }
    }

    /**
     * Keeps the height and animate flag exactly as given; no range check happens here.
     */
    static final class SetHeightAction implements ViewAction {
        private final boolean animate;
        private final float height;

        SetHeightAction(float f, boolean z, byte b) {
            this(f, z);
        }

        private SetHeightAction(float f, boolean z) {
            this.height = f;
            this.animate = z;
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((UserAdditionalInfoContract.View) obj).setHeight(this.height, this.animate);
        }
    }

    /**
     * Carries the target weight for setTargetWeight.
     */
    static final class SetTargetWeightAction implements ViewAction {
        private final boolean animate;
        private final float targetWeight;

        SetTargetWeightAction(float f, boolean z, byte b) {
            this(f, z);
        }

        private SetTargetWeightAction(float f, boolean z) {
            this.targetWeight = f;
            this.animate = z;
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return true;
        }

        @Override
        public final void execute(Object obj) {
            ((UserAdditionalInfoContract.View) obj).setTargetWeight(this.targetWeight, this.animate);
        }
    }

    /**
     * Keeps the error text as passed, null included, and hands it unchanged to showError.
     */
    static final class ShowErrorAction implements ViewAction {
        private final String errorMessage;

        ShowErrorAction(String str, byte b) {
            this(str);
        }

        private ShowErrorAction(String str) {
            this.errorMessage = str;
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((UserAdditionalInfoContract.View) obj).showError(this.errorMessage);
        }
    }

    /**
     * Has no fields; each showLoading call creates a new instance.
     */
    static final class ShowLoadingAction implements ViewAction {
        ShowLoadingAction(byte b) {
            this();
        }

        private ShowLoadingAction() {
        }

        @Override
        public final int getSubject() {
            return 0;
        }

        @Override
        public final boolean isPersistent() {
            return false;
        }

        @Override
        public final void execute(Object obj) {
            ((UserAdditionalInfoContract.View) obj).showLoading();
        }
    }

    /**
     * Returns the proxy itself rather than any wrapped screen object.
     */
    @Override
    public Object getView() {
        return this;
    }

    @Override
    public final void showError(String str) {
        // Each View method below wraps its arguments in a new action and dispatches it, rather
        // than touching a view directly.
        dispatch(new ShowErrorAction(str, (byte) 0));
    }

    @Override
    public final void showLoading() {
        dispatch(new ShowLoadingAction((byte) 0));
    }

    @Override
    public final void hideLoading() {
        dispatch(new HideLoadingAction((byte) 0));
    }

    @Override
    public final void setWeight(float f, boolean z) {
        dispatch(new SetWeightAction(f, z, (byte) 0));
    }

    @Override
    public final void setTargetWeight(float f, boolean z) {
        dispatch(new SetTargetWeightAction(f, z, (byte) 0));
    }

    @Override
    public final void setHeight(float f, boolean z) {
        dispatch(new SetHeightAction(f, z, (byte) 0));
    }

    @Override
    public final void setGoal(float f, boolean z) {
        dispatch(new SetGoalAction(f, z, (byte) 0));
    }
}
