package app.ui;

import android.content.ContentResolver;
import android.database.Cursor;

import com.dradatro.android.balance.features.plan.data.NutritionPlanFacade;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import java.util.UUID;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = {"\u0000f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\t\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010 \n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\b\u0003\u0018\u0000 #2\u00020\u0001:\u0001#B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J(\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\f2\b\b\u0002\u0010\r\u001a\u00020\u000eJ\u0016\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u000f\u001a\u00020\u00062\u0006\u0010\t\u001a\u00020\nJ\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00060\u00112\u0006\u0010\t\u001a\u00020\nJ\u001c\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00060\u00112\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u0012\u001a\u00020\u0013J\u000e\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00060\u0015H\u0007J\"\u0010\u0016\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00060\u00180\u00172\u0006\u0010\t\u001a\u00020\n2\u0006\u0010\u0019\u001a\u00020\bJ3\u0010\u001a\u001a\u00020\n2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u001f\u001a\u00020\u000e2\f\u0010 \u001a\b\u0012\u0004\u0012\u00020\u000e0!H\u0002\u00a2\u0006\u0002\u0010\"\u00a8\u0006$"}, d2 = {"Lcom/dradatro/android/balance/features/plan/data/NutritionPlanContentProviderManager;", "Lcom/dradatro/android/balance/data/database/BalanceContentProviderManager;", "applicationContext", "Landroid/content/Context;", "(Landroid/content/Context;)V", "assign", "Lcom/dradatro/android/balance/features/plan/data/tables/NutritionPlan$Row;", "nutritionPlanType", "Lcom/dradatro/android/balance/features/plan/data/nutritionplans/NutritionPlanType;", "userId", "", "fromDate", "Lorg/threeten/bp/OffsetDateTime;", "uuid", "", "nutritionPlan", "getActivePlan", "Lio/reactivex/Observable;", "date", "Lorg/threeten/bp/LocalDate;", "getAllPlans", "", "getLastPlanOfType", "Lio/reactivex/Single;", "Lcom/gojuno/koptional/Optional;", "planType", "insertOrUpdate", "uri", "Landroid/net/Uri;", "values", "Landroid/content/ContentValues;", "selection", "selectionArgs", "", "(Landroid/net/Uri;Landroid/content/ContentValues;Ljava/lang/String;[Ljava/lang/String;)J", "Companion", "app_productionRelease"})
public final class NutritionPlanContentProviderManager extends app.ui.BalanceContentProviderManager {
    public static final app.ui.NutritionPlanContentProviderManager.Companion Companion = new app.ui.NutritionPlanContentProviderManager.Companion();
    
    public final io.reactivex.Observable<com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row> getActivePlan(long userId) {
        java.lang.String[] selectionArgs = {java.lang.String.valueOf(userId)};
        return getSqlBriteResolver()
                .createQuery(NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN, NutritionPlan.Companion.COLUMNS,
                        "userId = ?  AND startDate <= strftime('%s', 'now') * 1000 ", selectionArgs, "startDate DESC LIMIT 1", false)
                .map(query -> {
                    Cursor cursor = query.run();
                    if (cursor != null) {
                        NutritionPlan.Row row;
                        try (Cursor openCursor = cursor) {
                            row = openCursor.moveToFirst() ? NutritionPlan.Row.Companion.fromCursor(openCursor) : null;
                        }
                        if (row != null) {
                            return row;
                        }
                    }
                    // no stored plan yet: fall back to a new basic plan
                    return assign(app.ui.NutritionPlanType.BASIC, userId,
                            DatabaseConstants.DEFAULT_PLAN_START_DATE, UUID.randomUUID().toString());
                });
    }
    
    public final io.reactivex.Observable<com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row> getActivePlan(long userId, @org.jetbrains.annotations.NotNull()
    org.threeten.bp.LocalDate date) {
        java.lang.String[] selectionArgs = {java.lang.String.valueOf(userId), date.format(org.threeten.bp.format.DateTimeFormatter.ISO_LOCAL_DATE)};
        return getSqlBriteResolver()
                .createQuery(NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN,
                        kotlin.collections.ArraysKt.plus(NutritionPlan.Companion.COLUMNS,
                                "date( startDate / 1000 + startDateTimezoneOffset / 1000, 'unixepoch')  AS date"),
                        "userId=? AND date <=?", selectionArgs, "startDate DESC LIMIT 1", false)
                .map(query -> {
                    Cursor cursor = query.run();
                    if (cursor != null) {
                        NutritionPlan.Row row;
                        try (Cursor openCursor = cursor) {
                            row = openCursor.moveToFirst() ? NutritionPlan.Row.Companion.fromCursor(openCursor) : null;
                        }
                        if (row != null) {
                            return row;
                        }
                    }
                    // no stored plan yet: fall back to a new basic plan
                    return assign(app.ui.NutritionPlanType.BASIC, userId,
                            DatabaseConstants.DEFAULT_PLAN_START_DATE, UUID.randomUUID().toString());
                });
    }
    
    public final com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row assign(@org.jetbrains.annotations.NotNull()
    app.ui.NutritionPlanType nutritionPlanType, long userId, @org.jetbrains.annotations.NotNull()
    org.threeten.bp.OffsetDateTime fromDate, @org.jetbrains.annotations.NotNull()
    java.lang.String uuid) {
        return assign(NutritionPlan.Row.Companion.create(nutritionPlanType, userId, fromDate, uuid), userId);
    }
    
    public final com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row assign(@org.jetbrains.annotations.NotNull()
    com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row nutritionPlan, long userId) {
        synchronized (this) {
            java.lang.String[] selectionArgs = {java.lang.String.valueOf(nutritionPlan.getStartDate()), java.lang.String.valueOf(userId)};
            insertOrUpdate(NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN, nutritionPlan.toContentValues(), "startDate=? AND userId=?", selectionArgs);
        }
        return nutritionPlan;
    }
    
    public final io.reactivex.Single<com.gojuno.koptional.Optional<com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row>> getLastPlanOfType(long userId, @org.jetbrains.annotations.NotNull()
    app.ui.NutritionPlanType planType) {
        java.lang.String[] selectionArgs = {java.lang.String.valueOf(userId), planType.getKey()};
        return getSqlBriteResolver()
                .createQuery(NutritionPlanFacade.CONTENT_URI_NUTRITION_PLAN, NutritionPlan.Companion.COLUMNS, "userId=? AND key=?",
                        selectionArgs, "startDate DESC LIMIT 1", false)
                .<com.gojuno.koptional.Optional<com.dradatro.android.balance.features.plan.data.tables.NutritionPlan.Row>>mapToOneOrDefault(
                        cursor -> new com.gojuno.koptional.Some<>(NutritionPlan.Row.Companion.fromCursor(cursor)),
                        com.gojuno.koptional.None.INSTANCE)
                .first(com.gojuno.koptional.None.INSTANCE);
    }
    
    private final long insertOrUpdate(android.net.Uri uri, android.content.ContentValues values, java.lang.String selection, java.lang.String[] selectionArgs) {
        final long[] insertedId = {-1L};
        // update the matching rows; insert only when nothing was updated
        withContentResolver((ContentResolver resolver) -> {
            if (resolver.update(uri, values, selection, selectionArgs) == 0) {
                android.net.Uri insertedUri = resolver.insert(uri, values);
                if (insertedUri != null) {
                    insertedId[0] = java.lang.Long.parseLong(insertedUri.toString());
                }
            }
            return kotlin.Unit.INSTANCE;
        });
        return insertedId[0];
    }
    
    public NutritionPlanContentProviderManager(@org.jetbrains.annotations.NotNull()
    android.content.Context applicationContext) {
        super(applicationContext);
    }
    
    @kotlin.Metadata(mv = {1, 1, 13}, d1 = {"\u0000\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\u0000\u00a8\u0006\u0005"}, d2 = {"Lcom/dradatro/android/balance/features/plan/data/NutritionPlanContentProviderManager$Companion;", "", "()V", "TAG", "", "app_productionRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
