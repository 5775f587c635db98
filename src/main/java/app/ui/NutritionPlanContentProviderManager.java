package app.ui;

import android.content.ContentResolver;
import android.database.Cursor;

import com.dradatro.android.balance.features.plan.data.NutritionPlanFacade;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;

import java.util.UUID;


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
        inTransaction((ContentResolver resolver) -> {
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
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
