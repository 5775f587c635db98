/*
 * Pages a diary ViewPager by calendar day, where position 0 is startDay and each later position is
 * one day further on. getItem builds a DiaryFragment for the date at a position. getItemId returns
 * that date's epoch day, so a page's identity follows its date rather than its index.
 * getItemPosition maps an existing fragment back to a position from the date in its arguments.
 * updateCountAndStart replaces the count and the start together, then asks the pager to re-query
 * positions.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import org.threeten.bp.LocalDate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryPagerAdapter extends BetterFragmentPagerAdapter {

    public static final DiaryPagerCompanion Companion = new DiaryPagerCompanion(null);

    private LocalDate startDay;
    private int pageCount;

    @Override
    public long getItemId(int position) {
        LocalDate adjustedDate = getAdjustedDate(position);
        // For example, if startDay is ten days before today, position 7 maps to three days ago and
        // its id is that day's epoch day. Because the id depends only on the date, it stays the
        // same when the start moves.
        return adjustedDate.toEpochDay();
    }

    @Override
    public int getItemPosition(Object object) {
        Intrinsics.checkParameterIsNotNull(object, "obj");
        LocalDate date = null;
        Bundle arguments = ((DiaryFragment) object).getArguments();
        if (arguments != null) {
            date = NutritionIntentExtrasKt.getDate(arguments);
        }

        // A fragment with no arguments, or no date in them, is placed on today's page.
        if (date == null) {
            date = LocalDate.now();
        }

        int todaysPosition = getTodaysPosition();
        LocalDate now = LocalDate.now();
        Intrinsics.checkExpressionValueIsNotNull(now, "LocalDate.now()");
        Intrinsics.checkExpressionValueIsNotNull(date, "date");
        // Offsets today's position by the fragment's distance from today, using daysBetween(from,
        // to) as getTodaysPosition does. With today at 10 and a fragment dated two days ahead, the
        // result is 12.
        return todaysPosition + (int) DateDiffs.daysBetween(now, date);
    }

    /**
     * Position of today's page, counted in days from the start day.
     */
    public final int getTodaysPosition() {
        LocalDate start = this.startDay;
        LocalDate today = LocalDate.now();
        Intrinsics.checkExpressionValueIsNotNull(today, "LocalDate.now()");
        // The long day difference is narrowed to int. startDay is non-null here because the
        // constructor and updateCountAndStart both check it.
        return (int) DateDiffs.daysBetween(start, today);
    }
    
    private final LocalDate getAdjustedDate(int position) {
        LocalDate today = LocalDate.now();
        // Equivalent to startDay plus position: today plus (position minus today's position).
        return today.plusDays(position - getTodaysPosition());
    }

    public DiaryFragment createFragment(int position) {
        DiaryFragment.Companion companion = DiaryFragment.companion;
        LocalDate date = getAdjustedDate(position);
        return companion.newInstance(date);
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Override
    public int getCount() {
        // The count is set only by the constructor and updateCountAndStart; it is not derived from
        // startDay.
        return pageCount;
    }

    public final void updateCountAndStart(int count, LocalDate start) {
        Intrinsics.checkParameterIsNotNull(start, "startDay");
        String TAG = "DiaryPagerAdapter";
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("update view pager adapter: before: count=").append(pageCount).append("  start=").append(startDay).append("; after: count=").append(count).append(" start= ").append(start);
        LogFacade.debug(TAG, logBuilder.toString());
        // Both fields are assigned before notifyDataSetChanged, because the pager then calls
        // getItemPosition and getItemId, which read them.
        this.pageCount = count;
        this.startDay = start;
        this.notifyDataSetChanged();
    }

    public DiaryPagerAdapter(FragmentManager fm, ViewPager pager, int initialPageCount, LocalDate initialStartDay) {
        super(fm, pager);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
        Intrinsics.checkParameterIsNotNull(pager, "pager");
        Intrinsics.checkParameterIsNotNull(initialStartDay, "startDay");
        this.pageCount = initialPageCount;
        this.startDay = initialStartDay;
        String TAG = "DiaryPagerAdapter";
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("set view pager adapter: count=").append(this.pageCount).append(" start=").append(this.startDay);
        LogFacade.debug(TAG, logBuilder.toString());
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker only delegates to the
     * private one.
     */
    public static final class DiaryPagerCompanion {
        private DiaryPagerCompanion() {
        }

        public DiaryPagerCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
