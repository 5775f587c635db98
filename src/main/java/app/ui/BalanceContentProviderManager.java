/*
 * Base for managers that reach the balance content provider through a content resolver, offering
 * transaction control and a reactive query wrapper. Transactions are not opened on a database
 * here. Instead, begin, commit and rollback each send a query to the provider's transaction URI,
 * and the selection argument names the action for the provider to carry out. inTransaction runs a
 * block between begin and commit, and rolls back on any exception before rethrowing it.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.balance.data.local.BalanceContentProvider;
import com.dradatro.android.common.contentProvider.BaseContentProviderManager;
import com.squareup.sqlbrite3.SqlBrite;


public abstract class BalanceContentProviderManager extends BaseContentProviderManager {
    private final Context context;

    protected final Context getContext() {
        return this.context;
    }

    private final android.content.ContentResolver contentResolver;

    protected final android.content.ContentResolver getContentResolver() {
        return this.contentResolver;
    }

    private final com.squareup.sqlbrite3.BriteContentResolver sqlBriteResolver;

    protected final com.squareup.sqlbrite3.BriteContentResolver getSqlBriteResolver() {
        return this.sqlBriteResolver;
    }

    @java.lang.Override()
    public void begin() {
        // The selection argument string is the only thing that tells the three calls apart, so it
        // has to match the action names the provider checks for.
        this.contentResolver.query(BalanceContentProvider.CONTENT_URI_TRANSACTION, null, null,
                new String[]{"beginTransaction"}, null);
    }

    @java.lang.Override()
    public void commit() {
        this.contentResolver.query(BalanceContentProvider.CONTENT_URI_TRANSACTION, null, null,
                new String[]{"commitTransaction"}, null);
    }

    @java.lang.Override()
    public void rollback() {
        this.contentResolver.query(BalanceContentProvider.CONTENT_URI_TRANSACTION, null, null,
                new String[]{"rollbackTransaction"}, null);
    }

    /**
     * An exception from begin, from the block or from commit triggers rollback. A runtime
     * exception is rethrown unchanged, and a checked one is wrapped, so callers only see unchecked
     * exceptions.
     */
    protected final void inTransaction(
    kotlin.jvm.functions.Function1<? super android.content.ContentResolver, kotlin.Unit> block) {
        try {
            begin();
            block.invoke(this.contentResolver);
            commit();
        } catch (Exception e) {
            rollback();
            LogFacade.e("BalanceContentProviderManager", "Transaction failed with error " + e.getMessage());
            if (e instanceof RuntimeException) throw (RuntimeException) e;
            throw new RuntimeException(e);
        }
    }

    protected BalanceContentProviderManager(
    android.content.Context appContext) {
        super();
        // Holding the application context means the manager keeps no reference to an activity
        // passed in as appContext.
        this.context = appContext.getApplicationContext();
        this.contentResolver = this.context.getContentResolver();
        // Queries made through this wrapper run on the RxJava io scheduler, with SqlBrite logging
        // turned off.
        this.sqlBriteResolver = new SqlBrite.Builder().build()
                .wrapContentProvider(this.contentResolver, io.reactivex.schedulers.Schedulers.io());
        this.sqlBriteResolver.setLoggingEnabled(false);
    }
}
