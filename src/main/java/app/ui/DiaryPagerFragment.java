/*
 * The diary tab. It pairs a horizontal strip of day items with a pager, and a DiaryScroller keeps
 * the two in step. At first it shows only today. Once the time of the oldest consumption arrives
 * from a background read, showDays widens the range to run from that day to today. Whenever the
 * focused day changes, every DiaryFragment held as a child and a hosting MainActivity are told.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.features.diary.diaryview.DiaryContract;
import com.dradatro.android.balance.ui.layoutmanagers.CenteredHorizontalLayoutManager;
import com.xwray.groupie.GroupAdapter;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterListKt;
import org.koin.standalone.StandAloneContext;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Reflection;

/**
 * The diary tab: a strip of days over a pager with one DiaryFragment per day, from the day of the
 * oldest tracked consumption up to today.
 */
public final class DiaryPagerFragment extends Fragment implements DiaryScroller.Callback, DiaryDayItem.Callback {

    private DiaryBinding binding;
    private DiaryPagerAdapter pagerAdapter;
    private DiaryScroller scroller;
    private final GroupAdapter dayAdapter = new GroupAdapter();
    private Disposable oldestDaySubscription;
    private CenteredHorizontalLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, com.dradatro.android.balance.lite.R.layout.fragment_diary_pager, container, false);
        LocalDate today = LocalDate.now();
        // The pager starts with a single page for today, until the oldest tracked day is known.
        pagerAdapter = new DiaryPagerAdapter(getChildFragmentManager(), binding.pagerDiary, 1, today);
        binding.pagerDiary.setAdapter(pagerAdapter);
        layoutManager = new CenteredHorizontalLayoutManager(getContext(), binding.listDays);
        binding.listDays.setLayoutManager(layoutManager);
        binding.listDays.setAdapter(dayAdapter);
        scroller = new DiaryScroller(getContext(), binding.pagerDiary, pagerAdapter, binding.listDays, layoutManager, this);
        // The days must be set before scrollToDay, so the scroller can find today. The first jump
        // is not animated.
        showDays(1, today);
        scroller.scrollToDay(today, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DiaryContract.DiaryInteractor interactor = (DiaryContract.DiaryInteractor) StandAloneContext.getKoinContext().getInstanceRegistry()
                .resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(DiaryContract.DiaryInteractor.class), null, ParameterListKt.emptyParameterDefinition()));
        // The read runs on the io scheduler and the result is delivered on the main thread,
        // because showDays touches views and adapters.
        oldestDaySubscription = interactor.getOldestConsumptionTrackedAtTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long oldestTime) {
                        LocalDate today = LocalDate.now();
                        // 0: nothing tracked yet
                        LocalDate oldestDay = oldestTime > 0 ? Instant.ofEpochMilli(oldestTime).atZone(ZoneId.systemDefault()).toLocalDate() : today;
                        // A day after today is clamped to today, so the count below is never less
                        // than 1.
                        LocalDate start = oldestDay.isBefore(today) ? oldestDay : today;
                        // The count includes both ends. For example, an oldest day two days back
                        // gives 3 pages, starting two days before today.
                        showDays((int) DateDiffs.daysBetween(start, today) + 1, start);
                        // the pager keeps its page when the pages before it change; the strip follows
                        layoutManager.scrollToPosition(binding.pagerDiary.getCurrentItem());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the fragment only logs and keeps showing today alone.
                        LogFacade.e("DiaryPagerFragment", "oldest consumption could not be read", throwable);
                    }
                });
    }

    /**
     * Builds count consecutive days from start and hands the same list to the strip adapter, the
     * scroller and the pager, so all three agree on positions.
     */
    private void showDays(int count, LocalDate start) {
        List<DiaryDayItem> days = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            days.add(new DiaryDayItem(start.plusDays(i), this, false));
        }
        dayAdapter.update(days);
        scroller.setDays(days);
        pagerAdapter.updateCountAndStart(count, start);
    }

    @Override
    public void onDestroyView() {
        // May still be null if the view is destroyed before onViewCreated subscribed.
        if (oldestDaySubscription != null) {
            oldestDaySubscription.dispose();
        }
        super.onDestroyView();
    }

    /** Shows the page of the given day. */
    public void showDay(LocalDate day) {
        // The scroller exists only after onCreateView, so calls made earlier are ignored.
        if (scroller != null) {
            scroller.scrollToDay(day, true);
        }
    }

    @Override
    public void onDayItemClicked(LocalDate day) {
        scroller.scrollToDay(day, true);
    }

    @Override
    public void onScrolledToDate(LocalDate newFocusedDay) {
        // Every DiaryFragment child held by the fragment manager is told, not only the page in
        // view.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof DiaryFragment) {
                ((DiaryFragment) fragment).onVisibleDayChanged(newFocusedDay);
            }
        }
        // Only a MainActivity host is told about the shown day; other hosts are skipped.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onDiaryDayShown(newFocusedDay);
        }
    }
}
