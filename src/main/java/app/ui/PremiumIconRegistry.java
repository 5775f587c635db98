/*
 * Maps premium icon and image name strings to Android resource ids, so that names supplied as
 * strings can be resolved to drawables. One lazily created instance fills the map once in its
 * private constructor. getIconResId looks a name up and returns 0 when it has no entry.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import java.util.HashMap;

public class PremiumIconRegistry {
    /**
     * Stays null until the first getInstance call creates the shared instance.
     */
    private static PremiumIconRegistry instance = null;
    /**
     * Keys are exact, case-sensitive name strings, and the values are R resource ids.
     */
    private HashMap<String, Integer> iconMap;

    private PremiumIconRegistry() {
        this.iconMap = new HashMap<>();
        // Keys with the ic_ prefix select icon drawables. The segment after premium splits the
        // entries into four groups. Several keys in different groups share one drawable; for
        // example, both freetrainingplans entries resolve to ic_training_plan.
        this.iconMap.put("ic_premium_dradatro_freetrainingplans", Integer.valueOf(R.drawable.ic_training_plan));
        this.iconMap.put("ic_premium_dradatro_freestoryruns", Integer.valueOf(R.drawable.ic_story_running));
        this.iconMap.put("ic_premium_dradatro_freerunnersworldsubscription", Integer.valueOf(R.drawable.ic_runnersworld));
        this.iconMap.put("ic_premium_dradatro_noads", Integer.valueOf(R.drawable.ic_no_ad));
        this.iconMap.put("ic_premium_dradatro_routesintervalsgoals", Integer.valueOf(R.drawable.ic_workout_interval_training));
        this.iconMap.put("ic_premium_dradatro_additionalbenefits", Integer.valueOf(R.drawable.ic_graph));
        this.iconMap.put("ic_premium_me_goalsgoalsgoals", Integer.valueOf(R.drawable.ic_workout_goal));
        this.iconMap.put("ic_premium_web_freetrainingplans", Integer.valueOf(R.drawable.ic_training_plan));
        this.iconMap.put("ic_premium_web_weeklyfitnessreport", Integer.valueOf(R.drawable.ic_weekly_report));
        this.iconMap.put("ic_premium_web_advancedstatsandanalysis", Integer.valueOf(R.drawable.ic_statistics));
        this.iconMap.put("ic_premium_web_recordsandpersonalbests", Integer.valueOf(R.drawable.ic_cup));
        this.iconMap.put("ic_premium_web_personalcheers", Integer.valueOf(R.drawable.ic_cheers));
        this.iconMap.put("ic_premium_web_noadsandpremiumsupport", Integer.valueOf(R.drawable.ic_support));
        this.iconMap.put("ic_premium_web_muchmore", Integer.valueOf(R.drawable.ic_more));
        // The results group uses its own drawables, such as ic_training_plan_12, instead of
        // reusing the training plan icon of the other groups.
        this.iconMap.put("ic_premium_results_trainingplan", Integer.valueOf(R.drawable.ic_training_plan_12));
        this.iconMap.put("ic_premium_results_nutritionguide", Integer.valueOf(R.drawable.ic_nutrition));
        this.iconMap.put("ic_premium_results_allexercises", Integer.valueOf(R.drawable.ic_body));
        this.iconMap.put("ic_premium_results_standaloneworkouts", Integer.valueOf(R.drawable.ic_workout_board));
        // Keys with the img_ prefix select larger images. Each ic_ feature key above has an img_
        // counterpart with the same suffix, so a caller can switch between the two by changing the
        // prefix.
        this.iconMap.put("img_premium_dradatro_freetrainingplans", Integer.valueOf(R.drawable.img_gold_dradatro_training_plans));
        this.iconMap.put("img_premium_dradatro_freestoryruns", Integer.valueOf(R.drawable.img_gold_dradatro_free_story_runs));
        this.iconMap.put("img_premium_dradatro_freerunnersworldsubscription", Integer.valueOf(R.drawable.img_gold_runnersworld));
        this.iconMap.put("img_premium_dradatro_noads", Integer.valueOf(R.drawable.img_gold_me_no_ads));
        // This entry and img_premium_web_muchmore both resolve to img_gold_web_more.
        this.iconMap.put("img_premium_dradatro_additionalbenefits", Integer.valueOf(R.drawable.img_gold_web_more));
        this.iconMap.put("img_premium_dradatro_routesintervalsgoals", Integer.valueOf(R.drawable.img_gold_dradatro_routesintervalsgoals));
        this.iconMap.put("img_premium_me_goalsgoalsgoals", Integer.valueOf(R.drawable.img_gold_me_goals));
        this.iconMap.put("img_premium_web_freetrainingplans", Integer.valueOf(R.drawable.img_gold_dradatro_training_plans));
        this.iconMap.put("img_premium_web_weeklyfitnessreport", Integer.valueOf(R.drawable.img_gold_web_weekly_fitness_report));
        this.iconMap.put("img_premium_web_advancedstatsandanalysis", Integer.valueOf(R.drawable.img_gold_web_advanced_stats_and_analysis));
        this.iconMap.put("img_premium_web_recordsandpersonalbests", Integer.valueOf(R.drawable.img_gold_web_records_and_personal_bests));
        this.iconMap.put("img_premium_web_personalcheers", Integer.valueOf(R.drawable.img_gold_web_personal_cheers));
        this.iconMap.put("img_premium_web_noadsandpremiumsupport", Integer.valueOf(R.drawable.img_gold_web_no_ads));
        this.iconMap.put("img_premium_web_muchmore", Integer.valueOf(R.drawable.img_gold_web_more));
        this.iconMap.put("img_premium_results_trainingplan", Integer.valueOf(R.drawable.img_gold_results_trainingplan));
        this.iconMap.put("img_premium_results_nutritionguide", Integer.valueOf(R.drawable.img_gold_results_nutrition_guide));
        this.iconMap.put("img_premium_results_allexercises", Integer.valueOf(R.drawable.img_gold_results_all_exercises));
        this.iconMap.put("img_premium_results_standaloneworkouts", Integer.valueOf(R.drawable.img_gold_results_standalone_workouts));
        // Bare group keys with no feature suffix map to that group's launcher-style icon. Two of
        // them come from R.mipmap rather than R.drawable.
        this.iconMap.put("ic_premium_dradatro", Integer.valueOf(R.mipmap.ic_launcher_dradatro_lite));
        this.iconMap.put("ic_premium_me", Integer.valueOf(R.mipmap.ic_launcher_steps));
        this.iconMap.put("ic_premium_web", Integer.valueOf(R.drawable.ic_launcher_web));
        this.iconMap.put("ic_premium_results", Integer.valueOf(R.drawable.ic_premium_results));
    }

    /**
     * Not synchronized: the first call creates the instance, and every later call returns that
     * same object.
     */
    public static PremiumIconRegistry getInstance() {
        if (instance == null) {
            instance = new PremiumIconRegistry();
        }
        return instance;
    }

    /**
     * Returns 0 both for names with no entry and when the map is null, so callers should treat 0
     * as no resource.
     */
    public int getIconResId(String iconName) {
        if (this.iconMap == null) {
            return 0;
        }
        // A null or misspelled name finds no entry and ends in the 0 return below.
        Integer resId = this.iconMap.get(iconName);
        if (resId == null) {
            return 0;
        }
        return resId.intValue();
    }
}
