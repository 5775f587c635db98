package app.ui;

import com.dradatro.android.balance.features.profile.calorieallowance.edit.CalorieAllowanceEditContract;
import com.dradatro.android.ui.components.slider.RtSlider;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;
import org.threeten.bp.LocalDate;

@Metadata(mv = {1, 1, 13}, d1 = {"\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0006\n\u0002\b\b\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\u0018\0 *2\u00020\u0001:\u0001*B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bR\u001a\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0012\u001a\u00020\u000fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\u0016\u001a\b\u0012\u0004\u0012\u00020\u00180\u00178VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0019\u0010\u001aR\u001a\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00140\u00178VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001c\u0010\u001aR\u001b\u0010\u001d\u001a\u00020\u001e8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b!\u0010\"\u001a\u0004\b\u001f\u0010 R\u001a\u0010#\u001a\b\u0012\u0004\u0012\u00020\u00140\u00178VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b$\u0010\u001aR\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010%\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R \u0010&\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020(0'0\u00178BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b)\u0010\u001a\u00a8\u0006+"}, d2 = {"Lcom/dradatro/android/balance/features/profile/calorieallowance/edit/model/CalorieAllowanceEditInteractor;", "Lcom/dradatro/android/balance/features/profile/calorieallowance/edit/CalorieAllowanceEditContract$Interactor;", "resourceProvider", "Lcom/dradatro/android/balance/data/resources/ResourceProvider;", "userRepository", "Lcom/dradatro/android/balance/data/repository/UserRepository;", "weightGoalRepository", "Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalRepository;", "(Lcom/dradatro/android/balance/data/resources/ResourceProvider;Lcom/dradatro/android/balance/data/repository/UserRepository;Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalRepository;)V", "activeWeightGoal", "Lio/reactivex/Observable;", "Lcom/dradatro/android/balance/features/weightgoal/data/tables/NutritionWeightGoalContract$Row;", "getActiveWeightGoal", "()Lio/reactivex/Observable;", "feedbackIdeal", "", "feedbackNotHealthy", "feedbackTooHigh", "feedbackTooLow", "greenColor", "", "redColor", "sliderData", "Lio/reactivex/Single;", "Lcom/dradatro/android/balance/features/profile/calorieallowance/edit/model/RtSliderData;", "getSliderData", "()Lio/reactivex/Single;", "userAllowance", "getUserAllowance", "userRDA", "", "getUserRDA", "()D", "userRDA$delegate", "Lkotlin/Lazy;", "userRecommendedAllowance", "getUserRecommendedAllowance", "yellowColor", "zones", "", "Lcom/dradatro/android/ui/components/slider/RtSlider$SeekBarZone;", "getZones", "Companion", "app_productionRelease"})
public final class CalorieAllowanceEditInteractor implements CalorieAllowanceEditContract.Interactor {
    public static final app.ui.CalorieAllowanceEditInteractor.Companion Companion = new app.ui.CalorieAllowanceEditInteractor.Companion(null);
    private final UserRepository userRepository;
    private final WeightGoalRepository weightGoalRepository;
    private final int redColor;
    private final int yellowColor;
    private final int greenColor;
    private final java.lang.String feedbackIdeal;
    private final java.lang.String feedbackTooHigh;
    private final java.lang.String feedbackTooLow;
    private final java.lang.String feedbackNotHealthy;
    @org.jetbrains.annotations.NotNull()
    private final io.reactivex.Observable<NutritionWeightGoalContract.Row> activeWeightGoal;
    private final kotlin.Lazy userRdaLazy$delegate;
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Single<RtSliderData> getSliderData() {
        return getZones().map(ZonesToSliderData.INSTANCE);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Observable<NutritionWeightGoalContract.Row> getActiveWeightGoal() {
        return activeWeightGoal;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Single<java.lang.Integer> getUserRecommendedAllowance() {
        // Defaults mask 11: only the weight goal argument is passed explicitly
        return UserRepository.getRda$default(userRepository, null, false, getActiveWeightGoal(), null, 11, null)
                .map(RdaFloatToInt.INSTANCE)
                .firstOrError();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Single<java.lang.Integer> getUserAllowance() {
        return userRepository.getAutomaticAllowance(getActiveWeightGoal())
                .map(AutomaticFloatToInt.INSTANCE)
                .firstOrError();
    }
    
    private final double getUserRDA() {
        return ((Number) userRdaLazy$delegate.getValue()).doubleValue();
    }
    
    private final io.reactivex.Single<java.util.List<com.dradatro.android.ui.components.slider.RtSlider.SeekBarZone>> getZones() {
        // Five zones around the user's RDA: not healthy, too low, ideal, too high, not healthy
        return io.reactivex.Single.fromCallable(new Callable<List<RtSlider.SeekBarZone>>() {
            @java.lang.Override()
            public List<RtSlider.SeekBarZone> call() {
                RtSlider.SeekBarZone zone1 = new RtSlider.SeekBarZone(800,
                        getUserRDA() + WeightGoalType.LOSE_WEIGHT.getCalorieOffset() < 1300.0 ? MathKt.roundToInt(999.0F)
                                : MathKt.roundToInt(getUserRDA() + WeightGoalType.LOSE_WEIGHT.getCalorieOffset() - 300.0 - 1.0),
                        redColor, feedbackNotHealthy);
                RtSlider.SeekBarZone zone2 = new RtSlider.SeekBarZone(zone1.getEnd(),
                        getUserRDA() + WeightGoalType.LOSE_WEIGHT.getCalorieOffset() < 1300.0 ? MathKt.roundToInt(1299.0F)
                                : MathKt.roundToInt(getUserRDA() + WeightGoalType.LOSE_WEIGHT.getCalorieOffset() - 1.0),
                        yellowColor, feedbackTooLow);
                RtSlider.SeekBarZone zone3 = new RtSlider.SeekBarZone(zone2.getEnd(),
                        MathKt.roundToInt(getUserRDA() + WeightGoalType.GAIN_WEIGHT.getCalorieOffset()), greenColor, feedbackIdeal);
                RtSlider.SeekBarZone zone4 = new RtSlider.SeekBarZone(zone3.getEnd(),
                        MathKt.roundToInt(getUserRDA() + WeightGoalType.GAIN_WEIGHT.getCalorieOffset() + 300.0), yellowColor,
                        feedbackTooHigh);
                return CollectionsKt.listOf(zone1, zone2, zone3, zone4,
                        new RtSlider.SeekBarZone(zone4.getEnd(), MathKt.roundToInt(getUserRDA() + 1300.0), redColor,
                                feedbackNotHealthy));
            }
        });
    }
    
    public CalorieAllowanceEditInteractor(@org.jetbrains.annotations.NotNull()
    ResourceProvider resourceProvider, @org.jetbrains.annotations.NotNull()
    UserRepository userRepository, @org.jetbrains.annotations.NotNull()
    WeightGoalRepository weightGoalRepository) {
        super();
        this.userRepository = userRepository;
        this.weightGoalRepository = weightGoalRepository;
        this.userRdaLazy$delegate = LazyKt.lazy(CalorieAllowanceDefaults.INSTANCE);
        this.redColor = resourceProvider.getColor(com.dradatro.android.balance.lite.R.color.red_red);
        this.yellowColor = resourceProvider.getColor(com.dradatro.android.balance.lite.R.color.yolo_yellow);
        this.greenColor = resourceProvider.getColor(com.dradatro.android.balance.lite.R.color.gigi_green);
        this.feedbackIdeal = resourceProvider.getString(com.dradatro.android.balance.lite.R.string.calorie_allowance_details_feedback_ideal);
        this.feedbackTooHigh = resourceProvider.getString(com.dradatro.android.balance.lite.R.string.calorie_allowance_details_feedback_too_high);
        this.feedbackTooLow = resourceProvider.getString(com.dradatro.android.balance.lite.R.string.calorie_allowance_details_feedback_too_low);
        this.feedbackNotHealthy = resourceProvider.getString(com.dradatro.android.balance.lite.R.string.calorie_allowance_details_feedback_not_healthy);
        LocalDate today = LocalDate.now();
        // Shared between subscribers, replaying the latest weight goal
        this.activeWeightGoal = this.weightGoalRepository.getWeightGoal(today).replay(1).refCount();
    }
    
    @kotlin.Metadata(mv = {1, 1, 13}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b"}, d2 = {"Lcom/dradatro/android/balance/features/profile/calorieallowance/edit/model/CalorieAllowanceEditInteractor$Companion;", "", "()V", "CALORIE_ALLOWANCE_STEP", "", "MAX_CALORIE_ALLOWANCE_OFFSET", "MIN_CALORIE_ALLOWANCE", "YELLOW_RANGE_OFFSET", "app_productionRelease"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
