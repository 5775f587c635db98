package app.ui;

import org.threeten.bp.LocalDate;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

/**
 * The current user as the screens read it: premium state, weight and the daily calorie allowance
 * (RDA) of a day.
 */
public class UserRepository {

    private final WeightGoalRepository weightGoalRepository;
    private final SportActivitiesRepository sportActivitiesRepository;

    public UserRepository(WeightGoalRepository weightGoalRepository, SportActivitiesRepository sportActivitiesRepository) {
        this.weightGoalRepository = weightGoalRepository;
        this.sportActivitiesRepository = sportActivitiesRepository;
    }

    /** Emits the stored premium state and each change of it. */
    public Observable<Boolean> isUserPremium() {
        return UserPreferences.getInstance().isGoldUser.observe();
    }

    public boolean isLoggedIn() {
        return UserPreferences.getInstance().isLoggedInUser();
    }

    public boolean isPremium() {
        return UserPreferences.getInstance().isGoldUser.get();
    }

    public Observable<at.dradatro.server.comm.resources.data.user.MeResponse> observeMeResponse() {
        return UserPreferences.getInstance().observeMeResponse();
    }

    public float getWeight() {
        return UserPreferences.getInstance().weight.get();
    }

    public void setWeight(float weightInKg) {
        UserPreferences.getInstance().weight.set(weightInKg);
    }

    /**
     * The allowance of the day from the user and the day's weight goal. With addBurnedCalories the
     * calories burned by the day's sport activities are added (the meal view's allowance).
     */
    public Observable<Float> getRda(LocalDate date, boolean addBurnedCalories,
                                    Observable<NutritionWeightGoalContract.Row> weightGoal,
                                    Observable<SportActivitiesData> sportActivities) {
        Observable<Float> rda = weightGoal.map(new Function<NutritionWeightGoalContract.Row, Float>() {
            @Override
            public Float apply(NutritionWeightGoalContract.Row goal) {
                return NutritionExtensionsKt.getRda(UserPreferences.getInstance(), goal);
            }
        });
        if (!addBurnedCalories) {
            return rda;
        }
        return Observable.combineLatest(rda, sportActivities, new BiFunction<Float, SportActivitiesData, Float>() {
            @Override
            public Float apply(Float allowance, SportActivitiesData activities) {
                return allowance + activities.getCaloriesBurned();
            }
        });
    }

    /**
     * Kotlin default-argument helper: bit 1 of mask takes today, bit 2 false, bit 4 the day's
     * weight goal and bit 8 the day's sport activities.
     */
    public static Observable<Float> getRda$default(UserRepository repository, LocalDate date, boolean addBurnedCalories,
                                                   Observable<NutritionWeightGoalContract.Row> weightGoal,
                                                   Observable<SportActivitiesData> sportActivities, int mask, Object marker) {
        final LocalDate day = (mask & 1) != 0 ? LocalDate.now() : date;
        boolean add = (mask & 2) == 0 && addBurnedCalories;
        Observable<NutritionWeightGoalContract.Row> goal = (mask & 4) != 0 ? repository.weightGoalRepository.getWeightGoal(day) : weightGoal;
        Observable<SportActivitiesData> activities = (mask & 8) != 0
                ? repository.sportActivitiesRepository.getSportActivities(day).map(new Function<java.util.List<com.dradatro.android.balance.features.sportactivities.data.SportActivity>, SportActivitiesData>() {
                    @Override
                    public SportActivitiesData apply(java.util.List<com.dradatro.android.balance.features.sportactivities.data.SportActivity> list) {
                        return new SportActivitiesData(list);
                    }
                })
                : sportActivities;
        return repository.getRda(day, add, goal, activities);
    }

    /**
     * The allowance each emitted weight goal recommends, leaving out a custom allowance set on it.
     */
    public Observable<Float> getAutomaticCalorieAllowance(Observable<NutritionWeightGoalContract.Row> weightGoal) {
        return weightGoal.map(new Function<NutritionWeightGoalContract.Row, Float>() {
            @Override
            public Float apply(NutritionWeightGoalContract.Row goal) {
                // mask 255 keeps every field of the goal but the custom allowance
                NutritionWeightGoalContract.Row recommended = NutritionWeightGoalContract.Row.copy$default(goal, null, null, 0L, 0L, 0, 0f, 0f, 0, null, 255, null);
                return NutritionExtensionsKt.getRda(UserPreferences.getInstance(), recommended);
            }
        });
    }
}
