/*
 * Holds the form's state: the diary date from the arguments, and the picked sport type, which
 * survives recreation. It wires the toolbar's save item and the sport type row. The row opens
 * SportTypePickerFragment in the activity's container on the back stack, with this fragment as its
 * target listener. When the back stack returns here, the rebuilt view shows the picked type.
 * Saving checks every input, builds a SportActivity that ends at the current time of day on the
 * diary date, and saves it on the io scheduler; completion finishes the activity.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.features.sportactivities.SportActivitiesContract;
import com.dradatro.android.balance.features.sportactivities.data.SportActivity;
import com.dradatro.android.balance.lite.R;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZoneId;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A sport activity entered by hand for one diary day: its sport type (picked from the list), its
 * duration and the calories it burned. Saved, it is synced and the screen closes.
 */
public final class ManualSportActivityFragment extends Fragment implements SportTypePickerFragment.Listener {

    /**
     * Bundle key under which onSaveInstanceState writes the picked type and onCreate reads it
     * back.
     */
    private static final String STATE_SPORT_TYPE = "sportType";

    private ManualSportActivityBinding binding;
    private LocalDate date;
    /** 0 until a sport type is picked. */
    private int sportType;
    /**
     * Holds the save subscription so onDestroy can dispose of it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static ManualSportActivityFragment newInstance(LocalDate date) {
        ManualSportActivityFragment fragment = new ManualSportActivityFragment();
        // The date goes into the arguments, so it comes back through getArguments in onCreate,
        // including after recreation.
        fragment.setArguments(NutritionIntentExtrasKt.putDate(new Bundle(), date));
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        date = NutritionIntentExtrasKt.getDate(getArguments());
        if (savedInstanceState != null) {
            // Without saved state the type stays 0, meaning nothing picked.
            sportType = savedInstanceState.getInt(STATE_SPORT_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_manual_sport_activity, container, false);
        binding.toolbar.toolbar.setTitle(R.string.diary_sport_activity_add);
        // The save item is added each time the view is created and always shown as an action.
        MenuItem save = binding.toolbar.toolbar.getMenu().add(R.string.manual_sport_activity_save);
        save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        save.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onSaveClicked();
                return true;
            }
        });
        binding.sportType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSportTypePicker();
            }
        });
        // Reached again when the picker leaves the back stack and this view is rebuilt, which is
        // how the picked type appears.
        if (sportType != 0) {
            binding.sportType.setText(SportType.getName(sportType));
        }
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SPORT_TYPE, sportType);
    }

    @Override
    public void onDestroy() {
        // Disposing here keeps a save that completes later from calling finish on a destroyed
        // screen.
        disposables.dispose();
        super.onDestroy();
    }

    private void openSportTypePicker() {
        SportTypePickerFragment picker = new SportTypePickerFragment();
        // The target lets the picker reach this fragment through its Listener.
        picker.setTargetFragment(this, 0);
        // Replaces this form in the activity's container; addToBackStack lets back (or the picker
        // leaving) bring the form back.
        getFragmentManager().beginTransaction().replace(R.id.container, picker).addToBackStack(null).commit();
    }

    /**
     * Called by the picker; only the field changes, and the label follows in onCreateView.
     */
    @Override
    public void onSportTypePicked(int sportType) {
        // this form's view comes back when the picker leaves, showing the picked type
        this.sportType = sportType;
    }

    /** The save action of the form: a sport type, 1 to 1440 minutes and the calories the app takes. */
    public void onSaveClicked() {
        // Example: " 45 " gives 45; "0", "1441" or "" give null, with the duration error shown.
        Integer minutes = wholeNumber(binding.duration, 1, 1440, R.string.manual_sport_activity_error_duration);
        // calories as the quick calories form takes them
        String calories = binding.calories.getText().toString().trim();
        boolean caloriesValid = CalorieValidatorKt.isValidCalorieString(calories);
        // Every check sets or clears its error before the early return, so all invalid fields are
        // marked at once.
        binding.calories.setError(caloriesValid ? null : getString(R.string.manual_sport_activity_error_calories));
        binding.sportType.setError(sportType == 0 ? getString(R.string.manual_sport_activity_error_sport_type) : null);
        if (sportType == 0 || minutes == null || !caloriesValid) {
            return;
        }
        // it ends now on the diary's day, and starts no earlier than that day
        long end = date.atTime(LocalTime.now()).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Example: 90 minutes with now at 10:00 ends at 10:00 and starts at 08:30. 30 minutes at
        // 00:10 would start at 23:40 the day before, so the start is clamped to midnight of the
        // diary day.
        long startOfDay = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // 1440 minutes is 86,400,000 ms, which fits the int cast below.
        long duration = TimeUnit.MINUTES.toMillis(minutes);
        SportActivity sportActivity = new SportActivity(sportType, Math.max(startOfDay, end - duration),
                SampleUtils.getTimezoneOffset(), (int) duration, Integer.parseInt(calories));
        // On success the hosting activity finishes. On error the failure is only logged and the
        // form stays open for another try.
        disposables.add(BalanceApplication.get(SportActivitiesContract.Interactor.class).saveSportActivity(sportActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> getActivity().finish(),
                        throwable -> LogFacade.e("ManualSportActivityFragment", "save failed", throwable)));
    }

    /** The input's whole number within the range, or null with the error shown on the input. */
    private Integer wholeNumber(EditText input, int min, int max, int error) {
        Integer value;
        try {
            // An empty or non-numeric text throws NumberFormatException, which is treated as no
            // value.
            value = Integer.valueOf(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            value = null;
        }
        // Both min and max are inclusive.
        if (value == null || value < min || value > max) {
            input.setError(getString(error));
            return null;
        }
        // Clears any earlier error once the value is valid.
        input.setError(null);
        return value;
    }
}
