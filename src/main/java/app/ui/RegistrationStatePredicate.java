/*
 * Filters the user-state stream down to the value 1 for the one-shot registration callback in
 * CrmLoginHandler; a null value throws.
 */
package app.ui;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class RegistrationStatePredicate<T> implements Predicate
{
	public static final RegistrationStatePredicate INSTANCE = new RegistrationStatePredicate();

	public final boolean isRegistrationState(Integer it)
	{
		Intrinsics.checkParameterIsNotNull(it, "it");
		return it == 1;
	}

	@Override
	public boolean test(Object t)
	{
		return isRegistrationState((Integer)t);
	}
}
