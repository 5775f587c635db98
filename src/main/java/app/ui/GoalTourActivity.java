/*
 * Hosts the goal tour as a locked ViewPager of step fragments, steered by GoalTourPresenter, with
 * a WeightGoalInteractor as the data provider the fragments share. onCreate builds the provider,
 * toolbar and adapter. attachPresenter then wires the CTA, opens the first or restored step and
 * installs the adapter. Each step change runs through openFragment, which saves the page being
 * left, resizes the adapter for the goal type, moves the pager and reloads the arriving page.
 * Back, home and CTA input all go to the presenter, which calls back into finish, setCtaButton and
 * enableUpNavigation.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dradatro.android.balance.features.weightgoal.goaltour.GoalTourContract;
import com.dradatro.android.balance.lite.R;

import app.ui.GoalTourPresenter.Step;

@Instrumented
public class GoalTourActivity extends BaseMvpActivity implements GoalTourContract.View {

    private AbstractViewPagerBinding binding;
    private Bundle savedState;
    private TourPagerAdapter pagerAdapter;
    private WeightGoalInteractor dataProvider;

    /**
     * With stayHealthy there are three pages (choose goal, user data, result); otherwise there are
     * four, with target weight at position 2.
     */
    static class TourPagerAdapter extends TabFragmentPagerAdapter {
        private boolean stayHealthy;

        TourPagerAdapter(final FragmentManager fm, final ViewPager pager) {
            super(fm, pager);
        }

        @Override
        public Fragment getItem(int position) {
            final Fragment fragment;
            switch (position) {
                case 0:
                    fragment = ChooseGoalFragment.newInstance();
                    break;
                case 1:
                    fragment = UserDataFragment.newInstance();
                    break;
                case 2:
                    fragment = stayHealthy ? ResultGoalFragment.newInstance() : TargetWeightFragment.newInstance();
                    break;
                default:
                    fragment = ResultGoalFragment.newInstance();
            }
            return fragment;
        }

        @Override
        public Fragment addItem(ViewGroup container, int position) {
            // A fragment already registered under this id is reused, so kept or restored pages are
            // not created twice.
            final Fragment item = findFragmentById(getItemId(position));
            return item != null ? item : super.addItem(container, position);
        }

        /**
         * With stayHealthy, the result page at position 2 gets id 3, which is RESULT_GOAL's
         * ordinal, so it never reuses the target-weight fragment kept under id 2.
         */
        @Override
        public long getItemId(int position) {
            return stayHealthy && position == 2 ? Step.RESULT_GOAL.ordinal() : position;
        }

        @Override
        public int getCount() {
            return stayHealthy ? 3 : 4;
        }

        void setStayHealthy(final boolean stayHealthy) {
            final boolean hasChanged = this.stayHealthy != stayHealthy;
            this.stayHealthy = stayHealthy;
            // openFragment calls this on every step, so only a real change refreshes the pager.
            if (hasChanged) {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public Object createPresenter() {
        return buildPresenter();
    }

    @Override
    public void onPresenterReady(Object presenter) {
        attachPresenter((GoalTourContract.Presenter) presenter);
    }

    public static Intent createIntent(final Context context, final boolean isFirstStart) {
        final Intent intent = new Intent(context, GoalTourActivity.class);
        intent.putExtra("goalTourIsFirstStart", isFirstStart);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        // The first-start flag defaults to true when the intent has no such extra. The provider is
        // built and restored before super.onCreate because buildPresenter and the fragments read
        // this field.
        dataProvider = new WeightGoalInteractor(intent.getBooleanExtra("goalTourIsFirstStart", true), DeviceAccountHandler.getInstance(getApplicationContext()));

        if (savedInstanceState != null) {
            dataProvider.onCreate(savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goal_tour);

        setupToolbar();
        pagerAdapter = new TourPagerAdapter(getSupportFragmentManager(), binding.viewPager);
        // A limit of 3 keeps all pages (at most four) alive for getCurrentFragment, and the pager
        // stays locked except while openFragment moves it.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.lock();
    }

    @Override
    public void onBackPressed() {
        GoalTourTracker.hideKeyboard(this);
        // The presenter returns false only at the first step, after it has called finish(false),
        // so the default back handling then also runs.
        if (!((GoalTourContract.Presenter) presenter).onBackPressed()) {
            super.onBackPressed();
        }
    }

    public GoalTourContract.Presenter buildPresenter() {
        return new GoalTourPresenter(dataProvider);
    }

    public void attachPresenter(GoalTourContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.onViewAttached(this);

        binding.cta.setOnClickListener(new CtaClickListener(this, presenter));

        // A fresh start opens the first step; otherwise the presenter restores the saved step and
        // provider state. The adapter is set only after that.
        if (savedState == null) {
            presenter.openFragment2(Step.CHOOSE_GOAL);
        } else {
            presenter.onCreate(savedState);
        }
        binding.viewPager.setAdapter(pagerAdapter);
    }

    final void onCtaClicked(GoalTourContract.Presenter presenter, View view) {
        // After hiding the keyboard, the presenter validates and advances the current step, or
        // completes the tour on the result step.
        GoalTourTracker.hideKeyboard(this);
        presenter.onContextAttached(this);
    }

    public void onNavigateForwardClicked() {
        ((GoalTourContract.Presenter) presenter).onContextAttached(this);
    }

    /**
     * Skipping completes the tour with preset data instead of the user's answers.
     */
    public void onSkipClicked() {
        ((GoalTourContract.Presenter) presenter).onContextDetached(this);
    }

    public WeightGoalSource getDataProvider() {
        return dataProvider;
    }


    @Override
    public void finish(boolean success) {
        setResult(success ? RESULT_OK : RESULT_CANCELED);
        super.finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Saves the state of the page being left before the pager moves, then syncs the page count
     * with the chosen goal type.
     */
    @Override
    public void openFragment(final Step step) {
        ((GoalTourContract.Presenter) presenter).onPresenterAttached(getCurrentPresenter());
        pagerAdapter.setStayHealthy(((GoalTourContract.Presenter) presenter).getTourNavigator().getGoalType() == GoalType.STAY_HEALTHY);
        final int position;
        switch (step) {
            case CHOOSE_GOAL:
                position = 0;
                break;
            case SET_USER_DATA:
                position = 1;
                break;
            case CHOOSE_TARGET_WEIGHT:
                position = 2;
                break;
            default:
                // The result step is position 2 for STAY_HEALTHY, where the target weight page is
                // absent, and 3 otherwise.
                position = (((GoalTourContract.Presenter) presenter).getTourNavigator().getGoalType() == GoalType.STAY_HEALTHY) ? 2 : 3;
                break;
        }
        // The pager is unlocked only for this animated move; afterwards the arriving page's
        // presenter reloads its last state.
        binding.viewPager.unlock();
        binding.viewPager.setCurrentItem(position, true);
        binding.viewPager.lock();
        ((GoalTourContract.Presenter) presenter).onInteractorAttached(getCurrentPresenter());
    }

    @Override
    public void enableUpNavigation(boolean navigationEnabled) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(navigationEnabled);
    }

    @Override
    public void verifyContent() {
        // When there is no current step presenter the page counts as valid, and the presenter
        // advances only on true.
        boolean isValid = true;
        final BaseTourPresenter currentPresenter = getCurrentPresenter();
        if(currentPresenter != null) {
            isValid = currentPresenter.isValid();
        }
        ((GoalTourContract.Presenter) presenter).onUpNavigationChanged(isValid);
    }

    @Override
    public void setCtaButton(@StringRes int text, boolean enabled) {
        // A hidden CTA keeps its old text, so an unused id such as -1 is never applied.
        binding.cta.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            binding.cta.setText(text);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is skipped while no presenter is attached; otherwise the current page persists its
        // input before the presenter saves the step and provider state.
        if (presenter != null) {
            ((GoalTourContract.Presenter) presenter).onPresenterAttached(getCurrentPresenter());
            ((GoalTourContract.Presenter) presenter).onSaveInstanceState(outState);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbarInclude.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setBackgroundDrawable(null);
        // The up arrow shows only when isUpNavigationEnabled is false, and the presenter adjusts
        // it per step later.
        if (dataProvider.isUpNavigationEnabled()) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private BaseTourPresenter getCurrentPresenter() {
        final Fragment fragment = getCurrentFragment();
        if (fragment != null && fragment instanceof BaseTourFragment) {
            return ((BaseTourFragment) fragment).getPresenter();
        }
        return null;
    }

    private Fragment getCurrentFragment() {
        // Finds the page by the item id of the current position, matching the ids that getItemId
        // assigns.
        return pagerAdapter.findFragmentById(pagerAdapter.getItemId(binding.viewPager.getCurrentItem()));
    }
}
