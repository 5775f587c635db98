package app.ui;

import com.dradatro.android.content.react.modules.NotificationInboxModule;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\u0006H\u0016J\u0010\u0010\n\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\fH\u0002R\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u0004X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\r", d2 = {"Lcom/dradatro/android/content/react/managers/notifications/NotificationAbilityHelper;", "Lcom/dradatro/android/content/react/OnReactApplicationStateChanged;", "()V", "abilityObserver", "Lio/reactivex/disposables/Disposable;", "canSeeNotificationInbox", "", "onReactApplicationStateChanged", "", "applicationReady", "setCanSeeNotificationInboxAbility", "abilityUtil", "Lcom/dradatro/android/user/model/AbilityUtil;", "content_release"})
public final class NotificationAbilityHelper implements ReactAppStateListener {
    private Disposable abilitySubscription;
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
