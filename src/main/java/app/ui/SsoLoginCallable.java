/*
 * Wraps SsoLoginManager.performSsoLogin as a Callable, so Observable.fromCallable runs the SSO
 * check only when subscribed and emits its result.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.Callable;

class SsoLoginCallable implements Callable
{
    private final SsoLoginManager helper;
    private final Context context;

    public SsoLoginCallable( SsoLoginManager helper, Context context ) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public Object call() throws Exception
    {
        return helper.performSsoLogin( context );
    }
}
