/*
 * Singleton dispatcher that fans tracking calls out to the CRM providers taken from the config
 * passed to init. The sending methods go through executeForEachProvider, which does nothing until
 * init has set isInitialized. After that it picks the providers whose exact class matches a
 * requested type, or all of them for Type.All, and runs a block on each. Provider operations
 * return Completables that are subscribed at once, with failures only logged. The $default helpers
 * fill in omitted arguments from a bit mask, and PUSHWOOSH is the default filter.
 */
package app.ui;

import android.app.Application;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public enum TrackingManager {
    INSTANCE;

    /**
     * Set only by init; while false, the gated methods log and skip their work.
     */
    private boolean isInitialized;
    /**
     * Passed to WhiteListCheck.isAllowed by tagScreen to decide whether a screen name may be
     * tagged.
     */
    private Set<String> screenNameWhiteList;
    /**
     * Starts empty so loops over it do nothing before init; init replaces it with the config's
     * provider list.
     */
    private List<? extends CrmProvider> providers = Collections.emptyList();

    TrackingManager() {}

    /**
     * Calls init on each provider in list order before marking the manager initialized, so the
     * optional login handler starts against an initialized manager. Calling init again replaces
     * the provider list and runs init on the new providers.
     */
    public final void init(final Application app, final CrmConfig crmConfig) {
        providers = crmConfig.getProviders();
        for (CrmProvider provider : providers) {
            LogFacade.debug("CrmManager", "Initialize " + provider);
            provider.init(app);
        }
        this.isInitialized = true;
        LogFacade.debug("CrmManager", "CrmManager initialized");
        if (crmConfig.isCrmLoginEnabled()) {
            new CrmLoginHandler((Context) app, this).start();
        }
    }

    /**
     * Wraps the raw map in an anonymous CrmAttributes subclass and delegates to the typed
     * overload.
     */
    public final void sendAttributes(final Map<String, ? extends Object> attributes) {
        sendAttributes(new CrmAttributes(attributes) { });
    }

    public final void sendAttributes(final CrmAttributes attributes) {
        // Empty attribute sets are dropped before any provider is touched.
        if (attributes.attributes.isEmpty()) {
            LogFacade.debug("CrmManager", "Attributes are empty and will be ignored");
            return;
        }
        // Mask 1 makes the filter default to Type.All, so every provider receives the attributes.
        executeForEachProvider$default(this, null, provider -> {
            LogFacade.debug("CrmManager", "Sending " + attributes + " to " + this + ":\n ");
            // Subscribed on the io scheduler; success does nothing and a failure is only logged as
            // a warning, so errors never reach the caller.
            provider.sendAttributes(attributes)
                    .subscribeOn(Schedulers.io())
                    .subscribe(SendAttributesCompleteRunnable.INSTANCE,
                            e -> LogFacade.warn("CrmManager",
                                    "Sending " + attributes + " to " + this + " FAILED with:\n " + e.getMessage()));
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Targets all providers through mask 1; unlike the other sends there is no subscribeOn, so the
     * work runs wherever the provider's Completable runs.
     */
    public final void setUser(final String userIdForTracking) {
        executeForEachProvider$default(this, null, provider -> {
            LogFacade.debug("CrmManager", "Set uidt=" + userIdForTracking + " in " + this);
            provider.setUser(userIdForTracking).subscribe(() -> { },
                    e -> LogFacade.warn("CrmManager",
                            "Set uidt=" + userIdForTracking + " in " + this + " FAILED with:\n " + e.getMessage()));
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Returns the inbox of the first provider that has one, or null before init or when no
     * provider has one.
     */
    public final EmarsysInboxClient getEmarsysInbox() {
        return findFirstInbox();
    }

    /**
     * Bit 2 of defaultMask means filters were omitted, so only PUSHWOOSH providers are targeted;
     * mask 2 replaces filters with {PUSHWOOSH}, while mask 0 keeps the given array.
     */
    public static void sendEvent$default(final TrackingManager manager, final CrmEvent event,
                                         final CrmProvider.Type[] filters, final int defaultMask, final Object unused) {
        manager.sendEvent(event, (defaultMask & 2) != 0
                ? new CrmProvider.Type[]{CrmProvider.Type.PUSHWOOSH} : filters);
    }

    /**
     * The varargs array is copied before filtering; an empty filters array matches no provider, so
     * nothing is sent.
     */
    public final void sendEvent(final CrmEvent event, final CrmProvider.Type... filters) {
        executeForEachProvider(Arrays.copyOf(filters, filters.length), provider -> {
            LogFacade.debug("CrmManager",
                    "Sending event with action: '" + event.getAction() + "' and params: " + event.getParameters()
                    + " to " + this);
            provider.sendEvent(event)
                    .subscribeOn(Schedulers.io())
                    .subscribe(SendEventCompleteRunnable.INSTANCE,
                            e -> LogFacade.warn("CrmManager",
                                    "Sending event with action: '" + event.getAction() + "' and params: "
                                    + event.getParameters() + " to " + this + " FAILED with:\n " + e.getMessage()));
            return Unit.INSTANCE;
        });
    }

    /**
     * Bit 2 defaults the filter to PUSHWOOSH and bit 4 defaults stopOnError to false; mask 6 sends
     * to PUSHWOOSH providers and keeps going past failures.
     */
    public static void sendInOrder$default(final TrackingManager manager, final CrmMessage[] events,
                                           final CrmProvider.Type filter, final boolean stopOnError,
                                           final int defaultMask, final Object unused) {
        manager.sendInOrder(events, (defaultMask & 2) != 0 ? CrmProvider.Type.PUSHWOOSH : filter,
                (defaultMask & 4) != 0 ? false : stopOnError);
    }

    /**
     * For each matching provider, builds one Completable per message and concatenates them, so
     * each message starts only after the previous one completes.
     */
    public final void sendInOrder(final CrmMessage[] events, final CrmProvider.Type filter, final boolean stopOnError) {
        executeForEachProvider(new CrmProvider.Type[]{filter}, provider -> {
            List<Completable> completables = new ArrayList<>(events.length);
            for (CrmMessage message : events) {
                Completable completable;
                // Dispatches on the message's runtime type; any other CrmMessage subtype throws
                // NoWhenBranchMatchedException while the list is built, before this provider's
                // batch is subscribed.
                if (message instanceof CrmEvent) {
                    completable = provider.sendEvent((CrmEvent) message);
                } else if (message instanceof CrmAttributes) {
                    completable = provider.sendAttributes((CrmAttributes) message);
                } else {
                    if (!(message instanceof CrmUserIdEvent)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // An empty uidt means the user is cleared instead of set
                    if (((CrmUserIdEvent) message).getUidt().length() > 0) {
                        completable = provider.setUser(((CrmUserIdEvent) message).getUidt());
                    } else {
                        completable = provider.clearUser();
                    }
                }
                // Without stopOnError, each step swallows its own failure and concat proceeds
                // through every message; with it, the first failure ends the chain and reaches
                // SendInOrderErrorConsumer.
                completables.add(stopOnError ? completable : completable.onErrorComplete());
            }
            Completable.concat(completables)
                    .subscribeOn(Schedulers.io())
                    .subscribe(SendInOrderCompleteRunnable.INSTANCE, SendInOrderErrorConsumer.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    public static void tagScreen$default(final TrackingManager manager, final String screenName,
                                         final CrmProvider.Type[] filter, final int defaultMask, final Object unused) {
        manager.tagScreen(screenName, (defaultMask & 2) != 0
                ? new CrmProvider.Type[]{CrmProvider.Type.PUSHWOOSH} : filter);
    }

    /**
     * Checks initialization, a non-empty name and the whitelist in that order. Only a name passing
     * all three is sent as a CrmScreenEvent through sendEvent, with a copy of the filters.
     */
    public final void tagScreen(final String screenName, final CrmProvider.Type... filter) {
        if (!this.isInitialized) {
            LogFacade.warn("CrmManager", "CRM is not initialized! Screen with name " + screenName + " won't be tagged...");
            return;
        }
        if (android.text.TextUtils.isEmpty(screenName)) {
            LogFacade.e("CrmManager", "Empty screen name passed! Screen open event won't be sent...");
            return;
        }
        if (WhiteListCheck.isAllowed(screenNameWhiteList, screenName)) {
            LogFacade.debug("CrmManager", "Tagging screen: " + screenName);
            sendEvent(new CrmScreenEvent(screenName), Arrays.copyOf(filter, filter.length));
        } else {
            LogFacade.warn("CrmManager", "Screen with name '" + screenName + "' is not on the whitelist. It won't be tagged...");
        }
    }

    /**
     * Matches by exact runtime class, so a subclass of a provider's class does not count as that
     * type.
     */
    public final boolean isProviderEnabled(final CrmProvider.Type type) {
        for (CrmProvider provider : providers) {
            if (provider.getClass().equals(type.getProviderClass())) {
                return true;
            }
        }
        return false;
    }

    // Returns the type of the first provider able to handle the message
    public final CrmProvider.Type onMessageReceived$crm_release(final RemoteMessage remoteMessage) {
        // The first provider in list order that accepts the message wins; later providers are not
        // asked.
        CrmProvider handler = null;
        for (CrmProvider provider : providers) {
            if (provider.canHandleMessage(remoteMessage)) {
                handler = provider;
                break;
            }
        }
        // Maps the winning provider's class back to its Type; Objects.equals lets a missing
        // handler be compared as null without throwing.
        for (CrmProvider.Type type : CrmProvider.Type.values()) {
            if (Objects.equals(type.getProviderClass(), handler != null ? handler.getClass() : null)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Calls each provider directly with no Completable; mask 1 targets all providers.
     */
    public final void setPushToken(final String token) {
        executeForEachProvider$default(this, null, provider -> {
            provider.setPushToken(token);
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Bit 1 of defaultMask replaces filters with {Type.All}; each call in this class passes 1, so
     * those calls reach all providers.
     */
    static void executeForEachProvider$default(final TrackingManager manager, final CrmProvider.Type[] filters,
                                               final Function1<? super CrmProvider, Unit> block,
                                               final int defaultMask, final Object unused) {
        manager.executeForEachProvider((defaultMask & 1) != 0
                ? new CrmProvider.Type[]{CrmProvider.Type.All} : filters, block);
    }

    /**
     * Before init it returns after a debug log whose label is cut from the block's class name with
     * substringBetween on '$'.
     */
    private final void executeForEachProvider(final CrmProvider.Type[] filters,
                                              final Function1<? super CrmProvider, Unit> block) {
        if (!this.isInitialized) {
            String name = block.getClass().getName();
            LogFacade.debug("CrmManager", "CRM is not enabled! " + SubstringUtilKt.substringBetween(name, '$', '$') + " won't be executed...");
            return;
        }
        // Matches are collected first so the block runs in provider-list order, and the break
        // means a provider runs once even if several filters match it.
        List<CrmProvider> matching = new ArrayList<>();
        for (CrmProvider provider : providers) {
            for (CrmProvider.Type filter : filters) {
                // Type.All skips the class check and matches any provider.
                if (filter == CrmProvider.Type.All || provider.getClass().equals(filter.getProviderClass())) {
                    matching.add(provider);
                    break;
                }
            }
        }
        for (CrmProvider provider : matching) {
            block.invoke(provider);
        }
    }

    /**
     * A provider counts only if getInbox returns non-null; the result comes from a second getInbox
     * call on that provider.
     */
    private final EmarsysInboxClient findFirstInbox() {
        if (!this.isInitialized) {
            return null;
        }
        CrmProvider provider = null;
        for (CrmProvider next : providers) {
            if (next.getInbox() != null) {
                provider = next;
                break;
            }
        }
        return provider != null ? provider.getInbox() : null;
    }

    @Override
    public String toString() {
        // Uses the CrmManager label instead of the enum name, so log lines built with this show
        // the whitelist and the provider list.
        return "CrmManager(screenNameWhiteList=" + screenNameWhiteList + ", providers=" + providers + ")";
    }

    /**
     * Mask 2 with null filters sends the event to PUSHWOOSH providers only.
     */
    public final void sendEvent(final CrmEvent event) {
        TrackingManager.sendEvent$default(this, event, null, 2, null);
    }

    /**
     * Mask 2 with null filters tags the screen for PUSHWOOSH providers only.
     */
    public final void tagScreen(final String screenName) {
        TrackingManager.tagScreen$default(this, screenName, null, 2, null);
    }
}
