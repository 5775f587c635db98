package app.ui;

import com.dradatro.android.balance.features.profile.calorieallowance.edit.CalorieAllowanceEditContract;
import com.dradatro.android.balance.data.local.weightgoal.WeightGoalType;
import com.dradatro.android.ui.components.slider.RtSlider;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;
import org.threeten.bp.LocalDate;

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
        return userRepository.getAutomaticCalorieAllowance(getActiveWeightGoal())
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
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
