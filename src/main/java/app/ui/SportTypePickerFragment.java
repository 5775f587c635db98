/*
 * Lists the sport types with a search field in the toolbar and hands every query change to a
 * presenter, which answers through showSportTypes and onSportTypeSelected. The presenter lives as
 * long as the fragment. It is attached to each view the fragment creates and detached when that
 * view goes. A picked number goes to the target fragment's Listener before the fragment pops the
 * back stack.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.features.sportactivities.sporttypepicker.SportTypePickerContract;
import com.dradatro.android.balance.features.sportactivities.sporttypepicker.view.SportTypeItem;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.GroupAdapter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The sport type list, searchable by name; the picked type goes to the target fragment, which this
 * list then leaves for.
 */
public final class SportTypePickerFragment extends Fragment implements SportTypePickerContract.View {

    /** The fragment that gets the picked sport type. */
    public interface Listener {
        void onSportTypePicked(int sportType);
    }

    /**
     * Created in onCreate and destroyed in onDestroy; the adapter below likewise survives view
     * recreation and is set on each new list.
     */
    private SportTypePickerPresenter presenter;
    private final GroupAdapter adapter = new GroupAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SportTypePickerPresenter(new SportTypeInteractor(getContext()), AndroidSchedulers.mainThread());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListWithToolbarBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sporttype_list, container, false);
        binding.contentBinding.toolbar.setTitle(R.string.manual_sport_activity_sport_type);
        SearchView search = new SearchView(getContext());
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke, including clearing the field, is passed on.
                presenter.onQueryTextChange(query);
                return true;
            }
        });
        // The search field becomes the action view of a toolbar item that is always shown.
        binding.contentBinding.toolbar.getMenu().add(R.string.sport_type_picker_search).setActionView(search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached only after the view exists, so results from the presenter reach an adapter that
        // is already set on the list.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        // Detached before the view is destroyed, so results stop reaching a view that is gone.
        presenter.onViewDetached();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showSportTypes(List<SportTypeItem> sportTypes) {
        adapter.update(sportTypes);
    }

    /**
     * Needs a target fragment that implements Listener; without one, the cast or the call throws.
     * The listener hears of the pick first, then popBackStack leaves this screen, which assumes
     * the picker was added to the back stack.
     */
    @Override
    public void onSportTypeSelected(int sportType) {
        ((Listener) getTargetFragment()).onSportTypePicked(sportType);
        getFragmentManager().popBackStack();
    }
}
