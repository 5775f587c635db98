/*
 * Forwards user account events to CRM providers through a TrackingManager. start subscribes to the
 * user's login-state stream and routes each value to a login, update, logout or register handler,
 * then sets the manager's user from the stored uidt. The login and register handlers each open a
 * one-shot subscription that waits for the value 1, then set the user and send attributes along
 * with a login or register event. The wasUserJustRegistered flag is set by the register handler
 * and cleared by the next login callback, which skips its send while the flag is set. Every
 * subscription opened here is added to the shared CompositeDisposable.
 */
package app.ui;

import android.content.Context;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class CrmLoginHandler
{
	private final Context context;
	private final TrackingManager crmManager;
	/**
	 * Collects the subscription made by start plus one more for each login or register event
	 * handled.
	 */
	private CompositeDisposable disposables;
	/**
	 * Written by handleRegister and read then cleared by the login callback; it is not read
	 * anywhere else.
	 */
	private boolean wasUserJustRegistered;

	public CrmLoginHandler(Context context, TrackingManager crmManager)
	{
		// A null argument throws here, before any field is assigned.
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(crmManager, "crmManager");
		this.context = context;
		this.crmManager = crmManager;
		this.disposables = (CompositeDisposable)(new CompositeDisposable());
	}

	public final void start()
	{
		LogFacade.debug("CrmLoginHandler", "CrmManager automatic login handling is active.");
		// Null values and values outside 0 to 4 fall through the dispatcher and are ignored.
		Disposable subscription = getUserEventObservable().subscribe((Consumer)(new Consumer() {
			// 0 = login, 1 = user update, 2 and 3 = logout, 4 = registration
			public final void onState(Integer it)
			{
				if (it != null && it == 0)
					CrmLoginHandler.invokeHandleLogin(CrmLoginHandler.this);
				else if (it != null && it == 1)
					CrmLoginHandler.invokeHandleUserUpdate(CrmLoginHandler.this);
				else if (it != null && it == 2)
					CrmLoginHandler.invokeHandleLogout(CrmLoginHandler.this);
				else if (it != null && it == 3)
					CrmLoginHandler.invokeHandleLogout(CrmLoginHandler.this);
				else if (it != null && it == 4)
					CrmLoginHandler.invokeHandleRegister(CrmLoginHandler.this);
			}

			@Override
			public void accept(Object o)
			{
				onState(((Integer)o));
			}
		}));
		this.disposables.add((Disposable)subscription);
		TrackingManager manager = this.crmManager;
		Object uidt = UserPreferences.getInstance().uidt.get();
		// Throws if no uidt is stored, so start needs a stored uidt to finish.
		Intrinsics.checkExpressionValueIsNotNull(uidt, "User.get().uidt.get()");
		// Sets the user once at start from the stored uidt, independent of any event.
		manager.setUser((String)uidt);
	}

	/**
	 * Asks the UserPreferences singleton for the stream on each call, so the login and register
	 * handlers each get their own subscription.
	 */
	public final Observable<Integer> getUserEventObservable()
	{
		UserPreferences user = UserPreferences.getInstance();
		Intrinsics.checkExpressionValueIsNotNull(user, "User.get()");
		return user.observeLoginState();
	}

	/**
	 * Sends a fresh attribute snapshot built from the context without changing the user id.
	 */
	private final void handleUserUpdate()
	{
		LogFacade.debug("CrmLoginHandler", "CrmManager handle user update.");
		this.crmManager.sendAttributes((CrmAttributes)(new CrmUserAttributes(this.context)));
	}

	public static final void invokeHandleUserUpdate(CrmLoginHandler $this)
	{
		$this.handleUserUpdate();
	}

	/**
	 * Clears the user per provider: PUSHWOOSH gets a logout event, an empty user id and the
	 * attributes with extras, in that order; EMARSYS gets only the empty user id.
	 */
	private final void handleLogout()
	{
		LogFacade.debug("CrmLoginHandler", "CrmManager handle user logout.");
		// mask 4: the last argument takes its default value
		TrackingManager.sendInOrder$default(this.crmManager, new CrmMessage[]{(CrmMessage)(new LogoutEvent()), (CrmMessage)(new CrmUserIdEvent("")), (CrmMessage)(new CrmUserAttributes(this.context).add((CrmAttributes)(new CrmExtraAttributes())))}, (CrmProvider.Type)CrmProvider.Type.PUSHWOOSH, false, 4, null);
		TrackingManager.sendInOrder$default(this.crmManager, new CrmMessage[]{(CrmMessage)(new CrmUserIdEvent(""))}, (CrmProvider.Type)CrmProvider.Type.EMARSYS, false, 4, null);
	}

	public static final void invokeHandleLogout(CrmLoginHandler $this)
	{
		$this.handleLogout();
	}

	private final void handleLogin()
	{
		// The filter passes only the value 1, and take(1) makes the callback run at most once
		// before the subscription completes.
		Disposable subscription = this.getUserEventObservable().filter((Predicate)LoginStatePredicate.INSTANCE).take(1L).subscribe((Consumer)(new Consumer() {
			public final void onLoginState(Integer it)
			{
				LogFacade.debug("CrmLoginHandler", "CrmManager handle user login uidt:\'" + (String)UserPreferences.getInstance().uidt.get() + '\'');
				TrackingManager manager = CrmLoginHandler.invokeGetCrmManager(CrmLoginHandler.this);
				Object uidt = UserPreferences.getInstance().uidt.get();
				Intrinsics.checkExpressionValueIsNotNull(uidt, "User.get().uidt.get()");
				manager.setUser((String)uidt);
				// mask 6: provider and the last argument take their default values
				if (!CrmLoginHandler.invokeGetWasUserJustRegistered(CrmLoginHandler.this))
					TrackingManager.sendInOrder$default(CrmLoginHandler.invokeGetCrmManager(CrmLoginHandler.this), new CrmMessage[]{(CrmMessage)(new CrmUserAttributes(CrmLoginHandler.invokeGetContext(CrmLoginHandler.this)).add((CrmAttributes)(new CrmExtraAttributes()))), (CrmMessage)(new CrmLoginEvent())}, (CrmProvider.Type)null, false, 6, null);

				// Cleared on every run, so only the first login callback after a registration
				// skips the send.
				CrmLoginHandler.invokeSetWasUserJustRegistered(CrmLoginHandler.this, false);
			}

			@Override
			public void accept(Object o)
			{
				onLoginState(((Integer)o));
			}
		}));
		this.disposables.add(subscription);
	}

	private final void handleRegister()
	{
		// Set before subscribing, so a login callback that runs after this point sees it.
		this.wasUserJustRegistered = true;
		// Same one-shot pattern as handleLogin: the first value 1 triggers the callback once.
		Disposable subscription = this.getUserEventObservable().filter((Predicate)RegistrationStatePredicate.INSTANCE).take(1L).subscribe((Consumer)(new Consumer() {
			public final void onRegistrationState(Integer it)
			{
				LogFacade.debug("CrmLoginHandler", "CrmManager handle user registration uidt:\'" + (String)UserPreferences.getInstance().uidt.get() + '\'');
				TrackingManager manager = CrmLoginHandler.invokeGetCrmManager(CrmLoginHandler.this);
				Object uidt = UserPreferences.getInstance().uidt.get();
				Intrinsics.checkExpressionValueIsNotNull(uidt, "User.get().uidt.get()");
				manager.setUser((String)uidt);
				// Attributes go out before the register event, matching the order used on login.
				TrackingManager.sendInOrder$default(CrmLoginHandler.invokeGetCrmManager(CrmLoginHandler.this), new CrmMessage[]{(CrmMessage)(new CrmUserAttributes(CrmLoginHandler.invokeGetContext(CrmLoginHandler.this)).add((CrmAttributes)(new CrmExtraAttributes()))), (CrmMessage)(new RegisterEvent())}, (CrmProvider.Type)null, false, 6, null);
			}

			@Override
			public void accept(Object o)
			{
				onRegistrationState(((Integer)o));
			}
		}));
		this.disposables.add(subscription);
	}

	public static final void invokeHandleRegister(CrmLoginHandler $this)
	{
		$this.handleRegister();
	}

	public static final void invokeHandleLogin(CrmLoginHandler $this)
	{
		$this.handleLogin();
	}

	/**
	 * These static accessors let the anonymous consumers reach the private fields.
	 */
	public static final Context invokeGetContext(CrmLoginHandler $this)
	{
		return $this.context;
	}

	public static final TrackingManager invokeGetCrmManager(CrmLoginHandler $this)
	{
		return $this.crmManager;
	}

	public static final void invokeSetWasUserJustRegistered(CrmLoginHandler $this, boolean value)
	{
		$this.wasUserJustRegistered = value;
	}

	public static final boolean invokeGetWasUserJustRegistered(CrmLoginHandler $this)
	{
		return $this.wasUserJustRegistered;
	}
}
