/*
 * Saves food consumption rows and then reports the logged meal to CRM. saveConsumptions stamps
 * each row with time, zone offset, meal type and user, and asks the nutrition repository to save
 * them. Then, on the io scheduler, it sums their calories and calls sendCrmLogFoodEvents, which
 * sends CRM attributes and a general food track event, plus a meal-specific event when the date is
 * today. The call returns at once, and outcomes reach only the two logging callbacks. Failures
 * inside the CRM step are logged and reported rather than passed on.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;

import io.reactivex.Single;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

public final class FoodTrackInteractor implements FoodTrackingInteractor {
    public static final Companion Companion = new Companion(null);
    /**
     * Taken from the given context's getApplicationContext and used only to build CRM attributes.
     */
    private final Context applicationContext;
    private final TrackingManager crmManager;
    private final Function1<Throwable, Unit> errorHandler;
    private final NutritionRepository nutritionRepository;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FoodTrackInteractor(Context context, NutritionRepository nutritionRepository, TrackingManager crmManager) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(nutritionRepository, "nutritionRepository");
        Intrinsics.checkParameterIsNotNull(crmManager, "crmManager");
        this.nutritionRepository = nutritionRepository;
        this.crmManager = crmManager;
        this.applicationContext = context.getApplicationContext();
        this.errorHandler = ErrorLogger.INSTANCE;
    }

    @Override
    public void saveConsumptions(List<? extends ConsumptionSample.Row> consumptions, MealType mealType, LocalDate trackingDate) {
        Intrinsics.checkParameterIsNotNull(consumptions, "consumptions");
        Intrinsics.checkParameterIsNotNull(mealType, "mealType");
        Intrinsics.checkParameterIsNotNull(trackingDate, "trackingDate");
        // Rows are changed in place before saving. Every row gets the same start time, derived
        // from the day and meal type, and is flagged as a default time; each belongs to the signed-in user.
        for (ConsumptionSample.Row row : consumptions) {
            row.startTime = MealTimeExtensionsKt.atMealTime(trackingDate, mealType, null, 2, null);
            row.startTimeIsDefault = true;
            row.startTimeZoneOffset = SampleUtils.getTimezoneOffset();
            row.mealType = mealType.getStringRepresentation();
            // The stored preference value is read as a Number and narrowed to long.
            row.userId = ((Number) UserPreferences.getInstance().userId.get()).longValue();
        }
        // save must complete before the callable runs, so CRM events are sent only after a
        // successful save. subscribeOn moves the whole chain, the save included, onto the io
        // scheduler.
        Single single = this.nutritionRepository.save(consumptions).andThen(Single.fromCallable(new Callable<Unit>() {
            // Once saved, sums the calories of the consumptions and sends the CRM food log events.
            @Override
            public Unit call() {
                double totalCalories = 0.0;
                for (ConsumptionSample.Row consumption : consumptions) {
                    Double calories = consumption.nutrients.getCalories();
                    // Rows without a calorie value add 0.
                    totalCalories += calories != null ? calories.doubleValue() : 0.0;
                }
                // The cast truncates: 250.7 and 120.6 sum to 371.3, which is sent as 371.
                sendCrmLogFoodEvents(mealType, (int) totalCalories, trackingDate);
                return Unit.INSTANCE;
            }
        })).subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(single, "nutritionRepository.save…scribeOn(Schedulers.io())");
        // Subscribing starts the work; errors anywhere in the chain go to ErrorLogger, and success
        // goes to SavedConsumptionsLogger.
        SubscribersKt.subscribeBy(single, this.errorHandler, SavedConsumptionsLogger.INSTANCE);
    }

    private final void sendCrmLogFoodEvents(MealType mealType, int totalCalories, LocalDate trackingDate) {
        String str = mealType.getStringRepresentation();
        Intrinsics.checkExpressionValueIsNotNull(str, "mealType.stringRepresentation");
        FoodTrackEvent foodTrackEvent = new FoodTrackEvent(str, totalCalories, trackingDate);
        try {
            this.crmManager.sendAttributes(new CrmAfterFoodLogAttributes(this.applicationContext));
            // The general event is sent for every save, with the provider argument left at its
            // default.
            TrackingManager.sendEvent$default(this.crmManager, foodTrackEvent, null, 2, null);
            // Meal-specific events are sent only when the tracking date is today by the system
            // clock in the default time zone, so back-dated logs skip them.
            if (Intrinsics.areEqual(LocalDate.now(), trackingDate)) {
                switch (mealType) {
                    case BREAKFAST:
                        this.crmManager.sendEvent(new BreakfastCrmEvent(totalCalories), CrmProvider.Type.EMARSYS);
                        return;
                    case LUNCH:
                        this.crmManager.sendEvent(new LunchCrmEvent(totalCalories), CrmProvider.Type.EMARSYS);
                        return;
                    case DINNER:
                        this.crmManager.sendEvent(new DinnerCrmEvent(totalCalories), CrmProvider.Type.EMARSYS);
                        return;
                    // Meal types other than breakfast, lunch and dinner send no meal-specific
                    // event.
                    default:
                        return;
                }
            }
        } catch (Exception e) {
            LogFacade.e("FoodTrackInteractor", "Sending food log event crashed ", (Throwable) e);
            NewRelicReporter.logException("crm_send_food_log_event_crashed", e);
        }
    }
}
