package app.ui;

import android.content.Context;

import com.dradatro.android.balance.data.database.BalanceContentProvider;
import com.dradatro.android.common.contentProvider.BaseContentProviderManager;
import com.squareup.sqlbrite3.SqlBrite;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b&\u0018\u00002\u00020\u0001B\u000f\b\u0004\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0010\u001a\u00020\u0011H\u0014J\b\u0010\u0012\u001a\u00020\u0011H\u0014J!\u0010\u0013\u001a\u00020\u00112\u0017\u0010\u0014\u001a\u0013\u0012\u0004\u0012\u00020\u0006\u0012\u0004\u0012\u00020\u00110\u0015\u00a2\u0006\u0002\b\u0016H\u0004J\b\u0010\u0017\u001a\u00020\u0011H\u0014R\u0014\u0010\u0005\u001a\u00020\u0006X\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\u0003X\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000bR\u0014\u0010\f\u001a\u00020\rX\u0084\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000f\u00a8\u0006\u0018"}, d2 = {"Lcom/dradatro/android/balance/data/database/BalanceContentProviderManager;", "Lcom/dradatro/android/common/contentProvider/BaseContentProviderManager;", "appContext", "Landroid/content/Context;", "(Landroid/content/Context;)V", "contentResolver", "Landroid/content/ContentResolver;", "getContentResolver", "()Landroid/content/ContentResolver;", "context", "getContext", "()Landroid/content/Context;", "sqlBriteResolver", "Lcom/squareup/sqlbrite3/BriteContentResolver;", "getSqlBriteResolver", "()Lcom/squareup/sqlbrite3/BriteContentResolver;", "begin", "", "commit", "inTransaction", "block", "Lkotlin/Function1;", "Lkotlin/ExtensionFunctionType;", "rollback", "app_productionRelease"})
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

    protected final void inTransaction(
    kotlin.jvm.functions.Function1<? super android.content.ContentResolver, kotlin.Unit> block) {
        try {
            begin();
            block.invoke(this.contentResolver);
            commit();
        } catch (Exception e) {
            rollback();
            LogFacade.e("BalanceContentProviderManager", "Transaction failed with error " + e.getMessage());
        }
    }

    protected BalanceContentProviderManager(
    android.content.Context appContext) {
        super();
        this.context = appContext.getApplicationContext();
        this.contentResolver = this.context.getContentResolver();
        this.sqlBriteResolver = new SqlBrite.Builder().build()
                .wrapContentProvider(this.contentResolver, AppSchedulers.queryScheduler());
        this.sqlBriteResolver.setLoggingEnabled(false);
    }
}
