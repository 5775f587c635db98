/*
 * Tracks whether the current user holds the canSeeNotificationInbox ability and sends a change
 * event to the react inbox module whenever that answer flips. When the react application becomes
 * ready, it checks the ability once and subscribes to the ability store for later changes. When
 * the application stops being ready, it disposes that subscription.
 */
package app.ui;

import com.dradatro.android.content.react.modules.NotificationInboxModule;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationAbilityHelper implements ReactAppStateListener {
    private Disposable abilitySubscription;
    /**
     * Starts false, so a first check that finds the ability sends an event, while a first check
     * that does not find it sends nothing.
     */
    private boolean canSeeInbox;

    private final void updateCanSeeInbox(AbilityStore abilityUtil) {
        boolean canSeeNotificationInbox = abilityUtil.hasAbility("canSeeNotificationInbox");
        if (this.canSeeInbox == canSeeNotificationInbox) {
            return;
        }
        this.canSeeInbox = canSeeNotificationInbox;
        NotificationInboxModule.sendEventAbilityChanged("canSeeNotificationInbox", canSeeNotificationInbox);
    }

    @Override
    public void onReactApplicationStateChanged(boolean applicationReady) {
        if (!applicationReady) {
                if (abilitySubscription != null) {
                    abilitySubscription.dispose();
                }
        } else {
            AbilityStore abilityUtil = AbilityStore.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(abilityUtil, "AbilityUtil.getInstance()");
                    // Checked before subscribing, so the current value is reported even if the
                    // store emits nothing until its next change.
                    updateCanSeeInbox(abilityUtil);
                    abilitySubscription = abilityUtil.observe().subscribe((Consumer) new Consumer() {
                        @Override
                        public void accept(Object value) {
                            handleAbility((AbilityStore)value);
                        }

                        public final void handleAbility(AbilityStore it) {
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            handleAbilityChanged(NotificationAbilityHelper.this, it);
                        }
                    });
        }
    }

    public static final void handleAbilityChanged(NotificationAbilityHelper abs, AbilityStore ability) {
         abs.updateCanSeeInbox(ability);
    }

}
