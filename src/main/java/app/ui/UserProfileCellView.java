package app.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dradatro.android.balance.lite.R;

/**
 * One row of the profile cells: icon, title, text and the premium badge of its CellModel.
 */
public class UserProfileCellView extends FrameLayout {

    private final ProfileSectionBinding binding;

    public UserProfileCellView(Context context) {
        this(context, null);
    }

    /** The profile tab's layout (fragment_profile) holds one. */
    public UserProfileCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_user_profile_cell, this, true);
    }

    public void bind(CellModel cell) {
        binding.iconLayout.setImageResource(cell.icon);
        binding.titleView.setText(cell.title);
        binding.textView.setText(cell.text);
        binding.premiumBadgeLayout.setVisibility(cell.premium ? View.VISIBLE : View.GONE);
        setOnClickListener(cell.onClick);
        setClickable(cell.onClick != null);
    }
}
