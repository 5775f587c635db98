package app.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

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
