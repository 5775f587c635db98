package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.features.settings.SettingsActivity;
import com.dradatro.android.balance.lite.R;

/**
 * The main screen's profile tab (fragment_profile): the profile card, whose avatar opens the
 * profile editing; the toolbar's settings entry opens the settings.
 */
public class ProfileFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        binding.toolbarBinding.toolbar.setTitle(R.string.navigation_tab_profile);
        binding.toolbarBinding.toolbar.inflateMenu(R.menu.menu_profile);
        binding.toolbarBinding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_profile_settings) {
                startActivity(SettingsActivity.getActivityStartIntent(getActivity()));
                return true;
            }
            return false;
        });
        return binding.getRoot();
    }
}
