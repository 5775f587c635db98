/*
 * Reads and writes weight goal rows through a content provider, using a user id of -1 to mark a
 * goal not yet tied to any user. getActiveWeightGoal queries the newest goal starting on or before
 * a given day, and the private blocking lookup calls it with today's date.
 * setUnassignedWeightGoalToUser uses that lookup to move the -1 goal onto a real user. Every write
 * goes through insertOrUpdate, which tries an update inside a transaction and inserts only when
 * the update matched no row.
 */
package app.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.VisibleForTesting;

import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;
import com.gojuno.koptional.Some;
import com.dradatro.android.balance.features.weightgoal.data.NutritionWeightGoalFacade;

import io.reactivex.Observable;

import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Provides persistence functionality (db read/write) of domain models
 *
 * @see NutritionWeightGoalContract
 */
public final class NutritionWeightGoalContentProviderManager extends BalanceContentProviderManager {
    public NutritionWeightGoalContentProviderManager(@NotNull Context applicationContext) {
        super(applicationContext);
    }

    public Observable<Optional<NutritionWeightGoalContract.Row>> getActiveWeightGoal(long userId, LocalDate date) {
        // Adds a computed "date" column: milliseconds are divided by 1000 into Unix seconds,
        // shifted by the stored offset, and turned into a yyyy-MM-dd string, so the selection can
        // compare it with the ISO_LOCAL_DATE argument as text, which sorts the same way as the
        // calendar.
        String dateCondition = "date( startDate / 1000 + startDateTimezoneOffset / 1000, 'unixepoch')  AS date";
        // The "startDate DESC LIMIT 1" sort order keeps only the latest matching goal, so at most
        // one row is ever mapped.
        return getSqlBriteResolver()
            .createQuery(
                NutritionWeightGoalFacade.CONTENT_URI_NUTRITION_WEIGHT_GOAL,
                ArrayMerger.merge(NutritionWeightGoalContract.FoodTable.COLUMNS, new String[] { dateCondition }),
                "userId=? AND " +
                    "date <= ? ",
                new String[] { String.valueOf(userId), date.format(DateTimeFormatter.ISO_LOCAL_DATE) },
                "startDate DESC LIMIT 1",
                false
            )
            // each mapped row is wrapped into Some, None is emitted when no row matches
            .lift(com.squareup.sqlbrite3.SqlBrite.Query.<Optional<NutritionWeightGoalContract.Row>>mapToOneOrDefault(
                cursor -> new Some<>(NutritionWeightGoalContract.Row.MAPPER.map(cursor)),
                None.INSTANCE));
    }

    /**
     * Blocks on the query for today's date, so this returns true only when the user has a goal
     * starting today or earlier.
     */
    public boolean hasUserWeightGoalAssigned(long userId) {
        Optional<NutritionWeightGoalContract.Row> assignedWeightGoal = getLatestWeightGoalData(userId);

        return !Objects.equals(assignedWeightGoal, None.INSTANCE);
    }

    /**
     * Does nothing without an unassigned goal. If the user already has a goal, that row takes over
     * the unassigned key, weights and calorie offset, and the -1 row is deleted. Otherwise the
     * unassigned row is re-owned by the user.
     */
    public void setUnassignedWeightGoalToUser(long userId) {
        Optional<NutritionWeightGoalContract.Row> unassignedWeightGoal = getLatestWeightGoalData(-1);

        NutritionWeightGoalContract.Row unassignedWeightGoalRow = unassignedWeightGoal.toNullable();
        if (unassignedWeightGoalRow != null) {
            Optional<NutritionWeightGoalContract.Row> assignedWeightGoal = getLatestWeightGoalData(userId);

            NutritionWeightGoalContract.Row assignedWeightGoalRow = assignedWeightGoal.toNullable();
            if (assignedWeightGoalRow != null) {
                // The user's own start date, goal type, custom allowance and id stay as they were.
                assignedWeightGoalRow.setKey(unassignedWeightGoalRow.getKey());
                assignedWeightGoalRow.setStartWeightKg(unassignedWeightGoalRow.getStartWeightKg());
                assignedWeightGoalRow.setTargetWeightKg(unassignedWeightGoalRow.getTargetWeightKg());
                assignedWeightGoalRow.setCalorieAllowanceOffset(unassignedWeightGoalRow.getCalorieAllowanceOffset());
                deleteUnassignedWeightGoal();
            } else {
                unassignedWeightGoalRow.setUserId(userId);
                assignedWeightGoalRow = unassignedWeightGoalRow;
            }
            // Matches by id, so the chosen row is updated in place, or inserted if no row with
            // that id exists.
            insertOrUpdate(
                NutritionWeightGoalFacade.CONTENT_URI_NUTRITION_WEIGHT_GOAL,
                assignedWeightGoalRow.toContentValues(),
                "id=?",
                new String[] { assignedWeightGoalRow.getId() }
            );
        }
    }

    public void insertOrUpdateWeightGoal(NutritionWeightGoalContract.Row weightGoal) {
        insertOrUpdateWeightGoalData(
            weightGoal.getUserId(), weightGoal.getStartDate(), weightGoal.getWeightGoalType(), weightGoal.getStartWeightKg(),
            weightGoal.getTargetWeightKg(), weightGoal.getCalorieAllowanceOffset(), weightGoal.getCustomCalorieAllowance(), weightGoal.getId()
        );
    }

    /**
     * The random UUID only becomes the id of a new row. An existing row for the same start date
     * and user is still updated, because matching uses those two columns.
     */
    public void insertNewWeightGoalData(long userId, long fromDate, GoalType weightGoalType,
                                        float startWeightKg, float targetWeightKg, int calorieAllowanceOffset) {
        String uuid = UUID.randomUUID().toString();
        insertOrUpdateWeightGoalData(userId, fromDate, weightGoalType, startWeightKg, targetWeightKg, calorieAllowanceOffset, null, uuid);
    }

    /**
     * Insert or update (based on start date and user) weight goal in db.
     *
     * @param userId                  weight goal assignee
     * @param weightGoalType          current weight goal weightGoalType
     * @param startWeightKg           start weight (member weight before taking on weight goal)
     * @param targetWeightKg          target weight (in kg)
     * @param calorieAllowanceOffset  projected weekly calorie+nutrition level corridor.
     * @param customCalorieAllowance  optional custom offset for calorie allowance of a user
     * @return id of the inserted Weight goal or -1 if the row was updated or nothing was inserted
     */
    @VisibleForTesting
    public long insertOrUpdateWeightGoalData(long userId, long fromDate, GoalType weightGoalType,
                                                    float startWeightKg, float targetWeightKg, int calorieAllowanceOffset,
                                                    @Nullable Integer customCalorieAllowance, String uuid) {

        // customCalorieAllowance may be null and is passed through unchanged.
        NutritionWeightGoalContract.Row data = NutritionWeightGoalContract.Row.MAPPER.create(userId, weightGoalType, startWeightKg, targetWeightKg, calorieAllowanceOffset, fromDate, uuid, customCalorieAllowance);

        // The result is -1 whenever the update matched a row, so callers cannot tell an update
        // from a failed insert.
        return insertOrUpdate(
            NutritionWeightGoalFacade.CONTENT_URI_NUTRITION_WEIGHT_GOAL,
            data.toContentValues(),
            "startDate=? AND userId=?",
            new String[] { String.valueOf(data.getStartDate()), String.valueOf(userId) }
        );
    }

    private Optional<NutritionWeightGoalContract.Row> getLatestWeightGoalData(long userId) {
        // blockingFirst waits for the first emission of the query, which reflects the table at
        // subscription time.
        return getActiveWeightGoal(userId, LocalDate.now()).blockingFirst();
    }

    private int deleteUnassignedWeightGoal() {
        final IntHolder rows = new IntHolder();
        rows.value = 0;

        inTransaction(new Function1<ContentResolver, Unit>() {
            @Override
            public Unit invoke(ContentResolver receiver) {
                // -1 is the user id that marks unassigned goals, so every such row is removed, not
                // just the latest.
                rows.value = (receiver.delete(
                    NutritionWeightGoalFacade.CONTENT_URI_NUTRITION_WEIGHT_GOAL,
                    "userId=?",
                    new String[] { String.valueOf(-1L) }
                ));

                return Unit.INSTANCE;
            }
        });

        return rows.value;
    }

    private long insertOrUpdate(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        // A holder is used because the anonymous transaction block can only capture final locals,
        // so it cannot assign a plain long.
        final LongHolder rowId = new LongHolder();
        rowId.value = -1;


        inTransaction(new Function1<ContentResolver, Unit>() {
            @Override
            public Unit invoke(ContentResolver receiver) {

                // Update first and insert only on zero matched rows. This keeps at most one row
                // per selection, provided the selection already identifies a single row.
                int updatedRows = receiver.update(uri, values, selection, selectionArgs);

                if (updatedRows == 0) {
                    Uri inserted = receiver.insert(uri, values);
                    if (inserted != null) {
                        // The returned Uri's full string is parsed as the numeric row id.
                        rowId.value = Long.parseLong(inserted.toString());
                    }
                }
                return Unit.INSTANCE;
            }
        });

        return rowId.value;
    }

    /** Mutable cells the anonymous transaction blocks write their result into. */
    private static final class IntHolder {
        int value;
    }

    private static final class LongHolder {
        long value;
    }
}
