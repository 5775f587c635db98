/*
 * Filters the user-state stream down to the value 1 for the one-shot login callback in
 * CrmLoginHandler.
 */
package app.ui;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class LoginStatePredicate<T> implements Predicate
{
	public static final LoginStatePredicate INSTANCE = new LoginStatePredicate();

	public final boolean isLoginState(Integer it)
	{
		Intrinsics.checkParameterIsNotNull(it, "it");
		return it == 1;
	}

	@Override
	public boolean test(Object t)
	{
		return isLoginState((Integer)t);
	}
}
