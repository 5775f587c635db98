/*
 * Base class for the per-app start configuration that the start flow reads. The get method fetches
 * the instance from an application that implements AppStartConfigProvider. Subclasses must supply
 * the main activity intent, and they can override the defaults, which switch off SSO, the login
 * tour and user additions.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dradatro.android.appcontextprovider.RtApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AppStartConfig {

	/**
	 * @param context A context of the app; its application context is used.
	 * @return The app start configuration provided by the application.
	 */
	@NonNull
	public static AppStartConfig get(Context context) {
		// Uses the application context, so any context of the app can be passed; an application
		// that is not a provider makes this throw RuntimeException.
		Application application = (Application) context.getApplicationContext();
		if (application instanceof AppStartConfigProvider) {
			return ((AppStartConfigProvider) application).getAppStartConfig();
		}
		throw new RuntimeException("Application does not implement AppStartConfigProvider interface");
	}

	public abstract Intent getMainActivityIntent();

	/**
	 * Null by default, so StartInteractor.shouldShowLoginTour returns false whatever shouldShowLoginTour says.
	 */
	public Intent getLoginTourIntent() {
		return null;
	}

	public boolean isSsoEnabled() {
		return false;
	}

	public boolean areUserAdditionsMandatory() {
		return false;
	}

	@NonNull
	public List<NavigationTarget> getUserAdditions() {
		// Empty by default; StartInteractor.shouldShowWhatsNew returns false whenever this list is
		// empty.
		return Collections.emptyList();
	}

	public boolean isForceLoginTour() {
		return false;
	}

	public boolean forceLoginTourForSsoUsers() {
		return false;
	}

	public boolean shouldShowLoginTour() {
		return false;
	}

	public List<AppStartAction> getAppStartActions() {
		// Builds a new list on every call, holding a single action that refreshes the logged-in
		// user's data; subclasses can override this to add or replace actions.
		List<AppStartAction> appStartActions = new ArrayList<>(1);
		appStartActions.add(new UsersMeAppStartAction(RtApplication.getInstance()));
		return appStartActions;
	}

	@Nullable
	public List<Intent> getAdditionalIntents(Activity activity) {
		// Null by default, meaning there are no extra intents.
		return null;
	}
}
