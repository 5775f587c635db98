package app.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;
import com.dradatro.android.balance.lite.R;

/**
 * The profile's daily calorie allowance: a ring icon, the value and a subtitle, from a CalorieSummary.
 */
public class CalorieAllowanceView extends FrameLayout {

    private final CalorieSummaryBinding binding;

    public CalorieAllowanceView(Context context) {
        this(context, null);
    }

    public CalorieAllowanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_calorie_allowance, this, true);
    }

    public void setSummary(CalorieSummary summary) {
        binding.setSummary(summary);
    }

    /** What the view shows: the value's text, the ring icon and the subtitle. */
    public static class CalorieSummary {
        private final int valueRes;
        private final int iconRes;
        private final String subtitle;

        public CalorieSummary(int valueRes, int iconRes, String subtitle) {
            this.valueRes = valueRes;
            this.iconRes = iconRes;
            this.subtitle = subtitle;
        }

        /** The allowance of the day as the profile shows it: how it is calculated and the kcal. */
        public static CalorieSummary of(Context context, float allowance, CalorieAllowanceCalculationMode mode) {
            int valueRes;
            switch (CalorieAllowanceModeMapping.$EnumSwitchMapping$0[mode.ordinal()]) {
                case 1:
                    valueRes = R.string.calorie_allowance_automatic;
                    break;
                case 2:
                    valueRes = R.string.calorie_allowance_manual;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            return new CalorieSummary(valueRes, R.drawable.ic_nutrition, new NumberFormatter(context).formatCalories(Math.round(allowance)));
        }

        public int getValueRes() {
            return valueRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getSubtitle() {
            return subtitle;
        }
    }
}
